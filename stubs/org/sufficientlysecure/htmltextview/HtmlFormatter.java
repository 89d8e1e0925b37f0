// Stand-in for html-textview's HtmlFormatter (org.sufficientlysecure:html-textview, not served):
// HTML to styled text through Android's own Html parser, images from the builder's image getter,
// without the blank lines the parser leaves after the last paragraph. Null HTML gives "".
package org.sufficientlysecure.htmltextview;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

public final class HtmlFormatter {

    private HtmlFormatter() {
    }

    public static Spanned formatHtml(HtmlFormatterBuilder builder) {
        return format(builder.getHtml(), builder.getImageGetter());
    }

    static Spanned format(String html, Html.ImageGetter imageGetter) {
        if (html == null) {
            return new SpannableStringBuilder("");
        }
        SpannableStringBuilder text = new SpannableStringBuilder(
                Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, imageGetter, null));
        int end = text.length();
        while (end > 0 && Character.isWhitespace(text.charAt(end - 1))) {
            end--;
        }
        text.delete(end, text.length());
        return text;
    }
}
