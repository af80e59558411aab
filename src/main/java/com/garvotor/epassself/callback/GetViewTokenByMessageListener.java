/*
 * Hands over the session list with the reply's message and code through getSessions, or reports an
 * error.
 */
package com.garvotor.epassself.callback;

import com.garvotor.epassself.bean.ViewTokenResponse;

import java.util.List;

public interface GetViewTokenByMessageListener {

    void getSessions(List<ViewTokenResponse> sessions, String message, String code);

    void error(String code, String msg);
}
