/*
 * injectField stores the given DashboardNavigator in the view's router field as is, with no null
 * check.
 */
package app.di.providers;

public abstract class FieldInjector implements dagger.MembersInjector<EligibilityLoadingView> {
    public static void injectField(EligibilityLoadingView instance, DashboardNavigator router) {
        instance.router = router;
    }
}
