/*
 * Adapts a shared remote-configuration manager to the ConfigSource2 interface, with typed lookups
 * that prefer fetched values and fall back to in-app defaults. init runs once until deInit: it
 * stores the application context, starts an asynchronous fetch, loads optional defaults from an
 * XML resource and asks for the installation task. update starts a new fetch and arms a timeout on
 * mMainHandler. Fetch completion or timeout then notifies the fetch-complete listeners once per
 * pending fetch, guarded by mIsFetchComplete. Config-update listeners share one callback, which
 * stays in the manager's update registry while any listener is present. init must run before
 * update because it creates the handler.
 */
package com.obvania.config.firebase;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.obvania.base.log.LogMgr;

import java.util.concurrent.ConcurrentHashMap;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import unnamed.ConfigContainer;
import unnamed.ConfigContainerBuilder;
import unnamed.ConfigCallback;
import unnamed.ConfigListener;
import unnamed.ConfigManager;
import unnamed.ConfigProxyRunnable;
import unnamed.ConfigSettingsStore;
import unnamed.ConfigSource2;
import unnamed.ConfigUpdateListener;
import unnamed.ConfigUpdateRegistry;
import unnamed.ConfigValueResolver;
import unnamed.AppContextHolder;
import unnamed.FetchCompleteListener;
import unnamed.FetchCallable;
import unnamed.FetchRequest;
import unnamed.InstallationsHandle;
import unnamed.InstallationsService;
import unnamed.ListenerRegistration;
import unnamed.ListenerRegistrationImpl;
import unnamed.LogWrapper;
import unnamed.ConfigTaskExecutor;
import unnamed.TaskResultHandler;

public class FirebaseConfigProxy implements ConfigSource2 {
    /**
     * Tag for every error this class sends to LogMgr.
     */
    private static final String CLASSNAME = FirebaseConfigProxy.class.getSimpleName();
    private static final String KEY_FIREBASE_INSTALLATION_ID = "f_installation";
    /**
     * Keyed by listener.toString(), so adding the same listener twice keeps one entry, and two
     * listeners with equal toString() replace each other.
     */
    @NonNull
    private final ConcurrentHashMap<String, FetchCompleteListener> mFetchCompleteListeners = new ConcurrentHashMap<>();
    /**
     * Keyed the same way; when this map becomes empty, the shared callback is taken out of the
     * registry.
     */
    @NonNull
    private final ConcurrentHashMap<String, ConfigUpdateListener> mConfigUpdateListeners = new ConcurrentHashMap<>();
    /**
     * init's getAndSet(true) lets only the first call do setup; deInit clears the flag so init can
     * run again.
     */
    private final AtomicBoolean mIsInit = new AtomicBoolean(false);
    /**
     * True means no fetch is pending. It starts true, so the notifyFetchComplete call that update
     * makes before init finds the flag already set and notifies no listener.
     */
    private final AtomicBoolean mIsFetchComplete = new AtomicBoolean(true);
    /**
     * Created on the first addConfigUpdateListener and cleared when the last config-update
     * listener is removed.
     */
    private ConfigCallback mFirebaseConfigUpdateListener;
    /**
     * Non-null only while the shared callback sits in the registry's listener set; add, remove and
     * deInit all check it.
     */
    private ListenerRegistration mConfigUpdateListenerRegistration;
    /**
     * Written through setUpdatedKeys and read by notifyConfigUpdate; null or empty means there is
     * nothing to report.
     */
    private Set<String> mUpdatedKeys;
    /**
     * Created in init; update and the fetch-completion handler use it without a null check.
     */
    private Handler mMainHandler;
    /**
     * The runnables are built once so removeCallbacks can match the exact instances posted
     * earlier; the timeout shares tag 0 with the fetch-complete runnable.
     */
    private final Runnable mTimeOutRunnable = new ConfigProxyRunnable(this, 0);
    private final Runnable mNotifyFetchCompleteRunnable =  new ConfigProxyRunnable(this, 0);
    private final Runnable mNotifyConfigUpdateRunnable =  new ConfigProxyRunnable(this, 1);
    /**
     * Returned by getString for the installation key until setInstallationId replaces it.
     */
    private String mInstallationId = "unknown";

