/*
 * Static image and camera helpers: rotation arithmetic between a camera sensor and a display
 * surface, reflective loading of a Glide module by class name, and wrapping of transformations
 * with an extra attribute. The rotation methods take degrees or Surface rotation codes and return
 * degrees in the range 0 to 359. The transformation methods work together: transformWith unwraps
 * the attribute first, then wrapTransformation strips wrapper layers from the base before it
 * decides whether to add a new wrapper.
 */
package unnamed;

import com.bumptech.glide.module.GlideModule;

import java.lang.reflect.InvocationTargetException;

public abstract class ImageUtils {

   /**
    * Opposite-facing subtracts, same-facing adds: with dest 90 and source 270 this gives
    * (270-90+360)%360 = 180 when opposite-facing, else (90+270)%360 = 0.
    */
   public static int getRelativeImageRotation(int destRotationDegrees, int sourceRotationDegrees, boolean isOppositeFacing) {
      int result;
      if (isOppositeFacing) {
         result = ((sourceRotationDegrees - destRotationDegrees + 360) % 360);
      } else {
         result = ((destRotationDegrees + sourceRotationDegrees) % 360);
      }

      // The log message is built only when this tag's level is enabled, so the builder costs
      // nothing when logging is off.
      if (LogWrapper.isLevelEnabled(2, LogWrapper.truncateTag("CameraOrientationUtil"))) {
         StringBuilder sb = ConcatHelper.startBuilder("getRelativeImageRotation: destRotationDegrees=", destRotationDegrees, ", sourceRotationDegrees=", sourceRotationDegrees, ", isOppositeFacing=");
         sb.append(isOppositeFacing);
         sb.append(", result=");
         sb.append(result);
         LogWrapper.d("CameraOrientationUtil", sb.toString());
      }

      return result;
   }

   /**
    * Surface rotation codes 0 to 3 become 0, 90, 180 and 270 degrees; other codes are logged and
    * treated as 0.
    */
   public static int surfaceRotationToDegrees(int rotation) {
      if (rotation != 0) {
         if (rotation != 1) {
            if (rotation != 2) {
               if (rotation != 3) {
                  Logger3.error(CommonHelpers.concatInt(rotation, "Unsupported surface rotation: "));
                  return 0;
               } else {
                  return 270;
               }
            } else {
               return 180;
            }
         } else {
            return 90;
         }
      } else {
         return 0;
      }
   }

   /**
    * When the attribute is not a TransformWrapper, unwrapDelegate gives null and the base comes
    * back unwrapped but otherwise unchanged.
    */
   public static final Transformation transformWith(Transformation base, KotlinType attribute) {
      return wrapTransformation(base, unwrapDelegate(attribute));
   }

   /**
    * Needs a public no-arg constructor; a missing class becomes IllegalArgumentException and any
    * reflective failure becomes RuntimeException.
    */
   public static GlideModule loadGlideModule(String p_canonicalName) {
      Class type;
      try {
         type = Class.forName(p_canonicalName);
      } catch (ClassNotFoundException e) {
         throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
      }

      Object module;
      try {
         module = type.getDeclaredConstructor().newInstance();
      } catch (InvocationTargetException e) {
         // throwModuleInstantiationError always throws, so the throw null after each call is never
         // reached.
         throwModuleInstantiationError(type, e);
         throw null;
      } catch (NoSuchMethodException e) {
         throwModuleInstantiationError(type, e);
         throw null;
      } catch (IllegalAccessException e) {
         throwModuleInstantiationError(type, e);
         throw null;
      } catch (InstantiationException e) {
         throwModuleInstantiationError(type, e);
         throw null;
      }
      if (!(module instanceof GlideModule)) {
         throw new RuntimeException(ButtonListBuilder.concat(module, "Expected instanceof GlideModule, but found: "));
      }
      return (GlideModule) module;
   }

   public static final Transformation wrapTransformation(Transformation first, KotlinType attribute) {
      // Recursion peels every TransformWrapper layer, so a new wrapper is never stacked on an old
      // one.
      if (first instanceof TransformWrapper) {
         return wrapTransformation(((TransformWrapper)first).getOrigin(), attribute);
      } else if (attribute != null && !attribute.equals(first)) {
         if (first instanceof BitmapTransform) {
            return new BitmapTransformWrapper((BitmapTransform)first, attribute);
         }
         if (first instanceof CircleTransform) {
            return new CircleTransformWrapper((CircleTransform)first, attribute);
         }
         // Only BitmapTransform and CircleTransform can be wrapped; for any other type this
         // returns null after Preconditions2.fail().
         Preconditions2.fail();
         return null;
      } else {
         return first;
      }
   }

   public static final KotlinType unwrapDelegate(KotlinType attribute) {
      return attribute instanceof TransformWrapper ? ((TransformWrapper)attribute).getDelegate() : null;
   }

   public static void throwModuleInstantiationError(Class type, ReflectiveOperationException namedClass) {
      throw new RuntimeException(CommonHelpers.concatClassName(type, "Unable to instantiate GlideModule implementation for "), namedClass);
   }
}
