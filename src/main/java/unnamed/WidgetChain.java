/*
 * Mutable record for a chain of constraint-layout widgets in one orientation, holding its end and
 * visible end widgets, measurement flags, index range, member list and weight. Only widget,
 * orientation and wrap are set at construction.
 */
package unnamed;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

import java.util.ArrayList;

public final class WidgetChain {
  public final ConstraintWidget widget;

  public WidgetChain(ConstraintWidget widget, int orientation, boolean wrap) {
    this.widget = widget;
    this.orientation = orientation;
    this.wrap = wrap;
  }

  public ConstraintWidget first;
  public ConstraintWidget firstVisible;

  public boolean firstMeasured;

  public boolean headMeasured;

  public ConstraintWidget last;
  public ConstraintWidget lastVisible;
  public boolean lastMeasured;

  public boolean tailMeasured;

  public int firstIndex;

  public int lastIndex;

  public final int orientation;

  public ConstraintWidget head;

  public ConstraintWidget tail;

  public ArrayList widgets;

  public float weight = 0f;

  public final boolean wrap;
}
