/*
 * Describes the six RFC1155-SMI tree nodes for the mibservice library. The static block creates
 * them, and createObjs places internet by an explicit array and hangs the rest below it by
 * position.
 */
package com.cisco.nm.xms.xdi.pkgs.SharedDiscoveryGeneral.mibs;

import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.OBJECT;

public class RFC1155_SMI
    extends Mib
{
    public RFC1155_SMI()
    {
        _name           = "RFC1155-SMI";
        _sourcename     = "RFC1155-SMI.my";
        _numberOfObjs   = 6;
    }

    public static final OBJECT internet;
    public static final OBJECT directory;
    public static final OBJECT mgmt;
    public static final OBJECT experimental;
    /**
     * Named private_ because private is a Java keyword. The string passed to createOBJECT keeps
     * the name private.
     */
    public static final OBJECT private_;
    public static final OBJECT enterprises;

    protected void createObjs()
    {
        defineObj(internet, new int [] {-32768, 1, 3, 6, 1});
        // Positions count from 0 in call order. These four sit under internet (0), and enterprises
        // sits under private_ (4).
        defineObj(directory, 0, 1);
        defineObj(mgmt, 0, 2);
        defineObj(experimental, 0, 3);
        defineObj(private_, 0, 4);
        defineObj(enterprises, 4, 1);
    }

    static
    {
        internet = Mib.createOBJECT("internet", (byte) 1);
        directory = Mib.createOBJECT("directory", (byte) 1);
        mgmt = Mib.createOBJECT("mgmt", (byte) 1);
        experimental = Mib.createOBJECT("experimental", (byte) 1);
        private_ = Mib.createOBJECT("private", (byte) 1);
        enterprises = Mib.createOBJECT("enterprises", (byte) 1);
    }
}
