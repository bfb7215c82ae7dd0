/*
 * Finds the annotations stored in an attribute set, or returns a shared empty group when there are
 * none. The static block builds a property reference and a WriteCounter keyed by the registry id
 * of the AnnotationsEntry class name. getAnnotations passes both to the provider, so the block
 * must run before any lookup.
 */
package unnamed;

import kotlin.reflect.KClass;

public abstract class AnnotationsAttributesKt {
    public static final WriteCounter annotationsAttributeProvider;
    public static final PropertyKey[] delegatedProperties;

    static {
        PropertyGetterAdapter getter = new PropertyGetterAdapter(AnnotationsAttributesKt.class, "annotationsAttribute", "getAnnotationsAttribute(Lorg/jetbrains/kotlin/types/TypeAttributes;)Lorg/jetbrains/kotlin/types/AnnotationsTypeAttribute;", 1);
        ReflectionSupport reflectionFactory = ReflectionAccess.factory;
        // Index 0 is the only slot, and it is the property reference that getAnnotations passes to
        // the provider.
        delegatedProperties = new PropertyKey[]{reflectionFactory.property(getter)};
        AttributeRegistry annotationsOwner = AttributeSet.registry;
        KClass attributeClass = reflectionFactory.classOf(AnnotationsEntry.class);
        String attributeName = attributeClass.d();
        annotationsAttributeProvider = new WriteCounter(annotationsOwner.idOf(attributeName), false);
    }

    public static final AnnotationGroup getAnnotations(AttributeSet attributes) {
        // A null set fails here with a NullPointerException before any lookup.
        attributes.getClass();
        // A missing entry and an entry with null annotations both end at
        // EmptyAnnotations.INSTANCE, so this method never returns null.
        AnnotationsEntry entry = (AnnotationsEntry) annotationsAttributeProvider.getValue(attributes, delegatedProperties[0]);
        if (entry != null) {
            AnnotationGroup annotationsHelper = entry.annotations;
            if (annotationsHelper != null) {
                return annotationsHelper;
            }
        }
        return EmptyAnnotations.INSTANCE;
    }
}
