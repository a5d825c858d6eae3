/*
 * Sets the maintenanceRouter field of an existing MaintenanceView to the given MaintenanceActions.
 */
package maintenance;

import com.mivania.usermgmt.features.maintenance.MaintenanceView;

public abstract class MaintenanceMembersInjector implements dagger.MembersInjector {

    public static void injectPresenter(MaintenanceView view, MaintenanceActions router) {

        view.maintenanceRouter = router;
    }
}
