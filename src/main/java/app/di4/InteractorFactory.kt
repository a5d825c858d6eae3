/*
 * Builds the receipt, claim, bank-account and person use cases from repositories and from one
 * another, and every factory also passes a DispatcherProvider into the object it creates. The
 * object keeps no fields and caches nothing, so each call returns a fresh instance and the caller
 * decides what is shared. Several factories take the product of another factory, which fixes a
 * build order: leaf use cases come first and composites such as SubmitClaimUseCase,
 * ClaimSummaryUseCase and SaveReceiptWorkflowUseCase come last. Some inputs, such as
 * GetPersonInteractor, PersonIdLoader, AccessTokenFetcher, GetPartnerId and
 * GetMaintenanceModelForScopeInteractor, are not built here and must come from outside.
 */
package app.di4

import app.syvinor.SyviNorRepository
import app.syvinor.SSRemoteConfigRepository as RemoteConfigRepository
import app.common3.DispatcherProvider
import app.receipt2.SaveEditableReceiptUseCase
import app.receipt2.ClearReceiptsUseCase
import app.receipt2.ClearFileCacheUseCase
import app.receipt2.DeleteReceiptUseCase
import app.receipt2.FilterReceiptsUseCase
import app.receipt2.GetAllReceiptsUseCase
import app.receipt2.GetSyviNorStateUseCase
import app.receipt2.FetchReceiptImageUseCase
import app.receipt2.GetAllReceiptsUseCase2 as SyviNorReceiptsUseCase
import app.receipt2.LoadReceiptImage64Interactor
import app.receipt2.SaveReceiptWorkflowUseCase
import app.receipt2.SaveReceiptUseCase
import app.receipt2.SaveReceiptIfNewUseCase
import app.receipt2.UploadReceiptsUseCase
import app.receipt2.SyviNorUseCase
import app.claims.usecase.UpdateBankDetailsUseCase
import app.claims.usecase.StoreUserKeyUseCase
import app.claims.usecase.LoadPartnerBankUpdateUseCase
import app.claims.usecase.GetBankUpdateRemoteConfigUseCase
import app.claims.usecase.ValidateAndSaveBankAccountUseCase as BankAccountSaveInteractor
import app.data.StripeConfig
import app.data.PolicyRepository
import app.data.UserKeyRepository
import app.data.SessionStore
import app.data.DateTimeRepository
import app.data.FileStore
import app.data.UserDetailsStore
import app.data.BenefitsRepository
import app.usecase.CooldownCheckUseCase
import app.usecase.GetPartnerId
import app.claim.SubmitClaimUseCase
import app.claim.SaveClaimUseCase
import app.claim.SubmitClaimInteractor
import app.claim.PersonPoliciesUseCase
import app.claim.DependantTypeUseCase
import app.claim.SyviNorUseCase as GetReceiptCountForClaimUseCase
import app.claim.UserKeyUseCase
import app.claim.ReceiptImagesUseCase
import app.claim.PartnerSchemeUseCase
import app.profile.GetCachedFileDataInteractor
import claims.ClaimSummaryUseCase
import claims.HasSnapReceiptsUseCase
import app.person2.GetPersonsInteractor
import app.person2.GetPersonInteractor
import text.IdGenerator
import app.cover.eligibility.PolicyEligibilityUseCase
import app.interactor.PersonIdLoader
import auth3.AccessTokenFetcher
import app.partneraccount.GetPartnerAccountInteractor
import app.iban.IbanBicValidatorInteractor
import app.maintenance.GetMaintenanceModelForScopeInteractor

/**
 * As a Kotlin object it is a single stateless instance. The expression-bodied factories infer
 * their return type from the constructor they call, so changing the constructed class also changes
 * the public return type.
 */
object InteractorFactory {
    /**
     * Feeds createSaveReceiptWorkflowInteractor as saveEditableReceiptInteractor, alongside the
     * plain saver and the duplicate-checking saver.
     */
    fun createSaveEditableReceiptInteractor(
        syviNorRepository: SyviNorRepository,
        dispatcherProvider: DispatcherProvider,
    ) = SaveEditableReceiptUseCase(syviNorRepository, dispatcherProvider)

    /**
     * Arguments are passed by position, so their order must follow UpdateBankDetailsUseCase's
     * constructor. The result is the savePartnerAccountInteractor input of
     * createBankAccountSaveInteractor.
     */
    fun createSavePartnerAccountInteractor(
        authRepository: StripeConfig,
        personRepository: PolicyRepository,
        getPersonIdInteractor: GetPartnerId,
        dispatcherProvider: DispatcherProvider,
    ) = UpdateBankDetailsUseCase(
        authRepository,
        personRepository,
        getPersonIdInteractor,
        dispatcherProvider,
    )

