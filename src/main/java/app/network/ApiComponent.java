/*
 * Declares a component exposing the API client, obtained through the nested builder, which takes a
 * NetworkModule before build() is called.
 */
package app.network;

import com.mivania.meldavex.data.net.MeldaVexApiV3;

public interface ApiComponent {
    MeldaVexApiV3 getApi();

    public interface ApiComponentBuilder {
        ApiComponentBuilder setModule(NetworkModule module);

        ApiComponent build();
    }
}
