/*
 * Stand-in for the repository server's data-object enumeration of e-mail formats
 * (com.ibm.ram.repository.sdo.EmailFormat).
 */
package com.ibm.ram.repository.sdo;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * The format of the e-mails that a user receives.
 */
public final class EmailFormat extends AbstractEnumerator {

	/** HTML mails */
	public static final EmailFormat HTML_LITERAL = new EmailFormat(0, "HTML"); //$NON-NLS-1$
	/** Plain text mails */
	public static final EmailFormat TEXT_LITERAL = new EmailFormat(1, "Text"); //$NON-NLS-1$

	/** Every format */
	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(new EmailFormat[] { HTML_LITERAL, TEXT_LITERAL }));

	private EmailFormat(int value, String name) {
		super(value, name);
	}
}
