// Part of the replacement of the club's REST server (stubs/server, run in-process): the member's account, custom fields and membership card.
package com.renratix.outings.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Base64;
import java.util.Map;

/**
 * The member's own account and the member directory's detail: a member by id with the club's
 * profile fields (ClubExtraInfo), profile updates (JSON or multipart with a picture), the
 * "other info" fields and their update, and the membership card.
 * Tables (seed-account.json): member_custom_fields (profile fields), member_extra_fields (other
 * info fields), member_field_values {member_id, field_id, value} (answers to both),
 * membership_card_fields {id, title, member_field} (card rows read from the member row) and
 * membership_card_settings (one row: show_image).
 */
class AccountEndpoints {

    /** Member fields an update may change, as UserObject names them. */
    private static final String[] FIELDS = {"title", "first_name", "last_name", "email", "da", "gender", "ghin", "staff",
            "mobile_phone", "home_phone", "office_phone", "address", "zip", "city", "state", "country", "player_type"};

    static void register(final ClubServer server) {
        server.seed("seed-account.json");

        server.route("GET", "club_members/member_by_id", (store, request) -> withFields(store, member(store, request.param("id"))));

        // Body: RegisterMemberRequestObject / UserUpdateRequestObject (JSON), or the multipart
        // fields of updateMemberWithPicture with the "picture" file part.
        server.route("POST", "club_members/update_member", (store, request) -> {
            JsonObject member = member(store, request.param("id"));
            String email = request.param("email");
            JsonObject owner = store.find("members", "email", email);
            if (owner != null && owner != member) {
                throw new ClubServer.HttpError(422, "Email has already been taken");
            }
            for (String field : FIELDS) {
                if (request.body.has(field) && !request.body.get(field).isJsonNull()) {
                    member.add(field, request.body.get(field));
                }
            }
            String password = request.param("password");
            if (password != null && !password.isEmpty()) {
                member.addProperty("password", password);
            }
            // The "picture" file part, or the personal info screen's JPEG as base64 text.
            String picture = request.param("picture");
            if (picture != null && !picture.isEmpty()) {
                boolean part = request.files.containsKey("picture");
                String file = part ? picture : "member-" + request.param("id") + ".jpg";
                byte[] bytes = part ? request.files.get("picture") : Base64.getMimeDecoder().decode(picture);
                member.addProperty("picture", server.keepUpload(file, bytes));
            }
            saveValues(store, member, request.param("custom_fields"));
            return withFields(store, member);
        });

        server.route("GET", "club_members/extra_fields_by_member_id", (store, request) -> {
            // Also read as UserObject: the Konnect booking takes the member's Konnect id from it.
            JsonObject reply = KonnectEndpoints.konnectUser(store, member(store, request.param("id")));
            JsonArray fields = new JsonArray();
            for (JsonObject field : store.rows("member_extra_fields")) {
                fields.add(field);
            }
            reply.add("extra_fields", fields);
            return reply;
        });

        // Body: UpdateExtraInfoRequestObj {"id", "custom_fields": "{\"101\":\"1\"}"}.
        server.route("POST", "club_members/update_custom_fields", (store, request) -> {
            JsonObject member = member(store, request.param("id"));
            saveValues(store, member, request.param("custom_fields"));
            return withFields(store, member);
        });

        server.route("GET", "membership_cards/membership_field_values", (store, request) -> {
            JsonObject member = member(store, request.param("member_id"));
            JsonArray values = new JsonArray();
            for (JsonObject field : store.rows("membership_card_fields")) {
                JsonObject value = field.deepCopy();
                value.remove("member_field");
                value.addProperty("extra_field_value", text(member, field.get("member_field").getAsString()));
                values.add(value);
            }
            JsonObject reply = new JsonObject();
            reply.add("settings", store.rows("membership_card_settings").isEmpty() ? new JsonObject()
                    : store.rows("membership_card_settings").get(0));
            reply.add("extra_field_values", values);
            return reply;
        });
    }

    private static JsonObject member(Store store, String id) throws ClubServer.HttpError {
        JsonObject member = store.find("members", "id", id);
        if (member == null) {
            throw new ClubServer.HttpError(404, "Member not found");
        }
        return member;
    }

    /** The member as UserObject JSON, with club_extra_infos: each profile field and its answer. */
    private static JsonObject withFields(Store store, JsonObject member) {
        JsonObject reply = MemberEndpoints.withoutPassword(member);
        JsonArray infos = new JsonArray();
        for (JsonObject field : store.rows("member_custom_fields")) {
            JsonObject info = field.deepCopy();
            info.addProperty("extra_field_value", value(store, member, field.get("id").getAsString()));
            infos.add(info);
        }
        reply.add("club_extra_infos", infos);
        return reply;
    }

    private static String value(Store store, JsonObject member, String fieldId) {
        JsonObject row = find(store, member, fieldId);
        return row == null ? "" : row.get("value").getAsString();
    }

    private static JsonObject find(Store store, JsonObject member, String fieldId) {
        for (JsonObject row : store.rows("member_field_values")) {
            if (row.get("member_id").getAsString().equals(member.get("id").getAsString())
                    && row.get("field_id").getAsString().equals(fieldId)) {
                return row;
            }
        }
        return null;
    }

    /** custom_fields: a JSON object {"fieldId": "value"}; each answer is stored or replaced. */
    private static void saveValues(Store store, JsonObject member, String json) throws ClubServer.HttpError {
        if (json == null || json.isEmpty()) {
            return;
        }
        JsonElement parsed;
        try {
            parsed = new JsonParser().parse(json);
        } catch (RuntimeException e) {
            throw new ClubServer.HttpError(400, "custom_fields is not JSON");
        }
        if (!parsed.isJsonObject()) {
            throw new ClubServer.HttpError(400, "custom_fields is not a JSON object");
        }
        for (Map.Entry<String, JsonElement> entry : parsed.getAsJsonObject().entrySet()) {
            JsonObject row = find(store, member, entry.getKey());
            if (row == null) {
                row = new JsonObject();
                row.add("member_id", member.get("id"));
                row.addProperty("field_id", Integer.valueOf(entry.getKey()));
                store.rows("member_field_values").add(row);
            }
            row.addProperty("value", entry.getValue().isJsonNull() ? "" : entry.getValue().getAsString());
        }
    }

    private static String text(JsonObject row, String field) {
        return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsString() : "";
    }
}
