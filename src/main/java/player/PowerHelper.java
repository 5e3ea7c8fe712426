/*
 * Looks up the platform PowerManager through the application context when constructed.
 */
package player;

import android.content.Context;
import android.os.PowerManager;

public final class PowerHelper {
  public PowerHelper(Context context) {
    PowerManager powerManager =
        (PowerManager) context.getApplicationContext().getSystemService(Context.POWER_SERVICE);
  }
}
