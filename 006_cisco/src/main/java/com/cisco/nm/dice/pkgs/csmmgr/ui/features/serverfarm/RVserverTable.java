/*
 * Shows a server farm's RedVserver entries as a table with three columns: name, SSL port and
 * status. The constructor builds the columns once. populateTable clears the rows and appends one
 * row per name the farm reports, so calling it again refreshes the table.
 */
package com.cisco.nm.dice.pkgs.csmmgr.ui.features.serverfarm;

import com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm.RedVserver;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm.ServerFarm;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.IntegerColumnBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

public class RVserverTable extends TableBD
{


  ServerFarm _sfarm;


  StringColumnBD _rvsname;
  StringColumnBD _rvsstate;
  IntegerColumnBD _sslport;
  
    

  ButtonBD _delete;
  ButtonBD _add;


  public RVserverTable(ServerFarm sfarm)
  {
    _sfarm = sfarm;
    constructTable();
  }


  void constructTable()
  {
    _rvsname = new StringColumnBD();
    _rvsname.setLabel("Name");
    _sslport = new IntegerColumnBD();
    _sslport.setLabel("SSL Port");
    _rvsstate = new StringColumnBD();
    _rvsstate.setLabel("Status");
    
    add(_rvsname);
    add(_sslport);
    add(_rvsstate);
 
  
  }


  void populateTable()
  {
    clearRows();  
    String rvs[] = _sfarm.getRedVserverNames();

    for (int i=0; i<rvs.length; i++) {
      addRow(_sfarm.getRedVserver(rvs[i]));
    }

    refresh();
  }

  /**
   * A null entry is skipped before anything is appended, so the three columns stay the same
   * length. The int port is turned into a String and then into an Integer.
   */
  void addRow(RedVserver rvs)
  {
    
    if (rvs == null)
      return;
    _rvsname.appVal(rvs.getName());
    _sslport.appVal(new Integer("" + rvs.getPort()));
    _rvsstate.appVal(rvs.getStatus().getDescr());
   
    
  }


}
