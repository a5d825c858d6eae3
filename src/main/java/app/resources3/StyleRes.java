/*
 * Holds named int values in public static fields that are not final, so they can be reassigned at
 * runtime and are read at run time rather than inlined. Declaration order does not follow value
 * order: several entries later in the list hold smaller values than earlier ones, so position in
 * this list says nothing about the values. All values are distinct.
 */
package app.resources3;

public abstract class StyleRes {
    /**
     * Adjacent to CustomBottomSheetStyle in value but a distinct entry; refer to each by its exact
     * name.
     */
    public static int CustomBottomSheetDialogTheme = 2132017440;

    public static int CustomBottomSheetStyle = 2132017441;

    public static int HyprTransparentTheme = 2132017455;

    public static int Vhi = 2132017920;

    public static int VhiTheme = 2132017926;

    public static int Vhi_DatePicker = 2132017921;

    public static int Vhi_TextAppearance = 2132017922;

    public static int Vhi_TextAppearance_Body1 = 2132017927;

    public static int Vhi_TextAppearance_Body1_Neutral_60_Regular = 2132017928;

    public static int Vhi_TextAppearance_Body1_Neutral_80_Regular = 2132017929;

    public static int Vhi_TextAppearance_Body1_Primary_Regular = 2132017930;

    public static int Vhi_TextAppearance_Body2 = 2132017931;

    public static int Vhi_TextAppearance_Body2_Neutral_80_Regular = 2132017932;

    public static int Vhi_TextAppearance_Body2_Primary_Regular = 2132017933;

    public static int Vhi_TextAppearance_Caption = 2132017934;

    public static int Vhi_TextAppearance_Caption_Neutral_80_Italic = 2132017935;

    public static int Vhi_TextAppearance_Caption_Neutral_80_Regular = 2132017936;

    /**
     * This entry, Dialog_Button and the Subtext entry further down hold values between the
     * DatePicker entry and Body1, even though they are listed after the Caption entries.
     */
    public static int Vhi_TextAppearance_Dialog = 2132017923;

    public static int Vhi_TextAppearance_Dialog_Button = 2132017924;

    public static int Vhi_TextAppearance_Headline5 = 2132017937;

    public static int Vhi_TextAppearance_Headline6 = 2132017938;

    public static int Vhi_TextAppearance_Headline6_Neutral_0_nav = 2132017939;

    public static int Vhi_TextAppearance_Headline6_Primary = 2132017940;

    public static int Vhi_TextAppearance_Subtext = 2132017925;

    public static int Vhi_TextAppearance_Subtitle1 = 2132017941;

    public static int Vhi_TextAppearance_Subtitle1_Neutral_80 = 2132017942;

    public static int Vhi_TextAppearance_Subtitle1_Neutral_80_Bold = 2132017943;
}
