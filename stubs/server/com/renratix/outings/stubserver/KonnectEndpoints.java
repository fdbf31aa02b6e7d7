// Part of the replacement of the club's REST server (stubs/server, run in-process): the Konnect booking API (games, time slots, bookings) under konnect/.
package com.renratix.outings.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * konnect/*: the Konnect tee-time booking API that konnectserver/KonnectAPI talks to (base URL
 * Constants.KONNECT_BASE_URL). Times are in seconds; a day's slots are the konnect_slots times of
 * that date in this machine's zone, less those a booking overlaps.
 * Tables (seed-konnect.json): konnect_members {member_id, konnect_id} (the club member's Konnect
 * id), konnect_games, konnect_slots {time "HH:mm", lengthOfBooking, bookingTypesAvailable} and
 * konnect_bookings (BookingResponseObject JSON).
 */
class KonnectEndpoints {

    static void register(ClubServer server) {
        server.seed("seed-konnect.json");

        server.route("GET", "konnect/games", (store, request) -> store.rows("konnect_games"));

        // Query: date (yyyy-MM-dd). Reply: the day's free slots (BookingTimeSlotObject).
        server.route("GET", "konnect/timeslots", (store, request) -> {
            LocalDate day;
            try {
                day = LocalDate.parse(String.valueOf(request.param("date")));
            } catch (DateTimeParseException e) {
                throw new ClubServer.HttpError(400, "date must be yyyy-MM-dd");
            }
            JsonArray slots = new JsonArray();
            for (JsonObject row : store.rows("konnect_slots")) {
                long start = day.atTime(LocalTime.parse(row.get("time").getAsString()))
                        .atZone(ZoneId.systemDefault()).toEpochSecond();
                long length = row.get("lengthOfBooking").getAsLong();
                if (overlapping(store, start, length) == null) {
                    JsonObject slot = new JsonObject();
                    slot.addProperty("startTime", start);
                    slot.addProperty("lengthOfBooking", length);
                    slot.add("bookingTypesAvailable", row.get("bookingTypesAvailable"));
                    slots.add(slot);
                }
            }
            return slots;
        });

        // Body: KonnectBookTeeTimeReqResObject. Reply: the booking with its confirmationId.
        server.route("POST", "konnect/bookings", (store, request) -> {
            String memberId = request.param("primaryBookingMemberId");
            if (memberId == null || memberId.isEmpty()) {
                throw new ClubServer.HttpError(422, "The booking member has no Konnect id");
            }
            JsonObject game = store.find("konnect_games", "id", request.param("gameId"));
            if (game == null) {
                throw new ClubServer.HttpError(422, "Unknown game");
            }
            long start = request.body.get("startTime").getAsLong();
            long length = request.body.get("lengthOfBooking").getAsLong();
            if (overlapping(store, start, length) != null) {
                throw new ClubServer.HttpError(409, "This time slot is already booked");
            }
            int confirmationId = 5001;
            for (JsonObject row : store.rows("konnect_bookings")) {
                confirmationId = Math.max(confirmationId, row.get("confirmationId").getAsInt() + 1);
            }
            JsonObject booking = request.body.deepCopy();
            booking.addProperty("confirmationId", confirmationId);
            booking.addProperty("gameDescription", game.get("name").getAsString());
            booking.addProperty("leftHandedPlayerInGroup", "true".equals(request.param("leftHandedPlayerInGroup")));
            store.rows("konnect_bookings").add(booking);
            return booking;
        });

        server.route("GET", "konnect/members/{memberId}/bookings", (store, request) -> {
            List<JsonObject> bookings = new ArrayList<>();
            for (JsonObject row : store.rows("konnect_bookings")) {
                if (row.get("primaryBookingMemberId").getAsString().equals(request.param("memberId"))) {
                    bookings.add(row);
                }
            }
            bookings.sort(Comparator.comparingLong(row -> row.get("startTime").getAsLong()));
            return bookings;
        });

        server.route("DELETE", "konnect/bookings/{confirmationId}", (store, request) -> {
            JsonObject booking = store.find("konnect_bookings", "confirmationId", request.param("confirmationId"));
            if (booking == null) {
                throw new ClubServer.HttpError(404, "Booking not found");
            }
            store.rows("konnect_bookings").remove(booking);
            JsonObject reply = new JsonObject();
            reply.addProperty("message", "Booking cancelled");
            return reply;
        });
    }

    /**
     * The club member's Konnect id as UserObject JSON ({"id", "club_extra_infos": [{"title":
     * "Konnectgolf ID", ...}]}), the part of club_members/extra_fields_by_member_id that the
     * Konnect booking reads.
     */
    static JsonObject konnectUser(Store store, JsonObject member) {
        JsonObject user = new JsonObject();
        user.add("id", member.get("id"));
        JsonArray infos = new JsonArray();
        JsonObject konnect = store.find("konnect_members", "member_id", member.get("id").getAsString());
        if (konnect != null) {
            JsonObject info = new JsonObject();
            info.addProperty("title", "Konnectgolf ID");
            info.addProperty("field_type", "text_input");
            info.add("extra_field_value", konnect.get("konnect_id"));
            infos.add(info);
        }
        user.add("club_extra_infos", infos);
        return user;
    }

    private static JsonObject overlapping(Store store, long start, long length) {
        for (JsonObject row : store.rows("konnect_bookings")) {
            long bookedStart = row.get("startTime").getAsLong();
            if (bookedStart < start + length && start < bookedStart + row.get("lengthOfBooking").getAsLong()) {
                return row;
            }
        }
        return null;
    }
}
