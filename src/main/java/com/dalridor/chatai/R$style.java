/*
 * Holds IDs for style resources, ordered by character code. The fields are not final, so they are
 * read at run time and cannot serve as switch labels.
 */
package com.dalridor.chatai;

public final class R$style {
  public static int Animation = 0x7f130002;

  public static int DialogTheme = 0x7f13012b;

  public static int DialogTheme_alpha_0 = 0x7f13012c;

  public static int DialogTheme_alpha_50 = 0x7f13012d;

  public static int DialogTheme_alpha_50_1 = 0x7f13012e;

  public static int DialogTheme_alpha_75 = 0x7f13012f;

  public static int Dialog_help = 0x7f130130;

  public static int Dialog_loading = 0x7f130131;

  public static int EditDialogTheme = 0x7f130132;

  public static int Enter_Bottom = 0x7f130133;

  public static int Guide = 0x7f130134;

  public static int NoAnimation = 0x7f130149;

  public static int Splash = 0x7f1301af;

  public static int SplashTheme = 0x7f1301b0;

  public static int Theme_Chatai = 0x7f13023f;

  public static int TransparentTheme = 0x7f130307;

  public static int UIAlertView = 0x7f130308;

  /**
   * This lowercase name sorts after every capitalized name and so takes the highest value,
   * 0x7f130486.
   */
  public static int numberPickerTextStyle = 0x7f130486;

  private R$style() {}
}
