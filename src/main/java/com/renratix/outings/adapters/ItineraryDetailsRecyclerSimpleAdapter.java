/*
 * Feeds a RecyclerView from one mixed list of objects, picking a row layout by the runtime class
 * of each entry. getItemViewType maps the entry's class to a type code, onCreateViewHolder
 * inflates the matching layout and holder, and onBindViewHolder switches on the same code to a
 * configure method that casts the entry back and fills the views. Text colours come from the
 * colour strings in Utils.getSettings(context). The list is shared with the caller, and addAll
 * appends to it.
 */
package com.renratix.outings.adapters;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import java.util.Collection;

/**
 * Entries that are none of the five recognised classes are treated as itinerary rows, so they must
 * be ItineraryTimeObject instances or the cast in configureItineraryViewHolder throws
 * ClassCastException.
 */
public class ItineraryDetailsRecyclerSimpleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    /**
     * Replaced by the constructor's list, so the adapter and its caller hold the same list object
     * and each sees changes made through the other.
     */
    ArrayList<Object> mData = new ArrayList<>();

    /**
     * Type codes returned by getItemViewType and matched in both switches; itinerary rows instead
     * carry the timeline type from TimelineView, which must land on ITINERARY or the default
     * branch.
     */
    private final int ITINERARY = 5;
    private final int FOODITEMS = 6;
    private final int NEWSLETTERS = 7;
    private final int UPDATES = 8;
    private final int MENULUNCH = 9;
    private final int MENUDINNER = 10;

    /**
     * m must not be null, since getItemCount calls size() on it.
     */
    public ItineraryDetailsRecyclerSimpleAdapter(Context context, ArrayList<Object> m) {
        this.context = context;
        mData = m;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case ITINERARY:
                // ITINERARY and the default case inflate the same timeline layout, so any
                // unmatched code still gets an ItineraryViewHolder.
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.itinerary_view_timeline_view, parent, false);
                viewHolder = new ItineraryViewHolder(v);
                break;
            case FOODITEMS:
                View v7 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_food_todays_special, parent, false);
                viewHolder = new FoodsItemViewHolder(v7);
                break;
            case NEWSLETTERS:
                View v8 = LayoutInflater.from(parent.getContext()).inflate(R.layout.newsletter_layout, parent, false);
                viewHolder = new NewsLetterViewHolder(v8);
                break;
            case UPDATES:
                // UPDATES reuses the food-item layout; UpdatesViewHolder binds the same
                // titleTextView and descriptionTextView ids as FoodsItemViewHolder.
                View v9 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_food_todays_special, parent, false);
                viewHolder = new UpdatesViewHolder(v9);
                break;
            case MENULUNCH:
                // Lunch and dinner share one layout and holder class; only the bind step differs,
                // reading lunch or dinner fields.
                View v10 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_todays, parent, false);
                viewHolder = new MenuViewHolder(v10);
                break;
            case MENUDINNER:
                View v11 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_todays, parent, false);
                viewHolder = new MenuViewHolder(v11);
                break;
            default:
                View v12 = LayoutInflater.from(parent.getContext()).inflate(R.layout.itinerary_view_timeline_view, parent, false);
                viewHolder = new ItineraryViewHolder(v12);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Switches on the holder's own type, set when it was created, so each cast below matches
        // the holder class built for that code in onCreateViewHolder.
        switch (holder.getItemViewType()) {
            case ITINERARY:
                ItineraryViewHolder itineraryViewHolder = (ItineraryViewHolder) holder;
                configureItineraryViewHolder(itineraryViewHolder, position);
                break;
            case FOODITEMS:
                FoodsItemViewHolder itemViewHolder = (FoodsItemViewHolder) holder;
                configureFoodItemViewHolder(itemViewHolder, position);
                break;
            case NEWSLETTERS:
                NewsLetterViewHolder newsLetterViewHolder = (NewsLetterViewHolder) holder;
                configureNewsLetterViewHolder(newsLetterViewHolder, position);
                break;
            case UPDATES:
                UpdatesViewHolder updateItemViewHolder = (UpdatesViewHolder) holder;
                configureUpdatesViewHolder(updateItemViewHolder, position);
                break;
            case MENULUNCH:
                MenuViewHolder menuViewHolder = (MenuViewHolder) holder;
                configureMenuLunchViewHolder(menuViewHolder, position);
                break;
            case MENUDINNER:
                MenuViewHolder menuViewHolderDinner = (MenuViewHolder) holder;
                configureMenuDinnerViewHolder(menuViewHolderDinner, position);
                break;
            default:
                ItineraryViewHolder itineraryViewHolderDefault = (ItineraryViewHolder) holder;
                configureItineraryViewHolder(itineraryViewHolderDefault, position);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return this.mData.size();
    }


    @Override
    public long getItemId(int position) {
        // Uses the position as id, so ids shift when entries are inserted or removed before a row.
        return position;
    }


    @Override
    public int getItemViewType(int position) {
        // Checks classes in a fixed order; for example a NewsLetterObject at position 3 gives 7,
        // which onCreateViewHolder turns into a NewsLetterViewHolder over newsletter_layout and
        // onBindViewHolder hands to configureNewsLetterViewHolder.
        if (getItem(position) instanceof TodaysSpecialFoodItemObject)
            return FOODITEMS;
        else if (getItem(position) instanceof NewsLetterObject)
            return NEWSLETTERS;
        else if (getItem(position) instanceof CourseUpdatesObject)
            return UPDATES;
        else if (getItem(position) instanceof TodaysSettingLunchObject)
            return MENULUNCH;
        else if (getItem(position) instanceof TodaysSettingDinnerObject)
            return MENUDINNER;
        // Any other entry, including null, gets the timeline type for its position among
        // getItemCount() rows.
        return TimelineView.getTimeLineViewType(position, getItemCount());
    }


    /**
     * Holder for timeline rows; it is an inner class so its constructor can read the adapter's
     * context for the marker and line colours.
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

        public ItineraryViewHolder(View v) {
            super(v);
            // Must come before the colour calls, because timelineView stays null until ButterKnife
            // fills it.
            ButterKnife.inject(this, v);
            // Colours are set once per holder, not per bind, so a settings change shows only on
            // newly created holders; Color.parseColor throws IllegalArgumentException on a
            // malformed colour string.
            timelineView.setMarkerColor(Color.parseColor(Utils.getSettings(context).getColors().getAColor2()));
            timelineView.setStartLineColor(Color.parseColor(Utils.getSettings(context).getColors().getAColor1()), 0);
            timelineView.setEndLineColor(Color.parseColor(Utils.getSettings(context).getColors().getAColor1()), 0);
        }
    }

    public class FoodsItemViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.titleTextView)
        TextView titleTextView;
        @InjectView(R.id.descriptionTextView)
        TextView descriptionTextView;

        public FoodsItemViewHolder(View v) {
            super(v);
            ButterKnife.inject(this, v);
        }
    }

    /**
     * linkBtn is a TextView that configureNewsLetterViewHolder gives a click listener and a
     * rounded border.
     */
    public class NewsLetterViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.title)
        TextView titleTextView;
        @InjectView(R.id.detail)
        TextView detail;
        @InjectView(R.id.link_btn)
        TextView linkBtn;

        public NewsLetterViewHolder(View v) {
            super(v);
            ButterKnife.inject(this, v);
        }
    }

    public class UpdatesViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.titleTextView)
        TextView titleTextView;
        @InjectView(R.id.descriptionTextView)
        TextView descriptionTextView;

        public UpdatesViewHolder(View v) {
            super(v);
            ButterKnife.inject(this, v);
        }
    }

    /**
     * Serves both MENULUNCH and MENUDINNER rows; its image click listener is replaced on each
     * bind.
     */
    public class MenuViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.menu_image)
        ImageView menuImg;

        public MenuViewHolder(View v) {
            super(v);
            ButterKnife.inject(this, v);
        }
    }

    private void configureFoodItemViewHolder(final FoodsItemViewHolder itemViewHolder, int position) {
        // The cast relies on getItemViewType having returned FOODITEMS for this position.
        final TodaysSpecialFoodItemObject item = (TodaysSpecialFoodItemObject) getItem(position);
        itemViewHolder.titleTextView.setText(item.getTitle());
        itemViewHolder.titleTextView.setTextColor(Color.parseColor(Utils.getSettings(context).getColors().getAColor1()));
        itemViewHolder.descriptionTextView.setText(item.getDescription());
    }

    private void configureNewsLetterViewHolder(final NewsLetterViewHolder newsLetterViewHolder, int position) {
        final NewsLetterObject item = (NewsLetterObject) getItem(position);
        newsLetterViewHolder.titleTextView.setText(item.getTitle());
        newsLetterViewHolder.titleTextView.setTextColor(Color.parseColor(Utils.getSettings(context).getColors().getAColor1()));
        // The description is parsed as HTML into styled text.
        newsLetterViewHolder.detail.setText(Html.fromHtml(item.getDescription()));
        // A new listener is set on every bind, capturing this row's item, so a recycled holder
        // never opens a previous row's document.
        newsLetterViewHolder.linkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty document and a URI that no installed app can view both end in
                // the same short toast instead of a crash.
                if (item.getDocument()!=null&&item.getDocument().length()!=0) {
                    Uri uri = Uri.parse(item.getDocument());
                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        context.startActivity(it);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(context,"No link Available",Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(context,"No link Available",Toast.LENGTH_SHORT).show();
                }
            }
        });
        newsLetterViewHolder.linkBtn.setTextColor(Color.parseColor(Utils.getSettings(context).getColors().getAColor1()));
        newsLetterViewHolder.linkBtn.setBackground(ViewUtils.getGoClubBackgroundBoarderRounded(context, 1));
    }

    private void configureUpdatesViewHolder(final UpdatesViewHolder updatesViewHolder, int position) {
        final CourseUpdatesObject item = (CourseUpdatesObject) getItem(position);
        String title = item.getGeneralUpdateTitle();
        String description = item.getGeneralUpdateMessage();
        updatesViewHolder.titleTextView.setText(title);
        updatesViewHolder.titleTextView.setTextColor(Color.parseColor(Utils.getSettings(context).getColors().getAColor1()));
        // The message is HTML; LinkMovementMethod lets taps on its links open them.
        updatesViewHolder.descriptionTextView.setText(Html.fromHtml(description));
        updatesViewHolder.descriptionTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void configureMenuLunchViewHolder(final MenuViewHolder menuViewHolder, int position) {
        final TodaysSettingLunchObject item = (TodaysSettingLunchObject) getItem(position);
        // With an image URL, Picasso loads it sized to the view and centre-cropped; fit() waits
        // until the view has been measured.
        if (item != null && !item.getLunchImage().equals("")) {
            Picasso.with(context).load(item.getLunchImage()).fit().centerCrop().into(menuViewHolder.menuImg);
        } else {
            // Otherwise any pending load is cancelled and the image cleared, so a recycled holder
            // neither keeps nor later receives another row's menu picture.
            Picasso.with(context).cancelRequest(menuViewHolder.menuImg);
            menuViewHolder.menuImg.setImageDrawable(null);
        }
        // Taps open the lunch PDF through Utils.gotoURL; an empty PDF string makes the tap do
        // nothing.
        menuViewHolder.menuImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item != null && !item.getLunchPdf().equals("")) {
                    Utils.gotoURL(context, item.getLunchPdf());
                }
            }
        });
    }

    /**
     * Mirrors configureMenuLunchViewHolder step for step, reading the dinner image and PDF
     * instead.
     */
    private void configureMenuDinnerViewHolder(final MenuViewHolder menuViewHolder, int position) {
        final TodaysSettingDinnerObject item = (TodaysSettingDinnerObject) getItem(position);
        if (item != null && !item.getDinnerImage().equals("")) {
            Picasso.with(context).load(item.getDinnerImage()).fit().centerCrop().into(menuViewHolder.menuImg);
        } else {
            Picasso.with(context).cancelRequest(menuViewHolder.menuImg);
            menuViewHolder.menuImg.setImageDrawable(null);
        }
        menuViewHolder.menuImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item != null && !item.getDinnerPdf().equals("")) {
                    Utils.gotoURL(context, item.getDinnerPdf());
                }
            }
        });
    }

    private void configureItineraryViewHolder(final ItineraryViewHolder holder, int position) {
        // Reached for ITINERARY, timeline and any unmatched type, so the entry must be an
        // ItineraryTimeObject; title and time share one colour string while the description keeps
        // the layout's colour.
        final ItineraryTimeObject item = (ItineraryTimeObject) getItem(position);
        holder.titleTv.setText(item.getTitle());
        holder.titleTv.setTextColor(Color.parseColor(Utils.getSettings(context).getColors().getAColor1()));
        holder.time.setText(item.getTime());
        holder.time.setTextColor(Color.parseColor(Utils.getSettings(context).getColors().getAColor1()));
        holder.descriptionTVi.setText(item.getDescription());
    }

    private Object getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside 0 to getItemCount() - 1.
        return mData.get(position);
    }

    /**
     * Null input is ignored; the call appends to the shared list but does not notify the adapter,
     * so callers need a notify call afterwards for the RecyclerView to show the new rows.
     */
    public void addAll(Collection<? extends Object> listData) {
        if (listData != null) {
            mData.addAll(listData);
        }
    }
}
