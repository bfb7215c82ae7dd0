/*
 * Builder that hands the given message to MessageBuilderBase and adds nothing else.
 */
package unnamed;

public final class SettingsMessageBuilder extends MessageBuilderBase {
    public SettingsMessageBuilder(androidx.datastore.preferences.protobuf.e message) {
        super(message);
    }
}
