package app.di.data

import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import stubs.backend.BackendStandIn

/** Signs the seed member in at the stand-in's token endpoint and returns the Authorization value ("Bearer ..."). */
fun BackendStandIn.signIn(): String {
    val form = FormBody.Builder().add("grant_type", "password").add("client_id", "test-key")
        .add("client_secret", "test-secret").add("username", "member@example.com")
        .add("password", "Correct-Horse-1").build()
    OkHttpClient().newCall(Request.Builder().url(baseUrl() + "auth/oauth/v2/token").post(form).build())
        .execute().use { return "Bearer " + JSONObject(it.body!!.string()).getString("access_token") }
}
