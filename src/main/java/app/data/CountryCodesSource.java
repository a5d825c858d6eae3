package app.data;

import java.util.List;

/**
 * Data source providing country dialling codes.
 */
public interface CountryCodesSource {
    /**
     * The list of codes, or null when none could be read.
     */
    List<String> getCountryCodes();
}
