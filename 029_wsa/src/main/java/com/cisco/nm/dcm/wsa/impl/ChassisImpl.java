/*
 * Exposes chassis records from the login session as ChassisInfo values: listing, lookup by id or
 * IP, adding, existence checks and deletion. Public methods resolve the session from the token
 * through SessionImpl.getSession, then query or instantiate VssBean objects and map them with
 * convert. Failures inside each try block are rethrown as WSException. Lookups by IP scan the
 * whole query result, and delete first finds the chassis by IP to learn its id.
 */
package com.cisco.nm.dcm.wsa.impl;

import com.cisco.nm.dcm.app.appbase.beans.LoginSessionBean;
import com.cisco.nm.dcm.app.appbase.beans.VssBean;
import com.cisco.nm.dcm.wsa.vt.ChassisInfo;
import com.cisco.nm.dcm.wsa.vt.SessionToken;
import com.cisco.nm.dcm.wsa.vt.WSException;

import java.util.Map;

public class ChassisImpl {

    public ChassisImpl() {
    }

    public ChassisInfo[] list(SessionToken ctx) throws WSException {
	ChassisInfo[] retval = null;
	LoginSessionBean lb = SessionImpl.getSession(ctx);
	try {
	    Map result = lb.query(12, 0, "", null);
	    VssBean[] arr = (VssBean[]) result.get("");
	    // A missing array from the query yields an empty result rather than null.
	    retval = new ChassisInfo[arr == null ? 0 : arr.length];
	    for (int i = 0; i < retval.length; i++) {
		VssBean cb = arr[i];
		retval[i] = convert(cb);
	    }
	} catch (Exception wrapit) {
	    throw new WSException(wrapit);
	}
	return retval;
    }

    /**
     * convert maps a null managed object to null, so this can return null without throwing.
     */
    public ChassisInfo getById(SessionToken ctx, String id) throws WSException {
	ChassisInfo retval = null;
	LoginSessionBean lb = SessionImpl.getSession(ctx);
	try {
	    VssBean mo = (VssBean) lb.getManagedObject(12, id);
	    retval = convert(mo);
	} catch (Exception wrapit) {
	    throw new WSException(wrapit);
	}
	return retval;
    }

    /**
     * Null or empty IPs are rejected before the session is touched. The first bean whose IP string
     * matches exactly is returned.
     */
    public ChassisInfo get(SessionToken ctx, String ip) throws WSException {
	if (ip == null || ip.equals("")) {
	    throw new WSException("Invalid IP address: " + ip);
	}

	LoginSessionBean lb = SessionImpl.getSession(ctx);
	try {
	    Map result = lb.query(12, 0, "", null);
	    VssBean[] arr = (VssBean[]) result.get("");
	    for (int i = 0; i < arr.length; i++) {
		if (ip.equals(arr[i].getIpAddress())) {
		    return convert(arr[i]);
		}
	    }
	} catch (Exception wrapit) {
	    throw new WSException(wrapit);
	}

	// Thrown outside the try, so this not-found error is not wrapped a second time.
	throw new WSException("Chassis not found for IP address " + ip);
    }

 public void add(SessionToken ctx, String ip_address, String username, String password, String admin_password) throws WSException {
	String name = "Chassis-"+ip_address;
	add(ctx, ip_address, name, username, password, admin_password);
 }
    
    /**
     * Fills a fresh bean with name, credentials and IP. Nothing is stored until save runs.
     */
    public void add(SessionToken ctx, String ip_address, String name, String username, String password, String admin_password) throws WSException {


	LoginSessionBean lb = SessionImpl.getSession(ctx);
	try {
	    VssBean mo = (VssBean) lb.instantiate(12);
	    mo.setName(name);
	    mo.setAuthUsername(username);
	    mo.setAuthPassword(password);
	    mo.setAuthSetPassword(admin_password);
	    mo.setIpAddress(ip_address);
	    mo.save();
	} catch (Exception wrapit) {
	    wrapit.printStackTrace();
	    throw new WSException(wrapit);
	}
    }


    
    /**
     * Same scan as get, but a null array or no match returns false instead of throwing.
     */
    public boolean exists(SessionToken ctx, String ip_address) throws WSException {
	if (ip_address == null || ip_address.equals("")) {
	    throw new WSException("Invalid IP address: " + ip_address);
	}

	LoginSessionBean lb = SessionImpl.getSession(ctx);
	try {
	    Map result = lb.query(12, 0, "", null);
	    VssBean[] arr = (VssBean[]) result.get("");
	    for (int i = 0; arr != null && i < arr.length; i++) {
		if (ip_address.equals(arr[i].getIpAddress())) {
		    return true;
		}
	    }
	} catch (Exception wrapit) {
	    throw new WSException(wrapit);
	}

	return false;
    }

 
    /**
     * Delegates to get, so an unknown IP raises WSException instead of returning null.
     */
    public String getChassisName(SessionToken ctx, String ip_address) throws WSException {
	ChassisInfo chassisInfo = get(ctx, ip_address);
	return chassisInfo.getName();
    }
   
    /**
     * For example, "ch1" becomes "/dev/ch1".
     */
    private String toId(String chassisName) {
	String fmt = "/dev/%s";
	return String.format(fmt, chassisName);	
    }
    
    /**
     * Builds a bean carrying only the id and deletes it. The record is not loaded first.
     */
    private void deleteById(SessionToken ctx, String id) throws WSException {
	LoginSessionBean lb = SessionImpl.getSession(ctx);
	try {
	    VssBean mo = (VssBean) lb.instantiate(12);
	    mo.setId(id);
	    mo.delete();
	} catch (Exception wrapit) {
	    throw new WSException(wrapit);
	}
    }

    /**
     * The IP lookup must succeed first. An unknown IP fails with not-found before any delete is
     * attempted.
     */
    public void delete(SessionToken ctx, String ip) throws WSException {
	SessionImpl.getSession(ctx);
	ChassisInfo cn = get(ctx, ip);
	deleteById(ctx, cn.getId());
    }
    
    //
    // Convert VssBean to ChassisInfo.
    //
    public static ChassisInfo convert(VssBean mo) {
	// Null input gives null. Notes become the description, and the numeric version is turned into
	// a string.
	ChassisInfo c = null;
	if (mo != null) {
	    c = new ChassisInfo();
	    c.setDescription(mo.getNotes());
	    c.setId(mo.getId());
	    c.setName(mo.getName());
	    c.setType(mo.getType());
	    c.setIpAddress(mo.getIpAddress());
	    c.setVersionStr( String.valueOf(mo.getVersion()) );
	}
	return c;
    }
 
}
