/*
 * Provides consent view models that need no dependencies. create() always returns the one factory
 * held in InstanceHolder, while each get() or provideConsents call still constructs a new
 * SyviNorConsentsViewModel.
 */
package app.consent;

import com.mivania.tordetor.subfeature.consents.SyviNorConsentsViewModel;

public final class TordeTorConsentsFactory implements dagger.internal.Factory {

    public static TordeTorConsentsFactory create() {
        return InstanceHolder.getInstance();
    }

    public static SyviNorConsentsViewModel provideConsents() {
        return new SyviNorConsentsViewModel();
    }

    @Override
    public SyviNorConsentsViewModel get() {
        return provideConsents();
    }

    public abstract static class InstanceHolder {
        public static final TordeTorConsentsFactory INSTANCE = new TordeTorConsentsFactory();

        public static TordeTorConsentsFactory getInstance() {
            return INSTANCE;
        }
    }
}
