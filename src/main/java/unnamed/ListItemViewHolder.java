/*
 * Builds RecyclerView row holders for a list of settings-style rows. create picks a layout by an
 * integer view type, inflates it, finds its child views and stores them in the holder's public
 * fields for later binding. Some types let a generated binding class find the children. The rest
 * call ViewFinder.find once per id and, if any id is absent, log through Logger2.reportError and
 * return null. Many types tint the row icon with the colour resolved from colorPrimaryAttr. Which
 * fields are filled depends on the type, so binding code may touch only the fields its type sets;
 * the others stay null.
 */
package unnamed;

import com.obvania.buttonmaster.free.R;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;

/**
 * Holds no logic beyond its constructor. Each view field is public and mutable, assigned once
 * inside create and read by whatever binds the row.
 */
public final class ListItemViewHolder extends RecyclerView.ViewHolder {
  public String label;
  /**
   * Typed as ViewGroup so it can hold a RelativeLayout background, the LinearLayout of type 200 or
   * the MaterialCardView of type 4. For type 50 it is the root view itself.
   */
  public ViewGroup container;
  /**
   * Kept as a plain View because types 3 and 4 supply a TextView here, while others supply a view
   * of any class.
   */
  public View badge;
  public TextView text1;
  /**
   * Theme attribute id whose resolved colour tints row icons. create copies it into a local of the
   * same name before branching.
   */
  public static final int colorPrimaryAttr = AttrIds.colorPrimary;
  /**
   * Set for types 4, 6, 30, 31, 33, 34, 35 and 50.
   */
  public TextView text2;
  /**
   * text3 and text4 are set only by type 50.
   */
  public TextView text3;
  public TextView text4;
  /**
   * Set only for types 2, 3, 4 and 31.
   */
  public MySwitchButton checkBox;
  /**
   * Set for types 2, 5, 31, 33, 34 and 100. For type 100 it holds the settings button.
   */
  public MaterialButton actionButton;
  /**
   * Holds the same attribute id as colorPrimaryAttr.
   */
  public static final int defaultColorAttr = colorPrimaryAttr;
  /**
   * Set only for types 3 and 31.
   */
  public RelativeLayout extraArea;
  public ImageView icon;
  /**
   * Set only for type 4.
   */
  public ImageView tailImage;
  /**
   * Set only for types 2 and 30.
   */
  public ImageView secondaryImage;

  /**
   * The view passed here becomes itemView. create later reads its Context to resolve the tint
   * colour.
   */
  public ListItemViewHolder(View itemView) {
    super(itemView);
  }

