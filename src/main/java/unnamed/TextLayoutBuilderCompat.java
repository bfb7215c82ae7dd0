/*
 * Subclasses configure a StaticLayout.Builder from a TextView. Horizontal scrolling is read
 * reflectively through getHorizontallyScrolling, with false passed as the default.
 */
package unnamed;

import android.text.StaticLayout;
import android.widget.TextView;

public abstract class TextLayoutBuilderCompat {
   public abstract void configureBuilder(StaticLayout.Builder builder, TextView textView);

   public boolean isHorizontallyScrolling(TextView textView) {
      return (Boolean)ReflectionHelper.invokeMethod(textView, Boolean.FALSE, "getHorizontallyScrolling");
   }
}
