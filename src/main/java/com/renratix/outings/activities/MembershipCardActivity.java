/*
 * Shows the signed-in user's membership card. onCreate sets the layout, binds the views, reads the
 * stored user and asks the server for that member's extra fields. The callback stores the
 * response, adds a "Member Name" entry taken from the stored user, and updateUI fills a vertical
 * list with the field values, showing the user's picture when the settings allow it. Closing with
 * the cross button or with back plays a slide-down exit animation.
 */
package com.renratix.outings.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renratix.outings.R;
import com.renratix.outings.adapters.MembershipCardsRecyclerAdapter;
import com.renratix.outings.objects.MemberShipExtraFieldsResponse;
import com.renratix.outings.objects.MembershipCardExtraInfoRequestObject;
import com.renratix.outings.objects.UserObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.AlertHelper;
import com.renratix.outings.support.Utils;
import com.squareup.picasso.Picasso;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MembershipCardActivity extends SuperActivity {

    @InjectView(R.id.backBtn)
    ImageView crossBtn;
    @InjectView(R.id.thumbnail)
    ImageView thumbnail;
    @InjectView(R.id.membersInfoListView)
    RecyclerView membersInfoListView;
    /**
     * Stored user loaded in initViews. Its id drives the request, and its name and picture fill
     * the card.
     */
    UserObject memberObject;
    /**
     * Server response, or an empty object when the body was null. It is set only inside the
     * callback, so updateUI must run after it.
     */
    MemberShipExtraFieldsResponse extraFieldObject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_membership_card);
        ButterKnife.inject(this);
        // initViews must run before getExtraFields, because it loads memberObject and the next
        // line reads its id.
        initViews();
        getExtraFields(memberObject.getId());
    }

    private void initViews() {
        memberObject = Utils.getUser(this);
        crossBtn.setOnClickListener(crossBtnClick);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        membersInfoListView.setLayoutManager(linearLayoutManager);
    }

    View.OnClickListener crossBtnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
            // An enter animation of 0 means the screen underneath appears without one while this
            // screen slides down.
            overridePendingTransition(0, R.anim.slide_out_down);
        }
    };

    private void updateUI() {
        // The thumbnail keeps its layout visibility unless the settings ask for the image. The
        // picture is cropped to fill the view, with rounded corners of radius 10 and margin 10.
        if (extraFieldObject.getSettings().isShowImage()) {
            thumbnail.setVisibility(View.VISIBLE);
            Picasso.with(MembershipCardActivity.this)
                    .load(memberObject.getPicture())
                    .fit()
                    .centerCrop()
                    .transform(new RoundedCornersTransformation(10, 10))
                    .into(thumbnail);
        }

        MembershipCardsRecyclerAdapter membershipCardsRecyclerAdapter = new MembershipCardsRecyclerAdapter(this, extraFieldObject.getExtraFieldValues());
        membersInfoListView.setAdapter(membershipCardsRecyclerAdapter);
    }

    private void getExtraFields(int userId) {
        MembershipCardExtraInfoRequestObject requestObject = new MembershipCardExtraInfoRequestObject();
        requestObject.setMemberId(userId);
        ServerCom.getInstance().getExtraInfoByMemberId(requestObject, new GetUserExtraFields());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(0, R.anim.slide_out_down);
    }

    private class GetUserExtraFields implements Callback<MemberShipExtraFieldsResponse> {

        @Override
        public void onResponse(Call<MemberShipExtraFieldsResponse> call, Response<MemberShipExtraFieldsResponse> response) {
            hideProgress();
            if (response != null) {
                extraFieldObject = response.body();
                // A null body still produces a card: the empty object gets the member-name entry
                // before updateUI runs.
                if (extraFieldObject == null)
                    extraFieldObject = new MemberShipExtraFieldsResponse();
                extraFieldObject.AddExtraFieldValueObject("Member Name", memberObject.getName());
                if (extraFieldObject != null) {
                    updateUI();
                } else {
                    AlertHelper.showAlertDialog(MembershipCardActivity.this, "An error occured");
                    Log.v("Login Callback", "Login Failed");
                }
            }
        }

        @Override
        public void onFailure(Call<MemberShipExtraFieldsResponse> call, Throwable t) {
            // A network failure only shows a generic alert, so the list stays without an adapter.
            hideProgress();
            AlertHelper.showAlertDialog(MembershipCardActivity.this, "An error occured");
        }
    }
}
