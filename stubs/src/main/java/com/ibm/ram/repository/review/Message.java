/*
 * Stand-in for the repository server's review message (com.ibm.ram.repository.review.Message).
 */
package com.ibm.ram.repository.review;

/**
 * A message of a lifecycle action for the user.
 */
public class Message {

	/** A warning */
	public static final int WARNING = 2;
	/** An error */
	public static final int ERROR = 4;
	/** An information */
	public static final int INFO = 8;

	private final int type;
	private final String message;

	/**
	 * @param type WARNING, ERROR or INFO
	 * @param message the text
	 */
	public Message(int type, String message) {
		this.type = type;
		this.message = message;
	}

	/**
	 * @return WARNING, ERROR or INFO
	 */
	public int getType() {
		return type;
	}

	/**
	 * @return the text
	 */
	public String getMessage() {
		return message;
	}
}
