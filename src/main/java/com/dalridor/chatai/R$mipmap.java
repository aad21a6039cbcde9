/*
 * Maps mipmap resource names to the integer IDs that Android resource and view APIs take, so code
 * can pass R$mipmap.logo where an image resource is expected. Every value here shares the upper
 * half 0x7f0f, and the lower 16 bits rise in the same order as the names, which are sorted by
 * character code. The fields are static but not final, so they are not compile-time constants:
 * each use reads the field at run time, and none of them can appear as a switch case label.
 */
package com.dalridor.chatai;

/**
 * The 426 fields run from 0x7f0f0000 (about_bg_icon) to 0x7f0f01b1 (ym_login_arrow_ic). That span
 * has 434 numbers. The 8 numbers that no field holds are 0x7f0f00a4 and 0x7f0f0127 through
 * 0x7f0f012d. Because of those gaps, neither the field count nor a field's position in the list
 * can be worked out from the first and last values.
 */
public final class R$mipmap {
  /**
   * This is the lowest value in the table, with its low 16 bits all zero. The whole ID is still
   * nonzero because of the 0x7f0f upper half, so a test for 0 that means "no image set" still
   * tells it apart from this icon.
   */
  public static int about_bg_icon = 0x7f0f0000;

  public static int add_file_icon = 0x7f0f0001;

  public static int ai_deepseek_icon = 0x7f0f0002;

  public static int ai_hot_tag_ic = 0x7f0f0003;

  public static int ai_think_ok_icon = 0x7f0f0004;

  /**
   * answer_bg1_img takes 0x7f0f0005, one below answer_bg_img at 0x7f0f0006. After the shared
   * prefix answer_bg, the character '1' (0x31) sorts before '_' (0x5F), and the IDs follow that
   * character order rather than the order a person might expect. The same rule puts chat_send_ic1
   * (0x7f0f0025) just before chat_send_icon (0x7f0f0026).
   */
  public static int answer_bg1_img = 0x7f0f0005;

  public static int answer_bg_img = 0x7f0f0006;

  public static int answer_btn_bg = 0x7f0f0007;

  public static int answer_btn_ok = 0x7f0f0008;

  public static int answer_expand_icon = 0x7f0f0009;

  public static int answer_hint_icon = 0x7f0f000a;

  public static int answer_logo_icon = 0x7f0f000b;

  public static int answer_question_line = 0x7f0f000c;

  public static int answer_think_icon = 0x7f0f000d;

  public static int article_result_adjust_icon = 0x7f0f000e;

  public static int article_result_cai_ic1 = 0x7f0f000f;

  public static int article_result_cai_icon = 0x7f0f0010;

  public static int article_result_collect_icon = 0x7f0f0011;

  public static int article_result_collected_icon = 0x7f0f0012;

  public static int article_result_good_ic1 = 0x7f0f0013;

  public static int article_result_good_icon = 0x7f0f0014;

  public static int article_result_hint_line = 0x7f0f0015;

  public static int article_round_bg = 0x7f0f0016;

  public static int article_study_icon = 0x7f0f0017;

  public static int audio_add_file_icon = 0x7f0f0018;

  public static int chat_arrow_icon = 0x7f0f0019;

  public static int chat_cai_ic1 = 0x7f0f001a;

  public static int chat_cai_icon = 0x7f0f001b;

  public static int chat_copy_icon = 0x7f0f001c;

  public static int chat_del_icon = 0x7f0f001d;

  public static int chat_flow_error_icon = 0x7f0f001e;

  public static int chat_good_ic1 = 0x7f0f001f;

  public static int chat_good_icon = 0x7f0f0020;

  public static int chat_intent_icon = 0x7f0f0021;

  public static int chat_more_icon = 0x7f0f0022;

  public static int chat_report_icon = 0x7f0f0023;

  public static int chat_round_icon = 0x7f0f0024;

  public static int chat_send_ic1 = 0x7f0f0025;

  public static int chat_send_icon = 0x7f0f0026;

