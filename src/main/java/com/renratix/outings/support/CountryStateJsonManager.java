package com.renratix.outings.support;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Map;

/**
 * The countries and their states for the address spinners, read from the asset
 * countries_states.json: {"Country": [["State name", "ABBREV"], ...], ...}, in file order.
 */
public class CountryStateJsonManager {

    private JsonObject countries;

    private JsonObject read(Context context) {
        if (countries == null) {
            try (Reader reader = new InputStreamReader(context.getAssets().open("countries_states.json"), "UTF-8")) {
                countries = new JsonParser().parse(reader).getAsJsonObject();
            } catch (IOException e) {
                countries = new JsonObject();
            }
        }
        return countries;
    }

    public ArrayList<String> getCountriesStringList(Context context) {
        ArrayList<String> names = new ArrayList<>();
        for (Map.Entry<String, JsonElement> entry : read(context).entrySet()) {
            names.add(entry.getKey());
        }
        return names;
    }

    /** The state names of a country ("Illinois"); empty for an unknown country. */
    public ArrayList<String> getStates(Context context, String country) {
        return states(context, country, 0);
    }

    /** The state abbreviations of a country ("IL"); empty for an unknown country. */
    public ArrayList<String> getStatesByStateAbbrev(Context context, String country) {
        return states(context, country, 1);
    }

    private ArrayList<String> states(Context context, String country, int column) {
        ArrayList<String> states = new ArrayList<>();
        JsonElement list = country == null ? null : read(context).get(country);
        if (list != null && list.isJsonArray()) {
            for (JsonElement state : (JsonArray) list) {
                states.add(state.getAsJsonArray().get(column).getAsString());
            }
        }
        return states;
    }
}
