/*
 * Builds the clinic list from JSON held in remote config: Moshi parses it as a list of ClinicDTO,
 * and ClinicMapper turns each entry into a ClinicModel.
 */
package app.repository

import clinic.ClinicMapper
import app.model.ClinicModel
import app.data.EvmeRelRepository
import app.data.RemoteConfig
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import ie.mivania.commonData.dto.paediatrics.ClinicDTO

class ClinicListSource(
    private val remoteConfigRepository: RemoteConfig,
    private val clinicModelMapper: ClinicMapper,
    private val moshi: Moshi
) : EvmeRelRepository {

    override fun getClinics(): List<ClinicModel> {
        // The parameterized List type is needed because generics are erased at runtime, and a JSON
        // null becomes an empty list through orEmpty.
        return moshi.adapter<List<ClinicDTO>>(
            Types.newParameterizedType(
                List::class.java,
                ClinicDTO::class.java
            )
        ).fromJson(remoteConfigRepository.getGalsarexData())
            ?.map(clinicModelMapper::toDomain).orEmpty()
    }
}
