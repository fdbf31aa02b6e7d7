/*
 * Shows one directory member's contact card. The screen receives a member in its launching intent,
 * fetches that member again from the server by id, and only then fills in and wires the views.
 * onCreate binds the views and starts the fetch; the retrofit callback replaces the member with
 * the server copy and calls initViews. initViews hides empty rows, fills the text and picture, and
 * adds the extra fields. The call, message and email icons hand off to other apps through intents,
 * and on newer platform versions the call path first asks for the call permission.
 */
package com.renratix.outings.activities;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.renratix.outings.R;
import com.renratix.outings.customviews.GoClubImageView;
import com.renratix.outings.customviews.LabelCustomFieldsViews;
import com.renratix.outings.objects.ClubExtraInfo;
import com.renratix.outings.objects.MemberByIdRequestObject;
import com.renratix.outings.objects.SettingObject;
import com.renratix.outings.objects.UserObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;
import com.squareup.picasso.Picasso;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The member field is read by every click handler and populate method, and it holds the server
 * copy once the fetch succeeds.
 */
public class DirectoryDetailActivity extends SuperActivity {

    @InjectView(R.id.toolbar) Toolbar toolbar;

    @InjectView(R.id.memberImage) ImageView memberImage;
    @InjectView(R.id.memberName) TextView memberName;
    @InjectView(R.id.detail_view) RelativeLayout detailView;
    @InjectView(R.id.mobileLabel) TextView mobileLabel;
    @InjectView(R.id.mobilePhoneIcon) GoClubImageView mobilePhoneIcon;
    @InjectView(R.id.mobileNumber) TextView mobileNumber;
    @InjectView(R.id.messageIcon) GoClubImageView messageIcon;
    @InjectView(R.id.mobileLayout) RelativeLayout mobileLayout;
    @InjectView(R.id.homeLabel) TextView homeLabel;
    @InjectView(R.id.homePhoneIcon) GoClubImageView homePhoneIcon;
    @InjectView(R.id.homeNumber) TextView homeNumber;
    @InjectView(R.id.homeLayout) RelativeLayout homeLayout;
    @InjectView(R.id.officeLabel) TextView officeLabel;
    @InjectView(R.id.officePhoneIcon) GoClubImageView officePhoneIcon;
    @InjectView(R.id.officeNumber) TextView officeNumber;
    @InjectView(R.id.officeLayout) RelativeLayout officeLayout;
    @InjectView(R.id.emailLabel) TextView emailLabel;
    @InjectView(R.id.emailIcon) GoClubImageView emailIcon;
    @InjectView(R.id.emailId) TextView emailId;
    @InjectView(R.id.emailLayout) RelativeLayout emailLayout;
    @InjectView(R.id.cityLayout) RelativeLayout cityLayout;
    @InjectView(R.id.city_value) TextView city;
    @InjectView(R.id.countryLayout) RelativeLayout countryLayout;
    @InjectView(R.id.country_value) TextView country;
    @InjectView(R.id.stateLayout) RelativeLayout stateLayout;
    @InjectView(R.id.state_value) TextView state;
    @InjectView(R.id.description) TextView description;
    @InjectView(R.id.customFieldsLayout) LinearLayout customFieldsLayout;

    private UserObject member;
    private SettingObject settings;

