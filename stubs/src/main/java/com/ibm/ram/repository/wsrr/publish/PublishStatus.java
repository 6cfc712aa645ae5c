/*
 * Stand-in for the repository server's WSRR publishing result (com.ibm.ram.repository.wsrr.publish.PublishStatus).
 */
package com.ibm.ram.repository.wsrr.publish;

/**
 * What the publishing service answered: a status code and a message, written as "code|message".
 */
public class PublishStatus {

	/** Published */
	public static final int OK = 0;
	/** Published with warnings */
	public static final int WARNING = 1;
	/** Not published */
	public static final int ERROR = 2;

	private final int status;
	private final String message;

	/**
	 * @param status the status code
	 * @param message the message, or null
	 */
	public PublishStatus(int status, String message) {
		this.status = status;
		this.message = message;
	}

	/**
	 * @param text the service's answer, "code|message"
	 * @return the status; an answer that cannot be read is an error without message
	 */
	public static PublishStatus create(String text) {
		int bar = text == null ? -1 : text.indexOf('|');
		try {
			int code = Integer.parseInt((bar < 0 ? text : text.substring(0, bar)).trim());
			return new PublishStatus(code, bar < 0 || bar == text.length() - 1 ? null : text.substring(bar + 1));
		} catch (RuntimeException e) {
			return new PublishStatus(ERROR, null);
		}
	}

	/**
	 * @return the status code
	 */
	public int getStatus() {
		return status;
	}

	/**
	 * @return the message, or null
	 */
	public String getMessage() {
		return message;
	}

	/**
	 * @return the answer text, "code|message"
	 */
	public String toString() {
		return status + "|" + (message == null ? "" : message); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
