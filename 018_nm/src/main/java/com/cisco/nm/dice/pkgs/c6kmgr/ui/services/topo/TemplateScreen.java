/*
 * Builds a device setup screen that pairs a tree of setup templates with a topology graph of the
 * device's service modules, where dragging a link between two modules can add a VLAN connection.
 * Clicking a template node shows that template's image and wizard button next to the graph, while
 * the Custom node shows the graph alone and editable. Changes to the Services model and blade
 * population events restart a one-shot Swing timer, and only the timer's firing rebuilds the
 * graph, so a burst of events causes a single redraw. Before a link dialog opens, a chain of
 * checks runs, and the first failure is shown as a message instead.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelChangeListener;
import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Blade;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.BladePopListener;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KFWSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KMSFC;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ServiceType;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Services;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.VLANConnInfo;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.Constants;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.TemplateFactory;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.TemplateIf;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.wizards.AbstractTopoWizard;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.wizards.FirewallMSFCIf;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ComponentBD;
import com.cisco.nm.uid.base.ContentGroupBD;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SplitPaneBD;
import com.cisco.nm.uid.base.TopoGraphBD;
import com.cisco.nm.uid.base.TreeBD;
import com.cisco.nm.uid.base.TreeNodeBD;
import com.cisco.nm.uid.base.topo.GraphBD;
import com.cisco.nm.uid.base.topo.LinkBD;
import com.cisco.nm.uid.base.topo.LinkCreationListener;
import com.cisco.nm.uid.base.topo.NodeBD;
import com.cisco.nm.uid.base.topo.SelectionListener;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.Log;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;

import javax.swing.Timer;

public class TemplateScreen extends ContentGroupBD implements SelectionListener,
                                                              LinkCreationListener, ModelChangeListener, BladePopListener 
{
    /**
     * Holds the graph for display; createGraphPanel replaces it and destroys the old panel through
     * the engine first, and both the template view and the custom view reuse this same panel.
     */
    TopoGraphContainer _graphPanel;

    /**
     * Reassigned on every createImagePanel call, so it refers only to the button of the template
     * shown most recently.
     */
    ButtonBD           _launchWizBtn;

    /**
     * Set while the tree is built to the first child under "Setup Templates"; the Custom node has
     * no children, so its call leaves this field alone.
     */
    public TreeNodeBD             _defaultTreeNode = null;

    public TreeBD                 _tree            = null;

    /**
     * Left side is the template tree; right side is either _insideSplitPane (template view) or
     * _customGroup (custom view). The empty prepareForAssign override turns the hook run on
     * component assignment into a no-op.
     */
    SplitPaneBD        _mainSplitPane   = new SplitPaneBD() {
                                             public 
	 
	 
	 
	 void prepareForAssign(ComponentBD oldComp, ComponentBD newComp) { 
	 
	 
	 
	 
	 
	 }
                                         };

    /**
     * A null value marks the custom view as active, and redrawGraph relies on this to decide where
     * the rebuilt graph panel goes.
     */
    public SplitPaneBD            _insideSplitPane;

    private static final int  VERTICAL_DIVIDER_LOCATION = 139;
    
    private static final int  HORIZONTAL_DIVIDER_LOCATION = 200;

    /**
     * Static, so shared by every instance; while true, template views show the graph silent with
     * its toolbar hidden, and only the Custom node makes it editable.
     */
    public static boolean              _setReadOnly     = true;

    Device _device;
   
	/**
	 * One-shot debouncer: modelChange and bladePopulated start or restart it, and its firing calls
	 * redrawGraph.
	 */
	private Timer _timer;

    GraphBD              _graph;

	/**
	 * Milliseconds, as javax.swing.Timer uses; events closer together than this collapse into one
	 * redraw.
	 */
	public static final int TIMER_DELAY  = 20;

	Services                     _services;
	
	GroupBD                      _customGroup;
	
	/**
	 * Alias of the tree node clicked last; null until the first click, which createGraphPanel and
	 * g$onDisplay treat as "no read-only rule yet".
	 */
	private String                   _selTreeNode;

	// Cached Services class used for the model lookup
	static Class class$com$cisco$nm$dice$pkgs$c6kmgr$dm$services$Services;

    /**
     * Order matters: the change listener is registered before the timer exists, and modelChange's
     * null check on _timer makes events in that window no-ops rather than failures.
     */
    public TemplateScreen(Device device) throws Exception
    { 
        _device = device;
		
		// Resolves the Services class once, caching it in the static field, and asks the device
		// for that model.
		_services = (Services)_device.lookupModel((class$com$cisco$nm$dice$pkgs$c6kmgr$dm$services$Services==null ? (class$com$cisco$nm$dice$pkgs$c6kmgr$dm$services$Services=classForName("com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Services")):class$com$cisco$nm$dice$pkgs$c6kmgr$dm$services$Services));
        _services.addChangeListener(this);
		
		setTitle(Descr.getInstance().getResource("/com/cisco/nm/dice/pkgs/c6kmgr/images/setup16.gif"), "Setup");

		createGraphPanel();

		// A null array means no service blades, so no population listeners are registered.
		Blade serviceModules[] = _services.getSvcBlades();
		
		if (serviceModules != null) {
			for (int count = 0; count < serviceModules.length; count++)
				serviceModules[count].addPopListener(this);
		}
		
		//Timer initialization
	    _timer = new Timer(TIMER_DELAY,new ActionListener() {
			// The Swing timer fires on the event thread, so redrawGraph runs there and may touch
			// the UI directly.
			public void actionPerformed(ActionEvent evt) {
				_timer.stop();
				redrawGraph();

				if (Descr.debugTopo)
					Log.println("Task completed stopping timer");
			}
		});
		// Non-repeating, so each start or restart yields at most one redraw.
		_timer.setRepeats(false);
		setHelpTag("SVCS_SETUP"); //$NON-NLS-1$	
    }

    /**
     * Builds a fresh graph through VLANConnGraphBuilder and picks the tool ids by node count: one
     * node gives three tools {3,4,5}, four nodes give five tools {2,1,3,4,5}. If the graph or its
     * node array is null it returns early; _graph is already the new graph then, but _graphPanel
     * stays the previous panel.
     */
    public void createGraphPanel() {
		
		VLANConnGraphBuilder _vlanConnGraphBuilder = new VLANConnGraphBuilder(_device,this,this);        
        _vlanConnGraphBuilder.constructGraph (true);
        _graph       = _vlanConnGraphBuilder.getGraph();		    
		
        int [] tools = null;
		
		if (_graph != null && _graph.getNodes() != null )
		{
			if(_graph.getNodes().length < 2){
				tools = new int [3];
				tools [0] = 3;
				tools [1] = 4;
				tools [2] = 5;
			}else{
				tools = new int [5];
				tools [0] = 2;
				tools [1] = 1;
				tools [2] = 3;
				tools [3] = 4;
				tools [4] = 5;
			}
		}
		
		if ((tools == null)) {
			//graph screen not displayed
			return;
		}
		
		_graph.setGraphTools(tools);
		_graph.setInteractiveToolTip("Drag lines between service modules");
        _graph.setMovementToolTip("Move service modules"); 		
        _graph.setToogleMovementToolTip("Prevent movement of  service modules");
		
		// Destroys the old panel before replacing it, so repeated redraws do not leave stale
		// panels with the engine.
		if (_graphPanel != null)
			getEngineIf().destruct(_graphPanel);
		
		_graphPanel = new TopoGraphContainer();
		
		_graphPanel._graph = _graph;
		
		// A template node (anything but "Custom") with read-only on makes the new graph silent and
		// hides its toolbar; before any click _selTreeNode is null and the builder's toolbar state
		// is kept.
		if((_selTreeNode != null) && !_selTreeNode.equals("Custom") && _setReadOnly ) { //$NON-NLS-1$
			_graph.setSilent(true);
			_graph.hideToolBar();
		}
		
		_graph.setSize(668,292);
		
    }

    /**
     * Builds a root with two children: a non-selectable "Setup Templates" folder with one child
     * per name in Constants.Topo_Template_Names, and a leaf "Custom".
     */
    public void createUI() {

        _tree = new TreeBD();
        _tree.setLabel("Template_tree"); //$NON-NLS-1$

        TreeNodeBD root = new TreeNodeBD();
        root.setAlias("Root"); //$NON-NLS-1$
        root.setLabel("Root"); //$NON-NLS-1$

        String[] mainTemplate = Constants.Topo_Template_Names;

        TreeNodeBD basicTemplateNode = createTreeNodes("Setup Templates", mainTemplate); //$NON-NLS-1$

        TreeNodeBD customTemplateNode = createTreeNodes("Custom", null); //$NON-NLS-1$
		
	    basicTemplateNode.setSelectable(false);
		
		customTemplateNode.setImage(Descr.getInstance().getResource("/com/cisco/nm/dice/pkgs/c6kmgr/images/custom16b.gif")); //$NON-NLS-1$
		
        root.addChild(basicTemplateNode);
        root.addChild(customTemplateNode);
        _tree.setRoot(root);

        _mainSplitPane._orientation = Orientation.VERTICAL;
        _mainSplitPane.setLeft(_tree);
        // Runs before _insideSplitPane is created below, so on a first call the right side gets
        // its current value, which may be null; the template click handler sets the right side
        // again later.
        _mainSplitPane.setRight(_insideSplitPane);

        if (_insideSplitPane == null) {
            _insideSplitPane = new SplitPaneBD() {
			          public 
                void prepareForAssign(ComponentBD oldComp, ComponentBD newComp) { 
	 
	 
	 
	 
	 }
            };
			
            _insideSplitPane._orientation = Orientation.HORIZONTAL;
        }

        _mainSplitPane.setSplitDivider(VERTICAL_DIVIDER_LOCATION);
        add(_mainSplitPane);
    }
    
    /**
     * Returns a grid panel with the template's image in row 0 and the wizard button in row 1. The
     * button runs prereq checks, hands the device, graph and this screen to the wizard, constructs
     * it, checks for VLAN conflicts, then opens it; an exception at any step shows "Cannot launch
     * the wizard." plus the exception message, and the wizard does not open.
     */
    public GroupBD createImagePanel(TemplateIf template) {

        GroupBD returnPanel = new GroupBD();

        // Captured by the anonymous button below, which requires a final local.
        final TemplateIf t = template;

        String image = template.getImage();

        Log.println("Template class is"+template.getClass());//NON-NLS-1$

        Log.println("Trying to load image" + "/com/cisco/nm/dice/pkgs/c6kmgr/images/" + image); //$NON-NLS-1$ //$NON-NLS-2$

        LabelBD label = new LabelBD();

        label.setImage(Descr.getInstance().getResource("/com/cisco/nm/dice/pkgs/c6kmgr/images/" + image)); //$NON-NLS-1$

        _launchWizBtn = new ButtonBD() {

            protected void m$action() {
				try{

				AbstractTopoWizard wizard = t.getWizard();			
				
				/*****************************************************************************
				Perform prereq checks
				 ****************************************************************************/	
					 
				 ValidationUtils.performPrereqChecks(_device,t.getServiceTypes(),
																				  wizard);
				 // Only reached when the prereq checks threw nothing.
				 wizard.setDevice(_device);

				wizard.setGraph(_graph);
				wizard.setParent(TemplateScreen.this);
				wizard.construct();

				// Runs after construct and before open, so a conflict stops the wizard from
				// showing.
				checkWizardForConflict(wizard);

				wizard.open();

				wizard = null;
				}
				catch(Exception ex){
					if (Descr.debugTopo)
						Log.printStackTrace(ex);
					
					StringBuffer errorMessage = new StringBuffer();
									   
					errorMessage.append("Cannot launch the wizard."); 
					errorMessage.append("\n"); //$NON-NLS-1$
					errorMessage.append(ex.getMessage());
										  
					UIDMessageDialog.showErrorDialog( UIDMessageDialog.ERROR,
						getEngineIf().getMainFrame(), "Wizard Error", //$NON-NLS-1$
						errorMessage.toString());					
				}

            }

        };

        returnPanel.add(label, new LayoutConstraints().setGridx(0).setGridy(0)
                .setGridwidth(1).setGridheight(1).setWeightx(0.0).setWeighty(0.0)
                .setAnchor(AnchorType.SOUTHWEST).setFill(FillType.BOTH).setInsets(0, 10, 0, 10));

        returnPanel.add(_launchWizBtn, new LayoutConstraints().setGridx(0).setGridy(1).setGridwidth(1)
                .setGridheight(1).setWeightx(1.0).setWeighty(0.0)
                .setAnchor(AnchorType.EAST).setFill(FillType.NONE).setInsets(0, 0, 0, 113));

        _launchWizBtn._label = "Setup Wizard"; //$NON-NLS-1$

        return returnPanel;

    }
	
	/**
	 * Checks only wizards implementing FirewallMSFCIf, and only when exactly one FWSM blade
	 * exists; with zero or several FWSMs it returns without checking, and it pairs that FWSM with
	 * the first MSFC blade.
	 */
	private void checkWizardForConflict(AbstractTopoWizard wizard) throws DiceException {
		
		/*In case of Firewall MSFC wizard, check for the compatability of existing configuration  with that is being 
		 created by the wizard*/
	     
			if(!(wizard instanceof FirewallMSFCIf))
				return;
						
			Blade[] fwsmModules = _services.getSvcBlades(ServiceType.FWSM);
							
			if((fwsmModules == null) || (fwsmModules.length != 1))
				return;
								
			FirewallMSFCIf fwMSFCWizard = (FirewallMSFCIf)wizard;
			
			C6KFWSM fwsm  = (C6KFWSM)fwsmModules[0];			
							
			Blade[] msfcModules = _services.getSvcBlades(ServiceType.MSFC);	
			
			C6KMSFC msfc = (C6KMSFC)msfcModules[0];
			
		 //Check for conflicts
			performConflictCheck(fwsm,msfc,fwMSFCWizard);		
			
	}
	
	/**
	 * Static so the same rule can be applied outside this screen. It passes when the two modules
	 * share no VLANs or when the firewall supports virtualization. Otherwise the wizard's
	 * placement must match the existing one: a wizard placing the firewall outside while the
	 * shared VLANs already put it inside throws, and the reverse throws too.
	 */
	public static void performConflictCheck(C6KFWSM fwsm,C6KMSFC msfc,FirewallMSFCIf fwMSFCWizard) throws DiceException {
		
		    int [] commonVLANs  = VLANConnInfo.getCommonVLANs(fwsm,msfc);
				
			if((commonVLANs == null) || (commonVLANs.length == 0))
			    return; // There are no common VLANS between these modules (which is allowed)
			
			/*****************************************************************************
			 //If the firewall supports virtualization, return
			 *****************************************************************************/
			 if(fwsm.isVirtualizationSupported())
			 	return;
			
			
			if(fwMSFCWizard.isFirewallOutside() && ValidationUtils.isFirewallInside(fwsm,msfc,commonVLANs)) {
				throw new DiceException("The existing VLAN configuration ," +
					                    "with Firewall inside of MSFC, " + 
										"conflicts with configuration done by this template, " +
										"which has Firewall outside of MSFC.\n" + 
										"You may delete the existing VLAN connection between MSFC and Firewall " +
										"by going to Services > Flows. " + 
										"Alternately, you may use the \"Delete VLAN\" menu option by selecting " + 
										"VLAN in the topology view if it is editable. " +
										"After deleting the VLAN, launch the wizard again.");
				
			} else if(!fwMSFCWizard.isFirewallOutside() && ValidationUtils.isFirewallOutside(fwsm,msfc,commonVLANs)) {
				throw new DiceException("The existing VLAN configuration " + 
										"with Firewall outside of MSFC, " + 
										"conflicts with configuration done by this template , " +
										"which has Firewall inside of MSFC \n" + 
										"You may delete the existing VLAN connection between MSFC and Firewall " +
										"by going to Services > Flows. " + 
										"Alternately, you may use the \"Delete VLAN\" menu option by selecting " + 
										"VLAN in the topology view if it is editable. " +
										"After deleting the VLAN, launch the wizard again.");
			}
			
	}

    /**
     * Recurses one level: children are created with a null array, so they return early as leaves.
     * The alias is both the TemplateFactory lookup key and the string compared against "Custom"
     * and "Setup Templates", so names in Constants.Topo_Template_Names must match the factory's
     * keys.
     */
    private TreeNodeBD createTreeNodes(String nodeName, String[] children) {

        final TreeNodeBD thisNode = new TreeNodeBD() {

			// Click handler: stores the alias for the read-only checks, resets the main divider,
			// and shows the template view when the factory returns a template, otherwise the
			// custom view.
			public void m$action() {

				_selTreeNode = _alias;
				
				_mainSplitPane.setSplitDivider(VERTICAL_DIVIDER_LOCATION);

				TemplateFactory factory = TemplateFactory.getInstance();

				TemplateIf template = factory.createTemplate(_alias);
				
				Log.println("Alias is "+_alias +" Template is "+template);//NON-NLS-1$
				
				if ((template != null) && !_alias.equals("Setup Templates")) { //$NON-NLS-1$

				    // Recreated here because the custom branch sets it to null.
				    if (_insideSplitPane == null) {
					   _insideSplitPane = new SplitPaneBD(){

					   public 
					   void prepareForAssign(ComponentBD oldComp, ComponentBD newComp) { 
			 
			 
			 
			 
			 }
					   };
					   _insideSplitPane._orientation = Orientation.HORIZONTAL;
				    }
					
                    
					_insideSplitPane.setHelpTag(template.getHelpTag());
					
					_mainSplitPane.setRight(_insideSplitPane);

					GroupBD stuff = createImagePanel(template);

					_insideSplitPane.setLeft(stuff);
					
					_insideSplitPane.setSplitDivider(HORIZONTAL_DIVIDER_LOCATION);

					// The same _graphPanel the custom group uses; only one view is on screen at a
					// time.
					_insideSplitPane.setRight(_graphPanel);

					// Hidden first so the toolbar appears only in the non-read-only case below.
					_graph.hideToolBar();

					if (_setReadOnly) {
						_graph.setSilent(true);
					} 
					else {
						_graph.setSilent(false);
						_graph.showToolBar();
					}

				} 
				else {
				  
				  // Other aliases without a template also reach this branch and show the custom
				  // group, but leave the graph's silent and toolbar state unchanged.
				  if (_alias.equals("Custom")) { //$NON-NLS-1$
					_graph.setSilent(false);
					_graph.showToolBar();					
				  }

				  // Null signals the custom view to redrawGraph and makes a later template click
				  // build a new inside pane.
				  _insideSplitPane = null;

				  _customGroup = new GroupBD();

				  LabelBD customTitleLabel = new LabelBD();

				  customTitleLabel.setImage(Descr.getInstance().getResource("/com/cisco/nm/dice/pkgs/c6kmgr/images/customTitle.gif")); //$NON-NLS-1$

				  _customGroup.add(customTitleLabel,new LayoutConstraints().setGridx(0).setGridy(0).
										setGridwidth(1).setGridheight(1).setWeightx(0.0).setWeighty(0.0).
										setFill(FillType.BOTH).setAnchor(AnchorType.NORTHEAST).setInsets(0,0,0,0));

				  _customGroup.add(_graphPanel,new LayoutConstraints().setGridx(0).setGridy(1).setGridwidth(1).
														setGridheight(1).setWeightx(1.0).setWeighty(1.0).setFill(FillType.BOTH).
														setAnchor(AnchorType.NORTHEAST).setInsets(0,0,0,0));
										
					_customGroup.setHelpTag("svcs_custom");
														
				  _mainSplitPane.setRight(_customGroup);
				}
			}
        };
        thisNode.setAlias(nodeName);
        thisNode.setLabel(nodeName);
        thisNode.setImage(Descr.getInstance().getResource("/com/cisco/nm/dice/pkgs/c6kmgr/images/folder_scenario16.gif")); //$NON-NLS-1$

        // Leaves end here; only the "Setup Templates" call goes on to create children.
        if (children == null) return thisNode;

        for (int lcv = 0; lcv < children.length; lcv++) {
            TreeNodeBD child = createTreeNodes(children[lcv], null);
            child.setImage(Descr.getInstance().getResource("/com/cisco/nm/dice/pkgs/c6kmgr/images/scenario16.gif")); //$NON-NLS-1$
            thisNode.addChild(child);
            // The first template becomes the default node.
            if (lcv == 0) _defaultTreeNode = child;

        }

        return thisNode;
    }

    /**
     * Casts without checking: the builder is expected to put only ServiceModuleNode instances in
     * the graph.
     */
    public void nodeDoubleClicked(NodeBD node) {
        ServiceModuleNode moduleNode = (ServiceModuleNode)node;
        moduleNode.showDetailedView();
    }

    public void nodeSelected(NodeBD node) {}

    public void linkSelected(LinkBD link) {}

    /**
     * Rejects links whose endpoints have the same name, then runs the validation chain, and opens
     * CustomLinkDlg only when every check passes, returning true as soon as the dialog has opened.
     */
    public boolean canCreateLink(NodeBD node1, NodeBD node2) {

        ServiceModuleNode from = (ServiceModuleNode)node1;
        ServiceModuleNode to = (ServiceModuleNode)node2;

        if (from.getName().equals(to.getName()))
	     	return false;
        
//Perform validations
        if (performValidation(from,to) == false)
        	return false;
 
        CustomLinkDlg dlg = new CustomLinkDlg(_device,from, to);
        dlg.open();

        return true;
    }
	
	/**
	 * Checks run in this fixed order and the first DiceException wins, so a module that is both
	 * down and unsupported is reported as down. The failure is shown in an information dialog, and
	 * false stops the link.
	 */
	private boolean performValidation(ServiceModuleNode from,ServiceModuleNode to) {
		
		try {		
			checkForNonRecommendedCombos(from,to); 
			checkIfMultipleVLANs(from,to);	
			checkForStatus(from,to);
			checkForCredentials(from,to);
			checkForSupport(from,to);
			checkForApplicationSupport(from,to);
			checkForFwContexts(from,to);
		} catch(DiceException ex) {			
			
			if (Descr.debugTopo)
				Log.printStackTrace(ex);
			
			UIDMessageDialog.showErrorDialog( UIDMessageDialog.INFORMATION,
						getEngineIf().getMainFrame(), "", //$NON-NLS-1$
						ex.getMessage());	
			return false;		 
		}	
		
		return true;

	}
	
	/**
	 * A null blade is only logged here; the recommendation check still runs with it. On a
	 * non-recommended pair the message is the "not recommended" sentence, plus a newline and the
	 * recommended configuration when ValidationUtils offers one.
	 */
	private void checkForNonRecommendedCombos(ServiceModuleNode from,ServiceModuleNode to) throws DiceException
	{			
		StringBuffer errorMessage = new StringBuffer();
		
		Blade fromBlade = from.getModule();
		
		Blade toBlade  = to.getModule();
		
		if((fromBlade == null) || (toBlade == null))
			{
				if (Descr.debugTopo)
					Log.println("Error in canCreateLink. One of the modules is null"); //$NON-NLS-1$
			}		
			
		if (ValidationUtils.isComboRecommended(fromBlade,toBlade) == false) {
									
					Object[] args = {from.getType(),to.getType()};
										  
					// None of these patterns contain an apostrophe, which MessageFormat would
					// treat as a quote and drop from the text.
					String temp = MessageFormat.format("Creating a VLAN connection between {0} and {1} is not recommended.",args);					 
										  		
					errorMessage.append(temp);					
					
					String recommendedMessage = ValidationUtils.getRecommended(fromBlade,toBlade);
					
					if(recommendedMessage != null)
					{
						errorMessage.append("\n"); //$NON-NLS-1$
						
						errorMessage.append("The recommended configuration is ");
						errorMessage.append(recommendedMessage);
					}

					throw new DiceException(errorMessage.toString());
					}
				
		
	}
	
	/**
	 * Throws when ValidationUtils reports more than one VLAN allowed between the pair, using the
	 * Wireless/MSFC wording for the message.
	 */
	private void checkIfMultipleVLANs(ServiceModuleNode from,ServiceModuleNode to) throws DiceException
	{	
		Blade fromModule = from.getModule();
			
		Blade toModule  = to.getModule();
			
		if(ValidationUtils.checkIfMultipleVLANs(fromModule,toModule)) {				
			throw new DiceException("Creating this VLAN connection between Wireless and MSFC is not allowed." +
								    " Only one VLAN (admin) is allowed between Wireless and MSFC.");
		}	
	}
	
	/**
	 * When both modules are inaccessible the message names both, e.g. "Cannot access fw1,msfc1.";
	 * when only one is, the later checks name just that one.
	 */
	private void checkForCredentials(ServiceModuleNode from,ServiceModuleNode to) throws DiceException {
		
		//Fails only if neither module is accessible
		boolean result = ValidationUtils.isAccessible(from.getModule());
		
		if(result == false)	 {
			result = ValidationUtils.isAccessible(to.getModule());
		}
		if((result == false))			
		{
			Object[] args = new Object[1];
			
			args[0] = from.getName() + "," 
			          + to.getName();
						
			String message = MessageFormat.format("Cannot access {0}. \nSelect Edit > Credentials to enter credentials.",args);
			
			throw new DiceException(message);			
		}
			
		// Reached only when at least one module is accessible, so at most one of this and the next
		// check can throw.
		if((ValidationUtils.isAccessible(from.getModule()) == false) )			
		{
			Object[] args = new Object[1];
			
			args[0] = from.getName();
						
			String message = MessageFormat.format("Cannot access {0}. \nSelect Edit > Credentials to enter credentials.",args);
			
			throw new DiceException(message);			
		}		
			
		if((ValidationUtils.isAccessible(to.getModule()) == false))					{
				
			Object[] args = new Object[1];
			
			args[0] = to.getName();
							
			String message = MessageFormat.format("Cannot access {0}. \nSelect Edit > Credentials to enter credentials.",args);
			
			throw new DiceException(message);					
		}	
			
	}

	/**
	 * Each unsupported module is reported with its own reason on a second line; from is checked
	 * before to.
	 */
	private void checkForSupport(ServiceModuleNode from,ServiceModuleNode to) throws DiceException
	{
		if (Descr.debugTopo)
			Log.println("Check for support"); //$NON-NLS-1$
													
		if((from.getModule().isSupported() == false) ) {
													
			Object[] args = new Object[2];
			
			args[0] = from.getName();
			args[1] = from.getModule().getUnSupportedReason();
						
			String message = MessageFormat.format("Cannot perform VLAN configuration because {0} cannot be managed by CVDM. \n{1}",args);
			
			throw new DiceException(message);	
		}	
			
		if((to.getModule().isSupported() == false ))
		{					
			Object[] args = new Object[2];
			
			args[0] = to.getName();
			args[1] = to.getModule().getUnSupportedReason();
						
			String message = MessageFormat.format("Cannot perform VLAN configuration because {0} cannot be managed by CVDM. \n{1}",args);
			
			throw new DiceException(message);								
		}
	}



	/**
	 * Casts to C6KFWSM only after the service type says FWSM, and checks both endpoints, from
	 * first.
	 */
	private void checkForFwContexts(ServiceModuleNode from,ServiceModuleNode to) throws DiceException {
		
		Blade fromModule = from.getModule();
			
		Blade toModule  = to.getModule();
			
		if((fromModule.getSvcType() == ServiceType.FWSM)) {
				
			C6KFWSM fromFirewall = (C6KFWSM)fromModule;
				
			checkForAdminContext(from,fromFirewall);
				
					
		} 
			
		if((toModule.getSvcType() == ServiceType.FWSM)) {
				
			C6KFWSM toFirewall = (C6KFWSM)toModule;
			checkForAdminContext(to,toFirewall);
				
					
		}		
						
				
	}
	
	/**
	 * Passes firewalls without virtualization; with virtualization a missing admin context throws
	 * naming the node.
	 */
	private void checkForAdminContext(ServiceModuleNode module,C6KFWSM firewall) throws DiceException {
		
		/**************************************************************************************
		 The Check for the admin context is required only if the virtualisation is enabled on the firewall
		 which should be checked for
		 **************************************************************************************/
		 
		 if(firewall.isVirtualizationSupported() == false)
		 	return;
		 
		 /***********************************************************************
		  Report an error if there is no admin context on the firewall
		 **********************************************************************/
		 
		 if(firewall.getAdminContext() == null) {
			Object[] args = new Object[1];

			args[0] = module.getName();

			String message = MessageFormat.format("Cannot find admin context on {0}. Please go to Services > Firewall to create contexts."
											          ,args);
			
			throw new DiceException(message);	
		} 		
	}	
	
	/**
	 * Rejects only same-type pairs of VPN, CSM or SSL modules; other pairs, including mixed ones,
	 * pass this check.
	 */
	private void checkForApplicationSupport(ServiceModuleNode from,ServiceModuleNode to) throws DiceException
	{
		Blade fromModule = from.getModule();
			
		Blade toModule  = to.getModule();
			
		if(isVPN_VPN(fromModule,toModule)){
		      throw new DiceException("VLAN configuration between two VPN modules is not supported.");
        }

		if(isCSM_CSM(fromModule,toModule)){
          throw new DiceException("VLAN configuration between two CSM modules is not supported.");
        }
		
		if(isSSL_SSL(fromModule,toModule)){
		  throw new DiceException("VLAN configuration between two SSL modules is not supported.");
        }
		
	}
	
	/**************************************************************************
	 Helper functions for the above 
	 **************************************************************************/
	 
	 private boolean isVPN_VPN(Blade from,Blade to) {
	 	 
		 // True only when both blades have the VPN service type.
		 if(from.getSvcType() == ServiceType.VPN ) {
		 	
		 	if(to.getSvcType() == ServiceType.VPN )
		 		return true;
		 }
		 
		 return false;
	 }
	 
	 private boolean isCSM_CSM(Blade from,Blade to) {
	 
		 if(from.getSvcType() == ServiceType.CSM ) {
		 	
		 	if(to.getSvcType() == ServiceType.CSM )
		 		return true;
		 }
		 
		 return false;
	 }
	 
	 private boolean isSSL_SSL(Blade from,Blade to) {
	 
		 if(from.getSvcType() == ServiceType.SSL ) {
		 	
		 	if(to.getSvcType() == ServiceType.SSL )
		 		return true;
		 }
		 
		 return false;
	 }
	 
	 
	 /**
	  * Checks from before to, so when both are down only from is named; {0} is the fixed lead
	  * sentence and {1} the node name.
	  */
	 private void checkForStatus(ServiceModuleNode from,ServiceModuleNode to) throws DiceException
			{	
				if (Descr.debugTopo)
					Log.println("Check for UP status");									
				 if((from.getModule().isUp() == false)) {
															
					Object[] args = new Object[2];
					
					args[0] = "Cannot perform VLAN configuration.";
					args[1] = from.getName();
								
					String message = MessageFormat.format("{0} becauase {1} is down.",args);
					
					throw new DiceException(message);
				}	
					
					
				if((to.getModule().isUp() == false)) {
															
					Object[] args = new Object[2];
					
					args[0] = "Cannot perform VLAN configuration.";
					args[1] = to.getName();
								
					String message = MessageFormat.format("{0} becauase {1} is down.",args);
					
					throw new DiceException(message);								
				}
			}

	/**
	 * Debounces redraws: a running timer is restarted, pushing its firing TIMER_DELAY past the
	 * latest event. Example: events at 0, 10 and 25 ms give one redraw near 45 ms.
	 */
	public void modelChange(ModelController mc) {

		if (Descr.debugTopo)
			Log.println("modelStateChange is called");

		if (_timer != null) {
			if (_timer.isRunning()) {
				if (Descr.debugTopo)
					Log.println("Timer is running resetting ----------------->");
					
				_timer.restart();
			}
			else{
				if (Descr.debugTopo)
					Log.println("Timer is not running starting ----------------->");
					
				_timer.start();
			}
		}
	}
	
	/**
	 * Looks the Services model up again, registers this screen on it, and redraws at once without
	 * the timer.
	 */
	public void redrawAfterCommit() {
		
		Services temp = (Services)_device.lookupModel((class$com$cisco$nm$dice$pkgs$c6kmgr$dm$services$Services==null ? (class$com$cisco$nm$dice$pkgs$c6kmgr$dm$services$Services=classForName("com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Services")):class$com$cisco$nm$dice$pkgs$c6kmgr$dm$services$Services));

		temp.addChangeListener(this);	

		redrawGraph();
		
	}
	
	/**
	 * Rebuilds the graph panel and a new custom group, then places the panel where the active view
	 * expects it: in the main split via the group when _insideSplitPane is null, otherwise on the
	 * inside split's right.
	 */
	public void redrawGraph() {
		
		if (Descr.debugTopo)
	        Log.println("Readrawing Graph");		
		
		createGraphPanel();
			
		// Built without layout constraints, unlike the group made in the tree click handler.
		_customGroup = new GroupBD();
		LabelBD customTitleLabel = new LabelBD();
		customTitleLabel.setImage(Descr.getInstance().getResource("/com/cisco/nm/dice/pkgs/c6kmgr/images/customTitle.gif"));
		_customGroup.add(customTitleLabel);
		
		_customGroup.add(_graphPanel);
		
		if(_insideSplitPane == null)
			_mainSplitPane.setRight(_customGroup);
		else 
			_insideSplitPane.setRight(_graphPanel);
		
	}
	
	/* (non-Javadsc)
	 * @see com.cisco.nm.dice.pkgs.c6kmgr.dm.services.BladePopListener#bladePopulated(com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Blade)
	 */
	public void bladePopulated(Blade blade) {
		
		// Uses the same timer debounce as modelChange, so population and model events share one
		// pending redraw.
		if (Descr.debugTopo)
			Log.println("blade populated is called");

		if (_timer != null) {
			if (_timer.isRunning()) {
				if (Descr.debugTopo)
					Log.println("Timer is running resetting ----------------->");
					
				_timer.restart();
			}
			else{
				if (Descr.debugTopo)
					Log.println("Timer is not running starting ----------------->");
					
				_timer.start();
			}
		}		
	}

	 /**
	  * Inner class, so it can read the screen's _selTreeNode; _graph here resolves to the
	  * container's own member, the one createGraphPanel assigns.
	  */
	 class TopoGraphContainer extends TopoGraphBD {

	        /**
	         * Reapplies the read-only state each time the panel is displayed, then revalidates the
	         * graph's scroll bars.
	         */
	        public void g$onDisplay() throws Exception {
							
			    if (Descr.debugTopo)
				    Log.println("validating scrollbars in on display ----------------->");
					
				if (_setReadOnly && _selTreeNode != null && !_selTreeNode.equals("Custom")) { //$NON-NLS-1$
					_graph.setSilent(true);
					_graph.hideToolBar();
				}
				
				_graph.revalidateScrollBars();				
	        }    
	 }
	 
	/**
	 * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError with the
	 * cause attached, so the lazy class lookup can sit inline in an expression.
	 */
	static Class classForName (String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) { 
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }

}
