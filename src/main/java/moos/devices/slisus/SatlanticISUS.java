package moos.devices.slisus;

import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.Locale;

import moos.deployed.InstrumentService;

import org.mbari.isi.interfaces.Instrument;

// The service for a Satlantic ISUS nitrate sensor. It implements Instrument itself, so that
// Java RMI exports it with SatlanticISUS_Stub and dispatches calls through SatlanticISUS_Skel.
public class SatlanticISUS
	extends InstrumentService
	implements Instrument
{
	public SatlanticISUS(String commPortName)
		throws RemoteException
	{
		super(commPortName);
	}

	// A light frame: SATNLF<serial>,<date YYYYDDD>,<time in decimal hours>,<nitrate in uM>
	protected byte[] requestSample() {
		String frame = exchange("SAMPLE");
		// Any reply that does not begin with SATNLF, "garbage" for example, fails the try.
		return frame != null && frame.startsWith("SATNLF") ? frame.getBytes() : null;
	}

	// Sends the time as the frames give it, UTC.
	public void setClock(long time)
		throws RemoteException
	{
		ZonedDateTime t = Instant.ofEpochMilli(time).atZone(ZoneOffset.UTC);
		// %tj gives a three-digit day of year, and nanoseconds / 3.6e12 gives hours. For example,
		// 2020-01-01 12:00 UTC gives "2020001,12.00000".
		String stamp = String.format(Locale.ROOT, "%tY%<tj,%.5f", t, t.toLocalTime().toNanoOfDay() / 3.6e12);
		// Any reply counts as success; its text is not checked.
		if (exchange("SETCLOCK " + stamp) == null)
			throw new RemoteException("the ISUS did not answer the clock command");
	}

	public int test() {
		// No reply or any other text gives ERROR.
		return "TEST PASS".equals(exchange("TEST")) ? OK : ERROR;
	}

	// args: the comm port, host:port, then any key=value properties
	public static void main(String[] args) {
		try {
			SatlanticISUS isus = new SatlanticISUS(args[0]);
			for (int i = 1; i < args.length; i++) {
				// Limit 2 lets a value hold '='. An argument with no '=' throws and ends the
				// process.
				String[] property = args[i].split("=", 2);
				isus.setProperty(property[0].getBytes(), property[1].getBytes());
			}
			String name = new String(isus.getName());
			// Properties are set before the name is read and bound.
			LocateRegistry.createRegistry(Registry.REGISTRY_PORT).rebind(name, isus);
			isus.run();
			String host = System.getProperty("java.rmi.server.hostname");
			System.out.println("bound " + name + " in the RMI registry at "
				+ (host != null ? host : isus.host().getHostName())
				+ ":" + Registry.REGISTRY_PORT + ", comm port " + args[0]);
		} catch (Exception e) {
			System.err.println("SatlanticISUS host:port [key=value ...]: " + e);
			System.exit(1);
		}
	}
}
