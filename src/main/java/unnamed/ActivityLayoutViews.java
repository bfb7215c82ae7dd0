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
 * Holds direct references to the views of one activity layout, so callers reach them without
 * repeated lookups. Every field is final and set once in the constructor.
 */
public final class ActivityLayoutViews {
    /**
     * Filled from the constructor's rootView parameter; it is the only field whose name differs
     * from its parameter's.
     */
    public final RelativeLayout rootLayout;

    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;

    /**
     * FormComponents, BindingHolder, ActionItemBinding, AppPickerBinding, LogEventBuilder and
     * ParsedContent fields hold nested holder objects rather than plain views.
     */
    public final FormComponents firstTabPanel;
    public final FormComponents secondTabPanel;

    public final ParsedContent tabIndicator;

    public final MaterialButton firstActionButton;
    public final MaterialButton secondActionButton;

    public final RelativeLayout headerLayout;

    public final MaterialCardView cardView;
    public final ImageView cardIcon;

    public final RelativeLayout footerLayout;

    public final ImageView firstIcon;
    public final ImageView secondIcon;

    public final ImageView thirdIcon;
    public final ImageView fourthIcon;

    public final ImageView fifthIcon;
    public final ImageView sixthIcon;

    public final HorizontalScrollView scrollContainer;

    public final MySwitchButton switchButton;

    public final ColorPanelView colorPanel;

    public final RelativeLayout colorRowLayout;

    public final MaterialButton leftButton;
    public final MaterialButton rightButton;

    public final LogEventBuilder settingsHolder;

    public final FormComponents firstPanel;
    public final FormComponents secondPanel;

    public final FormComponents thirdPanel;

    public final ActionItemBinding dataHolder;

    public final FormComponents fourthPanel;
    public final FormComponents fifthPanel;

    public final MaterialButton bottomButton;
    public final ImageView bottomIcon;

    public final RelativeLayout bottomLayout;

    public final ImageView bottomImage;

    public final FormComponents sixthPanel;

    public final RelativeLayout firstSectionLayout;
    public final RelativeLayout secondSectionLayout;

    public final RelativeLayout thirdSectionLayout;
    public final RelativeLayout fourthSectionLayout;

    public final View dividerView;

    public final ScrollView scrollView;

    public final LinearLayout firstListLayout;

    public final BindingHolder firstListAdapter;

    public final LinearLayout secondListLayout;

    public final BindingHolder secondListAdapter;

    public final LinearLayout thirdListLayout;

    public final BindingHolder thirdListAdapter;

    public final LinearLayout fourthListLayout;

    public final BindingHolder fourthListAdapter;

    public final LinearLayout fifthListLayout;

    public final FormComponents seventhPanel;

    public final AppPickerBinding headerController;
    public final ActionItemBinding footerController;

    public final View footerDivider;

    public final LinearLayout footerContainer;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView valueText;

    public final AppCompatTextView captionText;

    /**
     * Parameters are positional and many neighbours share a type, such as the FormComponents
     * panels, MaterialButtons and ImageViews. Swapping two of them still compiles but wires the
     * wrong view to a field, so callers must keep this exact order.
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
            ActionItemBinding dataHolder,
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
            ActionItemBinding footerController,
            View footerDivider,
            LinearLayout footerContainer,
            TextView titleText,
            TextView subtitleText,
            TextView valueText,
            AppCompatTextView captionText) {

        // Assignments follow parameter order one to one and nothing is checked, so a null argument
        // is stored as null.
        this.rootLayout = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.firstTabPanel = firstTabPanel;
        this.secondTabPanel = secondTabPanel;
        this.tabIndicator = tabIndicator;
        this.firstActionButton = firstActionButton;
        this.secondActionButton = secondActionButton;
        this.headerLayout = headerLayout;
        this.cardView = cardView;
        this.cardIcon = cardIcon;
        this.footerLayout = footerLayout;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.fifthIcon = fifthIcon;
        this.sixthIcon = sixthIcon;
        this.scrollContainer = scrollContainer;
        this.switchButton = switchButton;
        this.colorPanel = colorPanel;
        this.colorRowLayout = colorRowLayout;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.settingsHolder = settingsHolder;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
        this.thirdPanel = thirdPanel;
        this.dataHolder = dataHolder;
        this.fourthPanel = fourthPanel;
        this.fifthPanel = fifthPanel;
        this.bottomButton = bottomButton;
        this.bottomIcon = bottomIcon;
        this.bottomLayout = bottomLayout;
        this.bottomImage = bottomImage;
        this.sixthPanel = sixthPanel;
        this.firstSectionLayout = firstSectionLayout;
        this.secondSectionLayout = secondSectionLayout;
        this.thirdSectionLayout = thirdSectionLayout;
        this.fourthSectionLayout = fourthSectionLayout;
        this.dividerView = dividerView;
        this.scrollView = scrollView;
        // Each LinearLayout list is followed by its BindingHolder, except fifthListLayout, which
        // has no matching holder.
        this.firstListLayout = firstListLayout;
        this.firstListAdapter = firstListAdapter;
        this.secondListLayout = secondListLayout;
        this.secondListAdapter = secondListAdapter;
        this.thirdListLayout = thirdListLayout;
        this.thirdListAdapter = thirdListAdapter;
        this.fourthListLayout = fourthListLayout;
        this.fourthListAdapter = fourthListAdapter;
        this.fifthListLayout = fifthListLayout;
        this.seventhPanel = seventhPanel;
        this.headerController = headerController;
        this.footerController = footerController;
        this.footerDivider = footerDivider;
        this.footerContainer = footerContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.captionText = captionText;
    }
}
