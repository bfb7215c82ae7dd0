/*
 * Handles list item clicks in one of two ways, chosen by type. Type 0 forwards the clicked
 * position to an alert dialog's listener together with the controller's dialog, and may then
 * dismiss that dialog. Any other type handles a tap on a calendar grid: it reads the day under the
 * tap and compares it with the point of a forward date validator.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

import com.google.android.material.datepicker.DateValidatorPointForward;
import com.google.android.material.datepicker.MaterialCalendarGridView;

public final class AdapterItemClickListener implements AdapterView.OnItemClickListener {
   /**
    * 0 selects the dialog path; every other value selects the calendar path, and owner and target
    * are cast to match.
    */
   public final int type;
   public final Object owner;
   public final Object target;

   public AdapterItemClickListener(int type, Object owner, Object target) {
      this.type = type;
      this.owner = owner;
      this.target = target;
   }

   @Override
   public final void onItemClick(AdapterView parent, View v, int position, long id) {
      int type = this.type;
      Object owner = this.owner;
      Object target = this.target;
      switch (type) {
         case 0:
            AlertDialogParams listAdapter = (AlertDialogParams) owner;
            DialogInterface.OnClickListener listener = listAdapter.listener;
            AlertDialogController listView = (AlertDialogController) target;
            listener.onClick(listView.dialog, position);
            // The dialog is dismissed when dismissOnClick is false, and left open when it is true.
            if (!listAdapter.dismissOnClick) {
               listView.dialog.dismiss();
            }
            break;
         default:
            MaterialCalendarGridView view = (MaterialCalendarGridView) target;
            com.google.android.material.datepicker.MonthAdapter countingAdapter = view.getAdapter();
            // Taps on padding cells before the first or after the last day of the month are
            // ignored.
            if (position < countingAdapter.firstPositionInMonth() || position > countingAdapter.lastPositionInMonth()) {
               return;
            }

            final com.google.android.material.datepicker.MonthsPagerAdapter calendarConstraints = (com.google.android.material.datepicker.MonthsPagerAdapter) owner;
            com.google.android.material.datepicker.DayClickHandler dateSelector = calendarConstraints.onDayClickListener;
            long itemId = view.getAdapter().getItem(position);
            final DateValidatorPointForward point = (DateValidatorPointForward) dateSelector.calendar.constraints.validator;
            // A day earlier than the validator's point ends the click without effect.
            if (itemId < point.point) {
               break;
            }
            throw null;
      }
   }
}
