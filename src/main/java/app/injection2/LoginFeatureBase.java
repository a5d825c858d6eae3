/*
 * An empty abstract class that declares no members and adds no behavior.
 */
package app.injection2;

public abstract class LoginFeatureBase  {
}
