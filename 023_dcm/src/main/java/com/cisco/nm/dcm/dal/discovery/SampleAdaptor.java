/*
 * Receives discovery results from a discovery engine and saves each accepted device, with its
 * credentials, under the active discovery job through Hibernate. It also prints the processed,
 * unreachable and discarded device lists to standard output. initialize must run first: it builds
 * the SessionFactory that put and complete open sessions from. Each put call creates a
 * Discoveredip linked to the Discoveryjob read by the id from DiscoveryJobHandler, and appends the
 * IP to _addedDevices. complete marks that job "Complete" with an end time, and putStatus prints
 * the accumulated IPs once discovery stops running. cleanup closes the factory and clears the
 * initialized flag.
 */
package com.cisco.nm.dcm.dal.discovery;

import com.cisco.nm.dcm.domain.Discoveredip;
import com.cisco.nm.dcm.domain.Discoveredipcred;
import com.cisco.nm.dcm.domain.Discoveryjob;
import com.cisco.nm.discovery.adaptors.ApplicationAdaptorIF;
import com.cisco.nm.discovery.adaptors.StatusAdaptorIf;
import com.cisco.nm.discovery.deviceinfo.CredentialInfo;
import com.cisco.nm.discovery.deviceinfo.DeviceInfo;
import com.cisco.nm.discovery.framework.DiscoveryEngineIf;
import com.cisco.nm.discovery.framework.info.DiscoveryStatusInfo;

import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.Transaction;
import org.hibernate.cfg.Configuration;

public class SampleAdaptor implements ApplicationAdaptorIF, StatusAdaptorIf {
	private Log _log = null;
	private boolean _bDeviceData = true;
	private boolean initialized = false;
	FileOutputStream _out = null;
	FileOutputStream _out1 = null;
	/**
	 * Shared by complete and putStatus; the pattern gives date, time zone, then time with
	 * milliseconds, all in US locale.
	 */
	SimpleDateFormat _formatter = new SimpleDateFormat(
			"yyyy-MM-dd z HH:mm:ss.SSS", Locale.US);
	/**
	 * Newline-separated list of IPs committed by put; no method here resets it, so it grows over
	 * the instance's life.
	 */
	String _addedDevices = "";
	private SessionFactory sessionFactory;
	/**
	 * Session and transaction are fields rather than locals, so put and complete overwrite
	 * whatever the other last stored here.
	 */
	Session session = null;
	Transaction tx = null;
	Long jobid = null;

	/**
	 * sysObjectIDs that Oid2TypeMapping reports as "IOS Device"; the two arrays below map to "CSS"
	 * and "ACE 4710".
	 */
	private String[] Chassisoids = { ".1.3.6.1.4.1.9.1.282",
			".1.3.6.1.4.1.9.1.283", ".1.3.6.1.4.1.9.1.310",
			".1.3.6.1.4.1.9.1.400", ".1.3.6.1.4.1.9.1.401",
			".1.3.6.1.4.1.9.1.402", ".1.3.6.1.4.1.9.1.449",
			".1.3.6.1.4.1.9.1.509", ".1.3.6.1.4.1.9.1.528",
			".1.3.6.1.4.1.9.1.534", ".1.3.6.1.4.1.9.1.657",
			".1.3.6.1.4.1.9.1.658", ".1.3.6.1.4.1.9.1.862",
			".1.3.6.1.4.1.9.1.863", ".1.3.6.1.4.1.9.1.864",
			".1.3.6.1.4.1.9.1.865" };
	private String[] CSSoids = { ".1.3.6.1.4.1.9.9.368.4.5",
			".1.3.6.1.4.1.9.9.368.4.6", ".1.3.6.1.4.1.9.9.368.4.7" };
	private String[] ACE4710oids = { ".1.3.6.1.4.1.9.1.824" };
	public void initialize(DiscoveryEngineIf engine) {

		// A second call only logs and returns, so the existing SessionFactory is kept rather than
		// rebuilt.
		if (initialized) {
			if (_log.isErrorEnabled()) {
				_log.error("The adaptor has been initialized");
			}
			return;
		}
		_log = LogFactory.getLog(getClass().getName());
		if (_log == null) {
			System.out.println("Initialization failed");
			return;
		}
		// Returning here leaves initialized false, so a later call with a non-null engine can
		// still complete setup.
		if (engine == null) {
			if (_log.isErrorEnabled()) {
				_log.error("engine paremter is null");
			}
			return;
		}
		// Reads the default Hibernate configuration resource; put and complete depend on this
		// factory being non-null.
		sessionFactory = new Configuration().configure()
				.buildSessionFactory();
		jobid = DiscoveryJobHandler.getActiveJob();
		engine.getConfig();
		initialized = true;
	}

