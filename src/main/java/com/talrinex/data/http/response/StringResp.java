/*
 * Response with no data field; only the base code and message are available.
 */
package com.talrinex.data.http.response;

public class StringResp extends BaseResp {
}