    /**
     * Stores the listener, creates the shared callback if needed and registers it with the
     * manager's update registry only when no registration exists yet. Later calls only add to the
     * map.
     */
    public void addConfigUpdateListener(@NonNull final ConfigUpdateListener listener) {
        String key = listener.toString();
        mConfigUpdateListeners.put(key, listener);
        if (mFirebaseConfigUpdateListener == null) {
            mFirebaseConfigUpdateListener = new ConfigListener(this, 1);
        }
        if (mConfigUpdateListenerRegistration == null) {
            ConfigManager configManager = ConfigManager.getInstance();
            ConfigCallback firebaseConfigUpdateListener = mFirebaseConfigUpdateListener;
            ConfigUpdateRegistry deviceHelper = configManager.deviceHelper;
            ListenerRegistrationImpl registration;
            // The registry's listener set is a LinkedHashSet, so changes to it are made while
            // holding the registry's lock.
            synchronized (deviceHelper) {
                ((LinkedHashSet) deviceHelper.listeners).add(firebaseConfigUpdateListener);
                // Updates start only after the callback is in the set.
                deviceHelper.startUpdates();
                registration = new ListenerRegistrationImpl(deviceHelper, firebaseConfigUpdateListener, false, 29);
            }
            mConfigUpdateListenerRegistration = registration;
        }
    }

    @Override
    public void addFetchCompleteListener(final FetchCompleteListener listener) {
        String key = listener.toString();
        mFetchCompleteListeners.put(key, listener);
    }

    @Override
    public void deInit() {
        mFetchCompleteListeners.clear();
        mConfigUpdateListeners.clear();
        if (mConfigUpdateListenerRegistration != null) {
            ListenerRegistration listenerRegistration = mConfigUpdateListenerRegistration;
            ListenerRegistrationImpl listenerRegistrationImpl = (ListenerRegistrationImpl) listenerRegistration;
            ConfigUpdateRegistry deviceHelper = (ConfigUpdateRegistry) listenerRegistrationImpl.helper;
            ConfigCallback callback = (ConfigCallback) listenerRegistrationImpl.callback;
            synchronized (deviceHelper) {
                ((LinkedHashSet) deviceHelper.listeners).remove(callback);
            }
            mConfigUpdateListenerRegistration = null;
        }
        mIsInit.getAndSet(false);
    }

    @Override
    public boolean getBoolean(String key) {
        ConfigValueResolver resolver = ConfigManager.getInstance().valueResolver;
        Pattern falsePattern = ConfigValueResolver.FALSE_PATTERN;
        Pattern truePattern = ConfigValueResolver.TRUE_PATTERN;
        ConfigSettingsStore settings = resolver.settings;
        String value = ConfigValueResolver.getValue(settings, key);
        if (value != null) {
            if (truePattern.matcher(value).matches()) {
                resolver.cacheValue(key, settings.getContainer());
                return true;
            }

            if (falsePattern.matcher(value).matches()) {
                resolver.cacheValue(key, settings.getContainer());
                return false;
            }
        }

        ConfigSettingsStore defaults = resolver.defaults;
        String defaultValue = ConfigValueResolver.getValue(defaults, key);
        if (defaultValue != null) {
            if (truePattern.matcher(defaultValue).matches()) {
                return true;
            }

            if (falsePattern.matcher(defaultValue).matches()) {
                return false;
            }
        }
        // Neither source gave a string matching either pattern, so the result is false.
        ConfigValueResolver.logMissing(key, "Boolean");
        return false;
    }

