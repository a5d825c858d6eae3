package app.theme;

import androidx.compose.ui.unit.Dp;

/**
 * Compose dimensions held as raw floats. Dp.constructor_impl returns its argument, so dimenSlot6
 * holds 16f, meaning 16 dp. These are method-call results, not compile-time constants.
 */
public abstract class MeldavexDimens{
    /**
     * Slots 1 to 4 are 0, 2, 4 and 8 dp. From slot 4 to slot 23 each step adds 4 dp, giving 8 up
     * to 84. Slots 24 and 25 are 100 and 104.
     */
    public static final float dimenSlot1 = Dp.constructor_impl(0);
    public static final float dimenSlot2 = Dp.constructor_impl(2);
    public static final float dimenSlot3 = Dp.constructor_impl(4);
    public static final float dimenSlot4 = Dp.constructor_impl(8);
    public static final float dimenSlot5 = Dp.constructor_impl(12);
    public static final float dimenSlot6 = Dp.constructor_impl(16);
    public static final float dimenSlot7 = Dp.constructor_impl(20);
    public static final float dimenSlot8 = Dp.constructor_impl(24);
    public static final float dimenSlot9 = Dp.constructor_impl(28);
    public static final float dimenSlot10 = Dp.constructor_impl(32);
    public static final float dimenSlot11 = Dp.constructor_impl(36);
    public static final float dimenSlot12 = Dp.constructor_impl(40);
    public static final float dimenSlot13 = Dp.constructor_impl(44);
    public static final float dimenSlot14 = Dp.constructor_impl(48);
    public static final float dimenSlot15 = Dp.constructor_impl(52);
    public static final float dimenSlot16 = Dp.constructor_impl(56);
    public static final float dimenSlot17 = Dp.constructor_impl(60);
    public static final float dimenSlot18 = Dp.constructor_impl(64);
    public static final float dimenSlot19 = Dp.constructor_impl(68);
    public static final float dimenSlot20 = Dp.constructor_impl(72);
    public static final float dimenSlot21 = Dp.constructor_impl(76);
    public static final float dimenSlot22 = Dp.constructor_impl(80);
    public static final float dimenSlot23 = Dp.constructor_impl(84);
    public static final float dimenSlot24 = Dp.constructor_impl(100);
    public static final float dimenSlot25 = Dp.constructor_impl(104);
    /**
     * Slots from here on break the sequence and repeat earlier sizes: 28 equals 27 (6 dp), 30
     * equals 16 (56), 31 equals 20 (72), 33 equals 24 (100), 34 equals 29 (10).
     */
    public static final float dimenSlot26 = Dp.constructor_impl(3);
    public static final float dimenSlot27 = Dp.constructor_impl(6);
    public static final float dimenSlot28 = Dp.constructor_impl(6);
    public static final float dimenSlot29 = Dp.constructor_impl(10);
    public static final float dimenSlot30 = Dp.constructor_impl(56);
    public static final float dimenSlot31 = Dp.constructor_impl(72);
    public static final float dimenSlot32 = Dp.constructor_impl(162);
    public static final float dimenSlot33 = Dp.constructor_impl(100);
    public static final float dimenSlot34 = Dp.constructor_impl(10);
    /**
     * This is the only mutable dimension. It starts at 0 dp, and a setDimenSlot35 call changes it
     * for every later reader. It is a plain static field, not Compose state, so content already
     * composed does not recompose when it changes.
     */
    public static float dimenSlot35 = Dp.constructor_impl(0);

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
     * Overwrites the shared static value. Readers see the new value only on their next read, and
     * no change notification is sent.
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

    public static float getDimenSlot24() {
        return dimenSlot24;
    }

    public static float getDimenSlot5() {
        return dimenSlot5;
    }

    public static float getDimenSlot6() {
        return dimenSlot6;
    }

    public static float getDimenSlot7() {
        return dimenSlot7;
    }
}
