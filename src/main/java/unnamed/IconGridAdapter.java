/*
 * Binds a list of ButtonIcon items to grid cells, each cell holding an icon image, a text line, a
 * trailing image, and markers for new and VIP icons. onCreateViewHolder looks up the cell's views
 * and attaches click listeners once; if a view is missing, it logs and returns a null holder.
 * onBindViewHolder resets what a recycled holder carries, then draws the icon by its sourceType
 * from resources, frame animations or files loaded with Glide. onViewRecycled cancels Glide loads
 * and stops running animations. The activity is held weakly, and binds made after it is gone draw
 * nothing.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.obvania.base.icon.ButtonIcon;
import com.obvania.buttonmaster.ui.FragmentBinding;
import com.obvania.buttonmaster.ui.widget.CustomIconImageView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class IconGridAdapter extends RecyclerView.Adapter {
   /**
    * Only FLOATING_BALL mode draws animator icons of the built-in types as looping frame
    * animations; other modes load them through Glide.
    */
   public final IconDisplayMode displayMode;
   /**
    * Only read when holders are created, so it affects layout but not binding.
    */
   public final IconCategory pageType;
   /**
    * Weak so the adapter does not keep the activity alive; once it is cleared, onBindViewHolder
    * returns without touching the holder.
    */
   public final WeakReference contextRef;
   /**
    * Indexed by adapter position; after the list is replaced or changed, the RecyclerView must be
    * notified, or counts and binds fall out of step with what is shown.
    */
   public ArrayList icons;
   public FragmentBinding dragHelper;
   /** Set by ActivityIconPicker's tab: told of cell clicks and deletions (IconClickListener). */
   public IconClickHandler clickListener;
   /**
    * Cell size in pixels, read once; every Glide load here is sized from it.
    */
   public final int gridItemWidth;
   /**
    * Always true here, so the VIP marker follows each icon's vip flag alone.
    */
   public final boolean showBadge;

   public IconGridAdapter(FragmentActivity context, IconDisplayMode displayMode, IconCategory pageType) {
      super();
      this.displayMode = displayMode;
      this.pageType = pageType;
      this.contextRef = new WeakReference<>(context);
      this.icons = new ArrayList<>();
      // getDimensionPixelSize rounds the dimension to whole pixels for the current density.
      this.gridItemWidth = context.getResources().getDimensionPixelSize(DimenIds.gridview_item_width);
      Context appContext = AppHelper.appContext;
      this.showBadge = true;
   }

   @Override
   public final long getItemId(int position) {
      // Ids are just positions, so an item that moves gets a new id; ids are not stable across
      // inserts, removals or moves.
      return (long) position;
   }

   @Override
   public final int getItemCount() {
      return this.icons.size();
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // Inflated with attachToRoot false, because RecyclerView adds the item view to the parent
      // itself.
      View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.grid_item_icon_list, parent, false);
      // viewId is set before each lookup, so when a lookup fails, the error below names that view.
      int viewId = ResourceIds.background;
      ImageView background = (ImageView) ViewFinder.find(viewId, view);
      if (background != null) {
         viewId = ResourceIds.badge;
         TextView badge = (TextView) ViewFinder.find(viewId, view);
         if (badge != null) {
            viewId = ResourceIds.delete;
            ImageView delete = (ImageView) ViewFinder.find(viewId, view);
            if (delete != null) {
               viewId = ResourceIds.description;
               TextView description = (TextView) ViewFinder.find(viewId, view);
               if (description != null) {
                  viewId = ResourceIds.image;
                  CustomIconImageView image = (CustomIconImageView) ViewFinder.find(viewId, view);
                  if (image != null) {
                     viewId = ResourceIds.vip;
                     ImageView vip = (ImageView) ViewFinder.find(viewId, view);
                     if (vip != null) {
                        // Cast without a check: the inflated layout's root must be a
                        // RelativeLayout.
                        RelativeLayout root = (RelativeLayout) view;
                        // The description is forced visible only on the FB_SPECIAL page.
                        if (this.pageType == IconCategory.FB_SPECIAL) {
                           description.setVisibility(View.VISIBLE);
                        }

                        delete.setImageResource(DrawableIds2.ic_remove_red_24);
                        // The holder is handed the seven views looked up above, so binds need no
                        // further lookups.
                        SettingsViewHolder holder = new SettingsViewHolder(root, image, background, badge, delete, description, vip);
                        // Listeners are created once per holder, not per bind; a bind sets the cell
                        // listener again only if an earlier bind removed it. The third argument
                        // tells the two uses apart: 0 for the delete button and 1 for the whole
                        // cell.
                        delete.setOnClickListener(new IconClickListener(holder, this, 0));
                        root.setOnClickListener(new IconClickListener(holder, this, 1));
                        return holder;
                     }
                  }
               }
            }
         }
      }

      // Reached if any lookup failed: logs the missing view's resource name and returns null in
      // place of a holder.
      Logger2.error("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
      return null;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      SettingsViewHolder viewHolder = (SettingsViewHolder) holder;
      TextView subtitle = viewHolder.subtitle;
      ImageView trailingImage = viewHolder.trailingImage;
      CustomIconImageView iconView = viewHolder.icon;
      // Null once the activity is collected; the holder then keeps whatever it showed before.
      Context context = (FragmentActivity) this.contextRef.get();
      if (context != null) {
         // getOrNull yields null for a position outside the list, so a stale position leaves the
         // holder untouched instead of throwing.
         ButtonIcon icon = (ButtonIcon) CollectionsKt.getOrNull(this.icons, position);
         if (icon != null) {
            // Loaded and started on every bind, but used only as the Glide placeholder for the
            // built-in types 1, 10 and 11; it is null if the resource is not an AnimationDrawable.
            Drawable loadingDrawable = context.getDrawable(DrawableIds2.downloading);
            AnimationDrawable loadingAnimation;
            if (loadingDrawable instanceof AnimationDrawable) {
               loadingAnimation = (AnimationDrawable) loadingDrawable;
            } else {
               loadingAnimation = null;
            }
            if (loadingAnimation != null) {
               loadingAnimation.start();
            }

            // Clear what a previous bind left on this recycled holder.
            subtitle.setText("");
            iconView.setImageDrawable(null);
            trailingImage.setVisibility(View.GONE);
            if (!viewHolder.itemView.hasOnClickListeners()) {
               viewHolder.itemView.setOnClickListener(new IconClickListener(viewHolder, this, 1));
            }
            // Types 1, 10 and 11 go to the built-in resource block and 3, 4 and 102 to the
            // custom-file block. Types 12 to 18 and 100, 101, 103, 104 and 105 are drawn in the
            // switch, and any other value reaches the inner default.
            int sourceType = icon.sourceType;
            int itemWidth = this.gridItemWidth;
            // Breaking bound jumps to the tint and marker code shared by all types; resourceIcon
            // skips only the custom-file block; special leaves the switch into the custom-file
            // block.
            bound: {
               resourceIcon: {
                  if (sourceType != 1) {
                     if (sourceType != 3 && sourceType != 4) {
                        special: switch (sourceType) {
                           case 10:
                           case 11:
                              break resourceIcon;
                           case 12:
                              // Fixed icon and text; the icon's own resource is not used for types
                              // 12 and 14 to 16.
                              iconView.setImageResource(ButtonIconIds.button_icon_battery_status);
                              subtitle.setText(StringResourceIds.lec_icon_description_battery);
                              break bound;
                           case 13: {
                              // argLong is narrowed to int to pick the preview. Style 1 shows the
                              // clock_2 preview and style 2 the clock_3 one; styles 5 to 9 show
                              // their same-numbered previews, and any other style, such as 3,
                              // shows the icon's own resource.
                              int clockStyle = (int) icon.argLong;
                              int previewResId;
                              if (clockStyle != 1) {
                                 if (clockStyle != 2) {
                                    switch (clockStyle) {
                                       case 5:
                                          previewResId = DrawableIds2.ic_clock_5_preview;
                                          break;
                                       case 6:
                                          previewResId = DrawableIds2.ic_clock_6_preview;
                                          break;
                                       case 7:
                                          previewResId = DrawableIds2.ic_clock_7_preview;
                                          break;
                                       case 8:
                                          previewResId = DrawableIds2.ic_clock_8_preview;
                                          break;
                                       case 9:
                                          previewResId = DrawableIds2.ic_clock_9_preview;
                                          break;
                                       default:
                                          previewResId = icon.iconResId;
                                          break;
                                    }
                                 } else {
                                    previewResId = DrawableIds2.ic_clock_3_preview;
                                 }
                              } else {
                                 previewResId = DrawableIds2.ic_clock_2_preview;
                              }

                              iconView.setImageResource(previewResId);
                              subtitle.setText(StringResourceIds.lec_icon_description_clock);
                              break bound;
                           }
                           case 14:
                              iconView.setImageResource(ButtonIconIds.button_icon_battery_temperature);
                              subtitle.setText(StringResourceIds.lec_battery_temperature);
                              break bound;
                           case 15:
                              iconView.setImageResource(ButtonIconIds.button_icon_memory_usage);
                              subtitle.setText(StringResourceIds.lec_memory_info);
                              break bound;
                           case 16:
                              iconView.setImageResource(ButtonIconIds.button_icon_network_speed);
                              subtitle.setText(StringResourceIds.lec_network_speed);
                              break bound;
                           case 17: {
                              Drawable drawable = context.getDrawable(DrawableIds2.ic_naughty_cat);
                              AnimationDrawable animation;
                              // If the resource is not an AnimationDrawable, nothing is set, as in
                              // the other animated cases below, so the cell keeps the null image
                              // from the reset above and shows only its text.
                              if (drawable instanceof AnimationDrawable) {
                                 animation = (AnimationDrawable) drawable;
                              } else {
                                 animation = null;
                              }

                              if (animation != null) {
                                 iconView.setImageDrawable(animation);
                                 animation.start();
                              }

                              subtitle.setText(StringResourceIds.lec_naughty_kitty);
                              break bound;
                           }
                           case 18: {
                              Drawable drawable = context.getDrawable(DrawableIds2.ic_naughty_doggy);
                              AnimationDrawable animation;
                              if (drawable instanceof AnimationDrawable) {
                                 animation = (AnimationDrawable) drawable;
                              } else {
                                 animation = null;
                              }

                              if (animation != null) {
                                 iconView.setImageDrawable(animation);
                                 animation.start();
                              }

                              subtitle.setText(StringResourceIds.lec_good_doggy);
                              break bound;
                           }
                           default:
                              switch (sourceType) {
                                 case 100:
                                    iconView.setImageResource(icon.iconResId);
                                    // 0 is View.VISIBLE.
                                    trailingImage.setVisibility(0);
                                    trailingImage.setImageResource(DrawableIds2.ic_add_circle_fill_blue_24);
                                    // Left unclickable for these preview types, while 105 and the
                                    // custom-file types make the trailing image clickable.
                                    trailingImage.setClickable(false);
                                    break;
                                 case 101: {
                                    Drawable drawable = context.getDrawable(DrawableIds2.ic_circle_icon_preview);
                                    AnimationDrawable animation;
                                    if (drawable instanceof AnimationDrawable) {
                                       animation = (AnimationDrawable) drawable;
                                    } else {
                                       animation = null;
                                    }

                                    if (animation != null) {
                                       iconView.setImageDrawable(animation);
                                       animation.start();
                                    }

                                    trailingImage.setVisibility(0);
                                    trailingImage.setImageResource(DrawableIds2.ic_add_circle_fill_blue_24);
                                    trailingImage.setClickable(false);
                                    break;
                                 }
                                 case 102:
                                    // 102 leaves the switch without breaking bound, so it is
                                    // loaded as a custom file like types 3 and 4.
                                    break special;
                                 case 103: {
                                    Drawable drawable = context.getDrawable(DrawableIds2.ic_bar_horizontal_preview);
                                    AnimationDrawable animation;
                                    if (drawable instanceof AnimationDrawable) {
                                       animation = (AnimationDrawable) drawable;
                                    } else {
                                       animation = null;
                                    }

                                    if (animation != null) {
                                       iconView.setImageDrawable(animation);
                                       animation.start();
                                    }

                                    trailingImage.setVisibility(0);
                                    trailingImage.setImageResource(DrawableIds2.ic_add_circle_fill_blue_24);
                                    trailingImage.setClickable(false);
                                    break;
                                 }
                                 case 104: {
                                    Drawable drawable = context.getDrawable(DrawableIds2.ic_bar_vertical_preview);
                                    AnimationDrawable animation;
                                    if (drawable instanceof AnimationDrawable) {
                                       animation = (AnimationDrawable) drawable;
                                    } else {
                                       animation = null;
                                    }

                                    if (animation != null) {
                                       iconView.setImageDrawable(animation);
                                       animation.start();
                                    }

                                    trailingImage.setVisibility(0);
                                    trailingImage.setImageResource(DrawableIds2.ic_add_circle_fill_blue_24);
                                    trailingImage.setClickable(false);
                                    break;
                                 }
                                 case 105: {
                                    String gifPath = AppHelper.getCustomGifIconPath(icon.key, context);
                                    // The user can replace the GIF under the same path, so it is not cached.
                                    Glide.with(iconView).as(GifDrawable.class)
                                            .load(new File(gifPath)).diskCacheStrategy(DiskCacheStrategy.NONE)
                                            .skipMemoryCache(true)
                                            .override(itemWidth, itemWidth)
                                            .error(DrawableIds.ic_unknown_icon_48).into(iconView);
                                    trailingImage.setVisibility(0);
                                    trailingImage.setClickable(true);
                                    break;
                                 }
                                 default:
                                    // Unknown types lose the cell click listener, so the cell
                                    // ignores taps until the holder is bound to a known type; the
                                    // image stays empty.
                                    viewHolder.itemView.setOnClickListener(null);
                                    break;
                              }
                              break bound;
                        }
                     }

                     // Custom icon files (types 3, 4 and 102)
                     String iconPath = AppHelper.getCustomIconPath(icon.key, context);
                     // Equal to sourceType here: 3, 4 or 102.
                     int customType = icon.sourceType;
                     // Type 4 shrinks the requested width, and type 3 the height, to 0.078125 of
                     // the cell, truncated. With a 256 px cell, type 4 loads at 20 by 256, type 3
                     // at 256 by 20 and 102 at 256 by 256; a 100 px cell gives 7.
                     int width = customType == 4 ? (int) (itemWidth * 0.078125F) : itemWidth;
                     int height = customType == 3 ? (int) (itemWidth * 0.078125F) : itemWidth;
                     // Unlike the GIF load, this one keeps Glide's default disk and memory
                     // caching; a file that fails to load shows the unknown-icon drawable.
                     Glide.with(iconView).load(new File(iconPath)).override(width, height)
                             .error(DrawableIds.ic_unknown_icon_48).into(iconView);
                     // Visible and clickable, as for the GIF type.
                     trailingImage.setVisibility(0);
                     trailingImage.setClickable(true);
                     break bound;
                  }
               }

               // Built-in resource icons (types 1, 10 and 11)
               if (this.displayMode == IconDisplayMode.FLOATING_BALL && icon.isAnimator) {
                  // On a null result the same Glide load as in other modes is used.
                  AnimationDrawable frameAnimation = AdSdkAdapter.createAnimationDrawable(context, icon);
                  if (frameAnimation != null) {
                     // setOneShot(false) makes the frames loop instead of stopping on the last
                     // one.
                     frameAnimation.setOneShot(false);
                     iconView.setImageDrawable(frameAnimation);
                     frameAnimation.start();
                  } else {
                     // Same load as the non-animator path: sized to the cell, with the loading
                     // animation shown until the image arrives.
                     Glide.with(iconView).load(icon.iconResId).override(itemWidth, itemWidth)
                             .placeholder(loadingAnimation).into(iconView);
                  }
               } else {
                  Glide.with(iconView).load(icon.iconResId).override(itemWidth, itemWidth)
                          .placeholder(loadingAnimation).into(iconView);
               }

               // Type 1 gets an empty text line; 10 and 11 get their own description strings.
               int resourceType = icon.sourceType;
               if (resourceType != 10) {
                  if (resourceType != 11) {
                     subtitle.setText("");
                  } else {
                     subtitle.setText(StringResourceIds.icon_description_weather);
                  }
               } else {
                  subtitle.setText(StringResourceIds.lec_title_periodic_icon_swap);
               }
            }

            // SRC_IN keeps the icon's alpha shape and fills it with the resolved colorOnSurface;
            // otherwise, any tint from an earlier bind is cleared.
            if (icon.isThemeColor) {
               iconView.setColorFilter(ThemeColors.resolveColor(context, AttrIds.colorOnSurface, -65536), PorterDuff.Mode.SRC_IN);
            } else {
               iconView.clearColorFilter();
            }

            ImageView leadingImage = viewHolder.leadingImage;
            // Only key -9 gets the transparent_basemap image; every other key clears what an
            // earlier bind set.
            if (icon.key == -9) {
               leadingImage.setImageResource(DrawableIds2.transparent_basemap);
            } else {
               leadingImage.setImageDrawable(null);
            }

            // Both markers are set on every bind, so recycled holders never keep stale visibility.
            viewHolder.title.setVisibility(icon.isNew ? View.VISIBLE : View.GONE);
            viewHolder.actionImage.setVisibility(icon.vip && this.showBadge ? View.VISIBLE : View.GONE);
            iconView.setBackgroundResource(DrawableIds2.transparent);
         }
      }
   }

   @Override
   public final void onViewRecycled(RecyclerView.ViewHolder holder) {
      SettingsViewHolder viewHolder = (SettingsViewHolder) holder;
      CustomIconImageView iconView = viewHolder.icon;
      super.onViewRecycled(viewHolder);

      // Cancels the Glide request on the image so a late load cannot land after rebinding; any
      // exception from Glide is swallowed so the animation cleanup below still runs.
      try {
         Glide.with(iconView).clear(iconView);
      } catch (Exception ignored) {
         // nothing to clear
      }

      // Frame animations were set directly, not through Glide, so they are stopped here.
      Drawable drawable = iconView.getDrawable();
      AnimationDrawable animation = null;
      if (drawable instanceof AnimationDrawable) {
         animation = (AnimationDrawable) drawable;
      }

      if (animation != null) {
         animation.stop();
      }

      drawable = iconView.getDrawable();
      GifDrawable gifDrawable = null;
      // A GIF from the type 105 load is stopped if it is still the drawable after the Glide clear.
      if (drawable instanceof GifDrawable) {
         gifDrawable = (GifDrawable) drawable;
      }

      if (gifDrawable != null) {
         gifDrawable.stop();
      }

      // Dropping the drawable leaves the image empty for the next bind.
      iconView.setImageDrawable(null);
   }
}
