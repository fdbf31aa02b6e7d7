/*
 * Runs the pro shop through the GoClub application object. onCreate requests the collections, a
 * collection tap reaches categorySelected and requests that collection's products, and a product
 * tap requests a checkout whose web address is then opened. Each request shows a progress dialog,
 * and its callback closes it on success or failure. The two lists share one screen and swap
 * visibility. products holds the grid's current list, so a tap position maps back to its product.
 */
package com.renratix.outings.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renratix.outings.R;
import com.renratix.outings.adapters.ProShopGridViewAdapter;
import com.renratix.outings.adapters.ProshopCategoriesListAdapter;
import com.renratix.outings.application.GoClub;
import com.renratix.outings.interfaces.CategoryClickListenerInterface;
import com.renratix.outings.support.RecyclerItemClickListener;
import com.renratix.outings.support.ViewUtils;
import com.shopify.buy.dataprovider.BuyClientError;
import com.shopify.buy.dataprovider.Callback;
import com.shopify.buy.model.Checkout;
import com.shopify.buy.model.Collection;
import com.shopify.buy.model.Product;

import java.util.ArrayList;
import java.util.List;

/**
 * The club's pro shop (home button "loadShop") through GoClub's shop helpers: the shop's
 * collections; a collection's products in a grid; tapping a product opens its checkout in the
 * browser. Back from the products returns to the collections.
 */
public class ProShopActivity extends SuperActivity implements CategoryClickListenerInterface {

    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.categoriesList)
    ListView categoriesList;
    @InjectView(R.id.productsRecyclerView)
    RecyclerView productsRecyclerView;
    /**
     * The application object, cast in onCreate; the cast throws if the app's application class is
     * not GoClub.
     */
    GoClub goClub;
    List<Product> products = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro_shop);
        ButterKnife.inject(this);
        goClub = (GoClub) getApplicationContext();
        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back, R.string.title_pro_shop, -1, null);
        toolbar.setNavigationOnClickListener(navIconClick);
        // Products are laid out two per row.
        productsRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // Taps on the grid arrive as positions through RecyclerItemClickListener rather than
        // through listeners on each row.
        productsRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, productsRecyclerView, productClickListener));
        showProgress("Fetching categories...");
        goClub.getCollections(collectionsCallback);
    }

    @Override
    public void categorySelected(Long collectionId) {
        showProgress("Fetching products...");
        // Each collection tap starts a new request with 1 and a fresh empty list, and the result
        // replaces the products shown.
        goClub.getProducts(1, collectionId, new ArrayList<Product>(), productsCallback);
    }

    @Override
    public void onBackPressed() {
        // While the product grid is visible, back returns to the collection list instead of
        // closing the screen.
        if (productsRecyclerView.getVisibility() == View.VISIBLE) {
            productsRecyclerView.setVisibility(View.GONE);
            categoriesList.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }

    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The toolbar's back icon goes through onBackPressed, so it behaves like the device
            // back button.
            onBackPressed();
        }
    };

    RecyclerItemClickListener.OnItemClickListener productClickListener = new RecyclerItemClickListener.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            showProgress("Preparing checkout...");
            // The position indexes products, the same list the grid's adapter was built from.
            goClub.getCheckOutURL(products.get(position), checkoutCallback);
        }

        @Override
        public void onItemLongClick(View view, int position) {
        }
    };

    Callback<List<Collection>> collectionsCallback = new Callback<List<Collection>>() {
        @Override
        public void success(List<Collection> collections) {
            hideProgress();
            // The activity is the adapter's category click listener, so tapping a row calls
            // categorySelected.
            categoriesList.setAdapter(new ProshopCategoriesListAdapter(ProShopActivity.this, collections, ProShopActivity.this));
        }

        @Override
        public void failure(BuyClientError error) {
            hideProgress();
            Toast.makeText(ProShopActivity.this, "An error occured", Toast.LENGTH_SHORT).show();
        }
    };

    Callback<List<Product>> productsCallback = new Callback<List<Product>>() {
        @Override
        public void success(List<Product> result) {
            hideProgress();
            // products is replaced before the adapter is built so that tap positions match the new
            // grid; the grid is then shown in place of the collections.
            products = result;
            productsRecyclerView.setAdapter(new ProShopGridViewAdapter(ProShopActivity.this, products));
            categoriesList.setVisibility(View.GONE);
            productsRecyclerView.setVisibility(View.VISIBLE);
        }

        @Override
        public void failure(BuyClientError error) {
            hideProgress();
            Toast.makeText(ProShopActivity.this, "An error occured", Toast.LENGTH_SHORT).show();
        }
    };

    Callback<Checkout> checkoutCallback = new Callback<Checkout>() {
        @Override
        public void success(Checkout checkout) {
            hideProgress();
            // The checkout's web address is opened with an ACTION_VIEW intent.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(checkout.getWebUrl())));
        }

        @Override
        public void failure(BuyClientError error) {
            hideProgress();
            Toast.makeText(ProShopActivity.this, "An error occured", Toast.LENGTH_SHORT).show();
        }
    };
}
