package com.cisco.nm.dice.pkgs.c6kmgr.ui.homepage;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.FrameCreator;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.system.SystemModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.stp.dm.StpModel;
import com.cisco.nm.dice.pkgs.features.vlan.dm.VlanModel;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.EngineIf;
import com.cisco.nm.uid.base.FrameBD;
import com.cisco.nm.uid.base.ImgTxtColumnBD;
import com.cisco.nm.uid.base.LinkImgTxt;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.base.TextAreaColumnBD;
import com.cisco.nm.util.Log;

/** 
 * Table showing key features on the switch
 */
public class FeatureTable {

    public ImgTxtColumnBD _featureColumn;
    public TextAreaColumnBD _shortcutColumn;
    public TextAreaColumnBD _pleaseWaitColumn;

    Device _device;
    EngineIf _engine;
    FrameBD _frame;
    InterfaceModel _im; 
    StpModel _sm;
    SystemModel _sym;
    VlanModel _vm;
    
    TableBD _t;
    TableBD _newt;
    
    FrameCreator _uiModel = null;

    /**
     * Returns at once with a placeholder-only table; the real rows are built later on the thread
     * started by load. Any looked-up model may be null.
     */
    public TableBD constructTable(Device device, FrameBD frame) throws Exception {
        _device = device;
        _frame = frame;
        _engine = _frame._engine; 
        
        _im = (InterfaceModel)_device.lookupModel(InterfaceModel.class);
        _sm = (StpModel)_device.lookupModel(StpModel.class);
        _sym = (SystemModel)_device.lookupModel(SystemModel.class);
        _vm = (VlanModel)_device.lookupModel(VlanModel.class);
        _uiModel = (FrameCreator)_device.lookupModel(FrameCreator.class);
	
        // load only shows the wait text and returns; the blocking waits happen on a separate
        // thread so the caller is not held up.
        _t = new TableBD() {
            /**
             * Populates the table with a status message and starts a
             * thread that waits for the data models before filling the table.
             */
            public void load() throws Exception {

                /** populate the screen with your status message */                    
                _pleaseWaitColumn.appVal("\n \n \n \n Retrieving switch data, please wait...\n \n \n \n ");
                
                /** kick off the thread to find the current state of the table */
                Thread loadThread = new Thread() {                   
                    public void run() {
                        try {
        		                    // Exceptions here are only logged, and the table then keeps
        		                    // showing the wait message.
        		                    execute();
                        } catch (Exception e) {
                            Log.printStackTrace(e);
                        }
                    }
                };
                loadThread.start();
            }
        };

        /** 
         * Until the models are constructed the table only holds a single column
         * showing "Retrieving switch data, please wait...".
         */
        if(Env.verbose)
            Log.println("Waiting for interface Data model to be constructed...");
        
        // Must be assigned before the table's load runs, since load appends the wait message to
        // this column.
        _pleaseWaitColumn = new TextAreaColumnBD();
        _pleaseWaitColumn.setLabel(" ");
        _t.add(_pleaseWaitColumn);

        return _t;
    } 

    /** 
     * Runs on the thread started by the table's load method. Waits for the
     * models to be constructed and then replaces the table contents.
     * @throws Exception
     */
    private void execute() throws Exception {
        // Waits in the order interface, VLAN, STP, system. A null model is skipped without waiting, with a
        // log line only when verbose.
        if (null != _im) {
            _im.waitForState(ModelState.CONSTRUCTED);
        }
	else {
            if(Env.verbose)
                Log.println("_device.lookupModel(InterfaceModel.class) returned null");
        }
        
        if (null != _vm) {
            _vm.waitForState(ModelState.CONSTRUCTED);
        }
	else {
            if(Env.verbose)
                Log.println("_device.lookupModel(VlanModel.class) returned null");
        }
        
        if (null != _sm) {
            _sm.waitForState(ModelState.CONSTRUCTED);
        }
	else {
            if(Env.verbose)
                Log.println("_device.lookupModel(STPModel.class) returned null");
        }
        
        if (null != _sym) {
            _sym.waitForState(ModelState.CONSTRUCTED);
        }
	else {
            if(Env.verbose)
                Log.println("_device.lookupModel(SystemModel.class) returned null");
        }
        
        // The whole new table is built before the visible one is touched, so the wait message
        // stays until this swap.
        scan();
        
        _t.clearRows();
        _t.replace(_newt);
    }
    private void scan() {
        // Held in a final local so the link handlers below can capture it.
        final FrameCreator uiModel = (FrameCreator)_device.lookupModel(FrameCreator.class);
 
        _newt = new TableBD();
	
        _featureColumn = new ImgTxtColumnBD();
        _featureColumn.setWidth("SpanningTreeDM");
        _featureColumn.setLabel("Feature");	
        _featureColumn._options.incl(ColumnOption.IMAGE_LEADING);
	
        _shortcutColumn = new TextAreaColumnBD();
        _shortcutColumn.setLabel("Details");

        _newt.add(_featureColumn);
        _newt.add(_shortcutColumn);
	
        // The three links differ only in the menu set as default before the features toolbar is
        // shown.
        LinkImgTxt portsLink = new LinkImgTxt(Descr.getInstance().getResource("images/ports16.gif"), "Ports") {
            protected void m$action() {
                uiModel._featuresSubMenu._defaultMenu = uiModel._interfacesMenu;
                uiModel._featuresSubMenu._menu._currentItem = null;
                _engine.switchToolBar(uiModel._featuresSubMenu);
            }
        }; 
        _featureColumn.appVal(portsLink);
        _shortcutColumn.appVal(getPortDetails("\n"));  //  Normally the Table Column will interpret "\n" to break a new row, in Tooltips it is "<BR>"
        // Tooltip indexes 0, 1 and 2 follow the append order Ports, VLANs, Spanning Tree;
        // reordering rows means renumbering these.
        _shortcutColumn.setToolTip(0, getPortDetails("<BR>")); // for the tooltip we have to set the value.

        LinkImgTxt vlansLink = new LinkImgTxt(Descr.getInstance().getResource("images/vlans16.gif"), "VLANs") {
            protected void m$action() {
                uiModel._featuresSubMenu._defaultMenu = uiModel._vlansMenu;
                uiModel._featuresSubMenu._menu._currentItem = null;
                _engine.switchToolBar(uiModel._featuresSubMenu);
            }
        }; 
        _featureColumn.appVal(vlansLink);
        _shortcutColumn.appVal(getVlanDetails("\n"));
        _shortcutColumn.setToolTip(1, getVlanDetails("<BR>")); // for the tooltip we have to set the value.

        LinkImgTxt stLink = new LinkImgTxt(Descr.getInstance().getResource("images/spanning16.gif"), "Spanning Tree") {
            protected void m$action() {
                uiModel._featuresSubMenu._defaultMenu = uiModel._stMenu;
                uiModel._featuresSubMenu._menu._currentItem = null;
                _engine.switchToolBar(uiModel._featuresSubMenu);
            }
        }; 
 
        _featureColumn.appVal(stLink);
        _shortcutColumn.appVal(getStpDetails("\n"));
        _shortcutColumn.setToolTip(2, getStpDetails("<BR>")); // for the tooltip we have to set the value.

    }
    
