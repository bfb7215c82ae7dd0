/*
 * Holds direct references to the views and nested binding objects of one settings-style screen, so
 * callers reach them through fields instead of repeated lookups. The constructor takes all sixty
 * references positionally and stores each in the field declared at the same position, so the
 * argument order must follow the field order exactly. Plain Android and Material views sit next to
 * fields typed by other binding classes of this program, each exposed as a single field.
 */
package unnamed;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.jaredrummler.android.colorpicker.ColorPanelView;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;

/**
 * Immutable once built: every field is final and written only by the constructor. There are no
 * null checks, so a null argument is stored as is and only surfaces later as a
 * NullPointerException where the field is used.
 */
public final class ActivityLayoutViews {
    /**
     * Receives the first constructor argument, which is named rootView there. This is the outer
     * RelativeLayout; the field called rootView further down holds a ScrollView instead.
     */
    public final RelativeLayout root;

    /**
     * addItemBtn and addPageBtn come from the second and third arguments (primaryButton,
     * secondaryButton). deleteItemBtn and deletePageBtn come from the twenty-third and
     * twenty-fourth (leftButton, rightButton).
     */
    public final MaterialButton addItemBtn;
    public final MaterialButton addPageBtn;

    /**
     * Nine fields share the FormComponents type, so code written against that type can drive any
     * of these groups the same way. Because they share a type, swapping two of their arguments
     * still compiles.
     */
    public final FormComponents adoptSameSettingsGroup;
    public final FormComponents autoCloseGroup;

    /**
     * The only ParsedContent field, filled from the sixth argument.
     */
    public final ParsedContent backgroundOpacityGroup;

    public final MaterialButton btnExploreTemplates;
    public final MaterialButton btnSaveCurrentTemplate;

    /**
     * Typed as a RelativeLayout, not a MaterialButton, so button-specific APIs are not available
     * on it without a cast.
     */
    public final RelativeLayout btnTemplateTips;

    public final MaterialCardView cardTemplateActions;
    public final ImageView colorCustomFocus;

    public final RelativeLayout colorCustomGroup;

    public final ImageView colorCustomIcon;
    public final ImageView colorDefault;

    /**
     * There is no colorTheme1 field; colorDefault is the ImageView declared just before
     * colorTheme2. The four theme images come from the fifteenth to eighteenth arguments.
     */
    public final ImageView colorTheme2;
    public final ImageView colorTheme3;

    public final ImageView colorTheme4;
    public final ImageView colorTheme5;

    public final HorizontalScrollView colorThemeGroup;

    /**
     * A MySwitchButton taken from the twentieth argument, not a CheckBox.
     */
    public final MySwitchButton colorationCheckbox;

    public final ColorPanelView colorationColorPanel;

    public final RelativeLayout colorationColorPanelGroup;

    public final MaterialButton deleteItemBtn;
    public final MaterialButton deletePageBtn;

    /**
     * The single LogEventBuilder field, filled from the twenty-fifth argument, settingsHolder.
     */
    public final LogEventBuilder displayAnimation;

    public final FormComponents displayItemIconGroup;
    public final FormComponents displayItemNameGroup;

    public final FormComponents displayPageIndicatorGroup;

    /**
     * One of two PositionItemBinding fields; the other is spanCountGroup, taken from the
     * fifty-fourth argument.
     */
    public final PositionItemBinding displayPositionGroup;

    public final FormComponents displayShowLastPageGroup;
    public final FormComponents hideSettingsIconGroup;

    public final MaterialButton homeBtn;
    public final ImageView imageCustomFocus;

    public final RelativeLayout imageCustomGroup;

    public final ImageView imageCustomIcon;

    public final FormComponents keepPlayingVideoOnOverlayGroup;

    public final RelativeLayout lunaGroup;
    public final RelativeLayout menuMainGroup;

    public final RelativeLayout menuPageGroup;
    public final RelativeLayout previewArea;

    public final View previewBackground;

    /**
     * This field holds the ScrollView argument (scrollView, the forty-second). The outer
     * RelativeLayout passed as the first argument is kept in root.
     */
    public final ScrollView rootView;

    public final LinearLayout sectionAdvancedContent;

    /**
     * Each of the four sections has a LinearLayout content field paired with a BindingHolder
     * header field. The constructor takes them as alternating layout and holder arguments,
     * forty-third to fiftieth, in the same order.
     */
    public final BindingHolder sectionAdvancedHeader;

    public final LinearLayout sectionAppearanceContent;

    public final BindingHolder sectionAppearanceHeader;

    public final LinearLayout sectionBehaviorContent;

    public final BindingHolder sectionBehaviorHeader;

    public final LinearLayout sectionLayoutContent;

    public final BindingHolder sectionLayoutHeader;

    /**
     * The fifth LinearLayout, taken as the fifty-first argument right after the four
     * content/header pairs.
     */
    public final LinearLayout settingsContainer;

    public final FormComponents showNotificationGroup;

    /**
     * The only AppPickerBinding field, filled from the fifty-third argument.
     */
    public final AppPickerBinding sizeScaleGroup;
    public final PositionItemBinding spanCountGroup;

    public final View textIconColorationBadge;

    public final LinearLayout textIconColorationGroup;

    public final TextView textIconColorationTitle;

    public final TextView tips;

    /**
     * tips and tips2 are the fifty-eighth and fifty-ninth arguments. Both are TextView, so passing
     * them in the wrong order would go unnoticed by the compiler.
     */
    public final TextView tips2;

    /**
     * The only AppCompatTextView field, filled from the last argument, captionText.
     */
    public final AppCompatTextView titleName;

