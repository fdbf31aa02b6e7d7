// Part of the replacement of the club's REST server (stubs/server, run in-process): event codes, member outings, courses, devices, notifications, the notice board and the member directory.
package com.renratix.outings.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.Iterator;

/**
 * The start and the main screen: event codes (pairings), the member's outings, courses, device
 * registration, notifications, the day's notice board and the member directory.
 * Tables (seed-start.json): outings (OutingsResponseObject JSON plus server-only "course_ids"),
 * registrations {outing_id, member_id}, pairings {pair_id, outing_id, course_id}, courses,
 * notifications {id, member_id, message, date_time, read}, notice_boards {title, description,
 * start_datetime, end_datetime} and, filled by the app, device_tokens and pair_devices.
 */
class StartEndpoints {

    static void register(ClubServer server) {
        server.seed("seed-start.json");

        // Query: pair_id (digits). Reply: OutingByPairingResponseObject {outing, course_id}.
        server.route("GET", "outings/outing_by_pairid", (store, request) -> {
            JsonObject pairing = store.find("pairings", "pair_id", request.param("pair_id"));
            if (pairing == null) {
                throw new ClubServer.HttpError(404, "No event found for this access code");
            }
            JsonObject reply = new JsonObject();
            reply.add("outing", store.find("outings", "id", pairing.get("outing_id").getAsString()));
            reply.add("course_id", pairing.get("course_id"));
            return reply;
        });

        // Query: member_id. Reply: the outings the member is registered for.
        server.route("GET", "outings/member_outings", (store, request) -> {
            JsonArray outings = new JsonArray();
            for (JsonObject row : store.rows("registrations")) {
                if (row.get("member_id").getAsString().equals(request.param("member_id"))) {
                    outings.add(OutingEndpoints.forMember(store,
                            store.find("outings", "id", row.get("outing_id").getAsString()), request.param("member_id")));
                }
            }
            return outings;
        });

        server.route("GET", "courses/all", (store, request) -> store.rows("courses"));

        // Query: outing_id. Reply: the outing's courses (its "course_ids"; none without them).
        server.route("GET", "courses/courses_by_outing_id", (store, request) -> {
            JsonObject outing = store.find("outings", "id", request.param("outing_id"));
            if (outing == null) {
                throw new ClubServer.HttpError(404, "Outing not found");
            }
            JsonArray courses = new JsonArray();
            if (outing.has("course_ids")) {
                for (JsonElement id : outing.getAsJsonArray("course_ids")) {
                    courses.add(store.find("courses", "id", id.getAsString()));
                }
            }
            return courses;
        });

        // Body: RegisterRequestObject. One row a device: a new token or member replaces the old.
        server.route("POST", "notfications/update_device_token",
                (store, request) -> saveDevice(store, "device_tokens", request.body));

        // Body: PairingRegisterObject.
        server.route("POST", "notfications/update_device_token_for_pair",
                (store, request) -> saveDevice(store, "pair_devices", request.body));

        // Query: id (member). Reply: the member's notifications.
        server.route("GET", "notfications/member_notifications",
                (store, request) -> notifications(store, request.param("id")));

        // Query: id (member). Marks the member's notifications read and replies them.
        server.route("GET", "notfications/read_notification", (store, request) -> {
            JsonArray rows = notifications(store, request.param("id"));
            for (JsonElement row : rows) {
                row.getAsJsonObject().addProperty("read", true);
            }
            return rows;
        });

        // Query: id (member). Reply: NotificationsCountObject {count} of unread ones.
        server.route("GET", "notfications/unread_notification", (store, request) -> {
            int count = 0;
            for (JsonElement row : notifications(store, request.param("id"))) {
                if (!row.getAsJsonObject().get("read").getAsBoolean()) {
                    count++;
                }
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("count", count);
            return reply;
        });

        // Query: notification_id. Reply: the deleted notification.
        server.route("DELETE", "notfications/delete_member_notification", (store, request) -> {
            JsonObject row = store.find("notifications", "id", request.param("notification_id"));
            if (row == null) {
                throw new ClubServer.HttpError(404, "Notification not found");
            }
            store.rows("notifications").remove(row);
            return row;
        });

        // Query: member_id, notice_datetime (seconds). Reply: the notice showing at that time,
        // or null when there is none.
        server.route("GET", "notice_boards/notice_boards_by_date", (store, request) -> {
            long time = Long.parseLong(request.param("notice_datetime"));
            for (JsonObject row : store.rows("notice_boards")) {
                if (row.get("start_datetime").getAsLong() <= time && time <= row.get("end_datetime").getAsLong()) {
                    return row;
                }
            }
            return JsonNull.INSTANCE;
        });

        // Query: staff (and guest). Reply: the members whose staff flag matches, without passwords.
        server.route("GET", "club_members/new_all_members", (store, request) -> {
            JsonArray members = new JsonArray();
            for (JsonObject member : store.rows("members")) {
                String staff = request.param("staff");
                if (staff == null || staff.equals(member.get("staff").getAsString())) {
                    members.add(MemberEndpoints.withoutPassword(member));
                }
            }
            return members;
        });
    }

    private static JsonObject saveDevice(Store store, String table, JsonObject device) {
        Iterator<JsonObject> rows = store.rows(table).iterator();
        while (rows.hasNext()) {
            if (rows.next().get("physical_address").equals(device.get("physical_address"))) {
                rows.remove();
            }
        }
        store.rows(table).add(device);
        return new JsonObject();
    }

    private static JsonArray notifications(Store store, String memberId) {
        JsonArray rows = new JsonArray();
        for (JsonObject row : store.rows("notifications")) {
            if (row.get("member_id").getAsString().equals(memberId)) {
                rows.add(row);
            }
        }
        return rows;
    }
}
