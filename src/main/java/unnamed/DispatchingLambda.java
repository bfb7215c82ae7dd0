/*
 * A single Function1 whose invoke does one of several jobs, chosen by kind, each using the stored
 * string arg. It can test a map entry key or a pair against arg, write arg into preferences,
 * combine arg with an input line, set semantics properties, or build consent JSON. Kind 1 and any
 * value not matched fall to the default branch.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.datastore.preferences.core.MutablePreferences;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.bidon.sdk.regulation.impl.IabConsentImpl;
import org.bidon.sdk.utils.json.JsonObjectBuilder;

public final class DispatchingLambda implements Function1 {
    public final int kind; // selects the branch taken by invoke
    /**
     * The string that every branch compares against, stores or combines.
     */
    public final String arg;

    public DispatchingLambda(String s, int kind) {
        this.kind = kind;
        this.arg = s;
    }

    /**
     * Always selects branch 3, the preference write.
     */
    public DispatchingLambda(SetStore setStore, String s) {
        this.kind = 3;
        this.arg = s;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0: {
                Map.Entry entry = (Map.Entry) p1;
                // Each getClass call throws NullPointerException on a null input before any work
                // is done.
                entry.getClass();
                String key = (String) entry.getKey();
                key.getClass();
                String s = arg;
                // Case-sensitive test of whether arg begins with the key: key "ab" and arg "abc"
                // give true, key "abd" gives false, and an empty key matches any arg.
                return Boolean.valueOf(key.length() == 0 || kotlin.text.StringsKt.startsWith(s, key, false));
            }
            case 2: {
                Pair pair = (Pair) p1;
                pair.getClass();
                // areEqual tolerates null, so a null second element matches only a null arg.
                return kotlin.jvm.internal.Intrinsics.areEqual(pair.getSecond(), arg);
            }
            case 3: {
                MutablePreferences preferenceStore = (MutablePreferences) p1;
                String str2 = arg;
                // The entry is written before record runs, so record receives a store that already
                // holds arg.
                preferenceStore.set(SetStore.ENTRY_KEY, str2);
                SetStore.record(preferenceStore, str2);
                return null;
            }
            case 4: {
                String str3 = (String) p1;
                str3.getClass();
                // For a blank line the longer of input and arg wins, with input kept on ties;
                // otherwise arg is prefixed, so arg "ab" and input "c" give "abc".
                if (kotlin.text.StringsKt.isBlank(str3)) {
                    if (str3.length() >= arg.length()) {
                        return str3;
                    }
                    str3 = arg;
                } else {
                    str3 = arg.concat(str3);
                }
                return str3;
            }
            case 5: {
                SemanticsPropertyReceiver scopeReceiver = (SemanticsPropertyReceiver) p1;
                PropertyKeys.putString(scopeReceiver, arg);
                // Both properties go on the same receiver, and Unit is returned as a Kotlin Unit
                // lambda requires.
                PropertyKeys.putInt(scopeReceiver, 5);
                return Unit.INSTANCE;
            }
            // Reached for kind 1 and any value not listed above.
            default: {
                JsonObjectBuilder jsonObjectBuilder = (JsonObjectBuilder) p1;
                String str4 = arg;
                return IabConsentImpl.b(str4, jsonObjectBuilder);
            }
        }
    }
}
