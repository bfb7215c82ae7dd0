/*
 * Fills fifteen text style groups once, in a static initializer, with line heights and tracking
 * packed by TextUnits.packDouble and sizes by TextUnits.packInt. Each group copies its color, and
 * usually its weight, from the group assigned just before it, so every color ends up as
 * ColorPalette.primary. Every field is a blank static final read by simple name, so Java's
 * definite-assignment rule ties the assignment order to this chain: moving a group above the one
 * it copies from stops compilation.
 */
package unnamed;

/**
 * Text style constants; each group holds a color, line height, size, tracking and weight.
 */
public abstract class ThemeConstants {
    public static final Color bold16Color;
    public static final long bold16LineHeight;
    public static final long bold16Size;
    public static final long bold16Tracking;
    public static final TextStyle bold16Weight;
    public static final Color bold14Color;
    public static final long bold14LineHeight;
    public static final long bold14Size;
    public static final long bold14Tracking;
    public static final TextStyle bold14Weight;
    public static final Color bold12Color;
    public static final long bold12LineHeight;
    public static final long bold12Size;
    public static final long bold12Tracking;
    public static final TextStyle bold12Weight;
    public static final Color bold57Color;
    public static final long bold57LineHeight;
    public static final long bold57Size;
    public static final long bold57Tracking;
    public static final TextStyle bold57Weight;
    public static final Color bold45Color;
    public static final long bold45LineHeight;
    public static final long bold45Size;
    public static final long bold45Tracking;
    public static final TextStyle bold45Weight;
    public static final Color bold36Color;
    public static final long bold36LineHeight;
    public static final long bold36Size;
    public static final long bold36Tracking;
    public static final TextStyle bold36Weight;
    public static final Color bold32Color;
    public static final long bold32LineHeight;
    public static final long bold32Size;
    public static final long bold32Tracking;
    public static final TextStyle bold32Weight;
    public static final Color bold28Color;
    public static final long bold28LineHeight;
    public static final long bold28Size;
    public static final long bold28Tracking;
    public static final TextStyle bold28Weight;
    public static final Color bold24Color;
    public static final long bold24LineHeight;
    public static final long bold24Size;
    public static final long bold24Tracking;
    public static final TextStyle bold24Weight;
    public static final Color regular14Color;
    public static final long regular14LineHeight;
    public static final long regular14Size;
    public static final long regular14Tracking;
    public static final TextStyle regular14Weight;
    public static final Color regular12Color;
    public static final long regular12LineHeight;
    public static final long regular12Size;
    public static final long regular12Tracking;
    public static final TextStyle regular12Weight;
    public static final Color regular11Color;
    public static final long regular11LineHeight;
    public static final long regular11Size;
    public static final long regular11Tracking;
    public static final TextStyle regular11Weight;
    public static final Color bold22Color;
    public static final long bold22LineHeight;
    public static final long bold22Size;
    public static final long bold22Tracking;
    public static final TextStyle bold22Weight;
    public static final Color regular16Color;
    public static final long regular16LineHeight;
    public static final long regular16Size;
    public static final long regular16Tracking;
    public static final TextStyle regular16Weight;
    public static final Color regular14AltColor;
    public static final long regular14AltLineHeight;
    public static final long regular14AltSize;
    public static final long regular14AltTracking;
    public static final TextStyle regular14AltWeight;

