package viewstate

import app.common.yearsSinceNow
import app.feature.StringIds
import app.person3.PersonModel
import app.resources3.StringIds as TestTagIds
import data.net.adapter.JodaDateTimeAdapter

/**
 * @param items Patients to choose from.
 * @param selectedIndex Index of the selected patient in [items], or null when none is selected.
 */
data class PatientsViewState(
    val items: List<PersonModel> = emptyList(),
    val selectedIndex: Int? = null,
    val dependentFailureVisible: Boolean = false,
) {
    /**
     * These are full names, not unique ids, so two patients with the same name give equal entries.
     */
    val itemIds: List<String?>
        get() = items.map { it.fullName }

    /**
     * Throws IndexOutOfBoundsException if selectedIndex is outside items, so reset it whenever
     * items change.
     */
    val selectedItem: PersonModel? get() = selectedIndex?.let { items[it] }

    fun hasSelection() = selectedIndex != null

    // A minor unless a known date of birth gives an age of 18 or more.
    val isSelectedMinor: Boolean
        get() = selectedItem?.dateOfBirth?.let {
            JodaDateTimeAdapter.jsonToLocalDate(it).yearsSinceNow() < 18
        } ?: true

    /**
     * A null isMultiple is treated like false and gives the singular tag.
     */
    fun question2TestTag(isMultiple: Boolean?): Int =
        if (isMultiple == true) TestTagIds.test_tag_ss_receipt_detail_question2_were
        else TestTagIds.test_tag_ss_receipt_detail_question2_was

    fun stepTitleRes(isMultiple: Boolean?): Int = if (isMultiple == true) StringIds.ss_rd_step2_title_multiple
    else StringIds.ss_rd_step2_title_one

    companion object
}
