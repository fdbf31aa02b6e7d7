/*
 * Connects the three text views of a booking time-slot row to the holder fields, and reset clears
 * them. The fields are package-private, so this injector must stay in the holder's package, and a
 * missing view aborts injection.
 */
package com.renratix.outings.adapters;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class BookingTimeSlotAdapter$ViewHolder$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, BookingTimeSlotAdapter.ViewHolder holder, Object source)
  {
    holder.timeSlot = ((TextView)finder.findRequiredView(source, R.id.timeSlot, "field 'timeSlot'"));
    holder.timeSlotAvailable = ((TextView)finder.findRequiredView(source, R.id.timeSlotAvailable, "field 'timeSlotAvailable'"));
    holder.notes = ((TextView)finder.findRequiredView(source, R.id.notes, "field 'notes'"));
  }
  
  public static void reset(BookingTimeSlotAdapter.ViewHolder holder)
  {
    holder.timeSlot = null;
    holder.timeSlotAvailable = null;
    holder.notes = null;
  }
}
