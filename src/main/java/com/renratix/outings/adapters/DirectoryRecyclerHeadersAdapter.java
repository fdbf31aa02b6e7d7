/*
 * Draws each UserObject as a picture plus first and last name, grouped under sticky headers by the
 * initial of the last name. It inherits the item lists, filtering and getItem from
 * DirectoryRecyclerAdapter. onBindViewHolder loads the picture with Picasso over an initials
 * placeholder and opens DirectoryDetailActivity when a row is tapped. getHeaderId,
 * onBindHeaderViewHolder and getSectionTitle all read getLastNameFirstLetter, so the sticky
 * headers and the fast-scroll title show the same letter. The private call, e-mail and SMS helpers
 * build intents from a number or address.
 */
package com.renratix.outings.adapters;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.futuremind.recyclerviewfastscroll.SectionTitleProvider;
import com.renratix.outings.R;
import com.renratix.outings.activities.DirectoryDetailActivity;
import com.squareup.picasso.Picasso;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

public class DirectoryRecyclerHeadersAdapter extends DirectoryRecyclerAdapter<DirectoryRecyclerHeadersAdapter.ItemViewHolder> implements StickyRecyclerHeadersAdapter<DirectoryRecyclerHeadersAdapter.HeaderViewHolder>, SectionTitleProvider {

    Context context;

    /**
     * The stored context starts activities and is passed to Picasso for loading pictures.
     */
    public DirectoryRecyclerHeadersAdapter(Context context) {
        super();
        this.context = context;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_directory_view, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {

        holder.firstNameTextView.setText(getItem(position).getName());

        final String firstName = getItem(position).getFirstName();
        final String lastName = getItem(position).getLastName();

        holder.firstNameTextView.setText(firstName);
        holder.lastNameTextView.setText(lastName);

        final String firstNameFirstLetter = getItem(position).getFirstNameFirstLetter();
        final String lastNameFirstLetter = getItem(position).getLastNameFirstLetter();


        int color = Color.GRAY;



        // While the picture loads, the placeholder shows the two initials on a grey rounded
        // rectangle. For example, "J" and "S" give "JS".
        TextDrawable drawable = TextDrawable.builder()
                .buildRoundRect(firstNameFirstLetter + lastNameFirstLetter, color, 5/*radius in px*/);

        // A radius of 5 and a margin of 0 match the placeholder's 5-pixel corner radius.
        RoundedCornersTransformation transformation = new RoundedCornersTransformation(5, 0);

        // fit() waits until the ImageView has been measured and scales the image to it, and
        // centerInside keeps the whole picture visible.
        Picasso.with(context)
                .load(getItem(position).getPicture())
                .placeholder(drawable)
                .fit().centerInside()
                .transform(transformation)
                .into(holder.circularImage);


        // Each bind sets a new listener that captures that bind's position and opens the item at
        // that position in the current list.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context,DirectoryDetailActivity.class);
                // The member is passed as an extra, so UserObject must be a type that putExtra
                // accepts, such as Parcelable or Serializable.
                intent.putExtra("extra_member", getItem(position));
                context.startActivity(intent);
            }
        });
    }

    @Override
    public long getHeaderId(int i) {
        long result = 0;
        try{
            // The header id is the character code of the last-name initial; for example, 'S' gives
            // 83. Adjacent items with the same initial therefore share a header. A null or empty
            // initial throws, and the catch leaves the id at 0.
            result = getItem(i).getLastNameFirstLetter().charAt(0);
        }
        catch (Exception e){
            // items without a last name initial share header 0
        }
        return result;
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        Log.v("StickyHeaderAdapter", "onCreateHeaderViewHolder: ");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.header_directory_view, parent, false);
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder holder, int position) {
        // The header text is the last-name initial of the item at that position, which matches the
        // letter getHeaderId grouped it by.
        holder.headerText.setText(String.valueOf(getItem(position).getLastNameFirstLetter()));
        Log.v("StickyHeaderAdapter", "onBindHeaderViewHolder: "+position);
    }

    @Override
    public String getSectionTitle(int position) {
        // The fast-scroll title shows the same initial as the sticky header.
        return getItem(position).getLastNameFirstLetter();
    }

    @Override
    public int getItemCount() {
        // Delegates to the base class, which counts the shown, filtered list.
        return super.getItemCount();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.circular_image_view) ImageView circularImage;


        @InjectView(R.id.firstNameTextView) TextView firstNameTextView;

        @InjectView(R.id.lastNameTextView) TextView lastNameTextView;

        public ItemViewHolder(View itemView) {
            super(itemView);


            ButterKnife.inject(this, itemView);
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.header_text) TextView headerText;


        public HeaderViewHolder(View itemView) {
            super(itemView);

            ButterKnife.inject(this,itemView);
        }
    }

    private void makeAPhoneCall(Context context, String phoneNumber) {
        // Removes spaces, hyphens and parentheses. For example, "(555) 123-4567" becomes
        // "5551234567".
        String dialNumber = phoneNumber.replaceAll("[\\s\\-()]", "");

        try {

            // ACTION_CALL needs the CALL_PHONE permission. Without it startActivity throws
            // SecurityException, which shows a toast.
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            callIntent.setData(Uri.parse("tel:" + dialNumber));
            context.startActivity(callIntent);

        } catch (ActivityNotFoundException activityException) {
            Toast.makeText(context, "Calling app not found", Toast.LENGTH_SHORT).show();
        } catch (SecurityException securityException) {
            Toast.makeText(context, "Call permission not granted", Toast.LENGTH_SHORT).show();
        }
    }

    private void sendAnEmail(String emailAddress){
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        // setData clears the type set just before, so the intent carries only the mailto URI.
        emailIntent.setType("message/rfc822");
        emailIntent.setData(Uri.parse("mailto:" + emailAddress));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "");
        emailIntent.putExtra(Intent.EXTRA_TEXT, "");

        // Wrapping the intent in a chooser lets the user pick the mail app.
        Intent emailChooser = Intent.createChooser(emailIntent, null);
        context.startActivity(emailChooser);
    }

    private void sendMessage(String phoneNumber)
    {
        Uri smsUri = Uri.parse("smsto:" + phoneNumber);
        Intent intent = new Intent(Intent.ACTION_SENDTO, smsUri);
        // An empty sms_body opens the message composer with no text.
        intent.putExtra("sms_body", "");
        context.startActivity(intent);
    }

    /**
     * Returns true only for a number that is not null, not empty and not the text "null" in any
     * letter case. For example, "NULL" gives false.
     */
    private boolean checkPhoneNumber(String phoneNumber)
    {
        if (phoneNumber != null) {
            if (phoneNumber.length() > 0) {
                if (!phoneNumber.equalsIgnoreCase("null")) {
                    return true;
                }
            }
        }
        return false;
    }
}
