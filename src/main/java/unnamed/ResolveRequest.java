package unnamed;

/**
 * The metadata (headers or trailers) of a streaming call, as the call listeners receive it
 * (PickerCallbacks.notifyItemChanged / bindItem, CallListener.onHeaders, ActionResolver). The
 * listeners hand it on unchanged; nothing in the app reads its entries, so it carries none.
 */
public final class ResolveRequest {
}
