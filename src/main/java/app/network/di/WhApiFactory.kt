/*
 * Builds the WHApi service implementation from the Retrofit instance it is given.
 */
package app.network.di

import com.mivania.zennovia.data.net.WHApi
import retrofit2.Retrofit

object WhApiFactory {
    fun createWhApi(retrofit: Retrofit): WHApi = retrofit.create(WHApi::class.java)
}
