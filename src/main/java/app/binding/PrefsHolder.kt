/*
 * Exposes a scheduler flag stored in AppPreferences: the overridden property and isFlag read it,
 * and setFlag writes it, always through the injected preferences.
 */
package app.binding

import app.notifications.NotificationManager2
import app.preferences.AppPreferences

abstract class PrefsHolder : NotificationManager2 {
    override val isFutureDatedNotificationScheduler: Boolean
        get() = sharedPrefsWrapper.isFutureDatedNotificationScheduler

    /**
     * Any flag access before initSharedPrefsWrapper throws UninitializedPropertyAccessException.
     */
    lateinit var sharedPrefsWrapper: AppPreferences

    fun initSharedPrefsWrapper(sharedPrefsWrapper: AppPreferences) {
        this.sharedPrefsWrapper = sharedPrefsWrapper
    }

    fun isFlag(): Boolean = isFutureDatedNotificationScheduler

    open fun setFlag(value: Boolean) {
        sharedPrefsWrapper.isFutureDatedNotificationScheduler = value
    }
}
