/*
 * Reuses AuxAuthCallBackByMessageAdapter's forwarding for gesture aux auth with messages, passing
 * null as its first argument and keeping the AuthManager separately.
 */
package auth;

import com.garvotor.eaccount3.callback.AuxAuthCallBackByMessage;

/**
 * 手势辅助认证结果转发（带消息），与人脸辅助认证相同
 */
public class GestureAuxAuthCallBackByMessage extends AuxAuthCallBackByMessageAdapter {
    public final AuthManager manager;

    public GestureAuxAuthCallBackByMessage(AuthManager manager, AuxAuthCallBackByMessage cb) {
        super(null, cb);
        this.manager = manager;
    }
}
