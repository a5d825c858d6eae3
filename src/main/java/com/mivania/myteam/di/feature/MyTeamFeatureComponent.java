/*
 * Contract for the feature graph: the builder needs an AppComponent before build, and the built
 * component injects MyTeamFeatureImpl and MyTeamFeatureInjector.
 */
package com.mivania.myteam.di.feature;

import app.di2.AppComponent;
import com.mivania.myteam.MyTeamFeatureImpl;

public interface MyTeamFeatureComponent {

    void injectImpl(MyTeamFeatureImpl myTeamFeature);

    void injectInjector(MyTeamFeatureInjector myTeamFeatureInjector);

    interface MyTeamFeatureComponentBuilder {

        MyTeamFeatureComponentBuilder setAppComponent(AppComponent appComponent);

        MyTeamFeatureComponent build();
    }
}
