package app.activityresult

import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.fragment.app.FragmentActivity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.common.IntentSenderForResultStarter
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

/**
* This manager help you manage in-app update based on developer custom setup.
* It implements ActivityResultHelper
* It register to ActivityResultLauncher so you can use it to request to update
* and register to InstallStateUpdatedListener
* */
class InAppUpdateManager : ActivityResultHelper {

   companion object {
       fun InAppUpdateManager.launchUpdate(
           appUpdateManager: AppUpdateManager,
           appUpdateInfo: AppUpdateInfo,
           updateType: Int,
           inAppUpdateLauncher: ActivityResultLauncher<IntentSenderRequest>
       ) {
           startUpdateFlow(appUpdateManager, appUpdateInfo, updateType, inAppUpdateLauncher)
       }


       fun onInstallStateUpdated(
           listener: () -> Unit,
           installListener: InstallStateUpdatedListener?,
           appUpdateManager: AppUpdateManager,
           state: InstallState
       ) {
           val status = state.installStatus()
           // Only DOWNLOADED invokes the callback. FAILED and CANCELED only unregister the listener,
           // and every other status is ignored. The callback runs before the
           // listener is unregistered, so it fires once per registration. A null listener skips
           // unregistering.
           if (status == InstallStatus.DOWNLOADED) {
               listener.invoke()
               // Unregister the listener
               installListener?.let { listener ->
                   appUpdateManager.unregisterListener(listener)
               }
           } else if (status == InstallStatus.FAILED || status == InstallStatus.CANCELED) {
               installListener?.let { appUpdateManager.unregisterListener(it) }
           }
       }


       fun onUpdateInfoSuccess(function: FlexibleUpdateCheck, appUpdateInfo: AppUpdateInfo) {
           function.onUpdateInfoReceived(appUpdateInfo)
       }

       fun onUpdateInfoSuccessListener(function: (AppUpdateInfo) -> Unit, it: AppUpdateInfo) {
           function.invoke(it)
       }


       /**
        * Any failure of the update-info task falls back to the old force update, whatever the
        * exception is.
        */
       fun onUpdateCheckFailure(callBackToOldForceUpdate: () -> Unit, it: Exception) {
           callBackToOldForceUpdate.invoke()
       }

       fun launchIntentSender(
           inAppUpdateLauncher: ActivityResultLauncher<IntentSenderRequest>,
           sender: IntentSender,
           requestCode: Int,
           oldIntent: Intent?,
           flagsMask: Int,
           flagsValues: Int,
           extraFlags: Int,
           options: Bundle?
       ) {
           // The starter supplies the mask before the values, but
           // IntentSenderRequest.Builder.setFlags takes values first and mask second. Swapping
           // these arguments would apply the wrong flags.
           inAppUpdateLauncher.launch(
               IntentSenderRequest.Builder(sender)
                   .setFillInIntent(oldIntent)
                   .setFlags(flagsValues, flagsMask)
                   .build()
           )
       }

   }


