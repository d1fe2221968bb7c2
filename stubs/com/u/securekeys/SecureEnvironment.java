/* Stand-in for the hidden-strings library com.u.securekeys (not served). It looks a key up in the
 * app's ProcessedMap and returns the stored text as it is: it never decodes. */
package com.u.securekeys;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

public final class SecureEnvironment {
    private SecureEnvironment() {
    }

    /** The stored text for the key, "" when there is none. Keys are stored as their SHA-256 in hex. */
    public static String getString(String key) {
        Object value = ((Map<?, ?>) ProcessedMap.retrieve()).get(sha256(key));
        return value == null ? "" : value.toString();
    }

    private static String sha256(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
