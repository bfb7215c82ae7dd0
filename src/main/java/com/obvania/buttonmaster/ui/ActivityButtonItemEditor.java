/*
 * Edits one button item passed in the launching intent: its label, a web address for custom id 31,
 * its icon and an optional icon tint, writing each confirmed change back. onCreate reads the item
 * and its context extras, inflates the layout, and looks up every required view, reporting the
 * first missing one by resource name. It then fills the name and web address fields and draws the
 * icon preview. Picker results arrive through onColorSelected and onActivityResult, which update
 * the item and call applyChanges. applyChanges saves by displayPlace and sets RESULT_OK, replacing
 * the RESULT_CANCELED set at startup.
 */
package com.obvania.buttonmaster.ui;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jaredrummler.android.colorpicker.ColorPanelView;
import com.obvania.base.icon.ButtonIcon;
import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;
import com.obvania.buttonmaster.ui.widget.RoundedImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.WeakHashMap;

import unnamed.ResourceIds;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import unnamed.AppHelper;
import unnamed.ButtonActionStore;
import unnamed.EditTextFocusListener;
import unnamed.InflatedBinding;
import unnamed.AdController;
import unnamed.ViewFinder;
import unnamed.StringResourceIds;
import unnamed.ActButtonIconEditorBinding;
import androidx.core.view.ViewCompat;
import unnamed.AttrIds;
import unnamed.Logger2;
import unnamed.DrawableIds;
import unnamed.DrawableIds2;
import com.bumptech.glide.signature.ObjectKey;
import unnamed.ButtonEditorClickListener;
import unnamed.InsetsListener;
import unnamed.EditorTextWatcher;
import unnamed.ViewRegistry;
import unnamed.ActionMenuRepository;
import unnamed.LayoutRes;
import unnamed.CallContext;
import unnamed.ThemeColors;
import unnamed.ThemeSettings;
import com.bumptech.glide.RequestBuilder;

/**
 * Receives color picker results through onColorSelected, which acts only on dialog id 2000, and
 * ignores dismissals.
 */
public class ActivityButtonItemEditor extends BaseActivity implements ColorPickerDialogListener {

    public static final int DEFAULT_CODE = 0;

    /**
     * Built only after onCreate finds every required view, so getBannerContainer and
     * getPromoContainer must not run before that.
     */
    public ActButtonIconEditorBinding viewBinding;
    /**
     * Assigned only when displayPlace is 16 or one of the values 20, 21, 22, 23, 29, 30, 31 or 32;
     * otherwise it stays null.
     */
    public RelativeLayout buttonNameGroup;
    /**
     * Assigned only for custom id 31 inside the same displayPlace set; null in every other case.
     */
    public RelativeLayout webAddressGroup;
    /**
     * Null unless onCreate set up the name editor; updateNameLayout dereferences it without a
     * check.
     */
    public TextInputLayout nameLayout;
    /**
     * Set together with webAddressEdit on the custom id 31 path; updateWebAddressLayout uses it
     * unchecked.
     */
    public TextInputLayout webAddressLayout;
    /**
     * applyChanges checks this for null and then saves a null name, but updateNameLayout reads it
     * directly.
     */
    public TextInputEditText nameEdit;
    /**
     * Holds the URL-decoded package name; applyChanges writes its trimmed text back as the package
     * name.
     */
    public TextInputEditText webAddressEdit;
    /**
     * The recovery icon view. updateIconPreview shows it only while a custom icon is drawn, and
     * onCreate tints it once.
     */
    public ImageView previewImage;
    public RelativeLayout previewGroup;
    /**
     * The preview icon view that every Glide load and color filter in updateIconPreview targets.
     */
    public ImageView iconImage;
    public ColorPanelView colorPanel;
    public MySwitchButton colorationCheckbox;
    /**
     * Read from the "defButtonItem" extra and changed in place by every setter here; applyChanges
     * hands this same object to the save path.
     */
    public ButtonItem buttonItem;
    /**
     * Set in onCreate when custom id 31 or 78 has no component class name. While true, neither the
     * name nor the web address can show the undo icon.
     */
    public boolean nameIsDefault = false;
    /**
     * Only checked for emptiness; the image itself is loaded from ThemeSettings.imagePath, not
     * from this string.
     */
    public String fromMenuBackgroundImage;
    /**
     * -1 when the intent omits it; passed unchanged to sendButtonItemUpdated and ThemeSettings.
     */
    public long menuId;
    /**
     * Fills the rectangle behind the preview icon and serves as the background image placeholder;
     * defaults to white.
     */
    public int themePrimaryColor;
    /**
     * Copied from iconTintColor in onCreate. The color panel shows it when coloring is off, and
     * updateIconPreview uses it for theme-colored custom icons outside the listed displayPlace
     * values.
     */
    public int defaultColor;
    /**
     * -1 when absent; together with fromMenuItemIndex and menuId it tells sendButtonItemUpdated
     * which slot to update.
     */
    public int fromMenuPageIndex;
    public int fromMenuItemIndex;
    /**
     * Defaults to 16 when the extra is missing. It selects the save path in applyChanges, the tint
     * source, and whether the name editor is built at all.
     */
    public int displayPlace = 16;
    /**
     * 0 when absent; used as the slot key by ButtonActionStore and passed through to
     * sendButtonItemUpdated.
     */
    public int fromFbButtonId = 0;
    /**
     * Icon preview size
     */
    public int iconSize;
    /**
     * Taken from the "themePrimaryTextColor" extra, white by default. It tints the edit and
     * recovery icons and untyped item icons when displayPlace is outside the listed set.
     */
    public int iconTintColor;

