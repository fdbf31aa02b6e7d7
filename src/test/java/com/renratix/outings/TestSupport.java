package com.renratix.outings;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.renratix.outings.application.GoClub;
import com.renratix.outings.objects.CourseObject;
import com.renratix.outings.objects.LoginRequestObject;
import com.renratix.outings.objects.SettingObject;
import com.renratix.outings.objects.UserObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.stubserver.ClubServer;
import com.renratix.outings.stubserver.Store;
import com.renratix.outings.support.Utils;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: the club server replacement on the port R.string.base_url names, waiting
 * on the main looper for the server's replies, a signed-in seeded member, and reading screens.
 */
public final class TestSupport {

    public static final String MEMBER_EMAIL = "jane.doe@example.com";
    public static final String MEMBER_PASSWORD = "secret123";

    private TestSupport() {
    }

    /** Starts the server (once) and puts its store back to the seed. */
    public static Store server() {
        ClubServer.start(ClubServer.DEFAULT_PORT);
        ClubServer.store().reset();
        return ClubServer.store();
    }

    /** Idles the main looper until the condition holds; fails after 10 s. */
    public static void waitUntil(String what, Callable<Boolean> condition) {
        long deadline = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > deadline) {
                    fail("Timed out waiting for " + what);
                }
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Idles the main looper for a moment, for replies whose absence is the point. */
    public static void settle() {
        for (int i = 0; i < 30; i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The bytes served at this address, as the app's image loading fetches them. */
    public static byte[] fetch(String address) throws IOException {
        okhttp3.Response response = new OkHttpClient().newCall(new Request.Builder().url(address).build()).execute();
        assertEquals(address, 200, response.code());
        return response.body().bytes();
    }

    /** Runs one ServerCom call and returns its response once it has arrived. */
    public static <T> Response<T> call(ServerComCall<T> call) {
        final Object[] result = new Object[1];
        call.start(new Callback<T>() {
            @Override
            public void onResponse(Call<T> c, Response<T> response) {
                result[0] = response;
            }

            @Override
            public void onFailure(Call<T> c, Throwable t) {
                result[0] = t;
            }
        });
        waitUntil("the server's reply", () -> result[0] != null);
        if (result[0] instanceof Throwable) {
            throw new AssertionError((Throwable) result[0]);
        }
        @SuppressWarnings("unchecked")
        Response<T> response = (Response<T>) result[0];
        return response;
    }

    public interface ServerComCall<T> {
        void start(Callback<T> callback);
    }

    /**
     * Signs the seeded member in as the start and sign-in screens do: the club's settings and the
     * member from the server, stored.
     */
    public static UserObject signIn(Context context) {
        server();
        SettingObject settings = call(ServerCom.getInstance()::getSettings).body();
        Utils.setSettings(context, settings);
        LoginRequestObject request = new LoginRequestObject();
        request.setEmail(MEMBER_EMAIL);
        request.setPassword(MEMBER_PASSWORD);
        UserObject user = call((Callback<UserObject> cb) -> ServerCom.getInstance().login(request, cb)).body();
        assertNotNull(user);
        Utils.setUser(context, user);
        return user;
    }

    /** Selects the seeded course with this id, as the home screen's course picker does. */
    public static void selectCourse(int id) {
        List<CourseObject> courses = call(ServerCom.getInstance()::getCourses).body();
        for (CourseObject course : courses) {
            if (course.getId() == id) {
                ((GoClub) RuntimeEnvironment.getApplication()).setSelectedCourse(course);
            }
        }
    }

    public static void menu(Activity activity, int id) {
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
    }

    public static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
