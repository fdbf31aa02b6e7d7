/*
 * Shows partner club photos in a RecyclerView as rounded images and reports taps to an
 * OnImageClickListener with the tapped position. The image list is assigned only by setData, which
 * also triggers a full refresh. setData therefore has to run before the RecyclerView asks for the
 * item count. Picasso loads each image on every bind.
 */
package com.renratix.outings.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.renratix.outings.R;
import com.renratix.outings.interfaces.OnImageClickListener;
import com.renratix.outings.objects.PartnerImages;
import com.squareup.picasso.Picasso;

import java.util.List;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

public class PartnerClubsImagesAdapter extends RecyclerView.Adapter<PartnerClubsImagesAdapter.ViewHolder> {
    private final OnImageClickListener imageClickListener;
    private Context context;
    private LayoutInflater inflater;
    private List<PartnerImages> imagesList;

    public PartnerClubsImagesAdapter(Context context, OnImageClickListener imageClickListener) {
        this.context = context;
        this.imageClickListener = imageClickListener;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public PartnerClubsImagesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_partner_club_image_row, parent, false);

        return new PartnerClubsImagesAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PartnerClubsImagesAdapter.ViewHolder holder, final int position) {
        PartnerImages image = imagesList.get(position);

        // If getPhoto throws, the exception is dropped and the preset string is loaded instead, so
        // one bad entry does not stop the row from binding.
        String imagePath = "http://";
        try {
            imagePath = image.getPhoto();
        } catch (Exception e) {

        }
        // The transformation rounds corners with a radius of 20 and no margin.
        RoundedCornersTransformation transformation = new RoundedCornersTransformation(20, 0);
        Picasso.with(context).load(imagePath).transform(transformation).fit().into(holder.image);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener means taps are ignored. The position reported is the one
                // captured at bind time.
                if (imageClickListener != null) {
                    imageClickListener.onClick(v,position);
                }
            }
        });
    }

    public void setData(List<PartnerImages> images) {
        this.imagesList = images;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return imagesList.size();
    }

    /**
     * Looks up its single image view by id directly rather than through ButterKnife.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.image);
        }
    }
}
