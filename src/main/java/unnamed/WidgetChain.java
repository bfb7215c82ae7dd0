package unnamed;

import java.util.ArrayList;

/**
 * Only widget, orientation and wrap are fixed at construction. Every other field is public and
 * mutable, starting at null, false, 0 or 0f.
 */
public final class WidgetChain {
  public final Widget widget;

  public WidgetChain(Widget widget, int orientation, boolean wrap) {
    this.widget = widget;
    this.orientation = orientation;
    this.wrap = wrap;
  }

  public Widget first;
  public Widget firstVisible;

  public boolean firstMeasured;

  public boolean headMeasured;

  public Widget last;
  public Widget lastVisible;
  public boolean lastMeasured;

  public boolean tailMeasured;

  public int firstIndex;

  public int lastIndex;

  public final int orientation;

  public Widget head;

  public Widget tail;

  public ArrayList widgets;

  public float weight = 0f;

  public final boolean wrap;
}
