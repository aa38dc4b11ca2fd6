/*
 * Keeps a process-wide registry of advisory locks, one string set per lock type, reached through a
 * single lazily created instance. A caller takes a lock with acquireLock, which returns false when
 * the key is already held for that type, checks it with isLock, and gives it up with releaseLock.
 * The type string picks the set, and any name outside the eleven recognised ones raises a
 * ClmException. Locks are not tied to a thread and nothing frees a key by itself, so each
 * successful acquire needs exactly one matching release, for example in a finally block.
 */
package com.cisco.nm.clm.common;

import java.util.HashSet;

public class LockControl {
	/**
	 * These sets are static but are filled only by the private constructor, so they stay null
	 * until getInstance first runs; all access must go through the instance.
	 */
	private static HashSet<String> lockHash = null;
	private static HashSet<String> deviceHash = null;
	private static HashSet<String> licenseHash = null;
	private static HashSet<String> pakHash = null;
	private static HashSet<String> groupHash = null;
	private static HashSet<String> folderHash = null;
	private static HashSet<String> dbPakHash = null;
	private static HashSet<String> dbDeviceHash = null;
	private static HashSet<String> dbLicenseHash = null;
	private static HashSet<String> dbLicenseLineHash = null;
	private static HashSet<String> pakUDIHash = null;

	/**
	 * The single shared instance, created on the first call to getInstance.
	 */
	private static LockControl m_ctl = null;
	/**
	 * Passed as the module name to every ClmException thrown here.
	 */
	private String module = "com.cisco.nm.clm.common";
	
	private LockControl() {
		lockHash = new HashSet<String>();
		deviceHash = new HashSet<String>();
		licenseHash = new HashSet<String>();
		pakHash = new HashSet<String>();
		groupHash = new HashSet<String>();
		folderHash = new HashSet<String>();
		dbPakHash = new HashSet<String>();
		dbDeviceHash = new HashSet<String>();
		dbLicenseHash = new HashSet<String>();
		dbLicenseLineHash = new HashSet<String>();
		pakUDIHash = new HashSet<String>();
	}
	
	/**
	 * Synchronized on the class so that two first callers cannot both see null and build two
	 * instances, each of which would replace all the static sets.
	 */
	synchronized public static LockControl getInstance() {
		 if(m_ctl == null) {
			 m_ctl = new LockControl();
		 } 
		 return m_ctl;
	 }
	
	/**
	 * Reports whether key is held in the set named by type, without changing it. Type names are
	 * case-sensitive and type must not be null, because type.equals is called on it; a key never
	 * acquired, or already released, gives false.
	 */
	synchronized public boolean isLock(String type, String key)throws ClmException {
		String func_name = "LockControl.isLock";
		if(type.equals("LOCK")) {
			return lockHash.contains(key);
		}else if(type.equals("DEVICE")) {
			return deviceHash.contains(key);
		}else if(type.equals("LICENSE")) {
			return licenseHash.contains(key);
		}else if(type.equals("PAK")) {
			return pakHash.contains(key);
		}else if(type.equals("GROUP")) {
			return groupHash.contains(key);
		}else if(type.equals("FOLDER")) {
			return folderHash.contains(key);
		}else if(type.equals("DB_PAK")) {
			return dbPakHash.contains(key);
		}else if(type.equals("DB_DEVICE")) {
			return dbDeviceHash.contains(key);
		}else if(type.equals("DB_LICENSE")) {
			return dbLicenseHash.contains(key);
		}else if(type.equals("DB_LICLINE")) {
			return dbLicenseLineHash.contains(key);
		}else if(type.equals("PAK_UDI")) {
			return pakUDIHash.contains(key);
		}else {
			// An unknown type name is rejected rather than read as unlocked, so a misspelled type
			// cannot silently report that no lock is held.
			ClmException ex = new ClmException(module,func_name,
							   ClmErrors.LOCK_ERROR,
							   "Wrong lock type.", "");
			throw ex;
		}
	}
	
