/*
 * Two-state outcome with no payload: success or failure.
 */
package com.mivania.emergency.subfeature.contactUs

sealed class ContactUsResult {
    object ContactUsSuccess : ContactUsResult()
    object ContactUsFailure : ContactUsResult()
}
