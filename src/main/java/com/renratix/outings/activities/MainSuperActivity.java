package com.renratix.outings.activities;

import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.renratix.outings.support.Utils;

/**
 * Base of the main screen: its content runs under a see-through status bar, so the toolbar is
 * padded by the status bar's height.
 */
public class MainSuperActivity extends SuperActivity {

    public void setToolBarPadding(Toolbar toolbar) {
        if (Build.VERSION.SDK_INT >= 21) {
            toolbar.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);
        }
    }

    public void setTranslucentToolbar() {
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }
}
