/*
 * Holds sixty-one public int constants, one per name, and no methods; the class is final, so it
 * cannot be subclassed.
 */
package crazy.newgen.designludo.game.studios;

/**
 * Every field is a compile-time constant, so Java copies its value into each class that reads it;
 * a changed value reaches those classes only after they are recompiled.
 */
public final class LayoutResourceIds {
	/**
	 * Values start at 2130903040 here and rise by exactly one per line, in the same order as the
	 * names, which are alphabetical.
	 */
	public static final int abc_action_bar_title_item = 2130903040;
	public static final int abc_action_bar_up_container = 2130903041;
	public static final int abc_action_bar_view_list_nav_layout = 2130903042;
	public static final int abc_action_menu_item_layout = 2130903043;
	public static final int abc_action_menu_layout = 2130903044;
	public static final int abc_action_mode_bar = 2130903045;
	public static final int abc_action_mode_close_item_material = 2130903046;
	public static final int abc_activity_chooser_view = 2130903047;
	public static final int abc_activity_chooser_view_list_item = 2130903048;
	public static final int abc_alert_dialog_button_bar_material = 2130903049;
	public static final int abc_alert_dialog_material = 2130903050;
	public static final int abc_dialog_title_material = 2130903051;
	public static final int abc_expanded_menu_layout = 2130903052;
	public static final int abc_list_menu_item_checkbox = 2130903053;
	public static final int abc_list_menu_item_icon = 2130903054;
	public static final int abc_list_menu_item_layout = 2130903055;
	public static final int abc_list_menu_item_radio = 2130903056;
	public static final int abc_popup_menu_item_layout = 2130903057;
	public static final int abc_screen_content_include = 2130903058;
	public static final int abc_screen_simple = 2130903059;
	public static final int abc_screen_simple_overlay_action_mode = 2130903060;
	public static final int abc_screen_toolbar = 2130903061;
	public static final int abc_search_dropdown_item_icons_2line = 2130903062;
	public static final int abc_search_view = 2130903063;
	public static final int abc_select_dialog_material = 2130903064;
	/**
	 * Worked example: activity_choose is the 26th entry, so its value is 2130903040 + 25 =
	 * 2130903065.
	 */
	public static final int activity_choose = 2130903065;
	public static final int activity_game = 2130903066;
	public static final int activity_main = 2130903067;
	public static final int activity_privacy = 2130903068;
	/**
	 * colorselection_layout (2130903069) and playerselection_layout (2130903095) are 26 entries
	 * apart, and their values differ by the same 26.
	 */
	public static final int colorselection_layout = 2130903069;
	public static final int design_layout_snackbar = 2130903070;
	public static final int design_layout_snackbar_include = 2130903071;
	public static final int design_layout_tab_icon = 2130903072;
	public static final int design_layout_tab_text = 2130903073;
	public static final int design_menu_item_action_area = 2130903074;
	public static final int design_navigation_item = 2130903075;
	public static final int design_navigation_item_header = 2130903076;
	public static final int design_navigation_item_separator = 2130903077;
	public static final int design_navigation_item_subheader = 2130903078;
	public static final int design_navigation_menu = 2130903079;
	public static final int design_navigation_menu_item = 2130903080;
	public static final int exit_layout = 2130903081;
	/**
	 * Inserting a name here while keeping the one-apart run would shift every later value by one.
	 */
	public static final int layout_win = 2130903082;
	public static final int notification_media_action = 2130903083;
	public static final int notification_media_cancel_action = 2130903084;
	public static final int notification_template_big_media = 2130903085;
	public static final int notification_template_big_media_narrow = 2130903086;
	public static final int notification_template_lines = 2130903087;
	public static final int notification_template_media = 2130903088;
	public static final int notification_template_part_chronometer = 2130903089;
	public static final int notification_template_part_time = 2130903090;
	public static final int place_autocomplete_fragment = 2130903091;
	public static final int place_autocomplete_item_powered_by_google = 2130903092;
	public static final int place_autocomplete_item_prediction = 2130903093;
	public static final int place_autocomplete_progress = 2130903094;
	/**
	 * Because every value is distinct, these constants can serve together as switch case labels
	 * without a duplicate-label error.
	 */
	public static final int playerselection_layout = 2130903095;
	public static final int select_dialog_item_material = 2130903096;
	public static final int select_dialog_multichoice_material = 2130903097;
	public static final int select_dialog_singlechoice_material = 2130903098;
	public static final int splash_activity = 2130903099;
	/**
	 * support_simple_spinner_dropdown_item, the 61st entry, ends the run at 2130903040 + 60 =
	 * 2130903100; this range does not overlap RawResourceIds or StringResourceIds, so no value
	 * here equals one there.
	 */
	public static final int support_simple_spinner_dropdown_item = 2130903100;
}
