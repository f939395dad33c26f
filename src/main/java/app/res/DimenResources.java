/*
 * Lists dimension identifiers as int constants, grouped by name prefix, for code to pass where a
 * dimension id is expected. Most carry their value in the declaration, while the last three are
 * assigned in the static block.
 */
package app.res;

public final class DimenResources {

    public static final int compat_button_inset_horizontal_material = 2131100395;
    public static final int compat_button_inset_vertical_material = 2131100396;
    public static final int compat_button_padding_horizontal_material = 2131100397;
    public static final int compat_button_padding_vertical_material = 2131100398;
    public static final int compat_control_corner_material = 2131100399;
    public static final int compat_notification_large_icon_max_height = 2131100400;
    public static final int compat_notification_large_icon_max_width = 2131100401;

    public static final int notification_action_icon_size = 2131100618;
    public static final int notification_action_text_size = 2131100619;
    public static final int notification_big_circle_margin = 2131100620;
    public static final int notification_content_margin_start = 2131100621;
    public static final int notification_large_icon_height = 2131100622;
    public static final int notification_large_icon_width = 2131100623;
    public static final int notification_main_column_padding_top = 2131100624;
    public static final int notification_media_narrow_margin = 2131100625;
    public static final int notification_right_icon_size = 2131100626;
    public static final int notification_right_side_padding_top = 2131100627;
    public static final int notification_small_icon_background_padding = 2131100628;
    public static final int notification_small_icon_size_as_large = 2131100629;
    public static final int notification_subtext_size = 2131100630;
    public static final int notification_top_pad = 2131100631;
    public static final int notification_top_pad_large_text = 2131100632;
    /**
     * These three break the ascending order of the numbers above them, but the fields are
     * independent constants, so declaration order has no effect on their values.
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131100463;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131100464;
    public static final int item_touch_helper_swipe_escape_velocity = 2131100465;

    /**
     * Left blank here and assigned in the static initializer, so these three are not compile-time
     * constants. Readers load the class and get the value at run time rather than an inlined
     * number, and each must be assigned exactly once before initialization ends or the class will
     * not compile.
     */
    public static final int fastscroll_default_thickness;
    public static final int fastscroll_margin;
    public static final int fastscroll_minimum_range;

    static {
        fastscroll_default_thickness = 2131100453;
        fastscroll_margin = 2131100454;
        fastscroll_minimum_range = 2131100455;
    }
}
