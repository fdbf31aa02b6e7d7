// Part of the replacement of the club's REST server (stubs/server, run in-process): auction items, their details and bids.
package com.renratix.outings.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * auctions/*: an outing's items, one item's detail, a new bid. Item rows keep a server-only
 * "outing_id" and "minutes_open" (the item closes that many minutes after it is first read since
 * the last reset; negative: already finished); bid rows keep "member_id". A bid and the item
 * changes below are pushed live through PusherServer on the channels the app subscribes to.
 */
public class AuctionEndpoints {

    static void register(ClubServer server) {
        server.seed("seed-auctions.json");
        PusherServer.startWithClubServer();

        // Query: outing_id, optional member_id (only the items that member has bid on).
        // Reply: AuctionObject list in id order, with total_bids and last_bid.
        server.route("GET", "auctions/all_up_coming_auction_items", (store, request) -> {
            JsonArray reply = new JsonArray();
            for (JsonObject item : store.rows("auction_items")) {
                if (item.get("outing_id").getAsString().equals(request.param("outing_id"))
                        && (request.param("member_id") == null || bidsOf(store, item, request.param("member_id")).size() > 0)) {
                    reply.add(listItem(store, item));
                }
            }
            return reply;
        });

        // Query: id. Reply: {"auction_item": AuctionDetailObject}, bids newest first.
        server.route("GET", "auctions/detail", (store, request) -> {
            JsonObject item = item(store, request.param("id"));
            JsonObject detail = listItem(store, item);
            detail.remove("last_bid");
            detail.remove("total_bids");
            detail.add("bids", bidsOf(store, item, null));
            JsonObject reply = new JsonObject();
            reply.add("auction_item", detail);
            return reply;
        });

        // Body: BidItemRequestObject. The price must reach the current price plus the increment
        // (with no bids yet: the start price plus the increment). Reply: the new AuctionBidObject.
        server.route("POST", "auctions/new_bid", (store, request) -> {
            JsonObject item = item(store, request.param("item_id"));
            JsonObject member = store.find("members", "id", request.param("member_id"));
            if (member == null) {
                throw new ClubServer.HttpError(404, "No member found");
            }
            if (finalDate(item) * 1000L <= System.currentTimeMillis()) {
                throw new ClubServer.HttpError(422, "This auction has finished");
            }
            JsonArray bids = bidsOf(store, item, null);
            float current = bids.size() > 0 ? bids.get(0).getAsJsonObject().get("price").getAsFloat()
                    : item.get("start_price").getAsFloat();
            int minimum = (int) current + item.get("bid_increment").getAsInt();
            Integer price = request.intParam("price");
            if (price == null || price < minimum) {
                throw new ClubServer.HttpError(422, "Your bid must be at least $" + minimum);
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", store.rows("auction_bids").size() + 1);
            row.addProperty("item_id", item.get("id").getAsInt());
            row.addProperty("price", price);
            row.addProperty("member_id", member.get("id").getAsInt());
            store.rows("auction_bids").add(row);
            JsonObject bid = bid(store, row);
            String subdomain = store.settings().get("subdomain").getAsString();
            push(subdomain + "_auction_items_bids_channel", "bid_placed", "bid", bid);
            push(subdomain + "_auction_item_" + row.get("item_id") + "_bids_channel", "bid_placed", "bid", bid);
            return bid;
        });
    }

    /** The club's staff add an item on the real server (no app endpoint): stored and pushed. */
    public static void addItem(Store store, JsonObject item) {
        store.rows("auction_items").add(item);
        pushItem(store, "item_added", item);
    }

    /** The club's staff remove an item: dropped and pushed. */
    public static void removeItem(Store store, int id) {
        JsonObject item = store.find("auction_items", "id", id);
        store.rows("auction_items").remove(item);
        pushItem(store, "item_removed", item);
    }

    /** The club's staff close an item now: pushed as finished. */
    public static void finishItem(Store store, int id) {
        JsonObject item = store.find("auction_items", "id", id);
        item.addProperty("final_date", System.currentTimeMillis() / 1000L);
        pushItem(store, "item_finished", item);
    }

    private static void pushItem(Store store, String event, JsonObject item) {
        push(store.settings().get("subdomain").getAsString() + "_auction_items_channel", event, "item", listItem(store, item));
    }

    /** The app reads the event's data as {"data": {"bid": ...}} or {"data": {"item": ...}}. */
    private static void push(String channel, String event, String key, JsonObject value) {
        JsonObject inner = new JsonObject();
        inner.add(key, value);
        JsonObject data = new JsonObject();
        data.add("data", inner);
        PusherServer.trigger(channel, event, data);
    }

    private static JsonObject item(Store store, String id) throws ClubServer.HttpError {
        JsonObject item = store.find("auction_items", "id", id);
        if (item == null) {
            throw new ClubServer.HttpError(404, "No auction item found");
        }
        return item;
    }

    private static long finalDate(JsonObject item) {
        if (!item.has("final_date")) {
            item.addProperty("final_date", System.currentTimeMillis() / 1000L + item.get("minutes_open").getAsLong() * 60);
        }
        return item.get("final_date").getAsLong();
    }

    private static JsonObject listItem(Store store, JsonObject item) {
        JsonObject reply = item.deepCopy();
        reply.remove("outing_id");
        reply.remove("minutes_open");
        reply.addProperty("final_date", finalDate(item));
        JsonArray bids = bidsOf(store, item, null);
        reply.addProperty("total_bids", bids.size());
        reply.add("last_bid", bids.size() > 0 ? bids.get(0) : null);
        return reply;
    }

    /** The item's bids (of one member, when memberId is given), newest first. */
    private static JsonArray bidsOf(Store store, JsonObject item, String memberId) {
        JsonArray bids = new JsonArray();
        List<JsonObject> rows = store.rows("auction_bids");
        for (int i = rows.size() - 1; i >= 0; i--) {
            JsonObject row = rows.get(i);
            if (row.get("item_id").equals(item.get("id"))
                    && (memberId == null || row.get("member_id").getAsString().equals(memberId))) {
                bids.add(bid(store, row));
            }
        }
        return bids;
    }

    private static JsonObject bid(Store store, JsonObject row) {
        JsonObject bid = row.deepCopy();
        bid.remove("member_id");
        bid.add("member", MemberEndpoints.withoutPassword(store.find("members", "id", row.get("member_id"))));
        return bid;
    }
}
