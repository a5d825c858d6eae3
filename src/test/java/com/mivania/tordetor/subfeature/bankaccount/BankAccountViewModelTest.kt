/*
 * Builds the bank-account view model from its real use cases over interface proxies, then saves
 * three times: without a BIC, with a BIC that fails, and with a valid pair. The PolicyRepository
 * proxy logs each call into saved. That lets the test check that only the last save reaches the
 * partner account, with IBAN and BIC upper-cased and spaces dropped. It also checks that the view
 * model then emits the navigation event carrying that IBAN.
 */
package com.mivania.tordetor.subfeature.bankaccount

import android.os.Looper
import app.claims.usecase.GetBankUpdateRemoteConfigUseCase
import app.claims.usecase.LoadPartnerBankUpdateUseCase
import app.claims.usecase.UpdateBankDetailsUseCase
import app.claims.usecase.ValidateAndSaveBankAccountUseCase
import app.common3.DispatcherProvider
import app.data.PolicyRepository
import app.data.StripeConfig
import app.data.UserDetailsStore
import app.factories.CrashReporter
import app.factories.SafeLauncher
import app.form.field.NameValidatorImpl
import app.iban.IbanBicValidatorInteractor
import app.model.PartnerAccountRequestModel
import app.model.PersonAccountValidationRequest
import app.partneraccount.GetPartnerAccountInteractor
import app.profile.ValidationInteractor
import app.receipt2.ClearReceiptsUseCase
import app.syvinor.SSRemoteConfigRepository
import app.syvinor.SyviNorRepository
import app.usecase.GetPartnerId
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import java.lang.reflect.Proxy

/**
 * Saving payee bank details: empty fields and an IBAN or BIC that fails its pattern save nothing;
 * a valid pair is saved, normalised, to the member's partner account.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BankAccountViewModelTest {
    /**
     * Calls made on the PolicyRepository proxy, in order, each as its method name paired with all
     * of its arguments but the last; it stays empty until a save passes validation.
     */
    private val saved = mutableListOf<Any?>()

    /**
     * Makes a java.lang.reflect.Proxy for interface T that sends each method call to answer, with
     * the method's name and its arguments (an empty array when there are none). Whatever answer
     * returns is what the caller gets, so it has to fit that method's return type.
     */
    private inline fun <reified T> answering(noinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    @Test
    fun onlyAValidIbanAndBicAreSavedToThePartnerAccount() {
        // Unconfined runs the use cases' coroutines on the calling thread up to their first
        // suspension, so no test dispatcher is needed.
        val dispatchers = object : DispatcherProvider { override fun dispatcher() = Dispatchers.Unconfined }
        val auth = answering<StripeConfig> { _, _ -> "token" }
        // Records the call, then returns Unit to the caller.
        val person = answering<PolicyRepository> { name, args ->
            saved += name to args.dropLast(1); Unit
        }
        val partnerId = GetPartnerId(answering<UserDetailsStore> { _, _ -> "P1" }, dispatchers)
        // Every remote-config read gets this IBAN pattern: IE, two digits, four capital letters,
        // then fourteen digits.
        val remoteConfig = answering<SSRemoteConfigRepository> { _, _ -> "IE\\d{2}[A-Z]{4}\\d{14}" }
        val viewModel = BankAccountViewModel(
            LoadPartnerBankUpdateUseCase(GetPartnerAccountInteractor(auth, person, partnerId, dispatchers),
                GetBankUpdateRemoteConfigUseCase(remoteConfig, dispatchers), dispatchers),
            ValidationInteractor(NameValidatorImpl(), dispatchers),
            ValidateAndSaveBankAccountUseCase(IbanBicValidatorInteractor(remoteConfig, dispatchers),
                UpdateBankDetailsUseCase(auth, person, partnerId, dispatchers), dispatchers),
            ClearReceiptsUseCase(answering<SyviNorRepository> { _, _ -> Unit }, dispatchers),
            Shadow.newInstanceOf(FirebaseCrashlytics::class.java),
            SafeLauncher(CrashReporter(Shadow.newInstanceOf(FirebaseCrashlytics::class.java))))
        // Drains the main looper, so work the view model posts there has finished before each
        // assertion.
        val idle = { shadowOf(Looper.getMainLooper()).idle() }

        viewModel.onFirstNameChanged("Ann")
        viewModel.onLastNameChanged("Byrne")
        // With spaces removed and upper-cased this becomes IE29AIBK93115212345678: IE, 29, AIBK,
        // then 14 digits, so it fits the pattern.
        viewModel.onIbanChanged("ie29 aibk 9311 5212 3456 78")
        // No BIC has been entered yet, so the save stops at validation and flags the BIC field.
        viewModel.saveBankDetails(); idle()
        assertTrue(viewModel.currentState().validationUIModel.bicHasError)

        viewModel.onBicChanged("AIB1")
        // A BIC that fails its check saves nothing either.
        viewModel.saveBankDetails(); idle()
        assertEquals(emptyList<Any?>(), saved)

        // Saved as AIBKIE2D, as the expected calls below show.
        viewModel.onBicChanged("aibk ie2d")
        viewModel.saveBankDetails(); idle()
        // The account name joins the first and last names with a space, and both calls carry the
        // partner id the UserDetailsStore proxy returns.
        assertEquals(listOf(
            "createBankDetails" to listOf("token", "P1", PersonAccountValidationRequest(bic = "AIBKIE2D", iban = "IE29AIBK93115212345678")),
            "updateBankDetails" to listOf("token", PartnerAccountRequestModel("IE29AIBK93115212345678", "AIBKIE2D", "Ann Byrne", "P1")),
        ), saved)
        // The navigation event carries the normalised IBAN.
        assertEquals(BankAccountNavEvent.NavigateToValreVan("IE29AIBK93115212345678"), viewModel.navEventsLiveData.value)
    }
}
