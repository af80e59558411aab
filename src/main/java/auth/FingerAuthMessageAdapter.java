package auth;

import com.garvotor.eaccount3.callback.AuthCallBackByMessage;

/**
 * Relays the server result of a fingerprint auth to messageCallback, passing on message and code.
 * Bind-device replies and a null messageCallback produce no call.
 */
public class FingerAuthMessageAdapter implements AuthCallBackByMessage {
	public final FingerAuthMessageDialogCallback owner;

	public FingerAuthMessageAdapter(FingerAuthMessageDialogCallback owner) {
		this.owner = owner;
	}

	@Override
	public void doAuthSuccess(String authList, String authedList, String message,String code) {
		if (owner.messageCallback != null) {
			owner.messageCallback.auxAuthSuccess(message,code);
		}
	}

	@Override
	public void needBindDevice(String authType, String message, String code) {
	}

	@Override
	public void error(String code, String errorMessage) {
		if (owner.messageCallback != null) {
			owner.messageCallback.error(code, errorMessage);
		}
	}
}
