package com.mirinix.hyprandroidcommon.utils

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.annotation.RequiresApi
import androidx.core.app.ActivityCompat
import com.mirinix.hyprandroidcommon.App
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity
import com.mirinix.hyprandroidcommon.uiadapter.adapters.HyprApp
import com.mirinix.hyprandroidcommon.uiadapter.ui.dialogs.HyprAlertDialogs
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprRpAppType
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Helper для разрешения уведомлений (Android 13+).
 *
 * Что умеет:
 *  - Проверяет разрешение POST_NOTIFICATIONS
 *  - Показывает rationale и системный диалог
 *  - Если пользователь выбрал "не спрашивать больше" — предлагает открыть настройки приложения
 *  - После завершения flow вызывает замыкание [goForward]
 */
@RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
class NotificationPermissionHelper(
    val activity: HyprBaseActivity,
    val dialogs: Dialogs,

    ) // предыдущего экрана
{
    companion object {
        const val PERMISSION: String = Manifest.permission.POST_NOTIFICATIONS
        const val REQ_CODE: Int = 1010
    }
    constructor( activity: HyprBaseActivity) : this( activity,Dialogs() )
    private val pending = AtomicBoolean(true) // гарантируем, что пройдемся по flow один раз

    // Замыкание, которое вызываем после завершения flow
    lateinit var goForward: () -> Unit


    /**
     * Автоматически проверит разрешение и, при необходимости, покажет UI.
     */
    @RequiresApi(33)
    fun checkPermission(
        goForward: NotificationPermissionHelperContinue
    ) {
        // Stored so the dialog callbacks and onRequestPermissionsResult can continue the flow
        // later. checkPermission must run before onRequestPermissionsResult, or reading the
        // lateinit property throws.
        this.goForward = goForward::goForward


        // The prompt is shown only if at least one valid WebsiteOnly profile exists. Otherwise the
        // flow continues at once.
        val hasAnyApps = HyprApp.getDbAdapter().getAllValidAndSetupMachineProfileDatasByType(activity, HyprRpAppType.WebsiteOnly).isNotEmpty()
        val granted = activity.checkSelfPermission(PERMISSION) == PackageManager.PERMISSION_GRANTED
        val shouldShowRationale = activity.shouldShowRequestPermissionRationale(PERMISSION)

        App.isShowDebug(activity, -1L)



        // Only the first call after construction or reset() can prompt. Every later call goes
        // straight to goForward.
        if (pending.getAndSet(false)) {
            if (hasAnyApps && !granted) {
                if (shouldShowRationale) {
                    showRationale()
                } else {
                    // The answer arrives asynchronously through onRequestPermissionsResult with
                    // REQ_CODE, not here.
                    ActivityCompat.requestPermissions(activity, arrayOf(PERMISSION), REQ_CODE)
                }
            } else {
                this.goForward()
            }
        } else {
            this.goForward()
        }
    }

    /** Показать объясняющий диалог и (по согласию) запросить системный диалог */
    private fun showRationale() {
        dialogs.showRationaleDialog(activity, object: HyprAlertDialogs.AlertDialogCallback {
            override fun onNegative(dialog: DialogInterface) {
                goForward()
            }

            override fun onNeutral(dialog: DialogInterface) {
                // no-op
            }

            override fun onPositive(dialog: DialogInterface) {
                ActivityCompat.requestPermissions(activity, arrayOf(PERMISSION), REQ_CODE)
            }
        } )
    }

    /** Предложить пользователю открыть страницу настроек приложения (если отказались + "больше не спрашивать") */
    private fun showSettingsDialog() {
        dialogs.showManualPermissionDialog(activity, object: HyprAlertDialogs.AlertDialogCallback {
            override fun onNegative(dialog: DialogInterface) {
                // Declining the settings offer ends the flow and continues.
                goForward()
            }

            override fun onNeutral(dialog: DialogInterface) {
                // no-op
            }

            override fun onPositive(dialog: DialogInterface) {
                val uri = Uri.fromParts("package", activity.packageName, null)
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri)
                activity.startActivity(intent)
            }
        } )
    }

    /** Обработчик результата. Вызывать из Activity.onRequestPermissionsResult(...) */
    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ): Boolean {
        App.isShowDebug(activity, -1L)
        // Returning false lets the activity pass other request codes to their own handlers.
        if (requestCode != REQ_CODE) return false

        val idx = permissions.indexOf(PERMISSION)
        // The permission can be missing from the result, for example when the request is
        // interrupted and the arrays are empty. The flow then continues instead of indexing.
        if (idx == -1) {
            goForward()
            return true
        }

        if (grantResults[idx] == PackageManager.PERMISSION_GRANTED) {
            // Успех
            App.isShowDebug(activity, -1L)
            goForward()
        } else {
            // Отказ
            App.isShowDebug(activity, -1L)
            // After a denial, a false rationale flag means the system will not show its dialog
            // again, so only app settings can grant it.
            val permanentlyDenied = !activity.shouldShowRequestPermissionRationale(PERMISSION)
            if (permanentlyDenied) {
                showSettingsDialog()
            } else {
                // отказ без "больше не спрашивать"
                showRationale()
            }
        }
        return true
    }

    /** (Опционально) Сбросить внутреннее состояние, если нужно перепроверить снова */
    fun reset() {
        pending.set(true)
    }


}
