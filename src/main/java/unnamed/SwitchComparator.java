/*
 * One Comparator class whose mode selects among six orderings, each reading its delegate as a
 * different type. Mode 0 comes from the single-argument constructor; any other mode comes from the
 * two-argument one.
 */
package unnamed;

import android.util.Rational;

import androidx.compose.ui.node.LayoutNode;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.util.Comparator;

import kotlin.jvm.functions.Function1;

public final class SwitchComparator implements Comparator {

  public final int mode;
  public final Object delegate;

  public SwitchComparator(Comparator comparator) {
    this.mode = 0;
    this.delegate = comparator;
  }

  @Override
  public final int compare(Object obj, Object obj2) {
    switch (this.mode) {
      case 0:
        // Mode 0: the delegate decides, and ties fall back to LayoutNode.T on each holder's node.
        Comparator comparator = (Comparator) delegate;
        int compare = comparator.compare(obj, obj2);
        if (compare == 0) {
          LayoutNode layoutNode = ((NodeHolder) obj).node;
          LayoutNode layoutNode2 = ((NodeHolder) obj2).node;
          compare = LayoutNode.T.compare(layoutNode, layoutNode2);
        }
        return compare;
      case 1:
        // Mode 1 wraps another SwitchComparator and breaks its ties by ascending zIndex.
        int compare2 = ((SwitchComparator) delegate).compare(obj, obj2);
        return compare2 != 0 ? compare2 : ComparisonUtils.compare(Integer.valueOf(((NodeHolder) obj).zIndex), Integer.valueOf(((NodeHolder) obj2).zIndex));
      case 2:
        Function1 function1 = (Function1) delegate;
        // Mode 2 orders by the text of the function's result for each KotlinType.
        String label = function1.invoke((KotlinType) obj).toString();
        return ComparisonUtils.compare(label, function1.invoke((KotlinType) obj2).toString());
      case 3:
        MaterialButton materialButton = (MaterialButton) obj;
        MaterialButton materialButton2 = (MaterialButton) obj2;
        MaterialButtonToggleGroup materialButtonToggleGroup = (MaterialButtonToggleGroup) delegate;
        // Mode 3 orders by p, then by pressed state, with false before true in both, then by
        // position among the group's children.
        int compareTo = Boolean.valueOf(materialButton.p).compareTo(Boolean.valueOf(materialButton2.p));
        if (compareTo != 0) {
          return compareTo;
        }
        int compareTo2 = Boolean.valueOf(materialButton.isPressed()).compareTo(Boolean.valueOf(materialButton2.isPressed()));
        return compareTo2 != 0 ? compareTo2 : Integer.valueOf(materialButtonToggleGroup.indexOfChild(materialButton)).compareTo(Integer.valueOf(materialButtonToggleGroup.indexOfChild(materialButton2)));
      case 4:
        Rational rational = (Rational) obj;
        Rational rational2 = (Rational) obj2;
        Rational rational3 = (Rational) delegate;
        // Mode 4 turns each ratio into min/max against the target, a closeness score of at most 1,
        // and compares the second's score to the first's so that closer ratios sort first. With a
        // target of 4/3, 3/2 scores 0.889 and 16/9 scores 0.75, so 3/2 comes first.
        float floatValue = rational.floatValue();
        float floatValue2 = rational3.floatValue();
        if (floatValue > floatValue2) {
          floatValue = floatValue2 / floatValue;
        } else {
          floatValue /= floatValue2;
        }
        float floatValue3 = rational2.floatValue();
        float floatValue4 = rational3.floatValue();
        return Float.compare(floatValue3 > floatValue4 ? floatValue4 / floatValue3 : floatValue3 / floatValue4, floatValue);
      default:
        ElementRanker elementRanker = (ElementRanker) delegate;
        // Any other mode subtracts ranks, lower rank first, and breaks ties by class name.
        int value = elementRanker.rank(obj) - elementRanker.rank(obj2);
        return value == 0 ? obj.getClass().getName().compareTo(obj2.getClass().getName()) : value;
    }
  }

  public SwitchComparator(Object obj, int i) {
    this.mode = i;
    this.delegate = obj;
  }
}
