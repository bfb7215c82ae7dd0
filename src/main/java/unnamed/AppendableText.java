/*
 * Provides a helper that writes any value to an Appendable, a helper that paints a container's
 * paragraphs stacked top to bottom, and a toString routed to describe() because the constructor
 * fixes mode at 2.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public abstract class AppendableText {
  public final int mode;

  public abstract String describe();

  /**
   * If function1 is given it converts obj first; otherwise a Character is appended as one char and
   * other non-text values go through toString().
   */
  public static void appendValue(Appendable appendable, Object obj, Function1 function1)
      throws IOException {
    if (appendable == null) {
      throw null;
    }
    if (function1 != null) {
      appendable.append((CharSequence) function1.invoke(obj));
    } else if (obj == null || (obj instanceof CharSequence)) {
      appendable.append((CharSequence) obj);
    } else if (obj instanceof Character) {
      appendable.append(((Character) obj).charValue());
    } else {
      appendable.append(obj.toString());
    }
  }

  public AppendableText() {
    this.mode = 2;
  }

  /**
   * The canvas stays shifted down by the summed paragraph heights after the loop.
   */
  public static final void drawChildren(
      Container container,
      Canvas2 canvas2,
      Paint2 paint2,
      float f,
      Shadow shadow,
      Transform2 transform2,
      DrawContext drawContext) {
    ArrayList<ParagraphInfo> arrayList = container.paragraphInfoList;
    int size = arrayList.size();
    for (int i = 0; i < size; i++) {
      ParagraphInfo paragraphInfo = arrayList.get(i);
      paragraphInfo.paragraph.paint(canvas2, paint2, f, shadow, transform2, drawContext);
      // Moves the canvas down past the paragraph just drawn.
      canvas2.translate(0.0f, paragraphInfo.paragraph.getHeight());
    }
  }

  @Override // java.lang.Object
  public String toString() {
    switch (this.mode) {
      case 2:
        return describe();
      default:
        return super.toString();
    }
  }
}
