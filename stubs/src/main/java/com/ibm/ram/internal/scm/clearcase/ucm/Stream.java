// Stand-in for the RAM client library's ClearCase UCM stream com.ibm.ram.internal.scm.clearcase.ucm.Stream.

package com.ibm.ram.internal.scm.clearcase.ucm;

/**
 * A UCM stream: its name and the selector of its project.
 */
public class Stream {

	private final String streamName;
	private final String streamProject;

	/**
	 * @param streamName the stream name
	 * @param streamProject the project selector, such as "project:p1@\pvob"
	 */
	public Stream(String streamName, String streamProject) {
		this.streamName = streamName;
		this.streamProject = streamProject;
	}

	/**
	 * @return the stream name
	 */
	public String getStreamName() {
		return streamName;
	}

	/**
	 * @return the project selector
	 */
	public String getStreamProject() {
		return streamProject;
	}
}
