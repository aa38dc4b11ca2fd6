package com.cisco.nm.dice.pkgs.csmmgr.ui.features.policies;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.map.MapModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.policy.PolicyData;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.policy.PolicyModel;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

/**
 * Conditions and actions of policies: for each policy (every policy, or the one named), its
 * client group, URL, header and cookie maps, sticky group and server farms.
 */
public class CAV extends GroupBD {
    Device _device;
    MapModel _mm;
    PolicyModel _pm;
    TableBD _tbl = new TableBD();

    public CAV(Device device, String name, MapModel mm, PolicyModel pm, boolean all) {
        _device = device;
        _mm = mm;
        _pm = pm;
        setLabel(all ? "Conditions and Actions" : name);
        String[] labels = {"Policy", "Client Group", "URL Map", "Header Map", "Cookie Map", "Sticky Group",
            "Server Farm", "Backup Server Farm"};
        StringColumnBD[] cols = new StringColumnBD[labels.length];
        for (int i = 0; i < cols.length; i++) {
            cols[i] = new StringColumnBD();
            cols[i].setLabel(labels[i]);
            _tbl.add(cols[i]);
        }
        String[] names = all ? pm.getPolicyNames() : new String[] {name};
        for (int i = 0; i < names.length; i++) {
            PolicyData pd = (PolicyData) pm.getPolicyObject(names[i]);
            if (pd == null)
                continue;
            String cg = pd.getclientGroupSAN();
            String[] row = {names[i], cg != null && cg.length() > 0 ? cg : pd.getclientGroupSAL() > 0 ? "" + pd.getclientGroupSAL() : "",
                pd.geturlMap(), pd.getheaderMap(), pd.getcookieMap(), pd.getstickyGroup() > 0 ? "" + pd.getstickyGroup() : "",
                pd.getserverFarm(), pd.getbserverFarm()};
            for (int c = 0; c < cols.length; c++)
                cols[c].appVal(row[c] == null ? "" : row[c]);
        }
        add(_tbl);
    }

    public GroupBD rightPaneGrp() {
        return this;
    }

    public GroupBD getmainGroup() {
        return this;
    }
}
