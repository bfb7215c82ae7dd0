/*
 * Decides from a model's status whether an icon can be selected: one status never, one always, and
 * a third only when nothing is selected yet and the source is a SelectableSource.
 */
package unnamed;

public abstract class SelectionEligibility {
   public static final SelectionHelper eligibilityHelper = new SelectionHelper();

   public static final boolean isEligible(IconModel model) {
      SelectionStatus status = model.status;
      switch(EligibilityWhenMappings.$EnumSwitchMapping$0[status.ordinal()]) {
      case 1:
         return false;
      case 2:
         return true;
      case 3:
         if (model.selection.current != null || !(model.source instanceof SelectableSource)) {
            return false;
         }
         break;
      default:
         ExtractorFactoryHolder.unreachable();
         return false;
      }

      return true;
   }
}
