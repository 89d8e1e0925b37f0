// Stand-in for html-textview's HtmlTextView (org.sufficientlysecure:html-textview, not served): a
// TextView whose setHtml shows HTML as styled text (as HtmlFormatter does), with links that open
// on a tap.
package org.sufficientlysecure.htmltextview;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

public class HtmlTextView extends TextView {

    public HtmlTextView(Context context) {
        super(context);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HtmlTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setHtml(String html, Html.ImageGetter imageGetter) {
        setText(HtmlFormatter.format(html, imageGetter));
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
