package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Blade;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.BladePopListener;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Services;
import com.cisco.nm.uid.base.ContentGroupBD;
import com.cisco.nm.uid.base.topo.LinkBD;
import com.cisco.nm.uid.base.topo.NodeBD;
import com.cisco.nm.util.Log;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

/**
   This is a container the provides the applet access to
   the complete topology of the device.  It is used in three possible
   forms.
   Firewall only
   Wireless Only
   Firewall and Wireless
 */

public class FlowsContainer extends ContentGroupBD 
    implements BladePopListener
{

    Device _device;
    public static final int TIMER_DELAY = 20;
    private Timer _timer;
    public NodeBD _currNode;
    public LinkBD _currLink;
    public int _selVlan = -1;
    VLANConnView _vlanConnView;
    boolean _vfwShown = false;

    public static final int WIRELESS_VIEW = 0;
    public static final int VIRTUAL_FW_VIEW = 1;
    public static final int WIRELESS_and_VFW_VIEW = 2;

    public FlowsContainer(Device device)
    {
	super(Descr.getInstance().getResource("images/flow16.gif"),"Flows");
	_device = device;
	constructUI();

	//register as blade pop listener
	Services services = (Services)_device.lookupModel(Services.class);
	// If there are no service blades, no listener is registered and the timer never runs, so the
	// UI is built only once by the constructor.
	Blade[] svcBlades = services.getSvcBlades();
	if ( svcBlades != null )
	    for ( int i = 0; i < svcBlades.length; i++ )
		svcBlades[i].addPopListener(this);

	//create timer
	_timer = new Timer(TIMER_DELAY, new ActionListener() {
		public void actionPerformed(ActionEvent evt)
		{
		    _timer.stop();
		    if( Descr.debugTopo )
			Log.println("Clearing the UI and reconstructing again");
		    
		    // if tree item clicked earlier, do not destroy
		    if( _vfwShown )
			return;

		    clear();
		    constructUI();
		    refresh();
		    if( Descr.debugTopo )
			Log.println("Task completed stopping timer");
		}
	    });
	_timer.setRepeats(false);
    }


    public void showNonRecConfig() {
        if( Descr.debugTopo )
	    Log.println("Calling showNonRecConfig -------------->" + _vlanConnView);
	if( _vlanConnView != null )
	    _vlanConnView.showNonRecConfig();
    }

    public void constructUI()
    {
        setHelpTag("svcs_flows");

	if( Descr.debugTopo )
	    {
		Log.println("Reconstructing UI-------------->");
		Log.println("Reconstructing UI currLink is-------------->" + _currLink);
		Log.println("Reconstructing UI currNode is-------------->" + _currNode);
	    }
	// if there was any earlier UI around, release it.
	destruct();

	_vlanConnView = new VLANConnView(_device, this);
	// The previous node, link and VLAN selection is copied in before the window is constructed, so
	// the rebuilt window starts from that selection.
	_vlanConnView._currNode = _currNode;
	_vlanConnView._currLink = _currLink;
	_vlanConnView._selVlan = _selVlan;
	_vlanConnView.constructVLANConnWindow();

	switch( viewsSupported() )
	    {
	    case WIRELESS_VIEW : {
		//construct the wireless view
		WirelessViewScreen wirelessView =
		    new WirelessViewScreen(_device, _vlanConnView);
		
		TabbedScreen tabScreen = new TabbedScreen(_vlanConnView.getVLANConnWindow(), 
							  null, wirelessView);
		    
		//add the window
		add(tabScreen);

		// expand the tree using the default node provided by
		// the screen constructor
		wirelessView._tree.expandTree(wirelessView._defaultTreeNode);
		break;		
	    }
	    case VIRTUAL_FW_VIEW : {
		//construct the virtual firewall view
		VirtualFwScreen vFwView =
		    new VirtualFwScreen(_device, _vlanConnView);
		
		TabbedScreen tabScreen  =
		    new TabbedScreen(_vlanConnView.getVLANConnWindow(),
				     vFwView);
		
		//add the window
		add(tabScreen);
		// expand the tree using the default node provided by
		// the screen constructor
		vFwView._tree.expandTree(vFwView._defaultTreeNode);

		// do not destroy on a later timer run, otherwise tree
		// selection is lost
		_vfwShown = true;
		break;
	    }
	    case WIRELESS_and_VFW_VIEW: {
		//construct the virtual firewall view
		VirtualFwScreen vFwView =
                    new VirtualFwScreen(_device, _vlanConnView);
		
		//construct the wireless view
		WirelessViewScreen wirelessView =
		    new WirelessViewScreen(_device, _vlanConnView);
		
		TabbedScreen tabScreen  =
                    new TabbedScreen(_vlanConnView.getVLANConnWindow(),
				     vFwView, wirelessView);
		
		//add the window
		add(tabScreen);

		vFwView._tree.expandTree(vFwView._defaultTreeNode);
		wirelessView._tree.expandTree(wirelessView._defaultTreeNode);
		_vfwShown = true;
		break;
	    }
	    default:
		// neither firewall nor wireless support, show only the VLAN view
		add(_vlanConnView.getVLANConnWindow());
		_vlanConnView.getVLANConnWindow().setSplitDivider(296);
		break;
	    }

	// The link selection is applied again only after the new window has been added to the
	// container.
	if( _currLink != null )
	    _vlanConnView.linkSelected(_currLink);
    }

    /**
     * The combined case must be tested first, because each single check would also match a device
     * that has both. A result of -1 falls through to the plain VLAN view.
     */
    private int viewsSupported()
    {
	if( ValidationUtils.isFwWithVirtualSupportPresent(_device) && ValidationUtils.isWirelessSupportPresent(_device) )
	    return WIRELESS_and_VFW_VIEW;

	if( ValidationUtils.isFwWithVirtualSupportPresent(_device) )
	    return VIRTUAL_FW_VIEW;
	
	if( ValidationUtils.isWirelessSupportPresent(_device) )
	    return WIRELESS_VIEW;
	
	return -1;  
    }

    // called when a blade is popped
    public void bladePopulated(Blade blade) 
    {
	// The listener is removed before anything else, so each blade can schedule at most one
	// rebuild.
	blade.removePopListener(this);
	if( Descr.debugTopo )
	    Log.println("blade populated is called");
	// destroy UI and re-construct
	if( _timer != null )
	    {
		// Restarting pushes the single firing back by the full delay. For example, three blades
		// populating 10 ms apart produce one rebuild, 20 ms after the last one.
		if( _timer.isRunning() )
		    {
			if( Descr.debugTopo )
			    Log.println("Timer is running resetting ----------------->");
			_timer.restart();
		    }
		else {
		    if( Descr.debugTopo )
			Log.println("Timer is not running starting ----------------->");
		    _timer.start();
		}  
	    }
    }

    public void g$onDisplay()
	throws Exception {
	if( Descr.debugTopo )
	    Log.println("onDisplay of ContentGroup FlowsContainer called ----->");

	// call this method in the superclass..
	super.g$onDisplay();
	//call redrawGraph() and reset the flag
	if( _vlanConnView != null && _vlanConnView._redrawGraph )
	    {
		// Redrawing waits until the group is displayed. Clearing the flag stops the next display
		// from redrawing again.
		_vlanConnView.redrawGraph();
		_vlanConnView._redrawGraph = false;
	    }
    }

    // release UI resources (tables for the topos)
    public void destruct()
    {
	// The null check makes this method safe to call repeatedly, including before any view exists.
	if( _vlanConnView != null )
	    {
		if( Descr.debugTopo )
		    Log.println("Releasing _vlanConnView " + _vlanConnView);
		_vlanConnView.destruct();
		_vlanConnView = null;
	    }
    }

}
