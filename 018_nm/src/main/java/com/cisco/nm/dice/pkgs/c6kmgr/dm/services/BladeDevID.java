/*
 * Device ID for a blade, keyed by serial number and service type.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.dm.services;

import com.cisco.nm.dice.transport.DevID;

public class BladeDevID extends DevID
{
 
    //////////////////////////////////
    // "SerialNumber" + ServiceType
    //////////////////////////////////
    public String _serialNo;
    public ServiceType _svcType;
    
    public BladeDevID(String serialNo, ServiceType svcType)
    {
        super(null);
        _serialNo = serialNo;
        _svcType = svcType;
    }

    public String getDAAKey()
    {
        // Joins both with a dot, e.g. serial S1 and a type printing T give S1.T.
        return _serialNo + "." + _svcType.toString();
    }

}
