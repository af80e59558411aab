/*
 * Mutable holder of seven boolean flags, readable either through the public fields or through the
 * is/set accessors. Every flag starts as false. The full constructor fills six of them, and
 * realUserAuth can only be set afterwards, either by calling setRealUserAuth or by writing the
 * field.
 */
package com.garvotor.epassself.bean;

public class GetAuthStatusResponse {

	public boolean face;
	public boolean gesture;
	public boolean otp;
	public boolean qq;
	public boolean voice;
	public boolean weChat;
	public boolean realUserAuth;

	/**
	 * No-argument constructor leaves all seven flags false, so a mapper or caller can fill them
	 * one at a time through the setters.
	 */
	public GetAuthStatusResponse() {

	}

	/**
	 * realUserAuth is not a parameter here, so it stays false until setRealUserAuth is called.
	 */
	public GetAuthStatusResponse(boolean face, boolean gesture, boolean otp, boolean qq, boolean voice, boolean weChat) {
		this.face = face;
		this.gesture = gesture;
		this.otp = otp;
		this.qq = qq;
		this.voice = voice;
		this.weChat = weChat;
	}

	public boolean isFace() {
		return face;
	}

	public boolean isGesture() {
		return gesture;
	}

	public boolean isOtp() {
		return otp;
	}

	public boolean isQq() {
		return qq;
	}

	public boolean isRealUserAuth() {
		return realUserAuth;
	}

	public boolean isVoice() {
		return voice;
	}

	public boolean isWeChat() {
		return weChat;
	}

	public void setFace(boolean face) {
		this.face = face;
	}

	public void setGesture(boolean gesture) {
		this.gesture = gesture;
	}

	public void setOtp(boolean otp) {
		this.otp = otp;
	}

	public void setQq(boolean qq) {
		this.qq = qq;
	}

	public void setRealUserAuth(boolean realUserAuth) {
		this.realUserAuth = realUserAuth;
	}

	public void setVoice(boolean voice) {
		this.voice = voice;
	}

	public void setWeChat(boolean weChat) {
		this.weChat = weChat;
	}

	@Override
	public String toString() {
		// Prints the six constructor flags, face through weChat, as name=value pairs in
		// declaration order.
		return "GetAuthStatusResponse{" + "face=" + face + ", gesture=" + gesture + ", otp=" + otp + ", qq=" + qq
				+ ", voice=" + voice + ", weChat=" + weChat + '}';
	}
}
