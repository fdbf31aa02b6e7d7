// Part of the replacement of the club's REST server (stubs/server, run in-process): today at the club, itineraries and referrals.
package com.renratix.outings.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Club information: today at the club (todays/today), an outing's itinerary
 * (itineraries/by_outing_id), refer a friend (refers/create_refer) and the page that the
 * settings' video_link names (videos/club_video: a small page without a stream).
 */
class InfoEndpoints {

    static void register(ClubServer server) {
        server.seed("seed-info.json");

        server.route("GET", "todays/today", (store, request) -> today(store));

        // Query: outing_id, date. Reply: today's reply plus the outing's days, each with its times,
        // the latest day first (the app reverses them into Day 1, Day 2, ...).
        server.route("GET", "itineraries/by_outing_id", (store, request) -> {
            JsonObject reply = today(store);
            JsonArray days = new JsonArray();
            List<JsonObject> rows = new ArrayList<>(store.rows("itineraries"));
            rows.sort((a, b) -> Long.compare(b.get("date").getAsLong(), a.get("date").getAsLong()));
            for (JsonObject row : rows) {
                if (row.get("outing_id").getAsString().equals(request.param("outing_id"))) {
                    JsonObject day = row.deepCopy();
                    JsonArray times = new JsonArray();
                    for (JsonObject time : store.rows("itinerary_times")) {
                        if (time.get("itinerary_id").equals(row.get("id"))) {
                            times.add(time);
                        }
                    }
                    day.add("itinerary_times", times);
                    days.add(day);
                }
            }
            reply.add("itineraries", days);
            return reply;
        });

        // Body: CreateReferRequestObject. Keeps the referral; replies it with its id.
        server.route("POST", "refers/create_refer", (store, request) -> {
            if (store.find("members", "id", request.param("member_id")) == null) {
                throw new ClubServer.HttpError(404, "No member found");
            }
            JsonObject refer = request.body.deepCopy();
            refer.addProperty("id", store.rows("refers").size() + 1);
            store.rows("refers").add(refer);
            return refer;
        });

        server.route("GET", "videos/club_video", (store, request) -> {
            JsonObject page = new JsonObject();
            page.addProperty("title", store.settings().get("name").getAsString());
            return page;
        });
    }

    private static JsonObject today(Store store) {
        JsonObject reply = new JsonObject();
        reply.add("club_Statuses", array(store.rows("club_statuses")));
        reply.add("newsletters", array(store.rows("newsletters")));
        reply.add("special_lunch", array(store.rows("special_lunch")));
        reply.add("special_dinner", array(store.rows("special_dinner")));
        reply.add("updates", first(store.rows("updates")));
        reply.add("today_setting_lunch", first(store.rows("today_setting_lunch")));
        reply.add("today_setting_dinner", first(store.rows("today_setting_dinner")));
        return reply;
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        for (JsonObject row : rows) {
            array.add(row);
        }
        return array;
    }

    private static JsonObject first(List<JsonObject> rows) {
        return rows.isEmpty() ? null : rows.get(0);
    }
}
