/*
 * Carries out the one-time-password steps against a REST client and keeps its timing values in app
 * preferences. Trigger and callback requests go through executeUnit, while validation goes through
 * executeWithRetry and is turned into either a normal return or a thrown exception by HTTP status.
 * SMS reception is handed to the SMS retriever. reset and setPinExpiry write the current time into
 * two preference values and cleanup sets one of them to 0; the two countdown getters read those
 * same values back through private millisecond properties and divide by 1000.
 */
package app.otp

import app.data.OneTimePasswordRepository
import com.mivania.usermgmt.data.net.UserMgmtRestApi.OneTimePassword
import com.mivania.usermgmt.data.onetimepassword.OneTimePasswordValidationRequestDTO
import com.mivania.usermgmt.data.onetimepassword.SubmitCustomerCallbackRequestDTO
import com.mivania.usermgmt.data.onetimepassword.TriggerOneTimePasswordRequestDTO
import com.mivania.usermgmt.domain.exceptions.IncrementFailedLoginAttemptException
import com.mivania.usermgmt.domain.exceptions.OneTimePasswordValidateException
import com.mivania.usermgmt.domain.exceptions.TwoFactorFailureException
import app.network.NetworkObserver
import app.preferences.AppPreferences
import app.di.context.SmsRetrieverController
import text.parseLongOrDefault
import app.util.executeUnit
import app.util.executeWithRetry

class OtpRepositoryImpl(
    private val oneTimePasswordRestApi: OneTimePassword,
    private val sharedPrefsWrapper: AppPreferences,
    private val smsRetriever: SmsRetrieverController,
    private val networkObserver: NetworkObserver,
) : OneTimePasswordRepository {

    override suspend fun triggerOneTimePassword(bearerToken: String, partnerId: String) =
        executeUnit(networkObserver = networkObserver) {
            oneTimePasswordRestApi.triggerOneTimePassword(bearerToken, TriggerOneTimePasswordRequestDTO(partnerId))
        }

    override suspend fun requestOneTimePassword(
        bearerToken: String,
        policyNumber: String,
        firstName: String,
        lastName: String,
        phoneNumber: String,
        campaignName: String,
        type: String,
    ) = executeUnit(networkObserver = networkObserver) {
        oneTimePasswordRestApi.submitCustomerCallback(
            bearerToken,
            SubmitCustomerCallbackRequestDTO(
                policyNumber,
                firstName,
                lastName,
                phoneNumber,
                campaignName,
                type,
            ),
        )
    }

    /**
     * Whatever startListening returns is passed straight through as the result.
     */
    override suspend fun fetchOtpFlow() = smsRetriever.startListening()

    override suspend fun validateOneTimePassword(token: String, partnerId: String, oneTimePassword: String) {
        val response = executeWithRetry(networkObserver = networkObserver) {
            oneTimePasswordRestApi.validateOneTimePassword(token, OneTimePasswordValidationRequestDTO(partnerId, oneTimePassword))
        }
        // 200 and 201 return normally; 400 and 422 throw IncrementFailedLoginAttemptException; 404
        // and 500 throw TwoFactorFailureException; any other code, such as 401 or 503, throws
        // OneTimePasswordValidateException.
        when (response.code()) {
            200, 201 -> Unit
            400, 422 -> throw IncrementFailedLoginAttemptException()
            404, 500 -> throw TwoFactorFailureException()
            else -> throw OneTimePasswordValidateException()
        }
    }

    /**
     * Integer division drops the remainder, so 1_999 ms gives 1 second, and the 600_000 ms default
     * below gives 600.
     */
    override fun getCountdownSeconds(): Long = lockoutMillis / 1000

    override suspend fun reset() {
        sharedPrefsWrapper.oneTimePasswordLoginLockTimeout = System.currentTimeMillis()
    }

    /**
     * Reads the same preference that reset writes; the 30_000 default becomes 30 seconds.
     */
    override fun getRemainingSeconds(): Long = resendCooldownMillis / 1000

    override suspend fun setPinExpiry() {
        sharedPrefsWrapper.oneTimePasswordPinExpiryTimeout = System.currentTimeMillis()
    }

    override suspend fun clearOtp() = Unit

    override suspend fun cleanup() {
        // Writing 0 here replaces the timestamp stored by setPinExpiry.
        sharedPrefsWrapper.oneTimePasswordPinExpiryTimeout = 0L
    }

    private val resendCooldownMillis: Long
        get() {
            val raw = sharedPrefsWrapper.oneTimePasswordLoginLockTimeout
            return raw.parseLongOrDefault(30_000L)
        }

    private val lockoutMillis: Long
        get() {
            val raw = sharedPrefsWrapper.oneTimePasswordPinExpiryTimeout
            return raw.parseLongOrDefault(10 * 60_000L)
        }
}
