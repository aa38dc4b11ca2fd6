package com.cisco.nm.xms.xdi;

import com.cisco.nm.xms.xdi.ags.AG;
import com.cisco.nm.xms.xdi.ags.AGI;
import com.cisco.nm.xms.xdi.ags.AGID;
import com.cisco.nm.xms.xdi.interfaces.PersistorArgIf;

/**
   Use AGMetaData instances to preserve information that is required
   to manage the entire life-cycle of an AG.
*/

public class AGMetaData implements AGMetaDataIf, PersistorArgIf {

  /**
   * Copied from the AGRequData at construction, so later changes to the request do not reach this
   * object.
   */
  AGID _agId; // follow the ARD
  Strategy _strategy; // follow the ARD
  boolean _toBePersisted; // follow the ARD
  AG _ag;
  AGI _agi;
  /**
   * Set when restore or deserialization fails; AdiEngine treats a non-null value as needing the
   * other data source.
   */
  Exception _exception;

  AGMetaData(AGRequData ard) {
    _agId = ard._agId;
    _strategy = ard._strategy;
    _toBePersisted = ard._toBePersisted;
  }

  public AGID getAGID() {
    return _agId;
  }

  public String getAgiName() {
    return _agi == null ? null : _agi.getClass().getName();
  }

  // PersistorArgIf interface --------------------------------------------

  public int getId() {
    // Used with getName in the persistence file name, so it must stay stable for an AG across
    // runs.
    return _agId.encode();
  }

  public String getName() {
    return _agId.toString();
  }

  public byte[] getData() throws Exception {
    return SdiEngine._sdiEngine._prMgr._extLoader.serialize(_ag);
  }

  /**
   * On failure the previous _ag is kept and the exception is recorded instead of thrown.
   */
  public void setData(byte[] data) {
    try {
      _ag =
          (AG)SdiEngine._sdiEngine._prMgr._extLoader.deserialize(data);
      //      If this operation succeeds, then clear the previous exception.
      _exception = null;
    } catch(Exception ex) {
      ex.printStackTrace();
      setException(ex);
    }
  }

  public void setException(Exception ex) {
    _exception = ex;
  }
}
