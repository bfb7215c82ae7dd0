package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * The app's dialog: a DialogFragment filled like an AlertDialog.Builder (title, message, icon, a
 * custom view, up to three buttons, a plain or single-choice list) and shown with
 * show(fragmentManager, tag). What a caller sets here (texts, views, listeners) is not saved, so
 * when the system re-creates the dialog (rotation, process restore) it closes, and its host shows
 * it again where it needs; a subclass sets its content again in onCreate or onCreateDialog.
 *
 * The listeners are the app's own callback objects, each implementing its own small callback
 * interface. A button calls its listener's no-argument callback (onConfirm, onCancel, refresh,
 * run, ...), a list its listener's callback with the chosen index (onItemClick, onItemSelected,
 * ...), and dismissing the dialog the dismiss listener's callback; see call().
 */
public class AlertDialogBuilder extends AppCompatDialogFragment {
    public CharSequence title;
    public int titleRes;
    public CharSequence message;
    public int messageRes;
    public int iconRes;
    public int iconResId;
    public int icon;
    public View customView;
    public View contentView;
    public int styleRes;
    public int requestCode;

    public int positiveTextRes;
    public Object positiveListener;
    public boolean positiveDismissOnClick = true;
    public int negativeTextRes;
    public Object negativeListener;
    public int neutralTextRes;
    public Object neutralListener;
    public boolean neutralDismissOnClick = true;

    public CharSequence[] items;
    public CharSequence[] itemTitles;
    public CharSequence[] titles;
    public CharSequence[] itemSubtitles;
    public CharSequence[] itemSummaries;
    public CharSequence[] itemDescriptions;
    public CharSequence[] descriptions;
    public int[] itemIcons;
    public boolean[] disabledItems;
    public int checkedItem = -1;
    public int checkedIndex = -1;
    public boolean singleChoice;
    public Object itemClickListener;
    public Object choiceListener;
    public boolean dismissOnSelect;
    public boolean closeOnSelect;

    /** Called when the dialog is cancelled (back or a touch outside), not when a button or item closes it. */
    public Object onDismissListener;
    public Object dismissListener;
    public Object onDismiss;
    public Object closeListener;
    public Object cancelListener;

