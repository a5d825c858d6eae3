/*
 * Holds the theme's spacing and size values as static float fields with static getters, all set
 * during class initialization. One field, dimenSlot35, is neither final nor fixed: its setter
 * replaces the value for every later reader in the process.
 */
package app.theme;

import androidx.compose.ui.unit.DpKt;

/**
 * Compose dimensions held as raw floats. DpKt.getDp returns its argument as a float, so dimenSlot6
 * holds 16f, meaning 16 dp. These are method-call results, not compile-time constants.
 */
public abstract class MeldavexDimens{
    /**
     * Slots 1 to 23 form one scale: 0, 2 and 4 dp, then steps of 4 dp up to 84 dp, so slot n for n
     * from 3 to 23 is 4 × (n − 2) dp; slot 23 gives 4 × 21 = 84.
     */
    public static final float dimenSlot1 = DpKt.getDp(0);
    public static final float dimenSlot2 = DpKt.getDp(2);
    public static final float dimenSlot3 = DpKt.getDp(4);
    public static final float dimenSlot4 = DpKt.getDp(8);
    public static final float dimenSlot5 = DpKt.getDp(12);
    public static final float dimenSlot6 = DpKt.getDp(16);
    public static final float dimenSlot7 = DpKt.getDp(20);
    public static final float dimenSlot8 = DpKt.getDp(24);
    public static final float dimenSlot9 = DpKt.getDp(28);
    public static final float dimenSlot10 = DpKt.getDp(32);
    public static final float dimenSlot11 = DpKt.getDp(36);
    public static final float dimenSlot12 = DpKt.getDp(40);
    public static final float dimenSlot13 = DpKt.getDp(44);
    public static final float dimenSlot14 = DpKt.getDp(48);
    public static final float dimenSlot15 = DpKt.getDp(52);
    public static final float dimenSlot16 = DpKt.getDp(56);
    public static final float dimenSlot17 = DpKt.getDp(60);
    public static final float dimenSlot18 = DpKt.getDp(64);
    public static final float dimenSlot19 = DpKt.getDp(68);
    public static final float dimenSlot20 = DpKt.getDp(72);
    public static final float dimenSlot21 = DpKt.getDp(76);
    public static final float dimenSlot22 = DpKt.getDp(80);
    public static final float dimenSlot23 = DpKt.getDp(84);
    /**
     * Slots 24 and 25 leave the 4 dp step, going from 84 straight to 100 and 104.
     */
    public static final float dimenSlot24 = DpKt.getDp(100);
    public static final float dimenSlot25 = DpKt.getDp(104);
    /**
     * From here the values are irregular and several repeat earlier slots: 27 and 28 are both 6,
     * 29 and 34 both 10, 30 equals slot 16 (56), 31 equals slot 20 (72), and 33 equals slot 24
     * (100).
     */
    public static final float dimenSlot26 = DpKt.getDp(3);
    public static final float dimenSlot27 = DpKt.getDp(6);
    public static final float dimenSlot28 = DpKt.getDp(6);
    public static final float dimenSlot29 = DpKt.getDp(10);
    public static final float dimenSlot30 = DpKt.getDp(56);
    public static final float dimenSlot31 = DpKt.getDp(72);
    public static final float dimenSlot32 = DpKt.getDp(162);
    public static final float dimenSlot33 = DpKt.getDp(100);
    public static final float dimenSlot34 = DpKt.getDp(10);
    /**
     * Starts at 0 like dimenSlot1, but without final it can be reassigned directly or through
     * setDimenSlot35, and every reader after that sees the new value.
     */
    public static float dimenSlot35 = DpKt.getDp(0);

    /**
     * Getters follow no numeric order; each returns its field as stored, so for dimenSlot35 the
     * result depends on whether the setter has run.
     */
    public static float getDimenSlot8() {
        return dimenSlot8;
    }

    public static float getDimenSlot9() {
        return dimenSlot9;
    }

    public static float getDimenSlot10() {
        return dimenSlot10;
    }

    public static float getDimenSlot11() {
        return dimenSlot11;
    }

    public static float getDimenSlot27() {
        return dimenSlot27;
    }

    /**
     * Stores the argument as given, with no range check, in the static field that getDimenSlot35
     * and direct readers share.
     */
    public static void setDimenSlot35(float dimenSlot35) {
        MeldavexDimens.dimenSlot35 = dimenSlot35;
    }

    public static float getDimenSlot35() {
        return dimenSlot35;
    }

    public static float getDimenSlot29() {
        return dimenSlot29;
    }

    public static float getDimenSlot28() {
        return dimenSlot28;
    }

    public static float getDimenSlot31() {
        return dimenSlot31;
    }

    public static float getDimenSlot26() {
        return dimenSlot26;
    }

    public static float getDimenSlot32() {
        return dimenSlot32;
    }

    public static float getDimenSlot2() {
        return dimenSlot2;
    }

    public static float getDimenSlot33() {
        return dimenSlot33;
    }

    public static float getDimenSlot30() {
        return dimenSlot30;
    }

    public static float getDimenSlot3() {
        return dimenSlot3;
    }

    public static float getDimenSlot1() {
        return dimenSlot1;
    }

    public static float getDimenSlot12() {
        return dimenSlot12;
    }

    public static float getDimenSlot13() {
        return dimenSlot13;
    }

    public static float getDimenSlot14() {
        return dimenSlot14;
    }

    public static float getDimenSlot15() {
        return dimenSlot15;
    }

    public static float getDimenSlot16() {
        return dimenSlot16;
    }

    public static float getDimenSlot17() {
        return dimenSlot17;
    }

    public static float getDimenSlot18() {
        return dimenSlot18;
    }

    public static float getDimenSlot20() {
        return dimenSlot20;
    }

    public static float getDimenSlot21() {
        return dimenSlot21;
    }

    public static float getDimenSlot4() {
        return dimenSlot4;
    }

    public static float getDimenSlot23() {
        return dimenSlot23;
    }

    /**
     * Returns 100f, the same as getDimenSlot33.
     */
    public static float getDimenSlot24() {
        return dimenSlot24;
    }

    public static float getDimenSlot5() {
        return dimenSlot5;
    }

    public static float getDimenSlot6() {
        return dimenSlot6;
    }

    /**
     * Returns 20f, the value set from DpKt.getDp(20).
     */
    public static float getDimenSlot7() {
        return dimenSlot7;
    }
}
