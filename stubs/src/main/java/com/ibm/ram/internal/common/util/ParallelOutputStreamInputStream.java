/*
 * Stand-in for the repository library class com.ibm.ram.internal.common.util.ParallelOutputStreamInputStream: the
 * serialized form of an EMF resource as an input stream (the resource is saved by a second thread into a pipe).
 */
package com.ibm.ram.internal.common.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;

import org.eclipse.emf.ecore.resource.Resource;

/** The serialized form of an EMF resource as an input stream. */
public class ParallelOutputStreamInputStream extends InputStream {
	private final PipedInputStream fIn = new PipedInputStream(8192);
	private volatile IOException fFailure;

	/** Starts saving <code>resource</code> into this stream. */
	public ParallelOutputStreamInputStream(final Resource resource) {
		final PipedOutputStream out;
		try {
			out = new PipedOutputStream(fIn);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		Thread writer = new Thread("Resource writer " + resource.getURI()) { //$NON-NLS-1$
			public void run() {
				try {
					resource.save(out, null);
				} catch (IOException e) {
					fFailure = e;
				} finally {
					try {
						out.close();
					} catch (IOException e) {
						fFailure = fFailure == null ? e : fFailure;
					}
				}
			}
		};
		writer.setDaemon(true);
		writer.start();
	}

	/** Reads one byte; at the end reports a failure of the save. */
	public int read() throws IOException {
		int b = fIn.read();
		if (b < 0 && fFailure != null) {
			throw fFailure;
		}
		return b;
	}

	/** Reads bytes; at the end reports a failure of the save. */
	public int read(byte[] b, int off, int len) throws IOException {
		int n = fIn.read(b, off, len);
		if (n < 0 && fFailure != null) {
			throw fFailure;
		}
		return n;
	}

	/** Closes the pipe. */
	public void close() throws IOException {
		fIn.close();
	}
}
