package com.renratix.outings.support;

import android.support.design.widget.AppBarLayout;

/**
 * The home screen's app-bar scrolling behaviour; the stock AppBarLayout behaviour as it is.
 */
public class CustomAppBarBehavior extends AppBarLayout.Behavior {
}
