/*
 * Reuses AuxAuthCallBackAdapter's forwarding for gesture aux auth, passing null as the adapter's
 * first argument and keeping the AuthManager in its own field.
 */
package auth;

import com.garvotor.eaccount3.callback.AuxAuthCallBack;

/**
 * 手势辅助认证结果转发，与人脸辅助认证相同：成功转为 auxAuthSuccess，错误原样转发
 */
public class GestureAuxAuthCallBack extends AuxAuthCallBackAdapter {
    public final AuthManager manager;

    public GestureAuxAuthCallBack(AuthManager manager, AuxAuthCallBack cb) {
        super(null, cb);
        this.manager = manager;
    }
}
