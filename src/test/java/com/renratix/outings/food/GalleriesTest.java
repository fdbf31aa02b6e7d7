/*
 * Robolectric tests of an outing's photo galleries. Before each test, the code signs in and opens
 * the main screen once the outings are stored. It switches the outing through the chooser dialog,
 * taps the fifth action button, "Galleries", and opens the screen it starts. The test then waits
 * until two gallery rows are shown. One test opens the first gallery and its photo viewer, feeds a
 * picked image to the gallery's result handler and checks the uploaded bytes and the new photo
 * count. The other opens the empty second gallery and cancels a pick.
 */
package com.renratix.outings.food;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.renratix.outings.R;
import com.renratix.outings.TestSupport;
import com.renratix.outings.activities.GalleriesActivity;
import com.renratix.outings.activities.GalleryActivity;
import com.renratix.outings.activities.MainActivity;
import com.renratix.outings.stubserver.ClubServer;
import com.renratix.outings.support.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import static com.renratix.outings.TestSupport.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GalleriesTest {

    /**
     * Set before each test. open clicks rows of grid and reads the intents that galleries starts.
     */
    private GalleriesActivity galleries;
    private RecyclerView grid;

    @Before
    public void openTheOutingsGalleriesFromItsHome() {
        Context context = RuntimeEnvironment.getApplication();
        TestSupport.signIn(context);
        Utils.setFirstLogin(context, false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The chooser below lists outings only after they are stored, so the test waits for them
        // first.
        waitUntil("the outings", () -> Utils.getOutingsArray(context) != null);
        // "Change", then the Member-Guest Invitational (after HOME and the Club Championship).
        main.findViewById(R.id.change_club_outing).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        // Action row 4 must be the Galleries button for the selected outing.
        View button = TestSupport.row(main.findViewById(R.id.actionButtonsRecyclerView), 4);
        assertEquals("Galleries", TestSupport.text(button, R.id.titleTextView));
        button.performClick();
        galleries = Robolectric.buildActivity(GalleriesActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        grid = galleries.findViewById(R.id.recyclerView);
        // Waits for two laid-out rows, because number and open read grid children directly.
        waitUntil("the galleries", () -> grid.getAdapter() != null && grid.getChildCount() == 2);
    }

    @Test
    public void showsAGalleryOpensAPhotoAndUploadsAPickedOne() throws Exception {
        // The first gallery's number reads 2 before the upload and 3 after it.
        assertEquals("2", number(0));
        Intent intent = open(0);
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, intent).setup().get();
        assertEquals("Opening Day", ((TextView) gallery.findViewById(R.id.title)).getText().toString());
        RecyclerView photos = gallery.findViewById(R.id.recyclerView);
        // Tapping photo 1 opens a dialog whose content holds a ViewPager already showing item 1,
        // the tapped photo.
        photos.getChildAt(1).performClick();
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertTrue(viewer.isShowing());
        ViewPager pager = (ViewPager) ((ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(1, pager.getCurrentItem());

        // Registers JPEG bytes for a content Uri, then calls onActivityResult with request code 1
        // as a picker would. No picker is launched.
        Uri picked = Uri.parse("content://media/external/images/media/42");
        shadowOf(gallery.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(jpeg()));
        gallery.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(picked));
        // The gallery screen finishes once the upload is done.
        waitUntil("the upload", () -> gallery.isFinishing());
        JsonArray images = ClubServer.store().find("galleries", "id", 1).getAsJsonArray("images");
        // Two photos plus the upload make 3, so index 2 is the new one.
        assertEquals(3, images.size());
        // Reads the private compressedImage file by reflection and compares its bytes with what
        // the server returns for the new photo. The check is on the compressed file, not the raw
        // bytes fed in.
        Field compressed = GalleryActivity.class.getDeclaredField("compressedImage");
        compressed.setAccessible(true);
        assertArrayEquals(Files.readAllBytes(((File) compressed.get(gallery)).toPath()),
                TestSupport.fetch(images.get(2).getAsJsonObject().get("photo").getAsString()));

        // Returning RESULT_OK for the gallery's intent makes the list reload, and the first
        // gallery's number then reads 3.
        shadowOf(galleries).receiveResult(intent, Activity.RESULT_OK, new Intent());
        waitUntil("the galleries again", () -> "3".equals(number(0)));
    }

    @Test
    public void anEmptyGalleryShowsItsNoticeAndACancelledPickUploadsNothing() {
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, open(1)).setup().get();
        assertEquals(View.VISIBLE, gallery.findViewById(R.id.tv_empty_images).getVisibility());
        // A cancelled pick arrives with null data and only shows a toast.
        gallery.onActivityResult(1, Activity.RESULT_CANCELED, null);
        assertEquals("You haven't picked Image", ShadowToast.getTextOfLatestToast());
        // Pending work is drained, so the zero count shows that no upload was sent.
        TestSupport.settle();
        assertEquals(0, ClubServer.store().find("galleries", "id", 2).getAsJsonArray("images").size());
    }

    private Intent open(int position) {
        // The started intent is returned so that it can later serve as the request in
        // receiveResult.
        grid.getChildAt(position).performClick();
        return shadowOf(galleries).getNextStartedActivity();
    }

    private String number(int position) {
        View row = grid.getChildAt(position);
        // Returns null while the row is not laid out, so waitUntil can poll it.
        return row == null ? null : ((TextView) row.findViewById(R.id.tv_number)).getText().toString();
    }

    private static byte[] jpeg() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A 40×30 bitmap compressed at quality 90 gives real JPEG bytes for the content resolver
        // to serve.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }
}
