package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply of membership_cards/membership_field_values: the card's settings and the member's field
 * values in display order. The app adds rows of its own (the member's name) on top.
 */
public class MemberShipExtraFieldsResponse implements Serializable {
    @SerializedName("settings")
    @Expose
    private CardSettings settings;

    @SerializedName("extra_field_values")
    @Expose
    private ArrayList<MemberShipExtraFields> extraFieldValues;

    /**
     * Never null: a reply without settings gives the defaults (no photo).
     */
    public CardSettings getSettings() {
        if (settings == null) {
            settings = new CardSettings();
        }
        return settings;
    }

    public void setSettings(CardSettings settings) {
        this.settings = settings;
    }

    /**
     * Never null: a reply without values gives an empty list.
     */
    public ArrayList<MemberShipExtraFields> getExtraFieldValues() {
        if (extraFieldValues == null) {
            extraFieldValues = new ArrayList<>();
        }
        return extraFieldValues;
    }

    public void setExtraFieldValues(ArrayList<MemberShipExtraFields> extraFieldValues) {
        this.extraFieldValues = extraFieldValues;
    }

    /**
     * Puts a title and value row first on the card, e.g. ("Member Name", "Ann Lee").
     */
    public void AddExtraFieldValueObject(String title, String value) {
        getExtraFieldValues().add(0, new MemberShipExtraFields(title, value));
    }

    /**
     * How the membership card looks; showImage puts the member's photo on it.
     */
    public static class CardSettings implements Serializable {
        @SerializedName("show_image")
        @Expose
        private boolean showImage;

        public boolean isShowImage() {
            return showImage;
        }

        public void setShowImage(boolean showImage) {
            this.showImage = showImage;
        }
    }
}