	public void cleanup() {
		System.out.println("Performing cleanup in SampleAdaptor");
		try {
			if (session != null)
				session.close();
		} catch (HibernateException e) {
			e.printStackTrace();
		}
		try {
			// initialized is reset only when a factory existed, which lets initialize build a new
			// factory afterwards.
			if (sessionFactory != null) {
				sessionFactory.close();
				sessionFactory = null;
				initialized = false;
			}
		} catch (HibernateException e) {
			e.printStackTrace();
		}
		try {

			if (_out != null) {
				_out.close();
			}
			if (_out1 != null) {
				_out1.close();
			}
		} catch (IOException e) {
			System.out
					.println("Caught exception while trying to close the output streams :"
							+ e);
		}
	}

	/**
	 * User defined name for the adaptor.
	 * 
	 */
	public String getName() {
		if (_log.isDebugEnabled()) {
			_log.debug("getName() called");
		}
		return "MyAdaptor";
	}

	/**
	 * Returns the global devices; this adaptor supplies none.
	 * 
	 * @return array of DeviceInfo objects
	 */
	public DeviceInfo[] getGlobal() {
		if (_log.isDebugEnabled()) {
			_log.debug("getGlobal() called");
		}
		return null;
	}

	/**
	 * Returns the seed devices; this adaptor supplies none.
	 * 
	 * @return array of DeviceInfo objects
	 */
	public DeviceInfo[] getSeed() {
		if (_log.isDebugEnabled()) {
			_log.debug("getSeed() called");
		}
		return null;
	}

	/**
	 * Synchronized because every call reuses the session and tx fields; without it, one call could
	 * close or commit another's session.
	 */
	public synchronized void put(DeviceInfo device) {
		// The job id is read again on every call, so devices go to whichever job is active at that
		// moment; if it is null, nothing is stored.
		jobid = DiscoveryJobHandler.getActiveJob();
		System.out.println("In SampleAdaptor put.. when a device is found and jobid value is:" + jobid );
		// Only unfiltered devices that report a sysObjectID are stored; anything else is just
		// logged to the console.
		if (device.getFilterReason() == null
				&& device.getSysObjectID() != null) {
			String devip = device.getIPAddress().toString();
			String ipaddress = devip;
			if (devip.startsWith("/")) {
				ipaddress = devip.substring(1);
			}
			StringTokenizer st = new StringTokenizer(ipaddress, "/");
			if (st.hasMoreTokens()) {
				ipaddress = st.nextToken();
			}
			if (jobid != null) {
				try {
					session = sessionFactory.openSession();
					tx = session.beginTransaction();
					Discoveryjob dj = (Discoveryjob) session.get(
							Discoveryjob.class, jobid);
					Discoveredip dip = new Discoveredip();
					dip.setIpaddress(ipaddress);
					String sysoid = device.getSysObjectID();
					// Unknown sysObjectIDs come back unchanged, so devicetype then holds the raw
					// OID string.
					String devicetype = Oid2TypeMapping(sysoid);

					dip.setDevicetype(devicetype);
					dip.setJobid(dj);
					Set s = dip.getDiscoveredipcreds();
					if (s == null) {
						s = new HashSet();
					}

					Vector v = device.getCredentialInfos();
					CredentialInfo cf = null;
					// The loop stops at the first null element, so credentials after a null entry
					// are not stored.
					for (int i = 0; v != null && i < v.size()
							&& v.get(i) != null; i++) {
						cf = (CredentialInfo) (v.get(i));
						String strDI = "Credential " + i + " of Type : "
								+ cf.getType() + " = " + cf.toString();
						Discoveredipcred dipc = new Discoveredipcred();
						dipc.setIpid(dip);
						dipc.setCredentialtype(cf.getType());
						String cred = cf.toString();
						// Strip the surrounding quotes from the credential value
						if (cf.toString().startsWith("\"")) {
							cred = cf.toString().substring(1);
						}
						if (cred.endsWith("\"")) {
							cred = cred.substring(0, cred.length() - 1);
						}
						dipc.setCredentialvalue(cred);
						s.add(dipc);
					}
					dip.setDiscoveredipcreds(s);
					// Synching the Discoveryjob with Discoveredip object
					Set s1 = dj.getDiscoveredips();
					// No separate save is issued for dip or its credentials; they are only
					// attached to the job's collection before the job is updated.
					s1.add(dip);
					dj.setDiscoveredips(s1);
					// Synching done: Till here.
					session.update(dj);
					tx.commit();
					// Reached only after a successful commit, so rolled-back devices never show up
					// in the putStatus report.
					_addedDevices += ipaddress + "\n";

				} catch (HibernateException e) {
					// Returning after the rollback skips the _addedDevices append; the finally
					// block still closes the session.
					tx.rollback();
					e.printStackTrace();
					return;
				} finally {
					if (session != null)
						session.close();
				}
			}
		} else {
			System.out.println("Either this is a filtered device or sysoid id null");
		}
	}

