/*
 * Calls handleFailure on a SignalsOp directly with a server failure and a callback that collects
 * results into two lists. The failure must reach the callback exactly once as the very same
 * object, and no success may be reported.
 */
package com.mirinix.hyprandroidcommon.useragent.fido.uaf.ops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.mirinix.hyprandroidcommon.useragent.HyprUA;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprAppProfile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The failure path every background op's RPA callback takes (here the signals op): a server
 * failure that names no supported version is not retried and reaches the op's callback as the
 * server sent it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseBackgroundOpFailureTest {

    @Test
    public void serverFailureWithoutSupportedVersionReachesCallbackUnchanged() {
        Context context = ApplicationProvider.getApplicationContext();
        final List<HyprStatusResult> failures = new ArrayList<>();
        final List<HyprStatusResult> successes = new ArrayList<>();
        // Each call is recorded so the test can count calls and check identity.
        HyprUA.HyprUABackgroundCallback callback = new HyprUA.HyprUABackgroundCallback() {
            @Override
            public void onFail(Context ctx, HyprStatusResult hyprStatusResult) {
                failures.add(hyprStatusResult);
            }

            @Override
            public void onSuccess(Context ctx, HyprStatusResult hyprStatusResult) {
                successes.add(hyprStatusResult);
            }
        };
        // A user-agent status with error code 1002, a server-error message, display code 114060
        // and a contact-support action.
        HyprStatusResult serverFailure = new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT,
                1002, "Server Error: device unknown", 114060, "Server error",
                HyprStatusResult.ResolveAction.CONTACT_SUPPORT);

        // The op is built with null and given a fresh HyprUAData and HyprAppProfile, so the
        // failure path under test runs without any stored profile data.
        new SignalsOp(null).handleFailure(context, new HyprUA.HyprUAData(), callback, new HyprAppProfile(),
                serverFailure, 4, null);

        assertEquals(1, failures.size());
        // assertSame requires the object passed in, not a copy or a newly built status.
        assertSame(serverFailure, failures.get(0));
        // A failure must not also be reported as a success.
        assertEquals(0, successes.size());
    }
}