    /**
     * Closes the screen when the toolbar's back icon is tapped.
     */
    View.OnClickListener navIconClick=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_directory_detail_view);
        // Binding must follow setContentView, because the injected views are looked up in the
        // layout it inflates.
        ButterKnife.inject(this);
        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back, R.string.title_directory_detail_activity, -1, null);
        toolbar.setNavigationOnClickListener(navIconClick);

        Bundle extras = this.getIntent().getExtras();

        // When the key is absent nothing is fetched and the views stay empty, since initViews is
        // reached only from the fetch callback.
        if (extras.containsKey("extra_member")) {
            // The passed member only supplies the id for the fetch; its other fields are replaced
            // when the response arrives.
            member = (UserObject) extras.getSerializable("extra_member");
            fetchMemberById();
        }
    }

    /**
     * Runs once the fetched member is in place. It attaches the icon click handlers, collapses the
     * rows whose value is empty, and then fills the views.
     */
    private void initViews() {

        settings = Utils.getSettings(this);

        messageIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendMessage(member.getMobileNo());
            }
        });

        mobilePhoneIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On API 23 and above the call goes through a runtime permission request; on older
                // versions the call starts directly.
                if (canMakeSmores()) {
                    checkpermission(member.getMobileNo());
                } else {
                    makeAPhoneCall(getApplicationContext(), member.getMobileNo());
                }
            }
        });

        officePhoneIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (canMakeSmores()) {
                    checkpermission(member.getOfficeNo());
                } else {
                    makeAPhoneCall(getApplicationContext(), member.getOfficeNo());
                }
            }
        });

        homePhoneIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (canMakeSmores()) {
                    checkpermission(member.getHomeNo());
                } else {
                    makeAPhoneCall(getApplicationContext(), member.getHomeNo());
                }
            }
        });

        emailIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendAnEmail(member.getEmail());
            }
        });

        // A row is hidden when its value is an empty string, so for a member with no home number
        // the whole home row, icon included, disappears.
        if (member.getMobileNo().length() == 0)
            mobileLayout.setVisibility(View.GONE);

        if (member.getHomeNo().length() == 0)
            homeLayout.setVisibility(View.GONE);

        if (member.getOfficeNo().length() == 0)
            officeLayout.setVisibility(View.GONE);

        if (member.getEmail().length() == 0)
            emailLayout.setVisibility(View.GONE);

        if (member.getCity().length() == 0)
            cityLayout.setVisibility(View.GONE);

        if (member.getCountry().length() == 0)
            countryLayout.setVisibility(View.GONE);

        if (member.getState().length() == 0)
            stateLayout.setVisibility(View.GONE);

        // Text is set after the hiding, so hidden rows still receive their values but stay out of
        // view.
        populateData();
        populateExtraFields();
    }

    private void populateData() {
        memberName.setText(member.getName());
        // Phone values are formatted for display only; the click handlers read the raw numbers
        // from member, not these texts.
        mobileNumber.setText(Utils.FormatStringAsPhoneNumberWithPlus(member.getMobileNo()));
        homeNumber.setText(Utils.FormatStringAsPhoneNumberWithPlus(member.getHomeNo()));
        officeNumber.setText(Utils.FormatStringAsPhoneNumberWithPlus(member.getOfficeNo()));
        emailId.setText(member.getEmail());
        country.setText(member.getCountry());
        city.setText(member.getCity());
        state.setText(member.getStateUpperCase());

        /*ROUNDED DRAWABLE WITH INITIALS*/
        String firstLetter = member.getFirstNameFirstLetter();
        String lastLetter = member.getLastNameFirstLetter();

        // Builds a grey rounded square showing the first letters of the first and last name, used
        // as the placeholder while the picture loads.
        TextDrawable drawable3 = TextDrawable.builder()
                .buildRoundRect(firstLetter + lastLetter, Color.GRAY, 5); // radius in px

        // Rounds the loaded picture's corners by 5 px with no margin, matching the placeholder's
        // radius of 5.
        RoundedCornersTransformation transfforation = new RoundedCornersTransformation(5, 0);
        // Picasso scales the picture to fit inside the view, applies the rounding and loads it
        // asynchronously, so the initials show until the image arrives.
        Picasso.with(this).load(member.getPicture()).fit().centerInside().transform(transfforation).placeholder(drawable3).into(memberImage);
    }

    /**
     * Adds one row per extra info entry and makes the container visible. With a null or empty list
     * the container keeps its layout state. Rows are appended rather than replaced, so a second
     * call would duplicate them; here it runs once per successful fetch.
     */
    private void populateExtraFields() {
        LabelCustomFieldsViews labelCustomFieldsViews;
        if (member.getClubExtraInfos()!= null && member.getClubExtraInfos().size()>0) {
            customFieldsLayout.setVisibility(View.VISIBLE);

            for (ClubExtraInfo extra : member.getClubExtraInfos()) {
                labelCustomFieldsViews = new LabelCustomFieldsViews(this);
                labelCustomFieldsViews.updateView(extra);
                customFieldsLayout.addView(labelCustomFieldsViews);
            }
        }
    }


    private void makeAPhoneCall(Context context, String phoneNumber) {
        // Strips spaces, hyphens and parentheses before building the tel: URI, so "(12) 34-56"
        // becomes "123456"; a leading plus sign is kept.
        String cleaned = phoneNumber.replaceAll("[\\s\\-()]", "");

        try {
            Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + cleaned));
            startActivity(callIntent);
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(context, "Calling app not found", Toast.LENGTH_SHORT).show();
        } catch (SecurityException ex) {
            Toast.makeText(context, "Call permission not granted", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens a chooser of apps for a mailto link to the given address, with an empty subject and
     * body.
     */
    private void sendAnEmail(String emailValue) {
        final Intent emailIntent = new Intent(android.content.Intent.ACTION_SENDTO);
        emailIntent.setType("message/rfc822");
        emailIntent.setData(Uri.parse("mailto:" + emailValue));
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "");
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "");
        startActivity(Intent.createChooser(emailIntent, null));
    }

    /**
     * Opens a messaging app on an smsto: link to the raw mobile number with an empty body. No
     * permission is requested, since the user sends the message from that app.
     */
    private void sendMessage(String phone) {

        Uri uri = Uri.parse("smsto:" + phone);
        Intent i = new Intent(Intent.ACTION_SENDTO, uri);
        i.putExtra("sms_body", "");
        startActivity(i);
    }

    private boolean checkPhoneNumber(String number) {
        // Gives true only for a non-null, non-empty value that is not the text "null" in any
        // letter case, so "NULL" and "" both give false.
        if (number != null && number.length() > 0 && !number.equalsIgnoreCase("null")) {
            return true;
        }
        return false;
    }

    // Runtime permissions are required above Lollipop MR1
    private boolean canMakeSmores() {
        // True from API 23 on, the first level above Lollipop MR1.
        return (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1);
    }


    /**
     * Asks for the call permission through Dexter and places the call only in the granted
     * callback, so on a denial the user sees a toast and nothing is dialled.
     */
    private void checkpermission(final String number) {
        Dexter.withActivity(this)
                .withPermission(Manifest.permission.CALL_PHONE)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                                makeAPhoneCall(DirectoryDetailActivity.this, number);
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        Toast.makeText(DirectoryDetailActivity.this, "Permission to make call denied!", Toast.LENGTH_SHORT)
                                .show();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        // When the system reports that a rationale should be shown, the request
                        // continues at once without any explanation.
                        token.continuePermissionRequest();
                    }
                }).check();
    }


    /**
     * Shows the progress indicator, then requests the member by id alone; both branches of the
     * callback below hide it again.
     */
    private void fetchMemberById(){
        showProgress();
        MemberByIdRequestObject requestObject = new MemberByIdRequestObject();
        requestObject.setId(member.getId());
        ServerCom.getInstance().getMemberById(requestObject, getMemberCallBack);
    }

    retrofit2.Callback<UserObject> getMemberCallBack = new retrofit2.Callback<UserObject>() {
        @Override
        public void onResponse(Call<UserObject> call, Response<UserObject> response) {
            hideProgress();
            if (response != null) {
                UserObject userObject = response.body();
                // The member is replaced and the screen filled only when the response carries a
                // body, so a reply without one leaves the views unpopulated.
                if (userObject != null) {
                    member = userObject;
                    initViews();
                }
            }
        }

        @Override
        public void onFailure(Call<UserObject> call, Throwable t) {
            hideProgress();
            // A failed request is only logged; the screen stays open with no member data shown.
            Log.v("User Search Callback", "Failed");
        }
    };

}
