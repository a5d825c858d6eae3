/*
 * Hilt module installed in the singleton component. It exposes implementation types as the
 * interfaces they are injected as, and builds a Retrofit service. None of the providers is scoped,
 * so Hilt calls the method again for each injection.
 */
package app.login.di

import app.data.OneTimePasswordRepository
import app.injection.misc.LoginRepositoryImpl
import app.otp.OtpRepositoryImpl
import app.login.LoginApi
import app.login.LoginRepository
import app.sync.remote.RequestExecutor
import com.mivania.login.data.net.LoginRestApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class LoginModule {

    /**
     * LoginRepositoryImpl is exposed as RequestExecutor, not as LoginRepository.
     */
    @Provides
    fun provideLoginRepository(loginRepository: LoginRepositoryImpl): RequestExecutor = loginRepository


    @Provides
    fun provideOneTimePasswordRepository(oneTimePasswordDataRepository: OtpRepositoryImpl): OneTimePasswordRepository =
        oneTimePasswordDataRepository

    /**
     * Hands the injected LoginRepository out wherever a LoginApi is requested.
     */
    @Provides
    fun provideAuthDataClient(authDataClient: LoginRepository): LoginApi = authDataClient

    /**
     * retrofit.create returns a proxy that implements LoginAuth from its annotated methods.
     * Because the provider is unscoped, each injection gets a new proxy.
     */
    @Provides
    fun provideLoginRestApi(retrofit: Retrofit): LoginRestApi.LoginAuth =
        retrofit.create(LoginRestApi.LoginAuth::class.java)
}
