/*
 * Lists every server farm in a model as one row with name, predictor, NAT mode, number of reals,
 * number of redirect servers and return-code map. `constructSFarmTable` builds the columns once,
 * and `populateSFarmTable` clears and refills the rows from the model's farm names each time it is
 * called.
 */
package com.cisco.nm.dice.pkgs.csmmgr.ui.features.serverfarm;

import com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm.ServerFarm;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm.ServerFarmModel;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.IntegerColumnBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

public class ServerFarmTable extends TableBD
{
    ServerFarmModel _sfModel;
    StringColumnBD _name;
    StringColumnBD _pred;
    StringColumnBD _nat;
    StringColumnBD _retcode;
    IntegerColumnBD _real;
    IntegerColumnBD _redv;

    String[] keys;

    public ServerFarmTable(ServerFarmModel sfModel) {
        _sfModel = sfModel;
        constructSFarmTable();
    }
  
    public void  constructSFarmTable() {
        _name = new StringColumnBD();
        _name.setLabel("Name");
        // Only the Name column is marked sortable.
        _name._options.incl(ColumnOption.SORTABLE);

        _pred = new StringColumnBD();
        _pred.setLabel("Predictor");

        _nat = new StringColumnBD();
        _nat.setLabel("NAT");

        _real = new IntegerColumnBD();
        _real.setLabel("Reals");

        _redv = new IntegerColumnBD();
        _redv.setLabel("Redirects");

        _retcode = new StringColumnBD();
        _retcode.setLabel("Return Code Map");

        add(_name);
        add(_pred);
        add(_nat);
        add(_real);
        add(_redv);
        add(_retcode);
    }

    public void populateSFarmTable() {
        // Rows are cleared first so repeated calls do not append duplicates.
        clearRows();
        String[] keys = _sfModel.getFarmNames();
        for (int row = 0; row < keys.length; row++) {
            // Names that resolve to null are skipped by `addRow`, so the row count can be lower
            // than the name count.
            ServerFarm sf = _sfModel.getServerFarm(keys[row]);
            addRow(sf);
        }
        refresh();
    } 

    public void  addRow(ServerFarm sf) {
        if (sf == null)
            return;
        _name.appVal(sf.getName());
        _pred.appVal(sf.getPredictor().getDescr());
        boolean snat = sf.getServerNATStatus();
        // Client NAT counts as on whenever a NAT pool name is set.
        boolean cnat = sf.getNatPoolName() != null;
        String val = "";
        boolean comma = false;
        // NAT text: both on gives "Server, Client", only client gives "Client", only server gives
        // "Server", neither gives "".
        if (snat) {
            val = "Server";
            comma = true;
        }
        if (cnat) {
            if (comma)
                val = val + ", " + "Client";
            else
                val = "Client";
        }
        _nat.appVal(val);
        // The counts are array lengths, e.g. three real names give 3.
        _real.appVal(new Integer((sf.getRealsName().length)+""));
        _redv.appVal(new Integer((sf.getRedVserverNames().length)+""));
        _retcode.appVal(sf.getRCMapName());
    } 
}