    public AlertDialogBuilder() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Re-created by the system: the caller's content and listeners are gone, so no blank dialog shows.
        if (savedInstanceState != null && getClass() == AlertDialogBuilder.class) {
            setShowsDialog(false);
            dismissAllowingStateLoss();
        }
    }

    public final void setTitle(int resId) {
        this.titleRes = resId;
    }

    public final void setTitle(CharSequence text) {
        this.title = text;
    }

    public final void setTitleRes(int resId) {
        this.titleRes = resId;
    }

    public final void setTitleText(CharSequence text) {
        this.title = text;
    }

    public final void setMessage(CharSequence text) {
        this.message = text;
    }

    public final void setMessage(int resId) {
        this.messageRes = resId;
    }

    public final void setMessageRes(int resId) {
        this.messageRes = resId;
    }

    public final void setMessageText(CharSequence text) {
        this.message = text;
    }

    public final void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public final void setPositiveButton(int textRes, Object listener, boolean dismissOnClick) {
        this.positiveTextRes = textRes;
        this.positiveListener = listener;
        this.positiveDismissOnClick = dismissOnClick;
    }

    public final void setPositiveButton(int textRes, Object listener) {
        setPositiveButton(textRes, listener, true);
    }

    public final void setPositiveAction(int textRes, Object listener, boolean dismissOnClick) {
        setPositiveButton(textRes, listener, dismissOnClick);
    }

    public final void setNegativeButton(int textRes, Object listener) {
        this.negativeTextRes = textRes;
        this.negativeListener = listener;
    }

    public final void setNegativeAction(int textRes, Object listener) {
        setNegativeButton(textRes, listener);
    }

    /** A plain list: a click calls the listener with the index and closes the dialog. */
    public final void setItems(CharSequence[] items, int checked, Object listener) {
        this.items = items;
        this.checkedItem = checked;
        this.itemClickListener = listener;
        this.dismissOnSelect = true;
    }

    /** A single-choice list with checked marked; the dialog stays open on a choice. */
    public final void setSingleChoiceItems(CharSequence[] items, int checked, Object listener) {
        this.items = items;
        this.checkedItem = checked;
        this.itemClickListener = listener;
        this.singleChoice = true;
    }

    public final void setSimpleChoiceItems(CharSequence[] items, int checked, Object listener) {
        setSingleChoiceItems(items, checked, listener);
    }

    /**
     * A single-choice list with optional icons and disabled rows; closeOnChoice closes the dialog
     * once a row is chosen.
     */
    public final void setChoiceItems(CharSequence[] items, int checked, Object listener, boolean closeOnChoice, int[] icons, boolean[] disabled) {
        this.items = items;
        this.checkedItem = checked;
        this.itemClickListener = listener;
        this.singleChoice = true;
        this.dismissOnSelect = closeOnChoice;
        this.itemIcons = icons;
        this.disabledItems = disabled;
    }

    /** As setChoiceItems; premium marks the premium rows, which stay choosable: the listener checks premium. */
    public final void setItemsWithIcons(CharSequence[] items, int checked, Object listener, boolean closeOnChoice, int[] icons, boolean[] premium) {
        setChoiceItems(items, checked, listener, closeOnChoice, icons, null);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        MaterialAlertDialogBuilder builder = styleRes != 0
                ? new MaterialAlertDialogBuilder(requireContext(), styleRes)
                : new MaterialAlertDialogBuilder(requireContext());
        if (title != null) {
            builder.setTitle(title);
        } else if (titleRes != 0) {
            builder.setTitle(titleRes);
        }
        if (message != null) {
            builder.setMessage(message);
        } else if (messageRes != 0) {
            builder.setMessage(messageRes);
        }
        int iconId = iconRes != 0 ? iconRes : (iconResId != 0 ? iconResId : icon);
        if (iconId != 0) {
            builder.setIcon(iconId);
        }
        View view = customView != null ? customView : contentView;
        if (view != null) {
            // A view kept across a re-creation is still attached to the old dialog.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            builder.setView(view);
        }
        CharSequence[] rows = rows();
        if (rows != null) {
            int checked = checkedItem >= 0 ? checkedItem : checkedIndex;
            DialogInterface.OnClickListener onRow = (dialog, which) -> {
                if (disabledItems != null && which < disabledItems.length && disabledItems[which]) {
                    return;
                }
                call(itemClickListener != null ? itemClickListener : choiceListener, ITEM_CALLBACKS, which);
                if (dismissOnSelect || closeOnSelect || !singleChoice) {
                    dismiss();
                }
            };
            if (singleChoice || checked >= 0) {
                builder.setSingleChoiceItems(rows, checked, onRow);
            } else {
                builder.setItems(rows, onRow);
            }
        }
        // The buttons get their click handlers in onStart, so that one may keep the dialog open.
        if (positiveTextRes > 0) {
            builder.setPositiveButton(positiveTextRes, null);
        }
        if (negativeTextRes > 0) {
            builder.setNegativeButton(negativeTextRes, null);
        }
        if (neutralTextRes > 0) {
            builder.setNeutralButton(neutralTextRes, null);
        }
        return builder.create();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!(getDialog() instanceof AlertDialog)) {
            return;
        }
        AlertDialog dialog = (AlertDialog) getDialog();
        bindButton(dialog.getButton(DialogInterface.BUTTON_POSITIVE), positiveListener, positiveDismissOnClick, CONFIRM_CALLBACKS);
        bindButton(dialog.getButton(DialogInterface.BUTTON_NEGATIVE), negativeListener, true, NEGATIVE_CALLBACKS);
        bindButton(dialog.getButton(DialogInterface.BUTTON_NEUTRAL), neutralListener, neutralDismissOnClick, CONFIRM_CALLBACKS);
    }

    private void bindButton(Button button, Object listener, boolean dismissOnClick, String[] callbacks) {
        if (button == null) {
            return;
        }
        button.setOnClickListener(v -> {
            call(listener, callbacks, -1);
            if (dismissOnClick) {
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        call(cancelListener != null ? cancelListener : onDismissListener, CANCEL_CALLBACKS, -1);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        Object listener = dismissListener != null ? dismissListener
                : onDismiss != null ? onDismiss : closeListener;
        call(listener, DISMISS_CALLBACKS, -1);
    }

    /** The list rows: titles with their subtitles on a second line, or null for no list. */
    private CharSequence[] rows() {
        CharSequence[] names = items != null ? items : (itemTitles != null ? itemTitles : titles);
        if (names == null) {
            return null;
        }
        CharSequence[] subs = itemSubtitles != null ? itemSubtitles
                : itemSummaries != null ? itemSummaries
                : itemDescriptions != null ? itemDescriptions : descriptions;
        if (subs == null) {
            return names;
        }
        CharSequence[] rows = new CharSequence[names.length];
        for (int i = 0; i < names.length; i++) {
            CharSequence sub = i < subs.length ? subs[i] : null;
            rows[i] = sub == null || sub.length() == 0 ? names[i] : names[i] + "\n" + sub;
        }
        return rows;
    }

    private static final String[] CONFIRM_CALLBACKS = {"onConfirm", "onConfirmed", "onCancel", "onClick", "run", "invoke", "refresh", "onComplete", "onDismiss"};
    private static final String[] NEGATIVE_CALLBACKS = {"refresh", "onCancel", "onCancelled", "onClick", "run", "invoke", "onConfirm", "onComplete"};
    private static final String[] CANCEL_CALLBACKS = {"onCancel", "onCancelled", "onClick", "run", "invoke", "refresh", "onConfirm", "onComplete"};
    private static final String[] DISMISS_CALLBACKS = {"refresh", "onDismiss", "onDismissed", "onCancel", "run", "invoke", "onComplete"};
    private static final String[] ITEM_CALLBACKS = {"onItemClick", "onItemSelected", "onItemChosen", "onChoice", "onSelected", "onThemeSelected", "onProgress", "accept", "invoke", "apply"};

    /**
     * Calls listener's callback for a role: the first of names that it has (with an int argument
     * when index is 0 or more, else with none). Platform listeners are called directly. A null
     * listener does nothing.
     */
    public final void call(Object listener, String[] names, int index) {
        if (listener == null) {
            return;
        }
        if (listener instanceof DialogInterface.OnClickListener) {
            ((DialogInterface.OnClickListener) listener).onClick(getDialog(), index);
            return;
        }
        if (listener instanceof DialogInterface.OnDismissListener && names == DISMISS_CALLBACKS) {
            ((DialogInterface.OnDismissListener) listener).onDismiss(getDialog());
            return;
        }
        Method method = findCallback(listener.getClass(), names, index >= 0);
        if (method == null) {
            return;
        }
        try {
            if (index >= 0) {
                method.invoke(listener, index);
            } else {
                method.invoke(listener);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("dialog callback failed: " + method, e);
        }
    }

    private static Method findCallback(Class<?> type, String[] names, boolean withIndex) {
        Method[] methods = type.getMethods();
        for (String name : names) {
            for (Method m : methods) {
                if (m.getName().equals(name) && matches(m, withIndex)) {
                    return m;
                }
            }
        }
        // Else the one callback of an app interface that the listener implements.
        for (Method m : methods) {
            if (m.getDeclaringClass() != Object.class && !Modifier.isStatic(m.getModifiers()) && matches(m, withIndex)
                    && declaredByInterface(type, m)) {
                return m;
            }
        }
        return null;
    }

    private static boolean matches(Method m, boolean withIndex) {
        Class<?>[] params = m.getParameterTypes();
        return withIndex ? params.length == 1 && params[0] == int.class : params.length == 0 && m.getReturnType() == void.class;
    }

    private static boolean declaredByInterface(Class<?> type, Method m) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Class<?> i : c.getInterfaces()) {
                try {
                    i.getMethod(m.getName(), m.getParameterTypes());
                    return true;
                } catch (NoSuchMethodException ignored) {
                }
            }
        }
        return false;
    }
}
