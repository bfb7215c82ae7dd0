/*
 * Three-argument Kotlin function whose behavior is fixed by the variant given at construction; the
 * four captured values are cast differently in each variant. Variant 0 is composable content for a
 * transition scope: it installs a disposable effect, records the scope's state in the holder's
 * cache under the second value, and calls the fourth value with a remembered ContentScope. Any
 * other variant either returns EmptyContextLike.INSTANCE or launches a remembered effect keyed by
 * the text and selection and returns the first argument combined with a remembered
 * HighlightLambda.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ContentLambda4 extends LambdaBase implements Function3 {
    public final int variant;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;

    public ContentLambda4(Object first, Object second, Object third, Object fourth, int variant) {
        super(3);
        this.variant = variant;
        this.firstArg = first;
        this.secondArg = second;
        this.thirdArg = third;
        this.fourthArg = fourth;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        int variant = this.variant;
        Object fourth = this.fourthArg;
        Object third = this.thirdArg;
        Object second = this.secondArg;
        Object first = this.firstArg;
        ComposerImpl empty = ComposerEmpty.EMPTY;
        // changedFlag defaults to 2 and becomes 4 when the scope is reported changed; enabled
        // starts at 1 and is cleared only by the brush check in the second variant.
        int changedFlag = 2;
        int enabled = 1;
        switch (variant) {
            case 0:
                TransitionScope scope = (TransitionScope) arg1;
                Composer composer = (Composer) arg2;
                int intValue = ((Number) arg3).intValue();
                ContentState contentState = (ContentState) first;
                EnumStateHolder enumStateHolder = (EnumStateHolder) third;
                // When the bits under mask 6 are clear, the scope's change bit is computed here
                // and ORed into the flags. changedInstance is used when bit 8 is set, and changed
                // otherwise.
                if ((intValue & 6) == 0) {
                    if ((intValue & 8) == 0) {
                        if (composer.changed(scope)) {
                            changedFlag = 4;
                        }
                    } else if (composer.changedInstance(scope)) {
                        changedFlag = 4;
                    }
                    intValue |= changedFlag;
                }
                // The body runs only if shouldExecute allows it for these flags; otherwise the
                // group is skipped and Unit is returned, with neither the cache nor the content
                // touched.
                if (composer.shouldExecute(intValue & 1, (intValue & 19) != 18)) {
                    // Bitwise | makes every changed check run on each pass; the effect is rebuilt
                    // when any input changed or nothing has been remembered yet.
                    boolean changed = composer.changed(contentState) | composer.changedInstance(second) | composer.changedInstance(enumStateHolder);
                    Object effect = composer.rememberedValue();
                    if (changed || effect == empty) {
                        effect = new DisposableEffectLambda(contentState, second, enumStateHolder, 1);
                        composer.updateRememberedValue(effect);
                    }
                    ComposeEffects.disposableEffect(scope, (Function1) effect, composer);
                    LruCache2 lruCache2 = enumStateHolder.lock;
                    scope.getClass();
                    // The scope must be a ScopeImpl; its state is stored in the holder's LruCache2
                    // under the second value on every pass that runs the body.
                    lruCache2.put(second, ((ScopeImpl) scope).state);
                    Object contentScope = composer.rememberedValue();
                    // ContentScope depends on no inputs, so one instance is created on the first
                    // pass and reused on later passes.
                    if (contentScope == empty) {
                        contentScope = new ContentScope();
                        composer.updateRememberedValue(contentScope);
                    }
                    ((ComposableLambda) fourth).invoke((ContentScope) contentScope, second, composer, 0);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            default:
                CoroutineContextLike coroutineContextLike = (CoroutineContextLike) arg1;
                Composer composer2 = (Composer) arg2;
                ((Number) arg3).intValue();
                PreviewStateHolder previewStateHolder = (PreviewStateHolder) second;
                SolidBrush solidBrush = (SolidBrush) first;
                TextFieldValue textFieldValue = (TextFieldValue) third;
                long selection = textFieldValue.selection;
                // The final endGroup closes this replace group; each branch below opens and closes
                // its own nested group, so both branches must stay balanced.
                composer2.startReplaceGroup(-84507373);
                Boolean bool = (Boolean) composer2.consume(CompositionLocals.LOCAL_BOOLEAN);
                boolean flagChanged = composer2.changedBoolean(bool.booleanValue());
                Object remembered = composer2.rememberedValue();
                // A new JobHolder is created whenever the consumed Boolean changes or none has
                // been remembered yet.
                if (flagChanged || remembered == empty) {
                    remembered = new JobHolder(bool.booleanValue());
                    composer2.updateRememberedValue(remembered);
                }
                JobHolder jobHolder = (JobHolder) remembered;
                // 16 is the unspecified color value
                if (solidBrush.color == 16) {
                    enabled = 0;
                }
                // The highlight path is taken only when the LOCAL_STATE value is true, the preview
                // is streaming, the selection is collapsed and the brush check left enabled at 1.
                // Otherwise the first argument is replaced by EmptyContextLike.INSTANCE.
                if (!((Boolean) ((MutableCell) ((ValueHolderImpl) composer2.consume(CompositionLocals.LOCAL_STATE)).state).getValue()).booleanValue() || !previewStateHolder.isStreaming() || !TextRange.isCollapsed(selection) || enabled == 0) {
                    composer2.startReplaceGroup(810474750);
                    composer2.endGroup(false);
                    coroutineContextLike = EmptyContextLike.INSTANCE;
                } else {
                    composer2.startReplaceGroup(808460990);
                    AnnotatedText text = textFieldValue.text;
                    TextRange textRange = new TextRange(selection);
                    boolean jobChanged = composer2.changedInstance(jobHolder);
                    Object launchBlock = composer2.rememberedValue();
                    if (jobChanged || launchBlock == empty) {
                        launchBlock = new SuspendDispatchLambda(jobHolder, null, 25);
                        composer2.updateRememberedValue(launchBlock);
                    }
                    ComposeEffects.launchedEffect(text, textRange, (Function2) launchBlock, composer2);
                    // The draw block is rebuilt when the job holder, highlight style, text value,
                    // preview holder or brush changed.
                    boolean changed = composer2.changedInstance(jobHolder) | composer2.changedInstance((HighlightStyle) fourth) | composer2.changed(textFieldValue) | composer2.changedInstance(previewStateHolder) | composer2.changed(solidBrush);
                    Object drawBlock = composer2.rememberedValue();
                    if (changed || drawBlock == empty) {
                        drawBlock = new HighlightLambda(jobHolder, (HighlightStyle) fourth, textFieldValue, previewStateHolder, solidBrush, 4);
                        composer2.updateRememberedValue(drawBlock);
                    }
                    // The result replaces the first argument and is what this variant returns.
                    coroutineContextLike = androidx.compose.ui.draw.a.c(coroutineContextLike, (Function1) drawBlock);
                    composer2.endGroup(false);
                }
                composer2.endGroup(false);
                return coroutineContextLike;
        }
    }
}
