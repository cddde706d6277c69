/*
 * Turns a raw server reply into a JSON string. An empty reply becomes a fixed connection-failure
 * object; otherwise the reply is stripped of double quotes and Base64-decoded, and any exception
 * while decoding yields a fixed bad-encoding object.
 */
package com.raltaro.question.ui.question_new;

import android.text.TextUtils;

public class DecryptOrNullBack {

    public static String judgeError(String respData) {


        String connectFailJson = "{" +
                "\"showapi_res_error\":\"连接服务器失败！\"," +
                "\"showapi_res_code\":\"-1\"," +
                "}";
        if (TextUtils.isEmpty(respData)) {
            return connectFailJson;
        } else {
            String badEncodingJson = "{" +
                    "\"showapi_res_error\":\"返回值加密不正确！\"," +
                    "\"showapi_res_code\":\"-1\"," +
                    "}";

            //去除返回值的双引号
            try {
                // The decoded bytes become text through the platform default charset.
                return new String(Base64.decode(respData.replace("\"", "")));
            } catch (Exception e) {
                return badEncodingJson;
            }

        }
    }
}
