/*
 * Supplies the credential list used to contact a device at an IP address, from one of three
 * sources picked in order. initialize() scans the adaptors for the first one that offers default
 * credentials and also prepares a CredentialHelper from the configuration. getCredentials() then
 * prefers the adaptor, then the helper, then a single built-in SNMPv2 entry. initialize() must run
 * before lookups, since it is also where the log is set up.
 */
package com.cisco.nm.discovery.framework;

import com.cisco.nm.discovery.adaptors.ApplicationAdaptorIF;
import com.cisco.nm.discovery.adaptors.DefaultCredentialIf;
import com.cisco.nm.discovery.config.info.DiscoveryConfigInfo;
import com.cisco.nm.discovery.deviceinfo.CredentialInfo;
import com.cisco.nm.discovery.deviceinfo.DeviceObject;
import com.cisco.nm.discovery.deviceinfo.SNMPv2CredentialInfo;
import com.cisco.nm.discovery.exception.DiscoveryException;
import com.cisco.nm.discovery.util.CredentialHelper;

import java.util.Enumeration;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CredentialManager {
  
  //implement as singleton
  private static CredentialManager instance=null;
  
  private DiscoveryConfigInfo _config=null;
  private CredentialHelper    _defaultCredential=null;
  DefaultCredentialIf _adaptorCredential = null;
  private Log				_log=null;   

  private CredentialManager() { 
  }
  
  /**
   * Created on the first call, and the same object is returned from then on; cleanup() clears only
   * the fields, not the instance.
   */
  public static CredentialManager getInstance() { 
    if (instance == null) {
      instance = new CredentialManager();
    }
    return instance;
  }
  
  public void initialize(DiscoveryConfigInfo config,Vector adaptors) 
    throws DiscoveryException { 
    DefaultCredentialIf credentialAdaptor;
    _log = LogFactory.getLog(getClass().getName());
 
    // With a null config the method returns early, leaving any adaptor or helper from an earlier
    // call in place.
    if (config==null) { 
      if (_log.isErrorEnabled()) { 
	_log.error("NULL config is passed");
      }
      return;
    }
    
    _config = config;
    
    Enumeration adeEnum=adaptors.elements();
    // Null entries, and objects that are not both ApplicationAdaptorIF and DefaultCredentialIf,
    // are skipped. The break stops at the first adaptor that says it provides defaults, so adaptor
    // order decides which one wins.
    while (adeEnum.hasMoreElements()) { 
      Object adaptor=adeEnum.nextElement();
      if (adaptor!=null) { 
    	if (adaptor instanceof ApplicationAdaptorIF) { 
	  if (adaptor instanceof DefaultCredentialIf) { 
       	    credentialAdaptor=(DefaultCredentialIf)adaptor;
	    if (credentialAdaptor.isProvidingDefaultCredentails()) { 
	      //found one adaptor to provide default credential
	      _adaptorCredential = credentialAdaptor;
	      if (_log.isDebugEnabled()) { 
		_log.debug("Adaptor: "+
			   ((ApplicationAdaptorIF)adaptor).getName()+
			   " is providing default credentials");
	      }
	      break;
	    }
	  }
	}
      }
    }
    
    // The helper is set up even when an adaptor was found, but getCredentials() uses it only when
    // no adaptor is present.
    _defaultCredential = CredentialHelper.instance();
    _defaultCredential.initialize(_config);
    if (_log.isDebugEnabled()) { 
      _log.debug("Default credentials will be providede by the configuration");
    }
    
  }
  
  public void cleanup() { 
    _config=null;
    _defaultCredential=null;
    _adaptorCredential=null;
  }
  

  
  public CredentialInfo[] getCredentials(String ipAddress) { 
    // The adaptor's answer is returned as it is, even null, with no fall through to the helper.
    if (_adaptorCredential!=null) { 
      return _adaptorCredential.getDefaultCredentials(ipAddress);
    } else { 
      if (_defaultCredential!=null) { 
	return _defaultCredential.getCredential(ipAddress);
      }
    }
    if (_log.isDebugEnabled()) { 
      _log.debug("use default SNMPv2 credential");
    }
    // Reached only when neither source is set, for example after cleanup().
    SNMPv2CredentialInfo[] cred=new SNMPv2CredentialInfo[1];
    
    SNMPv2CredentialInfo temp = new SNMPv2CredentialInfo("public","private",
							 5,3);
    cred[0]=temp;
    return cred;
  }
  
  public CredentialInfo[] getCredentials(DeviceObject deviceObject) { 
 
    // Returns null when the device, its info or its IP address is missing; otherwise it looks up
    // by the text form of the address.
    if (deviceObject != null   &&
    	deviceObject.getDeviceInfo() != null &&
	deviceObject.getDeviceInfo().getIPAddress() != null) {
      return getCredentials(deviceObject.getDeviceInfo().getIPAddress().getHostAddress());
    }
    return null;
  }

}
