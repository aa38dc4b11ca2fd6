package com.cisco.nm.dice.daa;

/**
 * A store of device access attributes, keyed by device id and attribute type.
 */
public interface DAARepositoryIf
{
    /**
     * The attribute to use now; a repository may ask the user for it.
     */
    public DAA getAttr(String deviceID, DAAType type) throws Exception;

    /**
     * The stored attribute, or null when there is none or it has FAILED; never asks.
     */
    public DAA getValidAttr(String deviceID, DAAType type);

    public void setUsageState(DAA attr, DAAUsageState ustate);

    /** Stores attr under its own device id; returns the attribute it replaced, or null. */
    public DAA setAttr(DAA attr);

    public DAA setAttr(String deviceID, DAA attr);

    public DAA removeAttr(String deviceID, DAAType type);

    public DAA[] getAttrs(String deviceID);

    public String[] getDeviceIDs();
}
