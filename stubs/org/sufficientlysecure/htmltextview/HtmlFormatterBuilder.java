// Stand-in for html-textview's HtmlFormatterBuilder (org.sufficientlysecure:html-textview, not served):
// the HTML text and image getter that HtmlFormatter.formatHtml turns into a Spanned.
package org.sufficientlysecure.htmltextview;

import android.text.Html;

public class HtmlFormatterBuilder {

    private String html;
    private Html.ImageGetter imageGetter;

    public HtmlFormatterBuilder setHtml(String html) {
        this.html = html;
        return this;
    }

    public HtmlFormatterBuilder setImageGetter(Html.ImageGetter imageGetter) {
        this.imageGetter = imageGetter;
        return this;
    }

    String getHtml() {
        return html;
    }

    Html.ImageGetter getImageGetter() {
        return imageGetter;
    }
}
