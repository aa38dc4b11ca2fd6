package com.cisco.nm.xms.xdi;

import com.cisco.nm.xms.xdi.interfaces.PersistorArgIf;
import com.cisco.nm.xms.xdi.interfaces.PersistorIf;

/**
   ADI depends on SDI to provide the capability to read and write external device data.
   ADI builds out a device representation from external device data according to
   requests from ADI clients.
*/

public class AdiEngine {

  static SdiEngine _sdiEngine = null;
  static AdiEngine _adiEngine = null;

  /**
   * Shared by every caller; getDevRepr refuses to run until it is set.
   */
  static PersistorIf _persistor;

  private AdiEngine() {}

  /**
     Sets the persistent device representation that keeps external device data.
     @param p A PersistorIf instance that implements the persistent
     device representation that can operate on PersistorArgIf instances.
  */
  public static void setPersistor(PersistorIf p) throws Exception {
    _persistor = p;
  }

  /**
     Obtains a reference to the ADI engine.
     @return a reference to the ADI engine object.
  */
  public static AdiEngine getEngine() throws Exception {
    if(_adiEngine == null) {
      _adiEngine = new AdiEngine();
      _sdiEngine = SdiEngine.getEngine();
    }
    return _adiEngine;
  }

  /**
     Discover a list of  AG metadata interfaces (AGMetaDataIf) the implementations of which
     are supported by the implicit device contained in device context
     according to the device capability definition.
     @param dc the DeviceContext instance that is associated with
     the implicit device.
     @return the list of supported AG metedata interfaces.
  */
  public AGMetaDataIf[] getCapability(DeviceContext dc) throws Exception {
    return _sdiEngine.getCapability(dc);
  }

  /**
     Build a device representation according to the request and device context.
     First the persistent device representation is tried for the data needed by
     the DevRequest instance. If the data is not in the persistent device
     representation, then the device is accessed to get it. Also it may require
     that some persistable data is written back to the persistent device representation.
     @param dq the DevRequest instance used to request a device representation.
     @param dc the DeviceContext instance that keeps information of the device from
     which external device data is got.
     @return the device representation instance built.
     @exception Exception if no persistor is set
  */
  public DevRepr getDevRepr(DevRequest dq, DeviceContext dc)
      throws Exception {
    if(_persistor == null)
      throw new Exception("persistor not set");
    // The persistor check comes first, so even a request with no AGs fails when no persistor is
    // set.
    DevRepr dr = new DevRepr();
    if(!dq.hasAGs())
      return dr;
    AGMetaData[] agMDs = dq.createAGMetaDatas();
    // One extra slot so the device context can be appended after every AG metadata.
    PersistorArgIf[] pArgs = new PersistorArgIf[agMDs.length + 1];
    int pArgCount = 0;
    boolean hasSyncAG = false;
    for(int i = 0; i < agMDs.length; i++) {
      AGMetaData agMD = agMDs[i];
      Strategy st = agMD._strategy;
      // ASYNCANDSYNC reads the persistent store first and falls back to the device if the AG is
      // missing or failed.
      if(st == Strategy.ASYNC || st == Strategy.ASYNCANDSYNC) {
        //   collect all AGs with ASYNC or ASYNCANDSYNC strategy
        //   for retrieving data from persistent device representation
        pArgs[pArgCount++] = agMD;
      }
      hasSyncAG = hasSyncAG ||
          st == Strategy.SYNC || st == Strategy.SYNCANDASYNC;
    }
    // The device type is only needed when something goes to the device, so it is restored only
    // when a SYNC-type AG exists and it is not yet cached.
    if(dc._deviceTypeCache == null &&
       hasSyncAG) {
      //      collect device context for retrieving device type
      pArgs[pArgCount++] = dc;
    }
    //   Retrieve data from persistent device representation
    if(pArgCount > 0)
      _persistor.restore(dc, pArgs, pArgCount);
    //   For SYNC and SYNCANDASYNC AGs, and ASYNCANDSYNC AGs that need data
    //   synchronized from device, send them to SDI engine for getting data from device.
    AGMetaData[] sArgs = null;
    int sArgCount = 0;
    for(int i = 0; i < agMDs.length; i++) {
      AGMetaData agMD = agMDs[i];
      Strategy st = agMD._strategy;
      // SYNCANDASYNC goes to the device first and falls back to the persistent store afterwards.
      if((st == Strategy.ASYNCANDSYNC &&
          (agMD._ag == null || agMD._exception != null)) ||
         st == Strategy.SYNC || st == Strategy.SYNCANDASYNC) {
        if(sArgs == null)
          //            allocate buffer on first use
          sArgs = new AGMetaData[agMDs.length];
        sArgs[sArgCount++] = agMD;
      }
    }
    if(sArgCount > 0) {
      // The first restore may have filled the device type; if not, load it now, before the SDI
      // request needs it. Slot 0 can be reused because the earlier restore has finished.
      if(dc._deviceTypeCache == null) {
        pArgs[0] = dc;
        _persistor.restore(dc, pArgs, 1);
      }
      //   Get data from device through SDI engine
      _sdiEngine.request(dr, dc, sArgs, sArgCount);
    }
    //   For SYNCANDASYNC AGs that need data synchronized
    //   from persistent device representation, do it here.
    pArgCount = 0;
    for(int i = 0; i < agMDs.length; i++) {
      AGMetaData agMD = agMDs[i];
      Strategy st = agMD._strategy;
      if(st == Strategy.SYNCANDASYNC &&
          (agMD._ag == null || agMD._exception != null)) {
        pArgs[pArgCount++] = agMD;
      }
    }
    if(pArgCount > 0)
      _persistor.restore(dc, pArgs, pArgCount);
    //   Save synchronized data to persistent device representation
    if(dq._hasAGsForPersistence) {
      pArgCount = 0;
      for(int i = 0; i < agMDs.length; i++) {
        AGMetaData agMD = agMDs[i];
        if(agMD._toBePersisted)
          pArgs[pArgCount++] = agMD;
      }
      // The device type is written only once it is known; a null cache is never persisted.
      if(dc._deviceTypeCache != null)
        pArgs[pArgCount++] = dc;
      if(pArgCount > 0)
        _persistor.persist(dc, pArgs, pArgCount);
    }
    // assign to the DevRepr instance
    for(int i = 0; i < agMDs.length; i++) {
      AGMetaData agMD = agMDs[i];
      if(agMD != null && agMD._ag != null)
        agMD._ag.g$assignToDevRepr(dr);
    }
    return dr;
  }
}
