/*
 * Copies a CentreHeaderModel's title and info into a CentreHeaderViewState unchanged, nulls
 * included.
 */
package app.dynamic

import model.DynamicModel

class CentreHeaderViewStateMapper {
    fun map(model: DynamicModel.CentreHeaderModel): CentreHeaderViewState {
        return CentreHeaderViewState(
            title = model.title,
            info = model.info
        )
    }
}
