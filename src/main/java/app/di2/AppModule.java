/*
 * Empty abstract class with no bindings or members declared here.
 */
package app.di2;

public abstract class AppModule {}
