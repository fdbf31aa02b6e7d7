package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.io.Serializable;

/**
 * A photo upload to a gallery. ServerCom sends it as multipart: the file part and "gallery_id".
 * The file is transient, so it is never written as JSON.
 */
public class GalleryUploadRequestObject implements Serializable {
    @SerializedName("gallery_id")
    @Expose
    private Integer galleryId;

    private transient File photo;

    public Integer getGalleryId() {
        return galleryId;
    }

    public void setGalleryId(Integer galleryId) {
        this.galleryId = galleryId;
    }

    public File getPhoto() {
        return photo;
    }

    public void setPhoto(File photo) {
        this.photo = photo;
    }
}
