/*
 * Holds int IDs as public static final fields, with no methods and no state of its own. Most are
 * constant expressions, and four (adContainer, checkBox, parent, superParent) are assigned in the
 * static block instead. Code reads the fields directly; PromoActivityTest, for example, uses
 * checkBox to find the skip box in the update dialog and superParent to find the view whose
 * background it checks. Every value here is distinct and lies between 2131034112 and 2131034206,
 * so a value maps back to at most one field name.
 */
package app.config;

/**
 * Integer ID constants, listed alphabetically with capitalized names first. Those with
 * initializers are compile-time constants. Callers compile the value in and must be rebuilt if one
 * changes.
 */
public final class Ids {
    /**
     * The capitalized names run by value from Sand at 2131034141 through Orange, Candy, Blossom,
     * Grape, Deep, Sky, Grass, Dark, Snow and Sea to Blood at 2131034152. The four font names sit
     * at 2131034155 to 2131034158, so value order is not the order of these lines.
     */
    public static final int Blood = 2131034152;
    public static final int Blossom = 2131034144;
    public static final int Candy = 2131034143;
    public static final int Comfortaa = 2131034158;
    public static final int Dark = 2131034149;
    public static final int Deep = 2131034146;
    public static final int DroidSans = 2131034155;
    public static final int Grape = 2131034145;
    public static final int Grass = 2131034148;
    public static final int OpenSans = 2131034156;
    public static final int Orange = 2131034142;
    public static final int Roboto = 2131034157;
    public static final int Sand = 2131034141;
    public static final int Sea = 2131034151;
    public static final int Sky = 2131034147;
    public static final int Snow = 2131034150;
    /**
     * The lowercase names are ordered by name, not by value: action_bar is 2131034170 while
     * action_bar_activity_content, two lines down, is 2131034133.
     */
    public static final int action_bar = 2131034170;
    public static final int action_bar_activity_content = 2131034133;
    public static final int action_bar_container = 2131034169;
    public static final int action_bar_overlay_layout = 2131034173;
    public static final int action_bar_root = 2131034168;
    public static final int action_bar_subtitle = 2131034177;
    public static final int action_bar_title = 2131034176;
    public static final int action_context_bar = 2131034171;
    public static final int action_menu_divider = 2131034134;
    public static final int action_menu_presenter = 2131034135;
    public static final int action_mode_close_button = 2131034178;
    public static final int activity_chooser_view_content = 2131034179;
    /**
     * This is a blank final, assigned in the static block below. It is not a compile-time
     * constant, so it is read at class initialization and cannot be used as a switch case label.
     */
    public static final int adContainer;
    public static final int always = 2131034123;
    public static final int beginning = 2131034129;
    public static final int bold = 2131034161;
    public static final int box = 2131034164;
    /**
     * checkBox and checkbox are separate constants with different values. Their names differ only
     * in case.
     */
    public static final int checkBox;
    /**
     * Apart from case, checkbox differs from checkBox in how callers see it: this one is inlined
     * at compile time, and checkBox is read when the program runs.
     */
    public static final int checkbox = 2131034187;
    public static final int collapseActionView = 2131034125;
    /**
     * dark and Dark are distinct constants with different values. Their names differ only in case.
     */
    public static final int dark = 2131034153;
    public static final int darker = 2131034166;
    public static final int default_activity_button = 2131034182;
    public static final int dialog = 2131034126;
    public static final int disableHome = 2131034120;
    public static final int dropdown = 2131034127;
    public static final int edit_query = 2131034190;
    public static final int end = 2131034131;
    public static final int expand_activities_button = 2131034180;
    public static final int expanded_menu = 2131034186;
    public static final int extrabold = 2131034162;
    public static final int extralight = 2131034159;
    public static final int flat = 2131034163;
    public static final int home = 2131034132;
    public static final int homeAsUp = 2131034117;
    public static final int hybrid = 2131034140;
    public static final int icon = 2131034184;
    public static final int ifRoom = 2131034122;
    public static final int image = 2131034181;
    public static final int light = 2131034154;
    public static final int listMode = 2131034113;
    public static final int list_item = 2131034183;
    public static final int main = 2131034167;
    public static final int middle = 2131034130;
    public static final int never = 2131034121;
    public static final int none = 2131034128;
    public static final int normal = 2131034112;
    /**
     * parent is a blank final like adContainer and gets 2131034205 in the static block, so it
     * cannot be a switch label either.
     */
    public static final int parent;
    public static final int progress_circular = 2131034136;
    public static final int progress_horizontal = 2131034137;
    public static final int radio = 2131034189;
    public static final int regular = 2131034160;
    public static final int satellite = 2131034138;
    public static final int search_badge = 2131034192;
    public static final int search_bar = 2131034191;
    public static final int search_button = 2131034193;
    public static final int search_close_btn = 2131034198;
    public static final int search_edit_frame = 2131034194;
    public static final int search_go_btn = 2131034200;
    public static final int search_mag_icon = 2131034195;
    public static final int search_plate = 2131034196;
    public static final int search_src_text = 2131034197;
    public static final int search_voice_btn = 2131034201;
    public static final int shortcut = 2131034188;
    public static final int showCustom = 2131034119;
    public static final int showHome = 2131034116;
    public static final int showTitle = 2131034118;
    public static final int split_action_bar = 2131034172;
    public static final int submit_area = 2131034199;
    /**
     * superParent is also a blank final, set to 2131034204 below. PromoActivityTest reads the
     * configured background colour from the view with this ID.
     */
    public static final int superParent;
    public static final int tabMode = 2131034114;
    public static final int terrain = 2131034139;
    public static final int title = 2131034185;
    public static final int top_action_bar = 2131034174;
    public static final int transparent = 2131034165;
    public static final int up = 2131034175;
    public static final int useLogo = 2131034115;
    public static final int withText = 2131034124;

    static {
        // Each blank final must be assigned exactly once here, or the class does not compile. The
        // four values, 2131034203 to 2131034206, lie above every constant value in the class.
        adContainer = 2131034206;
        checkBox = 2131034203;
        parent = 2131034205;
        superParent = 2131034204;
    }
}
