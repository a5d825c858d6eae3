/*
 * Builds functions that pick label text from EligibilitiesContent and return an empty string when
 * the content is not eligible.
 */
package app.model

object LabelSelectors {

  fun registrationLabelSelector(reg: String, unreg: String): (EligibilitiesContent) -> String {
      // If the content is eligible but registered is null, this selector also returns an empty
      // string.
      return { content: EligibilitiesContent ->
        if (content.eligible && content.registered == true) reg else if (content.eligible && content.registered == false) unreg else ""
      }
    }

  fun valueIfEnabledSelector(key: String): (EligibilitiesContent) -> String {
      return { content: EligibilitiesContent ->
         if (content.eligible) key else ""
      }
  }
    
}
