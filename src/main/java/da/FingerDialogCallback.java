package da;

import auth.FingerprintHelper;

/**
 * 指纹弹框的识别结果回调，即 FingerprintHelper 接收的回调类型
 */
public interface FingerDialogCallback extends FingerprintHelper.FingerprintAuthCallback {
}
