/*
 * A TabLayout that applies the font named by the XML fontPath attribute to the text of each tab as
 * the tab is added. The constructor resolves the path once. addTab then looks at the new tab's
 * child views and hands each TextView to Calligraphy. Only the inflation constructor exists, so
 * the path always comes from layout attributes.
 */
package com.renratix.outings.customviews;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renratix.outings.R;

import uk.co.chrisjenx.calligraphy.CalligraphyUtils;

public final class FontAwareTabLayout extends TabLayout {
    private String fontPath;
    public FontAwareTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        fontPath = pullFontPathFromView(context, attrs, new int[] {R.attr.fontPath});
    }
    /**
     * Finds the attribute by its resource entry name with a null namespace. It returns null when
     * attrs or definition is null, or when the id has no entry name. A value given as a resource
     * reference (id > 0) becomes that string. A literal value is returned as written, and an
     * absent one gives null.
     */
    static String pullFontPathFromView(Context context, AttributeSet attrs, int[] definition) {
        if (definition == null || attrs == null) {
            return null;
        }
        String whichAttr;
        try {
            whichAttr = context.getResources().getResourceEntryName(definition[0]);
        } catch (Resources.NotFoundException e) {
            return null;
        }

        // See if font path is supplied as a resource first or call get attribute value as string.
        int resourceId = attrs.getAttributeResourceValue(null, whichAttr, -1);
        if (resourceId > 0) {
            return context.getString(resourceId);
        } else {
            return attrs.getAttributeValue(null, whichAttr);
        }
    }
    @Override
    public void addTab(@NonNull Tab tab, int position, boolean setSelected)
    {
        super.addTab(tab, position, setSelected);
        // Expects TabLayout's first child to hold one view per tab, in tab position order. Only
        // the direct children of that tab view are checked for text.
        ViewGroup vg = (ViewGroup) ((ViewGroup) getChildAt(0)).getChildAt(tab.getPosition());
        int tabChildCount = vg.getChildCount();
        for (int i = 0; i < tabChildCount; i++) {
            View tabViewChild = vg.getChildAt(i);
            if (tabViewChild instanceof TextView) {
                CalligraphyUtils.applyFontToTextView(getContext(), ((TextView) tabViewChild), fontPath);
            }
        }
    }
}