  public static int chat_think_expand_icon = 0x7f0f0027;

  public static int chat_top_icon = 0x7f0f0028;

  public static int choose_document_bg = 0x7f0f0029;

  public static int choose_document_line_icon = 0x7f0f002a;

  public static int choose_file_close_icon = 0x7f0f002b;

  public static int choose_file_num_bg = 0x7f0f002c;

  public static int copy_icon = 0x7f0f002d;

  public static int coupon_close_icon = 0x7f0f002e;

  public static int create_article_hint_icon = 0x7f0f002f;

  public static int create_banner_close_icon = 0x7f0f0030;

  public static int create_btn_mao_select = 0x7f0f0031;

  public static int create_btn_mao_unselect = 0x7f0f0032;

  public static int create_change_icon = 0x7f0f0033;

  public static int create_clear_icon = 0x7f0f0034;

  public static int create_del_icon = 0x7f0f0035;

  public static int create_drawer_close_icon = 0x7f0f0036;

  public static int create_head_banner = 0x7f0f0037;

  public static int create_head_icon = 0x7f0f0038;

  public static int create_hint_icon = 0x7f0f0039;

  public static int create_hint_vip_icon = 0x7f0f003a;

  public static int create_history_icon = 0x7f0f003b;

  public static int create_hot_icon = 0x7f0f003c;

  public static int create_kefu_icon = 0x7f0f003d;

  public static int create_null_icon = 0x7f0f003e;

  public static int create_photo_icon = 0x7f0f003f;

  public static int create_ppt_del_icon = 0x7f0f0040;

  public static int create_ppt_doucment_ic1 = 0x7f0f0041;

  public static int create_ppt_hint_icon = 0x7f0f0042;

  public static int create_ppt_item_bg = 0x7f0f0043;

  public static int create_ppt_item_bg1 = 0x7f0f0044;

  public static int create_ppt_item_bg2 = 0x7f0f0045;

  public static int create_ppt_placeholder_icon = 0x7f0f0046;

  public static int create_record_clock_icon = 0x7f0f0047;

  public static int create_record_icon = 0x7f0f0048;

  public static int create_refresh_icon = 0x7f0f0049;

  public static int create_result_report_icon = 0x7f0f004a;

  public static int create_search_icon = 0x7f0f004b;

  public static int create_simple_icon = 0x7f0f004c;

  public static int create_tab_assistant = 0x7f0f004d;

  public static int create_tab_file = 0x7f0f004e;

  /**
   * A name that is a prefix of another sorts first: create_tab_pdf gets 0x7f0f004f and
   * create_tab_pdf1 gets 0x7f0f0050. Next, create_tab_text (0x7f0f0051) comes before
   * create_tab_txt (0x7f0f0053) because 'e' sorts before 'x'. These pairs being adjacent comes
   * only from how their names sort, so code should refer to both fields by name.
   */
  public static int create_tab_pdf = 0x7f0f004f;

  public static int create_tab_pdf1 = 0x7f0f0050;

  public static int create_tab_text = 0x7f0f0051;

  public static int create_tab_text1 = 0x7f0f0052;

  public static int create_tab_txt = 0x7f0f0053;

  public static int create_tab_txt1 = 0x7f0f0054;

  public static int create_tab_void = 0x7f0f0055;

  public static int create_tab_void1 = 0x7f0f0056;

  public static int create_tab_word = 0x7f0f0057;

  public static int create_tab_word1 = 0x7f0f0058;

  public static int create_text_close_icon = 0x7f0f0059;

  public static int create_weal_close_icon = 0x7f0f005a;

  public static int deepseak_app = 0x7f0f005b;

  public static int del_icon = 0x7f0f005c;

  public static int destroy_icon = 0x7f0f005d;

  public static int dialog_btn_bg = 0x7f0f005e;

  public static int dialog_clear_top_bg = 0x7f0f005f;

  public static int dialog_login_btn_bg = 0x7f0f0060;

  public static int dialog_ppt_hint_bg = 0x7f0f0061;

