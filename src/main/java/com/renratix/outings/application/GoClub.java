/*
 * Application class that sets up crash reporting, the Fresco image pipeline and a default
 * Calligraphy font at startup. It also holds app-wide state for the selected course, its holes and
 * tee boxes, an event sign-up, an auction bid, an outing registration and a score card, and it
 * derives par and handicap totals from the stored holes. Its Shopify BuyClient wrappers forward
 * each result or error to the caller's callback. The static instance is set in onCreate, and
 * initializeBuyClient must succeed before any store method is used. The par and handicap methods
 * need setCourseHoles to have been called.
 */
package com.renratix.outings.application;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.multidex.MultiDex;

import com.crashlytics.android.Crashlytics;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.decoder.SimpleProgressiveJpegConfig;
import com.renratix.outings.R;
import com.renratix.outings.objects.AuctionBidObject;
import com.renratix.outings.objects.CourseObject;
import com.renratix.outings.objects.EventObject;
import com.renratix.outings.objects.HoleObject;
import com.renratix.outings.objects.OutingRegistrationObject;
import com.renratix.outings.objects.ScoreCardObject;
import com.renratix.outings.objects.TeeBoxObject;
import com.renratix.outings.objects.TodaysResponseObject;
import com.renratix.outings.support.Constants;
import com.orm.SugarApp;
import com.shopify.buy.dataprovider.BuyClient;
import com.shopify.buy.dataprovider.BuyClientBuilder;
import com.shopify.buy.dataprovider.BuyClientError;
import com.shopify.buy.dataprovider.Callback;
import com.shopify.buy.model.Cart;
import com.shopify.buy.model.Checkout;
import com.shopify.buy.model.Collection;
import com.shopify.buy.model.Product;
import com.shopify.buy.model.Shop;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.logging.HttpLoggingInterceptor;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class GoClub extends SugarApp {

    /**
     * Assigned in onCreate; the static getBuyClient reads through it, so it is null before the
     * application is created.
     */
    private static GoClub instance;

    /**
     * The application context, captured in onCreate and exposed statically by getAppContext.
     */
    private static Context mContext;
    private AuctionBidObject auctionBidObject;
    private BuyClient buyClient;
    /**
     * Boxed so that null can mean no course has been chosen.
     */
    Integer selectedCourseIndex = null;
    CourseObject selectedCourse = null;
    TodaysResponseObject courseTodaysObject = null;
    EventObject eventSignUpObject = null;
    /**
     * Filled lazily from the selected course by getCurrentCourseTeeBoxes, or set directly.
     */
    ArrayList<TeeBoxObject> currentCourseTeeBoxList = null;
    /**
     * The par and handicap methods iterate this list with no null check, so it must be set before
     * they are called.
     */
    List<HoleObject> courseHoles = null;

    public List<HoleObject> getCourseHoles() {
        return courseHoles;
    }

    public void setCourseHoles(List<HoleObject> holes) {
        this.courseHoles = holes;
    }

    public ArrayList<TeeBoxObject> getCurrentCourseTeeBoxList() {
        return currentCourseTeeBoxList;
    }

    public void setCurrentCourseTeeBoxList(ArrayList<TeeBoxObject> currentCourseTeeBoxList) {
        this.currentCourseTeeBoxList = currentCourseTeeBoxList;
    }

    public EventObject getEventSignUpObject() {
        return eventSignUpObject;
    }

    public void setEventSignUpObject(EventObject eventSignUpObject) {
        this.eventSignUpObject = eventSignUpObject;
    }

    public Integer getSelectedCourseIndex() {
        return selectedCourseIndex;
    }

    public void setSelectedCourseIndex(Integer selectedCourseIndex) {
        this.selectedCourseIndex = selectedCourseIndex;
    }

    public CourseObject getSelectedCourse() {
        return selectedCourse;
    }

    public void setSelectedCourse(CourseObject selectedCourse) {
        this.selectedCourse = selectedCourse;
    }

    public TodaysResponseObject getCourseTodaysObject() {
        return courseTodaysObject;
    }

    public void setCourseTodaysObject(TodaysResponseObject courseTodaysObject) {
        this.courseTodaysObject = courseTodaysObject;
    }

    /**
     * Copies the selected course's tee boxes only while the cached list is null. Choosing another
     * course later does not refresh the cache unless the list is first set back to null. Returns
     * null when neither a list nor a course is present.
     */
    public ArrayList<TeeBoxObject> getCurrentCourseTeeBoxes() {
        if (currentCourseTeeBoxList == null && selectedCourse != null) {
            currentCourseTeeBoxList = selectedCourse.getTeeBoxes();
        }

        return currentCourseTeeBoxList;
    }

    public int getHolesParTotalTillNinethHole() {
        return parFromIndex(1, 9);
    }

    public int getHolesParTotalFromNinethHole() {
        return parFromIndex(10, 18);
    }

    /**
     * Sums par over holes whose number lies in the inclusive range [i, i1]. With holes 9 (par 4)
     * and 10 (par 5), parFromIndex(1, 9) gives 4 and parFromIndex(1, 18) gives 9. An empty list or
     * range gives 0.
     */
    public int parFromIndex(int i, int i1) {
        int par = 0;
        for (final HoleObject holeObject : courseHoles)
            if (holeObject.getHoleNumber() >= i && holeObject.getHoleNumber() <= i1) {
                par += holeObject.getPar();
            }
        return par;
    }

    /**
     * The hole number must exist in courseHoles; otherwise the lookup returns null and reading its
     * par throws NullPointerException.
     */
    public int parForIndex(int i) {
        final HoleObject holeObject = getHoleWithIndex(i);
        return Long.valueOf(holeObject.getPar()).intValue();
    }

    /**
     * Linear scan by hole number; if numbers repeat, the first match in list order wins.
     */
    private HoleObject getHoleWithIndex(int i) {
        for (final HoleObject holeObject : courseHoles)
            if (Long.valueOf(holeObject.getHoleNumber()).intValue() == i) {
                return holeObject;
            }
        return null;
    }

    /**
     * Covers holes 1 to 18 only, because both halves use bounded ranges.
     */
    public int getHolesParTotalEighteenHole() {
        return getHolesParTotalTillNinethHole() + getHolesParTotalFromNinethHole();
    }

    /**
     * Each hole's handicap is converted to float and truncated toward zero, so 3.7 adds 3. Every
     * hole numbered 9 or less is counted, including 0 or negative numbers.
     */
    public int getHolesHdcpTotalTillNinethHole() {
        int par = 0;
        for (final HoleObject holeObject : courseHoles)
            if (holeObject.getHoleNumber() <= 9) {
                par += Float.valueOf(holeObject.getHandicapM()).intValue();
            }
        return par;
    }

    /**
     * Unlike the back-nine par sum, there is no upper bound here, so a hole numbered 19 or more is
     * counted too.
     */
    public int getHolesHdcpTotalFromNinethHole() {
        int par = 0;
        for (final HoleObject holeObject : courseHoles)
            if (holeObject.getHoleNumber() > 9) {
                par += Float.valueOf(holeObject.getHandicapM()).intValue();
            }
        return par;
    }

    public int getHolesHdcpTotalEighteenHole() {
        return getHolesHdcpTotalTillNinethHole() + getHolesHdcpTotalFromNinethHole();
    }

    public AuctionBidObject getAuctionBidObject() {
        return auctionBidObject;
    }

    public void setAuctionBidObject(AuctionBidObject auctionBidObject) {
        this.auctionBidObject = auctionBidObject;
    }

    /**
     * Static access through the instance; returns null until onCreate has run and
     * initializeBuyClient has built a client.
     */
    public static BuyClient getBuyClient() {
        return instance.buyClient;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Crash reporting starts before the rest of setup, so failures in the later steps here are
        // captured.
        Fabric.with(this, new Crashlytics());

        instance = this;

        // Network images are decoded progressively, resized and rotated, and downsampled to reduce
        // memory use.
        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(this)
                .setProgressiveJpegConfig(new SimpleProgressiveJpegConfig())
                .setResizeAndRotateEnabledForNetwork(true)
                .setDownsampleEnabled(true)
                .build();
        Fresco.initialize(this, config);

        mContext = getApplicationContext();

        // Views without an explicit font use this asset font; the fontPath attribute lets layouts
        // override it.
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/JosefinSans_Regular.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build()
        );
    }

    public static Context getAppContext() {
        return mContext;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed here, before onCreate, so that classes in secondary dex files
        // can be loaded during startup.
        MultiDex.install(this);
    }

    /**
     * Builds the store client for the given shop domain. Any exception during the build is
     * swallowed, so on failure buyClient keeps its previous value, which may be null.
     */
    public void initializeBuyClient(String shopName) {

        final String apiKey = Constants.API_KEY;
        final String appId = Constants.APP_ID;
        final String applicationName = getPackageName();

        // Level NONE means no request or response data is logged.
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor()
                .setLevel(HttpLoggingInterceptor.Level.NONE);

        try {

            // The retry policy allows up to 3 retries, starting at a 200 ms delay, with a backoff
            // multiplier of 1.5.
            buyClient = new BuyClientBuilder()
                    .shopDomain(shopName)
                    .apiKey(apiKey)
                    .appId(appId)
                    .applicationName(applicationName)
                    .httpInterceptors(logInterceptor)
                    .networkRequestRetryPolicy(3, TimeUnit.MILLISECONDS.toMillis(200), 1.5f)
                    .build();

            // The shop is fetched asynchronously. On failure the error is dropped and the shop
            // field stays unset.
            buyClient.getShop(new Callback<Shop>() {
                @Override
                public void success(Shop shop) {

                    GoClub.this.shop = shop;
                }

                @Override
                public void failure(BuyClientError error) {
                }
            });

        } catch (Exception exception) {
        }
    }

    /**
     * Written only by the asynchronous getShop callback in initializeBuyClient.
     */
    private Shop shop;

    /**
     * Pages through every product by recursion: each non-empty page is appended to allProducts and
     * the next page is requested. The first empty page ends the loop with the accumulated list.
     * For example, if pages 1 and 2 hold products, three requests are made. An error on any page
     * is reported, and the products gathered so far are not passed on.
     */
    public void getAllProducts(final int page, final List<Product> allProducts, final Callback<List<Product>> finalCallback) {

        buyClient.getProducts(page, new Callback<List<Product>>() {
            @Override
            public void success(List<Product> productPage) {

                if (productPage.size() > 0) {
                    allProducts.addAll(productPage);
                    getAllProducts(page + 1, allProducts, finalCallback);
                } else {
                    finalCallback.success(allProducts);
                }
            }

            @Override
            public void failure(BuyClientError error) {
                finalCallback.failure(error);
            }
        });
    }

    /**
     * Same paging scheme as getAllProducts, limited to one collection; the two other query
     * arguments are passed as null.
     */
    public void getProducts(final int page, final Long collectionId, final List<Product> allProducts, final Callback<List<Product>> finalCallback) {

        buyClient.getProducts(page, collectionId, null, null, new Callback<List<Product>>() {
            @Override
            public void success(List<Product> productPage) {

                if (productPage.size() > 0) {
                    allProducts.addAll(productPage);
                    getProducts(page + 1, collectionId, allProducts, finalCallback);
                } else {
                    finalCallback.success(allProducts);
                }
            }

            @Override
            public void failure(BuyClientError error) {
                finalCallback.failure(error);
            }
        });
    }

    public void getProduct(Long productId, final Callback<Product> finalCallback) {
        buyClient.getProduct(productId, new Callback<Product>() {
            @Override
            public void success(Product newProduct) {

             finalCallback.success(newProduct);
            }

            @Override
            public void failure(BuyClientError error) {
                finalCallback.failure(error);
            }
        });
    }

    /**
     * Only the product's first variant goes into the cart, so a product with no variants throws
     * IndexOutOfBoundsException before any request is made.
     */
    public void getCheckOutURL(Product product, final Callback<Checkout> finalCallback) {
        Cart cart = new Cart();
        cart.addVariant(product.getVariants().get(0));
        Checkout checkout = new Checkout(cart);

        buyClient.createCheckout(checkout, new Callback<Checkout>() {
            @Override
            public void success(Checkout result) {
                finalCallback.success(result);

            }

            @Override
            public void failure(BuyClientError error) {
                finalCallback.failure(error);
            }
        });
    }

    /**
     * One first variant per product. An empty list still sends a checkout request with an empty
     * cart.
     */
    public void getCheckOutURLs(ArrayList<Product> givenProducts, final Callback<Checkout> finalCallback) {
        Cart cart = new Cart();

        for(Product product:givenProducts){
            cart.addVariant(product.getVariants().get(0));
        }

        Checkout checkout = new Checkout(cart);

        buyClient.createCheckout(checkout, new Callback<Checkout>() {
            @Override
            public void success(Checkout result) {
                finalCallback.success(result);

            }

            @Override
            public void failure(BuyClientError error) {
                finalCallback.failure(error);
            }
        });
    }

    /**
     * Requests only page 1 of collections; unlike the product methods, it does not page further.
     */
    public void getCollections(final Callback<List<Collection>> finalCallback) {

        buyClient.getCollections(1, new Callback<List<Collection>>() {
            @Override
            public void success(List<Collection> collectionPage) {

                    finalCallback.success(collectionPage);
            }

            @Override
            public void failure(BuyClientError error) {
                finalCallback.failure(error);
            }
        });
    }

    /**
     * Orders holes by ascending hole number, with each number cast to int before comparing.
     */
    public class HolesComparator implements Comparator<HoleObject> {
        public int compare(HoleObject m1, HoleObject m2) {
            return (Integer.valueOf((int) m1.getHoleNumber())).compareTo(Integer.valueOf((int) m2.getHoleNumber()));
        }
    }

    /**
     * Resources built from an existing instance's assets, display metrics and configuration. The
     * untheemed overloads delegate to the themed ones with a null theme.
     */
    public class GoClubResources extends android.content.res.Resources {
        public GoClubResources(android.content.res.Resources res) {
            super(res.getAssets(), res.getDisplayMetrics(), res.getConfiguration());
        }

        @Override
        @Nullable
        public Drawable getDrawable(int id, Theme theme) throws NotFoundException {
            return super.getDrawable(id, theme);
        }

        @Override
        @Nullable
        public Drawable getDrawable(int id) throws NotFoundException {
            return getDrawable(id, null);
        }

        @Override
        public int getColor(int id) throws NotFoundException {
            return getColor(id, null);
        }

        @Override
        public int getColor(int id, Theme theme) throws NotFoundException {
            // Chooses by resource entry name; an unknown id makes getResourceEntryName throw
            // NotFoundException.
            switch (getResourceEntryName(id)) {
                // This one entry name always resolves to red, whatever its value in the resources.
                case "your_special_color":
                    return Color.RED;
                default:
                    // The themed getColor overload exists only from API 23 (M), so older devices
                    // use the single-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        return super.getColor(id, theme);
                    } else {
                        return super.getColor(id);
                    }
            }
        }
    }

    /**
     * Gives the same inclusive-range par sum as the two-argument parFromIndex.
     */
    public int parFromIndex(Context context, int i, int i1) {
        int par = 0;
        for (final HoleObject holeObject : courseHoles)
            if (holeObject.getHoleNumber() >= i && holeObject.getHoleNumber() <= i1) {
                par += holeObject.getPar();
            }
        return par;
    }

    /**
     * Created eagerly, so unlike the other state fields it is non-null until replaced.
     */
    private OutingRegistrationObject outingRegistrationObject= new OutingRegistrationObject();

    public OutingRegistrationObject getOutingRegistrationObject() {
        return outingRegistrationObject;
    }

    public void setOutingRegistrationObject(OutingRegistrationObject outingRegistrationObject) {
        this.outingRegistrationObject = outingRegistrationObject;
    }

    /**
     * Null until setScoreCardObject is called.
     */
    private ScoreCardObject scoreCardObject;

    public ScoreCardObject getScoreCardObject() {
        return scoreCardObject;
    }

    public void setScoreCardObject(ScoreCardObject scoreCardObject) {
        this.scoreCardObject = scoreCardObject;
    }
}
