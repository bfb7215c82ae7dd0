/*
 * Static helpers for Okio stream wrapping, locale lookup and chains of RecyclerView adapters. A
 * WrappedAdapter holds another adapter in its wrapped field, so adapters nest into a chain.
 * findPath walks that chain from an outer adapter and records each adapter in a SpreadList as a
 * RecyclerViewWrapper entry. findAttachedInstance searches such a path, and computePathDelta
 * checks that a recorded path still links two of its entries. detachAdapterObservers tears a chain
 * down from the outside in.
 */
package unnamed;

import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;

import androidx.core.os.LocaleListCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import okio.BufferedSource;
import okio.Okio;
import okio.Sink;
import okio.Source;

public abstract class AndroidUtils {
    /**
     * getClass() on a null source throws NullPointerException before Okio.buffer is reached.
     */
    public static final BufferedSource wrap(Source source) {
        source.getClass();
        return Okio.buffer(source);
    }

    public static Object findAttachedInstance(RecyclerView.Adapter adapter, int position) {
        // A null target makes findPath record the whole chain below adapter; only a null adapter
        // or a position of -1 makes it fail.
        SpreadList path = new SpreadList(0, false);
        if (findPath(position, path, adapter, null) != -1) {
            Iterator iterator = path.items.iterator();
            while (iterator.hasNext()) {
                RecyclerViewWrapper wrapper = (RecyclerViewWrapper) iterator.next();
                // Returns the first entry, outermost first, whose adapter is an ItemMoveCallback,
                // and null when no entry is one or findPath failed.
                if (ItemMoveCallback.class.isInstance(wrapper.recyclerView)) {
                    return ItemMoveCallback.class.cast(wrapper.recyclerView);
                }
            }
        }
        return null;
    }

    public static LocaleListCompat getLocales(Configuration configuration) {
        // From API 24 the configuration carries a full locale list; below that only its single
        // locale field exists, so a one-entry list is built.
        if (Build.VERSION.SDK_INT >= 24) {
            LocaleList localeList = configuration.getLocales();
            return LocaleListCompat.wrap(localeList);
        }
        return LocaleListCompat.create(configuration.locale);
    }

    /**
     * Non-wrapper adapters come back untouched. A wrapper's inner adapter is saved before wrapped
     * is nulled, and the recursion then clears it too, so chain A→B→C is cleared A, then B, then
     * C. The argument itself is returned.
     */
    public static RecyclerView.Adapter detachAdapterObservers(RecyclerView.Adapter adapter) {
        if (!(adapter instanceof WrappedAdapter)) {
            return adapter;
        }
        WrappedAdapter wrapper = (WrappedAdapter) adapter;
        ArrayList list = new ArrayList();
        RecyclerView.Adapter wrapped = wrapper.wrapped;
        if (wrapped != null) {
            list.add(wrapped);
        }
        wrapper.viewRef = null;
        wrapper.stateRef = null;
        wrapper.callbackRef = null;
        RecyclerView.Adapter current = wrapper.wrapped;
        // Unregistering must happen while wrapped still points at the inner adapter, because both
        // fields are nulled right after.
        if (current != null) {
            RecyclerView.AdapterDataObserver observer = wrapper.observer;
            if (observer != null) {
                current.unregisterAdapterDataObserver(observer);
            }
        }
        wrapper.wrapped = null;
        wrapper.observer = null;
        for (int index = list.size() - 1; index >= 0; index--) {
            detachAdapterObservers((RecyclerView.Adapter) list.get(index));
        }
        list.clear();
        return adapter;
    }

    /**
     * Reader and writer are okio's socket source and sink, whose timeouts close the socket.
     */
    public static final Sink createSocketWriter(Socket socket) throws IOException {
        return Okio.sink(socket);
    }

    public static final Source createStreamReader(InputStream inputStream) {
        inputStream.getClass();
        return Okio.source(inputStream);
    }

    public static final Source createSocketReader(Socket socket) throws IOException {
        return Okio.source(socket);
    }

    // Walks the chain of wrapped adapters from "from" towards "to", recording each step in path.
    public static int findPath(int position, SpreadList path, RecyclerView.Adapter from, RecyclerView.Adapter to) {
        // Returns position unchanged when the chain reaches "to", or when "to" is null; otherwise
        // it returns -1 and clears path. With "to" null, the walk stops at the first
        // non-WrappedAdapter or at a null wrapped.
        if (path != null) {
            path.items.clear();
        }
        if (from == null) {
            return -1;
        }
        if (path != null) {
            RecyclerViewWrapper wrapper = new RecyclerViewWrapper(from);
            path.items.add(wrapper);
        }
        // Example, chain A→B→C with C not a WrappedAdapter: to = C or to = null returns position
        // with path [A, B, C]; to = D outside the chain stops at C, yields -1 and leaves path
        // empty.
        while (position != -1 && from != to) {
            if (!(from instanceof WrappedAdapter)) {
                if (to != null) {
                    position = -1;
                }
                break;
            }
            from = ((WrappedAdapter) from).wrapped;
            if (from != null && position != -1 && path != null) {
                RecyclerViewWrapper wrapper = new RecyclerViewWrapper(from);
                path.items.add(wrapper);
            }
            if (from == null) {
                break;
            }
        }
        // Catches the loop leaving on a null wrapped before it reached to.
        if (to != null && from != to) {
            position = -1;
        }
        if (position == -1 && path != null) {
            path.items.clear();
        }
        return position;
    }

    public static int computePathDelta(int position, SpreadList path, RecyclerView.Adapter from, RecyclerView.Adapter to) {
        ArrayList items = path.items;
        int size = items.size();
        // A null from stands for the last entry and a null to for the first; a non-null adapter
        // missing from path keeps index -1, so the result is -1. If an adapter occurs twice, its
        // later index wins.
        int fromIndex = from == null ? size - 1 : -1;
        int toIndex = to == null ? 0 : -1;
        if (from != null || to != null) {
            for (int index = 0; index < size; index++) {
                RecyclerViewWrapper wrapper = (RecyclerViewWrapper) items.get(index);
                if (from != null && wrapper.recyclerView == from) {
                    fromIndex = index;
                }
                if (to != null && wrapper.recyclerView == to) {
                    toIndex = index;
                }
            }
        }
        // Example, path [A, B, C] with from = C and to = A: C must equal B.wrapped and B must
        // equal A.wrapped, else -1. from = A and to = C returns -1 because toIndex exceeds
        // fromIndex.
        if (fromIndex != -1 && toIndex != -1 && toIndex <= fromIndex) {
            for (; fromIndex > toIndex; fromIndex--) {
                RecyclerViewWrapper wrapper = (RecyclerViewWrapper) items.get(fromIndex);
                // Each entry before fromIndex must hold an WrappedAdapter, or this cast throws.
                WrappedAdapter parent = (WrappedAdapter) ((RecyclerViewWrapper) items.get(fromIndex - 1)).recyclerView;
                parent.getClass();
                if (wrapper.recyclerView != parent.wrapped) {
                    position = -1;
                }
                if (position == -1) {
                    return position;
                }
            }
            return position;
        }
        return -1;
    }
}
