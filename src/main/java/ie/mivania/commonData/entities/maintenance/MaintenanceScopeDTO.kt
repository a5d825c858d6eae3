/*
 * Carries the platforms and scopes of a maintenance entry and converts them into
 * MaintenanceScopeModel.
 */
package ie.mivania.commonData.entities.maintenance

import app.transform.Transformer
import com.squareup.moshi.JsonClass
import lookup.ScopeLookup
import maintenance2.MaintenanceScopeModel

@JsonClass(generateAdapter = true)
data class MaintenanceScopeDTO(
    val platforms: List<String>,
    val scopes: List<String>
): Transformer<MaintenanceScopeModel> {
    override fun transform(): MaintenanceScopeModel = MaintenanceScopeModel(
        platforms = platforms,
        scopes = scopes.mapNotNull {
            ScopeLookup.fromValue(it)
        },
    )
}
