// Part of the replacement of the club's REST server (stubs/server, run in-process): billing statements, the billing site address, Stripe ephemeral keys and payments (always unpaid).
package com.renratix.outings.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

/**
 * billings/*: a member's statement (invoices and payments) for a period, the club billing site's
 * sign-on address, Stripe ephemeral keys and pay now. Statement rows ("billing_items") keep the
 * member and their day ("yyyy-MM-dd"). Stripe's servers are not rebuilt: pay now takes no money,
 * keeps the attempt ("payment_attempts", status "unpaid") and answers 402.
 */
class BillingEndpoints {

    static void register(ClubServer server) {
        server.seed("seed-billing.json");

        // Query: member_id, start_date, end_date (unix seconds; their days bound the period).
        // Reply: BillingByMonthResponseObject, the period's rows in date order under the headings.
        server.route("GET", "billings/billing_info_by_month", (store, request) -> {
            String memberId = member(store, request).get("id").getAsString();
            LocalDate from = day(request, "start_date");
            LocalDate to = day(request, "end_date");
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject item : store.rows("billing_items")) {
                LocalDate date = LocalDate.parse(item.get("date").getAsString());
                if (item.get("member_id").getAsString().equals(memberId) && !date.isBefore(from) && !date.isAfter(to)) {
                    items.add(item);
                }
            }
            items.sort((a, b) -> a.get("date").getAsString().compareTo(b.get("date").getAsString()));
            JsonArray rows = new JsonArray();
            for (JsonObject item : items) {
                JsonObject row = new JsonObject();
                row.addProperty("#", String.valueOf(rows.size() + 1));
                row.addProperty("Date", item.get("date").getAsString());
                row.addProperty("Type", item.get("type").getAsString());
                row.addProperty("Description", item.get("description").getAsString());
                row.addProperty("Amount", item.get("amount").getAsString());
                rows.add(row);
            }
            JsonArray headings = new JsonArray();
            for (String heading : new String[]{"#", "Date", "Type", "Description", "Amount"}) {
                headings.add(heading);
            }
            JsonObject info = new JsonObject();
            info.add("headings", headings);
            info.add("invoices_payment_info", rows);
            JsonObject reply = new JsonObject();
            reply.add("billing_info", info);
            return reply;
        });

        // Query: member_id. Reply: JonasURLResponseObject, the billing site's sign-on for the member.
        server.route("GET", "billings/jonas_sso_url", (store, request) -> {
            JsonObject reply = new JsonObject();
            reply.addProperty("url", store.rows("billing_site").get(0).get("sso_url").getAsString()
                    + "?member_id=" + member(store, request).get("id").getAsString());
            return reply;
        });

        // Body: api_version, member_id. Reply: a Stripe ephemeral key (as Stripe's SDK reads it) for
        // the member's customer; the key is kept in "ephemeral_keys".
        server.route("POST", "billings/ephemeral_keys", (store, request) -> {
            JsonObject member = member(store, request);
            long now = System.currentTimeMillis() / 1000;
            int n = store.rows("ephemeral_keys").size() + 1;
            JsonObject customer = new JsonObject();
            customer.addProperty("id", "cus_member_" + member.get("id").getAsString());
            customer.addProperty("type", "customer");
            JsonArray associated = new JsonArray();
            associated.add(customer);
            JsonObject key = new JsonObject();
            key.addProperty("id", "ephkey_" + n);
            key.addProperty("object", "ephemeral_key");
            key.add("associated_objects", associated);
            key.addProperty("created", now);
            key.addProperty("expires", now + 3600);
            key.addProperty("livemode", false);
            key.addProperty("secret", "ek_test_" + n);
            JsonObject kept = key.deepCopy();
            kept.addProperty("member_id", member.get("id").getAsInt());
            kept.addProperty("api_version", request.param("api_version"));
            store.rows("ephemeral_keys").add(kept);
            return key;
        });

        // Query: member_id, amount, stripe_token. No money moves: the attempt is kept as unpaid.
        server.route("GET", "billings/pay_now", (store, request) -> {
            JsonObject member = member(store, request);
            double amount;
            try {
                amount = Double.parseDouble(request.param("amount"));
            } catch (RuntimeException e) {
                amount = 0;
            }
            if (amount <= 0 || request.param("stripe_token") == null) {
                throw new ClubServer.HttpError(400, "Please enter a valid amount and payment method");
            }
            JsonObject attempt = new JsonObject();
            attempt.addProperty("member_id", member.get("id").getAsInt());
            attempt.addProperty("amount", request.param("amount"));
            attempt.addProperty("stripe_token", request.param("stripe_token"));
            attempt.addProperty("status", "unpaid");
            store.rows("payment_attempts").add(attempt);
            throw new ClubServer.HttpError(402, String.format("Payment of $%.2f was not taken: this server takes no card payments. The amount remains unpaid.", amount));
        });
    }

    private static JsonObject member(Store store, ClubServer.Request request) throws ClubServer.HttpError {
        JsonObject member = store.find("members", "id", request.param("member_id"));
        if (member == null) {
            throw new ClubServer.HttpError(404, "No member found");
        }
        return member;
    }

    private static LocalDate day(ClubServer.Request request, String name) throws ClubServer.HttpError {
        try {
            return Instant.ofEpochSecond(Long.parseLong(request.param(name))).atZone(ZoneId.systemDefault()).toLocalDate();
        } catch (RuntimeException e) {
            throw new ClubServer.HttpError(400, "Please enter start and end date");
        }
    }
}
