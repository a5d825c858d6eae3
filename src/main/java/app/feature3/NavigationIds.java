/*
 * Holds integer identifiers as public static fields, in one group with wh_ names and one with
 * action_ names. Each action name spells a from_to pair of wh_ names. Every value in the class is
 * distinct, so a given id picks out exactly one field. The class is abstract and is only read
 * through its statics.
 */
package app.feature3;

public abstract class NavigationIds {
	/**
	 * The fields are not final, so they are not compile-time constants. Readers get the current
	 * value at run time, and an assignment anywhere would change the id for every later lookup.
	 */
	public static int wh_terms = -1845428194;
	public static int wh_cancel_booking_journey = -1845428203;

	public static int wh_step4 = -1845428195;

	public static int wh_step3 = -1845428196;

	public static int wh_step2 = -1845428197;
	public static int wh_step1 = -1845428198;

	public static int wh_history = -1845428200;

	public static int wh_dashboard = -1845428201;

	public static int wh_booking_confirmation = -1845428206;
	public static int wh_cancel_booking_journey_loading = -1845428202;

	public static int wh_cancel_booked_appt_loading = -1845428204;

	public static int wh_cancel_booked_appt = -1845428205;

	public static int wh_loading = -1845428199;

	/**
	 * No action id repeats a wh_ id, so a single int comparison tells the two groups apart.
	 */
	public static int action_wh_cancel_booked_appointment_loading_carousel_card_to_wh_dashboard = -1845428219;

	public static int action_wh_cancel_booked_appointment_loading_to_wh_dashboard = -1845428218;

	public static int action_wh_cancel_booked_appt_to_loading = -1845428217;

	public static int action_wh_cancel_booking_journey_to_loading = -1845428216;

	public static int action_wh_book_terms_conditions_to_wh_step3 = -1845428221;

	public static int action_wh_booking_confirmation_to_wh_cancel_booked_appt = -1845428220;

	public static int action_wh_book_choose_time_to_wh_cancel_booking_journey = -1845428223;

	public static int action_wh_book_terms_conditions_to_wh_cancel_booking_journey = -1845428222;

	public static int action_wh_dashboard_to_wh_booking_step1 = -1845428214;

	public static int action_wh_dashboard_to_wh_bookingConfirmation = -1845428215;

	public static int action_wh_dashboard_to_wh_history = -1845428213;

	public static int actionWhDashboardToTermsDetails = -1845428224;

	public static int action_wh_loading_to_wh_dashboard = -1845428212;

	public static int action_wh_step1_to_wh_step2 = -1845428211;

	public static int action_wh_step2_to_wh_step3 = -1845428210;

	public static int action_wh_step3_to_wh_step4 = -1845428209;

	public static int action_wh_step4_to_terms = -1845428208;

	public static int action_wh_step4_to_wh_confirmation = -1845428207;
}