	/**
	 * Takes the lock by adding key to the chosen set and returns the result of HashSet.add: true
	 * when the key was free and is now held, and false when it is already held, in which case
	 * nothing changes and the caller does not own it. For example, acquireLock("DEVICE", "d1")
	 * called twice returns true and then false. The method is synchronized on the instance, so the
	 * check and the add happen as one step across threads.
	 */
	synchronized public boolean acquireLock(String type, String key) throws ClmException {
		String func_name = "LockControl.acquireLock";
		if(type.equals("LOCK")) {
			synchronized (lockHash) {
				return lockHash.add(key);
			}
		}else if(type.equals("DEVICE")) {
			synchronized (deviceHash) {
				return deviceHash.add(key);
			}
		}else if(type.equals("LICENSE")) {
			synchronized (licenseHash) {
				return licenseHash.add(key);
			}
		}else if(type.equals("PAK")) {
			synchronized (pakHash) {
				return pakHash.add(key);
			}
		}else if(type.equals("GROUP")) {
			synchronized (groupHash) {
				return groupHash.add(key);
			}
		}else if(type.equals("FOLDER")) {
			synchronized (folderHash) {
				return folderHash.add(key);
			}
		}else if(type.equals("DB_PAK")) {
			synchronized (dbPakHash) {
				return dbPakHash.add(key);
			}
		}else if(type.equals("DB_DEVICE")) {
			synchronized (dbDeviceHash) {
				return dbDeviceHash.add(key);
			}
		}else if(type.equals("DB_LICENSE")) {
			synchronized (dbLicenseHash) {
				return dbLicenseHash.add(key);
			}
		}else if(type.equals("DB_LICLINE")) {
			synchronized (dbLicenseLineHash) {
				return dbLicenseLineHash.add(key);
			}
		}else if(type.equals("PAK_UDI")) {
			synchronized (pakUDIHash) {
				return pakUDIHash.add(key);
			}
		}else {
			ClmException ex = new ClmException(module,func_name,
							   ClmErrors.LOCK_ERROR,
							   "Wrong lock type.", "");
			throw ex;
		}
	}
	
	/**
	 * Frees key by removing it from the chosen set. Releasing a key that is not held does nothing
	 * and raises no error, but an unknown type raises a ClmException carrying the unlock error
	 * code rather than the lock one.
	 */
	synchronized public void releaseLock(String type, String key) throws ClmException {
		String func_name = "LockControl.releaseLock";
		if(type.equals("LOCK")) {
			synchronized (lockHash) {
				lockHash.remove(key);
			}
		}else if(type.equals("DEVICE")) {
			synchronized (deviceHash) {
				deviceHash.remove(key);
			}
		}else if(type.equals("LICENSE")) {
			synchronized (licenseHash) {
				licenseHash.remove(key);
			}
		}else if(type.equals("PAK")) {
			synchronized (pakHash) {
				pakHash.remove(key);
			}
		}else if(type.equals("GROUP")) {
			synchronized (groupHash) {
				groupHash.remove(key);
			}
		}else if(type.equals("FOLDER")) {
			synchronized (folderHash) {
				folderHash.remove(key);
			}
		}else if(type.equals("DB_PAK")) {
			synchronized (dbPakHash) {
				dbPakHash.remove(key);
			}
		}else if(type.equals("DB_DEVICE")) {
			synchronized (dbDeviceHash) {
				dbDeviceHash.remove(key);
			}
		}else if(type.equals("DB_LICENSE")) {
			synchronized (dbLicenseHash) {
				dbLicenseHash.remove(key);
			}
		}else if(type.equals("DB_LICLINE")) {
			synchronized (dbLicenseLineHash) {
				dbLicenseLineHash.remove(key);
			}
		}else if(type.equals("PAK_UDI")) {
			synchronized (pakUDIHash) {
				pakUDIHash.remove(key);
			}
		}else{
			ClmException ex = new ClmException(module,func_name,
							   ClmErrors.UNLOCK_ERROR,
							   "Wrong lock type.", "");
			throw ex;
		}
	}

}
