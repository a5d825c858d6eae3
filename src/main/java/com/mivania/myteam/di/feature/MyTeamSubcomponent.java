/*
 * Injector for MyTeamView; its Factory makes one subcomponent for each view passed to create.
 */
package com.mivania.myteam.di.feature;

import com.mivania.myteam.features.myteamlist.MyTeamView;

import dagger.android.AndroidInjector;

public interface MyTeamSubcomponent extends AndroidInjector<MyTeamView> {

    interface MyTeamSubcomponentBuilder extends AndroidInjector.Factory<MyTeamView> {
    }

}
