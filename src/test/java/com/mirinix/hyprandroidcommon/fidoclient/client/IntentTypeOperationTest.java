/*
 * Runs IntentTypeOperation on a UAF registration request with no active network, so the caller's
 * facet is judged against a trusted facets list cached in ClientDataModel. Setup generates a key
 * in the AndroidKeyStore provider and makes its certificate the test package's signature. The
 * facet id that matches the app is then derived from the SHA-1 hash of that certificate. Client
 * records the two outcomes the test compares: discovery starting, or the status passed to
 * returnFailFinish.
 */
package com.mirinix.hyprandroidcommon.fidoclient.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.mirinix.hyprandroidcommon.authenticator.HyprPrefs;
import com.mirinix.hyprandroidcommon.fidoclient.model.ClientDataModel;
import com.mirinix.hyprandroidcommon.fidomodel.constants.UafIntentType;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.ActivityResultData;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.MessageDigest;

import stubs.keystore.AndroidKeyStoreStandIn;

/** A UAF request whose app ID is an https trusted facets list, handled offline from the cached list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IntentTypeOperationTest {
    /** The FIDO client an operation runs in; it records how the operation ends. */
    static class Client implements HyprFidoClientInterface {
        /**
         * Each Client builds its own HyprMultiAuthActivity and a ClientDataModel on it, so two
         * registrations in one test get separate activities and models.
         */
        final HyprBaseActivity activity = Robolectric.buildActivity(HyprMultiAuthActivity.class).create().get();
        final ClientDataModel model = new ClientDataModel(activity);
        /**
         * Stays null unless returnFailFinish is called.
         */
        HyprStatusResult failure;
        /**
         * Set only when startDiscovery runs, the path the caller takes once the facet check
         * passes.
         */
        boolean discoveryStarted;

        public ActivityResultData getActivityResultData() { return activity.getActivityResultData(); }
        public HyprBaseActivity getBaseActivity() { return activity; }
        public ClientDataModel getClientDataModel() { return model; }
        public String getReturnIntentTypeName() { return UafIntentType.UAF_OPERATION_RESULT.name(); }
        public void openChooseAaidActivity() { }
        public void processActivityFinishResult(String type, String token, String code, HyprStatusResult result) { }
        public void processActivityFinishResult(String type, String token, String code, HyprStatusResult result, Intent intent) { }
        public void processResetActivityFinishResult() { }
        public void returnFailFinish(String type, HyprStatusResult result) { failure = result; }
        public void startDiscovery() { discoveryStarted = true; }
    }

    /**
     * A JSON array with one Reg request. Its appID is an https URL, and its policy accepts only
     * the AAID 0045#0001.
     */
    static final String REG_REQUEST = "[{\"header\":{\"upv\":{\"major\":1,\"minor\":0},\"op\":\"Reg\","
            + "\"appID\":\"https://rp.example/facets\",\"serverData\":\"s1\"},\"challenge\":\"Y2hhbGxlbmdlLTAx\","
            + "\"username\":\"alice\",\"policy\":{\"accepted\":[[{\"aaid\":[\"0045#0001\"]}]]}}]";

    private byte[] appCertificate;

    @Before
    public void signTheApp() throws Exception {
        // HyprPrefs keeps the preferences of the first context it saw in a static field.
        HyprPrefs.reset();
        // Installs AndroidKeyStoreStandIn so the AndroidKeyStore provider requested below can be
        // found.
        AndroidKeyStoreStandIn.install();
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC", "AndroidKeyStore");
        generator.initialize(new KeyGenParameterSpec.Builder("app", KeyProperties.PURPOSE_SIGN).build());
        generator.generateKeyPair();
        KeyStore store = KeyStore.getInstance("AndroidKeyStore");
        store.load(null);
        // The encoded certificate of the key generated under the alias app is the input from which
        // the facet id is later computed.
        appCertificate = store.getCertificate("app").getEncoded();
        Context context = ApplicationProvider.getApplicationContext();
        // Replaces the package's signatures with that single certificate, which is what the
        // caller's facet is checked against.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).signatures =
                new Signature[]{new Signature(appCertificate)};
    }

    private Client registerWithTrustedFacet(String facetId) {
        Client client = new Client();
        // offline: the trusted facets list is the one cached from an earlier fetch
        shadowOf((ConnectivityManager) client.activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Caches a trusted facets list of version 1.0 that names only the given facet id.
        client.model.setFacetsResponse(client.activity,
                "{\"trustedFacets\":[{\"version\":{\"major\":1,\"minor\":0},\"ids\":[\"" + facetId + "\"]}]}");
        JsonObject message = new JsonObject();
        message.addProperty("uafProtocolMessage", REG_REQUEST);
        // The request travels as the uafProtocolMessage field of a JSON message set as the
        // intent's message extra.
        client.model.getIntentData().setMessageExtra(message.toString());
        // The outcome is read from the client's fields right after execute returns.
        new IntentTypeOperation().execute(client);
        return client;
    }

    @Test
    public void onlyACallerListedInTheTrustedFacetsGoesOn() throws Exception {
        // The facet id is android:apk-key-hash: followed by the Base64 SHA-1 of the signing
        // certificate, without padding or line breaks.
        String appFacetId = "android:apk-key-hash:" + Base64.encodeToString(
                MessageDigest.getInstance("SHA1").digest(appCertificate), Base64.NO_PADDING | Base64.NO_WRAP);
        Client app = registerWithTrustedFacet(appFacetId);
        assertNull(app.failure);
        assertTrue(app.discoveryStarted);

        // A list that names only another app's hash refuses this caller with display code 113055,
        // and discovery never starts.
        Client other = registerWithTrustedFacet("android:apk-key-hash:another-app");
        assertFalse(other.discoveryStarted);
        assertEquals(113055, other.failure.getDisplayCode());
    }
}
