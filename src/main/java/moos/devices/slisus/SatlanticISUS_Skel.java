/*
 * Receives remote calls on the server side for a SatlanticISUS object and turns each one into a
 * local method call. dispatch first resolves which operation is meant: a negative operation number
 * is replaced by the index matched from the per-method hash, while a non-negative number is used
 * as given once the interface hash checks out. The switch then reads that operation's arguments
 * from the call's input stream, releases the input stream, invokes the target, and asks for a
 * success result stream before writing any return value. The case numbers, the hash chain and the
 * order of the operations table all use the same indexes 0 to 41.
 */
package moos.devices.slisus;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.net.InetAddress;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.Skeleton;
import java.rmi.server.SkeletonMismatchException;
import java.util.Vector;

import org.mbari.isi.interfaces.Device;
import org.mbari.isi.interfaces.DevicePacketSet;
import org.mbari.isi.interfaces.Location;
import org.mbari.isi.interfaces.MetadataPacket;
import org.mbari.isi.interfaces.PacketFilter;
import org.mbari.isi.interfaces.PacketParser;
import org.mbari.isi.interfaces.SensorDataPacket;

/**
 * dispatch keeps all per-call data in local variables, and the only fields are static and final,
 * so one skeleton holds no state between calls.
 */
public final class SatlanticISUS_Skel implements Skeleton {
    /**
     * Entries follow the case numbers in dispatch: index 0 is acquireSample(boolean) and index 41
     * is test(). Inserting or reordering an entry without renumbering both the hash chain and the
     * switch would send calls to the wrong method. Overloads get separate entries: getPackets is
     * 15 and 16, and setClock is 35 and 36.
     */
    private static final Operation[] operations = {
	new Operation("org.mbari.isi.interfaces.SensorDataPacket acquireSample(boolean)"),
	new Operation("void addDefaultPacketFilters(org.mbari.isi.interfaces.PacketFilter[])"),
	new Operation("void annotate(byte[])"),
	new Operation("void clearDefaultPacketFilters()"),
	new Operation("void disableSummary()"),
	new Operation("void enableSummary()"),
	new Operation("org.mbari.isi.interfaces.Device getChildren()[]"),
	new Operation("byte getCommPortName()[]"),
	new Operation("org.mbari.isi.interfaces.PacketFilter getDefaultPacketFilters()[]"),
	new Operation("byte getFrameworkVersion()[]"),
	new Operation("long getId()"),
	new Operation("org.mbari.isi.interfaces.SensorDataPacket getLastSample()"),
	new Operation("org.mbari.isi.interfaces.Location getLocation()"),
	new Operation("org.mbari.isi.interfaces.MetadataPacket getMetadata(byte[], int, boolean)"),
	new Operation("byte getName()[]"),
	new Operation("org.mbari.isi.interfaces.DevicePacketSet getPackets(long, long)"),
	new Operation("org.mbari.isi.interfaces.DevicePacketSet getPackets(long, long, org.mbari.isi.interfaces.PacketFilter[])"),
	new Operation("org.mbari.isi.interfaces.Device getParent()"),
	new Operation("org.mbari.isi.interfaces.PacketParser getParser()"),
	new Operation("byte getPortDiagnostics(boolean)[]"),
	new Operation("byte getPortDiagnosticsSummary(boolean)[]"),
	new Operation("java.util.Vector getProperties()"),
	new Operation("byte getProperty(byte[])[]"),
	new Operation("byte getSampleSchedule()[]"),
	new Operation("int getSamplingCount()"),
	new Operation("int getSamplingErrorCount()"),
	new Operation("int getSamplingRetryCount()"),
	new Operation("java.util.Vector getSchedules()"),
	new Operation("int getStatus()"),
	new Operation("java.net.InetAddress host()"),
	new Operation("int powerOff()"),
	new Operation("int powerOn()"),
	new Operation("void resetPortDiagnostics()"),
	new Operation("void resume()"),
	new Operation("void run()"),
	new Operation("void setClock()"),
	new Operation("void setClock(long)"),
	new Operation("void setProperty(byte[], byte[])"),
	new Operation("byte shutdown()[]"),
	new Operation("boolean summaryEnabled()"),
	new Operation("void suspend()"),
	new Operation("int test()")
    };
    
