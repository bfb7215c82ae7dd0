package unnamed;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;


import com.obvania.buttonmaster.newversion.theme.ActivityThemeColorChooser;
import com.obvania.buttonmaster.ui.ActivityMultipleFloatingButtonsSettings;
import com.obvania.buttonmaster.ui.ActivityPhysicalBtnSettings;


import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.Callable;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;

/**
 * Runs one of 29 zero-argument actions, chosen by type. target is cast to the class that case
 * expects, so a type paired with the wrong target fails with ClassCastException when invoked.
 */
public final class SwitchFunction0
implements Function0 {
    public final int type;
    public final Object target;

    public SwitchFunction0(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        try {
            int type = this.type;
            Unit unit = Unit.INSTANCE;
            Object target = this.target;
            // Any type outside 0 to 28 returns target unchanged.
            switch (type) {
                case 0:
                    // Cut: created by no code; needs AgreementAction, in no file or served library.
                    return target;
                case 1:
                    // Cut: created by no code; needs WindowEffectAction, in no file or served library.
                    return target;
                case 2:
                    // Cut: created by no code; needs ActivityBTDevicesPicker, BtDevicesPickerBinding, in no file or served library.
                    return target;
                case 3: {
                    ScreenBindings screenBindings = ((ActivityMultipleFloatingButtonsSettings) target).rootBinding;
                    if (screenBindings == null) {
                        // If this call returns, throw null raises a NullPointerException, so this
                        // case never returns null.
                        LateinitChecks.throwUninitialized("rootBinding");
                        throw null;
                    }
                    return screenBindings.root;
                }
                case 4: {
                    ItemViewBinding itemViewBinding = ((ActivityPhysicalBtnSettings) target).binding;
                    return (RelativeLayout) itemViewBinding.root;
                }
                case 5: {
                    Activity activity = (ActivityThemeColorChooser) target;
                    int resultCode = ActivityThemeColorChooser.RESULT_CODE;
                    activity.finish();
                    return unit;
                }
                case 6:
                    // Cut: created by no code; needs TodoDaoProvider, in no file or served library.
                    return target;
                case 7:
                    return ArraysKt.asList((Object[]) target);
                case 8:
                    // Cut: created by no code; needs coil's AsyncImagePainter (not served), IconModel, in no file or served library.
                    return target;
                case 9:
                    // Cut: created by no code; needs MenuListModel, in no file or served library.
                    return target;
                case 10:
                    return ((Iterable) target).iterator();
                case 11:
                    // Cut: created by no code; needs EventInfo, in no file or served library.
                    return target;
                case 12:
                    // Cut: created by no code; needs ListenerTarget, ListenerSource, in no file or served library.
                    return target;
                case 13:
                    // Cut: created by no code; needs LatchHolder, in no file or served library.
                    return target;
                case 14:
                    // Cut (rule 407): created only by LazyDatabaseOpenHelper (a copy of sqlite-framework's FrameworkSQLiteOpenHelper), which no code constructs; FrameworkOpenHelper is in no file.
                    return target;
                case 15:
                    // Cut (rule 407): created only by PingTimeoutNode (okhttp copy outside the build, constructed by no code); PingState is in no file.
                    return target;
                case 16:
                    // Cut: created by no code; needs IconTaskHost, DatabaseHost (Room internals), in no file or served library.
                    return target;
                case 17:
                    // Cut: created by no code; needs bidmachine's MraidActivity (not served), in no file or served library.
                    return target;
                case 18:
                    // Cut: created by no code; needs bidmachine's MraidActivity (not served), in no file or served library.
                    return target;
                case 19:
                    // Cut: created by no code; needs BackStackEntry, EntryState (navigation internals), in no file or served library.
                    return target;
                case 20:
                    // Cut: created by no code; needs StateKey, StateRestorationWrapper, BuilderFactoryList, GraphResolver, FragmentHost2 (navigation internals), in no file or served library.
                    return target;
                case 21:
                    // Cut: created by no code; needs ListStateHolder, BackStackEntry, in no file or served library.
                    return target;
                case 22:
                    // Cut: created by no code; needs ComposeValueHolder, in no file or served library.
                    return target;
                case 23: {
                    // Each call yields a fresh random UUID string.
                    UUID uuid = UUID.randomUUID();
                    return uuid.toString();
                }
                case 24:
                    // Cut: created by no code; needs ClassPathScanner, FsPath, ZipInfo, ZipFileEntry (okio's class path file system), in no file or served library.
                    return target;
                case 25:
                    ((Runnable) target).run();
                    return unit;
                case 26:
                    return ((Callable) target).call();
                case 27:
                    // Cut: created by no code; needs OwnerSources, OwnerSource, in no file or served library.
                    return target;
                case 28:
                    // Cut: created by no code; needs LifecycleSource, InitialResume, LifecycleObserverAdapter, in no file or served library.
                    return target;
                default:
                    return target;
            }
        }
        catch (Throwable throwable) {
            // Every Throwable, checked ones included, is rethrown unchanged. The return is never
            // reached.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
