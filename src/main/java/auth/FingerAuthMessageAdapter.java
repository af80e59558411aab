package auth;

import com.garvotor.eaccount3.callback.AuthCallBackByMessage;

/**
 * Relays the server result of a fingerprint auth to messageCallback, passing on message and appid.
 * Bind-device replies and a null messageCallback produce no call.
 */
public class FingerAuthMessageAdapter implements AuthCallBackByMessage {
	public final FingerAuthMessageDialogCallback owner;

	public FingerAuthMessageAdapter(FingerAuthMessageDialogCallback owner) {
		this.owner = owner;
	}

	@Override
	public void doAuthSuccess(String data, String securitySessionID, String message,String appid) {
		if (owner.messageCallback != null) {
			owner.messageCallback.auxAuthSuccess(message,appid);
		}
	}

	@Override
	public void needBindDevice(String data, String securitySessionID, String message) {
	}

	@Override
	public void error(String code, String errorMessage) {
		if (owner.messageCallback != null) {
			owner.messageCallback.error(code, errorMessage);
		}
	}
}
