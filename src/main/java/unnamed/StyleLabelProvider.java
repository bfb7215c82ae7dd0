package unnamed;

import android.content.Context;

import kotlin.jvm.functions.Function1;

/**
 * The battery style chooser's row label (StickerRadioAdapter): kind 0 gives the name of the
 * BatteryStyle it is invoked with, in the order GaugeRenderer draws them.
 */
public final class StyleLabelProvider implements Function1<Object, Object> {
    public final int kind;
    public final Context context;

    public StyleLabelProvider(int kind, Context context) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public Object invoke(Object style) {
        switch ((BatteryStyle) style) {
            case ROUND:
                return context.getString(StringResourceIds.lec_battery_style_blocks);
            case RING:
                return context.getString(StringResourceIds.lec_battery_style_ring);
            case DOME:
                return context.getString(StringResourceIds.lec_battery_style_gauge);
            default:
                return context.getString(StringResourceIds.lec_battery_style_default);
        }
    }
}
