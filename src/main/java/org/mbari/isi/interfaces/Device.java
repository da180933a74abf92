/*
 * Remote contract for a deployed device. It covers status codes, identity, sampling counters,
 * location, metadata, power control, the run, suspend, resume and shutdown lifecycle, and a parent
 * and child tree of devices. Every method declares RemoteException because calls go through RMI.
 * Checked exceptions cover the cases with no parent, no children, no known location, or a failed
 * start in run.
 */
package org.mbari.isi.interfaces;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.rmi.Remote;
import java.rmi.RemoteException;

public interface Device
	extends Remote
{
	/**
	 * These are the values getStatus returns. DeviceService starts at INITIAL, and its resume
	 * moves SUSPEND to OK.
	 */
	public static final int OK = 0;
	public static final int ERROR = 1;
	public static final int INITIAL = 2;
	public static final int SAMPLING = 3;
	public static final int SUSPEND = 4;
	public static final int SHUTDOWN = 5;

	public Device[] getChildren()
		throws NoChildrenException, RemoteException;

	public byte[] getCommPortName()
		throws RemoteException;

	public byte[] getFrameworkVersion()
		throws RemoteException;

	public long getId()
		throws RemoteException;

	public Location getLocation()
		throws RemoteException, UnknownLocationException;

	public MetadataPacket getMetadata(byte[] reason, int components, boolean log)
		throws RemoteException;

	public byte[] getName()
		throws RemoteException;

	public Device getParent()
		throws NoParentException, RemoteException;

	public int getSamplingCount()
		throws RemoteException;

	public int getSamplingErrorCount()
		throws RemoteException;

	public int getSamplingRetryCount()
		throws RemoteException;

	public int getStatus()
		throws RemoteException;

	public InetAddress host()
		throws RemoteException, UnknownHostException;

	public int powerOff()
		throws RemoteException;

	public int powerOn()
		throws RemoteException;

	public void resume()
		throws RemoteException;

	/**
	 * Besides remote failure, run can end with InitializeException or be interrupted.
	 */
	public void run()
		throws RemoteException, InitializeException, InterruptedException;

	public byte[] shutdown()
		throws RemoteException;

	public void suspend()
		throws RemoteException;

	public int test()
		throws RemoteException;
}
