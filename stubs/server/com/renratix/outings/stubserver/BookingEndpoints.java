// Part of the replacement of the club's REST server (stubs/server, run in-process): pro lessons, court bookings and room reservations.
package com.renratix.outings.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Iterator;

/**
 * pro_lessons/*, court_bookings/* and reservations/*: the pros, courts and rooms, one's free slots
 * on a day, booking a slot, and the member's bookings with their cancel.
 *
 * A day's slots are computed: one an hour from 09:00 to 16:00 after the day's start that the app
 * sends ("date", unix seconds), less those already booked. A slot's id is its time in minutes
 * (seconds / 60), so a booking names its slot by that id together with the pro, court or room.
 * Bookings are rows of "pro_lessons", "court_bookings" and "room_reservations" (seed-bookings.json)
 * in the JSON form the app reads, plus the server-only "member_id" and "notes".
 */
class BookingEndpoints {

    /** How one kind of booking names its tables and fields. */
    private static final class Kind {
        final String bookings, resources, resource, resourceId, resourceParam, schedule, time, slotParam, extra;

        Kind(String bookings, String resources, String resource, String resourceId, String resourceParam,
             String schedule, String time, String slotParam, String extra) {
            this.bookings = bookings;
            this.resources = resources;
            this.resource = resource;
            this.resourceId = resourceId;
            this.resourceParam = resourceParam;
            this.schedule = schedule;
            this.time = time;
            this.slotParam = slotParam;
            this.extra = extra;
        }
    }

    private static final Kind LESSON = new Kind("pro_lessons", "pro_players", "pro_player", "player_id", "player_id",
            "pro_schedule", "schedule_datetime", "pro_schedule_id", "length");
    private static final Kind COURT = new Kind("court_bookings", "court_players", "court_player", "id", "player_id",
            "court_schedule", "schedule_datetime", "court_schedule_id", "courts_length_mins");
    private static final Kind ROOM = new Kind("room_reservations", "rooms", "room", "id", "room_id",
            "reservation_schedule", "schedule_date_time", "reserv_schedule_id", "people");

    static void register(ClubServer server) {
        server.seed("seed-bookings.json");
        register(server, LESSON, "pro_lessons/all_players", "pro_lessons/player_slots", "pro_lessons/book_lesson",
                "pro_lessons/member_bookings", "pro_lessons/delete_booking");
        register(server, COURT, "court_bookings/all_players", "court_bookings/player_slots", "court_bookings/book_court",
                "court_bookings/member_bookings", "court_bookings/delete_booking");
        register(server, ROOM, "reservations/all_rooms", "reservations/room_slots", "reservations/reserve_spot",
                "reservations/member_reservations", "reservations/delete_reservation");
    }

    private static void register(ClubServer server, final Kind kind, String all, String slots, String book,
                                 String mine, String delete) {
        server.route("GET", all, (store, request) -> store.rows(kind.resources));

        // Query: the pro, court or room, and "date".
        server.route("GET", slots, (store, request) -> {
            JsonObject resource = resource(store, kind, request);
            Long date;
            try {
                date = Long.valueOf(request.param("date"));
            } catch (NumberFormatException e) {
                throw new ClubServer.HttpError(400, "A date is required");
            }
            JsonArray free = new JsonArray();
            for (int hour = 9; hour <= 16; hour++) {
                long time = date + hour * 3600L;
                if (booking(store, kind, resource, (int) (time / 60)) == null) {
                    free.add(slot(kind, (int) (time / 60)));
                }
            }
            return free;
        });

        // Body: the slot, the pro, court or room, member_id, notes and the length or party size.
        // Reply: the new booking.
        server.route("POST", book, (store, request) -> {
            // The map screen's slow-play call posts an empty body to the room booking's path.
            if (kind == ROOM && request.body.entrySet().isEmpty()) {
                return CourseEndpoints.slowPlay(store);
            }
            JsonObject resource = resource(store, kind, request);
            Integer slotId = request.intParam(kind.slotParam);
            if (slotId == null || store.find("members", "id", request.intParam("member_id")) == null) {
                throw new ClubServer.HttpError(400, "Incomplete booking");
            }
            if (booking(store, kind, resource, slotId) != null) {
                throw new ClubServer.HttpError(409, "This slot is already booked");
            }
            JsonObject row = new JsonObject();
            int id = 0;
            for (JsonObject other : store.rows(kind.bookings)) {
                id = Math.max(id, other.get("id").getAsInt());
            }
            row.addProperty("id", id + 1);
            row.addProperty("member_id", request.intParam("member_id"));
            row.add(kind.schedule, slot(kind, slotId));
            row.add(kind.resource, resource.deepCopy());
            row.addProperty(kind.extra, request.intParam(kind.extra));
            row.addProperty("notes", request.param("notes"));
            store.rows(kind.bookings).add(row);
            return row;
        });

        // Query: member_id. Reply: that member's bookings.
        server.route("GET", mine, (store, request) -> {
            JsonArray rows = new JsonArray();
            for (JsonObject row : store.rows(kind.bookings)) {
                if (row.get("member_id").getAsString().equals(request.param("member_id"))) {
                    rows.add(row);
                }
            }
            return rows;
        });

        // Query: member_id and id. Removes the member's booking; a lesson's reply is true.
        server.route("DELETE", delete, (store, request) -> {
            for (Iterator<JsonObject> rows = store.rows(kind.bookings).iterator(); rows.hasNext(); ) {
                JsonObject row = rows.next();
                if (row.get("id").getAsString().equals(request.param("id"))
                        && row.get("member_id").getAsString().equals(request.param("member_id"))) {
                    rows.remove();
                    if (kind == LESSON) {
                        return true;
                    }
                    JsonObject reply = new JsonObject();
                    reply.addProperty("message", "Booking cancelled");
                    return reply;
                }
            }
            throw new ClubServer.HttpError(404, "Booking not found");
        });
    }

    private static JsonObject resource(Store store, Kind kind, ClubServer.Request request) throws ClubServer.HttpError {
        JsonObject resource = store.find(kind.resources, kind.resourceId, request.param(kind.resourceParam));
        if (resource == null) {
            throw new ClubServer.HttpError(404, "Not found: " + kind.resource.replace('_', ' '));
        }
        return resource;
    }

    /** The booking of this pro, court or room in this slot, or null. */
    private static JsonObject booking(Store store, Kind kind, JsonObject resource, int slotId) {
        for (JsonObject row : store.rows(kind.bookings)) {
            if (row.getAsJsonObject(kind.resource).get(kind.resourceId).equals(resource.get(kind.resourceId))
                    && row.getAsJsonObject(kind.schedule).get("id").getAsInt() == slotId) {
                return row;
            }
        }
        return null;
    }

    private static JsonObject slot(Kind kind, int slotId) {
        JsonObject slot = new JsonObject();
        slot.addProperty("id", slotId);
        slot.addProperty(kind.time, slotId * 60L);
        return slot;
    }
}
