/*
 * Bundles one int kind with two stored objects, so a single class can serve as many different
 * library callbacks. Each interface method casts target and argument to the types it needs and
 * forwards them, with the incoming callback arguments, to a static helper or an object method.
 * Methods shared by several callbacks switch on kind to choose where to forward. The stored
 * objects must match the method that will be called, otherwise the casts throw ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.ogury.core.internal.datastore.datastore.OnDataStoreChangeListener;

import io.sentry.android.core.ActivityLifecycleIntegration;

import java.lang.ref.WeakReference;

public final class MultiplexCallback
        implements com.my.target.y0.d, io.sentry.x3, io.sentry.a4, io.sentry.android.core.h1,
        io.sentry.v3, com.applovin.impl.w2.a, com.my.target.g.a, com.my.tracker.obfuscated.b2,
        com.my.target.g3, OnDataStoreChangeListener, com.my.target.wh.c,
        com.zmaticoo.sdk.base.common.executor.o, com.applovin.impl.v0.c,
        com.my.target.s1.a, com.my.target.u2.a {

    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * Fixes kind to 12, the case in which a() passes the context and package name on.
     */
    public MultiplexCallback(String packageName, Context context) {
        this.kind = 12;
        this.argument = packageName;
        this.target = context;
    }

    @Override
    public void a(io.sentry.q3 propagationContext) {
        io.sentry.y0 hub = (io.sentry.y0) this.target;
        io.sentry.h6 options = (io.sentry.h6) this.argument;
        io.sentry.c headers = (io.sentry.c) propagationContext.e;
        // Runs only while headers.f is set and clears it at the end, so a second call with the
        // same headers writes nothing. The entries are the trace ID from the propagation context
        // returned by G(), the parsed DSN public key, release, environment, an optional replay ID
        // and the org ID, with transaction and sampled written as null.
        if (headers.f) {
            io.sentry.q3 scopePropagation = hub.G();
            io.sentry.protocol.w scopeReplayId = hub.m();
            headers.d("sentry-trace_id", ((io.sentry.protocol.w) scopePropagation.b).toString());
            headers.d("sentry-public_key", options.retrieveParsedDsn().b);
            headers.d("sentry-release", options.getRelease());
            headers.d("sentry-environment", options.getEnvironment());
            if (!io.sentry.protocol.w.c.equals(scopeReplayId)) {
                headers.d("sentry-replay_id", scopeReplayId.toString());
            }
            headers.d("sentry-org_id", options.getEffectiveOrgId());
            headers.d("sentry-transaction", null);
            // f has not been cleared yet at this point, so c is always set to null within this
            // branch.
            if (headers.f) {
                headers.c = null;
            }
            headers.d("sentry-sampled", null);
            headers.f = false;
        }
    }

    @Override
    public void accept(Object value) {
        com.my.target.p6.a((com.my.target.p6) this.target, (com.my.target.hb) this.argument, (com.my.target.ie) value);
    }

    @Override
    public void b() {
        // Kinds 10, 11 and 17 forward a com.my.target.b argument; every other kind, including 12,
        // goes to xc.a with a com.my.target.o argument.
        switch (this.kind) {
            case 10:
                com.my.target.na.a((com.my.target.na) this.target, (com.my.target.b) this.argument);
                break;
            case 11:
                com.my.target.o9.b((com.my.target.o9) this.target, (com.my.target.b) this.argument);
                break;
            case 17:
                com.my.target.qa.a((com.my.target.qa) this.target, (com.my.target.b) this.argument);
                break;
            default:
                com.my.target.xc.a((com.my.target.xc) this.target, (com.my.target.o) this.argument);
                break;
        }
    }

    @Override
    public void c() {
        io.sentry.android.core.m1 captureRequest = (io.sentry.android.core.m1) this.target;
        Activity callbackActivity = (Activity) ((WeakReference) this.argument).get();
        // The capture is posted to the UI thread only while the weakly held activity still exists
        // and is neither finishing nor destroyed; otherwise the call does nothing.
        if (callbackActivity != null && !callbackActivity.isFinishing() && !callbackActivity.isDestroyed()) {
            callbackActivity.runOnUiThread(new MultiplexRunnable(19, captureRequest, callbackActivity));
        }
    }

    @Override
    public void e(io.sentry.y0 hub) {
        // Kind 3 expects an ActivityLifecycleIntegration as target, and any other kind expects the
        // gestures g listener; both hand a new object built from the target, hub and transaction
        // to J.
        switch (this.kind) {
            case 3: {
                ActivityLifecycleIntegration lifecycleInt =
                        (ActivityLifecycleIntegration) this.target;
                io.sentry.k1 newTransaction = (io.sentry.k1) this.argument;
                hub.J(new io.sentry.android.core.e(lifecycleInt, hub, newTransaction));
                break;
            }
            default: {
                io.sentry.android.core.internal.gestures.g gestureListener =
                        (io.sentry.android.core.internal.gestures.g) this.target;
                io.sentry.k1 newTransaction = (io.sentry.k1) this.argument;
                hub.J(new io.sentry.m4(gestureListener, hub, newTransaction));
                break;
            }
        }
    }

    @Override
    public void onDataStoreChanged(String jsonData) {
        com.ogury.ad.internal.p9.a((com.ogury.ad.internal.p9) this.target, (com.ogury.ad.internal.pe) this.argument, jsonData);
    }

    public MultiplexCallback(int blocking, Object advertisingIdResult, Object commandString) {
        this.kind = blocking;
        this.target = advertisingIdResult;
        this.argument = commandString;
    }

    @Override
    public void b(io.sentry.k1 uiEvent) {
        switch (this.kind) {
            case 1: {
                io.sentry.p6 uiTransaction = (io.sentry.p6) this.target;
                io.sentry.y0 nestedTransaction = (io.sentry.y0) this.argument;
                // This is an identity comparison, not equals: v() is called only when the reported
                // event is the very object stored as target, or in the default case the listener's
                // f field.
                if (uiEvent == uiTransaction) {
                    nestedTransaction.v();
                }
                break;
            }
            case 2: {
                io.sentry.k1 uiTransaction = (io.sentry.k1) this.target;
                io.sentry.y0 nestedTransaction = (io.sentry.y0) this.argument;
                if (uiEvent == uiTransaction) {
                    nestedTransaction.v();
                }
                break;
            }
            default: {
                io.sentry.android.core.internal.gestures.g gestureListener =
                        (io.sentry.android.core.internal.gestures.g) this.target;
                io.sentry.y0 nestedTransaction = (io.sentry.y0) this.argument;
                if (uiEvent == gestureListener.f) {
                    nestedTransaction.v();
                }
                break;
            }
        }
    }

    @Override
    public void onCallback() {
        // Kinds 15 and 19 and the default pass the target as com.my.target.p5.a, while 0, 16 and
        // 21 pass the owning object; any unlisted kind reaches w8.l.
        switch (this.kind) {
            case 0:
                com.my.target.gk.a((com.my.target.gk) this.target, (String) this.argument);
                break;
            case 15:
                com.my.target.q8.k((com.my.target.p5.a) this.target, (com.my.target.p8) this.argument);
                break;
            case 16:
                com.my.target.q8.m((com.my.target.q8) this.target, (com.my.target.b) this.argument);
                break;
            case 19:
                com.my.target.t8.j((com.my.target.p5.a) this.target, (com.my.target.r8) this.argument);
                break;
            case 21:
                com.my.target.w8.i((com.my.target.w8) this.target, (com.my.target.u8) this.argument);
                break;
            default:
                com.my.target.w8.l((com.my.target.p5.a) this.target, (com.my.target.u8) this.argument);
                break;
        }
    }

    @Override
    public void a(com.applovin.impl.n2 quality, com.applovin.impl.v2 fallbackQuality) {
        com.applovin.impl.j7.a((com.applovin.impl.j7) this.target, (com.applovin.impl.sdk.l) this.argument, quality, fallbackQuality);
    }

    @Override
    public void a(com.applovin.impl.v0.b ad) {
        com.applovin.impl.v0.e((com.applovin.impl.v0) this.target, (com.applovin.impl.v0.c) this.argument, ad);
    }

    @Override
    public void a(com.my.target.k8 webViewElement, int elementIndex, com.my.target.n2 elementsController, View adContainerView) {
        com.my.target.x1.a((com.my.target.x1) this.target, (com.my.target.x1.b) this.argument, webViewElement, elementIndex, elementsController, adContainerView);
    }

    @Override
    public Object a() {
        // Kind 12, set by the Context constructor, reaches the tracker helper; any other kind
        // calls b on the target with the string argument.
        switch (this.kind) {
            case 12: {
                String packageName = (String) this.argument;
                return com.my.tracker.obfuscated.p2.f((Context) this.target, packageName);
            }
            default:
                return ((com.zmaticoo.sdk.base.common.mraid.t0) this.target).b((String) this.argument);
        }
    }
}
