/*
 * Protobuf-lite builder for SetupMessage; each setter calls copyOnWrite before delegating to
 * SetupMessage's static setter, so a message already built from this builder is not changed by
 * later calls.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class SetupMessageBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public final void setTimestamp(long v) {
        this.copyOnWrite();
        SetupMessage.setTimestamp((SetupMessage)this.instance, v);
    }

    public final void setName(String name) {
        this.copyOnWrite();
        SetupMessage.setName((SetupMessage)this.instance, name);
    }

    public SetupMessageBuilder(GeneratedMessageLite lite) {
        super(lite);
    }
}
