package org.mbari.isi.interfaces;

/**
 * DevicePacket holding one instrument record as raw bytes, the form PacketParser splits into
 * fields. The array is stored as given, not copied.
 */
public class SensorDataPacket
	extends DevicePacket
{
	private final byte[] data;

	public SensorDataPacket(long sourceID, long systemTime, byte[] data) {
		super(sourceID, systemTime);
		this.data = data;
	}

	// the instrument's record
	public byte[] getData() {
		return data;
	}
}
