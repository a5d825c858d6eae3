/*
 * Sends a registration-init request through RetrofitGenerator's endpoints to a local relying-party
 * server started by RpStandIn, then decodes the ServerConfGetResponse. The server starts in the
 * constructor. After each test, RetrofitGenerator.destroy runs before the server closes.
 */
package com.mirinix.hyprandroidcommon.relyingpartyadapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mirinix.hyprandroidcommon.fidomodel.data.RegistrationRequest;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerConfGetResponse;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprApiEndpoints;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.rp.RpStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RetrofitEndpointsTest {
    private final RpStandIn rp;

    /**
     * JUnit builds a new instance for each test method, so each test gets its own server.
     */
    public RetrofitEndpointsTest() throws Exception {
        rp = RpStandIn.start();
    }

    @After
    public void tearDown() {
        RetrofitGenerator.destroy();
        rp.close();
    }

    @Test
    public void registrationRequestComesFromTheRelyingPartyAtTheDefaultEndpoint() throws Exception {
        // The body carries op Reg and a context that names the user alice.
        JsonObject body = new JsonObject();
        body.addProperty("op", "Reg");
        JsonObject context = new JsonObject();
        context.addProperty("userName", "alice");
        body.add("context", context);

        // The path comes from HyprApiEndpoints' default registration-init endpoint, and
        // blockingFirst waits on this thread for the first emitted response.
        ServerConfGetResponse response = RetrofitGenerator.getInstance(ApplicationProvider.getApplicationContext(), rp.baseUrl(), "")
                .getRetrofitEndpoints().registrationRequest(new HyprApiEndpoints().getRegInitEndpoint(), body).blockingFirst();

        // Status code 1200 is required before the UAF request is decoded.
        assertEquals(1200, response.getStatusCode());
        // uafRequest holds a JSON array of registration requests, and the first must name alice
        // and carry a non-empty challenge and a policy.
        RegistrationRequest request = new Gson().fromJson(response.getUafRequest(), RegistrationRequest[].class)[0];
        assertEquals("alice", request.getUsername());
        assertFalse(request.getChallenge().isEmpty());
        assertNotNull(request.getPolicy());
    }
}
