/*
 * Builds themed UI pieces from the app's stored color settings: the screen size, toolbar styling,
 * state-list backgrounds for buttons and tabs, plain color ints and the status bar color. Almost
 * every method loads a SettingObject through Utils.getSettings and passes one of its color strings
 * to Color.parseColor. A string that Color.parseColor cannot parse throws
 * IllegalArgumentException, and only getGoClubTextViewTextColor catches it. The AppCompatActivity
 * overloads of initToolbar pass the application context to the matching Context overload, then
 * enable the home button on the activity's support action bar.
 */
package com.renratix.outings.support;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import com.renratix.outings.R;
import com.renratix.outings.objects.SettingObject;

public class ViewUtils {


    /**
     * Slot in the two-element array from getScreenSize that holds the width; HEIGHT_INDEX names
     * the other slot.
     */
    private final static int WIDTH_INDEX = 0;

    private final static int HEIGHT_INDEX = 1;

    /**
     * Returns {width, height} in pixels, trying up to three sources in turn and moving to the next
     * only while either value is zero. For example, if getSize gives 1080x0, getMetrics is tried
     * next. If that still has a zero, the deprecated getWidth/getHeight values are returned even
     * when they are zero too.
     */
    public static int[] getScreenSize(Context context) {
        int[] screenSize = {0, 0};

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        Display display = wm.getDefaultDisplay();

        Point point = new Point();
        display.getSize(point);

        screenSize[WIDTH_INDEX] = point.x;
        screenSize[HEIGHT_INDEX] = point.y;


        // Each fallback overwrites both slots, so a nonzero width from an earlier source is
        // replaced and never mixed with a height from a later one.
        if (!isScreenSizeRetrieved(screenSize)) {
            DisplayMetrics dm = new DisplayMetrics();

            display.getMetrics(dm);

            screenSize[WIDTH_INDEX] = dm.widthPixels;
            screenSize[HEIGHT_INDEX] = dm.heightPixels;
        }

        if (!isScreenSizeRetrieved(screenSize)) {
            screenSize[WIDTH_INDEX] = display.getWidth();
            screenSize[HEIGHT_INDEX] = display.getHeight();

        }

        return screenSize;
    }

    /**
     * A size counts as found only when both dimensions are nonzero; a single zero, as in 1080x0,
     * fails the check.
     */
    private static boolean isScreenSizeRetrieved(int[] screenSize) {
        return screenSize[WIDTH_INDEX] != 0 &&
                screenSize[HEIGHT_INDEX] != 0;
    }

