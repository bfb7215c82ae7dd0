package unnamed;

/**
 * Style and theme resource ids (R.style). Each field holds the id that the app's R class gives the resource
 * of the same name.
 */
public abstract class StyleRes {

    public static int AppLoadingDialog = com.obvania.buttonmaster.free.R.style.AppLoadingDialog;
    public static int AppMainTheme_NoFrame = com.obvania.buttonmaster.free.R.style.AppMainTheme_NoFrame;
    public static int AppMainTheme_NoTitleBar_Fullscreen_ShortEdges = com.obvania.buttonmaster.free.R.style.AppMainTheme_NoTitleBar_Fullscreen_ShortEdges;
    public static int AppTheme_PureDark = com.obvania.buttonmaster.free.R.style.AppTheme_PureDark;
    public static int RationaleBottomSheetDialogTheme = com.obvania.buttonmaster.free.R.style.RationaleBottomSheetDialogTheme;
}