    static {
        TextStyle regularWeight = TextStyles.regularWeight;
        // This is the only color read from outside the class; editing it recolors all fifteen
        // groups at once.
        bold16Color = ColorPalette.primary;
        // Line heights and tracking are packed from doubles and sizes from ints; tracking needs
        // fractions such as 0.5.
        bold16LineHeight = TextUnits.packDouble(24.0);
        bold16Size = TextUnits.packInt(16);
        bold16Tracking = TextUnits.packDouble(0.5);
        // bold16 through bold24, and bold22 later on, all reach TextStyles.boldWeight through this
        // chain of copies.
        bold16Weight = TextStyles.boldWeight;

        // bold14 shares line height 20 with the regular 14 groups but keeps bold weight and uses
        // tracking 0.2.
        bold14Color = bold16Color;
        bold14LineHeight = TextUnits.packDouble(20.0);
        bold14Size = TextUnits.packInt(14);
        bold14Tracking = TextUnits.packDouble(0.2);
        bold14Weight = bold16Weight;

        bold12Color = bold14Color;
        bold12LineHeight = TextUnits.packDouble(16.0);
        bold12Size = TextUnits.packInt(12);
        bold12Tracking = TextUnits.packDouble(0.4);
        bold12Weight = bold14Weight;

        // In the display groups from here through bold24, line height runs 7 or 8 above size: 57
        // to 64, 45 to 52, then 36 to 44 down to 24 to 32.
        bold57Color = bold12Color;
        bold57LineHeight = TextUnits.packDouble(64.0);
        bold57Size = TextUnits.packInt(57);
        // The packed 0.2 goes through requireSpecified before getFontScale reads its number, so
        // bold57Tracking becomes 0.2 negated, -0.2, in the same unit kind as the 0.2.
        long tracking = TextUnits.packDouble(0.2);
        TextUnits.requireSpecified(tracking);
        // negated value, keeping the unit type bits
        bold57Tracking = TextUnits.pack(-TextUnitValues.getFontScale(tracking), tracking & 0xff00000000L);
        bold57Weight = bold12Weight;

        bold45Color = bold57Color;
        bold45LineHeight = TextUnits.packDouble(52.0);
        bold45Size = TextUnits.packInt(45);
        // bold45 through bold24, and bold22 later on, all use zero tracking.
        bold45Tracking = TextUnits.packDouble(0.0);
        bold45Weight = bold57Weight;

        bold36Color = bold45Color;
        bold36LineHeight = TextUnits.packDouble(44.0);
        bold36Size = TextUnits.packInt(36);
        bold36Tracking = TextUnits.packDouble(0.0);
        bold36Weight = bold45Weight;

        bold32Color = bold36Color;
        bold32LineHeight = TextUnits.packDouble(40.0);
        bold32Size = TextUnits.packInt(32);
        bold32Tracking = TextUnits.packDouble(0.0);
        bold32Weight = bold36Weight;

        bold28Color = bold32Color;
        bold28LineHeight = TextUnits.packDouble(36.0);
        bold28Size = TextUnits.packInt(28);
        bold28Tracking = TextUnits.packDouble(0.0);
        bold28Weight = bold32Weight;

        bold24Color = bold28Color;
        bold24LineHeight = TextUnits.packDouble(32.0);
        bold24Size = TextUnits.packInt(24);
        bold24Tracking = TextUnits.packDouble(0.0);
        bold24Weight = bold28Weight;

        // The regular groups start here; the color chain continues unchanged while the weight
        // switches.
        regular14Color = bold24Color;
        regular14LineHeight = TextUnits.packDouble(20.0);
        regular14Size = TextUnits.packInt(14);
        regular14Tracking = TextUnits.packDouble(0.1);
        // The weight is read from TextStyles again instead of copied from bold24, which would make
        // this group bold.
        regular14Weight = TextStyles.regularWeight;

        regular12Color = regular14Color;
        regular12LineHeight = TextUnits.packDouble(16.0);
        regular12Size = TextUnits.packInt(12);
        regular12Tracking = TextUnits.packDouble(0.5);
        regular12Weight = regular14Weight;

        // regular11 keeps regular12's line height 16 and tracking 0.5, differing only in size.
        regular11Color = regular12Color;
        regular11LineHeight = TextUnits.packDouble(16.0);
        regular11Size = TextUnits.packInt(11);
        regular11Tracking = TextUnits.packDouble(0.5);
        regular11Weight = regular12Weight;

        // bold22 sits after the regular groups but copies bold24Weight, not regular11Weight, so it
        // stays bold while its color still follows regular11.
        bold22Color = regular11Color;
        bold22LineHeight = TextUnits.packDouble(28.0);
        bold22Size = TextUnits.packInt(22);
        bold22Tracking = TextUnits.packDouble(0.0);
        bold22Weight = bold24Weight;

        regular16Color = bold22Color;
        regular16LineHeight = TextUnits.packDouble(24.0);
        regular16Size = TextUnits.packInt(16);
        regular16Tracking = TextUnits.packDouble(0.2);
        // regular16 takes its weight from regular11, the last regular group, skipping bold22.
        regular16Weight = regular11Weight;

        // regular14Alt repeats regular14's numbers: line height 20, size 14, tracking 0.1, regular
        // weight and the shared color.
        regular14AltColor = regular16Color;
        regular14AltLineHeight = TextUnits.packDouble(20.0);
        regular14AltSize = TextUnits.packInt(14);
        regular14AltTracking = TextUnits.packDouble(0.1);
        regular14AltWeight = regular16Weight;
    }
}
