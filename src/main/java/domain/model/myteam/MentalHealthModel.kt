package domain.model.myteam

/** Whether the mental-health EAP row is shown. */
sealed class MentalHealthModel {

    object MentalHealthNotEligible : MentalHealthModel()

    object ShowEapMentalHealthModel : MentalHealthModel()
}
