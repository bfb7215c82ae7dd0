/*
 * Encodes a DetectionBox by adding five named field descriptors in a fixed order, xMin, yMin,
 * xMax, yMax and then confidenceScore, to the EncoderContext it is given. A single shared INSTANCE
 * serves every call.
 */
package unnamed;

import java.io.IOException;

public final class DetectionBoxSerializer implements ValueEncoder {

    public static final DetectionBoxSerializer INSTANCE = new DetectionBoxSerializer();

    /**
     * Each descriptor pairs a field name with an annotation map holding an ArgumentMarker numbered
     * 1 to 5 in declaration order, so every field gets a distinct number.
     */
    public static final FieldDescriptor2 xMinField = new FieldDescriptor2("xMin", ErrorFactory.copyOf(ClassDescriptor.mapOf(AnnotationType.class, new ArgumentMarker(1))));
    public static final FieldDescriptor2 yMinField = new FieldDescriptor2("yMin", ErrorFactory.copyOf(ClassDescriptor.mapOf(AnnotationType.class, new ArgumentMarker(2))));
    public static final FieldDescriptor2 xMaxField = new FieldDescriptor2("xMax", ErrorFactory.copyOf(ClassDescriptor.mapOf(AnnotationType.class, new ArgumentMarker(3))));
    public static final FieldDescriptor2 yMaxField = new FieldDescriptor2("yMax", ErrorFactory.copyOf(ClassDescriptor.mapOf(AnnotationType.class, new ArgumentMarker(4))));
    public static final FieldDescriptor2 confidenceScoreField = new FieldDescriptor2("confidenceScore", ErrorFactory.copyOf(ClassDescriptor.mapOf(AnnotationType.class, new ArgumentMarker(5))));

    @Override
    public final void encode(Object obj, Object objectEncoderContext) throws IOException {
        DetectionBox box = (DetectionBox) obj;
        EncoderContext context = (EncoderContext) objectEncoderContext;
        // getClass() forces a NullPointerException for a null box before any field is added to the
        // context.
        box.getClass();
        context.add(xMinField, null);
        context.add(yMinField, null);
        context.add(xMaxField, null);
        context.add(yMaxField, null);
        context.add(confidenceScoreField, null);
    }


}
