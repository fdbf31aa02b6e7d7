/*
 * Pops up a list of outings in a full-width dialog just under an anchor view. The constructor
 * records where the anchor sits in its window. onCreate lays out the window, places it there and
 * fills the list, and any click passed back to this dialog closes it.
 */
package com.renratix.outings.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renratix.outings.R;
import com.renratix.outings.adapters.OutingDialogListAdapter;
import com.renratix.outings.objects.OutingsResponseObject;
import com.renratix.outings.support.Utils;

import java.util.ArrayList;

public class OutingDialog extends Dialog implements android.view.View.OnClickListener
{
   @InjectView(R.id.outingsListView)
   ListView                       outingsListView;


   public Activity                mActivity;
   ArrayList<OutingsResponseObject> outingsArrayList;

   OutingDialogListAdapter outingsListAdapter;
   int x;
   int y;

   public OutingDialog(Activity activity, View v,ArrayList<OutingsResponseObject> outingsResponseObjectsList)
   {
      super(activity, R.style.CustomDialogTheme);
      mActivity = activity;
      int[] location = new int[2];
      outingsArrayList = outingsResponseObjectsList;
      // Fills location with the anchor's window coordinates, of which only the vertical one is
      // used.
      v.getLocationInWindow(location);



      // Place the popup just below the anchor view
      x = 0;
      // For example, an anchor top at 300 and a dpToPx result of 40 give y = 340.
      y = location[1] + Utils.dpToPx(activity,20);
   }

   @Override
   protected void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);

      requestWindowFeature(Window.FEATURE_NO_TITLE);


      this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      setContentView(R.layout.view_calendar_outing_popup);
      // Binds the list view from the content view, so it must follow setContentView.
      ButterKnife.inject(this);

      setCanceledOnTouchOutside(true);
      WindowManager.LayoutParams wmlp = getWindow().getAttributes();

      // Top-left gravity makes x and y offsets from the window's top-left corner, and the width
      // spans the full parent.
      wmlp.gravity = Gravity.TOP | Gravity.LEFT;
      wmlp.width = WindowManager.LayoutParams.FILL_PARENT;

      wmlp.x = x;
      wmlp.y = y;

      // Passes this dialog as the adapter's click listener, so whatever the adapter attaches it to
      // dismisses the dialog.
      outingsListAdapter = new OutingDialogListAdapter(mActivity,outingsArrayList,this);

      outingsListView.setAdapter(outingsListAdapter);
   }

   @Override
   public void onClick(View v)
   {
      dismiss();
   }


}