    /**
     * Parameter names do not match the field they fill (for example, primaryButton becomes
     * addItemBtn), so only position links an argument to its field. Many neighbouring parameters
     * share a type, such as the six ImageView arguments from firstIcon to sixthIcon, so swapping
     * two compiles and silently binds the wrong view.
     */
    public ActivityLayoutViews(
            RelativeLayout rootView,
            MaterialButton primaryButton,
            MaterialButton secondaryButton,
            FormComponents firstTabPanel,
            FormComponents secondTabPanel,
            ParsedContent tabIndicator,
            MaterialButton firstActionButton,
            MaterialButton secondActionButton,
            RelativeLayout headerLayout,
            MaterialCardView cardView,
            ImageView cardIcon,
            RelativeLayout footerLayout,
            ImageView firstIcon,
            ImageView secondIcon,
            ImageView thirdIcon,
            ImageView fourthIcon,
            ImageView fifthIcon,
            ImageView sixthIcon,
            HorizontalScrollView scrollContainer,
            MySwitchButton switchButton,
            ColorPanelView colorPanel,
            RelativeLayout colorRowLayout,
            MaterialButton leftButton,
            MaterialButton rightButton,
            LogEventBuilder settingsHolder,
            FormComponents firstPanel,
            FormComponents secondPanel,
            FormComponents thirdPanel,
            PositionItemBinding dataHolder,
            FormComponents fourthPanel,
            FormComponents fifthPanel,
            MaterialButton bottomButton,
            ImageView bottomIcon,
            RelativeLayout bottomLayout,
            ImageView bottomImage,
            FormComponents sixthPanel,
            RelativeLayout firstSectionLayout,
            RelativeLayout secondSectionLayout,
            RelativeLayout thirdSectionLayout,
            RelativeLayout fourthSectionLayout,
            View dividerView,
            ScrollView scrollView,
            LinearLayout firstListLayout,
            BindingHolder firstListAdapter,
            LinearLayout secondListLayout,
            BindingHolder secondListAdapter,
            LinearLayout thirdListLayout,
            BindingHolder thirdListAdapter,
            LinearLayout fourthListLayout,
            BindingHolder fourthListAdapter,
            LinearLayout fifthListLayout,
            FormComponents seventhPanel,
            AppPickerBinding headerController,
            PositionItemBinding footerController,
            View footerDivider,
            LinearLayout footerContainer,
            TextView titleText,
            TextView subtitleText,
            TextView valueText,
            AppCompatTextView captionText) {

        // Assignments run in field declaration order. For example, the twenty-fifth argument,
        // settingsHolder, becomes displayAnimation, and the forty-first, dividerView, becomes
        // previewBackground.
        this.root = rootView;
        this.addItemBtn = primaryButton;
        this.addPageBtn = secondaryButton;
        this.adoptSameSettingsGroup = firstTabPanel;
        this.autoCloseGroup = secondTabPanel;
        this.backgroundOpacityGroup = tabIndicator;
        this.btnExploreTemplates = firstActionButton;
        this.btnSaveCurrentTemplate = secondActionButton;
        this.btnTemplateTips = headerLayout;
        this.cardTemplateActions = cardView;
        this.colorCustomFocus = cardIcon;
        this.colorCustomGroup = footerLayout;
        this.colorCustomIcon = firstIcon;
        this.colorDefault = secondIcon;
        this.colorTheme2 = thirdIcon;
        this.colorTheme3 = fourthIcon;
        this.colorTheme4 = fifthIcon;
        this.colorTheme5 = sixthIcon;
        this.colorThemeGroup = scrollContainer;
        this.colorationCheckbox = switchButton;
        this.colorationColorPanel = colorPanel;
        this.colorationColorPanelGroup = colorRowLayout;
        this.deleteItemBtn = leftButton;
        this.deletePageBtn = rightButton;
        this.displayAnimation = settingsHolder;
        this.displayItemIconGroup = firstPanel;
        this.displayItemNameGroup = secondPanel;
        this.displayPageIndicatorGroup = thirdPanel;
        this.displayPositionGroup = dataHolder;
        this.displayShowLastPageGroup = fourthPanel;
        this.hideSettingsIconGroup = fifthPanel;
        this.homeBtn = bottomButton;
        this.imageCustomFocus = bottomIcon;
        this.imageCustomGroup = bottomLayout;
        this.imageCustomIcon = bottomImage;
        this.keepPlayingVideoOnOverlayGroup = sixthPanel;
        this.lunaGroup = firstSectionLayout;
        this.menuMainGroup = secondSectionLayout;
        this.menuPageGroup = thirdSectionLayout;
        this.previewArea = fourthSectionLayout;
        this.previewBackground = dividerView;
        // The ScrollView lands in rootView, while the RelativeLayout named rootView among the
        // parameters was already stored in root above.
        this.rootView = scrollView;
        this.sectionAdvancedContent = firstListLayout;
        this.sectionAdvancedHeader = firstListAdapter;
        this.sectionAppearanceContent = secondListLayout;
        this.sectionAppearanceHeader = secondListAdapter;
        this.sectionBehaviorContent = thirdListLayout;
        this.sectionBehaviorHeader = thirdListAdapter;
        this.sectionLayoutContent = fourthListLayout;
        this.sectionLayoutHeader = fourthListAdapter;
        this.settingsContainer = fifthListLayout;
        this.showNotificationGroup = seventhPanel;
        this.sizeScaleGroup = headerController;
        this.spanCountGroup = footerController;
        this.textIconColorationBadge = footerDivider;
        this.textIconColorationGroup = footerContainer;
        this.textIconColorationTitle = titleText;
        this.tips = subtitleText;
        this.tips2 = valueText;
        this.titleName = captionText;
    }
}
