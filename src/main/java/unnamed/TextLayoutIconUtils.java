/*
 * Groups three unrelated static helpers. The first validates arguments and builds a StaticLayout,
 * adding options only on platform levels that support them. The second pairs a constructor's class
 * parameters with a function's parameters and reports whether any pair differs in mapping to a
 * primitive type. For each side it uses resolveRemoveParamType, which normally maps a parameter
 * type as is but maps a nullable form in two narrow single-parameter cases. The third builds a
 * 24-unit vector icon once and keeps it in a static field.
 */
package unnamed;

import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public abstract class TextLayoutIconUtils {
   /**
    * Null until getAddIcon first runs; after that it holds the built icon, which every later call
    * returns.
    */
   public static ImageVector cachedAddIcon;

   /**
    * Text is always laid out from index 0 up to end; no separate start offset is taken.
    */
   public static StaticLayout buildStaticLayout(
      CharSequence text,
      TextPaint paint,
      int width,
      int end,
      TextDirectionHeuristic textDirection,
      Layout.Alignment alignment,
      int maxLines,
      TextUtils.TruncateAt ellipsize,
      int ellipsizedWidth,
      int justificationMode,
      boolean includePad,
      int breakStrategy,
      int lineBreakStyle,
      int lineBreakWordStyle,
      int hyphenationFrequency
   ) {
      // Range rules: end must lie within 0..text.length(), and maxLines, width and ellipsizedWidth
      // must be non-negative. Each violation passes a message to ArgumentChecks.check. For
      // example, text "hello" (length 5) with end 6 reports "invalid end value".
      if (end < 0) {
         ArgumentChecks.check("invalid start value");
      }

      int length = text.length();
      if (end < 0 || length < end) {
         ArgumentChecks.check("invalid end value");
      }

      if (maxLines < 0) {
         ArgumentChecks.check("invalid maxLines value");
      }

      if (width < 0) {
         ArgumentChecks.check("invalid width value");
      }

      if (ellipsizedWidth < 0) {
         ArgumentChecks.check("invalid ellipsizedWidth value");
      }

      StaticLayout.Builder builder = StaticLayout.Builder.obtain(text, 0, end, paint, width);
      builder.setTextDirection(textDirection);
      builder.setAlignment(alignment);
      builder.setMaxLines(maxLines);
      builder.setEllipsize(ellipsize);
      builder.setEllipsizedWidth(ellipsizedWidth);
      // Fixed spacing with zero extra and a multiplier of 1, so callers cannot change line
      // spacing.
      builder.setLineSpacing(0.0F, 1.0F);
      builder.setIncludePad(includePad);
      builder.setBreakStrategy(breakStrategy);
      builder.setHyphenationFrequency(hyphenationFrequency);
      // Null indents mean no per-line indentation on either side.
      builder.setIndents(null, null);
      // justificationMode is applied only on API 26 and later, and lineBreakStyle and
      // lineBreakWordStyle only on 33 and later. On older devices those arguments have no effect.
      if (Build.VERSION.SDK_INT >= 26) {
         ContextRegistry.setJustificationMode(builder, justificationMode);
      }

      // Levels 28 and 35 apply settings that take no caller arguments.
      if (Build.VERSION.SDK_INT >= 28) {
         StaticLayoutApi28.applyApi28(builder);
      }

      if (Build.VERSION.SDK_INT >= 33) {
         StaticLayoutApi33.applyApi33(builder, lineBreakStyle, lineBreakWordStyle);
      }

      if (Build.VERSION.SDK_INT >= 35) {
         StaticLayoutApi35.applyApi35(builder);
      }

      return builder.build();
   }

   /**
    * Returns true only when otherMember is a constructor, specificMember is a function, and some
    * zipped parameter pair differs in primitive mapping. Every other combination yields false.
    */
   public static boolean hasDifferingRemoveTarget(CallableMemberDescriptor specificMember, CallableMemberDescriptor otherMember) {
      if (otherMember instanceof ConstructorDescriptor && specificMember instanceof FunctionDescriptor) {
         ConstructorDescriptor otherConstructor = (ConstructorDescriptor)otherMember;
         otherConstructor.getValueParameters().size();
         FunctionDescriptor specificFunction = (FunctionDescriptor)specificMember;
         specificFunction.getValueParameters().size();
         // The constructor side is taken from its constructed class's value parameters, not from
         // the constructor's own list.
         List otherParameters = otherConstructor.getConstructedClass().getValueParameters();
         List specificParameters = specificFunction.getValueParameterList().getValueParameters();

         // A pair of parameters differs when only one side maps to a primitive type.
         for (Pair pair : (ArrayList<Pair>)ListUtils.zip((Iterable)otherParameters, (Iterable)specificParameters)) {
            ValueParameterDescriptor otherParameter = (ValueParameterDescriptor)pair.component1();
            ValueParameterDescriptor specificParameter = (ValueParameterDescriptor)pair.component2();
            boolean otherIsPrimitive = resolveRemoveParamType((FunctionDescriptor)otherMember, otherParameter) instanceof PrimitiveType;
            // For example, if the other side maps to a primitive and the specific side to an
            // object type, the flags differ and the loop returns true at that first pair.
            if (otherIsPrimitive != (resolveRemoveParamType(specificFunction, specificParameter) instanceof PrimitiveType)) {
               return true;
            }
         }
      }

      return false;
   }

   /**
    * The first call builds the icon; every later call returns the same cached instance.
    */
   public static final ImageVector getAddIcon() {
      ImageVector cached = cachedAddIcon;
      if (cached != null) {
         return cached;
      } else {
         ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Add", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
         int defaultFillType = VectorDefaults.defaultFillType;
         Brush brush = new Brush(IconColors.DEFAULT);
         AdController pathBuilder = new AdController(1);
         ArrayList nodes = pathBuilder.nodes;
         // Trace: starting at (19,13), the relative lines reach (13,13), (13,19), (11,19) and
         // (11,13). The absolute HorizontalTo node then moves to (5,13), and the vertical -2
         // brings the path to (5,11).
         pathBuilder.moveTo(19.0F, 13.0F);
         pathBuilder.horizontalLineBy(-6.0F);
         pathBuilder.verticalLineBy(6.0F);
         pathBuilder.horizontalLineBy(-2.0F);
         pathBuilder.verticalLineBy(-6.0F);
         // This node goes straight into nodes rather than through pathBuilder. Because nodes is
         // pathBuilder's own list object, its order relative to the builder calls is kept.
         nodes.add(new HorizontalTo(5.0F));
         pathBuilder.verticalLineBy(-2.0F);
         pathBuilder.horizontalLineBy(6.0F);
         nodes.add(new RelativeCurveTo(5.0F));
         pathBuilder.horizontalLineBy(2.0F);
         pathBuilder.verticalLineBy(6.0F);
         pathBuilder.horizontalLineBy(6.0F);
         pathBuilder.verticalLineBy(2.0F);
         pathBuilder.finish();
         // The path is added only after finish, and the built icon is stored in cachedAddIcon
         // before it is returned.
         ImageVectorBuilder.addPath(builder, nodes, brush);
         cached = builder.build();
         cachedAddIcon = cached;
         return cached;
      }
   }

   /**
    * Maps the parameter's type with the default mode. Two cases instead map the type after it
    * passes through NullableTypes.makeNullable; every other case returns the plain mapping.
    */
   public static MappedType resolveRemoveParamType(FunctionDescriptor function, ValueParameterDescriptor parameter) {
      TypeMappingMode mode = TypeMappingMode.DEFAULT;
      boolean isRemove = Intrinsics.areEqual(((NamedDescriptor)function).getName().asString(), "remove");
      ContainingDeclaration parameterClass = null;
      // First special case: the function is named "remove", has exactly one parameter, its owner
      // is not a ClassTypeSource, and it is not a function with a local type.
      if (isRemove && function.getValueParameters().size() == 1 && !(DescriptorUtils.resolveDescriptor(function).reset() instanceof ClassTypeSource) && !DescriptorChecks.isFunctionWithLocalType(function)) {
         List parameters = function.getValueParameterList().getValueParameters();
         KotlinType firstType = ((ValueParameterDescriptor)ListUtils.first(parameters)).getType();
         MappedType firstMapped = (MappedType)TypeSubstitution.substitute(firstType, SheetFlags.DEFAULT, mode);
         PrimitiveType primitive;
         if (firstMapped instanceof PrimitiveType) {
            primitive = (PrimitiveType)firstMapped;
         } else {
            primitive = null;
         }

         // A non-primitive mapping leaves primitive null, so the kind comparison simply fails
         // rather than throwing.
         if ((primitive != null ? primitive.kind : null) == PrimitiveKind.INT) {
            FunctionDescriptor overridden = ClassNameFilter.filter(function);
            if (overridden != null) {
               List overriddenParameters = overridden.getValueParameterList().getValueParameters();
               KotlinType overriddenType = ((ValueParameterDescriptor)ListUtils.first(overriddenParameters)).getType();
               MappedType overriddenMapped = (MappedType)TypeSubstitution.substitute(overriddenType, SheetFlags.DEFAULT, mode);
               NamedElement container = overridden.reset();
               ClassId containerId = ClassIdUtils.getClassId(container);
               // The function found by ClassNameFilter must live in the ANY class id, and its
               // first parameter must map to java/lang/Object.
               if (containerId.equals(AnalyzerFacadeForJVM.ANY.classId) && overriddenMapped instanceof ObjectTypeRef && ((ObjectTypeRef)overriddenMapped).internalName.equals("java/lang/Object")) {
                  KotlinType parameterType = parameter.getType();
                  return (MappedType)TypeSubstitution.substitute(NullableTypes.makeNullable(parameterType, true), SheetFlags.DEFAULT, mode);
               }
            }
         }
      }

      // Any function with zero or several parameters that missed the first case gets the plain
      // mapping here.
      if (function.getValueParameters().size() != 1) {
         KotlinType parameterType = parameter.getType();
         return (MappedType)TypeSubstitution.substitute(parameterType, SheetFlags.DEFAULT, mode);
      }

      NamedElement owner = function.reset();
      ContainingDeclaration ownerClass;
      if (owner instanceof ContainingDeclaration) {
         ownerClass = (ContainingDeclaration)owner;
      } else {
         ownerClass = null;
      }

      if (ownerClass == null) {
         KotlinType parameterType = parameter.getType();
         return (MappedType)TypeSubstitution.substitute(parameterType, SheetFlags.DEFAULT, mode);
      }

      List valueParameters = function.getValueParameters();
      ClassifierRef classifier = ((ValueParameterDescriptor)ListUtils.first(valueParameters)).getType().getTypeConstructor().getClassifier();
      if (classifier instanceof ContainingDeclaration) {
         parameterClass = (ContainingDeclaration)classifier;
      }

      // Falls back to the plain mapping if the first parameter's classifier is not a
      // ContainingDeclaration, if the owner has no mapped class, or if the two fully-qualified
      // names differ.
      if (parameterClass == null || DescriptorChecks.findMappedClass(ownerClass) == null || !DescriptorUtils.getFqName(ownerClass).equals(DescriptorUtils.getFqName(parameterClass))) {
         KotlinType parameterType = parameter.getType();
         return (MappedType)TypeSubstitution.substitute(parameterType, SheetFlags.DEFAULT, mode);
      }

      // Second special case: a one-parameter function whose parameter type has the same
      // fully-qualified name as its owner class, and that owner class has a mapped class.
      KotlinType parameterType = parameter.getType();
      return (MappedType)TypeSubstitution.substitute(NullableTypes.makeNullable(parameterType, true), SheetFlags.DEFAULT, mode);
   }
}
