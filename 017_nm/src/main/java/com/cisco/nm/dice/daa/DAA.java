package com.cisco.nm.dice.daa;

import java.io.Serializable;

/**
 * A device access attribute: one value, such as a password, for one device, with what is known
 * of where it came from and whether it worked.
 */
public class DAA implements Serializable
{
    public String          _deviceID;
    public DAAType         _type;
    public String          _value;
    public String          _deviceAlias;
    public DAAUsageState   _usageState;
    public DAAUsageState   _prevUsageState;
    public DAAOriginState  _originState;
    /** The user context's refresh count when the attribute was last entered or seen. */
    public Integer         _lastSeenRefreshAge;

    public DAA(String deviceID, DAAType type, String value)
    {
        _deviceID = deviceID;
        _type = type;
        _value = value;
    }

    /** An attribute whose value is not known yet. */
    public DAA(String deviceID, DAAType type)
    {
        this(deviceID, type, null);
    }

    /** True for the secrets among the types, which are shown and read masked. */
    public static boolean isCredential(DAAType type)
    {
        return type == DAAType.PRIMARY_PASSWORD || type == DAAType.ENABLE_PASSWORD;
    }

    /**
     * The types asked for together with type: a username and its password go as a pair.
     */
    public static DAAType[] getImpliedDAA(DAAType type)
    {
        if (type == DAAType.PRIMARY_USERNAME || type == DAAType.PRIMARY_PASSWORD)
            return new DAAType[] { DAAType.PRIMARY_USERNAME, DAAType.PRIMARY_PASSWORD };
        if (type == DAAType.ENABLE_USERNAME || type == DAAType.ENABLE_PASSWORD)
            return new DAAType[] { DAAType.ENABLE_USERNAME, DAAType.ENABLE_PASSWORD };
        return new DAAType[] { type };
    }

    /**
     * A command-line argument that hands the stored attribute on, for example
     * "-username=admin"; the value is empty when none is stored.
     */
    public static String mkArg(String name, DAARepositoryIf repository, String deviceID, DAAType type)
    {
        DAA daa = repository.getValidAttr(deviceID, type);
        return "-" + name + "=" + (daa == null || daa._value == null ? "" : daa._value);
    }

    public String toString()
    {
        // The value of a credential is not shown.
        return "DAA(" + _deviceID + "," + _type + ","
            + (_value == null ? "null" : isCredential(_type) ? "***" : "\"" + _value + "\"")
            + "," + _usageState + "," + _originState + ")";
    }
}
