package com.cisco.nm.cvw.devpkgs.SwitchAddlets.IfMapper;

import com.cisco.nm.cvw.ucl.DeviceContext;

/**
 * Stand-in for the host's SwitchAddlets interface mapper: the modules of a switch (index, type,
 * number of ports), which the host maps to interfaces.
 */
public abstract class AbstractIfMapper {
    public final DeviceContext _dc;
    public final int[][] _modIdx;
    public final int[] _modType, _modNumPorts;

    protected AbstractIfMapper(DeviceContext dc, int[][] modIdx, int[] modType, int[] modNumPorts) {
        _dc = dc;
        _modIdx = modIdx;
        _modType = modType;
        _modNumPorts = modNumPorts;
    }
}
