/*
 * Turns a mixed list of objects into RecyclerView rows. Each object's class picks one of six view
 * types, onCreateViewHolder inflates a layout and holder for that type, and onBindViewHolder sends
 * the holder to a configure method that casts the item back and fills its views. Objects of any
 * other class are drawn as itinerary entries on a timeline, where startId and endId decide which
 * entry gets the top or bottom rounded card. Colors are read from Utils.getSettings on every bind,
 * so the settings must hold color strings that Color.parseColor accepts.
 */
package com.renratix.outings.adapters;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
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

public class ItineraryRecyclerSimpleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * View type codes start at 5. Rows that take the timeline branch of getItemViewType get
     * whatever value the timeline library returns. Those values reach the default branches only
     * while they differ from every code here; otherwise a row would be cast to the wrong holder.
     */
    private final int ITINERARY = 5;
    private final int FOODITEMS = 6;
    private final int NEWSLETTERS = 7;
    private final int UPDATES = 8;
    private final int MENULUNCH = 9;
    private final int MENUDINNER = 10;

    /**
     * The constructor replaces this with the caller's list, so adapter and caller share one list
     * and the initial empty list is discarded.
     */
    ArrayList<Object> mData = new ArrayList<>();
    Context context;
    /**
     * Ids of the first and last itinerary entries, compared with ItineraryTimeObject.getId during
     * binding. Both must be non-null because equals is called on them.
     */
    String startId;
    String endId;


    public ItineraryRecyclerSimpleAdapter(Context context, ArrayList<Object> mData, String startId, String endId){
        this.context = context;
        this.mData = mData;
        this.startId = startId;
        this.endId = endId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // FOODITEMS and UPDATES share one row layout. Both menu types share another layout and the
        // same holder class, so only the bind step tells lunch from dinner.
        switch(viewType) {
            case ITINERARY:
                View itineraryView= LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.itinerary_view_timeline_view, parent, false);
                viewHolder = new ItineraryViewHolder(itineraryView);
                break;
            case FOODITEMS:
                View cardView= LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_food_todays_special, parent, false);
                viewHolder = new FoodsItemViewHolder(cardView);
                break;
            case NEWSLETTERS:
                View newsView= LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.newsletter_layout, parent, false);
                viewHolder = new NewsLetterViewHolder(newsView);
                break;
            case UPDATES:
                View updateView= LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_food_todays_special, parent, false);
                viewHolder = new UpdatesViewHolder(updateView);
                break;
            case MENULUNCH:
                View menuLunchView= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_todays, parent, false);
                viewHolder = new MenuViewHolder(menuLunchView);
                break;
            case MENUDINNER:
                View menuDinnerView= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_todays, parent, false);
                viewHolder = new MenuViewHolder(menuDinnerView);
                break;
            // Unknown types, including the timeline values from getItemViewType, get an itinerary
            // timeline row.
            default:
                View defaultView= LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.itinerary_view_timeline_view, parent, false);
                viewHolder = new ItineraryViewHolder(defaultView);
                break;

        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch goes on the holder's view type, not on the item, so each cast matches the
        // holder that onCreateViewHolder built for that type.
        switch(holder.getItemViewType()){
            case ITINERARY:
                configureItineraryViewHolder((ItineraryViewHolder)holder, position);
                break;
            case FOODITEMS:
                configureFoodItemViewHolder((FoodsItemViewHolder)holder, position);
                break;
            case NEWSLETTERS:
                configureNewsLetterViewHolder((NewsLetterViewHolder)holder, position);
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
            // Timeline rows land here. The item is assumed to be an ItineraryTimeObject, and the
            // cast throws ClassCastException otherwise.
            default:
                configureItineraryViewHolder((ItineraryViewHolder)holder, position);
                break;

        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The checks run in this order and the first matching class wins. Anything not listed,
        // null included, falls to the timeline branch.
        if(getItem(position) instanceof TodaysSpecialFoodItemObject){
            return FOODITEMS;
        }
        else if(getItem(position) instanceof NewsLetterObject){
            return NEWSLETTERS;
        }
        else if(getItem(position) instanceof CourseUpdatesObject){
            return UPDATES;
        }
        else if(getItem(position) instanceof TodaysSettingLunchObject){
            return MENULUNCH;
        }
        else if(getItem(position) instanceof TodaysSettingDinnerObject){
            return MENUDINNER;
        }
        else {
            // The type depends on the position within the whole list, counting rows of every kind,
            // not only itinerary entries. configureItineraryViewHolder styles first and last rows
            // by id instead.
            return TimelineView.getTimeLineViewType(position,getItemCount());
        }
    }

    /**
     * Holder for a food item row. Injection in the constructor fills both fields before any bind
     * uses them.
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
     * The title color is parsed from getAColor1 on each bind. Color.parseColor throws
     * IllegalArgumentException for a string it cannot read.
     */
    private void configureFoodItemViewHolder(FoodsItemViewHolder foodsItemViewHolder, int position) {
        final TodaysSpecialFoodItemObject item = (TodaysSpecialFoodItemObject) getItem(position);
        foodsItemViewHolder.titleTextView.setText(item.getTitle());
        foodsItemViewHolder.titleTextView.setTextColor(Color.parseColor(Utils.getSettings(context).getColors().getAColor1()));
        foodsItemViewHolder.descriptionTextView.setText(item.getDescription());
    }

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
     * Title and button both take getAColor1. The description is rendered from HTML here without a
     * movement method.
     */
    private void configureNewsLetterViewHolder(final NewsLetterViewHolder newsLetterViewHolder, int position) {
        final NewsLetterObject item = (NewsLetterObject) getItem(position);
        newsLetterViewHolder.titleTextView.setText(item.getTitle());
        newsLetterViewHolder.titleTextView.setTextColor(Color.parseColor(Utils.getSettings(context).getColors().getAColor1()));
        newsLetterViewHolder.detail.setText(Html.fromHtml(item.getDescription()));

        // A new listener is attached on every bind, so a recycled button always opens the document
        // of the item it now shows.
        newsLetterViewHolder.linkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //open the linked document
                if(item.getDocument()==null || item.getDocument().length() == 0){
                    Toast.makeText(context, "No link Available", Toast.LENGTH_SHORT).show();
                } else {
                    // The document string is parsed as a URI for ACTION_VIEW. If no installed app
                    // can handle it, the same toast as for an empty link is shown instead of the
                    // exception escaping.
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
        newsLetterViewHolder.linkBtn.setTextColor(Color.parseColor(Utils.getSettings(context).getColors().getAColor1()));
        newsLetterViewHolder.linkBtn.setBackground(ViewUtils.getGoClubBackgroundBoarderRounded(context, 1));
    }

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
     * Shows the general update title and message. The message is rendered from HTML, and
     * LinkMovementMethod makes its links respond to taps.
     */
    private void configureUpdatesViewHolder(UpdatesViewHolder updatesViewHolder, int position) {
        final CourseUpdatesObject item = (CourseUpdatesObject) getItem(position);
        String title = item.getGeneralUpdateTitle();
        String description = item.getGeneralUpdateMessage();
        updatesViewHolder.titleTextView.setText(title);
        updatesViewHolder.titleTextView.setTextColor(Color.parseColor(Utils.getSettings(context).getColors().getAColor1()));
        updatesViewHolder.descriptionTextView.setText(Html.fromHtml(description));
        updatesViewHolder.descriptionTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * One holder class serves both lunch and dinner rows. The configure method chosen by view type
     * decides which image and PDF it shows.
     */
    public class MenuViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.menu_image)
        ImageView menuImg;

        public MenuViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

    }

    private void configureMenuLunchViewHolder(MenuViewHolder menuViewHolder, int position) {
        final TodaysSettingLunchObject item = (TodaysSettingLunchObject) getItem(position);
        // With an image URL, the image is loaded scaled to fill the view and cropped to center.
        // Otherwise any pending Picasso request for this recycled view is canceled and the image
        // cleared, so a late load for an earlier item cannot appear here.
        if(item != null && !item.getLunchImage().equals("")) {
            Picasso.with(context).load(item.getLunchImage()).fit().centerCrop().into(menuViewHolder.menuImg);
        } else {
            Picasso.with(context).cancelRequest(menuViewHolder.menuImg);
            menuViewHolder.menuImg.setImageDrawable(null);
        }

        // The listener captures this bind's item and opens its lunch PDF through Utils.gotoURL. An
        // empty PDF string makes the tap do nothing.
        menuViewHolder.menuImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(item != null && !item.getLunchPdf().equals("")) {
                    Utils.gotoURL(context, item.getLunchPdf());
                }
            }
        });
    }

    /**
     * Works like the lunch version but reads the dinner image and dinner PDF.
     */
    private void configureMenuDinnerViewHolder(MenuViewHolder menuViewHolder, int position) {
        final TodaysSettingDinnerObject item = (TodaysSettingDinnerObject) getItem(position);
        if(item != null && !item.getDinnerImage().equals("")) {
            Picasso.with(context).load(item.getDinnerImage()).fit().centerCrop().into(menuViewHolder.menuImg);
        } else {
            Picasso.with(context).cancelRequest(menuViewHolder.menuImg);
            menuViewHolder.menuImg.setImageDrawable(null);
        }

        menuViewHolder.menuImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(item != null && !item.getDinnerPdf().equals("")) {
                    Utils.gotoURL(context, item.getDinnerPdf());
                }
            }
        });
    }

    /**
     * Holder for a timeline row. As an inner class it uses the adapter's context to color the
     * timeline once, when the holder is created.
     */
    public class ItineraryViewHolder extends RecyclerView.ViewHolder{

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

        Drawable defaultBackground;
        int[] defaultPadding;

        public ItineraryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
            // Saves the background and padding the layout was inflated with, before any bind
            // changes them. configureItineraryViewHolder restores them when a recycled first or
            // last row is reused for a middle entry.
            defaultBackground = parentLayout.getBackground();
            defaultPadding = new int[]{parentLayout.getPaddingLeft(), parentLayout.getPaddingTop(), parentLayout.getPaddingRight(), parentLayout.getPaddingBottom()};
            // The marker uses getAColor2 and both line segments use getAColor1. These colors are
            // set only here, so existing holders keep the colors read when they were created.
            timelineView.setMarkerColor(Color.parseColor(Utils.getSettings(context).getColors().getAColor2()));
            timelineView.setStartLineColor(Color.parseColor(Utils.getSettings(context).getColors().getAColor1()),0 );
            timelineView.setEndLineColor(Color.parseColor(Utils.getSettings(context).getColors().getAColor1()),0 );
        }
    }

    /**
     * Fills the texts, then restores the saved defaults before applying first, last or
     * single-entry styling. Without that reset, a recycled holder would keep the rounded
     * background or padding of the row it showed before.
     */
    private void configureItineraryViewHolder(ItineraryViewHolder holder, int position) {
        final ItineraryTimeObject item = (ItineraryTimeObject) getItem(position);
        holder.titleTv.setText(item.getTitle());
        holder.titleTv.setTextColor(Color.parseColor(Utils.getSettings(context).getColors().getAColor1()));
        holder.time.setText(item.getTime());
        holder.time.setTextColor(Color.parseColor(Utils.getSettings(context).getColors().getAColor1()));
        holder.descriptionTVi.setText(item.getDescription());


        holder.parentLayout.setBackgroundDrawable(holder.defaultBackground);
        holder.parentLayout.setPadding(holder.defaultPadding[0], holder.defaultPadding[1], holder.defaultPadding[2], holder.defaultPadding[3]);

        //first and last entries get rounded corners and the matching timeline line type
        if(startId.equals(item.getId())){
            // A row matching startId is styled as the first entry even if it also matches endId,
            // because this branch is tested first.
            holder.parentLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.white_top_only_round_corner_bg));
            holder.timelineView.initLine(1);

            // Converts dp to pixels, rounding half up. At density 2.0, 12 dp gives (int)(24.5) =
            // 24 px of top padding and 5 dp gives (int)(10.5) = 10 px of left padding. At density
            // 1.5 they give 18 and 8.
            final float scale = context.getResources().getDisplayMetrics().density;
            int dpAsPixels = (int) (12*scale + 0.5f);
            int dpAsPixels2 = (int) (5*scale + 0.5f);

            // Padding is set only in this branch; the end and middle branches keep the default.
            holder.parentLayout.setPadding(dpAsPixels2, dpAsPixels , 0, 0);
        }else if(endId.equals(item.getId())){
            holder.parentLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.white_bottom_round_corner_bg));
            holder.timelineView.initLine(2);
        } else {
            // Entries matching neither id get line type 0 and keep the default background restored
            // above.
            holder.timelineView.initLine(0);
        }
        //a single entry is both first and last
        if(startId.equals(endId)){
            // This check runs last and overrides the styling above. It compares the two ids with
            // each other, not with the row's id, so while they are equal every itinerary row gets
            // the fully rounded card and the line type from getTimeLineViewType(0, 1).
            holder.parentLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.white_pure_round_corner_bg));
            holder.timelineView.initLine(TimelineView.getTimeLineViewType(0, 1));
        }
    }

    /**
     * The position must be between 0 and size - 1; ArrayList.get throws IndexOutOfBoundsException
     * otherwise.
     */
    private Object getItem(int position) {
        return mData.get(position);
    }


    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes whenever items are inserted or removed before
        // this one.
        return position;
    }
}
