/*
 * Routes callbacks from many camera, view, billing, media, networking and ad interfaces to the
 * object stored in target. Each callback method casts target to the type it expects, so an
 * instance only serves the callbacks matching the object it was built with. kind picks the branch
 * in the methods that serve several target types (a, accept, analyze and then), and the other
 * methods ignore it. Both fields are final and set once in a constructor.
 */
package unnamed;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.mlkit.common.MlKitException;
import com.google.protobuf.Internal;
import com.obvania.qrscanner.barcodescanner.GraphicOverlay;
import com.my.target.InstreamResearch;
import com.my.target.instreamads.InstreamAd;
import com.my.target.instreamads.InstreamAudioAd;
import com.my.target.nativeads.NativeAd;
import com.my.target.nativeads.NativeAppwallAd;
import com.my.target.nativeads.NativeBannerAd;
import com.smaato.sdk.core.network.ConnectionStatusWatcher;
import com.smaato.sdk.core.network.NetworkStateMonitor;
import com.smaato.sdk.core.util.fi.BiFunction;
import com.smaato.sdk.core.util.fi.Predicate;
import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.tracking.macro.MacroInjector;

import io.bidmachine.media3.common.util.ParsableByteArray;
import io.bidmachine.media3.container.ReorderingSeiMessageQueue;
import io.bidmachine.media3.extractor.mp4.FragmentedMp4Extractor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class TaskDispatcher implements ImageAnalysis.Analyzer, ReorderingSeiMessageQueue.SeiConsumer, CallbackToFutureAdapter.Resolver, Continuation, PurchasesUpdatedListener, java.util.function.Consumer, com.my.target.p.b, BiFunction, Scorer, WindowInsetsListener, EventListener2, SelectionHandler, ConnectionStatusWatcher.Callback, Predicate, CancelListener2 {
   /**
    * Branch selector: 1 is frame analysis, 10 is trigger-event updates, and 13, 14, 15, 21 and 23
    * are ad results; any other value takes each method's default branch.
    */
   public final int kind;
   public final Object target;

   public TaskDispatcher(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * The host activity is not stored; kind 1 selects the fragment branch of analyze.
    */
   public TaskDispatcher(QrScannerFragment fragment, androidx.fragment.app.FragmentActivity host) {
      this.kind = 1;
      this.target = fragment;
   }

   @Override
   public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
      // The completer is wrapped in a LayoutRunnable that runs on the direct executor once the
      // future finishes. The returned string only labels the resolver in debug output.
      ListenableFuture future = (ListenableFuture) this.target;
      future.addListener(new LayoutRunnable(completer, 12), SchedulerProvider.directExecutor());
      return "transformVoidFuture [" + future + "]";
   }

   @Override
   public void a(com.my.target.x result, com.my.target.s source) {
      int kind = this.kind;
      Object target = this.target;
      // Kinds 13, 14, 15, 21 and 23 select the target type and the cast applied to result; every
      // other kind goes to the default branch.
      switch (kind) {
      case 13:
         ((InstreamAd) target).a((com.my.target.l6) result, source);
         return;
      case 14:
         ((InstreamAudioAd) target).a((com.my.target.l6) result, source);
         return;
      case 15:
         ((InstreamResearch) target).a((com.my.target.x6) result, source);
         return;
      case 21:
         ((NativeAd) target).a((com.my.target.hd) result, source);
         return;
      case 23:
         ((NativeAppwallAd) target).a((com.my.target.sd) result, source);
         return;
      default:
         ((NativeBannerAd) target).a((com.my.target.hd) result, source);
      }
   }

   @Override
   public void accept(Object item) {
      int kind = this.kind;
      Object target = this.target;
      switch (kind) {
      // Kind 10 builds a set of the non-empty trigger event names across every trigger of every
      // campaign, so an event used by several campaigns appears once.
      case 10:
         AnalyticsEventsManager manager = (AnalyticsEventsManager) target;
         CampaignsResponse response = (CampaignsResponse) item;
         manager.getClass();
         HashSet eventNames = new HashSet();
         Iterator campaigns = response.getCampaigns().iterator();

         while (campaigns.hasNext()) {
            CampaignContent campaign = (CampaignContent) campaigns.next();

            for (TriggerCondition condition : (List<TriggerCondition>) campaign.getTriggers()) {
               if (!TextUtils.isEmpty(condition.getEvent().getName())) {
                  eventNames.add(condition.getEvent().getName());
               }
            }
         }

         if (eventNames.size() > 50) {
            Helpers.logInfo("Too many contextual triggers defined - limiting to 50");
         }

         Helpers.logDebug("Updating contextual triggers for the following analytics events: " + eventNames);
         manager.eventsHandler.setTriggerEvents(eventNames);
         return;
      default:
         // Default branch: test-device bookkeeping, skipped entirely once isTestDevice is already
         // true.
         TestDeviceHelper helper = (TestDeviceHelper) target;
         CampaignsResponse fetched = (CampaignsResponse) item;
         ConsentRequestData preferences = (ConsentRequestData) helper.preferences;
         if (!helper.isTestDevice) {
            // fetchCount is incremented only while isFreshInstall holds. The fetch that raises it
            // to 5 clears the flag and persists "fresh_install" as false, e.g. going from 4 to 5
            // ends the fresh-install state.
            if (helper.isFreshInstall && ++helper.fetchCount >= 5) {
               helper.isFreshInstall = false;
               preferences.setBoolean("fresh_install", false);
            }

            Iterator iterator = fetched.getCampaigns().iterator();

            // The first test campaign found marks and persists the device as a test device and
            // ends the scan; later campaigns are not examined.
            while (iterator.hasNext()) {
               CampaignContent campaign = (CampaignContent) iterator.next();
               if (campaign.isTestCampaign()) {
                  helper.isTestDevice = true;
                  preferences.setBoolean("test_device", true);
                  Helpers.logInfo("Setting this device as a test device");
                  return;
               }
            }

            return;
         }
      }

   }

   @Override
   public Object apply(Object entryObject, Object text) {
      MacroInjector injector = (MacroInjector) this.target;
      Map.Entry entry = (Map.Entry) entryObject;
      // Replaces every occurrence of the entry key in text with the encoded entry value. Applying
      // it once per map entry substitutes all keys, and a key that appears twice is replaced both
      // times.
      return ((String) text).replace((CharSequence) entry.getKey(), injector.a.encodeQueryString((String) entry.getValue()));
   }

   public void dispose() {
      FloatingBallController controller = (FloatingBallController) this.target;
      controller.removeMenu(controller.currentMenuController);
   }

   public boolean onCommitContent(InputContentInfoCompat holder, int flags, Bundle extras) {
      View view = (View) this.target;
      int sdkInt = Build.VERSION.SDK_INT;
      // Flag bit 1 asks for a read-URI permission grant. On API 25 and above the permission is
      // requested first, and a failure rejects the content by returning false.
      if (sdkInt >= 25 && (flags & 1) != 0) {
         try {
            holder.requestPermission();
         } catch (Exception e) {
            Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
            return false;
         }

         // The unwrapped platform object goes into a copy of extras, so the caller's Bundle is
         // left unchanged. Without the flag, extras pass through as given, possibly null.
         Parcelable parcelable = (Parcelable) holder.unwrap();
         if (extras == null) {
            extras = new Bundle();
         } else {
            extras = new Bundle(extras);
         }

         extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
      }

      ClipData data = new ClipData(holder.getDescription(), new ClipData.Item(holder.getContentUri()));
      // The builder picks the platform implementation on API 31 and above itself. Source 2 is
      // SOURCE_INPUT_METHOD.
      ContentInfoCompat.Builder builder = new ContentInfoCompat.Builder(data, 2);

      builder.setLinkUri(holder.getLinkUri());
      builder.setExtras(extras);
      // performReceiveContent returns the part of the payload that nobody consumed, so true means
      // the view took all of it.
      return ViewCompat.performReceiveContent(view, builder.build()) == null;
   }

   @Override
   public int getScore(Object item) {
      androidx.media3.common.Format format = (androidx.media3.common.Format) this.target;
      androidx.media3.exoplayer.mediacodec.MediaCodecInfo codecInfo = (androidx.media3.exoplayer.mediacodec.MediaCodecInfo) item;
      String mimeType = codecInfo.mimeType;
      // Score 1 when the codec's mime type is the format's own or its alternative and the format
      // is supported. Otherwise 0, and -1 when the codec cannot be queried.
      try {
      if (mimeType.equals(format.sampleMimeType)) {
         return codecInfo.isFormatSupported(format) ? 1 : 0;
      } else if (mimeType.equals(androidx.media3.exoplayer.mediacodec.MediaCodecUtil.getAlternativeCodecMimeType(format))) {
         return codecInfo.isFormatSupported(format) ? 1 : 0;
      } else {
         return 0;
      }
      } catch (androidx.media3.exoplayer.mediacodec.MediaCodecUtil.DecoderQueryException e) {
         return -1;
      }
   }

   @Override
   public void consume(long presentationTimeUs, ParsableByteArray seiBuffer) {
      // Forwards each SEI message with its presentation time to the extractor's static b.
      FragmentedMp4Extractor.b((FragmentedMp4Extractor) this.target, presentationTimeUs, seiBuffer);
   }

   @Override
   public void onConnectionStateChanged() {
      NetworkStateMonitor monitor = (NetworkStateMonitor) this.target;
      // Reads the current online state on every change and passes it to newValue.
      monitor.c.newValue(monitor.isOnline());
   }

   @Override
   public void onEvent(EventPayload event) {
      EventProcessor processor = (EventProcessor) this.target;
      // The pending count is raised under processor.lock before handleEvent runs, and handleEvent
      // runs outside the lock, so the count can include an event that is not yet handled.
      synchronized (processor.lock) {
         ++processor.pendingCount;
      }

      processor.handleEvent(event);
   }

   @Override
   public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
      FloatingMenu menu = (FloatingMenu) this.target;
      // Orientation 2 is landscape, and only then is the layout updated. The insets are returned
      // unchanged, not consumed.
      if (menu.context != null && menu.context.getResources().getConfiguration().orientation == 2) {
         menu.updateLayout(2);
      }

      return insets;
   }

   @Override
   public boolean onMenuItemSelected(MenuItem item) {
      return androidx.navigation.ui.NavigationUI.onNavDestinationSelected(item, (androidx.navigation.NavController) this.target);
   }

   @Override
   public void onPurchasesUpdated(BillingResult result, List purchases) {
      result.getClass();
      BillingRepository repository = (BillingRepository) this.target;
      String tag = BillingRepository.TAG;
      Logger3.debug(tag, "PurchasesUpdatedListener: code=" + result.getResponseCode());
      int responseCode = result.getResponseCode();
      // Response code 0 is OK and 1 is user-cancelled. Any other code is logged as an error with
      // its debug message, and no non-OK path processes purchases.
      if (responseCode != 0) {
         if (responseCode != 1) {
            Logger3.error(tag, "PurchasesUpdatedListener: Error " + result.getResponseCode() + " - " + result.getDebugMessage());
         } else {
            Logger3.error(tag, "PurchasesUpdatedListener: User cancelled");
         }
      } else if (purchases != null) {
         Logger3.debug(tag, "PurchasesUpdatedListener: OK, " + purchases.size() + " purchase(s)");
         // compareAndSet lets a processing coroutine start only while reconnecting is false. An OK
         // batch that arrives while it is true is logged and dropped, not queued.
         if (!repository.reconnecting.compareAndSet(false, true)) {
            Logger3.warn(tag, "PurchasesUpdatedListener: Already processing, skipping duplicate");
         } else {
            CoroutineLauncher.launch(repository.scope, null, null, new MultiTaskCoroutine(repository, purchases, null, 2), 3);
         }
      } else {
         Logger3.error(tag, "PurchasesUpdatedListener: purchases is null");
      }

   }

   @Override
   public void analyze(ImageProxy frame) {
      int kind = this.kind;
      Object target = this.target;
      switch (kind) {
      case 1:
         int width = frame.getWidth();
         int height = frame.getHeight();
         QrScannerFragment fragment = (QrScannerFragment) target;
         // isAnalysisBound makes the overlay size be set only from the first frame after it is
         // raised. Any rotation other than 0 or 180 swaps the sides, e.g. a 640x480 frame at 90
         // degrees sets the size to 480x640.
         if (fragment.isAnalysisBound) {
            int rotationDegrees = frame.getImageInfo().getRotationDegrees();
            if (rotationDegrees != 0 && rotationDegrees != 180) {
               ((GraphicOverlay) fragment.binding.graphicOverlay).setImageSize(height, width);
            } else {
               ((GraphicOverlay) fragment.binding.graphicOverlay).setImageSize(width, height);
            }

            fragment.isAnalysisBound = false;
         }

         try {
            // lets the compiler accept the MlKitException handler below
            if (false) {
               throw (MlKitException) null;
            }
            // Processing failures of type MlKitException are logged here rather than passed back
            // to the analysis pipeline.
            fragment.analyzer.processFrame(frame, (GraphicOverlay) fragment.binding.graphicOverlay);
            return;
         } catch (MlKitException e) {
            Logger3.error("ep3", "Failed to process image. Error: " + e.getLocalizedMessage());
         }
         break;
      default:
         ((TaskDispatcher) target).analyze(frame);
         break;
      }

   }

   public void requestPermissions2() {
      PermissionHelper helper = (PermissionHelper) this.target;
      androidx.fragment.app.FragmentActivity host = (androidx.fragment.app.FragmentActivity) helper.host;
      ArrayList permissions = (ArrayList) helper.permissions;
      // The list is copied into a String[] because requestPermissions takes an array; the results
      // come back tagged with helper.requestCode.
      host.requestPermissions((String[]) permissions.toArray(new String[0]), helper.requestCode);
   }

   @Override
   public boolean test(Object item) {
      // True for tracking items that are not in activeIds, so a filter using this predicate keeps
      // only those.
      return ((SparseSetHolder) this.target).activeIds.contains((Tracking) item) ^ true;
   }

   @Override
   public Object then(Task task) throws Exception {
      int kind = this.kind;
      Object target = this.target;
      switch (kind) {
      default:
         // target is the RPC client the call went through; it must be set.
         target.getClass();
         // getResult(IOException.class) rethrows an IOException that the task failed with
         // directly, instead of wrapping it.
         Bundle result = (Bundle) ((Task<?>) task).getResult(IOException.class);
         if (result == null) {
            ProxyDispatcher.throwIoException("SERVICE_NOT_AVAILABLE");
            return null;
         } else {
            // Keys are tried in order, registration_id and then unregistered, and the first
            // non-null value is returned; error is read only when both are absent.
            String value = result.getString("registration_id");
            if (value == null) {
               value = result.getString("unregistered");
               if (value == null) {
                  value = result.getString("error");
                  // An error of "RST" becomes INSTANCE_ID_RESET, and any other error string is
                  // passed on as it is. A bundle with none of the three keys is logged and
                  // reported as SERVICE_NOT_AVAILABLE.
                  if ("RST".equals(value)) {
                     ProxyDispatcher.throwIoException("INSTANCE_ID_RESET");
                     return null;
                  }

                  if (value != null) {
                     ProxyDispatcher.throwIoException(value);
                     return null;
                  }

                  Log.w("FirebaseMessaging", "Unexpected response: " + result, new Throwable());
                  ProxyDispatcher.throwIoException("SERVICE_NOT_AVAILABLE");
                  return null;
               }
            }

            return value;
         }
      }
   }
}
