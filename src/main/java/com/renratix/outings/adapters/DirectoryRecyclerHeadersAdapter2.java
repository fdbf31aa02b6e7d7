/*
 * Draws member rows from the parent adapter's items with an initials avatar, and keeps a list of
 * picked members that a tap on a row toggles. Sticky header ids, header text and fast-scroll
 * titles all come from the uppercased first letter of the last name. Sticky headers group
 * consecutive rows with equal ids, so there is one section per letter only if the rows are ordered
 * by last name. Callers read the picks through getSelectedMembers.
 */
package com.renratix.outings.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.futuremind.recyclerviewfastscroll.SectionTitleProvider;
import com.renratix.outings.R;
import com.renratix.outings.objects.TeeTimesMemberObject;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.ArrayList;

/**
 * The members to pick for a Konnect booking, with sticky headers and fast-scroll titles keyed on
 * the last-name initial. Tapping a row picks or unpicks that member (a picked row is tinted).
 */
public class DirectoryRecyclerHeadersAdapter2 extends DirectoryRecyclerAdapter2<DirectoryRecyclerHeadersAdapter2.ItemViewHolder> implements StickyRecyclerHeadersAdapter<DirectoryRecyclerHeadersAdapter2.HeaderViewHolder>, SectionTitleProvider {

    /**
     * Opaque ARGB background of a picked row.
     */
    private static final int PICKED_COLOR = 0xFFC8E6C9;

    Context context;
    /**
     * Picks in tap order. contains and remove use the member's equals, so two equal members count
     * as one pick.
     */
    private ArrayList<TeeTimesMemberObject> selectedMembers = new ArrayList<>();

    public DirectoryRecyclerHeadersAdapter2(Context context) {
        super();
        this.context = context;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_directory_view, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        final TeeTimesMemberObject member = getItem(position);
        holder.firstNameTextView.setText(member.getFirstName());
        holder.lastNameTextView.setText(member.getLastName());
        // The avatar text is both initials, e.g. "ann" and "Lee" give "AL"; a null or empty name
        // adds nothing. It is drawn as a gray rounded rectangle with corner radius 5.
        holder.circularImage.setImageDrawable(TextDrawable.builder()
                .buildRoundRect(initial(member.getFirstName()) + initial(member.getLastName()), Color.GRAY, 5));
        // Set on every bind because holders are recycled; without it a reused row could keep the
        // previous member's tint.
        holder.itemView.setBackgroundColor(selectedMembers.contains(member) ? PICKED_COLOR : Color.TRANSPARENT);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // remove returns false when the member was not picked, so one tap adds the member
                // and the next tap removes it.
                if (!selectedMembers.remove(member)) {
                    selectedMembers.add(member);
                }
                // Redraws every row, which repaints this row's tint.
                notifyDataSetChanged();
            }
        });
    }

    /**
     * The picked members, in the order they were picked.
     */
    public ArrayList<TeeTimesMemberObject> getSelectedMembers() {
        // Returns the live list, not a copy: later taps change the list the caller holds, and the
        // caller's changes show at the next bind.
        return selectedMembers;
    }

    private static String initial(String name) {
        // Null or empty gives ""; otherwise the first character, uppercased in the default locale.
        return name == null || name.isEmpty() ? "" : name.substring(0, 1).toUpperCase();
    }

    @Override
    public long getHeaderId(int position) {
        String initial = initial(getItem(position).getLastName());
        // The id is the letter's char code, e.g. "smith" gives 'S', which is 83. Every member with
        // no last name shares id 0.
        return initial.isEmpty() ? 0 : initial.charAt(0);
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_directory_view, parent, false);
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder holder, int position) {
        // Shows the same letter the id was built from; rows under id 0 get an empty header.
        holder.headerText.setText(initial(getItem(position).getLastName()));
    }

    @Override
    public String getSectionTitle(int position) {
        // The fast-scroll bubble shows the same letter as the sticky header.
        return initial(getItem(position).getLastName());
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.circular_image_view) ImageView circularImage;

        @InjectView(R.id.firstNameTextView) TextView firstNameTextView;

        @InjectView(R.id.lastNameTextView) TextView lastNameTextView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // Fills the @InjectView fields through the generated ItemViewHolder injector.
            ButterKnife.inject(this, itemView);
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.header_text) TextView headerText;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}
