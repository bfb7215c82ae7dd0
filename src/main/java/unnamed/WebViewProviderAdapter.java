/*
 * Adapts one wrapped delegate to many callback and boundary interfaces, with each method casting
 * delegate to the type it needs. An instance therefore serves only the methods that match the
 * object it was built with; a delegate of another type throws ClassCastException. The WebView
 * factory methods wrap boundary objects in proxies through ProxyFactory. Other methods store a
 * screen-view referrer and timestamp in the session and judge when that data is stale, turn a Play
 * services Task into a continuation result, or clear a consent flag. The rest relay menu panel
 * events, queue analytics logging or open a file channel.
 */
package unnamed;

import android.app.Application;
import android.net.Uri;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.Window;
import android.webkit.WebView;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.List;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public final class WebViewProviderAdapter
    implements DefaultsHolder2,
        OnCompleteListener,
        MenuListener,
        RecordSink,
        EventSink,
        ResultMapper,
        SuccessContinuation,
        ConsentInformation.OnConsentInfoUpdateFailureListener,
        RemoteCall,
        RemoteHandler {
  
  /**
   * Untyped target reinterpreted per method; the no-argument constructor leaves it null.
   */
  public Object delegate;

  public WebViewProviderAdapter(Object delegate) {
    this.delegate = delegate;
  }

  @Override
  public boolean onMenuItemSelected(MenuHolder menu, MenuItem item) {
    // Never consumes the selection.
    return false;
  }

  @Override
  public String[] getSupportedFeatures2() {
    return ((WebViewProviderFactoryBoundaryInterface) this.delegate).getSupportedFeatures();
  }

  public void recordScreenView(Bundle params, String path) {
    AppState app = (AppState) this.delegate;
    ServiceNode node = app.serviceNode;
    SessionState session = app.session;
    AppState.checkNode(node);
    // The node is checked and started before the readiness test, even when nothing ends up stored.
    node.ensureStarted();
    if (!app.isReady()) {
      // The bundle is stored as the query string of a relative URI on the given path
      String query;
      if (params.isEmpty()) {
        query = null;
      } else {
        // Each key is read with getString, e.g. path main and a bundle {src=ad} give main?src=ad;
        // an empty bundle yields no query and nothing is saved.
        Uri.Builder builder = new Uri.Builder();
        builder.path(path);
        for (String key : params.keySet()) {
          builder.appendQueryParameter(key, params.getString(key));
        }
        query = builder.build().toString();
      }
      if (!TextUtils.isEmpty(query)) {
        AppState.checkSession(session);
        // The referrer string and the current clock time are saved together; hasPendingData and
        // shouldRefresh later read the session's timerStore.
        session.referrerStore.set(query);
        session.timerStore.mark(app.clock.currentTimeMillis());
      }
    }
  }

  @Override
  public void accept(Object client, Object result) throws DeadObjectException {
    TaskCompletionSource source = (TaskCompletionSource) result;
    StubImpl service = (StubImpl) ((ServiceHolder) client).getService();
    // The completion source is wrapped in a callback written into the request parcel and the call
    // is sent one-way, so the outcome arrives through that callback rather than as a reply.
    CallbackAdapter callback = new CallbackAdapter((ProxyHost) this.delegate, source);
    Parcel parcel = service.obtainRequestParcel();
    ParcelUtil.writeCallback(parcel, callback);
    service.transactOneWay(27, parcel);
  }

  public boolean shouldRefresh() {
        if (hasPendingData()) {
            AppState app = (AppState) this.delegate;
            long now = app.clock.currentTimeMillis();
            SessionState session = app.session;
            AppState.checkSession(session);
            // True when now minus timerStore.elapsed() exceeds the sessionTimeoutFlag value, e.g.
            // 1000 stored, now 5000 and timeout 3000 give 4000 > 3000; without pending data it
            // returns false without reading the clock.
            return now - session.timerStore.elapsed() > app.config.getLong(null, FlagRegistry.sessionTimeoutFlag);
        } else {
            return false;
        }
    }

  @Override
  public FileChannel openFileChannel() throws IOException {
    ParcelFileDescriptor descriptor = (ParcelFileDescriptor) this.delegate;
    // getStatSize returns -1 when the descriptor is not a file; otherwise the AutoCloseInputStream
    // takes over the descriptor and closes it when the stream is closed.
    if (descriptor.getStatSize() != (long) -1) {
      return new ParcelFileDescriptor.AutoCloseInputStream(descriptor).getChannel();
    } else {
      // The descriptor is closed before the error is reported, so this path leaves it closed.
      descriptor.close();
      ProxyDispatcher.throwIllegalArgumentWithPrefix(descriptor, "Not a file: ");
      return null;
    }
  }

  @Override
  public WebViewProviderBoundaryInterface createWebView(WebView webView) {
    // The raw object from the factory is wrapped by ProxyFactory in a proxy of the boundary
    // interface; getStatics and getWebkitToCompatConverter do the same.
    return (WebViewProviderBoundaryInterface) ProxyFactory.createProxy(WebViewProviderBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.delegate).createWebView(webView));
  }

  public boolean hasPendingData() {
    AppState app = (AppState) this.delegate;
    SessionState session = app.session;
    AppState.checkSession(session);
    return session.timerStore.elapsed() > 0L;
  }

  @Override
  public StaticsBoundaryInterface getStatics() {
    return (StaticsBoundaryInterface) ProxyFactory.createProxy(StaticsBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.delegate).getStatics());
  }

  @Override
  public WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
    return (WebkitToCompatConverterBoundaryInterface) ProxyFactory.createProxy(WebkitToCompatConverterBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.delegate).getWebkitToCompatConverter());
  }

  @Override
  public void onComplete(Task task) {
    CancellableContinuation2 continuation = (CancellableContinuation2) this.delegate;
    Exception exception = task.getException();
    // Order of checks: an exception becomes a FailureResult, then cancellation cancels the
    // continuation with a null cause, and otherwise the task result resumes it.
    if (exception == null) {
      if (task.isCanceled()) {
        continuation.cancel(null);
      } else {
        continuation.resumeWith(task.getResult());
      }
    } else {
      continuation.resumeWith(new FailureResult(exception));
    }
  }

  @Override
  public void onConsentInfoUpdateFailure(FormError error) {
    ConsentHolder holder = (ConsentHolder) this.delegate;
    // Cleared under holder.lock; the FormError itself is not inspected.
    synchronized(holder.lock) {
      holder.consentReady = false;
    }
  }

  @Override
  public Task then(Object result) {
    ResultHolder holder = (ResultHolder) this.delegate;
    List list = (List) result;
    // getClass only forces a NullPointerException when delegate is null; the holder is otherwise
    // unused, and the list comes back as an already-completed task.
    holder.getClass();
    Task task = Tasks.forResult(list);
    return task;
  }

  @Override
  public void onMenuStateChanged(MenuHolder menu) {
    MenuHost host = (MenuHost) this.delegate;
    // When the overflow is showing the panel is reported closed; otherwise it is reported opened
    // only if onPreparePanel accepts it.
    boolean overflowShowing = host.toolbarHolder.toolbar.isOverflowShowing();
    Window.Callback callback = host.windowCallback;
    // 108 is the feature id of the support action bar panel
    if (overflowShowing) {
      callback.onPanelClosed(108, menu);
    } else {
      if (callback.onPreparePanel(0, null, menu)) {
        callback.onMenuOpened(108, menu);
      }
    }
  }

  @Override
  public void logAnalyticsEvent(String appId, String name, Bundle params) {
    // A blank appId is not queued: if the app state exists a warning is logged under the event
    // name, otherwise the event is dropped.
    boolean empty = TextUtils.isEmpty(appId);
    ServiceJob worker = (ServiceJob) this.delegate;
    if (empty) {
      AppState app = worker.app;
      if (app != null) {
        EventLog eventLog = app.eventLog;
        AppState.checkNode(eventLog);
        eventLog.logger.warn(name, "AppId not known when logging event");
      }
    } else {
      // The event is handed to the worker's executor as a LogArgs task carrying this adapter and
      // the event data.
      worker.getExecutor().postTask(new LogArgs(this, appId, name, params, 16));
    }

  }

  @Override
  public Object createBridge() {
    // The holder's context is cast to Application, so it must hold the application context and not
    // an activity.
    Application application = (Application) ((FormHolder) this.delegate).context;
    return new ApplicationTracker(application);
  }

  public WebViewProviderAdapter() {}
}
