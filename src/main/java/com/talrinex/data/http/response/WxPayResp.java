package com.talrinex.data.http.response;

public class WxPayResp extends BaseResp {
}
