/*
 * Future whose result is the full varbind list of a response, set either from a real reply in
 * processSnmpPollData or from the shared simulation file in simulate.
 */
package com.cisco.nm.lib.snmp.futureapi;

import com.cisco.nm.lib.snmp.lib.SnmpException;
import com.cisco.nm.lib.snmp.lib.SnmpRequest;
import com.cisco.nm.lib.snmp.lib.SnmpVarbindList;

/** A subclass of Future for SnmpVarbindList return values
  */
public class SnmpListFuture extends SnmpFuture {

  public void processSnmpPollData(SnmpRequest req, int errstat,
                                     int erridx, SnmpVarbindList vblist) {
    
    // only a response without error carries the varbind list
    Object value = ERROR_VALUE;

    // Only error status 0 stores the list; any other status stores ERROR_VALUE together with the
    // error status and index.
    switch (errstat) {
      case 0:
        value = vblist;
        break;
      default:
        break;
    }
    setValue(value, errstat, erridx);
  }

  /**
   * One saved variable is read for each varbind in the request. ERROR_VALUE is stored when no
   * "SNMP: Response" line with errstat 0 is found, and any read or parse failure becomes an
   * SnmpException.
   */
  public void simulate(SnmpVarbindList vblist) throws SnmpException {
    Object value;
    try {
      if (simGetSnmpData()) {
        value = ERROR_VALUE;
        SnmpVarbindList v = new SnmpVarbindList();
        for (int i = 0; i < vblist.size(); i++)
          v.addVariable(simGetVar());
        value = v;
      } else {
        value = ERROR_VALUE;
      }
      setValue(value, SnmpFuture._simStatus, SnmpFuture._simIndex);
    } catch(Exception e) {
      throw new SnmpException("Unable to process simulation file " +
          SnmpFuture._fileName + ": " + e.getMessage());
    }
  }
}
