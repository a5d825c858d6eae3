/*
 * Builds the eight Service use cases by passing a repository and the DispatcherProvider to each
 * constructor. Every call creates a new instance, so any sharing or scoping is left to the caller.
 * Seven providers take RequestB; only provideUseCaseC takes RequestA.
 */
package app.renbetor.di

import usecase.ServiceA
import usecase.ServiceB
import usecase.ServiceC
import usecase.ServiceD
import usecase.ServiceE
import usecase.ServiceF
import usecase.ServiceG
import usecase.ServiceH
import repository.RequestA
import repository.RequestB
import app.common3.DispatcherProvider

class RenbeTorUseCaseModule {

    /**
     * Parameter names differ from one provider to the next, but only the parameter types decide
     * which repository each service gets.
     */
    fun provideUseCaseA(renbeTorRepository: RequestB, dispatcherProvider: DispatcherProvider): ServiceA {
        return ServiceA(renbeTorRepository, dispatcherProvider)
    }

    fun provideUseCaseB(
        repo: RequestB,
        dispatcherProvider: DispatcherProvider
    ): ServiceB {
        return ServiceB(repo, dispatcherProvider)
    }

    /**
     * This is the one provider wired to RequestA instead of RequestB.
     */
    fun provideUseCaseC(renbeTorRCRepo: RequestA, dispatchProvider: DispatcherProvider) : ServiceC {
        return ServiceC(renbeTorRCRepo, dispatchProvider)
    }

    fun provideUseCaseD(
        repo: RequestB,
        dispatcherProvider: DispatcherProvider
    ): ServiceD {
        return ServiceD(repo, dispatcherProvider)
    }

    fun provideUseCaseE(renbeTorRepo: RequestB, dispatchProvider: DispatcherProvider): ServiceE {
        return ServiceE(renbeTorRepo, dispatchProvider)
    }

    fun provideUseCaseF(
        repo: RequestB,
        dispatcherProvider: DispatcherProvider
    ): ServiceF {
        return ServiceF(repo, dispatcherProvider)
    }

    fun provideUseCaseG(
        repo: RequestB,
        dispatcherProvider: DispatcherProvider
    ): ServiceG {
        return ServiceG(repo, dispatcherProvider)
    }

    fun provideUseCaseH(renbeTorRepo: RequestB, dispatchProvider: DispatcherProvider) : ServiceH {
        return ServiceH(renbeTorRepo, dispatchProvider)
    }
}