    /**
     * The StoreUserKeyUseCase made here is one of the inputs to createClaimSummaryInteractor.
     */
    fun createSaveUserIdKeyInteractor(
        userKeyRepository: UserKeyRepository,
        dispatcherProvider: DispatcherProvider,
    ) = StoreUserKeyUseCase(userKeyRepository, dispatcherProvider)

    /**
     * Returns a CooldownCheckUseCase fed by the SessionStore and the DateTimeRepository. Named
     * arguments keep this call independent of the constructor's parameter order.
     */
    fun createUserDateTimeInteractor(
        userRepository: SessionStore,
        dateTimeRepository: DateTimeRepository,
        dispatcherProvider: DispatcherProvider,
    ) = CooldownCheckUseCase(
        userRepository = userRepository,
        dateTimeRepository = dateTimeRepository,
        dispatcherProvider = dispatcherProvider,
    )

    /**
     * This is the widest composite here. It needs the products of
     * createSaveClaimInHistoryInteractor, createSubmitClaimInteractor,
     * createGetPolicyHolderDetailsInteractor, createGetReceiptCountForClaimInteractor and
     * createGetPatientTypeInteractor, so those must be built first. The named arguments are listed
     * in a different order from the parameters, which has no effect because Kotlin matches them by
     * name.
     */
    fun createClaimSubmissionInteractor(
        userKeyRepository: UserKeyRepository,
        dateTimeRepository: DateTimeRepository,
        saveClaimInHistoryInteractor: SaveClaimUseCase,
        submitClaimInteractor: SubmitClaimInteractor,
        getPolicyHolderDetailsInteractor: PersonPoliciesUseCase,
        getReceiptCountForClaimInteractor: GetReceiptCountForClaimUseCase,
        getPatientTypeInteractor: DependantTypeUseCase,
        fileDataService: FileStore,
        uuidFactory: IdGenerator,
        dispatcherProvider: DispatcherProvider,
    ) = SubmitClaimUseCase(
        userKeyRepository = userKeyRepository,
        dateTimeRepository = dateTimeRepository,
        saveClaimInHistoryInteractor = saveClaimInHistoryInteractor,
        submitClaimInteractor = submitClaimInteractor,
        getPolicyHolderDetailsInteractor = getPolicyHolderDetailsInteractor,
        getPatientTypeInteractor = getPatientTypeInteractor,
        getReceiptCountForClaimInteractor = getReceiptCountForClaimInteractor,
        uuidFactory = uuidFactory,
        fileDataService = fileDataService,
        dispatcherProvider = dispatcherProvider,
    )

    /**
     * Returns the SubmitClaimInteractor that createClaimSubmissionInteractor takes as
     * submitClaimInteractor.
     */
    fun createSubmitClaimInteractor(
        syviNorRepository: SyviNorRepository,
        dispatcherProvider: DispatcherProvider,
    ) = SubmitClaimInteractor(
        syviNorRepository = syviNorRepository,
        dispatcherProvider = dispatcherProvider,
    )

    /**
     * The result type is ValidateAndSaveBankAccountUseCase under its import alias. It needs the
     * validator from createIbanBicValidatorInteractor and the saver from
     * createSavePartnerAccountInteractor, both passed by position.
     */
    fun createBankAccountSaveInteractor(
        ibanBicValidatorInteractor: IbanBicValidatorInteractor,
        savePartnerAccountInteractor: UpdateBankDetailsUseCase,
        dispatcherProvider: DispatcherProvider,
    ) = BankAccountSaveInteractor(
        ibanBicValidatorInteractor,
        savePartnerAccountInteractor,
        dispatcherProvider,
    )

    /**
     * Depends on the PolicyEligibilityUseCase from createIsUserPolicyHolderInteractor, and its own
     * output feeds createClaimSubmissionInteractor. The build chain therefore runs from
     * eligibility to dependant type to claim submission.
     */
    fun createGetPatientTypeInteractor(
        isUserPolicyHolderInteractor: PolicyEligibilityUseCase,
        dispatcherProvider: DispatcherProvider,
    ) = DependantTypeUseCase(
        isUserPolicyHolderInteractor = isUserPolicyHolderInteractor,
        dispatcherProvider = dispatcherProvider,
    )

