package com.cisco.nm.cvw.devpkgs.SwitchAddlets.IfMapper;

import com.cisco.nm.cvw.ucl.DeviceContext;

/** Stand-in for the host's SwitchAddlets interface mapper of a single switch. */
public class SimpleIfMapper extends AbstractIfMapper {
    public SimpleIfMapper(DeviceContext dc, int[][] modIdx, int[] modType, int[] modNumPorts) {
        super(dc, modIdx, modType, modNumPorts);
    }
}
