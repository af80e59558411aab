/*
 * Relays the server's answer to a fingerprint auth started by FingerAuthDialogCallback on to that
 * owner's AuxAuthCallBack; a null callback on the owner gets no call.
 */
package auth;

import com.garvotor.eaccount3.callback.AuthCallBack;

public class FingerAuthCallbackAdapter implements com.garvotor.eaccount3.callback.AuthCallBack {
	public final FingerAuthDialogCallback owner;

	public FingerAuthCallbackAdapter(FingerAuthDialogCallback owner) {
		this.owner = owner;
	}

	@Override
	public void doAuthSuccess(String data, String securitySessionID) {
		if (owner.callback != null) {
			owner.callback.auxAuthSuccess();
		}
	}

	/**
	 * A bind-device reply is dropped, so the owner's callback hears nothing for it.
	 */
	@Override
	public void needBindDevice(String data) {
	}

	@Override
	public void error(String code, String errorMessage) {
		if (owner.callback != null) {
			owner.callback.error(code, errorMessage);
		}
	}
}
