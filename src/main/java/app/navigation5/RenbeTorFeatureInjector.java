/*
 * Dagger members-injection helper that sets a RenbeTorFeature's
 * clearRenbeTorLocalStorageInteractor field; it has to run before the feature reads that field.
 */
package app.navigation5;

import com.mivania.symptom_checker.RenbeTorFeature;

import interactors.ClearRenbeTorLocalStorageInteractor;

import dagger.MembersInjector;

public abstract class RenbeTorFeatureInjector implements MembersInjector {
    public static void injectClearStorageInteractor(RenbeTorFeature renbeTorFeature, ClearRenbeTorLocalStorageInteractor clearRenbeTorLocalStorageInteractor) {
        renbeTorFeature.clearRenbeTorLocalStorageInteractor = clearRenbeTorLocalStorageInteractor;
    }
}
