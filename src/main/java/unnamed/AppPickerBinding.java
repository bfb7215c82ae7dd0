/*
 * Builds a holder of required child views for two layouts by looking up each view by ID in a fixed
 * order. bind wraps an existing view tree whose root must be a LinearLayout, while inflate creates
 * the app picker layout with a RelativeLayout root. Both factories stop at the first lookup that
 * returns null, report that view's resource name through Logger2 and return null, so every caller
 * must handle a null binding. Found views go into the shared untyped fields, and which view lands
 * in which field differs between the two factories.
 */
package unnamed;

import android.net.Uri;
import android.os.Trace;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

import kotlin.jvm.functions.Function0;

/**
 * The ten untyped fields are reused with different meanings by each factory and constructor. Each
 * method casts them to the types its own setup stored, so calling a method on an instance set up
 * another way throws ClassCastException. Cut, as nothing built creates those roles: Compose
 * runtime's remember-event dispatcher (an internal class), Firebase transport's event builder
 * (transport-runtime is not served) and a protobuf file store with its serial update queue (Google
 * Play services internals, not served).
 */
public final class AppPickerBinding {
    /**
     * Root view: the LinearLayout passed to bind or the inflated RelativeLayout; null for an
     * instance made by the public constructor.
     */
    public Object rootView;
    /**
     * bind stores the badge view here; inflate stores the bottom group layout.
     */
    public Object slots;
    /**
     * bind stores the minus MaterialButton; inflate stores the luna group layout.
     */
    public Object sortKeys;
    /**
     * bind stores the plus MaterialButton; inflate stores the RecyclerView.
     */
    public Object sortIndices;
    /**
     * bind stores the image ImageView; inflate stores the empty group layout.
     */
    public Object groupSlots;
    /**
     * bind stores the Slider; inflate stores the cancel Button.
     */
    public Object forgetting;
    /**
     * bind stores the title TextView; inflate stores the error message TextView.
     */
    public Object autoMetadata;
    /**
     * bind stores the undo MaterialButton; inflate stores the OK Button.
     */
    public Object leaveCallbacks;
    /**
     * bind stores the value TextView; inflate stores the list group layout.
     */
    public Object pendingRemovals;
    /**
     * bind stores the vip ImageView; inflate stores the top group layout.
     */
    public Object pendingFuture;
    // ActivityAccessibilitySetup's scroll container.
    public Object scrollItems;
    // The app picker's two bottom buttons (inflate): cancel and OK, also held in forgetting and
    // leaveCallbacks.
    public Object firstButton;
    /**
     * Both button fields stay null for instances built by bind or by the public constructor.
     */
    public Object secondButton;

    /**
     * Leaves every field null; the factories fill the fields after construction.
     */
    public AppPickerBinding() {
    }