    @Override
    public final boolean isEdgePanelSettings() {
        return true;
    }

    /**
     * Saves the edited item. It reads the trimmed name and, for custom id 31, requires a non-empty
     * web address. For displayPlace 16 it sends the item to the menu editor; for the eight listed
     * values it stores the item through ButtonActionStore. It ends by putting displayPlace in the
     * launching intent and setting RESULT_OK. Any other displayPlace saves nothing but still sets
     * RESULT_OK.
     */
    public final void applyChanges() {
        String name;
        Intent intent;
        String packageName;
        if (displayPlace == 16) {
            if (nameEdit != null && nameEdit.getText() != null) {
                // Trimming turns "  Home " into "Home". A name of only spaces becomes "", not
                // null, so it is saved as an empty custom name.
                name = nameEdit.getText().toString().trim();
            } else {
                name = null;
            }
            // For custom id 31 the name field doubles as the action name and the web address
            // becomes the package name.
            if (buttonItem.getCustomId() == 31) {
                if (webAddressEdit.getText() != null) {
                    packageName = webAddressEdit.getText().toString().trim();
                } else {
                    packageName = null;
                }
                // TextUtils.isEmpty rejects both null and "". An address of only spaces trims to
                // "" and is refused.
                if (TextUtils.isEmpty(packageName)) {
                    webAddressEdit.setError(getString(StringResourceIds.lec_web_address_required));
                    // Returning here skips setResult, so the activity keeps its earlier result:
                    // RESULT_CANCELED, or RESULT_OK from a previous successful save.
                    return;
                }
                buttonItem.setActName(name);
                buttonItem.setPackageName(packageName);
            }
            buttonItem.setCustomName(name);
            // menuId and the two indices are -1 when the launching intent did not supply them.
            ActivityMenuEditor.sendButtonItemUpdated(buttonItem, menuId, fromMenuPageIndex, fromMenuItemIndex, fromFbButtonId);
        } else {
            // The same eight values also gate tinting in updateIconPreview and onCreate and the
            // editors in onCreate. Changing this set means changing every one of those checks.
            if (displayPlace == 23
                    || displayPlace == 20
                    || displayPlace == 21
                    || displayPlace == 22
                    || displayPlace == 29
                    || displayPlace == 30
                    || displayPlace == 31
                    || displayPlace == 32
            ) {
                if (nameEdit != null && nameEdit.getText() != null) {
                    name = nameEdit.getText().toString().trim();
                } else {
                    name = null;
                }
                if (buttonItem.getCustomId() == 31) {
                    if (webAddressEdit.getText() != null) {
                        packageName = webAddressEdit.getText().toString().trim();
                    } else {
                        packageName = null;
                    }
                    if (TextUtils.isEmpty(packageName)) {
                        webAddressEdit.setError(getString(StringResourceIds.lec_web_address_required));
                        return;
                    }
                    buttonItem.setActName(name);
                    buttonItem.setPackageName(packageName);
                }
                buttonItem.setCustomName(name);
                AppHelper.pendingUpdate = true;
                ButtonActionStore btnStore = new ButtonActionStore(this);
                // The stored slot is keyed by displayPlace and fromFbButtonId, which is 0 when the
                // intent had no such extra.
                btnStore.setSingleButton(displayPlace, fromFbButtonId, buttonItem);
                AppHelper.updateForegroundService(AppHelper.appContext, true, false, true);
            }
        }

        // Reuses the launching intent as the result, so the caller gets its own extras back with
        // displayPlace added.
        intent = getIntent();
        intent.putExtra("displayPlace", displayPlace);
        setResult(RESULT_OK, intent);
    }

