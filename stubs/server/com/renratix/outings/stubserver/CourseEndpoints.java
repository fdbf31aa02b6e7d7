// Part of the replacement of the club's REST server (stubs/server, run in-process): member search by number and slow-play calls.
package com.renratix.outings.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Course GPS: member search by number for a new player, the slow-play report, and the holes of
 * courses 2 (with map points) and 3 (without) in seed-course.json. courses/holes_by_course_id is
 * ScoringEndpoints' route over the joined "holes" table; courses/all is StartEndpoints'.
 */
class CourseEndpoints {

    static void register(ClubServer server) {
        server.seed("seed-course.json");

        // Query: ghin_eq. Reply: the members whose ghin or local number equals it, without passwords.
        server.route("GET", "club_members/search", (store, request) -> {
            String number = request.param("ghin_eq");
            JsonArray members = new JsonArray();
            for (JsonObject member : store.rows("members")) {
                if (number != null && (number.equals(text(member, "ghin")) || number.equals(text(member, "local")))) {
                    members.add(MemberEndpoints.withoutPassword(member));
                }
            }
            return members;
        });
    }

    /**
     * POST reservations/reserve_spot with an empty body (the map screen's slow-play call; see
     * BookingEndpoints): records the report in "slow_play_calls" and replies it.
     */
    static JsonObject slowPlay(Store store) {
        JsonObject call = new JsonObject();
        call.addProperty("id", store.rows("slow_play_calls").size() + 1);
        call.addProperty("reported_at", System.currentTimeMillis() / 1000);
        store.rows("slow_play_calls").add(call);
        return call;
    }

    private static String text(JsonObject row, String field) {
        return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsString() : null;
    }
}
