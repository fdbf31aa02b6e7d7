/*
 * Describes one app module from the server: a label, an action string, an icon name, visibility
 * and incomplete flags, and a sort key. The two resource methods look up a drawable by name in the
 * app's own package, one with the module's appIcon and one with the fixed name home_today, and
 * both return 0 when the lookup fails.
 */
package com.renratix.outings.objects;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ModulesObject implements Serializable {

    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("app_label")
    private String appLabel;
    @Expose
    @SerializedName("action")
    private String action;
    @Expose
    @SerializedName("app_icon")
    private String appIcon;
    @Expose
    @SerializedName("show_app")
    private boolean showApp;

    @Expose
    @SerializedName("uncomplete")
    private boolean uncomplete;

    /**
     * Ordering key from the server; nothing in this class sorts by it.
     */
    @Expose
    @SerializedName("sort")
    private int sort;

    /**
     * @return The id
     */
    public int getId() {
        return id;
    }

    /**
     * @param id The id
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * @return The appLabel
     */
    public String getAppLabel() {
        return appLabel;
    }

    /**
     * @param appLabel The app_label
     */
    public void setAppLabel(String appLabel) {
        this.appLabel = appLabel;
    }

    /**
     * @return The action
     */
    public String getAction() {
        return action;
    }

    /**
     * @param action The action
     */
    public void setAction(String action) {
        this.action = action;
    }

    /**
     * @return The appIcon
     */
    public String getAppIcon() {
        return appIcon;
    }

    /**
     * @param appIcon The app_icon
     */
    public void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }

    public boolean isShowApp() {
        return showApp;
    }

    public void setShowApp(boolean showApp) {
        this.showApp = showApp;
    }

    public boolean isUncomplete() {
        return uncomplete;
    }

    public void setUncomplete(boolean uncomplete) {
        this.uncomplete = uncomplete;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getResourceId(Context context) {
        try {

            // getIdentifier returns 0 when no drawable has that name, and 0 is never a valid
            // resource id, so callers can test the result against 0.
            return context.getResources().getIdentifier(appIcon, "drawable", context.getPackageName());
        } catch (Exception e) {
            // An exception from the lookup, such as one from a null context, is reported as 0 too.
            return 0;
        }
    }

    public int getDefaultResourceId(Context context) {
        try {

            return context.getResources().getIdentifier("home_today", "drawable", context.getPackageName());
        } catch (Exception e) {
            return 0;
        }
    }
}
