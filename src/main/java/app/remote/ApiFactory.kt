/*
 * Builds the DalroDorApi implementation from a configured Retrofit instance.
 */
package app.remote

import com.mivania.positive_mind.data.net.DalroDorApi
import retrofit2.Retrofit

object ApiFactory {
  fun createApi(retrofit: Retrofit): DalroDorApi {
    return retrofit.create(DalroDorApi::class.java)
  }
}
