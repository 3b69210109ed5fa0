package com.lanmenix.depression;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Turns a password or a security answer into the form that is stored. The same input always
 * gives the same output, so a typed value is checked by obfuscating it and comparing it with the
 * stored value.
 */
public class Translator {

    /**
     * Returns the SHA-256 digest of the UTF-8 text as 64 lower-case hex digits, or null for null.
     */
    public static String obfuscate(String text) {
        if (text == null) {
            return null;
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256.
            throw new IllegalStateException(e);
        }
    }
}
