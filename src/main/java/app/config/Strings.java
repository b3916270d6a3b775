/*
 * Holds int IDs for text as public static final fields, with no methods or state. The 53 values
 * fill 2131361792 to 2131361844 with no gap and no repeat. Field order is by name, so
 * abc_action_mode_done, the lowest value, is the fourth field. All are inlined constants except
 * the four update_ fields, which the static block assigns.
 */
package app.config;

/**
 * ID constants in alphabetical order. Those with initializers are inlined into callers at compile
 * time, so changing a value needs the callers rebuilt.
 */
public final class Strings {
    /**
     * The thirteen abc_ IDs take 2131361792 to 2131361804, in an order that does not follow their
     * names.
     */
    public static final int abc_action_bar_home_description = 2131361793;
    public static final int abc_action_bar_up_description = 2131361794;
    public static final int abc_action_menu_overflow_description = 2131361795;
    public static final int abc_action_mode_done = 2131361792;
    public static final int abc_activity_chooser_view_see_all = 2131361802;
    public static final int abc_activitychooserview_choose_application = 2131361801;
    public static final int abc_searchview_description_clear = 2131361798;
    public static final int abc_searchview_description_query = 2131361797;
    public static final int abc_searchview_description_search = 2131361796;
    public static final int abc_searchview_description_submit = 2131361799;
    public static final int abc_searchview_description_voice = 2131361800;
    public static final int abc_shareactionprovider_share_with = 2131361804;
    public static final int abc_shareactionprovider_share_with_application = 2131361803;
    /**
     * The auth_client_ and common_ IDs together fill 2131361805 to 2131361830. The common_ ones
     * hold the lower part of that range, and the auth_client_ ones follow from 2131361825.
     */
    public static final int auth_client_needs_enabling_title = 2131361826;
    public static final int auth_client_needs_installation_title = 2131361827;
    public static final int auth_client_needs_update_title = 2131361828;
    public static final int auth_client_play_services_err_notification_msg = 2131361829;
    public static final int auth_client_requested_by_msg = 2131361830;
    public static final int auth_client_using_bad_version_title = 2131361825;
    public static final int common_google_play_services_enable_button = 2131361811;
    public static final int common_google_play_services_enable_text = 2131361810;
    public static final int common_google_play_services_enable_title = 2131361809;
    public static final int common_google_play_services_install_button = 2131361808;
    public static final int common_google_play_services_install_text_phone = 2131361806;
    public static final int common_google_play_services_install_text_tablet = 2131361807;
    public static final int common_google_play_services_install_title = 2131361805;
    public static final int common_google_play_services_invalid_account_text = 2131361817;
    public static final int common_google_play_services_invalid_account_title = 2131361816;
    public static final int common_google_play_services_network_error_text = 2131361815;
    public static final int common_google_play_services_network_error_title = 2131361814;
    public static final int common_google_play_services_unknown_issue = 2131361818;
    public static final int common_google_play_services_unsupported_date_text = 2131361821;
    public static final int common_google_play_services_unsupported_text = 2131361820;
    public static final int common_google_play_services_unsupported_title = 2131361819;
    public static final int common_google_play_services_update_button = 2131361822;
    public static final int common_google_play_services_update_text = 2131361813;
    public static final int common_google_play_services_update_title = 2131361812;
    public static final int common_signin_button_text = 2131361823;
    public static final int common_signin_button_text_long = 2131361824;
    /**
     * The exit_, yes and no IDs fill 2131361835 to 2131361840. The gamehelper_ IDs sit just below
     * them, at 2131361831 to 2131361834.
     */
    public static final int exit_checkbox = 2131361839;
    public static final int exit_checkbox_app = 2131361840;
    public static final int exit_context = 2131361836;
    public static final int exit_title = 2131361835;
    public static final int gamehelper_app_misconfigured = 2131361832;
    public static final int gamehelper_license_failed = 2131361833;
    public static final int gamehelper_sign_in_failed = 2131361831;
    public static final int gamehelper_unknown_error = 2131361834;
    public static final int no = 2131361838;
    /**
     * The update_ fields are blank finals set in the static block. They are not constant
     * expressions, so they cannot serve as switch labels or annotation values, and callers read
     * them at run time.
     */
    public static final int update_no;
    public static final int update_skip;
    public static final int update_title;
    public static final int update_yes;
    public static final int yes = 2131361837;

    static {
        // The update_ values rise in the order title, skip, yes, no (2131361841 to 2131361844),
        // not in the order of these assignments. Each blank final must be assigned exactly once
        // here, or compilation fails.
        update_no = 2131361844;
        update_skip = 2131361842;
        update_title = 2131361841;
        update_yes = 2131361843;
    }
}