    /**
     * Refreshes the name field's decorations. A true changed shows a confirm end icon with click
     * code 8. Text differing from the reference name shows an undo start icon with click code 1. A
     * display width above 20 turns on a too-long warning. The warning is only visual; applyChanges
     * does not check it.
     */
    public final void updateNameLayout(boolean changed) {
        String nameString;
        if (nameEdit.getText() != null) {
            nameString = nameEdit.getText().toString();
        } else {
            nameString = "";
        }
        boolean dirty = false;
        boolean warning = false;

        // For custom ids 31 and 78 the reference is the component class name, which onCreate also
        // placed in the field. An untouched field is therefore clean, and nameIsDefault keeps it
        // clean when that name is null.
        if (buttonItem.getCustomId() == 31
                || buttonItem.getCustomId() == 78) {
            if (!nameIsDefault && !nameString.equalsIgnoreCase(buttonItem.getComponentClassName())) {
                dirty = true;
            }
        } else {
            // Other items compare against getDefaultLabel, while onCreate filled the field from
            // getLabel. If the stored label is "Mail" and the default is "Email", undo shows right
            // away. The ignore-case comparison treats "home" and "Home" as equal.
            if (!nameString.equalsIgnoreCase(buttonItem.getDefaultLabel())) {
                dirty = true;
            }
        }

        // onCreate passes false, so the confirm icon appears only when a later caller passes true.
        if (changed) {
            nameLayout.setEndIconMode(TextInputLayout.END_ICON_CUSTOM);
            nameLayout.setEndIconDrawable(DrawableIds2.ic_done_24);
            nameLayout.setEndIconVisible(true);
            nameLayout.setEndIconOnClickListener(new ButtonEditorClickListener(this, 8));
        } else {
            nameLayout.setEndIconDrawable(null);
            nameLayout.setEndIconVisible(false);
        }

        if (dirty) {
            nameLayout.setStartIconDrawable(DrawableIds2.ic_undo_24);
            nameLayout.setStartIconVisible(true);
            nameLayout.setStartIconOnClickListener(new ButtonEditorClickListener(this, 1));
        } else {
            nameLayout.setStartIconDrawable(null);
            nameLayout.setStartIconVisible(false);
        }

        // Printable ASCII counts as one unit, any other character as two
        int index = 0;
        int length = nameString.length();
        int width = 0;
        // Each UTF-16 unit is counted separately. "Settings" scores 8; ten CJK characters score
        // 20; an emoji stored as a surrogate pair scores 4; a tab (code 9) scores 2.
        while (index < length) {
            int charAt = (int) nameString.charAt(index);
            if (charAt >= 32 && charAt <= 126) {
                width++;
            } else {
                width += 2;
            }
            index++;
        }
        // The limit is strict: a width of exactly 20 shows no warning, and 21 does.
        if (width > 20) {
            warning = true;
        }

        if (warning) {
            nameLayout.setErrorEnabled(true);
            nameLayout.setError(getString(StringResourceIds.lec_warning_text_too_long));
        } else {
            nameLayout.setErrorEnabled(false);
        }
    }

