package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON;

import java.io.Serializable;

/**
 * Where the port of one ifIndex sits: parent slot x (-1 where the card has none), slot y and port
 * z. The default names no port (all -1), so it matches no slot of a lookup.
 */
public class PortInst implements Serializable {
    public int x = -1, y = -1, z = -1;

    public PortInst() {
    }

    public PortInst(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