  public static int dialog_sample_close_icon = 0x7f0f0062;

  public static int doc_intent_icon = 0x7f0f0063;

  public static int doc_search_icon = 0x7f0f0064;

  public static int edit_back_icon = 0x7f0f0065;

  public static int error_hint_bg = 0x7f0f0066;

  public static int error_hint_btn_bg = 0x7f0f0067;

  public static int error_hint_icon = 0x7f0f0068;

  public static int error_hint_tv_ic1 = 0x7f0f0069;

  public static int error_hint_tv_ic2 = 0x7f0f006a;

  public static int error_hint_tv_icon = 0x7f0f006b;

  public static int error_repeat_icon = 0x7f0f006c;

  public static int evaluation_choose_icon = 0x7f0f006d;

  public static int evaluation_choose_select_icon = 0x7f0f006e;

  public static int evaluation_guide_top_bg = 0x7f0f006f;

  public static int evaluation_head_default_icon = 0x7f0f0070;

  public static int evaluation_head_icon = 0x7f0f0071;

  public static int evaluation_hi_icon = 0x7f0f0072;

  public static int evaluation_intent_icon = 0x7f0f0073;

  public static int exit_bed_ic = 0x7f0f0074;

  public static int exit_bed_ic1 = 0x7f0f0075;

  public static int exit_bg = 0x7f0f0076;

  public static int exit_good_ic = 0x7f0f0077;

  public static int exit_good_ic1 = 0x7f0f0078;

  public static int exit_normal_ic = 0x7f0f0079;

  public static int exit_normal_ic1 = 0x7f0f007a;

  public static int file_del_icon = 0x7f0f007b;

  public static int file_pdf_icon = 0x7f0f007c;

  public static int file_ppt_icon = 0x7f0f007d;

  public static int file_top_icon = 0x7f0f007e;

  public static int file_txt_icon = 0x7f0f007f;

  public static int file_word_icon = 0x7f0f0080;

  public static int first_create_ppt_iv = 0x7f0f0081;

  public static int first_create_ppt_tv = 0x7f0f0082;

  public static int gender_man_icon = 0x7f0f0083;

  public static int gender_woman_icon = 0x7f0f0084;

  public static int guide_bg = 0x7f0f0085;

  public static int guide_content_bg_hint_star_icon = 0x7f0f0086;

  public static int guide_content_hint_fanwen_icon = 0x7f0f0087;

  public static int guide_content_hint_icon = 0x7f0f0088;

  public static int guide_content_hint_search_icon = 0x7f0f0089;

  public static int guide_hand_icon = 0x7f0f008a;

  public static int guide_hard_icon = 0x7f0f008b;

  public static int guide_hint_icon = 0x7f0f008c;

  public static int guide_home_hint_icon = 0x7f0f008d;

  /**
   * The four guide_line fields hold the consecutive values 0x7f0f008e to 0x7f0f0091: the plain
   * name first, then the suffixes 1, 2 and 3. Adjacent values here hold only while no name sorts
   * between them.
   */
  public static int guide_line = 0x7f0f008e;

  public static int guide_line1 = 0x7f0f008f;

  public static int guide_line2 = 0x7f0f0090;

  public static int guide_line3 = 0x7f0f0091;

  public static int guide_paint_hint_ic = 0x7f0f0092;

  public static int guide_paint_hint_ic1 = 0x7f0f0093;

  public static int guide_placeholder_icon = 0x7f0f0094;

  public static int guide_tab_hint_icon = 0x7f0f0095;

  public static int head_bg_round_ic = 0x7f0f0096;

  public static int head_bg_round_ic1 = 0x7f0f0097;

  public static int head_default_icon = 0x7f0f0098;

  public static int help_guide_bg = 0x7f0f0099;

  public static int help_guide_close_ic = 0x7f0f009a;

  public static int help_guide_tv = 0x7f0f009b;

  public static int help_head_icon = 0x7f0f009c;

  public static int help_wx_icon = 0x7f0f009d;

