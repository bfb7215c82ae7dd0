/*
 * Encodes a thread description into an encoding context as three fields, name, importance and
 * frames, using one shared instance and fixed field descriptors.
 */
package unnamed;

import java.io.IOException;

public final class ThreadInfoEncoder implements ExtendedCallback {

    public static final ThreadInfoEncoder INSTANCE = new ThreadInfoEncoder();
    public static final FieldDescriptor2 NAME_KEY = FieldDescriptor2.of("name");
    public static final FieldDescriptor2 IMPORTANCE_KEY = FieldDescriptor2.of("importance");
    public static final FieldDescriptor2 FRAMES_KEY = FieldDescriptor2.of("frames");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ThreadInfoHolder threadInfoHolder = (ThreadInfoHolder) obj;
        EncodingContext encodingContext = (EncodingContext) obj2;
        encodingContext.add(NAME_KEY, ((ThreadInfo) threadInfoHolder).name);
        // importance is written through addInt as an int; name and frames go through the general
        // add.
        encodingContext.addInt(IMPORTANCE_KEY, ((ThreadInfo) threadInfoHolder).importance);
        encodingContext.add(FRAMES_KEY, ((ThreadInfo) threadInfoHolder).frames);
    }
}
