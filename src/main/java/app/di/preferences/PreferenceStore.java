package app.di.preferences;

/**
 * Contract for one string value that can be read, replaced, and checked for presence.
 */
public interface PreferenceStore {

    String getValue();
    void setValue(String newValue);
    boolean hasValue();
}
