/*
 * Stand-in for the repository server's mail sender (com.ibm.ram.repository.mail.PostOffice). The mail
 * server is not rebuilt: sent mails are kept in memory and logged.
 */
package com.ibm.ram.repository.mail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

/**
 * Sends mails.
 */
public class PostOffice {

	private static final Logger logger = Logger.getLogger(PostOffice.class);
	private static final Pattern ADDRESS = Pattern.compile("[^@\\s]+@[^@\\s]+"); //$NON-NLS-1$
	private static final List sent = new ArrayList();

	/**
	 * Sends a mail.
	 * 
	 * @param letter the mail
	 * @throws RAMMailException when it has no address or an address is malformed
	 */
	public static void send(Letter letter) throws RAMMailException {
		String[] to = letter.getTo();
		if (to.length == 0) {
			throw new RAMMailException("The mail has no address"); //$NON-NLS-1$
		}
		for (int i = 0; i < to.length; i++) {
			if (!ADDRESS.matcher(to[i]).matches()) {
				throw new RAMMailException("Malformed e-mail address: " + to[i]); //$NON-NLS-1$
			}
		}
		synchronized (sent) {
			sent.add(letter);
		}
		logger.info("Mail to " + String.join(", ", to) + ": " + letter.getSubject()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	/**
	 * @return the mails sent so far, oldest first
	 */
	public static List getSentLetters() {
		synchronized (sent) {
			return Collections.unmodifiableList(new ArrayList(sent));
		}
	}
}
