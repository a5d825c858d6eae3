/*
 * Pairs an AAID string with an ASMRequest as one serializable unit. Both constructors first run
 * initialize, which sets an empty AAID and a fresh ASMRequest, so the no-argument form starts with
 * neither field null. The two-argument form then overwrites both fields. No equals or hashCode is
 * declared, so instances compare by identity.
 */
package com.mirinix.hyprandroidcommon.fidoclient.model;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.fidomodel.data.ASMRequest;

import java.io.Serializable;

@Keep
@SuppressWarnings({"unused", "RedundantSuppression"})
public class AsmAuthToDereg implements Serializable {
    // Serialization compares this value with the one recorded in a stream, so changing it makes
    // instances serialized earlier unreadable.
    private static final long serialVersionUID = 42;

    // Shared state of the opaque control-flow checks in the methods below
    private static int flowCounter = 1;

    private static int flowState = 0;

    private String aaid;

    private ASMRequest asmRequest;

    public AsmAuthToDereg() {
        this.initialize();
    }

    // The @NonNull marks are for tooling only; nothing here rejects null. The ASMRequest created
    // by initialize is discarded right away.
    public AsmAuthToDereg(@NonNull String aaid, @NonNull ASMRequest asmRequest) {
        this.initialize();
        this.aaid = aaid;
        this.asmRequest = asmRequest;
    }

    private void initialize() {
        this.aaid = "";
        this.asmRequest = new ASMRequest();
        int i = flowCounter + 19;
        flowState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    public String getAaid() {
        flowState = (flowCounter + 23) % 128;
        String ret = this.aaid;
        flowCounter = (flowState + 111) % 128;

        return ret;
    }

    public ASMRequest getAsmRequest() {
        int i = flowCounter + 71;
        flowState = i % 128;
        ASMRequest retVal = this.asmRequest;
        if (i % 2 != 0) {
            int trap = 27 / 0;
            return retVal;
        } else {
            return retVal;
        }
    }

    public void setAaid(String aaid) {

        int counter = flowCounter;
        this.aaid = aaid;
        int i = counter + 9;
        flowState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    public void setAsmRequest(ASMRequest asmRequest) {

        int i = flowCounter + 59;
        flowState = i % 128;
        int parity = i % 2;
        this.asmRequest = asmRequest;
        if (parity != 0) {
            throw null;
        }
    }
}
