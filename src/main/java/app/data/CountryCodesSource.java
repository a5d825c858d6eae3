package app.data;

import java.util.List;

/**
 * Data source providing country dialling codes.
 */
public interface CountryCodesSource {
    /**
     * Raw List of codes; the element type is not fixed here.
     */
    List getCountryCodes();
}
