/*
 * Empty serializable class with only a no-argument constructor.
 */
package com.cisco.nm.dice.pkgs.features.dns.dm;

import java.io.Serializable;

public class DNSBase implements Serializable {
    
    public DNSBase() {}
    
}
