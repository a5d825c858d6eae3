// Stand-in for Firebase Remote Config under Robolectric (no Firebase project or network here): values come from the defaults the app sets (res/xml/remote_config_defaults.xml); a fetch finds nothing newer on the absent server.
package stubs.remoteconfig;

import android.content.res.XmlResourceParser;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import java.util.HashMap;
import java.util.Map;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadow.api.Shadow;
import org.xmlpull.v1.XmlPullParser;

@Implements(FirebaseRemoteConfig.class)
public class FirebaseRemoteConfigStandIn {
    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();

    @Implementation
    protected static FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = Shadow.newInstanceOf(FirebaseRemoteConfig.class);
        }
        return instance;
    }

    @Resetter
    public static void reset() {
        instance = null;
    }

    /** Reads the key/value entries of the defaults XML. */
    @Implementation
    protected Task<Void> setDefaultsAsync(int resourceId) throws Exception {
        XmlResourceParser parser = RuntimeEnvironment.getApplication().getResources().getXml(resourceId);
        String key = null;
        String tag = null;
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                tag = parser.getName();
                if (tag.equals("entry")) {
                    key = null;
                }
            } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                key = parser.getText().trim();
            } else if (event == XmlPullParser.TEXT && "value".equals(tag) && key != null) {
                defaults.put(key, parser.getText());
            } else if (event == XmlPullParser.END_TAG) {
                if (parser.getName().equals("entry") && key != null) {
                    defaults.putIfAbsent(key, "");
                }
                tag = null;
            }
        }
        return Tasks.forResult(null);
    }

    @Implementation
    protected Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    @Implementation
    protected Task<Void> fetch() {
        return Tasks.forResult(null);
    }

    /** True when activation changed the active values: only the first time, as the server has nothing newer. */
    @Implementation
    protected Task<Boolean> activate() {
        boolean changed = !active.equals(defaults);
        active.putAll(defaults);
        return Tasks.forResult(changed);
    }

    @Implementation
    protected Task<Boolean> fetchAndActivate() {
        return activate();
    }

    @Implementation
    protected String getString(String key) {
        return active.getOrDefault(key, defaults.getOrDefault(key, ""));
    }

    @Implementation
    protected boolean getBoolean(String key) {
        return Boolean.parseBoolean(getString(key).trim());
    }
}
