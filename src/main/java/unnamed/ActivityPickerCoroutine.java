/*
 * Turns updates from an ActivityPickerAction screen into UI changes, with one class serving four
 * jobs chosen by `tag`. `create` makes a new instance with the same `tag` and activity and stores
 * the incoming argument in `Message3`. `invoke` calls `create` and then `invokeSuspend` at once,
 * so each body runs without suspending. Tag 0 rebuilds the category pager and tabs from a list.
 * Tag 1 reacts to a search query string, tag 2 sets the action-bar title, and tag 3 launches four
 * `ActivityPickerCoroutine2` jobs. Every body reads the activity's `rootBinding` and `tabLayout`,
 * which must be set first or an uninitialized-property exception is thrown.
 */
package unnamed;

import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.obvania.buttonmaster.ui.ActionCategoryPagerAdapter;
import com.obvania.buttonmaster.ui.ActivityPickerAction;

import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.Lifecycle;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.Collection;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ActivityPickerCoroutine extends SuspendLambda2 implements Function2<Object, Object, Object> {

    public final ActivityPickerAction AppCompat3;
    public Object Message3;
    public final int tag;

    public ActivityPickerCoroutine(final ActivityPickerAction arg0, Continuation arg1, int bitFieldTag) {
        // The 2 given to the superclass matches the two arguments `invoke` receives: the value and
        // the continuation.
        super(2, arg1);
        this.tag = bitFieldTag;
        // The activity is shared by reference, and the bodies both read and overwrite its fields
        // (`categories`, `pagerAdapter`, `pendingJob`).
        this.AppCompat3 = arg0;
    }

    @Override
    public final Continuation create(Object p0, Continuation continuation) {
        int tag = this.tag;
        switch (tag) {
            case 0:
                final ActivityPickerCoroutine tostring = new ActivityPickerCoroutine(
                    AppCompat3, continuation, 0
                );
                tostring.Message3 = p0;
                return (Continuation) tostring;
            case 1:
                final ActivityPickerCoroutine tostring1 = new ActivityPickerCoroutine(
                        AppCompat3, continuation, 1
                );
                tostring1.Message3 = p0;
                return (Continuation) tostring1;
            case 2:
                final ActivityPickerCoroutine tostring2 = new ActivityPickerCoroutine(
                        AppCompat3, continuation, 2
                );
                tostring2.Message3 = p0;
                return (Continuation) tostring2;
            default:
                final ActivityPickerCoroutine tostring3 = new ActivityPickerCoroutine(
                        AppCompat3, continuation, 3
                );
                tostring3.Message3 = p0;
                return (Continuation) tostring3;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int tag = this.tag;
        Unit a = Unit.INSTANCE;
        switch(tag) {
            case 0:
                ((ActivityPickerCoroutine) create((List) obj, (Continuation) obj2)).invokeSuspend(a);
                return a;
            case 1:
                ((ActivityPickerCoroutine) create((String) obj, (Continuation) obj2)).invokeSuspend(a);
                return a;
            case 2:
                ((ActivityPickerCoroutine) create((String) obj, (Continuation) obj2)).invokeSuspend(a);
                return a;
            default:
                ((ActivityPickerCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(a);
                return a;
        }
    }

    @Override
    public final Object invokeSuspend(Object o) {
        int tag = this.tag;
        // 8 is Android's View.GONE, used below as the hidden state, while 0 (View.VISIBLE) shows a
        // view.
        int i = 8;
        final ActivityPickerAction appCompat3 = this.AppCompat3;
        Unit a = Unit.INSTANCE;
        boolean z = false;
        switch(tag) {
            case 0:
                {
                    // 分类列表更新：刷新 ViewPager 和标签页
                    final List category = (List) this.Message3;
                    // Rethrows if `o` carries a failed result. When called through `invoke`, `o`
                    // is always Unit.
                    ResultKt.throwOnFailure(o);
                    // An empty list leaves the existing tabs and pager untouched.
                    if (!((Collection) category).isEmpty()) {
                        final ActivityPickerAction activity = this.AppCompat3;
                        // `areEqual` compares with `equals`, so an update whose content matches,
                        // while an adapter is already attached, returns early without rebuilding
                        // tabs.
                        if (Intrinsics.areEqual(activity.categories, category)) {
                            ActActionPickerBinding rootBinding = activity.rootBinding;
                            if (rootBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                                throw null;
                            }
                            if (rootBinding.pager.getAdapter() != null) {
                                return a;
                            }
                        }
                        activity.categories = category;
                        View view = activity.tabLayout;
                        if (view == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("tabLayout");
                            throw null;
                        }
                        // The tab strip only appears with two or more categories, so a
                        // single-category list hides it with 8.
                        view.setVisibility(category.size() > 1 ? 0 : i);
                        ActionCategoryPagerAdapter actionHelper = activity.pagerAdapter;
                        List categories = activity.categories;
                        // On the first non-empty update there is no adapter yet, so it is built
                        // and attached. Later updates take the else branch and reuse it.
                        if (actionHelper == null) {
                            Lifecycle lifecycle = activity.getLifecycle();
                            boolean isMultiSelect = activity.isMultiSelect;
                            boolean unlocked = AppPreferences2.INSTANCE.isPureDarkEnabled();
                            activity.pagerAdapter = new ActionCategoryPagerAdapter(activity, categories, lifecycle, isMultiSelect, unlocked);
                            ActActionPickerBinding rootBinding = activity.rootBinding;
                            if (rootBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                                throw null;
                            }
                            ViewPager2 surface = rootBinding.pager;
                            // The pager does not save its own state. An offscreen limit of 6 keeps
                            // up to six pages on each side of the current one alive.
                            surface.setSaveEnabled(false);
                            surface.setOffscreenPageLimit(6);
                            surface.setAdapter(activity.pagerAdapter);
                            TabLayout tabLayout2 = activity.tabLayout;
                            if (tabLayout2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("tabLayout");
                                throw null;
                            }
                            ActActionPickerBinding rootBinding2 = activity.rootBinding;
                            if (rootBinding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                                throw null;
                            }
                            ViewPager2 surface2 = rootBinding2.pager;
                            // The lambda reads `activity.categories` when each tab is configured,
                            // not the list captured here, so it sees the field as it is then.
                            // `position` must be a valid index into that list.
                            TabLayoutMediator.TabConfigurationStrategy configurator = (tab, position) -> activity.addCategoryHeader(tab, activity.categories.get(position), -1);
                            TabLayoutMediator mediator = new TabLayoutMediator(tabLayout2, surface2, configurator);
                            mediator.attach();
                            // The mediator is kept so the next update can detach it before a new
                            // one is attached.
                            activity.pendingJob = mediator;
                        }
                        else {
                            // The adapter is only told to reload when its list differs from the
                            // new one.
                            if (!Intrinsics.areEqual(actionHelper.actionCategories, categories)) {
                                actionHelper.actionCategories = categories;
                                actionHelper.notifyDataSetChanged();
                            }
                            TabLayoutMediator previous = activity.pendingJob;
                            if (previous != null) {
                                // Detaching first stops two mediators from driving the same
                                // TabLayout. `attach` on the new mediator then repopulates the
                                // tabs from the current categories.
                                previous.detach();
                            }
                            TabLayout tabLayout3 = activity.tabLayout;
                            if (tabLayout3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("tabLayout");
                                throw null;
                            }
                            ActActionPickerBinding rootBinding3 = activity.rootBinding;
                            if (rootBinding3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                                throw null;
                            }
                            ViewPager2 surface3 = rootBinding3.pager;
                            TabLayoutMediator.TabConfigurationStrategy configurator = (tab, position) -> activity.addCategoryHeader(tab, activity.categories.get(position), -1);
                            TabLayoutMediator mediator = new TabLayoutMediator(tabLayout3, surface3, configurator);
                            mediator.attach();
                            activity.pendingJob = mediator;
                        }
                        // `indexOf` returns -1 when there is no APP_EXPLORER category, and that
                        // skips the tab badge.
                        int n4 = activity.categories.indexOf("APP_EXPLORER");
                        if (n4 != -1 && BadgeRecord.shouldShowBadge(activity, "BADGE_ACTION_ACTIVITY_LAUNCHER")) {
                            TabLayout tabLayout4 = activity.tabLayout;
                            if (tabLayout4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("tabLayout");
                                throw null;
                            }
                            TabLayout.Tab tab = tabLayout4.getTabAt(n4);
                            if (tab != null) {
                                BadgeDrawable badge = tab.getOrCreateBadge();
                                badge.setBackgroundColor(activity.getColor(ColorResources2.badge_background));
                            }
                        }
                        // This check does not depend on APP_EXPLORER being present. It posts a
                        // TabBadgeTask on the tab strip after 500 ms.
                        if (BadgeRecord.shouldShowBadge(activity, "BADGE_ACTION_ACTIVITY_LAUNCHER")) {
                            View o3 = activity.tabLayout;
                            if (o3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("tabLayout");
                                throw null;
                            }
                            o3.postDelayed(new TabBadgeTask(activity, 0), 500L);
                        }
                    }
                    return a;
                }
            case 1:
                {
                    // 查询变化：切换标签栏、提示、菜单项和滑动
                    String query = (String) this.Message3;
                    ResultKt.throwOnFailure(o);
                    boolean z1;
                    // A non-null query means search mode. An empty string still counts as a query.
                    if (query != null) {
                        z1 = true;
                    } else {
                        z1 = false;
                    }
                    View tabLayout = appCompat3.tabLayout;
                    if (tabLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tabLayout");
                        throw null;
                    }
                    // The tabs are hidden while a query is active.
                    tabLayout.setVisibility(!z1 ? 0 : 8);
                    List categories = appCompat3.categories;
                    ActActionPickerBinding rootBinding = appCompat3.rootBinding;
                    if (rootBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                        throw null;
                    }
                    // `getOrNull` yields null when the pager's current index lies past the end of
                    // `categories`. For example, with an empty list the result is false instead of
                    // an exception.
                    boolean onExplorer = Intrinsics.areEqual(CollectionsKt.getOrNull(categories, rootBinding.pager.getCurrentItem()), "APP_EXPLORER");
                    ActActionPickerBinding rootBinding2 = appCompat3.rootBinding;
                    if (rootBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                        throw null;
                    }
                    View tips = rootBinding2.appExplorerBanner.root;
                    // The banner shows only on the APP_EXPLORER page, with no query, and while the
                    // "DeepShortcutsTipsEnabled" preference is true (default true).
                    tips.setVisibility(onExplorer && !z1 && AppPreferences2.INSTANCE.store.prefs.getBoolean("DeepShortcutsTipsEnabled", true) ? 0 : i);
                    MenuItem menuItem = appCompat3.showAdvancedItem;
                    // The menu item may still be null, for example before the menu is created. In
                    // that case it is skipped.
                    if (menuItem != null) {
                        menuItem.setVisible(onExplorer && !z1 ? true : z);
                    }
                    ActActionPickerBinding rootBinding3 = appCompat3.rootBinding;
                    if (rootBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                        throw null;
                    }
                    // Swiping between pages is turned off during a query so the user stays on the
                    // current page.
                    rootBinding3.pager.setUserInputEnabled(!z1);
                    // Runs after all the visibility changes above, so it sees their final state.
                    appCompat3.refreshState();
                    return a;
                }
            case 2:
                {
                    // 标题更新：有标题时设置到 ActionBar，否则恢复默认标题
                    String p0 = (String) this.Message3;
                    ResultKt.throwOnFailure(o);
                    // A non-null title is applied directly, while null falls back to
                    // `updateTitle`.
                    if (p0 != null) {
                        final ActionBar supportActionBar = appCompat3.getSupportActionBar();
                        // `getSupportActionBar` returns null when the activity has no action bar,
                        // and then the title is not set.
                        if (supportActionBar != null) {
                            supportActionBar.setTitle(p0);
                        }
                    }
                    else {
                        String tagName = ActivityPickerAction.TAG;
                        appCompat3.updateTitle();
                    }
                    return a;
                }
            default:
                {
                    CoroutineScope scope = (CoroutineScope) this.Message3;
                    ResultKt.throwOnFailure(o);

                    // The four children share this scope, each with its own tag from 0 to 3. They
                    // are started one after another here, and nothing in this body waits for them.
                    CoroutineLauncher.launch(scope, null, null, new ActivityPickerCoroutine2(appCompat3, null, 0), 3);
                    CoroutineLauncher.launch(scope, null, null, new ActivityPickerCoroutine2(appCompat3, null, 1), 3);
                    CoroutineLauncher.launch(scope, null, null, new ActivityPickerCoroutine2(appCompat3, null, 2), 3);
                    CoroutineLauncher.launch(scope, null, null, new ActivityPickerCoroutine2(appCompat3, null, 3), 3);
                    return a;
                }
        }
    }
}