    /**
     * Draws the icon in two steps. First it chooses the image: the custom icon if there is one and
     * it is usable, otherwise the item's own icon. Then it applies a tint by precedence: an
     * explicit icon color first, then the custom icon's theme-color flag, then rules by item type
     * and displayPlace. Call it again after changing the icon, the color, or the coloring flag.
     */
    public final void updateIconPreview() {
        ButtonIcon customIcon = buttonItem.getCustomIcon();

        if (customIcon != null) {
            // For a non-premium user a vip custom icon is dropped. Both the image and the tint
            // then follow the no-custom-icon branches, as if no icon had been chosen.
            if (customIcon.vip && !isPremium()) {
                customIcon = null;
            }
        }

        if (customIcon != null) {
            // Source types 102, 3, 4 and 105 load a file found by the icon's key, and 105 uses the
            // GIF path. Source type 1 uses a resource id. Any other source type leaves the
            // previous image in place but still shows the recovery icon.
            if (customIcon.sourceType == 102 || customIcon.sourceType == 3
                    || customIcon.sourceType == 4 || customIcon.sourceType == 105) {
                int imageCode = customIcon.key;
                String path = (customIcon.sourceType == 105 ?
                        AppHelper.getCustomGifIconPath(imageCode, ActivityButtonItemEditor.this) : AppHelper.getCustomIconPath(imageCode, ActivityButtonItemEditor.this));
                // File icons load at their natural size, without the iconSize override that the
                // item-icon loads below use.
                Glide.with(iconImage).load(new File(path))
                        .placeholder(DrawableIds.ic_unknown_icon_48).into(iconImage);
            } else if (customIcon.sourceType == 1) {
                iconImage.setImageResource(customIcon.iconResId);
            }
            previewImage.setVisibility(View.VISIBLE);
        } else {
            // Here the item itself is the Glide model. Types 1, 3 and 4 prefer the item's icon
            // resource URI and fall back to the item when that URI is null.
            if (buttonItem.getType() == 2) {
                Glide.with(iconImage).load(buttonItem).override(iconSize, iconSize).into(iconImage);
            } else if (buttonItem.getType() == 1
                    || buttonItem.getType() == 3 || buttonItem.getType() == 4) {
                Uri mediaUri = buttonItem.getIconResourceUri();
                if (mediaUri == null) {
                    Glide.with(iconImage).load(buttonItem).override(iconSize, iconSize)
                            .placeholder(DrawableIds.ic_unknown_icon_48).into(iconImage);
                } else {
                    // Glide gives android.resource URIs the resource options itself; content and
                    // file URIs load as they are.
                    RequestBuilder<Drawable> request = Glide.with(iconImage).as(Drawable.class).load(mediaUri);
                    request.override(iconSize, iconSize)
                            .placeholder(DrawableIds.ic_unknown_icon_48).into(iconImage);
                }
            } else {
                // Behaves like the type 2 branch: no placeholder, so a failed load leaves the view
                // empty.
                Glide.with(iconImage).load(buttonItem).override(iconSize, iconSize).into(iconImage);
            }
            // Hidden whenever the item's own icon is drawn, so the recovery icon appears only next
            // to a custom icon.
            previewImage.setVisibility(View.GONE);
        }

        // An explicit icon color wins over everything else, including a theme-colored custom icon.
        if (buttonItem.isIconColorEnabled()) {
            iconImage.setColorFilter(buttonItem.getIconColor());
        } else if (customIcon != null) {
            if (customIcon.isThemeColor) {
                if (displayPlace == 23 || displayPlace == 20
                        || displayPlace == 21
                        || displayPlace == 22
                        || displayPlace == 29
                        || displayPlace == 30
                        || displayPlace == 31
                        || displayPlace == 32) {
                    // Inside the listed displayPlace set the tint is the app's default text color,
                    // not the passed-in theme text color.
                    iconImage.setColorFilter(AppHelper.getDefaultTextColor(AppHelper.appContext));
                } else {
                    iconImage.setColorFilter(defaultColor);
                }
            } else {
                // The filter must be cleared explicitly, because iconImage keeps any filter from
                // an earlier call or from onColorSelected.
                iconImage.clearColorFilter();
            }
        } else {
            if (displayPlace == 23 || displayPlace == 20
                    || displayPlace == 21
                    || displayPlace == 22
                    || displayPlace == 29
                    || displayPlace == 30
                    || displayPlace == 31
                    || displayPlace == 32) {
                // Item types 1 and 3 are drawn untinted unless an explicit icon color is on; every
                // other type gets a tint.
                if (buttonItem.getType() == 1
                        || buttonItem.getType() == 3) {
                    iconImage.clearColorFilter();
                } else {
                    iconImage.setColorFilter(AppHelper.getDefaultTextColor(AppHelper.appContext));
                }
            } else {
                if (buttonItem.getType() == 1
                        || buttonItem.getType() == 3) {
                    iconImage.clearColorFilter();
                } else {
                    // Equal to defaultColor after onCreate, since both come from the same extra.
                    iconImage.setColorFilter(iconTintColor);
                }
            }
        }
    }

    /**
     * Same decoration logic as updateNameLayout for the web address field. Confirm uses click code
     * 6 and undo uses code 7. There is no length warning.
     */
    public final void updateWebAddressLayout(boolean changed) {
        boolean dirty = false;
        String webAddress2;
        if (webAddressEdit.getText() != null) {
            webAddress2 = webAddressEdit.getText().toString();
        } else {
            webAddress2 = "";
        }
        if (!nameIsDefault) {
            // The field was filled with the decoded package name, so decoding here keeps an
            // untouched field clean. For example, a stored "a%20b" shows as "a b" and matches.
            if (!webAddress2.equalsIgnoreCase(Uri.decode(buttonItem.getPackageName()))) {
                dirty = true;
            }
        }
        if (changed) {
            webAddressLayout.setEndIconMode(TextInputLayout.END_ICON_CUSTOM);
            webAddressLayout.setEndIconDrawable(DrawableIds2.ic_done_24);
            webAddressLayout.setEndIconVisible(true);
            webAddressLayout.setEndIconOnClickListener(new ButtonEditorClickListener(this, 6));
        } else {
            webAddressLayout.setEndIconDrawable(null);
            webAddressLayout.setEndIconVisible(false);
        }
        if (dirty) {
            webAddressLayout.setStartIconDrawable(DrawableIds2.ic_undo_24);
            webAddressLayout.setStartIconVisible(true);
            webAddressLayout.setStartIconOnClickListener(new ButtonEditorClickListener(this, 7));
            // Returning here skips the two calls below, which hide the undo icon.
            return;
        }
        webAddressLayout.setStartIconDrawable(null);
        webAddressLayout.setStartIconVisible(false);
    }

    /** Back keeps the result: RESULT_CANCELED from onCreate, RESULT_OK once applyChanges saved. */
    @Override
    public final void finishWithFade() {
        // A fade transition, then finish. The caller receives whatever result applyChanges or
        // onCreate last set.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        finish();
    }

