/*
 * Supplies a File obtained from the AppModule's provideLogDirectory method and asks the module
 * anew on every get call.
 */
package app.di3;

import java.io.File;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class FileFactory implements Factory<File> {
  public final AppModule component;

  public FileFactory(AppModule component) {
    this.component = component;
  }

  @Override
  public File get() {
    return provideFile(component);
  }

  public static FileFactory create(AppModule component) {
    return new FileFactory(component);
  }

  // A null directory from the module raises NullPointerException rather than being injected.
  public static File provideFile(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLogDirectory());
  }
}
