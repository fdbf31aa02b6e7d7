/*
 * Shows one listing entry passed in the intent. The toolbar and the title text both show its
 * title, the subtitle goes beneath it, and Picasso loads its image; the back icon closes the
 * screen.
 */
package com.renratix.outings.activities;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renratix.outings.R;
import com.renratix.outings.objects.ListDetailObject;
import com.renratix.outings.support.ViewUtils;
import com.squareup.picasso.Picasso;

/**
 * One listing entry (extra "extra_list_detail", a ListDetailObject): its image, title and subtitle.
 */
public class ListingDetailActivity extends SuperActivity {

    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.listImageView)
    ImageView listImageView;
    @InjectView(R.id.titleTextView)
    TextView titleTextView;
    @InjectView(R.id.subTitle)
    TextView subTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listing_detail);
        ButterKnife.inject(this);
        // The extra must be present; without it detail is null and the first getTitle call throws.
        ListDetailObject detail = (ListDetailObject) getIntent().getSerializableExtra("extra_list_detail");
        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back, detail.getTitle(), -1, null);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleTextView.setText(detail.getTitle());
        subTitle.setText(detail.getSubTitle());
        // fit() waits until the image view has been measured and scales the image to that size;
        // centerInside() keeps the whole image visible with its proportions.
        Picasso.with(this).load(detail.getImage()).fit().centerInside().into(listImageView);
    }
}
