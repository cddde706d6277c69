/*
 * Response with no data field; callers can read only the code and the message.
 */
package com.talrinex.data.http.response;

public class IntResp extends BaseResp {
}
