/*
 * Dagger factory that builds a BuildEmailDataUseCase from three inputs: device info, a person
 * interactor and a dispatcher provider. get() resolves one value from each stored Provider and
 * hands them, together with the module, to the static provideInstance, which calls
 * ServicesModule.provideDeviceInfoInteractor. The constructor and create only store references, so
 * no provider is queried until get() runs, and provideInstance can also be called directly with
 * values already in hand.
 */
package app.di6;

import app.feature.factory.BuildEmailDataUseCase;
import app.person2.GetPersonInteractor;
import device.DeviceInfoService;
import javax.inject.Provider;
import app.common3.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideGhClientFactory implements Factory<BuildEmailDataUseCase> {
    public final Provider<DeviceInfoService> firstProvider;

    public final Provider<GetPersonInteractor> secondProvider;

    public final Provider<DispatcherProvider> thirdProvider;

    public final ServicesModule module;

    public ProvideGhClientFactory(ServicesModule module, Provider<DeviceInfoService> firstProvider, Provider<GetPersonInteractor> secondProvider, Provider<DispatcherProvider> thirdProvider) {
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static ProvideGhClientFactory create(ServicesModule servicesModule, Provider<DeviceInfoService> deviceInfoService, Provider<GetPersonInteractor> personInteractor, Provider<DispatcherProvider> dispatcherProvider) {
        return new ProvideGhClientFactory(servicesModule, deviceInfoService, personInteractor, dispatcherProvider);
    }

    public static BuildEmailDataUseCase provideInstance(ServicesModule module, DeviceInfoService deviceInfoService, GetPersonInteractor personInteractor, DispatcherProvider dispatcherProvider) {
        // checkNotNullFromProvides throws when the module method returns null, so a caller either
        // receives a non-null use case or gets an exception.
        return Preconditions.checkNotNullFromProvides(module.provideDeviceInfoInteractor(deviceInfoService, personInteractor, dispatcherProvider));
    }

    @Override 
    public BuildEmailDataUseCase get() {
        // Java evaluates arguments left to right, so the providers are queried first, second,
        // third on every call; none of the results is kept between calls.
        return ProvideGhClientFactory.provideInstance(this.module, this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get());
    }

}
