/*
 * Continuation for FloatingBallController.loadSettings. On resume it stores the incoming result,
 * sets the sign bit of label to mark a resumed call, and calls loadSettings again with itself so
 * the state machine continues from label.
 */
package unnamed;

public final class ResumeContinuation2 extends ContinuationBase {
  public Object result;
  public int label;
  public final FloatingBallController owner;
  public ResumeContinuation2(FloatingBallController controller, ContinuationBase continuation) {
    super(continuation);
    this.owner = controller;
  }
  @Override
  public final Object invokeSuspend(Object value) {
    this.result = value;
    this.label |= Integer.MIN_VALUE;
    Object result = FloatingBallController.loadSettings(this.owner, this);
    return result;
  }
}