    /**
     * Returns a FetchReceiptImageUseCase. This is a different class from the ones that
     * createSyviNorUseCase and createSyviNorReceiptsInteractor return.
     */
    fun createSyviNorInteractor(
        syviNorRepository: SyviNorRepository,
        dispatcherProvider: DispatcherProvider,
    ) = FetchReceiptImageUseCase(
        syviNorRepository = syviNorRepository,
        dispatcherProvider = dispatcherProvider,
    )

    /**
     * Arguments go by position and in a different order from this function's parameters: the
     * ClearFileCacheUseCase is second and the ClearReceiptsUseCase is third. Any reordering must
     * follow SaveClaimUseCase's constructor, not this parameter list. Both helpers come from
     * createDeleteAllFilesInteractor and createClearAllReceiptsInteractor.
     */
    fun createSaveClaimInHistoryInteractor(
        galreVikRepository: SyviNorRepository,
        clearAllReceiptsInteractor: ClearReceiptsUseCase,
        deleteAllFilesInteractor: ClearFileCacheUseCase,
        dispatcherProvider: DispatcherProvider,
    ) = SaveClaimUseCase(
        galreVikRepository,
        deleteAllFilesInteractor,
        clearAllReceiptsInteractor,
        dispatcherProvider,
    )

    /**
     * Returns the SaveReceiptUseCase that createSaveReceiptWorkflowInteractor takes as
     * saveReceiptInteractor.
     */
    fun createSaveReceiptInteractor(
        syviNorRepository: SyviNorRepository,
        dispatcherProvider: DispatcherProvider,
    ) = SaveReceiptUseCase(
        syviNorRepository = syviNorRepository,
        dispatcherProvider = dispatcherProvider,
    )

    /**
     * Needs a GetAllReceiptsUseCase. Passing the same instance that goes to
     * createGetSyviNorStateInteractor keeps a single receipt reader.
     */
    fun createCheckDuplicateReceiptExistInteractor(
        getAllReceiptsInteractor: GetAllReceiptsUseCase,
        syviNorRepository: SyviNorRepository,
        dispatcherProvider: DispatcherProvider,
    ): SaveReceiptIfNewUseCase {
        // Unlike most of its neighbours, this factory declares its return type explicitly, which
        // pins the public type to SaveReceiptIfNewUseCase. Named arguments let the order differ
        // from the parameter list.
        return SaveReceiptIfNewUseCase(
            syviNorRepository = syviNorRepository,
            getAllReceiptsInteractor = getAllReceiptsInteractor,
            dispatcherProvider = dispatcherProvider,
        )
    }

    /**
     * The ClearReceiptsUseCase built here is consumed by createSaveClaimInHistoryInteractor.
     */
    fun createClearAllReceiptsInteractor(
        syviNorRepository: SyviNorRepository,
        dispatcherProvider: DispatcherProvider,
    ) = ClearReceiptsUseCase(
        syviNorRepository = syviNorRepository,
        dispatcherProvider = dispatcherProvider,
    )

    fun createUploadReceiptsInteractor(
        syviNorRepository: SyviNorRepository,
        dispatcherProvider: DispatcherProvider,
    ) = UploadReceiptsUseCase(
        syviNorRepository = syviNorRepository,
        dispatcherProvider = dispatcherProvider,
    )

    /**
     * The result type is GetCachedFileDataInteractor. It is the decodeImage64Interactor input to
     * both createGetReceiptsForClaimInteractor and createLoadReceiptImage64Interactor, so one
     * instance can be handed to both.
     */
    fun createDecodeImage64Interactor(
        fileDataService: FileStore,
        dispatcherProvider: DispatcherProvider,
    ) = GetCachedFileDataInteractor(
        fileDataService = fileDataService,
        dispatcherProvider = dispatcherProvider,
    )

    /**
     * The ClearFileCacheUseCase made here is the deleteAllFilesInteractor input of
     * createSaveClaimInHistoryInteractor.
     */
    fun createDeleteAllFilesInteractor(
        fileDataService: FileStore,
        dispatcherProvider: DispatcherProvider,
    ) = ClearFileCacheUseCase(
        fileDataService = fileDataService,
        dispatcherProvider = dispatcherProvider,
    )

