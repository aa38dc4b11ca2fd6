/*
 * Resolves a single-variable request to the first varbind of a successful response, or to
 * ERROR_VALUE together with the error status and index for any other status.
 */
package com.cisco.nm.lib.snmp.futureapi;

import com.cisco.nm.lib.snmp.lib.SnmpException;
import com.cisco.nm.lib.snmp.lib.SnmpRequest;
import com.cisco.nm.lib.snmp.lib.SnmpVarbindList;

public class SnmpVarFuture extends SnmpFuture
{
    public void processSnmpPollData(SnmpRequest r, int status, int index,
        com.cisco.nm.lib.snmp.lib.SnmpVarbindList vbl)
    {
        Object o = ERROR_VALUE;
        switch(status) 
        {
            case 0:
                o = vbl.getSnmpVarAt(0);
                break;
        }
        setValue(o, status, index);
    }

    public void simulate(com.cisco.nm.lib.snmp.lib.SnmpVarbindList vbl) 
        throws SnmpException 
    {
        try 
        {
            Object o = ERROR_VALUE;
            // Without simulation data the value stays ERROR_VALUE; read failures become an
            // SnmpException naming the simulation file.
            if (simGetSnmpData()) 
                o = simGetVar();
            setValue(o, _simStatus, _simIndex);
        }
        catch (Exception e)
        {
            throw new SnmpException("Unable to process simulation file " +
                _fileName + ": " + e.getMessage());
        }
    }
}
