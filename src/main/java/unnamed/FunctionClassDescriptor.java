/*
 * Describes a synthetic function interface for one function kind and arity. The constructor takes
 * the name from the kind and index, then builds the type parameters, a type constructor and a
 * member scope once. Everything else is fixed: a public abstract interface with no constructors,
 * no primary constructor, no sealed subclasses, no annotations, an empty static scope and no
 * source element. The two static ClassIds name Function in the functions built-in package and
 * KFunction in the reflect package.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;

public final class FunctionClassDescriptor extends TypeSource {
    public static final ClassId functionClassId = new ClassId(BuiltInPackages.functions, Collector.of("Function"));
    public static final ClassId kFunctionClassId = new ClassId(BuiltInPackages.reflect, Collector.of("KFunction"));
    public final FallbackLoaderBase storageManager;
    public final PackageFragment containingDeclaration;
    public final FunctionKind variance;
    /**
     * Number of parameters before the result; it sets how many IN type parameters the constructor
     * creates.
     */
    public final int index;
    public final FunctionTypeConstructor typeConstructor;
    public final FunctionMemberScope memberScope;
    public final List parameters;

    /**
     * An index below 1 makes the range 1..index empty, so only the result type parameter is
     * created.
     */
    public FunctionClassDescriptor(FallbackLoaderBase storageManager, BuiltInPackageFragment containingDeclaration, FunctionKind variance, int index) {
        super(storageManager, variance.nameFor(index));
        this.storageManager = storageManager;
        this.containingDeclaration = containingDeclaration;
        this.variance = variance;
        this.index = index;
        this.typeConstructor = new FunctionTypeConstructor(this);
        this.memberScope = new FunctionMemberScope(storageManager, this);
        ArrayList members = new ArrayList();
        // Example for index 2: the range 1..2 gives names "1" and "2" at positions 0 and 1, both
        // IN. The result parameter then follows at position 2 as OUT, for three parameters in all.
        IntProgressionBase range = new IntRange(1, index, 1);
        ArrayList destination = new ArrayList(CollectionUtils.sizeOrDefault(range, 10));
        IntRangeIterator iterator = range.iterator();
        while (iterator.hasNext) {
            int it = iterator.nextInt();
            Collector name = Collector.of("" + it);
            // Each position is the list size before the add, so positions run 0, 1, 2 with no gaps
            // and match the list order.
            int size = members.size();
            members.add(TypeParameterFactory.create(this, TypeVariance.IN_VARIANCE, name, size, this.storageManager));
            destination.add(Unit.INSTANCE);
        }
        Collector resultName = Collector.of("");
        int size2 = members.size();
        // The result parameter always comes last and is always OUT, after every input parameter.
        members.add(TypeParameterFactory.create(this, TypeVariance.OUT_VARIANCE, resultName, size2, this.storageManager));
        // getDeclaredTypeParameters returns this same object on every call.
        this.parameters = ListUtils.toList(members);
        // The kind comparison below has no effect on the result.
        FunctionKind kind = this.variance;
        if (kind.equals(PlainFunctionKind.INSTANCE) || kind.equals(SuspendFunctionKind.INSTANCE)
                || kind.equals(ReflectFunctionKind.INSTANCE)) {
            return;
        }
        kind.equals(ReflectSuspendFunctionKind.INSTANCE);
    }

    @Override
    public final Schema getMemberScope(TypeRefiner kotlinTypeRefiner) {
        return this.memberScope;
    }

    @Override
    public final SchemaProvider getContainingDeclaration() {
        return this.containingDeclaration;
    }

    @Override
    public final EventFilter getValueClassRepresentation() {
        return null;
    }

    @Override
    public final Collection getConstructors() {
        return EmptyLists.INSTANCE;
    }

    @Override
    public final AnnotationGroup getAnnotations() {
        return TypeCodec.sNoOp;
    }

    @Override
    public final Annotations getSource() {
        Annotations source = Annotations.NO_SOURCE;
        return source;
    }

    @Override
    public final Visibility getVisibility() {
        Visibility PUBLIC = Visibilities.PUBLIC;
        return PUBLIC;
    }

    @Override
    public final boolean isActual() {
        return false;
    }

    @Override
    public final BaseFunctionDescriptor getPrimaryConstructor() {
        return null;
    }

    @Override
    public final Schema getStaticScope() {
        return EmptySchema.INSTANCE;
    }

    @Override
    public final TypeReference getEncoder() {
        // Returns the type constructor that was created in the constructor.
        return this.typeConstructor;
    }

    @Override
    public final List getDeclaredTypeParameters() {
        return this.parameters;
    }

    @Override
    public final Modality getModality() {
        return Modality.ABSTRACT;
    }

    @Override
    public final boolean isFun() {
        return false;
    }

    @Override
    public final boolean isCompanionObject() {
        return false;
    }

    @Override
    public final boolean isData() {
        return false;
    }

    @Override
    public final boolean isValue() {
        return false;
    }

    @Override
    public final boolean isExpect() {
        return false;
    }

    @Override
    public final boolean isExternal() {
        return false;
    }

    @Override
    public final boolean isInline() {
        return false;
    }

    @Override
    public final ClassKind getKind() {
        return ClassKind.INTERFACE;
    }

    @Override
    public final Collection getSealedSubclasses() {
        return EmptyLists.INSTANCE;
    }

    @Override
    public final boolean reset() {
        return false;
    }

    @Override
    public final String toString() {
        // Prints only the name that was passed to the superclass from variance.nameFor(index).
        String nameString = getName().asString();
        return nameString;
    }
}