   /**
    * This implements the function type so it can be used wherever an (AppUpdateInfo) -> Unit is
    * expected. invoke simply delegates.
    */
   class FlexibleUpdateCheck(
       private val minStalenessDays: Int,
       private val appUpdateManager: AppUpdateManager,
       private val installListener: InstallStateUpdatedListener,
       private val inAppUpdateManager: InAppUpdateManager,
       private val inAppUpdateLauncher: ActivityResultLauncher<IntentSenderRequest>
   ) : (AppUpdateInfo) -> Unit {

       override fun invoke(info: AppUpdateInfo) {
           onUpdateInfoReceived(info)
       }

       /**
        * A missing staleness value counts as 1 day. With minStalenessDays = 3 and no staleness
        * reported, 1 < 3 and nothing happens. With minStalenessDays = 1 the update goes ahead.
        */
       fun onUpdateInfoReceived(appUpdateInfo: AppUpdateInfo) {
           // Check if flexible update is allowed
           if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
               // Check staleness days here
               val stalenessDays = appUpdateInfo.clientVersionStalenessDays() ?: 1
               // Registration happens after the availability check. The listener is in place
               // before the flow starts, and it is registered only when a new update is offered
               // or one is already downloading.
               if (stalenessDays >= minStalenessDays) {
                   val availability = appUpdateInfo.updateAvailability()
                   if (availability == UpdateAvailability.UPDATE_AVAILABLE ||
                       availability == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
                   ) {
                       // Register listener
                       appUpdateManager.registerListener(installListener)
                   }
                   // Start flexible update
                   if (availability == UpdateAvailability.UPDATE_AVAILABLE) {
                       // launchUpdate is an extension on InAppUpdateManager, so it needs an
                       // instance as its receiver.
                       with(inAppUpdateManager) {
                           launchUpdate(
                               appUpdateManager,
                               appUpdateInfo,
                               AppUpdateType.FLEXIBLE,
                               inAppUpdateLauncher
                           )
                       }
                   }
               }
           }
       }
   }


   override fun registerLauncher(
       inAppUpdateLauncher: ActivityResultLauncher<IntentSenderRequest>,
       activity: FragmentActivity,
       callBackToOldForceUpdate: () -> Unit
   ) {
       // Create the app update manager
       val appUpdateManager = AppUpdateManagerFactory.create(activity)

       // Initialize variables related to update check
       val appUpdateInfoTask = appUpdateManager.appUpdateInfo

       // If IMMEDIATE is not allowed, the old force update runs. If it is allowed but no update is
       // available or in progress, nothing happens.
       val function: (AppUpdateInfo) -> Unit = { info ->
           // Check if immediate update is allowed
           if (info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
               // Check if update is available or in progress and require immediate action
               when (info.updateAvailability()) {
                   // An update the app already started is resumed by launching the same immediate
                   // flow again.
                   UpdateAvailability.UPDATE_AVAILABLE,
                   UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> {
                       // If an in-app update is already running, resume the update.
                       with(this) {
                           launchUpdate(
                               appUpdateManager,
                               info,
                               AppUpdateType.IMMEDIATE,
                               inAppUpdateLauncher
                           )
                       }
                   }

                   else -> {
                   }
               }
           } else {
               callBackToOldForceUpdate.invoke()
           }
       }

       // Handle the update info, falling back to the old force update on failure
       appUpdateInfoTask
           .addOnSuccessListener {
               onUpdateInfoSuccessListener(function, it)
           }.addOnFailureListener {
               onUpdateCheckFailure(callBackToOldForceUpdate, it)
           }
   }

   override fun attachActivity(activity: FragmentActivity) {
       // completeUpdate installs a flexible update that has already downloaded, and the app
       // restarts to finish it.
       val appUpdateManager = AppUpdateManagerFactory.create(activity)
       // Starts the installation of a downloaded update.
       appUpdateManager.completeUpdate()
   }

   /**
    * This function will launch the update request dialog
    * @param inAppUpdateLauncher: The [ActivityResultLauncher] that will handle the result of the app update
    * @param minimumDaysBeforeUpdate: Minimum number of days an update has been available before a flexible update is triggered.
    * @param callback: callback when download is successful and ready for you to restart to complete the installation
    * */
   override fun launchRequest(
       inAppUpdateLauncher: ActivityResultLauncher<IntentSenderRequest>,
       callback: () -> Unit,
       activity: FragmentActivity,
       minimumDaysBeforeUpdate: Int
   ) {
       // Create the app update manager
       val appUpdateManager = AppUpdateManagerFactory.create(activity)
       // Listener that will trigger once the current update progresses
       var installListener: InstallStateUpdatedListener? = null

       // This is declared null first so the lambda can refer to its own listener and unregister
       // itself. The assignment finishes before the listener is registered, so it is non-null when
       // a state arrives.
       installListener = InstallStateUpdatedListener { state ->
           onInstallStateUpdated(callback, installListener, appUpdateManager, state)
       }

       // Check and setup flexible update
       val appUpdateInfoTask = appUpdateManager.appUpdateInfo
       val function = FlexibleUpdateCheck(
           minimumDaysBeforeUpdate,
           appUpdateManager,
           installListener,
           this,
           inAppUpdateLauncher,
       )
       // Only success is handled here, so a failed update-info task triggers nothing.
       appUpdateInfoTask.addOnSuccessListener {
           onUpdateInfoSuccess(function, it)
       }
   }


   fun startUpdateFlow(
       appUpdateManager: AppUpdateManager,
       appUpdateInfo: AppUpdateInfo,
       updateType: Int,
       inAppUpdateLauncher: ActivityResultLauncher<IntentSenderRequest>
   ) {

       val startUpdateRequestCodeIntent = 9822

       // The starter routes the update screen through the ActivityResultLauncher, so its result
       // reaches the launcher's callback rather than onActivityResult.
       appUpdateManager.startUpdateFlowForResult(
           appUpdateInfo,
           makeIntentSenderStarter(inAppUpdateLauncher),   // Pass the ActivityResultLauncher here
           AppUpdateOptions.newBuilder(updateType).build(),
           startUpdateRequestCodeIntent
       )
   }

   fun makeIntentSenderStarter(
       inAppUpdateLauncher: ActivityResultLauncher<IntentSenderRequest>
   ): IntentSenderForResultStarter {
       return IntentSenderForResultStarter { sender, requestCode, oldIntent, flagsMask, flagsValues, extraFlags, options ->
           launchIntentSender(
               inAppUpdateLauncher,
               sender,
               requestCode,
               oldIntent,
               flagsMask,
               flagsValues,
               extraFlags,
               options
           )
       }
   }
}
