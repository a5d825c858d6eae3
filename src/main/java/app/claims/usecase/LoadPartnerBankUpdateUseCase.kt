/*
 * Builds the bank update details by merging two results. The partner account interactor runs
 * first, then the bank update config use case, each through InteractorExecutor. The account
 * supplies the IBAN and bank name, and the config supplies the bank name list and message texts.
 * The input is ignored.
 */
package app.claims.usecase

import app.usecase2.CoroutineUseCase
import app.usecase2.InteractorExecutor
import app.usecase2.UseCaseParams
import bankupdate.BankUpdateDetails
import app.common3.DispatcherProvider
import app.partneraccount.GetPartnerAccountInteractor

class LoadPartnerBankUpdateUseCase(
    private val getPartnerAccountInteractor: GetPartnerAccountInteractor,
    private val getSSBankUpdateRemoteConfigInteractor: GetBankUpdateRemoteConfigUseCase,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams, BankUpdateDetails>(dispatcherProvider.dispatcher()) {

    override suspend fun execute(input: UseCaseParams): BankUpdateDetails {
        val partnerAccount = InteractorExecutor.execute(getPartnerAccountInteractor, false)
        val remoteConfig = InteractorExecutor.execute(getSSBankUpdateRemoteConfigInteractor, false)
        // bic takes the partner account's bank name. bicList is the config's bank names, with null
        // treated as empty, and that name appended last. So ["A","B"] plus "C" gives
        // ["A","B","C"], and a name already in the list appears twice.
        return BankUpdateDetails(
            iban = partnerAccount.iban,
            bic = partnerAccount.bankName,
            bicList = remoteConfig.bankNames.orEmpty().plus(partnerAccount.bankName),
            messageTitle = remoteConfig.messageTitle,
            messageBody = remoteConfig.messageBody
        )
    }
}
