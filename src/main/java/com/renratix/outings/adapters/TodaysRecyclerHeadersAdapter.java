/*
 * Feeds a RecyclerView with a mixed list of today's items and supplies sticky section headers for
 * them. Each position's item class picks one of six view types: onCreateViewHolder inflates the
 * matching layout and holder, and onBindViewHolder casts getItem(position) back to that class in a
 * configure method. On the header side, getHeaderId turns each item's section text into a number
 * so that neighbouring items with equal text share one header, and onBindHeaderViewHolder writes
 * that text. The items come from the parent TodaysRecyclerAdapter through getItem and
 * getItemCount, and the stored Context serves image loading, opening links and toasts.
 */
package com.renratix.outings.adapters;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renratix.outings.R;
import com.renratix.outings.objects.CourseUpdatesObject;
import com.renratix.outings.objects.ItineraryTimeObject;
import com.renratix.outings.objects.NewsLetterObject;
import com.renratix.outings.objects.TodaysSettingDinnerObject;
import com.renratix.outings.objects.TodaysSettingLunchObject;
import com.renratix.outings.objects.TodaysSpecialFoodItemObject;
import com.renratix.outings.support.Utils;
import com.squareup.picasso.Picasso;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

public class TodaysRecyclerHeadersAdapter extends TodaysRecyclerAdapter<RecyclerView.ViewHolder> implements StickyRecyclerHeadersAdapter<TodaysRecyclerHeadersAdapter.HeaderViewHolder> {

    /**
     * Kept from the constructor and used for Picasso loads, starting link activities and showing
     * toasts inside click listeners.
     */
    Context context;

    public TodaysRecyclerHeadersAdapter(Context context) {
        this.context = context;
    }

    /**
     * View-type codes returned by getItemViewType and getHeaderViewType; each stands for one item
     * class, and the switches in the create, bind and header methods all key on them.
     */
    private final int ITINERARY = 0;
    private final int FOODITEMS = 1;
    private final int NEWSLETTERS = 2;
    private final int UPDATES = 3;
    private final int MENULUNCH = 4;
    private final int MENUDINNER = 5;


    /**
     * Lunch and dinner share item_menu_todays and MenuViewHolder, and updates reuse the
     * food-special layout, which is why the food and updates holders bind the same ids.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v;
        switch (viewType) {
            case ITINERARY:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.itinerary_view, parent, false);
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
        }
        return holder;
    }

    /**
     * Dispatches on the holder's own view type rather than re-reading the item's class, so each
     * cast matches the holder built in onCreateViewHolder; the configure method then reads the
     * item at position.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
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
        }
    }

    /**
     * Picks the section text per item class: the menu type for itinerary, food, newsletter and
     * update items, and the lunch or dinner title for menu items. The raw text is hashed before
     * any uppercasing or suffix, so menu types 'Course' and 'course' get different ids even though
     * both display as COURSE.
     */
    @Override
    public long getHeaderId(int position) {
        // Stays empty when the item matches none of the six classes, which leaves the id at the
        // seed value 7.
        String header = "";
        switch (getHeaderViewType(position)) {
            case ITINERARY:
                header = ((ItineraryTimeObject) getItem(position)).getMenuType();
                break;
            case FOODITEMS:
                header = ((TodaysSpecialFoodItemObject) getItem(position)).getMenuType();
                break;
            case NEWSLETTERS:
                header = ((NewsLetterObject) getItem(position)).getMenuType();
                break;
            case UPDATES:
                header = ((CourseUpdatesObject) getItem(position)).getMenuType();
                break;
            case MENULUNCH:
                header = ((TodaysSettingLunchObject) getItem(position)).getLunchTitle();
                break;
            case MENUDINNER:
                header = ((TodaysSettingDinnerObject) getItem(position)).getDinnerTitle();
                break;
        }

        // Items sharing the same header text get the same header id
        long hash = 7;
        // Polynomial hash with seed 7 and multiplier 31 over the characters: for 'AB', 7*31+65 =
        // 282, then 282*31+66 = 8808. Long arithmetic wraps on overflow, so long texts still give
        // a value, and equal texts give equal ids.
        for (int i = 0; i < header.length(); i++) {
            hash = hash*31 + header.charAt(i);
        }
        return hash;
    }

