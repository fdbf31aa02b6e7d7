/*
 * Shows the signed-in user's notifications newest first in a list, and lets each one be deleted
 * after a yes/no dialog. onCreateView binds the views and sets up the toolbar and list, then sends
 * a readNotifications request and a fetch request for the stored user's id, skipping both when no
 * user is stored. NotificationsCallBack sorts the reply and attaches an adapter that gets
 * deleteOnClickListener. A click stores the tapped position in deletedIndex, the dialog's Yes
 * calls deleteNotification, and DeleteNotificationCallBack removes that same position from
 * notificationsArray when the reply has no error body. The shared progress dialog is shown before
 * the fetch and the delete and cancelled in their callbacks.
 */
package com.renratix.outings.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renratix.outings.R;
import com.renratix.outings.activities.MainActivity;
import com.renratix.outings.adapters.NotificatonsRecyclerAdapter;
import com.renratix.outings.objects.DeleteNotificationReqObject;
import com.renratix.outings.objects.NotificationsRequestObject;
import com.renratix.outings.objects.NotificationsResponseObject;
import com.renratix.outings.objects.UserObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import retrofit2.Call;
import retrofit2.Response;

public class NotificationsFragment extends Fragment {

    public static NotificationsFragment newInstance() {
        NotificationsFragment fragment = new NotificationsFragment();
        return fragment;
    }

    public NotificationsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @InjectView(R.id.top_layout)
    LinearLayout topLayout;

    @InjectView(R.id.toolbar)
    Toolbar toolbar;

    @InjectView(R.id.notificationsList)
    RecyclerView notificationsList;

    @InjectView(R.id.emptyTextView)
    TextView emptyTextView;

    /**
     * Created in initViews, so showProgress must not run before onCreateView. hideProgress checks
     * for null instead.
     */
    public ProgressDialog progressDialog;

