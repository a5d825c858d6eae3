// Stand-in for Firebase Cloud Messaging under Robolectric (no Firebase project here): FirebaseMessaging's device token, one random token per run until reset.
package stubs.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import java.util.UUID;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadow.api.Shadow;

@Implements(FirebaseMessaging.class)
public class FirebaseMessagingStandIn {
    private static FirebaseMessaging instance;

    /** The device token this installation was given. */
    public final String token = UUID.randomUUID().toString();

    /** The class's own static set-up reaches the transport library, which is not here. */
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = Shadow.newInstanceOf(FirebaseMessaging.class);
        }
        return instance;
    }

    @Resetter
    public static void reset() {
        instance = null;
    }

    @Implementation
    protected Task<String> getToken() {
        return Tasks.forResult(token);
    }
}
