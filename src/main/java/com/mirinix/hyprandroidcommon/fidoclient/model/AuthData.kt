package com.mirinix.hyprandroidcommon.fidoclient.model

import com.mirinix.hyprandroidcommon.fidoclient.client.AaidIndex
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject

/**
 * Holds an AAID index together with optional UAF data.
 */
data class AuthData(var aaid: AaidIndex = AaidIndex(), var uaf: BaseJsonObject? = null)