    /**
     * Uses org.json getDouble, which accepts numbers and numeric strings such as "2.5". A missing
     * key or a non-numeric value throws JSONException, which sends the lookup to the defaults
     * container.
     */
    public double getDouble(String key) {
        ConfigValueResolver resolver = ConfigManager.getInstance().valueResolver;
        ConfigSettingsStore settings = resolver.settings;
        ConfigContainer container = settings.getContainer();
        Double value = null;
        if (container != null) {
            try {
                value = container.json.getDouble(key);
            } catch (JSONException e) {
                value = null;
            }
        }

        // Only a value from the fetched settings is passed to cacheValue; a value from the
        // defaults is returned uncached.
        if (value != null) {
            resolver.cacheValue(key, settings.getContainer());
            return value;
        } else {
            ConfigSettingsStore defaults = resolver.defaults;
            ConfigContainer defaultContainer = defaults.getContainer();
            Double defaultValue = null;
            if (defaultContainer != null) {
                try {
                    defaultValue = defaultContainer.json.getDouble(key);
                } catch (JSONException e) {
                    defaultValue = null;
                }
            }

            if (defaultValue != null) {
                return defaultValue;
            } else {
                // With no usable value in either container, the result is 0.0.
                ConfigValueResolver.logMissing(key, "Double");
                return 0.0D;
            }
        }
    }

    @Override
    public long getLong(String key) {
        ConfigValueResolver resolver = ConfigManager.getInstance().valueResolver;
        ConfigSettingsStore settings = resolver.settings;
        ConfigContainer container = settings.getContainer();
        Long value = null;
        if (container != null) {
            try {
                value = container.json.getLong(key);
            } catch (JSONException e) {
                value = null;
            }
        }

        if (value != null) {
            resolver.cacheValue(key, settings.getContainer());
            return value;
        } else {
            ConfigSettingsStore defaults = resolver.defaults;
            ConfigContainer defaultContainer = defaults.getContainer();
            Long defaultValue = null;
            if (defaultContainer != null) {
                try {
                    defaultValue = defaultContainer.json.getLong(key);
                } catch (JSONException e) {
                    defaultValue = null;
                }
            }

            if (defaultValue != null) {
                return defaultValue;
            } else {
                ConfigValueResolver.logMissing(key, "Long");
                return 0L;
            }
        }
    }

    @Override
    @NonNull
    public String getString(String key) {
        // Compared ignoring case, so "F_INSTALLATION" also returns the installation id and never
        // reads the settings.
        if ("f_installation".equalsIgnoreCase(key)) {
            return mInstallationId;
        } else {
            ConfigValueResolver resolver = ConfigManager.getInstance().valueResolver;
            ConfigSettingsStore settings = resolver.settings;
            // A fetched value is cached and returned; if absent, the defaults are read, and an
            // empty string is returned if neither has the key.
            String value = ConfigValueResolver.getValue(settings, key);
            if (value != null) {
                resolver.cacheValue(key, settings.getContainer());
                return value;
            } else {
                ConfigSettingsStore defaults = resolver.defaults;
                String defaultValue = ConfigValueResolver.getValue(defaults, key);
                if (defaultValue != null) {
                    return defaultValue;
                } else {
                    ConfigValueResolver.logMissing(key, "String");
                    return "";
                }
            }
        }
    }

