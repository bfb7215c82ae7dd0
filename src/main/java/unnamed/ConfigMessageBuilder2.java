package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder class for ConfigMessage, providing a mutable builder for the immutable config model.
 */
public final class ConfigMessageBuilder2 extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {

    /**
     * Each setter returns nothing, so calls cannot be chained.
     */
    public final void setDisplayName(String str) {
        /* Copies data to a new message for modification, then sets the display name */
        copyOnWrite();
        ConfigMessage.applyDisplayName((ConfigMessage) this.instance, str);
    }

    public final void setIconUrl(String str) {
        /* Copies data to a new message for modification, then sets the icon URL */
        copyOnWrite();
        ConfigMessage.applyIconUrl((ConfigMessage) this.instance, str);
    }

    public final void setTargetUrl(String str) {
        /* Copies data to a new message for modification, then sets the target URL */
        copyOnWrite();
        ConfigMessage.applyTargetUrl((ConfigMessage) this.instance, str);
    }

    /**
     * The given message becomes the builder's starting instance. Setters write to a copy, so
     * messages built earlier stay unchanged.
     */
    public ConfigMessageBuilder2(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
