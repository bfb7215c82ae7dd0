package unnamed;

import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;

import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public abstract class AndroidUtils {
    public static final SourceWrapper wrap(DataSource source) {
        source.getClass();
        return new SourceWrapper(source);
    }

    /**
     * Walks from adapter down its full wrapped chain and returns the first recyclerView field that
     * is an ItemMoveCallback. Returns null if there is none or if the walk fails.
     */
    public static Object findAttachedInstance(androidx.recyclerview.widget.h adapter, int position) {
        SpreadList path = new SpreadList(0, false);
        if (findPath(position, path, adapter, null) != -1) {
            Iterator iterator = path.items.iterator();
            while (iterator.hasNext()) {
                RecyclerViewWrapper wrapper = (RecyclerViewWrapper) iterator.next();
                if (ItemMoveCallback.class.isInstance(wrapper.recyclerView)) {
                    return ItemMoveCallback.class.cast(wrapper.recyclerView);
                }
            }
        }
        return null;
    }

    public static Locales getLocales(Configuration configuration) {
        // API 24 and later expose the full locale list; older releases give only the single
        // configuration.locale.
        if (Build.VERSION.SDK_INT >= 24) {
            LocaleList localeList = ApiHelper.getLocaleList(configuration);
            return new Locales(new PlatformLocales(localeList));
        }
        return Locales.fromLocale(configuration.locale);
    }

    public static RecyclerView.Adapter detachAdapterObservers(RecyclerView.Adapter adapter) {
        if (!(adapter instanceof WrappedAdapter)) {
            return adapter;
        }
        WrappedAdapter wrapper = (WrappedAdapter) adapter;
        // Captures the wrapped adapter before its field is cleared, so the recursion below can
        // still reach it.
        ArrayList list = new ArrayList();
        RecyclerView.Adapter wrapped = wrapper.wrapped;
        if (wrapped != null) {
            list.add(wrapped);
        }
        wrapper.viewRef = null;
        wrapper.stateRef = null;
        wrapper.callbackRef = null;
        RecyclerView.Adapter current = wrapper.wrapped;
        // The observer must be unregistered before the references are nulled. After that, the
        // wrapper no longer knows the adapter.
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
     * Reader and writer both route through a SocketTimeout built on the socket. requireNonNull
     * throws if the socket returns a null stream.
     */
    public static final SinkAdapter createSocketWriter(Socket socket) throws IOException {
        SocketTimeout timeout = new SocketTimeout(socket);
        SinkAdapter sink = new SinkAdapter(1, Objects.requireNonNull(socket.getOutputStream()), timeout);
        return new SinkAdapter(0, timeout, sink);
    }

    public static final SourceAdapter createStreamReader(InputStream inputStream) {
        inputStream.getClass();
        return new SourceAdapter(inputStream, new Timeout());
    }

    public static final SourceAdapter createSocketReader(Socket socket) throws IOException {
        SocketTimeout timeout = new SocketTimeout(socket);
        SourceAdapter source = new SourceAdapter(Objects.requireNonNull(socket.getInputStream()), timeout);
        return new SourceAdapter(timeout, source);
    }

    // Walks the chain of wrapped adapters from "from" towards "to", recording each step in path.
    public static int findPath(int position, SpreadList path, androidx.recyclerview.widget.h from, androidx.recyclerview.widget.h to) {
        // Returns position unchanged when the chain reaches "to", or when "to" is null; otherwise
        // it returns -1 and clears path. With "to" null, the walk stops at the first
        // non-AdapterWrapper or at a null wrapped.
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
        while (position != -1 && from != to) {
            if (!(from instanceof AdapterWrapper)) {
                if (to != null) {
                    position = -1;
                }
                break;
            }
            from = ((AdapterWrapper) from).wrapped;
            // A null wrapped ends the chain and is never added to the path.
            if (from != null && position != -1 && path != null) {
                RecyclerViewWrapper wrapper = new RecyclerViewWrapper(from);
                path.items.add(wrapper);
            }
            if (from == null) {
                break;
            }
        }
        if (to != null && from != to) {
            position = -1;
        }
        if (position == -1 && path != null) {
            path.items.clear();
        }
        return position;
    }

    /**
     * Checks that the path entries from "from" back to "to" form a real wrap chain. A null "from"
     * means the last entry and a null "to" means the first. Returns position unchanged only if
     * every parent wraps its child. Otherwise it returns -1, which also happens when either end is
     * absent from the path or "to" lies after "from".
     */
    public static int computePathDelta(int position, SpreadList path, androidx.recyclerview.widget.h from, androidx.recyclerview.widget.h to) {
        ArrayList items = path.items;
        int size = items.size();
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
        if (fromIndex != -1 && toIndex != -1 && toIndex <= fromIndex) {
            for (; fromIndex > toIndex; fromIndex--) {
                RecyclerViewWrapper wrapper = (RecyclerViewWrapper) items.get(fromIndex);
                // Each entry before fromIndex must hold an AdapterWrapper, or this cast throws.
                AdapterWrapper parent = (AdapterWrapper) ((RecyclerViewWrapper) items.get(fromIndex - 1)).recyclerView;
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
