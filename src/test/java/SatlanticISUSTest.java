/*
 * Exercises SatlanticISUS end to end, calling the service's methods through its RMI stub. One ISUS
 * server from stubs listens on a loopback port opened in @BeforeAll and serves every test that
 * uses port, each service on a connection of its own. Fake gives a test a silent or scripted
 * instrument of its own. Each test builds a fresh service, so its log and counters start empty,
 * but the ISUS server's clock offset is shared by all connections.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.rmi.registry.LocateRegistry;
import java.rmi.server.RemoteObject;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.CompletableFuture;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import moos.deployed.DeviceService;
import moos.devices.slisus.SatlanticISUS;
import moos.devices.slisus.SatlanticISUS_Stub;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import org.mbari.isi.interfaces.*;

// Every call goes through SatlanticISUS_Stub and SatlanticISUS_Skel to a service on the stand-in ISUS.
class SatlanticISUSTest
{
	/**
	 * Groups are the date, the time in decimal hours and the nitrate:
	 * "SATNLF0123,2020001,12.00000,25.31" gives "2020001", "12.00000" and "25.31".
	 */
	static final Pattern FRAME = Pattern.compile("SATNLF\\d{4},(\\d{7}),(\\d+\\.\\d+),(\\d+\\.\\d+)");

	static String port;

	@BeforeAll
	static void standIn()
		throws Exception
	{
		// Port 0 lets the system pick a free port; the thread accepts connections and serves each
		// on its own thread.
		ISUS isus = new ISUS(0);
		new Thread(isus).start();
		port = "localhost:" + isus.getPort();
	}

	static Instrument service(String commPort)
		throws Exception
	{
		// Checks that the stub class is used, so calls are marshalled through RMI; the service is
		// not started and its status is INITIAL.
		return assertInstanceOf(SatlanticISUS_Stub.class, RemoteObject.toStub(new SatlanticISUS(commPort)));
	}

	static Instrument started(String commPort)
		throws Exception
	{
		Instrument isus = service(commPort);
		isus.run();
		return isus;
	}

	static Instrument started()
		throws Exception
	{
		return started(port);
	}

	static String text(byte[] bytes) {
		return new String(bytes);
	}

	static String record(SensorDataPacket packet) {
		return text(packet.getData());
	}

	/**
	 * The widest window with exactly the given filters; with none, the array is empty, so
	 * everything passes and the default filters are bypassed.
	 */
	static List<DevicePacket> all(Instrument isus, PacketFilter... filters)
		throws Exception
	{
		return isus.getPackets(0, Long.MAX_VALUE, filters).getPackets();
	}

	// An instrument that answers every command with reply, and nothing while reply is null.
	static class Fake
		implements Runnable
	{
		/**
		 * Bound to loopback on a free port; it accepts a single connection, so each Fake serves
		 * one service.
		 */
		final ServerSocket server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
		volatile String reply;

		Fake()
			throws Exception
		{
			new Thread(this).start();
		}

		public void run() {
			try (Socket link = server.accept()) {
				BufferedReader in = new BufferedReader(new InputStreamReader(link.getInputStream()));
				// Each command line read gets the current reply; while reply is null nothing is
				// sent and the service's read times out.
				while (in.readLine() != null)
					if (reply != null)
						link.getOutputStream().write((reply + "\r\n").getBytes());
			} catch (Exception e) {
			}
		}

		Instrument started()
			throws Exception
		{
			return SatlanticISUSTest.started("localhost:" + server.getLocalPort());
		}
	}

	// issue 2: build, start and sample

	@Test
	void startBindsTheServiceAndConnects()
		throws Exception
	{
		// The name comes from serviceName and the id from isiID; main binds in a registry it
		// creates on the default registry port.
		SatlanticISUS.main(new String[] { port, "serviceName=ISUS-start", "isiID=7" });
		Instrument isus = (Instrument) LocateRegistry.getRegistry("localhost").lookup("ISUS-start");
		assertInstanceOf(SatlanticISUS_Stub.class, isus);
		assertEquals(Device.OK, isus.getStatus());
		assertEquals(7, isus.getId());
	}

	@Test
	void runFailsWhenNothingAnswers()
		throws Exception
	{
		// Opened and closed only to get a port nothing listens on, so the connect is refused.
		ServerSocket closed = new ServerSocket(0);
		closed.close();
		Instrument isus = service("localhost:" + closed.getLocalPort());
		assertThrows(InitializeException.class, isus::run);
		assertEquals(Device.INITIAL, isus.getStatus());
	}

	@Test
	void sampleAnswersAFrame()
		throws Exception
	{
		Instrument isus = started();
		// No sample has been taken yet on a fresh service.
		assertThrows(NoDataException.class, isus::getLastSample);
		long before = System.currentTimeMillis();
		SensorDataPacket sample = isus.acquireSample(true);
		assertTrue(FRAME.matcher(record(sample)).matches(), record(sample));
		assertEquals(isus.getId(), sample.getSourceID());
		assertTrue(sample.getSystemTime() >= before && sample.getSystemTime() <= System.currentTimeMillis());
		assertEquals(record(sample), record(isus.getLastSample()));
		assertEquals(1, isus.getSamplingCount());
		// Only the logged sample is in the log.
		assertEquals(1, all(isus).size());
		isus.acquireSample(false);
		assertEquals(2, isus.getSamplingCount());
		// A sample taken with log false still counts but adds nothing to the log.
		assertEquals(1, all(isus).size());
	}

	@Test
	void sampleRetriesThenFailsUntilAFrameComes()
		throws Exception
	{
		Fake fake = new Fake();
		Instrument isus = fake.started();
		// Runs apart because three silent tries take about three times TIMEOUT, 9 s; the check
		// half a second in sees the service mid-exchange.
		CompletableFuture<?> sampling = CompletableFuture.runAsync(() -> assertThrows(NoDataException.class, () -> isus.acquireSample(true)));
		Thread.sleep(500);
		assertEquals(Device.SAMPLING, isus.getStatus());
		sampling.join();
		// Three tries each send "SAMPLE\r\n", 8 bytes, so 24 bytes out, nothing in and 3
		// unanswered reads.
		assertTrue(text(isus.getPortDiagnosticsSummary(false)).endsWith(": 24 bytes out, 0 in, 3 unanswered"));
		// Tries two and three are retries.
		assertEquals(2, isus.getSamplingRetryCount());
		assertEquals(1, isus.getSamplingErrorCount());
		assertEquals(0, isus.getSamplingCount());
		assertEquals(Device.ERROR, isus.getStatus());
		// A reply that does not start with SATNLF is no frame, so three more tries fail: retries
		// reach 4 and errors 2.
		fake.reply = "garbage";
		assertThrows(NoDataException.class, () -> isus.acquireSample(false));
		assertEquals(Device.ERROR, isus.getStatus());
		fake.reply = "SATNLF0001,2026001,1.00000,20.00";
		// ERROR does not stop sampling; the valid frame comes on the first try, so retries stay at
		// 4.
		assertEquals(fake.reply, record(isus.acquireSample(false)));
		assertEquals(Device.OK, isus.getStatus());
		assertEquals(4, isus.getSamplingRetryCount());
		assertEquals(2, isus.getSamplingErrorCount());
	}

	@Test
	void scheduleSamplesAndReschedulesAtOnce()
		throws Exception
	{
		Instrument isus = started();
		assertEquals("60", text(isus.getSampleSchedule()));
		// The 60 s schedule started by run is restarted at once with a 1 s period, so samples come
		// at about 1 s and 2 s, before the 2.5 s check.
		isus.setProperty("sampleSchedule".getBytes(), "1".getBytes());
		Thread.sleep(2500);
		assertTrue(isus.getSamplingCount() >= 2);
		// Scheduled samples are all logged, so the log size matches the count.
		assertEquals(isus.getSamplingCount(), all(isus).size());
		Vector schedules = isus.getSchedules();
		assertEquals(1, schedules.size());
		assertEquals("1", text((byte[]) schedules.get(0)));
	}

	@Test
	void propertiesAreSetReadAndChecked()
		throws Exception
	{
		// Never started, so no schedule runs while properties change.
		Instrument isus = service(port);
		Vector properties = isus.getProperties();
		assertEquals(3, properties.size());
		// Sorted by key.
		assertEquals("isiID=0", text((byte[]) properties.get(0)));
		assertEquals("sampleSchedule=60", text((byte[]) properties.get(1)));
		assertEquals("serviceName=SatlanticISUS", text((byte[]) properties.get(2)));
		isus.setProperty("serviceName".getBytes(), "nitrate".getBytes());
		assertEquals("nitrate", text(isus.getProperty("serviceName".getBytes())));
		assertThrows(MissingPropertyException.class, () -> isus.getProperty("location".getBytes()));
		assertThrows(InvalidPropertyException.class, () -> isus.setProperty("colour".getBytes(), "red".getBytes()));
		// "x" is not a number, 0 is not above 0, 1.5 is not whole, and the location has only two
		// parts.
		for (String bad : new String[] { "isiID=x", "sampleSchedule=0", "sampleSchedule=1.5", "location=36.8,-121.9" }) {
			String[] property = bad.split("=");
			assertThrows(InvalidPropertyException.class, () -> isus.setProperty(property[0].getBytes(), property[1].getBytes()), bad);
		}
		// Refused values are never stored.
		assertEquals("60", text(isus.getSampleSchedule()));
	}

	// issue 3: the packet log and what reads it

	@Test
	void packetsInATimeWindow()
		throws Exception
	{
		Instrument isus = started();
		SensorDataPacket sample = isus.acquireSample(true);
		long t = sample.getSystemTime();
		// Both bounds are inclusive, so the window from t to t holds the sample.
		assertEquals(record(sample), record((SensorDataPacket) isus.getPackets(t, t).getPackets().get(0)));
		// Windows ending just before or starting just after t are empty, which is reported as
		// NoDataException.
		assertThrows(NoDataException.class, () -> isus.getPackets(0, t - 1));
		assertThrows(NoDataException.class, () -> isus.getPackets(t + 1, Long.MAX_VALUE));
	}

	@Test
	void defaultFiltersApplyUntilCleared()
		throws Exception
	{
		Instrument isus = started();
		isus.acquireSample(true);
		isus.annotate("note".getBytes());
		// A default METADATA filter hides the sample from the two-argument getPackets.
		isus.addDefaultPacketFilters(new PacketFilter[] { new PacketFilter(PacketFilter.METADATA) });
		assertEquals(1, isus.getDefaultPacketFilters().length);
		List<DevicePacket> packets = isus.getPackets(0, Long.MAX_VALUE).getPackets();
		assertEquals(1, packets.size());
		assertInstanceOf(MetadataPacket.class, packets.get(0));
		// all passes an explicit empty filter array, so it still sees both packets.
		assertEquals(2, all(isus).size());
		isus.clearDefaultPacketFilters();
		assertEquals(0, isus.getDefaultPacketFilters().length);
		assertEquals(2, isus.getPackets(0, Long.MAX_VALUE).getPackets().size());
	}

	@Test
	void everyFilterMustPassAPacket()
		throws Exception
	{
		Instrument isus = started();
		isus.acquireSample(true);
		isus.annotate("note".getBytes());
		PacketFilter data = new PacketFilter(PacketFilter.SENSOR_DATA);
		PacketFilter both = new PacketFilter(PacketFilter.SENSOR_DATA | PacketFilter.METADATA);
		assertEquals(2, all(isus, both).size());
		// Filters are combined, so data with both passes only the sample.
		assertInstanceOf(SensorDataPacket.class, all(isus, data, both).get(0));
		assertEquals(1, all(isus, data, both).size());
		// No packet is both data only and metadata only.
		assertThrows(NoDataException.class, () -> all(isus, data, new PacketFilter(PacketFilter.METADATA)));
	}

	@Test
	void annotationTakesItsPlaceInTime()
		throws Exception
	{
		Instrument isus = started();
		isus.acquireSample(true);
		// The pauses give the three packets distinct times, so the log's time order places the
		// annotation second.
		Thread.sleep(5);
		isus.annotate("cast begins".getBytes());
		Thread.sleep(5);
		isus.acquireSample(true);
		MetadataPacket note = (MetadataPacket) all(isus).get(1);
		assertEquals("annotation", text(note.getCause()));
		assertEquals("cast begins", text(note.getMetadata()));
	}

	@Test
	void parserSplitsTheRecord()
		throws Exception
	{
		Instrument isus = started();
		SensorDataPacket sample = isus.acquireSample(false);
		Object[] fields = isus.getParser().parse(sample);
		Matcher frame = FRAME.matcher(record(sample));
		assertTrue(frame.matches());
		assertEquals(4, fields.length);
		// The ISUS server's serial is 0123; field 0 is not a number and stays a String.
		assertEquals("SATNLF0123", fields[0]);
		// The date field parses as a number, 2020001.0 for day 1 of 2020.
		assertEquals(Double.valueOf(frame.group(1)), fields[1]);
		assertEquals(Double.valueOf(frame.group(3)), fields[3]);
	}

	@Test
	void summaryAfterEveryTenSamples()
		throws Exception
	{
		Instrument isus = started();
		assertFalse(isus.summaryEnabled());
		// Taken before enableSummary, which clears them, so they do not count.
		for (int i = 0; i < 5; i++)
			isus.acquireSample(false);
		isus.enableSummary();
		assertTrue(isus.summaryEnabled());
		PacketParser parser = isus.getParser();
		double sum = 0;
		for (int i = 0; i < 9; i++)
			sum += (Double) parser.parse(isus.acquireSample(false))[3];
		PacketFilter metadata = new PacketFilter(PacketFilter.METADATA);
		// Nine samples are not yet a summary, so no metadata is logged.
		assertThrows(NoDataException.class, () -> all(isus, metadata));
		sum += (Double) parser.parse(isus.acquireSample(false))[3];
		MetadataPacket summary = (MetadataPacket) all(isus, metadata).get(0);
		assertEquals("summary", text(summary.getCause()));
		Matcher mean = Pattern.compile("samples=10 mean\\[1\\]=\\S+ mean\\[2\\]=\\S+ mean\\[3\\]=(\\S+)").matcher(text(summary.getMetadata()));
		assertTrue(mean.matches(), text(summary.getMetadata()));
		// The mean is printed with four decimals, so it is within 1e-4 of the true average.
		assertEquals(sum / 10, Double.parseDouble(mean.group(1)), 1e-4);
		isus.disableSummary();
		for (int i = 0; i < 10; i++)
			isus.acquireSample(false);
		// After disableSummary ten more samples add no second summary.
		assertEquals(1, all(isus, metadata).size());
	}

	@Test
	void metadataHoldsTheAskedParts()
		throws Exception
	{
		Instrument isus = started();
		isus.acquireSample(false);
		// Logged because log is true; it is the only packet, since the sample was taken with log
		// false.
		MetadataPacket both = isus.getMetadata("deployed".getBytes(), MetadataPacket.PROPERTIES | MetadataPacket.STATE, true);
		assertEquals("deployed", text(both.getCause()));
		assertEquals("isiID=0\nsampleSchedule=60\nserviceName=SatlanticISUS\n"
			+ "status=OK\npower=on\nsamplingCount=1\nsamplingErrorCount=0\nsamplingRetryCount=0\n", text(both.getMetadata()));
		// The state part alone starts with the status line, and the properties part alone with the
		// first key.
		assertEquals("status=OK", text(isus.getMetadata("x".getBytes(), MetadataPacket.STATE, false).getMetadata()).split("\n")[0]);
		assertEquals("isiID=0", text(isus.getMetadata("x".getBytes(), MetadataPacket.PROPERTIES, false).getMetadata()).split("\n")[0]);
		assertEquals(1, all(isus).size());
	}

	@Test
	void portDiagnosticsCountAndReset()
		throws Exception
	{
		Instrument isus = started();
		SensorDataPacket sample = isus.acquireSample(false);
		String diagnostics = text(isus.getPortDiagnostics(true));
		assertTrue(diagnostics.startsWith("comm port " + port + "\nsince "), diagnostics);
		// 8 bytes for "SAMPLE\r\n" out, and the record plus "\r\n" in.
		assertTrue(diagnostics.endsWith("\nbytes written 8\nbytes read " + (sample.getData().length + 2) + "\nreads with no answer 0\n"), diagnostics);
		// The logged diagnostics are the only packet, since the sample was not logged.
		MetadataPacket logged = (MetadataPacket) all(isus).get(0);
		assertEquals(diagnostics, text(logged.getMetadata()));
		isus.resetPortDiagnostics();
		assertEquals(port + ": 0 bytes out, 0 in, 0 unanswered", text(isus.getPortDiagnosticsSummary(false)));
	}

	// issue 4: control and identity

	@Test
	void lifecycle()
		throws Exception
	{
		Instrument isus = service(port);
		// From INITIAL, suspend changes nothing.
		isus.suspend();
		isus.resume();
		assertEquals(Device.INITIAL, isus.getStatus());
		// An unstarted service refuses to sample.
		assertThrows(NoDataException.class, () -> isus.acquireSample(false));
		isus.run();
		assertEquals(Device.OK, isus.getStatus());
		isus.suspend();
		assertEquals(Device.SUSPEND, isus.getStatus());
		assertThrows(NoDataException.class, () -> isus.acquireSample(false));
		isus.resume();
		assertEquals(Device.OK, isus.getStatus());
		isus.acquireSample(false);
		String message = text(isus.shutdown());
		assertTrue(message.contains("shut down"), message);
		assertEquals(Device.SHUTDOWN, isus.getStatus());
		assertEquals(0, isus.getSchedules().size());
		// SHUTDOWN is also left unchanged by suspend.
		isus.suspend();
		isus.resume();
		assertEquals(Device.SHUTDOWN, isus.getStatus());
		assertThrows(NoDataException.class, () -> isus.acquireSample(false));
	}

	@Test
	void powerOffStopsSampling()
		throws Exception
	{
		Instrument isus = started();
		// A 1 s schedule fires during the pause while power is off.
		isus.setProperty("sampleSchedule".getBytes(), "1".getBytes());
		assertEquals(Device.OK, isus.powerOff());
		Thread.sleep(1500);
		assertThrows(NoDataException.class, () -> isus.acquireSample(false));
		// Refused samples, scheduled or not, change no counter.
		assertEquals(0, isus.getSamplingCount());
		assertEquals(0, isus.getSamplingErrorCount());
		assertEquals(Device.OK, isus.powerOn());
		isus.acquireSample(false);
		assertEquals(1, isus.getSamplingCount());
	}

	@Test
	void clockStampsTheNextFrame()
		throws Exception
	{
		Instrument isus = started();
		// The service sends "SETCLOCK 2020001,12.00000", and the ISUS server stores its clock
		// offset from that.
		isus.setClock(1577880000000L);	// 2020-01-01 12:00 UTC
		Matcher frame = FRAME.matcher(record(isus.acquireSample(false)));
		assertTrue(frame.matches());
		assertEquals("2020001", frame.group(1));
		assertEquals(12.0, Double.parseDouble(frame.group(2)), 0.001);
		// Sets the clock back to now, since the ISUS server's offset is shared with every later
		// test.
		isus.setClock();
		frame = FRAME.matcher(record(isus.acquireSample(false)));
		assertTrue(frame.matches());
		assertEquals(String.format("%tY%<tj", java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC)), frame.group(1));
	}

	@Test
	void selfTest()
		throws Exception
	{
		// The ISUS server answers TEST PASS.
		assertEquals(Device.OK, started().test());
		Fake fake = new Fake();
		Instrument isus = fake.started();
		// A silent Fake gives no reply, which is ERROR.
		assertEquals(Device.ERROR, isus.test());
		fake.reply = "TEST FAIL lamp";
		// Any reply other than exactly TEST PASS is ERROR.
		assertEquals(Device.ERROR, isus.test());
		fake.reply = "TEST PASS";
		assertEquals(Device.OK, isus.test());
	}

	@Test
	void identity()
		throws Exception
	{
		Instrument isus = service(port);
		isus.setProperty("isiID".getBytes(), "1701".getBytes());
		// The id follows the isiID property.
		assertEquals(1701, isus.getId());
		assertEquals("SatlanticISUS", text(isus.getName()));
		assertEquals(port, text(isus.getCommPortName()));
		assertEquals(DeviceService.FRAMEWORK_VERSION, text(isus.getFrameworkVersion()));
		assertEquals(InetAddress.getLocalHost(), isus.host());
	}

	@Test
	void whereabouts()
		throws Exception
	{
		Instrument isus = service(port);
		// The location property is not set yet.
		assertThrows(UnknownLocationException.class, isus::getLocation);
		isus.setProperty("location".getBytes(), "36.8,-121.9,890".getBytes());
		Location location = isus.getLocation();
		assertEquals(36.8, location.getLatitude());
		assertEquals(-121.9, location.getLongitude());
		// The depth is parsed from "890".
		assertEquals(890, location.getDepth());
		// The service has no parent and no children.
		assertThrows(NoParentException.class, isus::getParent);
		assertThrows(NoChildrenException.class, isus::getChildren);
	}
}
