/*
 * Plain mutable holder pairing a message id with a long sentAt value, with no validation.
 */
package com.lorredex.push;

public class MessageSent {

	private String messageId;
	/**
	 * Stays 0 until setSentAt is called.
	 */
	private long sentAt;

	public String getMessageId() {
		return messageId;
	}

	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}

	public long getSentAt() {
		return sentAt;
	}

	public void setSentAt(long sentAt) {
		this.sentAt = sentAt;
	}

}
