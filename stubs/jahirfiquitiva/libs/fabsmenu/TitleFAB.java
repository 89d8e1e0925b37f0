// Stand-in for FABsMenu's TitleFAB (com.github.jahirfiquitiva:FABsMenu, not served): a floating action
// button of a menu; the callers use it as a plain clickable view.
package jahirfiquitiva.libs.fabsmenu;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class TitleFAB extends FloatingActionButton {

    public TitleFAB(Context context) {
        super(context);
    }

    /**
     * Title attributes in attrs are not read, so no title label shows, unlike the library's
     * TitleFAB.
     */
    public TitleFAB(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TitleFAB(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
