package app.resources.drawable;

/*
 * 内置的ui drawable 资源
 */
public final class UiDrawables {

    /**
     * A compile-time constant is inlined into calling classes, so changing it means recompiling
     * them.
     */
    public static final int ysf_dialog_items_queue = 2130837504;
}
