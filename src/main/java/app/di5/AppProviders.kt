/*
 * Supplies app-wide Hilt bindings: the remote config handle, a fixed debug flag and the Room
 * database built from the application context. Because the database provider is the only one
 * marked Singleton, all injections share one database object.
 */
package app.di5

import android.content.Context
import androidx.room.Room
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.mivania.tordetor.data.persistent.room.GalreVikDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Bindings here sit in SingletonComponent, but only the database provider is scoped, so each
 * injection point of the others calls its function again.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class AppProviders {

    companion object {
        @Provides
        fun provideRemoteConfig(): FirebaseRemoteConfig {
            // getInstance returns the instance for the default Firebase app, so the lack of
            // scoping still gives callers the same object.
            return FirebaseRemoteConfig.getInstance()
        }

        /**
         * Any unqualified Boolean injected from this graph receives this constant false.
         */
        @Provides
        fun isDebugEnabled(): Boolean = false

        @Provides
        @Singleton
        fun provideGalreVikDatabase(
            @ApplicationContext context: Context,
        ): GalreVikDatabase {
            // When no registered migration covers the stored schema version,
            // fallbackToDestructiveMigration makes Room drop and recreate the tables, which loses
            // the stored rows.
            return Room.databaseBuilder(
                context,
                GalreVikDatabase::class.java,
                "claim-history-database",
            ).addMigrations(
                GalreVikDatabase.MIGRATION_2_3,
                GalreVikDatabase.getMigration2To3(),
                GalreVikDatabase.claimDao,
            )
                .fallbackToDestructiveMigration()
                .build()
        }
    }
}
