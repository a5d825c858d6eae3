/*
 * Returns the push token from AppPreferences when one is stored. Otherwise it fetches the token
 * from Firebase Messaging and saves it.
 */
package app.repository

import app.data.NotificationRepository
import app.preferences.AppPreferences
import com.google.firebase.messaging.FirebaseMessaging
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class PushTokenRegistrar(private val sharedPreferences: AppPreferences) : NotificationRepository {

    override fun saveToken(token: String) {
        sharedPreferences.pushToken = token
    }

    override suspend fun getNotificationText(): String? {
        val token = sharedPreferences.pushToken
        if (token != null) return token
        // suspendCoroutine cannot be cancelled, so the caller waits until Firebase completes. On
        // failure the result is null and nothing is saved, so the next call tries the fetch again.
        return suspendCoroutine { continuation ->
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    saveToken(task.result)
                    continuation.resume(task.result)
                } else {
                    continuation.resume(null)
                }
            }
        }
    }
}
