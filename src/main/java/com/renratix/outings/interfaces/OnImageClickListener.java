/*
 * Reports a tapped image with its view and position.
 */
package com.renratix.outings.interfaces;

import android.view.View;

public interface OnImageClickListener {
    public void onClick(View view, int position);
}
