package com.cisco.nm.dice.pkgs.features.mpc.ui.topo;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelChangeListener;
import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.pkgs.features.mpc.ui.SPGroupingField;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.VlanInterface;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.Zone;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SplitPaneBD;
import com.cisco.nm.uid.base.TopoGraphBD;
import com.cisco.nm.uid.base.TreeNodeBD;
import com.cisco.nm.uid.base.topo.GraphBD;
import com.cisco.nm.uid.base.topo.LinkBD;
import com.cisco.nm.uid.base.topo.NodeBD;
import com.cisco.nm.uid.base.topo.SelectionListener;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

/**
 * Listens for graph selection and model changes. It shows a topology graph of action groups on the
 * left of a horizontal split pane and the selected node's details on the right.
 */
public class InterfaceView implements SelectionListener, ModelChangeListener 
{
	//top level screen on which we built our ui.
	private SplitPaneBD _splitPane;
	//right side of the screen
	GroupBD _details;
	//topology graph built using ActionGrps 
	GraphBD _graph;
	//model handle
	Device _device;
	//one-shot timer that flags the graph for redraw and clears the
	//do-not-refresh flag.
	private Timer _timer; 
	public NodeBD _currNode;
    
	public LinkBD _currLink;
	InterfaceGraphBuilder _interfaceGraph;
	ZoneDM _zonedm;
	public boolean _doNotRefreshGraph;
	//component that paints the graph
	TopoGraphBD _topoGraphComp;
	boolean _redrawGraph = false;
	//for field for groupings menu component in the right click menu.
	SPGroupingField _groupings;
	Zone[] _zones;
	//keeps track of the default node that gets selected as soon as the graph is refreshed.
	public TreeNodeBD _defaultTreeNode;
	//class that builds the model given an interface
	MpcTopoModel _mpcModel;
	//collection of action grps
	ActionGrpCollection _actGrpColl;

      	//Vertical Divider set for default Horizontal Split Pane
    	private static final int VERTICAL_DIVIDER_LOCATION = 139;
	
	//Timer delay is set to 20 ms
	public static final int TIMER_DELAY = 20;
	/**
	* 
	* @param device The Device object
	*/
	public InterfaceView(Device device, Zone z){		
		_device = device;

		// Building the MpcTopoModel waits for the interface, zone and MPC models to reach
		// CONSTRUCTED, so this constructor can block.
		if(_mpcModel == null)
		{
			_mpcModel = new MpcTopoModel(_device);
		}

		//initialize split pane
		_splitPane = new SplitPaneBD();
	        _splitPane._orientation = Orientation.HORIZONTAL;
	        // One-shot: setRepeats(false) plus stop() in the handler mean each start() fires once
	        // after TIMER_DELAY (20 ms), setting _redrawGraph and clearing _doNotRefreshGraph.
	        _timer = new Timer( TIMER_DELAY,new ActionListener()
		{
        		public void actionPerformed(ActionEvent evt) 
			{
				_redrawGraph = true;
				if(_doNotRefreshGraph)
				{
					_doNotRefreshGraph = false;
				}
				//stop the timer.
				_timer.stop();
			}            
		});
		_timer.setRepeats(false);		
		// Runs last so the split pane exists before the graph and details are placed into it.
		onZoneTreeNodeSelect(z);
	} // end public InterfaceView(Device device, Zone z)


	public InterfaceView(Device device, VlanInterface v) 
	{
		_device = device;

		if(_mpcModel == null)
		{
			_mpcModel = new MpcTopoModel(_device);
		}

		//initialize split pane
		_splitPane = new SplitPaneBD();
		_splitPane._orientation = Orientation.HORIZONTAL;
		_timer = new Timer( TIMER_DELAY,new ActionListener() 
		{
			public void actionPerformed(ActionEvent evt) 
			{
				_redrawGraph = true;
				if(_doNotRefreshGraph)
				{
					_doNotRefreshGraph = false;
				}
				//stop the timer.
				_timer.stop();
			}            
		});
		_timer.setRepeats(false);
		// Runs last so the split pane exists before the graph and details are placed into it.
		onInterfaceTreeNodeSelect(v);            
	}

