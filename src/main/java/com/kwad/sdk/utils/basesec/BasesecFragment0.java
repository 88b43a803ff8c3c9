/*
 * Holder for three fixed byte fragments: an AES key piece, an RSA private key piece and an RSA
 * public key piece. Each piece is stored as a Base64 string and decoded on every call.
 */
package com.kwad.sdk.utils.basesec;

import android.util.Base64;

/**
 * 片段管理类
 */
public final class BasesecFragment0 {

  /**
   * The private constructor blocks instantiation; only the static methods are used.
   */
  private BasesecFragment0() {}

  /* aes_key 混淆片段*/
  public static byte[] getAesFragment() {
    // Flag 0 is Base64.DEFAULT, and every call returns a newly decoded array.
    return Base64.decode("XyBQYitQ", 0);
  }

  /* rsa prv 混淆片段*/
  public static byte[] getRsaPrvFragment() {
    return Base64.decode("VVpRXFppcW9ZXktMfy5dc3NpUGB/IVJTbHJCUylXSm1fYnIsKUtaaEEtVC5xXFlzclNJSHF7UnxBbkBSYXQoYilyKnQoaHopSWtCIF1wVUF2UV0uQXpZM3ZpXlpZWVR3UG5xalRJcUxaSnNBUXdhWk0rbFBxaitIUUh2cUwrLUt5aXdzIX17Xlt8UVRRc19RLHpBSGBScX1CJQ==", 0);
  }

  /* rsa pub 混淆片段*/
  public static byte[] getRsaPubFragment() {
    return Base64.decode("VW9Bd3BWXUlLb1JXKiBQKldMQi9aIHJVe2FAYHlUSH10S35SWm4sLFlZJQ==", 0);
  }
}
