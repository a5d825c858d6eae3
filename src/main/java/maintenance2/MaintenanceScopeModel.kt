/*
 * Holds the platform and scope lists that a maintenance item applies to.
 */
package maintenance2

data class MaintenanceScopeModel (
        val platforms: List<String>,
        val scopes: List<String>
)
