/*
 * Reads the sticky ACTION_BATTERY_CHANGED broadcast once and copies the charging flag, raw level
 * and scale, temperature and a derived percentage into a new BatteryInfo. fetch returns null when
 * no broadcast comes back or registration throws, so callers must check for null.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;

public final class BatteryInfo {
	public boolean charging = false;
	public int level = 0;
	public int scale = 0;
	public float percent = 0;
	public int temperature = 0;

	public static BatteryInfo fetch() {
		Intent batteryIntent;
		try {
			// The sticky battery broadcast is returned without a receiver
			batteryIntent = ReceiverHelper.registerReceiver(AppHelper.appContext, null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED), null, 4);
		} catch (Exception e) {
			// The failure is logged and treated like a missing broadcast, so fetch returns null
			// instead of throwing.
			Logger3.error("mr0", "getInfo error : " + e.getMessage());
			batteryIntent = null;
		}
		if (batteryIntent != null) {
			BatteryInfo batteryInfo = new BatteryInfo();
			int status = batteryIntent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
			// Only STATUS_CHARGING counts, so FULL or DISCHARGING reads as false even when a
			// charger is plugged in.
			batteryInfo.charging = status == BatteryManager.BATTERY_STATUS_CHARGING;
			batteryIntent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
			batteryInfo.level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
			batteryInfo.scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
			batteryInfo.temperature = batteryIntent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
			// The level is multiplied by 100 before the float division, so level 57 with scale 200
			// gives 5700 / 200 = 28.5.
			batteryInfo.percent = ((float) (batteryInfo.level * 100)) / batteryInfo.scale;
			batteryIntent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
			if (Build.VERSION.SDK_INT >= 28) {
				batteryIntent.getBooleanExtra(BatteryManager.EXTRA_BATTERY_LOW, false);
			}
			return batteryInfo;
		}
		return null;
	}
}
