/*
 * Integer identifiers for the sc navigation actions and destinations, consecutive from one base
 * value with fields in alphabetical order. The fields are public, static and not final, so they
 * can be reassigned at runtime and cannot serve as switch case labels.
 */
package app.navigation5;

public abstract class ActionIds {
    public static int action_sc_conclusion_to_sc_explanation = -1979580416;
    public static int action_sc_conclusion_to_sc_info = -1979580415;
    public static int action_sc_conclusion_to_sc_traversal = -1979580414;
    public static int action_sc_traversal_to_sc_conclusion = -1979580413;
    public static int action_sc_traversal_to_sc_explanation = -1979580412;
    public static int action_sc_traversal_to_sc_info = -1979580411;
    /**
     * Destination ids continue the same sequence directly after the six action ids.
     */
    public static int sc_conclusion = -1979580410;
    public static int sc_explanation = -1979580409;
    public static int sc_info = -1979580408;
    public static int sc_traversal = -1979580407;
}
