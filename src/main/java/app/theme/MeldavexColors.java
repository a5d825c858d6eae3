/*
 * Holds the theme's Compose colors as static long fields, each with a public getter. Each field
 * calls ColorKt.Color once during class initialization, so the values are not compile-time
 * constants and are computed the first time the class is touched. The long stored is Compose's
 * packed Color value, not the literal passed in, so compare fields with each other rather than
 * with the source numbers.
 */
package app.theme;

import androidx.compose.ui.graphics.ColorKt;

public abstract class MeldavexColors{
        /**
         * Every literal except colorSlot45's is larger than Integer.MAX_VALUE, so it needs the L
         * suffix and selects the Long overload, which reads the low 32 bits as ARGB; without the
         * suffix the line would not compile.
         */
        public static final long colorSlot1 = ColorKt.Color(4285726858L);
        public static final long colorSlot2 = ColorKt.Color(4282515548L);
        public static final long colorSlot3 = ColorKt.Color(4279662224L);
        public static final long colorSlot4 = ColorKt.Color(4278474863L);
        public static final long colorSlot5 = ColorKt.Color(4282192023L);
        /**
         * Same literal as colorSlot1 and colorSlot11, so the three fields are equal; changing one
         * leaves the others as they are.
         */
        public static final long colorSlot6 = ColorKt.Color(4285726858L);
        public static final long colorSlot7 = ColorKt.Color(4289811910L);
        public static final long colorSlot8 = ColorKt.Color(4292255714L);
        public static final long colorSlot9 = ColorKt.Color(4294241782L);
        /**
         * Same literal as colorSlot5; the two stay equal only while both lines are edited
         * together.
         */
        public static final long colorSlot10 = ColorKt.Color(4282192023L);
        public static final long colorSlot11 = ColorKt.Color(4285726858L);
        public static final long colorSlot12 = ColorKt.Color(4290435038L);
        public static final long colorSlot13 = ColorKt.Color(4294113273L);
        public static final long colorSlot14 = ColorKt.Color(4291958583L);
        public static final long colorSlot15 = ColorKt.Color(4280492835L);
        public static final long colorSlot16 = ColorKt.Color(4284966759L);
        public static final long colorSlot17 = ColorKt.Color(4292138196L);
        public static final long colorSlot18 = ColorKt.Color(4294177265L);
        /**
         * colorSlot19, colorSlot20, colorSlot23 and colorSlot42 all share this literal.
         */
        public static final long colorSlot19 = ColorKt.Color(4294967295L);
        public static final long colorSlot20 = ColorKt.Color(4294967295L);
        public static final long colorSlot21 = ColorKt.Color(4292964354L);
        public static final long colorSlot22 = ColorKt.Color(4288651167L);
        public static final long colorSlot23 = ColorKt.Color(4294967295L);
        public static final long colorSlot24 = ColorKt.Color(4280746038L);
        public static final long colorSlot25 = ColorKt.Color(4282556860L);
        public static final long colorSlot26 = ColorKt.Color(4285970378L);
        public static final long colorSlot27 = ColorKt.Color(4289827059L);
        public static final long colorSlot28 = ColorKt.Color(4290473675L);
        public static final long colorSlot29 = ColorKt.Color(4288889529L);
        public static final long colorSlot30 = ColorKt.Color(4284288111L);
        /**
         * Shares its literal with colorSlot33, two lines down.
         */
        public static final long colorSlot31 = ColorKt.Color(4282516829L);
        public static final long colorSlot32 = ColorKt.Color(4280554314L);
        public static final long colorSlot33 = ColorKt.Color(4282516829L);
        public static final long colorSlot34 = ColorKt.Color(4278208601L);
        public static final long colorSlot35 = ColorKt.Color(4279443749L);
        public static final long colorSlot36 = ColorKt.Color(4291125103L);
        public static final long colorSlot37 = ColorKt.Color(4292335061L);
        public static final long colorSlot38 = ColorKt.Color(4287401100L);
        public static final long colorSlot39 = ColorKt.Color(4281808695L);
        public static final long colorSlot40 = ColorKt.Color(4280098077L);
        public static final long colorSlot41 = ColorKt.Color(4279374354L);
        public static final long colorSlot42 = ColorKt.Color(4294967295L);
        public static final long colorSlot43 = ColorKt.Color(4289484032L);
        /**
         * Same literal as colorSlot22.
         */
        public static final long colorSlot44 = ColorKt.Color(4288651167L);
        // Int overload: white with zero alpha (fully transparent)
        public static final long colorSlot45 = ColorKt.Color(16777215);

