// Part of the replacement of the club's REST server (stubs/server, run in-process): club settings and the club list.
package com.renratix.outings.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * settings/*: the club's settings (SettingObject) and the club list (ClubObject) of the
 * club chooser.
 */
class SettingsEndpoints {

    static void register(final ClubServer server) {
        // At a club's own address ("https://" + subdomain + Constants.CLUBDOMAIN) the settings are
        // that club's: its row in "clubs" (name, subdomain, ...) over the seeded settings.
        server.route("GET", "settings/setting", (store, request) -> {
            String host = request.headers.getFirst("Host");
            JsonObject club = store.find("clubs", "subdomain", host == null ? null : host.replaceFirst("\\.localhost(:\\d+)?$", ""));
            JsonObject settings = store.settings().deepCopy();
            if (club != null) {
                for (Map.Entry<String, JsonElement> field : club.entrySet()) {
                    settings.add(field.getKey(), field.getValue());
                }
            }
            return settings;
        });

        // Every club is served by this same server: its "base_url" is this server's address.
        server.route("GET", "settings/all_clubs", (store, request) -> {
            JsonArray clubs = new JsonArray();
            for (JsonObject row : store.rows("clubs")) {
                JsonObject club = row.deepCopy();
                club.addProperty("base_url", server.baseUrl());
                clubs.add(club);
            }
            return clubs;
        });
    }
}
