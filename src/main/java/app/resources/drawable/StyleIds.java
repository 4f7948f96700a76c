package app.resources.drawable;

/**
 * Each field mirrors the entry of the same name in R.style, as StringResourceIds does for R.string.
 */
public final class StyleIds {
    public static final int ysf_popup_dialog_style = R.style.ysf_popup_dialog_style;
    public static final int ysf_product_dialogWindowAnim = R.style.ysf_product_dialogWindowAnim;
}
