/*
 * Provides a base fragment that takes its dependency graph from the host activity and keeps a
 * Compose-observable premium flag in step with a repository. Attaching builds a
 * ComponentContextWrapper once and runs inject() once, which fetches the repository from
 * SingletonComponent. getContext and onGetLayoutInflater then hand out that wrapper. onViewCreated
 * and onResume read the repository's current value, so injection must come first or the lateinit
 * read throws. generatedComponent lazily borrows the activity's component, and the view model
 * factory is built on it, while onResume and onPause report screen start and end under
 * getScreenName.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.CallSuper
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.obvania.buttonmaster.ui.BaseActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import java.util.Objects

open class BaseInjectFragment : Fragment(), ComponentOwner {
    /**
     * Volatile so the unlocked first check in generatedComponent sees a value published by another
     * thread inside the synchronized block.
     */
    @Volatile
    var componentManager: Any? = null
    val componentLock = Any()
    var contextWrapper: ComponentContextWrapper? = null
    /**
     * Records whether a framework context existed when the wrapper was made; if so, getContext
     * keeps returning the wrapper even after super.getContext() turns null on detach.
     */
    var contextInjected = false
    lateinit var premiumStateRepository: PremiumStateRepository
    /**
     * Both onAttach overloads call inject, so this flag keeps the repository lookup to a single
     * run.
     */
    var injected = false
    val premiumState: MutableState<Boolean> = mutableStateOf(false)

    open fun getScreenName(): String = ""

    /**
     * Only the first call captures the framework context; later calls keep the existing wrapper.
     */
    fun initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper =
                ComponentContextWrapper(super.getContext(), this)
            this.contextInjected = super.getContext() != null
        }
    }

    @CallSuper
    open fun inject() {
        if (!injected) {
            injected = true
            // The double-bang throws a NullPointerException if this runs before the fragment is
            // attached.
            premiumStateRepository =
                SingletonComponent.get(super.getContext()!!).premiumStateRepositoryProvider.get()
        }
    }

    open fun updatePremiumState(
        isPremium: Boolean,
        flag: Boolean,
        secondFlag: Boolean,
    ) {
        premiumState.value = isPremium
        // The state is written directly and then again through setPremiumValue, so subclass
        // overrides of setPremiumValue also see the change.
        setPremiumValue(isPremium)
    }

    open fun setPremiumValue(isPremium: Boolean) {
        premiumState.value = isPremium
    }

    fun notifyActivityPremium(isPremium: Boolean) {
        val activity = activity as? BaseActivity
        if (activity != null) {
            activity.updateLoadingDialog(null, isPremium)
        }
    }

    final override fun generatedComponent(): Any {
        // Double-checked locking: the outer check skips the lock once set, and the inner check
        // stops two racing threads from both assigning.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    // The fragment shares its activity's component.
                    componentManager = (requireActivity() as BaseActivity).generatedComponent()
                }
            }
        }
        return componentManager!!
    }

    override fun getContext(): Context? {
        // Before any attach this returns null like the base Fragment; afterwards it returns the
        // wrapper.
        if (super.getContext() == null && !this.contextInjected) {
            return null
        }
        initContextWrapper()
        return contextWrapper
    }

    @get:CallSuper
    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        val defaultViewModelProviderFactory = super.defaultViewModelProviderFactory
        val activityComponent = generatedComponent() as ActivityComponentImpl
        val keyedFactories = KeySetHolder(
            ConfigMaps.of(
                "xv6",
                true,
                "tg7",
                true,
                "rz8",
                true,
                "yo9",
                true
            )
        )
        return InjectingViewModelFactory(
            keyedFactories,
            Objects.requireNonNull(defaultViewModelProviderFactory),
            ViewModelComponentBuilder(
                3,
                activityComponent.singletonComponent,
                activityComponent
            )
        )
    }

    @CallSuper
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        var componentContext: Context? = contextWrapper
        // Walks the wrapper's base contexts down to the Activity to tell a reattach to the same
        // activity from one to a different activity.
        val sameContext = if (componentContext != null) {
            // Unwrap to the Activity the wrapper was created for
            while (componentContext is ContextWrapper && componentContext !is Activity) {
                componentContext = componentContext.baseContext
            }
            componentContext === activity
        } else {
            true
        }
        if (sameContext) {
            initContextWrapper()
            inject()
            return
        }
        // For a different activity the old wrapper and injection are kept, and only this warning
        // is logged.
        Logger3.warn("BaseInjectFragment", "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
    }

    @CallSuper
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated through this inflater receive the component-aware wrapper as their
        // context.
        return inflater.cloneInContext(ComponentContextWrapper(inflater, this))
    }

    @CallSuper
    final override fun onPause() {
        super.onPause()
        AnalyticsUtil.trackScreenEnd(getScreenName())
    }

    @CallSuper
    override fun onResume() {
        super.onResume()
        // Throws ClassCastException if the repository is another implementation; setPremiumValue
        // runs only when the value changed while the fragment was not resumed.
        val isPremium = ((premiumStateRepository as PremiumStateRepositoryImpl).stateHolder.stateValue.value)
        if (this.premiumState.value != isPremium) {
            setPremiumValue(isPremium)
        }
        AnalyticsUtil.trackScreenStart(getScreenName())
    }

    @CallSuper
    final override fun onViewCreated(view: View, bundle: Bundle?) {
        val isPremium: Boolean = ((premiumStateRepository as PremiumStateRepositoryImpl).stateHolder.stateValue.value)
        // Seeding the state before the collector starts means composables first draw with the
        // current value; the launch is cancelled when the view lifecycle is destroyed.
        premiumState.value = isPremium
        super.onViewCreated(view, bundle)
        viewLifecycleOwner.lifecycleScope.launch(block = PremiumStateCollector(this, null, 1))
    }

    @CallSuper
    override fun onAttach(bridgeContext: Context) {
        // In AndroidX, super.onAttach(Context) also invokes the Activity overload when hosted by
        // an activity, so wrapper setup and inject run twice and rely on their guards.
        super.onAttach(bridgeContext)
        initContextWrapper()
        inject()
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
