/*
 * Drives a two-factor step and turns each outcome into a TwoFactorEvent sent as a navigation
 * event. setTwoFactorAction first passes the step to an interactor, then stores the step in state
 * and starts the matching TwoFactorManager call, while its finally handler stores the PIN or
 * biometric mode. Results return either through the completion callback or through
 * handleActivityResult. Success runs observeState, which feeds the stored action and mode to the
 * registration interactor. Failure runs handleErrorResponse, which maps a status code to a
 * RegistrationState. observeState reads state written by setTwoFactorAction, so that call must
 * come first.
 */
package app.fragment

import android.app.Activity
import android.content.Intent
import android.os.Build
import androidx.lifecycle.viewModelScope
import app.auth2.AuthMethod
import app.auth2.RegistrationState
import app.auth2.RegistrationStep
import app.common3.BaseViewModel
import app.di.repository.ClearHyprSessionInteractor
import app.di.repository.GetHyprAuthStateInteractor
import app.di.repository.ManageRegistrationInteractor
import app.factories.CrashReporter
import app.factories.SafeLauncher
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mirinix.hyprandroidcommon.uiadapter.adapters.HyprApp
import com.mirinix.hyprandroidcommon.uiadapter.adapters.HyprAppProfileData
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult

/**
 * isBiometric is read only in handleActivityResult, where it adds an immediate response before
 * observeState runs.
 */
