/*
 * Collects the string constants used with FIDO UAF Android intents: the MIME types that mark a
 * payload as a client or an ASM message, the action that starts an operation, and the extra keys
 * under which the message, its origin, channel bindings, component name, discovery data and
 * response or error codes travel.
 */
package com.mirinix.hyprandroidcommon.fidomodel.constants;

import androidx.annotation.Keep;

@Keep
public final class UafIntentKeys {

    public static final String HYPR_FIDO_CLIENT_INTENT_TYPE = "application/fido.uaf_client+json";
    public static final String HYPR_FIDO_ASM_INTENT_TYPE = "application/fido.uaf_asm+json";
    public static final String HYPR_FIDO_OPERATION_INTENT_ACTION = "org.fidoalliance.intent.FIDO_OPERATION";

    public static final String HYPR_FIDO_INTENT_EXTRA_KEY_UAF_INTENT_TYPE = "UAFIntentType";
    public static final String HYPR_FIDO_INTENT_EXTRA_KEY_RESPONSE_CODE = "responseCode";

    public static final String HYPR_FIDO_INTENT_EXTRA_KEY_CHANNEL_BINDINGS = "channelBindings";
    public static final String HYPR_FIDO_INTENT_EXTRA_KEY_ORIGIN = "origin";
    public static final String HYPR_FIDO_INTENT_EXTRA_KEY_COMPONENT_NAME = "componentName";
    public static final String HYPR_FIDO_INTENT_EXTRA_KEY_DISCOVERY_DATA = "discoveryData";
    public static final String HYPR_FIDO_INTENT_EXTRA_KEY_MESSAGE = "message";

    public static final String HYPR_FIDO_INTENT_EXTRA_KEY_ERROR_CODE = "errorCode";


}
