/*
 * Wires the title, value and divider views of a booking-info row into the holder, and reset nulls
 * them again. Each lookup is required, so a missing ID stops injection with a message naming the
 * field.
 */
package com.renratix.outings.adapters;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class BookingInfoAdapter$ViewHolder$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, BookingInfoAdapter.ViewHolder holder, Object source)
  {
    holder.titleTextView = ((TextView)finder.findRequiredView(source, R.id.titleTextView, "field 'titleTextView'"));
    holder.valueTextView = ((TextView)finder.findRequiredView(source, R.id.valueTextView, "field 'valueTextView'"));
    holder.bottomLine = finder.findRequiredView(source, R.id.bottomLine, "field 'bottomLine'");
  }
  
  public static void reset(BookingInfoAdapter.ViewHolder holder)
  {
    holder.titleTextView = null;
    holder.valueTextView = null;
    holder.bottomLine = null;
  }
}
