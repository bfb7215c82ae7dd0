/*
 * Small Compose helpers: a Unit-valued state cell, a CompositionLocal read from a modifier node,
 * and a '+'-joined string builder step.
 */
package unnamed;

import kotlin.Unit;

public abstract class ComposeSupport {
  public static final int SIZE_SMALL = 6;
  public static final int SIZE_MEDIUM = 9;
  public static final int SIZE_LARGE = 10;

  public static final int SIZE_XSMALL = 5;
  public static final int SIZE_XLARGE = 15;

  public static Cell rememberUnitState() {
    return androidx.compose.runtime.d.h(Unit.INSTANCE, StatePolicies.unitStatePolicy);
  }

  /**
   * The node is expected to be attached; a detached node is reported through ErrorReporter before
   * the lookup through its layout node runs.
   */
  public static final Object readCompositionLocal(LocalModifier localModifier, androidx.compose.runtime.e compositionLocal) {
    ModifierNodeBase modifier = (ModifierNodeBase) localModifier;
    if (!modifier.attachState.attached) {
      ErrorReporter.report("Cannot read CompositionLocal because the Modifier node is not currently attached.");
    }
    ConverterInput localReader = (ConverterInput) NodeLookup.nodeOf(localModifier).C;
    return CompositionLocalSupport.readValue(localReader, compositionLocal);
  }

  /**
   * Adds '+' only before items after the first, so appending "a" then "b" gives "a+b".
   */
  public static final void appendJoined(StringBuilder sb, String str) {
    if (sb.length() > 0) {
      sb.append('+');
    }
    sb.append(str);
  }

}
