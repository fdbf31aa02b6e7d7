/*
 * Two callbacks: an outing whose event login succeeded, and a dismissed dialog.
 */
package com.renratix.outings.interfaces;

import com.renratix.outings.objects.OutingsResponseObject;

public interface EventLoginCallBack {
    public void EventLoginSuccessful(OutingsResponseObject outing);
    public void dialogDismissed();
}
