// Stand-in for the client library's com.ibm.ram.internal.rest.Response: a REST resource with its modification time.
package com.ibm.ram.internal.rest;

/**
 * A resource read from the REST API and the time it was last modified.
 * @param <T> the resource type
 */
public class Response<T> {
	private final T value;
	private final long lastModified;

	/**
	 * @param value the resource
	 * @param lastModified the modification time in ms
	 */
	public Response(T value, long lastModified) {
		this.value = value;
		this.lastModified = lastModified;
	}

	/** @return the resource */
	public T getValue() {
		return value;
	}

	/** @return the modification time in ms */
	public long getLastModified() {
		return lastModified;
	}
}
