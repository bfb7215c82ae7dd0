/*
 * Continuation for TaskCollector.updateSelectedState. Resumption stores the result, sets label's
 * sign bit and calls owner.updateSelectedState(false, this) again with this same object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class RetryContinuation2 extends ContinuationBase {
	public boolean finished;
	public Object result;
	public int label;
	public boolean started;
	public final TaskCollector owner;

	public RetryContinuation2(TaskCollector owner, Continuation continuation) {
		super(continuation);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.label |= 0x80000000;
		return this.owner.updateSelectedState(false, this);
	}
}
