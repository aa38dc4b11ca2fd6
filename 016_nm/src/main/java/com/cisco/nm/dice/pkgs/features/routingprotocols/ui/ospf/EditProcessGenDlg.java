/*
 * Edits one existing OSPF process, looked up by ID in the model, through a dialog with a router
 * ID, logging flags and an optional default-route group. The constructor builds the widgets with
 * construct() and then fills them with populate(). populate() must run second because it writes
 * into the fields that construct() creates. populate() and g$onDisplay() copy model values into
 * the widgets. save() writes the widget values back into the same process object, and builds,
 * reuses or drops its DefaultRoute according to the default-route switch.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.ui.ospf;

import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.RoutedPort;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.ospf.DefaultRoute;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.ospf.MetricType;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.ospf.MetricTypeField;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.ospf.OSPFModel;
import com.cisco.nm.dice.pkgs.features.routingprotocols.ui.bgp.RouterIDSelectorDlg;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.SelectorFieldBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.VariantBD;
import com.cisco.nm.uid.dapi.NullException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.IPAddress;

public class EditProcessGenDlg extends DialogBD {

 	OSPFModel 			ospfModel;
 	InterfaceModel 		ifModel;
 	RoutedPort[]		routedPorts;
	IPAddress           highestIP;
	
	int                 processID;


	com.cisco.nm.dice.pkgs.features.routingprotocols.dm.ospf.Process				process;
    com.cisco.nm.dice.pkgs.features.routingprotocols.dm.ospf.Process				processCloned;
	DefaultRoute        defaultRoute;
   	
	IntegerFieldBD      processid;
	BooleanFieldBD      logAdjacency;
   	BooleanFieldBD      detailLogging;
   	
   	SelectorFieldBD		routerID;
   	MenuButtonBD		routerIDMenu;
   	
    // Default route pane
    GroupBD             defaultRouteGrp;
    VariantBD           generateDefault;

    BooleanFieldBD      alwaysOriginate;
    StringFieldBD       metric;
    MetricTypeField     metricType;


    /**
     * The process ID is kept so that populate() and g$onDisplay() can each fetch the matching
     * process from the model.
     */
    public EditProcessGenDlg (OSPFModel ospfModel, int processID) {
    	this.processID = processID;
    	this.ospfModel = ospfModel;
    	ifModel = ospfModel.getIfModel();
        _title = "Edit OSPF Process";
        setSize(320, 320);
        construct();
        populate();
    }

    public void construct() {
    	processid = new IntegerFieldBD();
    	processid.setAlias("Process ID");
    	processid.setWidth("655535");
    	processid._options.incl(FieldOption.READONLY);
    	routerID = new SelectorFieldBD();
    	// The router ID field is uneditable, so this button is the only way to change it. It opens
    	// a selector over the interface model and copies the chosen address only when the selector
    	// closes with action 0 and its routerID is non-null.
    	routerIDMenu = new MenuButtonBD() {
            public void m$action() {
                try {
					RouterIDSelectorDlg selDlg = new RouterIDSelectorDlg(ifModel);           	
                    selDlg.open();
                    int closestatus = selDlg.getAction();
					if (closestatus == 0) {
						if (selDlg.routerID != null)			
							routerID.setVal(selDlg.routerID.toString());
					}
				} catch (Exception ex) {
					// Any failure while opening or reading the selector is printed and shown in an
					// error dialog instead of propagating out of the button action.
					ex.printStackTrace();
			        UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null, "Add OSPF Process", ex.getMessage());
				} 
            }
        };
        routerIDMenu.setLabel("...");
        routerID._menuBtn = routerIDMenu;
    	routerID.setAlias("Router ID");
		routerID._options.incl(FieldOption.UNEDITABLE);
		// Ties detail logging to adjacency logging. Unticking Log Adjacency also unticks and
		// disables Detail Logging, and ticking it ticks and enables it.
		logAdjacency = new BooleanFieldBD() {
			public void g$onChange() {
				detailLogging.setEnabled(getVal());
				detailLogging.setVal(getVal());
			};
		};

		logAdjacency.setAlias("Log Adjacency");
    	detailLogging = new BooleanFieldBD();
    	detailLogging.setAlias("Detail Logging");
        
        add(processid);
        add(routerID);
        add(logAdjacency);
        add(detailLogging);
        add(constructDefaultRouteGrp());
        _buttons = new ButtonBD[3];
        _buttons[0] = new StdButtonBD(ButtonType.OK);
		_buttons[1] = new StdButtonBD(ButtonType.CANCEL);
		_buttons[2] = new StdButtonBD(ButtonType.HELP, "");
    }

   public VariantBD constructDefaultRouteGrp() {
        defaultRouteGrp = new GroupBD();
        GroupBD leftGrp = new GroupBD();
        GroupBD rightGrp = new GroupBD();
        
        alwaysOriginate = new BooleanFieldBD();
        alwaysOriginate.setAlias("Originate Always");
        metric = new StringFieldBD();
        // The range appears only in the label. The value is held as a string, and this dialog does
        // no range check on it.
        metric.setAlias("Metric" + "(0-16777214)");
        metric.setWidth("16777214");
        metricType = new MetricTypeField();
        metricType.setAlias("Metric Type");
        metricType._options.incl(FieldOption.UNEDITABLE);
        defaultRouteGrp.add(metricType);
        defaultRouteGrp.add(metric);
        defaultRouteGrp.add(alwaysOriginate);
        // The variant switches the whole default-route group on and off, and its three fields are
        // enabled only while it is true.
        generateDefault = new VariantBD() {
            public void g$onChange() {
                // Turning the switch on also resets Metric Type to External2, so a freshly enabled
                // default route starts from that type even if another type was shown before.
                if (getVal() == true) {
                    metric.setEnabled(true);
                    metricType.setEnabled(true);
                    alwaysOriginate.setEnabled(true);
                    metricType.setVal(MetricType.External2);
                } else {
                    metric.setEnabled(false);
                    metricType.setEnabled(false);
                    alwaysOriginate.setEnabled(false);
                }   
            }
            // Unlike g$onChange, this only syncs the enabled state and leaves the metric type
            // untouched, so redisplaying keeps the loaded values.
            public void g$onDisplay() {
                if (getVal() == true) {
                    metric.setEnabled(true);
                    metricType.setEnabled(true);
                    alwaysOriginate.setEnabled(true);
                } else {
                    metric.setEnabled(false);
                    metricType.setEnabled(false);
                    alwaysOriginate.setEnabled(false);
                }   
            }           
        };
        generateDefault._alias = "Default Information Originate";
        // The switch starts off, so the group is disabled. populate() turns it on only when the
        // process already has a default route.
        generateDefault.setVal(false);
        GroupBD[]  grp  = new GroupBD[1]; 
        grp[0] = defaultRouteGrp;
        generateDefault.setGroups(grp);
        return generateDefault;
    }

    /**
     * Loads the process and copies its ID, router ID and logging flags into the fields.
     */
    public void populate() {
        process = ospfModel.getProcess(processID);
        processid.setVal(process.getProcessid());
   	    routerID.setVal(process.getRouterid().toString());
        logAdjacency.setVal(process.isLogAdjacency());
        detailLogging.setVal(process.isDetailLogging());
        defaultRoute = process.getDefaultRoute();
        
        // Without a default route the switch stays false and defaultRoute stays null, so save()
        // creates a new DefaultRoute if the user turns the switch on.
        if (process.getDefaultRoute() == null)
            return;
        else {
                    
	        // The widgets are filled from the result of cloneModel(). That object, not the
	        // process's own default route, is the one save() later edits and sets on the process.
	        defaultRoute = process.getDefaultRoute().cloneModel();
            // Default route pane
            generateDefault.setVal(true);
            alwaysOriginate.setVal(defaultRoute.isAlwaysOriginate());
            metric.setVal(defaultRoute.getMetric());
            // lookupEnum maps the stored metric type value back to its MetricType enum for the
            // selector.
            metricType.setVal(MetricType.lookupEnum(defaultRoute.getMetricType()));            
        }        
 
    }
    
    /**
     * Each time the dialog is shown, the process is fetched again and the logging flags, the
     * default-route switch and Originate Always are reset from the model. The router ID, metric
     * and metric type are not refreshed here.
     */
    public void g$onDisplay() throws Exception {

        process = ospfModel.getProcess(processID);
        logAdjacency.setVal(process.isLogAdjacency());
        detailLogging.setVal(process.isDetailLogging());
        if (process.getDefaultRoute() == null) {
            generateDefault.setVal(false);
            // Calling the variant's g$onDisplay directly makes the enabled state of the three
            // default-route fields match the value just set.
            generateDefault.g$onDisplay();
        } else {
            generateDefault.setVal(true);
            generateDefault.g$onDisplay();
            alwaysOriginate.setVal(process.getDefaultRoute().isAlwaysOriginate());            
        }
    }

    /**
     * Writes the router ID, parsed as an IPAddress, and both logging flags into the process loaded
     * earlier, so populate() must have run first.
     */
    public void save() throws Exception {
	    try {
            process.setRouterid(new IPAddress(routerID.getVal()));
            process.setLogAdjacency(logAdjacency.getVal());
            process.setDetailLogging(detailLogging.getVal());
            
            // With the switch off, the process's default route is set to null, which removes it.
            // With the switch on, the object from populate() is reused or a new DefaultRoute is
            // made, then filled from the three fields.
            if (!generateDefault.getVal()) {
                defaultRoute = null;
            } else {
                if (defaultRoute == null)
                    defaultRoute = new DefaultRoute();
                defaultRoute.setAlwaysOriginate(alwaysOriginate.getVal());
                defaultRoute.setMetric(metric.getVal());
                defaultRoute.setMetricType(metricType.getVal().getValue());
            }  
            process.setDefaultRoute(defaultRoute);          
	    	
	    } catch (Exception ex) {
			ex.printStackTrace();
	        UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null, _title, ex.getMessage());
	        throw new NullException();
	    }
	
 	}


}
