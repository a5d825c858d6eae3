package com.mivania.usermgmt.dagger;

import app.di2.AppComponent;
import app.injection.UserMgmtInjection;

/**
 * User-management feature graph: the builder takes the AppComponent as its dependency, then the
 * component injects the feature's injector and the feature itself.
 */
public interface UserMgmtComponent extends UserMgmtInjection {

    static Builder builder() {
        return DaggerUserMgmtComponent.builder();
    }

    interface Builder {
        Builder dependencies(AppComponent appComponent);

        UserMgmtComponent build();
    }
}
