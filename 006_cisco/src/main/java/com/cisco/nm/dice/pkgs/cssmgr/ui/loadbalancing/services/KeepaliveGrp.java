/*
 * Builds a read-only detail panel for one keepalive and fills it from a Keepalive object.
 * constructKeepaliveGrp creates every field and the dependent-services table and returns the
 * laid-out group. It must run before updatekeepalive or clearGroup, because both write into those
 * fields and would otherwise hit null references. updatekeepalive copies the name, type, address,
 * timing values, dependent services and status into the fields, and routes a type of "none"
 * through clearGroup first. The table is cleared before each refill so rows from the previous
 * keepalive do not remain.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.services;

import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.keepalive.Keepalive;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.keepalive.KeepaliveController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.keepalive.KeepaliveMethodField;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.keepalive.KeepaliveTcpcloseField;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.ComboFieldBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.SelectorFieldBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.base.VariantBD;

public class  KeepaliveGrp extends GroupBD {

	private SelectorFieldBD _name;	
	private StringFieldBD _type;
	private StringFieldBD _ipAddress;
	private StringFieldBD _descrp;
	private StringFieldBD _deptServ;
	private GroupBD _deptServices;
	
    private TableBD _deptTable;
    private StringColumnBD _deptServiceName;

	StringFieldBD _state;
	StringFieldBD _status;
	private StringFieldBD _nameString;
	private StringFieldBD _uri;
	private StringFieldBD _hash;
	private StringFieldBD _arg;
	private IntegerFieldBD _freq;
	private IntegerFieldBD _maxFail;
	private IntegerFieldBD _retryPeriod;
	private IntegerFieldBD _port;
	private IntegerFieldBD _rspCode;
	private BooleanFieldBD _useOutput;
	private BooleanFieldBD _scriptParsing;
	private KeepaliveMethodField _method;
	private KeepaliveTcpcloseField _tcpClose;
	private IPAddressFieldBD _ip;
	private SelectorFieldBD _ftp;
	private SelectorFieldBD _nameSelector;
	private SelectorFieldBD _scriptName;
	
	private VariantBD _klive;
	private ComboFieldBD _uitype;
	private String _globaltype;
	private GroupBD _group;
    private	GroupBD _uppergroup;
	private GroupBD lowergroup;
    private GroupBD uppergroup;

	private Keepalive _keepalive;
	private Keepalive _newKeepalive;
	/**
	 * Set only by the second constructor; the no-argument constructor leaves it null.
	 */
	private KeepaliveController _keepaliveCtrl;

	public KeepaliveGrp () {
		
		}
		
	public KeepaliveGrp(KeepaliveController keepaliveCtrl) {
		_keepaliveCtrl = keepaliveCtrl;
	}
	
	/**
	 * Creates each display field as read-only with its label, then builds the one-column
	 * dependent-services table inside its own group and places everything in a new section. Each
	 * call returns a new group and replaces the field objects that updatekeepalive and clearGroup
	 * write to, so those methods act on the panel from the latest call.
	 */
	public GroupBD constructKeepaliveGrp() {
		GroupBD section = new GroupBD();
		
		 _nameString = new SelectorFieldBD();	
		 _nameString._options.incl(FieldOption.READONLY);
		 _nameString._alias = "Name";
		
		_state= new StringFieldBD();
		_state._options.incl(FieldOption.READONLY);
		_state._alias = "Admin Status";
		
		_status= new StringFieldBD();
		_status._options.incl(FieldOption.READONLY);
		_status._alias = "Oper Status";
		
		_type= new StringFieldBD ();
		_type._options.incl(FieldOption.READONLY);
		_type._alias = "Type";
		_type.setWidth("XXXXXXXXXXXXXXXX");
		
		_ip = new IPAddressFieldBD();
		_ip._options.incl(FieldOption.READONLY);
		_ip._alias = "IP Address";
		_ip.setWidth("XXXXXXXXXXXXXXXX");
		
		_port= new IntegerFieldBD();
		_port._options.incl(FieldOption.READONLY);
		_port._alias = "Port";
		_port.setWidth("XXXXXX");
		
		_freq = new IntegerFieldBD();
		_freq._options.incl(FieldOption.READONLY);
		_freq._alias = "Frequency";
		_freq.setWidth("XXXXXX");
		
		_maxFail = new IntegerFieldBD ();
		_maxFail._options.incl(FieldOption.READONLY);
		_maxFail._alias = "Maximum Failure";
		_maxFail.setWidth("XXXXXX");
		
		_retryPeriod = new IntegerFieldBD ();
		_retryPeriod._options.incl(FieldOption.READONLY);
		_retryPeriod._alias = "Retry Period";
		_retryPeriod.setWidth("XXXXXX");
		
		_descrp = new StringFieldBD ();
		_descrp._options.incl(FieldOption.READONLY);
		_descrp._alias = "Description";
		
		_deptServices = new GroupBD();
		
        // Creation of the table happens here
        _deptTable = new TableBD();
		_deptTable.setWidth("XXXXXXXXXXXXXXXXXXX");
        _deptServiceName = new StringColumnBD();
        _deptServiceName.setLabel("Service Name");
        _deptTable.add(_deptServiceName);

		_deptServices._label="Dependent Services";

        // Table is a sub panel of above created group
        _deptServices.add(_deptTable);

        //Telling the panel to use 100% of the area.
        int x = 0;
        int y = 0;
        double xwgt = 1.0;
        double ywgt = 1.0;
        FillType fill = FillType.BOTH;
        // Weights of 1.0 on both axes with fill BOTH let the table stretch with its group as the
        // group is resized.
        LayoutConstraints layout = new LayoutConstraints()
        .setGridx(x).setGridy(y)
        .setWeightx(xwgt).setWeighty(ywgt)
        .setFill(fill);
        //Set the constraint       
        _deptServices.add(_deptTable,layout);

		// add description and keepalive tables
		section.add(_nameString, GBCHelper.getGBC(0,0, 2, 1, 0.2, 0.0,FillType.HORIZONTAL));  

		// Of all the placements here, this one passes the largest numbers (1.8, 1.0) together with
		// FillType.BOTH, so the services group is the one set to fill in both directions.
		section.add(_deptServices, GBCHelper.getGBC(4,0, 1, 8, 1.8, 1.0, FillType.BOTH)); 
		
        section.add(_descrp, GBCHelper.getGBC(0,1, 2, 1, 1.0, 0.0,FillType.HORIZONTAL)); 

        section.add(_type, GBCHelper.getGBC(0,2, 1.0, 0.0,FillType.HORIZONTAL)); 
        section.add(_ip, GBCHelper.getGBC(0,3, 1.0, 0.0,FillType.HORIZONTAL)); 
        section.add(_port, GBCHelper.getGBC(2,3, 0.2, 0.0,FillType.HORIZONTAL)); 
        section.add(_freq, GBCHelper.getGBC(0,4, 1.0, 0.0,FillType.HORIZONTAL)); 
        section.add(_maxFail, GBCHelper.getGBC(2,4, 1.0,0.0,FillType.HORIZONTAL));
        section.add(_retryPeriod, GBCHelper.getGBC(0,5, 1.0, 0.0,FillType.HORIZONTAL)); 
        section.add(_state, GBCHelper.getGBC(0,6, 1.0, 0.0,FillType.HORIZONTAL)); 
        section.add(_status, GBCHelper.getGBC(0,7, 1.0, 1.0,FillType.HORIZONTAL)); 
        
	        return section;
	}
	
	/**
	 * Appends one row per entry, in array order, to the service-name column. It never clears, so
	 * the caller must clear the table first or old rows pile up. Null and empty arrays add
	 * nothing, and duplicate names give duplicate rows, e.g. {"a","a"} adds two rows.
	 */
	void populateDeptServiceTable (String [] deptServInfo)
	{
		if (deptServInfo == null)
		{
			return;
		}
		
		if (deptServInfo.length == 0)
		{
			return;
		}
		
		for (int i = 0; i < deptServInfo.length; i++)
		{
			_deptServiceName.appVal(deptServInfo[i]);				
		}
	
	}
	
	/**
	 * Requires a non-null keepalive with a non-null type, since the type is read before any check.
	 * The type is always shown upper-cased, e.g. "http" displays as "HTTP".
	 */
	public void updatekeepalive (Keepalive kalive) {

		// A keepalive of type "none" only shows its type
		if (kalive.getKeepaliveType().equalsIgnoreCase("none"))
		{
			clearGroup();
			// Set after clearGroup so the blanking does not erase it; e.g. "none" displays as
			// "NONE".
			_type._value = kalive.getKeepaliveType().toUpperCase();
			return;
		}
		
		
		_nameString._value= kalive.getKeepaliveName();
		_type._value= (kalive.getKeepaliveType()).toUpperCase();
		_ip._value= (kalive.getKeepaliveIp());
		_descrp._value= (kalive.getKeepaliveDescr());

		// The int getters are boxed into Integer because these fields hold objects; clearGroup
		// blanks the same fields by setting them to null.
		_port._value= new Integer(kalive.getKeepalivePort());
		_freq._value= new Integer(kalive.getKeepaliveFreq());
		_maxFail._value= new Integer(kalive.getKeepaliveMaxFail());
		_retryPeriod._value= new Integer(kalive.getKeepaliveRetry());

		// Clear, refill, then refresh: clearing first drops the previous keepalive's services, and
		// refresh makes the table show the new rows.
		_deptTable.clearRows();
		populateDeptServiceTable(kalive.getKeepaliveDeptServices());
		_deptTable.refresh();
		

		// The state is an object, so its description text is shown rather than the object itself.
		_state._value= (kalive.getKeepaliveState().getDescr());
		
		_status._value= (kalive.getKeepaliveStatus());
        
	}
	
	/**
	 * Blanks every field that updatekeepalive writes. Text fields become empty strings, while the
	 * address and integer fields become null because they hold non-text values. The
	 * dependent-services table is emptied and refreshed so no old rows stay visible.
	 */
	void clearGroup() {

		//Clears all the fields
		_nameString._value="";
		_type._value="";
		_ip._value=null;
		_descrp._value="";
		_port._value=null;
		_freq._value=null;
		_maxFail._value=null;
		_retryPeriod._value=null;

		_deptTable.clearRows();
		_deptTable.refresh();
		
		_state._value="";
		_status._value="";
		
	}
	
	
}
