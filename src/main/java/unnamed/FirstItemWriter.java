/*
 * Operation handler that pushes only the first operand onto the output sink and ignores the task
 * and dialog.
 */
package unnamed;

public final class FirstItemWriter extends OperationHandler {
    public static final FirstItemWriter INSTANCE = new FirstItemWriter(0, 1, 1);

    public FirstItemWriter(int i, int i1, int i2) {
        super(i, i1, i2);
    }

    @Override
    public final void write(OperandList operands, ExecutionContext task, OutputSink binary, AppPickerBinding dialog) {
        binary.push(operands.valueAt(0));
    }
}
