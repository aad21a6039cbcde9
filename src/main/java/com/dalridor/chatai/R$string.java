/*
 * Holds run-time IDs for four string resources; the fields are not final, so each use reads them
 * at run time.
 */
package com.dalridor.chatai;

public final class R$string {
  public static int answer_hint_text = 0x7f12001c;

  public static int app_name = 0x7f12001d;

  public static int create_share = 0x7f120046;

  public static int paint_share_img = 0x7f1200d3;

  private R$string() {}
}
