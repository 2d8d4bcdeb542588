/*
 * Checks camera and storage permissions for a PermissionCheckerDelegate. startCamerWithCheck calls
 * startCamer at once when both are held, and otherwise requests them with code 0.
 * onRequestPermissionsResult calls startCamer when PermissionUtils verifies that request's
 * results.
 */
package com.mivotec.left.zapp.delegates;

import permissions.dispatcher.PermissionUtils;

final class PermissionCheckerDelegatePermissionsDispatcher {
  private static final int REQUEST_STARTCAMER = 0;

  private static final String[] PERMISSION_STARTCAMER = new String[] {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private PermissionCheckerDelegatePermissionsDispatcher() {
  }

  static void startCamerWithCheck(PermissionCheckerDelegate target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_STARTCAMER)) {
      target.startCamer();
    } else {
      target.requestPermissions(PERMISSION_STARTCAMER, REQUEST_STARTCAMER);
    }
  }

  /**
   * Any request code other than 0 is ignored.
   */
  static void onRequestPermissionsResult(PermissionCheckerDelegate target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_STARTCAMER:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.startCamer();
      }
      break;
      default:
      break;
    }
  }
}
