/*
 * Wraps a composable function so that it can be called with zero to four extra arguments plus a
 * Composer and a changed bitmask. Each invoke overload reorders its arguments and calls the render
 * method of matching arity. Each render method opens a restart group keyed by key, records the
 * current recompose scope, and ORs in bits showing whether this instance changed. It then checks
 * the block's arity, calls the block and closes the group. When the composer returns a scope, a
 * restart block is installed that calls this lambda again with the same arguments.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableLambda implements Function2, Function3, FourArgFunction, FiveArgFunction, SixArgFunction, ComposableMarker12, ComposableMarker13, ComposableMarker, ComposableMarker14, ComposableMarker1, ComposableMarker2, ComposableMarker3, ComposableMarker4, ComposableMarker5, ComposableMarker6, ComposableMarker7, ComposableMarker8, ComposableMarker9, ComposableMarker10 {
    /**
     * The wrapped function; its arity must match the render method used, from 2 for renderContent
     * up to 6 for renderWith4.
     */
    public Object block;
    public final int key;
    /**
     * The single recorded scope; further scopes that cannot replace it go to scopes, which is
     * created on first need.
     */
    public RecomposeScope scope;
    public ArrayList scopes;
    /**
     * When false, trackComposer records nothing and the scope fields stay untouched.
     */
    public final boolean tracked;

    public ComposableLambda(int key, Object block, boolean tracked) {
        this.key = key;
        this.tracked = tracked;
        this.block = block;
    }

    public final Object renderContent(int changed, Composer composer) {
        composer.startRestartGroup(this.key);
        this.trackComposer(composer);
        // The second argument is the slot, the number of arguments before the composer (0 here, 1
        // to 4 in the later methods); the first is 2 when the composer reports this instance
        // changed, otherwise 1.
        int changedBits = composer.changed(this) ? ComposableLambdaFactory.bitsForSlot(2, 0) : ComposableLambdaFactory.bitsForSlot(1, 0);
        int flags = changed | changedBits;
        final Object block = this.block;
        block.getClass();
        ArityCheck.checkArity(2, block);
        final Object result = ((Function2)block).invoke(composer, flags);
        final RecomposeScope endScope = composer.endRestartGroup();
        if (endScope != null) {
            // The restart re-enters through invoke(Composer, int) on this same instance.
            endScope.block = new ComposableFunctionReference(2, this, ComposableLambda.class, "invoke", "invoke(Landroidx/compose/runtime/Composer;I)Ljava/lang/Object;", 8, 0);
        }
        return result;
    }

    public final Object renderContentWithReceiver(final int changed, Composer composer, final Object receiver) {
        composer.startRestartGroup(this.key);
        this.trackComposer(composer);
        int changedBits;
        if (composer.changed(this)) {
            changedBits = ComposableLambdaFactory.bitsForSlot(2, 1);
        }
        else {
            changedBits = ComposableLambdaFactory.bitsForSlot(1, 1);
        }
        final int flags = changed | changedBits;
        final Object block = this.block;
        block.getClass();
        ArityCheck.checkArity(3, block);
        final Object result = ((Function3)block).invoke(receiver, composer, flags);
        final RecomposeScope endScope = composer.endRestartGroup();
        if (endScope != null) {
            // The restart block gets the caller's original changed value, not flags with the added
            // bits; the same holds for the later render methods.
            endScope.block = new RestartBlock1(this, receiver, changed, 3);
        }
        return result;
    }

    public final Object renderWith2(final Object first, final Object second, final Composer composer, final int changed) {
        composer.startRestartGroup(this.key);
        this.trackComposer(composer);
        int changedBits;
        if (composer.changed(this)) {
            changedBits = ComposableLambdaFactory.bitsForSlot(2, 2);
        }
        else {
            changedBits = ComposableLambdaFactory.bitsForSlot(1, 2);
        }
        final int flags = changed | changedBits;
        final Object block = this.block;
        block.getClass();
        ArityCheck.checkArity(4, block);
        final Object result = ((FourArgFunction)block).invoke(first, second, composer, flags);
        final RecomposeScope endScope = composer.endRestartGroup();
        if (endScope != null) {
            endScope.block = new RestartBlock2(this, first, second, changed);
        }
        return result;
    }

    public final Object renderWith3(final Object first, final Object second, final Object third, final Composer composer, final int changed) {
        composer.startRestartGroup(this.key);
        this.trackComposer(composer);
        int changedBits;
        if (composer.changed(this)) {
            changedBits = ComposableLambdaFactory.bitsForSlot(2, 3);
        }
        else {
            changedBits = ComposableLambdaFactory.bitsForSlot(1, 3);
        }
        final int flags = changed | changedBits;
        final Object block = this.block;
        block.getClass();
        ArityCheck.checkArity(5, block);
        final Object result = ((FiveArgFunction)block).invoke2(first, second, third, composer, flags);
        final RecomposeScope endScope = composer.endRestartGroup();
        if (endScope != null) {
            endScope.block = new RestartBlock3(this, first, second, third, changed);
        }
        return result;
    }

    public final Object renderWith4(final Object first, final Object second, final Object third, final Object fourth, final Composer composer, final int changed) {
        composer.startRestartGroup(this.key);
        this.trackComposer(composer);
        int changedBits;
        if (composer.changed(this)) {
            changedBits = ComposableLambdaFactory.bitsForSlot(2, 4);
        }
        else {
            changedBits = ComposableLambdaFactory.bitsForSlot(1, 4);
        }
        final int flags = changed | changedBits;
        final Object block = this.block;
        block.getClass();
        ArityCheck.checkArity(6, block);
        final Object result = ((SixArgFunction)block).invoke(first, second, third, fourth, composer, flags);
        final RecomposeScope endScope = composer.endRestartGroup();
        if (endScope != null) {
            endScope.block = new RestartBlock4(this, first, second, third, fourth, changed);
        }
        return result;
    }

    // Records the current recompose scope, replacing an equivalent one that is already stored
    public final void trackComposer(final Composer composer) {
        // Untracked lambdas, or calls made outside any recompose scope, skip recording.
        if (this.tracked) {
            final RecomposeScope current = composer.currentRecomposeScope();
            if (current != null) {
                // Marks the scope by setting the bit with value 1 in its flags before it is
                // stored.
                current.flags |= 1;
                if (ComposableLambdaFactory.replaceableWith(this.scope, current)) {
                    this.scope = current;
                }
                else {
                    final ArrayList scopes = this.scopes;
                    if (scopes == null) {
                        final ArrayList<RecomposeScope> newScopes = new ArrayList<RecomposeScope>();
                        (this.scopes = newScopes).add(current);
                    }
                    else {
                        // Replaces the first entry that current can stand in for and stops, so
                        // equivalent scopes are not stored twice; otherwise current is appended.
                        for (int size = scopes.size(), i = 0; i < size; ++i) {
                            if (ComposableLambdaFactory.replaceableWith((RecomposeScope)scopes.get(i), current)) {
                                scopes.set(i, current);
                                return;
                            }
                        }
                        scopes.add(current);
                    }
                }
            }
        }
    }

    /**
     * Arguments arrive as (composer, changed) and are swapped to renderContent's order.
     */
    @Override
    public Object invoke(final Object first, final Object second) {
        return this.renderContent(((Number)second).intValue(), (Composer)first);
    }

    @Override
    public Object invoke(final Object first, final Object second, final Object third) {
        // Arguments arrive as (receiver, composer, changed).
        return this.renderContentWithReceiver(((Number)third).intValue(), (Composer)second, first);
    }

    @Override
    public Object invoke(final Object first, final Object second, final Object third, final Object fourth) {
        return this.renderWith2(first, second, (Composer)third, ((Number)fourth).intValue());
    }

    @Override
    public Object invoke(final Object first, final Object second, final Object third, final Object fourth, final Object fifth, final Object sixth) {
        // The six-argument form carries four values before the composer and maps to renderWith4.
        return this.renderWith4(first, second, third, fourth, (Composer)fifth, ((Number)sixth).intValue());
    }

    /**
     * The five-argument form maps to renderWith3, with the changed value passed as a Serializable
     * and read as a Number.
     */
    @Override
    public Object invoke2(final Object first, final Object second, final Object third, final Object fourth, final Serializable fifth) {
        return this.renderWith3(first, second, third, (Composer)fourth, ((Number)fifth).intValue());
    }
}
