/*
 * Declares the relying party's HTTP calls for Retrofit, which builds the implementation at run
 * time from the annotations. @Keep stops code shrinking from removing or renaming what Retrofit
 * reads by reflection. Each method returns an RxJava 2 Observable, so no request is sent until
 * something subscribes, and each subscription sends its own request. Bodies are Gson JsonObject or
 * JsonArray trees that the caller builds, and replies are read into the fidomodel types named in
 * each signature. With @Url, a relative path is resolved against the base URL the Retrofit
 * instance was built with, while a full URL replaces that base.
 */
package com.mirinix.hyprandroidcommon.relyingpartyadapter;

import androidx.annotation.Keep;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mirinix.hyprandroidcommon.fidomodel.data.AsyncRegCompleteResp;
import com.mirinix.hyprandroidcommon.fidomodel.data.AsyncRegStartResp;
import com.mirinix.hyprandroidcommon.fidomodel.data.CertRetrievalResp;
import com.mirinix.hyprandroidcommon.fidomodel.data.QrPayloadResponse;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerBaseResponse;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerConfBaseResponse;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerConfGetFacetsResponse;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerConfGetResponse;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerInfoResp;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobFidoCompResponse;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobFidoInitResponse;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobLicenseDeviceSetupResponseV2;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobMessage;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobPushPayload;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobVersionedDeviceRegistrationsResponseV2;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobVersionedDeviceRegistrationsResponseV3;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobVersionedDeviceSetupResponseV2;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobVersionedDeviceSetupResponseV3;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobVersionedDeviceWsAuthorizeCompleteRespV3;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobVersionedDeviceWsAuthorizeUnlockRespV1;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobVersionedDeviceWsAuthorizeUnlockRespV3;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobVersionedDeviceWsDeregisterResp;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobVersionedDeviceWsStatusResp;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobVersionedFeaturesRespV4;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobVersionedFeaturesRpAppsResp;
import com.mirinix.hyprandroidcommon.fidomodel.data.TokenEndpointExchangeResp;
import com.mirinix.hyprandroidcommon.fidomodel.data.WebStatusRegArrayResp;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The relying party's REST calls. Every call takes its path (an HyprApiEndpoints value, relative
 * to the base domain) or a full URL as its first argument.
 */
@Keep
public interface RetrofitEndpoints {

    // FIDO conformance endpoints (regInit/regComplete/authInit/authComplete/dereg)
    @POST
    Observable<ServerConfGetResponse> registrationRequest(@Url String url, @Body JsonObject body);

    /**
     * When the declared type is a parsed body, an HTTP status outside 200 to 299 reaches the
     * subscriber as an error (an HttpException with the RxJava 2 adapter), not as a parsed object.
     */
    @POST
    Observable<ServerConfBaseResponse> registrationResponse(@Url String url, @Body JsonObject body);

    @POST
    Observable<ServerConfGetResponse> authenticationRequest(@Url String url, @Body JsonObject body);

    @POST
    Observable<ServerConfBaseResponse> authenticationResponse(@Url String url, @Body JsonObject body);

    @POST
    Observable<ServerConfGetResponse> deregisterRequest(@Url String url, @Body JsonObject body);

    @GET
    Observable<ServerConfGetFacetsResponse> getTrustedFacets(@Url String url);

    @GET
    Observable<ServerInfoResp> serverInfo(@Url String url);

    // Out-of-band device set-up and FIDO
    @POST
    Observable<ServerOobLicenseDeviceSetupResponseV2> oobLicenseDeviceSetupRequestV2(@Url String url, @Body JsonObject body);

    /**
     * Query values are URL-encoded and appended to the URL's query string, and a null token or
     * anticsrf is left out of the URL. This is a GET, so these two values and the URL are all it
     * sends.
     */
    @GET
    Observable<ServerOobVersionedDeviceSetupResponseV3> oobMagicLinkRequestV4(@Url String url, @Query("token") String token, @Query("anticsrf") String anticsrf);

    @POST
    Observable<ServerOobVersionedDeviceSetupResponseV2> oobRpDeviceSetupRequestV2(@Url String url, @Body JsonObject body);

    @POST
    Observable<ServerOobVersionedDeviceSetupResponseV3> oobRpDeviceSetupRequestV3(@Url String url, @Body JsonObject body);

    @POST
    Observable<ServerOobVersionedDeviceRegistrationsResponseV2> oobDeviceRegistrationV2(@Url String url, @Body JsonObject body);

    @POST
    Observable<ServerOobVersionedDeviceRegistrationsResponseV3> oobDeviceRegistrationV3(@Url String url, @Body JsonObject body);

    @POST
    Observable<ServerOobFidoInitResponse> oobFidoRegistrationRequest(@Url String url, @Body JsonObject body);

    @POST
    Observable<ServerOobFidoCompResponse> oobFidoRegistrationResponse(@Url String url, @Body JsonObject body);

    @POST
    Observable<ServerOobFidoInitResponse> oobFidoAuthenticationRequest(@Url String url, @Body JsonObject body);

    @POST
    Observable<ServerOobFidoCompResponse> oobFidoAuthenticationResponse(@Url String url, @Body JsonObject body);

    @POST
    Observable<ServerOobFidoInitResponse> oobFidoDeregisterRequest(@Url String url, @Body JsonObject body);

