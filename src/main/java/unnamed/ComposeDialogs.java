package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.WeakHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class ComposeDialogs {
   public static Method insertInorderBarrierMethod;
   public static Method insertReorderBarrierMethod;
   public static boolean barrierReflectionInitialized;

   /**
    * Each parameter adds a pair of flag bits, the higher when the composer reports it changed and
    * the lower when unchanged.
    */
   public static final void UninstallConfirmation(
      Function0 onCancel, Function0 onUninstall, Function0 onFaq, Function0 onOptionalAction, boolean uninstallEnabled, boolean showOptional, CoroutineContextLike modifier, Composer composer, int changed
   ) {
      // getClass() throws NullPointerException on null, so all four callbacks are required.
      onCancel.getClass();
      onUninstall.getClass();
      onFaq.getClass();
      onOptionalAction.getClass();
      composer.startRestartGroup(-922977364);
      int dirty = changed | (composer.changedInstance(onCancel) ? 4 : 2) | (composer.changedInstance(onUninstall) ? 32 : 16)
         | (composer.changedInstance(onFaq) ? 256 : 128) | (composer.changedInstance(onOptionalAction) ? 2048 : 1024)
         | (composer.changedBoolean(uninstallEnabled) ? 16384 : 8192) | (composer.changedBoolean(showOptional) ? 131072 : 65536)
         | (composer.changed(modifier) ? 1048576 : 524288);
      // 599187 masks bit 0 plus each pair's lower bit; the body is skipped only when all seven
      // read unchanged and bit 0 is clear.
      if (composer.shouldExecute(dirty & 1, (599187 & dirty) != 599186)) {
         Object remembered = composer.rememberedValue();
         // The cell is created once per slot, and its FALSE start is overwritten right away.
         if (remembered == ComposerEmpty.EMPTY) {
            remembered = androidx.compose.runtime.d.i(Boolean.FALSE);
            composer.updateRememberedValue(remembered);
         }

         Cell visibleState = (Cell)remembered;
         // Written on every pass, so the cell always mirrors the latest showOptional.
         visibleState.setValue(showOptional);
         HorizontalAlignment alignment = TextStyle.centerHorizontally;
         MeasurePolicy measurePolicy = ColumnLayout.columnMeasurePolicy(AlignmentConstants.top, alignment, composer, 48);
         int keyHash = composer.compoundKeyHash;
         CompositionLocalMap localMap = composer.currentCompositionLocalMap();
         CoroutineContextLike materialized = ModifierMaterializer.materialize(composer, modifier);
         UiDefaults.defaults.getClass();
         NodeFactory factory = NodeCompanion.constructor;
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         NodeUpdater.set(composer, measurePolicy, NodeCompanion.setMeasurePolicy);
         NodeUpdater.set(composer, localMap, NodeCompanion.setCompositionLocalMap);
         ComposeLambda setKeyHash = NodeCompanion.setCompositeKeyHash;
         // The key hash is reapplied only on insertion or when it differs from the stored value.
         if (composer.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
            ErrorFactory.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
         }

         NodeUpdater.set(composer, materialized, NodeCompanion.setModifier);
         EmptyModifier base = EmptyModifier.INSTANCE;
         CoroutineContextLike uninstallModifier = androidx.compose.foundation.layout.b.c(base, 1.0F);
         // dirty >> 9 & 112 moves uninstallEnabled's flags (bits 13 to 15) to slot two; dirty << 3
         // & 896 moves onUninstall's flags (bits 4 and 5) to slot three.
         ScreenComposables.PrimaryButton(
            ComposeViewUtils.getStringRes(StringResourceIds.lec_nv_button_uninstall_app, composer), uninstallEnabled, onUninstall, uninstallModifier, composer,
            dirty >> 9 & 112 | 3072 | dirty << 3 & 896, 0
         );
         SynchronizerBase.setLayoutContent(composer, androidx.compose.foundation.layout.b.e(base, DimensionResources.dimension(DimenIds.margin_medium, composer)));
         androidx.compose.animation.a
            .g(
               (Boolean)visibleState.getValue(),
               null,
               null,
               null,
               null,
               ComposableLambdas.rememberLambda(-1142618118, new ActionLambda(0, onOptionalAction), composer),
               composer,
               1572870
            );
         CoroutineContextLike faqModifier = androidx.compose.foundation.layout.b.c(base, 1.0F);
         // onFaq's flags already sit in bits 7 and 8, so dirty & 896 passes them without a shift.
         ScreenComposables.PrimaryButton(ComposeViewUtils.getStringRes(StringResourceIds.lec_faq, composer), false, onFaq, faqModifier, composer, dirty & 896 | 3072, 2);
         SynchronizerBase.setLayoutContent(composer, androidx.compose.foundation.layout.b.e(base, DimensionResources.dimension(DimenIds.margin_medium, composer)));
         // dirty << 6 & 896 moves onCancel's flags from bits 1 and 2 to bits 7 and 8.
         ScreenComposables.SecondaryButton(
            dirty << 6 & 896 | 3072, composer, androidx.compose.foundation.layout.b.c(base, 1.0F), ComposeViewUtils.getStringRes(android.R.string.cancel, composer), onCancel, false
         );
         // Closes the node opened by startReusableNode.
         composer.end(true);
      } else {
         composer.skipToGroupEnd();
      }

      // A non-null scope gets a block that replays the call with the same arguments.
      RecomposeScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.block = new UninstallRecompose(onCancel, onUninstall, onFaq, onOptionalAction, uninstallEnabled, showOptional, modifier, changed);
      }
   }

   public static final void StringListContent(
      CoroutineContextLike modifier, List items, Function2 onItemClick, boolean inspectionMode, Composer composer, int changed
   ) {
      composer.startRestartGroup(-676799829);
      // 1024 is always set for inspectionMode's slot, and the modifier's flags come only from
      // changed.
      int dirty = changed | (composer.changedInstance(items) ? 32 : 16) | (composer.changedInstance(onItemClick) ? 256 : 128) | 1024;
      if (composer.shouldExecute(dirty & 1, (dirty & 1171) != 1170)) {
         composer.startDefaults();
         // With bit 0 of changed set and defaults still valid, the caller's values are kept;
         // otherwise inspectionMode is replaced by the local.
         if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
            composer.skipToGroupEnd();
         } else {
            inspectionMode = (Boolean)composer.consume(LocalFlag.local);
         }

         composer.endDefaults();
         Object[] inputs = new Object[0];
         Object remembered = composer.rememberedValue();
         EmptyMarker empty = ComposerEmpty.EMPTY;
         if (remembered == empty) {
            remembered = new InitialValueFactory(23);
            composer.updateRememberedValue(remembered);
         }

         // Saveable with no inputs, so the selection outlives saved-state restoration and is never
         // reset by argument changes.
         MutableIntState selection = (MutableIntState)SaveableState.rememberSaveable(inputs, null, (Function0)remembered, composer, 0, 6);
         MeasurePolicy measurePolicy = ColumnLayout.columnMeasurePolicy(new SpacedArrangement(8.0F), TextStyle.start, composer, 6);
         int keyHash = composer.compoundKeyHash;
         CompositionLocalMap localMap = composer.currentCompositionLocalMap();
         CoroutineContextLike materialized = ModifierMaterializer.materialize(composer, modifier);
         UiDefaults.defaults.getClass();
         NodeFactory factory = NodeCompanion.constructor;
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         NodeUpdater.set(composer, measurePolicy, NodeCompanion.setMeasurePolicy);
         NodeUpdater.set(composer, localMap, NodeCompanion.setCompositionLocalMap);
         ComposeLambda setKeyHash = NodeCompanion.setCompositeKeyHash;
         if (composer.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
            ErrorFactory.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
         }

         NodeUpdater.set(composer, materialized, NodeCompanion.setModifier);
         // Groups the per-item slots; it is closed by end(false), and end(true) then closes the
         // node.
         composer.startReplaceGroup(2052511872);
         int index = 0;

         for (Object item : items) {
            int nextIndex = index + 1;
            // index turns negative only after wrapping past Integer.MAX_VALUE items.
            if (index < 0) {
               CollectionUtils.throwIndexOverflow();
               throw null;
            }

            // Every element must be a String, or the cast throws ClassCastException.
            String text = (String)item;
            Object state = composer.rememberedValue();
            if (state == empty) {
               // The initial state is the inspection flag and the target is TRUE, so with the flag
               // set both already match.
               TransitionState transitionState = new TransitionState(inspectionMode);
               state = transitionState;
               transitionState.setTargetState(Boolean.TRUE);
               composer.updateRememberedValue(state);
            }

            androidx.compose.animation.a.f(
               (TransitionState)state,
               null,
               null,
               null,
               null,
               ComposableLambdas.rememberLambda(1710825591, new ComposableSelectionLambda(index, selection, text, onItemClick), composer),
               composer,
               1572870,
               30
            );
            index = nextIndex;
         }

         composer.end(false);
         composer.end(true);
      } else {
         composer.skipToGroupEnd();
      }

      RecomposeScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.block = new StringListRecompose(modifier, items, onItemClick, inspectionMode, changed);
      }
   }

   public static final void ActivityScaffold(
      CoroutineContextLike modifier, Function0 onBack, boolean inspectionMode, int selectedIndex, Composer composer, int changed, int defaults
   ) {
      composer.startRestartGroup(-293364759);
      int dirty = changed | 6;
      // Bit 2 of defaults means onBack was omitted; a remembered NoOpAction then stands in for it.
      int backDefault = defaults & 2;
      int dirtyWithBack;
      Function0 action;
      if (backDefault != 0) {
         dirtyWithBack = changed | 54;
         action = onBack;
      } else {
         action = onBack;
         dirtyWithBack = dirty | (composer.changedInstance(onBack) ? 32 : 16);
      }

      int dirtyAll = dirtyWithBack | 3200;
      CoroutineContextLike actualModifier;
      if (composer.shouldExecute(dirtyAll & 1, (dirtyAll & 1171) != 1170)) {
         composer.startDefaults();
         if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
            composer.skipToGroupEnd();
            actualModifier = modifier;
         } else {
            // Defaults always force an empty modifier and a selectedIndex of -1, discarding the
            // passed values.
            if (backDefault != 0) {
               Object remembered = composer.rememberedValue();
               if (remembered == ComposerEmpty.EMPTY) {
                  remembered = new NoOpAction(5);
                  composer.updateRememberedValue(remembered);
               }

               action = (Function0)remembered;
            }

            inspectionMode = (Boolean)composer.consume(LocalFlag.local);
            actualModifier = EmptyModifier.INSTANCE;
            selectedIndex = -1;
         }

         composer.endDefaults();
         Activity activity;
         // The two branches use distinct group keys so their slots don't mix; the activity is null
         // in inspection mode.
         if (inspectionMode) {
            composer.startReplaceGroup(629189876);
            composer.end(false);
            activity = null;
         } else {
            composer.startReplaceGroup(1544318103);
            activity = ContextUtils.findActivity((Context)composer.consume(AndroidCompositionLocals_androidKt.b));
            composer.end(false);
         }

         BaseKt.Scaffold(
            null,
            ComposableLambdas.rememberLambda(-844379, new ActionClickLambda(action, 9, (byte)0), composer),
            null,
            null,
            null,
            0,
            0L,
            0L,
            null,
            ComposableLambdas.rememberLambda(-1138054470, new ScaffoldContentLambda(inspectionMode, actualModifier, selectedIndex, activity), composer),
            composer,
            805306416,
            509
         );
      } else {
         composer.skipToGroupEnd();
         actualModifier = modifier;
      }

      RecomposeScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.block = new ActivityScaffoldRecompose(actualModifier, action, inspectionMode, selectedIndex, changed, defaults);
      }
   }

   /**
    * The supplied modifier is never used for the bar: it is replaced by EmptyModifier and only
    * kept for replay when skipped.
    */
   public static final void SectionContent(CoroutineContextLike modifier, Function0 onAction, Composer composer, int changed) {
      onAction.getClass();
      composer.startRestartGroup(635136346);
      int dirty = changed | 6 | (composer.changedInstance(onAction) ? 32 : 16);
      CoroutineContextLike actualModifier;
      if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
         BarColors colors = CoroutineLauncher.topAppBarColors(ColorPalette.defaultColors, composer);
         ComposableLambdaImpl title = ComposableLambdas.rememberLambda(-2093471714, new TitleLambda(6), composer);
         ComposableLambdaImpl navigation = ComposableLambdas.rememberLambda(-162346080, new ActionClickLambda(onAction, 10, (byte)0), composer);
         actualModifier = EmptyModifier.INSTANCE;
         AppBarKt.CenterTopAppBar(title, actualModifier, navigation, null, 0.0F, null, colors, composer, 438, 184);
      } else {
         composer.skipToGroupEnd();
         actualModifier = modifier;
      }

      RecomposeScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.block = new ModifierActionRecompose(actualModifier, onAction, changed, 1);
      }
   }

   /**
    * 1 gives a cut corner; every other value, 0 included, gives a rounded one.
    */
   public static CornerTreatment createStrategy(int family) {
      if (family != 0) {
         return (CornerTreatment)(family != 1 ? new RoundedCornerTreatment() : new CutCornerTreatment());
      } else {
         return new RoundedCornerTreatment();
      }
   }

   /**
    * API 29 and up use setZEnabled; older versions invoke the hidden barrier methods through
    * reflection.
    */
   public static void setReorderBarrier(Canvas canvas, boolean enable) {
      int sdk = Build.VERSION.SDK_INT;
      if (sdk >= 29) {
         CanvasCompat.setZEnabled(canvas, enable);
      } else {
         // The lookup runs at most once per process.
         if (!barrierReflectionInitialized) {
            try {
               if (sdk == 28) {
                  // Looks the hidden Canvas methods up through getDeclaredMethod itself.
                  Class classType = Class.class;
                  Method getDeclaredMethod = classType.getDeclaredMethod("getDeclaredMethod", String.class, new Class[0].getClass());
                  insertReorderBarrierMethod = (Method)getDeclaredMethod.invoke(Canvas.class, "insertReorderBarrier", new Class[0]);
                  insertInorderBarrierMethod = (Method)getDeclaredMethod.invoke(Canvas.class, "insertInorderBarrier", new Class[0]);
               } else {
                  insertReorderBarrierMethod = Canvas.class.getDeclaredMethod("insertReorderBarrier");
                  insertInorderBarrierMethod = Canvas.class.getDeclaredMethod("insertInorderBarrier");
               }

               AccessibleObject method = insertReorderBarrierMethod;
               if (method != null) {
                  method.setAccessible(true);
               }

               method = insertInorderBarrierMethod;
               if (method != null) {
                  method.setAccessible(true);
               }
            } catch (IllegalAccessException ignored) {
            } catch (InvocationTargetException ignored) {
            } catch (NoSuchMethodException ignored) {
            }

            // Set even when the lookup failed, so a failure is never retried and later calls do
            // nothing.
            barrierReflectionInitialized = true;
         }

         Method barrier;
         try {
            // enable inserts a reorder barrier and disable an in-order barrier; an invocation
            // failure is ignored.
            if (enable) {
               barrier = insertReorderBarrierMethod;
               if (barrier != null) {
                  barrier.invoke(canvas);
               }
            }

            if (!enable) {
               barrier = insertInorderBarrierMethod;
               if (barrier != null) {
                  barrier.invoke(canvas);
               }
            }
         } catch (IllegalAccessException ignored) {
         } catch (InvocationTargetException ignored) {
         }
      }
   }

   /**
    * Sets the elevation only when the background is an ElevatedShapeDrawable; any other background
    * is left as is.
    */
   public static void setBackgroundRadius(ViewGroup group, float value) {
      Drawable background = group.getBackground();
      if (background instanceof ElevatedShapeDrawable) {
         ((ElevatedShapeDrawable)background).setElevation(value);
      }
   }

   /**
    * Does nothing unless the drawable has an enabled elevation overlay.
    */
   public static void updateShadowOffset(View view, ElevatedShapeDrawable drawable) {
      ElevationOverlay overlay = drawable.state.elevationOverlay;
      if (overlay != null && overlay.enabled) {
         ViewParent parent = view.getParent();
         float elevation = 0.0F;

         // Sums the elevation of all parent views.
         while (parent instanceof View) {
            View parentView = (View)parent;
            WeakHashMap animators = ReceiveContentCompat.animatorMap;
            elevation += ViewCompat.getElevation(parentView);
            parent = parent.getParent();
         }

         ShapeDrawableState state = drawable.state;
         // updateZ runs only when the summed elevation differs from the stored value.
         if (state.parentAbsoluteElevation != elevation) {
            state.parentAbsoluteElevation = elevation;
            drawable.updateZ();
         }
      }
   }

   public static void refreshBackground(ViewGroup group) {
      Drawable background = group.getBackground();
      if (background instanceof ElevatedShapeDrawable) {
         updateShadowOffset(group, (ElevatedShapeDrawable)background);
      }
   }
}
