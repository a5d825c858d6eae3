/*
 * Converts emergency-contact DTOs from the shared data layer into the app's EmergencyData model.
 * toEmergencyData builds each section by passing its DTO through toEmergencyItem, so a change to
 * the item mapping applies to every section except doctor.
 */
package app.repository

import app.model.EmergencyData
import app.model.EmergencyItem
import ie.mivania.commonData.repository.EmergencyDataDTO
import ie.mivania.commonData.repository.EmergencyItemDTO

/**
 * Some target fields differ from their DTO names: worldAssistanceContacts fills worldAssistance
 * and dietician fills dietitian. Renaming a field on either side means editing the matching
 * argument in toEmergencyData.
 */
abstract class EmergencyMappers {
    /**
     * The companion functions are called as EmergencyMappers.toEmergencyData without an instance,
     * as MyTeamRepository does, and the class holds no state.
     */
    companion object {
        /**
         * Copies the three item fields one to one. Only one name changes: the DTO's display flag
         * becomes shouldDisplay.
         */
        fun toEmergencyItem(dto: EmergencyItemDTO): EmergencyItem = EmergencyItem(
            shouldDisplay = dto.display,
            description = dto.description,
            callButtonEnabled = dto.callButtonEnabled
        )

        /**
         * Maps each section field by field. The DTO's claims entry fills claims, and doctor
         * uses its own transform instead of toEmergencyItem.
         */
        fun toEmergencyData(dto: EmergencyDataDTO): EmergencyData = EmergencyData(
            covidReferral = dto.covidReferral.let { toEmergencyItem(it) },
            alvatia = toEmergencyItem(dto.alvatia),
            midwife = toEmergencyItem(dto.midwife),
            screening = toEmergencyItem(dto.screening),
            swiftcare = toEmergencyItem(dto.swiftcare),
            mentalHealthEap = toEmergencyItem(dto.mentalHealthEap),
            claims = toEmergencyItem(dto.claims),
            policy = toEmergencyItem(dto.policy),
            tordaVel = toEmergencyItem(dto.tordaVel),
            worldAssistance = toEmergencyItem(dto.worldAssistanceContacts),
            speechAndLanguage = toEmergencyItem(dto.speechAndLanguage),
            physio = toEmergencyItem(dto.physio),
            dietitian = toEmergencyItem(dto.dietician),
            internationalPlan = toEmergencyItem(dto.internationalPlan),
            doctor = dto.doctor.transform(),
        )
    }
}
