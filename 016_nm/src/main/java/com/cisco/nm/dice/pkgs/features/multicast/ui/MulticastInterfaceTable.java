/*
 * Lists the model's multicast interfaces, one row per interface. The columns are interface name,
 * PIM mode, a grouped set of IGMP columns and the TTL threshold. The constructor creates and
 * labels the columns, adds them in display order and loads the data once through updateDataFromPM.
 * InterfaceTableGrp calls updateDataFromPM again after a deletion to reload the rows.
 */
package com.cisco.nm.dice.pkgs.features.multicast.ui;

import com.cisco.nm.dice.pkgs.features.multicast.dm.MulticastInterface;
import com.cisco.nm.dice.pkgs.features.multicast.dm.MulticastModel;
import com.cisco.nm.dice.pkgs.features.multicast.dm.PIMModeColumn;
import com.cisco.nm.uid.base.BooleanColumnBD;
import com.cisco.nm.uid.base.ColumnGroupBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.util.Log;

public class MulticastInterfaceTable extends TableBD {
    MulticastModel          _mm;

    StringColumnBD			_interfaceCol;
	PIMModeColumn			_pimModeCol;
	BooleanColumnBD			_igmpStatusCol;
	StringColumnBD			_igmpVersionCol;
	BooleanColumnBD			_igmpSnoopingCol;
	StringColumnBD			_igmpJoinGroupCol;
	StringColumnBD			_igmpStaticGroupCol;
	StringColumnBD			_udlrCol;
	StringColumnBD			_ttlThresholdCol;
	
	ColumnGroupBD			_igmpCol;
	
	

    MulticastInterfaceTable(MulticastModel mm) {
        super();
        this._mm = mm;

       _interfaceCol = new StringColumnBD();
   	   _interfaceCol.setLabel("Interface");
   	   // Each width is passed as a sample string rather than a number; the TTL column is given
   	   // none.
   	   _interfaceCol.setWidth("FastEther");
   		
   	   _pimModeCol = new PIMModeColumn();
  	   _pimModeCol.setLabel("PIM Mode");
  	   _pimModeCol.setWidth("sparse-dense");
  	   
  	  
  	  _igmpStatusCol = new BooleanColumnBD();
  	  _igmpStatusCol.setLabel("Status");
  	  _igmpStatusCol.setWidth("Status");
  	   
  	   _igmpVersionCol = new StringColumnBD();
  	   _igmpVersionCol.setLabel("Version");
  	   _igmpVersionCol.setWidth("Version");
  	   
  	   
  	  _igmpSnoopingCol = new BooleanColumnBD();
	  _igmpSnoopingCol.setLabel("Snooping");
	  _igmpSnoopingCol.setWidth("Snooping");
	   
	   _igmpJoinGroupCol = new StringColumnBD();
	   _igmpJoinGroupCol.setLabel("Join Groups");
	   _igmpJoinGroupCol.setWidth("Join Groups");
  	   
	   
	   _igmpStaticGroupCol = new StringColumnBD();
	   _igmpStaticGroupCol.setLabel("Static Groups");
	   _igmpStaticGroupCol.setWidth("Static Groups");
	   
	 
	   _udlrCol = new StringColumnBD();
	   _udlrCol.setLabel("UDLR");
	   _udlrCol.setWidth("UDLR");
  	  
  	   
  	  _ttlThresholdCol = new StringColumnBD();
  	  _ttlThresholdCol.setLabel("TTL Threshold");
  	   
  	  // Status, version, snooping, join groups, static groups and UDLR are nested under one "IGMP"
  	  // column group. The group sits between the PIM mode column and the TTL column.
  	  _igmpCol=new ColumnGroupBD();
	  _igmpCol.setAlias("IGMP");
	   
 	  
        
        add(_interfaceCol);
        add(_pimModeCol);
        
        //add igmp columns
        _igmpCol.add(_igmpStatusCol);
        _igmpCol.add(_igmpVersionCol);
        _igmpCol.add(_igmpSnoopingCol);
        _igmpCol.add(_igmpJoinGroupCol);
        _igmpCol.add(_igmpStaticGroupCol);
        _igmpCol.add(_udlrCol);
        
        add(_igmpCol);
        
        add(_ttlThresholdCol);
        
        updateDataFromPM();
    }

    private void clearAllCols()
    {
    	_interfaceCol.clear();
    	_pimModeCol.clear();
    	_igmpStatusCol.clear();
    	_igmpVersionCol.clear();
    	_igmpSnoopingCol.clear();
    	_igmpJoinGroupCol.clear();
    	_igmpStaticGroupCol.clear();
    	_udlrCol.clear();
    	_ttlThresholdCol.clear();

    }
    
	public void updateDataFromPM()
	{
		MulticastInterface mi ;
		try
		{
			
			// Every column is cleared first and then appended once per interface. This keeps all
			// columns the same length, so index i in each column belongs to the same interface.
			clearAllCols();
			
			String[] mn = _mm.getMulInterfaces();
				
			for(int i=0;i<mn.length;i++)
			{
				 mi = _mm.getMulticastInterface(mn[i]);
				 
				 _interfaceCol.appVal(mn[i]);
				 _pimModeCol.appVal(mi.getPimMode());
				 _igmpStatusCol.appVal(true);
				 _igmpVersionCol.appVal( mi.getIgmpVersion());
				 _igmpSnoopingCol.appVal(mi.getIgmpSnooping());
				 // Join and static groups show counts, not addresses: an interface with three join
				 // groups shows "3". UDLR is shown as "true" or "false".
				 _igmpJoinGroupCol.appVal(new Integer((mi.getJoinGrps().size())).toString());
				 _igmpStaticGroupCol.appVal(new Integer((mi.getStaticGrps().size())).toString());
				 _udlrCol.appVal(new Boolean(mi.getUdlr()).toString());
				 _ttlThresholdCol.appVal(new Integer(mi.getTTL()).toString());
				 
			}
			
		}
		catch(Exception ex)
		{
			// If any lookup or append fails partway, all columns are cleared again so no
			// half-filled row is left misaligned. The table is then empty, and the error is only
			// logged.
			clearAllCols();
			Log.println("Exception Exception Exception " + ex);
		}
		
		
		
	}

 

    	
   
	

	 void consolePrint(String z){ Log.println(z); }
	 
}
