package clinic

import app.model.ClinicLocation
import app.model.ClinicModel
import app.model.TreatmentModel
import ie.mivania.commonData.dto.paediatrics.ClinicDTO
import ie.mivania.commonDomain.exceptions.MappingToDomainModelException

class ClinicMapper {
    /**
     * Checks run in a fixed order and the first failure throws, so each DTO reports a single error
     * code.
     */
    fun toDomain(clinicDTO: ClinicDTO): ClinicModel {
        // Only emptiness is checked, so a name of spaces still passes.
        if (clinicDTO.getClinicName().isEmpty()) {
            throw MappingToDomainModelException(
                "MappingToDomainModelException Clinic name is required",
                89
            )
        } else if (clinicDTO.getOrder() == 0) {
            throw MappingToDomainModelException(
                "MappingToDomainModelException Clinic order is required",
                90
            )
        } else if (clinicDTO.getClinicAddress().isEmpty()) {
            throw MappingToDomainModelException(
                "MappingToDomainModelException Clinic address is required",
                91
            )
        } else if (clinicDTO.getServiceSummary().isEmpty()) {
            throw MappingToDomainModelException(
                "MappingToDomainModelException Clinic serviceSummary is required",
                92
            )
        } else if (clinicDTO.getClinicLocation().getLatitude() !in -90.0..90.0) {
            throw MappingToDomainModelException(
                "MappingToDomainModelException Clinic location lat is required",
                93
            )
        } else if (clinicDTO.getClinicLocation().getLongitude() !in -180.0..180.0) {
            throw MappingToDomainModelException(
                "MappingToDomainModelException Clinic location lng is required",
                100
            )
        } else if (clinicDTO.getBookingTimes().isEmpty()) {
            throw MappingToDomainModelException(
                "MappingToDomainModelException Clinic bookingTimes is required",
                95
            )
        } else if (clinicDTO.getPhoneNumber().isEmpty()) {
            throw MappingToDomainModelException(
                "MappingToDomainModelException Clinic phoneNumber is required",
                96
            )
        } else if (clinicDTO.getEmailAddress().isEmpty()) {
            throw MappingToDomainModelException(
                "MappingToDomainModelException Clinic emailAddress is required",
                97
            )
        } else if (clinicDTO.getTreatments().isEmpty()) {
            throw MappingToDomainModelException(
                "MappingToDomainModelException Clinic treatments is required",
                99
            )
        } else {
            // Create the `Clinic` instance
            return ClinicModel(
                name = clinicDTO.getClinicName(),
                order = clinicDTO.getOrder(),
                address = clinicDTO.getClinicAddress(),
                serviceSummary = clinicDTO.getServiceSummary(),
                location = ClinicLocation(
                    lat = clinicDTO.getClinicLocation().getLatitude(),
                    lng = clinicDTO.getClinicLocation().getLongitude()
                ),
                bookingTimes = clinicDTO.getBookingTimes(),
                phoneNumber = clinicDTO.getPhoneNumber(),
                emailAddress = clinicDTO.getEmailAddress(),
                callEnabled = clinicDTO.getCallEnabled(),
                emailEnabled = clinicDTO.getEmailEnabled(),
                announcementBanner = clinicDTO.getAnnouncementBanner(),
                treatments = clinicDTO.getTreatments().map {
                    // Every DTO treatment maps to exactly one TreatmentModel, keeping the list
                    // order.
                    TreatmentModel(
                        title = it.getTitle(),
                        description = it.getDescription()
                    )
                },
            )
        }

    }
}
