/*
 * ReadMoreTextView calls onShowLessClick after collapsing its text via the Show less link.
 */
package com.renratix.outings.interfaces;

public interface ReadMoreClickCallback {
    public void onShowLessClick();
}
