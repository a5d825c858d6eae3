/*
 * Builds the health-centre model by reading a JSON string from RemoteConfig.getWelvoToConfig,
 * decoding it with Moshi and mapping the DTO through transform(). A JSON null literal makes the !!
 * throw, and malformed JSON throws from fromJson.
 */
package app.repository

import app.data.HealthCentresRepository
import app.data.RemoteConfig
import app.model.HealthCentresModel
import com.squareup.moshi.Moshi
import ie.mivania.commonData.dto.healthcentres.HealthCentresModelDTO

class HealthCentresRepositoryImpl(
    private val remoteConfigRepository: RemoteConfig,
    private val moshi: Moshi
): HealthCentresRepository {
    override fun getHealthCentres(): HealthCentresModel {
        return moshi.adapter(HealthCentresModelDTO::class.java)
            .fromJson(remoteConfigRepository.getWelvoToConfig())!!
            .transform()
    }
}
