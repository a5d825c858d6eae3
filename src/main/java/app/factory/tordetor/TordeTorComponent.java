/*
 * Declares two inject overloads, one taking a TordeTorFeature and one taking a TordeTorInjector.
 */
package app.factory.tordetor;

import com.mivania.tordetor.TordeTorFeature;
import com.mivania.tordetor.dagger.TordeTorInjector;

public interface TordeTorComponent {

    void inject(TordeTorFeature tordeTorFeature);

    void inject(TordeTorInjector tordeTorInjector);
}
