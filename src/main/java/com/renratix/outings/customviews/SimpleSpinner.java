/*
 * A Spinner that fills itself with strings using custom item and drop-down layouts. It does so
 * from a single string, a list or an array resource. It also overrides the visible display frame
 * it reports, using the stored context to get the display size.
 */
package com.renratix.outings.customviews;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.ArrayRes;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.renratix.outings.R;

import java.util.ArrayList;
import java.util.List;

public class SimpleSpinner extends Spinner {

    ArrayAdapter<String> adapter;
    Context context;

    public SimpleSpinner(Context context) {
        super(context);
        this.context = context;
    }

    public SimpleSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * A single string is wrapped in a one-element list and passed to the list overload.
     */
    public void populate(Context pContext, String pString)
    {
        context = pContext;
        List<String> myList = new ArrayList<>();
        myList.add(pString);

        populate(context, myList);
    }

    public void populate(Context pContext, List<String> pStringList) {
        context = pContext;
        adapter = new ArrayAdapter<String>(context, R.layout.custom_spinner, pStringList);
        adapter.setDropDownViewResource(R.layout.custom_spinner_drop_down);
        this.setAdapter(adapter);
    }

    /**
     * Unlike the other overloads, this one leaves the adapter and context fields as they were.
     */
    public void populate(Context pContext, @ArrayRes int pResource) {

        ArrayAdapter<CharSequence> adapt = ArrayAdapter.createFromResource(pContext
                , pResource
                , R.layout.custom_spinner
        );
        adapt.setDropDownViewResource(R.layout.custom_spinner_drop_down);
        this.setAdapter(adapt);

    }

    /**
     * Reports the whole display with its top edge fixed at 50 pixels, instead of the window's real
     * visible area. For example, a 1080 by 1920 display gives the frame (0, 50, 1080, 1920).
     */
    @Override
    public void getWindowVisibleDisplayFrame(Rect outRect) {
        WindowManager wmg = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wmg.getDefaultDisplay().getRectSize(outRect);
        outRect.set(outRect.left, 50, outRect.right, outRect.bottom);
    }

}
