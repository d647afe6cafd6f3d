/*
 * Maps style and theme names to int resource ids sharing the prefix 0x7f09, from AppBaseTheme at
 * 0x7f090000 to BaseLoginTheme at 0x7f09001b. Twenty-eight entries span those twenty-eight values,
 * listed by name rather than by value. As literal constants they are inlined into the classes that
 * read them.
 */
package cn.velmeno.partner;

public final class R$style {
    public static final int AlertDialogStyle=0x7f090009;
    public static final int AppBaseTheme=0x7f090000;
    public static final int AppTheme=0x7f090001;
    public static final int BaseAppTheme=0x7f090006;
    /**
     * BaseAppThemeb (0x1a) and BaseLoginTheme (0x1b) are the two highest ids, while BaseAppTheme
     * (0x06) and BaseLoginThemeb (0x08) sit low, so the b suffix does not track value order.
     */
    public static final int BaseAppThemeb=0x7f09001a;
    public static final int BaseLoginTheme=0x7f09001b;
    public static final int BaseLoginThemeb=0x7f090008;
    public static final int CBoxStyle=0x7f090010;
    public static final int EdtContainerBase=0x7f09000a;
    public static final int EdtContainerSelect=0x7f09000b;
    public static final int EdtHint=0x7f09000e;
    public static final int EdtInput=0x7f09000d;
    public static final int EdtTitle=0x7f09000c;
    public static final int GoodsInfoNomorlTextStyle=0x7f090015;
    public static final int MainAppTheme=0x7f090007;
    public static final int MuDialog_container=0x7f090002;
    public static final int MuDialog_title=0x7f090003;
    public static final int MultiImagesTheme=0x7f090018;
    public static final int MyDialog_Them=0x7f090004;
    public static final int PromptDialogStyle=0x7f090016;
    public static final int PubGoodsImgStyle=0x7f09000f;
    public static final int SpotsDialogDefault=0x7f090014;
    public static final int activityAnimation=0x7f090019;
    public static final int button=0x7f090011;
    public static final int checkbox=0x7f090013;
    public static final int dialog_update=0x7f090012;
    public static final int popupwindow_anim_style=0x7f090005;
    public static final int popwin_anim_style=0x7f090017;
}
