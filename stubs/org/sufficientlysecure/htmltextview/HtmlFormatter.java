// Stand-in for html-textview's HtmlFormatter (org.sufficientlysecure:html-textview, not served):
// HTML to a Spanned through Android's own android.text.Html.
package org.sufficientlysecure.htmltextview;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

public final class HtmlFormatter {

    private HtmlFormatter() {
    }

    /** A null text gives an empty Spanned; trailing line breaks that Html adds after blocks are cut. */
    public static Spanned formatHtml(HtmlFormatterBuilder builder) {
        String html = builder.getHtml();
        if (html == null) {
            return new SpannableStringBuilder("");
        }
        // No tag handler is passed, so tags Android's Html does not know are dropped; the library
        // adds its own.
        Spanned spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, builder.getImageGetter(), null);
        int end = spanned.length();
        while (end > 0 && spanned.charAt(end - 1) == '\n') {
            end--;
        }
        return end == spanned.length() ? spanned : (Spanned) spanned.subSequence(0, end);
    }
}
