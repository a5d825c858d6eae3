/*
 * Checks a ClinicDTO field by field and, only if every check passes, copies it into a ClinicModel
 * with a nested ClinicLocation and one TreatmentModel per treatment. The checks run in a fixed
 * order inside one if/else-if chain, so a DTO with several problems reports only the first one it
 * reaches. Each failure throws MappingToDomainModelException carrying a message and a numeric
 * code, and no partial model is built.
 */
package clinic

import app.model.ClinicLocation
import app.model.ClinicModel
import app.model.TreatmentModel
import ie.mivania.commonData.dto.paediatrics.ClinicDTO
import ie.mivania.commonDomain.exceptions.MappingToDomainModelException

class ClinicMapper {
    /**
     * Text checks use isEmpty, so "" is rejected but a value of only spaces passes, and order is
     * rejected only when it is exactly 0, so a negative order is accepted. callEnabled,
     * emailEnabled and announcementBanner are copied without any check.
     */
    fun toDomain(clinicDTO: ClinicDTO): ClinicModel {
        if (clinicDTO.clinicName.isEmpty()) {
            throw MappingToDomainModelException(
                "MappingToDomainModelException Clinic name is required",
                89
            )
        } else if (clinicDTO.order == 0) {
            throw MappingToDomainModelException(
                "MappingToDomainModelException Clinic order is required",
                90
            )
        } else if (clinicDTO.clinicAddress.isEmpty()) {
            throw MappingToDomainModelException(
                "MappingToDomainModelException Clinic address is required",
                91
            )
        } else if (clinicDTO.serviceSummary.isEmpty()) {
            throw MappingToDomainModelException(
                "MappingToDomainModelException Clinic serviceSummary is required",
                92
            )
        } else if (clinicDTO.clinicLocation.latitude !in -90.0..90.0) {
            // Both range ends are inclusive, so a latitude of 90.0 passes and 90.1 throws. NaN is
            // outside every range, so a NaN latitude throws as well.
            throw MappingToDomainModelException(
                "MappingToDomainModelException Clinic location lat is required",
                93
            )
        } else if (clinicDTO.clinicLocation.longitude !in -180.0..180.0) {
            // Same inclusive rule for longitude: -180.0 and 180.0 pass, and 180.5 throws.
            throw MappingToDomainModelException(
                "MappingToDomainModelException Clinic location lng is required",
                100
            )
        } else if (clinicDTO.bookingTimes.isEmpty()) {
            throw MappingToDomainModelException(
                "MappingToDomainModelException Clinic bookingTimes is required",
                95
            )
        } else if (clinicDTO.phoneNumber.isEmpty()) {
            throw MappingToDomainModelException(
                "MappingToDomainModelException Clinic phoneNumber is required",
                96
            )
        } else if (clinicDTO.emailAddress.isEmpty()) {
            throw MappingToDomainModelException(
                "MappingToDomainModelException Clinic emailAddress is required",
                97
            )
        } else if (clinicDTO.treatments.isEmpty()) {
            // Rejecting an empty list here means every ClinicModel this method returns holds at
            // least one treatment.
            throw MappingToDomainModelException(
                "MappingToDomainModelException Clinic treatments is required",
                99
            )
        } else {
            // Create the `Clinic` instance
            return ClinicModel(
                name = clinicDTO.clinicName,
                order = clinicDTO.order,
                address = clinicDTO.clinicAddress,
                serviceSummary = clinicDTO.serviceSummary,
                location = ClinicLocation(
                    latitude = clinicDTO.clinicLocation.latitude,
                    longitude = clinicDTO.clinicLocation.longitude
                ),
                bookingTimes = clinicDTO.bookingTimes,
                phoneNumber = clinicDTO.phoneNumber,
                emailAddress = clinicDTO.emailAddress,
                callEnabled = clinicDTO.callEnabled,
                emailEnabled = clinicDTO.emailEnabled,
                announcementBanner = clinicDTO.announcementBanner,
                treatments = clinicDTO.treatments.map {
                    // Treatments keep their input order, and only title and description are
                    // carried into each TreatmentModel.
                    TreatmentModel(
                        title = it.title,
                        description = it.description
                    )
                },
            )
        }

    }
}