        /**
         * Getters follow no numeric order, and every slot from 1 to 45 has exactly one; each
         * returns its public field unchanged, so a direct field read gives the same value.
         */
        public static long getColorSlot31() {
                return colorSlot31;
        }

        public static long getColorSlot9() {
                return colorSlot9;
        }

        public static long getColorSlot30() {
                return colorSlot30;
        }

        public static long getColorSlot8() {
                return colorSlot8;
        }

        public static long getColorSlot29() {
                return colorSlot29;
        }

        public static long getColorSlot7() {
                return colorSlot7;
        }

        public static long getColorSlot28() {
                return colorSlot28;
        }

        /**
         * Returns the same value as getColorSlot1 and getColorSlot11.
         */
        public static long getColorSlot6() {
                return colorSlot6;
        }

        public static long getColorSlot24() {
                return colorSlot24;
        }

        public static long getColorSlot2() {
                return colorSlot2;
        }

        public static long getColorSlot25() {
                return colorSlot25;
        }

        public static long getColorSlot3() {
                return colorSlot3;
        }

        public static long getColorSlot35() {
                return colorSlot35;
        }

        public static long getColorSlot13() {
                return colorSlot13;
        }

        public static long getColorSlot34() {
                return colorSlot34;
        }

        public static long getColorSlot12() {
                return colorSlot12;
        }

        public static long getColorSlot26() {
                return colorSlot26;
        }

        public static long getColorSlot4() {
                return colorSlot4;
        }

        public static long getColorSlot45() {
                return colorSlot45;
        }

        public static long getColorSlot43() {
                return colorSlot43;
        }

        public static long getColorSlot21() {
                return colorSlot21;
        }

        public static long getColorSlot36() {
                return colorSlot36;
        }

        public static long getColorSlot14() {
                return colorSlot14;
        }

        public static long getColorSlot41() {
                return colorSlot41;
        }

        public static long getColorSlot19() {
                return colorSlot19;
        }

        public static long getColorSlot42() {
                return colorSlot42;
        }

        /**
         * Equal to getColorSlot19, getColorSlot23 and getColorSlot42, since the four fields share
         * one literal.
         */
        public static long getColorSlot20() {
                return colorSlot20;
        }

        public static long getColorSlot40() {
                return colorSlot40;
        }

        public static long getColorSlot18() {
                return colorSlot18;
        }

        public static long getColorSlot39() {
                return colorSlot39;
        }

        public static long getColorSlot17() {
                return colorSlot17;
        }

        public static long getColorSlot38() {
                return colorSlot38;
        }

        public static long getColorSlot16() {
                return colorSlot16;
        }

        public static long getColorSlot37() {
                return colorSlot37;
        }

        public static long getColorSlot15() {
                return colorSlot15;
        }

        /**
         * Equal to getColorSlot22.
         */
        public static long getColorSlot44() {
                return colorSlot44;
        }

        public static long getColorSlot22() {
                return colorSlot22;
        }

        public static long getColorSlot23() {
                return colorSlot23;
        }

        /**
         * Equal to getColorSlot31.
         */
        public static long getColorSlot33() {
                return colorSlot33;
        }

        public static long getColorSlot11() {
                return colorSlot11;
        }

        public static long getColorSlot32() {
                return colorSlot32;
        }

        public static long getColorSlot10() {
                return colorSlot10;
        }

        public static long getColorSlot1() {
                return colorSlot1;
        }

        public static long getColorSlot27() {
                return colorSlot27;
        }

        /**
         * Equal to getColorSlot10, whose field shares this literal.
         */
        public static long getColorSlot5() {
                return colorSlot5;
        }


}
