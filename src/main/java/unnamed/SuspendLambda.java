/*
 * Base for suspend lambdas that records their arity and prints them in lambda form when they have
 * no completion.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public abstract class SuspendLambda extends ContinuationBase implements ArityFunction {
	private final int arity;

	public SuspendLambda(int i, Continuation continuation) {
		super(continuation);
		this.arity = i;
	}

	@Override
	public int getArity() {
		return this.arity;
	}

	@Override
	public String toString() {
		// Only an instance with no completion is rendered by Reflection.renderLambdaToString, and
		// others use the inherited toString.
		if (this.getCompletion() == null) {
			String type = kotlin.jvm.internal.Reflection.renderLambdaToString(this);
			return type;
		} else {
			return super.toString();
		}
	}
}
