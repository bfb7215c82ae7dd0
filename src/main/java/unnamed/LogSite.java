/*
 * Abstract logging call site described by class, method, line and optional file name and path,
 * with an azb instance as the shared NO_SITE value.
 */
package unnamed;

public abstract class LogSite implements dzb {
  public static final azb NO_SITE = new azb();

  public abstract String getClassName();

  /**
   * Returns the file name, or null if the information is unavailable.
   */
  public abstract String getFileName();

  public String getFilePath() {
    return null;
  }

  public abstract String getMethodName();

  public abstract int getLineNumber();

  /**
   * Example: "LogSite{ class=Foo, method=bar, line=7, file=Foo.java }"; the file and filePath
   * parts appear only when their getters return non-null.
   */
  @Override public final String toString() {
    StringBuilder out = new StringBuilder("LogSite{ class=")
        .append(getClassName())
        .append(", method=")
        .append(getMethodName())
        .append(", line=")
        .append(getLineNumber());
    if (getFileName() != null) {
      out.append(", file=").append(getFileName());
    }
    if (getFilePath() != null) {
      out.append(", filePath=").append(getFilePath());
    }
    return out.append(" }").toString();
  }
}
