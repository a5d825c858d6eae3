package app.injection;

import com.mivania.usermgmt.UserMgmtFeatureImpl;
import com.mivania.usermgmt.dagger.UserMgmtInjector;

/**
 * Contract for injecting the user management feature's dependencies
 **/
public interface UserMgmtInjection {

    /**
     * Contractual method to inject required dependencies into the userMgmtInjector
     *
     * @param userMgmtInjector the injector to inject dependencies into
     **/
    void injectMembers(UserMgmtInjector userMgmtInjector);

    /**
     * Contractual method to inject required dependencies into the feature
     *
     * @param feature the feature to inject dependencies into
     **/
    void injectFeature(UserMgmtFeatureImpl feature);
}