    /**
     * Takes the FileStore as well as the repository. The save, clear and upload receipt factories
     * get only the repository.
     */
    fun createDeleteReceiptInteractor(
        syviNorRepository: SyviNorRepository,
        fileDataService: FileStore,
        dispatcherProvider: DispatcherProvider,
    ) = DeleteReceiptUseCase(
        syviNorRepository = syviNorRepository,
        fileDataService = fileDataService,
        dispatcherProvider = dispatcherProvider,
    )

    /**
     * This is the only factory whose product takes nothing but the dispatcher provider, so the
     * filter receives no repository from here.
     */
    fun createFilterReceiptsInteractor(
        dispatcherProvider: DispatcherProvider,
    ) = FilterReceiptsUseCase(
        dispatcherProvider = dispatcherProvider,
    )

    /**
     * Returns the GetAllReceiptsUseCase that both createCheckDuplicateReceiptExistInteractor and
     * createGetSyviNorStateInteractor ask for.
     */
    fun createGetAllReceiptsInteractor(
        syviNorRepository: SyviNorRepository,
        dispatcherProvider: DispatcherProvider,
    ) = GetAllReceiptsUseCase(
        syviNorRepository = syviNorRepository,
        dispatcherProvider = dispatcherProvider,
    )

    /**
     * Returns a UserKeyUseCase, with the SyviNorRepository passed in as its
     * reimbursementRepository.
     */
    fun createGetGalreVikInteractor(
        galreVikRepository: SyviNorRepository,
        userKeyRepository: UserKeyRepository,
        dispatcherProvider: DispatcherProvider,
    ) = UserKeyUseCase(
        repository = galreVikRepository,
        userKeyRepository = userKeyRepository,
        dispatcherProvider = dispatcherProvider,
    )

    /**
     * Combines the receipt reader with a GetMaintenanceModelForScopeInteractor, which no factory
     * here builds. It also takes the remote config repository, imported under the
     * RemoteConfigRepository alias.
     */
    fun createGetSyviNorStateInteractor(
        getAllReceiptsInteractor: GetAllReceiptsUseCase,
        getMaintenanceModelForScopeInteractor: GetMaintenanceModelForScopeInteractor,
        getSSRemoteConfigRepository: RemoteConfigRepository,
        dispatcherProvider: DispatcherProvider,
    ) = GetSyviNorStateUseCase(
        getAllReceiptsInteractor = getAllReceiptsInteractor,
        getMaintenanceModelForScopeInteractor = getMaintenanceModelForScopeInteractor,
        getSSRemoteConfigRepository = getSSRemoteConfigRepository,
        dispatcherProvider = dispatcherProvider,
    )

    /**
     * Returns app.receipt2.SyviNorUseCase, not the app.claim class of the same simple name, which
     * is imported as GetReceiptCountForClaimUseCase. Its inputs come from
     * createLoadReceiptImage64Interactor, createGetLinkedPersonsInteractor and
     * createGetTreatmentsInteractor, plus a GetPersonInteractor supplied from outside.
     */
    fun createSyviNorUseCase(
        syviNorRepository: SyviNorRepository,
        loadReceiptImage64Interactor: LoadReceiptImage64Interactor,
        getLinkedPersonsInteractor: GetPersonsInteractor,
        getTreatmentsInteractor: PartnerSchemeUseCase,
        getPersonInteractor: GetPersonInteractor,
        dispatcherProvider: DispatcherProvider,
    ) = SyviNorUseCase(
        syviNorRepository = syviNorRepository,
        loadReceiptImage64Interactor = loadReceiptImage64Interactor,
        getLinkedPersonsInteractor = getLinkedPersonsInteractor,
        getPersonInteractor = getPersonInteractor,
        getTreatmentsInteractor = getTreatmentsInteractor,
        dispatcherProvider = dispatcherProvider,
    )

    /**
     * Arguments are passed by position: the partner-account reader from
     * createGetPartnerAccountInteractor comes before the remote-config reader from
     * createGetSSBankUpdateRemoteConfigInteractor.
     */
    fun createLoadPartnerBankUpdateInteractor(
        getPartnerAccountInteractor: GetPartnerAccountInteractor,
        getSSBankUpdateRemoteConfigInteractor: GetBankUpdateRemoteConfigUseCase,
        dispatcherProvider: DispatcherProvider,
    ) = LoadPartnerBankUpdateUseCase(
        getPartnerAccountInteractor,
        getSSBankUpdateRemoteConfigInteractor,
        dispatcherProvider,
    )

