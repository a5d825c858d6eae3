/*
 * Checks that the QR progress presenter for unlocking a machine, resumed while the session is in
 * GetCode state with no valid scanned payload, leaves that state in place. The view is a minimal
 * HyprProgressView that only supplies the activity. The data model is put into HyprSetup before
 * the session is looked up, so the test and the presenter work on the same session object.
 */
package com.mirinix.hyprandroidcommon.uiadapter.ui.screens.machine.unlock;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.mirinix.hyprandroidcommon.authenticator.HyprPrefs;
import com.mirinix.hyprandroidcommon.fidoclient.client.HyprMultiAuthActivity;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.progress.HyprProgressFragmentData;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.progress.HyprProgressView;
import com.mirinix.hyprandroidcommon.useragent.HyprSetup;
import com.mirinix.hyprandroidcommon.useragent.HyprUserAgentOperation;
import com.mirinix.hyprandroidcommon.useragent.data.HyprDataModel;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprSessionData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HyprUnlockMachineQrProgressPresenterTest {
    @Before
    public void openThisTestsSettings() {
        // HyprPrefs keeps the preferences of the first context it saw in a static field.
        HyprPrefs.reset();
    }

    @Test
    public void invalidScannedCodeDoesNotLeadToFido() throws Exception {
        final HyprBaseActivity activity = Robolectric.buildActivity(HyprMultiAuthActivity.class).create().get();
        // Only getBaseActivity returns something: refresh does nothing and the fragment data is
        // null.
        HyprProgressView view = new HyprProgressView() {
            public HyprBaseActivity getBaseActivity() { return activity; }
            public void refresh() { }
            public HyprProgressFragmentData getHyprProgressFragmentData() { return null; }
            public void setHyprProgressFragmentData(HyprProgressFragmentData fragmentData) { }
        };
        // a model of this test's settings: HyprSetup keeps the first one built in a static field
        HyprSetup.setHyprDataModel(new HyprDataModel(activity));
        // the scanner came back, but the stored QR payload is empty, so not a valid code
        HyprSessionData session = HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile()
                .getCurUserProfile().getRemoteDeviceDatas().getCurSessionData();
        // GetCode is the state the presenter finds on resume after the scanner returns.
        session.setUnlockRemoteDeviceState(HyprSessionData.UnlockRemoteDeviceState.GetCode);

        // onResume receives the activity and the shared HyprUserAgentOperation instance.
        new HyprUnlockMachineQrProgressPresenter(view).onResume(activity, HyprUserAgentOperation.getInstance());

        // The state is still GetCode, so the presenter did not move past checking the code.
        assertEquals(HyprSessionData.UnlockRemoteDeviceState.GetCode, session.getUnlockRemoteDeviceState());
    }
}
