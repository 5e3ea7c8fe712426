package player;

import android.os.Build;

import logutil.LogUtil;

import java.util.HashSet;

/**
 * Holds the library user agent and the names of registered modules.
 */
public final class LibraryInfo {

  /** The user agent of the library. */

  public static final String USER_AGENT;

  public static final HashSet<String> MODULES = new HashSet<>();
  public static String moduleNames = "goog.exo.core";


  /**
   * Synchronized because the set and the name string change together. Only the first call appends,
   * so the name is never listed twice.
   */
  public static synchronized void addModule() {
    if (MODULES.add("goog.exo.ui")) {
      moduleNames += ", goog.exo.ui";
    }
  }

  static {
    // Computed once, when the class loads, from Build.VERSION.RELEASE.
    USER_AGENT = LogUtil.concat(new StringBuilder("ExoPlayerLib/2.12.2 (Linux;Android "),Build.VERSION.RELEASE,") ExoPlayerLib/2.12.2");
  }
}
