/*
 * Client-side proxy that forwards every call on the Instrument and Device interfaces over Java RMI
 * to a remote object reached through the inherited RemoteRef field ref. A static initializer
 * decides once per class load which of two call protocols to use. One is the reflective
 * RemoteRef.invoke, which takes a java.lang.reflect.Method and a per-method long. The other is the
 * older RemoteCall protocol, which names a method by its index into the operations table and
 * streams arguments and results by hand. Every method chooses a path by useNewInvoke and funnels
 * failures through one catch ladder, so callers see only runtime, remote or declared exceptions.
 */
package moos.devices.slisus;

import java.io.DataOutput;
import java.io.IOException;
import java.io.ObjectOutput;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.util.Vector;

import org.mbari.isi.interfaces.Device;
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
 * Holds no per-instance state of its own; every call goes through the ref inherited from
 * RemoteStub. That ref is supplied by the RemoteRef constructor, or restored when a serialized
 * proxy is read back.
 */
public final class SatlanticISUS_Stub
	extends RemoteStub
	implements Instrument, Device, Remote
{
	/**
	 * Signatures in the older protocol's descriptor form, with array brackets after the parameter
	 * list. A method's position here is the opnum it passes to newCall: getId sits at position 10,
	 * and getId calls newCall(this, operations, 10, interfaceHash). Inserting or reordering
	 * entries without renumbering every newCall would route calls to the wrong remote method. The
	 * overloads getPackets and setClock get separate slots, 15/16 and 35/36, told apart by their
	 * argument lists.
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
	 * Identifies the whole remote interface under the older protocol. It travels with every
	 * newCall, so the receiving side can tell whether the proxy was built against the same
	 * interface set.
	 */
	private static final long interfaceHash = -7496968589881310281L;
	
	/**
	 * Fixes the serialized form's version, because proxies travel between JVMs as objects; both
	 * ends need the same value to read one another's copies.
	 */
	private static final long serialVersionUID = 2;
	
	/**
	 * Written only in the static initializer and read by every remote method. It is true only if
	 * the reflective invoke exists and every interface method below was found; when false, all
	 * calls go through the operations table and opnums.
	 */
	private static boolean useNewInvoke;
	/**
	 * Reflective handles passed to the newer invoke, one per remote method and suffixed like the
	 * operations positions. They stay null when useNewInvoke is false, and the older path never
	 * reads them.
	 */
	private static java.lang.reflect.Method $method_acquireSample_0;
	private static java.lang.reflect.Method $method_addDefaultPacketFilters_1;
	private static java.lang.reflect.Method $method_annotate_2;
	private static java.lang.reflect.Method $method_clearDefaultPacketFilters_3;
	private static java.lang.reflect.Method $method_disableSummary_4;
	private static java.lang.reflect.Method $method_enableSummary_5;
	private static java.lang.reflect.Method $method_getChildren_6;
	private static java.lang.reflect.Method $method_getCommPortName_7;
	private static java.lang.reflect.Method $method_getDefaultPacketFilters_8;
	private static java.lang.reflect.Method $method_getFrameworkVersion_9;
	private static java.lang.reflect.Method $method_getId_10;
	private static java.lang.reflect.Method $method_getLastSample_11;
	private static java.lang.reflect.Method $method_getLocation_12;
	private static java.lang.reflect.Method $method_getMetadata_13;
	private static java.lang.reflect.Method $method_getName_14;
	private static java.lang.reflect.Method $method_getPackets_15;
	/**
	 * The three-argument getPackets overload that also takes a PacketFilter array. Slot 15 is the
	 * two-long form, and each handle must be looked up with its exact parameter list for getMethod
	 * to tell them apart.
	 */
	private static java.lang.reflect.Method $method_getPackets_16;
	private static java.lang.reflect.Method $method_getParent_17;
	private static java.lang.reflect.Method $method_getParser_18;
	private static java.lang.reflect.Method $method_getPortDiagnostics_19;
	private static java.lang.reflect.Method $method_getPortDiagnosticsSummary_20;
	private static java.lang.reflect.Method $method_getProperties_21;
	private static java.lang.reflect.Method $method_getProperty_22;
	private static java.lang.reflect.Method $method_getSampleSchedule_23;
	private static java.lang.reflect.Method $method_getSamplingCount_24;
	private static java.lang.reflect.Method $method_getSamplingErrorCount_25;
	private static java.lang.reflect.Method $method_getSamplingRetryCount_26;
	private static java.lang.reflect.Method $method_getSchedules_27;
	private static java.lang.reflect.Method $method_getStatus_28;
	private static java.lang.reflect.Method $method_host_29;
	private static java.lang.reflect.Method $method_powerOff_30;
	private static java.lang.reflect.Method $method_powerOn_31;
	private static java.lang.reflect.Method $method_resetPortDiagnostics_32;
	private static java.lang.reflect.Method $method_resume_33;
	private static java.lang.reflect.Method $method_run_34;
	private static java.lang.reflect.Method $method_setClock_35;
	/**
	 * The setClock overload taking a long, kept apart from the argument-free setClock in slot 35.
	 */
	private static java.lang.reflect.Method $method_setClock_36;
	private static java.lang.reflect.Method $method_setProperty_37;
	private static java.lang.reflect.Method $method_shutdown_38;
	private static java.lang.reflect.Method $method_summaryEnabled_39;
	private static java.lang.reflect.Method $method_suspend_40;
	private static java.lang.reflect.Method $method_test_41;
	
	static {
		try {
			// Probe for the reflective RemoteRef.invoke; fall back to the operation-based protocol if absent
			classForName("java.rmi.server.RemoteRef").getMethod("invoke",
				new Class[] {
					classForName("java.rmi.Remote"),
					classForName("java.lang.reflect.Method"),
					classForName("[Ljava.lang.Object;"),
					long.class });
			// The flag is raised before the lookups below. If any of them then throws
			// NoSuchMethodException, the catch lowers it again, so a partly filled set of Method
			// fields is never used.
			useNewInvoke = true;
			// Each lookup is made on Instrument or Device with the exact parameter types. Array
			// types use their binary names, such as "[B" for byte[] and
			// "[Lorg.mbari.isi.interfaces.PacketFilter;" for PacketFilter[].
			$method_acquireSample_0 = classForName("org.mbari.isi.interfaces.Instrument").getMethod("acquireSample", new Class[] { boolean.class });
			$method_addDefaultPacketFilters_1 = classForName("org.mbari.isi.interfaces.Instrument").getMethod("addDefaultPacketFilters", new Class[] { classForName("[Lorg.mbari.isi.interfaces.PacketFilter;") });
			$method_annotate_2 = classForName("org.mbari.isi.interfaces.Instrument").getMethod("annotate", new Class[] { classForName("[B") });
			$method_clearDefaultPacketFilters_3 = classForName("org.mbari.isi.interfaces.Instrument").getMethod("clearDefaultPacketFilters", new Class[] {  });
			$method_disableSummary_4 = classForName("org.mbari.isi.interfaces.Instrument").getMethod("disableSummary", new Class[] {  });
			$method_enableSummary_5 = classForName("org.mbari.isi.interfaces.Instrument").getMethod("enableSummary", new Class[] {  });
			$method_getChildren_6 = classForName("org.mbari.isi.interfaces.Device").getMethod("getChildren", new Class[] {  });
			$method_getCommPortName_7 = classForName("org.mbari.isi.interfaces.Device").getMethod("getCommPortName", new Class[] {  });
			$method_getDefaultPacketFilters_8 = classForName("org.mbari.isi.interfaces.Instrument").getMethod("getDefaultPacketFilters", new Class[] {  });
			$method_getFrameworkVersion_9 = classForName("org.mbari.isi.interfaces.Device").getMethod("getFrameworkVersion", new Class[] {  });
			$method_getId_10 = classForName("org.mbari.isi.interfaces.Device").getMethod("getId", new Class[] {  });
			$method_getLastSample_11 = classForName("org.mbari.isi.interfaces.Instrument").getMethod("getLastSample", new Class[] {  });
			$method_getLocation_12 = classForName("org.mbari.isi.interfaces.Device").getMethod("getLocation", new Class[] {  });
			// The parameter types must follow the declaration order byte[], int, boolean. Any
			// other order raises NoSuchMethodException, which sends every method of this class to
			// the older path.
			$method_getMetadata_13 = classForName("org.mbari.isi.interfaces.Device").getMethod("getMetadata", new Class[] { classForName("[B"), int.class, boolean.class });
			$method_getName_14 = classForName("org.mbari.isi.interfaces.Device").getMethod("getName", new Class[] {  });
			$method_getPackets_15 = classForName("org.mbari.isi.interfaces.Instrument").getMethod("getPackets", new Class[] { long.class, long.class });
			$method_getPackets_16 = classForName("org.mbari.isi.interfaces.Instrument").getMethod("getPackets", new Class[] { long.class, long.class, classForName("[Lorg.mbari.isi.interfaces.PacketFilter;") });
			$method_getParent_17 = classForName("org.mbari.isi.interfaces.Device").getMethod("getParent", new Class[] {  });
			$method_getParser_18 = classForName("org.mbari.isi.interfaces.Instrument").getMethod("getParser", new Class[] {  });
			$method_getPortDiagnostics_19 = classForName("org.mbari.isi.interfaces.Instrument").getMethod("getPortDiagnostics", new Class[] { boolean.class });
			$method_getPortDiagnosticsSummary_20 = classForName("org.mbari.isi.interfaces.Instrument").getMethod("getPortDiagnosticsSummary", new Class[] { boolean.class });
			$method_getProperties_21 = classForName("org.mbari.isi.interfaces.Instrument").getMethod("getProperties", new Class[] {  });
			$method_getProperty_22 = classForName("org.mbari.isi.interfaces.Instrument").getMethod("getProperty", new Class[] { classForName("[B") });
			$method_getSampleSchedule_23 = classForName("org.mbari.isi.interfaces.Instrument").getMethod("getSampleSchedule", new Class[] {  });
			$method_getSamplingCount_24 = classForName("org.mbari.isi.interfaces.Device").getMethod("getSamplingCount", new Class[] {  });
			$method_getSamplingErrorCount_25 = classForName("org.mbari.isi.interfaces.Device").getMethod("getSamplingErrorCount", new Class[] {  });
			$method_getSamplingRetryCount_26 = classForName("org.mbari.isi.interfaces.Device").getMethod("getSamplingRetryCount", new Class[] {  });
			$method_getSchedules_27 = classForName("org.mbari.isi.interfaces.Instrument").getMethod("getSchedules", new Class[] {  });
			$method_getStatus_28 = classForName("org.mbari.isi.interfaces.Device").getMethod("getStatus", new Class[] {  });
			$method_host_29 = classForName("org.mbari.isi.interfaces.Device").getMethod("host", new Class[] {  });
			$method_powerOff_30 = classForName("org.mbari.isi.interfaces.Device").getMethod("powerOff", new Class[] {  });
			$method_powerOn_31 = classForName("org.mbari.isi.interfaces.Device").getMethod("powerOn", new Class[] {  });
			$method_resetPortDiagnostics_32 = classForName("org.mbari.isi.interfaces.Instrument").getMethod("resetPortDiagnostics", new Class[] {  });
			$method_resume_33 = classForName("org.mbari.isi.interfaces.Device").getMethod("resume", new Class[] {  });
			$method_run_34 = classForName("org.mbari.isi.interfaces.Device").getMethod("run", new Class[] {  });
			$method_setClock_35 = classForName("org.mbari.isi.interfaces.Instrument").getMethod("setClock", new Class[] {  });
			$method_setClock_36 = classForName("org.mbari.isi.interfaces.Instrument").getMethod("setClock", new Class[] { long.class });
			$method_setProperty_37 = classForName("org.mbari.isi.interfaces.Instrument").getMethod("setProperty", new Class[] { classForName("[B"), classForName("[B") });
			$method_shutdown_38 = classForName("org.mbari.isi.interfaces.Device").getMethod("shutdown", new Class[] {  });
			$method_summaryEnabled_39 = classForName("org.mbari.isi.interfaces.Instrument").getMethod("summaryEnabled", new Class[] {  });
			$method_suspend_40 = classForName("org.mbari.isi.interfaces.Device").getMethod("suspend", new Class[] {  });
			$method_test_41 = classForName("org.mbari.isi.interfaces.Device").getMethod("test", new Class[] {  });
		} catch (NoSuchMethodException _ex) {
			// Only NoSuchMethodException is caught. A class that cannot be resolved surfaces from
			// classForName as NoClassDefFoundError, so loading this class fails instead of falling
			// back.
			useNewInvoke = false;
		}
	}
	
	
	/**
	 * Builds a proxy with no remote reference; the inherited ref is left unset here, and every
	 * remote method needs it.
	 */
	public SatlanticISUS_Stub() {
	}
	
	
	/**
	 * Binds the proxy to the reference that all calls travel through; RemoteStub keeps it in the
	 * protected ref field read by every method below.
	 */
	public SatlanticISUS_Stub(RemoteRef rref) {
		super(rref);
	}
	
	
	/**
	 * Asks the remote instrument for a sample, passing log. The newer path boxes the flag into the
	 * argument array and casts the returned Object; the older path writes a raw boolean and reads
	 * the packet back as a serialized object.
	 */
	public SensorDataPacket acquireSample(boolean log)
		throws RemoteException, NoDataException
	{
		try {
			if (useNewInvoke) {
				// The long literal identifies acquireSample to the remote side under the
				// reflective protocol. It belongs to this exact signature and is not computed at
				// run time.
				Object ret = ref.invoke(this, $method_acquireSample_0, new Object[] { new Boolean(log) }, -2423408789780253162L);
				return (SensorDataPacket) ret;
			} else {
				// Opnum 0 is acquireSample's slot in operations; newCall opens the call whose
				// output stream carries the arguments.
				RemoteCall go = ref.newCall(this, operations, 0, interfaceHash);
				try {
					// Arguments must be written in declared order with matching primitive writes,
					// because the receiving side reads them back in that order; a lone boolean is
					// one writeBoolean.
					go.getOutputStream().writeBoolean(log);
				} catch(IOException _ex) {
					// A failure while writing happens before the call is sent. It is reported as
					// MarshalException, which is a RemoteException, so the outer ladder passes it
					// through unwrapped.
					throw new MarshalException("error marshalling arguments", _ex);
				}
				// invoke sends the call and waits for the reply; an exception thrown by the remote
				// method, such as NoDataException, surfaces here rather than from the read below.
				ref.invoke(go);
				try {
					// Reading the result can fail in two ways, a stream error or an unknown class
					// for the returned object; both become UnmarshalException.
					return (SensorDataPacket) go.getInputStream().readObject();
				} catch(IOException _ex) {
					throw new UnmarshalException("error unmarshalling return", _ex);
				} catch(ClassNotFoundException _ex) {
					throw new UnmarshalException("error unmarshalling return", _ex);
				} finally {
					// done sits in finally, so the call is released whether the result was read or
					// unmarshalling failed.
					ref.done(go);
				}
			}
		} catch (RuntimeException _ex) {
			// Runtime exceptions, including a ClassCastException from a result of the wrong type,
			// pass through unchanged; they are caught first so the generic Exception branch cannot
			// wrap them.
			throw _ex;
		} catch (RemoteException _ex) {
			throw _ex;
		} catch (NoDataException _ex) {
			// The declared NoDataException is rethrown as is; it must be caught before Exception,
			// or callers would receive it wrapped.
			throw _ex;
		} catch (Exception _ex) {
			// Any other checked exception was not declared by acquireSample, so it is wrapped in
			// UnexpectedException, a RemoteException the signature already allows.
			throw new UnexpectedException("undeclared checked exception", _ex);
		}
	}
	
	
	/**
	 * One-way call: the filter array is sent as one serialized object, a null array included, and
	 * no result is read back.
	 */
	public void addDefaultPacketFilters(PacketFilter[] filters)
		throws RemoteException
	{
		try {
			if (useNewInvoke) {
				// For void methods the Object returned by the newer invoke is ignored.
				ref.invoke(this, $method_addDefaultPacketFilters_1, new Object[] { filters }, -3318156932186240578L);
			} else {
				RemoteCall go = ref.newCall(this, operations, 1, interfaceHash);
				try {
					go.getOutputStream().writeObject(filters);
				} catch(IOException _ex) {
					throw new MarshalException("error marshalling arguments", _ex);
				}
				ref.invoke(go);
				// With no result to read, done follows invoke directly and releases the call.
				ref.done(go);
			}
		} catch (RuntimeException _ex) {
			throw _ex;
		} catch (RemoteException _ex) {
			throw _ex;
		} catch (Exception _ex) {
			throw new UnexpectedException("undeclared checked exception", _ex);
		}
	}
	
	
	/**
	 * Sends the annotation bytes to the remote device as a single serialized array. A null array
	 * is written as a null reference, and nothing comes back.
	 */
	public void annotate(byte[] annotation)
		throws RemoteException
	{
		try {
			if (useNewInvoke) {
				ref.invoke(this, $method_annotate_2, new Object[] { annotation }, -134135144826564809L);
			} else {
				RemoteCall go = ref.newCall(this, operations, 2, interfaceHash);
				try {
					go.getOutputStream().writeObject(annotation);
				} catch(IOException _ex) {
					throw new MarshalException("error marshalling arguments", _ex);
				}
				ref.invoke(go);
				ref.done(go);
			}
		} catch (RuntimeException _ex) {
			throw _ex;
		} catch (RemoteException _ex) {
			throw _ex;
		} catch (Exception _ex) {
			throw new UnexpectedException("undeclared checked exception", _ex);
		}
	}
	
	
	/**
	 * Resolves a class by name through Class.forName and turns the checked ClassNotFoundException
	 * into NoClassDefFoundError, so callers need no catch. It is package-private, so other classes
	 * in this package can also reach it.
	 */
	static Class classForName(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException _ex) {
			throw new NoClassDefFoundError(_ex.getMessage());
		}
	}
	
	
	/**
	 * Takes no arguments and returns no result. The newer path passes null instead of an empty
	 * argument array, and the older path sends call 3 with nothing written to the stream.
	 */
	public void clearDefaultPacketFilters()
		throws RemoteException
	{
		try {
			if (useNewInvoke) {
				ref.invoke(this, $method_clearDefaultPacketFilters_3, null, -5508527476474139315L);
			} else {
				RemoteCall go = ref.newCall(this, operations, 3, interfaceHash);
				ref.invoke(go);
				ref.done(go);
			}
		} catch (RuntimeException _ex) {
			throw _ex;
		} catch (RemoteException _ex) {
			throw _ex;
		} catch (Exception _ex) {
			throw new UnexpectedException("undeclared checked exception", _ex);
		}
	}
	
	
	/**
	 * Same argument-free, result-free pattern as clearDefaultPacketFilters, at opnum 4;
	 * enableSummary sits next to it at 5.
	 */
	public void disableSummary()
		throws RemoteException
	{
		try {
			if (useNewInvoke) {
				ref.invoke(this, $method_disableSummary_4, null, -1370906963305277618L);
			} else {
				RemoteCall go = ref.newCall(this, operations, 4, interfaceHash);
				ref.invoke(go);
				ref.done(go);
			}
		} catch (RuntimeException _ex) {
			throw _ex;
		} catch (RemoteException _ex) {
			throw _ex;
		} catch (Exception _ex) {
			throw new UnexpectedException("undeclared checked exception", _ex);
		}
	}
	
	
	/**
	 * Forwards enableSummary at opnum 5. The proxy keeps no summary flag of its own;
	 * summaryEnabled asks the remote object each time.
	 */
	public void enableSummary()
		throws RemoteException
	{
		try {
			if (useNewInvoke) {
				ref.invoke(this, $method_enableSummary_5, null, -5842949406654290540L);
			} else {
				RemoteCall go = ref.newCall(this, operations, 5, interfaceHash);
				ref.invoke(go);
				ref.done(go);
			}
		} catch (RuntimeException _ex) {
			throw _ex;
		} catch (RemoteException _ex) {
			throw _ex;
		} catch (Exception _ex) {
			throw new UnexpectedException("undeclared checked exception", _ex);
		}
	}
	
	
	/**
	 * Returns the remote object's Device array, read back as one serialized object and cast to
	 * Device[]. NoChildrenException raised remotely passes to the caller unchanged.
	 */
	public Device[] getChildren()
		throws NoChildrenException, RemoteException
	{
		try {
			if (useNewInvoke) {
				Object ret = ref.invoke(this, $method_getChildren_6, null, 2299867862229199096L);
				return (Device[]) ret;
			} else {
				RemoteCall go = ref.newCall(this, operations, 6, interfaceHash);
				ref.invoke(go);
				try {
					return (Device[]) go.getInputStream().readObject();
				} catch(IOException _ex) {
					throw new UnmarshalException("error unmarshalling return", _ex);
				} catch(ClassNotFoundException _ex) {
					throw new UnmarshalException("error unmarshalling return", _ex);
				} finally {
					ref.done(go);
				}
			}
		} catch (RuntimeException _ex) {
			throw _ex;
		} catch (RemoteException _ex) {
			throw _ex;
		} catch (NoChildrenException _ex) {
			// Caught ahead of the generic Exception branch so that NoChildrenException keeps its
			// own type.
			throw _ex;
		} catch (Exception _ex) {
			throw new UnexpectedException("undeclared checked exception", _ex);
		}
	}
	
	
	/**
	 * Fetches the port name as raw bytes. On the older path a byte array comes back as a
	 * serialized object, so both a read error and ClassNotFoundException surface as
	 * UnmarshalException.
	 */
	public byte[] getCommPortName()
		throws RemoteException
	{
		try {
			if (useNewInvoke) {
				Object ret = ref.invoke(this, $method_getCommPortName_7, null, 809681401800932439L);
				return (byte[]) ret;
			} else {
				RemoteCall go = ref.newCall(this, operations, 7, interfaceHash);
				ref.invoke(go);
				try {
					return (byte[]) go.getInputStream().readObject();
				} catch(IOException _ex) {
					throw new UnmarshalException("error unmarshalling return", _ex);
				} catch(ClassNotFoundException _ex) {
					throw new UnmarshalException("error unmarshalling return", _ex);
				} finally {
					ref.done(go);
				}
			}
		} catch (RuntimeException _ex) {
			throw _ex;
		} catch (RemoteException _ex) {
			throw _ex;
		} catch (Exception _ex) {
			throw new UnexpectedException("undeclared checked exception", _ex);
		}
	}
	
	
	/**
	 * The proxy keeps no copy of filters added through addDefaultPacketFilters; each call fetches
	 * the array again from the remote object at opnum 8.
	 */
	public PacketFilter[] getDefaultPacketFilters()
		throws RemoteException
	{
		try {
			if (useNewInvoke) {
				Object ret = ref.invoke(this, $method_getDefaultPacketFilters_8, null, 3930817629577657546L);
				return (PacketFilter[]) ret;
			} else {
				RemoteCall go = ref.newCall(this, operations, 8, interfaceHash);
				ref.invoke(go);
				try {
					return (PacketFilter[]) go.getInputStream().readObject();
				} catch(IOException _ex) {
					throw new UnmarshalException("error unmarshalling return", _ex);
				} catch(ClassNotFoundException _ex) {
					throw new UnmarshalException("error unmarshalling return", _ex);
				} finally {
					ref.done(go);
				}
			}
		} catch (RuntimeException _ex) {
			throw _ex;
		} catch (RemoteException _ex) {
			throw _ex;
		} catch (Exception _ex) {
			throw new UnexpectedException("undeclared checked exception", _ex);
		}
	}
	
	
	/**
	 * Returns the remote side's version bytes, at opnum 9, with the same object read and cast as
	 * getName.
	 */
	public byte[] getFrameworkVersion()
		throws RemoteException
	{
		try {
			if (useNewInvoke) {
				Object ret = ref.invoke(this, $method_getFrameworkVersion_9, null, 9181076377202860182L);
				return (byte[]) ret;
			} else {
				RemoteCall go = ref.newCall(this, operations, 9, interfaceHash);
				ref.invoke(go);
				try {
					return (byte[]) go.getInputStream().readObject();
				} catch(IOException _ex) {
					throw new UnmarshalException("error unmarshalling return", _ex);
				} catch(ClassNotFoundException _ex) {
					throw new UnmarshalException("error unmarshalling return", _ex);
				} finally {
					ref.done(go);
				}
			}
		} catch (RuntimeException _ex) {
			throw _ex;
		} catch (RemoteException _ex) {
			throw _ex;
		} catch (Exception _ex) {
			throw new UnexpectedException("undeclared checked exception", _ex);
		}
	}
	
	
	/**
	 * Primitive result. The newer invoke returns a boxed Long that is unwrapped, while the older
	 * path reads eight raw bytes with readLong. That is why there is no ClassNotFoundException
	 * branch.
	 */
	public long getId()
		throws RemoteException
	{
		try {
			if (useNewInvoke) {
				Object ret = ref.invoke(this, $method_getId_10, null, -6040770469254561000L);
				// A null returned here would throw NullPointerException on unboxing; it would pass
				// through as a RuntimeException.
				return ((Long) ret).longValue();
			} else {
				RemoteCall go = ref.newCall(this, operations, 10, interfaceHash);
				ref.invoke(go);
				try {
					return go.getInputStream().readLong();
				} catch(IOException _ex) {
					throw new UnmarshalException("error unmarshalling return", _ex);
				} finally {
					ref.done(go);
				}
			}
		} catch (RuntimeException _ex) {
			throw _ex;
		} catch (RemoteException _ex) {
			throw _ex;
		} catch (Exception _ex) {
			throw new UnexpectedException("undeclared checked exception", _ex);
		}
	}
	
	
	/**
	 * Same transport as acquireSample but takes no argument, so the older path sends call 11
	 * without writing to the stream. NoDataException is passed through.
	 */
	public SensorDataPacket getLastSample()
		throws RemoteException, NoDataException
	{
		try {
			if (useNewInvoke) {
				Object ret = ref.invoke(this, $method_getLastSample_11, null, 2419537945731839171L);
				return (SensorDataPacket) ret;
			} else {
				RemoteCall go = ref.newCall(this, operations, 11, interfaceHash);
				ref.invoke(go);
				try {
					return (SensorDataPacket) go.getInputStream().readObject();
				} catch(IOException _ex) {
					throw new UnmarshalException("error unmarshalling return", _ex);
				} catch(ClassNotFoundException _ex) {
					throw new UnmarshalException("error unmarshalling return", _ex);
				} finally {
					ref.done(go);
				}
			}
		} catch (RuntimeException _ex) {
			throw _ex;
		} catch (RemoteException _ex) {
			throw _ex;
		} catch (NoDataException _ex) {
			throw _ex;
		} catch (Exception _ex) {
			throw new UnexpectedException("undeclared checked exception", _ex);
		}
	}
	
	
	/**
	 * Reads back a serialized Location at opnum 12. UnknownLocationException thrown remotely
	 * reaches the caller unchanged through its own catch branch.
	 */
	public Location getLocation()
		throws RemoteException, UnknownLocationException
	{
		try {
			if (useNewInvoke) {
				Object ret = ref.invoke(this, $method_getLocation_12, null, -4621299641812715925L);
				return (Location) ret;
			} else {
				RemoteCall go = ref.newCall(this, operations, 12, interfaceHash);
				ref.invoke(go);
				try {
					return (Location) go.getInputStream().readObject();
				} catch(IOException _ex) {
					throw new UnmarshalException("error unmarshalling return", _ex);
				} catch(ClassNotFoundException _ex) {
					throw new UnmarshalException("error unmarshalling return", _ex);
				} finally {
					ref.done(go);
				}
			}
		} catch (RuntimeException _ex) {
			throw _ex;
		} catch (RemoteException _ex) {
			throw _ex;
		} catch (UnknownLocationException _ex) {
			throw _ex;
		} catch (Exception _ex) {
			throw new UnexpectedException("undeclared checked exception", _ex);
		}
	}
	
	
	/**
	 * Takes three arguments of mixed kinds. On the older path reason is written as a serialized
	 * byte array, components as a raw int and log as a raw boolean. On the newer path the int and
	 * boolean are boxed into Integer and Boolean.
	 */
	public MetadataPacket getMetadata(byte[] reason, int components, boolean log)
		throws RemoteException
	{
		try {
			if (useNewInvoke) {
				Object ret = ref.invoke(this, $method_getMetadata_13, new Object[] { reason, new Integer(components), new Boolean(log) }, 8110593675670840739L);
				return (MetadataPacket) ret;
			} else {
				RemoteCall go = ref.newCall(this, operations, 13, interfaceHash);
				ObjectOutput out;
				try {
					out = go.getOutputStream();
					out.writeObject(reason);
					// Write order reason, components, log must match the order the receiving side
					// reads them; swapping writeInt and writeBoolean would shift every byte that
					// follows.
					out.writeInt(components);
					out.writeBoolean(log);
				} catch(IOException _ex) {
					throw new MarshalException("error marshalling arguments", _ex);
				}
				ref.invoke(go);
				try {
					return (MetadataPacket) go.getInputStream().readObject();
				} catch(IOException _ex) {
					throw new UnmarshalException("error unmarshalling return", _ex);
				} catch(ClassNotFoundException _ex) {
					throw new UnmarshalException("error unmarshalling return", _ex);
				} finally {
					ref.done(go);
				}
			}
		} catch (RuntimeException _ex) {
			throw _ex;
		} catch (RemoteException _ex) {
			throw _ex;
		} catch (Exception _ex) {
			throw new UnexpectedException("undeclared checked exception", _ex);
		}
	}
	
	
	/**
	 * Returns the name bytes at opnum 14; the older path reads one serialized object and casts it
	 * to byte[].
	 */
	public byte[] getName()
		throws RemoteException
	{
		try {
			if (useNewInvoke) {
				Object ret = ref.invoke(this, $method_getName_14, null, 2757423418357906291L);
				return (byte[]) ret;
			} else {
				RemoteCall go = ref.newCall(this, operations, 14, interfaceHash);
				ref.invoke(go);
				try {
					return (byte[]) go.getInputStream().readObject();
				} catch(IOException _ex) {
					throw new UnmarshalException("error unmarshalling return", _ex);
				} catch(ClassNotFoundException _ex) {
					throw new UnmarshalException("error unmarshalling return", _ex);
				} finally {
					ref.done(go);
				}
			}
		} catch (RuntimeException _ex) {
			throw _ex;
		} catch (RemoteException _ex) {
			throw _ex;
		} catch (Exception _ex) {
			throw new UnexpectedException("undeclared checked exception", _ex);
		}
	}
	
	
	/**
	 * Requests packets between start and stop. The proxy does not compare the two values, so any
	 * check is left to the remote object, and NoDataException comes back to the caller.
	 */
	public DevicePacketSet getPackets(long start, long stop)
		throws RemoteException, NoDataException
	{
		try {
			if (useNewInvoke) {
				Object ret = ref.invoke(this, $method_getPackets_15, new Object[] { new Long(start), new Long(stop) }, -7375184748974599365L);
				return (DevicePacketSet) ret;
			} else {
				RemoteCall go = ref.newCall(this, operations, 15, interfaceHash);
				// A DataOutput view of the stream suffices here because only two raw longs,
				// sixteen bytes, are written and no object.
				DataOutput output;
				try {
					output = go.getOutputStream();
					output.writeLong(start);
					output.writeLong(stop);
				} catch(IOException _ex) {
					throw new MarshalException("error marshalling arguments", _ex);
				}
				ref.invoke(go);
				try {
					return (DevicePacketSet) go.getInputStream().readObject();
				} catch(IOException _ex) {
					throw new UnmarshalException("error unmarshalling return", _ex);
				} catch(ClassNotFoundException _ex) {
					throw new UnmarshalException("error unmarshalling return", _ex);
				} finally {
					ref.done(go);
				}
			}
		} catch (RuntimeException _ex) {
			throw _ex;
		} catch (RemoteException _ex) {
			throw _ex;
		} catch (NoDataException _ex) {
			throw _ex;
		} catch (Exception _ex) {
			throw new UnexpectedException("undeclared checked exception", _ex);
		}
	}
	
	
	/**
	 * Overload with filters. The array is written after the two longs, so this call differs from
	 * the two-argument form in both opnum (16 vs 15) and stream layout.
	 */
	public DevicePacketSet getPackets(long start, long stop, PacketFilter[] filters)
		throws RemoteException, NoDataException
	{
		try {
			if (useNewInvoke) {
				Object ret = ref.invoke(this, $method_getPackets_16, new Object[] { new Long(start), new Long(stop), filters }, 4817317882569556096L);
				return (DevicePacketSet) ret;
			} else {
				RemoteCall go = ref.newCall(this, operations, 16, interfaceHash);
				ObjectOutput out;
				try {
					out = go.getOutputStream();
					out.writeLong(start);
					out.writeLong(stop);
					// Serialized last, after start and stop; a null filters array is sent as a
					// null reference.
					out.writeObject(filters);
				} catch(IOException _ex) {
					throw new MarshalException("error marshalling arguments", _ex);
				}
				ref.invoke(go);
				try {
					return (DevicePacketSet) go.getInputStream().readObject();
				} catch(IOException _ex) {
					throw new UnmarshalException("error unmarshalling return", _ex);
				} catch(ClassNotFoundException _ex) {
					throw new UnmarshalException("error unmarshalling return", _ex);
				} finally {
					ref.done(go);
				}
			}
		} catch (RuntimeException _ex) {
			throw _ex;
		} catch (RemoteException _ex) {
			throw _ex;
		} catch (NoDataException _ex) {
			throw _ex;
		} catch (Exception _ex) {
			throw new UnexpectedException("undeclared checked exception", _ex);
		}
	}
	
	
	/**
	 * Reads back the parent Device at opnum 17. NoParentException from the remote side passes
	 * through instead of being wrapped.
	 */
	public Device getParent()
		throws NoParentException, RemoteException
	{
		try {
			if (useNewInvoke) {
				Object ret = ref.invoke(this, $method_getParent_17, null, 7101518005165790896L);
				return (Device) ret;
			} else {
				RemoteCall go = ref.newCall(this, operations, 17, interfaceHash);
				ref.invoke(go);
				try {
					return (Device) go.getInputStream().readObject();
				} catch(IOException _ex) {
					throw new UnmarshalException("error unmarshalling return", _ex);
				} catch(ClassNotFoundException _ex) {
					throw new UnmarshalException("error unmarshalling return", _ex);
				} finally {
					ref.done(go);
				}
			}
		} catch (RuntimeException _ex) {
			throw _ex;
		} catch (RemoteException _ex) {
			throw _ex;
		} catch (NoParentException _ex) {
			throw _ex;
		} catch (Exception _ex) {
			throw new UnexpectedException("undeclared checked exception", _ex);
		}
	}
	
	
	/**
	 * The returned parser is deserialized locally, so on the older path its class must be loadable
	 * here or the read fails with UnmarshalException. NotSupportedException passes through.
	 */
	public PacketParser getParser()
		throws RemoteException, NotSupportedException
	{
		try {
			if (useNewInvoke) {
				Object ret = ref.invoke(this, $method_getParser_18, null, 7824519019722566991L);
				return (PacketParser) ret;
			} else {
				RemoteCall go = ref.newCall(this, operations, 18, interfaceHash);
				ref.invoke(go);
				try {
					return (PacketParser) go.getInputStream().readObject();
				} catch(IOException _ex) {
					throw new UnmarshalException("error unmarshalling return", _ex);
				} catch(ClassNotFoundException _ex) {
					throw new UnmarshalException("error unmarshalling return", _ex);
				} finally {
					ref.done(go);
				}
			}
		} catch (RuntimeException _ex) {
			throw _ex;
		} catch (RemoteException _ex) {
			throw _ex;
		} catch (NotSupportedException _ex) {
			throw _ex;
		} catch (Exception _ex) {
			throw new UnexpectedException("undeclared checked exception", _ex);
		}
	}
	
	
	/**
	 * Sends log as a raw boolean, or a boxed Boolean on the newer path, and returns diagnostic
	 * bytes read as one serialized array.
	 */
	public byte[] getPortDiagnostics(boolean log)
		throws RemoteException
	{
		try {
			if (useNewInvoke) {
				Object ret = ref.invoke(this, $method_getPortDiagnostics_19, new Object[] { new Boolean(log) }, 7761141481802228703L);
				return (byte[]) ret;
			} else {
				RemoteCall go = ref.newCall(this, operations, 19, interfaceHash);
				try {
					go.getOutputStream().writeBoolean(log);
				} catch(IOException _ex) {
					throw new MarshalException("error marshalling arguments", _ex);
				}
				ref.invoke(go);
				try {
					return (byte[]) go.getInputStream().readObject();
				} catch(IOException _ex) {
					throw new UnmarshalException("error unmarshalling return", _ex);
				} catch(ClassNotFoundException _ex) {
					throw new UnmarshalException("error unmarshalling return", _ex);
				} finally {
					ref.done(go);
				}
			}
		} catch (RuntimeException _ex) {
			throw _ex;
		} catch (RemoteException _ex) {
			throw _ex;
		} catch (Exception _ex) {
			throw new UnexpectedException("undeclared checked exception", _ex);
		}
	}
	
	
	/**
	 * Same layout as getPortDiagnostics at opnum 20: one boolean out and one byte array back.
	 */
	public byte[] getPortDiagnosticsSummary(boolean log)
		throws RemoteException
	{
		try {
			if (useNewInvoke) {
				Object ret = ref.invoke(this, $method_getPortDiagnosticsSummary_20, new Object[] { new Boolean(log) }, -3323572283823878171L);
				return (byte[]) ret;
			} else {
				RemoteCall go = ref.newCall(this, operations, 20, interfaceHash);
				try {
					go.getOutputStream().writeBoolean(log);
				} catch(IOException _ex) {
					throw new MarshalException("error marshalling arguments", _ex);
				}
				ref.invoke(go);
				try {
					return (byte[]) go.getInputStream().readObject();
				} catch(IOException _ex) {
					throw new UnmarshalException("error unmarshalling return", _ex);
				} catch(ClassNotFoundException _ex) {
					throw new UnmarshalException("error unmarshalling return", _ex);
				} finally {
					ref.done(go);
				}
			}
		} catch (RuntimeException _ex) {
			throw _ex;
		} catch (RemoteException _ex) {
			throw _ex;
		} catch (Exception _ex) {
			throw new UnexpectedException("undeclared checked exception", _ex);
		}
	}
	
	
	/**
	 * The cast checks only that the result is a Vector. Its elements are whatever the remote side
	 * serialized, and their classes must also be loadable here.
	 */
	public Vector getProperties()
		throws RemoteException
	{
		try {
			if (useNewInvoke) {
				Object ret = ref.invoke(this, $method_getProperties_21, null, 5320630761360318182L);
				return (Vector) ret;
			} else {
				RemoteCall go = ref.newCall(this, operations, 21, interfaceHash);
				ref.invoke(go);
				try {
					return (Vector) go.getInputStream().readObject();
				} catch(IOException _ex) {
					throw new UnmarshalException("error unmarshalling return", _ex);
				} catch(ClassNotFoundException _ex) {
					throw new UnmarshalException("error unmarshalling return", _ex);
				} finally {
					ref.done(go);
				}
			}
		} catch (RuntimeException _ex) {
			throw _ex;
		} catch (RemoteException _ex) {
			throw _ex;
		} catch (Exception _ex) {
			throw new UnexpectedException("undeclared checked exception", _ex);
		}
	}
	
	
	/**
	 * Sends the key as a serialized byte array and returns the value bytes.
	 * MissingPropertyException from the remote side reaches the caller unwrapped.
	 */
	public byte[] getProperty(byte[] key)
		throws RemoteException, MissingPropertyException
	{
		try {
			if (useNewInvoke) {
				Object ret = ref.invoke(this, $method_getProperty_22, new Object[] { key }, -752304278514634634L);
				return (byte[]) ret;
			} else {
				RemoteCall go = ref.newCall(this, operations, 22, interfaceHash);
				try {
					go.getOutputStream().writeObject(key);
				} catch(IOException _ex) {
					throw new MarshalException("error marshalling arguments", _ex);
				}
				ref.invoke(go);
				try {
					return (byte[]) go.getInputStream().readObject();
				} catch(IOException _ex) {
					throw new UnmarshalException("error unmarshalling return", _ex);
				} catch(ClassNotFoundException _ex) {
					throw new UnmarshalException("error unmarshalling return", _ex);
				} finally {
					ref.done(go);
				}
			}
		} catch (RuntimeException _ex) {
			throw _ex;
		} catch (RemoteException _ex) {
			throw _ex;
		} catch (MissingPropertyException _ex) {
			throw _ex;
		} catch (Exception _ex) {
			throw new UnexpectedException("undeclared checked exception", _ex);
		}
	}
	
	
	/**
	 * Returns the schedule bytes at opnum 23, read as one serialized array.
	 */
	public byte[] getSampleSchedule()
		throws RemoteException
	{
		try {
			if (useNewInvoke) {
				Object ret = ref.invoke(this, $method_getSampleSchedule_23, null, 6799708786840997469L);
				return (byte[]) ret;
			} else {
				RemoteCall go = ref.newCall(this, operations, 23, interfaceHash);
				ref.invoke(go);
				try {
					return (byte[]) go.getInputStream().readObject();
				} catch(IOException _ex) {
					throw new UnmarshalException("error unmarshalling return", _ex);
				} catch(ClassNotFoundException _ex) {
					throw new UnmarshalException("error unmarshalling return", _ex);
				} finally {
					ref.done(go);
				}
			}
		} catch (RuntimeException _ex) {
			throw _ex;
		} catch (RemoteException _ex) {
			throw _ex;
		} catch (Exception _ex) {
			throw new UnexpectedException("undeclared checked exception", _ex);
		}
	}
	
	
	/**
	 * The int result is unboxed from an Integer on the newer path or read as four raw bytes with
	 * readInt on the older one.
	 */
	public int getSamplingCount()
		throws RemoteException
	{
		try {
			if (useNewInvoke) {
				Object ret = ref.invoke(this, $method_getSamplingCount_24, null, 2358333609948450930L);
				return ((Integer) ret).intValue();
			} else {
				RemoteCall go = ref.newCall(this, operations, 24, interfaceHash);
				ref.invoke(go);
				try {
					return go.getInputStream().readInt();
				} catch(IOException _ex) {
					throw new UnmarshalException("error unmarshalling return", _ex);
				} finally {
					ref.done(go);
				}
			}
		} catch (RuntimeException _ex) {
			throw _ex;
		} catch (RemoteException _ex) {
			throw _ex;
		} catch (Exception _ex) {
			throw new UnexpectedException("undeclared checked exception", _ex);
		}
	}
	
	
	/**
	 * Same int transport as getSamplingCount, at opnum 25.
	 */
	public int getSamplingErrorCount()
		throws RemoteException
	{
		try {
			if (useNewInvoke) {
				Object ret = ref.invoke(this, $method_getSamplingErrorCount_25, null, -7600074536493724951L);
				return ((Integer) ret).intValue();
			} else {
				RemoteCall go = ref.newCall(this, operations, 25, interfaceHash);
				ref.invoke(go);
				try {
					return go.getInputStream().readInt();
				} catch(IOException _ex) {
					throw new UnmarshalException("error unmarshalling return", _ex);
				} finally {
					ref.done(go);
				}
			}
		} catch (RuntimeException _ex) {
			throw _ex;
		} catch (RemoteException _ex) {
			throw _ex;
		} catch (Exception _ex) {
			throw new UnexpectedException("undeclared checked exception", _ex);
		}
	}
	
	
	/**
	 * Same int transport as getSamplingCount, at opnum 26.
	 */
	public int getSamplingRetryCount()
		throws RemoteException
	{
		try {
			if (useNewInvoke) {
				Object ret = ref.invoke(this, $method_getSamplingRetryCount_26, null, 1318723782526857743L);
				return ((Integer) ret).intValue();
			} else {
				RemoteCall go = ref.newCall(this, operations, 26, interfaceHash);
				ref.invoke(go);
				try {
					return go.getInputStream().readInt();
				} catch(IOException _ex) {
					throw new UnmarshalException("error unmarshalling return", _ex);
				} finally {
					ref.done(go);
				}
			}
		} catch (RuntimeException _ex) {
			throw _ex;
		} catch (RemoteException _ex) {
			throw _ex;
		} catch (Exception _ex) {
			throw new UnexpectedException("undeclared checked exception", _ex);
		}
	}
	
	
	/**
	 * Like getProperties, only the Vector type is checked; the element types depend on what the
	 * remote side returns.
	 */
	public Vector getSchedules()
		throws RemoteException
	{
		try {
			if (useNewInvoke) {
				Object ret = ref.invoke(this, $method_getSchedules_27, null, 6311875367288049914L);
				return (Vector) ret;
			} else {
				RemoteCall go = ref.newCall(this, operations, 27, interfaceHash);
				ref.invoke(go);
				try {
					return (Vector) go.getInputStream().readObject();
				} catch(IOException _ex) {
					throw new UnmarshalException("error unmarshalling return", _ex);
				} catch(ClassNotFoundException _ex) {
					throw new UnmarshalException("error unmarshalling return", _ex);
				} finally {
					ref.done(go);
				}
			}
		} catch (RuntimeException _ex) {
			throw _ex;
		} catch (RemoteException _ex) {
			throw _ex;
		} catch (Exception _ex) {
			throw new UnexpectedException("undeclared checked exception", _ex);
		}
	}
	
	
	/**
	 * Returns the remote status as an int, through the same unboxing or readInt path as the
	 * sampling counters.
	 */
	public int getStatus()
		throws RemoteException
	{
		try {
			if (useNewInvoke) {
				Object ret = ref.invoke(this, $method_getStatus_28, null, 5311013277333051704L);
				return ((Integer) ret).intValue();
			} else {
				RemoteCall go = ref.newCall(this, operations, 28, interfaceHash);
				ref.invoke(go);
				try {
					return go.getInputStream().readInt();
				} catch(IOException _ex) {
					throw new UnmarshalException("error unmarshalling return", _ex);
				} finally {
					ref.done(go);
				}
			}
		} catch (RuntimeException _ex) {
			throw _ex;
		} catch (RemoteException _ex) {
			throw _ex;
		} catch (Exception _ex) {
			throw new UnexpectedException("undeclared checked exception", _ex);
		}
	}
	
	
	/**
	 * Returns an InetAddress read back from the remote side. UnknownHostException is an
	 * IOException, so on the older path a failure while reading the result is caught by the inner
	 * handler and becomes UnmarshalException. Only one raised by invoke reaches the
	 * UnknownHostException branch.
	 */
	public InetAddress host()
		throws RemoteException, UnknownHostException
	{
		try {
			if (useNewInvoke) {
				Object ret = ref.invoke(this, $method_host_29, null, 1265774151550070704L);
				return (InetAddress) ret;
			} else {
				RemoteCall go = ref.newCall(this, operations, 29, interfaceHash);
				ref.invoke(go);
				try {
					return (InetAddress) go.getInputStream().readObject();
				} catch(IOException _ex) {
					throw new UnmarshalException("error unmarshalling return", _ex);
				} catch(ClassNotFoundException _ex) {
					throw new UnmarshalException("error unmarshalling return", _ex);
				} finally {
					ref.done(go);
				}
			}
		} catch (RuntimeException _ex) {
			throw _ex;
		} catch (RemoteException _ex) {
			throw _ex;
		} catch (UnknownHostException _ex) {
			throw _ex;
		} catch (Exception _ex) {
			throw new UnexpectedException("undeclared checked exception", _ex);
		}
	}
	
	
	/**
	 * Returns the remote int result of powering off, at opnum 30, unboxed or read with readInt.
	 */
	public int powerOff()
		throws RemoteException
	{
		try {
			if (useNewInvoke) {
				Object ret = ref.invoke(this, $method_powerOff_30, null, 961847586404248871L);
				return ((Integer) ret).intValue();
			} else {
				RemoteCall go = ref.newCall(this, operations, 30, interfaceHash);
				ref.invoke(go);
				try {
					return go.getInputStream().readInt();
				} catch(IOException _ex) {
					throw new UnmarshalException("error unmarshalling return", _ex);
				} finally {
					ref.done(go);
				}
			}
		} catch (RuntimeException _ex) {
			throw _ex;
		} catch (RemoteException _ex) {
			throw _ex;
		} catch (Exception _ex) {
			throw new UnexpectedException("undeclared checked exception", _ex);
		}
	}
	
	
	/**
	 * Mirror of powerOff at opnum 31, with the same int transport.
	 */
	public int powerOn()
		throws RemoteException
	{
		try {
			if (useNewInvoke) {
				Object ret = ref.invoke(this, $method_powerOn_31, null, -1182743187246873825L);
				return ((Integer) ret).intValue();
			} else {
				RemoteCall go = ref.newCall(this, operations, 31, interfaceHash);
				ref.invoke(go);
				try {
					return go.getInputStream().readInt();
				} catch(IOException _ex) {
					throw new UnmarshalException("error unmarshalling return", _ex);
				} finally {
					ref.done(go);
				}
			}
		} catch (RuntimeException _ex) {
			throw _ex;
		} catch (RemoteException _ex) {
			throw _ex;
		} catch (Exception _ex) {
			throw new UnexpectedException("undeclared checked exception", _ex);
		}
	}
	
	
	/**
	 * No arguments and no result at opnum 32; any state it resets lives on the remote side.
	 */
	public void resetPortDiagnostics()
		throws RemoteException
	{
		try {
			if (useNewInvoke) {
				ref.invoke(this, $method_resetPortDiagnostics_32, null, -4869266794601114192L);
			} else {
				RemoteCall go = ref.newCall(this, operations, 32, interfaceHash);
				ref.invoke(go);
				ref.done(go);
			}
		} catch (RuntimeException _ex) {
			throw _ex;
		} catch (RemoteException _ex) {
			throw _ex;
		} catch (Exception _ex) {
			throw new UnexpectedException("undeclared checked exception", _ex);
		}
	}
	
	
	/**
	 * Argument-free, result-free call at opnum 33; suspend is its counterpart at 40.
	 */
	public void resume()
		throws RemoteException
	{
		try {
			if (useNewInvoke) {
				ref.invoke(this, $method_resume_33, null, 4126995468303716546L);
			} else {
				RemoteCall go = ref.newCall(this, operations, 33, interfaceHash);
				ref.invoke(go);
				ref.done(go);
			}
		} catch (RuntimeException _ex) {
			throw _ex;
		} catch (RemoteException _ex) {
			throw _ex;
		} catch (Exception _ex) {
			throw new UnexpectedException("undeclared checked exception", _ex);
		}
	}
	
	
	/**
	 * Declares InitializeException and InterruptedException, and both are rethrown as they arrive.
	 * A remote InterruptedException therefore reaches the caller as that type, and nothing here
	 * sets the local thread's interrupt status.
	 */
	public void run()
		throws RemoteException, InitializeException, InterruptedException
	{
		try {
			if (useNewInvoke) {
				ref.invoke(this, $method_run_34, null, -8003352271541955702L);
			} else {
				RemoteCall go = ref.newCall(this, operations, 34, interfaceHash);
				ref.invoke(go);
				ref.done(go);
			}
		} catch (RuntimeException _ex) {
			throw _ex;
		} catch (RemoteException _ex) {
			throw _ex;
		} catch (InitializeException _ex) {
			throw _ex;
		} catch (InterruptedException _ex) {
			throw _ex;
		} catch (Exception _ex) {
			throw new UnexpectedException("undeclared checked exception", _ex);
		}
	}
	
	
	/**
	 * Argument-free overload at opnum 35. NotSupportedException from the remote side passes
	 * through.
	 */
	public void setClock()
		throws RemoteException, NotSupportedException
	{
		try {
			if (useNewInvoke) {
				ref.invoke(this, $method_setClock_35, null, -4854070703680540369L);
			} else {
				RemoteCall go = ref.newCall(this, operations, 35, interfaceHash);
				ref.invoke(go);
				ref.done(go);
			}
		} catch (RuntimeException _ex) {
			throw _ex;
		} catch (RemoteException _ex) {
			throw _ex;
		} catch (NotSupportedException _ex) {
			throw _ex;
		} catch (Exception _ex) {
			throw new UnexpectedException("undeclared checked exception", _ex);
		}
	}
	
	
	/**
	 * Sends time as a raw long, eight bytes, on the older path or a boxed Long on the newer one,
	 * at opnum 36.
	 */
	public void setClock(long time)
		throws RemoteException, NotSupportedException
	{
		try {
			if (useNewInvoke) {
				ref.invoke(this, $method_setClock_36, new Object[] { new Long(time) }, 7649814030360721463L);
			} else {
				RemoteCall go = ref.newCall(this, operations, 36, interfaceHash);
				try {
					go.getOutputStream().writeLong(time);
				} catch(IOException _ex) {
					throw new MarshalException("error marshalling arguments", _ex);
				}
				ref.invoke(go);
				ref.done(go);
			}
		} catch (RuntimeException _ex) {
			throw _ex;
		} catch (RemoteException _ex) {
			throw _ex;
		} catch (NotSupportedException _ex) {
			throw _ex;
		} catch (Exception _ex) {
			throw new UnexpectedException("undeclared checked exception", _ex);
		}
	}
	
	
	/**
	 * Writes key then value, each as a serialized byte array, in that order.
	 * InvalidPropertyException raised remotely reaches the caller unwrapped.
	 */
	public void setProperty(byte[] key, byte[] value)
		throws RemoteException, InvalidPropertyException
	{
		try {
			if (useNewInvoke) {
				ref.invoke(this, $method_setProperty_37, new Object[] { key, value }, 6099761155560817609L);
			} else {
				RemoteCall go = ref.newCall(this, operations, 37, interfaceHash);
				ObjectOutput out;
				try {
					out = go.getOutputStream();
					out.writeObject(key);
					out.writeObject(value);
				} catch(IOException _ex) {
					throw new MarshalException("error marshalling arguments", _ex);
				}
				ref.invoke(go);
				ref.done(go);
			}
		} catch (RuntimeException _ex) {
			throw _ex;
		} catch (RemoteException _ex) {
			throw _ex;
		} catch (InvalidPropertyException _ex) {
			throw _ex;
		} catch (Exception _ex) {
			throw new UnexpectedException("undeclared checked exception", _ex);
		}
	}
	
	
	/**
	 * Returns bytes from the remote shutdown, read as one serialized array at opnum 38.
	 */
	public byte[] shutdown()
		throws RemoteException
	{
		try {
			if (useNewInvoke) {
				Object ret = ref.invoke(this, $method_shutdown_38, null, 1030170429357763676L);
				return (byte[]) ret;
			} else {
				RemoteCall go = ref.newCall(this, operations, 38, interfaceHash);
				ref.invoke(go);
				try {
					return (byte[]) go.getInputStream().readObject();
				} catch(IOException _ex) {
					throw new UnmarshalException("error unmarshalling return", _ex);
				} catch(ClassNotFoundException _ex) {
					throw new UnmarshalException("error unmarshalling return", _ex);
				} finally {
					ref.done(go);
				}
			}
		} catch (RuntimeException _ex) {
			throw _ex;
		} catch (RemoteException _ex) {
			throw _ex;
		} catch (Exception _ex) {
			throw new UnexpectedException("undeclared checked exception", _ex);
		}
	}
	
	
	/**
	 * The boolean comes back boxed on the newer path and unwrapped with booleanValue, or as one
	 * raw byte read with readBoolean on the older path.
	 */
	public boolean summaryEnabled()
		throws RemoteException
	{
		try {
			if (useNewInvoke) {
				Object ret = ref.invoke(this, $method_summaryEnabled_39, null, 8627296788727602344L);
				return ((Boolean) ret).booleanValue();
			} else {
				RemoteCall go = ref.newCall(this, operations, 39, interfaceHash);
				ref.invoke(go);
				try {
					return go.getInputStream().readBoolean();
				} catch(IOException _ex) {
					throw new UnmarshalException("error unmarshalling return", _ex);
				} finally {
					ref.done(go);
				}
			}
		} catch (RuntimeException _ex) {
			throw _ex;
		} catch (RemoteException _ex) {
			throw _ex;
		} catch (Exception _ex) {
			throw new UnexpectedException("undeclared checked exception", _ex);
		}
	}
	
	
	/**
	 * Argument-free, result-free call at opnum 40, paired with resume.
	 */
	public void suspend()
		throws RemoteException
	{
		try {
			if (useNewInvoke) {
				ref.invoke(this, $method_suspend_40, null, -943470860560931607L);
			} else {
				RemoteCall go = ref.newCall(this, operations, 40, interfaceHash);
				ref.invoke(go);
				ref.done(go);
			}
		} catch (RuntimeException _ex) {
			throw _ex;
		} catch (RemoteException _ex) {
			throw _ex;
		} catch (Exception _ex) {
			throw new UnexpectedException("undeclared checked exception", _ex);
		}
	}
	
	
	/**
	 * Returns the remote test result as an int at opnum 41, the last slot in operations.
	 */
	public int test()
		throws RemoteException
	{
		try {
			if (useNewInvoke) {
				Object ret = ref.invoke(this, $method_test_41, null, -2573187530137427641L);
				return ((Integer) ret).intValue();
			} else {
				RemoteCall go = ref.newCall(this, operations, 41, interfaceHash);
				ref.invoke(go);
				try {
					return go.getInputStream().readInt();
				} catch(IOException _ex) {
					throw new UnmarshalException("error unmarshalling return", _ex);
				} finally {
					ref.done(go);
				}
			}
		} catch (RuntimeException _ex) {
			throw _ex;
		} catch (RemoteException _ex) {
			throw _ex;
		} catch (Exception _ex) {
			throw new UnexpectedException("undeclared checked exception", _ex);
		}
	}
}
