/*
 * Builds a fixed list of three environment instances: the first two have one DEFAULT suite each,
 * and the PIT entry has two suites. Because it is a function object, EnvironmentsProvider serves
 * directly as the lazy initializer below, and each direct call builds a new list.
 */
package app.start

import app.environment.EnvironmentInstance
import app.environment.EnvironmentSuite

internal object EnvironmentsProvider : () -> List<EnvironmentInstance> {

    @Suppress("MaxLineLength")
    override fun invoke(): List<EnvironmentInstance> {
        // Arguments follow the order of EnvironmentInstance's constructor; the second entry leaves
        // its second and third strings empty.
        return listOf(
            EnvironmentInstance(
                "PRODUCTION",
                "api.example",
                "EnvironmentConfigImpl.MEDSOL_PRODUCTION_URL",
                "secret",
                listOf(
                    EnvironmentSuite(
                        "DEFAULT",
                        "key",
                        ""
                    )
                )
            ),
            EnvironmentInstance(
                "PREPRODUCTION",
                "",
                "",
                "secret",
                listOf(
                    EnvironmentSuite(
                        "DEFAULT",
                        "key",
                        "secret"
                    )
                )
            ),
            EnvironmentInstance(
                "PIT",
                "api.pit.example",
                "EnvironmentConfigImpl.MEDSOL_STAGING_URL",
                "secret",
                listOf(
                    EnvironmentSuite(
                        "Suite-1",
                        "key",
                        ""
                    ),
                    EnvironmentSuite(
                        "Suite-2",
                        "key",
                        ""
                    )
                )
            ),
        )
    }
}

/**
 * Calls EnvironmentsProvider once, on the first read of value, and keeps that list; it is private
 * to this file.
 */
private val environments: Lazy<List<EnvironmentInstance>> = lazy(EnvironmentsProvider)
