/*
 * Gives SNMP v2, SNMP v3 and AUS access attributes from a single credential, each read from the
 * matching getter of the credential subclass. Instances are cached in a static table keyed by the
 * credential's string form, so credentials with equal strings share one repository. initialize()
 * must run before create(), because both static fields stay null until then. create(null) returns
 * one shared instance whose getAttr and getAttrs always return null. The DeviceContext arguments
 * are never read; results depend only on the stored credential.
 */
package com.cisco.nm.discovery.datacollector.cids;

import com.cisco.nm.discovery.deviceinfo.AUSCredentialInfo;
import com.cisco.nm.discovery.deviceinfo.CredentialInfo;
import com.cisco.nm.discovery.deviceinfo.SNMPv2CredentialInfo;
import com.cisco.nm.discovery.deviceinfo.SNMPv3CredentialInfo;
import com.cisco.nm.xms.xdi.DeviceContext;
import com.cisco.nm.xms.xdi.daa.DAA;
import com.cisco.nm.xms.xdi.daa.DAARepositoryIf;
import com.cisco.nm.xms.xdi.daa.DAAType;

import java.util.Hashtable;
import java.util.Vector;

public class DiscoveryDAARepository implements DAARepositoryIf {

  // one shared repository per credential, keyed by the credential's string form
  private static Hashtable _allCredentials ;
  /**
   * Shared instance with a null credential, returned by create(null); each of its lookups returns
   * null.
   */
  private static DiscoveryDAARepository _nullCredential ;

  /**
   * Null only in the shared null-credential instance; a cached instance keeps the credential it
   * was first created with.
   */
  private CredentialInfo _credential  = null ;

  /**
   * Replaces both static fields, so repositories built before a second call are no longer returned
   * by create().
   */
  public static void initialize() {
    _allCredentials = new Hashtable() ;
    _nullCredential = new DiscoveryDAARepository() ;
  }

  /**
   * Lookup uses credential.toString(); if a second, distinct credential object has the same
   * string, it gets the cached instance, which still holds the first object.
   */
  public static DiscoveryDAARepository create(CredentialInfo credential) {

    if (credential == null) 
      return (_nullCredential) ;
    else 
    if (_allCredentials.containsKey(credential.toString()))
      return ((DiscoveryDAARepository)_allCredentials.get(credential.toString())) ;
    else {
      DiscoveryDAARepository instance =  new DiscoveryDAARepository(credential) ;
      _allCredentials.put(credential.toString(),instance) ;
      return instance ;
    }
  } 

  /**
   * Constructors are private, so instances come only from create() and the cache stays the one
   * source.
   */
  private DiscoveryDAARepository() {
    _credential  = null ;
  }


  private DiscoveryDAARepository(CredentialInfo credential) {
    _credential  = credential ;
  }

  public CredentialInfo getCredential() {
    return (_credential) ; 
  }

  /**
   * For each credential subclass, only its own attribute types are supported; any other type, or
   * an unknown subclass, gives null.
   */
  public DAA getAttr(DeviceContext deviceContext, DAAType attr) {
    if (_credential == null)
      return null ;
    else {
      if (_credential instanceof SNMPv2CredentialInfo) {
        SNMPv2CredentialInfo snmpCredential = (SNMPv2CredentialInfo)_credential ;
        if (attr == DAAType.SNMP_V2_RO_COMM_STRING) 
          return (new DAA(DAAType.SNMP_V2_RO_COMM_STRING, snmpCredential.getRoCommunity())) ;    
        else 
        if (attr == DAAType.SNMP_TIMEOUT)
          return (new DAA(DAAType.SNMP_TIMEOUT, Integer.toString(snmpCredential.getTimeout())));
        else 
        if (attr == DAAType.SNMP_RETRIES)
          return (new DAA(DAAType.SNMP_RETRIES, Integer.toString(snmpCredential.getRetry())));
        else 
          return null ;
      } 
      else 
      if (_credential instanceof SNMPv3CredentialInfo) {
        SNMPv3CredentialInfo snmpCredential = (SNMPv3CredentialInfo)_credential ;
        if (attr == DAAType.SNMP_V3_ENGINE_ID) 
          return (new DAA(DAAType.SNMP_V3_ENGINE_ID, snmpCredential.getEngineId())) ;
        else 
        if (attr == DAAType.SNMP_V3_PASSWORD) 
          return (new DAA(DAAType.SNMP_V3_PASSWORD, snmpCredential.getPassword())) ;
        else
        if (attr == DAAType.SNMP_V3_USER_ID) 
          return (new DAA(DAAType.SNMP_V3_USER_ID, snmpCredential.getUserName())) ;
        else 
        if (attr == DAAType.SNMP_V3_AUTH_ALGORITHM) 
          return (new DAA(DAAType.SNMP_V3_AUTH_ALGORITHM, snmpCredential.getAlgorithm())) ;
        else 
        if (attr == DAAType.SNMP_TIMEOUT)
          return (new DAA(DAAType.SNMP_TIMEOUT, Integer.toString(snmpCredential.getTimeout())));
        else 
        if (attr == DAAType.SNMP_RETRIES)
          return (new DAA(DAAType.SNMP_RETRIES, Integer.toString(snmpCredential.getRetry())));
        else 
          return null ;
      } 
      else 
      if (_credential instanceof AUSCredentialInfo) {
        // AUS credentials have no timeout or retry getters, so fixed values "100" and "3" are
        // returned for those types; getAttrs does not include them.
        AUSCredentialInfo ausCredential = (AUSCredentialInfo)_credential ;
        if (attr == DAAType.AUS_USERNAME) 
          return (new DAA(DAAType.AUS_USERNAME, ausCredential.getAUSUser())) ;
        else 
        if (attr == DAAType.AUS_PASSWORD) 
          return (new DAA(DAAType.AUS_PASSWORD, ausCredential.getAUSPassword())) ;
        else 
        if (attr == DAAType.AUS_URL) {
          // A colon, the port and the servlet path, with no host; for example port 8080 and
          // servlet "/admin" give ":8080/admin".
          String url = ":" + ausCredential.getAUSPort() +  ausCredential.getAdminServlet() ;
          return (new DAA(DAAType.AUS_URL, url)) ;
        }
        else 
        if (attr == DAAType.SNMP_TIMEOUT)
          return (new DAA(DAAType.SNMP_TIMEOUT, "100"));
        else 
        if (attr == DAAType.SNMP_RETRIES)
          return (new DAA(DAAType.SNMP_RETRIES, "3"));
        else 
          return null ;
      }
      else 
      return (null) ;
    }
  }