  public static int hint_dialog_bg = 0x7f0f009e;

  public static int home_child_intent_icon = 0x7f0f009f;

  public static int home_clear_icon = 0x7f0f00a0;

  public static int home_service_icon = 0x7f0f00a1;

  public static int ic_back = 0x7f0f00a2;

  public static int ic_back_black = 0x7f0f00a3;

  /**
   * The values skip a number here: ic_back_black holds 0x7f0f00a3 and ic_close holds 0x7f0f00a5.
   * Up to ic_back_black, a field's zero-based position in this list equals its low 16 bits
   * (ic_back_black is at position 163 and holds 0xa3 = 163). From ic_close on, the low bits run
   * one higher (ic_close is at position 164 and holds 0xa5 = 165). So computing an ID from a
   * position gives the wrong icon from this field onward.
   */
  public static int ic_close = 0x7f0f00a5;

  public static int ic_close_black = 0x7f0f00a6;

  public static int ic_launcher = 0x7f0f00a7;

  public static int ic_launcher_round = 0x7f0f00a8;

  public static int ic_vip_dialog_close = 0x7f0f00a9;

  public static int image_placeholder_icon = 0x7f0f00aa;

  public static int information_intent_icon = 0x7f0f00ab;

  public static int item_create_icon = 0x7f0f00ac;

  public static int item_create_icon_big_icon = 0x7f0f00ad;

  public static int item_create_null = 0x7f0f00ae;

  public static int item_create_trans_icon = 0x7f0f00af;

  public static int item_ppt_pre_suo_icon = 0x7f0f00b0;

  public static int item_size_bg = 0x7f0f00b1;

  public static int item_template_bg = 0x7f0f00b2;

  public static int login_center_icon = 0x7f0f00b3;

  public static int login_close_icon = 0x7f0f00b4;

  public static int login_confirm_close_icon = 0x7f0f00b5;

  public static int login_dialog_bg = 0x7f0f00b6;

  public static int login_left_btn = 0x7f0f00b7;

  public static int login_phone_hint_icon = 0x7f0f00b8;

  public static int login_right_btn = 0x7f0f00b9;

  public static int login_wechat_icon = 0x7f0f00ba;

  public static int login_white_shadow = 0x7f0f00bb;

  public static int logo = 0x7f0f00bc;

  public static int look_picture_icon = 0x7f0f00bd;

  /**
   * Each main_*_select name is followed directly by its main_*_selected partner, one value higher,
   * for example 0x7f0f00be and 0x7f0f00bf for main_create. The shorter name sorts first because it
   * is a prefix of the longer one. Code that switches between the two images should read both
   * fields rather than add 1 to the first. Adding 1 happens to work for these five pairs, but the
   * next field (me_create_icon at 0x7f0f00c8) shows that the adjacency is only a matter of how the
   * names sort.
   */
  public static int main_create_select = 0x7f0f00be;

  public static int main_create_selected = 0x7f0f00bf;

  public static int main_home_select = 0x7f0f00c0;

  public static int main_home_selected = 0x7f0f00c1;

  public static int main_me_select = 0x7f0f00c2;

  public static int main_me_selected = 0x7f0f00c3;

  public static int main_paint_select = 0x7f0f00c4;

  public static int main_paint_selected = 0x7f0f00c5;

  public static int main_temp_select = 0x7f0f00c6;

  public static int main_temp_selected = 0x7f0f00c7;

  public static int me_create_icon = 0x7f0f00c8;

  public static int me_find_icon = 0x7f0f00c9;

  public static int me_head_icon = 0x7f0f00ca;

  public static int me_help_icon = 0x7f0f00cb;

  public static int me_intent_icon = 0x7f0f00cc;

  public static int me_online_icon = 0x7f0f00cd;

  public static int me_ppt_icon = 0x7f0f00ce;

  public static int me_study_icon = 0x7f0f00cf;

  public static int me_tutorial_icon = 0x7f0f00d0;

  public static int me_update_icon = 0x7f0f00d1;