    /**
     * Does the styling with the application context, then enables the home button only when
     * getSupportActionBar returns an action bar. With null, that step is skipped and no error is
     * raised.
     */
    public static void initToolbar(AppCompatActivity activity, Toolbar toolbar, int navresource,
                                   int titleresource, int menuResource,
                                   Toolbar.OnMenuItemClickListener menuListener) {

        ViewUtils.initToolbar(activity.getApplicationContext(), toolbar, navresource, titleresource, menuResource, menuListener);

        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) actionBar.setHomeButtonEnabled(true);

    }

    /**
     * Loads the navigation icon and tints it white, sets the title from a string resource and
     * colors the title with AColor3 and the background with AColor1. When menuResource is
     * positive, it also inflates that menu, attaches the listener and tints every menu icon with
     * AColor3.
     */
    public static void initToolbar(Context context, Toolbar toolbar, int navresource,
                                   int titleresource, int menuResource,
                                   Toolbar.OnMenuItemClickListener menuListener) {
        SettingObject settings = Utils.getSettings(context);

        Drawable up = context.getResources().getDrawable(navresource);
        up.setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_ATOP);
        toolbar.setNavigationIcon(up);
        toolbar.setTitle(context.getString(titleresource));
        toolbar.setTitleTextColor(Color.parseColor(settings.getColors().getAColor3()));
        toolbar.setBackgroundColor(Color.parseColor(settings.getColors().getAColor1()));

        // A menuResource of 0 or below means no menu, and then no click listener is set either.
        if (menuResource > 0) {
            toolbar.inflateMenu(menuResource);
            toolbar.setOnMenuItemClickListener(menuListener);

            Menu menu = toolbar.getMenu();
            // Walks the menu right after inflation, so items already on the toolbar's menu are
            // tinted as well.
            for (int x = 0; x < menu.size(); x++) {
                MenuItem mi = menu.getItem(x);
                Drawable dr = mi.getIcon();
                // Items without an icon return null here and are left as they are.
                if (dr != null) {
                    // mutate gives this icon its own drawable state, so the color filter does not
                    // spread to other drawables loaded from the same resource elsewhere in the
                    // app.
                    dr.mutate();
                    dr.setColorFilter(Color.parseColor(settings.getColors().getAColor3()), PorterDuff.Mode.SRC_ATOP);
                }
            }
        }

    }

    /**
     * Same as the int-title Activity overload, but the title is passed on as literal text.
     */
    public static void initToolbar(AppCompatActivity activity, Toolbar toolbar, int navresource,
                                   String titleresource, int menuResource,
                                   Toolbar.OnMenuItemClickListener menuListener) {

        ViewUtils.initToolbar(activity.getApplicationContext(), toolbar, navresource, titleresource, menuResource, menuListener);
        ActionBar actionBar = activity.getSupportActionBar();

        if (actionBar != null) actionBar.setHomeButtonEnabled(true);
    }

    /**
     * Unlike the int-title overload, the navigation icon is set straight from its resource id with
     * no white tint, and menu icons keep their own colors. The title string is shown as given.
     */
    public static void initToolbar(Context context, Toolbar toolbar, int navresource,
                                   String titleresource, int menuResource,
                                   Toolbar.OnMenuItemClickListener menuListener) {

        SettingObject settings = Utils.getSettings(context);

        toolbar.setNavigationIcon(navresource);
        toolbar.setTitle(titleresource);
        toolbar.setTitleTextColor(Color.parseColor(settings.getColors().getAColor3()));
        toolbar.setBackgroundColor(Color.parseColor(settings.getColors().getAColor1()));

        if (menuResource > 0) {
            toolbar.inflateMenu(menuResource);
            toolbar.setOnMenuItemClickListener(menuListener);
        }

    }

    /**
     * Same as the String-title toolbar setup except that the background comes from the transparent
     * color resource; the title still takes AColor3.
     */
    public static void initTransToolbar(Context context, Toolbar toolbar, int navresource,
                                        String titleresource, int menuResource,
                                        Toolbar.OnMenuItemClickListener menuListener) {

        SettingObject settings = Utils.getSettings(context);

        toolbar.setNavigationIcon(navresource);
        toolbar.setTitle(titleresource);
        toolbar.setTitleTextColor(Color.parseColor(settings.getColors().getAColor3()));
        toolbar.setBackgroundColor(context.getResources().getColor(R.color.transparent));

        if (menuResource > 0) {
            toolbar.inflateMenu(menuResource);
            toolbar.setOnMenuItemClickListener(menuListener);
        }

    }

    /**
     * Maps bttype to a fill color: 0 gives AColor4, 1 gives AColor6, 2 gives AColor1, 5 gives
     * AColor5, 7 gives AColor7 and 20 gives the gray_extra_light resource. Any other value, such
     * as 3, falls back to AColor6. That color fills layer 1 of a layered resource. The result
     * shows a fresh, uncolored copy of the whole resource while pressed and the recolored layer on
     * its own otherwise.
     */
    public static Drawable getGoClubButtonBackground(Context context, int bttype) {

        // Every switch branch assigns this, so the 0 is never returned.
        int buttonbg = 0;

        SettingObject settings = Utils.getSettings(context);

        switch (bttype) {
            case 0:
                buttonbg = Color.parseColor(settings.getColors().getAColor4());
                break;
            case 1:
                buttonbg = Color.parseColor(settings.getColors().getAColor6());
                break;
            case 2:
                buttonbg = Color.parseColor(settings.getColors().getAColor1());
                break;
            case 5:
                buttonbg = Color.parseColor(settings.getColors().getAColor5());
                break;
            case 7:
                buttonbg = Color.parseColor(settings.getColors().getAColor7());
                break;
            case 20:
                buttonbg = context.getResources().getColor(R.color.gray_extra_light);
                break;
            default:
                buttonbg = Color.parseColor(settings.getColors().getAColor6());
                break;
        }

        // The casts need this resource to be a LayerDrawable whose second layer is a
        // GradientDrawable; otherwise a ClassCastException or index error is thrown.
        LayerDrawable drawable = (LayerDrawable) context.getResources().getDrawable(R.drawable.yellow_round_all_corner_normal_bg);
        // mutate keeps the recolor off the resource's shared state, so the pressed-state drawable
        // loaded again below keeps its original colors.
        Drawable item2 = drawable.getDrawable(1).mutate();

        GradientDrawable color = (GradientDrawable) (item2);
        color.setColor(buttonbg);

        // A StateListDrawable uses the first state set that matches. The empty set matches every
        // state, so it must be added after the pressed entry, or the pressed look would never
        // show.
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed}, context.getResources().getDrawable(R.drawable.yellow_round_all_corner_normal_bg));
        states.addState(new int[]{}, item2);

        return states;
    }

    /**
     * Indexes 0 and 1 both give AColor1, 2 to 6 give AColor2 to AColor6, and any other index gives
     * AColor6. The color fills layer 1 of yellow_rounded_normal_bg, and the pressed and default
     * states are built as in getGoClubButtonBackground.
     */
    public static Drawable getGoClubButtonBackgroundRounded(Context context, int buttonIndex) {

        int buttonbg;

        SettingObject settings = Utils.getSettings(context);

        switch (buttonIndex) {
            case 0:
                buttonbg = Color.parseColor(settings.getColors().getAColor1());
                break;
            case 1:
                buttonbg = Color.parseColor(settings.getColors().getAColor1());
                break;
            case 2:
                buttonbg = Color.parseColor(settings.getColors().getAColor2());
                break;
            case 3:
                buttonbg = Color.parseColor(settings.getColors().getAColor3());
                break;
            case 4:
                buttonbg = Color.parseColor(settings.getColors().getAColor4());
                break;
            case 5:
                buttonbg = Color.parseColor(settings.getColors().getAColor5());
                break;
            case 6:
                buttonbg = Color.parseColor(settings.getColors().getAColor6());
                break;

            default:
                buttonbg = Color.parseColor(settings.getColors().getAColor6());
                break;
        }

        LayerDrawable drawable = (LayerDrawable) context.getResources().getDrawable(R.drawable.yellow_rounded_normal_bg);
        Drawable item2 = drawable.getDrawable(1).mutate();

        GradientDrawable color = (GradientDrawable) (item2);
        color.setColor(buttonbg);

        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed}, context.getResources().getDrawable(R.drawable.yellow_rounded_normal_bg));
        states.addState(new int[]{}, item2);

        return states;
    }

    /**
     * Uses the same index-to-color mapping as getGoClubButtonBackgroundRounded, but recolors layer
     * 1 of the tab resource, tablayout_rounded_normal_bg.
     */
    public static Drawable getGoClubTabBackgroundRounded(Context context, int buttonIndex) {

        int buttonbg;

        SettingObject settings = Utils.getSettings(context);

        switch (buttonIndex) {
            case 0:
                buttonbg = Color.parseColor(settings.getColors().getAColor1());
                break;
            case 1:
                buttonbg = Color.parseColor(settings.getColors().getAColor1());
                break;
            case 2:
                buttonbg = Color.parseColor(settings.getColors().getAColor2());
                break;
            case 3:
                buttonbg = Color.parseColor(settings.getColors().getAColor3());
                break;
            case 4:
                buttonbg = Color.parseColor(settings.getColors().getAColor4());
                break;

            case 5:
                buttonbg = Color.parseColor(settings.getColors().getAColor5());
                break;
            case 6:
                buttonbg = Color.parseColor(settings.getColors().getAColor6());
                break;

            default:
                buttonbg = Color.parseColor(settings.getColors().getAColor6());
                break;
        }

        LayerDrawable drawable = (LayerDrawable) context.getResources().getDrawable(R.drawable.tablayout_rounded_normal_bg);
        Drawable item2 = drawable.getDrawable(1).mutate();

        GradientDrawable color = (GradientDrawable) (item2);
        color.setColor(buttonbg);

        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed}, context.getResources().getDrawable(R.drawable.tablayout_rounded_normal_bg));
        states.addState(new int[]{}, item2);

        return states;
    }

    /**
     * Same index mapping as the rounded button, but recolors layer 0 of white_round_corner_bg. The
     * default state is that first layer alone, without the layers drawn above it.
     */
    public static Drawable getGoClubBackgroundRounded(Context context, int buttonIndex) {

        int buttonbg;

        SettingObject settings = Utils.getSettings(context);

        switch (buttonIndex) {
            case 0:
                buttonbg = Color.parseColor(settings.getColors().getAColor1());
                break;
            case 1:
                buttonbg = Color.parseColor(settings.getColors().getAColor1());
                break;
            case 2:
                buttonbg = Color.parseColor(settings.getColors().getAColor2());
                break;
            case 3:
                buttonbg = Color.parseColor(settings.getColors().getAColor3());
                break;
            case 4:
                buttonbg = Color.parseColor(settings.getColors().getAColor4());
                break;

            case 5:
                buttonbg = Color.parseColor(settings.getColors().getAColor5());
                break;
            case 6:
                buttonbg = Color.parseColor(settings.getColors().getAColor6());
                break;

            default:
                buttonbg = Color.parseColor(settings.getColors().getAColor6());
                break;
        }

        LayerDrawable drawable = (LayerDrawable) context.getResources().getDrawable(R.drawable.white_round_corner_bg);
        Drawable item1 = drawable.getDrawable(0).mutate();

        GradientDrawable outerColor = (GradientDrawable) (item1);
        outerColor.setColor(buttonbg);

        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed}, context.getResources().getDrawable(R.drawable.white_round_corner_bg));
        states.addState(new int[]{}, item1);

        return states;
    }

    /**
     * Same index mapping, but the color goes to a 5-pixel stroke on layer 0 of
     * rounded_transparent_bg, leaving the layer's fill as the resource defines it.
     */
    public static Drawable getGoClubBackgroundBoarderRounded(Context context, int buttonIndex) {

        int buttonbg;

        SettingObject settings = Utils.getSettings(context);

        switch (buttonIndex) {
            case 0:
                buttonbg = Color.parseColor(settings.getColors().getAColor1());
                break;
            case 1:
                buttonbg = Color.parseColor(settings.getColors().getAColor1());
                break;
            case 2:
                buttonbg = Color.parseColor(settings.getColors().getAColor2());
                break;
            case 3:
                buttonbg = Color.parseColor(settings.getColors().getAColor3());
                break;
            case 4:
                buttonbg = Color.parseColor(settings.getColors().getAColor4());
                break;

            case 5:
                buttonbg = Color.parseColor(settings.getColors().getAColor5());
                break;
            case 6:
                buttonbg = Color.parseColor(settings.getColors().getAColor6());
                break;

            default:
                buttonbg = Color.parseColor(settings.getColors().getAColor6());
                break;
        }

        LayerDrawable drawable = (LayerDrawable) context.getResources().getDrawable(R.drawable.rounded_transparent_bg);
        Drawable item1 = drawable.getDrawable(0).mutate();

        GradientDrawable outerColor = (GradientDrawable) (item1);
        // GradientDrawable.setStroke takes its width in raw pixels, so this border is thinner on
        // dense screens than on sparse ones.
        outerColor.setStroke(5, buttonbg);

        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed}, context.getResources().getDrawable(R.drawable.rounded_transparent_bg));
        states.addState(new int[]{}, item1);

        return states;
    }

    /**
     * For indexes 0, 1 and 2 this returns the same colors that getGoClubButtonBackground uses for
     * those bttype values: AColor4, AColor6 and AColor1. Every other index gives AColor6.
     */
    public static int getGoClubBgColor(Context context, int index) {
        int buttonbg = 0;

        SettingObject settings = Utils.getSettings(context);

        switch (index) {
            case 0:
                buttonbg = Color.parseColor(settings.getColors().getAColor4());
                break;
            case 1:
                buttonbg = Color.parseColor(settings.getColors().getAColor6());
                break;
            case 2:
                buttonbg = Color.parseColor(settings.getColors().getAColor1());
                break;
            default:
                buttonbg = Color.parseColor(settings.getColors().getAColor6());
                break;
        }

        return buttonbg;
    }

    /**
     * Types 0, 1 and any unlisted value give AColor5, type 2 gives AColor2, type 20 gives black
     * and type 21 gives white. For type 20 the background method gives the light gray resource.
     */
    public static int getGoClubButtonTextColor(Context context, int bttype) {
        int textcolor = 0;
        SettingObject settings = Utils.getSettings(context);

        switch (bttype) {
            case 0:
                textcolor = Color.parseColor(settings.getColors().getAColor5());
                break;
            case 1:
                textcolor = Color.parseColor(settings.getColors().getAColor5());
                break;
            case 2:
                textcolor = Color.parseColor(settings.getColors().getAColor2());
                break;
            case 20:
                textcolor = Color.parseColor("#000000");
                break;
            case 21:
                textcolor = Color.parseColor("#ffffff");
                break;
            default:
                textcolor = Color.parseColor(settings.getColors().getAColor5());
                break;
        }
        return textcolor;
    }

    /**
     * Index 0 and unlisted indexes give AColor3, 1 gives AColor1 and 2 gives AColor2.
     */
    public static int getGoClubTextViewTextColor(Context context, int idx) {
        int textcolor = 0;
        SettingObject settings = Utils.getSettings(context);
        // Any exception inside the try, including an unparsable stored color or a null settings
        // object, gives black instead. A failure in Utils.getSettings itself comes before the try
        // and is not caught.
        try {
            switch (idx) {
                case 0:
                    textcolor = Color.parseColor(settings.getColors().getAColor3());
                    break;
                case 1:
                    textcolor = Color.parseColor(settings.getColors().getAColor1());
                    break;
                case 2:
                    textcolor = Color.parseColor(settings.getColors().getAColor2());
                    break;

                default:
                    textcolor = Color.parseColor(settings.getColors().getAColor3());
                    break;
            }

        } catch (Exception ex) {
            textcolor = Color.parseColor("#000000");
        }
        return textcolor;
    }

    /**
     * Runs only on API 21 and above; on older versions the call does nothing.
     */
    public static void setStatusBar(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                Window window = activity.getWindow();
                // setStatusBarColor has effect only when the translucent-status flag is cleared
                // and the window draws the system bar backgrounds, so both flag changes come
                // first.
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(color);
            } catch (Exception ex) { /* Noop */}
        }
    }
}