    @Override
    public void init(@NonNull final Context context, @NonNull final Bundle extras) {
        if (!mIsInit.getAndSet(true)) {
            // The no-argument Handler binds to the calling thread's Looper, so init must be called
            // on a thread that has one.
            mMainHandler = new Handler();
            AppContextHolder.setContext(context.getApplicationContext());
            ConfigManager configManager = ConfigManager.getInstance();
            FetchRequest fetchRequest = new FetchRequest(5);
            // The fetch is submitted to the manager's executor and its task is not kept; update
            // starts the fetches that listeners hear about.
            Tasks.call(configManager.executor, new FetchCallable(configManager, fetchRequest));

            // Optional in-app defaults from an XML resource
            int defaultsResId = extras.getInt("def_config");
            loadDefaults:
            if (defaultsResId > 0) {
                Context appContext = configManager.context;
                HashMap<String, String> defaultsMap = new HashMap<>();
                try {
                    Resources resources = appContext.getResources();
                    if (resources == null) {
                        Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.");
                    } else {
                        XmlPullParser parser = resources.getXml(defaultsResId);
                        int eventType = parser.getEventType();
                        String tagName = null;
                        String entryKey = null;
                        String entryValue = null;

                        // A START_TAG records the tag name, and TEXT is stored as key or value
                        // according to that name. The END_TAG of an entry commits the pair.
                        // Example: <entry><key>a</key><value>1</value></entry> puts "a" mapped to
                        // "1".
                        for (; eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
                            if (eventType == XmlPullParser.START_TAG) {
                                tagName = parser.getName();
                            } else if (eventType == XmlPullParser.END_TAG) {
                                if (parser.getName().equals("entry")) {
                                    // An entry missing a key or a value is logged and dropped, and
                                    // both slots are reset for the next entry.
                                    if (entryKey != null && entryValue != null) {
                                        defaultsMap.put(entryKey, entryValue);
                                    } else {
                                        Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                                    }

                                    entryKey = null;
                                    entryValue = null;
                                }

                                // Resetting after every end tag keeps whitespace text between tags
                                // from being read as a key or value.
                                tagName = null;
                            } else if (eventType == XmlPullParser.TEXT && tagName != null) {
                                switch (tagName) {
                                    case "key":
                                        entryKey = parser.getText();
                                        break;
                                    case "value":
                                        entryValue = parser.getText();
                                        break;
                                    default:
                                        Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.");
                                }
                            }
                        }
                    }
                } catch (XmlPullParserException | IOException ex) {
                    // A parse error stops the loop but keeps the entries read so far; they are
                    // still turned into a container below.
                    Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", ex);
                }

                ConfigContainer container;
                try {
                    ConfigContainerBuilder builder = ConfigContainer.builder();
                    builder.json = new JSONObject(defaultsMap);
                    container = builder.build();
                } catch (JSONException e) {
                    Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
                    Tasks.forResult(null);
                    // If the container cannot be built, the loop breaks out of the labelled block,
                    // so setDefaults is not called.
                    break loadDefaults;
                }

                // Defaults are stored asynchronously, so lookups made right after init may not see
                // them yet.
                Task setDefaultsTask = configManager.defaults.setDefaults(container);
                setDefaultsTask.onSuccessTask(ConfigTaskExecutor.INSTANCE, new TaskResultHandler(25));
            }

            // The completion listener for the installations task is given this proxy.
            Object installationsLock = InstallationsHandle.LOCK;
            AppContextHolder appContextHolder = AppContextHolder.getInstance();
            Preconditions.checkArgument(true, "Null is not a valid value of FirebaseApp.");
            ((InstallationsHandle) appContextHolder.get(InstallationsService.class)).getTask()
                    .addOnCompleteListener(new LogWrapper(this, 16));
        }
    }

    /**
     * Removes the listener by its toString(). Once no config-update listeners remain, it drops the
     * shared callback and unregisters it, so the next add creates a new callback and registration.
     */
    public void removeConfigUpdateListener(ConfigUpdateListener listener) {
        String key = listener.toString();
        mConfigUpdateListeners.remove(key);
        if (mConfigUpdateListeners.isEmpty()) {
            mFirebaseConfigUpdateListener = null;
            if (mConfigUpdateListenerRegistration != null) {
                ListenerRegistration listenerRegistration = mConfigUpdateListenerRegistration;
                ListenerRegistrationImpl listenerRegistrationImpl = (ListenerRegistrationImpl) listenerRegistration;
                ConfigUpdateRegistry deviceHelper = (ConfigUpdateRegistry) listenerRegistrationImpl.helper;
                ConfigCallback callback = (ConfigCallback) listenerRegistrationImpl.callback;
                synchronized (deviceHelper) {
                    ((LinkedHashSet) deviceHelper.listeners).remove(callback);
                }

                mConfigUpdateListenerRegistration = null;
            }
        }
    }

    @Override
    public void removeFetchCompleteListener(FetchCompleteListener listener) {
        String key = listener.toString();
        mFetchCompleteListeners.remove(key);
    }