    private NotificatonsRecyclerAdapter mAdapter;
    private ArrayList<NotificationsResponseObject> notificationsArray;
    /**
     * Read once from Utils.getUser in initViews. When it is null, neither readNotifications nor
     * fetchNotifications sends anything, and the list never gets an adapter.
     */
    private UserObject userObject;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_notifications, container, false);
        // Fills the annotated fields through NotificationsFragment$$ViewInjector. It must come
        // before the init calls, which all use those fields.
        ButterKnife.inject(this, rootView);

        // initViews has to run before the two requests, because it loads userObject and creates
        // the progress dialog that fetchNotifications shows.
        initToolBar();
        initViews();
        readNotifications();
        fetchNotifications();

        return rootView;
    }

    private void initToolBar() {
        // From Lollipop on, the top layout is padded by the status bar height so the toolbar sits
        // below it, and the status bar is tinted with the getAColor1 colour from the stored
        // settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            topLayout.setPadding(0, Utils.getStatusBarHeight(getActivity()), 0, 0);
            ViewUtils.setStatusBar(getActivity(), Color.parseColor(Utils.getSettings(getContext()).getColors().getAColor1()));
        }

        ViewUtils.initToolbar(getActivity(), toolbar, R.drawable.ic_menu, R.string.title_notifications, -1, null);
        // The menu icon opens the drawer through a cast to MainActivity, so the host activity must
        // be a MainActivity.
        toolbar.setNavigationOnClickListener(navIconClick);
    }

    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View v){
            ((MainActivity) getActivity()).openDrawer();
        }

    };

    private void initViews() {
        progressDialog = new ProgressDialog(getActivity());
        userObject = Utils.getUser(getContext());

        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        notificationsList.setLayoutManager(llm);
    }

    private void readNotifications() {
        if(userObject != null) {
            NotificationsRequestObject request = new NotificationsRequestObject();
            request.setId(userObject.getId());

            // The reply to this request is only logged. It runs without the progress dialog, and
            // nothing on screen depends on it.
            ServerCom.getInstance().readNotifications(request, new ReadNotificationsCallBack());
        }
    }

    private void fetchNotifications() {
        if(userObject != null) {
            showProgress("Fetching notifications...");
            NotificationsRequestObject request = new NotificationsRequestObject();
            request.setId(userObject.getId());

            ServerCom.getInstance().getAllMemberNotifications(request, new NotificationsCallBack());
        }
    }

    /**
     * Position of the item chosen for deletion. It is read when the delete request is built and
     * again when the success reply removes the item, so it must stay unchanged in between.
     */
    Integer deletedIndex;
    View.OnClickListener deleteOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The tag must be an Integer index into notificationsArray, for example 2 for the
            // delete button of the third row.
            deletedIndex = (Integer) v.getTag();
            showDeleteConfirmationDialog();
        }
    };

    public void showDeleteConfirmationDialog() {
        new AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.title_delete_notifications_dialog))
                .setMessage(getString(R.string.description_delete_notifications_dialog))
                .setPositiveButton(getString(R.string.btn_yes), dialogClickListener)
                .setNegativeButton(getString(R.string.btn_no), dialogClickListener).show();
    }

    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Yes starts the delete. No only lets the dialog close, leaving deletedIndex set until
            // the next click overwrites it.
            switch (which){
                case DialogInterface.BUTTON_POSITIVE:
                    deleteNotification();
                    break;

                case DialogInterface.BUTTON_NEGATIVE:
                    break;
            }
        }
    };

    private void deleteNotification() {
        showProgress("Deleting notification...");
        // Looks up the id at deletedIndex in the list as sorted by the fetch callback, which is
        // the order the adapter was given.
        Integer notificationId = notificationsArray.get(deletedIndex).getId();

        DeleteNotificationReqObject request = new DeleteNotificationReqObject();
        request.setNotificationId(notificationId);

        ServerCom.getInstance().deleteNotification(request, new DeleteNotificationCallBack());
    }

    public void  showProgress(String message){
        progressDialog.setMessage(message);
        // Not cancelable, so a back press cannot dismiss it; only hideProgress closes it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void hideProgress(){
        if(progressDialog != null)
            progressDialog.cancel();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    private class NotificationsCallBack implements retrofit2.Callback<ArrayList<NotificationsResponseObject>> {
        @Override
        public void onResponse(Call<ArrayList<NotificationsResponseObject>> call, Response<ArrayList<NotificationsResponseObject>> response) {
            hideProgress();

            // Starts from an empty list so notificationsArray is non-null even when the reply has
            // no body. An empty reply list leaves the visibility of the list and of the empty text
            // as it was.
            notificationsArray = new ArrayList<>();
            if(response != null && response.body() != null) {
                notificationsArray = response.body();

                if (notificationsArray != null && notificationsArray.size() > 0) {
                    //sort by time interval
                    Collections.sort(notificationsArray, new Comparator<NotificationsResponseObject>() {
                        @Override
                        public int compare(NotificationsResponseObject lhs, NotificationsResponseObject rhs) {

                            // Entries without a date go after all dated ones.
                            if (lhs.getDateFromTimeInterval() == null || rhs.getDateFromTimeInterval() == null) {
                                // Reached only when at least one date is null, so reference
                                // equality is true only when both are null.
                                if (lhs.getDateFromTimeInterval() == rhs.getDateFromTimeInterval()) {
                                    return 0;
                                }
                                // A null left side returns 1, which places it after the dated
                                // right side.
                                return lhs.getDateFromTimeInterval() == null ? 1 : -1;
                            }

                            // Compares rhs to lhs, which reverses the natural date order so the
                            // newest comes first. For example, dates at 10:00 and 12:00 sort as
                            // 12:00, then 10:00.
                            return rhs.getDateFromTimeInterval().compareTo(lhs.getDateFromTimeInterval());
                        }
                    });

                    //set adapter
                    mAdapter = new NotificatonsRecyclerAdapter(getContext(), notificationsArray, deleteOnClickListener);
                    // A new adapter is set on each successful non-empty fetch. Row delete clicks
                    // reach deleteOnClickListener through it.
                    notificationsList.setAdapter(mAdapter);
                    notificationsList.setVisibility(View.VISIBLE);
                    emptyTextView.setVisibility(View.GONE);

                }

            } else if(response.errorBody() != null){
                // A reply with an error body switches to the empty text and shows the server's
                // message from Utils.getErrorResponse.
                notificationsList.setVisibility(View.GONE);
                emptyTextView.setVisibility(View.VISIBLE);
                Toast.makeText(getActivity(), Utils.getErrorResponse(response), Toast.LENGTH_SHORT).show();

            } else {
                notificationsList.setVisibility(View.GONE);
                emptyTextView.setVisibility(View.VISIBLE);
                Toast.makeText(getActivity(), "An error occured.", Toast.LENGTH_SHORT).show();

            }
        }

        @Override
        public void onFailure(Call<ArrayList<NotificationsResponseObject>> call, Throwable t) {
            // A network or parsing failure gets the same empty state as an error reply, with a
            // generic message.
            hideProgress();
            Toast.makeText(getActivity(), "An error occured.", Toast.LENGTH_SHORT).show();
            notificationsList.setVisibility(View.GONE);
            emptyTextView.setVisibility(View.VISIBLE);

        }
    }

    private class DeleteNotificationCallBack implements retrofit2.Callback<NotificationsResponseObject> {
        @Override
        public void onResponse(Call<NotificationsResponseObject> call, Response<NotificationsResponseObject> response) {
            hideProgress();

            // Any reply without an error body counts as success, even when its body is null. The
            // item at deletedIndex is then removed and the list redrawn; for example, removing
            // index 1 from three items moves the former third item to index 1.
            if(response.errorBody() == null) {
                notificationsArray.remove(notificationsArray.get(deletedIndex));
                mAdapter.notifyDataSetChanged();

            } else {
                Toast.makeText(getActivity(), "An error occured.", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Call<NotificationsResponseObject> call, Throwable t) {
            hideProgress();
            Toast.makeText(getActivity(), "An error occured.", Toast.LENGTH_SHORT).show();
        }
    }

    private class ReadNotificationsCallBack implements retrofit2.Callback<ArrayList<NotificationsResponseObject>> {
        @Override
        public void onResponse(Call<ArrayList<NotificationsResponseObject>> call, Response<ArrayList<NotificationsResponseObject>> response) {
            // Both outcomes only write a debug log.
            Log.d("notification", "");
        }

        @Override
        public void onFailure(Call<ArrayList<NotificationsResponseObject>> call, Throwable t) {
            Log.d("notification", "");
        }
    }
}