class TwoFactorViewModel(
    private val isBiometric: Boolean,
    private val setHyprActionInteractor: GetHyprAuthStateInteractor,
    private val incrementFailedPinAttemptsInteractor: ClearHyprSessionInteractor,
    private val parseHyprResponseInteractor: ManageRegistrationInteractor,
    private val interactorRunner: SafeLauncher,
    private val logger: CrashReporter,
    private val crashlytics: FirebaseCrashlytics
) : BaseViewModel<TwoFactorViewState>() {
    companion object {
        /**
         * Only an activity result carrying this request code is processed; any other request code
         * yields ERROR.
         */
        private const val REQUEST_CODE_HYPR = 100
        /**
         * Any result code other than this one is treated as failure, and the status extra is
         * inspected.
         */
        private const val RESULT_CODE_SUCCESS = 10011
        /**
         * Extra key under which the failure branch of handleActivityResult looks for a
         * HyprStatusResult.
         */
        private const val INTENT_KEY_HYPR_STATUS_RESULT = "INTENT_KEY_HYPR_STATUS_RESULT"
    }
    /**
     * Maps a failed status to a RegistrationState and sends it as a Response event. A null status
     * gives ERROR, and so does any code the when does not list; for example, 1111030 becomes
     * BIOMETRIC_NOT_RECOGNISED and 999 becomes ERROR. If the block fails, onError sends
     * OBSERVE_FAILED instead of a mapped state.
     */
    private fun handleErrorResponse(statusResult: HyprStatusResult?) {
        interactorRunner.launchSafely(
            scope = viewModelScope,
            block = {
                if(statusResult == null) {
                    RegistrationState.ERROR
                } else {
                    logger.logMessage("HYPRBUG handleErrorResponse HyprStatusResult: $statusResult")
                    logger.logMessage("HYPRBUG lowestLevelDisplayCode: ${statusResult.lowestLevelDisplayCode}")
                    when (statusResult.lowestLevelDisplayCode) {
                        11100 -> RegistrationState.BIOMETRIC_CANCELLED
                        114030, 1110010, 1110050 -> {
                            // The counter interactor runs only for these three codes, before
                            // INVALID_PIN is returned.
                            incrementFailedPinAttemptsInteractor()
                            RegistrationState.INVALID_PIN
                        }
                        1111010, 1111030 -> RegistrationState.BIOMETRIC_NOT_RECOGNISED
                        else -> RegistrationState.ERROR
                    }
                }
            },
            onError = { exception->
                logger.logMessage("HYPRBUG handleErrorResponse onError OBSERVE_FAILED exception: $exception")
                crashlytics.recordException(Exception("HYPRBUG Exception handleErrorResponse: $exception"))
                sendNavEvent(TwoFactorEvent.Response(RegistrationState.OBSERVE_FAILED))
            },
            onSuccess = { response ->
                logger.logMessage("HYPRBUG handleErrorResponse onSuccess TwoFactorResponse: $response")
                sendNavEvent(TwoFactorEvent.Response(response))
            }
        )
    }

    /**
     * Works on a nullable step, so null or any unlisted step gives ERROR. Both registration steps
     * give REGISTERED; for example, REGISTER_BIOMETRIC becomes REGISTERED and DEREGISTER_BIOMETRIC
     * becomes DEREGISTERED.
     */
    private fun RegistrationStep?.toResponse(): RegistrationState = when(this) {
        RegistrationStep.REGISTRATION, RegistrationStep.REGISTER_BIOMETRIC -> RegistrationState.REGISTERED
        RegistrationStep.DEREGISTRATION, RegistrationStep.DEREGISTER_BIOMETRIC -> RegistrationState.DEREGISTERED
        RegistrationStep.AUTHORIZATION -> RegistrationState.AUTHORIZED
        else -> RegistrationState.ERROR
    }

    /**
     * Uses whatever action and mode setTwoFactorAction last stored in state and forwards the
     * interactor's result unchanged as a Response. Any failure is reported as OBSERVE_FAILED. Both
     * success paths, the completion callback and the activity result, end here.
     */
    private fun observeState() {
        withState {
            interactorRunner.launchSafely(
                scope = viewModelScope,
                block = {
                    val params = ManageRegistrationInteractor.Params(it.action, it.mode)
                    parseHyprResponseInteractor(params)
                },
                onError = { exception ->
                    logger.logMessage("HYPRBUG handleSuccessfulResponses onError exception: $exception")
                    crashlytics.recordException(Exception("HYPRBUG Exception handleSuccessfulResponses: $exception"))
                    sendNavEvent(TwoFactorEvent.Response(RegistrationState.OBSERVE_FAILED))
                },
                onSuccess = { response ->
                    logger.logMessage("HYPRBUG handleSuccessfulResponses onSuccess response: $response")
                    sendNavEvent(TwoFactorEvent.Response(response))
                }
            )
        }
    }

    /**
     * Handles the result of the external activity in three ways. A wrong request code gives ERROR,
     * and the success code triggers observeState. Any other result code reads the status extra and
     * maps it through handleErrorResponse.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        withState {
            logger.logMessage("HYPRBUG observeResponse requestCode: $requestCode resultCode: $resultCode data: $data")
            if (requestCode == REQUEST_CODE_HYPR) {
                if (resultCode == RESULT_CODE_SUCCESS) {
                    if(isBiometric) {
                        // For biometric flows the outcome derived from the stored step is sent at
                        // once, so together with observeState two Response events can follow one
                        // result.
                        sendNavEvent(TwoFactorEvent.Response(it.action.toResponse()))
                    }
                    observeState()
                } else {
                    // Read the Hypr status result returned with the activity result
                    val statusResult = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // From API 33 the typed overload is used; below it the untyped lookup is
                        // cast with as?. A missing extra or a value of another type therefore
                        // yields null, which maps to ERROR.
                        data?.getSerializableExtra(
                            INTENT_KEY_HYPR_STATUS_RESULT,
                             HyprStatusResult::class.java
                        )
                    } else {
                        data?.getSerializableExtra(INTENT_KEY_HYPR_STATUS_RESULT) as? HyprStatusResult
                    }
                    logger.logMessage("HYPRBUG observeResponse statusResult: $statusResult")
                    handleErrorResponse(statusResult)
                }
            } else {
                // An unknown request code is recorded as an exception and answered with a plain
                // ERROR response.
                logger.logMessage("HYPRBUG observeResponse TwoFactorResponse.ERROR")
                crashlytics.recordException(Exception("HYPRBUG Exception unhandled Hypr Request Code"))
                sendNavEvent(TwoFactorEvent.Response(RegistrationState.ERROR))
            }
        }
    }

    /**
     * The returned closure is handed to every TwoFactorManager call. On success it runs
     * observeState; on failure it maps the status through handleErrorResponse and also records an
     * exception.
     */
    private fun createCompletionCallback(): (Boolean, HyprStatusResult?) -> Unit {
        return { isSuccess, hyprStatusResult ->
            logger.logMessage("HYPRBUG onCompletion isSuccess ${isSuccess} hyprStatusResult: $hyprStatusResult")
            if (isSuccess) {
                observeState()
            } else {
                handleErrorResponse(hyprStatusResult)
                crashlytics.recordException(Exception("HYPRBUG Exception hyprStatusResult: $hyprStatusResult"))
            }
        }
    }

    /**
     * Passes the step to the interactor first. On failure an Error event carries the exception and
     * no manager call is made.
     */
    fun setTwoFactorAction(useBiometric: Boolean, action: RegistrationStep, activity: Activity) {
       // Only in onSuccess is the action stored in state, and this happens before the manager
       // starts, because the completion callback's observeState reads it.
       interactorRunner.launchSafely(
           scope = viewModelScope,
           block = {
               setHyprActionInteractor(action)
           },
           onError = { exception->
               logger.logMessage("HYPRBUG setTwoFactorAction onError exception: $exception")
               crashlytics.recordException(Exception("HYPRBUG Exception setTwoFactorAction onError: $exception"))
               sendNavEvent(TwoFactorEvent.Error(exception))
           },
           onSuccess = { response->
               logger.logMessage("HYPRBUG setTwoFactorAction onSuccess $response")
               val hyprApp: HyprAppProfileData = HyprApp.getDbAdapter().getCurHyprAppProfileData(activity)
               updateState { it.copy(action = action) }
               val completion = createCompletionCallback()
               val twoFactorManager = TwoFactorManager.getInstance()
               logger.logMessage("HYPRBUG setTwoFactorAction action $action")
               when (action) {
                   // Registration passes useBiometric straight through; the profile data read just
                   // above is not used in this branch.
                   RegistrationStep.REGISTRATION ->
                       twoFactorManager.addUserProfile2(activity, useBiometric, completion)
                   RegistrationStep.DEREGISTRATION ->
                       twoFactorManager.deregisterAll(activity, hyprApp.curHyprUserProfileData, completion)
                   // Deregistering biometrics calls checkRegistrations with the whole app profile
                   // rather than the current user profile.
                   RegistrationStep.DEREGISTER_BIOMETRIC ->
                       twoFactorManager.checkRegistrations(activity, hyprApp, completion)
                   // Authorization picks the mode string from useBiometric: true gives biometric,
                   // false gives pinOnly.
                   RegistrationStep.AUTHORIZATION ->
                       twoFactorManager.authenticate(
                           activity,
                           hyprApp.curHyprUserProfileData,
                           if (useBiometric) "biometric" else "pinOnly",
                           completion
                       )
                   // Biometric registration always requests biometric, whatever useBiometric says.
                   // A step not listed here starts nothing, so no completion and no event follow.
                   RegistrationStep.REGISTER_BIOMETRIC ->
                       twoFactorManager.registerAuthenticators(
                           activity,
                           hyprApp.curHyprUserProfileData,
                           "biometric",
                           completion
                       )
                   else -> Unit
               }
           },
           onFinally = {
               updateState {
                   // Mode is written in the finally handler rather than onSuccess; for example,
                   // useBiometric false stores PIN, which observeState later passes in Params.
                   it.copy(mode = if (useBiometric) AuthMethod.BIOMETRIC else AuthMethod.PIN)
               }
           }
       )
    }

    /**
     * State starts from TwoFactorViewState defaults until setTwoFactorAction updates action and
     * mode.
     */
    override fun createInitialState() = TwoFactorViewState()
}
