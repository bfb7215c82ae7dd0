package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Formats one edit command for the error message of a failed batch, marking the command that
 * failed.
 */
public final class CommandFormatter implements Function1 {
    public final EditCommand failedCommand;
    public final Object owner;

    public CommandFormatter(EditCommand failedCommand, Object owner) {
        this.failedCommand = failedCommand;
        this.owner = owner;
    }

    @Override
    public Object invoke(Object command) {
        String prefix = command == failedCommand ? " > " : "   ";
        return prefix + command;
    }
}
