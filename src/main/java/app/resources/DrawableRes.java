/*
 * Holds named int constants, one per drawable, that other code passes around as identifiers. Every
 * value shares the upper half 0x7f07, and no two fields share a value, so the lower 16 bits alone
 * tell them apart. Fields are grouped by theme rather than by value: the numbers rise with the
 * alphabetical order of the names, not with the order the fields appear here. Each field is a
 * compile-time constant, so Java copies its value into every class that reads it, and those
 * classes must be recompiled after any value changes.
 */
package app.resources;

/**
 * Final, with no methods. It serves only as a namespace for the constants below.
 */
public final class DrawableRes
{
	/**
	 * The _000 and _015 pairs take adjacent values because the names sort together. Here
	 * check_to_on_mtrl_000 is 0x7f07000b and _015 is 0x7f07000c, while
	 * abc_btn_check_material_anim, declared further down, sits just before them at 0x7f07000a.
	 */
	public final static int abc_btn_check_to_on_mtrl_000     = 0x7f07000b;
	public final static int abc_btn_check_to_on_mtrl_015     = 0x7f07000c;
	public final static int abc_btn_radio_to_on_mtrl_000     = 0x7f070011;
	public final static int abc_btn_radio_to_on_mtrl_015     = 0x7f070012;
	/**
	 * These switch values, 0x7f070013 and 0x7f070014, come straight after the radio pair ending at
	 * 0x7f070012 because "switch" sorts after "radio".
	 */
	public final static int abc_btn_switch_to_on_mtrl_00001  = 0x7f070013;
	public final static int abc_btn_switch_to_on_mtrl_00012  = 0x7f070014;
	public final static int abc_ic_menu_overflow_material    = 0x7f070022;
	public final static int abc_ic_search_api_material       = 0x7f070026;
	public final static int abc_ic_voice_search_api_material = 0x7f070027;
	/**
	 * notification_bg_low_normal at 0x7f070088 falls between notification_bg_low (0x7f070087) and
	 * notification_bg_low_pressed (0x7f070089), both declared lower down. A new constant therefore
	 * cannot just take the number after its visible neighbours.
	 */
	public final static int notification_bg_low_normal       = 0x7f070088;
	public final static int notification_bg_normal           = 0x7f07008a;
	public final static int notification_bg_normal_pressed   = 0x7f07008b;

	/**
	 * This group is out of numeric order. The cursor constant 0x7f07004b is listed first, but its
	 * value lies between the tab indicator at 0x7f07004a and the select handles starting at
	 * 0x7f07004c.
	 */
	public final static int abc_text_cursor_material			  	    = 0x7f07004b;
	/**
	 * The five scrubber values run 0x7f07003b through 0x7f07003f without a break. "off" sorts
	 * before "to_pressed", and both sort before "primary" and "track".
	 */
	public final static int abc_scrubber_control_off_mtrl_alpha		= 0x7f07003b;
	public final static int abc_scrubber_control_to_pressed_mtrl_000  	= 0x7f07003c;
	public final static int abc_scrubber_control_to_pressed_mtrl_005  	= 0x7f07003d;
	public final static int abc_scrubber_primary_mtrl_alpha			= 0x7f07003e;
	public final static int abc_scrubber_track_mtrl_alpha			= 0x7f07003f;
	public final static int abc_spinner_textfield_background_material	= 0x7f070044;
	