    /**
     * There is no body parameter, yet a POST needs a body, so Retrofit sends an empty one.
     * Anything the server needs for the cancel must therefore be in the URL.
     */
    @POST
    Observable<ServerBaseResponse> authenticationCancel(@Url String url);

    /**
     * Response<Void> means the reply body is not parsed. With the RxJava 2 adapter, a non-2xx
     * status arrives as a normal item rather than an error, so callers must check isSuccessful()
     * on it themselves.
     */
    @POST
    Observable<Response<Void>> authenticationFailed(@Url String url, @Body JsonObject body);

    @POST
    Observable<ServerBaseResponse> registrationCancel(@Url String url, @Body JsonObject body);

    @POST
    Observable<ServerOobPushPayload> pendingAuthenticationCheck(@Url String url, @Body JsonObject body);

    @GET
    Observable<ServerOobMessage> getAuthenticationWithSessionId(@Url String url);

    @POST
    Observable<ServerBaseResponse> updatePushToken(@Url String url, @Body JsonObject body);

    /**
     * This is the only call whose body is a JsonArray, so a whole batch of entries goes out in one
     * request.
     */
    @POST
    Observable<ServerBaseResponse> audit(@Url String url, @Body JsonArray body);

    /**
     * The version string travels as the version query parameter. The reply is read as
     * ServerOobVersionedFeaturesRespV4 whatever version is asked for.
     */
    @GET
    Observable<ServerOobVersionedFeaturesRespV4> features(@Url String url, @Query("version") String version);

    @POST
    Observable<ServerOobVersionedFeaturesRpAppsResp> featuresRpApps(@Url String url, @Body JsonObject body);

    @POST
    Observable<ServerOobVersionedFeaturesRpAppsResp> settings(@Url String url, @Body JsonObject body);

    @POST
    Observable<Response<Void>> signals(@Url String url, @Body JsonObject body);

    @POST
    Observable<TokenEndpointExchangeResp> tokenEndpointExchange(@Url String url, @Body JsonObject body);

    @Multipart
    @POST
    Observable<Response<Void>> logSubmission(@Url String url, @Part("log") RequestBody log, @Part MultipartBody.Part file);

    @POST
    Observable<QrPayloadResponse> qrData(@Url String url, @Body JsonObject body);

    // Asynchronous registration: a body-less start or complete polls the current state
    @POST
    Observable<AsyncRegStartResp> oobDeviceAsyncRegStart(@Url String url, @Body JsonObject body);

    /**
     * Java picks between these overloads by argument count, so dropping the body also switches the
     * HTTP method from POST to GET. Both read the reply into AsyncRegStartResp.
     */
    @GET
    Observable<AsyncRegStartResp> oobDeviceAsyncRegStart(@Url String url);

    /**
     * Completion is sent as a PATCH, and only its status comes back. A parsed AsyncRegCompleteResp
     * is available only from the GET overload below.
     */
    @PATCH
    Observable<Response<Void>> oobDeviceAsyncRegComplete(@Url String url, @Body JsonObject body);

    @GET
    Observable<AsyncRegCompleteResp> oobDeviceAsyncRegComplete(@Url String url);

    /**
     * This is a DELETE with no body, so success or failure is read from the status of the Response
     * alone.
     */
    @DELETE
    Observable<Response<Void>> oobDeviceAsyncRegCancel(@Url String url);

    // Web and workstation
    @POST
    Observable<CertRetrievalResp> certRetrieval(@Url String url, @Body JsonObject body);

    @POST
    Observable<Response<Void>> certRetrievalConfirm(@Url String url, @Body JsonObject body);

    @POST
    Observable<WebStatusRegArrayResp> webStatusReg(@Url String url, @Body JsonObject body);

    @POST
    Observable<Response<Void>> webStatusRegConfirm(@Url String url, @Body JsonObject body);

    @POST
    Observable<ServerBaseResponse> browserDeregister(@Url String url, @Body JsonObject body);

    @POST
    Observable<ServerOobVersionedDeviceWsDeregisterResp> workstationDeregister(@Url String url, @Body JsonObject body);

    @POST
    Observable<ServerOobVersionedDeviceWsStatusResp> workstationStatus(@Url String url, @Body JsonObject body);

    @POST
    Observable<ServerBaseResponse> workstationLockRequestV4(@Url String url, @Body JsonObject body);

    /**
     * The V1 and V3 unlock requests take the same arguments and differ only in the type the reply
     * is parsed into, so the method chosen fixes how the reply is read, whatever URL is passed.
     */
    @POST
    Observable<ServerOobVersionedDeviceWsAuthorizeUnlockRespV1> workstationUnlockRequestV1(@Url String url, @Body JsonObject body);

    @POST
    Observable<ServerOobVersionedDeviceWsAuthorizeUnlockRespV3> workstationUnlockRequestV3(@Url String url, @Body JsonObject body);

    @POST
    Observable<ServerBaseResponse> workstationUnlockCompleteV2(@Url String url, @Body JsonObject body);

    /**
     * The V2 completion parses only the base status, while V3 reads
     * ServerOobVersionedDeviceWsAuthorizeCompleteRespV3.
     */
    @POST
    Observable<ServerOobVersionedDeviceWsAuthorizeCompleteRespV3> workstationUnlockCompleteV3(@Url String url, @Body JsonObject body);

    @POST
    Observable<ServerBaseResponse> workstationUnlockCancel(@Url String url, @Body JsonObject body);
}
