/*
 * Builds the view for an image in-app message card. inflateAndBind inflates the image layout,
 * keeps the root, content, image and collapse-button views, and caps the image at the configured
 * maximum size. It also wires the dismiss handler. getImageView and getRootView return those
 * fields, so they stay null until inflateAndBind has run.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;

import com.google.firebase.inappmessaging.display.internal.layout.FiamFrameLayout;
import com.google.firebase.inappmessaging.model.MessageType;

import java.util.HashMap;

public final class ImageCardViewHolder extends InAppBindingBase {
    public ViewGroup contentRoot;
    public ImageView imageView;
    public Button collapseButton;
    public FiamFrameLayout frameRoot;

    public ImageCardViewHolder(
            LayoutConfig metrics,
            LayoutInflater inflater,
            InAppMessageBase message
    ) {
        super(metrics, inflater, message);
    }

    @Override
    public ImageView getImageView() {
        return imageView;
    }

    @Override
    public ViewGroup getRootView() {
        return frameRoot;
    }

    @Override
    public ViewTreeObserver.OnGlobalLayoutListener inflateAndBind(
            HashMap bindings,
            FiamClickListener dismissHandler
    ) {
        LayoutInflater inflater = (LayoutInflater) this.inflater;
        View root = inflater.inflate(Layouts.image, null);

        frameRoot = root.findViewById(ViewIds.image_root);
        contentRoot = root.findViewById(ViewIds.image_content_root);
        imageView = root.findViewById(ViewIds.image_view);
        collapseButton = root.findViewById(ViewIds.collapse_button);

        // The limits come from the LayoutConfig passed at construction.
        imageView.setMaxHeight(((LayoutConfig) config).getMaxImageHeight());
        imageView.setMaxWidth(((LayoutConfig) config).getMaxImageWidth());

        // Only IMAGE_ONLY messages get visibility and click wiring, and such a message must be an
        // InAppMessageWrapper or the cast fails.
        if (((InAppMessageBase) message).messageType.equals(MessageType.IMAGE_ONLY)) {
            InAppMessageWrapper modal = (InAppMessageWrapper) message;

            // The image is GONE when the wrapper has no inner message or its imageUrl is null or
            // empty.
            boolean visible = modal.message != null && !TextUtils.isEmpty(modal.message.imageUrl);
            imageView.setVisibility(visible ? View.VISIBLE : View.GONE);

            // The listener is looked up by the message's action; with no entry, a null listener is
            // set and taps on the image do nothing.
            imageView.setOnClickListener((View.OnClickListener) bindings.get(modal.action));
        }

        // The frame and the collapse button both dismiss through the same handler.
        frameRoot.setDismissListener(dismissHandler);
        collapseButton.setOnClickListener(dismissHandler);

        // Returns null, so no global layout listener is installed for this card.
        return null;
    }
}
