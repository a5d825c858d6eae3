// Stand-in for Firebase Remote Config under Robolectric (no Firebase project or network here): the app's defaults (res/xml/remote_config_defaults.xml) until activation; a fetch reads the served values from stubs/remote-config/seed.json (a JSON value is served as its JSON text) and activation makes them active.
package stubs.remoteconfig;

import android.content.res.XmlResourceParser;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.nio.file.Files;
import java.nio.file.Path;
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
    /** Values a test serves beside (or instead of) the data file's, until the next reset. */
    private static final Map<String, String> served = new HashMap<>();

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();
    private final Map<String, String> fetched = new HashMap<>();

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
        served.clear();
    }

    /** Serves [value] for [key] from the next fetch on, in place of the data file's. */
    public static void serve(String key, String value) {
        served.put(key, value);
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

    /** Reads the served values: the data file's, then those a test serves. */
    @Implementation
    protected Task<Void> fetch() throws java.io.IOException {
        fetched.clear();
        for (Map.Entry<String, JsonElement> entry : JsonParser.parseString(
                Files.readString(Path.of("stubs", "remote-config", "seed.json"))).getAsJsonObject().entrySet()) {
            JsonElement value = entry.getValue();
            fetched.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
        }
        fetched.putAll(served);
        return Tasks.forResult(null);
    }

    /** Makes the defaults and the last fetched values active; true when that changed the active values. */
    @Implementation
    protected Task<Boolean> activate() {
        Map<String, String> next = new HashMap<>(defaults);
        next.putAll(fetched);
        boolean changed = !active.equals(next);
        active.clear();
        active.putAll(next);
        return Tasks.forResult(changed);
    }

    @Implementation
    protected Task<Boolean> fetchAndActivate() throws java.io.IOException {
        fetch();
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
