/*
 * Wraps a token in an implementation chosen by API level: ApiTokenImpl from Android 12 (S) on, and
 * TokenImpl before. A null token gives a null wrapper instead of a wrapper around null.
 */
package unnamed;

import android.os.Build;

public final class TokenWrapper {
  public final TokenImpl impl;

  public TokenWrapper(TokenImpl impl) {
    this.impl = impl;
  }

  public static TokenWrapper wrap(Object token) {
    if (token == null) {
      return null;
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      return new TokenWrapper(new ApiTokenImpl(token));
    } else {
      return new TokenWrapper(new TokenImpl(token));
    }
  }

  @Override
  public final boolean equals(Object obj) {
    if (!(obj instanceof TokenWrapper)) {
      return false;
    }
    final TokenWrapper sessionToken = (TokenWrapper) obj;
    return impl.equals(sessionToken.impl);
  }

  @Override
  public final int hashCode() {
    // The hash uses the raw token, while equality is delegated to the impl, so impls must treat
    // tokens as equal only when the tokens' hashes match.
    return impl.token.hashCode();
  }

  @Override
  public final String toString() {
    return impl.token.toString();
  }
}
