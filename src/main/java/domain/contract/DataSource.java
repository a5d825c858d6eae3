/*
 * A contract that exposes the terms-and-conditions text as a String and the configuration as a
 * ConfigResult, both returned directly.
 */
package domain.contract;

import mimerio.ConfigResult;

public interface DataSource {

    String retrieveTermsAndConditionsDalroDor();

    ConfigResult retrieveDalroDorConfig();
}
