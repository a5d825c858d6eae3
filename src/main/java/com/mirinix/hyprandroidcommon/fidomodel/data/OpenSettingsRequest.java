/*
 * A request that adds no fields of its own, passing an optional operation header up to
 * BaseHeaderRequest.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;

@Keep
public class OpenSettingsRequest extends BaseHeaderRequest
{

    private static final long serialVersionUID = 42L;

    public OpenSettingsRequest()
    {
        super();
    }

    public OpenSettingsRequest(final OperationHeader header)
    {
        super(header);
    }
}
