/*
 * Shared false values in boxed and primitive form, held in non-final static fields.
 */
package app.core2;

public abstract class Defaults {
    public static Boolean falseBoxed=false;
    public static boolean falsePrimitive=false;
}
