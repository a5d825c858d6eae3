package feature

import app.form.field.ModuleInstallListener

/** An on-demand feature module to install, and who hears its download progress. */
data class FeatureInstallRequest(
    val featureName: String,
    val progressListener: ModuleInstallListener?,
)
