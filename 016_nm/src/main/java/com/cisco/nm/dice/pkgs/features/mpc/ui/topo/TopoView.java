/*
 * Shows the service-policy action groups of one zone or VLAN interface as a topology graph on the
 * left of a horizontal split pane, with the selected node's details on the right. A constructor
 * given a zone or interface with policies gets its action-group and missing-group collections from
 * MpcTopoModel and hands them to redrawGraph. redrawGraph rebuilds the graph through
 * InterfaceGraphBuilder, registers each missing group's drop node and selects the first node.
 * Selection callbacks swap in the chosen ActionNode's details, and dropping an AAA or Loadbalance
 * node opens a dialog or wizard and then redraws.
 */
package com.cisco.nm.dice.pkgs.features.mpc.ui.topo;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelChangeListener;
import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.pkgs.features.Descr;
import com.cisco.nm.dice.pkgs.features.mpc.ui.SPGroupingField;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.ServicePoliciesList;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.VlanInterface;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.Zone;
import com.cisco.nm.dice.pkgs.itascamgr.ui.wizards.SLBWizard;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SplitPaneBD;
import com.cisco.nm.uid.base.TopoGraphBD;
import com.cisco.nm.uid.base.TreeNodeBD;
import com.cisco.nm.uid.base.WizardBD;
import com.cisco.nm.uid.base.topo.DragNDropListener;
import com.cisco.nm.uid.base.topo.GraphBD;
import com.cisco.nm.uid.base.topo.LinkBD;
import com.cisco.nm.uid.base.topo.NodeBD;
import com.cisco.nm.uid.base.topo.SelectionListener;
import com.cisco.nm.util.Log;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.Timer;

public class TopoView implements SelectionListener, ModelChangeListener, DragNDropListener{

	private SplitPaneBD _splitPane;
	GroupBD _details;
        GraphBD _graph;

	Device _device;
	private Timer _timer;

	public NodeBD _currNode;
	public LinkBD _currLink;

	InterfaceGraphBuilder _interfaceGraph;
	ZoneDM _zonedm;

	public boolean _doNotRefreshGraph;

	TopoGraphBD _topoGraphComp;
	boolean     _redrawGraph = false;
	SPGroupingField _groupings;

	Zone[] _zones;
	private Zone _zone;
	public TreeNodeBD _defaultTreeNode;
	MpcTopoModel _mpcModel;

	ActionGrpCollection _actGrpColl;
	ActionGrpCollection _missingGrpColl;
	ActionNode _mainNode;
	Vector _subNode;

	VlanInterface   _vintf;

        private static final int VERTICAL_DIVIDER_LOCATION = 139;
	public static final int TIMER_DELAY = 20;

	public TopoView(Device dev, Zone zn){
		_device = dev;
		if (_mpcModel == null) {
			_mpcModel = new MpcTopoModel(_device);
		}
		
		_splitPane = new SplitPaneBD();
		_splitPane._orientation = Orientation.HORIZONTAL;

		// One-shot timer (repeats are turned off below): after TIMER_DELAY of 20 ms it sets
		// _redrawGraph, clears _doNotRefreshGraph and stops itself.
		_timer = new Timer(TIMER_DELAY, new ActionListener() { public void actionPerformed(ActionEvent evt) {
                                _redrawGraph = true;
                                if (_doNotRefreshGraph) {
                                    _doNotRefreshGraph = false;
                                }
                                _timer.stop();
                            }});
                _timer.setRepeats(false);

		// Reads zn's policy list directly, so zn must be non-null; the zone is stored and drawn
		// only when that list exists.
		if (zn._servicePoliciesList !=null) {
			_zone = zn;
			onZoneTreeNodeSelect(zn);
		}	
	}
	
