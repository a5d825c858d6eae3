/*
 * Callback that NotificationPermissionHelper.checkPermission stores and runs when the permission
 * flow ends.
 */
package com.mirinix.hyprandroidcommon.utils

interface NotificationPermissionHelperContinue {
    fun goForward()
}
