// Part of the replacement of the club's REST server (stubs/server, run in-process): handicap look-up, courses, tees and posted scores.
package com.renratix.outings.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * ghin_services/*: the handicap service. A golfer is a member row with a "ghin" number; the
 * course rating database is the "ghin_courses" table (each with its tees' 18/front/back ratings
 * and slopes); posted rounds go to "ghin_scores".
 */
class HandicapEndpoints {

    static void register(ClubServer server) {
        server.seed("seed-handicap.json");

        // Query: ghin. Reply: GhinLookupResponseObject.
        server.route("GET", "ghin_services/get_handicap_value", (store, request) -> {
            JsonObject golfer = store.find("members", "ghin", request.param("ghin"));
            if (golfer == null) {
                throw new ClubServer.HttpError(404, "Golfer not found");
            }
            JsonObject reply = new JsonObject();
            reply.add("first_name", golfer.get("first_name"));
            reply.add("last_name", golfer.get("last_name"));
            reply.add("handicap_value", golfer.get("handicap_value"));
            return reply;
        });

        // Query: club_name (part of it, any case), state (optional). Reply: CourseResponseObject.
        server.route("GET", "ghin_services/get_course_list_with_club_name", (store, request) -> {
            String name = String.valueOf(request.param("club_name")).toLowerCase();
            String state = request.param("state");
            JsonArray courses = new JsonArray();
            for (JsonObject row : store.rows("ghin_courses")) {
                if (row.get("club_name").getAsString().toLowerCase().contains(name)
                        && (state == null || row.get("state").getAsString().equalsIgnoreCase(state))) {
                    JsonObject course = new JsonObject();
                    course.add("course_id", row.get("course_id"));
                    course.add("club_name", row.get("club_name"));
                    course.add("course_name", row.get("course_name"));
                    courses.add(course);
                }
            }
            if (courses.size() == 0) {
                throw new ClubServer.HttpError(404, "Course not exist with this name");
            }
            JsonObject reply = new JsonObject();
            reply.add("courses", courses);
            return reply;
        });

        // Query: course_id, holes. Reply: TeeBoxResponseObject; for 9 holes each tee's front and
        // back nine (crdbSide 1 and 2), for 18 the whole course (crdbSide 0).
        server.route("GET", "ghin_services/get_tee_list", (store, request) -> {
            JsonObject course = store.find("ghin_courses", "course_id", request.param("course_id"));
            if (course == null) {
                throw new ClubServer.HttpError(404, "Course not found");
            }
            boolean nine = Integer.valueOf(9).equals(request.intParam("holes"));
            JsonArray tees = new JsonArray();
            for (JsonElement element : course.getAsJsonArray("tees")) {
                JsonObject tee = element.getAsJsonObject();
                if (nine) {
                    tees.add(tee(tee, " (Front 9)", "front_9", 1));
                    tees.add(tee(tee, " (Back 9)", "back_9", 2));
                } else {
                    tees.add(tee(tee, "", "18", 0));
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("tees", tees);
            return reply;
        });

        // Body: NewPostScoreRequestObject. Keeps the round for the golfer; replies {}.
        server.route("POST", "ghin_services/post_score", (store, request) -> {
            if (store.find("members", "ghin", request.param("ghin")) == null) {
                throw new ClubServer.HttpError(422, "Invalid GHIN number");
            }
            JsonObject score = request.body.deepCopy();
            score.addProperty("id", store.rows("ghin_scores").size() + 1);
            store.rows("ghin_scores").add(score);
            return new JsonObject();
        });
    }

    private static JsonObject tee(JsonObject tee, String suffix, String part, int side) {
        JsonObject reply = new JsonObject();
        reply.addProperty("name", tee.get("name").getAsString() + suffix);
        reply.add("CRPTeeID", tee.get("CRPTeeID"));
        reply.add("course_rating", tee.get("rating_" + part));
        reply.add("slope", tee.get("slope_" + part));
        reply.addProperty("crdbSide", side);
        return reply;
    }
}
