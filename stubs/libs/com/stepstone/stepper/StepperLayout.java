/*
 * Stand-in for the stepstone Android Material Stepper library (com.stepstone.stepper, not served
 * here): the steps of an AbstractFragmentStepAdapter in a ViewPager that does not swipe, above a
 * bottom bar with Back and Next (Complete on the last step). Next asks the shown step's
 * verifyStep: null moves on (or reports completion), an error goes to the step's onError. Each newly shown step gets onSelected.
 */
package com.stepstone.stepper;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.stepstone.stepper.adapter.AbstractFragmentStepAdapter;

/**
 * The library takes its StepperListener from setListener, but this stub uses the hosting context
 * only when it implements StepperListener, and it never calls that listener's onError or
 * onStepSelected, so a failed verifyStep reaches only the step's own onError. The button labels
 * are fixed English text, and Back is hidden on the first step. The page count comes from the
 * adapter, so setCurrentStepPosition, proceed and Back clicks need setAdapter first.
 */
public class StepperLayout extends LinearLayout {

    public interface StepperListener {
        void onCompleted(View completeButton);

        void onError(VerificationError verificationError);

        void onStepSelected(int newStepPosition);

        void onReturn();
    }

    private final ViewPager pager;
    private final LinearLayout bottomNavigation;
    private final Button backButton;
    private final Button nextButton;
    private AbstractFragmentStepAdapter adapter;
    private StepperListener listener;

    public StepperLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        if (context instanceof StepperListener) {
            listener = (StepperListener) context;
        }
        pager = new ViewPager(context) {
            @Override
            public boolean onInterceptTouchEvent(MotionEvent event) {
                return false;
            }

            @Override
            public boolean onTouchEvent(MotionEvent event) {
                return false;
            }
        };
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        bottomNavigation = new LinearLayout(context);
        backButton = new Button(context);
        backButton.setText("Back");
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClicked();
            }
        });
        nextButton = new Button(context);
        nextButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                proceed();
            }
        });
        bottomNavigation.addView(backButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bottomNavigation.addView(nextButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(bottomNavigation, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** The first step is selected once the pager has made its pages. */
    public void setAdapter(AbstractFragmentStepAdapter adapter) {
        this.adapter = adapter;
        pager.setAdapter(adapter);
        post(new Runnable() {
            @Override
            public void run() {
                setCurrentStepPosition(pager.getCurrentItem());
            }
        });
    }

    public void setOffscreenPageLimit(int limit) {
        pager.setOffscreenPageLimit(limit);
    }

    public void setmBottomNavigationBackground(int color) {
        bottomNavigation.setBackgroundColor(color);
    }

    public void setShowBottomNavigation(boolean show) {
        bottomNavigation.setVisibility(show ? VISIBLE : GONE);
    }

    public int getCurrentStepPosition() {
        return pager.getCurrentItem();
    }

    public void setCurrentStepPosition(int position) {
        pager.setCurrentItem(position, false);
        backButton.setVisibility(position > 0 ? VISIBLE : INVISIBLE);
        nextButton.setText(position == adapter.getCount() - 1 ? "Complete" : "Next");
        Step step = step(position);
        if (step != null) {
            step.onSelected();
        }
    }

    /** What Next does. */
    public void proceed() {
        int position = pager.getCurrentItem();
        Step step = step(position);
        VerificationError error = step != null ? step.verifyStep() : null;
        if (error != null) {
            step.onError(error);
        } else if (position < adapter.getCount() - 1) {
            setCurrentStepPosition(position + 1);
        } else if (listener != null) {
            listener.onCompleted(nextButton);
        }
    }

    public void onBackClicked() {
        int position = pager.getCurrentItem();
        if (position > 0) {
            setCurrentStepPosition(position - 1);
        } else if (listener != null) {
            listener.onReturn();
        }
    }

    /** The step the pager shows at this position, once it has made it. */
    private Step step(int position) {
        Fragment page = (Fragment) adapter.instantiateItem(pager, position);
        adapter.finishUpdate(pager);
        return page.isAdded() ? (Step) page : null;
    }
}
