package data.entities.appconfig

/**
 * Config parameters fetched by key through AppConfigApi.getAppConfigData.
 */
enum class ConfigType(val keyId: String) {
    NetceteraKey("NETCETERA_KEY")
}
