/*
 * Hands out login attributes for one device from an ordered list of credentials, with a cursor
 * that picks the credential in use. Each PRIMARY_USERNAME request after the first moves the cursor
 * on, so a caller that retries a login with a new user name gets the next credential. Every other
 * attribute is read from the credential at the cursor. Once the cursor runs past the end, getAttr
 * and getAttrs return null to say the credentials are used up, and reset() rewinds to the start.
 * getValidAttr, setAttr(String, DAA) and removeAttr store or remove nothing and just call getAttr,
 * so they move the cursor in the same way.
 */
package com.cisco.nm.discovery.datacollector.cids;

import com.cisco.nm.dice.daa.DAA;
import com.cisco.nm.dice.daa.DAARepositoryIf;
import com.cisco.nm.dice.daa.DAAType;
import com.cisco.nm.dice.daa.DAAUsageState;
import com.cisco.nm.discovery.deviceinfo.CredentialInfo;
import com.cisco.nm.discovery.deviceinfo.TacAcsCredentialInfo;
import com.cisco.nm.discovery.deviceinfo.TelnetCredentialInfo;

import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DiscoveryCmdSvcDAARepository implements DAARepositoryIf
{
  /**
   * Static, so it is shared by all instances; the first constructor call creates it, named after
   * the runtime class.
   */
  private static Log _log = null;

  private String     _deviceId   = null ;
  /**
   * Holds CredentialInfo elements, kept by reference from the constructor; their order is the
   * order in which credentials are tried.
   */
  private Vector     _credentials= null ;
  /**
   * Index of the credential in use; next() can push it to size() or beyond, and lookups then
   * return null.
   */
  private int        _current    = 0 ;
  private CredentialInfo _currentCredential = null ;
  /**
   * The first PRIMARY_USERNAME request uses the credential at the cursor, and each later one
   * advances first. reset() restores this flag.
   */
  private boolean    bFirstGetPrimaryPasswordCall = true;

  /**
   * ipAddress becomes the single id reported by getDeviceIDs; the nodeName arguments of the lookup
   * methods are never compared with it.
   */
  public DiscoveryCmdSvcDAARepository(String ipAddress, Vector credentials) {

    _deviceId = ipAddress ;
    _credentials = credentials ;

		if (_log == null) {
			_log = LogFactory.getLog(this.getClass().getName());
		}
    
    if(_log.isDebugEnabled()) _log.debug("DAA Repository is created with " + toString()+ " credentials");
		
  }

  /**
   * Returns a new array filled from the list, or null rather than an empty array when no list was
   * given.
   */
  public CredentialInfo[] getCredentials() {
    if (_credentials != null) {
      CredentialInfo[] credInfoList = new CredentialInfo[_credentials.size()];
      _credentials.copyInto(credInfoList);
      return credInfoList;
    } else {
      return null;
    }
  }

  /**
   * Null when there is no list or the cursor is out of range, which is how callers can tell the
   * credentials are used up.
   */
  public CredentialInfo getCurrentCredential() {
    if (_credentials != null && (_current >= 0) && (_current < _credentials.size())) {
      return (CredentialInfo)_credentials.get(_current);
    } else {
      return null ;
    }
  }
  
  /**
   * Restoring the first-call flag matters: without it, the next PRIMARY_USERNAME request would
   * advance at once and skip credential 0.
   */
  public void reset() {
    _current = 0 ;
    bFirstGetPrimaryPasswordCall = true;
  }

  /**
   * No bounds check here; getAttr and getAttrs check the range and return null once the cursor is
   * past the end.
   */
  public void next() {
    _current++ ;
  }

  // the number of credentials
  public int size () {
      if (_credentials != null) {
            return _credentials.size() ;
      } else {
            return 0 ;
      }
  }

  /**
   * Lists every credential's own toString plus the cursor index; the constructor logs this at
   * debug level.
   */
  public String toString() {

    String strCredentials = "Credentials for " + _deviceId + "\n" ;
    for (int i=0 ; _credentials != null && i<_credentials.size() ; i++) {
      strCredentials = strCredentials + ((CredentialInfo)_credentials.get(i)).toString()  + "\n" ;
    }

    strCredentials = strCredentials + "the current credential is " + _current + "\n" ;
    return strCredentials ;

  }

  // implementing DAARepositoryIf
  public DAA getAttr(String nodeName, DAAType attr) {

      if(_log.isDebugEnabled())_log.debug("GetAttr : Device Id " + nodeName + ", DAAType " + attr);

      // every request for the primary user name after the first one moves on to the next credential
      if (attr == DAAType.PRIMARY_USERNAME) { 
    	   // Example with two credentials: the first username request reads index 0, the second
    	   // moves to 1, and the third moves to 2, which is past the end, so null is returned.
    	   if(bFirstGetPrimaryPasswordCall){
    		   if(_log.isDebugEnabled()) _log.debug("DAAType.PRIMARY_USERNAME First call ") ;
    		   bFirstGetPrimaryPasswordCall = false;
    	   }
    	   else{
    		   next() ;
    	   }
      } 

      // The range check runs after the possible advance, so the request that moves the cursor past
      // the end is itself the one that gets null.
      if (_credentials != null && (_current >= 0) && (_current < size())) {

      	if(_log.isDebugEnabled()) _log.debug("credential no : " + _current + " is " + _credentials.get(_current).toString()) ;

    	  CredentialInfo credential = getCurrentCredential();

          // A credential that is neither Telnet nor TacAcs gets a DAA with an empty value for
          // every attribute, not null.
          if (credential instanceof TelnetCredentialInfo) {

                TelnetCredentialInfo telnetCredInfo = (TelnetCredentialInfo)credential ;

        	    if (attr == DAAType.PRIMARY_USERNAME) {
                  if(_log.isDebugEnabled())_log.debug("Device " + nodeName + " return telnet DAAType.PRIMARY_USERNAME = " + telnetCredInfo.getTelnetUserName()) ;
                   return (new DAA(nodeName,DAAType.PRIMARY_USERNAME,telnetCredInfo.getTelnetUserName()));
                  }
        	    else 
        	        if (attr == DAAType.PRIMARY_PASSWORD) {
                  if(_log.isDebugEnabled()) _log.debug("Device " + nodeName + " return telnet DAAType.PRIMARY_PASSWORD = ********") ;
                  return (new DAA(nodeName,attr,telnetCredInfo.getTelnetPassword()));
                  }
        	    else 
        		    if (attr == DAAType.ENABLE_PASSWORD) {	
                  if(_log.isDebugEnabled())_log.debug("Device " + nodeName + "return telnet DAAType.ENABLE_PASSWORD = ********");
                  return (new DAA(nodeName,attr,telnetCredInfo.getTelnetEnablePassword()));
                  }
        		    else { 
        		        // Telnet credentials have no enable user name, so ENABLE_USERNAME and any
        		        // other type get an empty value here.
        		        return (new DAA(nodeName,attr,""));
                }

       	  } else 
          if (credential instanceof TacAcsCredentialInfo) {

              TacAcsCredentialInfo tacAcsCredInfo = (TacAcsCredentialInfo)credential ;

              if (attr == DAAType.PRIMARY_USERNAME) {
                  if(_log.isDebugEnabled()) _log.debug("Device " + nodeName + " return TacAcs DAAType.PRIMARY_USERNAME = " + tacAcsCredInfo.getTacAcsLogin());
                  return (new DAA(nodeName,DAAType.PRIMARY_USERNAME,tacAcsCredInfo.getTacAcsLogin()));
              }
              else 
                  if (attr == DAAType.PRIMARY_PASSWORD) {
                  if(_log.isDebugEnabled()) _log.debug("Device " + nodeName + " return TacAcs DAAType.PRIMARY_PASSWORD = ********");
                  return (new DAA(nodeName,DAAType.PRIMARY_PASSWORD,tacAcsCredInfo.getTacAcsPassword()));
                  }
              else 
                  if (attr == DAAType.ENABLE_USERNAME) {
                  if(_log.isDebugEnabled()) _log.debug("Device " + nodeName + " return TacAcs DAAType.ENABLE_USERNAME = " + tacAcsCredInfo.getTacAcsEnableLogin());
                  return (new DAA(nodeName,DAAType.ENABLE_USERNAME,tacAcsCredInfo.getTacAcsEnableLogin()));
                  }           
                  else 
                      if (attr == DAAType.ENABLE_PASSWORD) {
                      if(_log.isDebugEnabled()) _log.debug("Device " + nodeName + " return TacAcs DAAType.ENABLE_PASSWORD = ********");
                      return (new DAA(nodeName,DAAType.ENABLE_PASSWORD,tacAcsCredInfo.getTacAcsEnablePassword()));
                      }
                  else {
                      if(_log.isDebugEnabled()) _log.debug("Device " + nodeName + "non-supported DAA type " + attr) ;
                      return (new DAA(nodeName, attr,""));
                  }
      } else {
            // Empty value rather than null, so callers do not take an unknown credential type as
            // the end of the list.
            return (new DAA(nodeName,attr,"")) ;
      	 }
    }
    else {
      if(_log.isDebugEnabled()) _log.debug("No more credentials") ;
      // Null is the end-of-list signal, unlike the empty-value DAA used for unsupported
      // attributes.
      return null ;
    }
  }

  /**
   * Since this calls getAttr, a PRIMARY_USERNAME request here also advances the cursor.
   */
  public DAA getValidAttr(String deviceName, DAAType attribute) {
    if(_log.isDebugEnabled()) _log.debug("getValidAttr called  : Device Id " + deviceName + ", DAAType " + attribute) ;
    return getAttr(deviceName, attribute) ;
  }

  // implementing DAARepositoryIf
  public DAA setAttr(String nodeName, DAA daa) {
    if(_log.isDebugEnabled()) _log.debug("setAttr called  : Device Id " + nodeName + ", DAA " + daa) ;
    // The given value is ignored; the result is the current credential's value for daa._type, with
    // the same cursor move for PRIMARY_USERNAME.
    return (getAttr(nodeName,daa._type)) ;
  }

  // implementing DAARepositoryIf
  public DAA[] getAttrs(String nodeName) {

    if(_log.isDebugEnabled()) _log.debug("Get All Attributes : Device Id " + nodeName) ;
    
    // Reads the credential at the cursor without moving it, so it shows whatever the last getAttr
    // call picked.
    if (_credentials != null && (_current >= 0) && (_current < _credentials.size())) {
        Vector cred = new Vector();

        if (_credentials.get(_current) instanceof TelnetCredentialInfo) {
            TelnetCredentialInfo telnetCredInfo = (TelnetCredentialInfo)_credentials.get(_current) ;

            cred.addElement(new DAA(nodeName,DAAType.PRIMARY_USERNAME,telnetCredInfo.getTelnetUserName())) ;
            cred.addElement(new DAA(nodeName,DAAType.PRIMARY_PASSWORD,telnetCredInfo.getTelnetPassword())) ;
            cred.addElement(new DAA(nodeName,DAAType.ENABLE_PASSWORD,telnetCredInfo.getTelnetEnablePassword())) ;
        } else 
            if (_credentials.get(_current) instanceof TacAcsCredentialInfo) {
                TacAcsCredentialInfo tacacsCredInfo = (TacAcsCredentialInfo)_credentials.get(_current) ;

                cred.addElement(new DAA(nodeName,DAAType.PRIMARY_USERNAME,tacacsCredInfo.getTacAcsLogin())) ;
                cred.addElement(new DAA(nodeName,DAAType.PRIMARY_PASSWORD, tacacsCredInfo.getTacAcsPassword())) ;
                cred.addElement(new DAA(nodeName,DAAType.ENABLE_USERNAME, tacacsCredInfo.getTacAcsEnableLogin())) ;
                cred.addElement(new DAA(nodeName,DAAType.ENABLE_PASSWORD,tacacsCredInfo.getTacAcsEnablePassword())) ;
            }

        // An unrecognised credential type leaves cred empty, which gives an empty array rather
        // than null.
        DAA daa[] = new DAA[cred.size()];
        cred.copyInto(daa) ;
        return daa ;
    } else {
      return null ;
    } 
  }
  
  
  // implementing DAARepositoryIf
  public String[] getDeviceIDs() {
    if(_log.isDebugEnabled()) _log.debug("getDeviceIDs called") ;
    // The array always has one element, since this repository covers only the device given to the
    // constructor.
    String id[] = new String[1] ;
    id[0] = _deviceId ;
    return id ;
  }


  // implementing DAARepositoryIf
  public DAA removeAttr(String nodeName, DAAType attr) {
    if(_log.isDebugEnabled()) _log.debug("removeAttr called  : Device Id " + nodeName + ", DAAType " + attr) ;
    // Nothing is removed; the result is the same as getAttr, cursor move included.
    return (getAttr(nodeName,attr)) ;
  }


  // implementing DAARepositoryIf
  public DAA setAttr(DAA daa) {
    if(_log.isDebugEnabled()) _log.debug("setAttr(DAA attr) called  , DAA = " + daa) ;
    // Returns its argument as it is and changes no state.
    return daa ;
  }

  // implementing DAARepositoryIf
  public void setUsageState(DAA daa, DAAUsageState daState) {

    // Only logs; a usage state report does not move the cursor, so only the next PRIMARY_USERNAME
    // request does.
    if(_log.isDebugEnabled()) _log.debug("Ipaddress " + _deviceId + " , Current telnet credential " + _current + " , " + getCurrentCredential() + " is " + daState) ;

  }

}
