package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One gallery image in three sizes: the thumbnail for the grid, the medium one for the gallery
 * cover and the full photo for the viewer.
 */
public class ImageObject implements Serializable {
    @SerializedName("thumb_photo")
    @Expose
    private String thumbPhoto;

    @SerializedName("medium_photo")
    @Expose
    private String mediumPhoto;

    @SerializedName("photo")
    @Expose
    private String photoURL;

    public String getThumbPhoto() {
        return thumbPhoto;
    }

    public void setThumbPhoto(String thumbPhoto) {
        this.thumbPhoto = thumbPhoto;
    }

    public String getMediumPhoto() {
        return mediumPhoto;
    }

    public void setMediumPhoto(String mediumPhoto) {
        this.mediumPhoto = mediumPhoto;
    }

    public String getPhotoURL() {
        return photoURL;
    }

    public void setPhotoURL(String photoURL) {
        this.photoURL = photoURL;
    }
}
