package app.data

import factsheet.FactsheetBenefitModel

/**
 * Loads the benefits factsheet of a cover for the day a journey starts.
 */
interface FactsheetDataRepository {
    suspend fun fetchFactsheet(coverCode: String, journeyStartDate: Long): List<FactsheetBenefitModel>
}
