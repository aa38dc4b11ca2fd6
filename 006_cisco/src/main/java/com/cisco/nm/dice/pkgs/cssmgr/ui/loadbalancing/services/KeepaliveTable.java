/*
 * Lists every keepalive known to the controller as rows of name, type, IP address, port and
 * operational status. populateKeepaliveTable rebuilds the table from the controller's names.
 * addRow and updateRow turn one Keepalive into column values, mapping its status text to a label
 * and an icon from imageNames. Each column stores its values separately, so each row operation
 * writes all five columns to keep their rows aligned.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.services;

import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.keepalive.Keepalive;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.keepalive.KeepaliveController;
import com.cisco.nm.dice.pkgs.cssmgr.ui.Util;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.ImgTxtColumnBD;
import com.cisco.nm.uid.base.IntegerColumnBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

public class KeepaliveTable extends TableBD {
	KeepaliveController _keepaliveModel;
	/**
	 * Holds the last keepalive fetched by populateKeepaliveTable.
	 */
	Keepalive kalive;
	StringColumnBD _name;
	StringColumnBD _type;
	StringColumnBD _ipAddress;
	IntegerColumnBD _port;
	IntegerColumnBD _freq;
	IntegerColumnBD _retry;
	ImgTxtColumnBD _status;

	
	public KeepaliveTable(KeepaliveController keepaliveModel) {
		_keepaliveModel = keepaliveModel;
		constructTable();
	}
	
	void constructTable() {
		
		_name = new StringColumnBD();
		_name.setLabel("Name");
		_name._options.incl( ColumnOption.SORTABLE) ;
		
		_type = new StringColumnBD();
		_type.setLabel("Type");
		_type.setWidth("XXXXXXXXXXXX");
 		_type._options.incl( ColumnOption.SORTABLE) ;
		
		_ipAddress = new StringColumnBD();
		_ipAddress.setLabel("IP Address");
		_ipAddress.setWidth("255.255.255.255");

		_status = new ImgTxtColumnBD();
		_status.setLabel("Oper Status");
		_status._options.incl( ColumnOption.IMAGE_LEADING) ;
		_status._options.incl( ColumnOption.SORTABLE) ;
		
		
		_port = new IntegerColumnBD();
		_port.setLabel("Port");
		_port.setWidth("XXXXXX");
		
	        add(_name);
	        add(_type);
	        add(_ipAddress);
	        add(_port);
	        add(_status) ;
	       
	}
		  
	/**
	 * Clears the table, then looks up each name and appends it. A name whose lookup gives null
	 * adds no row, because addRow skips null. A null name array returns right after clearing,
	 * before refresh.
	 */
	public void populateKeepaliveTable() {
		clearRows();
		String [] allkalives = _keepaliveModel.getAllKeepaliveNames();
		
		if (allkalives == null){
			return;
		}
		
		for (int i=0; i < allkalives.length; i++) {
			
			kalive= _keepaliveModel.getKeepalive(allkalives[i]);
			addRow(kalive);
			}
		refresh();
     	    }

         /**
          * Type, IP and status must be non-null, since each is dereferenced. Status matching
          * ignores case: "ALIVE" or "active" both show "Active" with imageNames[0], while
          * "suspended" and "no dependent service" share the suspend icon at index 3. Any other
          * text shows a blank label with no image.
          */
         public void addRow(Keepalive kalive) {
	    
		if ( kalive == null) {
	    		return ;
	   	 }

	        _name.appVal( kalive.getKeepaliveName());
		_type.appVal( kalive.getKeepaliveType().toUpperCase());
		_ipAddress.appVal(kalive.getKeepaliveIp().toString());
		_port.appVal(new Integer(kalive.getKeepalivePort()));

		if (kalive.getKeepaliveStatus().equalsIgnoreCase("suspended")) {
			_status.appVal(Util.getImageTxt("Suspended", imageNames[3])) ;
		}
		else if (( kalive.getKeepaliveStatus().equalsIgnoreCase("alive")) || (kalive.getKeepaliveStatus().equalsIgnoreCase("active"))) {
			_status.appVal(Util.getImageTxt("Active", imageNames[0])) ;
		}
		else if (kalive.getKeepaliveStatus().equalsIgnoreCase("down")){
			_status.appVal(Util.getImageTxt("Down", imageNames[1]));	
		}
		else if (kalive.getKeepaliveStatus().equalsIgnoreCase("dying")){
			_status.appVal(Util.getImageTxt("Dying", imageNames[2])) ;
		}
		// On occassions the keepaliveStatus will have "no dependent service" returned from the models.
		else if (( kalive.getKeepaliveStatus().equalsIgnoreCase("no dependent service"))) {
			_status.appVal(Util.getImageTxt("No Dependent Service", imageNames[3]));
		}
		else { _status.appVal(Util.getImageTxt(" ", null));}
		 
     	    }
	  
	/**
	 * Overwrites all five columns at index, which must already be a row. The status mapping
	 * repeats addRow's chain, so change both together.
	 */
	public void updateRow (int index, Keepalive kalive) {
		
		
		//updates an existing row with the values specified by keepalive, note that this will not ADD a row to the table
		if ( kalive == null) {
	    		return ;
	   	 }

	        _name.setVal(index, kalive.getKeepaliveName());
		_type.setVal(index, kalive.getKeepaliveType().toUpperCase());
		_ipAddress.setVal(index, kalive.getKeepaliveIp().toString());
		_port.setVal(index, new Integer(kalive.getKeepalivePort()));


		if (kalive.getKeepaliveStatus().equalsIgnoreCase("suspended")) {
			_status.setVal(index,Util.getImageTxt("Suspended", imageNames[3])) ;
		}
		else if (( kalive.getKeepaliveStatus().equalsIgnoreCase("alive")) || (kalive.getKeepaliveStatus().equalsIgnoreCase("active"))) {
			_status.setVal(index,Util.getImageTxt("Active", imageNames[0])) ;
		}
		else if (kalive.getKeepaliveStatus().equalsIgnoreCase("down")){
			_status.setVal(index,Util.getImageTxt("Down", imageNames[1]));	
		}
		else if (kalive.getKeepaliveStatus().equalsIgnoreCase("dying")){
			_status.setVal(index,Util.getImageTxt("Dying", imageNames[2])) ;
		}
		// On occassions the keepaliveStatus will have "no dependent service" returned from the models.
		else if (( kalive.getKeepaliveStatus().equalsIgnoreCase("no dependent service"))) {
			_status.setVal(index,Util.getImageTxt("No Dependent Service", imageNames[3]));
		}
		else { _status.setVal(index,Util.getImageTxt(" ", null));}
	}

/**
 * Order matters: addRow and updateRow use indexes 0 to 3 as the active, down, dying and suspend
 * icons.
 */
private final String[] imageNames = {
      "images/status/active16.gif",
	  "images/status/down16.gif",
	  "images/status/dying16b.gif",
 	  "images/status/suspend16.gif"
  };
	

}
