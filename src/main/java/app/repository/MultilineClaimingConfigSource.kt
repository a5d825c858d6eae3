package app.repository

import app.data.MultilineClaimingRemoteConfig
import app.data.RemoteConfig
import com.squareup.moshi.Moshi

/**
 * Dental, international and multi-trip claim settings parsed from the remote configuration's JSON
 * on each read.
 */
class MultilineClaimingConfigSource(
    private val remoteConfig: RemoteConfig,
    private val moshi: Moshi
) : MultilineClaimingRemoteConfig {

    override fun getClaimsConfig(): app.claims.model.MultilineClaimingRemoteConfig =
        moshi.adapter(app.claims.model.MultilineClaimingRemoteConfig::class.java)
            .fromJson(remoteConfig.getMultilineClaimingJson())!!
}
