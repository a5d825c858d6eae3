package app.repository

import app.data.RemoteDynamicConfigRepository
import app.dynamicui.DynamicUiItem
import app.dynamic.mapper.DynamicModelMapper
import app.dynamic.mapper.PlaceholderResolver
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.json.JSONArray
import org.json.JSONObject
import app.util.JsonUtils

internal class RemoteDynamicConfigSource(
    private val firebaseRemoteConfig: FirebaseRemoteConfig,
    private val dynamicModelMapper: DynamicModelMapper,
    private val predefinedVariableMapper: PlaceholderResolver,
) : RemoteDynamicConfigRepository {

    /**
     * Gets the remote config parameters formatted as JSON for the provided dynamic landing page
     * service and parses the output into the required domain model.
     *
     * @param item the item used to determine the remote config parameter
     *
     * @returns a list of [DynamicSection] to be displayed on the screen
     */
    override suspend fun fetchDynamicUi(item: DynamicUiItem): List<Any> {
        val json = when(item) {
            DynamicUiItem.Dermatology ->
                JSONObject(getRemoteString("dermatology_config"))

            DynamicUiItem.EmergencyContacts, DynamicUiItem.OnlineServices ->
                JsonUtils.getJsonObject(
                    JSONObject(getRemoteString("emergency_contacts_json_data")),
                    "onlineServices"
                )

            DynamicUiItem.Blank, DynamicUiItem.ClaimConfirmation,
            DynamicUiItem.Placeholder ->
                JSONObject()
        }

        // Stays null if json is null or getJsonArray gives null; that null is passed on to
        // resolvePlaceholders.
        val sectionDataString = json?.let { JsonUtils.getJsonArray(it, "dynamic") }?.toString()

        val itemId = item.service?.id

        // Before mapping the JSON, replace any placeholder variables it contains
        val dynamicJson = predefinedVariableMapper.resolvePlaceholders(
            text = sectionDataString,
            serviceId = itemId
        )

        // Throws JSONException unless the resolved text is a JSON array, so substitution must
        // leave the text valid JSON.
        val dynamicJsonArray = JSONArray(dynamicJson)

        // Map the top-level JSONArray to a list of DynamicSection objects
        return dynamicModelMapper.mapSections(dynamicJsonArray)
    }

    /**
     * Remote Config values hold escaped newlines; they are turned into real newlines so the JSON
     * and its text read correctly.
     */
    fun getRemoteString(rcKey: String): String =
        firebaseRemoteConfig.getString(rcKey).replace("\\n", "\n")
}