	/**
	 * 
	 * @param devices
	 *            - DeviceInfo[] *
	 */
	public void putAllProcessed(DeviceInfo devices[]) {
		System.out.println("Processed Devices = " + devices.length + " --> ");
		for (int i = 0; i < devices.length; i++) {
			System.out.println("Processed Device no : " + i + " : ");
			System.out.println(getDeviceInfoString(devices[i], _bDeviceData));
		}
	}

	public void putAllUnreachable(DeviceInfo devices[]) {
		System.out.println("Unreachable Devices = " + devices.length + " --> ");
		for (int i = 0; i < devices.length; i++) {
			System.out
					.println("Unreachable Device no : " + i + " : ");
			System.out.println(getDeviceInfoString(devices[i], _bDeviceData));
		}
	}

	public void putAllDiscarded(DeviceInfo devices[]) {
		System.out.println("discarded Devices = " + devices.length + " --> ");
		for (int i = 0; i < devices.length; i++) {
			System.out.println("discarded Device no : " + i + " : ");
			System.out.println(getDeviceInfoString(devices[i], _bDeviceData));
		}
	}

	public void putExtra(Object extra[]) {
		if (_log.isDebugEnabled()) {
			_log.debug("putExtra() called");
		}
	}

	/**
	 * Builds a multi-line block that starts with a dashed rule; a null device, or any exception
	 * while reading its fields, yields an empty string.
	 */
	private String getDeviceInfoString(DeviceInfo device, boolean bDeviceData) {

		if (device == null) {
			if (_log.isDebugEnabled()) {
				_log.debug("invalid params");
			}
			return "";
		}

		if (_log.isDebugEnabled()) {
			_log.debug(" writing device info for device : " + device);
		}
		try {
			String sep = "\n";
			String strDI = "-----------------------------------------------------";
			strDI += sep + "IP Address: " + device.getIPAddress();
			strDI += sep + "sysObjectID: " + device.getSysObjectID();
			strDI += sep + "sysName: " + device.getSysName();
			strDI += sep + "sysLocation: " + device.getSysLocation();
			strDI += sep + "DNSName: " + device.getDNSName();
			strDI += sep + "Preferred Mnmgt IP "
					+ device.getPreferredManagementIPAddress();
			strDI += sep + "The Device is found by "
					+ device.getDeviceFoundMethod();
			strDI += sep + "DeviceID: " + device.getDeviceID();

			Vector v = device.getCredentialInfos();
			CredentialInfo cf = null;
			for (int i = 0; v != null && i < v.size() && v.get(i) != null; i++) {
				cf = (CredentialInfo) (v.get(i));
				// Credential values are not written to the output
				strDI += sep + "Credential " + i + " of Type : "
						+ cf.getType() + " = ****";
			}

			if (device.getFilterReason() != null) {
				strDI += sep + "Filter Reason : " + device.getFilterReason().toString();
			}

			return strDI;
		} catch (Exception exp) {
			if (_log.isErrorEnabled()) {
				_log.error("error converting the device information to a String",
						exp);
			}
			exp.printStackTrace();
		}
		return "";
	}

