package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda implements Function2 {

    public final int switchIndex;
    public final Object first;
    public final Object second;

    public ComposeLambda(int i, Object obj, Object obj2) {
        this.switchIndex = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int switchIndex = this.switchIndex;
        Unit unit = Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        switch (switchIndex) {
            case 0: {
                CallableRef receiver = (CallableRef) first;
                CallableRef other = (CallableRef) second;
                NamedElement a = (NamedElement) arg1;
                NamedElement b = (NamedElement) arg2;
                return Boolean.valueOf(EqualityUtils.areEqual(a, receiver) && EqualityUtils.areEqual(b, other));
            }
            case 1: {
                ComposerState composer = (ComposerState) arg1;
                if ((((Number) arg2).intValue() & 3) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ((SchedulerHolder) first).dispatcher.invoke((BackStackEntry) second, composer, Integer.valueOf(0));
                }
                return unit;
            }
            case 2: {
                ComposerState composer = (ComposerState) arg1;
                if ((((Number) arg2).intValue() & 3) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ComposableHelper.renderComposable((ComposerContext) first, (ComposableContent) second, composer, 0);
                }
                return unit;
            }
            default: {
                ComposerState content = (ComposerState) arg1;
                int changed = ((Number) arg2).intValue();
                BackStackEntry entry = (BackStackEntry) first;
                if ((changed & 3) == 2 && content.skipping()) {
                    content.skipToGroupEnd();
                } else {
                    NavigatorDestination navigatorDestination = entry.destination;
                    navigatorDestination.getClass();
                    ((ComposableDestination) navigatorDestination).renderer.invoke((ContentScope) second, entry, content, 0);
                }
                return unit;
            }
        }
    }
}
