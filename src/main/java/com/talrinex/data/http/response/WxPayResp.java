/*
 * Response carrying the created pay order; its toString omits the order.
 */
package com.talrinex.data.http.response;

import com.talrinex.data.model.PayOrderModel;

public class WxPayResp extends BaseResp {
    private PayOrderModel data;

    public PayOrderModel getData() {
        return data;
    }
}
