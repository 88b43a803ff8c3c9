/*
 * Holder for a second set of AES, RSA private and RSA public byte fragments. Each is kept as a
 * Base64 string and decoded each time it is requested.
 */
package com.kwad.sdk.utils.basesec;

import android.util.Base64;

/**
 * 片段管理类
 */
public final class BasesecFragment1 {

  /**
   * The private constructor leaves only static access.
   */
  private BasesecFragment1() {}

  /* aes_key 混淆片段*/
  public static byte[] getAesFragment() {
    // Flag 0 is Base64.DEFAULT; each call decodes again into a new array.
    return Base64.decode("VmtNcVA=", 0);
  }

  /* rsa prv 混淆片段*/
  public static byte[] getRsaPrvFragment() {
    return Base64.decode("SFdDQGZpRjFQQEI1ZkBARGlySmRvSlBSWGBNVmRYd2tMR3BXTlkxcHlVcTNQQENEUmBMSDU3a2tYcHs1MS5Ka2lmdVdZZ3M2MEJuSVBAaGVyNHYwaEd3Qld7OERoclBMbWRgZmQxMU95Uk1URDRmQktPYHdXeTZuc09HQCppUTdDZk04Q0BjOW0wZnswQmJsSFlgNzE0N1U5", 0);
  }

  /* rsa pub 混淆片段*/
  public static byte[] getRsaPubFragment() {
    return Base64.decode("R0VLW3dAQ0B2UkNbM0dxZENEb1tKcVQwYFVQNGZ1NipMV3NkcDdYMXZAPA==", 0);
  }
}
