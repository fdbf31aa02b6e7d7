/*
 * Reports a tapped Konnect booking slot with its BookingTimeSlotObject.
 */
package com.renratix.outings.interfaces;

import com.renratix.outings.konnectobjects.BookingTimeSlotObject;

public interface BookingSlotClickCallBack {
    public void itemClicked(BookingTimeSlotObject object);
}
