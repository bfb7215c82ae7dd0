/*
 * Writes a device info record into an encoding context as four named fields: platform as an int,
 * version and build version as plain values, and jailbroken as a boolean. The shared INSTANCE and
 * the static descriptors keep no per-call state.
 */
package unnamed;

import java.io.IOException;

public final class DeviceInfoEncoder implements ExtendedCallback {
    public static final DeviceInfoEncoder INSTANCE = new DeviceInfoEncoder();
    public static final FieldDescriptor2 platformKey = FieldDescriptor2.of("platform");
    public static final FieldDescriptor2 versionKey = FieldDescriptor2.of("version");
    public static final FieldDescriptor2 buildVersionKey = FieldDescriptor2.of("buildVersion");
    public static final FieldDescriptor2 jailbrokenKey = FieldDescriptor2.of("jailbroken");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        DeviceInfo info = (DeviceInfo) obj;
        EncodingContext context = (EncodingContext) obj2;
        // The unchecked casts run before the first write, so a record that is not a
        // DeviceInfoSnapshot throws with nothing written.
        context.addInt(platformKey, ((DeviceInfoSnapshot) info).platform);
        DeviceInfoSnapshot snapshot = (DeviceInfoSnapshot) info;
        context.addValue(versionKey, snapshot.version);
        context.addValue(buildVersionKey, snapshot.buildVersion);
        context.addBoolean(jailbrokenKey, snapshot.jailbroken);
    }
}
