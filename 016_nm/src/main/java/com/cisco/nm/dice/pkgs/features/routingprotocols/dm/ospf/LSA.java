/*
 * Abstract base for the entries that LSATable stores and compares. It holds a type code and a
 * LinkData of network and mask, and subclasses supply the new, delete and modify command builders.
 * getNetwork and getMask read through LinkData, so _linkData must be set, either by a ROUTER_LINK
 * constructor or by a subclass as ExternalLink.populate does.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.dm.ospf;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Netmask;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;

public abstract class LSA implements Serializable {
    LinkData _linkData;
    int      _type;

    public static final int ROUTER_LINK  = 1;
    public static final int SUMMARY_LINK = 2;
    public static final int EXTERNAL_LINK= 3;

    public LSA(int type) {
        _type = type;
    }

    /**
     * Only ROUTER_LINK builds LinkData here, storing network.getSubnet(mask.reverseMask()) with
     * the given mask; other types leave _linkData null.
     */
    public LSA(int type, IPAddress network, Netmask mask) {
        this(type);
        if (_type == ROUTER_LINK) {
            IPAddress tmpNetwork = network.getSubnet(mask.reverseMask());
            _linkData = new LinkData(tmpNetwork, mask);
        }
    }
    /**
     * Checks the address and the wildcard mask text before assigning any field, throwing
     * DiceException if either check fails. It then applies the same ROUTER_LINK rule as the
     * constructor above.
     */
    public LSA(int type, IPAddress network, String maskStr)
        throws DiceException {
        if (network == null || !IPAddress.isLegalIPAddress(network.toString())) {
            throw new DiceException("Please enter a valid Wildcard Mask.");            
        }
        if (!Netmask.isValidWildcardNetmask(maskStr)) {
            throw new DiceException("Please enter a valid Wildcard Mask.");            
        }    
        _type = type;
        Netmask mask = new Netmask(maskStr);
        if (_type == ROUTER_LINK) {
            IPAddress tmpNetwork = network.getSubnet(mask.reverseMask());
            _linkData = new LinkData(tmpNetwork, mask);
        }
    }

    protected abstract void generateNewCmd(ConfigValues routerCfgMode);
    protected abstract void generateDeleteCmd(ConfigValues routerCfgMode);
    protected abstract void generateModifyCmd(ConfigValues routerCfgMode, LSA backup);

    public LinkData getLinkData() { return _linkData; }
    public IPAddress getNetwork() { return _linkData._network; }
    public Netmask getMask()      { return _linkData._mask;    }

    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("\n***LSA***\n");
        buf.append("LinkData:\t" + _linkData.toString()+ "\n");
        buf.append("Type:\t" + _type + "\n");

        return buf.toString();
    }
}
