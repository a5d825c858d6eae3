package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;

/**
 * Request for the registrations.
 */
@Keep
public class GetRegistrationsRequest extends BaseHeaderRequest {

    /**
     * Serial version id.
     */
    private static final long serialVersionUID = 42L;

    /**
     * Creates an instance for use with framework.
     */
    public GetRegistrationsRequest() {

    }

    /**
     * Creates an instance with all fields set.
     *
     * @param op operation header.
     */
    public GetRegistrationsRequest(OperationHeader op) {
        // This type adds no fields of its own, so the operation header passed to the base is its
        // only input.
        super(op);
    }
}
