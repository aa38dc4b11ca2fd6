/*
 * Builds a titled, two-column table of the mobile nodes (IP and MAC address) for one wireless
 * network ID and access point IP. The constructor looks up the device's Services model, takes the
 * first WLSM blade, stores the AP name, network ID and AP IP, and then builds and fills the table
 * once. Nothing reloads the rows afterward.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Blade;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KWLSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ServiceType;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Services;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.WLSM.MobileNode;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

/**
 * This is the panel for showing the mobile nodes that are attached/associated
 * with a AP on a wireless network.
 *  
 */
public class WLSMMobileNodesTable extends GroupBD
{
    // Model part of the background image
    C6KWLSM _wlsm;

    // view part of the background image
    StringColumnBD _mnIpAddrColumn;
    StringColumnBD _mnMacAddrColumn;
   

    private String _title = null;
    String _wNwId;
    String _apIp;

    
    /**
     * ctor.
     */
    public WLSMMobileNodesTable(Device device, String apName, String wNwId, String apIp)
    {

        super();
        Services services = (Services) device
                .lookupModel(Services.class);
        // The device must have at least one WLSM blade; the first one returned is used.
        Blade[] modules = services.getSvcBlades(ServiceType.WLSM);
        _wlsm = (C6KWLSM) modules[0];
        _title = apName;
        _wNwId = wNwId;
        _apIp = apIp;
        // Runs last because constructTable reads _title, _wNwId, _apIp and _wlsm.
        constructUI();
    }

    private void constructUI()
    {
        add(constructTable());
       
    }

   
      
    
    
    private TableBD constructTable()
    {
        TableBD mnTable = new TableBD();
        mnTable.setTitle("Mobile Nodes on " + _title);
        _mnIpAddrColumn = new StringColumnBD();
        _mnIpAddrColumn.setLabel("MN IP Address");

        _mnMacAddrColumn = new StringColumnBD();
        _mnMacAddrColumn.setLabel("MN Mac Address");

        mnTable.add(_mnIpAddrColumn);
        mnTable.add(_mnMacAddrColumn);

        populateMobileNodes();
        return mnTable;
    }


    private void populateMobileNodes()
    {
        
        // The MAC and IP values are appended in pairs, so both columns grow together and row i
        // holds node i.
        MobileNode[] mns =  _wlsm.getMobileNodesForNwIdAP(_wNwId, _apIp);
        int l = mns.length;
        for (int i =0;i <l; i++)
        {
            _mnMacAddrColumn.appVal(mns[i].getMacAddress());
            _mnIpAddrColumn.appVal(mns[i].getIpAddress());
        }
       
    }

   

}
