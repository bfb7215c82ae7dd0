/*
 * Declares the per-type operations on protobuf-style messages: equality and hashing, merging,
 * parsing from a Reader or a byte range, writing, size computation and making an instance
 * immutable. Implementations carry the logic.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzaeh;

import java.io.IOException;

public interface MessageSchema {
    GeneratedMessageBase2 getUnknownFields();

    boolean isImmutable(Object obj);

    int hashCodeOf(MessageLite2 messageLite);

    boolean equalsMessage(GeneratedMessageBase2 message, GeneratedMessageBase2 other);

    void mergeInto(Object obj, Object obj2);

    void makeImmutable(Object obj);

    void mergeFrom(Object obj, Reader reader, ExtensionRegistry extensionRegistry) throws IOException;

    void writeTo(Object obj, AppCoordinator appCoordinator) throws IOException;

    void parseFrom(Object obj, byte[] bArr, int i, int i2, ExtensionRegistryLite registry) throws zzaeh;

    int getSerializedSize(GeneratedMessageBase2 message);
}
