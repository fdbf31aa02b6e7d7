// Part of the replacement of the club's REST server (stubs/server, run in-process): the in-memory store, loaded from the seed files.
package com.renratix.outings.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The club server's in-memory data, loaded from seed.json and the areas' seed files (class-path
 * resources beside this class). A seed is one JSON object: "settings" is the club's SettingObject JSON, and every
 * array in it is a table of plain rows (JsonObjects with the app's JSON names, plus server-only
 * fields such as a member's "password"). A table absent from the seed reads as empty.
 *
 * Rows are live: a handler or a test changes them in place, adds to rows(table) or removes from
 * it. reset() goes back to the seeds.
 */
public class Store {

    private final List<String> seeds = new ArrayList<>();
    private JsonObject settings;
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    /** Uploaded files by the name they are served under; kept through reset(), so names stay new. */
    private final Map<String, byte[]> uploads = new HashMap<>();

    Store() {
        addSeed("seed.json");
    }

    /** Adds an area's seed file (beside this class); its tables join those already loaded. */
    synchronized void addSeed(String seed) {
        seeds.add(seed);
        reset();
    }

    /** Drops every change and reloads the seed files. */
    public synchronized void reset() {
        tables.clear();
        for (String name : seeds) {
            JsonObject seed;
            try (InputStream in = Store.class.getResourceAsStream(name)) {
                if (in == null) {
                    throw new IllegalStateException(name + " is not on the class path beside Store");
                }
                seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (java.io.IOException e) {
                throw new IllegalStateException("Could not read " + name, e);
            }
            if (seed.has("settings")) {
                settings = seed.getAsJsonObject("settings");
            }
            for (Map.Entry<String, JsonElement> entry : seed.entrySet()) {
                if (entry.getValue().isJsonArray()) {
                    for (JsonElement row : entry.getValue().getAsJsonArray()) {
                        rows(entry.getKey()).add(row.getAsJsonObject());
                    }
                }
            }
        }
    }

    /** Keeps an uploaded file; returns its new name, served at uploads/<name>. */
    synchronized String keepUpload(String file, byte[] bytes) {
        String name = (uploads.size() + 1) + "-" + file.replaceAll("[^\\w.-]", "_");
        uploads.put(name, bytes);
        return name;
    }

    synchronized byte[] upload(String name) {
        return uploads.get(name);
    }

    /** The club's settings, as the SettingObject JSON. */
    public synchronized JsonObject settings() {
        return settings;
    }

    /** The live rows of a table ("clubs", "members", ...), created empty when absent. */
    public synchronized List<JsonObject> rows(String table) {
        List<JsonObject> rows = tables.get(table);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(table, rows);
        }
        return rows;
    }

    /**
     * The first row whose field equals value as text (case-insensitive, so e-mails match as
     * typed in any case), or null.
     */
    public synchronized JsonObject find(String table, String field, Object value) {
        if (value == null) {
            return null;
        }
        String wanted = value.toString().trim();
        for (JsonObject row : rows(table)) {
            JsonElement cell = row.get(field);
            if (cell != null && cell.isJsonPrimitive() && cell.getAsString().equalsIgnoreCase(wanted)) {
                return row;
            }
        }
        return null;
    }
}