    /**
     * Must match the hash sent with any non-negative operation number; a call with any other value
     * is refused before the target object is touched.
     */
    private static final long interfaceHash = -7496968589881310281L;
    
    /**
     * num and hash come from the call header. Exceptions thrown by the target methods are not
     * caught anywhere in this method, so they pass straight out to the caller of dispatch, unlike
     * stream failures, which are wrapped.
     */
    public void dispatch(Remote remote, RemoteCall remoteCall, int num, long hash)
	throws Exception
    {
	// A negative operation number means the method is identified by its hash
	if (num < 0) {
	    // Each branch compares the per-method hash with one known value and rewrites num to that
	    // method's index. For example, a call carrying the hash tested here becomes num 0 and is
	    // handled as acquireSample(boolean).
	    if (hash == -2423408789780253162L) {
		num = 0;
	    } else if (hash == -3318156932186240578L) {
		num = 1;
	    } else if (hash == -134135144826564809L) {
		num = 2;
	    } else if (hash == -5508527476474139315L) {
		num = 3;
	    } else if (hash == -1370906963305277618L) {
		num = 4;
	    } else if (hash == -5842949406654290540L) {
		num = 5;
	    } else if (hash == 2299867862229199096L) {
		num = 6;
	    } else if (hash == 809681401800932439L) {
		num = 7;
	    } else if (hash == 3930817629577657546L) {
		num = 8;
	    } else if (hash == 9181076377202860182L) {
		num = 9;
	    } else if (hash == -6040770469254561000L) {
		num = 10;
	    } else if (hash == 2419537945731839171L) {
		num = 11;
	    } else if (hash == -4621299641812715925L) {
		num = 12;
	    } else if (hash == 8110593675670840739L) {
		num = 13;
	    } else if (hash == 2757423418357906291L) {
		num = 14;
	    } else if (hash == -7375184748974599365L) {
		// The two getPackets overloads carry different hashes: this one maps to the two-long form
		// (15), and the next one maps to the form that also takes filters (16).
		num = 15;
	    } else if (hash == 4817317882569556096L) {
		num = 16;
	    } else if (hash == 7101518005165790896L) {
		num = 17;
	    } else if (hash == 7824519019722566991L) {
		num = 18;
	    } else if (hash == 7761141481802228703L) {
		num = 19;
	    } else if (hash == -3323572283823878171L) {
		num = 20;
	    } else if (hash == 5320630761360318182L) {
		num = 21;
	    } else if (hash == -752304278514634634L) {
		num = 22;
	    } else if (hash == 6799708786840997469L) {
		num = 23;
	    } else if (hash == 2358333609948450930L) {
		num = 24;
	    } else if (hash == -7600074536493724951L) {
		num = 25;
	    } else if (hash == 1318723782526857743L) {
		num = 26;
	    } else if (hash == 6311875367288049914L) {
		num = 27;
	    } else if (hash == 5311013277333051704L) {
		num = 28;
	    } else if (hash == 1265774151550070704L) {
		num = 29;
	    } else if (hash == 961847586404248871L) {
		num = 30;
	    } else if (hash == -1182743187246873825L) {
		num = 31;
	    } else if (hash == -4869266794601114192L) {
		num = 32;
	    } else if (hash == 4126995468303716546L) {
		num = 33;
	    } else if (hash == -8003352271541955702L) {
		num = 34;
	    } else if (hash == -4854070703680540369L) {
		// setClock() and setClock(long) are told apart only by their hashes, mapping to 35 and 36
		// respectively.
		num = 35;
	    } else if (hash == 7649814030360721463L) {
		num = 36;
	    } else if (hash == 6099761155560817609L) {
		num = 37;
	    } else if (hash == 1030170429357763676L) {
		num = 38;
	    } else if (hash == 8627296788727602344L) {
		num = 39;
	    } else if (hash == -943470860560931607L) {
		num = 40;
	    } else if (hash == -2573187530137427641L) {
		num = 41;
	    } else {
		// An unknown hash fails here, before any argument is read and before the target is cast or
		// called.
		throw new UnmarshalException("invalid method hash");
	    }
	} else {
	    // On this path num is not range-checked against the table; only the interface hash is
	    // verified, and a number above 41 falls through to the default case.
	    if (hash != interfaceHash)
		throw new SkeletonMismatchException("interface hash mismatch");
	}
	// The cast comes after the operation is resolved, so a bad hash or number is reported first; a
	// remote object of any other class fails here with ClassCastException.
	SatlanticISUS satlanticisus = (SatlanticISUS) remote;
	// The cases follow one order: read arguments in parameter order, release the input stream, run
	// the target method, then request the result stream with true and write the return value, if
	// any.
	switch (num) {
	// The only argument is a primitive read with readBoolean, so no class loading happens and only
	// IOException needs to be wrapped.
	case 0: {
	    boolean log;
	    try {
		ObjectInput objectinput = remoteCall.getInputStream();
		log = objectinput.readBoolean();
	    } catch (IOException ioexception) {
		throw new UnmarshalException("error unmarshalling arguments",
					     ioexception);
	    } finally {
		// Being in finally, the release also runs when reading fails, so the input stream is given
		// back before the UnmarshalException leaves.
		remoteCall.releaseInputStream();
	    }
	    SensorDataPacket sensordatapacket
		= satlanticisus.acquireSample(log);
	    try {
		// Passing true marks the reply as a normal return; the return value must be written only
		// after this call, onto the stream it returns.
		ObjectOutput objectoutput = remoteCall.getResultStream(true);
		// A null packet from the target is written as a null reference rather than failing.
		objectoutput.writeObject(sensordatapacket);
	    } catch (IOException ioexception) {
		throw new MarshalException("error marshalling return",
					   ioexception);
	    }
	    break;
	}
	// The whole filter array is read as one object and then cast. If a class needed to deserialize
	// it cannot be loaded, ClassNotFoundException is wrapped in the same UnmarshalException as an
	// I/O error.
	case 1: {
	    PacketFilter[] packetfilters;
	    try {
		ObjectInput objectinput = remoteCall.getInputStream();
		packetfilters = (PacketFilter[]) objectinput.readObject();
	    } catch (IOException ioexception) {
		throw new UnmarshalException("error unmarshalling arguments",
					     ioexception);
	    } catch (ClassNotFoundException classnotfoundexception) {
		throw (new UnmarshalException
		       ("error unmarshalling arguments",
			classnotfoundexception));
	    } finally {
		remoteCall.releaseInputStream();
	    }
	    // A null array sent by the client reaches the target as null, since readObject returns
	    // null for a written null.
	    satlanticisus.addDefaultPacketFilters(packetfilters);
	    try {
		// For a void method the result stream is requested only to send the success reply, and
		// nothing is written to it.
		remoteCall.getResultStream(true);
	    } catch (IOException ioexception) {
		throw new MarshalException("error marshalling return",
					   ioexception);
	    }
	    break;
	}
	case 2: {
	    byte[] annotation;
	    try {
		ObjectInput objectinput = remoteCall.getInputStream();
		// The annotation arrives as a serialized byte array, not as a primitive, so it goes
		// through readObject and needs the class-loading catch below.
		annotation = (byte[]) objectinput.readObject();
	    } catch (IOException ioexception) {
		throw new UnmarshalException("error unmarshalling arguments",
					     ioexception);
	    } catch (ClassNotFoundException classnotfoundexception) {
		throw (new UnmarshalException
		       ("error unmarshalling arguments",
			classnotfoundexception));
	    } finally {
		remoteCall.releaseInputStream();
	    }
	    satlanticisus.annotate(annotation);
	    try {
		remoteCall.getResultStream(true);
	    } catch (IOException ioexception) {
		throw new MarshalException("error marshalling return",
					   ioexception);
	    }
	    break;
	}
	// No arguments, so the input stream is released at once without being read.
	case 3:
	    remoteCall.releaseInputStream();
	    satlanticisus.clearDefaultPacketFilters();
	    try {
		remoteCall.getResultStream(true);
	    } catch (IOException ioexception) {
		throw new MarshalException("error marshalling return",
					   ioexception);
	    }
	    break;
	case 4:
	    remoteCall.releaseInputStream();
	    satlanticisus.disableSummary();
	    try {
		remoteCall.getResultStream(true);
	    } catch (IOException ioexception) {
		throw new MarshalException("error marshalling return",
					   ioexception);
	    }
	    break;
	case 5:
	    remoteCall.releaseInputStream();
	    satlanticisus.enableSummary();
	    try {
		remoteCall.getResultStream(true);
	    } catch (IOException ioexception) {
		throw new MarshalException("error marshalling return",
					   ioexception);
	    }
	    break;
	// The child devices go back as one serialized array; an empty array and null are both written
	// as they are.
	case 6: {
	    remoteCall.releaseInputStream();
	    Device[] devices
		= satlanticisus.getChildren();
	    try {
		ObjectOutput objectoutput = remoteCall.getResultStream(true);
		objectoutput.writeObject(devices);
	    } catch (IOException ioexception) {
		throw new MarshalException("error marshalling return",
					   ioexception);
	    }
	    break;
	}
	case 7: {
	    remoteCall.releaseInputStream();
	    byte[] commPortName
		= satlanticisus.getCommPortName();
	    try {
		ObjectOutput objectoutput = remoteCall.getResultStream(true);
		objectoutput.writeObject(commPortName);
	    } catch (IOException ioexception) {
		throw new MarshalException("error marshalling return",
					   ioexception);
	    }
	    break;
	}
	case 8: {
	    remoteCall.releaseInputStream();
	    PacketFilter[] packetfilters
		= satlanticisus.getDefaultPacketFilters();
	    try {
		ObjectOutput objectoutput = remoteCall.getResultStream(true);
		objectoutput.writeObject(packetfilters);
	    } catch (IOException ioexception) {
		throw new MarshalException("error marshalling return",
					   ioexception);
	    }
	    break;
	}
	case 9: {
	    remoteCall.releaseInputStream();
	    byte[] frameworkVersion
		= satlanticisus.getFrameworkVersion();
	    try {
		ObjectOutput objectoutput = remoteCall.getResultStream(true);
		objectoutput.writeObject(frameworkVersion);
	    } catch (IOException ioexception) {
		throw new MarshalException("error marshalling return",
					   ioexception);
	    }
	    break;
	}
	// The id is a primitive long, so it is written with writeLong rather than as an object.
	case 10: {
	    remoteCall.releaseInputStream();
	    long id = satlanticisus.getId();
	    try {
		ObjectOutput objectoutput = remoteCall.getResultStream(true);
		objectoutput.writeLong(id);
	    } catch (IOException ioexception) {
		throw new MarshalException("error marshalling return",
					   ioexception);
	    }
	    break;
	}
	case 11: {
	    remoteCall.releaseInputStream();
	    SensorDataPacket sensordatapacket
		= satlanticisus.getLastSample();
	    try {
		ObjectOutput objectoutput = remoteCall.getResultStream(true);
		objectoutput.writeObject(sensordatapacket);
	    } catch (IOException ioexception) {
		throw new MarshalException("error marshalling return",
					   ioexception);
	    }
	    break;
	}
	case 12: {
	    remoteCall.releaseInputStream();
	    Location location
		= satlanticisus.getLocation();
	    try {
		ObjectOutput objectoutput = remoteCall.getResultStream(true);
		objectoutput.writeObject(location);
	    } catch (IOException ioexception) {
		throw new MarshalException("error marshalling return",
					   ioexception);
	    }
	    break;
	}
	// The three arguments must be read in the order the client wrote them: byte array, then int,
	// then boolean. Reading them in another order would misread the stream.
	case 13: {
	    byte[] reason;
	    int components;
	    boolean log;
	    try {
		ObjectInput objectinput = remoteCall.getInputStream();
		reason = (byte[]) objectinput.readObject();
		components = objectinput.readInt();
		log = objectinput.readBoolean();
	    } catch (IOException ioexception) {
		throw new UnmarshalException("error unmarshalling arguments",
					     ioexception);
	    } catch (ClassNotFoundException classnotfoundexception) {
		throw (new UnmarshalException
		       ("error unmarshalling arguments",
			classnotfoundexception));
	    } finally {
		remoteCall.releaseInputStream();
	    }
	    MetadataPacket metadatapacket
		= satlanticisus.getMetadata(reason, components, log);
	    try {
		ObjectOutput objectoutput = remoteCall.getResultStream(true);
		objectoutput.writeObject(metadatapacket);
	    } catch (IOException ioexception) {
		throw new MarshalException("error marshalling return",
					   ioexception);
	    }
	    break;
	}
	case 14: {
	    remoteCall.releaseInputStream();
	    byte[] name
		= satlanticisus.getName();
	    try {
		ObjectOutput objectoutput = remoteCall.getResultStream(true);
		objectoutput.writeObject(name);
	    } catch (IOException ioexception) {
		throw new MarshalException("error marshalling return",
					   ioexception);
	    }
	    break;
	}
	// start is read before stop, and both are passed to the target as read, without any range
	// check here.
	case 15: {
	    long start;
	    long stop;
	    try {
		ObjectInput objectinput = remoteCall.getInputStream();
		start = objectinput.readLong();
		stop = objectinput.readLong();
	    } catch (IOException ioexception) {
		throw new UnmarshalException("error unmarshalling arguments",
					     ioexception);
	    } finally {
		remoteCall.releaseInputStream();
	    }
	    DevicePacketSet devicepacketset
		= satlanticisus.getPackets(start, stop);
	    try {
		ObjectOutput objectoutput = remoteCall.getResultStream(true);
		objectoutput.writeObject(devicepacketset);
	    } catch (IOException ioexception) {
		throw new MarshalException("error marshalling return",
					   ioexception);
	    }
	    break;
	}
	// Same two longs as case 15, followed by the filter array; the extra object read is why this
	// case also catches ClassNotFoundException.
	case 16: {
	    long start;
	    long stop;
	    PacketFilter[] packetfilters;
	    try {
		ObjectInput objectinput = remoteCall.getInputStream();
		start = objectinput.readLong();
		stop = objectinput.readLong();
		packetfilters = (PacketFilter[]) objectinput.readObject();
	    } catch (IOException ioexception) {
		throw new UnmarshalException("error unmarshalling arguments",
					     ioexception);
	    } catch (ClassNotFoundException classnotfoundexception) {
		throw (new UnmarshalException
		       ("error unmarshalling arguments",
			classnotfoundexception));
	    } finally {
		remoteCall.releaseInputStream();
	    }
	    DevicePacketSet devicepacketset
		= satlanticisus.getPackets(start, stop, packetfilters);
	    try {
		ObjectOutput objectoutput = remoteCall.getResultStream(true);
		objectoutput.writeObject(devicepacketset);
	    } catch (IOException ioexception) {
		throw new MarshalException("error marshalling return",
					   ioexception);
	    }
	    break;
	}
	case 17: {
	    remoteCall.releaseInputStream();
	    Device device
		= satlanticisus.getParent();
	    try {
		ObjectOutput objectoutput = remoteCall.getResultStream(true);
		objectoutput.writeObject(device);
	    } catch (IOException ioexception) {
		throw new MarshalException("error marshalling return",
					   ioexception);
	    }
	    break;
	}
	case 18: {
	    remoteCall.releaseInputStream();
	    PacketParser packetparser
		= satlanticisus.getParser();
	    try {
		ObjectOutput objectoutput = remoteCall.getResultStream(true);
		objectoutput.writeObject(packetparser);
	    } catch (IOException ioexception) {
		throw new MarshalException("error marshalling return",
					   ioexception);
	    }
	    break;
	}
	// The boolean flag is passed to the target unchanged, and the diagnostics byte array is
	// returned as one object.
	case 19: {
	    boolean log;
	    try {
		ObjectInput objectinput = remoteCall.getInputStream();
		log = objectinput.readBoolean();
	    } catch (IOException ioexception) {
		throw new UnmarshalException("error unmarshalling arguments",
					     ioexception);
	    } finally {
		remoteCall.releaseInputStream();
	    }
	    byte[] portDiagnostics
		= satlanticisus.getPortDiagnostics(log);
	    try {
		ObjectOutput objectoutput = remoteCall.getResultStream(true);
		objectoutput.writeObject(portDiagnostics);
	    } catch (IOException ioexception) {
		throw new MarshalException("error marshalling return",
					   ioexception);
	    }
	    break;
	}
	case 20: {
	    boolean log;
	    try {
		ObjectInput objectinput = remoteCall.getInputStream();
		log = objectinput.readBoolean();
	    } catch (IOException ioexception) {
		throw new UnmarshalException("error unmarshalling arguments",
					     ioexception);
	    } finally {
		remoteCall.releaseInputStream();
	    }
	    byte[] portDiagnosticsSummary
		= satlanticisus.getPortDiagnosticsSummary(log);
	    try {
		ObjectOutput objectoutput = remoteCall.getResultStream(true);
		objectoutput.writeObject(portDiagnosticsSummary);
	    } catch (IOException ioexception) {
		throw new MarshalException("error marshalling return",
					   ioexception);
	    }
	    break;
	}
	// The Vector is written whole with writeObject, so every element must be serializable for the
	// reply to succeed.
	case 21: {
	    remoteCall.releaseInputStream();
	    Vector vector
		= satlanticisus.getProperties();
	    try {
		ObjectOutput objectoutput = remoteCall.getResultStream(true);
		objectoutput.writeObject(vector);
	    } catch (IOException ioexception) {
		throw new MarshalException("error marshalling return",
					   ioexception);
	    }
	    break;
	}
	// The key is a byte array read with readObject; the property value comes back as a byte array,
	// which may be null.
	case 22: {
	    byte[] key;
	    try {
		ObjectInput objectinput = remoteCall.getInputStream();
		key = (byte[]) objectinput.readObject();
	    } catch (IOException ioexception) {
		throw new UnmarshalException("error unmarshalling arguments",
					     ioexception);
	    } catch (ClassNotFoundException classnotfoundexception) {
		throw (new UnmarshalException
		       ("error unmarshalling arguments",
			classnotfoundexception));
	    } finally {
		remoteCall.releaseInputStream();
	    }
	    byte[] property
		= satlanticisus.getProperty(key);
	    try {
		ObjectOutput objectoutput = remoteCall.getResultStream(true);
		objectoutput.writeObject(property);
	    } catch (IOException ioexception) {
		throw new MarshalException("error marshalling return",
					   ioexception);
	    }
	    break;
	}
	case 23: {
	    remoteCall.releaseInputStream();
	    byte[] sampleSchedule
		= satlanticisus.getSampleSchedule();
	    try {
		ObjectOutput objectoutput = remoteCall.getResultStream(true);
		objectoutput.writeObject(sampleSchedule);
	    } catch (IOException ioexception) {
		throw new MarshalException("error marshalling return",
					   ioexception);
	    }
	    break;
	}
	// Cases 24 to 26 each return a primitive int count with writeInt.
	case 24: {
	    remoteCall.releaseInputStream();
	    int count
		= satlanticisus.getSamplingCount();
	    try {
		ObjectOutput objectoutput = remoteCall.getResultStream(true);
		objectoutput.writeInt(count);
	    } catch (IOException ioexception) {
		throw new MarshalException("error marshalling return",
					   ioexception);
	    }
	    break;
	}
	case 25: {
	    remoteCall.releaseInputStream();
	    int count
		= satlanticisus.getSamplingErrorCount();
	    try {
		ObjectOutput objectoutput = remoteCall.getResultStream(true);
		objectoutput.writeInt(count);
	    } catch (IOException ioexception) {
		throw new MarshalException("error marshalling return",
					   ioexception);
	    }
	    break;
	}
	case 26: {
	    remoteCall.releaseInputStream();
	    int count
		= satlanticisus.getSamplingRetryCount();
	    try {
		ObjectOutput objectoutput = remoteCall.getResultStream(true);
		objectoutput.writeInt(count);
	    } catch (IOException ioexception) {
		throw new MarshalException("error marshalling return",
					   ioexception);
	    }
	    break;
	}
	case 27: {
	    remoteCall.releaseInputStream();
	    Vector vector
		= satlanticisus.getSchedules();
	    try {
		ObjectOutput objectoutput = remoteCall.getResultStream(true);
		objectoutput.writeObject(vector);
	    } catch (IOException ioexception) {
		throw new MarshalException("error marshalling return",
					   ioexception);
	    }
	    break;
	}
	case 28: {
	    remoteCall.releaseInputStream();
	    int status
		= satlanticisus.getStatus();
	    try {
		ObjectOutput objectoutput = remoteCall.getResultStream(true);
		objectoutput.writeInt(status);
	    } catch (IOException ioexception) {
		throw new MarshalException("error marshalling return",
					   ioexception);
	    }
	    break;
	}
	// The InetAddress is serialized by value into the reply.
	case 29: {
	    remoteCall.releaseInputStream();
	    InetAddress inetaddress
		= satlanticisus.host();
	    try {
		ObjectOutput objectoutput = remoteCall.getResultStream(true);
		objectoutput.writeObject(inetaddress);
	    } catch (IOException ioexception) {
		throw new MarshalException("error marshalling return",
					   ioexception);
	    }
	    break;
	}
	// The int result of powerOff is written as a primitive; the same pattern serves powerOn and
	// test.
	case 30: {
	    remoteCall.releaseInputStream();
	    int result
		= satlanticisus.powerOff();
	    try {
		ObjectOutput objectoutput = remoteCall.getResultStream(true);
		objectoutput.writeInt(result);
	    } catch (IOException ioexception) {
		throw new MarshalException("error marshalling return",
					   ioexception);
	    }
	    break;
	}
	case 31: {
	    remoteCall.releaseInputStream();
	    int result
		= satlanticisus.powerOn();
	    try {
		ObjectOutput objectoutput = remoteCall.getResultStream(true);
		objectoutput.writeInt(result);
	    } catch (IOException ioexception) {
		throw new MarshalException("error marshalling return",
					   ioexception);
	    }
	    break;
	}
	case 32:
	    remoteCall.releaseInputStream();
	    satlanticisus.resetPortDiagnostics();
	    try {
		remoteCall.getResultStream(true);
	    } catch (IOException ioexception) {
		throw new MarshalException("error marshalling return",
					   ioexception);
	    }
	    break;
	case 33:
	    remoteCall.releaseInputStream();
	    satlanticisus.resume();
	    try {
		remoteCall.getResultStream(true);
	    } catch (IOException ioexception) {
		throw new MarshalException("error marshalling return",
					   ioexception);
	    }
	    break;
	// run executes on the thread that is dispatching the call, and the reply is not sent until it
	// returns.
	case 34:
	    remoteCall.releaseInputStream();
	    satlanticisus.run();
	    try {
		remoteCall.getResultStream(true);
	    } catch (IOException ioexception) {
		throw new MarshalException("error marshalling return",
					   ioexception);
	    }
	    break;
	case 35:
	    remoteCall.releaseInputStream();
	    satlanticisus.setClock();
	    try {
		remoteCall.getResultStream(true);
	    } catch (IOException ioexception) {
		throw new MarshalException("error marshalling return",
					   ioexception);
	    }
	    break;
	// This is the long overload of setClock; case 35 is the one with no argument.
	case 36: {
	    long time;
	    try {
		ObjectInput objectinput = remoteCall.getInputStream();
		time = objectinput.readLong();
	    } catch (IOException ioexception) {
		throw new UnmarshalException("error unmarshalling arguments",
					     ioexception);
	    } finally {
		remoteCall.releaseInputStream();
	    }
	    satlanticisus.setClock(time);
	    try {
		remoteCall.getResultStream(true);
	    } catch (IOException ioexception) {
		throw new MarshalException("error marshalling return",
					   ioexception);
	    }
	    break;
	}
	// key is read before value; both are byte arrays and must arrive in that order.
	case 37: {
	    byte[] key;
	    byte[] value;
	    try {
		ObjectInput objectinput = remoteCall.getInputStream();
		key = (byte[]) objectinput.readObject();
		value = (byte[]) objectinput.readObject();
	    } catch (IOException ioexception) {
		throw new UnmarshalException("error unmarshalling arguments",
					     ioexception);
	    } catch (ClassNotFoundException classnotfoundexception) {
		throw (new UnmarshalException
		       ("error unmarshalling arguments",
			classnotfoundexception));
	    } finally {
		remoteCall.releaseInputStream();
	    }
	    satlanticisus.setProperty(key, value);
	    try {
		remoteCall.getResultStream(true);
	    } catch (IOException ioexception) {
		throw new MarshalException("error marshalling return",
					   ioexception);
	    }
	    break;
	}
	// The byte array returned by shutdown is written only after shutdown has returned.
	case 38: {
	    remoteCall.releaseInputStream();
	    byte[] shutdownMessage
		= satlanticisus.shutdown();
	    try {
		ObjectOutput objectoutput = remoteCall.getResultStream(true);
		objectoutput.writeObject(shutdownMessage);
	    } catch (IOException ioexception) {
		throw new MarshalException("error marshalling return",
					   ioexception);
	    }
	    break;
	}
	// The flag is written with writeBoolean as a primitive.
	case 39: {
	    remoteCall.releaseInputStream();
	    boolean enabled
		= satlanticisus.summaryEnabled();
	    try {
		ObjectOutput objectoutput = remoteCall.getResultStream(true);
		objectoutput.writeBoolean(enabled);
	    } catch (IOException ioexception) {
		throw new MarshalException("error marshalling return",
					   ioexception);
	    }
	    break;
	}
	case 40:
	    remoteCall.releaseInputStream();
	    satlanticisus.suspend();
	    try {
		remoteCall.getResultStream(true);
	    } catch (IOException ioexception) {
		throw new MarshalException("error marshalling return",
					   ioexception);
	    }
	    break;
	case 41: {
	    remoteCall.releaseInputStream();
	    int result
		= satlanticisus.test();
	    try {
		ObjectOutput objectoutput = remoteCall.getResultStream(true);
		objectoutput.writeInt(result);
	    } catch (IOException ioexception) {
		throw new MarshalException("error marshalling return",
					   ioexception);
	    }
	    break;
	}
	// Reached only by a non-negative number outside 0 to 41 that passed the interface hash check.
	default:
	    throw new UnmarshalException("invalid method number");
	}
    }
    
    /**
     * Returns a copy of the array so that callers cannot reorder or replace entries in the shared
     * table that the dispatch numbering depends on. The copy is shallow, so the Operation objects
     * themselves are shared.
     */
    public Operation[] getOperations() {
	return operations.clone();
    }
}