    /**
     * Every header uses the same header_todays_view layout; only its text differs per section.
     */
    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        Log.v("StickyHeaderAdapter", "onCreateHeaderViewHolder: ");
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_todays_view, parent, false);
        return new HeaderViewHolder(v);
    }

    /**
     * The shown text comes from the same field that getHeaderId hashes: menu types are uppercased,
     * food specials get ' SPECIALS' appended (menu type 'dinner' shows DINNER SPECIALS), and lunch
     * and dinner titles appear unchanged.
     */
    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder holder, int position) {
        switch (getHeaderViewType(position)){
            case ITINERARY:
                holder.headerText.setText(((ItineraryTimeObject) getItem(position)).getMenuType().toUpperCase());
                break;
            case FOODITEMS:
                holder.headerText.setText(((TodaysSpecialFoodItemObject)getItem(position)).getMenuType().toUpperCase()+" SPECIALS");
                break;
            case NEWSLETTERS:
                holder.headerText.setText(""+((NewsLetterObject)getItem(position)).getMenuType().toUpperCase());
                break;
            case UPDATES:
                holder.headerText.setText(""+((CourseUpdatesObject)getItem(position)).getMenuType().toUpperCase());
                break;
            case MENULUNCH:
                holder.headerText.setText(""+((TodaysSettingLunchObject)getItem(position)).getLunchTitle());
                break;
            case MENUDINNER:
                holder.headerText.setText(""+((TodaysSettingDinnerObject)getItem(position)).getDinnerTitle());
                break;
        }
        Log.v("StickyHeaderAdapter", "onBindHeaderViewHolder: " + position);
    }

    /**
     * The count comes straight from the parent adapter's item list.
     */
    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    /**
     * Maps the item class to a view-type code by instanceof checks in a fixed order and returns -1
     * for anything else. getHeaderViewType repeats the same checks, so a new item class needs
     * adding to both, plus every switch that uses the codes.
     */
    @Override
    public int getItemViewType(int position) {
        if (getItem(position) instanceof ItineraryTimeObject){
            return ITINERARY;
        } else if (getItem(position) instanceof TodaysSpecialFoodItemObject){
            return FOODITEMS;
        } else if (getItem(position) instanceof NewsLetterObject){
            return NEWSLETTERS;
        } else if (getItem(position) instanceof CourseUpdatesObject){
            return UPDATES;
        }else if (getItem(position) instanceof TodaysSettingLunchObject){
            return MENULUNCH;
        }else if (getItem(position) instanceof TodaysSettingDinnerObject){
            return MENUDINNER;
        }
        return -1;
    }

    /**
     * Shows the special's title and description as plain text.
     */
    private void configureFoodItemViewHolder(FoodsItemViewHolder holder, int position) {
        TodaysSpecialFoodItemObject foodObj = (TodaysSpecialFoodItemObject)getItem(position);
        holder.titleTextView.setText(foodObj.getTitle());
        holder.descriptionTextView.setText(foodObj.getDescription());


    }

    /**
     * The item is captured as final so the click listener opens the link of the item bound at this
     * moment; rebinding a recycled holder replaces the listener.
     */
    private void configureNewsLetterViewHolder(NewsLetterViewHolder holder, int position) {
        final NewsLetterObject item = (NewsLetterObject) getItem(position);
        holder.titleTextView.setText(item.getTitle());
        // The description holds HTML markup and is rendered as styled text rather than shown with
        // its tags.
        holder.detail.setText(Html.fromHtml(item.getDescription()));
        holder.linkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty document shows the toast instead of building a Uri; otherwise
                // the string is parsed and offered to any app that handles ACTION_VIEW.
                if(item.getDocument()!=null && item.getDocument().length()!=0){
                    Uri uri = Uri.parse(item.getDocument());
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, uri);
                    // startActivity throws ActivityNotFoundException when no installed app can
                    // open the Uri; catching it here makes the tap show the same toast as a
                    // missing link.
                    try {
                        context.startActivity(browserIntent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(context,"No link Available",Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(context,"No link Available",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * The title is shown as plain text while the message is rendered from HTML.
     */
    private void configureUpdatesViewHolder(UpdatesViewHolder holder, int position) {
        CourseUpdatesObject item = (CourseUpdatesObject) getItem(position);
        String title = item.getGeneralUpdateTitle();
        String message = item.getGeneralUpdateMessage();
        holder.titleTextView.setText(title);


        holder.descriptionTextView.setText(Html.fromHtml(message));
    }

    /**
     * Loads the lunch image into the reused ImageView, resized to fit and center-cropped, and
     * makes a tap open the lunch PDF.
     */
    private void configureMenuLunchViewHolder(MenuViewHolder holder, int position) {
        final TodaysSettingLunchObject item = (TodaysSettingLunchObject) getItem(position);
        if (item != null && !item.getLunchImage().equals("")) {
            Picasso.with(context).load(item.getLunchImage()).fit().centerCrop().into(holder.menuImg);
        } else {
            // With no image, any load still pending from an earlier item bound to this reused view
            // is cancelled and the old picture cleared, so a stale image cannot appear.
            Picasso.with(context).cancelRequest(holder.menuImg);
            holder.menuImg.setImageDrawable(null);
        }
        holder.menuImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty PDF link makes the tap do nothing; a non-empty one is handed to
                // Utils.gotoURL.
                if (item != null && !item.getLunchPdf().equals("")){
                    Utils.gotoURL(context,item.getLunchPdf());
                }
            }
        });

    }

    /**
     * Same flow as the lunch case, reading the dinner image and dinner PDF fields instead.
     */
    private void configureMenuDinnerViewHolder(MenuViewHolder holder, int position) {
        final TodaysSettingDinnerObject item = (TodaysSettingDinnerObject) getItem(position);
        if (item != null && !item.getDinnerImage().equals("")) {
            Picasso.with(context).load(item.getDinnerImage()).fit().centerCrop().into(holder.menuImg);
        } else {
            Picasso.with(context).cancelRequest(holder.menuImg);
            holder.menuImg.setImageDrawable(null);
        }

        holder.menuImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item != null && !item.getDinnerPdf().equals("")){
                    Utils.gotoURL(context,item.getDinnerPdf());
                }
            }
        });
    }

    /**
     * Fills the time and description texts of one itinerary row.
     */
    private void configureItineraryViewHolder(ItineraryViewHolder holder, int position) {

        ItineraryTimeObject itineraryTimeObject = (ItineraryTimeObject) getItem(position);
        holder.time.setText(itineraryTimeObject.getTime());
        holder.descriptionTVi.setText(itineraryTimeObject.getDescription());
    }


    /**
     * Same instanceof chain as getItemViewType, returning literal numbers equal to the ITINERARY
     * to MENUDINNER codes so the header switches can compare against those constants; -1 when
     * nothing matches.
     */
    private int getHeaderViewType(int position) {
        int type = -1;
        if (getItem(position) instanceof ItineraryTimeObject){
            type = 0;
        } else if (getItem(position) instanceof TodaysSpecialFoodItemObject){
            type = 1;
        } else if (getItem(position) instanceof NewsLetterObject){
            type = 2;
        } else if (getItem(position) instanceof CourseUpdatesObject){
            type = 3;
        } else if (getItem(position) instanceof TodaysSettingLunchObject){
            type = 4;
        }else if (getItem(position) instanceof TodaysSettingDinnerObject){
            type = 5;
        }
        return type;
    }

    /**
     * Holder for the sticky header; like the other holders it is an inner, non-static class, so
     * each instance keeps a reference to this adapter.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.headerTextView)
        TextView headerText;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            // Fills the @InjectView field by id from the inflated header layout through its
            // ViewInjector class.
            ButterKnife.inject(this, itemView);
        }
    }

    /**
     * Itinerary row holder; ButterKnife.inject in the constructor sets the time and description
     * fields.
     */
    public class ItineraryViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.time_tv)
        TextView time;
        @InjectView(R.id.description_tv)
        TextView descriptionTVi;

        public ItineraryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    /**
     * Shared by lunch and dinner menu rows; only the configure method differs between them.
     */
    public class MenuViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.menu_image)
        ImageView menuImg;

        public MenuViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }


    /**
     * Built from item_food_todays_special like FoodsItemViewHolder, reading the same two ids.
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
     * Newsletter row holder; linkBtn is a TextView that receives the click listener set during
     * binding.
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
     * Food special row holder with title and description TextViews.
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

}
