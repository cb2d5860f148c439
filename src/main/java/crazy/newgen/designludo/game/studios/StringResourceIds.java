/*
 * Holds sixty-eight public int constants, one per name, and no methods; each value is fixed at
 * compile time.
 */
package crazy.newgen.designludo.game.studios;

/**
 * Every field is a compile-time constant, so Java copies its value into each class that reads it;
 * changing one here takes effect there only after that class is recompiled.
 */
public final class StringResourceIds {
	/**
	 * Names are listed alphabetically but values are not in that order: this first name holds
	 * 2131165228 and the next holds 2131165232, so a name's position says nothing about its value.
	 */
	public static final int abc_action_bar_home_description = 2131165228;
	public static final int abc_action_bar_home_description_format = 2131165232;
	public static final int abc_action_bar_home_subtitle_description_format = 2131165233;
	public static final int abc_action_bar_up_description = 2131165229;
	public static final int abc_action_menu_overflow_description = 2131165230;
	/**
	 * abc_action_mode_done, at 2131165227, is lower than all five names above it, an example of
	 * values running out of name order.
	 */
	public static final int abc_action_mode_done = 2131165227;
	public static final int abc_activity_chooser_view_see_all = 2131165241;
	public static final int abc_activitychooserview_choose_application = 2131165240;
	public static final int abc_capital_off = 2131165246;
	public static final int abc_capital_on = 2131165245;
	public static final int abc_search_hint = 2131165235;
	public static final int abc_searchview_description_clear = 2131165237;
	public static final int abc_searchview_description_query = 2131165236;
	public static final int abc_searchview_description_search = 2131165234;
	public static final int abc_searchview_description_submit = 2131165238;
	public static final int abc_searchview_description_voice = 2131165239;
	public static final int abc_shareactionprovider_share_with = 2131165243;
	public static final int abc_shareactionprovider_share_with_application = 2131165242;
	public static final int abc_toolbar_collapse_description = 2131165231;
	/**
	 * Checked name by name, the values cover each number from 2131165184 to 2131165251 exactly
	 * once: 251 − 184 + 1 = 68 numbers for 68 constants, so no two names share a value and all can
	 * serve as distinct switch case labels.
	 */
	public static final int accept = 2131165186;
	public static final int app_name = 2131165249;
	public static final int appbar_scrolling_view_behavior = 2131165247;
	public static final int auth_google_play_services_client_facebook_display_name = 2131165191;
	public static final int auth_google_play_services_client_google_display_name = 2131165190;
	public static final int banner = 2131165250;
	public static final int cast_notification_connected_message = 2131165221;
	public static final int cast_notification_connecting_message = 2131165220;
	public static final int cast_notification_disconnect = 2131165222;
	public static final int character_counter_pattern = 2131165248;
	/**
	 * The common_google_play_services_ names below hold values scattered from 2131165192 to
	 * 2131165223, interleaved with the values of names elsewhere in the list.
	 */
	public static final int common_google_play_services_api_unavailable_text = 2131165213;
	public static final int common_google_play_services_enable_button = 2131165199;
	public static final int common_google_play_services_enable_text = 2131165198;
	public static final int common_google_play_services_enable_title = 2131165197;
	public static final int common_google_play_services_install_button = 2131165196;
	public static final int common_google_play_services_install_text_phone = 2131165194;
	public static final int common_google_play_services_install_text_tablet = 2131165195;
	public static final int common_google_play_services_install_title = 2131165193;
	public static final int common_google_play_services_invalid_account_text = 2131165208;
	public static final int common_google_play_services_invalid_account_title = 2131165207;
	public static final int common_google_play_services_network_error_text = 2131165206;
	public static final int common_google_play_services_network_error_title = 2131165205;
	public static final int common_google_play_services_notification_ticker = 2131165192;
	public static final int common_google_play_services_restricted_profile_text = 2131165217;
	public static final int common_google_play_services_restricted_profile_title = 2131165216;
	public static final int common_google_play_services_sign_in_failed_text = 2131165215;
	public static final int common_google_play_services_sign_in_failed_title = 2131165214;
	public static final int common_google_play_services_unknown_issue = 2131165223;
	public static final int common_google_play_services_unsupported_text = 2131165210;
	public static final int common_google_play_services_unsupported_title = 2131165209;
	public static final int common_google_play_services_update_button = 2131165211;
	public static final int common_google_play_services_update_text = 2131165201;
	public static final int common_google_play_services_update_title = 2131165200;
	public static final int common_google_play_services_updating_text = 2131165204;
	public static final int common_google_play_services_updating_title = 2131165203;
	public static final int common_google_play_services_wear_update_text = 2131165202;
	public static final int common_open_on_phone = 2131165212;
	public static final int common_signin_button_text = 2131165218;
	public static final int common_signin_button_text_long = 2131165219;
	public static final int create_calendar_message = 2131165189;
	public static final int create_calendar_title = 2131165188;
	public static final int decline = 2131165187;
	/**
	 * interstitial holds the highest value, 2131165251; store_picture_title further down holds the
	 * lowest, 2131165184.
	 */
	public static final int interstitial = 2131165251;
	public static final int place_autocomplete_clear_button = 2131165225;
	public static final int place_autocomplete_search_hint = 2131165224;
	public static final int status_bar_notification_info_overflow = 2131165244;
	public static final int store_picture_message = 2131165185;
	/**
	 * A new name can keep every value distinct only with a number outside 2131165184–2131165251,
	 * since each number inside that range is taken.
	 */
	public static final int store_picture_title = 2131165184;
	/**
	 * The whole range does not overlap LayoutResourceIds (2130903040–2130903100) or RawResourceIds
	 * (2131034112–2131034115), so these values never equal one from those tables.
	 */
	public static final int wallet_buy_button_place_holder = 2131165226;
}
