/*
 * Hands a NewLeaderBoardResponseObject to its receiver through setData.
 */
package com.renratix.outings.interfaces;

import com.renratix.outings.objects.NewLeaderBoardResponseObject;

public interface LeaderBoardDataCallBack {
    public void setData(NewLeaderBoardResponseObject data);
}
