/*
 * Base class for a device service exported over RMI. It holds the port name, a property table
 * seeded with the class's simple name and an isiID of "0", and the status and sampling counters
 * that the Device getters report. These fields are protected, so subclasses can update them.
 * resume changes only SUSPEND, back to OK, and leaves every other status as it is.
 */
package moos.deployed;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Properties;

import org.mbari.isi.interfaces.Device;

public abstract class DeviceService
	extends UnicastRemoteObject
	implements Device
{
	public static final String FRAMEWORK_VERSION = "MOOS deployed framework 1.0";

	protected final String commPortName;
	protected final Properties properties = new Properties();
	/**
	 * Starts at INITIAL. It is volatile so that a status set on one thread is seen by remote calls
	 * running on other threads.
	 */
	protected volatile int status = INITIAL;
	protected volatile int samplingCount;
	protected volatile int samplingErrorCount;
	protected volatile int samplingRetryCount;

	protected DeviceService(String commPortName)
		throws RemoteException
	{
		this.commPortName = commPortName;
		properties.setProperty("serviceName", getClass().getSimpleName());
		properties.setProperty("isiID", "0");
	}

	public byte[] getCommPortName() {
		return commPortName.getBytes();
	}

	public byte[] getFrameworkVersion() {
		return FRAMEWORK_VERSION.getBytes();
	}

	public long getId() {
		// Parses the property on every call, so this returns 0 until isiID is replaced. A
		// non-numeric or removed value throws NumberFormatException.
		return Long.parseLong(properties.getProperty("isiID"));
	}

	public byte[] getName() {
		return properties.getProperty("serviceName").getBytes();
	}

	public int getSamplingCount() {
		return samplingCount;
	}

	public int getSamplingErrorCount() {
		return samplingErrorCount;
	}

	public int getSamplingRetryCount() {
		return samplingRetryCount;
	}

	public int getStatus() {
		return status;
	}

	public InetAddress host()
		throws UnknownHostException
	{
		// Reports the machine this JVM runs on, not the caller's machine.
		return InetAddress.getLocalHost();
	}

	// The schedule goes on while suspended, taking no samples; leaving SUSPEND lets it sample again.
	public synchronized void resume() {
		// Being synchronized, the check and the write happen as one step against other
		// synchronized methods on this object.
		if (status == SUSPEND)
			status = OK;
	}
}
