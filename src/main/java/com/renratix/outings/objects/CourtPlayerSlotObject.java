package com.renratix.outings.objects;

/**
 * A court's bookable slot (court_bookings/player_slots), also the schedule of a court booking: the
 * same fields as a pro's lesson slot.
 */
public class CourtPlayerSlotObject extends PlayersSlotObject {
}
