/*
 * Hands out its file only once: the first getFile call returns it and sets taken, and every later
 * call returns null.
 */
package unnamed;

import java.io.File;

public final class OneShotFile extends FileSource2 {
  public boolean taken;

  @Override
  public final File getFile() {
    if (this.taken) {
      return null;
    }
    this.taken = true;
    return this.file;
  }

  public OneShotFile(File file) {
    super(file);
  }
}
