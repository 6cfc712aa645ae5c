/*
 * Stand-in for the repository server's mail (com.ibm.ram.repository.mail.Letter).
 */
package com.ibm.ram.repository.mail;

import com.ibm.ram.repository.security.IUser;

/**
 * A mail to send.
 */
public class Letter {

	private final String[] to;
	private final String subject;
	private final String body;
	private final IUser from;
	private String mimeType = "text/plain"; //$NON-NLS-1$

	/**
	 * @param to the addresses
	 * @param subject the subject
	 * @param body the body
	 * @param from the sender
	 */
	public Letter(String[] to, String subject, String body, IUser from) {
		this.to = (String[]) to.clone();
		this.subject = subject;
		this.body = body;
		this.from = from;
	}

	/**
	 * @param mimeType the content type of the body
	 */
	public void setMimeType(String mimeType) {
		this.mimeType = mimeType;
	}

	/** @return the content type of the body */
	public String getMimeType() {
		return mimeType;
	}

	/** @return the addresses */
	public String[] getTo() {
		return (String[]) to.clone();
	}

	/** @return the subject */
	public String getSubject() {
		return subject;
	}

	/** @return the body */
	public String getBody() {
		return body;
	}

	/** @return the sender */
	public IUser getFrom() {
		return from;
	}
}
