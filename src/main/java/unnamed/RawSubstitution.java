/*
 * Type substitution that replaces a type by its raw form: type parameters become their erased
 * upper bounds and class types get erased arguments. substitute enters substituteBound with
 * common-usage attributes. substituteBound splits a type into lower and upper bounds and sends
 * each through computeRawBound with its own static attributes. The bounds come back as a flexible
 * type, or as a RawFlexibleType when either bound was made raw.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public final class RawSubstitution extends TypeSubstitution {
   /**
    * Computes erased upper bounds for type parameters and is shared by both bound methods.
    */
   public final FormCallback typeMapper;
   /**
    * Attributes marking the lower and upper flexible bounds, built once in the static block.
    */
   public static final TypeAttributes lowerAttributes;
   public static final TypeAttributes upperAttributes;

   public RawSubstitution() {
      ProjectionComputer computer = new ProjectionComputer(16);
      this.typeMapper = new FormCallback(computer);
   }

   @Override
   public final TypeProjection substitute(BaseType key) {
      return new ProjectionImpl(this.substituteBound(key, new TypeAttributes(TypeUsage.COMMON, false, false, null, 62)));
   }

   // The second value of the pair tells whether the bound was turned into a raw type.
   public final Pair computeRawBound(SimpleType rawType, ContainingDeclaration declaration, TypeAttributes indexedAttr) {
      // A type with no parameters comes back unchanged, flagged false.
      if (rawType.getConstructor().getParameters().isEmpty()) {
         return new Pair(rawType, false);
      } else if (KotlinType.isArray(rawType)) {
         TypeProjection argument = (TypeProjection) rawType.getArguments().get(0);
         Variance variance = argument.getProjectionKind();
         BaseType argumentType = argument.getType();
         List arguments = CollectionUtils.listOf(new ProjectionImpl(this.substituteBound(argumentType, indexedAttr), variance));
         SimpleType arrayType = ArrayUtils.simpleType(rawType.getAttributes(), rawType.getConstructor(), arguments, rawType.isMarkedNullable());
         return new Pair(arrayType, false);
      } else if (TypeChecks.isError(rawType)) {
         String[] name = new String[]{rawType.getConstructor().toString()};
         return new Pair(ErrorTypeFactory.createErrorType(ErrorTypeKind.ERROR_RAW_TYPE, name), false);
      } else {
         // Any other class gets one projection per declared parameter, each built from that
         // parameter's erased upper bound. The member scope is taken from the declaration with
         // this substitution, and nullability is kept.
         MemberScope memberScope = declaration.getMemberScope(this);
         model constructor = rawType.getAttributes();
         TypeAliasDescriptorBase typeConstructor = declaration.getTypeConstructor();
         List parameters = declaration.getTypeConstructor().getParameters();
         // Pre-sized to the parameter count, or to 10 when that count is not known.
         ArrayList arguments = new ArrayList(CollectionUtils.collectionSizeOrDefault(parameters, 10));
         for (TypeParameter it : (Iterable<TypeParameter>) parameters) {
            FormCallback mapper = this.typeMapper;
            arguments.add(ProjectionComputer.computeProjection(it, indexedAttr, mapper, mapper.getErasedUpperBound(it, indexedAttr)));
         }

         // A RawTypeRefiner carries the declaration, this substitution, the original type and the
         // attributes. This is the only branch that flags true.
         SimpleType rawBound = ArrayUtils.simpleTypeWithScope(constructor, typeConstructor, arguments, rawType.isMarkedNullable(), memberScope, new RawTypeRefiner(declaration, this, rawType, indexedAttr));
         return new Pair(rawBound, true);
      }
   }

   public final BaseType substituteBound(BaseType bound, TypeAttributes indexedAttr) {
      ClassifierRef declaration = bound.getConstructor().getDeclaration();
      // A type parameter is replaced by its erased upper bound, and the result is substituted
      // again until a class is reached.
      if (declaration instanceof TypeParameter) {
         TypeParameter typeParameter = (TypeParameter) declaration;
         // Erasure runs on a copy of the attributes, while the recursion keeps the caller's
         // attributes.
         TypeAttributes erasedAttr = TypeAttributes.copy(indexedAttr, null, true, null, null, 59);
         return this.substituteBound(this.typeMapper.getErasedUpperBound(typeParameter, erasedAttr), indexedAttr);
      } else if (!(declaration instanceof ContainingDeclaration)) {
         // Any classifier other than a type parameter or a class is reported through unexpected.
         DeclarationErrors.unexpected(declaration, "Unexpected declaration kind: ");
         return null;
      } else {
         ClassifierRef upperDeclaration = RestoreStateReader.upperIfFlexible(bound).getConstructor().getDeclaration();
         // The upper bound's declaration must also be a class, or an IllegalStateException names
         // both declarations.
         if (!(upperDeclaration instanceof ContainingDeclaration)) {
            String message = "For some reason declaration for upper bound is not a class but \"" + upperDeclaration + "\" while for lower it's \"" + declaration + "\"";
            throw new IllegalStateException(message.toString());
         } else {
            Pair lowerBound = this.computeRawBound(RestoreStateReader.lowerIfFlexible(bound), (ContainingDeclaration) declaration, lowerAttributes);
            SimpleType lowerType = (SimpleType) lowerBound.getFirst();
            boolean lowerIsRaw = (Boolean) lowerBound.getSecond();
            Pair upperBound = this.computeRawBound(RestoreStateReader.upperIfFlexible(bound), (ContainingDeclaration) upperDeclaration, upperAttributes);
            SimpleType upperType = (SimpleType) upperBound.getFirst();
            boolean upperIsRaw = (Boolean) upperBound.getSecond();
            // When neither bound was made raw a plain flexible type is built; a parameterless
            // class, for example, yields two unchanged bounds and no raw marker.
            if (!lowerIsRaw && !upperIsRaw) {
               return ArrayUtils.flexibleType(lowerType, upperType);
            }
            return new RawFlexibleType(lowerType, upperType);
         }
      }
   }

   static {
      TypeUsage usage = TypeUsage.COMMON;
      lowerAttributes = TypeAttributes.copy(TypeAttributesFactory.create(usage, false, null, 5), TypeFlexibility.FLEXIBLE_LOWER_BOUND, false, null, null, 61);
      upperAttributes = TypeAttributes.copy(TypeAttributesFactory.create(usage, false, null, 5), TypeFlexibility.FLEXIBLE_UPPER_BOUND, false, null, null, 61);
   }
}
