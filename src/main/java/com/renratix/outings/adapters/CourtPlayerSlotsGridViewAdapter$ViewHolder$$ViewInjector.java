/*
 * Binds the time-slot TextView of a slot-grid row holder through a ButterKnife Finder lookup, and
 * reset clears that field again.
 */
package com.renratix.outings.adapters;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class CourtPlayerSlotsGridViewAdapter$ViewHolder$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final CourtPlayerSlotsGridViewAdapter.ViewHolder target, Object source) {
        // findRequiredView fails when the layout has no timeSlot id, and names the field in its
        // message.
        target.timeSlot = (TextView) finder.findRequiredView(source, R.id.timeSlot, "field 'timeSlot'");
    }

    public static void reset(CourtPlayerSlotsGridViewAdapter.ViewHolder target) {
        target.timeSlot = null;
    }
}