  public static int me_vip_icon = 0x7f0f00d2;

  public static int me_vip_layout_bg = 0x7f0f00d3;

  public static int more_ppt_setting_bg = 0x7f0f00d4;

  public static int more_ppt_setting_close_ic = 0x7f0f00d5;

  public static int multiline_bg = 0x7f0f00d6;

  public static int multiline_clear_icon = 0x7f0f00d7;

  public static int multiline_icon_icon = 0x7f0f00d8;

  public static int net_error_icon = 0x7f0f00d9;

  public static int normal_close_icon = 0x7f0f00da;

  public static int ocr_empty_icon = 0x7f0f00db;

  public static int ocr_error_icon = 0x7f0f00dc;

  public static int open_bg = 0x7f0f00dd;

  public static int open_icon_icon = 0x7f0f00de;

  public static int open_paint_btn_icon = 0x7f0f00df;

  public static int open_paint_icon = 0x7f0f00e0;

  public static int open_score_icon = 0x7f0f00e1;

  public static int open_vip_overtime_icon_icon = 0x7f0f00e2;

  public static int other_function_audio_icon = 0x7f0f00e3;

  public static int other_function_select_bg = 0x7f0f00e4;

  public static int other_function_select_bg1 = 0x7f0f00e5;

  public static int other_function_top_bg = 0x7f0f00e6;

  public static int paint_close_icon = 0x7f0f00e7;

  public static int paint_create_del_icon = 0x7f0f00e8;

  public static int paint_del_icon = 0x7f0f00e9;

  public static int paint_detail_error_icon = 0x7f0f00ea;

  public static int paint_detail_icon = 0x7f0f00eb;

  public static int paint_download_black_icon = 0x7f0f00ec;

  public static int paint_download_icon = 0x7f0f00ed;

  public static int paint_download_small_icon = 0x7f0f00ee;

  public static int paint_edit_icon = 0x7f0f00ef;

  public static int paint_error_icon = 0x7f0f00f0;

  public static int paint_expand_icon = 0x7f0f00f1;

  public static int paint_loading_back_icon = 0x7f0f00f2;

  public static int paint_look_icon = 0x7f0f00f3;

  public static int paint_more_icon = 0x7f0f00f4;

  public static int paint_placeholder_icon = 0x7f0f00f5;

  public static int paint_qr_bg = 0x7f0f00f6;

  public static int paint_record_icon = 0x7f0f00f7;

  public static int paint_refresh_icon = 0x7f0f00f8;

  public static int paint_repeat_icon = 0x7f0f00f9;

  public static int paint_slogin_bg = 0x7f0f00fa;

  public static int photo_back_icon = 0x7f0f00fb;

  public static int photo_retake_icon = 0x7f0f00fc;

  public static int photo_rotation_icon = 0x7f0f00fd;

  public static int photo_select_iv_icon = 0x7f0f00fe;

  public static int photo_take_photo_icon = 0x7f0f00ff;

  public static int photo_true_icon = 0x7f0f0100;

  public static int ppt_big_placeholder_icon = 0x7f0f0101;

  public static int ppt_bottom_icon = 0x7f0f0102;

  public static int ppt_change_close_icon = 0x7f0f0103;

  public static int ppt_collect_icon = 0x7f0f0104;

  public static int ppt_create_edit_bg = 0x7f0f0105;

  public static int ppt_create_error_hint_icon = 0x7f0f0106;

  public static int ppt_create_error_icon = 0x7f0f0107;

  public static int ppt_create_intent_icon = 0x7f0f0108;

  public static int ppt_guide_bg = 0x7f0f0109;

  public static int ppt_hint_ic = 0x7f0f010a;

  public static int ppt_line_ic = 0x7f0f010b;

  public static int ppt_line_ic1 = 0x7f0f010c;

  public static int ppt_play_ic = 0x7f0f010d;

  public static int ppt_result_hint_icon = 0x7f0f010e;

