/*
 * Response that carries only the base code and message, with no data.
 */
package com.talrinex.data.http.response;

public class HomeBannerResp extends BaseResp {
}
