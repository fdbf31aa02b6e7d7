/*
 * Walks through the pro shop. After sign-in it sets up the buy client, loads the collections list
 * and opens one collection's product grid. It then checks one product cell's texts, taps the cell
 * with synthetic touch events, and expects a view intent to the checkout URL. Finally it presses
 * back to return to the collections. The product grid has to be measured and laid out by hand
 * before it has child views, and the tap goes through dispatchTouchEvent so that the
 * RecyclerView's own touch handling receives it.
 */
package com.renratix.outings.partners;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.renratix.outings.R;
import com.renratix.outings.TestSupport;
import com.renratix.outings.activities.ProShopActivity;
import com.renratix.outings.application.GoClub;
import com.renratix.outings.support.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.renratix.outings.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProShopTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void aCollectionsProductsAreShownAndBuyingOneOpensItsCheckout() {
        TestSupport.signIn(app);
        // As the start does once the settings have arrived.
        ((GoClub) app).initializeBuyClient(Utils.getSettings(app).getShopDomainName());
        // The shop is built only after the buy client is set up, so its loads can use that client.
        ProShopActivity shop = Robolectric.buildActivity(ProShopActivity.class).setup().get();
        ListView collections = shop.findViewById(R.id.categoriesList);
        TestSupport.waitUntil("the collections", () -> collections.getAdapter() != null);
        assertEquals(2, collections.getAdapter().getCount());
        View apparel = collections.getAdapter().getView(0, null, collections);
        // A collection row is itself a TextView, so it is cast and read directly.
        assertEquals("Apparel", ((TextView) apparel).getText().toString());
        apparel.performClick();

        RecyclerView products = shop.findViewById(R.id.productsRecyclerView);
        TestSupport.waitUntil("the products", () -> products.getAdapter() != null);
        assertEquals(2, products.getAdapter().getItemCount());
        // Without this measure and layout pass the RecyclerView creates no children and getChildAt
        // returns null. The 1000 by 1600 size must leave room for a second cell to be laid out.
        products.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        products.layout(0, 0, 1000, 1600);
        View jacket = products.getChildAt(1);
        assertEquals("Rain Jacket", text(jacket, R.id.name));
        // The expected price puts a space after the dollar sign.
        assertEquals("$ 89.50", text(jacket, R.id.price_tv));
        assertEquals("Club Store", text(jacket, R.id.vendor_name));

        tap(products, jacket);
        // Peeking leaves the intent in place, so the next line can still take it.
        TestSupport.waitUntil("the checkout", () -> shadowOf(shop).peekNextStartedActivity() != null);
        Intent checkout = shadowOf(shop).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, checkout.getAction());
        assertEquals("http://demo.myshopify.com/checkouts/1", checkout.getDataString());

        // Back is expected to hide the product grid and show the collections again, not to leave
        // the screen.
        shop.onBackPressed();
        assertEquals(View.VISIBLE, collections.getVisibility());
        assertEquals(View.GONE, products.getVisibility());
    }

    /**
     * Sends a down event and then an up event at the child's centre, in the list's coordinates,
     * where the child's left and top are measured. For example, a child at left 0 and width 500
     * gets x = 250. Both events share one downTime, and the up comes 50 ms after the down, so
     * together they form a short tap.
     */
    private static void tap(RecyclerView list, View child) {
        float x = child.getLeft() + child.getWidth() / 2f;
        float y = child.getTop() + child.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

}
