package app.galrevik.di;

import com.mivania.tordetor.data.persistent.room.GalreVikDatabase;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Every get() asks the provider for the database again and builds a new GalreVikRepository.
 * Nothing is cached here.
 */
public final class GalreVikDaoFactory implements Factory<GalreVikRepository> {
  public final Provider<GalreVikDatabase> databaseProvider;

  public GalreVikDaoFactory(Provider<GalreVikDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  public static GalreVikDaoFactory create(Provider<GalreVikDatabase> databaseProvider) {
    return new GalreVikDaoFactory(databaseProvider);
  }

  public static GalreVikRepository provideGalreVikDao(GalreVikDatabase database) {
    return new GalreVikRepository(database);
  }

  @Override
  public GalreVikRepository get() {
    return provideGalreVikDao(databaseProvider.get());
  }
}
