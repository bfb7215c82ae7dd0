package unnamed;

import android.content.Context;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.text.TextUtils;

/**
 * A document of a document provider (a file in a folder the user granted), by its content Uri.
 * fromTreeUri gives the granted folder itself; fromUri a single document.
 */
public final class DocumentRef {
    public final Context context;
    public final Uri uri;

    public DocumentRef(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    public static DocumentRef fromUri(Context context, Uri uri) {
        return new DocumentRef(context, uri);
    }

    /** The folder of a tree grant, as a document of that tree. */
    public static DocumentRef fromTreeUri(Context context, Uri treeUri) {
        String documentId = DocumentsContract.isDocumentUri(context, treeUri)
                ? DocumentsContract.getDocumentId(treeUri) : DocumentsContract.getTreeDocumentId(treeUri);
        return new DocumentRef(context, DocumentsContract.buildDocumentUriUsingTree(treeUri, documentId));
    }

    public Uri getUri() {
        return uri;
    }

    public String getName() {
        return DocumentQuery.queryForString(context, uri, DocumentsContract.Document.COLUMN_DISPLAY_NAME);
    }

    /** The provider still has the document and lets this app read it. */
    public boolean isValid() {
        return exists();
    }

    public boolean exists() {
        return DocumentQuery.queryForString(context, uri, DocumentsContract.Document.COLUMN_DOCUMENT_ID) != null;
    }

    public boolean canDelete() {
        long flags = DocumentQuery.queryForLong(context, uri, DocumentsContract.Document.COLUMN_FLAGS, 0L);
        return (flags & DocumentsContract.Document.FLAG_SUPPORTS_DELETE) != 0
                && !TextUtils.isEmpty(DocumentQuery.queryForString(context, uri, DocumentsContract.Document.COLUMN_MIME_TYPE));
    }
}
