/*
 * Builds a read-only panel of connection counters and settings for a load-balancing service, fills
 * it from a Service and can blank it. constructConnectionsGrp creates all twelve fields, nests
 * some of them in sub-groups and wraps the grid in an outer group. It must run before
 * updateconnections or clearGroup, which write straight into those fields and would otherwise hit
 * null references. Every field holds text: updateconnections converts each Service value with
 * String.valueOf, and clearGroup resets each field to an empty string.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.services;

import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service.Service;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.StringFieldBD;

public class ConnectionGrp extends GroupBD{
	/**
	 * Each field below stays null until constructConnectionsGrp creates it.
	 */
	private StringFieldBD _mtu;
	private StringFieldBD _weight;
	private StringFieldBD _load;
	private StringFieldBD _totalConnections;		
	private StringFieldBD _maxConnections;
	private StringFieldBD _totalReusedConnections;
	
	
	private StringFieldBD _stateTransition;
	//stat
	private StringFieldBD _stats;

	//local connection
	private StringFieldBD _tctotal;
	private StringFieldBD _tccurrent;
	
	//backend connection
	private StringFieldBD _bctotal;
	private StringFieldBD _bccurrent;
	
	//sub groups
	private GroupBD _statsCounter;
	/**
	 * _localConnection and _backendConnection each hold a Total field and a Current field under
	 * their own label, and they sit side by side in row 2 of the section.
	 */
	private GroupBD _localConnection;
	private GroupBD _backendConnection;
	
	//constructs the connections grp and returns
	GroupBD constructConnectionsGrp() 
	{
		// Grid that holds every field and sub-group; it is not returned directly but wrapped in
		// the outer group built at the end of the method.
		GroupBD section  = new GroupBD();
		_mtu = new StringFieldBD();
		_mtu._options.incl(FieldOption.READONLY);
		_mtu._alias = "MTU";
		_mtu.setWidth("XXXX");
		
		_weight = new StringFieldBD();
		_weight._options.incl(FieldOption.READONLY);
		_weight._alias = "Weight";
		_load = new StringFieldBD();
		_load._options.incl(FieldOption.READONLY);
		_load._alias = "Load";
		_totalConnections = new StringFieldBD();
		_totalConnections._options.incl(FieldOption.READONLY);
		_totalConnections._alias = "Total Connections";
		_maxConnections = new StringFieldBD();
		_maxConnections._options.incl(FieldOption.READONLY);
		_maxConnections._alias = "Maximum Connections";
		_totalReusedConnections = new StringFieldBD();
		_totalReusedConnections._options.incl(FieldOption.READONLY);
		_totalReusedConnections._alias = "Total Reused Connections";
		
		//local connection
		_localConnection = new GroupBD();
		_tctotal = new StringFieldBD();
		_tctotal._options.incl(FieldOption.READONLY);
		_tctotal._alias = "Total";
		_tccurrent = new StringFieldBD();
		_tccurrent._options.incl(FieldOption.READONLY);
		_tccurrent._alias = "Current";
				
		_localConnection._label="Local Connections";
		_localConnection.add(_tctotal);
		_localConnection.add(_tccurrent);
		
		//backend connection
		_backendConnection = new GroupBD();
		_bctotal = new StringFieldBD();
		_bctotal._options.incl(FieldOption.READONLY);
		_bctotal._alias = "Total";
		_bccurrent = new StringFieldBD();
		_bccurrent._options.incl(FieldOption.READONLY);
		_bccurrent._alias = "Current";
				
		_backendConnection._label="Backup Connections";
		_backendConnection.add(_bctotal);
		_backendConnection.add(_bccurrent);
		
		
		_stateTransition = new StringFieldBD();
		_stateTransition._options.incl(FieldOption.READONLY);
		_stateTransition._alias = "State Transitions";
		
		
		//stat counter 
		_statsCounter = new GroupBD();
		_stats = new StringFieldBD();
		_stats._options.incl(FieldOption.READONLY);
		_stats._alias = "Last Clearing of Stats Counter";
		_statsCounter.add(_stats);
		
		
		//create a line groups for mtu, weight, load and max connections fields
		GroupBD maxCon = new GroupBD();
		maxCon.add(_mtu);
		maxCon.add(_weight);
		maxCon.add(_load);
		maxCon.add(_maxConnections);
		
		// Row 0 is mtu, weight, load and max connections across four columns, and row 1 has the two totals at columns 0
		// and 2. Row 2 has the two sub-groups, two columns each, and rows 3 and 4 span the full
		// width. Only row 4 has vertical weight 1.0, so it takes any extra height.
		section.add(maxCon, GBCHelper.getGBC(0, 0, 4, 1, 1.0, 0.0, FillType.HORIZONTAL));
		section.add(_totalConnections, GBCHelper.getGBC(0, 1, 1, 1, 1.0, 0.0, FillType.HORIZONTAL));
		section.add(_totalReusedConnections, GBCHelper.getGBC(2, 1, 1, 1, 1.0, 0.0, FillType.HORIZONTAL));
		section.add(_localConnection, GBCHelper.getGBC(0, 2, 2, 1, 1.0, 0.0, FillType.HORIZONTAL));
		section.add(_backendConnection, GBCHelper.getGBC(2, 2, 2, 1, 1.0, 0.0, FillType.HORIZONTAL));
		section.add(_stateTransition, GBCHelper.getGBC(0, 3, 4, 1, 1.0, 0.0, FillType.HORIZONTAL));
		section.add(_statsCounter,GBCHelper.getGBC(0,4,4,1,1.0,1.0,FillType.HORIZONTAL));
		
		// Outer wrapper handed back to the caller. The section fills it in both directions with
		// insets of 5, 5, 0, 0, so callers receive this group rather than the section itself.
		GroupBD main=new GroupBD();
		main.add(section, GBCHelper.getGBC(0, 0, 1.0, 1.0,FillType.BOTH).setInsets(5, 5, 0, 0));
		return main;
	}
	
	//update the connection grp with the Service details
	void updateconnections(Service s)
	{
		// Copies twelve Service values into the fields, turning each into text with
		// String.valueOf; if the MTU is the number 1500, for example, the field shows 1500. The
		// local pair reads getSvcTotalLocalConnection and getSvcCurrentTotalConnection, and the
		// backend pair reads the two backup getters.
		_mtu._value = String.valueOf(s.getSvcMtu());
		_weight._value = String.valueOf(s.getSvcWeight());
		_load._value = String.valueOf(s.getSvcLoad());
		_totalConnections._value = String.valueOf(s.getSvcTotalConnection());
		_maxConnections._value = String.valueOf(s.getSvcMaxConnection());
		_totalReusedConnections._value = String.valueOf(s.getSvcTotalReusedConnection());
		_tctotal._value = String.valueOf(s.getSvcTotalLocalConnection());
		_tccurrent._value = String.valueOf(s.getSvcCurrentTotalConnection());
		_bctotal._value = String.valueOf(s.getSvcTotalBackupConnection());
		_bccurrent._value = String.valueOf(s.getSvcCurrentBackupConnection());
		_stateTransition._value = String.valueOf(s.getSvcStateTransition());
		_stats._value = String.valueOf(s.getSvcStatsCounter());
		
	}

	
	/**
	 * Blanks all twelve fields to empty strings and leaves the layout and sub-groups in place, so
	 * updateconnections can refill the panel without rebuilding it.
	 */
	void clearGroup()
	{
		_mtu._value="";
		_weight._value="";
		_load._value="";
		_totalConnections._value="";
		_maxConnections._value="";
		_totalReusedConnections._value="";
		_tctotal._value="";
		_tccurrent._value="";
		_bctotal._value="";
		_bccurrent._value="";
		_stateTransition._value="";
		_stats._value="";
	
	}
}