	/**
	 * returns the ui component to be attached to the loader screen.
	 */
	public GroupBD getTopoScreen()
	{
		// Returns a new wrapper on each call, but every wrapper holds the same split pane.
		GroupBD grp  = new GroupBD();	
		grp.add(_splitPane);
		return grp;
	}
 
	/**
	 * In case a node is selected. 
	 */
	public void nodeSelected ( NodeBD node )
	{   _currNode = node;
		// Selecting a node drops any link selection and clears the status text.
		_currLink = null;
		_splitPane.getEngineIf().setStatus("");
		// For a node that is not an ActionNode, the previous details panel stays and is set on the
		// right again.
		if ( node instanceof ActionNode )
		{
			// The old details are cleared from the engine before they are replaced.
			if ( _details != null )
				_details.getEngineIf().clearInstance ( _details );
			_details = (( ActionNode )node).getDetails();
		}
		_splitPane.setRight ( _details );
	}

	/**
	 * In case a node is double-clicked.
	 */
	public void nodeDoubleClicked( NodeBD node )
	{
		_currNode = node;
		_currLink = null;
		_splitPane.getEngineIf().setStatus("");
		// Same handling as a single click: an ActionNode swaps in its own details, and any other
		// node keeps the current ones.
		if ( node instanceof ActionNode )
		{
			if ( _details != null ) 
				_details.getEngineIf().clearInstance ( _details );
			_details = (( ActionNode )node).getDetails();
		}
		_splitPane.setRight ( _details );
	}

	/**
	This function prepares the UI to represent the new graph.
	*/
	public void redrawGraph(ActionGrpCollection acColl)
	{

		//prepare to draw a new graph.
		if(_details != null)
		{
			// The old details and graph are destructed before a new graph is built, so their
			// components must not be reused afterwards.
			_details.destruct();
		}
		_topoGraphComp =  null;
		_interfaceGraph = null;

		if(_graph != null)
		{
			_graph.destruct();
		}
		_graph = null;
 	
		// The same collection is passed as both of the first two arguments.
		_interfaceGraph = new InterfaceGraphBuilder(acColl,acColl,this,null);
		_interfaceGraph.constructGraph(true);
 
		_graph = _interfaceGraph.getGraph();


		//create the a new swing component to hold the information.
		_topoGraphComp = new TopoGraphBD();
		//connect the interface swing component to work on top of the 
		//new graph created.
		_topoGraphComp._graph = _graph;
         
		//set the split divider location.
		_splitPane.setSplitDivider( 250);
 
		// When there is a first node, it becomes the graph default and is selected. This fills the
		// right side through nodeSelected.
		NodeBD firstNode = _interfaceGraph.getFirstNode();
		if(firstNode != null)
		{
			_graph.setDefault(firstNode);
			nodeSelected(firstNode);    	
		}
		_splitPane.setLeft( _topoGraphComp );  
	}

	/**
	 * called when a link is selected.
	 */
	public void linkSelected ( LinkBD link )
	{
		//not used in this case
	}

    public void destruct() 
    {
        
    }
    
    public void modelChange(ModelController mc) {
        
    }
	
	/**
	* This is called when a zone tree node is selected from the ITasca App. This zone 
	* will be the focus when redrawing the topology graph.
	* @param zn the Zone Object from ITASCA DeviceModel.
	 */
	private void onZoneTreeNodeSelect(Zone zn) {
	 // A null collection skips redrawGraph, and the pane is then given whatever _topoGraphComp and
	 // _details currently hold.
	 _actGrpColl =  _mpcModel.getActionGrpCollectionForZone(zn);
           if(_actGrpColl != null)
                {
                        redrawGraph(_actGrpColl);
                }
		
		// Re-applies left, divider and right after redrawGraph, which already set the left side
		// and the divider.
		_splitPane.setLeft(_topoGraphComp);
                _splitPane.setSplitDivider(250);
	        _splitPane.setRight(_details);
		
	}    // end onZoneTreeNodeSelect()
				
	

	private void onInterfaceTreeNodeSelect(VlanInterface inter) {
	_actGrpColl =  _mpcModel.getActionGrpCollection(inter);
		if(_actGrpColl != null)
        	{
     			redrawGraph(_actGrpColl);
        	} 
		_splitPane.setLeft(_topoGraphComp);
    		_splitPane.setSplitDivider(250);
        	_splitPane.setRight(_details);
	}
}
