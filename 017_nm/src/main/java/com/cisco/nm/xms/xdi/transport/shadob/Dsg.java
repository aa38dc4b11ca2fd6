/*
 * Builds SnmpDesignator objects for get, get-next and walk. The three kinds differ only in the
 * integer passed as the second constructor argument: -96, -95 and -3. The overloads that take a
 * DescriptorBD use its MibInfo and turn the name into an OID string through resolveName. The
 * name-only overloads pass the name unchanged together with the global MibInfo. Every method is
 * static, and the class keeps no state.
 */
package com.cisco.nm.xms.xdi.transport.shadob;

import com.cisco.nm.util.mibservice.MibInfo;
import com.cisco.nm.util.mibservice.Opts;
import com.cisco.nm.xms.xdi.dapi.DescriptorBD;

/** The Description Specification Generator class.
 * Creates SnmpDesignators for get, get-next and walk operations,
 * resolving names through MibInfo where a descriptor is given.
 */
public class Dsg
{
    /**
     * Turns a MIB name into OID text with name2oid and prints the mapping when
     * Opts.traceMibservice is set. Any exception, including one from calling toString on a null
     * result, has its stack trace printed. It is then replaced by a ShadobException that names
     * only the input, so callers do not receive the original cause.
     */
    private static String resolveName(MibInfo mibInfo,
                                      String name)
            throws ShadobException
    {
        try {
            String result = mibInfo.name2oid(name).toString();
            if (Opts.traceMibservice)
                System.out.println("Dsg.resolveName(\"" +
                                   name + "\") --> \"" +
                                   result + "\"");
            return result;
        } catch (Exception ex) {
            ex.printStackTrace();
            throw new ShadobException("unable to resolve \"" +
                                      name + "\"");
        }
    }

    public static SnmpDesignator get(String       name,
                                     DescriptorBD descriptor)
            throws ShadobException
    {
        // Reads the descriptor's MibInfo once and uses it for both the lookup and the designator.
        // A null descriptor fails here, before any resolution starts.
        MibInfo mi = descriptor._mibInfo;
        return new SnmpDesignator(mi,
                                  -96,
                                  resolveName(mi,name));
    }

    public static SnmpDesignator getNext(String       name,
                                         DescriptorBD descriptor)
            throws ShadobException
    {
        MibInfo mi = descriptor._mibInfo;
        return new SnmpDesignator(mi,
                                  -95,
                                  resolveName(mi,name));
    }

    public static SnmpDesignator walk(String       name,
                                      DescriptorBD descriptor)
            throws ShadobException
    {
        MibInfo mi = descriptor._mibInfo;
        return new SnmpDesignator(mi,
                                  -3,
                                  resolveName(mi,name));
    }

    public static SnmpDesignator get(String name)
            throws ShadobException
    {
        // No lookup is done here, so the name reaches SnmpDesignator unchanged and no resolution
        // error can arise.
        return new SnmpDesignator(MibInfo._GlobalMibInfo,
                                  -96,
                                  name);
    }

    public static SnmpDesignator getNext(String name)
            throws ShadobException
    {
        return new SnmpDesignator(MibInfo._GlobalMibInfo,
                                  -95,
                                  name);
    }

    public static SnmpDesignator walk(String name)
            throws ShadobException
    {
        return new SnmpDesignator(MibInfo._GlobalMibInfo,
                                  -3,
                                  name);
    }
}
