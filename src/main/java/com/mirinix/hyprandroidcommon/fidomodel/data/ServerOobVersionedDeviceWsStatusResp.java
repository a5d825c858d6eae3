/*
 * Models a server response that lists machines and removed machines, each as a status entry, on
 * top of the inherited base response and its error status. The no-argument constructor starts with
 * an empty machines list and no removed-machines list. The field constructor stores whatever lists
 * it is given, nulls included. getMachines replaces a null machines list with an empty one, but
 * getRemovedMachines returns its field unchanged. getJsonObject serializes the whole object
 * through Gson and reparses the text into an org.json object.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.json.JSONException;
import org.json.JSONObject;

@Keep
public class ServerOobVersionedDeviceWsStatusResp extends ServerBaseResponse {
    private static final long serialVersionUID = 42L;

    @Expose
    @SerializedName("machines")
    private List<ServerOobVersionedDeviceWsStatusRespMachine> mMachines;

    @Expose
    @SerializedName("removedMachines")
    private List<ServerOobVersionedDeviceWsStatusRespMachine> mRemovedMachines;

    //constructor for class, create new object and initialize it.
    public ServerOobVersionedDeviceWsStatusResp() {
        // This constructor passes no error to super, so the inherited error state is whatever the
        // parent's no-argument constructor sets.
        init();
    }

    //constructor using fields, create new object and initialize it.
    public ServerOobVersionedDeviceWsStatusResp(List<ServerOobVersionedDeviceWsStatusRespMachine> machines,
                                                List<ServerOobVersionedDeviceWsStatusRespMachine> removedMachines,
                                                ServerOobStatus error) {
        // This constructor skips init, so null lists passed here stay null.
        super(error);
        this.mMachines = machines;
        this.mRemovedMachines = removedMachines;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj == null) || (getClass() != obj.getClass())) {
            return false;
        }
        ServerOobVersionedDeviceWsStatusResp typedObj = (ServerOobVersionedDeviceWsStatusResp) obj;
        // appendSuper folds in the parent's equals result, so inherited fields must match too. The
        // lists are compared with List.equals, which checks elements in order.
        return new EqualsBuilder()
                .appendSuper(super.equals(obj))
                .append(mMachines, typedObj.mMachines)
                .append(mRemovedMachines, typedObj.mRemovedMachines)
                .isEquals();
    }

    /**
     * This method will produce a JSON Object from this object.
     *
     * @return JSON object
     */
    @Override
    public JSONObject getJsonObject() throws JSONException {
        JSONObject json = null;
        // serializeNulls makes Gson write null fields as JSON null, so a null removedMachines
        // still appears as "removedMachines": null instead of being dropped. This builder does not
        // exclude fields that lack @Expose, so every non-static, non-transient field is written,
        // including inherited ones.
        Gson gson = new GsonBuilder().serializeNulls().create();
        String jsonString = gson.toJson(this);
        // Reparsing the Gson string into a JSONObject can throw JSONException, which propagates to
        // the caller.
        json = new JSONObject(jsonString);
        return json;
    }

    /**
     * @return the machines
     */
    public List<ServerOobVersionedDeviceWsStatusRespMachine> getMachines() {
        // Swaps a null list for an empty one and keeps it, so this getter never returns null and
        // later calls return the same list. As a side effect, calling it before isValid makes the
        // null check there pass.
        if (mMachines == null) {
            mMachines = new ArrayList<>();
        }
        return this.mMachines;
    }

    /**
     * @return the removedMachines
     */
    public List<ServerOobVersionedDeviceWsStatusRespMachine> getRemovedMachines() {
        return mRemovedMachines;
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder(17, 37)
                .appendSuper(super.hashCode())
                .append(mMachines)
                .append(mRemovedMachines)
                .toHashCode();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isValid() {
        // Only mMachines must be non-null; mRemovedMachines may be null and the object still
        // passes.
        return super.isValid() && (this.mMachines != null);
    }

    // initializes default values for this object
    private void init() {
        mMachines = new ArrayList<ServerOobVersionedDeviceWsStatusRespMachine>();
        mRemovedMachines = null;
    }

    /**
     * @param machines the machines to set
     */
    public void setMachines(List<ServerOobVersionedDeviceWsStatusRespMachine> machines) {
        this.mMachines = machines;
    }

    /**
     * @param removedMachines the removedMachines to set
     */
    public void setRemovedMachines(List<ServerOobVersionedDeviceWsStatusRespMachine> removedMachines) {
        this.mRemovedMachines = removedMachines;
    }

}
