/*
 * Coroutine body that applies a chosen app list to the edge panel settings screen: kind 0 for the
 * left side, any other kind for the right. invoke builds a fresh copy through create and runs its
 * invokeSuspend at once with Unit, so the values captured at construction travel to the copy. The
 * update writes the screen's item and enabled fields and sends events to its view model. It then
 * refreshes the switches and, when both sides would be on, turns the other side off and may open a
 * conflict dialog.
 */
package unnamed;

import com.obvania.buttonmaster.edge.ActivityEdgePanelSettings;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class EdgePanelSettingsUpdater extends SuspendLambda2 implements Function2<Object, Object, Object> {
   public final int kind;
   /**
    * App list picked by the user; null counts as empty.
    */
   public final ArrayList $mutateApps;
   public final ActivityEdgePanelSettings $settings;

   public EdgePanelSettingsUpdater(ArrayList mutateApps, ActivityEdgePanelSettings settings, Continuation completion, int kind) {
      super(2, completion);
      this.kind = kind;
      this.$mutateApps = mutateApps;
      this.$settings = settings;
   }

   /**
    * Copies the captured list, screen and kind into a new instance bound to the given completion;
    * the two branches differ only in the kind they pass on.
    */
   @Override
   public final Continuation create(Object value, Continuation completion) {
      int kind = this.kind;
      ActivityEdgePanelSettings settings = this.$settings;
      ArrayList apps = this.$mutateApps;
      switch (kind) {
         case 0:
            return new EdgePanelSettingsUpdater(apps, settings, completion, 0);
         default:
            return new EdgePanelSettingsUpdater(apps, settings, completion, 1);
      }
   }

   /**
    * The scope is only cast, the result of invokeSuspend is dropped, and Unit is returned.
    */
   @Override
   public final Object invoke(Object scopeArg, Object continuationArg) {
      int kind = this.kind;
      Unit unit = Unit.INSTANCE;
      CoroutineScope scope = (CoroutineScope) scopeArg;
      Continuation continuation = (Continuation) continuationArg;
      switch (kind) {
         case 0: {
            ((EdgePanelSettingsUpdater) this.create(scope, continuation)).invokeSuspend(unit);
            return unit;
         }
         default: {
            ((EdgePanelSettingsUpdater) this.create(scope, continuation)).invokeSuspend(unit);
            return unit;
         }
      }
   }

   // Each kind updates one side's app list and, when that side is in use, switches the other side off.
   @Override
   public final Object invokeSuspend(Object result) {
      int kind = this.kind;
      Lifecycle.State started = Lifecycle.State.STARTED;
      // Default for a null list, so either side gets an empty set rather than null.
      Set items = Collections.emptySet();
      ArrayList apps = this.$mutateApps;
      ActivityEdgePanelSettings settings = this.$settings;
      Unit unit = Unit.INSTANCE;
      switch (kind) {
         case 0: {
            // Rethrows a failure carried by the resumed result before any field is touched.
            ResultHelper.throwOnFailure(result);
            if (apps != null) {
               items = CollectionsKt.toSet(apps);
            }
            // The same set goes to both fields.
            settings.leftSideItems = items;
            settings.hiddenItems = items;
            Collection collection = items;
            // A non-empty set turns the left side on and an empty one turns it off, so a null or
            // empty list leaves leftEnabled false.
            boolean empty = collection.isEmpty();
            settings.leftEnabled = !empty;
            if (!empty) {
               // The boolean result of this call is ignored.
               AccessibilityHelper.isAccessibilityServiceEnabled(true);
            }
            settings.getViewModel().sendEvent(new ButtonsChangedEvent(items));
            settings.getViewModel().sendEvent(new SetExcludedAppsEnabled(!collection.isEmpty()));
            ActivityEdgePanelSettings.updateLeftSwitch(settings);
            // The right side is switched off, and its animation event sent with false, only when
            // the left list is non-empty and wasPreviewShown is set.
            if (!collection.isEmpty() && settings.wasPreviewShown) {
               settings.rightEnabled = false;
               settings.getViewModel().sendEvent(new AnimateEvent(false));
               ActivityEdgePanelSettings.updateRightSwitch(settings);
               // The dialog opens only when the screen's lifecycle is at least STARTED; a stopped
               // screen still gets the field changes without a dialog.
               if (settings.getLifecycle().getCurrentState().compareTo(started) >= 0) {
                  String hideInApps = settings.getString(StringResourceIds.lec_auto_hide_in_apps);
                  String showInApps = settings.getString(StringResourceIds.lec_auto_show_in_apps);
                  // The hide text comes first here, while the right-side branch passes the two
                  // texts in reverse order.
                  ActivityEdgePanelSettings.showFunctionConflictDialog(settings, hideInApps, showInApps);
               }
            }
            return unit;
         }
         default: {
            ResultHelper.throwOnFailure(result);
            if (apps != null) {
               items = CollectionsKt.toSet(apps);
            }
            settings.rightSideItems = items;
            settings.shownItems = items;
            Collection collection = items;
            boolean empty = collection.isEmpty();
            settings.rightEnabled = !empty;
            if (!empty) {
               AccessibilityHelper.isAccessibilityServiceEnabled(true);
            }
            settings.getViewModel().sendEvent(new ExcludedAppsEvent(items));
            settings.getViewModel().sendEvent(new AnimateEvent(!collection.isEmpty()));
            ActivityEdgePanelSettings.updateRightSwitch(settings);
            // Mirrors the left branch but is gated on hasSavedState instead of wasPreviewShown.
            if (!collection.isEmpty() && settings.hasSavedState) {
               settings.leftEnabled = false;
               settings.getViewModel().sendEvent(new SetExcludedAppsEnabled(false));
               ActivityEdgePanelSettings.updateLeftSwitch(settings);
               if (settings.getLifecycle().getCurrentState().compareTo(started) >= 0) {
                  String showInApps = settings.getString(StringResourceIds.lec_auto_show_in_apps);
                  String hideInApps = settings.getString(StringResourceIds.lec_auto_hide_in_apps);
                  ActivityEdgePanelSettings.showFunctionConflictDialog(settings, showInApps, hideInApps);
               }
            }
            return unit;
         }
      }
   }
}