    /**
     * Checks nine IDs in order, from badge through vip, and builds the binding only when all are
     * found. Each found view is cast to its expected widget type, so a view of another type throws
     * ClassCastException, as does a source that is not a LinearLayout.
     */
    public static AppPickerBinding bind(View source) {
        // id is reassigned before each lookup so that, on failure, it still holds the ID that
        // returned null; if image is missing, id equals ResourceIds.image and the report names
        // that resource.
        int id = ResourceIds.badge;
        View badge = ViewFinder.find(id, source);
        if (badge != null) {
            id = ResourceIds.btn_minus;
            MaterialButton btnMinus = (MaterialButton) ViewFinder.find(id, source);
            if (btnMinus != null) {
                id = ResourceIds.btn_plus;
                MaterialButton btnPlus = (MaterialButton) ViewFinder.find(id, source);
                if (btnPlus != null) {
                    id = ResourceIds.image;
                    ImageView image = (ImageView) ViewFinder.find(id, source);
                    if (image != null) {
                        id = ResourceIds.slider;
                        Slider slider = (Slider) ViewFinder.find(id, source);
                        if (slider != null) {
                            id = ResourceIds.title;
                            TextView title = (TextView) ViewFinder.find(id, source);
                            if (title != null) {
                                id = ResourceIds.undo_btn;
                                MaterialButton undoBtn = (MaterialButton) ViewFinder.find(id, source);
                                if (undoBtn != null) {
                                    id = ResourceIds.value;
                                    TextView value = (TextView) ViewFinder.find(id, source);
                                    if (value != null) {
                                        id = ResourceIds.vip;
                                        ImageView vip = (ImageView) ViewFinder.find(id, source);
                                        if (vip != null) {
                                            AppPickerBinding binding = new AppPickerBinding();
                                            binding.rootView = (LinearLayout) source;
                                            binding.slots = badge;
                                            binding.sortKeys = btnMinus;
                                            binding.sortIndices = btnPlus;
                                            binding.groupSlots = image;
                                            binding.forgetting = slider;
                                            binding.autoMetadata = title;
                                            binding.leaveCallbacks = undoBtn;
                                            binding.pendingRemovals = value;
                                            binding.pendingFuture = vip;
                                            return binding;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested checks fails; the message joins the fixed text with
        // the resource name of the last ID tried.
        Logger2.report("Missing required view with ID: ".concat(source.getResources().getResourceName(id)));
        return null;
    }

    /**
     * Inflates the app picker layout, then checks twelve IDs in order from action_button_1 through
     * topGroup; any missing one makes the method report it and return null.
     */
    public static AppPickerBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the layout's own root unattached, which is
        // then cast to RelativeLayout when stored.
        View source = inflater.inflate(LayoutRes.act_app_picker, null, false);
        int id = ResourceIds.action_button_1;
        Button cancel = (Button) ViewFinder.find(id, source);
        if (cancel != null) {
            id = ResourceIds.action_button_2;
            Button ok = (Button) ViewFinder.find(id, source);
            if (ok != null) {
                id = ResourceIds.bottom_group;
                RelativeLayout bottomGroup = (RelativeLayout) ViewFinder.find(id, source);
                if (bottomGroup != null) {
                    id = ResourceIds.empty_group;
                    RelativeLayout emptyGroup = (RelativeLayout) ViewFinder.find(id, source);
                    if (emptyGroup != null) {
                        id = ResourceIds.error_icon;
                        // The error icon is only checked for presence and is not stored in the
                        // binding.
                        if (((ImageView) ViewFinder.find(id, source)) != null) {
                            id = ResourceIds.error_message;
                            TextView errorMessage = (TextView) ViewFinder.find(id, source);
                            if (errorMessage != null) {
                                id = ResourceIds.list_group;
                                RelativeLayout listGroup = (RelativeLayout) ViewFinder.find(id, source);
                                if (listGroup != null) {
                                    id = ResourceIds.luna_group;
                                    RelativeLayout lunaGroup = (RelativeLayout) ViewFinder.find(id, source);
                                    if (lunaGroup != null) {
                                        id = ResourceIds.navigation_buttons;
                                        // The navigation buttons container, like the toolbar
                                        // below, is required to exist but is not kept.
                                        if (((LinearLayout) ViewFinder.find(id, source)) != null) {
                                            id = ResourceIds.recycler_view;
                                            RecyclerView recyclerView = (RecyclerView) ViewFinder.find(id, source);
                                            if (recyclerView != null) {
                                                id = ResourceIds.topAppBar;
                                                if (((MaterialToolbar) ViewFinder.find(id, source)) != null) {
                                                    id = ResourceIds.topGroup;
                                                    RelativeLayout topGroup = (RelativeLayout) ViewFinder.find(id,
                                                            source);
                                                    if (topGroup != null) {
                                                        AppPickerBinding binding = new AppPickerBinding();
                                                        binding.rootView = (RelativeLayout) source;
                                                        // The cancel and OK buttons are each stored twice,
                                                        // in the untyped fields and in the typed button
                                                        // fields.
                                                        binding.forgetting = cancel;
                                                        binding.leaveCallbacks = ok;
                                                        binding.firstButton = cancel;
                                                        binding.secondButton = ok;
                                                        binding.slots = bottomGroup;
                                                        binding.groupSlots = emptyGroup;
                                                        binding.autoMetadata = errorMessage;
                                                        binding.pendingRemovals = listGroup;
                                                        binding.sortKeys = lunaGroup;
                                                        binding.sortIndices = recyclerView;
                                                        binding.pendingFuture = topGroup;
                                                        return binding;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Same failure path as bind: id names the first view that was not found.
        Logger2.report("Missing required view with ID: ".concat(source.getResources().getResourceName(id)));
        return null;
    }

}
