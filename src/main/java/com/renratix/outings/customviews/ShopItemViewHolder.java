/*
 * Holds the name, price, image and vendor views of one shop list row, looked up once from the item
 * view so an adapter can bind each item without searching again. setImagePath loads a URL into the
 * held image view through Picasso and shows a placeholder drawable while it loads.
 */
package com.renratix.outings.customviews;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renratix.outings.R;
import com.squareup.picasso.Picasso;

public class ShopItemViewHolder extends RecyclerView.ViewHolder
{

    private TextView  titleTV;
    private TextView  priceTV;
    private ImageView imageView;

    private TextView  vendorName;

    public ShopItemViewHolder(View itemView)
    {
        super(itemView);
        // If an ID is missing from the row layout, its field is left null.
        this.titleTV = (TextView) itemView.findViewById(R.id.name);
        this.priceTV = (TextView) itemView.findViewById(R.id.price_tv);
        this.imageView = (ImageView)itemView.findViewById(R.id.imageView);
        this.vendorName = (TextView)itemView.findViewById(R.id.vendor_name);
    }


    public TextView getTitleTV()
    {
        return titleTV;
    }

    /**
     * The setters only replace the held reference and leave the row's view hierarchy unchanged.
     */
    public void setTitleTV(TextView titleTV)
    {
        this.titleTV = titleTV;
    }

    public TextView getPriceTV()
    {
        return priceTV;
    }

    public void setPriceTV(TextView priceTV)
    {
        this.priceTV = priceTV;
    }

    public ImageView getImageView()
    {
        return imageView;
    }

    public TextView getVendorName()
    {
        return vendorName;
    }

    public void setVendorName(TextView vendorName)
    {
        this.vendorName = vendorName;
    }

    public void setImageView(ImageView imageView)
    {
        this.imageView = imageView;
    }

    /**
     * The image goes into whichever view the imageView field holds at call time, so an earlier
     * setImageView call changes where it lands.
     */
    public void setImagePath(Context context, String url){
        Picasso.with(context)
                .load(url)
                .placeholder(context.getResources().getDrawable(R.drawable.folder_placeholder))
                .into(imageView);
    }

}
