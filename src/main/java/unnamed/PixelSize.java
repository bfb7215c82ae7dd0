/*
 * Immutable width and height pair in which -1 marks an unspecified dimension. Any other negative
 * value fails the constructor's state check, and equality compares both dimensions.
 */
package unnamed;

public final class PixelSize {
  public static final PixelSize UNSPECIFIED = new PixelSize(-1, -1);

  public final int height;
  public final int width;

  static {
    new PixelSize(0, 0);
  }

  public PixelSize(int width, int height) {
    boolean valid = true;
    // Only -1 is allowed below zero, so (-1, 5) passes and (-2, 5) fails.
    if ((width != -1 && width < 0) || (height != -1 && height < 0)) {
      valid = false;
    }
    Preconditions3.checkState(valid);
    this.width = width;
    this.height = height;
  }

  @Override // java.lang.Object
  public final boolean equals(Object obj) {
    if (obj == null) {
      return false;
    }
    if (this == obj) {
      return true;
    }
    if (obj instanceof PixelSize) {
      PixelSize pixelSize = (PixelSize) obj;
      if (this.width == pixelSize.width && this.height == pixelSize.height) {
        return true;
      }
    }
    return false;
  }

  @Override // java.lang.Object
  public final int hashCode() {
    int width = this.width;
    int height = this.height;
    // Rotates width by 16 bits and XORs in height; for 640x480 this gives (640 << 16) ^ 480 =
    // 41943520.
    return ((width << 16) | (width >>> 16)) ^ height;
  }

  @Override // java.lang.Object
  public final String toString() {
    return this.width + "x" + this.height;
  }
}
