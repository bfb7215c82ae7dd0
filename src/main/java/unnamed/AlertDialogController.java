/*
 * Holds the state an alert dialog is built from: button labels and their click messages, title,
 * message, icon, custom and list views, and layout resource ids read from the dialog theme. The
 * constructor sets up a message handler that reaches the dialog only through a weak reference,
 * reads the layout ids from the alertDialogStyle attributes and asks the host's delegate for a
 * window feature. setButton turns each click listener into a handler message stored per button.
 * The two static helpers work on view trees: one looks for any view that accepts text input, the
 * other picks which of two views becomes a container, inflating stubs as needed.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController$RecycleListView;
import androidx.core.widget.NestedScrollView;

import java.lang.ref.WeakReference;

public final class AlertDialogController {
    public CharSequence buttonPositiveText;
    public CharSequence buttonNegativeText;
    public CharSequence buttonNeutralText;

    public NestedScrollView scrollView;
    public int iconId = 0;
    public Drawable icon;
    public ImageView iconView;
    public TextView titleView;
    public TextView messageView;
    public View customPanelView;
    public CharSequence message;
    public View customView;
    public CharSequence title;
    public Button buttonNeutral;
    public final AlertDialogHost dialog;
    public AlertController$RecycleListView listView;
    public ListAdapter listAdapter;
    public int checkedItem = -1;
    public final boolean showTitle;
    public final Context context;
    public final Window window;
    /**
     * Built in the constructor; button click messages are obtained from it so that each carries
     * its listener as the message object.
     */
    public final DialogMessageHandler handler;
    /**
     * Null when the negative button was given no listener; setButton overwrites it on every call
     * for that button.
     */
    public Message buttonNegativeMessage;
    public Button buttonNegative;

    /**
     * These layout ids come from the theme once, in the constructor, and are 0 when the theme
     * leaves the attribute unset.
     */
    public final int layoutId;
    public final int listLayoutId;
    public final int singleChoiceItemLayoutId;
    public final int listItemLayoutId;

    public boolean forceInverted = false;
    public Message buttonPositiveMessage;
    public final IndexedListener buttonHandler = new IndexedListener(this, 3);

    public Button buttonPositive;

    public Message buttonNeutralMessage;

    public AlertDialogController(Context context, AlertDialogHost dialog, Window window) {
        this.context = context;
        this.dialog = dialog;
        this.window = window;
        DialogMessageHandler h = new DialogMessageHandler();
        // The dialog is referenced weakly so a message still queued in the handler does not keep
        // the dialog reachable on its own.
        h.dialogRef = new WeakReference(dialog);
        this.handler = h;

        // A null attribute set means every value comes from the style named by the
        // alertDialogStyle theme attribute.
        TypedArray a = context.obtainStyledAttributes(null, StyleableIds.AlertDialog, StyleAttrIds.alertDialogStyle, 0);
        this.layoutId = a.getResourceId(StyleableIds.AlertDialog_android_layout, 0);
        a.getResourceId(StyleableIds.AlertDialog_buttonPanelSideLayout, 0);
        this.listLayoutId = a.getResourceId(StyleableIds.AlertDialog_listLayout, 0);
        a.getResourceId(StyleableIds.AlertDialog_multiChoiceItemLayout, 0);
        this.singleChoiceItemLayoutId = a.getResourceId(StyleableIds.AlertDialog_singleChoiceItemLayout, 0);
        this.listItemLayoutId = a.getResourceId(StyleableIds.AlertDialog_listItemLayout, 0);
        // Defaults to true, so a theme without the attribute shows the title.
        this.showTitle = a.getBoolean(StyleableIds.AlertDialog_showTitle, true);
        a.getDimensionPixelSize(StyleableIds.AlertDialog_buttonIconDimen, 0);
        // Recycling must come after the last read, since a recycled TypedArray cannot be read
        // again.
        a.recycle();

        dialog.getDelegate().requestWindowFeature(1);
    }

    /**
     * Depth-first search that stops at the first view reporting it can act as a text editor; for
     * example a layout holding an EditText somewhere below it returns true, while a lone non-group
     * view that is not an editor returns false.
     */
    public static boolean containsTextEditor(View view) {
        if (view.onCheckIsTextEditor()) {
            return true;
        }
        if (!(view instanceof ViewGroup)) {
            return false;
        }
        ViewGroup content = (ViewGroup) view;
        int i = content.getChildCount();
        // Children are visited from last to first; the order only affects how soon a match is
        // found, not the result.
        while (i > 0) {
            i--;
            final View view1 = content.getChildAt(i);
            if (containsTextEditor(view1)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Picks the container: when view is null, view2 is used; otherwise view wins and view2 is
     * detached from its parent. A ViewStub in the chosen slot is inflated and its inflated view
     * returned instead; when both are null, null is returned.
     */
    public static ViewGroup resolveViewGroup(View view, View view2) {
        if (view == null) {
            if (view2 instanceof ViewStub) {
                final ViewStub viewStub = (ViewStub) view2;
                view2 = viewStub.inflate();
            }
            return (ViewGroup) view2;
        }
        // Removing view2 from its parent keeps the unused view out of the layout when view takes
        // its place.
        if (view2 != null) {
            final ViewParent parent = view2.getParent();
            if (parent instanceof ViewGroup) {
                final ViewGroup viewGroup = (ViewGroup) parent;
                viewGroup.removeView(view2);
            }
        }
        if (view instanceof ViewStub) {
            final ViewStub viewStub2 = (ViewStub) view;
            view = viewStub2.inflate();
        }
        // The cast throws ClassCastException if the chosen or inflated view is not a ViewGroup.
        return (ViewGroup) view;
    }

    /**
     * A null listener stores a null message, so the button still gets its text but has no click
     * message. Calling again for the same button replaces both text and message.
     */
    public final void setButton(int whichButton, CharSequence text, DialogInterface.OnClickListener listener) {
        Message msg = null;
        if (listener != null) {
            msg = this.handler.obtainMessage(whichButton, listener);
        }
        // The values -3, -2 and -1 match DialogInterface.BUTTON_NEUTRAL, BUTTON_NEGATIVE and
        // BUTTON_POSITIVE.
        if (whichButton == -3) {
            this.buttonNeutralText = text;
            this.buttonNeutralMessage = msg;
        } else if (whichButton == -2) {
            buttonNegativeText = text;
            buttonNegativeMessage = msg;
        } else if (whichButton == -1) {
            buttonPositiveText = text;
            buttonPositiveMessage = msg;
        } else {
            // Any other value stores nothing and is reported through
            // CoroutineErrors.illegalArgument.
            CoroutineErrors.illegalArgument("Button does not exist");
        }
    }
}
