/*
 * Dagger factory that builds a new LoginRepositoryImpl on each get() from an EnvironmentService, a
 * LoginApi and a CredentialMapper, each fetched from its own provider at that call. newInstance
 * builds the repository directly from ready objects, and create() mirrors the constructor.
 */
package app.injection.misc;

import javax.inject.Provider;

import app.api.mapping.CredentialMapper;
import environment.EnvironmentService;
import dagger.internal.Factory;
import app.login.LoginApi;

public final class TripleFactory implements Factory {
    public final Provider environmentServiceProvider;
    public final Provider credentialMapperProvider;
    public final Provider loginApiProvider;

    /**
     * Parameter order is environment, login API, mapper, while the fields are declared
     * environment, mapper, login API. Callers must follow the parameter order, because swapped raw
     * Providers only fail at the casts in get().
     */
    public TripleFactory(Provider environmentServiceProvider, Provider loginApiProvider, Provider credentialMapperProvider) {
        this.environmentServiceProvider = environmentServiceProvider;
        this.credentialMapperProvider = credentialMapperProvider;
        this.loginApiProvider = loginApiProvider;
    }

    @Override
    public LoginRepositoryImpl get() {
        // The values are fetched in constructor-argument order, then passed to newInstance in that
        // same order.
        EnvironmentService environmentService = (EnvironmentService) this.environmentServiceProvider.get();
        LoginApi loginApi = (LoginApi) this.loginApiProvider.get();
        CredentialMapper credentialMapper = (CredentialMapper) this.credentialMapperProvider.get();

        return newInstance(environmentService, loginApi, credentialMapper);
    }

    public static LoginRepositoryImpl newInstance(EnvironmentService env, LoginApi loginApi, CredentialMapper credentialMapper) {
        return new LoginRepositoryImpl(env, loginApi, credentialMapper);
    }

    public static TripleFactory create(Provider environmentServiceProvider, Provider loginApiProvider, Provider credentialMapperProvider) {
        return new TripleFactory(environmentServiceProvider, loginApiProvider, credentialMapperProvider);
    }
}
