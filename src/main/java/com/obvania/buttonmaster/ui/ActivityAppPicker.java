/*
 * Lists apps in a RecyclerView and returns the chosen one, or a set of chosen packages, to the
 * caller. onCreate reads the launch extras and builds an AppListAdapter from them. Types 4 and 5
 * switch to share mode, which needs a non-empty "filePath" and gets two share buttons. Other types
 * get an update-or-enable button. The view model loads the list on the Default dispatcher, and two
 * lifecycle-scoped coroutines run alongside it. The search query lives in the view model's state
 * flow, so a back press clears a non-empty query before the screen closes.
 */
package com.obvania.buttonmaster.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import unnamed.AdController;
import unnamed.AppListAdapter;
import unnamed.AppPickerBinding;
import unnamed.AppPickerViewModel;
import unnamed.AttrIds;
import unnamed.ButtonClickListener;
import kotlin.collections.CollectionsKt;
import unnamed.ComposeLambdaDispatcher;
import unnamed.CoroutineLauncher;
import unnamed.CoroutineTask;
import unnamed.DispatcherHolder2;
import unnamed.ExtractorFactoryHolder;
import unnamed.IconPickerCoroutine;
import unnamed.LecStringRes;
import unnamed.LifecycleScopes;
import kotlin.collections.CollectionsKt;
import unnamed.ListenerAdapter;
import unnamed.MenuRes;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.internal.Intrinsics;
import unnamed.OptionItem;
import unnamed.ViewRegistry;
import unnamed.ResourceIds;
import unnamed.SearchFocusListener;
import unnamed.ThemeColors;
import unnamed.ViewActionHandler;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModelLazy;
import kotlin.jvm.internal.Reflection;
import java.util.Collections;

public final class ActivityAppPicker extends BaseActivity {

	/**
	 * Fallback for the "type" extra when the launch intent does not carry one.
	 */
	public static final int DEFAULT_PICKER_TYPE = 0;
	/**
	 * Types 4 and 5 turn on share mode, and type 4 also sets "video" to true in the result; the
	 * value is passed to the view-model loader.
	 */
	public int type;
	public boolean editMode;
	/**
	 * Must be non-empty in share mode, otherwise onCreate cancels; it is also handed to the loader
	 * coroutine.
	 */
	public String filePath;
	public boolean shareMode;
	public AppPickerBinding binding;
	public AppListAdapter adapter;
	public SearchView searchView;
	public boolean searchExpanded;
	/**
	 * Created on first getValue() from this activity's ViewModelStore and default factory.
	 */
	public final ViewModelLazy viewModelDelegate = new ViewModelLazy(
		Reflection.getOrCreateKotlinClass(AppPickerViewModel.class),
		this::getViewModelStore,
		this::getDefaultViewModelProviderFactory,
		this::getDefaultViewModelCreationExtras);
	/**
	 * Comes from the "selectedList" extra and is empty when that extra is missing; it reaches the
	 * adapter only when non-empty.
	 */
	public Set selectedPackages = Collections.emptySet();

	/**
	 * Shows the groupSlots panel with the "no apps" text only when selectEmpty is false and the
	 * list is empty. For example, an empty list with selectEmpty true keeps the panel hidden. It
	 * throws if binding has not been set by onCreate.
	 */
	public static final void updateEmptyState(ActivityAppPicker activityAppPicker, List optionItems, boolean selectEmpty) {
		boolean empty = !selectEmpty && optionItems.isEmpty();
		AppPickerBinding binding = activityAppPicker.binding;
		if (binding == null) Intrinsics.throwUninitializedPropertyAccessException("mBinding");
		((RelativeLayout) binding.groupSlots).setVisibility(empty ? View.VISIBLE : View.GONE);
		if (empty) {
			AppPickerBinding binding1 = activityAppPicker.binding;
			if (binding1 == null) Intrinsics.throwUninitializedPropertyAccessException("mBinding");
			((TextView) binding1.autoMetadata).setText(LecStringRes.lec_no_apps_available);
		}
	}

	@Override
	public final boolean isEdgePanelSettings() {
		return true;
	};

	@Override
	public final void cancelBannerJob() {
		super.cancelBannerJob();

		// After the base class cancels its banner job, schedules a ListenerAdapter on this
		// activity with a 1000 ms delay.
		postDelayed2(1000L, new ListenerAdapter(this, 0));

	}