  /**
   * The given value is not stored; the result is the stored credential's value for daa._type, or
   * null where getAttr gives null.
   */
  public DAA setAttr(DeviceContext deviceContext, DAA daa) {
    return (getAttr(deviceContext,daa._type)) ;
  }


  /**
   * Lists in a fixed order every attribute getAttr supports for the credential's subclass, except
   * the AUS timeout and retry values.
   */
  public DAA[] getAttrs(DeviceContext deviceContext) {
    if (_credential == null)
      return null ;
    else {
      Vector cred = new Vector() ;
      if (_credential instanceof SNMPv2CredentialInfo) {
        SNMPv2CredentialInfo snmpCredential = (SNMPv2CredentialInfo)_credential ;
        cred.addElement(new DAA (DAAType.SNMP_V2_RO_COMM_STRING, snmpCredential.getRoCommunity())) ;    
        cred.addElement(new DAA (DAAType.SNMP_TIMEOUT, Integer.toString(snmpCredential.getTimeout()))) ;
        cred.addElement(new DAA (DAAType.SNMP_RETRIES, Integer.toString(snmpCredential.getRetry()))) ; 
      } 
      else 
      if (_credential instanceof SNMPv3CredentialInfo) {
        SNMPv3CredentialInfo snmpCredential = (SNMPv3CredentialInfo)_credential ;
        cred.addElement(new DAA(DAAType.SNMP_V3_ENGINE_ID, snmpCredential.getEngineId())) ;
        cred.addElement(new DAA(DAAType.SNMP_V3_PASSWORD, snmpCredential.getPassword())) ;
        cred.addElement(new DAA(DAAType.SNMP_V3_USER_ID, snmpCredential.getUserName())) ;
        cred.addElement(new DAA(DAAType.SNMP_V3_AUTH_ALGORITHM, snmpCredential.getAlgorithm())) ;
        cred.addElement(new DAA(DAAType.SNMP_TIMEOUT, Integer.toString(snmpCredential.getTimeout()))) ;
        cred.addElement(new DAA (DAAType.SNMP_RETRIES, Integer.toString(snmpCredential.getRetry()))) ; 
      } 
      else 
      if (_credential instanceof AUSCredentialInfo) {
        AUSCredentialInfo ausCredential = (AUSCredentialInfo)_credential ;
        cred.addElement(new DAA (DAAType.AUS_USERNAME, ausCredential.getAUSUser())) ;
        cred.addElement(new DAA (DAAType.AUS_PASSWORD, ausCredential.getAUSPassword())) ;
        cred.addElement(new DAA (DAAType.AUS_URL, ":" + ausCredential.getAUSPort() + ausCredential.getAdminServlet())) ;
      }
      // An unrecognised credential subclass leaves cred empty and gives an empty array, unlike
      // getAttr, which returns null.
      DAA returnCred [] = new DAA[cred.size()] ;
      cred.copyInto(returnCred) ; 
      return(returnCred) ;
    }
  }


}
