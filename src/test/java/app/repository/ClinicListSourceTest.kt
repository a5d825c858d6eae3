/*
 * Checks that ClinicListSource parses the clinic JSON from RemoteConfig with Moshi and maps each
 * entry through ClinicMapper. A clinic with an empty name must be refused with
 * MappingToDomainModelException.
 */
package app.repository

import app.data.RemoteConfig
import clinic.ClinicMapper
import com.squareup.moshi.Moshi
import ie.mivania.commonDomain.exceptions.MappingToDomainModelException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import java.lang.reflect.Proxy

class ClinicListSourceTest {
    /**
     * The dynamic proxy answers only getGalsarexData with the given JSON, and any other
     * RemoteConfig method throws, so reading another key fails the test.
     */
    private fun source(json: String) = ClinicListSource(
        Proxy.newProxyInstance(RemoteConfig::class.java.classLoader, arrayOf(RemoteConfig::class.java)) { _, m, _ ->
            if (m.name == "getGalsarexData") json else throw UnsupportedOperationException(m.name)
        } as RemoteConfig,
        ClinicMapper(),
        Moshi.Builder().build(),
    )

    /**
     * Gives a complete clinic record in which only the name varies between the two cases.
     */
    private fun clinic(name: String) = """{"clinicName":"$name","order":1,"clinicAddress":"1 Main St",
        "serviceSummary":"Paediatric care","clinicLocation":{"latitude":53.3,"longitude":-6.2},
        "bookingTimes":"9-5","phoneNumber":"01 000","emailAddress":"c@example.ie","announcementBanner":"",
        "treatments":[{"title":"Asthma","description":"Review"}]}"""

    @Test
    fun clinicsFromTheRemoteConfigAreMappedAndAnIncompleteOneIsRefused() {
        val clinics = source("[${clinic("Dublin")}]").getClinics()
        assertEquals(listOf("Dublin"), clinics.map { it.name })
        assertEquals(false, clinics.single().callEnabled)
        assertEquals("Asthma", (clinics.single().treatments.single() as app.model.TreatmentModel).title)

        val error = assertThrows(MappingToDomainModelException::class.java) {
            source("[${clinic("")}]").getClinics()
        }
        assertEquals(89, error.responseCode)
    }
}
