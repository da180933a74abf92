/*
 * Drives one instrument reached over a TCP link named host:port. run opens the link and starts a
 * fixed-rate timer that calls acquireSample. acquireSample asks the subclass's requestSample for a
 * record up to three times, and requestSample talks to the instrument through exchange, one
 * command and one reply line at a time. Samples, annotations, summaries and logged diagnostics all
 * go into one time-ordered in-memory log, which getPackets reads through filters. The instance
 * lock serializes exchange, sampling, lifecycle changes and rescheduling; the log has its own lock
 * because annotate and getPackets run without the instance lock.
 */
package moos.deployed;

import java.io.BufferedInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.rmi.RemoteException;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.Vector;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.mbari.isi.interfaces.Device;
import org.mbari.isi.interfaces.DevicePacket;
import org.mbari.isi.interfaces.DevicePacketSet;
import org.mbari.isi.interfaces.InitializeException;
import org.mbari.isi.interfaces.Instrument;
import org.mbari.isi.interfaces.InvalidPropertyException;
import org.mbari.isi.interfaces.Location;
import org.mbari.isi.interfaces.MetadataPacket;
import org.mbari.isi.interfaces.MissingPropertyException;
import org.mbari.isi.interfaces.NoChildrenException;
import org.mbari.isi.interfaces.NoDataException;
import org.mbari.isi.interfaces.NoParentException;
import org.mbari.isi.interfaces.NotSupportedException;
import org.mbari.isi.interfaces.PacketFilter;
import org.mbari.isi.interfaces.PacketParser;
import org.mbari.isi.interfaces.SensorDataPacket;
import org.mbari.isi.interfaces.UnknownLocationException;

/**
 * Subclasses supply requestSample and may override setClock; status, properties, commPortName and
 * the sampling counters are inherited fields that this class reads and updates.
 */
