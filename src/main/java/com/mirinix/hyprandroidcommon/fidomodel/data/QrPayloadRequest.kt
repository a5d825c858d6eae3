/*
 * Request body carrying one activation code, built on BaseHeaderRequest.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data

data class QrPayloadRequest(val activationCode: String) : BaseHeaderRequest()
