/*
 * Builds the load-balancing submenu of six action items: Wizards, Services, Content Rules,
 * Keep-Alives, Source Groups and Content Qualifiers. Each item has a label, an alias and an icon,
 * and each action creates its screen on first use, keeps it in a field and passes it to the engine
 * with setContent. Both constructors run init, which also sets the submenu's own image, disabled
 * image and title image. Before building their screens, the Content Rules and Source Groups
 * actions fetch their controller from the device and wait for it to reach CONSTRUCTED. Content
 * Rules also rebuilds its screen whenever its controller is dirty.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.Descr;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.OwnerRulesController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.sourcegroups.SourceGroupController;
import com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentqualifiers.MiscScreen;
import com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentrules.ContentRulesScreen;
import com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.services.KeepaliveScreen;
import com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.services.ServiceScreen;
import com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.sourcegroups.SourceGroupScreen;
import com.cisco.nm.uid.base.ActionMenuItemBD;
import com.cisco.nm.uid.base.MenuBD;
import com.cisco.nm.uid.base.SubmenuItemBD;

public class LoadbalancingToolBar extends SubmenuItemBD {

	Device device;
	
	ContentRulesScreen _rulesScreen;
	ServiceScreen	   _serviceScreen;
	SourceGroupScreen  _sourceGroupScreen;
	KeepaliveScreen    _keepAliveScreen;
	MiscScreen         _miscScreen;
	WizardsScreen      _wizardScreen;
	
	OwnerRulesController rulesCntrl;
	SourceGroupController sgCntrl;
	
	/**
	 * Index i here matches OBLabels[i] and OBImageNames[i] for i from 0 to 5. At the end of init
	 * this array becomes the menu's item list, so the menu shows items in index order.
	 */
	public ActionMenuItemBD _toolBarItems[] = new ActionMenuItemBD[6];
	static final String titleImage       = "images/css_16.gif";
	/**
	 * init reads only index 1, as the submenu's own image.
	 */
	static final String[] imageNames     = {"images/home.gif",
			                                "images/loadbalancing/tbar_loadbalancing.gif",
			                                "images/setup_tb.gif"};  
	/**
	 * Entries 0 to 5 are item icons by index. Entry 6 is used as the disabled image and entry 7 as
	 * the title image.
	 */
	static final String[] OBImageNames    ={
											"images/loadbalancing/wizards/cbar_wizard.gif",
								      		"images/loadbalancing/services/cbar_services.gif",
								      		"images/loadbalancing/contentrules/cbar_content_rules.gif",
								      		"images/loadbalancing/keepalives/cbar_keepalive.gif",
								      		"images/loadbalancing/sourcegroups/cbar_sourcegrp.gif",
								      		"images/loadbalancing/contentqualifiers/cbar_content_qualifiers.gif", 
								      		"images/loadbalancing/tbar_loadbalancing_dis.gif",
								      		"images/loadbalancing/cbar_title_load.gif"};  
	
	static final String[] OBLabels   =   {
											"Wizards",
	                            			"Services",
											"Content Rules",                                
											"Keep-Alives",     
											"Source Groups",  
	                            			"Content Qualifiers"};
	
	/**
	 * Field initializers run before a constructor body, so _device is already set when init runs
	 * and the item actions capture it.
	 */
	final Device _device = Descr.getInstance()._device;
	
	public LoadbalancingToolBar() throws Exception             
	{
		init();
	}

	public LoadbalancingToolBar(Device device) throws Exception             
	{
		init();
	}

	
	public void init() throws Exception
	{
		_image = Descr.getInstance().getResource(imageNames[1]);
		setDisabledImage(Descr.getInstance().getResource(OBImageNames[6]));
		setOutLookTitle(Descr.getInstance().getResource(OBImageNames[7]));	
		
		_menu = new MenuBD();
		// Placeholder array; init replaces it with _toolBarItems once all six items are built.
		_menu._items = new ActionMenuItemBD[6];

		_toolBarItems[0] = new ActionMenuItemBD() {
			
			public void m$action() throws Exception 
			{
				
				// The screen is created on the first click and the same instance is shown on later
				// clicks, so its state is kept between visits.
				if(_wizardScreen==null)
					_wizardScreen=new WizardsScreen(_device);
				
				this._engine.setContent(_wizardScreen);
			}
		};	
		_toolBarItems[0]._alias = OBLabels[0];
		_toolBarItems[0]._label = OBLabels[0];  
		_toolBarItems[0]._image = Descr.getInstance().getResource(OBImageNames[0]);
		
		_toolBarItems[1] = new ActionMenuItemBD() {
			
			public void m$action() throws Exception 
			{
				
				if (_serviceScreen==null)
				{
					_serviceScreen=new ServiceScreen(_device); 
					// The tree is built once, right after the screen is created. Later clicks
					// reuse both the screen and its tree.
					_serviceScreen.createServiceTree();
				}
					
				this._engine.setContent(_serviceScreen);
			}
		};	
		_toolBarItems[1]._alias = OBLabels[1];
		_toolBarItems[1]._label = OBLabels[1];
		_toolBarItems[1]._image = Descr.getInstance().getResource(OBImageNames[1]);



		_toolBarItems[2] = new ActionMenuItemBD() {
			
			public void m$action() throws Exception 
			{
				if (rulesCntrl == null) {
					// The controller is looked up by class from the device model. The Class object
					// is cached in a static field, so loadClass runs at most once per class.
					rulesCntrl = (OwnerRulesController) _device.getModel(ownerRulesControllerClass == null ? (ownerRulesControllerClass = loadClass("com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.OwnerRulesController")) : ownerRulesControllerClass);
					// Blocks until the model is constructed, so the screen below is built from a
					// finished model.
					rulesCntrl.waitForState(ModelState.CONSTRUCTED);
				}
				// A new screen replaces the old one when the controller is dirty. Clearing the
				// flag afterwards means later clicks reuse this screen until the flag is set
				// again.
				if (_rulesScreen == null || rulesCntrl.isDirty()) {
					_rulesScreen=new ContentRulesScreen(_device);
					rulesCntrl.setDirty(false);
				}
				this._engine.setContent(_rulesScreen);
			}
		};	
		_toolBarItems[2]._alias = OBLabels[2];
		_toolBarItems[2]._label = OBLabels[2];   
		_toolBarItems[2]._image = Descr.getInstance().getResource(OBImageNames[2]);
	
	
		_toolBarItems[3] = new ActionMenuItemBD() {
			
			public void m$action() throws Exception 
			{
				
				if(_keepAliveScreen==null)
					{
					_keepAliveScreen=new KeepaliveScreen(_device);
					_keepAliveScreen.createKeepaliveTree();
					}
				this._engine.setContent(_keepAliveScreen);
			}
		};
		_toolBarItems[3]._alias = OBLabels[3];
		_toolBarItems[3]._label = OBLabels[3];
		_toolBarItems[3]._image = Descr.getInstance().getResource(OBImageNames[3]);

		_toolBarItems[4] = new ActionMenuItemBD() {
			
			public void m$action() throws Exception 
			{
				
				if (sgCntrl == null) {
					// Same lookup and wait as for content rules, but with no dirty check here, so
					// the Source Groups screen is only ever built once.
					sgCntrl = (SourceGroupController) _device.getModel(sourceGroupControllerClass == null ? (sourceGroupControllerClass = loadClass("com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.sourcegroups.SourceGroupController")) : sourceGroupControllerClass);
					sgCntrl.waitForState(ModelState.CONSTRUCTED);
				}
				if (_sourceGroupScreen == null )
				{
					_sourceGroupScreen=new SourceGroupScreen(_device);
					_sourceGroupScreen.createSourceGroupTree();
					
				}
				this._engine.setContent(_sourceGroupScreen);
			}
		};	
		_toolBarItems[4]._alias = OBLabels[4];
		_toolBarItems[4]._label = OBLabels[4]; 
		_toolBarItems[4]._image = Descr.getInstance().getResource(OBImageNames[4]);

		_toolBarItems[5] = new ActionMenuItemBD() {
			
			public void m$action() throws Exception 
			{
				
				if(_miscScreen==null)
					{
					_miscScreen=new MiscScreen(_device);
					_miscScreen.createMiscTree();
					}
				
				this._engine.setContent(_miscScreen);
			}
		};	
		_toolBarItems[5]._alias = OBLabels[5];
		_toolBarItems[5]._label = OBLabels[5];
		_toolBarItems[5]._image = Descr.getInstance().getResource(OBImageNames[5]);
		_toolBarItems[5]._bSticky = true;
		// Installs the six built items as the menu contents, replacing the placeholder array.
		_menu._items = _toolBarItems;
		
	
	}
	
	/**
	 * Null until first needed. Being static, each cached value is shared by all instances.
	 */
	static Class ownerRulesControllerClass;

	static Class sourceGroupControllerClass;

	/**
	 * Wraps the checked ClassNotFoundException in an unchecked NoClassDefFoundError that keeps it
	 * as the cause. That lets callers use loadClass inside an expression without a try block.
	 */
	static Class loadClass(String className) {
		try {
			return (Class.forName(className));
		} catch (ClassNotFoundException ex) {
			throw ((NoClassDefFoundError)(new NoClassDefFoundError()).initCause(ex));
		}
	}

}
