/*
 * Holds int constants that name layouts. Each shares the upper half 0x7f0b, no two repeat a value,
 * and the lower bits rise with the alphabetical order of the names rather than with their order
 * here. As compile-time constants they are copied into every class that reads them, so callers
 * need recompiling when a value changes.
 */
package app.resources;

public final class LayoutRes
{
	/**
	 * The abc_ block is contiguous from 0x7f0b0000 to 0x7f0b001b: twenty-eight values, one per
	 * line, with no gaps.
	 */
	public static final int abc_action_bar_title_item					= 0x7f0b0000;
	public static final int abc_action_bar_up_container					= 0x7f0b0001;
	public static final int abc_action_menu_item_layout					= 0x7f0b0002;
	public static final int abc_action_menu_layout						= 0x7f0b0003;
	public static final int abc_action_mode_bar							= 0x7f0b0004;
	public static final int abc_action_mode_close_item_material			= 0x7f0b0005;
	public static final int abc_activity_chooser_view					= 0x7f0b0006;
	public static final int abc_activity_chooser_view_list_item			= 0x7f0b0007;
	public static final int abc_alert_dialog_button_bar_material		= 0x7f0b0008;
	public static final int abc_alert_dialog_material					= 0x7f0b0009;
	public static final int abc_alert_dialog_title_material				= 0x7f0b000a;
	public static final int abc_cascading_menu_item_layout				= 0x7f0b000b;
	public static final int abc_dialog_title_material					= 0x7f0b000c;
	public static final int abc_expanded_menu_layout					= 0x7f0b000d;
	public static final int abc_list_menu_item_checkbox					= 0x7f0b000e;
	public static final int abc_list_menu_item_icon						= 0x7f0b000f;
	public static final int abc_list_menu_item_layout					= 0x7f0b0010;
	public static final int abc_list_menu_item_radio					= 0x7f0b0011;
	public static final int abc_popup_menu_header_item_layout			= 0x7f0b0012;
	public static final int abc_popup_menu_item_layout					= 0x7f0b0013;
	public static final int abc_screen_content_include					= 0x7f0b0014;
	public static final int abc_screen_simple							= 0x7f0b0015;
	public static final int abc_screen_simple_overlay_action_mode		= 0x7f0b0016;
	public static final int abc_screen_toolbar							= 0x7f0b0017;
	public static final int abc_search_dropdown_item_icons_2line		= 0x7f0b0018;
	public static final int abc_search_view								= 0x7f0b0019;
	public static final int abc_select_dialog_material					= 0x7f0b001a;
	public static final int abc_tooltip									= 0x7f0b001b;
	
	/**
	 * These four run from 0x7f0b0073 to 0x7f0b0076. They lie above the notification group below
	 * because "s" sorts after "n".
	 */
	public static final int select_dialog_item_material					= 0x7f0b0073;
	public static final int select_dialog_multichoice_material			= 0x7f0b0074;
	public static final int select_dialog_singlechoice_material			= 0x7f0b0075;
	public static final int support_simple_spinner_dropdown_item		= 0x7f0b0076;
	
	/**
	 * The numbers jump from 0x7f0b0065 to 0x7f0b006c and from 0x7f0b006d to 0x7f0b0071, so no
	 * value here can be derived from its neighbour by adding one.
	 */
	public static final int notification_action							= 0x7f0b0064;
	public static final int notification_action_tombstone				= 0x7f0b0065;
	public static final int notification_template_custom_big			= 0x7f0b006c;
	public static final int notification_template_icon_group			= 0x7f0b006d;
	public static final int notification_template_part_chronometer		= 0x7f0b0071;
	public static final int notification_template_part_time				= 0x7f0b0072;
	
	/**
	 * Its value 0x7f0b0022 lies between the abc_ block and the notification block, matching "c"
	 * between "a" and "n".
	 */
	public static final int custom_dialog								= 0x7f0b0022;
}
