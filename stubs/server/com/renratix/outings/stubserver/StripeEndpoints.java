// Stands in for Stripe's servers (https://api.stripe.com), as far as the app's stripe-android 8.1.0 calls them; served by ClubServer over TLS on port 443 of this machine. Charges nothing.
package com.renratix.outings.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * The requests that Stripe's SDK makes for the app's jobs, form-encoded ("card[number]", ...) with
 * "Authorization: Bearer <key>": a card token (POST v1/tokens, outing registration), a card source
 * (POST v1/sources, Stripe's add-card screen), and with an ephemeral key's secret the customer
 * that the key names (billings/ephemeral_keys): the customer with its sources (GET
 * v1/customers/{id}), adding a source (POST v1/customers/{id}/sources) and setting the default
 * source (POST v1/customers/{id}). Replies are Stripe's JSON objects; errors Stripe's
 * {"error": {"type", "message"}}. Tables (seed-stripe.json: member 1's customer with a saved card):
 * stripe_tokens, stripe_sources, and stripe_customers (made on a customer's first call, without
 * sources).
 */
class StripeEndpoints {

    static void register(ClubServer server) {
        server.seed("seed-stripe.json");

        server.stripeRoute("POST", "v1/tokens", (store, request) -> {
            JsonObject card = card(request, "card_" + (store.rows("stripe_tokens").size() + 1));
            card.addProperty("object", "card");
            JsonObject token = created("tok_", store.rows("stripe_tokens"), "token");
            token.addProperty("type", "card");
            token.addProperty("used", false);
            token.add("card", card);
            return token;
        });

        server.stripeRoute("POST", "v1/sources", (store, request) -> {
            if (!"card".equals(request.param("type"))) {
                throw error(400, "This replacement makes card sources only");
            }
            JsonObject source = created("src_", store.rows("stripe_sources"), "source");
            source.addProperty("type", "card");
            source.addProperty("status", "chargeable");
            source.addProperty("usage", "reusable");
            source.addProperty("flow", "none");
            source.addProperty("client_secret", source.get("id").getAsString() + "_secret");
            source.add("card", card(request, null));
            return source;
        });

        server.stripeRoute("GET", "v1/customers/{id}", (store, request) -> customer(store, request));

        // Form: source (a source id). The customer's first source becomes its default.
        server.stripeRoute("POST", "v1/customers/{id}/sources", (store, request) -> {
            JsonObject customer = customer(store, request);
            JsonObject source = store.find("stripe_sources", "id", request.param("source"));
            if (source == null) {
                throw error(404, "No such source: " + request.param("source"));
            }
            JsonObject sources = customer.getAsJsonObject("sources");
            sources.getAsJsonArray("data").add(source);
            sources.addProperty("total_count", sources.getAsJsonArray("data").size());
            if (customer.get("default_source").isJsonNull()) {
                customer.addProperty("default_source", source.get("id").getAsString());
            }
            return source;
        });

        // Form: default_source, one of the customer's sources.
        server.stripeRoute("POST", "v1/customers/{id}", (store, request) -> {
            JsonObject customer = customer(store, request);
            for (JsonElement source : customer.getAsJsonObject("sources").getAsJsonArray("data")) {
                if (source.getAsJsonObject().get("id").getAsString().equals(request.param("default_source"))) {
                    customer.addProperty("default_source", request.param("default_source"));
                    return customer;
                }
            }
            throw error(404, "No such source: " + request.param("default_source"));
        });
    }

    /** The card of a request's card[...] fields as Stripe answers it: brand, last four digits, expiry. */
    private static JsonObject card(ClubServer.Request request, String id) throws ClubServer.HttpError {
        String number = request.param("card[number]");
        if (number == null || number.length() < 12) {
            throw error(402, "Your card number is incorrect.");
        }
        JsonObject card = new JsonObject();
        card.addProperty("id", id);
        card.addProperty("brand", number.startsWith("4") ? "Visa" : number.matches("5[1-5].*|2[2-7].*") ? "MasterCard"
                : number.matches("3[47].*") ? "American Express" : number.matches("6011.*|65.*") ? "Discover" : "Unknown");
        card.addProperty("last4", number.substring(number.length() - 4));
        card.addProperty("exp_month", request.intParam("card[exp_month]"));
        card.addProperty("exp_year", request.intParam("card[exp_year]"));
        card.addProperty("name", request.param("card[name]"));
        card.addProperty("funding", "unknown");
        return card;
    }

    /** A new object in the table: id (prefix and count), object, created, livemode. */
    private static JsonObject created(String prefix, List<JsonObject> table, String object) {
        JsonObject row = new JsonObject();
        row.addProperty("id", prefix + (table.size() + 1));
        row.addProperty("object", object);
        row.addProperty("created", System.currentTimeMillis() / 1000);
        row.addProperty("livemode", false);
        table.add(row);
        return row;
    }

    /** The customer in the path, when the call's key is an ephemeral key that names it. */
    private static JsonObject customer(Store store, ClubServer.Request request) throws ClubServer.HttpError {
        String authorization = request.headers.getFirst("Authorization");
        JsonObject key = store.find("ephemeral_keys", "secret", authorization == null ? null : authorization.replaceFirst("^Bearer ", ""));
        String id = request.param("id");
        if (key == null || !key.getAsJsonArray("associated_objects").get(0).getAsJsonObject().get("id").getAsString().equals(id)) {
            throw error(401, "Invalid API Key provided");
        }
        JsonObject customer = store.find("stripe_customers", "id", id);
        if (customer == null) {
            JsonObject sources = new JsonObject();
            sources.addProperty("object", "list");
            sources.add("data", new JsonArray());
            sources.addProperty("has_more", false);
            sources.addProperty("total_count", 0);
            sources.addProperty("url", "/v1/customers/" + id + "/sources");
            customer = created("cus_", store.rows("stripe_customers"), "customer");
            customer.addProperty("id", id);
            customer.add("default_source", null);
            customer.add("sources", sources);
        }
        return customer;
    }

    private static ClubServer.HttpError error(int status, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("type", status == 402 ? "card_error" : "invalid_request_error");
        error.addProperty("message", message);
        JsonObject body = new JsonObject();
        body.add("error", error);
        return new ClubServer.HttpError(status, message, body);
    }
}
