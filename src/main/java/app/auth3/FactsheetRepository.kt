/*
 * Fetches a factsheet over the network for a cover code and a journey start date, converting both
 * to the request's form first. The cover code goes through CoverageMapping, the epoch-millisecond
 * date becomes ddMMyyyy in the default zone, and executeChecked runs the call before transform
 * converts its result.
 */
package app.auth3

import app.data.FactsheetDataRepository
import app.network.NetworkObserver
import app.util.executeChecked
import data.net.Factsheet
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class FactsheetRepository(
    private val factsheetRestApi: Factsheet,
    private val networkObserver: NetworkObserver
): FactsheetDataRepository {

    override suspend fun fetchFactsheet(coverCode: String, journeyStartDate: Long) =
        executeChecked(
            networkObserver = networkObserver,
            function = {
                factsheetRestApi.factsheet(
                    coverCode.toCoverCode(),
                    journeyStartDate.toFactsheetDate()
                )
            }
        ).transform()

    object CoverageMapping {

        private val trvCodes = arrayOf("TRVFMLLWRL","TRVCPLUERP","TRVCPLUWRL","TRVCPLLWRL","TRVINDUERP","TRVINDUWRL","TRVINDLWRL")
        private val glCodes = arrayOf("GLINTDFA","GL7DFAL3")

        // trvCodes become MULTITRIP, glCodes map through geographicalCoverage and give an empty
        // string when it is missing or unrecognised, and any other code passes through unchanged.
        fun mapCoverset(coversetCode: String, geographicalCoverage: String = ""): String {

            return when {
                coversetCode in trvCodes -> "MULTITRIP"
                coversetCode in glCodes -> when {
                    geographicalCoverage.isNotEmpty() -> mapGeographicalCoverage(geographicalCoverage)
                    else -> ""
                }
                else -> coversetCode
            }

        }

        private fun mapGeographicalCoverage(geographicalCoverage: String): String {
            return when(geographicalCoverage){
                "EURONLY" -> "GL77GC_1"
                "WRLDFLL" -> "GL77GC_2"
                "WRLDLMT" -> "GL77GC_3"
                else -> ""
            }
        }

    }

    private fun String.toCoverCode(): String {
        // No coverage is passed here, so every glCodes code becomes an empty string.
        return CoverageMapping.mapCoverset(coversetCode = this)
    }

    private fun Long.toFactsheetDate(): String {
        // For example, 0 gives 01011970 in UTC but 31121969 in any zone behind UTC.
        return DateTime(this).withZone(DateTimeZone.getDefault()).toString("ddMMyyyy")
    }

}
