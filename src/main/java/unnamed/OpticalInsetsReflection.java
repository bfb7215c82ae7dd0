/*
 * Resolves Drawable.getOpticalInsets and the left, top, right and bottom fields of
 * android.graphics.Insets by reflection once, when the class initializes, and caches them in
 * static fields. available is true only when all five lookups succeed; then every handle is set,
 * and otherwise every handle is null, so readers check available before using them.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public abstract class OpticalInsetsReflection 
{
    public static Field insetBottomField;
    public static Method getOpticalInsetsMethod;
    public static Field insetTopField;
    public static Field insetLeftField;
    public static Field insetRightField;
    public static boolean available;
    
    static {
        Method method = null;
        Field leftField = null;
        Field topField = null;
        Field rightField = null;
        Field bottomField = null;
        boolean found = false;
        // Any missing class, method or field stops the lookups and leaves found false, so handles
        // already resolved into the locals are dropped by the else branch.
        try {
            final Class<?> clazz = Class.forName("android.graphics.Insets");
            // An empty parameter-type array selects the no-argument overload.
            method = Drawable.class.getMethod("getOpticalInsets", (Class<?>[])new Class[0]);
            leftField = clazz.getField("left");
            topField = clazz.getField("top");
            rightField = clazz.getField("right");
            bottomField = clazz.getField("bottom");
            found = true;
        }
        catch (NoSuchMethodException | ClassNotFoundException | NoSuchFieldException ex) {
            // optical insets are not available on this platform
        }
        if (found) {
            OpticalInsetsReflection.getOpticalInsetsMethod = method;
            OpticalInsetsReflection.insetLeftField = leftField;
            OpticalInsetsReflection.insetTopField = topField;
            OpticalInsetsReflection.insetRightField = rightField;
            OpticalInsetsReflection.insetBottomField = bottomField;
            OpticalInsetsReflection.available = true;
        }
        else {
            OpticalInsetsReflection.getOpticalInsetsMethod = null;
            OpticalInsetsReflection.insetLeftField = null;
            OpticalInsetsReflection.insetTopField = null;
            OpticalInsetsReflection.insetRightField = null;
            OpticalInsetsReflection.insetBottomField = null;
            OpticalInsetsReflection.available = false;
        }
    }
}
