/*
 * Lifecycle observer adapter that turns each ON_START event of the observed owner into a call to
 * AppOpenManager.onResume. Other events do nothing.
 */
package com.torvato.admoblibrary.ads;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {

  final AppOpenManager appOpenManager;

  AppOpenManager_LifecycleAdapter(AppOpenManager receiver) {
    this.appOpenManager = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event,
      boolean onAny, MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // The onAny dispatch pass is ignored, and only the pass for a specific event acts.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      // When a logger is given, approveCall lets a shared logger skip onResume if it was already
      // approved for this event. With no logger, the call is always made.
      if (!hasLogger || logger.approveCall("onResume", 1)) {
        appOpenManager.onResume();
      }
    }
  }
}
