/*
 * Builds the services screen: a ServiceTable with Add, Edit, Delete and a Set Admin Status menu on
 * top, and a tabbed details pane below it for the selected service. Selecting a row calls
 * updatebottomgroup, which loads that Service and its keepalive and pushes them into the General,
 * Connections, Keepalive and Caching tabs. A ServicesListener on the ServiceController keeps the
 * table in step by updating or appending a row when a service is added and deleting the row when
 * one is removed. Admin-state changes split the selection by whether a backup copy exists, and the
 * services that have one are delivered on a background thread with progress reporting before the
 * table is rebuilt.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.services;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.keepalive.Keepalive;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.keepalive.KeepaliveController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service.Service;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service.ServiceController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service.ServicesListener;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service.SvcState;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.dice.pkgs.cssmgr.ui.Util;
import com.cisco.nm.lib.cmdsvc.DeliverProgressIf;
import com.cisco.nm.uid.base.ActionMenuItemBD;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.EngineIf;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.MenuBD;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.VariantBD;
import com.cisco.nm.uid.base.VariantType;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;
import com.cisco.nm.util.ProgressIf;
import com.cisco.nm.util.collections.Checkpoint;

import java.util.Vector;

public class ServiceTableGrp extends GroupBD
{
		// CSS Controller object
		KeepaliveController 	_keepaliveModel;
		ServiceController			_serviceModel;
		/**
		 * _service and _kalive hold the service and keepalive that the details pane shows last.
		 */
		Service  					_service;
		Keepalive 					_kalive;
	
		//objects for the various UIs
		GeneralGrp					_gen;
		ConnectionGrp				_con;
		CachingGrp					_caching;
		KeepaliveGrp				_keep;
		
		private GroupBD             _uppergroup;
		private GroupBD				_bottomgroup;
		private VariantBD			_details; 
		private StdButtonBD       	_add;
		private StdButtonBD       	_edit;
		private StdButtonBD       	_delete;
		private MenuButtonBD       	_setState;
		private ServiceTable        _table;
		private GroupBD				_general;
		private GroupBD				_connections;
		private GroupBD				_keepalives;
		private GroupBD				_cache;
		ServicesListener			_listener;
    
    public ServiceTableGrp(ServiceController serviceModel, KeepaliveController keepaliveModel)
    {
        _serviceModel = serviceModel;
		_keepaliveModel = keepaliveModel;
	
		// constructUI must run first, because it creates the table and tab helpers that the
		// listener and updatebottomgroup use.
		constructUI();
		setHelpTag("services_main");

		// Reflects controller changes in the table, so the dialogs and deletes never touch the
		// rows directly.
		_listener = new ServicesListener() 
		{
	    	public void elementAdded(Service s)
					{
						try {
						// An ArrayIndexOutOfBoundsException from getRowIndex is taken to mean the
						// name is not in the table, so the service is appended; a name already
						// shown has its row overwritten in place.
						int row = _table._name.getRowIndex(s.getSvcName());
						_table.updateRow(row, s);
					}
					catch(ArrayIndexOutOfBoundsException ae) {
						_table.addRow(s);
					}
						// Refreshes before looking up the index again, then selects the added or
						// changed service's row.
						_table.refresh();			
						int i = _table._name.getRowIndex(s.getSvcName());
						_table.setSelectedRow(i);
		    }
		
			public void elementRemoved(Service s)
					{
						_table.removeRow(_table._name.getRowIndex(s.getSvcName()));
						_table.refresh();			
					}
		
			// Both checks always allow quietly, so this listener never vetoes an add or remove.
			public Checkpoint checkAddElement(Service s) {
	    	return Checkpoint.allowQuietly() ;
			}
			
			public Checkpoint checkRemoveElement(Service s) {
					return Checkpoint.allowQuietly() ;
			}
		};
		
		_serviceModel.addListener(_listener);
    }
        
    void constructUI()
    {
        _uppergroup = new GroupBD();
        
        _bottomgroup = new GroupBD();
        _bottomgroup.setLabel("Details");
        _bottomgroup.setBorderDepressed(true);
        
        // Anonymous subclass that overrides g$onSelect to drive the details pane and the button
        // states.
        _table = new ServiceTable(_serviceModel)
		{
		    public void g$onSelect()
				    {
			try
						{	
							int selectedRow = 0;
							String selectedService = null;
							// Only the first selected row feeds the details pane; column 0 holds
							// the service name.
							selectedRow = _table.getSelectedRow();
							selectedService = _table.getValueAt(selectedRow, 0).toString();
			              	updatebottomgroup(selectedService);
							// Edit, Delete and Set Admin Status become enabled only after a row is
							// selected; any exception above leaves them as they were, because it
							// is swallowed.
							_edit.setEnabled(true);
							_delete.setEnabled(true);
							_setState.setEnabled(true);
			        } 
						catch(Exception e) {}
		    }
		};
        _table.populateServiceTable();
       
		// Add the table and the buttons to the upper-half of the group
        _uppergroup.add(_table);
        // constructButtons creates _edit, _delete and _setState, which g$onSelect and
        // deleteService use.
        _uppergroup.add(constructButtons());
        
		_details = new VariantBD();
        // constructDetails must run before any call to updatebottomgroup, since it creates _gen,
        // _con, _keep and _caching.
        _details._groups = constructDetails();
        _details._type = VariantType.TAB;
		
		_bottomgroup.add(_details);

		GroupBD grp = new GroupBD();
		
		// Vertical weights of 0.9 and 0.1 give most of the extra height to the table half.
		grp.add(_uppergroup, new LayoutConstraints()
				.setGridx(0).setGridy(0)
				.setWeightx(1.0).setWeighty(0.9)
				.setAnchor(AnchorType.NORTHWEST)
				.setFill(FillType.BOTH)
				);
		grp.add(_bottomgroup, new LayoutConstraints()
				.setGridx(0).setGridy(1)
				.setWeightx(1.0).setWeighty(0.1)
				.setAnchor(AnchorType.NORTHWEST)
				.setFill(FillType.BOTH)
				);		
		
		grp.setLabel("Services");

		
		this.add(grp, GBCHelper.getGBC(0,0,1.0,1.0,FillType.BOTH).setInsets(0,4,0,0));
    	
		// With services present, the first row is selected; otherwise the details pane is cleared.
		if(_serviceModel.getAllServiceNames() != null)
			_table.setSelectedRow(0);
		else
				updatebottomgroup(null);
		
    }
	
	/**
	 * Creates the four tab helpers and returns their groups in tab order: General, Connections,
	 * Keepalive, Caching.
	 */
	GroupBD[] constructDetails() 
	{
		_gen = new com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.services.GeneralGrp();
		_general = _gen.constructGeneralGrp();
		_general.setLabel("General");
		
		_con = new com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.services.ConnectionGrp();
		_connections = _con.constructConnectionsGrp();
		_connections.setLabel("Connections");
		
		_keep = new com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.services.KeepaliveGrp(_keepaliveModel);	
	// Keepalive and Caching content is wrapped in an extra GroupBD, placed with insets of 5, 5, 0,
	// 0.
	_keepalives = new GroupBD();
		
	_keepalives.add( _keep.constructKeepaliveGrp(),
		     GBCHelper.getGBC(0,0,1.0,1.0,FillType.BOTH).setInsets(5,5,0,0));
		_keepalives.setLabel("Keepalive");
		
		_caching = new com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.services.CachingGrp();	
		_cache = new GroupBD();
		_cache.add( _caching.constructCachingGrp(),
			    GBCHelper.getGBC(0,0,1.0,1.0,FillType.BOTH).setInsets(5,5,0,0));
		
	_cache.setLabel("Caching");
		
	GroupBD[] _detailsGrp = new GroupBD[4];

		_detailsGrp[0] = _general;
		_detailsGrp[1] = _connections;
		_detailsGrp[2] = _keepalives;
		_detailsGrp[3] = _cache;
	
		return _detailsGrp;
	}
    
    /**
     * A null name clears every tab and resets the label to "Details"; otherwise the named service
     * is loaded and shown.
     */
    void updatebottomgroup(String servName)
    {
		if(servName == null) {
	    _bottomgroup._label = "Details";
			_gen.clearGroup();
			_general.refresh();
			_con.clearGroup();
			_connections.refresh();
			_keep.clearGroup();
			_keepalives.refresh();
			_caching.clearGroup();
			_caching.refresh();
			_bottomgroup.refresh();
	    	return;
		}
		
		_bottomgroup._label = "Details of " + servName;
		// The looked-up service is used without a null check, so servName must name a service the
		// controller knows.
		_service = _serviceModel.getService(servName);

		// A named keepalive is fetched from the keepalive controller by name; otherwise the
		// service's own keepalive object is used.
		if(_service.isSvcNamedKeepalive())
			_kalive = _keepaliveModel.getKeepalive(_service.getSvcKeepaliveName());
		else
		_kalive = _service.getSvcKeepalive();
		
		// The same keepalive goes to the General and Keepalive tabs, so both show one source.
		_gen.updategeneral(_service, _kalive);
		_general.refresh();
		_con.updateconnections(_service);
		_connections.refresh();
		_keep.updatekeepalive(_kalive);
		_keepalives.refresh();

		_caching.updateCachingGrp(_service);
		_caching.refresh();
		_bottomgroup.refresh();
    }
    
    //Shows the ServiceDlg in Add mode when "Add" is clicked 
    void addService() throws DiceException
    {
		// Constructed without an existing service, so the dialog opens in Add mode.
		ServiceDlg add = new ServiceDlg(_serviceModel, _keepaliveModel);
		add.open();
    }
	
		//Handles Delete buttons 
		void deleteService() throws DiceException
		{
	   	int row = 0;
	  	int action = 0;
			int max_row = 0;
			
			// Acts on a single selected row; the Delete button has already rejected multiple
			// selections.
			row = _table.getSelectedRow();
			String serviceName = _table.getValueAt(row, 0).toString();
			action = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION, 
			                             getEngineIf().getMainFrame(), 
					                     "Service",
	    				                 "Are you sure that you want to delete " + serviceName + " ?");
				    
			if (action == UIDMessageDialog.YES_CLICKED)
			{
				
		        // The row count is read after the delete, so it reflects the table as it stands at
		        // that point.
		        _serviceModel.deleteService(serviceName);
		        max_row = _table.getRowCount();
		        if (max_row == 0)
		        {
		        	updatebottomgroup(null);
		    		_edit.setEnabled(false);
		    		_delete.setEnabled(false);
		    		_setState.setEnabled(false);
		    		return;
		        }
		        
				// Picks the row to select next: with 5 rows, deleting row 4 leaves max_row 4, so
				// row 3 is selected; deleting row 1 keeps row 1, which now holds the next service.
				if(row == max_row)
		         {
		    		_table.setSelectedRow(--row);
		         }
		    	else
		    	{
					_table.setSelectedRow(row);
		        }
			}
		}
    
    //Shows the ServiceDlg in Edit mode when "Edit" is clicked    
    void editService(Service oldService) throws DiceException
    {
	int row = 0;
	// Editing is refused only when a backup copy exists and its state equals the active state's
	// description; the thrown message is shown by the Edit button's catch.
	if(_serviceModel.isBackupServiceExist(oldService.getSvcName())) {
    String status = _serviceModel._backup.getService(oldService.getSvcName()).getSvcState();
		if(status.equals(SvcState.active.getDescr()))
    	throw new DiceException("Active service cannot be editted.\n" +
	         	              "Service should be suspended before editing the service.");		    
	}
	
	row = _table.getSelectedRow();
	_table.getValueAt(row, 0).toString();
	// Passing oldService as a third argument opens the dialog in Edit mode.
	ServiceDlg edit = new ServiceDlg(_serviceModel, _keepaliveModel, oldService);
	edit.open();
    }
	
    //Constructs button for the service table
    ButtonGroupBD constructButtons()
    {
	// Any Throwable raised while building the buttons is rethrown unchanged by sneakyThrow.
	try {
	_add = new StdButtonBD(ButtonType.ADD)
	{
	    public void m$action() throws DiceException
	    {
		addService();
	    }
	};
		
	_edit = new StdButtonBD(ButtonType.EDIT)
	{
	    public void m$action() throws DiceException
						{	
							try {
								// A multiple selection raises DiceException, which the catch below
								// shows as a warning, so it never leaves m$action.
								if(_table.getSelectedRowCount() > 1 )
								{
									throw new DiceException("You have selected multiple services.\n" +
		        			    			    "You must select a service and then click Edit.");	
								}
								// -1 means no row is selected, and the click then does nothing.
								if(_table.getSelectedRow() != -1)
									editService(_serviceModel.getService(_table.getSelectedRowValue()[0].toString()));
							}
							catch(DiceException de)
							{
				  				UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING,                            
      					                                       	 getEngineIf().getMainFrame(), "Service Error",
      					                                      	 de.getMessage());
							}		    			 		
								
						}
	};
	// Stays disabled until g$onSelect enables it on a row selection.
	_edit.setEnabled(false);
		
	_delete = new StdButtonBD(ButtonType.DELETE)
		{
	    public void m$action() throws DiceException
			{
				try{
					if(_table.getSelectedRowCount() >1 )
					{
						throw new DiceException("You have selected multiple services.\n" +
		                  "You must select a service and then click Delete.");					
					}
					 if(_table.getSelectedRow() != -1)
		         			deleteService();
				}
				catch(DiceException de)
				{
				  	UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING,                            
      					                              getEngineIf().getMainFrame(), "Service Error",
      					                              de.getMessage());
			 	}		    
							
			}
		};
	_delete.setEnabled(false);
	
		// Two-item menu whose Active and Suspend entries both call instantDelivery with the
		// matching SvcState.
		_setState = new MenuButtonBD();
		ActionMenuItemBD[] _action = new ActionMenuItemBD[2];
		
		_action[0] = new ActionMenuItemBD()
		{
			
	    public void m$action() throws Exception
			{
	
				if(_table.getSelectedRow() != -1)
	        		 	instantDelivery(SvcState.active);
				else
				{
						UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING,  
 		                                        getEngineIf().getMainFrame(), "Service Error",
  		         	                                     "No Row Selected");
				}
			}
		};
	_action[0]._alias = "Active";
		
		_action[1] = new ActionMenuItemBD()
		{
			
	    public void m$action() throws Exception
			{
				
				if(_table.getSelectedRow() != -1)
					  instantDelivery(SvcState.suspend);
				else {
	        	UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING,  
      		          getEngineIf().getMainFrame(), "Keepalive",
	              "No Row Selected");
         }
			}
		};
	_action[1]._alias = "Suspend";
		
		_setState._menu = new MenuBD();
		_setState._menu._items = _action;
		_setState._label = "Set Admin Status ...";
		// imageNames here resolves to this class's one-entry static array, not to ServiceTable's
		// status icons.
		_setState.setImage(Util.getImageURL(imageNames[0]));
		_setState.setEnabled(false);
	
	ButtonGroupBD buttons = new ButtonGroupBD(Orientation.HORIZONTAL);
	// Array order sets the button order: Add, Edit, Delete, Set Admin Status.
	ButtonBD[] _btn = new ButtonBD[4];
	_btn[0] = _add;
	_btn[1] = _edit;
	_btn[2] = _delete;
	_btn[3] = _setState;
	buttons.add(_btn);
	return buttons;
	} catch (Throwable t) {
		throw sneakyThrow(t);
	}
    }

    // Rethrows any throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
	// The cast to T is erased, so the original throwable, checked or not, is thrown as is; the
	// RuntimeException return type only lets callers write throw sneakyThrow(t).
	throw (T) thrown;
    }
	
		void instantDelivery(SvcState status)
		{
			Vector toDeliver = new Vector();
			Vector toChange = new Vector();
			String serviceName;
			
			// Holds the indices of all selected rows, not a count.
			int[] nofRows = _table.getSelectedRows();
			if(nofRows.length <= 0)
			{
				UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,  
					              getEngineIf().getMainFrame(), "Service Error",
					              "Instant delivery without Row Selection Error");
				return;
			}
					
			int action = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION,  
					                                         getEngineIf().getMainFrame(), "Service Error",
							                                 "This Operation will change the admin status of the selected service(s) to "
								                             + status.getLabel() + " immediately.\n" +
								                             "Do you want to continue?" );
		     
			// Only NO_CLICKED aborts; any other result goes ahead with the change.
			if (action == UIDMessageDialog.NO_CLICKED)
				return ;
		     
			try						{
   				for(int i=0; i<nofRows.length; i++)
   				{
   					serviceName = _table.getValueAt(nofRows[i], 0).toString();
   					// Splits the selection: services with no backup copy go to toChange and are
   					// changed with the flag set to true, and services with one go to toDeliver.
   					if(!_serviceModel.isBackupServiceExist(serviceName))
   				  	        {
   							toChange.addElement(serviceName);
   						}
   						else
   							toDeliver.addElement(serviceName);
   				}
		     
   				if(toChange.size() != 0)
   				{
   					try {
   						// A failure here is shown, and the toDeliver group is still processed
   						// afterwards.
   						_serviceModel.changeServiceAdminState(toChange, status, true);
   					} catch(DiceException de)
		  {
   						UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,                            
                						    getEngineIf().getMainFrame(), "Service Error",
		         					 						de.getMessage());
   					}
   				}
		    
				if(toDeliver.size() != 0)
   					try {
    					_serviceModel.changeServiceAdminState(toDeliver, status, false);
	    				// Runs delivery on a separate thread once the state change succeeds; a
	    				// DiceException skips the thread and is shown instead.
	    				Thread thrd = new Thread(new DeliverAdminStatus(toDeliver, status));
		    			thrd.start();
						} catch(DiceException de)
						{
			  				UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,                            
      			      								     getEngineIf().getMainFrame(), "Service Error",
      					 		 			   			 de.getMessage());
						} catch(Exception ex) 	{}
     
   			} catch(Exception e) {}
		}
			
		/**
		 * Delivers an admin status for a list of service names on its own thread, then rebuilds
		 * the table.
		 */
		class DeliverAdminStatus implements Runnable {
			Vector _services;
			SvcState _status;
			
			DeliverAdminStatus(Vector serviceName, SvcState status) 
			{
				_services = serviceName;
				_status = status;
			}
			
			public void run() 
			{
				EngineIf engine = getEngineIf();
				
				ProgressIf progress = null;
			
				if ( engine != null )
				{
					engine.getProgressIf().clear();
					// Allows 3 progress steps per service, so 2 services give 6 steps;
					// DeliveryProgress advances one step per delivered command.
					engine.getProgressIf().init( 3 * _services.size() );
					engine.getProgressIf().setContent("Please wait while the configuration is delivered to the switch");
					engine.getProgressIf().start(true);
					engine.getProgressIf().info("Delivering to the switch.");
					progress = engine.getProgressIf();
				}
				
		    	try 
				{
		    		// progress may be null when there is no engine; DeliveryProgress checks for
		    		// that before each use.
		    		_serviceModel.deliverAdminStatus(_status, _services, new DeliveryProgress(progress));
		  		}
		    	catch(DiceException de)
				{
					UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,                            
                						    getEngineIf().getMainFrame(), "Service Error",
		         					 						de.getMessage());	   
		    	} catch (Exception ex) {
					UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,                            
                						    getEngineIf().getMainFrame(), "Service Error",
		         					 						ex.toString());
		    	}
			
				// Runs after either outcome because both exception types are caught above, so the
				// progress display is always closed when it exists.
				if (engine != null && engine.getProgressIf() != null)
				{
					engine.getProgressIf().exit(); //end the progressIf
				}
					// Rebuilds the table, selects the first row and disables the
					// selection-dependent buttons until the next selection.
					_table.populateServiceTable();
	    			_table.setSelectedRow(0);
					_setState.setEnabled(false);
					_edit.setEnabled(false);
					_delete.setEnabled(false);
		 		}
		}

		/**
		 * Adapts DeliverProgressIf to ProgressIf: delivering shows the command text and delivered
		 * advances one step, and both do nothing when no progress object exists.
		 */
		class DeliveryProgress implements DeliverProgressIf
		{
			ProgressIf _progress;
				
			DeliveryProgress(ProgressIf progress)
			{
				_progress = progress;
			}
			public void delivering(String cmd)
			{
				if ( _progress  != null )
					_progress.info(cmd);
			}
			public void delivered(int commandIndex)
			{
				if ( _progress != null )
					_progress.next();
			}
		}
	
	/**
	 * Single icon shown on the Set Admin Status menu button.
	 */
	private final static String imageNames[] = 
	{
		"images/instant_deliver.gif"
	};
	
}
