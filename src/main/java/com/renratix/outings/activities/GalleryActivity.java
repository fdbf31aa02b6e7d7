/*
 * Lets the user browse one gallery's photos in a grid and upload a new photo to that gallery. The
 * gallery arrives as a serialized GalleryObject in the launching intent; its image list feeds both
 * the grid adapter and a URL array that the full-screen viewer indexes by grid position. Uploading
 * runs in this order: the toolbar action, a runtime permission check on newer API levels, a
 * chooser dialog, the camera or picker result, background compression, and a server upload. A
 * successful upload returns RESULT_OK and closes the screen. The camera output Uri is kept across
 * recreation through the saved instance state.
 */
package com.renratix.outings.activities;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.renratix.outings.R;
import com.renratix.outings.adapters.GalleryPickerAdapter;
import com.renratix.outings.interfaces.OnImageClickListener;
import com.renratix.outings.objects.GalleryObject;
import com.renratix.outings.objects.GalleryUploadRequestObject;
import com.renratix.outings.objects.GalleryUploadResponseObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.AlertHelper;
import com.renratix.outings.support.FileUtil;
import com.renratix.outings.support.ViewUtils;
import com.stfalcon.frescoimageviewer.ImageViewer;

import id.zelory.compressor.Compressor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.util.List;

import me.grantland.widget.AutofitTextView;

import retrofit2.Call;
import retrofit2.Response;

public class GalleryActivity extends SuperActivity {


    @InjectView(R.id.toolbar)
    Toolbar toolbar;

    @InjectView(R.id.title)
    AutofitTextView title;

    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;

    @InjectView(R.id.tv_empty_images)
    TextView emptyImagesTv;


    /**
     * Grid span count, passed to the layout manager in onCreate.
     */
    int columns = 4;
    String titleString = "";

    /**
     * Request codes that onActivityResult uses to tell a camera capture from a gallery pick.
     */
    protected  static final int CAMERA_REQUEST = 0 ;
    protected  static final int GALLERY_PICTURE = 1;
    /**
     * Equal to GALLERY_PICTURE, so results started by loadImagefromGallery take the gallery branch
     * of onActivityResult.
     */
    private int RESULT_LOAD_IMG = 1 ;

    GalleryObject galleryObject;

    Uri selectedImage;
    /**
     * Destination Uri given to the camera app; onActivityResult reads the captured file from its
     * path because the camera branch never looks at the returned intent.
     */
    private Uri imageUri;
    /**
     * Source file from the picker or camera, then its compressed copy; compressImage reads
     * actualImage and stores compressedImage before uploading it.
     */
    private File actualImage;
    private File compressedImage;


