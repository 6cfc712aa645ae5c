/*
 * Stand-in for the repository library interface com.ibm.ram.internal.common.util.WriteServerDataCallback: writes
 * the body of a request to the server.
 */
package com.ibm.ram.internal.common.util;

import java.io.IOException;
import java.io.OutputStream;

/** Writes the body of a request to the server. */
public interface WriteServerDataCallback {

	/** Writes the request body to <code>out</code>. */
	void write(OutputStream out) throws IOException;
}
