package com.renratix.outings.objects;

/**
 * One button of the home grid: its icon (a drawable resource id), its label and the action tag
 * that the home screen dispatches on. Built on the device from the modules.
 */
public class HomeActionButtonObject {
    private int drawableId;
    private String title;
    private String action;

    public HomeActionButtonObject(int drawableId, String title, String action) {
        this.drawableId = drawableId;
        this.title = title;
        this.action = action;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public String getTitle() {
        return title;
    }

    public String getAction() {
        return action;
    }
}
