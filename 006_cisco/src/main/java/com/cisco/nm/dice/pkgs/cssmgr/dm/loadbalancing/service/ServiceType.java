package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.util.Log;

import java.util.Arrays;
import java.util.Vector;

public final class ServiceType {
  /**
   * Array order fixes the index used by getIndex and getLabel, and it matches the SvcDeviceType
   * values 0 to 12. The string fields below are declared later, yet they are compile-time
   * constants, so they are inlined here. If they became non-constant, this array would hold nulls.
   */
  private static String[] type = new String[]{
    ServiceType.local,         //0
    ServiceType.nci_direct_return,       //1
    ServiceType.nci_info_only,       //2
    ServiceType.proxy_cache,     //3
    ServiceType.redirect,      //4
    ServiceType.redundancy_up,       //5
    ServiceType.rep_cache_redir, //6
    ServiceType.rep_store,       //7
    ServiceType.rep_store_redir, //8
    ServiceType.ssl_accel,       //9
    ServiceType.ssl_accel_backend,     //10
    ServiceType.ssl_init,        //11
    ServiceType.transparent_cache      //12
  };


  /**
   * Vector copy of the type names, used for indexOf and elementAt lookups.
   */
  private static Vector _type = new Vector(Arrays.asList(type));


  /** name of the local service type */
  public static final String local = "local";
  /** name of the nci_direct_return service type */
  public static final String nci_direct_return = "nci-direct-return";
  /** name of the nci_info_only service type */
  public static final String nci_info_only = "nci-info-only";
  /**
   * name of the proxy_cache service type
   */
  public static final String proxy_cache = "proxy-cache";
  /** name of the redirect service type */
  public static final String redirect = "redirect";
  /**
   * name of the redundancy_up service type
   */
  public static final String redundancy_up = "redundancy-up";
  /**
   * name of the rep_cache_redir service type
   */
  public static final String rep_cache_redir = "rep-cache-redir";
  /**
   * name of the rep_store service type
   */
  public static final String rep_store = "rep-store";
  /**
   * name of the rep_store_redir service type
   */
  public static final String rep_store_redir = "rep-store-redir";
  /** name of the ssl_accel service type */
  public static final String ssl_accel = "ssl-accel";
  /**
   * name of the ssl_accel_backend service type
   */
  public static final String ssl_accel_backend = "ssl-accel-backend";
  /** name of the ssl_init service type */
  public static final String ssl_init = "ssl-init";
  /**
   * name of the transparent_cache service type
   */
  public static final String transparent_cache = "transparent-cache";


  /**
   * Gets the index of the service type
   * params deviceType is the service type name (ssl-accel, etc)
   * returns index of the type, or -1 if it is unknown
   */
  public static int getIndex(String deviceType) {
    // Matching is exact and case-sensitive. An unknown or null name is logged and yields -1 rather
    // than an exception.
    int i = -1;
    try {
      i = _type.indexOf(deviceType);
      if (i == -1)
        throw new DiceException("Invalid device type specified");
    }
    catch (DiceException e) {
      Log.println(e.getMessage());
    }
    return i;
  }

  /**
   * Gets the name of the service type
   * params index is the index of the service type
   * returns name of the type, or the first type if the index is invalid
   */
  public static String getLabel(int index) {
    // A negative or out-of-range index logs a stack trace and falls back to "local". So
    // getLabel(getIndex(unknown)) returns "local".
    String typ = type[0];
    try {
      typ = (String) _type.elementAt(index);
    }
    catch (Exception e) {
      Log.printStackTrace(e);
    }
    return typ;
  }
}
