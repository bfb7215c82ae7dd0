/*
 * Shows the saved menu templates in a grid that switches between a manage mode (0) and a library
 * mode (1). onCreate checks that each required child view exists, builds the binding holder, and
 * takes the starting mode, target menu id and folder flag from the intent extras. The activity and
 * its adapter share the mode and the adapter's selection. toggleMode changes both and then calls
 * updateEmptyState, which reloads, sorts and filters the templates and chooses whether the empty
 * view or the grid is visible. The toolbar toggle and the up-button redirect apply only when the
 * screen was started in library mode.
 */
package com.obvania.buttonmaster.ui;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import unnamed.ActionListener;
import unnamed.ActionOwner;
import unnamed.AdSdkAdapter;
import unnamed.BackPressedCallback;
import unnamed.IntegerResourceIds;
import unnamed.Logger2;
import unnamed.LayoutRes;
import unnamed.MenuSettingsMigrator;
import unnamed.ResourceIds;
import unnamed.StringResourceIds;
import unnamed.TemplateItem;
import unnamed.VolumeComparator;
import unnamed.ViewBindingHolder;
import unnamed.ViewFinder;
import unnamed.ViewRegistry;
import unnamed.WindowInsetsHelper;

/**
 * Grid of saved menu templates with a manage mode (0) and a library mode (1).
 */
public final class ActivityMenuTemplates extends BaseActivity {
    /**
     * Used when the intent has no "mode" extra, so a plain launch opens in manage mode.
     */
    public static final int DEFAULT_MODE = 0;

    public ViewBindingHolder mBinding;
    public ActionOwner mAdapter;
    public int mode = DEFAULT_MODE;
    /**
     * Stays -1 when the intent has no "target_menu_id" extra.
     */
    public long targetMenuId = -1;
    public boolean isFolder;

