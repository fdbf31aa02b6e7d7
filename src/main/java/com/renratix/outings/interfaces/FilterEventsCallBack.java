/*
 * Passes a filter string and a date when an event is selected.
 */
package com.renratix.outings.interfaces;

import java.util.Date;

public interface FilterEventsCallBack {
    public void onEventSelect(String filter, Date date);
}
