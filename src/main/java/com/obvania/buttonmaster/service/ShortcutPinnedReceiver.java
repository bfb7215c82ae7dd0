/*
 * Shows a long toast saying a shortcut was added to the home screen whenever any broadcast
 * arrives; the intent itself is never read.
 */
package com.obvania.buttonmaster.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.AppHelper;
import unnamed.StringResourceIds;

public class ShortcutPinnedReceiver extends BroadcastReceiver
{

  @Override
  public final void onReceive(Context context, Intent intent) {
      String message = context.getString(StringResourceIds.lec_msg_add_shortcut_to_home_success);
      AppHelper.showLongToastNoCancel(context, message);
  }
  
}
