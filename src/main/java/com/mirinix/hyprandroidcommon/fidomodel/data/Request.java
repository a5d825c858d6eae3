package com.mirinix.hyprandroidcommon.fidomodel.data;

/** ASM request types (the "requestType" of an ASMRequest). */
public enum Request {
    GetInfo, Register, Authenticate, Deregister, GetRegistrations, OpenSettings
}
