/*
 * Builds a six-column, multi-select table of load-balancing services and fills it from a
 * ServiceController. populateServiceTable clears the table, looks up each service by name and
 * passes it to addRow, which appends one value to every column. updateRow writes the same values
 * into an existing row instead. In both methods the status string is matched case-insensitively to
 * a label and icon, and an unrecognised status gets an empty label with no image.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.services;

import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service.Service;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service.ServiceController;
import com.cisco.nm.dice.pkgs.cssmgr.ui.Util;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.ImgTxtColumnBD;
import com.cisco.nm.uid.base.IntegerColumnBD;
import com.cisco.nm.uid.base.SelectionMode;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

public class ServiceTable extends TableBD
{
    /**
     * Supplies the service names and Service objects; set once by the constructor and read by
     * populateServiceTable.
     */
    ServiceController    _serviceModel;
    /**
     * Holds the service fetched last by populateServiceTable; each loop pass overwrites it.
     */
    Service                _service;
    
    StringColumnBD		_name;
    StringColumnBD		_type;
    StringColumnBD		_ipAddress;
    StringColumnBD		_protocolPort;
    StringColumnBD		_redirectString;
    IntegerColumnBD		_weight;
    /**
     * Image-and-text column, so each status cell shows an icon next to its label.
     */
    ImgTxtColumnBD	        _status;
    
    // constructor
    public ServiceTable(ServiceController serviceModel)
    {
	_serviceModel = serviceModel;
	// Columns must exist before populateServiceTable or addRow run, because both write straight
	// into the column fields.
	constructTable();
    }
	
    // constructs Table with columns
    void constructTable()
    {
	_name  		= new StringColumnBD();
	_name.setLabel("Name");
	_name._options.incl(ColumnOption.SORTABLE);
		
	_type  		= new StringColumnBD();
	_type.setLabel("Type");
	// Width is given as a sample string rather than a number; for example, the IP column uses the
	// longest dotted-quad text.
	_type.setWidth("XXXXXXXXXXXXXXXXXX") ;
	_type._options.incl(ColumnOption.SORTABLE);
		
	_ipAddress  	= new StringColumnBD();
	_ipAddress.setLabel("IP Address");
	_ipAddress.setWidth("255.255.255.255");
		
	_protocolPort	= new StringColumnBD();
	_protocolPort.setLabel("Protocol/Port");
	_protocolPort.setWidth("ANYXXXXXX");
		
	_status  	= new ImgTxtColumnBD();
	_status.setLabel("Oper Status");
	_status.setWidth("SuspendXXX");
	_status._options.incl(ColumnOption.IMAGE_LEADING);
	_status._options.incl(ColumnOption.SORTABLE);
		
	_weight	= new IntegerColumnBD();
	_weight.setLabel("Weight");
	_weight.setWidth("WEIGHTX");
		
	// The order of these add calls sets the column order, so weight comes before status even
	// though it is built after it; name is column 0, which ServiceTableGrp reads back through
	// getValueAt(row, 0).
	add(_name);
	add(_type);
	add(_ipAddress);
	add(_protocolPort);
	add(_weight);
	add(_status);
	
	// Allows several rows to be selected at once, which the admin-status actions in
	// ServiceTableGrp depend on.
	_selectionMode = SelectionMode.MULTI_INTERVAL;
    }
    
    // Fill the Table with ALL the services
    public void populateServiceTable()
    {
	// Clearing first makes repeated calls replace the contents instead of appending duplicates.
	this.clearRows();
	String[] serviceNames = _serviceModel.getAllServiceNames();
	
	// A null name list leaves the table empty and returns before refresh is called.
	if(serviceNames == null)
	    return;
		
	for (int i = 0; i < serviceNames.length; ++i)
        {
	    // If getService returns null, addRow returns early and that name gets no row.
	    _service = _serviceModel.getService(serviceNames[i]);
	    this.addRow(_service);
	}
	this.refresh();
    }
	
    // Fill the Table with given service object
    public void addRow(Service serv)
    {
	if (serv == null)
	    return;
		
	// Each column gets exactly one appended value so that all columns stay row-aligned;
	// protocol/port joins the protocol description and the port, so TCP with port 80 becomes
	// "TCP/80".
	_name.appVal(serv.getSvcName());
	_type.appVal(serv.getSvcType().getDescr());
	_ipAddress.appVal(serv.getSvcIp().toString());
	_protocolPort.appVal(serv.getSvcProtocol().getDescr() + "/" + serv.getSvcPort());
	_weight.appVal(new Integer(serv.getSvcWeight()));
		// Status mapping: "suspended" and "susp/init" become Suspended with image 3, "alive" or
		// "active" becomes Active with image 0, "down" uses image 1 and "dying" uses image 2;
		// matching ignores case.
		if(serv.getSvcStatus().equalsIgnoreCase("suspended"))
			_status.appVal(Util.getImageTxt("Suspended", imageNames[3]));
		else if (serv.getSvcStatus().equalsIgnoreCase("alive") || serv.getSvcStatus().equalsIgnoreCase("active") )
			_status.appVal(Util.getImageTxt("Active", imageNames[0]));
		else if (serv.getSvcStatus().equalsIgnoreCase("down") )
    _status.appVal(Util.getImageTxt("Down", imageNames[1]));
	else if (serv.getSvcStatus().equalsIgnoreCase("dying") )
    _status.appVal(Util.getImageTxt("Dying", imageNames[2]));
	else if (serv.getSvcStatus().equalsIgnoreCase("susp/init"))
	    _status.appVal(Util.getImageTxt("Suspended", imageNames[3]));
	else
				_status.appVal(Util.getImageTxt("", null));
    }
	
    // Update the selected row with the given service object
    public void updateRow(int index, Service serv)
    {
	if (serv == null)
	    return;
		
	// Overwrites the cells at index, which must be an existing row; the values match addRow's, so
	// change both methods together.
	_name.setVal(index, serv.getSvcName());
	_type.setVal(index, serv.getSvcType().getDescr());
	_ipAddress.setVal(index, serv.getSvcIp().toString());
	_protocolPort.setVal(index, serv.getSvcProtocol().getDescr() + "/" + serv.getSvcPort());
	_weight.setVal(index, new Integer(serv.getSvcWeight() ));
		// Uses the same status mapping as addRow; a status added in one method and not the other
		// would display differently after an update.
		if(serv.getSvcStatus().equalsIgnoreCase("suspended"))
			_status.setVal(index, Util.getImageTxt("Suspended", imageNames[3]));
		else if (serv.getSvcStatus().equalsIgnoreCase("alive") || serv.getSvcStatus().equalsIgnoreCase("active") )
			_status.setVal(index, Util.getImageTxt("Active", imageNames[0]));
		else if (serv.getSvcStatus().equalsIgnoreCase("down") )
			_status.setVal(index, Util.getImageTxt("Down", imageNames[1]));
		else if (serv.getSvcStatus().equalsIgnoreCase("dying") )
        _status.setVal(index, Util.getImageTxt("Dying", imageNames[2]));
  else if (serv.getSvcStatus().equalsIgnoreCase("susp/init"))
      _status.setVal(index, Util.getImageTxt("Suspended", imageNames[3]));
		else
				_status.setVal(index, Util.getImageTxt("", null));

    }
	
    /**
     * Index order is fixed by the status branches above: 0 active, 1 down, 2 dying, 3 suspend.
     */
    private final String imageNames[] =
    {
    "images/status/active16.gif", "images/status/down16.gif" , "images/status/dying16b.gif" ,"images/status/suspend16.gif"
    };
}
