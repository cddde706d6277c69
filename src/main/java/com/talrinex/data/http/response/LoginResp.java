package com.talrinex.data.http.response;

public class LoginResp extends BaseResp {
}