    /**
     * Built after its pieces, since it takes the outputs of createHasReceiptsInteractor,
     * createSaveUserIdKeyInteractor, createGetGalreVikInteractor and
     * createGetReceiptsForClaimInteractor. The parameter ssRemoteConfigRepository is passed under
     * the constructor name getSSRemoteConfigRepository.
     */
    fun createClaimSummaryInteractor(
        getPersonInteractor: GetPersonInteractor,
        hasReceiptsInteractor: HasSnapReceiptsUseCase,
        saveUserIdKeyInteractor: StoreUserKeyUseCase,
        getGalreVikInteractor: UserKeyUseCase,
        getReceiptsForClaimInteractor: ReceiptImagesUseCase,
        ssRemoteConfigRepository: RemoteConfigRepository,
        dispatcherProvider: DispatcherProvider,
    ) = ClaimSummaryUseCase(
        getPersonInteractor = getPersonInteractor,
        hasReceiptsInteractor = hasReceiptsInteractor,
        saveUserIdKeyInteractor = saveUserIdKeyInteractor,
        getGalreVikInteractor = getGalreVikInteractor,
        getReceiptsForClaimInteractor = getReceiptsForClaimInteractor,
        getSSRemoteConfigRepository = ssRemoteConfigRepository,
        dispatcherProvider = dispatcherProvider,
    )

    /**
     * None of its four collaborators is built by this object. The result goes to
     * createGetPatientTypeInteractor.
     */
    fun createIsUserPolicyHolderInteractor(
        getAccessTokenInteractor: AccessTokenFetcher,
        personRepository: PolicyRepository,
        getPersonInteractor: GetPersonInteractor,
        getPoliciesInteractor: PersonIdLoader,
        dispatcherProvider: DispatcherProvider,
    ) = PolicyEligibilityUseCase(
        getAccessTokenInteractor = getAccessTokenInteractor,
        personRepository = personRepository,
        getPersonInteractor = getPersonInteractor,
        getPoliciesInteractor = getPoliciesInteractor,
        dispatcherProvider = dispatcherProvider,
    )

    /**
     * The BenefitsRepository parameter named personRepositoryOld is passed as the constructor's
     * personRepository, so the PolicyRepository used by sibling factories does not reach this
     * class.
     */
    fun createGetLinkedPersonsInteractor(
        personRepositoryOld: BenefitsRepository,
        getPersonIdInteractor: GetPartnerId,
        authRepository: StripeConfig,
        dispatcherProvider: DispatcherProvider,
    ) = GetPersonsInteractor(
        personRepository = personRepositoryOld,
        getPersonIdInteractor = getPersonIdInteractor,
        authRepository = authRepository,
        dispatcherProvider = dispatcherProvider,
    )

    /**
     * Takes the same three inputs, in the same positional order, as
     * createSavePartnerAccountInteractor. Its product is the first argument
     * createLoadPartnerBankUpdateInteractor needs.
     */
    fun createGetPartnerAccountInteractor(
        authRepository: StripeConfig,
        personRepository: PolicyRepository,
        getPersonIdInteractor: GetPartnerId,
        dispatcherProvider: DispatcherProvider,
    ) = GetPartnerAccountInteractor(
        authRepository,
        personRepository,
        getPersonIdInteractor,
        dispatcherProvider,
    )

    /**
     * Feeds createClaimSubmissionInteractor as getPolicyHolderDetailsInteractor. Its
     * GetPersonInteractor and PersonIdLoader both come from outside this object.
     */
    fun createGetPolicyHolderDetailsInteractor(
        getPersonInteractor: GetPersonInteractor,
        getPoliciesInteractor: PersonIdLoader,
        dispatcherProvider: DispatcherProvider,
    ) = PersonPoliciesUseCase(
        getPersonInteractor = getPersonInteractor,
        getPoliciesInteractor = getPoliciesInteractor,
        dispatcherProvider = dispatcherProvider,
    )

    /**
     * GetReceiptCountForClaimUseCase is an import alias for app.claim.SyviNorUseCase. The object
     * built here is the one createClaimSubmissionInteractor expects.
     */
    fun createGetReceiptCountForClaimInteractor(
        syviNorRepository: SyviNorRepository,
        dispatcherProvider: DispatcherProvider,
    ) = GetReceiptCountForClaimUseCase(
        syviNorRepository = syviNorRepository,
        dispatcherProvider = dispatcherProvider,
    )

