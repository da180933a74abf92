package org.mbari.isi.interfaces;

import java.io.Serializable;

public class PacketParser
	implements Serializable
{
	// The record's comma-separated fields: numbers as Double, the rest as String.
	public Object[] parse(SensorDataPacket packet) {
		String[] fields = new String(packet.getData()).split(",");
		Object[] values = new Object[fields.length];
		for (int i = 0; i < fields.length; i++) {
			String field = fields[i].trim();
			try {
				values[i] = Double.valueOf(field);
			} catch (NumberFormatException e) {
				values[i] = field;
			}
		}
		return values;
	}
}
