/*
 * Bundles several unrelated roles in one object. kind records which constructor was used, target
 * is the object each role casts and works on, and locked is a flag whose meaning changes from role
 * to role. The role methods cast target without checking kind, so each must be called only on an
 * instance built with the matching target. The roles include a one-shot SparseBooleanArray
 * builder, a guarded toolbar menu close, a handler-backed task runner, a number joiner, a
 * first-strong-character direction test, a JSON text writer and a bottom sheet insets applier.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.ActionMenuView;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class MultiHolder implements InsetsApplier, ParcelWriter, MenuCallback {
    public boolean locked;
    public final Object target;
    public int kind;

    public MultiHolder(final boolean locked, final String[] target) {
        super();
        this.kind = 9;
        this.locked = locked;
        this.target = target;
    }

    /**
     * Neither argument is kept; the holder always gets a fresh LockHolder, with kind 2 and locked
     * false.
     */
    public MultiHolder(final LockOwner owner, final LockOptions options) {
        super();
        this.kind = 2;
        this.locked = false;
        this.target = new LockHolder();
    }

    /**
     * The delegated constructor ignores its boolean, so locked has to be set here afterwards; kind
     * is 7.
     */
    public MultiHolder(final DirectionAlgorithm algorithm, final boolean b) {
        this(algorithm, 7, false);
        this.locked = b;
    }

    @Override
    public boolean onMenuOpened(final MenuModel menu) {
        ((ToolbarMenuHost)this.target).windowCallback.onMenuOpened(108, menu);
        return true;
    }

    /**
     * Kind 6 gets a Handler bound to the main looper, which runSafely posts to. Every other kind
     * gets an empty SparseBooleanArray for add and build.
     */
    public MultiHolder(final int n) {
        super();
        this.kind = n;
        switch ((this.kind)) {
            default:
                this.target = new SparseBooleanArray();
                break;
            case 6:
                this.target = new Handler(Looper.getMainLooper(), new MainHandlerCallback(2));
                break;
        }
    }

    public void add(final int i) {
        Preconditions3.checkTrue(!this.locked);
        ((SparseBooleanArray)this.target).append(i, true);
    }

    @Override
    public void onMenuClosed(final MenuModel menu, final boolean b) {
        final ToolbarMenuHost host = (ToolbarMenuHost) this.target;
        if (this.locked) {
            return;
        }
        // Setting the flag before closing means that a nested close triggered by the steps below
        // returns at once instead of repeating them.
        this.locked = true;
        final ActionMenuView menuView = host.decorToolbar.toolbar.menuView;
        if (menuView != null) {
            final androidx.appcompat.widget.b presenter = menuView.u;
            if (presenter != null) {
                // The presenter step runs before any visible overflow popup is dismissed, and the
                // window callback hears of the close last.
                presenter.h();
                final OverflowPopup overflow = presenter.v;
                if (overflow != null && overflow.isShowing()) {
                    overflow.popup.dismiss();
                }
            }
        }
        host.windowCallback.onPanelClosed(108, menu);
        this.locked = false;
    }

    public MultiHolder(final Object o, final boolean b, final int kind) {
        super();
        this.kind = kind;
        this.target = o;
        this.locked = b;
    }

    public void reset() {
        this.locked = false;
    }

    /**
     * One-shot: locked is set, so a second build or any later add fails its check until reset is
     * called. The same array object is passed to FlagSet.
     */
    public FlagSet build() {
        Preconditions3.checkTrue(!this.locked);
        this.locked = true;
        return new FlagSet((SparseBooleanArray)this.target);
    }

    /**
     * Joins numbers into the StringBuilder, with locked meaning that the next number is the first
     * one. Starting locked, calls with 1, 2 and 3 give "1, 2, 3". The sink is not used.
     */
    @Override
    public void writeToParcel(final ParcelSink sink, final int i) {
        final StringBuilder target = (StringBuilder)this.target;
        if (this.locked) {
            this.locked = false;
        }
        else {
            target.append(", ");
        }
        target.append(i);
    }

    @Override
    public String toString() {
        switch ((this.kind)) {
            default:
                return super.toString();
            case 4:
                Object o;
                if (this.locked) {
                    o = "FALL_THROUGH";
                }
                else {
                    o = String.valueOf(this.target);
                }
                return (String)o;
        }
    }

    /**
     * The boolean is not stored, so locked stays false; the two-argument form below starts it as
     * true instead.
     */
    public MultiHolder(final Object target, final int kind, final boolean b) {
        super();
        this.kind = kind;
        this.target = target;
    }

    public MultiHolder(final Object target, final int kind) {
        super();
        this.kind = kind;
        this.target = target;
        this.locked = true;
    }

    /**
     * Needs non-null text and 0 <= n <= length, otherwise throwIllegalArgument is called. The
     * first strongly directional character among the first n decides the result: Character
     * directionality values 0, 14 and 15 give false, and 1, 2, 16 and 17 give true. With no such
     * character, or with a null target, locked is returned. For example, "abc" gives false, while
     * "123" has only weak digits and returns locked.
     */
    public boolean isRtl(final int n, final CharSequence charSequence) {
        if (charSequence != null && n >= 0 && charSequence.length() - n >= 0) {
            if ((DirectionAlgorithm)this.target == null) {
                return this.isCompleted();
            }
            // 2 = undecided, 1 = first strong character is left-to-right, 0 = right-to-left
            int state = 2;
            for (int index = 0; index < n && state == 2; index++) {
                final byte directionality = Character.getDirectionality(charSequence.charAt(index));
                final MultiHolder defaultPreset = ButtonPresets.DEFAULT;
                if (directionality != 0) {
                    if (directionality == 1 || directionality == 2) {
                        state = 0;
                        continue;
                    }
                    switch (directionality) {
                        case 14:
                        case 15:
                            break;
                        case 16:
                        case 17:
                            state = 0;
                            continue;
                        default:
                            state = 2;
                            continue;
                    }
                }
                state = 1;
            }
            if (state != 0) {
                if (state != 1) {
                    return this.isCompleted();
                }
                return false;
            }
            return true;
        }
        MultiTypeHandler.throwIllegalArgument();
        return false;
    }

    /**
     * Appends the decimal text of the value; writeShort, writeByte and writeLong do the same for
     * their types.
     */
    public void writeInt(final int i) {
        ((JsonBuffer)this.target).append(String.valueOf(i));
    }

    public void writeChar(final char c) {
        final JsonBuffer buffer = (JsonBuffer) this.target;
        buffer.ensureCapacity(buffer.length, 1);
        ((char[]) buffer.chars)[buffer.length++] = c;
    }

    public void writeShort(final short i) {
        ((JsonBuffer)this.target).append(String.valueOf(i));
    }

    public void writeByte(final byte i) {
        ((JsonBuffer)this.target).append(String.valueOf(i));
    }

    public void writeLong(final long i) {
        ((JsonBuffer)this.target).append(String.valueOf(i));
    }

    /**
     * Writes s as a quoted JSON string. Room for the text plus two quotes is reserved and the text
     * is copied in one step: with length 10 and s "ab", the quotes land at 10 and 13 and length
     * becomes 14. The getClass() call makes a null s throw.
     */
    public void writeString(final String s) {
        s.getClass();
        final JsonBuffer buffer = (JsonBuffer) this.target;
        final int n = s.length() + 2;
        buffer.ensureCapacity(buffer.length, n);
        final char[] chars = (char[]) buffer.chars;
        final int start = buffer.length;
        final int contentStart = start + 1;
        chars[start] = '"';
        final int length = s.length();
        s.getChars(0, length, chars, contentStart);
        final int contentEnd = length + contentStart;
        for (int i = contentStart; i < contentEnd; i++) {
            final char c = chars[i];
            final byte[] markers = JsonEscaper.ESCAPE_MARKERS;
            // From the first character with a nonzero marker onward, j walks the source while i
            // tracks the output. The output can run ahead of j as escapes grow it, which is why
            // room is reserved again on every step.
            if (c < markers.length && markers[c] != 0) {
                // A character needs escaping: rewrite the rest of the string from here
                final int sourceLength = s.length();
                for (int j = i - contentStart; j < sourceLength; j++) {
                    buffer.ensureCapacity(i, 2);
                    final char charAt = s.charAt(j);
                    final byte[] markers2 = JsonEscaper.ESCAPE_MARKERS;
                    int next;
                    if (charAt < markers2.length) {
                        final byte marker = markers2[charAt];
                        if (marker != 0) {
                            // Marker 1 means a whole replacement string taken from REPLACEMENTS.
                            // Any other nonzero marker is written as a backslash followed by the
                            // marker's own char value.
                            if (marker == 1) {
                                final String replacement = JsonEscaper.REPLACEMENTS[charAt];
                                replacement.getClass();
                                buffer.ensureCapacity(i, replacement.length());
                                final char[] grown = (char[]) buffer.chars;
                                replacement.getChars(0, replacement.length(), grown, i);
                                i = buffer.length = replacement.length() + i;
                                continue;
                            }
                            final char[] grown = (char[]) buffer.chars;
                            grown[i] = '\\';
                            grown[i + 1] = (char) marker;
                            i += 2;
                            buffer.length = i;
                            continue;
                        }
                        final char[] grown = (char[]) buffer.chars;
                        next = i + 1;
                        grown[i] = charAt;
                    }
                    else {
                        final char[] grown = (char[]) buffer.chars;
                        next = i + 1;
                        grown[i] = charAt;
                    }
                    i = next;
                }
                buffer.ensureCapacity(i, 1);
                ((char[]) buffer.chars)[i] = '"';
                buffer.length = i + 1;
                return;
            }
        }
        chars[contentEnd] = '"';
        buffer.length = contentEnd + 1;
    }

    public boolean isCompleted() {
        return this.locked;
    }

    public void onCollapsed() {
    }

    public void onExpanded() {
    }

    /**
     * Runs the task inline unless locked is set or b asks for deferral; in that case the task is
     * posted to the Handler as message 1. Because the method is synchronized, other threads wait
     * their turn, so locked only turns away calls made from inside the running task.
     */
    public synchronized void runSafely(final DeferredTask task, final boolean b) {
        if (this.locked || b) {
            ((Handler)this.target).obtainMessage(1, task).sendToTarget();
        }
        else {
            this.locked = true;
            task.execute();
            this.locked = false;
        }
    }

    public void setLocked(final boolean locked) {
        if (locked != this.locked) {
            this.locked = locked;
            if (!locked) {
                synchronized (((LockHolder)this.target).lock) {
                    return;
                }
            }
        }
    }

    /**
     * Fits a bottom sheet view to window insets. The behavior's flags o, p and q choose which
     * padding sides take insets, s, t and u choose which margins follow them, and locked decides
     * whether the bottom of the second inset set is stored in m. The insets are returned
     * unconsumed.
     */
    @Override
    public WindowInsetsCompat applyInsetsToSheet(final View view, final WindowInsetsCompat windowInsetsCompat, final RelativePadding padding) {
        final InsetsImpl impl = windowInsetsCompat.a;
        final InsetValues g = impl.getInsets(519);
        final InsetValues g2 = impl.getInsets(32);
        final BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior)this.target;
        final int top = g.top;
        final int right = g.right;
        final int left = g.left;
        bottomSheetBehavior.w = top;
        final boolean rtl = LayoutUtils.isLayoutRtl(view);
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        final boolean o = bottomSheetBehavior.o;
        if (o) {
            // With o set, the bottom padding becomes windowInsetsCompat.a() plus padding.bottom,
            // and the a() value is also stored in v.
            paddingBottom = (bottomSheetBehavior.v = windowInsetsCompat.a()) + padding.bottom;
        }
        if (bottomSheetBehavior.p) {
            // Start and end swap in right-to-left layouts. With start 16, end 8 and a left inset
            // of 24, RTL gives 8 + 24 = 32 and LTR gives 40.
            paddingLeft = (rtl ? padding.end : padding.start) + left;
        }
        if (bottomSheetBehavior.q) {
            paddingRight = (rtl ? padding.start : padding.end) + right;
        }
        final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)view.getLayoutParams();
        final boolean s = bottomSheetBehavior.s;
        // changed starts at 1 for the top-margin case and otherwise takes the left/right result,
        // so the layout params are reassigned only when some margin really moved.
        int changed = 1;
        int marginChanged;
        if (s && layoutParams.leftMargin != left) {
            layoutParams.leftMargin = left;
            marginChanged = 1;
        }
        else {
            marginChanged = 0;
        }
        if (bottomSheetBehavior.t && layoutParams.rightMargin != right) {
            layoutParams.rightMargin = right;
            marginChanged = 1;
        }
        if (bottomSheetBehavior.u) {
            final int topMargin = layoutParams.topMargin;
            final int insetTop = g.top;
            if (topMargin != insetTop) {
                layoutParams.topMargin = insetTop;
            }
            else {
                changed = marginChanged;
            }
        }
        else {
            changed = marginChanged;
        }
        if (changed != 0) {
            view.setLayoutParams(layoutParams);
        }
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
        final boolean locked = this.locked;
        if (locked) {
            bottomSheetBehavior.m = g2.bottom;
        }
        // Q() runs only when the bottom padding was recomputed or m was stored.
        if (!o && !locked) {
            return windowInsetsCompat;
        }
        bottomSheetBehavior.Q();
        return windowInsetsCompat;
    }
}
