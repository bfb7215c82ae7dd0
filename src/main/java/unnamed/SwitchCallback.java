/*
 * Packs many small callbacks into one class holding a kind number and a string value, and each
 * interface method switches on kind. Depending on the method, value serves as a page identifier, a
 * transaction name, an error message, a topic name, a string to return, a name to match, or a
 * required suffix of a task result. A kind that a method has no case for falls to that method's
 * default branch.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Pair;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;
import com.google.protobuf.Internal;
import com.obvania.buttonmaster.ui.ActivityMainPage;
import com.smaato.sdk.banner.csm.SMABannerNetworkEvent;
import com.smaato.sdk.core.dnsbasedresource.VersionBasedDnsResourceCache;
import com.smaato.sdk.core.util.fi.Predicate;
import com.smaato.sdk.interstitial.csm.SMAInterstitialNetworkEvent;
import com.smaato.sdk.rewarded.csm.SMARewardedNetworkEvent;


import java.nio.charset.Charset;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.regex.Pattern;

public final class SwitchCallback implements
        Refreshable,
        Predicate,
        ObjectConstructor,
        SuccessContinuation,
        Continuation,
        io.sentry.util.LazyEvaluator.Evaluator,
        io.sentry.ScopeCallback {
    public final int kind;
    public final String value;

    public SwitchCallback(int kind, String value, Object unused) {
        this.kind = kind;
        this.value = value;
    }

    public SwitchCallback(String value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void refresh() {
        switch (kind) {
            case 0:
                int i = ActivityMainPage.INITIAL_INDEX;
                AppHelper.openMarketPage(value, "");
                break;

            default:
                i = ActivityMainPage.INITIAL_INDEX;
                if (!TextUtils.isEmpty(value)) {
                    AppHelper.openMarketPage(value, "");
                }
                break;
        }

    }

    @Override
    public void run(io.sentry.IScope async) {
        // Sets the Sentry scope's transaction name to value.
        async.setTransaction(value);
    }

    @Override
    public Object construct() {
        // Every kind throws a JsonIOException with value as its message, so construct never
        // returns.
        switch (kind) {
            case 10:
                throw new JsonIOException(value);
            case 11:
                throw new JsonIOException(value);
            case 12:
                throw new JsonIOException(value);
            default:
                throw new JsonIOException(value);
        }
    }


    @Override
    public Task then(Object o) {
        // Adds the serialized TopicCommand to the store queue under the store's lock, then
        // enqueues the command with a fresh completion source, then flushes. The returned task is
        // that source's task.
        var client = (TopicClient) o;
        TopicCommand command = new TopicCommand("S", value);
        TopicStore store = client.store;
        synchronized (store) {
            store.queue.add(command.serialized);
        }

        TaskCompletionSource taskCompletionSource = new TaskCompletionSource<>();
        client.enqueue(command, taskCompletionSource);
        Task task = taskCompletionSource.getTask();
        client.flush();
        return task;
    }

    @Override
    public Object evaluate() {
        // Kind 24 and unknown kinds return value unchanged. Kind 26 removes every dash, so a-b-c
        // becomes abc.
        return switch (kind) {
            case 24 -> value;
            case 26 -> {
                Charset charset = java.nio.charset.StandardCharsets.UTF_8;
                String id = value;
                // A shortened empty id stands for the all-zero UUID
                if (id.equals("0000-0000")) {
                    id = "00000000-0000-0000-0000-000000000000";
                }
                yield id.replace("-", "");
            }
            default -> value;
        };
    }

    @Override
    public boolean test(Object object) {
        return switch (kind) {
            // Kinds 4, 18 and 21 compare the network name of a banner, interstitial or rewarded
            // event with value, ignoring case. Kinds 19 and 20 compare strings, without and with
            // case.
            case 4 -> ((SMABannerNetworkEvent) object).getNetworkName().equalsIgnoreCase(value); // networkEquals
            case 17 -> {
                // eventEquals
                var event = (CampaignContent) object;
                // A test campaign matches ON_FOREGROUND at once. Otherwise the first trigger whose
                // text or event name equals value logs a debug line and passes; no match gives
                // false.
                if (value.equals("ON_FOREGROUND") && event.isTestCampaign()) {
                    yield true;
                }
                for (TriggerCondition trigger : (java.util.List<TriggerCondition>) event.getTriggers()) {
                    if (trigger.getTrigger().toString().equals(value)
                            || trigger.getEvent().getName().equals(value)) {
                        Helpers.logDebug("The event " + this.value + " is contained in the list of triggers");
                        yield true;
                    }
                }
                yield false;
            }
            case 18 -> ((SMAInterstitialNetworkEvent) object).getNetworkName().equalsIgnoreCase(value); // networkEquals
            case 19 -> value.equalsIgnoreCase((String) object); // equalsIgnoreCase
            case 20 -> value.equals((String) object); // equals
            case 21 -> ((SMARewardedNetworkEvent) object).getNetworkName().equalsIgnoreCase(value); // networkEquals
            default -> {
                // Default kinds read the object as a map and pass only when its v entry equals
                // value exactly.
                Map<?, ?> dnsRecord = (Map<?, ?>) object;
                Pattern pattern = VersionBasedDnsResourceCache.g;
                yield value.equals(dnsRecord.get("v"));
            }
        };
    }

    @Override
    public Object then(Task task) throws ExecutionException {
        return switch (kind) {
            // Default kinds turn a failed task into a failed task with the same exception, and a
            // success into a task holding the pair of the result string and value.
            default -> {
                if (!task.isSuccessful()) {
                    yield Tasks.forException(task.getException());
                }
                var firebaseHeartBeats = (String) task.getResult();
                yield Tasks.forResult(new Pair<>(firebaseHeartBeats, value));
            }
            // Kind 15 throws instead. A failure is wrapped in ExecutionException, and so is a
            // result that is empty or does not end with value. Example: value abc accepts xyzabc
            // and returns abc.
            case 15 -> {
                if (!task.isSuccessful()) {
                    throw new ExecutionException(task.getException());
                }

                String remoteFid = (String) task.getResult();
                if (TextUtils.isEmpty(remoteFid) || !remoteFid.endsWith(value)) {
                    IllegalArgumentException err = new IllegalArgumentException("Unexpected Error: FID NOT matching!");
                    throw new ExecutionException(err);
                }
                yield value;
            }
        };
    }
}
