/*
 * Serializable base of every packet a device returns. It carries the id of the packet's source and
 * its system time, both fixed at construction.
 */
package org.mbari.isi.interfaces;

import java.io.Serializable;

public class DevicePacket
	implements Serializable
{
	private final long sourceID;
	private final long systemTime;

	public DevicePacket(long sourceID, long systemTime) {
		this.sourceID = sourceID;
		this.systemTime = systemTime;
	}

	public long getSourceID() {
		return sourceID;
	}

	// ms since the epoch
	public long getSystemTime() {
		return systemTime;
	}
}
