/*
 * A FrameLayout that stops left and right D-pad moves from leaving it while one of its descendants
 * has focus. focusSearch runs the normal search, keeps the result only if the parent-chain walk
 * finds it inside this layout, and otherwise leaves focus where it is.
 */
package xyz.valtevo.tv.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

public class PageRootLayout extends FrameLayout {

    public PageRootLayout(Context context) {
        super(context);
    }

    public PageRootLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PageRootLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PageRootLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Walks up from the view's parent toward the root, so only descendants match; passing this
     * layout itself returns false.
     */
    private boolean isViewInsideThis(View view) {
        ViewParent parent = view.getParent();
        while (parent != null) {
            if (parent == this) {
                return true;
            }
            parent = parent.getParent();
        }
        return false;
    }

    @Override
    public View focusSearch(View focused, int direction) {
        // Keep horizontal focus movement inside this layout
        if (direction == View.FOCUS_LEFT || direction == View.FOCUS_RIGHT) {
            View currentFocus = findFocus();
            if (currentFocus != null && isViewInsideThis(currentFocus)) {
                View nextFocus = super.focusSearch(focused, direction);
                if (nextFocus != null && isViewInsideThis(nextFocus)) {
                    return nextFocus;
                }
                // Example: the leftmost card has focus and LEFT is pressed; the default search
                // picks a view outside, so the focused view is returned and focus stays.
                return currentFocus;
            }
        }
        return super.focusSearch(focused, direction);
    }
}
