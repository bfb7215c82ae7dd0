/*
 * Base for typed values saved in and restored from a Bundle. Subclasses parse a value from text,
 * read and write it under a key, and name their type. The base supplies formatting with
 * String.valueOf, equality through ObjectsUtil.areEqual, and a toString equal to typeName. The
 * constants are ready-made instances whose first constructor argument sets nullable.
 */
package unnamed;

import android.os.Bundle;

public abstract class SavedStateType {
   public static final ValueStateType BOOLEAN_NOT_NULL = new ValueStateType(false, 2);
   public static final ValueStateType BOOLEAN_ARRAY_LIKE = new ValueStateType(false, 4);
   public static final NullableStateType NULLABLE_STRING = new NullableStateType(true, 4);
   public static final NullableStateType NULLABLE_STRING_B = new NullableStateType(true, 5);
   public static final ValueStateType INT_TYPE = new ValueStateType(false, 3);
   public static final NullableStateType NULLABLE_LIST = new NullableStateType(true, 6);
   public static final NullableStateType NULLABLE_SET = new NullableStateType(true, 7);
   public static final ValueStateType LONG_TYPE = new ValueStateType(false, 1);
   public static final NullableStateType NULLABLE_LONG = new NullableStateType(true, 2);
   public static final NullableStateType NULLABLE_INT = new NullableStateType(true, 3);
   public static final ValueStateType STRING_TYPE = new ValueStateType(false, 0);
   public static final NullableStateType NULLABLE_FLOAT = new NullableStateType(true, 0);
   public static final NullableStateType NULLABLE_DOUBLE = new NullableStateType(true, 1);
   public static final ValueStateType NULLABLE_PARCELABLE = new ValueStateType(true, 5);
   public static final NullableStateType NULLABLE_BYTE = new NullableStateType(true, 8);
   public static final NullableStateType NULLABLE_SHORT = new NullableStateType(true, 9);
   /**
    * Fixed per instance; each constant above passes true or false for it.
    */
   public final boolean nullable;

   public SavedStateType(boolean nullable) {
      this.nullable = nullable;
   }

   public abstract Object parseValue(String value);

   public abstract Object readFromBundle(Bundle bundle, String key);

   /**
    * By default, ignores previousValue and returns parseValue of the second argument.
    */
   public Object readValue(Object previousValue, String key) {
      return this.parseValue(key);
   }

   public abstract void putInBundle(String key, Object value, Bundle bundle);

   /**
    * A null value formats as "null" because of String.valueOf.
    */
   public String formatValue(Object value) {
      return String.valueOf(value);
   }

   public boolean valuesEqual(Object a, Object b) {
      return ObjectsUtil.areEqual(a, b);
   }

   @Override
   public final String toString() {
      // Printing an instance prints typeName, so each subclass decides that text.
      return this.typeName();
   }

   public abstract String typeName();
}
