package org.mbari.isi.interfaces;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable wrapper for a list of packets. It keeps the list it is given rather than a copy, so
 * later changes to that list show through getPackets.
 */
public class DevicePacketSet
	implements Serializable
{
	private final List<DevicePacket> packets;

	public DevicePacketSet(List<DevicePacket> packets) {
		this.packets = packets;
	}

	public List<DevicePacket> getPackets() {
		return packets;
	}
}
