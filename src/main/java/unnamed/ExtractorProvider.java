package unnamed;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.internal.ProtoKeySerialization;

import java.security.GeneralSecurityException;

/**
 * Parses a stored proto key serialization into a Tink key (WavExtractorsFactory's XChaCha20-Poly1305
 * key parser).
 */
public interface ExtractorProvider {
    Key parseParameters(ProtoKeySerialization serialization) throws GeneralSecurityException;
}
