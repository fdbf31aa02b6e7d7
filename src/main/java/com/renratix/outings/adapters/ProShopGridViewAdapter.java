/*
 * Shows shop products in a RecyclerView, one cell per product with title, price, image and vendor.
 * Every position reports the single ITEM view type. As a result, onCreateViewHolder always
 * inflates the shop item cell, and onBindViewHolder always routes to configureShopItemViewHolder.
 */
package com.renratix.outings.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renratix.outings.R;
import com.renratix.outings.customviews.ShopItemViewHolder;
import com.renratix.outings.support.Utils;
import com.shopify.buy.model.Product;
import com.shopify.buy.model.ProductVariant;

import java.util.List;

public class ProShopGridViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The only view type; getItemViewType returns it for every position.
     */
    private final int ITEM = 0;
    private List<Product> items;
    private Context context;

    public ProShopGridViewAdapter(Context context_, List<Product> categories) {
        context = context_;
        items = categories;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder viewHolder = null;

        switch (viewType) {
            case ITEM:
                View v1 = inflater.inflate(R.layout.shop_item_cell_view, parent, false);
                viewHolder = new ShopItemViewHolder(v1);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        switch (holder.getItemViewType()) {
            case ITEM:
                ShopItemViewHolder selectCategoryViewHolder = (ShopItemViewHolder) holder;
                configureShopItemViewHolder(selectCategoryViewHolder, position);
                break;
        }
    }

    private void configureShopItemViewHolder(ShopItemViewHolder shopItemViewHolder, int position) {

        final Product categoryObject = this.items.get(position);

        // A null product is skipped, and the cell's views are left untouched.
        if (categoryObject != null) {


            shopItemViewHolder.getTitleTV().setText(categoryObject.getTitle());
            // The price is the first variant's price text parsed as a double and shown with two
            // decimals, so "12.5" appears as "$ 12.50". A product with no variants would make
            // get(0) throw.
            shopItemViewHolder.getPriceTV().setText("$ " + String.format("%.2f", Double.valueOf(((ProductVariant) categoryObject.getVariants().get(0)).getPrice())));
            // The price color comes from the settings' AColor1 color string, which is parsed on
            // every bind.
            shopItemViewHolder.

                    getPriceTV().                   setTextColor(Color.parseColor(Utils.getSettings(context).getColors().getAColor1()));
            shopItemViewHolder.setImagePath(context,
                    categoryObject.getFirstImageUrl());
            shopItemViewHolder.getVendorName().setText(categoryObject.getVendor());
        }
    }


    View.OnClickListener itemOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

        }
    };


    @Override
    public int getItemViewType(int position) {
        return this.ITEM;
    }

    @Override
    public int getItemCount() {
        return this.items.size();

    }

}
