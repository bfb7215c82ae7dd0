package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.obvania.buttonmaster.service.ServiceBackground;

public abstract class BackgroundServiceHelper {
    public static final OutputPrefix NONE_STATE = new OutputPrefix("NONE", 3);
    public static final OutputPrefix PENDING_STATE = new OutputPrefix("PENDING", 3);

    /**
     * Null is stored as UnsetValue.INSTANCE, so the state never holds null.
     */
    public static final MutableState2 wrapNullable(final Object value) {
        return new MutableState2(value == null ? UnsetValue.INSTANCE : value);
    }

    /**
     * Returns null when the owner is not a FactoryOwner, or when the wrapper chain ends without a
     * FragmentHost.
     */
    public static final ViewModelFactory createHiltViewModelFactory(final StoreOwner viewModelStoreOwner, final Composer composer)
    {
        composer.startGroup(1770922558);
        ViewModelFactory viewModel = null;
        if (viewModelStoreOwner instanceof FactoryOwner)
        {
            Context extraValue = (Context) composer.readLocal(AndroidCompositionLocals_androidKt.b);
            ProviderFactory hasFragment = ((FactoryOwner) viewModelStoreOwner).getDefaultViewModelProviderFactory();
            extraValue.getClass();
            hasFragment.getClass();
            // Walk the context wrappers until the hosting component is found.
            while (true)
            {
                // Reaching a context that is not a ContextWrapper reports an error and returns
                // null.
                if (!(extraValue instanceof ContextWrapper))
                {
                    ContextErrors.reportNotActivity(extraValue, "Expected an activity context for creating a HiltViewModelFactory but instead found: ");
                    return null;
                }
                if (extraValue instanceof FragmentHost)
                {
                    ViewModelComponent viewModelCollector = (ViewModelComponent) ((Marker) EntryPointAccessor.fromComponent(Marker.class, (FragmentHost)extraValue));
                    viewModelCollector.getClass();

                    Boolean hasViewModel = Boolean.TRUE;
                    // Each of the four keys maps to TRUE. The resulting set is handed to the
                    // factory together with the owner's default factory.
                    RegularImmutableMap map = MapBuilders.of("xv6", hasViewModel, "tg7", hasViewModel, "rz8", hasViewModel, "yo9", hasViewModel);
                    ViewModelKeySet hasFragment2 = new ViewModelKeySet(map);

                    AppComponent viewModelFactories = viewModelCollector.appComponent;
                    RetainedComponent extras = viewModelCollector.retainedComponent;
                    ComponentBuilder extras2 = new ComponentBuilder(3, viewModelFactories, extras);

                    viewModel = new ViewModelFactory(hasFragment2, hasFragment, extras2);
                    break;
                }
                // Unwrap one level. getClass fails fast if the base context is null.
                extraValue = ((ContextWrapper)extraValue).getBaseContext();
                extraValue.getClass();
            }
        }
        composer.endGroup(false);
        return viewModel;
    }

    /**
     * Returns ERROR for a null context, null when not premium, and otherwise the requestFeature
     * result. Callers must handle null.
     */
    public static NotificationStatus enableBackgroundService(Context context)
    {
        if (context == null) return NotificationStatus.ERROR;

        if (isPremium()) {
            Intent intent = ConcatHelper.createIntent(context, ServiceBackground.class, "com.obvania.buttonmaster.free.ServiceBackground.action.ENABLE_SERVICE");
            return SafeServiceUtils.requestFeature(context, FeatureType.BACKGROUND_SERVICE, StringResourceIds.lec_unlock_sounds, LectureTitleIds.unlockSoundsTitle, intent, true);
        }
        return null;
    }

    /**
     * Reads the premium state from AppSettings on every call and caches nothing.
     */
    public static boolean isPremium() {
        return AppSettings.getInstance().hasPremium();
    }

    public static FeatureResult ensureBackgroundService(Context context)
    {
        if (context == null) return FeatureResult.FAILED;

        Intent intent;
        // If the service is already alive, it is only sent a reset broadcast and STARTED is
        // returned. Otherwise the result of the foreground start is returned.
        if (ServiceBackground.serviceAlive)
            BroadcastQueue.getInstance(context).sendBroadcast(new Intent("com.obvania.buttonmaster.free.ServiceBackground.action.RESET_SERVICE"));
        else {
            intent = ConcatHelper.createIntent(context, ServiceBackground.class, "com.obvania.buttonmaster.free.ServiceBackground.action.ENABLE_SERVICE");
            return SafeServiceUtils.startForegroundServiceSafely(context, intent, FeatureKind.PERSISTENT_FEATURE, new ServiceStartCallback(context, 1));
        }
        return FeatureResult.STARTED;
    }
}
