package com.cisco.nm.cvw.devpkgs.SwitchAddlets;

import com.cisco.nm.cvw.devpkgs.SwitchAddlets.IfMapper.AbstractIfMapper;
import com.cisco.nm.cvw.ucl.DeviceContext;

/** Stand-in for the host's SwitchAddlets interface mapper of a stack of switches. */
public class StackIfMapper extends AbstractIfMapper {
    public StackIfMapper(DeviceContext dc, int[][] modIdx, int[] modType, int[] modNumPorts) {
        super(dc, modIdx, modType, modNumPorts);
    }

    /**
     * The ifIndex of port on the module in slot card: the stack numbers its ports one after the
     * other, module by module in slot order, from 1.
     */
    public int cardSlotNo2StackifIndex(int card, int port) {
        int before = 0;
        for (int i = 0; i < _modIdx.length; i++)
            if (_modIdx[i].length > 0 && _modIdx[i][0] < card)
                before += _modNumPorts[i];
        return before + port;
    }
}