    private GridLayoutManager layoutManager;
    private GalleryPickerAdapter galleryAdapter;
    /**
     * Photo URLs in the same order as the adapter's list, so a grid position picks the matching
     * image in the viewer.
     */
    private String[] imagesURLS;

    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    /**
     * The upload action goes straight to the chooser dialog on older API levels, where no runtime
     * permission prompt is needed, and through checkPermissions otherwise.
     */
    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {

            if(item.getItemId() == R.id.action_upload){
                if(canMakeSmores()){
                    checkPermissions();
                }else{
                    startDialog();
                }
            }
            // Returning false reports the menu click as not handled, even for the upload action.
            return false;
        }
    };

    /**
     * Grid taps open the full-screen viewer at the tapped position.
     */
    OnImageClickListener imageClickListener = new OnImageClickListener() {
        @Override
        public void onClick(View view, int position) {
            showPicker(position);
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);

        ButterKnife.inject(this);

        if(savedInstanceState != null){
            // Restores the camera Uri so a capture result that arrives after the activity was
            // recreated can still find its file.
            imageUri = savedInstanceState.getParcelable("image_uri");
        }

        // Expects the launching intent to carry extras; without the gallery extra, galleryObject
        // stays null and the title stays empty.
        Bundle bundle = getIntent().getExtras();

        if(bundle.containsKey("extra_gallery_item")){
            galleryObject = (GalleryObject) bundle.getSerializable("extra_gallery_item");
            if(galleryObject != null){
                titleString = galleryObject.getName();
            }
        }

        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back, "", R.menu.menu_gallery_upload, menuItemClickListener);

        title.setText(titleString);

        toolbar.setNavigationOnClickListener(navIconClick);

        // The adapter is attached to the RecyclerView only in populateData, and only when there
        // are images.
        galleryAdapter = new GalleryPickerAdapter(this,imageClickListener);
        layoutManager = new GridLayoutManager(this, columns);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        layoutManager.setSpanCount(columns);

        populateData();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved here so onCreate can restore it; see the camera branch in onActivityResult.
        outState.putParcelable("image_uri", imageUri);
    }

    private void populateData() {

        // A missing gallery and a gallery with zero images both show the empty-state text and
        // leave the grid without an adapter.
        if(galleryObject!=null && galleryObject.getImagesList().size()>0){
            // Built before setData so imagesURLS and the adapter hold the same list order.
            populateImageURLS();

            emptyImagesTv.setVisibility(View.GONE);

            galleryAdapter.setData(galleryObject.getImagesList());
            recyclerView.setAdapter(galleryAdapter);
        }else{
            emptyImagesTv.setVisibility(View.VISIBLE);
        }

    }

    private void startDialog() {
        AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(
                this);
        myAlertDialog.setTitle("Upload Pictures Option");
        myAlertDialog.setMessage("How do you want to set your picture?");

        // The Gallery button opens the system picker for external images; its result returns under
        // GALLERY_PICTURE.
        myAlertDialog.setPositiveButton("Gallery",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        Intent pictureActionIntent = null;

                        pictureActionIntent = new Intent(
                                Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(
                                pictureActionIntent,
                                GALLERY_PICTURE);
                    }
                });

        // The Camera button asks a camera app to write into a fixed file on external storage and
        // records that Uri first, so the result handler can locate the picture.
        myAlertDialog.setNegativeButton("Camera", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                // Allow passing a file:// URI to the camera app on API 24+
                if(Build.VERSION.SDK_INT>=24){
                    try{
                        Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                        m.invoke(null);
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }
                // Every capture uses the same file name, so each new photo replaces the previous
                // one.
                File file = new File(Environment.getExternalStorageDirectory(), "test.jpeg");
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                imageUri = Uri.fromFile(file);
                startActivityForResult(intent, CAMERA_REQUEST);

            }
        });

        myAlertDialog.show();
    }


    /**
     * Opens the full-screen viewer over all gallery URLs, starting at the tapped image.
     */
    private void showPicker(int position) {
        new ImageViewer.Builder<>(this,imagesURLS)
                .setStartPosition(position)
                .show();
    }

    private ImageViewer.OnImageChangeListener getImageChangeListener() {
        return new  ImageViewer.OnImageChangeListener() {
            @Override
            public void onImageChange(int position) {
                String image = imagesURLS[position];


            }
        };
    }

    private ImageViewer.OnDismissListener getDisissListener() {
        return new  ImageViewer.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        };
    }


    /**
     * Copies each image's photo URL into an array sized to the list, keeping list order.
     */
    private void populateImageURLS() {
        imagesURLS = new String[galleryObject.getImagesList().size()];
        for(int i=0; i<galleryObject.getImagesList().size(); i++){
            imagesURLS[i] = galleryObject.getImagesList().get(i).getPhotoURL();
        }
    }


    public void loadImagefromGallery() {

        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        startActivityForResult(galleryIntent, RESULT_LOAD_IMG);

    }


    /**
     * Both success paths set actualImage and hand it to compressImage; a cancelled or unmatched
     * result shows the "not picked" toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {
            // Gallery results need returned data because the picked image's Uri comes from
            // data.getData(); FileUtil.from turns it into a File.
            if (resultCode == RESULT_OK && requestCode == GALLERY_PICTURE && data != null){
                actualImage = FileUtil.from(this,data.getData());
                compressImage();

            }else if (requestCode == CAMERA_REQUEST && resultCode == RESULT_OK) {
                // Camera results ignore data and rebuild the file from imageUri; any exception
                // here, including a null imageUri, falls to the generic error toast.
                actualImage = new File(imageUri.getPath());
                compressImage();
            }
            else {
                Toast.makeText(this, "You haven't picked Image",Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * On a response with a body, the callback reports success, sets RESULT_OK and finishes; a null
     * body shows an error alert. Both outcomes hide the progress first.
     */
    retrofit2.Callback<GalleryUploadResponseObject> galleryUploadCallback = new retrofit2.Callback<GalleryUploadResponseObject>() {
        @Override
        public void onResponse(Call<GalleryUploadResponseObject> call, Response<GalleryUploadResponseObject> response) {
            hideProgress();

            if(response!=null){
                if(response.body()!=null){

                    Toast.makeText(GalleryActivity.this, "Successful", Toast.LENGTH_SHORT).show();

                    Intent returnIntent = new Intent();
                    setResult(Activity.RESULT_OK,returnIntent);
                    finish();

                }
                else{
                    AlertHelper.showAlertDialog(GalleryActivity.this, "An error occured");
                    Log.v("Upload Callback","Registration Failed");
                }


            }

        }

        @Override
        public void onFailure(Call<GalleryUploadResponseObject> call, Throwable t) {
            // Network or conversion failures show the same error alert and dismiss the progress
            // shown in uploadToGallery.
            Log.v("Upload Callback","Failed");
            AlertHelper.showAlertDialog(GalleryActivity.this, "An error occured");
            hideProgress();
        }
    };

    /**
     * Sends the compressed photo for the gallery ID; galleryObject must already be set by
     * onCreate.
     */
    private void uploadToGallery(File photo) {
        showProgress("Uploading");

        GalleryUploadRequestObject requestObject = new GalleryUploadRequestObject();
        requestObject.setGalleryId(galleryObject.getId());

        if(photo!=null){
            requestObject.setPhoto(photo);
            ServerCom.getInstance().uploadGalleryPicture(photo,requestObject,galleryUploadCallback);
        }
    }


    /**
     * Asks for storage read and camera permissions together; the chooser opens only when neither
     * is denied.
     */
    private void checkPermissions() {
        Dexter.withActivity(this)
                .withPermissions( Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.CAMERA)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        Log.d("permission","granted/denied");

                        // A single denied permission is enough to block the dialog and show a
                        // toast instead.
                        if(report.getDeniedPermissionResponses().size()>0){
                            Toast.makeText(GalleryActivity.this, "Permission Denied", Toast.LENGTH_SHORT).show();

                        }else{
                            startDialog();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        Log.d("permission","granted/denied");
                        // Continues the request right away without showing any rationale to the
                        // user.
                        token.continuePermissionRequest();

                    }
                }).check();

    }

    /**
     * True on API levels above LOLLIPOP_MR1, that is API 23 and up, where runtime permissions
     * apply.
     */
    private boolean canMakeSmores(){
        return(Build.VERSION.SDK_INT>Build.VERSION_CODES.LOLLIPOP_MR1);
    }


    /**
     * Picks the unit by how many powers of 1024 the size reaches; sizes of zero or less return
     * "0".
     */
    public String getReadableFileSize(long size) {
        if(size <= 0) return "0";
        final String[] units = new String[] { "B", "KB", "MB", "GB", "TB" };
        // Example: 1536 gives log10(1536)/log10(1024) ≈ 1.06, truncated to 1 (KB); 1000 gives ≈
        // 0.997, truncated to 0 (B).
        int digitGroups = (int) (Math.log10(size)/Math.log10(1024));
        // Continuing the example, 1536/1024 = 1.5 formats as "1.5 KB", and 1000 formats as "1,000
        // B".
        return new DecimalFormat("#,##0.#").format(size/Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }


    /**
     * Compresses on the io scheduler and returns to the main thread, so the upload's progress
     * dialog and toasts run on the UI thread; a compression error shows its message as a toast.
     */
    public void compressImage() {
        if (actualImage == null) {
            Toast.makeText(this, "Please choose an image!", Toast.LENGTH_SHORT).show();
        } else {

            // Compress image using RxJava in background thread
            new Compressor(this)
                    .compressToFileAsFlowable(actualImage)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<File>() {
                        @Override
                        public void accept(File file) {
                            // Each compressed file triggers one upload.
                            compressedImage = file;
                            uploadToGallery(compressedImage);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            throwable.printStackTrace();
                            Toast.makeText(GalleryActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

}
