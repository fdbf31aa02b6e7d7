// Part of the replacement of the club's REST server (stubs/server, run in-process): partner clubs and listings.
package com.renratix.outings.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Partner clubs (partner_lists/*: regions, a region's clubs, one club) and the club's listings
 * (listings/*: the lists and one list's entries). Club rows keep a server-only "region_id",
 * entry rows a server-only "list_id".
 */
class PartnerEndpoints {

    static void register(ClubServer server) {
        server.seed("seed-partners.json");

        server.route("GET", "partner_lists/all", (store, request) -> store.rows("partner_regions"));

        // Query: id (the region's). Reply: PartnerClubListObject; an unknown region has no clubs.
        server.route("GET", "partner_lists/partner_list_by_id", (store, request) -> {
            JsonObject reply = new JsonObject();
            reply.add("partner_clubs", rowsWith(store, "partner_clubs", "region_id", request.param("id")));
            return reply;
        });

        // Query: id (the club's). Reply: PartnerClubObject.
        server.route("GET", "partner_lists/partner_by_id", (store, request) -> {
            JsonObject club = store.find("partner_clubs", "id", request.param("id"));
            if (club == null) {
                throw new ClubServer.HttpError(404, "No partner club found");
            }
            return club;
        });

        server.route("GET", "listings/all", (store, request) -> store.rows("listings"));

        // Query: list_id. Reply: the list's entries (ListDetailObject).
        server.route("GET", "listings/list_item_by_list_id",
                (store, request) -> rowsWith(store, "listing_items", "list_id", request.param("list_id")));
    }

    private static JsonArray rowsWith(Store store, String table, String field, String value) {
        JsonArray rows = new JsonArray();
        for (JsonObject row : store.rows(table)) {
            if (row.get(field).getAsString().equals(value)) {
                rows.add(row);
            }
        }
        return rows;
    }
}
