package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * LinearLayout.LayoutParams subclass.
 */

public class ExtendedLinearLayoutParams extends LinearLayout.LayoutParams {
    
    /**
     * Constructor with width and height
     */
    public ExtendedLinearLayoutParams(int width, int height) {
        super(width, height);
    }
    
    /**
     * Constructor with context and attrs
     */
    public ExtendedLinearLayoutParams(Context context, AttributeSet attrs) {
        // Reads layout attributes, such as weight and gravity, from attrs when inflated from XML.
        super(context, attrs);
    }
    
    /**
     * Constructor with ViewGroup.LayoutParams
     */
    public ExtendedLinearLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }
    
    /**
     * Constructor with ViewGroup.MarginLayoutParams
     */
    public ExtendedLinearLayoutParams(ViewGroup.MarginLayoutParams source) {
        // This overload picks the margin-copying superclass constructor, so a MarginLayoutParams
        // source keeps its margins instead of only width and height.
        super(source);
    }
}
