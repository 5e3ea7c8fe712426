/*
 * Keys analyzer configs by mode. The only constructor sets mode to 0, so every instance equals
 * every other.
 */
package imageedit3;

import java.util.Arrays;

public final class IdKey {
  public final int mode;

  public IdKey() {
    this.mode = 0;
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof IdKey)) {
      return false;
    } else {
      IdKey key = (IdKey) obj;
      return key.mode == mode;
    }
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[]{mode});
  }
}
