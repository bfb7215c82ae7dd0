/*
 * Holds one mutable static int resource id, which any code may reassign.
 */
package unnamed;

public abstract class NotificationResources {
   public static int status_bar_notification_info_maxnum = 2131427413;
}
