/*
 * Checks addUserProfileImpl on the current app profile. A new user profile becomes current and is
 * still current after reloading through a fresh HyprAppProfiles. Default names are numbered past
 * any name in use, and a second profile with the same name is refused without being stored. Each
 * test first resets HyprPrefs, so it starts from an app profile holding only its default user
 * profile.
 */
package com.mirinix.hyprandroidcommon.useragent.data.profiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.mirinix.hyprandroidcommon.authenticator.HyprPrefs;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Adding a user profile to the current app profile, as the AddUserProfile action does. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HyprAppProfilesTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    @Before
    public void openThisTestsSettings() {
        // HyprPrefs keeps the preferences of the first context it saw in a static field.
        HyprPrefs.reset();
    }

    @Test
    public void addedUserProfileIsCurrentAfterReload() throws HyprException {
        HyprAppProfile appProfile = new HyprAppProfiles(context).getCurAppProfile();
        // An empty name makes the profile take a default name.
        HyprUserProfile added = appProfile.addUserProfileImpl(context, "");

        // A new HyprAppProfiles reads from storage, so the checks below see what was persisted.
        HyprAppProfile reloaded = new HyprAppProfiles(context).getCurAppProfile();
        assertEquals(appProfile.getDbId(), reloaded.getDbId());
        assertEquals(added.getDbId(), reloaded.getCurUserProfile().getDbId());
        // The app profile starts with its default "User Profile 1"; the added one is numbered next.
        assertEquals(2, reloaded.getUserProfileSize());
        assertEquals("User Profile 2", reloaded.getCurUserProfile().getUserProfileName());
    }

    @Test
    public void defaultNameSkipsANameStillInUse() throws HyprException {
        HyprAppProfile appProfile = new HyprAppProfiles(context).getCurAppProfile();
        appProfile.addUserProfileImpl(context, "");
        // This leaves only User Profile 2. The count plus one would give User Profile 2 again,
        // which is in use, so the next default must be User Profile 3.
        appProfile.deleteUserProfile(context, "User Profile 1");

        HyprUserProfile added = appProfile.addUserProfileImpl(context, "");
        assertEquals("User Profile 3", added.getUserProfileName());
    }

    @Test
    public void secondUserProfileWithTheSameNameIsRefused() throws HyprException {
        HyprAppProfile appProfile = new HyprAppProfiles(context).getCurAppProfile();
        appProfile.addUserProfileImpl(context, "alice");
        try {
            appProfile.addUserProfileImpl(context, "alice");
            fail("duplicate user profile name accepted");
        } catch (HyprException e) {
            // The refusal carries error code 1302.
            assertEquals(1302, e.getStatusResult().getErrorCode());
        }
        // Two profiles remain, the default and alice, so the refused duplicate was not stored.
        assertEquals(2, new HyprAppProfiles(context).getCurAppProfile().getUserProfileSize());
    }
}
