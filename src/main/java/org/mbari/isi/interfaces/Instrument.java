package org.mbari.isi.interfaces;

import java.rmi.RemoteException;
import java.util.Vector;

/**
 * Remote contract for an instrument: a Device that takes samples as SensorDataPacket and serves
 * stored packets by time range as a DevicePacketSet. One getPackets overload takes no filters, and
 * the other narrows the result with PacketFilter objects. Default filters have their own add, read
 * and clear calls. The remaining calls manage properties, schedules, the clock, port diagnostics
 * and summary output.
 */
public interface Instrument
	extends Device
{
	public SensorDataPacket acquireSample(boolean log)
		throws RemoteException, NoDataException;

	public void addDefaultPacketFilters(PacketFilter[] filters)
		throws RemoteException;

	public void annotate(byte[] annotation)
		throws RemoteException;

	public void clearDefaultPacketFilters()
		throws RemoteException;

	public void disableSummary()
		throws RemoteException;

	public void enableSummary()
		throws RemoteException;

	public PacketFilter[] getDefaultPacketFilters()
		throws RemoteException;

	public SensorDataPacket getLastSample()
		throws RemoteException, NoDataException;

	public DevicePacketSet getPackets(long start, long stop)
		throws RemoteException, NoDataException;

	public DevicePacketSet getPackets(long start, long stop, PacketFilter[] filters)
		throws RemoteException, NoDataException;

	/**
	 * PacketParser is Serializable, so RMI hands the caller a copy that splits SensorDataPacket
	 * data on the caller's side.
	 */
	public PacketParser getParser()
		throws RemoteException, NotSupportedException;

	public byte[] getPortDiagnostics(boolean log)
		throws RemoteException;

	public byte[] getPortDiagnosticsSummary(boolean log)
		throws RemoteException;

	public Vector getProperties()
		throws RemoteException;

	/**
	 * Keys and values cross as byte arrays. A lookup may end in MissingPropertyException.
	 */
	public byte[] getProperty(byte[] key)
		throws RemoteException, MissingPropertyException;

	public byte[] getSampleSchedule()
		throws RemoteException;

	public Vector getSchedules()
		throws RemoteException;

	public void resetPortDiagnostics()
		throws RemoteException;

	public void setClock()
		throws RemoteException, NotSupportedException;

	public void setClock(long time)
		throws RemoteException, NotSupportedException;

	public void setProperty(byte[] key, byte[] value)
		throws RemoteException, InvalidPropertyException;

	public boolean summaryEnabled()
		throws RemoteException;
}
