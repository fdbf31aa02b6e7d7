// Part of the replacement of the club's REST server (stubs/server, run in-process): outings, outing lists, registrants and registration info.
package com.renratix.outings.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The outings screens: the club's outing lists, the outings (of one list), an outing's
 * registrants and a member's booking of an outing. Tables (seed-outings.json): outings (joined
 * with seed-start's and seed-registration's), outing_lists {id, name, outing_ids (server-only)};
 * registrations are seed-start's (filled by registrations/registration).
 * outings/member_outings is StartEndpoints'.
 */
class OutingEndpoints {

    static void register(ClubServer server) {
        server.seed("seed-outings.json");

        server.route("GET", "outings/all_outing_lists", (store, request) -> store.rows("outing_lists"));

        // Query: id (an outing list, optional), member_id (optional). Reply: the outings, each
        // with its registrant count and, given a member, whether the member is registered.
        server.route("GET", "outings/all", (store, request) -> {
            JsonObject list = store.find("outing_lists", "id", request.param("id"));
            if (request.param("id") != null && list == null) {
                throw new ClubServer.HttpError(404, "Outing list not found");
            }
            JsonArray outings = new JsonArray();
            for (JsonObject row : store.rows("outings")) {
                if (list != null && !list.getAsJsonArray("outing_ids").contains(row.get("id"))) {
                    continue;
                }
                outings.add(forMember(store, row, request.param("member_id")));
            }
            return outings;
        });

        // Query: id (the outing's). Reply: its registered members.
        server.route("GET", "outings/register_members", (store, request) -> {
            JsonArray members = new JsonArray();
            for (JsonObject registration : registrants(store, request.param("id"))) {
                members.add(MemberEndpoints.withoutPassword(
                        store.find("members", "id", registration.get("member_id").getAsString())));
            }
            return members;
        });

        // Query: member_id, outing_id. Reply: RegistrationInfoResponseObject, the booking's
        // labels and values.
        server.route("GET", "outings/registration_info", (store, request) -> {
            JsonObject registration = registration(store, request.param("outing_id"), request.param("member_id"));
            if (registration == null) {
                throw new ClubServer.HttpError(404, "No registration found");
            }
            JsonObject member = store.find("members", "id", request.param("member_id"));
            JsonArray keys = new JsonArray();
            JsonArray values = new JsonArray();
            keys.add("Outing");
            values.add(store.find("outings", "id", request.param("outing_id")).get("name").getAsString());
            keys.add("Member");
            values.add(member.get("first_name").getAsString() + " " + member.get("last_name").getAsString());
            keys.add("Guests");
            values.add(String.valueOf(registration.has("guests") ? registration.getAsJsonArray("guests").size() : 0));
            for (String field : new String[]{"total_price", "total_paid"}) {
                JsonElement amount = registration.get(field);
                if (amount != null && !amount.isJsonNull()) {
                    keys.add(field.equals("total_price") ? "Total price" : "Paid");
                    values.add("$" + amount.getAsInt());
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("keys", keys);
            reply.add("values", values);
            return reply;
        });
    }

    /**
     * An outing row as the app gets it: with its registrant count and, given a member, whether
     * the member is registered (for outings/member_outings too).
     */
    static JsonObject forMember(Store store, JsonObject row, String memberId) {
        JsonObject outing = row.deepCopy();
        String id = row.get("id").getAsString();
        outing.addProperty("register_members_count", registrants(store, id).size());
        if (memberId != null) {
            outing.addProperty("is_register", registration(store, id, memberId) != null);
        }
        return outing;
    }

    private static List<JsonObject> registrants(Store store, String outingId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : store.rows("registrations")) {
            if (row.get("outing_id").getAsString().equals(outingId)) {
                rows.add(row);
            }
        }
        return rows;
    }

    private static JsonObject registration(Store store, String outingId, String memberId) {
        for (JsonObject row : registrants(store, outingId)) {
            if (row.get("member_id").getAsString().equals(memberId)) {
                return row;
            }
        }
        return null;
    }
}
