/*
 * Exercises storing FIDO2 users through HyprFido2 and the failure lockout kept by
 * HyprFido2DataModel. A user is created through the service's fido2 model and read back through a
 * new HyprFido2, and another user is deleted after stop has finished on the shared executor.
 * Failure counts and wait times are read through freshly built models, so every assertion sees
 * what was persisted rather than state held in memory.
 */
package com.mirinix.hyprandroidcommon.fido2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.authenticator.HyprPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.ThreadPoolExecutor;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HyprFido2Test {
    private final Context context = ApplicationProvider.getApplicationContext();

    @Before
    public void openThisTestsSettings() {
        // HyprPrefs keeps the preferences of the first context it saw in a static field.
        HyprPrefs.reset();
    }

    @Test
    public void storedUserIsFoundByItsDbIdAfterReload() {
        HyprFido2 fido2 = new HyprFido2(context);
        HyprFido2DataSessionCred cred = new HyprFido2DataSessionCred();
        cred.userId = new byte[]{1, 2, 3};
        cred.userName = "alice";
        cred.rpId = "rp.example";
        // The alias generated here must come back unchanged on the reloaded credential.
        cred.generateBpAlias();
        cred.bpData = "data";
        HyprFido2DataUser user = fido2.getService().fido2Model().getUsers().createUser(context, cred);

        // A new HyprFido2 has no in-memory user, so this lookup by getDbId shows the user was
        // persisted with name, alias, data and id.
        HyprFido2DataSessionCred found = new HyprFido2(context).getHyprFido2DataSessionCred(context, user.getDbId());
        assertEquals("alice", found.userName);
        assertEquals(cred.bpAlias, found.bpAlias);
        assertEquals("data", found.bpData);
        assertArrayEquals(cred.userId, found.userId);
        // An id that names no stored user yields null rather than an exception.
        assertNull(fido2.getHyprFido2DataSessionCred(context, "HF2U_unknown"));
    }

    @Test
    public void deleteAfterStopRemovesTheUser() throws InterruptedException {
        HyprFido2 fido2 = new HyprFido2(context);
        HyprFido2DataSessionCred cred = new HyprFido2DataSessionCred();
        cred.userId = new byte[]{4, 5, 6};
        cred.userName = "bob";
        cred.rpId = "rp.example";
        String dbId = fido2.getService().fido2Model().getUsers().createUser(context, cred).getDbId();
        // stop runs on the shared executor; wait until that task has finished
        ThreadPoolExecutor pool = (ThreadPoolExecutor) App.getExecutorService();
        // The completed-task count is sampled before stop, so the loop below can tell when one
        // more task has finished. The cast relies on App's executor being a ThreadPoolExecutor.
        long done = pool.getCompletedTaskCount();
        fido2.stop(context);
        // Polls every 10 ms for at most 500 rounds, about five seconds, and goes on even if the
        // count never changes.
        for (int i = 0; i < 500 && pool.getCompletedTaskCount() == done; i++) {
            Thread.sleep(10);
        }

        fido2.delete(context, dbId);
        assertNull(fido2.getHyprFido2DataSessionCred(context, dbId));
    }

    @Test
    public void waitStartsAtTheFifthFailureAndResets() {
        HyprFido2DataModel model = new HyprFido2DataModel(context);
        // Four failures leave no wait at all.
        for (int i = 0; i < 4; i++) {
            model.recordFailure(context);
        }
        assertEquals(0, model.getRemainingWaitTime());
        model.recordFailure(context);
        // The fifth failure starts a wait above 30 and at most 60 seconds. It is read through a
        // new model, so it must have been stored.
        long wait = new HyprFido2DataModel(context).getRemainingWaitTime();
        assertTrue(wait > 30000 && wait <= 60000);
        // reset clears the stored failure count, which a freshly built model then reads as 0.
        model.reset(context);
        assertEquals(0, new HyprFido2DataModel(context).getFailAttempts());
    }
}