	/**
	 * Returns a fixed label whatever table and separator are passed.
	 */
	public String getModuleDataString(Hashtable moduleData, String sep) {
		String strModuledata = "Module data --> ";
		return strModuledata;
	}

	public void complete(DiscoveryStatusInfo status) {
		if (status == null) {
			System.out.println("DiscoveryStatusInfo is null.");
			return;
		}
		System.out.println("Discovery Completed --> Status = ");
		System.out.println("Started at = " + status.getStartTime());
		System.out.println("Completed at = " + status.getCompletedTime());
		// The id is read before the job is removed from DiscoveryJobHandler and is still used
		// afterwards for the database update.
		jobid = DiscoveryJobHandler.getActiveJob();
		System.out.println("Value of discoveryjobhandler.getActivejob is:" + jobid);
		try {
			// A failed removal is only printed, and the job is still marked complete in the
			// database.
			DiscoveryJobHandler.deleteJob(jobid);
		} catch (Exception ex) {
			System.out.println("Could not delete discovery job:" + jobid + " from DiscoveryJobHandler:" + ex);
		}
		if (status.isIsRunning()) {
			System.out.println("Running = Yes");
		} else {
			System.out.println("Running = No");
		}
		System.out.println("In complete.. the id of the discovery job is:" + jobid);
		try {
			session = sessionFactory.openSession();
			tx = session.beginTransaction();
			System.out.println("job id is:"+jobid);
			// Hibernate's get returns null for an unknown id, so the setter below then throws; the
			// general catch prints it and returns without a rollback.
			Discoveryjob dj = (Discoveryjob) session.get(Discoveryjob.class,
					jobid);
			dj.setJobstatus("Complete");
			dj.setEndtime(_formatter.format(new Date()));
			session.update(dj);
			tx.commit();
		} catch (HibernateException e) {
			tx.rollback();
			e.printStackTrace();
			return;
		} 
		catch (Exception e){
			System.out.println("CAught exception"+e);
			e.printStackTrace();
			return;
		}finally {
			if (session != null)
				session.close();
		}
	}

	/**
	 * Returning this means the status callbacks go to the same instance, which can see the IPs
	 * that put collected.
	 */
	public StatusAdaptorIf getStatusListener() {
		if (_log.isDebugEnabled()) {
			_log.debug("getStatusListener() called");
		}
		return this;
	}

	// This method maps these sysoids to the device type
	private String Oid2TypeMapping(String oid) {
		// Lists are checked in order, chassis first, then CSS, then ACE; for example
		// ".1.3.6.1.4.1.9.1.824" appears only in the last list and maps to "ACE 4710".
		Vector v = new Vector(Arrays.asList(Chassisoids));
		if (v.contains(oid)) {
			return "IOS Device";
		}
		v = new Vector(Arrays.asList(CSSoids));
		if (v.contains(oid)) {
			return "CSS";
		}
		v = new Vector(Arrays.asList(ACE4710oids));
		if (v.contains(oid)) {
			return "ACE 4710";
		}

		return oid;
	}

	// implemented from the StatusAdaptorIf
	public void putStatus(DiscoveryStatusInfo status) {
		Date today = new Date();
		String datenewformat = _formatter.format(today);
		String s = "";
		// While discovery runs only a timestamped line is printed; once it stops, every IP
		// committed by put so far is listed.
		if (status.isIsRunning()) {
			s = "At:" + datenewformat + " The discovery is still running.";
			System.out.println(s);

		} else {
			s = "At:" + datenewformat + " The discovery completed.:";
			s += "\n After Applying Filters IP addresses added to PNI are:\n";
			s += _addedDevices;

			System.out.println(s);
		}
		if (_log.isDebugEnabled()) {
			_log.debug("putStatus() called " + status.toString());
		}
	}
}
