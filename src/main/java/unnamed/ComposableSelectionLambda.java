/*
 * Renders one selectable option as a card. It compares the shared int state with this option's
 * index to decide selection and caches a click action in the composer. It then draws a width 2
 * primary or width 1 outline border around content that shows the label.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableSelectionLambda implements Function3<LayoutScope, Composer, Integer, Unit> {
  public final int index;
  public final MutableIntState state;
  public final Function2<Composer, Integer, Unit> onClick;
  public final String label;

  public ComposableSelectionLambda(
    int index,
    MutableIntState state,
    String label,
    Function2<Composer, Integer, Unit> onClick) {
    this.index = index;
    this.state = state;
    this.onClick = onClick;
    this.label = label;
  }

  @Override
  public final Unit invoke(LayoutScope scope, Composer composer, Integer num) {
    // These calls only throw NullPointerException when the flag argument or the scope is null;
    // their results are discarded.
    num.intValue();
    scope.getClass();

    final MutableIntState state;
    final int index;

    state = this.state;
    index = this.index;

    boolean selected = state.getCurrentValue() == index;
    // The single | rather than || makes every changed call run on each composition, so all four
    // inputs are checked even when an earlier one already differs.
    boolean changed = composer.changed(state) | composer.changedInt(index) | composer.changed(onClick) | composer.changed(label);
    Object rememberedValue = composer.rememberedValue();
    // The click action is rebuilt only when an input changed or nothing was remembered yet;
    // otherwise the cached instance is reused, so the card keeps the same callback across
    // recompositions.
    if (changed || rememberedValue == ComposerEmpty.EMPTY) {
      rememberedValue = new SelectionClickAction(
        this.index, this.state, this.label, this.onClick);
      composer.updateRememberedValue(rememberedValue);
    }

    final Function0<Unit> onClick;
    final androidx.compose.foundation.selection.a condition;
    final ModifierWrapper border;

    onClick = (Function0<Unit>) rememberedValue;
    condition = new androidx.compose.foundation.selection.a(onClick, selected);
    border = new ModifierWrapper(condition);

    final StrokeStyle style;

    // Selected items get a thicker border in the primary color
    if (this.state.getCurrentValue() == index) {
      // Each branch opens a group with its own key, so the composer can tell the selected and
      // unselected border calls apart when selection flips.
      composer.startReplaceGroup(-1171252948);

      float width = 2.0f;
      var color = ((ColorScheme) composer.consume(ColorSchemeFactory.LOCAL_SCHEME)).primary;
      style = ComponentFactory.createSpanStyle(width, color);

      composer.endGroup(false);
    } else {
      composer.startReplaceGroup(-1171152539);

      float width = 1.0f;
      var color = ((ColorScheme) composer.consume(ColorSchemeFactory.LOCAL_SCHEME)).outline;
      style = ComponentFactory.createSpanStyle(width, color);

      composer.endGroup(false);
    }

    CardFactory.card(
      border,
      null,
      null,
      null,
      style,
      ComposableLambdaFactory.create(848563843, new ComposeContent(label, 2), composer),
      composer,
      196608
    );

    return Unit.INSTANCE;
  }
}
