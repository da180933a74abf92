package org.mbari.isi.interfaces;

import java.io.Serializable;

/**
 * Serializable position of a device, as returned by Device.getLocation. Its latitude, longitude
 * and depth are all fixed at construction.
 */
public class Location
	implements Serializable
{
	private final double latitude;
	private final double longitude;
	private final double depth;

	public Location(double latitude, double longitude, double depth) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.depth = depth;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	// in m
	public double getDepth() {
		return depth;
	}
}
