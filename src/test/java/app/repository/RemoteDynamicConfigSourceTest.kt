/*
 * Checks that RemoteDynamicConfigSource turns the JSON kept under a remote-config key into dynamic
 * UI models and fills policy placeholders from the member's eligibilities. The helper writes the
 * JSON straight into Robolectric's shadow of FirebaseRemoteConfig. It then wires the real mapper
 * chain and a PlaceholderResolver over two reflection proxies. The test builds one source for each
 * service id, so the same config gives either a filled placeholder or "n/a".
 */
package app.repository

import app.data.PolicyRepository
import app.data.UserDetailsStore
import app.dynamic.mapper.CallToActionMapper
import app.dynamic.mapper.CentreHeaderMapper
import app.dynamic.mapper.DynamicModelMapper
import app.dynamic.mapper.DynamicSectionCardMapper
import app.dynamic.mapper.DynamicSectionMapper
import app.dynamic.mapper.IconListParser
import app.dynamic.mapper.MessageParser
import app.dynamic.mapper.PlaceholderResolver
import app.dynamicui.DynamicUiItem
import app.model.EligibilitiesContent
import app.model.EligibilitiesModel
import app.model.EligibilitiesPolicy
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.runBlocking
import model.CallToAction
import model.DynamicModel
import model.Icon
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RemoteDynamicConfigSourceTest {

    /**
     * serviceId sets the id of the single eligibility entry. The two assertions show that only id
     * 1029 matches the Dermatology screen, so 1011 leaves its placeholder without a policy.
     */
    private fun source(serviceId: Int): RemoteDynamicConfigSource {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // Writing to the shadow's active map makes the value readable without a fetch. The JSON
        // holds a header with a {{policyNumber}} placeholder, an entry with an unknown key and a
        // section with a phone call-to-action and one icon item. The expected result has only two
        // models, so the unknown entry is dropped.
        ReflectionHelpers.getField<MutableMap<String, String>>(Shadow.extract(remoteConfig), "active")["dermatology_config"] =
            """{"dynamic":[{"key":"centreHeader","data":{"title":"Skin","info":"Policy #{{policyNumber}}"}},
               {"key":"unknown","data":{}},
               {"key":"section","data":{"title":"Book","callToAction":{"type":"phone","title":"Call","action":"1800"},
                "items":[{"description":"Photos","icon":"camera"}]}}]}"""
        val eligibilities = EligibilitiesModel(
            listOf(EligibilitiesContent(serviceId, "Dermatology", true, true, null,
                listOf(EligibilitiesPolicy(null, "PL", "REF-1", null)))),
            emptyList())
        // Answers only getEligibilities for partner-7. Any other call, or another partner id,
        // throws, so the test also fails if the resolver asks for anything else.
        val policies = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PolicyRepository::class.java)) { _, m, args ->
            if (m.name == "getEligibilities" && args[0] == "partner-7") eligibilities else throw UnsupportedOperationException(m.name)
        } as PolicyRepository
        // Supplies the partner id that the policy proxy above expects.
        val user = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserDetailsStore::class.java)) { _, m, _ ->
            if (m.name == "getPartnerId") "partner-7" else throw UnsupportedOperationException(m.name)
        } as UserDetailsStore
        // One CallToActionMapper and one IconListParser are shared by the section mapper and the
        // section-card mapper.
        val ctas = CallToActionMapper()
        val items = IconListParser()
        return RemoteDynamicConfigSource(remoteConfig,
            DynamicModelMapper(DynamicSectionMapper(ctas, items), DynamicSectionCardMapper(ctas, items), MessageParser(), CentreHeaderMapper()),
            PlaceholderResolver(policies, user))
    }

    @Test
    fun sectionsAreMappedWithThePolicyOfTheScreensService() = runBlocking {
        assertEquals(
            listOf(
                DynamicModel.CentreHeaderModel("Skin", "Policy REF-1"),
                DynamicModel.SectionModel(null, null, null, "Book", CallToAction.PhoneCallToAction("Call", "1800"),
                    listOf(Icon("Photos", "camera")))),
            source(serviceId = 1029).fetchDynamicUi(DynamicUiItem.Dermatology))

        // No eligible policy for the service: the placeholder reads "n/a".
        assertEquals(DynamicModel.CentreHeaderModel("Skin", "Policy n/a"),
            source(serviceId = 1011).fetchDynamicUi(DynamicUiItem.Dermatology).first())
    }
}
