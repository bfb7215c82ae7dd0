/*
 * Holds direct references to the widgets of one action-item row, so callers can reach each child
 * without repeated lookups. The static bind method looks up every required child of an inflated
 * RelativeLayout by resource id, in a fixed order. When all are found, it builds the binding
 * through the second constructor. If one is missing, the search stops, that id's resource name is
 * logged and null comes back instead of a binding. Fields use broad widget types (View, Button,
 * RelativeLayout) so that both constructors, which take different concrete widget types, can fill
 * the same fields.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;

public final class ActionItemBinding {
   public final Button actionButton;
   public final View actionLabel;
   public final RelativeLayout actionNameGroup;
   public final View badge;
   public final Button checkbox;
   public final RelativeLayout container;
   public final ImageView icon;
   public final ImageView leadImage;
   public final RelativeLayout labelGroup;
   public final TextView name;
   public final RelativeLayout nameGroup;
   public final View settingButton;
   public final RelativeLayout root;
   public final RelativeLayout tipsButton;
   public final ImageView vipIcon;

   /**
    * Takes a different mix of concrete types than the second constructor, for example a
    * LinearLayout badge, a FrameLayout settingButton and a Button name. Each argument is stored in
    * the field of the same parameter name. bind does not call this constructor.
    */
   public ActionItemBinding(RelativeLayout root, LinearLayout badge, Button actionButton, Button checkbox, RelativeLayout container, ImageView icon, ImageView leadImage, RelativeLayout labelGroup, FrameLayout settingButton, RelativeLayout actionNameGroup, RelativeLayout nameGroup, RelativeLayout tipsButton, RelativeLayout actionLabel, ImageView vipIcon, Button name) {
      this.root = root;
      this.badge = badge;
      this.actionButton = actionButton;
      this.checkbox = checkbox;
      this.container = container;
      this.icon = icon;
      this.leadImage = leadImage;
      this.labelGroup = labelGroup;
      this.settingButton = settingButton;
      this.actionNameGroup = actionNameGroup;
      this.nameGroup = nameGroup;
      this.tipsButton = tipsButton;
      this.actionLabel = actionLabel;
      this.vipIcon = vipIcon;
      this.name = name;
   }

   /**
    * The constructor bind uses. After root and container, the argument order follows the order of
    * the lookups in bind. MySwitchButton fills checkbox and MaterialButton fills settingButton.
    */
   public ActionItemBinding(RelativeLayout root, Button actionButton, RelativeLayout container, TextView actionLabel, RelativeLayout labelGroup, RelativeLayout actionNameGroup, View badge, MySwitchButton checkbox, ImageView icon, ImageView leadImage, TextView name, RelativeLayout nameGroup, MaterialButton settingButton, RelativeLayout tipsButton, ImageView vipIcon) {
      this.root = root;
      this.actionButton = actionButton;
      this.container = container;
      this.actionLabel = actionLabel;
      this.labelGroup = labelGroup;
      this.actionNameGroup = actionNameGroup;
      this.badge = badge;
      this.checkbox = checkbox;
      this.icon = icon;
      this.leadImage = leadImage;
      this.name = name;
      this.nameGroup = nameGroup;
      this.settingButton = settingButton;
      this.tipsButton = tipsButton;
      this.vipIcon = vipIcon;
   }

   /**
    * Returns a binding only when all fourteen ids resolve under view, checked from action_button
    * through vip. The first id that fails decides which name is logged. For example, a layout
    * lacking only badge logs badge's resource name, and the ids after it are never tried. A child
    * found with the wrong widget type throws ClassCastException at its cast rather than producing
    * null.
    */
   public static ActionItemBinding bind(View view) {

      // Set on each failure branch to the resource name of the id that was not found, then used
      // once in the log call after the nested checks.
      String missingName;
      View found = ViewFinder.find(ResourceIds.action_button, view);
      if (found != null) {
         Button actionButton = (Button)found;
         // The root cast happens only after action_button is found, so a view with no action
         // button ends in the logged null even if it is not a RelativeLayout.
         RelativeLayout root = (RelativeLayout)view;
         found = ViewFinder.find(ResourceIds.action_label, view);
         if (found != null) {
            TextView actionLabel = (TextView)found;
            found = ViewFinder.find(ResourceIds.action_label_group, view);
            if (found != null) {
               RelativeLayout labelGroup = (RelativeLayout)found;
               found = ViewFinder.find(ResourceIds.action_name_group, view);
               if (found != null) {
                  RelativeLayout actionNameGroup = (RelativeLayout)found;
                  found = ViewFinder.find(ResourceIds.badge, view);
                  if (found != null) {
                     View badge = found;
                     found = ViewFinder.find(ResourceIds.checkbox, view);
                     if (found != null) {
                        // A checkbox view that is not a MySwitchButton throws ClassCastException
                        // here instead of leading to null.
                        MySwitchButton checkbox = (MySwitchButton)found;
                        found = ViewFinder.find(ResourceIds.icon, view);
                        if (found != null) {
                           ImageView icon = (ImageView)found;
                           found = ViewFinder.find(ResourceIds.lead_image, view);
                           if (found != null) {
                              ImageView leadImage = (ImageView)found;
                              found = ViewFinder.find(ResourceIds.name, view);
                              if (found != null) {
                                 TextView name = (TextView)found;
                                 found = ViewFinder.find(ResourceIds.name_group, view);
                                 if (found != null) {
                                    RelativeLayout nameGroup = (RelativeLayout)found;
                                    found = ViewFinder.find(ResourceIds.setting_btn, view);
                                    if (found != null) {
                                       MaterialButton settingButton = (MaterialButton)found;
                                       found = ViewFinder.find(ResourceIds.tips_btn, view);
                                       if (found != null) {
                                          RelativeLayout tipsButton = (RelativeLayout)found;
                                          found = ViewFinder.find(ResourceIds.tips_icon, view);
                                          if (found != null) {
                                             ImageView tipsIcon = (ImageView)found;
                                             found = ViewFinder.find(ResourceIds.vip, view);
                                             if (found != null) {
                                                ImageView vipIcon = (ImageView)found;
                                                // Reached only when every one of the fourteen
                                                // lookups returned a view.
                                                return new ActionItemBinding((RelativeLayout)view, actionButton, root, actionLabel, labelGroup, actionNameGroup, badge, checkbox, icon, leadImage, name, nameGroup, settingButton, tipsButton, vipIcon);
                                             }

                                             missingName = view.getResources().getResourceName(ResourceIds.vip);
                                          } else {
                                             missingName = view.getResources().getResourceName(ResourceIds.tips_icon);
                                          }
                                       } else {
                                          missingName = view.getResources().getResourceName(ResourceIds.tips_btn);
                                       }
                                    } else {
                                       missingName = view.getResources().getResourceName(ResourceIds.setting_btn);
                                    }
                                 } else {
                                    missingName = view.getResources().getResourceName(ResourceIds.name_group);
                                 }
                              } else {
                                 missingName = view.getResources().getResourceName(ResourceIds.name);
                              }
                           } else {
                              missingName = view.getResources().getResourceName(ResourceIds.lead_image);
                           }
                        } else {
                           missingName = view.getResources().getResourceName(ResourceIds.icon);
                        }
                     } else {
                        missingName = view.getResources().getResourceName(ResourceIds.checkbox);
                     }
                  } else {
                     missingName = view.getResources().getResourceName(ResourceIds.badge);
                  }
               } else {
                  missingName = view.getResources().getResourceName(ResourceIds.action_name_group);
               }
            } else {
               missingName = view.getResources().getResourceName(ResourceIds.action_label_group);
            }
         } else {
            missingName = view.getResources().getResourceName(ResourceIds.action_label);
         }
      } else {
         missingName = view.getResources().getResourceName(ResourceIds.action_button);
      }

      // Every failure branch ends here, so callers must handle a null binding. getResourceName
      // throws Resources.NotFoundException for an id the resources do not know, so the message is
      // never logged in that case.
      Logger2.error("Missing required view with ID: ".concat(missingName));
      return null;
   }

   /**
    * Returns the RelativeLayout that was given to the constructor as root, which for bind is the
    * view passed in.
    */
   public RelativeLayout getRoot() {
      return this.root;
   }
}
