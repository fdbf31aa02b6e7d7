package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One photo gallery (galleries/all) and its images. It goes into an Intent, so it is
 * Serializable.
 */
public class GalleryObject implements Serializable {
    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("images")
    @Expose
    private ArrayList<ImageObject> imagesList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Never null: an empty gallery gives an empty list.
     */
    public ArrayList<ImageObject> getImagesList() {
        if (imagesList == null) {
            imagesList = new ArrayList<>();
        }
        return imagesList;
    }

    public void setImagesList(ArrayList<ImageObject> imagesList) {
        this.imagesList = imagesList;
    }
}
