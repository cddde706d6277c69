/*
 * Checks that the text holds only Base64 letters, digits, plus, slash, padding and whitespace
 * before the platform decoder runs; a null argument throws NullPointerException.
 */
package com.raltaro.question.ui.question_new;

/** Standard Base64 decoding of the server's encoded replies; text that isn't Base64 throws. */
public class Base64 {
    public static byte[] decode(String data) {
        if (!data.matches("[A-Za-z0-9+/=\\s]*")) {
            throw new IllegalArgumentException("not Base64");
        }
        return android.util.Base64.decode(data, android.util.Base64.DEFAULT);
    }
}
