/*
 * Holder for a third set of AES, RSA private and RSA public byte fragments. Each is stored in
 * Base64 and decoded on request.
 */
package com.kwad.sdk.utils.basesec;

import android.util.Base64;

/**
 * 片段管理类
 */
public final class BasesecFragment2 {

  /**
   * No instances can be made; callers use the static methods only.
   */
  private BasesecFragment2() {}

  /* aes_key 混淆片段*/
  public static byte[] getAesFragment() {
    // Flag 0 is Base64.DEFAULT; the array is decoded again on every call.
    return Base64.decode("VUF3L10=", 0);
  }

  /* rsa prv 混淆片段*/
  public static byte[] getRsaPrvFragment() {
    return Base64.decode("UFhYV3JyIFtcWFhuXH5YWHx9fFNBS1FLd25qQ1h2cWxxdG93bnchSldTNktQSFhYTVFyXUphTSBvV0p1dV5bbC8hXikhfi5OTyx7f1BXaVorYXt3cHBobnRqfShcSlEoalNrQCFDL3VdKElacmNNcHtofHMtaSB8cEhYQ0xvVFZ+TlFzVyxXXGFIW2F1U05Wa1cuS2o2LG5y", 0);
  }

  /* rsa pub 混淆片段*/
  public static byte[] getRsaPubFragment() {
    return Base64.decode("bkhSUHpIW11YWFhVVlhyfS53S257SlJuakNzLXJRKnR6YChraCx1WlxI", 0);
  }
}
