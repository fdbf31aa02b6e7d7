/*
 * SearchableDialog calls it with the chosen user's index in the full list.
 */
package com.renratix.outings.interfaces;

import com.renratix.outings.objects.UserObject;

public interface OnSearchItemSelected {
    public void onClick(int position, UserObject userObject);
}
