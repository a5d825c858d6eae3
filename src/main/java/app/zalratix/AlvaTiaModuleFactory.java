/*
 * Supplies AlvatiaItemsMapper instances with no dependencies: a shared factory sits in
 * InstanceHolder, while get() and createDataModule build a new mapper on every call.
 */
package app.zalratix;

import dagger.internal.Factory;

public final class AlvaTiaModuleFactory implements Factory<AlvatiaItemsMapper> {
    public AlvaTiaModuleFactory() {
    }

    public static AlvaTiaModuleFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    public static AlvatiaItemsMapper createDataModule() {
        return new AlvatiaItemsMapper();
    }

    @Override
    public AlvatiaItemsMapper get() {
        return createDataModule();
    }

    /**
     * The shared instance is created when this holder class is first initialised, which
     * getInstance triggers.
     */
    public abstract static class InstanceHolder {
        public static final AlvaTiaModuleFactory INSTANCE = new AlvaTiaModuleFactory();

        public static AlvaTiaModuleFactory getInstance() {
            return INSTANCE;
        }
    }
}
