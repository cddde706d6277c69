package com.raltaro.question.ui.question_new;

/** Standard Base64 decoding of the server's encoded replies. */
public class Base64 {
    public static byte[] decode(String data) {
        return android.util.Base64.decode(data, android.util.Base64.DEFAULT);
    }
}