    @Override
    public void update(long timeMillis) {
        if (!mIsInit.get()) {
            LogMgr.Instance().e(CLASSNAME, "update not init");
            notifyFetchComplete();
        } else {
            // The fetch is marked pending before it starts, so notifyFetchComplete later sees
            // false and notifies once.
            mIsFetchComplete.getAndSet(false);
            ConfigManager configManager = ConfigManager.getInstance();

            try {
                configManager.fetchConfigs()
                        .addOnCompleteListener(this::handleFetchTaskComplete)
                        .addOnFailureListener(FirebaseConfigProxy::logFetchFailure);
            } catch (Exception e) {
                // A synchronous failure marks the fetch finished again, so the check below arms no
                // timeout.
                mIsFetchComplete.getAndSet(true);
                LogMgr.Instance().e(CLASSNAME, "fetch exception " + e.getMessage());
            }

            // The completion handler does not change the flag, so the flag is normally still false
            // here and the timeout is armed.
            if (!mIsFetchComplete.get()) {
                mMainHandler.postDelayed(mTimeOutRunnable, timeMillis);
            }
        }
    }

    private static void logFetchFailure(@NonNull Exception e) {
        String msg = "OnFailureListener fetch failed " + e.getMessage();
        LogMgr.Instance().e(CLASSNAME, msg);
    }

    /**
     * Runs on success and failure alike. It cancels the pending timeout and any queued notify
     * runnable, then posts a new one, so one completion leads to one notification.
     */
    private void handleFetchTaskComplete(@NonNull Task task) {
        if (!task.isSuccessful()) {
            LogMgr.Instance().e(CLASSNAME, "OnCompleteListener fetch failed");
        }

        mMainHandler.removeCallbacks(mTimeOutRunnable);
        mMainHandler.removeCallbacks(mNotifyFetchCompleteRunnable);
        mMainHandler.post(mNotifyFetchCompleteRunnable);
    }

    private void notifyFetchComplete() {
        // getAndSet makes the first caller (timeout or completion) notify and every later caller
        // for the same fetch do nothing.
        if (!mIsFetchComplete.getAndSet(true)) {
            for (Map.Entry<String, FetchCompleteListener> entry : mFetchCompleteListeners.entrySet()) {
                if (entry == null) {
                    return;
                }
                entry.getValue().onComplete();
            }
        }
    }

    private void notifyConfigUpdate() {
        // Each listener receives the same set instance; nothing is sent when no keys were
        // recorded.
        Set<String> updatedKeys = mUpdatedKeys;
        if (updatedKeys != null && !updatedKeys.isEmpty()) {
            Iterator<Map.Entry<String, ConfigUpdateListener>> itr = mConfigUpdateListeners.entrySet().iterator();
            while (itr.hasNext()) {
                Map.Entry<String, ConfigUpdateListener> entry = itr.next();
                if (entry != null) {
                    entry.getValue().onUpdate(updatedKeys);
                }
            }
        }
    }

    public static String getClassName() {
        return CLASSNAME;
    }

    /**
     * These static accessors give code holding a proxy reference access to private fields and to
     * the two notify methods.
     */
    public static ConfigCallback getFirebaseConfigUpdateListener(FirebaseConfigProxy proxy) {
        return proxy.mFirebaseConfigUpdateListener;
    }

    public static Handler getMainHandler(FirebaseConfigProxy proxy) {
        return proxy.mMainHandler;
    }

    public static Runnable getNotifyConfigUpdateRunnable(FirebaseConfigProxy proxy) {
        return proxy.mNotifyConfigUpdateRunnable;
    }

    public static void setUpdatedKeys(FirebaseConfigProxy proxy, Set<String> updatedKeys) {
        proxy.mUpdatedKeys = updatedKeys;
    }

    public static void setInstallationId(FirebaseConfigProxy proxy, String installationId) {
        proxy.mInstallationId = installationId;
    }

    /**
     * Goes through the same once-per-fetch guard as the timeout and completion paths.
     */
    public static void callNotifyFetchComplete(FirebaseConfigProxy proxy) {
        proxy.notifyFetchComplete();
    }

    public static void callNotifyConfigUpdate(FirebaseConfigProxy proxy) {
        proxy.notifyConfigUpdate();
    }
}