  // Inflates the layout for the given view type and binds its child views;
  // returns null when a required child view is missing.
  public static ListItemViewHolder create(LayoutInflater inflater, int viewType) {
    // Assigned in whichever branch matches. Every branch returns on its own, so no code runs after
    // the if chain.
    ListItemViewHolder listItemViewHolder;
    // Type 60 is the header row. Only text1 is required and bound, and nothing is tinted.
    if (viewType == 60) {
      // Inflated with no parent and attachToRoot false, so the view comes back detached for the
      // RecyclerView to add later. Because no parent is given, the root's layout_ attributes are
      // not turned into layout params here.
      View rootView =
          inflater.inflate(
              R.layout.list_item_header,
              null,
              false);
      int id =
          R.id.text1;
      TextView text1 = (TextView) ViewFinder.find(id, rootView);
      // A null from ViewFinder.find is treated as the layout lacking this id.
      if (text1 == null) {
        // getResourceName returns the full package:type/entry form, so the log reads like "Missing
        // required view with ID: <package>:id/text1".
        String missingId =
            rootView.getResources().getResourceName(id);
        // The problem is logged instead of thrown. The null returned next leaves it to the caller
        // to cope with having no holder.
        Logger2.reportError(
                "Missing required view with ID: ".concat(missingId));
        return null;
      }
      // Assumes the layout's root element is a RelativeLayout; any other root throws
      // ClassCastException here.
      RelativeLayout root = (RelativeLayout) rootView;
      listItemViewHolder = new ListItemViewHolder(root);
      listItemViewHolder.text1 = text1;
      return listItemViewHolder;
    }
    // This local shadows the static field with the same value. Every later tint passes it to
    // ThemeColors.resolveColor.
    int colorPrimaryAttr = ListItemViewHolder.colorPrimaryAttr;
    // Types 0 and 1 skip this chain and share the else branch at the end. Every other type is
    // tested in turn below.
    if (viewType != 0 && viewType != 1) {
      if (viewType == 5) {
        // Type 5 lets TipsItemBinding find its children. It has an action button but no second
        // text line, and its icon is not tinted.
        TipsItemBinding binding = TipsItemBinding.bind(inflater.inflate(
            R.layout.list_item_1linetext_tips,
            null, false));
        listItemViewHolder = new ListItemViewHolder((RelativeLayout) binding.root);
        listItemViewHolder.container = (RelativeLayout) binding.container;
        listItemViewHolder.icon = (ImageView) binding.icon;
        listItemViewHolder.text1 = (TextView) binding.text1;
        listItemViewHolder.badge = (View) binding.badge;
        listItemViewHolder.actionButton = (MaterialButton) binding.actionButton;
        return listItemViewHolder;
      } else if (viewType == 2) {
        View rootView =
            inflater.inflate(
                R.layout.list_item_1linetext_checkbox,
                null, false);
        // ItemViewBinding also serves type 30 through bindTextThreeLayout, but the two methods map
        // fields differently. Here codec is the switch and secondary the icon; for type 30, codec
        // is the icon and secondary the first text line.
        ItemViewBinding binding = ItemViewBinding.bindSettingsLayout(rootView);
        listItemViewHolder = new ListItemViewHolder((RelativeLayout) binding.root);
        listItemViewHolder.container = (RelativeLayout) binding.config;
        listItemViewHolder.icon = (ImageView) binding.secondary;
        listItemViewHolder.secondaryImage = (ImageView) binding.surface;
        // The colour is resolved from the theme attribute against the row's Context. -16776961 is
        // the int value of Color.BLUE (0xFF0000FF), passed as the third argument. SRC_IN keeps the
        // drawable's alpha and replaces its colour, so the icon shape shows in one solid colour.
        listItemViewHolder.icon.setColorFilter(ThemeColors.resolveColor(listItemViewHolder.itemView.getContext(), colorPrimaryAttr, -16776961), PorterDuff.Mode.SRC_IN);
        listItemViewHolder.text1 = (TextView) binding.muxerHolder;
        listItemViewHolder.badge = (View) binding.lazyFlag;
        listItemViewHolder.checkBox = (MySwitchButton) binding.codec;
        listItemViewHolder.actionButton = (MaterialButton) binding.bufferInfo;
        return listItemViewHolder;
      } else if (viewType == 3) {
        View rootView =
            inflater.inflate(
                R.layout.list_item_1linetext_info_checkbox,
                null, false);
        // Type 3 uses FormComponents and is the single-line form of type 31: it has a switch and
        // an extra area but no action button.
        FormComponents binding = FormComponents.bind(rootView);
        listItemViewHolder = new ListItemViewHolder((RelativeLayout) binding.root);
        listItemViewHolder.container = (RelativeLayout) binding.container;
        listItemViewHolder.icon = (ImageView) binding.icon;
        listItemViewHolder.icon.setColorFilter(ThemeColors.resolveColor(listItemViewHolder.itemView.getContext(), colorPrimaryAttr, -16776961), PorterDuff.Mode.SRC_IN);
        listItemViewHolder.text1 = (TextView) binding.text1;
        // The badge of this layout is a TextView, stored through the plain View field.
        listItemViewHolder.badge = (TextView) binding.badge;
        listItemViewHolder.checkBox = (MySwitchButton) binding.checkBox;
        listItemViewHolder.extraArea = (RelativeLayout) binding.extraArea;
        return listItemViewHolder;
      } else if (viewType == 4) {
        // Type 4 is the card row. All ten ids are checked, in this order, before any holder is
        // built, so a failure never leaves a half-filled holder.
        View rootView =
            inflater.inflate(
                R.layout.card_item_1linetext_checkbox,
                null, false);
        int id = R.id.background;
        MaterialCardView card = (MaterialCardView) ViewFinder.find(id, rootView);
        if (card == null) {
          String missingId =
              rootView.getResources().getResourceName(id);
          Logger2.reportError("Missing required view with ID: ".concat(missingId));
          return null;
        }
        id = R.id.badge;
        // The badge id is read into a local named text1. It ends up in the holder's badge field,
        // while text11 (id text1) becomes the holder's text1.
        TextView text1 = (TextView) ViewFinder.find(id, rootView);
        if (text1 == null) {
          String missingId =
              rootView.getResources().getResourceName(id);
          Logger2.reportError("Missing required view with ID: ".concat(missingId));
          return null;
        }
        id = R.id.checkbox;
        MySwitchButton checkBox = (MySwitchButton) ViewFinder.find(id, rootView);
        if (checkBox == null) {
          String missingId =
              rootView.getResources().getResourceName(id);
          Logger2.reportError("Missing required view with ID: ".concat(missingId));
          return null;
        }
        id = R.id.image;
        ImageView icon = (ImageView) ViewFinder.find(id, rootView);
        if (icon == null) {
          String missingId =
              rootView.getResources().getResourceName(id);
          Logger2.reportError("Missing required view with ID: ".concat(missingId));
          return null;
        }
        id = R.id.tail_image;
        ImageView tailImage = (ImageView) ViewFinder.find(id, rootView);
        if (tailImage == null) {
          String missingId =
              rootView.getResources().getResourceName(id);
          Logger2.reportError("Missing required view with ID: ".concat(missingId));
          return null;
        }
        id = R.id.text1;
        TextView text11 = (TextView) ViewFinder.find(id, rootView);
        if (text11 == null) {
          String missingId =
              rootView.getResources().getResourceName(id);
          Logger2.reportError("Missing required view with ID: ".concat(missingId));
          return null;
        }
        id = R.id.text2;
        TextView text2 = (TextView) ViewFinder.find(id, rootView);
        if (text2 == null) {
          String missingId =
              rootView.getResources().getResourceName(id);
          Logger2.reportError("Missing required view with ID: ".concat(missingId));
          return null;
        }
        // text_group, top_area and vip are only checked for presence; none of them is stored in
        // the holder. text_group is cast to LinearLayout here but to RelativeLayout in type 100,
        // so each cast must match its own layout file.
        LinearLayout textGroup =
            (LinearLayout) ViewFinder.find(
                R.id.text_group,
                rootView);
        if (textGroup == null) {
          String missingId =
              rootView.getResources().getResourceName(R.id.text_group);
          Logger2.reportError(
                  "Missing required view with ID: ".concat(missingId));
          return null;
        }
        id = R.id.top_area;
        RelativeLayout topArea =
            (RelativeLayout) ViewFinder.find(id, rootView);
        if (topArea == null) {
          String missingId =
              rootView.getResources().getResourceName(id);
          Logger2.reportError("Missing required view with ID: ".concat(missingId));
          return null;
        }
        id = R.id.vip;
        ImageView vip = (ImageView) ViewFinder.find(id, rootView);
        if (vip == null) {
          String missingId =
              rootView.getResources().getResourceName(id);
          Logger2.reportError("Missing required view with ID: ".concat(missingId));
          return null;
        }
        RelativeLayout root = (RelativeLayout) rootView;
        listItemViewHolder = new ListItemViewHolder(root);
        // The card itself becomes container, so code that styles container changes the card, not
        // the root RelativeLayout.
        listItemViewHolder.container = card;
        listItemViewHolder.icon = icon;
        listItemViewHolder.tailImage = tailImage;
        // Only the leading image is tinted; tailImage keeps its own colours.
        listItemViewHolder.icon.setColorFilter(ThemeColors.resolveColor(listItemViewHolder.itemView.getContext(), colorPrimaryAttr, -16776961), PorterDuff.Mode.SRC_IN);
        listItemViewHolder.text1 = text11;
        listItemViewHolder.text2 = text2;
        listItemViewHolder.badge = text1;
        listItemViewHolder.checkBox = checkBox;
        return listItemViewHolder;
      } else if (viewType == 6) {
        // Type 6 is a single-line row with two texts: background, badge, image, text1 and text2
        // are all required, and there is no switch or button.
        View rootView =
            inflater.inflate(
                R.layout.list_item_1line2text,
                null, false);
        int id = R.id.background;
        RelativeLayout background = (RelativeLayout) ViewFinder.find(id, rootView);
        if (background == null) {
          String missingId =
              rootView.getResources().getResourceName(id);
          Logger2.reportError("Missing required view with ID: ".concat(missingId));
          return null;
        }
        id = R.id.badge;
        // Found as a plain View, so this layout may use any view class for the badge.
        View badge = ViewFinder.find(id, rootView);
        if (badge == null) {
          String missingId =
              rootView.getResources().getResourceName(id);
          Logger2.reportError("Missing required view with ID: ".concat(missingId));
          return null;
        }
        id = R.id.image;
        ImageView icon = (ImageView) ViewFinder.find(id, rootView);
        if (icon == null) {
          String missingId =
              rootView.getResources().getResourceName(id);
          Logger2.reportError("Missing required view with ID: ".concat(missingId));
          return null;
        }
        id = R.id.text1;
        TextView text11 = (TextView) ViewFinder.find(id, rootView);
        if (text11 == null) {
          String missingId =
              rootView.getResources().getResourceName(id);
          Logger2.reportError("Missing required view with ID: ".concat(missingId));
          return null;
        }
        id = R.id.text2;
        TextView text2 = (TextView) ViewFinder.find(id, rootView);
        if (text2 == null) {
          String missingId =
              rootView.getResources().getResourceName(id);
          Logger2.reportError("Missing required view with ID: ".concat(missingId));
          return null;
        }
        RelativeLayout root = (RelativeLayout) rootView;
        listItemViewHolder = new ListItemViewHolder(root);
        listItemViewHolder.container = background;
        listItemViewHolder.icon = icon;
        listItemViewHolder.icon.setColorFilter(ThemeColors.resolveColor(listItemViewHolder.itemView.getContext(), colorPrimaryAttr, -16776961), PorterDuff.Mode.SRC_IN);
        listItemViewHolder.text1 = text11;
        listItemViewHolder.text2 = text2;
        listItemViewHolder.badge = badge;
        return listItemViewHolder;
      } else if (viewType == 30) {
        // Type 30 has two text lines and a secondary image, all found by bindTextThreeLayout.
        // Unlike type 2 there is no switch or action button.
        ItemViewBinding binding = ItemViewBinding.bindTextThreeLayout(inflater.inflate(
            R.layout.list_item_2linetext,
            null, false));
        listItemViewHolder = new ListItemViewHolder((RelativeLayout) binding.root);
        listItemViewHolder.container = (RelativeLayout) binding.config;
        listItemViewHolder.icon = (ImageView) binding.codec;
        listItemViewHolder.icon.setColorFilter(ThemeColors.resolveColor(listItemViewHolder.itemView.getContext(), colorPrimaryAttr, -16776961), PorterDuff.Mode.SRC_IN);
        listItemViewHolder.text1 = (TextView) binding.secondary;
        listItemViewHolder.text2 = (TextView) binding.bufferInfo;
        listItemViewHolder.badge = (View) binding.lazyFlag;
        listItemViewHolder.secondaryImage = (ImageView) binding.surface;
        return listItemViewHolder;
      } else if (viewType == 33) {
        // Type 33 adds btn_action to the two-line row. vip must be present but is not kept.
        View rootView =
            inflater.inflate(
                R.layout.list_item_2linetext_button,
                null, false);
        int id = R.id.background;
        RelativeLayout background = (RelativeLayout) ViewFinder.find(id, rootView);
        if (background == null) {
          String missingId =
              rootView.getResources().getResourceName(id);
          Logger2.reportError("Missing required view with ID: ".concat(missingId));
          return null;
        }
        id = R.id.badge;
        View badge = ViewFinder.find(id, rootView);
        if (badge == null) {
          String missingId =
              rootView.getResources().getResourceName(id);
          Logger2.reportError("Missing required view with ID: ".concat(missingId));
          return null;
        }
        id = R.id.btn_action;
        MaterialButton actionButton =
            (MaterialButton) ViewFinder.find(id, rootView);
        if (actionButton == null) {
          String missingId =
              rootView.getResources().getResourceName(id);
          Logger2.reportError("Missing required view with ID: ".concat(missingId));
          return null;
        }
        id = R.id.image;
        ImageView icon = (ImageView) ViewFinder.find(id, rootView);
        if (icon == null) {
          String missingId =
              rootView.getResources().getResourceName(id);
          Logger2.reportError("Missing required view with ID: ".concat(missingId));
          return null;
        }
        id = R.id.text1;
        TextView text11 = (TextView) ViewFinder.find(id, rootView);
        if (text11 == null) {
          String missingId =
              rootView.getResources().getResourceName(id);
          Logger2.reportError("Missing required view with ID: ".concat(missingId));
          return null;
        }
        id = R.id.text2;
        TextView text2 = (TextView) ViewFinder.find(id, rootView);
        if (text2 == null) {
          String missingId =
              rootView.getResources().getResourceName(id);
          Logger2.reportError("Missing required view with ID: ".concat(missingId));
          return null;
        }
        id = R.id.vip;
        ImageView vip = (ImageView) ViewFinder.find(id, rootView);
        if (vip == null) {
          String missingId =
              rootView.getResources().getResourceName(id);
          Logger2.reportError("Missing required view with ID: ".concat(missingId));
          return null;
        }
        RelativeLayout root = (RelativeLayout) rootView;
        listItemViewHolder = new ListItemViewHolder(root);
        listItemViewHolder.container = background;
        listItemViewHolder.icon = icon;
        listItemViewHolder.icon.setColorFilter(ThemeColors.resolveColor(listItemViewHolder.itemView.getContext(), colorPrimaryAttr, -16776961), PorterDuff.Mode.SRC_IN);
        listItemViewHolder.text1 = text11;
        listItemViewHolder.text2 = text2;
        listItemViewHolder.badge = badge;
        listItemViewHolder.actionButton = actionButton;
        return listItemViewHolder;
      } else if (viewType == 34) {
        // Same ids, checks and field mapping as type 33; only the inflated layout differs.
        View rootView =
            inflater.inflate(
                R.layout.list_item_2linetext_button_2,
                null, false);
        int id = R.id.background;
        RelativeLayout background = (RelativeLayout) ViewFinder.find(id, rootView);
        if (background == null) {
          String missingId =
              rootView.getResources().getResourceName(id);
          Logger2.reportError("Missing required view with ID: ".concat(missingId));
          return null;
        }
        id = R.id.badge;
        View badge = ViewFinder.find(id, rootView);
        if (badge == null) {
          String missingId =
              rootView.getResources().getResourceName(id);
          Logger2.reportError("Missing required view with ID: ".concat(missingId));
          return null;
        }
        id = R.id.btn_action;
        MaterialButton actionButton =
            (MaterialButton) ViewFinder.find(id, rootView);
        if (actionButton == null) {
          String missingId =
              rootView.getResources().getResourceName(id);
          Logger2.reportError("Missing required view with ID: ".concat(missingId));
          return null;
        }
        id = R.id.image;
        ImageView icon = (ImageView) ViewFinder.find(id, rootView);
        if (icon == null) {
          String missingId =
              rootView.getResources().getResourceName(id);
          Logger2.reportError("Missing required view with ID: ".concat(missingId));
          return null;
        }
        id = R.id.text1;
        TextView text11 = (TextView) ViewFinder.find(id, rootView);
        if (text11 == null) {
          String missingId =
              rootView.getResources().getResourceName(id);
          Logger2.reportError("Missing required view with ID: ".concat(missingId));
          return null;
        }
        id = R.id.text2;
        TextView text2 = (TextView) ViewFinder.find(id, rootView);
        if (text2 == null) {
          String missingId =
              rootView.getResources().getResourceName(id);
          Logger2.reportError("Missing required view with ID: ".concat(missingId));
          return null;
        }
        id = R.id.vip;
        ImageView vip = (ImageView) ViewFinder.find(id, rootView);
        if (vip == null) {
          String missingId =
              rootView.getResources().getResourceName(id);
          Logger2.reportError("Missing required view with ID: ".concat(missingId));
          return null;
        }
        RelativeLayout root = (RelativeLayout) rootView;
        listItemViewHolder = new ListItemViewHolder(root);
        listItemViewHolder.container = background;
        listItemViewHolder.icon = icon;
        listItemViewHolder.icon.setColorFilter(ThemeColors.resolveColor(listItemViewHolder.itemView.getContext(), colorPrimaryAttr, -16776961), PorterDuff.Mode.SRC_IN);
        listItemViewHolder.text1 = text11;
        listItemViewHolder.text2 = text2;
        listItemViewHolder.badge = badge;
        listItemViewHolder.actionButton = actionButton;
        return listItemViewHolder;
      } else if (viewType == 31) {
        // Type 31 fills the most fields of any branch: container, icon, both text lines, badge,
        // switch, action button and extra area.
        LogEventBuilder binding = LogEventBuilder.bind(inflater.inflate(
            R.layout.list_item_2linetext_info_checkbox,
            null, false));
        listItemViewHolder = new ListItemViewHolder((RelativeLayout) binding.root);
        listItemViewHolder.container = (RelativeLayout) binding.container;
        listItemViewHolder.icon = (ImageView) binding.icon;
        listItemViewHolder.icon.setColorFilter(ThemeColors.resolveColor(listItemViewHolder.itemView.getContext(), colorPrimaryAttr, -16776961), PorterDuff.Mode.SRC_IN);
        listItemViewHolder.text1 = (TextView) binding.text1;
        listItemViewHolder.text2 = (TextView) binding.text2;
        listItemViewHolder.badge = (View) binding.badge;
        listItemViewHolder.checkBox = (MySwitchButton) binding.checkBox;
        listItemViewHolder.actionButton = (MaterialButton) binding.actionButton;
        listItemViewHolder.extraArea = (RelativeLayout) binding.extraArea;
        return listItemViewHolder;
      } else if (viewType == 35) {
        // Type 35 requires more_icon to be present but does not store it. Rows of this type expose
        // the same fields as type 6.
        View rootView =
            inflater.inflate(
                R.layout.list_item_2linetext_more,
                null, false);
        int id = R.id.background;
        RelativeLayout background = (RelativeLayout) ViewFinder.find(id, rootView);
        if (background == null) {
          String missingId =
              rootView.getResources().getResourceName(id);
          Logger2.reportError("Missing required view with ID: ".concat(missingId));
          return null;
        }
        id = R.id.badge;
        View badge = ViewFinder.find(id, rootView);
        if (badge == null) {
          String missingId =
              rootView.getResources().getResourceName(id);
          Logger2.reportError("Missing required view with ID: ".concat(missingId));
          return null;
        }
        id = R.id.image;
        ImageView icon = (ImageView) ViewFinder.find(id, rootView);
        if (icon == null) {
          String missingId =
              rootView.getResources().getResourceName(id);
          Logger2.reportError("Missing required view with ID: ".concat(missingId));
          return null;
        }
        id = R.id.more_icon;
        ImageView moreIcon = (ImageView) ViewFinder.find(id, rootView);
        if (moreIcon == null) {
          String missingId =
              rootView.getResources().getResourceName(id);
          Logger2.reportError("Missing required view with ID: ".concat(missingId));
          return null;
        }
        id = R.id.text1;
        TextView text11 = (TextView) ViewFinder.find(id, rootView);
        if (text11 == null) {
          String missingId =
              rootView.getResources().getResourceName(id);
          Logger2.reportError("Missing required view with ID: ".concat(missingId));
          return null;
        }
        id = R.id.text2;
        TextView text2 = (TextView) ViewFinder.find(id, rootView);
        if (text2 == null) {
          String missingId =
              rootView.getResources().getResourceName(id);
          Logger2.reportError("Missing required view with ID: ".concat(missingId));
          return null;
        }
        RelativeLayout root = (RelativeLayout) rootView;
        listItemViewHolder = new ListItemViewHolder(root);
        listItemViewHolder.container = background;
        listItemViewHolder.icon = icon;
        listItemViewHolder.icon.setColorFilter(ThemeColors.resolveColor(listItemViewHolder.itemView.getContext(), colorPrimaryAttr, -16776961), PorterDuff.Mode.SRC_IN);
        listItemViewHolder.text1 = text11;
        listItemViewHolder.text2 = text2;
        listItemViewHolder.badge = badge;
        return listItemViewHolder;
      } else if (viewType == 100) {
        // Type 100 keeps only container, icon, text1 and the settings button; it has no text2 or
        // badge.
        View rootView =
            inflater.inflate(
                R.layout.list_item_multiplelinetext_button,
                null, false);
        int id = R.id.background;
        RelativeLayout background = (RelativeLayout) ViewFinder.find(id, rootView);
        if (background == null) {
          String missingId =
              rootView.getResources().getResourceName(id);
          Logger2.reportError("Missing required view with ID: ".concat(missingId));
          return null;
        }
        id = R.id.image;
        ImageView icon = (ImageView) ViewFinder.find(id, rootView);
        if (icon == null) {
          String missingId =
              rootView.getResources().getResourceName(id);
          Logger2.reportError("Missing required view with ID: ".concat(missingId));
          return null;
        }
        id = R.id.settings_btn;
        MaterialButton settingsButton =
            (MaterialButton) ViewFinder.find(id, rootView);
        if (settingsButton == null) {
          String missingId =
              rootView.getResources().getResourceName(id);
          Logger2.reportError("Missing required view with ID: ".concat(missingId));
          return null;
        }
        id = R.id.text1;
        TextView text11 = (TextView) ViewFinder.find(id, rootView);
        if (text11 == null) {
          String missingId =
              rootView.getResources().getResourceName(id);
          Logger2.reportError("Missing required view with ID: ".concat(missingId));
          return null;
        }
        RelativeLayout textGroup =
            (RelativeLayout) ViewFinder.find(
                R.id.text_group,
                rootView);
        if (textGroup == null) {
          String missingId =
              rootView.getResources().getResourceName(R.id.text_group);
          Logger2.reportError(
                  "Missing required view with ID: ".concat(missingId));
          return null;
        }
        RelativeLayout root = (RelativeLayout) rootView;
        listItemViewHolder = new ListItemViewHolder(root);
        listItemViewHolder.container = background;
        listItemViewHolder.icon = icon;
        listItemViewHolder.icon.setColorFilter(ThemeColors.resolveColor(listItemViewHolder.itemView.getContext(), colorPrimaryAttr, -16776961), PorterDuff.Mode.SRC_IN);
        listItemViewHolder.text1 = text11;
        listItemViewHolder.actionButton = settingsButton;
        return listItemViewHolder;
      } else if (viewType == 200) {
        // Type 200 sets no icon or text fields. Its three images are tinted directly and only the
        // LinearLayout background is kept, so binding code cannot reach them through the holder.
        View rootView =
            inflater.inflate(
                R.layout.list_item_social_media,
                null, false);
        int id = R.id.background;
        LinearLayout background = (LinearLayout) ViewFinder.find(id, rootView);
        if (background == null) {
          String missingId =
              rootView.getResources().getResourceName(id);
          Logger2.reportError("Missing required view with ID: ".concat(missingId));
          return null;
        }
        id = R.id.facebook;
        ImageView facebook = (ImageView) ViewFinder.find(id, rootView);
        if (facebook == null) {
          String missingId =
              rootView.getResources().getResourceName(id);
          Logger2.reportError("Missing required view with ID: ".concat(missingId));
          return null;
        }
        id = R.id.reddit;
        ImageView reddit = (ImageView) ViewFinder.find(id, rootView);
        if (reddit == null) {
          String missingId =
              rootView.getResources().getResourceName(id);
          Logger2.reportError("Missing required view with ID: ".concat(missingId));
          return null;
        }
        id = R.id.xda;
        ImageView xda = (ImageView) ViewFinder.find(id, rootView);
        if (xda == null) {
          String missingId =
              rootView.getResources().getResourceName(id);
          Logger2.reportError("Missing required view with ID: ".concat(missingId));
          return null;
        }
        // The root is still cast to RelativeLayout even though the kept background is a
        // LinearLayout.
        RelativeLayout root = (RelativeLayout) rootView;
        listItemViewHolder = new ListItemViewHolder(root);
        listItemViewHolder.container = background;
        facebook.setColorFilter(ThemeColors.resolveColor(listItemViewHolder.itemView.getContext(), colorPrimaryAttr, -16776961), PorterDuff.Mode.SRC_IN);
        xda.setColorFilter(ThemeColors.resolveColor(listItemViewHolder.itemView.getContext(), colorPrimaryAttr, -16776961), PorterDuff.Mode.SRC_IN);
        reddit.setColorFilter(ThemeColors.resolveColor(listItemViewHolder.itemView.getContext(), colorPrimaryAttr, -16776961), PorterDuff.Mode.SRC_IN);
        return listItemViewHolder;
      } else if (viewType != 50) {
        InflatedBinding binding = InflatedBinding.inflate(inflater);
        return new ListItemViewHolder(binding.root);
      } else {
        // Type 50 is the four-line row. It is the only branch whose container is the root view
        // itself, and its icon is not tinted.
        View rootView =
            inflater.inflate(
                R.layout.list_item_4linetext_translator,
                null, false);
        RelativeLayout root = (RelativeLayout) rootView;
        int id = R.id.badge;
        View badge = ViewFinder.find(id, rootView);
        if (badge == null) {
          String missingId =
              rootView.getResources().getResourceName(id);
          Logger2.reportError("Missing required view with ID: ".concat(missingId));
          return null;
        }
        id = R.id.image;
        ImageView icon = (ImageView) ViewFinder.find(id, rootView);
        if (icon == null) {
          String missingId =
              rootView.getResources().getResourceName(id);
          Logger2.reportError("Missing required view with ID: ".concat(missingId));
          return null;
        }
        id = R.id.text1;
        TextView text11 = (TextView) ViewFinder.find(id, rootView);
        if (text11 == null) {
          String missingId =
              rootView.getResources().getResourceName(id);
          Logger2.reportError("Missing required view with ID: ".concat(missingId));
          return null;
        }
        id = R.id.text2;
        TextView text2 = (TextView) ViewFinder.find(id, rootView);
        if (text2 == null) {
          String missingId =
              rootView.getResources().getResourceName(id);
          Logger2.reportError("Missing required view with ID: ".concat(missingId));
          return null;
        }
        id = R.id.text3;
        TextView text3 = (TextView) ViewFinder.find(id, rootView);
        if (text3 == null) {
          String missingId =
              rootView.getResources().getResourceName(id);
          Logger2.reportError("Missing required view with ID: ".concat(missingId));
          return null;
        }
        // text4 is the last text line; with text3 it exists only in this layout.
        id = R.id.text4;
        TextView text4 = (TextView) ViewFinder.find(id, rootView);
        if (text4 == null) {
          String missingId =
              rootView.getResources().getResourceName(id);
          Logger2.reportError("Missing required view with ID: ".concat(missingId));
          return null;
        }
        // vip must exist for the row to be built, but the holder keeps no reference to it.
        id = R.id.vip;
        ImageView vip = (ImageView) ViewFinder.find(id, rootView);
        if (vip == null) {
          String missingId =
              rootView.getResources().getResourceName(id);
          Logger2.reportError("Missing required view with ID: ".concat(missingId));
          return null;
        }
        listItemViewHolder = new ListItemViewHolder(root);
        listItemViewHolder.container = root;
        listItemViewHolder.icon = icon;
        listItemViewHolder.text1 = text11;
        listItemViewHolder.text2 = text2;
        listItemViewHolder.text3 = text3;
        listItemViewHolder.text4 = text4;
        listItemViewHolder.badge = badge;
        return listItemViewHolder;
      }
    } else {
      // Types 0 and 1 use the same InflatedBinding as the fallback branch, but here its container,
      // icon and title are kept.
      InflatedBinding binding = InflatedBinding.inflate(inflater);
      listItemViewHolder = new ListItemViewHolder(binding.root);
      listItemViewHolder.container = (ViewGroup) binding.container;
      listItemViewHolder.icon = binding.icon;
      // Only type 0 tints the icon; type 1 keeps the drawable's own colours.
      if (viewType == 0) {
        listItemViewHolder.icon.setColorFilter(ThemeColors.resolveColor(listItemViewHolder.itemView.getContext(), colorPrimaryAttr, -16776961), PorterDuff.Mode.SRC_IN);
      }
      listItemViewHolder.text1 = binding.title;
      // The badge is looked up by id on the root, not through the binding. findViewById gives null
      // when the id is absent, and unlike the other branches that is not treated as an error.
      listItemViewHolder.badge = binding.root.findViewById(ResourceIds.badge);
      return listItemViewHolder;
    }
  }
}
