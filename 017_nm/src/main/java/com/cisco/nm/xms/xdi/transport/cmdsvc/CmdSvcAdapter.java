/*
 * Adapts a DeviceContext to DAARepositoryIf so command-service code can read device attributes. A
 * read converts the dice DAAType with dice2xdi, fetches that attribute from the wrapped context,
 * and builds a dice DAA that carries only its value. The deviceID argument is copied into the
 * result but never used to choose a context, so every lookup goes to the one DeviceContext given
 * at construction.
 */
package com.cisco.nm.xms.xdi.transport.cmdsvc;

import com.cisco.nm.dice.daa.DAA;
import com.cisco.nm.dice.daa.DAARepositoryIf;
import com.cisco.nm.dice.daa.DAAType;
import com.cisco.nm.dice.daa.DAAUsageState;
import com.cisco.nm.xms.xdi.DeviceContext;

public class CmdSvcAdapter implements DAARepositoryIf
{
    private DeviceContext _dc;

    public CmdSvcAdapter(DeviceContext dc)
    {
        _dc = dc;
    }

    public DAA getAttr(String deviceID, DAAType type)
    {
        com.cisco.nm.xms.xdi.daa.DAA xdiAttr = _dc.getDAA(dice2xdi(type));
        // A missing attribute still yields a DAA, with a null value, so callers always get a
        // non-null result from this path.
        if (xdiAttr == null) return new DAA(deviceID, type, null);
        else return new DAA(deviceID, type, xdiAttr._value);
    }

    public DAA getValidAttr(String deviceID, DAAType type)
    {
        // Returns exactly what getAttr returns, with no further check.
        return getAttr(deviceID, type);
    }

    public void setUsageState(DAA attr, DAAUsageState ustate)
    {
        attr._usageState = ustate;
    }

    public DAA setAttr(DAA attr)
    {
        return null;
    }

    public DAA setAttr(String deviceID, DAA attr)
    {
        return null;
    }

    public DAA removeAttr(String deviceID, DAAType type)
    {
        return null;
    }

    public DAA[] getAttrs(String deviceID)
    {
        return null;
    }

    public String[] getDeviceIDs()
    {
        return null;
    }

    // private utils ----------------------------------------------------------
    // Maps the first four dice attribute values to the primary credentials,
    // everything else by label.
    private static com.cisco.nm.xms.xdi.daa.DAAType dice2xdi(DAAType type)
    {
        if (type == null) return null;
        // Values 0 to 3 map to fixed constants; any other value goes through lookupEnum on the
        // label.
        switch (type.getValue())
        {
            case 0:
                return com.cisco.nm.xms.xdi.daa.DAAType.PRIMARY_USERNAME;
            case 1:
                return com.cisco.nm.xms.xdi.daa.DAAType.PRIMARY_PASSWORD;
            case 2:
                return com.cisco.nm.xms.xdi.daa.DAAType.PRIMARY_ENABLE_USERNAME;
            case 3:
                return com.cisco.nm.xms.xdi.daa.DAAType.PRIMARY_ENABLE_PASSWORD;
            default:
                return com.cisco.nm.xms.xdi.daa.DAAType.lookupEnum(type.getLabel());
        }
    }
}
