/*
 * Declares one void, no-argument method for each named screen or feature, from onToday to
 * onReservation, for an implementer to act on whenever a caller invokes it. clubChanged alone
 * carries data: a boolean flag and an OutingsResponseObject. No call order is imposed.
 */
package com.renratix.outings.interfaces;

import com.renratix.outings.objects.OutingsResponseObject;

public interface ActivityCallback {

    public void onToday();
    public void onCourseGPS();
    public void onTeeTimesList();
    public void onFood();
    public void onLeaderboard();
    public void onScoring();
    public void onProShop();
    public void onBookExternalTeeTime();
    public void onExternalProShop();
    public void onLoadCourtBooking();
    public void onAbout();
    public void onDirectory();
    public void onForms();
    public void onOutings();
    public void onHandicapActivity();
    public void SwitchToEvent();
    public void onEvents();
    public void onItinerary();
    public void onLoadBilling();
    public void onLoadPartnerClub();
    public void clubChanged(boolean info, OutingsResponseObject selectedClub);
    public void onGalleries();
    public void onLoadListing();
    public void onProLessons();
    public void onAuction();
    public void onLoadMemberShipCard();
    public void onReferAFriend();
    public void onKonnectBookings();
    public void onReservation();


}
