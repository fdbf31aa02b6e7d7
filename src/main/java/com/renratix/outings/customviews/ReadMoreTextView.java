/*
 * Keeps the full text and shows either its first TRIM_LENGTH characters with a "... Read more"
 * link or all of it with a " Show less" link. Every outside setText stores the text, collapses it
 * and rebuilds through showText, and each link tap flips expanded and rebuilds again.
 */
package com.renratix.outings.customviews;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.renratix.outings.interfaces.ReadMoreClickCallback;

/**
 * Text view that shows a long text cut short with a "Read more" link; the link shows the whole
 * text with a "Show less" link, which cuts it short again and tells the show-less callback.
 */
public class ReadMoreTextView extends TextView {

    private static final int TRIM_LENGTH = 120;

    private CharSequence fullText;
    private boolean expanded;
    private ReadMoreClickCallback showLessCallback;

    public ReadMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without a link movement method the ClickableSpan gets no taps.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setShowLessCallback(ReadMoreClickCallback showLessCallback) {
        this.showLessCallback = showLessCallback;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        fullText = text;
        expanded = false;
        showText();
    }

    private void showText() {
        CharSequence text = fullText;
        // Text of 120 characters or fewer is shown as is, with no link; 150 characters show the
        // first 120 plus "... Read more".
        if (text != null && text.length() > TRIM_LENGTH) {
            SpannableStringBuilder builder = new SpannableStringBuilder(expanded ? text : text.subSequence(0, TRIM_LENGTH));
            int start = builder.length();
            builder.append(expanded ? " Show less" : "... Read more");
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    expanded = !expanded;
                    showText();
                    // The callback runs only when collapsing, after the shorter text is already in
                    // place.
                    if (!expanded && showLessCallback != null) {
                        showLessCallback.onShowLessClick();
                    }
                }
            }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text = builder;
        }
        // Calls super.setText, not setText, so the built text does not replace fullText or reset
        // expanded.
        super.setText(text, BufferType.SPANNABLE);
    }
}
