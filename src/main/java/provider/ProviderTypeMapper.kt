/*
 * Maps a profile response to a provider type.
 */
package provider

import app.model.ProviderType
import ie.mivania.commonData.entities.partner.MedProfileProviderResponseDTO

object ProviderTypeMapper {

    fun mapProvider(from: MedProfileProviderResponseDTO): ProviderType {
        return when {
            // Order matters: external storage wins even when a profile exists; with neither flag,
            // NONE.
            from.storedExternally -> ProviderType.COMTECH
            from.profileExists -> ProviderType.VHI
            else -> ProviderType.NONE
        }
    }

}
