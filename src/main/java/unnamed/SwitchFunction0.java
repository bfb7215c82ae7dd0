package unnamed;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;

import coil.compose.AsyncImagePainter;

import com.obvania.buttonmaster.newversion.theme.ActivityThemeColorChooser;
import com.obvania.buttonmaster.newversion.todolist.data.AppDatabase_Impl;
import com.obvania.buttonmaster.ui.ActivityBTDevicesPicker;
import com.obvania.buttonmaster.ui.ActivityMultipleFloatingButtonsSettings;
import com.obvania.buttonmaster.ui.ActivityPhysicalBtnSettings;

import io.bidmachine.iab.mraid.MraidActivity;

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
                case 0: {
                    AgreementAction agreementAction = (AgreementAction) target;
                    // The agreement flag is stored before agreementAction runs, so it stays set
                    // even if the action throws.
                    AppPreferences.getInstance().preferences.putBoolean("AppAccServiceUserAgreed", true);
                    agreementAction.invoke();
                    return unit;
                }
                case 1: {
                    ((WindowEffectAction) target).invoke();
                    return unit;
                }
                case 2: {
                    BtDevicesPickerBinding binding = ((ActivityBTDevicesPicker) target).binding;
                    return (RelativeLayout) binding.root;
                }
                case 3: {
                    ScreenBindings screenBindings = ((ActivityMultipleFloatingButtonsSettings) target).rootBinding;
                    if (screenBindings == null) {
                        // If this call returns, throw null raises a NullPointerException, so this
                        // case never returns null.
                        Checks.throwUninitializedProperty("rootBinding");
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
                case 6: {
                    AppDatabase_Impl appDatabase_Impl = (AppDatabase_Impl) target;
                    return new TodoDaoProvider(appDatabase_Impl);
                }
                case 7:
                    return ArraysUtil.asList((Object[]) target);
                case 8:
                    return (IconModel) ((ObservableState) ((AsyncImagePainter) target).s).getValue();
                case 9:
                    return MenuListModel.load((MenuListModel) target);
                case 10:
                    return ((Iterable) target).iterator();
                case 11:
                    return ((EventInfo) target).open(":memory:");
                case 12: {
                    ListenerTarget listener = (ListenerTarget) ((ListenerSource) target).listener;
                    return new ListenerWrapper(listener);
                }
                case 13:
                    ((LatchHolder) target).latch.await();
                    return unit;
                case 14: {
                    LazyOpenHelper lazyDatabaseOpenHelper = (LazyOpenHelper) target;
                    // Only a named database with noBackup goes under getNoBackupFilesDir().
                    // Otherwise databaseName is passed as given, null included.
                    SQLiteOpenHelper helper = lazyDatabaseOpenHelper.databaseName != null && lazyDatabaseOpenHelper.noBackup ? new FrameworkOpenHelper(lazyDatabaseOpenHelper.context, new File(Objects.requireNonNull(lazyDatabaseOpenHelper.context.getNoBackupFilesDir()), lazyDatabaseOpenHelper.databaseName).getAbsolutePath(), new WrapperAdapter(21), lazyDatabaseOpenHelper.callback, lazyDatabaseOpenHelper.ephemeral) : new FrameworkOpenHelper(lazyDatabaseOpenHelper.context, lazyDatabaseOpenHelper.databaseName, new WrapperAdapter(21), lazyDatabaseOpenHelper.callback, lazyDatabaseOpenHelper.ephemeral);
                    // Write-ahead logging is set before the helper is returned, so callers never
                    // see the helper without that setting.
                    helper.setWriteAheadLoggingEnabled(lazyDatabaseOpenHelper.writeAheadLoggingEnabled);
                    return helper;
                }
                case 15: {
                    PingState pingState = (PingState) target;
                    try {
                        // A failed ping closes the connection with PROTOCOL_ERROR for both codes
                        // and the IOException as cause; it does not propagate.
                        pingState.writer.sendPing(false, 2, 0);
                    }
                    catch (IOException e2) {
                        ErrorCode errorCode = ErrorCode.PROTOCOL_ERROR;
                        pingState.close(errorCode, errorCode, e2);
                    }
                    return unit;
                }
                case 16: {
                    DatabaseHost database = ((IconTaskHost) target).database;
                    // False only when the database is in compatibility mode and not open; true in
                    // every other combination.
                    return !(database.inCompatibilityMode$room_runtime_release() && !database.isOpenInternal());
                }
                case 17:
                    return MraidActivity.c((Throwable) target);
                case 18:
                    return MraidActivity.d((Exception) target);
                case 19: {
                    EntryState entryState = ((BackStackEntry) target).impl;
                    // Both checks return null once report returns. No SavedStateHandle is created
                    // before the entry is attached or after it is destroyed.
                    if (!entryState.attached) {
                        CoroutineErrors.report("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).");
                        return null;
                    }
                    if (entryState.lifecycle.currentState == LifecycleState.DESTROYED) {
                        CoroutineErrors.report("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.");
                        return null;
                    }
                    StateHolder6 stateHolder6 = (StateHolder6) DialogUtil.create(entryState.savedArgs, (ViewModelStoreOwner) entryState.viewModelOwner.getValue(), 4).get(ClassNameResolver.instance.getKotlinClass(StateHolder6.class));
                    return stateHolder6.parent;
                }
                case 20: {
                    NavHostFragment fragment = (NavHostFragment) target;
                    Context context = fragment.getContext();
                    // Without a context the fragment is not attached. The error is reported and
                    // null returned instead of a controller.
                    if (context != null) {
                        StateKey navController = new StateKey(context);
                        navController.setLifecycleOwner(fragment);
                        ClearableRegistry viewModelStore = fragment.getViewModelStore();
                        navController.setViewModelStore(viewModelStore);
                        StateRestorationWrapper stateRestorationWrapper = navController.graphHolder;
                        BuilderFactoryList dialogFactory = stateRestorationWrapper.navigatorProvider;
                        Context dialogContext = fragment.requireContext();
                        FragmentManager fragmentManager = fragment.getChildFragmentManager();
                        dialogFactory.addNavigator(new DialogFragmentFactory(dialogContext, fragmentManager));
                        BuilderFactoryList fragmentFactory = stateRestorationWrapper.navigatorProvider;
                        Context fragmentContext = fragment.requireContext();
                        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                        int id = fragment.getId();
                        // An id of 0 or -1 is not a usable container id, so the default container
                        // id is used instead.
                        int containerId = id == 0 || id == -1 ? NavFragmentIds.nav_host_fragment_container : id;
                        fragmentFactory.addNavigator(new FragmentHost2(fragmentContext, childFragmentManager, containerId));
                        // Restored state is consumed before the provider for the same key is
                        // registered. The next save then comes from the live controller rather
                        // than the old bundle.
                        Bundle navControllerState = fragment.getSavedStateRegistry().consumeRestoredStateForKey("android-support-nav:fragment:navControllerState");
                        if (navControllerState != null) {
                            navController.restoreState(navControllerState);
                        }
                        fragment.getSavedStateRegistry().registerSavedStateProvider("android-support-nav:fragment:navControllerState", new SavedStateProviderAdapter(navController, 3));
                        Bundle graphIdState = fragment.getSavedStateRegistry().consumeRestoredStateForKey("android-support-nav:fragment:graphId");
                        if (graphIdState != null) {
                            fragment.d = graphIdState.getInt("android-support-nav:fragment:graphId");
                        }
                        fragment.getSavedStateRegistry().registerSavedStateProvider("android-support-nav:fragment:graphId", new SavedStateProviderAdapter(fragment, 4));
                        int graphId = fragment.d;
                        SafeLazy safeLazy = navController.graphLazy;
                        // A nonzero restored id wins. The arguments are read only when it is 0,
                        // and no graph is set if both are 0.
                        if (graphId != 0) {
                            stateRestorationWrapper.setGraph(((GraphResolver) safeLazy.getValue()).inflate(graphId), null);
                        } else {
                            Bundle arguments = fragment.getArguments();
                            int argumentGraphId;
                            if (arguments != null) {
                                argumentGraphId = arguments.getInt("android-support-nav:fragment:graphId");
                            } else {
                                argumentGraphId = 0;
                            }
                            // startDestinationArgs are passed only with a graph from the
                            // arguments, never with a restored graph id.
                            Bundle startDestinationArgs = arguments != null ? arguments.getBundle("android-support-nav:fragment:startDestinationArgs") : null;
                            if (argumentGraphId != 0) {
                                stateRestorationWrapper.setGraph(((GraphResolver) safeLazy.getValue()).inflate(argumentGraphId), startDestinationArgs);
                            }
                        }
                        return navController;
                    }
                    CoroutineErrors.report("NavController cannot be created before the fragment is attached");
                    return null;
                }
                case 21: {
                    Iterable entries = (List) ((ListStateHolder) target).getValue();
                    ArrayList composableEntries = new ArrayList<>();
                    for (Object entry : entries) {
                        // Keeps only entries whose navigator is "composable", in their original
                        // order; an empty list yields an empty result.
                        if (Checks.areEqual(((BackStackEntry) entry).destination.navigatorName, "composable")) {
                            composableEntries.add(entry);
                        }
                    }
                    return composableEntries;
                }
                case 22:
                    return androidx.compose.runtime.d.i((ComposeValueHolder) target);
                case 23: {
                    // Each call yields a fresh random UUID string.
                    UUID uuid = UUID.randomUUID();
                    return uuid.toString();
                }
                case 24: {
                    ClassPathScanner classPathScanner = (ClassPathScanner) target;
                    ClassLoader loader = classPathScanner.classLoader;
                    ClassPathManager fileSystem = classPathScanner.fileSystem;
                    // Class path directories; only URLs with the file protocol become roots, and
                    // all others are dropped.
                    Enumeration<URL> directoryResources = loader.getResources("");
                    Iterable<URL> directoryUrls = Collections.list(directoryResources);
                    ArrayList directoryRoots = new ArrayList<>();
                    for (URL url : directoryUrls) {
                        Pair pair;
                        if (!Checks.areEqual(url.getProtocol(), "file")) {
                            pair = null;
                        } else {
                            String separator = FsPath.separator;
                            URI uri = url.toURI();
                            FsPath path = PathUtil.toPath(new File(uri));
                            pair = new Pair(fileSystem, path);
                        }
                        if (pair != null) {
                            directoryRoots.add(pair);
                        }
                    }
                    // Each jar is found through its manifest, so a jar without
                    // META-INF/MANIFEST.MF is not listed.
                    Enumeration<URL> manifestResources = loader.getResources("META-INF/MANIFEST.MF");
                    Iterable<URL> manifestUrls = Collections.list(manifestResources);
                    ArrayList zipRoots = new ArrayList<>();
                    for (URL url : manifestUrls) {
                        String urlText = url.toString();
                        Pair pair = null;
                        if (StringUtils.startsWith(urlText, "jar:file:", false)) {
                            int separatorIndex = StringKt.indexOf(urlText, "!", 0, 6);
                            if (separatorIndex != -1) {
                                String separator = FsPath.separator;
                                // Strips "jar:" and everything from "!" on, e.g.
                                // "jar:file:/a/b.jar!/META-INF/MANIFEST.MF" becomes
                                // "file:/a/b.jar".
                                URI uri = URI.create(urlText.substring(4, separatorIndex));
                                FsPath zipPath = PathUtil.toPath(new File(uri));
                                ClassPathResource localZip = fileSystem.openReadOnly(zipPath);
                                ZipFileEntry zipFileEntry;
                                try {
                                    long size = localZip.size();
                                    // 22 bytes is the smallest end record, a signature plus fixed
                                    // fields with an empty comment. A shorter file cannot be a
                                    // zip.
                                    long eocdOffset = size - 22L;
                                    if (eocdOffset < 0L) {
                                        throw new IOException("not a zip: size=" + localZip.size());
                                    }
                                    // The comment is at most 65535 bytes, so the record starts no
                                    // earlier than size - 65558. For a 100-byte file the scan runs
                                    // from offset 78 down to 0.
                                    long scanLimit = Math.max(size - 65558L, 0L);
                                    ClassPathUtils eocdSource;
                                    int diskNumber;
                                    int centralDirectoryDisk;
                                    long diskEntryCount;
                                    long totalEntryCount;
                                    // Scans backwards for the end of central directory record.
                                    while (true) {
                                        eocdSource = new ClassPathUtils(localZip.sourceAt(eocdOffset));
                                        try {
                                            // Each offset gets its own source, closed before the
                                            // next byte back is tried. A match breaks out with
                                            // eocdSource still open.
                                            if (eocdSource.readIntLe() == 101010256) {
                                                diskNumber = eocdSource.readShortLe() & 0xffff;
                                                centralDirectoryDisk = eocdSource.readShortLe() & 0xffff;
                                                diskEntryCount = eocdSource.readShortLe() & 0xffff;
                                                totalEntryCount = eocdSource.readShortLe() & 0xffff;
                                                break;
                                            }
                                        } catch (Throwable e) {
                                            eocdSource.close();
                                            throw e;
                                        }
                                        eocdSource.close();
                                        eocdOffset += -1L;
                                        if (eocdOffset < scanLimit) {
                                            throw new IOException("not a zip: end of central directory signature not found");
                                        }
                                    }
                                    ZipInfo zipInfo;
                                    int commentLength;
                                    try {
                                        // Multi-disk archives are rejected: disk numbers must be 0
                                        // and the entry count on this disk must equal the total.
                                        if (diskEntryCount != totalEntryCount || diskNumber != 0 || centralDirectoryDisk != 0) {
                                            throw new IOException("unsupported zip: spanned");
                                        }
                                        // Skips the 4-byte central directory size; only its offset
                                        // is kept.
                                        eocdSource.skip(4L);
                                        long centralDirectoryOffset = eocdSource.readIntLe() & 0xffffffffL;
                                        commentLength = eocdSource.readShortLe() & 0xffff;
                                        zipInfo = new ZipInfo(diskEntryCount, centralDirectoryOffset, commentLength);
                                        // Reads past the comment; its text is not kept.
                                        eocdSource.readUtf8(commentLength);
                                    } catch (Throwable e) {
                                        eocdSource.close();
                                        throw e;
                                    }
                                    eocdSource.close();
                                    // A zip64 locator directly precedes the end of central directory record.
                                    long zip64LocatorOffset = eocdOffset - 20L;
                                    if (zip64LocatorOffset > 0L) {
                                        ClassPathUtils locatorSource = new ClassPathUtils(localZip.sourceAt(zip64LocatorOffset));
                                        try {
                                            if (locatorSource.readIntLe() == 117853008) {
                                                int zip64EocdDisk = locatorSource.readIntLe();
                                                long zip64EocdOffset = locatorSource.readLongLe();
                                                // The disk total must be exactly 1 and the record
                                                // must be on disk 0.
                                                if (locatorSource.readIntLe() != 1 || zip64EocdDisk != 0) {
                                                    throw new IOException("unsupported zip: spanned");
                                                }
                                                ClassPathUtils zip64Source = new ClassPathUtils(localZip.sourceAt(zip64EocdOffset));
                                                ZipInfo zip64Info;
                                                try {
                                                    int signature = zip64Source.readIntLe();
                                                    if (signature != 101075792) {
                                                        throw new IOException("bad zip: expected " + ZipUtils.toHex(101075792) + " but was " + ZipUtils.toHex(signature));
                                                    }
                                                    // Skips the 8-byte record size and two 2-byte
                                                    // version fields to reach the disk numbers.
                                                    zip64Source.skip(12L);
                                                    int zip64DiskNumber = zip64Source.readIntLe();
                                                    int zip64CentralDirectoryDisk = zip64Source.readIntLe();
                                                    long zip64EntryCount = zip64Source.readLongLe();
                                                    if (zip64EntryCount != zip64Source.readLongLe() || zip64DiskNumber != 0 || zip64CentralDirectoryDisk != 0) {
                                                        throw new IOException("unsupported zip: spanned");
                                                    }
                                                    // Skips the 8-byte central directory size.
                                                    zip64Source.skip(8L);
                                                    long zip64CentralDirectoryOffset = zip64Source.readLongLe();
                                                    // Zip64 values replace the 16-bit count and 32-bit
                                                    // offset. The comment length still comes from the
                                                    // plain end record.
                                                    zip64Info = new ZipInfo(zip64EntryCount, zip64CentralDirectoryOffset, commentLength);
                                                } catch (Throwable e) {
                                                    try {
                                                        zip64Source.close();
                                                    } catch (Throwable closeError) {
                                                        ThrowableUtils.addSuppressed(e, closeError);
                                                    }
                                                    throw e;
                                                }
                                                zip64Source.close();
                                                zipInfo = zip64Info;
                                            }
                                        } catch (Throwable e) {
                                            try {
                                                locatorSource.close();
                                            } catch (Throwable closeError) {
                                                ThrowableUtils.addSuppressed(e, closeError);
                                            }
                                            throw e;
                                        }
                                        locatorSource.close();
                                    }
                                    ArrayList headers = new ArrayList<>();
                                    ClassPathUtils directorySource = new ClassPathUtils(localZip.sourceAt(zipInfo.centralDirectoryOffset));
                                    try {
                                        long entryCount = zipInfo.entryCount;
                                        for (long index = 0L; index < entryCount; index += 1L) {
                                            LocalFileHeader header = ZipUtils.readCentralDirectoryEntry(directorySource);
                                            // An entry whose local header lies at or past the
                                            // central directory cannot be valid, so the whole jar
                                            // is rejected.
                                            if (header.offset >= zipInfo.centralDirectoryOffset) {
                                                throw new IOException("bad zip: local file header offset >= central directory offset");
                                            }
                                            FsPath root = ClassPathScanner.root;
                                            // Only entries accepted by ResourceFilters.keepPath
                                            // are indexed. Rejected entries are still read so the
                                            // source stays aligned.
                                            if (ResourceFilters.keepPath(header.path)) {
                                                headers.add(header);
                                            }
                                        }
                                    } catch (Throwable e) {
                                        try {
                                            directorySource.close();
                                        } catch (Throwable closeError) {
                                            ThrowableUtils.addSuppressed(e, closeError);
                                        }
                                        throw e;
                                    }
                                    directorySource.close();
                                    LinkedHashMap entriesByPath = ZipUtils.indexByPackagePath(headers);
                                    zipFileEntry = new ZipFileEntry(zipPath, fileSystem, entriesByPath);
                                } catch (Throwable e) {
                                    // On failure the archive is closed and any close error is
                                    // attached as suppressed, so the original exception is the one
                                    // thrown.
                                    if (localZip != null) {
                                        try {
                                            localZip.close();
                                        } catch (Throwable closeError) {
                                            ThrowableUtils.addSuppressed(e, closeError);
                                        }
                                    }
                                    throw e;
                                }
                                // On success a failure to close is ignored; the parsed index is
                                // already complete.
                                try {
                                    localZip.close();
                                } catch (Throwable ignored) {
                                }
                                FsPath root = ClassPathScanner.root;
                                pair = new Pair(zipFileEntry, root);
                            }
                        }
                        if (pair != null) {
                            zipRoots.add(pair);
                        }
                    }
                    // Jar roots are passed first and directory roots second.
                    return ListUtils.zipLists(zipRoots, directoryRoots);
                }
                case 25:
                    ((Runnable) target).run();
                    return unit;
                case 26:
                    return ((Callable) target).call();
                case 27:
                    return OwnerSources.resolve((OwnerSource) target);
                case 28: {
                    LifecycleSource lifecycleSource = (InitialResume) target;
                    lifecycleSource.getLifecycle().addObserver(new LifecycleObserverAdapter(lifecycleSource, 0));
                    return unit;
                }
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
