package com.mirinix.hyprandroidcommon.asm;

import androidx.annotation.Keep;

import com.mirinix.hyprandroidcommon.fidomodel.data.Version;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;

import java.util.List;

/**
 * HyprAsmInterface is an interface of util class for ASM that any module who wants to call ASM apis can get
 * and it is used in implementation of its ASM client.
 */
@Keep
public interface HyprAsmInterface {

    /**
     * Implementations expose the ASM request state and the hosting activity that error handling
     * reads to build and return its reply.
     */
    AsmDataModel getAsmDataModel();

    HyprBaseActivity getBaseActivity();

    List<Version> getAsmSupportedVersions();

    String getAaidByIndex(int index);

    Version getAsmVersion();

    String getAsmPreDbName();

    HyprBaseAsmAuthenticators getHyprAuthenticators();

    void removeAsmTokenIfNotConfirmed();

    boolean isHardwareSupported();
}
