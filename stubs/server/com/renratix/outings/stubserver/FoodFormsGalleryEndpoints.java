// Part of the replacement of the club's REST server (stubs/server, run in-process): food orders, club forms and galleries.
package com.renratix.outings.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * food_deliveries/*, forms/* and galleries/*: food menu places with their menus and items, orders
 * kept with their items and quantities; club forms and the answers submitted; the galleries of an
 * outing and the photos uploaded to them. Seed rows: seed-food-forms-galleries.json.
 */
class FoodFormsGalleryEndpoints {

    static void register(ClubServer server) {
        server.seed("seed-food-forms-galleries.json");

        // Reply: the menu places (FoodMenuListResponse rows).
        server.route("GET", "food_deliveries/menus", (store, request) -> store.rows("food_places"));

        // Query: id of a place. Reply: its menus (FoodMenuObject rows with "menu_items").
        server.route("GET", "food_deliveries/menu_items_by_menu_id", (store, request) -> {
            Integer placeId = request.intParam("id");
            List<JsonObject> menus = new ArrayList<>();
            for (JsonObject menu : store.rows("food_menus")) {
                if (placeId != null && placeId == menu.get("place_id").getAsInt()) {
                    menus.add(menu);
                }
            }
            return menus;
        });

        // Body: OrderFoodRequestObject. Keeps the order (table "food_orders") with one line per
        // item id and quantity; replies the order.
        server.route("POST", "food_deliveries/order", (store, request) -> {
            JsonObject place = store.find("food_places", "id", request.param("menu_id"));
            if (place == null) {
                throw new ClubServer.HttpError(404, "No such menu");
            }
            String ids = request.param("menu_item_ids");
            String quantities = request.param("item_quantities");
            if (ids == null || ids.isEmpty() || quantities == null) {
                throw new ClubServer.HttpError(422, "Please select an item first");
            }
            String[] idList = ids.split(",");
            String[] quantityList = quantities.split(",");
            JsonArray items = new JsonArray();
            for (int i = 0; i < idList.length; i++) {
                JsonObject line = new JsonObject();
                line.addProperty("menu_item_id", Integer.valueOf(idList[i].trim()));
                line.addProperty("quantity", Integer.valueOf(quantityList[i].trim()));
                items.add(line);
            }
            JsonObject order = new JsonObject();
            order.addProperty("id", store.rows("food_orders").size() + 1);
            order.addProperty("member_id", request.intParam("id"));
            order.addProperty("menu_id", place.get("id").getAsInt());
            order.addProperty("table_number", request.param("table_number"));
            order.addProperty("notes", request.param("notes"));
            order.add("items", items);
            store.rows("food_orders").add(order);
            return order;
        });

        // Reply: the club's forms (FormObject rows with "extra_fields").
        server.route("GET", "forms/all", (store, request) -> store.rows("forms"));

        // Query: form_id, member_id, extra_info (JSON {"field id": "answer"}). Keeps the answers
        // (table "form_submissions"); replies a list holding the submission.
        server.route("GET", "forms/submit", (store, request) -> {
            JsonObject form = store.find("forms", "id", request.param("form_id"));
            if (form == null) {
                throw new ClubServer.HttpError(404, "No such form");
            }
            JsonObject submission = new JsonObject();
            submission.addProperty("id", store.rows("form_submissions").size() + 1);
            submission.addProperty("form_id", form.get("id").getAsInt());
            submission.addProperty("member_id", request.intParam("member_id"));
            String answers = request.param("extra_info");
            submission.add("answers", answers == null ? new JsonObject() : new JsonParser().parse(answers));
            store.rows("form_submissions").add(submission);
            List<JsonObject> reply = new ArrayList<>();
            reply.add(submission);
            return reply;
        });

        // Query: id of the outing (absent: the club's own galleries). Reply: GalleryObject rows.
        server.route("GET", "galleries/all", (store, request) -> {
            String outingId = request.param("id");
            List<JsonObject> galleries = new ArrayList<>();
            for (JsonObject gallery : store.rows("galleries")) {
                JsonElement owner = gallery.get("outing_id");
                String ownerId = owner == null || owner.isJsonNull() ? null : owner.getAsString();
                if (outingId == null ? ownerId == null : outingId.equals(ownerId)) {
                    galleries.add(gallery);
                }
            }
            return galleries;
        });

        // Multipart: "photo" file part and "gallery_id". The gallery then lists the photo.
        server.route("POST", "galleries/upload_gallery_photo", (store, request) -> {
            JsonObject gallery = store.find("galleries", "id", request.param("gallery_id"));
            if (gallery == null) {
                throw new ClubServer.HttpError(404, "No such gallery");
            }
            String file = request.param("photo");
            if (file == null || file.isEmpty()) {
                throw new ClubServer.HttpError(422, "No photo");
            }
            String url = server.keepUpload(file, request.files.get("photo"));
            JsonObject image = new JsonObject();
            image.addProperty("thumb_photo", url);
            image.addProperty("medium_photo", url);
            image.addProperty("photo", url);
            gallery.getAsJsonArray("images").add(image);
            return image;
        });
    }
}
