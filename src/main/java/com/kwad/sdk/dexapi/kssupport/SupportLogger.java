/*
 * Static logging helpers gated by one build flag. When the flag is off, every method returns
 * without doing anything. When it is on, handleException prints the error and rethrows it wrapped
 * in a RuntimeException, and printStackTrace prints only.
 */
package com.kwad.sdk.dexapi.kssupport;

import androidx.annotation.Keep;

@Keep
public class SupportLogger {

  /**
   * Read once when the class loads, so every method sees the same value for the life of the
   * process.
   */
  private static final boolean DEBUG_ENABLE = BuildConfig.isDevelopEnable;

  public static void d(String tag, String msg) {
    if (DEBUG_ENABLE) {
      getCodeHyperlink();
    }
  }

  private static String getCodeHyperlink() {
    if (DEBUG_ENABLE) {
      // In this stack, index 0 is getCodeHyperlink, index 1 is d or w, and index 2 is their
      // caller.
      StackTraceElement[] stacks = new Throwable().getStackTrace();
      String fileName = "unknown";
      int line = -1;
      if (stacks.length > 2) {
        fileName = stacks[2].getFileName();
        line = stacks[2].getLineNumber();
      }
      return "(" + fileName + ":" + line + ")";
    }
    return "";
  }

  public static void handleException(Throwable t) {
    if (DEBUG_ENABLE) {
      t.printStackTrace();
      // Because this rethrows, callers that catch and report here still end up throwing in develop
      // builds.
      throw new RuntimeException(t);
    }
  }

  public static void printStackTrace(Throwable t) {
    if (DEBUG_ENABLE) {
      t.printStackTrace();
    }
  }

  public static void w(String tag, String msg) {
    if (DEBUG_ENABLE) {
      getCodeHyperlink();
    }
  }

  public static void d(String tag, String msg, Throwable th) {
    if (DEBUG_ENABLE) {
      getCodeHyperlink();
    }
  }
}
