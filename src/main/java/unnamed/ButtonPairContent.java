/*
 * Composable content lambda that draws one of three button layouts, picked by the mode fixed by
 * whichever constructor built it. The first, second and extra fields are stored as Object and cast
 * back inside invoke to the types that constructor took, so a mode and its field types must stay
 * matched. Mode 0 forwards to a labeled icon button. Modes 1 and 2 emit one column node holding
 * stacked buttons, whose modifier reads two MutableState values during composition.
 */
package unnamed;

import android.app.Activity;

import java.util.WeakHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonPairContent implements Function2 {
    /**
     * Drives the switch in invoke: 0 from the five-argument constructor, 1 from the two-action
     * constructor, 2 from the Activity constructor.
     */
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object extra;
    public final Function0 primaryAction;

    /**
     * Builds mode 0; the trailing int argument is not stored.
     */
    public ButtonPairContent(CoroutineContextLike first, Function0 primaryAction, ComposableLambdaImpl second, String extra, int i) {
        this.mode = 0;
        this.first = first;
        this.primaryAction = primaryAction;
        this.second = second;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Fields are copied into locals once so each branch can cast them to its own types.
        int mode = this.mode;
        EmptyModifier base = EmptyModifier.instance;
        Unit unit = Unit.INSTANCE;
        Object extra = this.extra;
        Object second = this.second;
        Object first = this.first;
        switch (mode) {
            case 0:
                {
                    CoroutineContextLike modifier = (CoroutineContextLike) first;
                    ComposableLambdaImpl content = (ComposableLambdaImpl) second;
                    String label = (String) extra;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    int resId = ChangedFlags.update(3121);
                    ScreenComposables.LabeledIconButton(modifier, this.primaryAction, content, label, composer, resId);
                    return unit;
                }
            case 1:
                {
                    MutableState alphaState = (MutableState) first;
                    MutableState colorState = (MutableState) second;
                    Function0 extraAction = (Function0) extra;
                    Composer composer = (Composer) composerArg;
                    int bits = (Integer) changedArg;
                    // Passes bit 0 of the changed flags and whether the low two bits differ from
                    // 2; for bits = 2 that is 0 and false. When shouldExecute returns false,
                    // skipToGroupEnd keeps the previously emitted output.
                    if (composer.shouldExecute(bits & 1, (bits & 3) != 2)) {
                        CoroutineContextLike fillModifier = androidx.compose.foundation.layout.b.c(base, 1.0F);
                        WeakHashMap weakMap = InsetsRegistry.viewCache;
                        // Starts from the base modifier, adds the window insets resolved from the
                        // remembered view state and a 16 offset, applies the alpha read from
                        // alphaState, then the amount from the second state. Reading both states
                        // here ties this content to their changes.
                        CoroutineContextLike paddedModifier = androidx.compose.foundation.layout.a.j(CoroutineUtils.alpha(androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.a.k(fillModifier, 
                                FutureBase.resolve(MultiRoleFactory.rememberViewState(composer).insets, composer)), 16.0F), ((Number) alphaState.getValue()).floatValue()), 
                                ((PaddingValue) colorState.getValue()).amount);
                        AlignmentSpec alignment = ActionFactory.centerAlignment;
                        // Column policy with spacing 8 between children and center alignment.
                        LayoutPolicy spacer = ColumnPolicies.create(new Spacing(8.0F), alignment, composer, 54);
                        int hash = composer.compoundKeyHash;
                        ConverterInput converter = composer.currentLocals();
                        CoroutineContextLike wrapped = ModifierMaterializer.materialize(composer, paddedModifier);
                        UiDefaults.defaults.getClass();
                        NodeFactory ctor = NodeSetters.factory;
                        // startNode must come before createNode or reuseNode, and every setter
                        // below applies to this node until endNode(true) closes it.
                        composer.startNode();
                        // A new node is built only on first insertion; on recomposition the
                        // existing node is reused and the setters update it.
                        if (composer.inserting) {
                            composer.createNode(ctor);
                        } else {
                            composer.reuseNode();
                        }
                        Updater.set(composer, spacer, NodeSetters.setPolicy);
                        Updater.set(composer, converter, NodeSetters.setLocals);
                        KeyHashSetter applySetter = NodeSetters.setKeyHash;
                        // The key hash is written only when inserting or when the remembered value
                        // differs from the current compound key hash, which avoids a redundant
                        // write on each recomposition.
                        if (composer.inserting || !ObjectsUtil.areEqual(composer.rememberedValue(), hash)) {
                            ErrorFactory.applyKeyHash(hash, composer, hash, applySetter);
                        }
                        Updater.set(composer, wrapped, NodeSetters.setModifier);
                        // Both buttons get identically built modifiers from the base with 0.8 and
                        // 56.
                        CoroutineContextLike buttonModifier = androidx.compose.foundation.layout.b.b(androidx.compose.foundation.layout.b.c(base, 
                                0.8F), 0.0F, 56.0F, 1);
                        Dp dp = IconSizes.iconSize;
                        // The primary action goes to the filled button and the extra action to the
                        // outlined button after it.
                        Output.button(this.primaryAction, buttonModifier, false, dp, null, null, null, null, DialogLabels.buttonContent, composer, 805306416, 500);
                        Output.outlinedButton(extraAction, 
                                androidx.compose.foundation.layout.b.b(androidx.compose.foundation.layout.b.c(base, 0.8F), 
                                0.0F, 56.0F, 1), false, dp, null, null, null, DialogLabels.outlinedButtonContent, composer, 805306416, 500);
                        // Adds an element sized 8 after the buttons, inside the node, before it is
                        // closed.
                        SynchronizerBase.setLayoutContent(composer, androidx.compose.foundation.layout.b.e(base, 8.0F));
                        // Must stay paired with the startNode call above.
                        composer.endNode(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    MutableState alphaState = (MutableState) first;
                    MutableState colorState = (MutableState) second;
                    Activity activity = (Activity) extra;
                    Composer composer = (Composer) composerArg;
                    int bits = (Integer) changedArg;
                    if (composer.shouldExecute(bits & 1, (bits & 3) != 2)) {
                        CoroutineContextLike fillModifier = androidx.compose.foundation.layout.b.c(base, 1.0F);
                        WeakHashMap weakMap = InsetsRegistry.viewCache;
                        // Same layout as mode 1, except that the offset helper takes four values
                        // (16, 0, 16, 16) instead of a single 16.
                        CoroutineContextLike paddedModifier = androidx.compose.foundation.layout.a.j(CoroutineUtils.alpha(androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.a.k(fillModifier, 
                                FutureBase.resolve(MultiRoleFactory.rememberViewState(composer).insets, composer)), 16.0F, 0.0F, 16.0F, 16.0F), 
                                ((Number) alphaState.getValue()).floatValue()), ((PaddingValue) colorState.getValue()).amount);
                        AlignmentSpec alignment = ActionFactory.centerAlignment;
                        LayoutPolicy spacer = ColumnPolicies.create(new Spacing(8.0F), alignment, composer, 54);
                        int hash = composer.compoundKeyHash;
                        ConverterInput converter = composer.currentLocals();
                        CoroutineContextLike wrapped = ModifierMaterializer.materialize(composer, paddedModifier);
                        UiDefaults.defaults.getClass();
                        NodeFactory ctor = NodeSetters.factory;
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(ctor);
                        } else {
                            composer.reuseNode();
                        }
                        Updater.set(composer, spacer, NodeSetters.setPolicy);
                        Updater.set(composer, converter, NodeSetters.setLocals);
                        KeyHashSetter applySetter = NodeSetters.setKeyHash;
                        if (composer.inserting || !ObjectsUtil.areEqual(composer.rememberedValue(), hash)) {
                            ErrorFactory.applyKeyHash(hash, composer, hash, applySetter);
                        }
                        Updater.set(composer, wrapped, NodeSetters.setModifier);
                        // Each handler is rebuilt only when its input changed or the slot still
                        // holds the empty marker, so the same Function0 survives recompositions.
                        // The three remembered reads below run in a fixed order; reordering them
                        // would make each one read another handler's slot.
                        boolean activityChanged = composer.changedInstance(activity);
                        Object openHandler = composer.rememberedValue();
                        TypeCodec empty = ComposerEmpty.marker;
                        if (activityChanged || openHandler == empty) {
                            // Handler for the text button; the outlined button gets a separate
                            // ActivityAction built with 2.
                            openHandler = new ActivityAction(activity, 1);
                            composer.updateRememberedValue(openHandler);
                        }
                        Output.textButton((Function0) openHandler, null, false, null, null, null, SharedLambdas.textButtonContent, composer, 805306368, 510);
                        Function0 action = this.primaryAction;
                        // changed compares by equality, unlike the identity check changedInstance
                        // applies to the activity, so an equal action does not rebuild the
                        // wrapper.
                        boolean actionChanged = composer.changed(action);
                        Object closeCallback = composer.rememberedValue();
                        if (actionChanged || closeCallback == empty) {
                            // Wraps primaryAction so the filled button gets a callback that stays
                            // the same across recompositions.
                            closeCallback = new InvokeAction(11, action);
                            composer.updateRememberedValue(closeCallback);
                        }
                        Function0 onClick = (Function0) closeCallback;
                        CoroutineContextLike buttonModifier = androidx.compose.foundation.layout.b.b(androidx.compose.foundation.layout.b.c(base, 
                                0.8F), 0.0F, 56.0F, 1);
                        Dp dp = IconSizes.iconSize;
                        Output.button(onClick, buttonModifier, false, dp, null, null, null, null, SharedLambdas.buttonContent, composer, 805306416, 500);
                        // The second check on the same activity reads the next slot, so the
                        // dismiss handler gets its own cached instance.
                        boolean secondActivityChanged = composer.changedInstance(activity);
                        Object dismissHandler = composer.rememberedValue();
                        if (secondActivityChanged || dismissHandler == empty) {
                            dismissHandler = new ActivityAction(activity, 2);
                            composer.updateRememberedValue(dismissHandler);
                        }
                        Output.outlinedButton((Function0) dismissHandler, 
                                androidx.compose.foundation.layout.b.b(androidx.compose.foundation.layout.b.c(base, 0.8F), 
                                0.0F, 56.0F, 1), false, dp, null, null, null, SharedLambdas.outlinedButtonContent, composer, 805306416, 500);
                        SynchronizerBase.setLayoutContent(composer, androidx.compose.foundation.layout.b.e(base, 8.0F));
                        composer.endNode(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }

    /**
     * Builds mode 2; extra holds the Activity from which the text and outlined button handlers are
     * built.
     */
    public ButtonPairContent(MutableState first, MutableState second, Activity extra, Function0 primaryAction) {
        this.mode = 2;
        this.first = first;
        this.second = second;
        this.extra = extra;
        this.primaryAction = primaryAction;
    }

    /**
     * Builds mode 1; primaryAction feeds the filled button and extra the outlined one.
     */
    public ButtonPairContent(MutableState first, MutableState second, Function0 primaryAction, Function0 extra) {
        this.mode = 1;
        this.first = first;
        this.second = second;
        this.primaryAction = primaryAction;
        this.extra = extra;
    }
}
