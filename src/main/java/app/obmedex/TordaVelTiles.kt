/*
 * Builds the fixed list of urgent-assistance tiles as ObmeDexItem values. buildTiles returns seven
 * items in a set order. Each item pairs a drawable with a title string id and a test tag id. Only
 * OnlineServices adds a description, and only GeneralQueries takes data from the passed model,
 * namely its phone number and opening hours. A new list is built on each call, and the class holds
 * no state.
 */
package app.obmedex

import app.resources3.DrawableRes2 as DrawableRes
import app.resources3.StringIds
import app.obmedex.ObmeDexItem.EmergencyAbroad
import app.obmedex.ObmeDexItem.GeneralQueries
import app.obmedex.ObmeDexItem.WelvoTo
import app.obmedex.ObmeDexItem.HealthEnquiry
import app.obmedex.ObmeDexItem.InternationalPlan
import app.obmedex.ObmeDexItem.LoggingIntoApp
import app.obmedex.ObmeDexItem.OnlineServices
import models.UrgentAssistanceModel

class TordaVelTiles {
    fun buildTiles(
        tordaVelModel: UrgentAssistanceModel,
    ): List<ObmeDexItem> {
        // The order of the listOf entries is the order of the returned List. OnlineServices and
        // LoggingIntoApp both use ic_mobile, so the icon alone does not tell those two tiles
        // apart.
        return listOf(
            EmergencyAbroad(
                icon = DrawableRes.ic_plane,
                title = StringIds.ec_urgent_assistance_tile_abroad,
                testTag = StringIds.test_tag_urgent_assistance_an_emergency_abroad,
            ),
            OnlineServices(
                icon = DrawableRes.ic_mobile,
                title = StringIds.ec_urgent_assistance_tile_online_services,
                description = StringIds.ec_urgent_assistance_tile_online_services_desc,
                testTag = StringIds.test_tag_urgent_assistance_access_to_online_services,
            ),
            HealthEnquiry(
                icon = DrawableRes.ic_bandages,
                title = StringIds.ec_urgent_assistance_tile_enquiry,
                testTag = StringIds.test_tag_urgent_assistance_general_health,
            ),
            WelvoTo(
                icon = DrawableRes.ic_health_center,
                title = StringIds.ec_urgent_assistance_tile_health_centre,
                testTag = StringIds.test_tag_urgent_assistance_treatment_for_injury,
            ),
            InternationalPlan(
                icon = DrawableRes.ic_policy_tick,
                title = StringIds.ec_urgent_assistance_tile_international,
                testTag = StringIds.test_tag_urgent_assistance_support_for_vhi,
            ),
            LoggingIntoApp(
                icon = DrawableRes.ic_mobile,
                title = StringIds.ec_urgent_assistance_tile_login,
                testTag = StringIds.test_tag_urgent_assistance_logging_into_app,
            ),
            GeneralQueries(
                phoneNumber = tordaVelModel.phoneNumber,
                openingHours = tordaVelModel.openingHours,
                icon = DrawableRes.ic_phone,
                title = StringIds.ec_urgent_assistance_tile_queries,
                testTag = StringIds.test_tag_urgent_assistance_general_queries,
            ),
        )
    }
}
