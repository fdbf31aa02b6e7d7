/*
 * Shows one partner club. The club passed in the launching intent supplies an id, and the full
 * club record is then fetched from the server. The response fills the title, HTML details, address
 * and a horizontal strip of images. Settings read from Utils supply the concierge button's title,
 * the address label color and the email address the button writes to. Tapping an image opens a
 * full-screen viewer at that image's position in imagesURLS, and tapping the address opens a map
 * search for it. initViews must run before the response arrives, because populateViews and the
 * button handler read settingObject.
 */
package com.renratix.outings.activities;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renratix.outings.R;
import com.renratix.outings.adapters.PartnerClubsImagesAdapter;
import com.renratix.outings.customviews.GoClubRoundButton;
import com.renratix.outings.customviews.GoClubTextView;
import com.renratix.outings.customviews.PartnerClubsCustomFieldsViews;
import com.renratix.outings.interfaces.OnImageClickListener;
import com.renratix.outings.objects.PartnerClubObject;
import com.renratix.outings.objects.PartnerClubRequestObject;
import com.renratix.outings.objects.PartnerImages;
import com.renratix.outings.objects.SettingObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;
import com.stfalcon.frescoimageviewer.ImageViewer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PartnerClubsDetailActivity extends SuperActivity {

    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;
    @InjectView(R.id.detail_tv)
    PartnerClubsCustomFieldsViews detailTv;
    @InjectView(R.id.club_title)
    TextView clubTitle;
    @InjectView(R.id.btn_coincerge)
    GoClubRoundButton btnCoincerge;
    @InjectView(R.id.address_text)
    GoClubTextView addressText;
    @InjectView(R.id.address_value)
    TextView addressValue;
    PartnerClubObject clubObject;
    LinearLayoutManager layoutManager;
    SettingObject settingObject ;
    /**
     * Photo URLs in the same order as the adapter's images. They are filled only when the response
     * has at least one image, and showPicker reads them.
     */
    private String[] imagesURLS ;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partner_clubs_detail);
        ButterKnife.inject(this);
        Bundle bundle = getIntent().getExtras();
        // The club arrives as a Serializable extra. Only its id, city and name are used later; the
        // displayed data comes from the server response.
        if (bundle.containsKey("extra_partner_club_object")) {
            clubObject = (PartnerClubObject) bundle.getSerializable("extra_partner_club_object");
        }
        initViews();
        fetchClubData();
    }


    private void initViews() {
        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back, R.string.title_club, -1, null);
        toolbar.setNavigationOnClickListener(navIconClick);
        settingObject = Utils.getSettings(this);
        layoutManager = new LinearLayoutManager(this);
        // Horizontal orientation makes the images scroll side by side.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        btnCoincerge.setText(settingObject.getconciergeBtnTitle());
        btnCoincerge.setTitleTextColor(Color.WHITE);
    }
    
    
   

    /**
     * The adapter reports the tapped position, which indexes imagesURLS because both were built
     * from the same image list.
     */
    OnImageClickListener imageClickListener = new OnImageClickListener() {
        @Override
        public void onClick(View view, int position) {
            showPicker(position);
        }
    };

    private void fetchClubData() {
        showProgress("Fetching club...");
        PartnerClubRequestObject requestObject = new PartnerClubRequestObject();
        requestObject.setId(clubObject.getId());
        ServerCom.getInstance().getPartnerClub(requestObject, clubResponseCallBack);

    }

    Callback<PartnerClubObject> clubResponseCallBack = new Callback<PartnerClubObject>() {
        @Override
        public void onResponse(Call<PartnerClubObject> call, Response<PartnerClubObject> response) {
            hideProgress();
            PartnerClubObject partnerClubResponseObject = response.body();
            if (partnerClubResponseObject != null) {
                // A null body, as Retrofit gives for an error status, shows a toast and leaves the
                // views unfilled.
                populateViews(partnerClubResponseObject);
            } else {
                Toast.makeText(PartnerClubsDetailActivity.this, "No club Data", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Call<PartnerClubObject> call, Throwable t) {
            hideProgress();
            Toast.makeText(PartnerClubsDetailActivity.this, "An error occured", Toast.LENGTH_SHORT).show();
        }
    };

    private void populateViews(PartnerClubObject partnerClubResponseObject) {
        PartnerClubsImagesAdapter adapter = new PartnerClubsImagesAdapter(PartnerClubsDetailActivity.this, imageClickListener);
        // The adapter is attached only when there are images; otherwise the strip stays empty and
        // imagesURLS stays unset.
        if (partnerClubResponseObject.getPartnerImages() != null && partnerClubResponseObject.getPartnerImages().size() > 0) {
            adapter.setData(partnerClubResponseObject.getPartnerImages());
            recyclerView.setAdapter(adapter);
            populateImageURLS(partnerClubResponseObject);
        }
        clubTitle.setText(partnerClubResponseObject.getClubName());
        detailTv.setLabel("Details");
        detailTv.setHtmlText(this, partnerClubResponseObject.getDetail());
        // An empty detail string hides the details view altogether.
        if(partnerClubResponseObject.getDetail().length() == 0) {
            detailTv.setVisibility(View.GONE);
        }
        
        // The label color is the string returned by getAColor1, parsed by Color.parseColor, which
        // accepts forms such as #RRGGBB and throws on anything it cannot parse.
        addressText.setTextColor(Color.parseColor(settingObject.getColors().getAColor1()));
        // The parts are joined as address + city + ", " + state + " ", so an address of "1 Main St
        // ", city "Town" and state "ST" show as "1 Main St Town, ST ".
        addressValue.setText(partnerClubResponseObject.getAddress() + partnerClubResponseObject.getCity() + ", " + partnerClubResponseObject.getState() + " ");
        addressValue.setOnClickListener(addressOnClick);
        btnCoincerge.setOnClickListener(btnCoincergeOnClickListener);

    }

    View.OnClickListener addressOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The map query is the partner club's address, as shown above it.
            String url = "http://maps.google.co.in/maps?q=" + Uri.encode(addressValue.getText().toString(), " ,");
            // The query was encoded with spaces and commas left as they are and other reserved
            // characters percent-encoded, so a "#" in the address becomes %23 instead of cutting
            // the URL short.
            Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
        }
    };

    View.OnClickListener btnCoincergeOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The concierge address comes from the app settings, not from the club record.
            String emailString = settingObject.getEmail().toString() ;
            sendAnEmailToClub(emailString);
        }
    };

    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            int id = item.getItemId();
            if (id == R.id.visit_site) {
                visitSite();
            }
            return false;
        }
    };

    /**
     * The club's city value is parsed as the link to open. Any exception from parsing or from
     * starting the activity shows the "No link found" toast.
     */
    private void visitSite() {
        try {
            Uri uri = Uri.parse(clubObject.getCity());
            Intent launchBrowser = new Intent();
            launchBrowser.setData(uri);
            launchBrowser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(launchBrowser);
        } catch (Exception e) {
            Toast.makeText(this, "No link found...", Toast.LENGTH_SHORT).show() ;
        }
    }

    private void sendAnEmailToClub(String email) {
        Intent emailIntent = new Intent(android.content.Intent.ACTION_SENDTO);
        emailIntent.setType("message/rfc822");
        emailIntent.setData(Uri.parse("mailto:" + email));
        // The subject is the club name followed by " Request" and the body starts empty; the
        // chooser lets the user pick the mail app.
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, clubObject.getClubName() + " Request");
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "");
        startActivity(Intent.createChooser(emailIntent, null));
    }


    private void showPicker(int position) {
        // The viewer opens on imagesURLS at the position sent by the adapter.
        new ImageViewer.Builder<>(this, imagesURLS)
                .setStartPosition(position)
                .show();
    }

    private ImageViewer.OnImageChangeListener getImageChangeListener() {
        return new ImageViewer.OnImageChangeListener() {
            @Override
            public void onImageChange(int position) {
                String info = imagesURLS[position];
            }
        };
    }

    private ImageViewer.OnDismissListener getDisissListener() {
        return new ImageViewer.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        };
    }

    private void populateImageURLS(PartnerClubObject detailObject) {
        // One URL per image in list order; each element is cast to PartnerImages to read its
        // photo.
        imagesURLS = new String[detailObject.getPartnerImages().size()];
        for (int i = 0; i < detailObject.getPartnerImages().size(); i++) {
            imagesURLS[i] = ((PartnerImages) detailObject.getPartnerImages().get(i)).getPhoto();
        }
    }
}
