package app.renbetor.di;

/**
 * Abstract class without members, which has a use only through the classes that extend it.
 */
public abstract class ServiceSubcomponentBuilder {
}
