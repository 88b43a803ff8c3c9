/*
 * Rebuilds a byte key from three fragments. Each fragment is XORed with a pair of fixed masks, and
 * the results are interleaved byte by byte into one array. recoverToString runs the same steps and
 * then decodes the bytes as UTF-8.
 */
package com.kwad.sdk.utils.basesec;

/**
 * 密钥恢复工具类
 */
public final class KeyRecoveryUtils {

  private static final String TAG = "KeyRecoveryUtils";

  private KeyRecoveryUtils() {
  }

  /**
   * 获取掩码A
   */
  static int getMaskA() {
    // Char 0 is 'c' (0x63) and char 10 is 'd' (0x64), so this yields 0x63 ^ 0x64 = 7.
    return ("com.kwad.sdk.utils.EncryptUtils".charAt(0)
        ^ "com.kwad.sdk.utils.EncryptUtils".charAt(10)) & 0xff;
  }

  /**
   * 获取掩码B
   */
  static int getMaskB() {
    // MAX_VALUE / MAX_VALUE is 1, so this returns 31.
    return Integer.MAX_VALUE / Integer.MAX_VALUE * 31;
  }


  /**
   * 获取掩码C
   */
  static int getMaskC() {
    // Same pattern as getMaskB, giving 30.
    return Integer.MAX_VALUE / Integer.MAX_VALUE * 30;
  }

  /**
   * 恢复密钥
   *
   * @param f1      片段1数据
   * @param f2      片段2数据
   * @param f3      片段3数据
   * @return 恢复后的密钥字节数组
   */
  public static byte[] recoverKey(byte[] f1, byte[] f2, byte[] f3) {

    int maskA = getMaskA();
    int maskB = getMaskB();
    int maskC = getMaskC();

    // 对f1进行解码
    byte[] f1Dec = new byte[f1.length];
    // 对f2进行解码
    byte[] f2Dec = new byte[f2.length];
    // 对f3进行解码
    byte[] f3Dec = new byte[f3.length];

    for (int i = 0; i < f1.length; i++) {
      // Masking with 0xff first keeps sign extension from touching the XOR; the cast keeps the low
      // 8 bits.
      f1Dec[i] = (byte) ((f1[i] & 0xff) ^ maskA ^ maskB);
    }
    for (int i = 0; i < f2.length; i++) {
      // Each fragment uses a different pair of masks, so the same input byte decodes differently
      // depending on which fragment it belongs to.
      f2Dec[i] = (byte) ((f2[i] & 0xff) ^ maskB ^ maskC);
    }
    for (int i = 0; i < f3.length; i++) {
      f3Dec[i] = (byte) ((f3[i] & 0xff) ^ maskA ^ maskC);
    }

    int totalLen = f1.length + f2.length + f3.length;
    byte[] result = new byte[totalLen];

    // 按照模数交错合并：索引%3==0来自f1，索引%3==1来自f2，索引%3==2来自f3
    for (int i = 0; i < f1Dec.length; i++) {
      // For example, with lengths 3, 3 and 2 the total is 8: f1 fills 0, 3 and 6, f2 fills 1, 4
      // and 7, and f3 fills 2 and 5. The layout has no gaps when the lengths are equal, or when f1
      // and f2 are one byte longer than f3.
      result[i * 3] = f1Dec[i];
    }
    for (int i = 0; i < f2Dec.length; i++) {
      int pos = i * 3 + 1;
      // Bytes whose slot would fall past the end are dropped; slots nothing writes to stay 0.
      if (pos < totalLen) {
        result[pos] = f2Dec[i];
      }
    }
    for (int i = 0; i < f3Dec.length; i++) {
      int pos = i * 3 + 2;
      if (pos < totalLen) {
        result[pos] = f3Dec[i];
      }
    }

    return result;
  }

  /**
   * 恢复密钥并转换为字符串
   *
   * @param f1 片段1
   * @param f2 片段2
   * @param f3 片段3
   */
  public static String recoverToString(byte[] f1, byte[] f2, byte[] f3) {
    try {
      byte[] keyBytes = recoverKey(f1, f2, f3);
      // Any Throwable is caught here, including a NullPointerException from a null fragment, and
      // the method returns "".
      return new String(keyBytes, "UTF-8");
    } catch (Throwable e) {
      e.getMessage();
      return "";
    }
  }
}
