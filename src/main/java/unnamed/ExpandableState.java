/*
 * Holds expand and visibility flags as Compose state cells, plus a vector of AnimatableState
 * items, and launches an effect while either flag is true. RenderContent runs inside a restart
 * group and remembers one nullable state cell across recompositions. It hands that cell and this
 * object to a remembered TextStateEffect. The restart scope re-runs RenderContent with the same
 * param.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ExpandableState {

    /**
     * The backing array starts with room for 16 items.
     */
    public final ObjectVector items = new ObjectVector(new AnimatableState[16]);

    public final Cell expandedState = androidx.compose.runtime.d.i(
            Boolean.FALSE
    );

    public long lastToggleTime;

    public final Cell visibleState;

    public ExpandableState() {
        // Starts at Long.MIN_VALUE, the smallest long, before any toggle time is stored.
        this.lastToggleTime = Long.MIN_VALUE;
        this.visibleState = androidx.compose.runtime.d.i(
                Boolean.TRUE
        );
    }

    public final void RenderContent(int param, Composer composer) {
       composer.startRestartGroup(-318043801);

       // Bit value 4 marks this instance as changed and 2 as unchanged. For example, with param 0
       // and an unchanged instance, dirty is 2, so (dirty & 3) == 2 and the composer may skip the
       // body.
       int dirty = (composer.changedInstance(this) ? 4 : 2) | param;
       if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
          Object remembered;
          // The empty marker means nothing has been remembered yet. The null-valued cell is
          // created once and reused on later passes.
          if ((remembered = composer.rememberedValue()) == ComposerEmpty.EMPTY) {
             remembered = androidx.compose.runtime.d.i(null);
             composer.updateRememberedValue(remembered);
          }

          Cell stateHolder = (Cell)remembered;
          boolean active = true;
          // The effect is active when visibleState or expandedState is true, and inactive only
          // when both are false.
          if (!((Boolean)((MutableCell)this.visibleState).getValue()) && !((Boolean)((MutableCell)this.expandedState).getValue())) {
             active = false;
          }

          if (active) {
             composer.startReplaceGroup(1719883733);
             boolean changed = composer.changedInstance(this);
             Object effect = composer.rememberedValue();
             // The effect object is rebuilt on first composition or when this instance changed;
             // otherwise the remembered one is reused.
             if (changed || effect == ComposerEmpty.EMPTY) {
                effect = new TextStateEffect(stateHolder, this, null, 9);
                composer.updateRememberedValue(effect);
             }

             ComposeEffects.launchedEffect(composer, this, (Function2)effect);
             composer.endGroup(false);
          } else {
             // A separate replace group with its own key keeps the slot layout of the inactive
             // branch distinct from the active one.
             composer.startReplaceGroup(1721270456);
             composer.endGroup(false);
          }
       } else {
          composer.skipToGroupEnd();
       }

       RecomposeScope scope = composer.endRestartGroup();
       // When a scope is returned, its block is set to re-run RenderContent with the same param.
       if (scope != null) {
          scope.block = new RectPredicate(this, param, 12);
       }

    }
}
