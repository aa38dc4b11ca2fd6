/*
 * Extends Interface with BVI address and netmask fields, a print that adds two of them to the base
 * output, and three comparisons. equals defers to Interface.equals once the type matches.
 * eqaulsByIdentifier and equalsForName both compare only _ifNumber.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces;

import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.cli.InterfaceModel;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.Netmask;

public class BVIInterface extends Interface
{

    /**
     * These are public fields with no setter, and print shows only the first two.
     */
    public IPAddress _bviIpAddress;
    public Netmask _bviIpNetmask;
    public IPAddress _altIPAddress;
    public Netmask _altIPNetmask;

    public BVIInterface(int ifNumber, InterfaceModel im)
    {
        super(ifNumber, im);
    }

    public void print()
    {
        super.print();
        Log.println((new StringBuffer()).append("...... IP Address : ").append(_bviIpAddress).toString());
        Log.println((new StringBuffer()).append("...... Ip Netmask:").append(_bviIpNetmask).toString());
    }

    /**
     * The no-argument form passes -1 and a null InterfaceModel to Interface.
     */
    public BVIInterface()
    {
        super(-1, null);
    }

    /**
     * For example, an _ifNumber of 3 gives "BVIInterface::3".
     */
    public String getInstanceTypeName()
    {
        return (new StringBuffer()).append("BVIInterface::").append(_ifNumber).toString();
    }

    /**
     * Because of instanceof, a subclass instance with the same _ifNumber also matches, while null
     * or another type gives false.
     */
    public boolean eqaulsByIdentifier(Object obj)
    {
        if(obj == null)
            return false;
        if(!(obj instanceof BVIInterface))
            return false;
        BVIInterface v = (BVIInterface)obj;
        if(_ifNumber == v._ifNumber)
            return true;
        else
            return false;
    }

    public boolean equals(Object obj)
    {
        if(obj == null)
            return false;
        if(!(obj instanceof BVIInterface))
            return false;
        // Past this point the result is whatever Interface.equals gave, and none of the four
        // address fields are compared.
        if(!super.equals(obj))
            return false;
        BVIInterface b = (BVIInterface)obj;
        return true;
    }

    public boolean equalsForName(Object obj)
    {
        if(obj == null)
            return false;
        if(!(obj instanceof BVIInterface))
            return false;
        BVIInterface b = (BVIInterface)obj;
        if(_ifNumber == b._ifNumber)
            return true;
        else
            return false;
    }
}
