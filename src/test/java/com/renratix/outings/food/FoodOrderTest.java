/*
 * Robolectric tests of food ordering from a place's menu. openPlace picks a place from the list
 * screen and opens the menu screen it starts, then waits until the pager's first page has laid-out
 * rows. tap sends a real down/up touch pair at a row's centre. Tapped items gather in the
 * selected-items list with a quantity, and the search box filters the page. The order action on
 * the toolbar sends the order, and the test reads it back from the stub server's food_orders
 * table. The second test checks that an empty order is refused and that one place hides the table
 * field.
 */
package com.renratix.outings.food;

import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.renratix.outings.R;
import com.renratix.outings.TestSupport;
import com.renratix.outings.activities.FoodMenuActivity;
import com.renratix.outings.activities.FoodMenuDetailActivity;
import com.renratix.outings.stubserver.ClubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.renratix.outings.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FoodOrderTest {

    @Before
    public void signIn() {
        // Only signs in. The store is read through ClubServer.store() inside each test.
        TestSupport.signIn(RuntimeEnvironment.getApplication());
    }

    @Test
    public void ordersItemsWithTheirQuantitiesFromAPlace() {
        FoodMenuDetailActivity menu = openPlace(0, "Clubhouse Grill Menu");
        // The first place asks for a table number.
        assertEquals(View.VISIBLE, menu.findViewById(R.id.tableNumberLabelEditText).getVisibility());
        TabLayout tabs = menu.findViewById(R.id.tablayout);
        assertEquals("Mains", tabs.getTabAt(0).getText());
        assertEquals("Drinks", tabs.getTabAt(1).getText());

        RecyclerView items = items(menu, 0);
        // Two taps on row 0 and one on row 1 give two lines in the selected list: row 0 with
        // quantity 2 and row 1 with quantity 1.
        tap(items, 0);
        tap(items, 0);
        tap(items, 1);
        ListView selected = menu.findViewById(R.id.listView);
        // The ListView creates no child views by itself here, and populateItems makes getChildAt
        // usable.
        shadowOf(selected).populateItems();
        assertEquals(2, selected.getCount());
        selected.getChildAt(1).findViewById(R.id.delete_row).performClick();
        assertEquals(1, selected.getCount());

        // The search box sits in the page next to the RecyclerView, so it is found through the
        // list's parent.
        EditText search = (EditText) ((View) items.getParent()).findViewById(R.id.searchEditText);
        search.setText("wrap");
        // "wrap" narrows the page to one match, and tapping it adds that item with quantity 1.
        assertEquals(1, items.getAdapter().getItemCount());
        tap(items, 0);

        enter(menu, R.id.tableNumberLabelEditText, "7");
        enter(menu, R.id.notesLabelEditText, "No onions");
        order(menu);
        waitUntil("the order", () -> menu.isFinishing());
        JsonObject order = ClubServer.store().rows("food_orders").get(0);
        assertEquals(1, order.get("member_id").getAsInt());
        assertEquals(1, order.get("menu_id").getAsInt());
        assertEquals("7", order.get("table_number").getAsString());
        assertEquals("No onions", order.get("notes").getAsString());
        // Expects 101 × 2 from the first row tapped twice and 103 × 1 from the wrap. The deleted
        // item is absent.
        assertEquals("[{\"menu_item_id\":101,\"quantity\":2},{\"menu_item_id\":103,\"quantity\":1}]",
                order.get("items").toString());
        assertEquals(FoodMenuDetailActivity.RESULT_OK, shadowOf(menu).getResultCode());
    }

    @Test
    public void anOrderWithoutItemsIsRefusedAndTheTableIsAskedOnlyWhereNeeded() {
        FoodMenuDetailActivity menu = openPlace(1, "Halfway House Menu");
        assertEquals(View.GONE, menu.findViewById(R.id.tableNumberLabelEditText).getVisibility());
        order(menu);
        // Lets pending work run, so the empty table shows that no order was sent rather than that
        // it had not arrived yet.
        TestSupport.settle();
        assertEquals("Please select an item first", ShadowToast.getTextOfLatestToast());
        assertTrue(ClubServer.store().rows("food_orders").isEmpty());
    }

    /** Opens the place list, taps a place and opens the menu screen it starts. */
    private static FoodMenuDetailActivity openPlace(int position, String title) {
        FoodMenuActivity places = Robolectric.buildActivity(FoodMenuActivity.class).setup().get();
        ListView list = places.findViewById(R.id.recyclerView);
        waitUntil("the places", () -> list.getAdapter() != null);
        shadowOf(list).performItemClick(position);
        Intent intent = shadowOf(places).getNextStartedActivity();
        assertEquals(title, intent.getStringExtra("extra_food_menu_name"));
        FoodMenuDetailActivity menu = Robolectric.buildActivity(FoodMenuDetailActivity.class, intent).setup().get();
        // Waits for tabs, for page 0's fragment view and for at least one laid-out row, because
        // tap needs a row view to exist.
        waitUntil("the menus", () -> ((TabLayout) menu.findViewById(R.id.tablayout)).getTabCount() > 0
                && items(menu, 0) != null && items(menu, 0).getChildCount() > 0);
        return menu;
    }

    /**
     * Relies on FragmentPagerAdapter tagging each page "android:switcher:<pager id>:<position>".
     * Returns null until the fragment and its view exist, so it can be polled.
     */
    private static RecyclerView items(FoodMenuDetailActivity menu, int page) {
        Fragment fragment = menu.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + page);
        return fragment == null || fragment.getView() == null ? null
                : (RecyclerView) fragment.getView().findViewById(R.id.recyclerView);
    }

    /** A finger tap on the row at this position. */
    private static void tap(RecyclerView list, int position) {
        // Measures and lays out again at the current size, so rows changed by a search are placed
        // before their positions are read. A row that is not laid out gives null, and the next
        // lines then throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        // The down and up events share one down time and land 50 ms apart at the row's centre,
        // which the list treats as a single tap.
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Table and notes are compound views, and the text goes into their inner valueEditText.
     */
    private static void enter(FoodMenuDetailActivity menu, int field, String text) {
        ((EditText) menu.findViewById(field).findViewById(R.id.valueEditText)).setText(text);
    }

    private static void order(FoodMenuDetailActivity menu) {
        Toolbar toolbar = menu.findViewById(R.id.toolbar);
        // Runs the toolbar item as if it had been chosen, without opening the menu.
        toolbar.getMenu().performIdentifierAction(R.id.action_order, 0);
    }
}
