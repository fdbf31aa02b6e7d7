// Part of the replacement of the club's REST server (stubs/server, run in-process): member log-in and password reset.
package com.renratix.outings.stubserver;

import com.google.gson.JsonObject;

/**
 * club_members/*: members log in with e-mail and password and ask for a password reset.
 * Member rows keep a server-only "password" that no reply carries.
 */
class MemberEndpoints {

    static void register(ClubServer server) {
        // Body: LoginRequestObject {"email", "password"}. Reply: the member's UserObject.
        server.route("POST", "club_members/member_login", (store, request) -> {
            JsonObject member = store.find("members", "email", request.param("email"));
            if (member == null || !String.valueOf(request.param("password")).equals(text(member, "password"))) {
                throw new ClubServer.HttpError(401, "Invalid email or password");
            }
            return withoutPassword(member);
        });

        // Query: email. Marks the member (server-only "password_reset_requested", for tests) and
        // replies a UserObject with the e-mail and a message.
        server.route("GET", "club_members/reset_password", (store, request) -> {
            JsonObject member = store.find("members", "email", request.param("email"));
            if (member == null) {
                throw new ClubServer.HttpError(404, "No member found with this email");
            }
            member.addProperty("password_reset_requested", true);
            JsonObject reply = new JsonObject();
            reply.addProperty("email", text(member, "email"));
            reply.addProperty("message", "Password reset instructions have been sent to " + text(member, "email"));
            return reply;
        });
    }

    static JsonObject withoutPassword(JsonObject member) {
        JsonObject copy = member.deepCopy();
        copy.remove("password");
        copy.remove("password_reset_requested");
        return copy;
    }

    private static String text(JsonObject row, String field) {
        return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsString() : null;
    }
}