  /**
   * ppt_rote_0_icon (0x7f0f010f) comes before ppt_rote_icon (0x7f0f0110) because '0' (0x30) sorts
   * before 'i' (0x69) after the shared ppt_rote_ prefix.
   */
  public static int ppt_rote_0_icon = 0x7f0f010f;

  public static int ppt_rote_icon = 0x7f0f0110;

  public static int ppt_share_black_icon = 0x7f0f0111;

  public static int ppt_share_icon = 0x7f0f0112;

  public static int ppt_title_underline_icon = 0x7f0f0113;

  public static int ppt_vip_hint_ic = 0x7f0f0114;

  public static int ppt_vip_hint_ic1 = 0x7f0f0115;

  public static int privacy_bg = 0x7f0f0116;

  public static int privacy_bottom_bg = 0x7f0f0117;

  public static int privacy_create_icon = 0x7f0f0118;

  public static int proposal_close_icon = 0x7f0f0119;

  public static int proposal_top_tv = 0x7f0f011a;

  /**
   * The three record_select fields take 0x7f0f011b, 0x7f0f011c and 0x7f0f011d. record_select_ic
   * and record_select_ic1 come before record_selected_ic because, after record_select, the
   * character '_' (0x5F) sorts before 'e' (0x65).
   */
  public static int record_select_ic = 0x7f0f011b;

  public static int record_select_ic1 = 0x7f0f011c;

  public static int record_selected_ic = 0x7f0f011d;

  public static int recording_bg = 0x7f0f011e;

  public static int recording_icon = 0x7f0f011f;

  public static int result_again_icon = 0x7f0f0120;

  public static int result_bottom_read_bg = 0x7f0f0121;

  public static int result_comment_bg = 0x7f0f0122;

  public static int result_copy_icon = 0x7f0f0123;

  public static int result_edit_icon = 0x7f0f0124;

  public static int result_more_icon = 0x7f0f0125;

  public static int result_stop_icon = 0x7f0f0126;

  /**
   * The second gap in the table falls here: result_stop_icon holds 0x7f0f0126 and this field holds
   * 0x7f0f012e, so seven numbers in between belong to no field. Together with the earlier gap,
   * this field's low bits run 8 above its position: it is at position 294 counting from 0 and
   * holds 0x12e = 302.
   */
  public static int sample_doc_hint_icon = 0x7f0f012e;

  public static int sample_doc_icon = 0x7f0f012f;

  public static int sample_doc_search_icon = 0x7f0f0130;

  public static int sample_download_icon = 0x7f0f0131;

  public static int sample_top_icon = 0x7f0f0132;

  public static int save_close_icon = 0x7f0f0133;

  public static int score_center_bg = 0x7f0f0134;

  public static int score_icon_icon = 0x7f0f0135;

  public static int search_clear_icon = 0x7f0f0136;

  public static int search_del_icon = 0x7f0f0137;

  public static int search_icon = 0x7f0f0138;

  public static int search_null_bg = 0x7f0f0139;

  public static int search_ppt_bg = 0x7f0f013a;

  public static int search_ppt_intent_icon = 0x7f0f013b;

  public static int select_close_icon = 0x7f0f013c;

  public static int set_article_close_icon = 0x7f0f013d;

  public static int setting_icon = 0x7f0f013e;

  public static int shape_guide_content_bg2 = 0x7f0f013f;

  public static int share_friend_icon = 0x7f0f0140;

  public static int share_page_icon = 0x7f0f0141;

  public static int share_pr_icon = 0x7f0f0142;

  public static int share_save_icon = 0x7f0f0143;

  public static int share_save_number_icon = 0x7f0f0144;

  public static int share_wechat_icon = 0x7f0f0145;

  /**
   * slogin (0x7f0f0146), slogin1 (0x7f0f0147) and slogin_vivo (0x7f0f0148) follow the usual order:
   * the bare prefix first, then '1' before '_' by character code.
   */
  public static int slogin = 0x7f0f0146;

  public static int slogin1 = 0x7f0f0147;

