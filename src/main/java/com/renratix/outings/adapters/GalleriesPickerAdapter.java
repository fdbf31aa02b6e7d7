/*
 * Shows a grid of image folders. Each cell shows the folder's first image as a cover, loaded with
 * Picasso, plus the folder name and its image count. Tapping a cell passes that folder to the
 * listener. setData must be called before the RecyclerView queries the adapter, because folders
 * stays null until then and getItemCount reads its size. Each setData call replaces the list by
 * reference and redraws every cell.
 */
package com.renratix.outings.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renratix.outings.R;
import com.renratix.outings.interfaces.OnFolderClickListener;
import com.renratix.outings.objects.GalleryObject;
import com.squareup.picasso.Picasso;

import java.util.List;

public class GalleriesPickerAdapter extends RecyclerView.Adapter<GalleriesPickerAdapter.GalleryViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<GalleryObject> folders;
    /**
     * May be null, in which case clicks are simply ignored.
     */
    private final OnFolderClickListener folderClickListener;


    public GalleriesPickerAdapter(Context context, OnFolderClickListener folderClickListener) {
        this.context = context;
        this.folderClickListener = folderClickListener;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public GalleryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_galleries, viewGroup, false);
        return new GalleryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GalleryViewHolder galleryViewHolder, final int i) {
        final GalleryObject folder = folders.get(i);

        // The fallback URL remains when the folder has no images or any getter in the chain
        // throws, because the catch swallows the exception. Picasso then shows the error drawable
        // if that URL cannot load.
        String url = "http://";
        try {
            url = folder.getImagesList().get(0).getMediumPhoto();
        } catch (Exception e){}

        // The same drawable serves as placeholder while loading and as the error image, so a
        // folder without a usable cover looks the same as one still loading.
        Picasso.with(context)
                .load(url)
                .placeholder(R.drawable.folder_placeholder)
                .error(R.drawable.folder_placeholder)
                .into(galleryViewHolder.image);

        galleryViewHolder.name.setText(folders.get(i).getName());
        // The count is the size of the folder's image list; for example, a folder of 12 images
        // shows "12".
        galleryViewHolder.number.setText(String.valueOf(folders.get(i).getImagesList().size()));

        // folder is captured at bind time, so a click reports the object that was actually
        // displayed in this cell.
        galleryViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (folderClickListener != null)
                    folderClickListener.onFolderClick(folder);
            }
        });
    }

    public void setData(List<GalleryObject> data) {
        this.folders = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    /**
     * Looks up the three child views once per inflated cell so binding does not repeat
     * findViewById.
     */
    public static class GalleryViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;
        private TextView name;
        private TextView number;

        public GalleryViewHolder(View itemView) {
            super(itemView);

            image = (ImageView) itemView.findViewById(R.id.image);
            name = (TextView) itemView.findViewById(R.id.tv_name);
            number = (TextView) itemView.findViewById(R.id.tv_number);
        }
    }
}
