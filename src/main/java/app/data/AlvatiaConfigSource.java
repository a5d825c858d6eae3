/*
 * Supplies the AlvatiaRemoteConfig model through one synchronous getter that takes no arguments.
 */
package app.data;

import app.model.AlvatiaRemoteConfig;

public interface AlvatiaConfigSource {
    AlvatiaRemoteConfig getConfig();
}