  public static int slogin_vivo = 0x7f0f0148;

  public static int splash_bg = 0x7f0f0149;

  public static int study_bg = 0x7f0f014a;

  public static int temp_select_icon = 0x7f0f014b;

  public static int title_bottom_line = 0x7f0f014c;

  public static int toast_destroy_hint_icon = 0x7f0f014d;

  public static int tran_back_icon = 0x7f0f014e;

  public static int tran_backend_icon = 0x7f0f014f;

  public static int tran_change_icon = 0x7f0f0150;

  public static int tran_click_hint_icon = 0x7f0f0151;

  public static int tran_finish_icon = 0x7f0f0152;

  public static int tran_intent_icon = 0x7f0f0153;

  public static int tran_into_icon = 0x7f0f0154;

  public static int tran_item_edit_icon = 0x7f0f0155;

  public static int tran_play_icon = 0x7f0f0156;

  public static int tran_result_edit_icon = 0x7f0f0157;

  public static int tran_result_export_close_icon = 0x7f0f0158;

  public static int tran_result_export_intent_icon = 0x7f0f0159;

  public static int tran_result_image_icon = 0x7f0f015a;

  public static int tran_result_save_icon = 0x7f0f015b;

  public static int tran_sound_ic = 0x7f0f015c;

  public static int tran_sound_ic1 = 0x7f0f015d;

  public static int tran_speed_icon = 0x7f0f015e;

  public static int tran_stop_icon = 0x7f0f015f;

  public static int tran_voice_hint_ic = 0x7f0f0160;

  public static int tran_voice_hint_ic1 = 0x7f0f0161;

  public static int tran_voice_icon = 0x7f0f0162;

  public static int tran_voice_status_ic = 0x7f0f0163;

  public static int tran_voice_status_ic1 = 0x7f0f0164;

  /**
   * The six trans_hint fields hold the consecutive values 0x7f0f0165 (trans_hint_1) through
   * 0x7f0f016a (trans_hint_6), and trans_hint_error_icon follows at 0x7f0f016b. A lookup by number
   * that lists the six fields in an array does not depend on the IDs themselves staying
   * consecutive.
   */
  public static int trans_hint_1 = 0x7f0f0165;

  public static int trans_hint_2 = 0x7f0f0166;

  public static int trans_hint_3 = 0x7f0f0167;

  public static int trans_hint_4 = 0x7f0f0168;

  public static int trans_hint_5 = 0x7f0f0169;

  public static int trans_hint_6 = 0x7f0f016a;

  public static int trans_hint_error_icon = 0x7f0f016b;

  public static int undate_vip_top_hint_bg = 0x7f0f016c;

  public static int update_top_bg = 0x7f0f016d;

  public static int upload_empty_hint_icon = 0x7f0f016e;

  /**
   * upload_file_err_ic and upload_file_err_ic1 (0x7f0f016f and 0x7f0f0170) come before
   * upload_file_icon (0x7f0f0171) because 'e' sorts before 'i' after upload_file_. This splits the
   * _ic/_ic1 style of names from the _icon style in the numbering.
   */
  public static int upload_file_err_ic = 0x7f0f016f;

  public static int upload_file_err_ic1 = 0x7f0f0170;

  public static int upload_file_icon = 0x7f0f0171;

  public static int upload_file_refresh_icon = 0x7f0f0172;

  public static int upload_file_suc_ic = 0x7f0f0173;

  public static int upload_file_suc_ic1 = 0x7f0f0174;

  public static int verify_close_icon = 0x7f0f0175;

  public static int verify_phone_icon = 0x7f0f0176;

  public static int verify_wechat_icon = 0x7f0f0177;

  public static int video_close_icon = 0x7f0f0178;

  /**
   * vip_ali_ic1 (0x7f0f0179) comes before vip_allipay_icon (0x7f0f017a) because the fifth
   * character, 'i', sorts before 'l'. The names are compared character by character, not by
   * meaning.
   */
  public static int vip_ali_ic1 = 0x7f0f0179;