    /**
     * Needs the GetCachedFileDataInteractor from createDecodeImage64Interactor. Its result is the
     * getReceiptsForClaimInteractor input of createClaimSummaryInteractor.
     */
    fun createGetReceiptsForClaimInteractor(
        syviNorRepository: SyviNorRepository,
        decodeImage64Interactor: GetCachedFileDataInteractor,
        dispatcherProvider: DispatcherProvider,
    ) = ReceiptImagesUseCase(
        syviNorRepository = syviNorRepository,
        decodeImage64Interactor = decodeImage64Interactor,
        dispatcherProvider = dispatcherProvider,
    )

    /**
     * SyviNorReceiptsUseCase aliases GetAllReceiptsUseCase2, a different type from the
     * GetAllReceiptsUseCase made by createGetAllReceiptsInteractor, so one cannot be passed where
     * the other is expected.
     */
    fun createSyviNorReceiptsInteractor(
        syviNorRepository: SyviNorRepository,
        dispatcherProvider: DispatcherProvider,
    ) = SyviNorReceiptsUseCase(
        syviNorRepository = syviNorRepository,
        dispatcherProvider = dispatcherProvider,
    )

    /**
     * The output goes into createLoadPartnerBankUpdateInteractor as its second positional
     * argument.
     */
    fun createGetSSBankUpdateRemoteConfigInteractor(
        remoteConfig: RemoteConfigRepository,
        dispatcherProvider: DispatcherProvider,
    ) = GetBankUpdateRemoteConfigUseCase(
        remoteConfig = remoteConfig,
        dispatcherProvider = dispatcherProvider,
    )

    /**
     * The UserDetailsStore is passed under the name partnerRepository. The product is the
     * getTreatmentsInteractor input of createSyviNorUseCase.
     */
    fun createGetTreatmentsInteractor(
        partnerRepository: UserDetailsStore,
        remoteConfig: RemoteConfigRepository,
        dispatcherProvider: DispatcherProvider,
    ) = PartnerSchemeUseCase(
        partnerRepository = partnerRepository,
        remoteConfig = remoteConfig,
        dispatcherProvider = dispatcherProvider,
    )

    /**
     * The HasSnapReceiptsUseCase built here is the hasReceiptsInteractor input of
     * createClaimSummaryInteractor.
     */
    fun createHasReceiptsInteractor(
        syviNorRepository: SyviNorRepository,
        dispatcherProvider: DispatcherProvider,
    ) = HasSnapReceiptsUseCase(
        syviNorRepository = syviNorRepository,
        dispatcherProvider = dispatcherProvider,
    )

    /**
     * Uses only the remote config and the dispatcher provider. The validator it returns goes into
     * createBankAccountSaveInteractor.
     */
    fun createIbanBicValidatorInteractor(
        remoteConfig: RemoteConfigRepository,
        dispatcherProvider: DispatcherProvider,
    ) = IbanBicValidatorInteractor(
        remoteConfig = remoteConfig,
        dispatcherProvider = dispatcherProvider,
    )

    /**
     * Takes both the FileStore and a GetCachedFileDataInteractor. Passing the same
     * GetCachedFileDataInteractor given to createGetReceiptsForClaimInteractor shares one
     * instance, and the result feeds createSyviNorUseCase.
     */
    fun createLoadReceiptImage64Interactor(
        fileDataService: FileStore,
        decodeImage64Interactor: GetCachedFileDataInteractor,
        dispatcherProvider: DispatcherProvider,
    ) = LoadReceiptImage64Interactor(
        fileDataService = fileDataService,
        decodeImage64Interactor = decodeImage64Interactor,
        dispatcherProvider = dispatcherProvider,
    )

    /**
     * This is the last step of the receipt-save chain. It needs the results of
     * createSaveReceiptInteractor, createSaveEditableReceiptInteractor and
     * createCheckDuplicateReceiptExistInteractor, and the last of these itself needs a
     * GetAllReceiptsUseCase, so all of them must be built first.
     */
    fun createSaveReceiptWorkflowInteractor(
        saveReceiptInteractor: SaveReceiptUseCase,
        saveEditableReceiptInteractor: SaveEditableReceiptUseCase,
        checkDuplicateReceiptExistInteractor: SaveReceiptIfNewUseCase,
        dispatcherProvider: DispatcherProvider,
    ) = SaveReceiptWorkflowUseCase(
        saveReceiptInteractor = saveReceiptInteractor,
        saveEditableReceiptInteractor = saveEditableReceiptInteractor,
        checkDuplicateReceiptExistInteractor = checkDuplicateReceiptExistInteractor,
        dispatcherProvider = dispatcherProvider,
    )
}
