/*
 * Hands out one shared MaintenanceFactory through its nested holder. get() and create() still
 * construct a new MaintenanceViewModel each time, and that view model takes no dependencies.
 */
package maintenance;

import com.mivania.usermgmt.features.maintenance.MaintenanceViewModel;
import dagger.internal.Factory;

public final class MaintenanceFactory implements Factory {

    @Override public MaintenanceViewModel get() {

        return create();
    }

    public static MaintenanceFactory getInstance() {

        return SingletonHolder.getInstance();
    }

    public static MaintenanceViewModel create() {

        return new MaintenanceViewModel();
    }

    /**
     * INSTANCE is created when SingletonHolder is first used, and JVM class initialization
     * guarantees that happens only once.
     */
    public static abstract class SingletonHolder {

        public static final MaintenanceFactory INSTANCE = new MaintenanceFactory();

        public static MaintenanceFactory getInstance() {

            return INSTANCE;
        }
    }
}
