/*
 * Response envelope for the other-information payload, which Gson reads and writes under the keys
 * "data", "messageType", "messageCode", "message" and "success". The payload under data is an
 * OtherInfoDataDto, so envelope equality descends through its four lists. Both this class and its
 * payload type implement Serializable.
 */
package com.id.ess.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OtherInfoResponseDto implements Serializable {
	@SerializedName("data")
	OtherInfoDataDto data;
	@SerializedName("messageType")
	String messageType;
	@SerializedName("messageCode")
	String messageCode;
	@SerializedName("message")
	String message;
	/**
	 * Boxed so that an absent key stays null; a null value here is neither true nor false, and
	 * unboxing it throws NullPointerException.
	 */
	@SerializedName("success")
	Boolean success;
	
	@java.lang.Override
	public boolean equals(final java.lang.Object o) {
		if (o == this) return true;
		if (!(o instanceof OtherInfoResponseDto)) return false;
		final OtherInfoResponseDto other = (OtherInfoResponseDto) o;
		// other.canEqual(this) lets a subclass that narrows canEqual stay symmetric with this
		// class.
		if (!other.canEqual(this)) return false;
		final java.lang.Object this$data = this.getData();
		final java.lang.Object other$data = other.getData();
		// A null data matches only a null data; otherwise OtherInfoDataDto.equals compares all
		// four lists.
		if (this$data == null ? other$data != null : !this$data.equals(other$data)) return false;
		final java.lang.Object this$messageType = this.getMessageType();
		final java.lang.Object other$messageType = other.getMessageType();
		if (this$messageType == null ? other$messageType != null : !this$messageType.equals(other$messageType))
			return false;
		final java.lang.Object this$messageCode = this.getMessageCode();
		final java.lang.Object other$messageCode = other.getMessageCode();
		if (this$messageCode == null ? other$messageCode != null : !this$messageCode.equals(other$messageCode))
			return false;
		final java.lang.Object this$message = this.getMessage();
		final java.lang.Object other$message = other.getMessage();
		// Message text is compared exactly, including case and whitespace.
		if (this$message == null ? other$message != null : !this$message.equals(other$message)) return false;
		final java.lang.Object this$success = this.getSuccess();
		final java.lang.Object other$success = other.getSuccess();
		if (this$success == null ? other$success != null : !this$success.equals(other$success)) return false;
		return true;
	}
	
	protected boolean canEqual(final java.lang.Object other) {
		return other instanceof OtherInfoResponseDto;
	}
	
	@java.lang.Override
	public int hashCode() {
		// Example: with success = true (Boolean hashCode 1231) and every other field null, the
		// value runs 102, 6061, 357642, 21100921, then 21100921*59 + 1231 = 1244955570.
		final int PRIME = 59;
		int result = 1;
		final java.lang.Object $data = this.getData();
		result = result * PRIME + ($data == null ? 43 : $data.hashCode());
		final java.lang.Object $messageType = this.getMessageType();
		result = result * PRIME + ($messageType == null ? 43 : $messageType.hashCode());
		final java.lang.Object $messageCode = this.getMessageCode();
		result = result * PRIME + ($messageCode == null ? 43 : $messageCode.hashCode());
		final java.lang.Object $message = this.getMessage();
		result = result * PRIME + ($message == null ? 43 : $message.hashCode());
		final java.lang.Object $success = this.getSuccess();
		result = result * PRIME + ($success == null ? 43 : $success.hashCode());
		return result;
	}
	
	@java.lang.Override
	public java.lang.String toString() {
		return "OtherInfoResponseDto(data=" + this.getData() + ", messageType=" + this.getMessageType() + ", messageCode=" + this.getMessageCode() + ", message=" + this.getMessage() + ", success=" + this.getSuccess() + ")";
	}
	
	/**
	 * Returns the payload object itself, not a copy.
	 */
	public OtherInfoDataDto getData() {
		return this.data;
	}
	
	public void setData(final OtherInfoDataDto data) {
		this.data = data;
	}
	
	public String getMessageType() {
		return this.messageType;
	}
	
	public void setMessageType(final String messageType) {
		this.messageType = messageType;
	}
	
	public String getMessageCode() {
		return this.messageCode;
	}
	
	public void setMessageCode(final String messageCode) {
		this.messageCode = messageCode;
	}
	
	public String getMessage() {
		return this.message;
	}
	
	public void setMessage(final String message) {
		this.message = message;
	}
	
	public Boolean getSuccess() {
		return this.success;
	}
	
	public void setSuccess(final Boolean success) {
		this.success = success;
	}
}
