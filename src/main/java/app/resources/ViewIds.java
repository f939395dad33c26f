/*
 * Gathers view resource ids from two library R classes into one place. Of its 193 static final int
 * fields, 20 copy ids from com.google.firebase.inappmessaging.display.R.id and the rest copy ids
 * from com.daimajia.slider.R.id. Each field is named exactly like the library field it reads, so
 * ViewIds.title holds the same value as that library's R.id.title. The values are read once, when
 * ViewIds is initialized, and are final afterward. Fields are listed in string order of their
 * names, whichever library they come from.
 */
package app.resources;

/**
 * Resource ids of views.
 */
public final class ViewIds {

  /**
   * Each initializer names its source field directly, so a renamed or removed id in a library R
   * class breaks compilation here. Renaming a field on the left changes only the name that callers
   * use. The value still equals the library's, so findViewById gives the same view with either
   * reference.
   */
  public static final int accessibility_action_clickable_span = com.daimajia.slider.R.id.accessibility_action_clickable_span;
  /**
   * The custom action ids run from _0 to _31, thirty-two fields in all, and each one copies the
   * slider R field of the same name.
   */
  public static final int accessibility_custom_action_0 = com.daimajia.slider.R.id.accessibility_custom_action_0;
  public static final int accessibility_custom_action_1 = com.daimajia.slider.R.id.accessibility_custom_action_1;
  /**
   * Names sort as strings, not numbers. That puts _10 through _19 between _1 and _2, and _30 and
   * _31 right after _3. Keep this order when adding an entry.
   */
  public static final int accessibility_custom_action_10 = com.daimajia.slider.R.id.accessibility_custom_action_10;
  public static final int accessibility_custom_action_11 = com.daimajia.slider.R.id.accessibility_custom_action_11;
  public static final int accessibility_custom_action_12 = com.daimajia.slider.R.id.accessibility_custom_action_12;
  public static final int accessibility_custom_action_13 = com.daimajia.slider.R.id.accessibility_custom_action_13;
  public static final int accessibility_custom_action_14 = com.daimajia.slider.R.id.accessibility_custom_action_14;
  public static final int accessibility_custom_action_15 = com.daimajia.slider.R.id.accessibility_custom_action_15;
  public static final int accessibility_custom_action_16 = com.daimajia.slider.R.id.accessibility_custom_action_16;
  public static final int accessibility_custom_action_17 = com.daimajia.slider.R.id.accessibility_custom_action_17;
  public static final int accessibility_custom_action_18 = com.daimajia.slider.R.id.accessibility_custom_action_18;
  public static final int accessibility_custom_action_19 = com.daimajia.slider.R.id.accessibility_custom_action_19;
  public static final int accessibility_custom_action_2 = com.daimajia.slider.R.id.accessibility_custom_action_2;
  public static final int accessibility_custom_action_20 = com.daimajia.slider.R.id.accessibility_custom_action_20;
  public static final int accessibility_custom_action_21 = com.daimajia.slider.R.id.accessibility_custom_action_21;
  public static final int accessibility_custom_action_22 = com.daimajia.slider.R.id.accessibility_custom_action_22;
  public static final int accessibility_custom_action_23 = com.daimajia.slider.R.id.accessibility_custom_action_23;
  public static final int accessibility_custom_action_24 = com.daimajia.slider.R.id.accessibility_custom_action_24;
  public static final int accessibility_custom_action_25 = com.daimajia.slider.R.id.accessibility_custom_action_25;
  public static final int accessibility_custom_action_26 = com.daimajia.slider.R.id.accessibility_custom_action_26;
  public static final int accessibility_custom_action_27 = com.daimajia.slider.R.id.accessibility_custom_action_27;
  public static final int accessibility_custom_action_28 = com.daimajia.slider.R.id.accessibility_custom_action_28;
  public static final int accessibility_custom_action_29 = com.daimajia.slider.R.id.accessibility_custom_action_29;
  public static final int accessibility_custom_action_3 = com.daimajia.slider.R.id.accessibility_custom_action_3;
  public static final int accessibility_custom_action_30 = com.daimajia.slider.R.id.accessibility_custom_action_30;
  public static final int accessibility_custom_action_31 = com.daimajia.slider.R.id.accessibility_custom_action_31;
  public static final int accessibility_custom_action_4 = com.daimajia.slider.R.id.accessibility_custom_action_4;
  public static final int accessibility_custom_action_5 = com.daimajia.slider.R.id.accessibility_custom_action_5;
  public static final int accessibility_custom_action_6 = com.daimajia.slider.R.id.accessibility_custom_action_6;
  public static final int accessibility_custom_action_7 = com.daimajia.slider.R.id.accessibility_custom_action_7;
  public static final int accessibility_custom_action_8 = com.daimajia.slider.R.id.accessibility_custom_action_8;
  public static final int accessibility_custom_action_9 = com.daimajia.slider.R.id.accessibility_custom_action_9;
  /**
   * action0 has no underscore before its digit, unlike the numbered accessibility ids, and must be
   * used exactly as written.
   */
  public static final int action0 = com.daimajia.slider.R.id.action0;
  /**
   * From action_bar down to action_text, each id copies the slider R field of the same name.
   */
  public static final int action_bar = com.daimajia.slider.R.id.action_bar;
  public static final int action_bar_activity_content = com.daimajia.slider.R.id.action_bar_activity_content;
  public static final int action_bar_container = com.daimajia.slider.R.id.action_bar_container;
  public static final int action_bar_root = com.daimajia.slider.R.id.action_bar_root;
  public static final int action_bar_spinner = com.daimajia.slider.R.id.action_bar_spinner;
  public static final int action_bar_subtitle = com.daimajia.slider.R.id.action_bar_subtitle;
  public static final int action_bar_title = com.daimajia.slider.R.id.action_bar_title;
  public static final int action_container = com.daimajia.slider.R.id.action_container;
  public static final int action_context_bar = com.daimajia.slider.R.id.action_context_bar;
  public static final int action_divider = com.daimajia.slider.R.id.action_divider;
  public static final int action_image = com.daimajia.slider.R.id.action_image;
  public static final int action_menu_divider = com.daimajia.slider.R.id.action_menu_divider;
  public static final int action_menu_presenter = com.daimajia.slider.R.id.action_menu_presenter;
  public static final int action_mode_bar = com.daimajia.slider.R.id.action_mode_bar;
  public static final int action_mode_bar_stub = com.daimajia.slider.R.id.action_mode_bar_stub;
  public static final int action_mode_close_button = com.daimajia.slider.R.id.action_mode_close_button;
  public static final int action_text = com.daimajia.slider.R.id.action_text;
  public static final int actions = com.daimajia.slider.R.id.actions;
  public static final int activity_chooser_view_content = com.daimajia.slider.R.id.activity_chooser_view_content;
  public static final int add = com.daimajia.slider.R.id.add;
  public static final int adjust_height = com.daimajia.slider.R.id.adjust_height;
  public static final int adjust_width = com.daimajia.slider.R.id.adjust_width;
  public static final int alertTitle = com.daimajia.slider.R.id.alertTitle;
  public static final int async = com.daimajia.slider.R.id.async;
  public static final int auto = com.daimajia.slider.R.id.auto;
  /**
   * First run of Firebase in-app messaging display ids: banner_body through banner_title, five
   * fields, all read from that library's R class.
   */
  public static final int banner_body = com.google.firebase.inappmessaging.display.R.id.banner_body;
  public static final int banner_content_root = com.google.firebase.inappmessaging.display.R.id.banner_content_root;
  public static final int banner_image = com.google.firebase.inappmessaging.display.R.id.banner_image;
  public static final int banner_root = com.google.firebase.inappmessaging.display.R.id.banner_root;
  public static final int banner_title = com.google.firebase.inappmessaging.display.R.id.banner_title;
  /**
   * Back to the slider R class. The source changes field by field, so check each initializer
   * rather than assuming a block shares one library.
   */
  public static final int blocking = com.daimajia.slider.R.id.blocking;
  /**
   * body_scroll comes from the Firebase display R class, between two slider ids.
   */
  public static final int body_scroll = com.google.firebase.inappmessaging.display.R.id.body_scroll;
  public static final int bottom = com.daimajia.slider.R.id.bottom;
  /**
   * The five browser_actions_ ids, from header_text to menu_view, all copy slider fields.
   */
  public static final int browser_actions_header_text = com.daimajia.slider.R.id.browser_actions_header_text;
  public static final int browser_actions_menu_item_icon = com.daimajia.slider.R.id.browser_actions_menu_item_icon;
  public static final int browser_actions_menu_item_text = com.daimajia.slider.R.id.browser_actions_menu_item_text;
  public static final int browser_actions_menu_items = com.daimajia.slider.R.id.browser_actions_menu_items;
  public static final int browser_actions_menu_view = com.daimajia.slider.R.id.browser_actions_menu_view;
  /**
   * button is the Firebase id, while buttonPanel right after it is the slider one. Names that
   * share a prefix can still come from different libraries.
   */
  public static final int button = com.google.firebase.inappmessaging.display.R.id.button;
  public static final int buttonPanel = com.daimajia.slider.R.id.buttonPanel;
  public static final int cancel_action = com.daimajia.slider.R.id.cancel_action;
  /**
   * card_content_root and card_root both come from the Firebase display R class.
   */
  public static final int card_content_root = com.google.firebase.inappmessaging.display.R.id.card_content_root;
  public static final int card_root = com.google.firebase.inappmessaging.display.R.id.card_root;
  public static final int checkbox = com.daimajia.slider.R.id.checkbox;
  public static final int checked = com.daimajia.slider.R.id.checked;
  public static final int chronometer = com.daimajia.slider.R.id.chronometer;
  /**
   * collapse_button is a Firebase id, set between the slider ids chronometer and content.
   */
  public static final int collapse_button = com.google.firebase.inappmessaging.display.R.id.collapse_button;
  public static final int content = com.daimajia.slider.R.id.content;
  public static final int contentPanel = com.daimajia.slider.R.id.contentPanel;
  public static final int custom = com.daimajia.slider.R.id.custom;
  public static final int customPanel = com.daimajia.slider.R.id.customPanel;
  public static final int dark = com.daimajia.slider.R.id.dark;
  public static final int decor_content_parent = com.daimajia.slider.R.id.decor_content_parent;
  public static final int default_activity_button = com.daimajia.slider.R.id.default_activity_button;
  public static final int dialog_button = com.daimajia.slider.R.id.dialog_button;
  public static final int edit_query = com.daimajia.slider.R.id.edit_query;
  public static final int end = com.daimajia.slider.R.id.end;
  public static final int end_padder = com.daimajia.slider.R.id.end_padder;
  public static final int expand_activities_button = com.daimajia.slider.R.id.expand_activities_button;
  public static final int expanded_menu = com.daimajia.slider.R.id.expanded_menu;
  public static final int forever = com.daimajia.slider.R.id.forever;
  public static final int gone = com.daimajia.slider.R.id.gone;
  public static final int group_divider = com.daimajia.slider.R.id.group_divider;
  public static final int home = com.daimajia.slider.R.id.home;
  public static final int icon = com.daimajia.slider.R.id.icon;
  public static final int icon_group = com.daimajia.slider.R.id.icon_group;
  public static final int icon_only = com.daimajia.slider.R.id.icon_only;
  /**
   * image, image_content_root, image_root and image_view form a four-field Firebase run. icon_only
   * before them and info after them are slider ids.
   */
  public static final int image = com.google.firebase.inappmessaging.display.R.id.image;
  public static final int image_content_root = com.google.firebase.inappmessaging.display.R.id.image_content_root;
  public static final int image_root = com.google.firebase.inappmessaging.display.R.id.image_root;
  public static final int image_view = com.google.firebase.inappmessaging.display.R.id.image_view;
  public static final int info = com.daimajia.slider.R.id.info;
  public static final int invisible = com.daimajia.slider.R.id.invisible;
  public static final int italic = com.daimajia.slider.R.id.italic;
  public static final int left = com.daimajia.slider.R.id.left;
  public static final int light = com.daimajia.slider.R.id.light;
  public static final int line1 = com.daimajia.slider.R.id.line1;
  public static final int line3 = com.daimajia.slider.R.id.line3;
  public static final int listMode = com.daimajia.slider.R.id.listMode;
  public static final int list_item = com.daimajia.slider.R.id.list_item;
  public static final int media_actions = com.daimajia.slider.R.id.media_actions;
  /**
   * message is a slider id, but message_body and message_title below it come from the Firebase R
   * class, as do modal_content_root and modal_root.
   */
  public static final int message = com.daimajia.slider.R.id.message;
  public static final int message_body = com.google.firebase.inappmessaging.display.R.id.message_body;
  public static final int message_title = com.google.firebase.inappmessaging.display.R.id.message_title;
  public static final int modal_content_root = com.google.firebase.inappmessaging.display.R.id.modal_content_root;
  public static final int modal_root = com.google.firebase.inappmessaging.display.R.id.modal_root;
  public static final int multiply = com.daimajia.slider.R.id.multiply;
  public static final int none = com.daimajia.slider.R.id.none;
  public static final int normal = com.daimajia.slider.R.id.normal;
  /**
   * The three notification_ ids, background, main_column and main_column_container, all copy
   * slider fields.
   */
  public static final int notification_background = com.daimajia.slider.R.id.notification_background;
  public static final int notification_main_column = com.daimajia.slider.R.id.notification_main_column;
  public static final int notification_main_column_container = com.daimajia.slider.R.id.notification_main_column_container;
  public static final int off = com.daimajia.slider.R.id.off;
  public static final int on = com.daimajia.slider.R.id.on;
  public static final int packed = com.daimajia.slider.R.id.packed;
  public static final int parent = com.daimajia.slider.R.id.parent;
  public static final int parentPanel = com.daimajia.slider.R.id.parentPanel;
  public static final int percent = com.daimajia.slider.R.id.percent;
  /**
   * primary_button is a Firebase id among slider neighbours, progress_circular and the rest.
   */
  public static final int primary_button = com.google.firebase.inappmessaging.display.R.id.primary_button;
  public static final int progress_circular = com.daimajia.slider.R.id.progress_circular;
  public static final int progress_horizontal = com.daimajia.slider.R.id.progress_horizontal;
  public static final int radio = com.daimajia.slider.R.id.radio;
  public static final int right = com.daimajia.slider.R.id.right;
  public static final int right_icon = com.daimajia.slider.R.id.right_icon;
  public static final int right_side = com.daimajia.slider.R.id.right_side;
  public static final int screen = com.daimajia.slider.R.id.screen;
  public static final int scrollIndicatorDown = com.daimajia.slider.R.id.scrollIndicatorDown;
  public static final int scrollIndicatorUp = com.daimajia.slider.R.id.scrollIndicatorUp;
  public static final int scrollView = com.daimajia.slider.R.id.scrollView;
  /**
   * The ten search_ ids, from search_badge to search_voice_btn, all copy slider fields.
   */
  public static final int search_badge = com.daimajia.slider.R.id.search_badge;
  public static final int search_bar = com.daimajia.slider.R.id.search_bar;
  public static final int search_button = com.daimajia.slider.R.id.search_button;
  public static final int search_close_btn = com.daimajia.slider.R.id.search_close_btn;
  public static final int search_edit_frame = com.daimajia.slider.R.id.search_edit_frame;
  public static final int search_go_btn = com.daimajia.slider.R.id.search_go_btn;
  public static final int search_mag_icon = com.daimajia.slider.R.id.search_mag_icon;
  public static final int search_plate = com.daimajia.slider.R.id.search_plate;
  public static final int search_src_text = com.daimajia.slider.R.id.search_src_text;
  public static final int search_voice_btn = com.daimajia.slider.R.id.search_voice_btn;
  /**
   * secondary_button is the last Firebase id in the list. Every field after it copies a slider id.
   */
  public static final int secondary_button = com.google.firebase.inappmessaging.display.R.id.secondary_button;
  public static final int select_dialog_listview = com.daimajia.slider.R.id.select_dialog_listview;
  public static final int shortcut = com.daimajia.slider.R.id.shortcut;
  public static final int spacer = com.daimajia.slider.R.id.spacer;
  public static final int split_action_bar = com.daimajia.slider.R.id.split_action_bar;
  public static final int spread = com.daimajia.slider.R.id.spread;
  public static final int spread_inside = com.daimajia.slider.R.id.spread_inside;
  /**
   * src_atop, src_in and src_over are three separate fields, each read from its own slider field.
   */
  public static final int src_atop = com.daimajia.slider.R.id.src_atop;
  public static final int src_in = com.daimajia.slider.R.id.src_in;
  public static final int src_over = com.daimajia.slider.R.id.src_over;
  public static final int standard = com.daimajia.slider.R.id.standard;
  public static final int start = com.daimajia.slider.R.id.start;
  public static final int status_bar_latest_event_content = com.daimajia.slider.R.id.status_bar_latest_event_content;
  public static final int submenuarrow = com.daimajia.slider.R.id.submenuarrow;
  public static final int submit_area = com.daimajia.slider.R.id.submit_area;
  public static final int tabMode = com.daimajia.slider.R.id.tabMode;
  /**
   * The eight tag_ ids, from tag_accessibility_actions to tag_unhandled_key_listeners, all come
   * from the slider R class.
   */
  public static final int tag_accessibility_actions = com.daimajia.slider.R.id.tag_accessibility_actions;
  public static final int tag_accessibility_clickable_spans = com.daimajia.slider.R.id.tag_accessibility_clickable_spans;
  public static final int tag_accessibility_heading = com.daimajia.slider.R.id.tag_accessibility_heading;
  public static final int tag_accessibility_pane_title = com.daimajia.slider.R.id.tag_accessibility_pane_title;
  public static final int tag_screen_reader_focusable = com.daimajia.slider.R.id.tag_screen_reader_focusable;
  public static final int tag_transition_group = com.daimajia.slider.R.id.tag_transition_group;
  public static final int tag_unhandled_key_event_manager = com.daimajia.slider.R.id.tag_unhandled_key_event_manager;
  public static final int tag_unhandled_key_listeners = com.daimajia.slider.R.id.tag_unhandled_key_listeners;
  public static final int text = com.daimajia.slider.R.id.text;
  public static final int text2 = com.daimajia.slider.R.id.text2;
  public static final int textSpacerNoButtons = com.daimajia.slider.R.id.textSpacerNoButtons;
  public static final int textSpacerNoTitle = com.daimajia.slider.R.id.textSpacerNoTitle;
  public static final int time = com.daimajia.slider.R.id.time;
  public static final int title = com.daimajia.slider.R.id.title;
  public static final int titleDividerNoCustom = com.daimajia.slider.R.id.titleDividerNoCustom;
  public static final int title_template = com.daimajia.slider.R.id.title_template;
  public static final int top = com.daimajia.slider.R.id.top;
  public static final int topPanel = com.daimajia.slider.R.id.topPanel;
  public static final int unchecked = com.daimajia.slider.R.id.unchecked;
  public static final int uniform = com.daimajia.slider.R.id.uniform;
  public static final int up = com.daimajia.slider.R.id.up;
  public static final int wide = com.daimajia.slider.R.id.wide;
  /**
   * wrap and wrap_content are separate fields, each copying its own slider field. wrap_content
   * closes the list.
   */
  public static final int wrap = com.daimajia.slider.R.id.wrap;
  public static final int wrap_content = com.daimajia.slider.R.id.wrap_content;
}
