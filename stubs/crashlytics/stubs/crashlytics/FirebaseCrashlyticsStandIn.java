// Stand-in for Firebase Crashlytics under Robolectric (no Firebase project here): keeps the log lines, recorded exceptions and user id it is sent in memory, and sends nothing while collection is off.
package stubs.crashlytics;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadow.api.Shadow;

@Implements(FirebaseCrashlytics.class)
public class FirebaseCrashlyticsStandIn {
    private static FirebaseCrashlytics instance;

    public final List<String> logs = new ArrayList<>();
    public final List<Throwable> unsent = new ArrayList<>();
    public String userId = "";
    public boolean collectionEnabled = true;

    @Implementation
    protected static FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = Shadow.newInstanceOf(FirebaseCrashlytics.class);
        }
        return instance;
    }

    @Resetter
    public static void reset() {
        instance = null;
    }

    @Implementation
    protected void log(String message) {
        logs.add(message);
    }

    @Implementation
    protected void recordException(Throwable throwable) {
        // Exceptions are dropped while collection is off, where Crashlytics keeps them on the
        // device as unsent reports until they are sent or deleted.
        if (collectionEnabled) {
            unsent.add(throwable);
        }
    }

    @Implementation
    protected void setUserId(String identifier) {
        userId = identifier;
    }

    @Implementation
    protected void setCrashlyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    @Implementation
    protected void deleteUnsentReports() {
        unsent.clear();
    }
}
