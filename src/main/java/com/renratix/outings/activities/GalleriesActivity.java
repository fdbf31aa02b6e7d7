/*
 * Shows the gallery folders of the current outing in a two-column grid. onCreate() reads the
 * stored settings and outing through Utils, then initViews() builds the adapter and grid and calls
 * fetchGalleryImages(). That method asks the server for the galleries of the outing's id behind a
 * progress dialog. galleryCallback either fills the grid or swaps it for the empty-images text.
 * Tapping a folder opens GalleryActivity under request code 1, and a RESULT_OK from it triggers a
 * fresh fetch.
 */
package com.renratix.outings.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renratix.outings.R;
import com.renratix.outings.adapters.GalleriesPickerAdapter;
import com.renratix.outings.interfaces.OnFolderClickListener;
import com.renratix.outings.objects.GalleryObject;
import com.renratix.outings.objects.GalleryRequestObject;
import com.renratix.outings.objects.OutingsResponseObject;
import com.renratix.outings.objects.SettingObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class GalleriesActivity extends SuperActivity {

    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;
    @InjectView(R.id.tv_empty_images)
    TextView emptyImagesTv;

    private GridLayoutManager layoutManager;
    SettingObject setting;
    OutingsResponseObject outing;
    private GalleriesPickerAdapter galleryAdapter;
    /**
     * Used both when the grid is built and for its span count, so changing it changes how many
     * folders sit in a row.
     */
    int columns = 2;

    /*
       * Views onClicks and Listeners
       * */
    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };

    /**
     * The adapter calls this with the tapped folder. The folder travels as the
     * "extra_gallery_item" extra, and request code 1 ties the result to onActivityResult().
     */
    OnFolderClickListener folderClickListener = new OnFolderClickListener() {
        @Override
        public void onFolderClick(GalleryObject galleryObject) {
            Intent intent = new Intent(GalleriesActivity.this, GalleryActivity.class);
            intent.putExtra("extra_gallery_item", galleryObject);
            startActivityForResult(intent, 1);
        }
    };

  /*
    * Server callbacks
    * */
    retrofit2.Callback<List<GalleryObject>> galleryCallback = new retrofit2.Callback<List<GalleryObject>>() {
        @Override
        public void onResponse(Call<List<GalleryObject>> call, Response<List<GalleryObject>> response) {
            hideProgress();

            if (response != null) {
                List<GalleryObject> galleryImages = response.body();
                // A null or empty list shows the empty-images text and hides the grid.
                if (galleryImages != null && galleryImages.size() > 0) {
                    emptyImagesTv.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);

                    galleryAdapter.setData(galleryImages);
                    // The adapter is set again on each reply, so after a refetch it is rebound
                    // with the new data already in place from setData().
                    recyclerView.setAdapter(galleryAdapter);
                } else {
                    emptyImagesTv.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onFailure(Call<List<GalleryObject>> call, Throwable t) {
            hideProgress();
            // A failed call shows the empty-images text.
            emptyImagesTv.setVisibility(View.VISIBLE);
            Log.v("Fetching images", "Failed");
        }
    };

    /**
     * OnCreate method
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_galleries);
        ButterKnife.inject(this);

        setting = Utils.getSettings(getApplicationContext());
        // Both are read once here, and fetchGalleryImages() uses outing's id on every fetch,
        // refetches included.
        outing = Utils.getOuting(getApplicationContext());

        initViews();
    }

    /**
     * Method to initialize views
     */
    private void initViews() {
        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back,
                R.string.title_gallery, -1, null);
        toolbar.setNavigationOnClickListener(navIconClick);

        // The adapter is created before any data exists; it receives its list later through
        // setData() in galleryCallback.
        galleryAdapter = new GalleriesPickerAdapter(this, folderClickListener);

        layoutManager = new GridLayoutManager(this, columns);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        layoutManager.setSpanCount(columns);

        fetchGalleryImages();
    }

    /**
     * Method to fetch gallery images
     */
    private void fetchGalleryImages() {
        showProgress(getString(R.string.progress_gallery_images));

        GalleryRequestObject requestObject = new GalleryRequestObject();
        // Without a stored outing, the request is sent with no id set.
        if (outing != null)
            requestObject.setId(outing.getId());

        ServerCom.getInstance().getAllGalleryImages(requestObject, galleryCallback);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    // Only RESULT_OK triggers a refetch, which shows the progress dialog again and
                    // reloads the grid.
                    fetchGalleryImages();
                }
                break;
        }
    }
}
