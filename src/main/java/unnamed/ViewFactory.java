/*
 * Creates views during inflation. Small factory methods build AppCompat versions of standard
 * widgets. createView loads any View class by name through reflection and caches its (Context,
 * AttributeSet) constructor in a static map that all instances share.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.collection.SimpleArrayMap;

import java.lang.reflect.Constructor;

public class ViewFactory {
   /**
    * The constructor every reflectively created view must declare; getConstructor finds only
    * public constructors.
    */
   public static final Class[] constructorSignature = new Class[]{Context.class, AttributeSet.class};
   public static final int[] onClickAttrs = new int[]{android.R.attr.onClick};
   public static final int[] headingAttrs = new int[]{android.R.attr.accessibilityHeading};
   public static final int[] paneTitleAttrs = new int[]{android.R.attr.accessibilityPaneTitle};
   public static final int[] focusableAttrs = new int[]{android.R.attr.screenReaderFocusable};
   public static final String[] widgetPackagePrefixes = new String[]{"android.widget.", "android.view.", "android.webkit."};
   /**
    * Keyed by the name without prefix. An entry is added on the first successful lookup and never
    * removed.
    */
   public static final SimpleArrayMap constructorCache = new SimpleArrayMap(0);
   /**
    * Passed unchanged to newInstance, so its two slots must hold the Context and AttributeSet
    * before createView runs; nothing in this class fills them.
    */
   public final Object[] constructorArgs = new Object[2];

   public AppCompatAutoCompleteTextView newAutoCompleteTextView(Context context, AttributeSet attrs) {
      return new AppCompatAutoCompleteTextView(context, attrs, AttrIds.autoCompleteTextViewStyle);
   }

   public AppCompatButton newButton(Context context, AttributeSet attrs) {
      return new AppCompatButton(context, attrs, AttrIds.buttonStyle);
   }

   /**
    * Unlike the button, radio and autocomplete factories, the check box and text view use the
    * two-argument constructor and pass no style attribute.
    */
   public AppCompatCheckBox newCheckBox(Context context, AttributeSet attrs) {
      return new AppCompatCheckBox(context, attrs);
   }

   public AppCompatRadioButton newRadioButton(Context context, AttributeSet attrs) {
      return new AppCompatRadioButton(context, attrs, AttrIds.radioButtonStyle);
   }

   public AppCompatTextView newTextView(Context context, AttributeSet attrs) {
      return new AppCompatTextView(context, attrs);
   }

   public final View createView(Context context, String name, String prefix) {
      SimpleArrayMap cache = constructorCache;
      Constructor constructor = (Constructor)cache.get(name);

      Object view;
      try {
         if (constructor == null) {
            // A non-null prefix is prepended, for example "android.widget." with "Button". Passing
            // false for initialize loads the class without running its static initializers yet.
            // asSubclass throws ClassCastException for a class that is not a View.
            constructor = Class.forName(prefix != null ? prefix.concat(name) : name, false, context.getClassLoader()).asSubclass(View.class).getConstructor(constructorSignature);
            cache.put(name, constructor);
         }

         // Runs on every call, whether or not the constructor came from the cache.
         constructor.setAccessible(true);
         view = constructor.newInstance(this.constructorArgs);
      } catch (Exception e) {
         // Any failure yields null and nothing is cached, so a failing name is looked up again on
         // each call. Failures include an unknown class, a class that is not a View, a missing
         // constructor, or an exception from the constructor.
         view = null;
      }

      return (View)view;
   }
}
