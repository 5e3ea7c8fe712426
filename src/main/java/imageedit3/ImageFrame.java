/*
 * Carries one image-edit result: an output bitmap, its byte form, and a flag copied from the
 * result's success value. Instances compare by these three fields.
 */
package imageedit3;

import android.graphics.Bitmap;

import java.util.Arrays;

public final class ImageFrame {
  public final Bitmap bitmap;

  public final byte[] data;

  /**
   * Set from ImageResult.success in ImageEditAnalyzer.convertResults.
   */
  public final boolean flag;

  public ImageFrame(Bitmap bitmap, byte[] data, boolean flag) {
    this.bitmap = bitmap;
    this.data = data;
    this.flag = flag;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    } else if (!(obj instanceof ImageFrame)) {
      return false;
    } else {
      ImageFrame key = (ImageFrame) obj;
      return (this.bitmap == key.bitmap || this.bitmap != null
          && this.bitmap.equals(key.bitmap))
          && Arrays.equals(this.data, key.data)
          && this.flag == key.flag;
    }
  }

  @Override
  public int hashCode() {
    // Boxes flag so that all three fields feed one combined hash.
    return Arrays.hashCode(new Object[]{bitmap, Arrays.hashCode(data), flag});
  }
}
