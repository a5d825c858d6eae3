/*
 * Fetches the group scheme through GetGroupMembers and returns its contact's mobile number, or
 * null when no usable number exists.
 */
package app.team

import app.common3.DispatcherProvider
import app.groupscheme.ContactModel
import app.groupscheme.GroupSchemeModel
import app.usecase.GetGroupMembers
import app.usecase2.CoroutineUseCase
import app.usecase2.InteractorExecutor
import app.usecase2.UseCaseParams
import kotlin.reflect.KProperty1

class GroupSchemeMobileLoader(
    private val getGroupSchemeInteractor: GetGroupMembers,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams?, String?>(dispatcherProvider.dispatcher()) {

    override suspend fun execute(params: UseCaseParams?): String? {
        // The cast throws ClassCastException if the executor returns anything other than a
        // GroupSchemeModel.
        val groupScheme = InteractorExecutor.execute(getGroupSchemeInteractor, false) as GroupSchemeModel
        return extractMobile(groupScheme, ContactModel::mobile)
    }

    /**
     * Reads the field through a property reference and returns null when the contact is missing or
     * the value is null or blank; for example, "   " gives null, while "12345" is returned
     * unchanged.
     */
    private fun extractMobile(
        entity: GroupSchemeModel,
        extractor: KProperty1<ContactModel, String?>
    ): String? =
        entity.contactModel?.let { contactModel ->
            extractor.get(contactModel)?.takeIf { it.isNotBlank() }
        }
}
