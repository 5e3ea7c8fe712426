/*
 * Wraps a frame input: kind is 2 when a bitmap is given and 1 when none is.
 */
package imageedit3;

import android.graphics.Bitmap;

public final class FrameSource {
  public final int kind;

  public Bitmap bitmap;

  public FrameSource(Bitmap bitmap) {
    this.kind = 2;
    this.bitmap = bitmap;
  }

  public FrameSource() {
    this.kind = 1;
  }
}