public abstract class InstrumentService
	extends DeviceService
	implements Instrument
{
	/**
	 * One try plus two retries; a sample that fails all three adds 2 to samplingRetryCount and 1
	 * to samplingErrorCount.
	 */
	public static final int TRIES = 3;
	public static final int TIMEOUT = 3000;	// ms that a try waits for the instrument's answer
	/**
	 * A summary is logged once this many samples have gathered while summaries are on.
	 */
	public static final int SUMMARY_SAMPLES = 10;

	// indexed by status
	private static final String[] STATES = { "OK", "ERROR", "INITIAL", "SAMPLING", "SUSPEND", "SHUTDOWN" };

	/**
	 * The packet log, kept sorted by system time by log() and guarded by its own monitor.
	 */
	private final List<DevicePacket> packets = new ArrayList<>();
	private final Vector<PacketFilter> defaultFilters = new Vector<>();
	/**
	 * Samples waiting for the next summary; touched only under the instance lock, from
	 * acquireSample and enableSummary.
	 */
	private final List<SensorDataPacket> unsummarized = new ArrayList<>();
	/**
	 * One thread, so scheduled samples never overlap one another; each also waits for the instance
	 * lock held by any remote call.
	 */
	private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor();
	/**
	 * Null while no schedule runs; getSchedules and setProperty test this to decide whether
	 * sampling is active.
	 */
	private volatile ScheduledFuture<?> schedule;
	private volatile SensorDataPacket lastSample;
	/**
	 * Starts on; only gates acquireSample and sends nothing to the instrument.
	 */
	private volatile boolean power = true;
	private volatile boolean summary;
	private Socket port;
	private InputStream in;
	/**
	 * Port counters since resetTime; exchange and resetPortDiagnostics update them under the
	 * instance lock.
	 */
	private volatile long bytesWritten, bytesRead, noAnswers, resetTime = System.currentTimeMillis();

	protected InstrumentService(String commPortName)
		throws RemoteException
	{
		super(commPortName);
		// Sampling period in seconds, used when run starts the schedule.
		properties.setProperty("sampleSchedule", "60");
	}

	// The instrument's record for one sample, or null when no frame comes.
	protected abstract byte[] requestSample();

	// Sends one command and answers the instrument's one-line reply, or null when none comes in time.
	protected synchronized String exchange(String command) {
		try {
			if (in == null)
				throw new IOException("comm port not open");
			// Drains bytes left from an earlier command whose reply came after its timeout, so
			// this command's reply is not mistaken for that one; the drained bytes still count as
			// read.
			for (; in.available() > 0; bytesRead++)
				in.read();	// a late reply to an earlier command
			// "SAMPLE" goes out as 8 bytes, "SAMPLE\r\n", which is what bytesWritten gains.
			byte[] bytes = (command + "\r\n").getBytes();
			port.getOutputStream().write(bytes);
			bytesWritten += bytes.length;
			StringBuilder line = new StringBuilder();
			// Reads up to the newline; a carriage return before it is kept here and removed by
			// trim, so a reply "X\r\n" adds 3 to bytesRead and answers "X". A silent instrument
			// makes read throw a timeout after TIMEOUT ms.
			for (int c = in.read(); c != '\n'; c = in.read()) {
				if (c < 0)
					throw new EOFException();
				bytesRead++;
				line.append((char) c);
			}
			bytesRead++;
			return line.toString().trim();
		} catch (IOException e) {
			// A timeout, a closed link or a port never opened all count as one unanswered read and
			// give null, which requestSample treats as no frame.
			noAnswers++;
			return null;
		}
	}

	public synchronized void run()
		throws InitializeException
	{
		// Closes any earlier link first, so calling run again replaces the connection instead of
		// leaking it.
		closePort();
		try {
			// Splits at the last colon: "localhost:4001" gives host "localhost" and port 4001.
			// With no colon, substring throws a RuntimeException, which is reported as
			// InitializeException like a refused connection.
			int colon = commPortName.lastIndexOf(':');
			port = new Socket();
			port.connect(new InetSocketAddress(commPortName.substring(0, colon), Integer.parseInt(commPortName.substring(colon + 1))), TIMEOUT);
			// Bounds every read in exchange by TIMEOUT.
			port.setSoTimeout(TIMEOUT);
			in = new BufferedInputStream(port.getInputStream());
		} catch (IOException | RuntimeException e) {
			// Status is left unchanged here, so a service that was never started stays INITIAL.
			throw new InitializeException("nothing answers at comm port " + commPortName + ": " + e);
		}
		// Set only after the link is open, so acquireSample refuses to sample before a successful
		// run.
		status = OK;
		schedule(true);
	}

	private void closePort() {
		in = null;
		try {
			if (port != null)
				port.close();
		} catch (IOException e) {
		}
	}

	// Starts the sample schedule anew, or stops it.
	private synchronized void schedule(boolean start) {
		// cancel(false) lets a sample already running finish; it holds the instance lock, so
		// callers of this method wait for it anyway.
		if (schedule != null)
			schedule.cancel(false);
		schedule = null;
		if (!start)
			return;
		// Read each time, so a schedule restarted after setProperty uses the new period; the first
		// sample comes one full period after starting.
		long period = Long.parseLong(properties.getProperty("sampleSchedule"));
		schedule = timer.scheduleAtFixedRate(() -> {
			try {
				// Scheduled samples are always logged; a failure is already counted and reflected
				// in status by acquireSample.
				acquireSample(true);
			} catch (NoDataException e) {
			}
		}, period, period, TimeUnit.SECONDS);
	}

	public synchronized SensorDataPacket acquireSample(boolean log)
		throws NoDataException
	{
		// Checked before the status, so while power is off no counter or status changes.
		if (!power)
			throw new NoDataException("the instrument is powered off");
		// ERROR is not refused, so a service that failed can recover on the next good frame.
		if (status == INITIAL || status == SUSPEND || status == SHUTDOWN)
			throw new NoDataException("no sample while " + STATES[status]);
		status = SAMPLING;
		for (int i = 0; i < TRIES; i++) {
			// Every try after the first is a retry.
			if (i > 0)
				samplingRetryCount++;
			byte[] record = requestSample();
			if (record != null) {
				SensorDataPacket sample = new SensorDataPacket(getId(), System.currentTimeMillis(), record);
				lastSample = sample;
				samplingCount++;
				status = OK;
				// When log is false the sample still updates lastSample and the counters, and can
				// still be summarized.
				if (log)
					log(sample);
				if (summary)
					summarize(sample);
				return sample;
			}
		}
		// Reached only when all TRIES give no record.
		samplingErrorCount++;
		status = ERROR;
		throw new NoDataException("no frame from the instrument in " + TRIES + " tries");
	}

	public SensorDataPacket getLastSample()
		throws NoDataException
	{
		// Read once from the volatile field, so the null check and the return see the same sample.
		SensorDataPacket sample = lastSample;
		if (sample == null)
			throw new NoDataException("no sample taken yet");
		return sample;
	}

	private void summarize(SensorDataPacket sample) {
		unsummarized.add(sample);
		// Sums only when the tenth sample arrives.
		if (unsummarized.size() < SUMMARY_SAMPLES)
			return;
		// A TreeMap keeps field indices in ascending order in the summary text.
		Map<Integer, double[]> sums = new TreeMap<>();	// field index: sum, count
		PacketParser parser = new PacketParser();
		for (SensorDataPacket p : unsummarized) {
			Object[] values = parser.parse(p);
			for (int i = 0; i < values.length; i++)
				if (values[i] instanceof Double) {
					double[] sum = sums.computeIfAbsent(i, k -> new double[2]);
					sum[0] += (Double) values[i];
					sum[1]++;
				}
		}
		StringBuilder text = new StringBuilder("samples=" + unsummarized.size());
		for (Map.Entry<Integer, double[]> e : sums.entrySet())
			text.append(String.format(Locale.ROOT, " mean[%d]=%.4f", e.getKey(), e.getValue()[0] / e.getValue()[1]));
		// Cleared after each summary, so every summary covers ten new samples.
		unsummarized.clear();
		log(metadata("summary".getBytes(), text.toString().getBytes()));
	}

	public synchronized void enableSummary() {
		// Samples taken before summaries were enabled never count toward the first summary.
		unsummarized.clear();
		summary = true;
	}

	public void disableSummary() {
		summary = false;
	}

	public boolean summaryEnabled() {
		return summary;
	}

	private MetadataPacket metadata(byte[] cause, byte[] data) {
		return new MetadataPacket(getId(), System.currentTimeMillis(), cause, data);
	}

	// Adds the packet to the log, in time order.
	private void log(DevicePacket packet) {
		synchronized (packets) {
			int i = packets.size();
			// Walks back from the end past later packets; with the strict comparison, packets with
			// equal times keep their arrival order. In-order arrivals do not move the index at
			// all.
			while (i > 0 && packets.get(i - 1).getSystemTime() > packet.getSystemTime())
				i--;
			packets.add(i, packet);
		}
	}

	public DevicePacketSet getPackets(long start, long stop)
		throws NoDataException
	{
		// Uses a copy of the default filters as they are at the time of the call.
		return getPackets(start, stop, getDefaultPacketFilters());
	}

	public DevicePacketSet getPackets(long start, long stop, PacketFilter[] filters)
		throws NoDataException
	{
		List<DevicePacket> found = new ArrayList<>();
		synchronized (packets) {
			for (DevicePacket p : packets)
				if (p.getSystemTime() >= start && p.getSystemTime() <= stop && Arrays.stream(filters).allMatch(f -> f.pass(p)))
					found.add(p);
		}
		// An empty result is reported as NoDataException, not as an empty set.
		if (found.isEmpty())
			throw new NoDataException("no packets between " + start + " and " + stop);
		return new DevicePacketSet(found);
	}

	public void addDefaultPacketFilters(PacketFilter[] filters) {
		defaultFilters.addAll(Arrays.asList(filters));
	}

	public PacketFilter[] getDefaultPacketFilters() {
		return defaultFilters.toArray(new PacketFilter[0]);
	}

	public void clearDefaultPacketFilters() {
		defaultFilters.clear();
	}

	public void annotate(byte[] annotation) {
		log(metadata("annotation".getBytes(), annotation));
	}

	public PacketParser getParser() {
		return new PacketParser();
	}

	/**
	 * components is a bit mask; with neither bit set the metadata text is empty. Properties come
	 * first, in the key order of getProperties.
	 */
	public MetadataPacket getMetadata(byte[] reason, int components, boolean log) {
		StringBuilder text = new StringBuilder();
		if ((components & MetadataPacket.PROPERTIES) != 0)
			for (Object entry : getProperties())
				text.append(new String((byte[]) entry)).append('\n');
		if ((components & MetadataPacket.STATE) != 0)
			text.append("status=" + STATES[status] + "\npower=" + (power ? "on" : "off")
				+ "\nsamplingCount=" + samplingCount + "\nsamplingErrorCount=" + samplingErrorCount
				+ "\nsamplingRetryCount=" + samplingRetryCount + "\n");
		MetadataPacket packet = metadata(reason, text.toString().getBytes());
		if (log)
			log(packet);
		return packet;
	}

	public byte[] getPortDiagnostics(boolean log) {
		return diagnostics("comm port " + commPortName + "\nsince " + Instant.ofEpochMilli(resetTime)
			+ "\nbytes written " + bytesWritten + "\nbytes read " + bytesRead
			+ "\nreads with no answer " + noAnswers + "\n", log);
	}

	public byte[] getPortDiagnosticsSummary(boolean log) {
		return diagnostics(commPortName + ": " + bytesWritten + " bytes out, " + bytesRead + " in, "
			+ noAnswers + " unanswered", log);
	}

	/**
	 * Both diagnostic formats share this, and the logged copy has the cause "port diagnostics".
	 */
	private byte[] diagnostics(String text, boolean log) {
		if (log)
			log(metadata("port diagnostics".getBytes(), text.getBytes()));
		return text.getBytes();
	}

	public synchronized void resetPortDiagnostics() {
		// Under the instance lock, so a count cannot land between zeroing and the new resetTime.
		bytesWritten = bytesRead = noAnswers = 0;
		resetTime = System.currentTimeMillis();
	}

	public Vector getProperties() {
		Vector<byte[]> entries = new Vector<>();
		// Sorted by key so the order is fixed: isiID, sampleSchedule, serviceName, and then
		// location once set.
		for (String key : new TreeSet<>(properties.stringPropertyNames()))
			entries.add((key + "=" + properties.getProperty(key)).getBytes());
		return entries;
	}

	public byte[] getProperty(byte[] key)
		throws MissingPropertyException
	{
		String value = properties.getProperty(new String(key));
		if (value == null)
			throw new MissingPropertyException("no property " + new String(key));
		return value.getBytes();
	}

	public void setProperty(byte[] key, byte[] value)
		throws InvalidPropertyException
	{
		String k = new String(key), v = new String(value);
		try {
			switch (k) {
			// Any name is accepted.
			case "serviceName":
				break;
			case "isiID":
				// Parsed only to check it; the text itself is stored.
				Long.parseLong(v);
				break;
			case "sampleSchedule":
				// A whole number of seconds above 0: "0" and "1.5" are both refused.
				if (Integer.parseInt(v) <= 0)
					throw new NumberFormatException("not above 0");
				break;
			case "location":
				// Must be three comma-separated numbers, checked the same way getLocation parses
				// them later.
				location(v);
				break;
			default:
				// Thrown from inside the try but not caught by it, since only
				// NumberFormatException is caught.
				throw new InvalidPropertyException("unknown property " + k);
			}
		} catch (NumberFormatException e) {
			throw new InvalidPropertyException("bad value for " + k + ": " + v);
		}
		// Stored only after the checks pass, so a refused value leaves the old one in place.
		properties.setProperty(k, v);
		if (k.equals("sampleSchedule"))
			synchronized (this) {
				// Restarts the timer only when a schedule is running, so setting the period before
				// run or after shutdown does not start sampling.
				if (schedule != null)
					schedule(true);
			}
	}

	public byte[] getSampleSchedule() {
		return properties.getProperty("sampleSchedule").getBytes();
	}

	public Vector getSchedules() {
		Vector<byte[]> schedules = new Vector<>();
		// One entry while the sample schedule runs, none otherwise.
		if (schedule != null)
			schedules.add(getSampleSchedule());
		return schedules;
	}

	public void setClock()
		throws RemoteException, NotSupportedException
	{
		setClock(System.currentTimeMillis());
	}

	// For instruments with no clock; those with one set it.
	public void setClock(long time)
		throws RemoteException, NotSupportedException
	{
		throw new NotSupportedException("this instrument has no clock");
	}

	public synchronized void suspend() {
		// From INITIAL or SHUTDOWN it does nothing, so suspend cannot bring an unstarted or
		// shut-down service into SUSPEND.
		if (status != INITIAL && status != SHUTDOWN)
			status = SUSPEND;
	}

	public synchronized byte[] shutdown() {
		// The schedule stops before the link closes; being synchronized, this also waits for any
		// sample in progress.
		schedule(false);
		closePort();
		status = SHUTDOWN;
		return (new String(getName()) + " shut down: sampling stopped, comm port " + commPortName + " closed").getBytes();
	}

	public int powerOn() {
		power = true;
		return OK;
	}

	public int powerOff() {
		power = false;
		return OK;
	}

	// lat,lon,depth
	private static Location location(String value) {
		// "36.8,-121.9,890" gives latitude 36.8, longitude -121.9 and depth 890; two or four
		// parts, or a part that is not a number, throw NumberFormatException.
		String[] parts = value.split(",");
		if (parts.length != 3)
			throw new NumberFormatException("not lat,lon,depth");
		return new Location(Double.parseDouble(parts[0]), Double.parseDouble(parts[1]), Double.parseDouble(parts[2]));
	}

	public Location getLocation()
		throws UnknownLocationException
	{
		String value = properties.getProperty("location");
		if (value == null)
			throw new UnknownLocationException("the location property is not set");
		return location(value);
	}

	public Device getParent()
		throws NoParentException
	{
		throw new NoParentException("no node hosts this service");
	}

	public Device[] getChildren()
		throws NoChildrenException
	{
		throw new NoChildrenException("an instrument has no children");
	}
}
