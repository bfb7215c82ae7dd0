/*
 * Single adapter object for many one-method callback interfaces from the bundled ad SDKs and the
 * error-reporting library. Each instance stores one target and an integer variant. Methods that
 * serve several interfaces switch on the variant to choose how to cast the target and which helper
 * or target method to call. Methods with a single use forward to the target without checking the
 * variant. A variant with no matching case goes to that method's default branch, so the target's
 * type must match the variant or the cast throws ClassCastException.
 */
package unnamed;

import android.app.Activity;

import com.applovin.mediation.adapter.MaxAdapter;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.my.target.common.MyTargetActivity;
import com.startapp.sdk.ads.video.vast.VASTErrorCodes;

import io.sentry.ILogger;
import io.sentry.android.core.FeedbackShakeIntegration;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.ref.Reference;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class DispatchingListener implements com.my.target.ea.b, MaxAdapter.OnCompletionListener, com.my.target.g2.a,
        com.my.target.g.a, com.my.target.fc.b.a, com.my.target.uj.a, com.applovin.impl.x4.b, OnCompleteListener,
        com.my.target.p.b, io.sentry.u6, io.sentry.a4, io.sentry.android.core.h1, io.sentry.util.d, io.sentry.v3,
        com.zmaticoo.sdk.video.guava.k0, com.startapp.sdk.internal.cj, com.my.tracker.obfuscated.z2, com.my.target.fk.d {
    public final int variant;
    public final Object target;

    public DispatchingListener(int variant, Object owner, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public void a(com.my.target.h2 item) {
        int variant = this.variant;
        Object target = this.target;
        // Variant 2 goes to f4.a and variant 5 to gf.a; every other variant goes to kf.b with the
        // same item.
        switch (variant) {
            case 2:
                com.my.target.f4.a((com.my.target.f4) target, item);
                return;
            case 5:
                com.my.target.gf.a((com.my.target.gf) target, item);
                return;
            default:
                com.my.target.kf.b((com.my.target.kf) target, item);
                return;
        }
    }

    @Override
    public void b() {
        int variant = this.variant;
        Object target = this.target;
        // Variant 0 calls the target's own b() and variant 3 its m(); any other variant passes the
        // target to h4.a.
        switch (variant) {
            case 0:
                ((com.my.target.ea) target).b();
                return;
            case 3:
                ((com.my.target.fa) target).m();
                return;
            default:
                com.my.target.h4.a((com.my.target.h4) target);
                return;
        }
    }

    @Override
    public void c() {
        FeedbackShakeIntegration integration = (FeedbackShakeIntegration) this.target;
        Reference activityRef = integration.e;
        Activity activity;
        // The target's e field is a Reference that may be null or cleared, so activity can end up
        // null, and then nothing is posted.
        if (activityRef != null) {
            activity = (Activity) activityRef.get();
        } else {
            activity = null;
        }
        Boolean state = io.sentry.android.core.d0.f.e_3;
        // A DispatchingRunnable tagged 17 is posted to the activity's UI thread only when the
        // activity is present, field d is non-null, flag f is false and the shared Boolean in d0.f
        // is not TRUE. A null in that Boolean counts as not TRUE.
        if (activity != null && integration.d != null && !integration.f && !Boolean.TRUE.equals(state)) {
            activity.runOnUiThread(new DispatchingRunnable(17, integration, activity));
        }
    }

    @Override
    public void d(io.sentry.s6 span) {
        io.sentry.p6 tracer = (io.sentry.p6) this.target;
        io.sentry.m listener = tracer.q;
        // Listener q is optional; it is told about the span before any finishing decision is made.
        if (listener != null) {
            listener.c(span);
        }
        io.sentry.o6 finishStatus = tracer.f;
        io.sentry.b7 options = tracer.r;
        // When options.i is set, tracer.f() runs unless options.h is on and some child in c_3
        // still has f false and b null. One such child makes the method return without finishing.
        if (options.i != null) {
            if (options.h) {
                ListIterator iterator = tracer.c_3.listIterator();
                while (iterator.hasNext()) {
                    io.sentry.s6 child = (io.sentry.s6) iterator.next();
                    if (!child.f && child.b == null) {
                        return;
                    }
                }
            }
            tracer.f();
            return;
        }
        // When options.i is null, h is called with finishStatus.b, and only when finishStatus.a is
        // true.
        if (finishStatus.a) {
            tracer.h(finishStatus.b, null);
        }
    }

    @Override
    public void e(io.sentry.y0 scope) {
        int variant = this.variant;
        Object target = this.target;
        switch (variant) {
            // Variants 13 and 17 each pass scope.J a ScopeCallback built from the target and this
            // scope, tagged 2 and 7 respectively.
            case 13:
                {
                    io.sentry.k1 owner = (io.sentry.k1) target;
                    scope.J(new ScopeCallback(2, owner, scope));
                    return;
                }
            case 15:
                {
                    AtomicLong startTime = ((io.sentry.android.core.s0) target).b;
                    // A stored 0 counts as unset: the session's c() time is copied in only then,
                    // so later calls keep the first value recorded.
                    if (startTime.get() == 0L) {
                        io.sentry.r6 session = scope.getSession();
                        if (session != null && session.c() != null) {
                            startTime.set(session.c().getTime());
                        }
                    }
                    return;
                }
            case 16:
                {
                    AtomicBoolean flag = (AtomicBoolean) target;
                    io.sentry.r6 session = scope.getSession();
                    if (session != null && session.c() != null) {
                        // This case only ever sets the flag to true, never back to false, and only
                        // when the scope has a session whose c() is non-null.
                        flag.set(true);
                    }
                    return;
                }
            case 17:
                {
                    io.sentry.android.core.internal.gestures.g gestureListener = (io.sentry.android.core.internal.gestures.g) target;
                    scope.J(new ScopeCallback(7, gestureListener, scope));
                    return;
                }
            case 18:
                {
                    io.sentry.android.replay.capture.c strategy = (io.sentry.android.replay.capture.e) target;
                    scope.getClass();
                    // Variant 18 and the default both pass strategy.d() to scope.p; the default
                    // also tracks a name derived from scope.D().
                    scope.p(strategy.d());
                    return;
                }
            default:
                {
                    io.sentry.android.replay.capture.c strategy = (io.sentry.android.replay.capture.l) target;
                    scope.getClass();
                    scope.p(strategy.d());
                    String screen = scope.D();
                    String screenName;
                    if (screen != null) {
                        screenName = StringUtils.substringAfterLast('.', screen, screen);
                    } else {
                        // screenName is null when D() returns null.
                        screenName = null;
                    }
                    io.sentry.android.replay.capture.b screenProperty = strategy.l;
                    PropertyKey property = io.sentry.android.replay.capture.c.s[2];
                    screenProperty.getClass();
                    property.getClass();
                    // getAndSet swaps in the new name atomically and returns the old one, so a
                    // repeated identical name creates no task.
                    Object previous = screenProperty.c.getAndSet(screenName);
                    if (!ObjectsUtil.areEqual(previous, screenName)) {
                        io.sentry.android.replay.capture.a task = new io.sentry.android.replay.capture.a(previous, screenName,
                                screenProperty.e, 3);
                        io.sentry.android.replay.capture.c owner = screenProperty.d;
                        io.sentry.h6 options = owner.a_4;
                        // When the options' thread checker a() returns true, the task is submitted
                        // to the executor taken from owner.e; otherwise it runs on the calling
                        // thread.
                        if (options.getThreadChecker().a()) {
                            ((ScheduledExecutorService) owner.e.getValue())
                                    .submit(new io.sentry.android.replay.util.f(new io.sentry.i2(task, 6),
                                    "CaptureStrategy.runInBackground"));
                        } else {
                            try {
                                task.invoke();
                            } catch (Throwable e) {
                                // A failure of the inline run is logged at ERROR level and not
                                // rethrown to the caller.
                                options.getLogger()
                                        .b(io.sentry.h5.ERROR, "Failed to execute task CaptureStrategy.runInBackground",
                                        e);
                            }
                        }
                    }
                    return;
                }
        }
    }

    @Override
    public Object h() {
        int variant = this.variant;
        Object target = this.target;
        switch (variant) {
            case 20:
                // Variant 20 returns the serializer obtained from the target's b.
                return ((io.sentry.cache.c) target).b.getSerializer();
            case 21:
                {
                    io.sentry.cache.g scopeCache = (io.sentry.cache.g) target;
                    io.sentry.h6 options = scopeCache.a_4;
                    File cacheDir = io.sentry.cache.a.b(options, ".scope-cache");
                    io.sentry.cache.tape.g queue;
                    // Without a cache directory, an INFO log is written and a new tape.b is
                    // returned in place of a file-backed queue.
                    if (cacheDir == null) {
                        options.getLogger().h(io.sentry.h5.INFO, "Cache dir is not set, cannot store in scope cache");
                        queue = new io.sentry.cache.tape.b();
                    } else {
                        File breadcrumbsFile = new File(cacheDir, "breadcrumbs.json");
                        io.sentry.cache.tape.j fileQueue;
                        try {
                            int maxBreadcrumbs = options.getMaxBreadcrumbs();
                            RandomAccessFile raf = io.sentry.cache.tape.j.a(breadcrumbsFile);
                            try {
                                fileQueue = new io.sentry.cache.tape.j(breadcrumbsFile, raf, maxBreadcrumbs);
                            } catch (Throwable e) {
                                // If the tape.j constructor throws, the RandomAccessFile is closed
                                // before the exception is rethrown, so the file handle is not left
                                // open.
                                raf.close();
                                // Non-IO throwables rethrown here are not caught by the
                                // IOException handlers and propagate out of h().
                                throw e;
                            }
                        } catch (IOException e) {
                            // The file may be corrupt: delete it and try once more.
                            try {
                                breadcrumbsFile.delete();
                                int maxBreadcrumbs = options.getMaxBreadcrumbs();
                                RandomAccessFile raf = io.sentry.cache.tape.j.a(breadcrumbsFile);
                                try {
                                    fileQueue = new io.sentry.cache.tape.j(breadcrumbsFile, raf, maxBreadcrumbs);
                                } catch (Throwable t) {
                                    raf.close();
                                    throw t;
                                }
                            } catch (IOException retryException) {
                                // A second IOException is logged at ERROR level and a tape.b is
                                // returned, so an IOException while opening the file never escapes
                                // h().
                                options.getLogger().b(io.sentry.h5.ERROR, "Failed to create breadcrumbs queue", retryException);
                                return new io.sentry.cache.tape.b();
                            }
                        }
                        io.sentry.d converter = new io.sentry.d(scopeCache, 8);
                        // The file queue is wrapped in tape.e together with a converter built from
                        // the scope cache with tag 8.
                        queue = new io.sentry.cache.tape.e(fileQueue, converter);
                    }
                    return queue;
                }
            default:
                // Any other variant passes the class-name string, and the target cast to ILogger,
                // to hints.j.l.
                return io.sentry.hints.j.l("androidx.core.app.FrameMetricsAggregator", (ILogger) target);
        }
    }

    @Override
    public void onComplete(Task task) {
        // Forwards whatever the variant, as do the other single-use callbacks below.
        com.my.tracker.obfuscated.i0.b.b((com.my.tracker.obfuscated.i0.c) target, task);
    }

    @Override
    public void onCompletion(MaxAdapter.InitializationStatus status, String message) {
        com.applovin.impl.mediation.f.b((com.applovin.impl.x4) target, status, message);
    }

    public DispatchingListener(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public void a_5() {
        int variant = this.variant;
        Object target = this.target;
        // Variant 4 passes the target to fc.h; any other variant treats the target as an Activity
        // subclass and finishes it.
        switch (variant) {
            case 4:
                com.my.target.fc.h((com.my.target.fc) target);
                return;
            default:
                ((MyTargetActivity) target).finish();
                return;
        }
    }

    @Override
    public Object a() {
        return ((com.zmaticoo.sdk.video.exo.j0) target).c();
    }

    @Override
    public void a(com.my.target.x ad, com.my.target.s status) {
        int variant = this.variant;
        Object target = this.target;
        // Variant 10 casts the ad to l6 for ie.a; any other variant casts it to nh for kh.a.
        switch (variant) {
            case 10:
                com.my.target.ie.a((com.my.target.ie) target, (com.my.target.l6) ad, status);
                return;
            default:
                com.my.target.kh.a((com.my.target.kh) target, (com.my.target.nh) ad, status);
                return;
        }
    }

    @Override
    public void a(Object first, Object second, Object third) {
        ((com.my.tracker.obfuscated.l2) target)
                .b((com.my.tracker.obfuscated.q2) first, (Boolean) second, (com.my.tracker.obfuscated.b3) third);
    }

    @Override
    public void a(List list, VASTErrorCodes codes) {
        com.startapp.sdk.internal.k8.a((com.startapp.sdk.internal.k8) target, list, codes);
    }

    @Override
    public void a(boolean value) {
        com.my.target.h6.b((com.my.target.h6) target, value);
    }

    @Override
    public void a(boolean success, Object result, Object error) {
        com.applovin.impl.h6.e((com.applovin.impl.h6) target, success, (com.applovin.impl.t2) result, (Exception) error);
    }

    @Override
    public void a(io.sentry.q3 value) {
        ((io.sentry.y0) target).B(new io.sentry.q3());
    }
}