    /**
     * Port summary; with "<BR>" as line break it is built as HTML for the tooltip.
     */
    public String getPortDetails(String EOL) {
	String portDetails;
        if (null == _im) // Interface data not available
            return (EOL != "<BR>") ? " Ports: not available" : "<HTML>Ports: not available</HTML>";
        // Only the literal "<BR>" selects the HTML form. For 48 ports with "\n" the text starts "
        // Total Ports: 48\n Access Ports: ..."; table lines begin with a space, while tooltip
        // lines do not.
        if (EOL != "<BR>") // Regular table display		
            portDetails = " Total Ports: "+_im.getTotalNumberOfPorts()+EOL+
  			" Access Ports: "+_im.getTotalNumberOfAccessPorts()+EOL+
			" Trunk Ports: "+_im.getTotalNumberOfTrunkPorts()+EOL+
			" Routed Ports: "+_im.getTotalNumberOfRoutedPorts();	
	else // For the tooltips
		portDetails = "<HTML>Total Ports: "+_im.getTotalNumberOfPorts()+EOL+
			"Access Ports: "+_im.getTotalNumberOfAccessPorts()+EOL+
			"Trunk Ports: "+_im.getTotalNumberOfTrunkPorts()+EOL+
			"Routed Ports: "+_im.getTotalNumberOfRoutedPorts()+"</HTML>";	
	return portDetails;
    }
	
    /**
     * VLAN summary; with "<BR>" as line break it is built as HTML for the tooltip.
     */
    public String getVlanDetails(String EOL) {
	String vlanDetails;
	// The tooltip labels read "Layer2" and "Layer3", while the table labels read "Layer 2" and
	// "Layer 3".
	if (EOL != "<BR>") // Regular table display
		vlanDetails = " Total VLANs: "+_vm.getTotalNumberOfVlans()+EOL+
			" Layer 2 VLANs: "+_vm.getTotalNumberOfLayer2Vlans()+EOL+
			" Layer 3 VLANs: "+_vm.getTotalNumberOfLayer3Vlans()+EOL+
			" VTP Modes: "+_vm.getVTPModeAsStr();
	else // For Tootip
		vlanDetails = "<HTML>Total VLANs: "+_vm.getTotalNumberOfVlans()+EOL+
			"Layer2 VLANs: "+_vm.getTotalNumberOfLayer2Vlans()+EOL+
			"Layer3 VLANs: "+_vm.getTotalNumberOfLayer3Vlans()+EOL+
			"VTP Modes: "+_vm.getVTPModeAsStr()+"</HTML>";		
	return vlanDetails;
    }
	
    /**
     * Spanning tree summary; with "<BR>" as line break it is built as HTML for the tooltip.
     */
    public String getStpDetails(String EOL) {
	String stpDetails;
	// Mode comes from the system model and the instance count from the STP model.
	String stpMode = (null != _sym) ? _sym.getStpMode().toString() : "not available";
	if (EOL != "<BR>")
		stpDetails = " Mode: " + stpMode+EOL+
			" STP Instances: "+_sm.getTotalStpInstances();
	else // For Tootip
		stpDetails = "<HTML>Mode: " + stpMode+EOL+
			"STP Instances: "+_sm.getTotalStpInstances()+"</HTML>";
	return stpDetails;
    }
	
}
