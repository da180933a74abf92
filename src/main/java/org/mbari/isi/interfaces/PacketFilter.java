package org.mbari.isi.interfaces;

import java.io.Serializable;

/**
 * Serializable filter that passes or rejects a packet by its type: a MetadataPacket counts as
 * METADATA, and any other packet counts as SENSOR_DATA.
 */
public class PacketFilter
	implements Serializable
{
	// the packet kinds, to be or'ed together
	public static final int SENSOR_DATA = 1;
	public static final int METADATA = 2;

	private final int kinds;

	public PacketFilter(int kinds) {
		this.kinds = kinds;
	}

	public boolean pass(DevicePacket packet) {
		// For example, kinds 3 passes both types, kinds 2 passes only metadata, and kinds 0 passes
		// nothing.
		return (kinds & (packet instanceof MetadataPacket ? METADATA : SENSOR_DATA)) != 0;
	}
}
