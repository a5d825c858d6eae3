/*
 * Supplies LogRequestDTO.LogRequestMapper instances without dependencies: the shared factory lives
 * in InstanceHolder and is created on first use, while get() and createLogRequestDto construct a
 * new mapper on each call.
 */
package ie.mivania.commonData.entities.logging;

import dagger.internal.Factory;

public final class LogRequestFactory implements Factory<LogRequestDTO.LogRequestMapper> {
    public LogRequestFactory() {
    }

    public static LogRequestFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Static entry point that needs no factory instance.
     */
    public static LogRequestDTO.LogRequestMapper createLogRequestDto() {
        return new LogRequestDTO.LogRequestMapper();
    }

    @Override
    public LogRequestDTO.LogRequestMapper get() {
        return createLogRequestDto();
    }

    public abstract static class InstanceHolder {
        public static final LogRequestFactory INSTANCE = new LogRequestFactory();

        public static LogRequestFactory getInstance() {
            return INSTANCE;
        }
    }
}
