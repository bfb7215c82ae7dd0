/*
 * A FrameLayout that paints a list of particles as white ovals on top of its normal drawing.
 * setPath stores the list and posts message 0 to a TickHandler after frameDelay milliseconds, or
 * removes that message when given null. draw then paints each particle, shifted by offsetX and
 * offsetY. From Android 12 on each dot is a fixed 20-pixel circle; below that, its size follows
 * the particle's dimensions.
 */
package com.obvania.buttonmaster.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.obvania.buttonmaster.free.R;

import handlers.TickHandler;

import java.util.ArrayList;

import particles.Particle;

public class DrawerFrameLayout extends FrameLayout
{
    public ArrayList<Particle> particles;

    /**
     * One Paint is shared by all dots; draw overwrites its alpha before each dot.
     */
    public final Paint p;

    public int frameDelay = 80;

    public final TickHandler tickHandler;

    /**
     * Reused by drawDot so drawing allocates no rectangle per dot.
     */
    public final RectF ovalBounds = new RectF();

    public final int minDiameter;

    public int offsetX;

    public int offsetY = 0;

    public DrawerFrameLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        tickHandler = new TickHandler(this);

        minDiameter = this.getResources().getDimensionPixelSize(R.dimen.min_diameter);

        p = new Paint();
        p.setAntiAlias(true);
        p.setDither(true);
        p.setColor(0xFFFFFFFF);

        // FrameLayout skips drawing by default, so without this the draw override would not run.
        setWillNotDraw(false);

        // Shorter tick interval on Android 12 and above
        frameDelay = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? 40 : 80;
    }

    public void setPath(ArrayList<Particle> particles)
    {
        this.particles = particles;

        if (this.tickHandler != null)
        {
            if (particles == null)
            {
                this.tickHandler.removeMessages(0);
            }
            else if (!this.tickHandler.hasMessages(0))
            {
                this.tickHandler.sendEmptyMessageDelayed(0, frameDelay);
            }
        }

        this.invalidate();
    }

    public final void drawDot(float x, float y, float h, float w, Canvas can, Paint pain)
    {
        can.save();

        this.ovalBounds.left = x - w / 2;
        this.ovalBounds.right = x + w / 2;
        this.ovalBounds.top = y - h / 2;
        this.ovalBounds.bottom = y + h / 2;

        can.drawOval(this.ovalBounds, pain);

        can.restore();
    }

    @Override
    public final void draw(Canvas can)
    {
        super.draw(can);

        if (this.particles != null)
        {
            for (Particle n : this.particles)
            {
                if (n == null)
                {
                    continue;
                }

                final int x = n.x + this.offsetX;
                final int y = n.y + this.offsetY;

                int alpha;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                {
                    // This equals 12750 times opacity, so any opacity of 0.02 or more gives 255
                    // after the clamp.
                    alpha = (int)(42500.0f * n.opacity * 0.3f);
                    p.setAlpha(Math.min(alpha, 255));

                    this.drawDot(x, y, 20.0f, 20.0f, can, p);
                }
                else
                {
                    float w = n.width * 0.3f;
                    float h = n.height * 0.3f;

                    // This equals 255 times scale times opacity; for example, scale 1 and opacity
                    // 0.5 give 127.
                    alpha = (int)(n.scale * 850.0f * n.opacity * 0.3f);
                    p.setAlpha(Math.min(alpha, 255));

                    // If either side is too small, both become minDiameter. For example, width 100
                    // gives w 30, which becomes 40 when minDiameter is 40.
                    if (w <= minDiameter || h <= minDiameter)
                    {
                        w = minDiameter;
                        h = minDiameter;
                    }

                    this.drawDot(x, y, h, w, can, p);
                }
            }
        }
    }

    @Override
    public final void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
    }
}
