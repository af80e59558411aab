/*
 * Hands over the session list through getSessions, or an error code and message.
 */
package com.garvotor.epassself.callback;

import com.garvotor.epassself.bean.ViewTokenResponse;

import java.util.List;

public interface GetViewTokenListener {

    void getSessions(List<ViewTokenResponse> sessions);

    void error(String code, String msg);
}
