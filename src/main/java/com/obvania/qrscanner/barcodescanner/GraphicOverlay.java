package com.obvania.qrscanner.barcodescanner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

import unnamed.GraphicOverlayDrawer;
import unnamed.LayoutChangeListener;

/**
 * A view which renders a series of custom graphics to be overlaid on top of an associated preview
 * (i.e., the camera preview). The creator can add graphics objects to be drawn within the view.
 *
 * <p>Supports scaling of the graphics relative to the image size. Detection items are expressed
 * in terms of the image size, but need to be scaled up to the full view size.
 *
 * <p>Associated {@link GraphicOverlayDrawer}s are responsible for painting their content to the canvas.
 */
public class GraphicOverlay extends View {
    /**
     * Guards graphics, the image size and needsUpdate; onDraw holds it while it recomputes the
     * matrix and draws.
     */
    public final Object lock = new Object();
    public final ArrayList<GraphicOverlayDrawer> graphics = new ArrayList<>();
    // Matrix for transforming from image coordinates to overlay view coordinates.
    public final Matrix transformationMatrix = new Matrix();

    public int imageWidth;
    public int imageHeight;

    // The factor of overlay View size to image size.
    public float scaleFactor = 1.0f;
    // Half of the horizontal overflow of the scaled image beyond the view, in pixels.
    public float offsetX;
    // Half of the vertical overflow of the scaled image beyond the view, in pixels.
    public float offsetY;

    public boolean needsUpdate = true;

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnLayoutChangeListener(new LayoutChangeListener(this, 1));
    }


    public final void addGraphic(GraphicOverlayDrawer graphic) {
        synchronized(lock) {
            graphics.add(graphic);
        }
    }

    /**
     * A new size marks the matrix stale. The redraw is requested after the lock is released, and
     * postInvalidate may be called off the UI thread.
     */
    public final void setImageSize(int imageWidth, int imageHeight) {
        synchronized(lock) {
            this.imageWidth = imageWidth;
            this.imageHeight = imageHeight;
            needsUpdate = true;
        }
        postInvalidate();
    }

    /**
     * Scales the image to cover the whole view and centres it, cropping the overflow on one axis.
     * Callers should hold lock, as onDraw does.
     */
    public final void updateTransformationMatrix() {
        // A zero image size would divide by zero below, so the old matrix is kept until
        // setImageSize supplies a real size.
        if (!needsUpdate || imageWidth <= 0 || imageHeight <= 0) {
            return;
        }

        float imageAspectRatio = (float) imageWidth / imageHeight;
        float viewAspectRatio = (float) getWidth() / getHeight();
        offsetX = 0;
        offsetY = 0;

        // A view wider than the image fits the width. Example: 480x640 in 1080x1080 gives scale
        // 2.25 and offsetY (1440 - 1080) / 2 = 180.
        if (viewAspectRatio > imageAspectRatio) {
            scaleFactor = (float) getWidth() / imageWidth;
            offsetY = ((float) getWidth() / imageAspectRatio - getHeight()) / 2;
        } 
		else {
            // Example: 480x640 in 1080x1920 gives scale 3 and offsetX (1920 * 0.75 - 1080) / 2 =
            // 180.
            scaleFactor = (float) getHeight() / imageHeight;
            offsetX = ((float) getHeight() * imageAspectRatio - getWidth()) / 2;
        }

        transformationMatrix.reset();
        transformationMatrix.setScale(scaleFactor, scaleFactor);
        // The translation is applied after scaling, so the offsets are in view pixels and split
        // the overflow evenly between the two edges.
        transformationMatrix.postTranslate(-offsetX, -offsetY);

        needsUpdate = false;
    }

    public int getmImageHeight() {
        return imageHeight;
    }

    public int getmImageWidth() {
        return imageWidth;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        synchronized (lock) {
            updateTransformationMatrix();

            for (GraphicOverlayDrawer graphic : this.graphics) {
                graphic.draw(canvas);
            }
        }
    }
}