  public static int vip_allipay_icon = 0x7f0f017a;

  public static int vip_bottom_hint_icon = 0x7f0f017b;

  public static int vip_choose_hint_select_icon = 0x7f0f017c;

  public static int vip_choose_hint_unselect_icon = 0x7f0f017d;

  public static int vip_choose_icon = 0x7f0f017e;

  public static int vip_close_icon = 0x7f0f017f;

  public static int vip_content_icon = 0x7f0f0180;

  public static int vip_coupon_bg = 0x7f0f0181;

  public static int vip_coupon_btn_bt = 0x7f0f0182;

  public static int vip_coupon_number_bg = 0x7f0f0183;

  public static int vip_coupon_time_bg = 0x7f0f0184;

  public static int vip_default_icon = 0x7f0f0185;

  public static int vip_hint_bg = 0x7f0f0186;

  public static int vip_hint_select_bg = 0x7f0f0187;

  public static int vip_hint_unselect_bg = 0x7f0f0188;

  public static int vip_hot_icon = 0x7f0f0189;

  public static int vip_icon_1 = 0x7f0f018a;

  public static int vip_item_bg = 0x7f0f018b;

  public static int vip_item_bottom_bg = 0x7f0f018c;

  public static int vip_item_select_bg = 0x7f0f018d;

  public static int vip_item_unselect_bg = 0x7f0f018e;

  public static int vip_name_ic = 0x7f0f018f;

  public static int vip_pay_error_line_bg = 0x7f0f0190;

  public static int vip_pre_hint_bg = 0x7f0f0191;

  public static int vip_push_close_icon = 0x7f0f0192;

  public static int vip_round_icon = 0x7f0f0193;

  public static int vip_select_icon = 0x7f0f0194;

  public static int vip_selected_icon = 0x7f0f0195;

  public static int vip_service_icon = 0x7f0f0196;

  public static int vip_top_bg = 0x7f0f0197;

  public static int vip_type_arrow_icon = 0x7f0f0198;

  public static int vip_update_bg = 0x7f0f0199;

  public static int vip_update_btn_bg = 0x7f0f019a;

  public static int vip_update_clock_icon = 0x7f0f019b;

  public static int vip_update_mfsj_tv = 0x7f0f019c;

  public static int vip_update_money_icon = 0x7f0f019d;

  public static int vip_update_name_tv = 0x7f0f019e;

  public static int vip_update_select_icon = 0x7f0f019f;

  public static int vip_update_service_icon = 0x7f0f01a0;

  public static int vip_update_sheng_bg = 0x7f0f01a1;

  public static int vip_update_top_icon = 0x7f0f01a2;

  public static int vip_update_top_title_icon = 0x7f0f01a3;

  public static int vip_update_tq_tv = 0x7f0f01a4;

  public static int vip_update_tq_tv1 = 0x7f0f01a5;

  public static int vip_update_xs_tv = 0x7f0f01a6;

  public static int vip_weal_close_icon = 0x7f0f01a7;

  public static int vip_wechat_ic = 0x7f0f01a8;

  public static int vip_wechat_ic1 = 0x7f0f01a9;

  public static int vip_xsyh_icon = 0x7f0f01aa;

  public static int weal_btn_bg = 0x7f0f01ab;

  public static int weal_btn_tv = 0x7f0f01ac;

  public static int weal_close_icon = 0x7f0f01ad;

  public static int weal_hint_btn_bg = 0x7f0f01ae;

  public static int weal_hint_ic = 0x7f0f01af;

  public static int weal_item_intent_ic1 = 0x7f0f01b0;

  /**
   * This is the highest value in the table, 0x7f0f01b1, whose low bits are 433. With 426 fields
   * and 8 numbers skipped, the span 0 to 433 is fully accounted for.
   */
  public static int ym_login_arrow_ic = 0x7f0f01b1;

  /**
   * The class holds only static IDs, so the private constructor stops any instance from being
   * made.
   */
  private R$mipmap() {}
}
