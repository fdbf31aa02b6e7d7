// Part of the replacement of the club's REST server (stubs/server, run in-process): outing registration, sign-up and event reservations.
package com.renratix.outings.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Outing registration, member sign-up and event sign-up: an outing's packages and extra fields,
 * the registration order (members, guests, packages, answers, payment), the older register call,
 * new members (JSON or multipart with a picture) and event reservations.
 * Tables (seed-registration.json): outings (joined with seed-start's), packages {outing_id, ...},
 * outing_extra_fields {outing_id, ...}, events (EventObject JSON); registrations {outing_id,
 * member_id, ...} (seed-start's table, read by outings/member_outings) and event_reservations are
 * filled by the app.
 */
class RegistrationEndpoints {

    /** Member fields sign-up may set, as RegisterMemberRequestObject names them. */
    private static final String[] FIELDS = {"title", "first_name", "last_name", "email", "gender", "ghin", "staff",
            "mobile_phone", "home_phone", "office_phone", "address", "zip", "city", "state", "country", "player_type"};

    static void register(final ClubServer server) {
        server.seed("seed-registration.json");

        server.route("GET", "registrations/packages", (store, request) -> byOuting(store, "packages", request.param("outing_id")));

        server.route("GET", "outings/all_extra_fields", (store, request) -> byOuting(store, "outing_extra_fields", request.param("id")));

        // Body: RegistrationRequestObject; members, guests and packages_info are JSON strings
        // ("" when none). The member and the group's other members become registrants.
        server.route("POST", "registrations/registration", (store, request) -> {
            JsonObject row = registration(store, request.param("outing_id"), request.param("member_id"));
            JsonArray members = json(request.param("members"), new JsonArray()).getAsJsonArray();
            row.add("members", members);
            row.add("guests", json(request.param("guests"), new JsonArray()));
            row.add("packages", json(request.param("packages_info"), new JsonObject()));
            row.add("extra_info", json(request.param("extra_info"), new JsonObject()));
            row.addProperty("total_price", request.intParam("total_price"));
            row.addProperty("total_paid", request.intParam("total_paid"));
            row.addProperty("stripe_token", request.param("stripe_token"));
            for (JsonElement member : members) {
                String id = member.getAsJsonObject().get("member_id").getAsString();
                if (!id.equals(request.param("member_id")) && !registered(store, request.param("outing_id"), id)) {
                    registration(store, request.param("outing_id"), id).addProperty("registered_by", request.intParam("member_id"));
                }
            }
            return new JsonObject();
        });

        // Body: RegisterOutingRequestObject {outing_id, member_id, extra_infos (JSON string)}.
        server.route("POST", "outings/register_to_outing", (store, request) -> {
            registration(store, request.param("outing_id"), request.param("member_id"))
                    .add("extra_info", json(request.param("extra_infos"), new JsonObject()));
            return new JsonObject();
        });

        // Body: RegisterMemberRequestObject (JSON), or the multipart fields of
        // registerMemberWithPicture with the "picture" file part. Reply: the new member.
        server.route("POST", "club_members/create_member", (store, request) -> {
            String email = request.param("email");
            if (email == null || email.trim().isEmpty() || request.param("password") == null) {
                throw new ClubServer.HttpError(422, "Email and password are required");
            }
            if (store.find("members", "email", email) != null) {
                throw new ClubServer.HttpError(422, "Email has already been taken");
            }
            JsonObject member = new JsonObject();
            member.addProperty("id", store.rows("members").stream().mapToInt(m -> m.get("id").getAsInt()).max().orElse(0) + 1);
            for (String field : FIELDS) {
                if (request.body.has(field) && !request.body.get(field).isJsonNull()) {
                    member.add(field, request.body.get(field));
                }
            }
            member.addProperty("password", request.param("password"));
            String picture = request.param("picture");
            if (picture != null && !picture.isEmpty()) {
                member.addProperty("picture", server.keepUpload(picture, request.files.get("picture")));
            }
            store.rows("members").add(member);
            return MemberEndpoints.withoutPassword(member);
        });

        // Body: EventSignUpRequestObject {event_id, member_id, seating_id, people_no}.
        server.route("POST", "events/reserve_for_event", (store, request) -> {
            JsonObject event = store.find("events", "id", request.param("event_id"));
            if (event == null || store.find("members", "id", request.param("member_id")) == null) {
                throw new ClubServer.HttpError(404, "Event or member not found");
            }
            Integer people = request.intParam("people_no");
            if (people == null || people < 1 || people > 12) {
                throw new ClubServer.HttpError(422, "Party size must be 1 to 12");
            }
            JsonObject row = new JsonObject();
            row.add("event_id", event.get("id"));
            row.addProperty("member_id", request.intParam("member_id"));
            row.addProperty("seating_id", request.intParam("seating_id"));
            row.addProperty("people_no", people);
            store.rows("event_reservations").add(row);
            return new JsonObject();
        });
    }

    private static JsonArray byOuting(Store store, String table, String outingId) {
        JsonArray rows = new JsonArray();
        for (JsonObject row : store.rows(table)) {
            if (row.get("outing_id").getAsString().equals(outingId)) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** A new registrations row; the outing must be open and the member not yet registered. */
    private static JsonObject registration(Store store, String outingId, String memberId) throws ClubServer.HttpError {
        JsonObject outing = store.find("outings", "id", outingId);
        if (outing == null || store.find("members", "id", memberId) == null) {
            throw new ClubServer.HttpError(404, "Outing or member not found");
        }
        if (!outing.get("registration_open").getAsBoolean()) {
            throw new ClubServer.HttpError(422, "Registration for this outing is closed");
        }
        if (registered(store, outingId, memberId)) {
            throw new ClubServer.HttpError(422, "Already registered for this outing");
        }
        JsonObject row = new JsonObject();
        row.add("outing_id", outing.get("id"));
        row.addProperty("member_id", Integer.valueOf(memberId));
        store.rows("registrations").add(row);
        return row;
    }

    private static boolean registered(Store store, String outingId, String memberId) {
        for (JsonObject row : store.rows("registrations")) {
            if (row.get("outing_id").getAsString().equals(outingId) && row.get("member_id").getAsString().equals(memberId)) {
                return true;
            }
        }
        return false;
    }

    private static JsonElement json(String text, JsonElement empty) throws ClubServer.HttpError {
        if (text == null || text.trim().isEmpty()) {
            return empty;
        }
        try {
            return new JsonParser().parse(text);
        } catch (RuntimeException e) {
            throw new ClubServer.HttpError(400, "Not JSON: " + text);
        }
    }
}
