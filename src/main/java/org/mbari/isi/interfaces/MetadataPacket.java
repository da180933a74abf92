package org.mbari.isi.interfaces;

/**
 * DevicePacket carrying a cause and a block of metadata bytes, the type Device.getMetadata
 * returns. PacketFilter tells it apart from sensor data by this type alone. Both arrays are kept
 * as given, not copied.
 */
public class MetadataPacket
	extends DevicePacket
{
	// the parts that getMetadata's components name
	public static final int PROPERTIES = 1;
	public static final int STATE = 2;

	private final byte[] cause;
	private final byte[] metadata;

	public MetadataPacket(long sourceID, long systemTime, byte[] cause, byte[] metadata) {
		super(sourceID, systemTime);
		this.cause = cause;
		this.metadata = metadata;
	}

	public byte[] getCause() {
		return cause;
	}

	public byte[] getMetadata() {
		return metadata;
	}
}
