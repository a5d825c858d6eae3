/*
 * Holds two int identifiers as public static fields that are not final; nothing in this class
 * reads or changes them.
 */
package app.assistance;

public abstract class AssistanceActivityIds {
    public static int activity_emergency_contacts_navigation = -2113798144; // 0x82020000
    public static int activity_world_assistance = -2113798143; // 0x82020001
}
