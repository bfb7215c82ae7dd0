/*
 * ViewPager adapter with one page per media item. Each page is inflated from a layout and added to
 * the container, and its image is loaded with Glide using RGB_565 decoding and rounded corners. A
 * duration label is shown when the item has one. The activity is held through a WeakReference, so
 * pages are built only while it is still reachable. instantiateItem returns the page view itself
 * as the key, which is why isViewFromObject compares by identity and destroyItem removes that
 * object as a view.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.RequestOptions;

import com.obvania.buttonmaster.ui.ActivityMediaBrowser;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class ScreenshotPagerAdapter extends PagerAdapter {
    public final int cornerRadius;
    public final ArrayList items;
    public final WeakReference browserRef;
    public int thumbnailSize;

    @Override
    public final void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        viewGroup.removeView((View) obj);
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    public ScreenshotPagerAdapter(ActivityMediaBrowser activityMediaBrowser, ArrayList arrayList) {
        this.thumbnailSize = 0;
        this.browserRef = new WeakReference(activityMediaBrowser);
        this.items = arrayList;
        // The corner radius is read once, in pixels, from a dimension resource and used for every
        // page.
        this.cornerRadius = activityMediaBrowser.getResources().getDimensionPixelSize(DimenIds.card_round_background_corner_radius);
        // Low-memory devices load downscaled thumbnails
        if (Runtime.getRuntime().maxMemory() / 1024 / 1024 < 50) {
            // 70% of the larger item side, truncated: items 400 by 300 give 280, later applied as
            // a square override size.
            this.thumbnailSize = (int) (Math.max(activityMediaBrowser.itemWidth, activityMediaBrowser.itemHeight) * 0.7f);
        }
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int i) {
        ActivityMediaBrowser activityMediaBrowser = (ActivityMediaBrowser) this.browserRef.get();
        if (activityMediaBrowser == null) {
            // With the activity gone, the container itself is returned as the key, so
            // isViewFromObject matches it only against the container and no page is added.
            return viewGroup;
        }
        View inflate = LayoutInflater.from(activityMediaBrowser).inflate(LayoutRes.pager_item_screenshot, null, false);
        // The page is added to the container here, the counterpart of the removeView in
        // destroyItem.
        viewGroup.addView(inflate);
        inflate.setOnClickListener(new ButtonClickListener5(activityMediaBrowser, i, 1));
        MediaItem2 mediaItem = (MediaItem2) this.items.get(i);
        // RGB_565 uses two bytes per pixel instead of the four of ARGB_8888, for both bitmap and
        // GIF decodes.
        RequestOptions baseOptions = new RequestOptions().set(Downsampler.DECODE_FORMAT, DecodeFormat.PREFER_RGB_565).set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_RGB_565);
        RequestOptions requestOptions;
        // A size of zero means no override, so Glide sizes the image to the view.
        if (this.thumbnailSize > 0) {
            requestOptions = baseOptions.override(this.thumbnailSize, this.thumbnailSize);
        } else {
            requestOptions = baseOptions;
        }
        ImageView imageView = (ImageView) inflate.findViewById(ResourceIds.image);
        // Loading as Drawable lets still images and animated GIFs share one ImageView.
        Glide.with(imageView).as(Drawable.class).load(mediaItem.path).transform(new RoundedCorners(this.cornerRadius)).apply(requestOptions).into(imageView);
        BrowserHolder opAction = activityMediaBrowser.actionHelper;
        ActivityMediaBrowser activity = (ActivityMediaBrowser) opAction.target;
        // Only building page 0 fades out the preview, and only while that view is not INVISIBLE
        // (4); setFillBefore applies the animation's starting state before it runs.
        if (i == 0 && activity.previewView.getVisibility() != 4) {
            Animation loadAnimation = AnimationUtils.loadAnimation(AppHelper.appContext, android.R.anim.fade_out);
            loadAnimation.setFillBefore(true);
            loadAnimation.setAnimationListener(new AnimationCallback(opAction, 0));
            activity.previewView.startAnimation(loadAnimation);
        }
        // Each page is freshly inflated, so without a duration the label keeps the visibility its
        // layout gives it.
        if (!TextUtils.isEmpty(mediaItem.duration)) {
            TextView textView = (TextView) inflate.findViewById(ResourceIds.video_duration);
            textView.setVisibility(0);
            textView.setText(mediaItem.duration);
        }
        return inflate;
    }
}
