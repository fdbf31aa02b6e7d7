/*
 * Shows a mixed list of itinerary times, special food items, newsletters, course updates and lunch
 * and dinner menus in one RecyclerView. getItemViewType maps each object's class to a type code,
 * and onCreateViewHolder inflates a layout and builds a holder for that code. onBindViewHolder
 * casts the holder back and hands it to a matching configure method, which reads the item at the
 * same position. The constructor scans the list once for the first and last itinerary ids, and the
 * itinerary binder compares each row against them to style the ends of the timeline. Title and
 * time text colors come from Utils.getSettings at bind time.
 */
package com.renratix.outings.adapters;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.github.vipulasri.timelineview.TimelineView;
import com.renratix.outings.R;
import com.renratix.outings.objects.CourseUpdatesObject;
import com.renratix.outings.objects.ItineraryTimeObject;
import com.renratix.outings.objects.NewsLetterObject;
import com.renratix.outings.objects.TodaysSettingDinnerObject;
import com.renratix.outings.objects.TodaysSettingLunchObject;
import com.renratix.outings.objects.TodaysSpecialFoodItemObject;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class TodaysRecyclerSimpleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * Refers to the very list passed to the constructor. Later changes to it show up in
     * getItemCount and in bound rows, but startId and endId are not recomputed.
     */
    ArrayList<Object> mData = new ArrayList<>();
    /**
     * Id of the first ItineraryTimeObject in the list. It stays null when there is none, and only
     * itinerary rows read it, which exist only when it is set.
     */
    String startId;
    /**
     * Id of the last ItineraryTimeObject; it equals startId when the list holds one.
     */
    String endId;

    /**
     * Type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder. Lunch and dinner get separate codes even though they share a holder class.
     */
    private final int ITINERARY = 1;
    private final int FOODITEMS = 2;
    private final int NEWSLETTERS = 3;
    private final int UPDATES = 4;
    private final int MENULUNCH = 5;
    private final int MENUDINNER = 6;

    /**
     * Used for settings colors, resources, Picasso, toasts and starting activities; the inner
     * holders read it too.
     */
    Context context;

    public TodaysRecyclerSimpleAdapter(Context context, ArrayList<Object> data) {
        this.context = context;
        mData = data;
        // The first and last itinerary times mark the ends of the timeline, as the itinerary
        // adapter is given them.
        for (Object item : data) {
            if (item instanceof ItineraryTimeObject) {
                if (startId == null)
                    startId = ((ItineraryTimeObject) item).getId();
                // Overwritten on every match, so after the loop it holds the last one: itinerary
                // ids a, b, c give startId a and endId c.
                endId = ((ItineraryTimeObject) item).getId();
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());

        RecyclerView.ViewHolder holder;
        View v;

        // Food items and updates inflate the same layout but get different holders. Lunch and
        // dinner share both layout and holder and are told apart only when binding.
        switch (viewType) {
            case ITINERARY:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.itinerary_view_timeline_view, parent, false);
                holder = new ItineraryViewHolder(v);
                break;
            case FOODITEMS:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_food_todays_special, parent, false);
                holder = new FoodsItemViewHolder(v);
                break;
            case NEWSLETTERS:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.newsletter_layout, parent, false);
                holder = new NewsLetterViewHolder(v);
                break;
            case UPDATES:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_food_todays_special, parent, false);
                holder = new UpdatesViewHolder(v);
                break;
            case MENULUNCH:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_todays, parent, false);
                holder = new MenuViewHolder(v);
                break;
            case MENUDINNER:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_todays, parent, false);
                holder = new MenuViewHolder(v);
                break;
            default:
                holder = null;
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A holder's view type is the code it was created for, so each cast below matches the
        // class built in onCreateViewHolder.
        switch (holder.getItemViewType()) {
            case ITINERARY:
                configureItineraryViewHolder((ItineraryViewHolder) holder, position);
                break;
            case FOODITEMS:
                configureFoodItemViewHolder((FoodsItemViewHolder) holder, position);
                break;
            case NEWSLETTERS:
                configureNewsLetterViewHolder((NewsLetterViewHolder) holder, position);
                break;
            case UPDATES:
                configureUpdatesViewHolder((UpdatesViewHolder) holder, position);
                break;
            case MENULUNCH:
                configureMenuLunchViewHolder((MenuViewHolder) holder, position);
                break;
            case MENUDINNER:
                configureMenuDinnerViewHolder((MenuViewHolder) holder, position);
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Checked in this order against the item's class; any other object yields -1.
        if (getItem(position) instanceof ItineraryTimeObject) {
            return ITINERARY;
        } else if (getItem(position) instanceof TodaysSpecialFoodItemObject) {
            return FOODITEMS;
        } else if (getItem(position) instanceof NewsLetterObject) {
            return NEWSLETTERS;
        } else if (getItem(position) instanceof CourseUpdatesObject) {
            return UPDATES;
        } else if (getItem(position) instanceof TodaysSettingLunchObject) {
            return MENULUNCH;
        } else if (getItem(position) instanceof TodaysSettingDinnerObject) {
            return MENUDINNER;
        } else {
            return -1;
        }
    }

    private void configureFoodItemViewHolder(FoodsItemViewHolder foodsItemViewHolder, int position) {
        TodaysSpecialFoodItemObject foodItemObject = (TodaysSpecialFoodItemObject) getItem(position);

        foodsItemViewHolder.titleTextView.setText(foodItemObject.getTitle());
        foodsItemViewHolder.titleTextView.setTextColor(Color.parseColor(Utils.getSettings(context).getColors().getAColor1()));
        foodsItemViewHolder.descriptionTextView.setText(foodItemObject.getDescription());
    }

    private void configureNewsLetterViewHolder(NewsLetterViewHolder holder, int position) {
        final NewsLetterObject item = (NewsLetterObject) getItem(position);
        holder.titleTextView.setText(item.getTitle());
        holder.titleTextView.setTextColor(Color.parseColor(Utils.getSettings(context).getColors().getAColor1()));

        // The description is parsed as HTML and shown as styled text. Unlike update rows, no
        // movement method is set here, so links inside it do not respond to taps.
        holder.detail.setText(Html.fromHtml(item.getDescription()));

        // The listener captures this row's item, and each bind installs a new one, so a recycled
        // row opens the link of its current item.
        holder.linkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty document shows a toast instead of building a URI.
                if (item.getDocument() == null || item.getDocument().length() == 0) {
                    Toast.makeText(context, "No link Available", Toast.LENGTH_SHORT).show();
                } else {
                    Uri uri = Uri.parse(item.getDocument());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(context, "No link Available", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        holder.linkBtn.setTextColor(Color.parseColor(Utils.getSettings(context).getColors().getAColor1()));
        holder.linkBtn.setBackground(ViewUtils.getGoClubBackgroundBoarderRounded(context,1));
    }

    private void configureUpdatesViewHolder(UpdatesViewHolder holder, int position) {
        CourseUpdatesObject item = (CourseUpdatesObject) getItem(position);

        String dayId = item.getGeneralUpdateTitle();
        String description = item.getGeneralUpdateMessage();

        holder.titleTextView.setText(dayId);
        holder.titleTextView.setTextColor(Color.parseColor(Utils.getSettings(context).getColors().getAColor1()));
        // LinkMovementMethod on the next line makes links in this HTML description respond to
        // taps.
        holder.descriptionTextView.setText(Html.fromHtml(description));
        holder.descriptionTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void configureMenuLunchViewHolder(MenuViewHolder menuViewHolder, int position) {
        final TodaysSettingLunchObject lunchObject = (TodaysSettingLunchObject) getItem(position);

        // Cancels any Picasso load still pending for this recycled view and clears its old
        // picture, so a previous item's image cannot arrive in this row.
        Picasso.with(context).cancelRequest(menuViewHolder.menuImg);
        menuViewHolder.menuImg.setImageDrawable(null);
        if (lunchObject != null) {
            // When the image string is empty, no load starts and the view stays cleared.
            if (!lunchObject.getLunchImage().equals("")) {
                // fit() decodes to the view's measured size and centerCrop() fills it, cropping
                // the overflow.
                Picasso.with(context).load(lunchObject.getLunchImage()).fit().centerCrop().into(menuViewHolder.menuImg);
            }
        }

        // Tapping opens the lunch PDF address through Utils.gotoURL; when that string is empty the
        // tap does nothing.
        menuViewHolder.menuImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lunchObject != null) {
                    if (!lunchObject.getLunchPdf().equals("")) {
                        Utils.gotoURL(context, lunchObject.getLunchPdf());
                    }
                }

            }
        });
    }


    /**
     * Same steps as the lunch binder, using the dinner image and PDF strings instead.
     */
    private void configureMenuDinnerViewHolder(MenuViewHolder menuViewHolder, int position) {
        final TodaysSettingDinnerObject dinnerObject = (TodaysSettingDinnerObject) getItem(position);

        Picasso.with(context).cancelRequest(menuViewHolder.menuImg);
        menuViewHolder.menuImg.setImageDrawable(null);
        if (dinnerObject != null) {
            if (!dinnerObject.getDinnerImage().equals("")) {
                Picasso.with(context).load(dinnerObject.getDinnerImage()).fit().centerCrop().into(menuViewHolder.menuImg);
            }
        }

        menuViewHolder.menuImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dinnerObject != null) {
                    if (!dinnerObject.getDinnerPdf().equals("")) {
                        Utils.gotoURL(context, dinnerObject.getDinnerPdf());
                    }
                }

            }
        });
    }


    /**
     * Binds one timeline row and picks its end styling by comparing the item's id with startId and
     * endId.
     */
    private void configureItineraryViewHolder(ItineraryViewHolder holder, int position) {
        ItineraryTimeObject item = (ItineraryTimeObject) getItem(position);

        holder.titleTv.setText(item.getTitle());
        holder.titleTv.setTextColor(Color.parseColor(Utils.getSettings(context).getColors().getAColor1()));
        holder.time.setText(item.getTime());
        holder.time.setTextColor(Color.parseColor(Utils.getSettings(context).getColors().getAColor1()));
        holder.descriptionTVi.setText(item.getDescription());

        // Holders are recycled and keep whatever an earlier bind set, so the defaults saved in the
        // constructor are restored first. Without this, a row that was once first would keep its
        // rounded top and custom padding in the middle of the list.
        holder.parentLayout.setBackgroundDrawable(holder.defaultBackground);
        holder.parentLayout.setPadding(holder.defaultPaddingLeft, holder.defaultPaddingTop, holder.defaultPaddingRight, holder.defaultPaddingBottom);

        // The first row replaces the default background and padding set above, the last row only
        // the background. The first row, the last row and all other rows each get their own
        // initLine value.
        if (startId.equals(item.getId())) {
            // Rows are matched by id rather than position, so every item whose id equals the first
            // one's takes this branch.
            holder.parentLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.white_top_only_round_corner_bg));
            holder.timelineView.initLine(1);
            Resources r = context.getResources();
            float density = r.getDisplayMetrics().density;
            // Converts dp to pixels with rounding: at density 2.0, 5 dp gives (int)10.5 = 10 px
            // and 12 dp gives (int)24.5 = 24 px.
            int px = (int) (5 * density + 0.5f);
            int px2 = (int) (12 * density + 0.5f);
            // Sets 5 dp left and 12 dp top padding and zero right and bottom, replacing all four
            // defaults.
            holder.parentLayout.setPadding(px, px2, 0, 0);
        } else if (endId.equals(item.getId())) {
            // The last row keeps the default padding restored above.
            holder.parentLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.white_bottom_round_corner_bg));
            holder.timelineView.initLine(2);
        } else {
            holder.timelineView.initLine(0);
        }
        // A single-item itinerary gets fully rounded corners
        if (startId.equals(endId)) {
            // Runs after the branches above, so it overrides their background and initLine, while
            // the first-row padding stays.
            holder.parentLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.white_pure_round_corner_bg));
            holder.timelineView.initLine(3);
        }


    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when items before it are added
        // or removed.
        return position;
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list.
     */
    private Object getItem(int position) {
        return mData.get(position);
    }

    /**
     * An inner, not static, class, so its constructor can read the adapter's context for the
     * timeline colors.
     */
    public class ItineraryViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.itinerary_parent_lay)
        LinearLayout parentLayout;
        @InjectView(R.id.timeline)
        TimelineView timelineView;
        @InjectView(R.id.title_tv)
        TextView titleTv;

        @InjectView(R.id.time_tv)
        TextView time;
        @InjectView(R.id.description_tv)
        TextView descriptionTVi;

        /**
         * Background and padding of parentLayout as inflated, saved once so each bind can undo the
         * first-row and last-row styling.
         */
        Drawable defaultBackground;
        int defaultPaddingLeft, defaultPaddingTop, defaultPaddingRight, defaultPaddingBottom;

        public ItineraryViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields, and it must run before the defaults below are read from
            // parentLayout.
            ButterKnife.inject(this, itemView);

            defaultBackground = parentLayout.getBackground();
            defaultPaddingLeft = parentLayout.getPaddingLeft();
            defaultPaddingTop = parentLayout.getPaddingTop();
            defaultPaddingRight = parentLayout.getPaddingRight();
            defaultPaddingBottom = parentLayout.getPaddingBottom();

            // Timeline colors are read from settings only here, when the holder is built, and not
            // on each bind.
            timelineView.setMarkerColor(Color.parseColor(Utils.getSettings(context).getColors().getAColor2()));
            timelineView.setStartLineColor(Color.parseColor(Utils.getSettings(context).getColors().getAColor1()), 0);
            timelineView.setEndLineColor(Color.parseColor(Utils.getSettings(context).getColors().getAColor1()), 0);
        }
    }

    /**
     * Holds the title and description views of a special food row.
     */
    public class FoodsItemViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.titleTextView)
        TextView titleTextView;
        @InjectView(R.id.descriptionTextView)
        TextView descriptionTextView;

        public FoodsItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

    }

    /**
     * Holds the title, HTML detail and link views of a newsletter row.
     */
    public class NewsLetterViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.title)
        TextView titleTextView;
        @InjectView(R.id.detail)
        TextView detail;
        @InjectView(R.id.link_btn)
        TextView linkBtn;

        public NewsLetterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

    }

    /**
     * Has the same two view ids as FoodsItemViewHolder because both inflate
     * item_food_todays_special.
     */
    public class UpdatesViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.titleTextView)
        TextView titleTextView;
        @InjectView(R.id.descriptionTextView)
        TextView descriptionTextView;

        public UpdatesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

    }

    /**
     * Used for both lunch and dinner rows; only the bind method differs.
     */
    public class MenuViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.menu_image)
        ImageView menuImg;

        public MenuViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

    }
}