    @Override
    public final String getScreenName() {
        return "MenuTemplates";
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(LayoutRes.act_menu_templates, null, false);
        int id = ResourceIds.appbar;
        // The app bar and the empty-state title are only checked for presence and are not kept in
        // the binding holder.
        if ((AppBarLayout) ViewFinder.findChildViewById(id, view) != null) {
            id = ResourceIds.emptyView;
            LinearLayout emptyView = (LinearLayout) ViewFinder.findChildViewById(id, view);
            if (emptyView != null) {
                id = ResourceIds.recyclerView;
                RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(id, view);
                if (recyclerView != null) {
                    id = ResourceIds.textEmptyDesc;
                    TextView textEmptyDesc = (TextView) ViewFinder.findChildViewById(id, view);
                    if (textEmptyDesc != null) {
                        id = ResourceIds.textEmptyTitle;
                        if ((TextView) ViewFinder.findChildViewById(id, view) != null) {
                            id = ResourceIds.toolbar;
                            MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(id, view);
                            if (toolbar != null) {
                                CoordinatorLayout root;
                                mBinding = new ViewBindingHolder(root = (CoordinatorLayout) view, emptyView,
                                        recyclerView, textEmptyDesc, toolbar);
                                setContentView(root);

                                CoordinatorLayout insetsRoot = (CoordinatorLayout) mBinding.root;
                                ActionListener insetsListener = new ActionListener(11);
                                WeakHashMap viewMap = ViewRegistry.viewMap;
                                WindowInsetsHelper.setOnApplyWindowInsetsListener(insetsRoot, insetsListener);

                                // The defaults for absent extras are mode 0, target id -1 and
                                // not-a-folder.
                                mode = getIntent().getIntExtra("mode", DEFAULT_MODE);
                                targetMenuId = getIntent().getLongExtra("target_menu_id", -1);
                                isFolder = getIntent().getBooleanExtra("is_folder", false);

                                setSupportActionBar((MaterialToolbar) mBinding.toolbar);
                                var actionBar = getSupportActionBar();
                                if (actionBar != null) {
                                    actionBar.setDisplayHomeAsUpEnabled(true);
                                }
                                actionBar = getSupportActionBar();
                                if (actionBar != null) {
                                    actionBar.show();
                                }
                                // The starting title follows the mode the intent gave, as in
                                // toggleMode.
                                setTitle(getString(mode == 0 ? StringResourceIds.lec_manage_templates : StringResourceIds.lec_menu_template_library));

                                // The adapter starts with the same mode as the activity, and
                                // toggleMode later writes mAdapter.mode directly so the two values
                                // stay equal.
                                mAdapter = new ActionOwner(mode, new AdSdkAdapter(this));
                                var rv = (RecyclerView) mBinding.recyclerView;
                                // The column count comes from an integer resource, so a resource
                                // qualifier can change it without a code change.
                                var columns = rv.getResources().getInteger(IntegerResourceIds.lec_template_grid_span_count);
                                rv.setLayoutManager(new GridLayoutManager(this, columns));
                                rv.setAdapter(mAdapter);

                                ((TextView) mBinding.textEmptyDesc).setText(getString(StringResourceIds.lec_no_templates_desc, getString(StringResourceIds.lec_save_as_template)));

                                // Because the activity is passed as the lifecycle owner, the
                                // dispatcher removes this callback when the activity is destroyed.
                                getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this, 1));
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed. In that case no content view was set and mBinding and
        // mAdapter stay null.
        Logger2.error("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // The toggle item (id 1001) is added only when the intent asked for library mode. Its
        // label is the edit text while in mode 1 and OK while in mode 0, and toggleMode calls
        // invalidateOptionsMenu so the label follows the current mode.
        var intentMode = getIntent().getIntExtra("mode", DEFAULT_MODE);
        if (intentMode == 1) {
            var isEditMode = (mode == 1);
            var title = isEditMode ? getString(StringResourceIds.lec_nv_button_edit) : getString(android.R.string.ok);
            // The toggle always sits in the toolbar.
            menu.add(Menu.NONE, 1001, Menu.NONE, title).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            var intentMode = getIntent().getIntExtra("mode", DEFAULT_MODE);
            // When the screen was opened in library mode and the user switched to manage mode, up
            // goes back to library mode instead of closing. In every other case up finishes the
            // activity.
            if (intentMode == 1 && mode == 0) {
                toggleMode();
            } else {
                finish();
            }
            return true;
        } else if (item.getItemId() == 1001) {
            toggleMode();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        // Reloads the templates on every resume, so templates saved on another screen appear when
        // the user returns.
        super.onResume();
        updateEmptyState();
    }

    /**
     * Flips between the two modes, so 1 becomes 0 and 0 becomes 1. Selections made in one mode are
     * dropped. Every item is rebound so each cell redraws for the new mode, and the options menu
     * is rebuilt so the toggle label matches.
     */
    public final void toggleMode() {
        mode = (mode == 1) ? 0 : 1;
        mAdapter.mode = mode;
        mAdapter.selection.clear();
        mAdapter.notifyItemRangeChanged(0, mAdapter.getItemCount());
        invalidateOptionsMenu();
        if (mode == 0) {
            setTitle(getString(StringResourceIds.lec_manage_templates));
        } else {
            setTitle(getString(StringResourceIds.lec_menu_template_library));
        }
        updateEmptyState();
    }

    public final void updateEmptyState() {
        // Sorts the loaded templates with the comparator. In library mode the list is then
        // narrowed to entries whose isFolder equals the intent's is_folder flag. For example, with
        // is_folder true, only folder templates stay.
        List templates = kotlin.collections.CollectionsKt.sortedWith((Iterable) MenuSettingsMigrator.loadTemplates(), new VolumeComparator(7));
        if (mode == 1) {
            // In library mode only templates of the requested kind (folder or not) are listed
            ArrayList filtered = new ArrayList<>();
            for (Object template : templates) {
                if (((TemplateItem) template).isFolder == isFolder) {
                    filtered.add(template);
                }
            }
            templates = filtered;
        }
        // The selection is cleared before the new list is submitted, because positions can shift
        // after the reload.
        mAdapter.selection.clear();
        mAdapter.differ.submitList(templates, null);
        var isEmpty = templates.isEmpty();
        // Exactly one of the empty view and the grid is shown.
        if (isEmpty) {
            ((LinearLayout) mBinding.emptyView).setVisibility(View.VISIBLE);
            ((RecyclerView) mBinding.recyclerView).setVisibility(View.GONE);
        } else {
            ((LinearLayout) mBinding.emptyView).setVisibility(View.GONE);
            ((RecyclerView) mBinding.recyclerView).setVisibility(View.VISIBLE);
        }
    }
}