	public TopoView(Device dev, VlanInterface vif){
		_device = dev;
		 
		if (_mpcModel == null) {
			_mpcModel = new MpcTopoModel(_device);
		}
		
		_splitPane = new SplitPaneBD();
		_splitPane._orientation = Orientation.HORIZONTAL;

		_timer = new Timer(TIMER_DELAY, new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				_redrawGraph = true;
				if (_doNotRefreshGraph) {
					_doNotRefreshGraph = false;
				}
				_timer.stop();
			}
		});
		_timer.setRepeats(false);
		
		// A null interface, or one with an empty policy list, leaves the view without a graph and
		// _vintf unset.
		if (vif !=null && vif._servicePoliciesList.size()>0) {
			_vintf = vif;
			onInterfaceTreeNodeSelect(vif);		
		}
	}
	
	/**
	 * Builds only the model, split pane and timer; the panes stay empty until redrawGraph is
	 * called.
	 */
	public TopoView(Device dev, ServicePoliciesList spList) {
		_device = dev;

		if (_mpcModel == null) {
			_mpcModel = new MpcTopoModel(_device);
		}
		
		_splitPane = new SplitPaneBD();
		_splitPane._orientation = Orientation.HORIZONTAL;

		_timer = new Timer(TIMER_DELAY, new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				_redrawGraph = true;
				if (_doNotRefreshGraph) {
					_doNotRefreshGraph = false;
				}
				_timer.stop();
			}
		});
		_timer.setRepeats(false);
	}
	
	/**
	 * Each call wraps the same split pane in a new group with both weights 1.0 and fill BOTH, so
	 * it takes all available space.
	 */
	public GroupBD getTopoScreen() {
	   	GroupBD grp = new GroupBD();
            
		_splitPane.setSplitDivider(250);
	    grp.add(_splitPane , new LayoutConstraints()
				.setGridx(0).setGridy(0).setGridwidth(10).setGridheight(10)
				.setWeightx(1.0).setWeighty(1.0)
				.setAnchor(AnchorType.SOUTHWEST).setFill(FillType.BOTH)
				.setInsets(0, 0, 0, 0));
		return grp;    
	}

	/**
	 * Records the node and drops any link selection; an ActionNode's details replace the previous
	 * ones after those are cleared, while other nodes leave the previous details on the right.
	 */
	public void nodeSelected (NodeBD node) {
		_currNode = node;
		_currLink = null;
		_splitPane.getEngineIf().setStatus("");
		if (node instanceof ActionNode) {
	    	if (_details != null) {
				_details.getEngineIf().clearInstance(_details);
	    	}
			_details = ((ActionNode)node).getDetails();
	    }
		_splitPane.setRight(_details);
	}

	/**
	 * Handles a double click exactly like nodeSelected.
	 */
	public void nodeDoubleClicked (NodeBD node) {
		_currNode = node;
		_currLink = null;
		_splitPane.getEngineIf().setStatus("");
		if (node instanceof ActionNode) {
			if (_details != null) {
		    	_details.getEngineIf().clearInstance(_details);
			}
			_details = ((ActionNode)node).getDetails();
		}
		_splitPane.setRight(_details);
	}

	/**
	 * Tears down the previous details and graph before building new ones, so the old objects are
	 * not reused.
	 */
	public void redrawGraph(ActionGrpCollection acColl, ActionGrpCollection mColl){
		if (_details != null) {
                    _details.destruct();
		}
		_topoGraphComp = null;
		_interfaceGraph = null;
		if ( _graph != null) {
			_graph.destruct();
		}
		_graph = null;

		_interfaceGraph = new InterfaceGraphBuilder (acColl, mColl, this, this);
		_interfaceGraph.constructGraph(true);
		_graph = _interfaceGraph.getGraph();
		// Reads the _missingGrpColl field rather than mColl, so callers assign that field before
		// calling.
		addActionGrpToToolTypes();
		_topoGraphComp = new TopoGraphBD();
		_topoGraphComp._graph = _graph;

		_splitPane.setSplitDivider(250);

		// The first node becomes the graph default and is selected, which also fills the right
		// pane with its details.
		NodeBD firstNode = _interfaceGraph.getFirstNode();
		if (firstNode != null) {
		        _graph.setDefault(firstNode);
			nodeSelected(firstNode);
		}
		_splitPane.setLeft(_topoGraphComp);
	}    

	public void destruct() {
	}

	public void linkSelected (LinkBD link) {
	}

	public void modelChange (ModelController mc) {
	}

	/**
	 * The panes are reset from the current fields whether or not a redraw happened, so a zone
	 * without an action collection keeps the previously drawn graph.
	 */
	private void onZoneTreeNodeSelect(Zone zn) {
		_actGrpColl = _mpcModel.getActionGrpCollectionForZone(zn);
		_missingGrpColl = _mpcModel.getMissingGrpCollectionForZone(zn);
		if (_actGrpColl != null) {
			redrawGraph(_actGrpColl, _missingGrpColl);
		}
		_splitPane.setLeft(_topoGraphComp);
		_splitPane.setSplitDivider(250);
		_splitPane.setRight(_details);
	}
	
	/**
	 * Interface counterpart of onZoneTreeNodeSelect, using the per-interface collections from the
	 * model.
	 */
	private void onInterfaceTreeNodeSelect(VlanInterface inter) {
		
		_actGrpColl = _mpcModel.getActionGrpCollection(inter);
		_missingGrpColl = _mpcModel.getMissingGrpCollection(inter);
		if (_actGrpColl != null) {
			redrawGraph(_actGrpColl, _missingGrpColl);
		}
		_splitPane.setLeft(_topoGraphComp);
		_splitPane.setSplitDivider(250);
		_splitPane.setRight(_details);
	}

	public void nodeDropped(NodeBD node) {
		System.out.println("Dropping a node");
		node.setToolTip("");
		String lab = node.getLabel();
	    
		// Only the AAA and Loadbalance labels are handled; any other dropped node just loses its
		// tooltip.
		if (lab.equals("AAA")) {
			addAAADlg aaa = new addAAADlg();
			aaa.open();
			// The model's AAA group is appended and the graph redrawn only when the dialog's
			// action is 0; exceptions are logged, not rethrown.
			if (aaa.getAction() == 0 ) {
				try {
					_actGrpColl.add(_mpcModel.getActionGrp("AAA"));
					if (_actGrpColl != null) {
						redrawGraph(_actGrpColl, _missingGrpColl);
					}
				} catch(Exception e) {
					Log.printStackTrace(e);
				}
			}

		}

		if (lab.equals("Loadbalance")) {
			WizardBD slbwiz = new SLBWizard(_device);
			slbwiz._image = Descr.getInstance().getResource("/com/cisco/nm/dice/pkgs/itascamgr/images/slb_setup_wiz.gif");
			slbwiz.setSize(700, 500);
			slbwiz.open();
			if (slbwiz.getAction() == 0 ) {
				try {
					// A fresh model re-reads the device so the wizard's changes appear when the
					// stored interface or zone is redrawn.
					_mpcModel = new MpcTopoModel(_device);
					// The stored interface is checked before the zone; a view built from a policy
					// list has neither, so nothing is redrawn.
					if (_vintf != null) {
						onInterfaceTreeNodeSelect(_vintf);
					} else if (_zone != null) {
						onZoneTreeNodeSelect(_zone);
					}
				} catch(Exception e) {
					Log.printStackTrace(e);
					}
			}

		}
	}


	/**
	 * Passes the main drop node of every group in the missing collection to the current graph's
	 * addDragNDropNode, so it must run after _graph is rebuilt.
	 */
	private void addActionGrpToToolTypes() {
		
		
		int gNum = 1;
		Enumeration mColl = _missingGrpColl._actionGrpColl.elements(); 
		while (mColl.hasMoreElements()) {
			ActionGrp tmp = (ActionGrp)mColl.nextElement();
			NodeBD mainDropNode = tmp.getMainDropNode();
			_graph.addDragNDropNode(mainDropNode);
		}
	}
}
