/*
 * Shows a grid of image thumbnails, loaded by Fresco's SimpleDraweeView from each image's thumb
 * URL. Tapping a cell passes the view and its position to the listener. imagesList stays null
 * until setData is called, and getItemCount reads its size, so setData must come before the
 * RecyclerView queries the adapter. Each setData call swaps the list by reference and redraws
 * every cell.
 */
package com.renratix.outings.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renratix.outings.R;
import com.renratix.outings.interfaces.OnImageClickListener;
import com.renratix.outings.objects.ImageObject;

import java.util.List;

public class GalleryPickerAdapter extends RecyclerView.Adapter<GalleryPickerAdapter.GalleryViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<ImageObject> imagesList;
    private final OnImageClickListener imageClickListener;

    public GalleryPickerAdapter(Context context, OnImageClickListener imageClickListener) {
        this.context = context;
        this.imageClickListener = imageClickListener;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public GalleryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_gallery, viewGroup, false);
        return new GalleryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GalleryViewHolder galleryViewHolder, final int i) {
        ImageObject image = imagesList.get(i);

        // If getThumbPhoto throws, the catch swallows it and the cell is given this fallback URI
        // instead.
        String url = "http://";
        try {
            url = image.getThumbPhoto();
        } catch (Exception e){}

        galleryViewHolder.image.setImageURI(url);

        // The position passed on is i as captured when this cell was bound, i.e. an index into the
        // list last given to setData.
        galleryViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imageClickListener != null)
                    imageClickListener.onClick(v, i);
            }
        });


    }

    public void setData(List<ImageObject> data) {
        this.imagesList = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return imagesList.size();
    }

    /**
     * Caches the drawee view once per inflated cell.
     */
    public static class GalleryViewHolder extends RecyclerView.ViewHolder {
        private SimpleDraweeView image;

        public GalleryViewHolder(View itemView) {
            super(itemView);

            image = (SimpleDraweeView) itemView.findViewById(R.id.image);
        }
    }
}
