// Part of the replacement of the club's REST server (stubs/server, run in-process): the tee sheet, tee-time bookings and guest classes.
package com.renratix.outings.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * tee_sheets/* and club_members/member_list: the club's daily tee sheet and the members' booked
 * tee times. "tee_slots" rows are the times of day of every day's sheet ("minutes" after midnight
 * in the club's zone) with the players each takes; "tee_times" rows are bookings as
 * TeeTimeListResponseObject, plus the server-only "slot_id".
 */
class TeeTimeEndpoints {

    static void register(ClubServer server) {
        server.seed("seed-teetimes.json");

        // Query: date (seconds, any moment of the day). Reply: TeeTimeSlotResponseObject, the
        // day's slots with their bookings.
        server.route("GET", "tee_sheets/slots_all", (store, request) -> {
            String date = request.param("date");
            if (date == null) {
                throw new ClubServer.HttpError(400, "date is required");
            }
            ZoneId zone = ZoneId.of(store.settings().get("time_zone_region").getAsString());
            long dayStart = Instant.ofEpochSecond(Long.parseLong(date)).atZone(zone).toLocalDate()
                    .atStartOfDay(zone).toEpochSecond();
            JsonArray slots = new JsonArray();
            for (JsonObject template : store.rows("tee_slots")) {
                int slotId = template.get("slot_id").getAsInt();
                long time = dayStart + template.get("minutes").getAsLong() * 60;
                JsonArray bookings = new JsonArray();
                StringBuilder notes = new StringBuilder();
                for (JsonObject booking : bookingsAt(store, slotId, time)) {
                    bookings.addAll(booking.getAsJsonArray("tee_members"));
                    if (!booking.get("notes").isJsonNull()) {
                        notes.append(notes.length() > 0 ? "; " : "").append(booking.get("notes").getAsString());
                    }
                }
                JsonObject slot = new JsonObject();
                slot.addProperty("id", slotId);
                slot.addProperty("slot_id", slotId);
                slot.addProperty("time", time);
                slot.addProperty("notes", notes.toString());
                slot.addProperty("total_used", bookings.size());
                slot.add("registrants", template.get("capacity"));
                slot.add("capacity", template.get("capacity"));
                slot.add("bookings", bookings);
                slots.add(slot);
            }
            JsonObject sheet = new JsonObject();
            sheet.addProperty("id", dayStart / 86400);
            JsonObject reply = new JsonObject();
            reply.add("current_slots", new JsonArray());
            reply.getAsJsonArray("current_slots").add(sheet);
            reply.add("slots", slots);
            return reply;
        });

        // Body: ReserveTeeTimeRequestObject; "other_people" is {"data": [...]} as text, members
        // (TeeTimesMemberObject) and guests (GuestObject, its name the guest's).
        server.route("POST", "tee_sheets/reserve_spot", (store, request) -> {
            JsonObject booker = store.find("members", "id", request.param("member_id"));
            JsonObject template = store.find("tee_slots", "slot_id", request.param("slot_id"));
            if (booker == null || template == null || request.param("tee_date_time") == null) {
                throw new ClubServer.HttpError(404, "Tee time or member not found");
            }
            long time = Long.parseLong(request.param("tee_date_time"));
            JsonArray players = new JsonArray();
            players.add(player(booker, null));
            String others = request.param("other_people");
            if (others != null) {
                for (JsonElement other : new JsonParser().parse(others).getAsJsonObject().getAsJsonArray("data")) {
                    JsonObject person = other.getAsJsonObject();
                    JsonObject member = person.has("first_name") ? store.find("members", "id", person.get("id").getAsString()) : null;
                    if (person.has("first_name") && member == null) {
                        throw new ClubServer.HttpError(404, "Member not found");
                    }
                    players.add(player(member, member == null ? person.get("name").getAsString() : null));
                }
            }
            int used = 0;
            for (JsonObject booking : bookingsAt(store, template.get("slot_id").getAsInt(), time)) {
                used += booking.get("players").getAsInt();
            }
            int free = template.get("capacity").getAsInt() - used;
            if (players.size() > free) {
                throw new ClubServer.HttpError(422, "Only " + free + " spots are left at this time");
            }
            int id = 1;
            for (JsonObject row : store.rows("tee_times")) {
                id = Math.max(id, row.get("id").getAsInt() + 1);
            }
            JsonObject booking = new JsonObject();
            booking.addProperty("id", id);
            booking.add("slot_id", template.get("slot_id"));
            booking.addProperty("tee_date_time", time);
            booking.add("card_id", JsonNull.INSTANCE);
            booking.addProperty("notes", request.param("notes"));
            booking.addProperty("players", players.size());
            booking.addProperty("status", true);
            booking.add("tee_members", players);
            store.rows("tee_times").add(booking);
            return booking;
        });

        // Query: member_id. Reply: the tee times the member plays in, earliest first.
        server.route("GET", "tee_sheets/tee_sheets_by_member_id", (store, request) -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject booking : store.rows("tee_times")) {
                if (plays(booking, request.param("member_id"))) {
                    mine.add(booking);
                }
            }
            mine.sort(Comparator.comparingLong(b -> b.get("tee_date_time").getAsLong()));
            return mine;
        });

        // Query: id (the tee time), member_id (one of its players). Removes the tee time.
        server.route("DELETE", "tee_sheets/cancel_tee_sheet", (store, request) -> {
            JsonObject booking = store.find("tee_times", "id", request.param("id"));
            if (booking == null || !plays(booking, request.param("member_id"))) {
                throw new ClubServer.HttpError(404, "Tee time not found");
            }
            store.rows("tee_times").remove(booking);
            JsonObject reply = new JsonObject();
            reply.addProperty("message", "Tee time cancelled");
            return reply;
        });

        // Reply: every member as TeeTimesMemberObject.
        server.route("GET", "club_members/member_list", (store, request) -> {
            JsonArray members = new JsonArray();
            for (JsonObject row : store.rows("members")) {
                JsonObject member = new JsonObject();
                member.add("id", row.get("id"));
                member.add("first_name", row.get("first_name"));
                member.add("last_name", row.get("last_name"));
                members.add(member);
            }
            return members;
        });

        // Query: type. Reply: the member classes of that type (GuestObject).
        server.route("GET", "tee_sheets/all_member_classes", (store, request) -> {
            List<JsonObject> classes = new ArrayList<>();
            for (JsonObject row : store.rows("member_classes")) {
                if (row.get("type").getAsString().equals(request.param("type"))) {
                    classes.add(row);
                }
            }
            return classes;
        });
    }

    private static List<JsonObject> bookingsAt(Store store, int slotId, long time) {
        List<JsonObject> bookings = new ArrayList<>();
        for (JsonObject booking : store.rows("tee_times")) {
            if (booking.get("slot_id").getAsInt() == slotId && booking.get("tee_date_time").getAsLong() == time) {
                bookings.add(booking);
            }
        }
        return bookings;
    }

    private static JsonObject player(JsonObject member, String guestName) {
        JsonObject player = new JsonObject();
        player.add("member", member == null ? JsonNull.INSTANCE : MemberEndpoints.withoutPassword(member));
        player.addProperty("guest_name", guestName);
        return player;
    }

    private static boolean plays(JsonObject booking, String memberId) {
        for (JsonElement player : booking.getAsJsonArray("tee_members")) {
            JsonElement member = player.getAsJsonObject().get("member");
            if (member.isJsonObject() && member.getAsJsonObject().get("id").getAsString().equals(memberId)) {
                return true;
            }
        }
        return false;
    }
}
