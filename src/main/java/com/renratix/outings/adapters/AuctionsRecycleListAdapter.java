package com.renratix.outings.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.renratix.outings.R;
import com.renratix.outings.customviews.LabelAuctionView;
import com.renratix.outings.interfaces.AuctionItemEventListener;
import com.renratix.outings.interfaces.TimerExpiredCallBack;
import com.renratix.outings.objects.AuctionBidObject;
import com.renratix.outings.objects.AuctionObject;
import com.renratix.outings.support.ImageTrans_CircleTransform;
import com.renratix.outings.support.UpdateClockTask;
import com.renratix.outings.support.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Lists auctions in two row layouts, picked per item by getItemViewType. It also acts as the
 * TimerExpiredCallBack handed to each row's UpdateClockTask, so a row can be rebound when its
 * clock runs out.
 */
public class AuctionsRecycleListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements TimerExpiredCallBack {

    private final LayoutInflater mInflater;
    private Activity mActivity;
    private ArrayList<AuctionObject> mData;
    private AuctionItemEventListener mListener;
    private CountDownTimer timer;

    public AuctionsRecycleListAdapter(Activity activity, ArrayList<AuctionObject> listData, AuctionItemEventListener listener) {
        mActivity = activity;
        mInflater = LayoutInflater.from(activity);
        // The list is kept by reference, not copied. The notify methods below only inform
        // RecyclerView, except deleted(), which removes the entry; the owner of this list makes
        // the other changes.
        mData = listData;
        mListener = listener;
    }

