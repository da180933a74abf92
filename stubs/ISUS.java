// Stand-in for the Satlantic ISUS nitrate sensor, which is not here: it listens on a local TCP port,
// as the serial-to-network link at the far end of the service's comm port does, and answers the
// driver's commands as the instrument would. Run it as: java stubs/ISUS.java <tcp port>

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.Locale;
import java.util.Random;

public class ISUS
	implements Runnable
{
	private static final String SERIAL = "0123";

	private final ServerSocket server;
	private final Random random = new Random();
	private long offset;	// the ISUS clock less the system's, in ms
	private double nitrate = 25;	// uM

	public ISUS(int port)
		throws IOException
	{
		server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
	}

	public int getPort() {
		return server.getLocalPort();
	}

	public void run() {
		while (true) {
			try {
				Socket link = server.accept();
				new Thread(() -> serve(link)).start();
			} catch (IOException e) {
				return;
			}
		}
	}

	private void serve(Socket link) {
		try (link) {
			BufferedReader in = new BufferedReader(new InputStreamReader(link.getInputStream()));
			OutputStream out = link.getOutputStream();
			for (String line; (line = in.readLine()) != null; ) {
				String reply = answer(line.trim());
				if (reply != null)
					out.write((reply + "\r\n").getBytes());
			}
		} catch (IOException e) {
		}
	}

	// The commands it knows: SAMPLE, SETCLOCK <date YYYYDDD>,<time in decimal hours>, TEST
	synchronized String answer(String command) {
		long now = System.currentTimeMillis();
		if (command.equals("SAMPLE")) {
			nitrate = Math.abs(nitrate + (random.nextBoolean() ? 1 : -1) * (0.01 + random.nextDouble() / 2));
			return String.format(Locale.ROOT, "SATNLF%s,%s,%.2f", SERIAL, stamp(now + offset), nitrate);
		}
		if (command.startsWith("SETCLOCK ")) {
			String[] time = command.substring(9).split(",");
			long day = LocalDate.ofYearDay(Integer.parseInt(time[0].substring(0, 4)), Integer.parseInt(time[0].substring(4)))
				.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
			offset = day + Math.round(Double.parseDouble(time[1]) * 3.6e6) - now;
			return "SETCLOCK " + stamp(now + offset);
		}
		if (command.equals("TEST"))
			return "TEST PASS";
		return null;
	}

	private static String stamp(long time) {
		ZonedDateTime t = Instant.ofEpochMilli(time).atZone(ZoneOffset.UTC);
		return String.format(Locale.ROOT, "%tY%<tj,%.5f", t, t.toLocalTime().toNanoOfDay() / 3.6e12);
	}

	public static void main(String[] args)
		throws IOException
	{
		ISUS isus = new ISUS(Integer.parseInt(args[0]));
		System.out.println("ISUS stand-in listening on port " + isus.getPort());
		isus.run();
	}
}
