package com.cisco.nm.dice.pkgs.features.acl.dm.ip;

import java.io.Serializable;

/**
 * TCP entry of an extended ACL: the UDP entry's port filters, with ports named from the TCP table
 * and the protocol fixed at "tcp" (ACE type 3).
 */
public class ExtTcpACE
    extends ExtUdpACE
    implements Cloneable, Serializable
{
    public ExtTcpACE()
    {
        super();
        _sourcePort.setPortType(ACEPort.TCP_PORT);
        _destPort.setPortType(ACEPort.TCP_PORT);
        _aceType  = 3;
        _protocol = "tcp";
    }

    public int compare(ACEInterface aceRule)
    {
        if (aceRule instanceof ExtTcpACE && ((StandardACE) aceRule)._aceType != 0) {
            return compare((ExtUdpACE) aceRule);
        }
        return super.compare(aceRule);
    }
}