	@Override
	public final void applyPremiumState(boolean isPremium) {
		super.applyPremiumState(isPremium);

		AppListAdapter appListAdapter = this.adapter;
		// Rebinds the whole list only when the premium flag actually changes; a null adapter means
		// onCreate stopped early or onDestroy ran.
		if (appListAdapter != null && appListAdapter.hasSelection != isPremium) {
			appListAdapter.hasSelection = isPremium;
			appListAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Does nothing when there is no adapter or no selected item. Otherwise it adds package, class,
	 * video and always extras to the launch intent, returns it as RESULT_OK (-1) and closes with a
	 * fade.
	 */
	public final void returnResult(boolean always) {
		OptionItem selectedItem;
		AppListAdapter appListAdapter = this.adapter;
		if (appListAdapter == null || (selectedItem = appListAdapter.selectedItem) == null) {
			return;
		}
		Intent intent = getIntent();
		intent.putExtra("packageName", selectedItem.packageName);
		intent.putExtra("className", selectedItem.className);
		intent.putExtra("video", this.type == 4);
		intent.putExtra("always", always);
		setResult(-1, intent);
		finish();
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}

	public final AppPickerViewModel getViewModel() {
		return (AppPickerViewModel) this.viewModelDelegate.getValue();
	}

	@Override
	public final ViewGroup getBannerContainer() {
		AppPickerBinding binding = this.binding;
		if (binding == null) Intrinsics.throwUninitializedPropertyAccessException("mBinding");
		// The banner and promo containers are the same sortKeys layout.
		return (RelativeLayout) binding.sortKeys;
	}

	@Override
	public final AdController getBannerAdConfig() {
		// The banner configuration always carries an empty item list.
		ArrayList list = new ArrayList();
		AdController config = new AdController();
		config.items = list;
		return config;
	}

	@Override
	public final ViewGroup getPromoContainer() {
		AppPickerBinding binding = this.binding;
		if (binding == null) Intrinsics.throwUninitializedPropertyAccessException("mBinding");
		return (RelativeLayout) binding.sortKeys;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		List<String> stringArrayListExtra;
		Set set;
		// Extras are read before inflating, and binding is assigned before the share-mode check,
		// so onDestroy and the getters find it set even when the activity finishes at once.
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		if (intent != null) {
			this.type = intent.getIntExtra("type", DEFAULT_PICKER_TYPE);
			this.editMode = intent.getBooleanExtra("editMode", false);
			this.filePath = intent.getStringExtra("filePath");
		}
		AppPickerBinding inflate = AppPickerBinding.inflate(getLayoutInflater());
		this.binding = inflate;
		setContentView((RelativeLayout) inflate.rootView);
		Intent intent2 = getIntent();
		// Any null along the extra-to-set chain falls back to an empty set; the conversion to a
		// set also drops duplicate package names.
		this.selectedPackages = (intent2 == null || (stringArrayListExtra = intent2.getStringArrayListExtra("selectedList")) == null || (set = CollectionsKt.toSet(stringArrayListExtra)) == null) ? Collections.emptySet() : set;

		androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
		if (supportActionBar != null) {
			supportActionBar.show();
			supportActionBar.setHomeButtonEnabled(true);
		}

		setTitle(getString(LecStringRes.lec_select_apps));
		int pickerType = this.type;
		boolean shareMode = pickerType == 5 || pickerType == 4;
		this.shareMode = shareMode;
		// In share mode with a null or empty file path, the activity cancels and finishes. All
		// remaining setup is skipped, so adapter stays null.
		if (shareMode && TextUtils.isEmpty(this.filePath)) {
			setResult(RESULT_CANCELED);
			finish();
		} else {
			boolean isShareMode = this.shareMode;
			ComposeLambdaDispatcher adapterListener = new ComposeLambdaDispatcher(this, 1);
			// Both boolean flags of the adapter follow share mode; ComposeLambdaDispatcher variant
			// 1 is its listener.
			AppListAdapter appListAdapter = new AppListAdapter(isShareMode, isShareMode, adapterListener);
			this.adapter = appListAdapter;
			AppListAdapter adapter = appListAdapter;
			// Same change-only premium sync as applyPremiumState, so the first bind already
			// reflects the current state.
			boolean isPremium = isPremium();
			if (adapter.hasSelection != isPremium) {
				adapter.hasSelection = isPremium;
				adapter.notifyDataSetChanged();
			}
			// An empty preselection is never pushed to the adapter.
			if (!this.selectedPackages.isEmpty() && (adapter = this.adapter) != null) {
				adapter.setSelectedPackages(this.selectedPackages);
			}
			AppPickerBinding binding = this.binding;
			if (binding == null) Intrinsics.throwUninitializedPropertyAccessException("mBinding");
			RecyclerView recyclerView = (RecyclerView) binding.sortIndices;
			recyclerView.setHasFixedSize(true);
			recyclerView.setNestedScrollingEnabled(false);
			recyclerView.getContext();
			recyclerView.setLayoutManager(new LinearLayoutManager(this));
			recyclerView.setAdapter(this.adapter);

			AppPickerBinding binding2 = this.binding;
			if (binding2 == null) Intrinsics.throwUninitializedPropertyAccessException("mBinding");
			RelativeLayout rootView = (RelativeLayout) binding2.rootView;
			// Window insets for the root view go to an ExtractorFactoryHolder with argument 28.
			ExtractorFactoryHolder insetsListener = new ExtractorFactoryHolder(28);
			WeakHashMap tagMap = ViewRegistry.viewMap;
			ViewCompat.setOnApplyWindowInsetsListener(rootView, insetsListener);

			// In share mode both buttons start GONE and get two-line labels. The span begins at
			// the end of the share text, so only the appended "\n(…)" suffix is drawn at 80% size.
			// Button 0 is labelled "use once" and button 1 "use always".
			if (this.shareMode) {
				AppPickerBinding binding3 = this.binding;
				if (binding3 == null) Intrinsics.throwUninitializedPropertyAccessException("mBinding");
				((Button) binding3.forgetting).setVisibility(View.GONE);
				AppPickerBinding binding4 = this.binding;
				if (binding4 == null) Intrinsics.throwUninitializedPropertyAccessException("mBinding");
				((Button) binding4.leaveCallbacks).setVisibility(View.GONE);
				// This one span instance is applied to both labels.
				RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.8f);

				String shareText1 = getString(LecStringRes.lec_nv_button_share);
				SpannableStringBuilder spanBuilder1 = new SpannableStringBuilder(shareText1);
				int start1 = spanBuilder1.length();
				spanBuilder1.append("\n(" + getString(LecStringRes.lec_nv_button_use_once) + ")");
				// If setSpan throws, the exception is swallowed and the label keeps its full text
				// at normal size.
				try {
					spanBuilder1.setSpan(sizeSpan, start1, spanBuilder1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
				} catch (Exception ignored) {
				}

				AppPickerBinding binding5 = this.binding;
				if (binding5 == null) Intrinsics.throwUninitializedPropertyAccessException("mBinding");
				((Button) binding5.forgetting).setText(spanBuilder1);

				AppPickerBinding binding6 = this.binding;
				if (binding6 == null) Intrinsics.throwUninitializedPropertyAccessException("mBinding");
				((Button) binding6.forgetting).setOnClickListener(new ButtonClickListener(this, 0));


				String shareText2 = getString(LecStringRes.lec_nv_button_share);
				SpannableStringBuilder spanBuilder2 = new SpannableStringBuilder(shareText2);
				int start2 = spanBuilder2.length();
				spanBuilder2.append("\n(" + getString(LecStringRes.lec_nv_button_use_always) + ")");
				try {
					spanBuilder2.setSpan(sizeSpan, start2, spanBuilder2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
				} catch (Exception ignored) {
				}
				AppPickerBinding binding7 = this.binding;
				if (binding7 == null) Intrinsics.throwUninitializedPropertyAccessException("mBinding");
				((Button) binding7.leaveCallbacks).setText(spanBuilder2);

				AppPickerBinding binding8 = this.binding;
				if (binding8 == null) Intrinsics.throwUninitializedPropertyAccessException("mBinding");
				((Button) binding8.leaveCallbacks).setOnClickListener(new ButtonClickListener(this, 1));
			} else {
				// Outside share mode, leaveCallbacks reads "update" in edit mode and "enable"
				// otherwise; its listener is variant 2 and forgetting's is variant 3.
				AppPickerBinding binding9 = this.binding;
				if (binding9 == null) Intrinsics.throwUninitializedPropertyAccessException("mBinding");
				((Button) binding9.leaveCallbacks).setText(editMode ? LecStringRes.lec_nv_button_update : LecStringRes.lec_nv_button_enable);

				AppPickerBinding binding10 = this.binding;
				if (binding10 == null) Intrinsics.throwUninitializedPropertyAccessException("mBinding");
				((Button) binding10.leaveCallbacks).setOnClickListener(new ButtonClickListener(this, 2));

				AppPickerBinding binding11 = this.binding;
				if (binding11 == null) Intrinsics.throwUninitializedPropertyAccessException("mBinding");
				((Button) binding11.forgetting).setOnClickListener(new ButtonClickListener(this, 3));
			}
			// These two coroutines are bound to the activity's lifecycle scope, so they stop with
			// it.
			CoroutineLauncher.launch(LifecycleScopes.lifecycleScope(this), null, null, new CoroutineTask(this, null, 0), 3);
			CoroutineLauncher.launch(LifecycleScopes.lifecycleScope(this), null, null, new CoroutineTask(this, null, 1), 3);
			AppPickerViewModel viewModel = getViewModel();
			int type2 = this.type;
			String appFilter = this.filePath;
			kotlinx.coroutines.CoroutineScope viewModelScope = androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel);
			kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
			// The app list is loaded on the Default dispatcher inside the view model's own scope,
			// using the picker type and file path.
			CoroutineLauncher.launch(viewModelScope, dispatcher, null, new IconPickerCoroutine(viewModel, type2, appFilter, null), 2);
		}
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		menu.getClass();
		getMenuInflater().inflate(MenuRes.menu_app_picker, menu);
		MenuItem findItem = menu.findItem(ResourceIds.action_search);
		if (findItem != null) {
			Drawable icon = findItem.getIcon();
			if (icon != null) {
				// The search icon is tinted with the theme's colorOnSurface, falling back to red
				// if the attribute cannot be resolved.
				icon.setColorFilter(ThemeColors.resolveColor(this, AttrIds.colorOnSurface, Color.RED), PorterDuff.Mode.SRC_IN);
			}
			View actionView = findItem.getActionView();
			SearchView searchView = actionView instanceof SearchView ? (SearchView) actionView : null;
			if (searchView != null) {
				searchView.setOnQueryTextListener(new DispatcherHolder2(this, 1));
				searchView.setOnQueryTextFocusChangeListener(new SearchFocusListener(0));
				searchView.setOnCloseListener(new ViewActionHandler(this, 1));
			} else {
				searchView = null;
			}
			// This stays null when the action view is not a SearchView, and finishWithFade checks
			// for that.
			this.searchView = searchView;
			// Share mode hides select-all and deselect-all. Search stays visible only while an
			// adapter exists and nothing is preselected.
			if (this.shareMode) {
				menu.findItem(ResourceIds.action_select_all).setVisible(false);
				menu.findItem(ResourceIds.action_deselect_all).setVisible(false);
				AppListAdapter appListAdapter = this.adapter;
				findItem.setVisible(appListAdapter != null && appListAdapter.selectedPackages.isEmpty());
			}
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public final void onDestroy() {
		// Detaching the adapter and dropping the field lets the later null checks in other
		// callbacks see that the screen is gone.
		super.onDestroy();
		AppPickerBinding binding = this.binding;
		if (binding == null) Intrinsics.throwUninitializedPropertyAccessException("mBinding");
		((RecyclerView) binding.sortIndices).setAdapter(null);
		this.adapter = null;
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem menuItem) {
		menuItem.getClass();
		int itemId = menuItem.getItemId();
		// Adds the package name of every item in the adapter's current list to its existing
		// selection set; the set absorbs repeats. The full list is then rebound.
		if (itemId == ResourceIds.action_select_all) {
			AppListAdapter appListAdapter = this.adapter;
			if (appListAdapter != null) {
				Set set = appListAdapter.selectedPackages;
				List currentList = appListAdapter.getCurrentList();
				currentList.getClass();
				Iterable iterable = (Iterable) currentList;
				ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
				Iterator it = iterable.iterator();
				while (it.hasNext()) {
					arrayList.add(((OptionItem) it.next()).packageName);
				}
				set.addAll(arrayList);
				appListAdapter.notifyDataSetChanged();
			}
		} else if (itemId == ResourceIds.action_deselect_all) {
			AppListAdapter appListAdapter2 = this.adapter;
			if (appListAdapter2 != null) {
				// Clears all picked packages, but clears the single selected item only when the
				// adapter is multi-select.
				appListAdapter2.selectedPackages.clear();
				if (appListAdapter2.multiSelect) {
					appListAdapter2.selectedItem = null;
				}
				appListAdapter2.notifyDataSetChanged();
			}
		}
		// Handled items still fall through to the base class, whose result is returned.
		return super.onOptionsItemSelected(menuItem);
	}

	@Override
	public final String getScreenName() {
		return "AppsChooser";
	}

	@Override
	public final void finishWithFade() {
		// A back press with a non-empty query collapses the search view and resets the query to ""
		// instead of leaving. For example, "ma" then back shows the full list, and a second back
		// finishes.
		if (((CharSequence) this.getViewModel().getQueryState().getValue()).length() > 0) {
			SearchView searchView = this.searchView;
			if (searchView != null) {
				searchView.onActionViewCollapsed();
			}

			MutableStateFlow targetState = this.getViewModel().getQueryState();
			targetState.getClass();
			targetState.setValue("");
		} else {
			super.finishWithFade();
		}
	}

}
