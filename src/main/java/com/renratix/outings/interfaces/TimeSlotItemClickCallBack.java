/*
 * Reports a tapped tee time slot as its TeeTimeSlotsObject.
 */
package com.renratix.outings.interfaces;

import com.renratix.outings.objects.TeeTimeSlotsObject;

public interface TimeSlotItemClickCallBack {
    public void itemClicked(TeeTimeSlotsObject object);
}
