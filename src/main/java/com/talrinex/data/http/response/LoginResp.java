/*
 * Response carrying the signed-in user; its toString shows only the code and message.
 */
package com.talrinex.data.http.response;

import com.talrinex.data.model.UserModel;

public class LoginResp extends BaseResp {
    private UserModel data;

    public UserModel getData() {
        return data;
    }
}
