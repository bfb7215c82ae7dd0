/*
 * Static helpers for views and navigation that share no state. The two parent-intent methods both
 * rely on getParentActivityName to read an activity's declared parent, first from its manifest
 * attribute and then from support meta-data. Each then builds either a main-activity intent or a
 * plain component intent, depending on whether the parent declares a parent of its own.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.os.BaseBundle;
import android.os.Build;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import java.util.WeakHashMap;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public abstract class UiUtils2 {
    public static final Object combineFlows(Continuation continuation, Function0 function0, Function3 function3, FlowCollector flowCollector, Flow[] flowArr) {
        // kotlinx.coroutines' combineInternal (this was its inlined copy).
        Object result = kotlinx.coroutines.flow.internal.CombineKt.combineInternal(flowCollector, flowArr, function0, function3, continuation);
        // A suspended combine returns COROUTINE_SUSPENDED, and a completed one returns Unit, which
        // is how a suspend function reports that it has finished.
        return result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    public static void applyInsetsPadding(View view,
            com.google.android.material.internal.ViewUtils.OnApplyWindowInsetsListener callback) {
        // Material's own helper (this was its copy): the padding captured now is handed to each
        // insets pass, and a detached view gets its insets request once attached.
        com.google.android.material.internal.ViewUtils.doOnApplyWindowInsets(view, callback);
    }

    public static float dpToPx(int i, Context context) {
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so 16 dp on a display with density 2.0 gives 32.0
        // px.
        return TypedValue.applyDimension(1, i, context.getResources().getDisplayMetrics());
    }

    /**
     * Prefers the android.R.id.content container under the root. Failing that, it returns the root
     * itself when the root is a ViewGroup other than the view, and null otherwise.
     */
    public static ViewGroup findContentView(View view) {
        View rootView = view.getRootView();
        ViewGroup viewGroup = (ViewGroup) rootView.findViewById(android.R.id.content);
        if (viewGroup != null) {
            return viewGroup;
        }
        if (rootView == view || !(rootView instanceof ViewGroup)) {
            return null;
        }
        return (ViewGroup) rootView;
    }

    public static Intent getParentActivityIntent(androidx.appcompat.app.AppCompatActivity translationActivityRef) {
        String parentName;
        // The activity's own answer wins. Only when it is null is the parent name read from the
        // manifest.
        Intent parentActivityIntent = translationActivityRef.getParentActivityIntent();
        if (parentActivityIntent != null) {
            return parentActivityIntent;
        }
        try {
            parentName = getParentActivityName(translationActivityRef, translationActivityRef.getComponentName());
        } catch (PackageManager.NameNotFoundException e) {
            ExtractorFactoryAdapter.throwIllegalArgument(e);
            parentName = null;
        }
        if (parentName == null) {
            return null;
        }
        ComponentName componentName = new ComponentName(translationActivityRef, parentName);
        try {
            // A parent that declares no parent of its own gets a main-activity intent, and any
            // other parent gets a plain component intent. A NameNotFoundException here means the
            // named parent is not registered, which is logged and answered with null.
            return getParentActivityName(translationActivityRef, componentName) == null ? Intent.makeMainActivity(componentName) : new Intent().setComponent(componentName);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("NavUtils", "getParentActivityIntent: bad parentActivityName '" + parentName + "' in manifest");
            return null;
        }
    }

    public static Intent getParentIntentFor(Context context, ComponentName componentName) throws PackageManager.NameNotFoundException {
        String parentActivityName = getParentActivityName(context, componentName);
        if (parentActivityName == null) {
            return null;
        }
        // Unlike getParentActivityIntent, this puts the parent in the given component's package
        // and lets NameNotFoundException reach the caller.
        ComponentName parentComponentName = new ComponentName(componentName.getPackageName(), parentActivityName);
        return getParentActivityName(context, parentComponentName) == null ? Intent.makeMainActivity(parentComponentName) : new Intent().setComponent(parentComponentName);
    }

    public static String getParentActivityName(Context context, ComponentName componentName) throws PackageManager.NameNotFoundException {
        PackageManager packageManager = context.getPackageManager();
        ActivityInfo activityInfo = packageManager.getActivityInfo(componentName, Build.VERSION.SDK_INT >= 29 ? 269222528 : Build.VERSION.SDK_INT >= 24 ? 787072 : 640);
        String str = activityInfo.parentActivityName;
        if (str != null) {
            return str;
        }
        BaseBundle baseBundle = activityInfo.metaData;
        if (baseBundle == null) {
            return null;
        }
        String string = baseBundle.getString("android.support.PARENT_ACTIVITY");
        if (string == null) {
            return null;
        }
        // A name that starts with a dot is relative and gets the app's package name in front:
        // ".Main" in package com.example.app becomes "com.example.app.Main".
        return string.charAt(0) == '.' ? context.getPackageName() + string : string;
    }

    public static boolean isLayoutRtl(View view) {
        // 1 is View.LAYOUT_DIRECTION_RTL, compared against the resolved layout direction.
        return view.getLayoutDirection() == 1;
    }

    /**
     * Maps integer codes to modes, for example 9 to SRC_ATOP and 14 to MULTIPLY. Any code not
     * listed, such as 0, returns the mode the caller passed as the default.
     */
    public static PorterDuff.Mode parseTintMode(int i, PorterDuff.Mode mode) {
        if (i == 3) {
            return PorterDuff.Mode.SRC_OVER;
        }
        if (i == 5) {
            return PorterDuff.Mode.SRC_IN;
        }
        if (i == 9) {
            return PorterDuff.Mode.SRC_ATOP;
        }
        switch (i) {
            case 14:
                return PorterDuff.Mode.MULTIPLY;
            case 15:
                return PorterDuff.Mode.SCREEN;
            case 16:
                return PorterDuff.Mode.ADD;
            default:
                return mode;
        }
    }
}