	/**
	 * This block mostly rises from 0x7f070007. The next line, abc_ab_share_pack_mtrl_alpha, is
	 * 0x7f070006, the lowest value in the class, because "ab" sorts before "action".
	 */
	public final static int abc_action_bar_item_background_material		= 0x7f070007;
	public final static int abc_ab_share_pack_mtrl_alpha				= 0x7f070006;
	public final static int abc_btn_borderless_material					= 0x7f070008;
	public final static int abc_btn_check_material						= 0x7f070009;
	public final static int abc_btn_check_material_anim					= 0x7f07000a;
	public final static int abc_btn_colored_material					= 0x7f07000d;
	public final static int abc_btn_default_mtrl_shape					= 0x7f07000e;
	public final static int abc_btn_radio_material						= 0x7f07000f;
	public final static int abc_btn_radio_material_anim					= 0x7f070010;
	public final static int abc_cab_background_internal_bg				= 0x7f070015;
	public final static int abc_cab_background_top_material				= 0x7f070016;
	public final static int abc_cab_background_top_mtrl_alpha			= 0x7f070017;
	public final static int abc_control_background_material				= 0x7f070018;
	public final static int abc_dialog_material_background				= 0x7f070019;
	public final static int abc_edit_text_material						= 0x7f07001a;
	public final static int abc_ic_ab_back_material						= 0x7f07001b;
	public final static int abc_ic_arrow_drop_right_black_24dp			= 0x7f07001c;
	public final static int abc_ic_clear_material						= 0x7f07001d;
	public final static int abc_ic_commit_search_api_mtrl_alpha			= 0x7f07001e;
	public final static int abc_ic_go_search_api_material				= 0x7f07001f;
	public final static int abc_ic_menu_copy_mtrl_am_alpha				= 0x7f070020;
	public final static int abc_ic_menu_cut_mtrl_alpha					= 0x7f070021;
	public final static int abc_ic_menu_paste_mtrl_am_alpha				= 0x7f070023;
	public final static int abc_ic_menu_selectall_mtrl_alpha			= 0x7f070024;
	public final static int abc_ic_menu_share_mtrl_alpha				= 0x7f070025;
	/**
	 * abc_item_background_holo_dark (0x7f070028) follows abc_ic_voice_search_api_material
	 * (0x7f070027) because "ic" sorts before "it".
	 */
	public final static int abc_item_background_holo_dark				= 0x7f070028;
	public final static int abc_item_background_holo_light 				= 0x7f070029;
	public final static int abc_list_divider_material					= 0x7f07002a;
	public final static int abc_list_divider_mtrl_alpha					= 0x7f07002b;
	public final static int abc_list_focused_holo						= 0x7f07002c;
	public final static int abc_list_longpressed_holo					= 0x7f07002d;
	public final static int abc_list_pressed_holo_dark					= 0x7f07002e;
	public final static int abc_list_pressed_holo_light					= 0x7f07002f;
	/**
	 * Each dark/light pair sits on consecutive values, dark first, as with 0x7f070030 and
	 * 0x7f070031 here.
	 */
	public final static int abc_list_selector_background_transition_holo_dark  = 0x7f070030;
	public final static int abc_list_selector_background_transition_holo_light = 0x7f070031;
	public final static int abc_list_selector_disabled_holo_dark		= 0x7f070032;
	public final static int abc_list_selector_disabled_holo_light		= 0x7f070033;
	public final static int abc_list_selector_holo_dark					= 0x7f070034;
	public final static int abc_list_selector_holo_light				= 0x7f070035;
	public final static int abc_menu_hardkey_panel_mtrl_mult			= 0x7f070036;
	public final static int abc_popup_background_mtrl_mult				= 0x7f070037;
	public final static int abc_ratingbar_indicator_material			= 0x7f070038;
	public final static int abc_ratingbar_material						= 0x7f070039;
	public final static int abc_ratingbar_small_material				= 0x7f07003a;
	public final static int abc_seekbar_thumb_material					= 0x7f070040;
	public final static int abc_seekbar_tick_mark_material				= 0x7f070041;
	public final static int abc_seekbar_track_material					= 0x7f070042;
	public final static int abc_spinner_mtrl_am_alpha					= 0x7f070043;
	/**
	 * Values skip from 0x7f070043 to 0x7f070045 at this line. 0x7f070044 belongs to
	 * abc_spinner_textfield_background_material, declared higher up.
	 */
	public final static int abc_star_black_48dp							= 0x7f070045;
	public final static int abc_star_half_black_48dp					= 0x7f070046;
	public final static int abc_switch_thumb_material					= 0x7f070047;
	public final static int abc_switch_track_mtrl_alpha					= 0x7f070048;
	public final static int abc_tab_indicator_material					= 0x7f070049;
	public final static int abc_tab_indicator_mtrl_alpha				= 0x7f07004a;
	public final static int abc_text_select_handle_left_mtrl			= 0x7f07004c;
	public final static int abc_text_select_handle_middle_mtrl			= 0x7f07004d;
	public final static int abc_text_select_handle_right_mtrl			= 0x7f07004e;
	public final static int abc_textfield_activated_mtrl_alpha			= 0x7f07004f;
	public final static int abc_textfield_default_mtrl_alpha			= 0x7f070050;
	public final static int abc_textfield_search_activated_mtrl_alpha	= 0x7f070051;
	public final static int abc_textfield_search_default_mtrl_alpha		= 0x7f070052;
	public final static int abc_textfield_search_material				= 0x7f070053;
	
	/**
	 * Together with the three notification constants at the top of the class (0x7f070088,
	 * 0x7f07008a, 0x7f07008b), this group fills 0x7f070085 through 0x7f070090 with no repeats.
	 */
	public final static int notification_bg							= 0x7f070086;
	public final static int notification_bg_low							= 0x7f070087;
	public final static int notification_bg_low_pressed					= 0x7f070089;
	public final static int notification_action_background				= 0x7f070085;
	public final static int notification_icon_background				= 0x7f07008c;
	public final static int notification_template_icon_bg				= 0x7f07008d;
	public final static int notification_template_icon_low_bg			= 0x7f07008e;
	public final static int notification_tile_bg						= 0x7f07008f;
	public final static int notify_panel_notification_icon_bg			= 0x7f070090;
	/**
	 * The two tooltip frames, 0x7f070096 and 0x7f070097, hold the highest values in the class.
	 */
	public final static int tooltip_frame_dark							= 0x7f070096;
	public final static int tooltip_frame_light							= 0x7f070097;
	
	/**
	 * One past abc_textfield_search_material (0x7f070053), since "vector" sorts after "textfield".
	 */
	public final static int abc_vector_test								= 0x7f070054;
	
	/**
	 * Eight values run from 0x7f070057 to 0x7f07005e in name order. Each checked/unchecked or
	 * off/on state is directly followed by its transition animation to the other state, for
	 * example 0x7f070057 then 0x7f070058.
	 */
	public final static int btn_checkbox_checked_mtrl					= 0x7f070057;
	public final static int btn_checkbox_checked_to_unchecked_mtrl_animation		= 0x7f070058;
	public final static int btn_checkbox_unchecked_mtrl					= 0x7f070059;
	public final static int btn_checkbox_unchecked_to_checked_mtrl_animation		= 0x7f07005a;
	public final static int btn_radio_off_mtrl							= 0x7f07005b;
	public final static int btn_radio_off_to_on_mtrl_animation			= 0x7f07005c;
	public final static int btn_radio_on_mtrl							= 0x7f07005d;
	public final static int btn_radio_on_to_off_mtrl_animation			= 0x7f07005e;
}
