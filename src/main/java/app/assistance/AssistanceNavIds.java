/*
 * Holds int identifiers as public static fields, read through the class because it is abstract and
 * declares nothing else. The fields are not final, so any code can reassign them at run time and
 * readers then see whatever value was last stored.
 */
package app.assistance;

public abstract class AssistanceNavIds {
    public static int contact_us = -2113863665; // 0x8201000f
    public static int EmergencyContactsNavHost = -2113863680; // 0x82010000
    public static int EmergencyContactsNavigationGraph = -2113863679; // 0x82010001
    public static int International = -2113863678; // 0x82010002
    public static int AlvaTia = -2113863677; // 0x82010003
    public static int OnlineServices = -2113863676; // 0x82010004
    public static int SwiftCare = -2113863675; // 0x82010005
    public static int TordaVel = -2113863674; // 0x82010006
    public static int WorldAssistance = -2113863673; // 0x82010007
    public static int WorldAssistanceFragment = -2113863672; // 0x82010008
    /**
     * No two fields in this class share a value, so a value found elsewhere maps back to at most
     * one name here.
     */
    public static int action_TordaVel_to_International = -2113863671; // 0x82010009
    public static int action_TordaVel_to_AlvaTia = -2113863670; // 0x8201000a
    public static int action_TordaVel_to_OnlineServices = -2113863669; // 0x8201000b
    public static int action_TordaVel_to_SwiftCare = -2113863668; // 0x8201000c
    public static int action_TordaVel_to_WorldAssistance = -2113863667; // 0x8201000d
    public static int action_TordaVel_to_contact_us = -2113863666; // 0x8201000e
}