    /**
     * Invoked when the {@link RecyclerView} has not yet created a view for the given position.
     *
     * @param parent ViewGroup where the view will be added once it is bound to an adapter position
     * @param viewType type of the view that should be shown. The value is the same as returned by {@link Adapter#getItemViewType(int)}
     *
     * @return new {@link RecyclerView.ViewHolder} that holds a view of the given view type, or null for an unknown type.
     */

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        View view;
        // The switch keys are the values returned by getItemViewType. Any other type returns null.
        switch (viewType) {
            case 0: //item still in bid post
                view = mInflater.inflate(R.layout.item_auction, parent, false);
                holdPost = new AuctionOpenViewHolder(view);
                break;
            case 1: //item finish
                view = mInflater.inflate(R.layout.item_auction_finished, parent, false);
                holdPost = new AuctionFinishedViewHolder(view);
                break;
            default:
                return null;
        }
        return holdPost;
    }

    /**
     * Invoked by {@link RecyclerView} to display the data at the specified position
     *
     * @param holder The {@link RecyclerView.ViewHolder} which should be updated to represent the contents of the item at the given
     * position in the data set.
     * @param position The position of the item within the adapter's data set.
     */

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        AuctionObject item = mData.get(position);
        if(holder instanceof AuctionOpenViewHolder){
            AuctionOpenViewHolder holderAuctionOpen = (AuctionOpenViewHolder)holder;
            String auctionImageUrl = "http://";
            try {
                auctionImageUrl = item.getMainImage();
            }catch (Exception e){}
            Picasso.with(mActivity).load(auctionImageUrl).fit().centerCrop().into(holderAuctionOpen.auctionImageView);

            holderAuctionOpen.title.setText(item.getName());
            holderAuctionOpen.highestBidder.setText(highestBidderName(item));
            holderAuctionOpen.highestBidder.setTextColor(highestBidderTextColor(item));
            holderAuctionOpen.startingPrice.setTexttop(getPriceOfTheItem(item));
            holderAuctionOpen.startingPrice.setTextTopColor(Utils.getSettings(mActivity).getColors().getAColor1());
            // The label depends only on the bid count. Zero bids reads "Starting price", anything
            // else "Current bid".
            holderAuctionOpen.startingPrice.setTextBottom((item.getTotalBids() == 0) ? "Starting price" : "Current bid" );
            holderAuctionOpen.bids.setTexttop(item.getTotalBids() + "");
            holderAuctionOpen.bids.setTextBottom("bids");
            holderAuctionOpen.timeLeft.setTexttop(Utils.hourAndMinutesStringFromInterval(item.getFinalDate()));
            holderAuctionOpen.timeLeft.setTextBottom("Time Left");
            // The listener captures the bind-time position but reads mData when clicked. It stays
            // correct only while positions are rebound after removals, which deleted() does.
            holderAuctionOpen.mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.AuctionItemClicked(mData.get(position));
                }
            });

            // The position, as a string, is passed with the item and this adapter to the clock
            // task. That lets the task call timerExpired for this row.
            holderAuctionOpen.timeLeft.setTag(position);
            // new Handler() uses the looper of the calling thread, which is the thread
            // RecyclerView binds on.
            Handler handler = new Handler();
            handler.post(new UpdateClockTask(holderAuctionOpen.timeLeft, holderAuctionOpen.timeLeft.getTag().toString(), mData.get(position), this));


        }else {
            AuctionFinishedViewHolder holderAuctionFinished= (AuctionFinishedViewHolder)holder;
            String auctionImageUrl = "http://";
            try {
                auctionImageUrl = item.getMainImage();
            }catch (Exception e){}
            Picasso.with(mActivity).load(auctionImageUrl).fit().centerCrop().into(holderAuctionFinished.auctionImageView);
            holderAuctionFinished.title.setText(item.getName());
            holderAuctionFinished.finalBid.setTexttop(getFinalBidOfItem(item));
            holderAuctionFinished.finalBid.setTextTopColor(Utils.getSettings(mActivity).getColors().getAColor1());
            holderAuctionFinished.finalBid.setTextBottom("Final bid");

            // With no last bid the winner name is cleared and the avatar is hidden.
            if(item.getLastBid() != null) {
                holderAuctionFinished.circularImage.setVisibility(View.VISIBLE);
                holderAuctionFinished.winnerName.setText(item.getLastBid().getMember().getName());
                String firstName = item.getLastBid().getMember().getFirstNameFirstLetter();
                String lastName= item.getLastBid().getMember().getLastNameFirstLetter();
                // The winner's initials, in a gray circle, are the placeholder while the 40x40
                // circular picture loads.
                TextDrawable textImage = TextDrawable.builder()
                        .buildRound(firstName  + lastName, Color.GRAY);
                Picasso.with(mActivity).load(item.getLastBid().getMember().getPicture())
                        .placeholder(textImage)
                        .resize(40,40)
                        .transform(new ImageTrans_CircleTransform())
                        .into(holderAuctionFinished.circularImage);
            }else {
                holderAuctionFinished.winnerName.setText("");
                holderAuctionFinished.circularImage.setVisibility(View.INVISIBLE);
            }
            holderAuctionFinished.mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Finished rows only show a toast. The item listener is not called for them.
                    Toast.makeText(mActivity, "Auction item finished", Toast.LENGTH_SHORT).show();
                }
            });
        }

    }

    /**
     * Return the view type of the item at position for the purposes of view recycling:
     * 1 (finished) when {@link Utils#hasItemExpired} reports true for the item's final date, otherwise 0.
     *
     * @param position position of the item in the data set
     */
    @Override
    public int getItemViewType(int position) {
        return (Utils.hasItemExpired(mData.get(position).getFinalDate()))? 1 : 0;
    }

    /**
     * Returns the total number of items in the data set held by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Rebinds the first row whose id matches the expired item. The view type is read again on
     * rebind, so the row can change layout. An exception on one entry is ignored and the scan goes
     * on. With no match nothing happens.
     */
    @Override
    public void timerExpired(AuctionObject item) {
        for(int i=0; i < mData.size(); i++){
            try{
                if(mData.get(i).getId() == item.getId()){
                    notifyItemChanged(i);
                    break;
                }
            }catch (Exception e){}
        }
    }


    public class AuctionOpenViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.mainLayout)
        public RelativeLayout mainLayout;

        @InjectView(R.id.auctionImageView)
        public ImageView auctionImageView;

        @InjectView(R.id.titleTextView)
        public TextView title;

        @InjectView(R.id.startingPrice)
        public LabelAuctionView startingPrice;

        @InjectView(R.id.bids)
        public LabelAuctionView bids;

        @InjectView(R.id.timeLeft)
        public LabelAuctionView timeLeft;

        @InjectView(R.id.highestBidder)
        public TextView highestBidder;

        public AuctionOpenViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

    }

    public class AuctionFinishedViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.mainLayout)
        public RelativeLayout mainLayout;
        @InjectView(R.id.auctionImageView)
        public ImageView auctionImageView;
        @InjectView(R.id.titleTextView)
        public TextView title;
        @InjectView(R.id.finalBid)
        public LabelAuctionView finalBid;
        @InjectView(R.id.image_view)
        ImageView circularImage;
        @InjectView(R.id.winnerName)
        TextView winnerName;

        public AuctionFinishedViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    /**
     * Only written and returned inside onCreateViewHolder, so it holds the most recently created
     * holder.
     */
    private RecyclerView.ViewHolder holdPost;


    //Price to show: the last bid if there is one, otherwise the start price
    private String getPriceOfTheItem(AuctionObject item){
        AuctionBidObject lastbid = item.getLastBid();
        if(lastbid != null){
            return "$" +lastbid.getPrice().intValue();
        }else{
            return "$" +item.getStartPrice().intValue();
        }
    }

    /**
     * Returns an empty string when the item has no bids.
     */
    private String getFinalBidOfItem(AuctionObject item){
        AuctionBidObject lastbid = item.getLastBid();
        if(lastbid != null){
            return "$" +lastbid.getPrice().intValue();
        }else{
            return "";
        }
    }

    /**
     * The current user counts as leader when the last bidder's name equals the user's name. Two
     * members with the same name are treated alike. Otherwise this returns an empty string.
     */
    private String highestBidderName(AuctionObject item){
        String value = "";
        AuctionBidObject lastbid = item.getLastBid();
        if(lastbid != null){
            if(lastbid.getMember().getName().equals(Utils.getUser(mActivity).getName())){
                value = mActivity.getString(R.string.highest_bidder_text);
            }
        }
        return value;
    }

    /**
     * White by default. The accent colour is used under the same name match as highestBidderName,
     * so the text and its colour agree.
     */
    private int highestBidderTextColor(AuctionObject item){
        int value = Color.parseColor("#ffffff");
        AuctionBidObject lastbid = item.getLastBid();
        if(lastbid != null){
            if(lastbid.getMember().getName().equals(Utils.getUser(mActivity).getName())){
                value = Color.parseColor(Utils.getSettings(mActivity).getColors().getAColor1());
            }
        }
        return value;
    }

    public void itemAdded(AuctionObject object){
        added(object);
    }
    public void itemDeleted(AuctionObject object){
        deleted(object);
    }
    public void itemUpdated(AuctionBidObject object){
        update(object);
    }

    /**
     * mData is not changed here. RecyclerView is only told of an insertion at the last index, mData.size() - 1.
     */
    public void added(AuctionObject item){
        notifyItemInserted(mData.size() - 1);
    }
    public void deleted(AuctionObject item){
        for(int i=0; i < mData.size(); i++){
            try{
                if(mData.get(i).getId() == item.getId()){
                    mData.remove(i);
                    notifyItemRemoved(i);
                    // The range change rebinds every later row, because their click listeners and
                    // clock tags captured positions that have now shifted.
                    notifyItemRangeChanged(i, getItemCount());
                    break;
                }
            }catch (Exception e){}
        }
    }
    /**
     * Matches the bid's item id to an auction id, stores the bid as the last bid and adds exactly
     * one to the count. Calling this twice for the same bid counts it twice.
     */
    public void update(AuctionBidObject item){
        for(int i=0; i < mData.size(); i++){
            try{
                if(mData.get(i).getId() == item.getItemId()){
                    mData.get(i).setLastBid(item);
                    mData.get(i).incrementBid(1);
                    notifyItemChanged(i);
                    break;
                }
            }catch (Exception e){}
        }
    }

    /**
     * Null or empty input does nothing. An entry is replaced only when its bid count differs, and
     * incoming items with no match in mData are not added.
     */
    public void updateAuctionsList(ArrayList<AuctionObject> items){
        if(items != null && items.size() > 0){
            for(int i=0; i<items.size(); i++){
                AuctionObject itemSelected = items.get(i);
                for(int z=0; z < mData.size(); z++){
                    try{
                        if(mData.get(z).getId() == itemSelected.getId()){
                            if(mData.get(z).getTotalBids() != itemSelected.getTotalBids()){
                                mData.set(z, itemSelected);
                                notifyItemChanged(z);
                                // The break sits inside the count check, so an id match with an
                                // equal count keeps scanning mData.
                                break;
                            }
                        }
                    }catch (Exception e){}
                }
            }
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids change whenever items move.
        return position;
    }
}
