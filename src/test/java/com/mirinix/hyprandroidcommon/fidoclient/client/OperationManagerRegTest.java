/*
 * Checks that OperationManagerReg still processes a registration when the persona asks for cleanup
 * before deregistration but there is nothing to clean. It reuses IntentTypeOperationTest's Client
 * and Reg request. The run must end in policy processing with a HyprException carrying display
 * code 113081, rather than returning.
 */
package com.mirinix.hyprandroidcommon.fidoclient.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.app.Application;

import com.google.gson.Gson;
import com.mirinix.hyprandroidcommon.authenticator.HyprPrefs;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.fidomodel.data.RegistrationRequest;
import com.mirinix.hyprandroidcommon.fidomodel.data.UafMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OperationManagerRegTest {
    @Before
    public void openThisTestsSettings() {
        // HyprPrefs keeps the preferences of the first context it saw in a static field.
        HyprPrefs.reset();
    }

    @Test
    public void cleanupWithNothingToCleanStillProcessesTheRegistration() throws Exception {
        IntentTypeOperationTest.Client client = new IntentTypeOperationTest.Client();
        // Marking cleanup as required sends processOperation through the cleanup step before the
        // registration itself.
        client.model.getHyprPersona().getExtraData().setPreLicenseDeregAaidsCleanupRequired(true);
        RegistrationRequest request = new Gson().fromJson(IntentTypeOperationTest.REG_REQUEST, RegistrationRequest[].class)[0];
        // the message names one AAID, which no authenticator on this device has
        UafMessage message = new Gson().fromJson("{\"additionalData\":{\"aaid\":\"0045#0001\"}}", UafMessage.class);

        try {
            // The request's own appID URL is passed as the last argument.
            new OperationManagerReg().processOperation(client, message, request, "https://rp.example/facets");
            // A normal return means the registration ended without a result or an error, which the
            // test rejects.
            fail("registration ended without a result");
        } catch (HyprException e) {
            // policy processing reports that no authenticator matches
            assertEquals(113081, e.getStatusResult().getDisplayCode());
        }
    }
}