    /**
     * Stores the picked color even when icon coloring is off. The preview filter changes only
     * while coloring is on.
     */
    @Override
    public final void onColorSelected(int dialogId, int color) {
        if (dialogId == 2000) {
            buttonItem.setIconColor(color);
            colorPanel.setColor(color);
            if (buttonItem.isIconColorEnabled()) {
                iconImage.setColorFilter(color);
            }
            // Each pick is saved at once, with no separate confirm step.
            applyChanges();
        }
    }

    /**
     * A dismissed picker changes nothing: the item and panel keep their previous color.
     */
    @Override
    public final void onDialogDismissed(int dialogId) {

    }

    @Override
    public final ViewGroup getBannerContainer() {
        // Banner and promo content both use the same lunaGroup container.
        return viewBinding.lunaGroup;
    }

    @Override
    public final AdController getBannerAdConfig() {
        // The returned config always carries an empty item list.
        ArrayList<unnamed.AdItem> admobUnit = new ArrayList<>();
        AdController config = new AdController();
        config.items = admobUnit;
        return config;
    }

    @Override
    public final ViewGroup getPromoContainer() {
        return viewBinding.lunaGroup;
    }

    /**
     * Request 1000 returns a chosen ButtonIcon, and request 3000 returns an edited ButtonItem. A
     * non-OK result or a missing extra leaves the item untouched and unsaved.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000) {
            if (resultCode == RESULT_OK) {
                ButtonIcon icon = data.getParcelableExtra("buttonIcon");
                if (icon != null) {
                    buttonItem.setCustomIcon(icon);
                    // The preview is redrawn before saving, so the new icon shows even if
                    // applyChanges refuses an empty web address.
                    updateIconPreview();
                    applyChanges();
                }
            }
        } else if (requestCode == 3000) {
            if (resultCode == RESULT_OK && data != null) {
                // Only the five custom text fields are copied over. The local item keeps its name,
                // icon and color edits instead of being replaced wholesale.
                ButtonItem resultItem = data.getParcelableExtra("extra_button_item");
                if (resultItem != null) {
                    buttonItem.setCustomTextContent(resultItem.getCustomTextContent());
                    buttonItem.setCustomTextSize(resultItem.getCustomTextSize());
                    buttonItem.setCustomTextColor(resultItem.getCustomTextColor());
                    buttonItem.setCustomTextBold(resultItem.isCustomTextBold());
                    buttonItem.setCustomTextOrientation(resultItem.getCustomTextOrientation());
                    applyChanges();
                }
            }
        }
    }

    /**
     * Reads the intent, finishes with RESULT_CANCELED if no item was passed, and then resolves
     * every required view in a fixed order. If all are found it builds the binding, sets up the
     * preview, color controls and editors, and returns. If any is missing, control falls through
     * to the failure report at the end.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            displayPlace = intent.getIntExtra("displayPlace", 16);
            buttonItem = intent.getParcelableExtra("defButtonItem");
            menuId = intent.getLongExtra("menuId", -1L);
            fromMenuBackgroundImage = intent.getStringExtra("fromMenuBkImage");
            fromMenuPageIndex = intent.getIntExtra("fromMenuPageIndex", -1);
            fromMenuItemIndex = intent.getIntExtra("fromMenuItemIndex", -1);
            intent.getBooleanExtra("isFolder", false);
            this.themePrimaryColor = intent.getIntExtra("themePrimaryColor", Color.WHITE);
            this.iconTintColor = intent.getIntExtra("themePrimaryTextColor", Color.WHITE);
            // Both colors start from the same extra; only defaultColor is used for the panel and
            // for theme-colored custom icons.
            this.defaultColor = iconTintColor;
            this.fromFbButtonId = intent.getIntExtra("fromFbButtonId", 0);
        }
        // Everything below dereferences buttonItem, so a missing item must cancel and finish
        // before any view work.
        if (buttonItem == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        // Computed once and used as the override size for the item-icon loads in
        // updateIconPreview.
        this.iconSize = ActionMenuRepository.computeIconSize(getResources(), true, true, 1.0f);

        // Custom ids 31 and 78 take their name from the component class name. A null name marks
        // the entry as default, which suppresses the undo icons.
        if (buttonItem.getCustomId() == 31) {
            if (buttonItem.getComponentClassName() == null) {
                nameIsDefault = true;
            }
        } else if (buttonItem.getCustomId() == 78) {
            if (buttonItem.getComponentClassName() == null) {
                nameIsDefault = true;
            }
        }

        View content = getLayoutInflater().inflate(LayoutRes.act_button_icon_editor, null, false);
        // id always holds the last resource id looked up. When a lookup returns null, the nesting
        // unwinds to the failure report, which names that id. For example, a missing preview_icon
        // reports preview_icon.
        int id = ResourceIds.button_name_editor_group;
        View label = ViewFinder.findChildViewById(id, content);
        if (label != null) {
            CallContext binding = CallContext.bind(label);
            id = ResourceIds.button_name_label_group;
            View label2 = ViewFinder.findChildViewById(id, content);
            if (label2 != null) {
                InflatedBinding binding2 = InflatedBinding.bind(label2);
                id = ResourceIds.coloration_checkbox;
                MySwitchButton colorationCheckbox = (MySwitchButton) ViewFinder.findChildViewById(id, content);
                if (colorationCheckbox != null) {
                    id = ResourceIds.coloration_color_panel;
                    ColorPanelView colorationColorPanel = (ColorPanelView) ViewFinder.findChildViewById(id, content);
                    if (colorationColorPanel != null) {
                        id = ResourceIds.coloration_color_panel_group;
                        RelativeLayout colorationColorPanelGroup = (RelativeLayout) ViewFinder.findChildViewById(id, content);
                        if (colorationColorPanelGroup != null) {
                            id = ResourceIds.edit;
                            ImageView edit = (ImageView) ViewFinder.findChildViewById(id, content);
                            if (edit != null) {
                                id = ResourceIds.icon_coloration_group;
                                LinearLayout iconColorationGroup = (LinearLayout) ViewFinder.findChildViewById(id, content);
                                if (iconColorationGroup != null) {
                                    id = ResourceIds.icon_coloration_image;
                                    // These views are only checked for presence and are not kept
                                    // in the binding.
                                    if (ViewFinder.findChildViewById(id, content) != null) {
                                        id = ResourceIds.icon_coloration_text_group;
                                        if (ViewFinder.findChildViewById(id, content) != null) {
                                            id = ResourceIds.luna_group;
                                            RelativeLayout lunaGroup = (RelativeLayout) ViewFinder.findChildViewById(id, content);
                                            if (lunaGroup != null) {
                                                id = ResourceIds.main_group;
                                                RelativeLayout mainGroup = (RelativeLayout) ViewFinder.findChildViewById(id, content);
                                                if (mainGroup != null) {
                                                    id = ResourceIds.preview_group;
                                                    RelativeLayout previewGroup = (RelativeLayout) ViewFinder.findChildViewById(id, content);
                                                    if (previewGroup != null) {
                                                        id = ResourceIds.preview_icon;
                                                        ImageView previewIcon = (ImageView) ViewFinder.findChildViewById(id, content);
                                                        if (previewIcon != null) {
                                                            id = ResourceIds.preview_icon_background;
                                                            RoundedImageView previewIconBackground = (RoundedImageView) ViewFinder.findChildViewById(id, content);
                                                            if (previewIconBackground != null) {
                                                                id = ResourceIds.recovery_icon;
                                                                ImageView recoveryIcon = (ImageView) ViewFinder.findChildViewById(id, content);
                                                                if (recoveryIcon != null) {
                                                                    id = ResourceIds.text1;
                                                                    if (ViewFinder.findChildViewById(id, content) != null) {
                                                                        id = ResourceIds.topAppBar;
                                                                        if (ViewFinder.findChildViewById(id, content) != null) {
                                                                            id = ResourceIds.web_address_editor;
                                                                            View webAddressEditor = ViewFinder.findChildViewById(id, content);
                                                                            if (webAddressEditor != null) {
                                                                                CallContext binding4 = CallContext.bind(webAddressEditor);
                                                                                id = ResourceIds.web_address_label_group;
                                                                                View webAddressLabelGroup = ViewFinder.findChildViewById(id, content);
                                                                                if (webAddressLabelGroup != null) {
                                                                                    InflatedBinding binding5 = InflatedBinding.bind(webAddressLabelGroup);
                                                                                    RelativeLayout rootView = (RelativeLayout) content;
                                                                                    // The binding is built only after every lookup
                                                                                    // succeeded, so its fields are non-null from here
                                                                                    // on.
                                                                                    this.viewBinding = new ActButtonIconEditorBinding(rootView, binding, binding2, colorationCheckbox, colorationColorPanel, colorationColorPanelGroup, edit, iconColorationGroup, lunaGroup, mainGroup, previewGroup, previewIcon, previewIconBackground, recoveryIcon, binding4, binding5);
                                                                                    setContentView(rootView);
                                                                                    androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
                                                                                    if (actionBar != null) {
                                                                                        actionBar.show();
                                                                                        actionBar.setDisplayHomeAsUpEnabled(true);
                                                                                        // Color.RED is passed to the resolver along with the
                                                                                        // colorSurface attribute.
                                                                                        actionBar.setBackgroundDrawable(new ColorDrawable(ThemeColors.resolveColor(this, AttrIds.colorSurface, Color.RED)));
                                                                                    }

                                                                                    this.previewImage = viewBinding.recoveryIcon;
                                                                                    this.previewGroup = viewBinding.previewGroup;
                                                                                    // Serves as the plain background and as the
                                                                                    // placeholder shown while a background image loads.
                                                                                    GradientDrawable colorDrawable = new GradientDrawable();
                                                                                    colorDrawable.setShape(GradientDrawable.RECTANGLE);
                                                                                    colorDrawable.setColor(this.themePrimaryColor);
                                                                                    ThemeSettings themeUtils = new ThemeSettings(this, this.menuId);
                                                                                    AppCompatImageView imageView = viewBinding.previewIconBackground;
                                                                                    // An empty or null extra means a plain color.
                                                                                    // Otherwise the file at ThemeSettings.imagePath
                                                                                    // loads with imageSignature as its cache key, so a
                                                                                    // changed signature forces a fresh load instead of
                                                                                    // reusing the cached image.
                                                                                    if (TextUtils.isEmpty(fromMenuBackgroundImage)) {
                                                                                        imageView.setImageDrawable(colorDrawable);
                                                                                    } else {
                                                                                        System.currentTimeMillis();
                                                                                        Glide.with(imageView).load(new File(themeUtils.imagePath))
                                                                                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                                                                                .signature(new ObjectKey(themeUtils.imageSignature))
                                                                                                .placeholder(colorDrawable).into(imageView);
                                                                                    }

                                                                                    // Inside the listed set the edit and recovery icons
                                                                                    // use the app's default text color, matching the
                                                                                    // icon tint in updateIconPreview.
                                                                                    if (displayPlace == 23 || displayPlace == 20
                                                                                            || displayPlace == 21
                                                                                            || displayPlace == 22
                                                                                            || displayPlace == 29
                                                                                            || displayPlace == 30
                                                                                            || displayPlace == 31
                                                                                            || displayPlace == 32) {
                                                                                        int txtClr = AppHelper.getDefaultTextColor(AppHelper.appContext);
                                                                                        this.viewBinding.edit.setColorFilter(txtClr, PorterDuff.Mode.SRC_IN);
                                                                                        this.previewImage.setColorFilter(txtClr, PorterDuff.Mode.SRC_IN);
                                                                                    } else {
                                                                                        this.viewBinding.edit.setColorFilter(iconTintColor, PorterDuff.Mode.SRC_IN);
                                                                                        this.previewImage.setColorFilter(iconTintColor, PorterDuff.Mode.SRC_IN);
                                                                                    }
                                                                                    // Click codes 0 and 2 are sent to the shared
                                                                                    // listener for the recovery icon and the preview
                                                                                    // area.
                                                                                    this.previewImage.setOnClickListener(new ButtonEditorClickListener(this, 0));
                                                                                    this.previewGroup.setOnClickListener(new ButtonEditorClickListener(this, 2));
                                                                                    this.iconImage = viewBinding.previewIcon;
                                                                                    colorPanel = this.viewBinding.colorationColorPanel;
                                                                                    // The panel's enabled state reflects the coloring
                                                                                    // flag only at creation; the checkbox and group
                                                                                    // listeners handle later changes.
                                                                                    colorPanel.setEnabled(buttonItem.isIconColorEnabled());
                                                                                    // ColorPanelView keeps its own border: the library has no border-width setter.

                                                                                    this.viewBinding.iconColorationGroup.setOnClickListener(new ButtonEditorClickListener(this, 3));
                                                                                    this.colorationCheckbox = this.viewBinding.colorationCheckbox;
                                                                                    this.colorationCheckbox.setChecked(buttonItem.isIconColorEnabled());
                                                                                    // When coloring is off the panel shows defaultColor,
                                                                                    // not the stored icon color.
                                                                                    if (buttonItem.isIconColorEnabled()) {
                                                                                        colorPanel.setColor(buttonItem.getIconColor());
                                                                                    } else {
                                                                                        colorPanel.setColor(defaultColor);
                                                                                    }
                                                                                    this.viewBinding.colorationColorPanelGroup.setOnClickListener(new ButtonEditorClickListener(this, 4));

                                                                                    // The name editor exists only for these displayPlace
                                                                                    // values. For any other value, nameEdit and
                                                                                    // nameLayout stay null.
                                                                                    if (displayPlace == 16 || displayPlace == 23
                                                                                            || displayPlace == 20
                                                                                            || displayPlace == 21
                                                                                            || displayPlace == 22
                                                                                            || displayPlace == 29
                                                                                            || displayPlace == 30
                                                                                            || displayPlace == 31
                                                                                            || displayPlace == 32) {
                                                                                        this.viewBinding.buttonNameLabelGroup.rootView.setVisibility(View.VISIBLE);
                                                                                        this.viewBinding.buttonNameLabelGroup.icon.setImageResource(DrawableIds2.ic_main_s_name_24);
                                                                                        this.viewBinding.buttonNameLabelGroup.title.setText(StringResourceIds.lec_button_name);
                                                                                        this.buttonNameGroup = (RelativeLayout) this.viewBinding.buttonNameEditorGroup.group;
                                                                                        this.buttonNameGroup.setVisibility(View.VISIBLE);
                                                                                        binding = this.viewBinding.buttonNameEditorGroup;
                                                                                        this.nameLayout = (TextInputLayout) binding.inputLayout;
                                                                                        nameEdit = (TextInputEditText) binding.editText;
                                                                                        // Custom ids 31 and 78 edit the component class
                                                                                        // name; every other item edits its label.
                                                                                        if (!(buttonItem.getCustomId() == 31
                                                                                                || buttonItem.getCustomId() == 78)) {
                                                                                            nameEdit.setText(buttonItem.getLabel());
                                                                                        } else {
                                                                                            nameEdit.setText(buttonItem.getComponentClassName());
                                                                                        }
                                                                                        // The name uses watcher code 0 and the web address
                                                                                        // uses code 1; both register the same focus listener
                                                                                        // code.
                                                                                        nameEdit.setOnFocusChangeListener(new EditTextFocusListener(1));
                                                                                        nameEdit.addTextChangedListener(new EditorTextWatcher(this, 0));
                                                                                        // The first refresh passes false, so no confirm icon
                                                                                        // shows. The undo icon still appears if the starting
                                                                                        // text already differs from the reference.
                                                                                        updateNameLayout(false);
                                                                                    }

                                                                                    if (displayPlace == 16
                                                                                            || displayPlace == 23
                                                                                            || displayPlace == 20
                                                                                            || displayPlace == 21
                                                                                            || displayPlace == 22
                                                                                            || displayPlace == 29
                                                                                            || displayPlace == 30
                                                                                            || displayPlace == 31
                                                                                            || displayPlace == 32) {
                                                                                        // Custom id 85 reuses the web address label row as a
                                                                                        // settings entry with click code 5, and shows no
                                                                                        // text field.
                                                                                        if (buttonItem.getCustomId() == 85) {
                                                                                            this.viewBinding.webAddressLabelGroup.rootView.setVisibility(View.VISIBLE);
                                                                                            this.viewBinding.webAddressLabelGroup.icon.setImageResource(DrawableIds2.ic_settings_24);
                                                                                            this.viewBinding.webAddressLabelGroup.title.setText(StringResourceIds.lec_advanced_show_settings);
                                                                                            this.viewBinding.webAddressLabelGroup.rootView.setOnClickListener(new ButtonEditorClickListener(this, 5));
                                                                                        }
                                                                                        if (buttonItem.getCustomId() == 31) {
                                                                                            this.viewBinding.webAddressLabelGroup.rootView.setVisibility(View.VISIBLE);
                                                                                            this.viewBinding.webAddressLabelGroup.icon.setImageResource(DrawableIds2.ic_web_24);
                                                                                            this.viewBinding.webAddressLabelGroup.title.setText(StringResourceIds.lec_url);
                                                                                            this.webAddressGroup = (RelativeLayout) this.viewBinding.webAddressEditor.group;
                                                                                            this.webAddressGroup.setVisibility(View.VISIBLE);
                                                                                            binding4 = this.viewBinding.webAddressEditor;
                                                                                            this.webAddressLayout = (TextInputLayout) binding4.inputLayout;
                                                                                            this.webAddressEdit = (TextInputEditText) binding4.editText;
                                                                                            // The stored package name is URL-decoded for
                                                                                            // display. applyChanges saves the field text as
                                                                                            // typed, without re-encoding it.
                                                                                            this.webAddressEdit.setText(Uri.decode(buttonItem.getPackageName()));
                                                                                            this.webAddressEdit.setOnFocusChangeListener(new EditTextFocusListener(1));
                                                                                            this.webAddressEdit.addTextChangedListener(new EditorTextWatcher(this, 1));
                                                                                            // As with the name, the first refresh passes false
                                                                                            // so only the undo state is computed.
                                                                                            updateWebAddressLayout(false);
                                                                                        }
                                                                                    }

                                                                                    // Drawn after the coloring controls are set, so it
                                                                                    // reflects the stored icon color and flag.
                                                                                    updateIconPreview();
                                                                                    // Leaving without a successful applyChanges reports
                                                                                    // a cancel to the caller.
                                                                                    setResult(RESULT_CANCELED);
                                                                                    RelativeLayout rootLayout = viewBinding.rootView;
                                                                                    InsetsListener insetsListener = new InsetsListener(4);
                                                                                    WeakHashMap viewMap = ViewRegistry.viewMap;
                                                                                    // Window insets for the root view are handled by the
                                                                                    // listener with code 4.
                                                                                    ViewCompat.setOnApplyWindowInsetsListener(rootLayout, insetsListener);
                                                                                    // Returning here is what skips the missing-view
                                                                                    // report below.
                                                                                    return;
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the id left in id into
        // its package:type/name form for the message.
        String missingId = content.getResources().getResourceName(id);
        Logger2.fail("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final String getScreenName() {
        // Fixed screen name for this editor, independent of displayPlace or the item.
        return "ButtonItemEditor";
    }
}
