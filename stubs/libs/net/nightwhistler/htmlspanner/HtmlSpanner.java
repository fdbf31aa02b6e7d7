// Stand-in for HtmlSpanner (net.nightwhistler.htmlspanner, not served here): HTML to styled text through Android's Html.
package net.nightwhistler.htmlspanner;

import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;

/**
 * Stand-in for HtmlSpanner (net.nightwhistler.htmlspanner, not served): turns HTML into styled
 * text with Android's own Html parser. Only the members the app calls.
 */
public class HtmlSpanner {

    public Spannable fromHtml(String html) {
        return new SpannableString(Html.fromHtml(html));
    }
}
