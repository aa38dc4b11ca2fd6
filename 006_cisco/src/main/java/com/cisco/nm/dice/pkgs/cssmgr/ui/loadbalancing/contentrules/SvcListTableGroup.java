/*
 * Builds a selectable table of the device's load-balancing services, one row per service showing
 * its name, IP address, port, type and a status icon with text. Every constructor first calls
 * construct to create the table and its columns. It then fetches the service controller and the
 * source-group controller from the Device and waits for both to reach ModelState.CONSTRUCTED.
 * Finally it runs one of the update methods to fill rows, except one constructor that leaves the
 * table empty for a later update call. Each update method clears all columns, walks a list of
 * services from the service controller, filters them by its own rule, appends one value to every
 * column for each kept service and then calls refresh. Rows exist only as parallel values across
 * the five columns, so every fill path appends to all five in step, and getSelectedServices and
 * getSelectedService read names back from the first column.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentrules;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service.Service;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service.ServiceController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service.ServicesValuesIterator;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service.SvcState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.sourcegroups.SourceGroupController;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.dice.pkgs.cssmgr.ui.Util;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.ImgTxtColumnBD;
import com.cisco.nm.uid.base.SelectionMode;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.dapi.UIDException;

/**
 * This java filr will be used to creat the table view of the services.
 */
class SvcListTableGroup extends GroupBD{
    /**
     * Message carried by the DiceException that the selection getters wrap when no row is chosen.
     */
    public static final String 
    NO_CONTENT_SERVICE_SELECTED = "You must select service(s) and click Ok button."; 
    /**
     * First argument of the UIDException thrown by the selection getters when nothing usable is
     * selected.
     */
    public static final String 
    SERVICE_SELECTION_ERROR = "Service";
    int FOR_ASR = 1;
    int FOR_SOURCE_GROUPS = 2;
    /**
     * Device whose models supply the service data; every constructor sets it before construct and
     * before the model lookups.
     */
    Device device;
    // The table object
    com.cisco.nm.uid.base.TableBD serviceTbl;
    // column name
    StringColumnBD name;
    // column IP address
    StringColumnBD  svcIpAddress;
	/**
	 * Port column; each value is converted to a String by appending an empty string to getSvcPort.
	 */
	StringColumnBD  svcPort; 
	/**
	 * Type column, filled from the description of each service's getSvcType.
	 */
	StringColumnBD type;
    /**
     * Status column of image-plus-text cells built by Util.getImageTxt; a status matching none of
     * the known words gets empty text and a null image.
     */
    ImgTxtColumnBD status;
    
    // DM of the table
    // Controler to get at device information
    ServiceController  dm;
    /**
     * Source-group controller, consulted only by the source-group update methods through
     * isServiceUsed.
     */
    SourceGroupController sgDm;
    /**
     * Icon paths indexed by status: 0 for alive or active, 1 for down, 2 for dying, 3 for
     * suspended and susp/init.
     */
    final private String[] imageNames = {
        "images/status/active16.gif",
        "images/status/down16.gif",
        "images/status/dying16b.gif",
        "images/status/suspend16.gif"
    };

    /**
     * Consrtuctor creates the table
     * @param device
     */
    public SvcListTableGroup(Device device) {
    	
        this.device = device;
        // construct must run before any update method, because it creates serviceTbl and the
        // column objects that the update methods append to.
        construct();
        // The controller class is loaded by name only on the first lookup and kept in the static
        // serviceControllerClass, so later instances reuse it; a missing class surfaces as
        // NoClassDefFoundError from loadClass.
        this.dm =
            (ServiceController) device.getModel(
                (SvcListTableGroup.serviceControllerClass
                    == null
                    ? (SvcListTableGroup.serviceControllerClass =
                        SvcListTableGroup.loadClass(
                            "com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service.ServiceController"))
                    : SvcListTableGroup.serviceControllerClass));
        this.sgDm =
            (SourceGroupController) device.getModel(
                (SvcListTableGroup.sourceGroupControllerClass
                    == null
                    ? (SvcListTableGroup.sourceGroupControllerClass =
                        SvcListTableGroup.loadClass(
                            "com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.sourcegroups.SourceGroupController"))
                    : SvcListTableGroup.sourceGroupControllerClass));

        // Both models are waited on in order; any exception is ignored, so the fill step below
        // still runs even when a model did not reach CONSTRUCTED.
        try {
            this.dm.waitForState(ModelState.CONSTRUCTED);
            this.sgDm.waitForState(ModelState.CONSTRUCTED);
        } catch (Exception e) {
            //Unable to load the model
        }
        // Fills the table with every name returned by getAllServiceNames.
        updateAllSvcsInTable();
    }

    /**
     * Constructor creates the table with all services in single selection mode
     * @param device
     * @param svcName
     */
    public SvcListTableGroup(Device device, String svcName) {
        this.device = device;
        construct();
        // Replaces the MULTI_INTERVAL default set by construct so only one row can be chosen; it
        // has to follow construct, which creates serviceTbl.
        this.serviceTbl._selectionMode = SelectionMode.SINGLE;
         this.dm =
            (ServiceController) device.getModel(
                (SvcListTableGroup.serviceControllerClass
                    == null
                    ? (SvcListTableGroup.serviceControllerClass =
                        SvcListTableGroup.loadClass(
                            "com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service.ServiceController"))
                    : SvcListTableGroup.serviceControllerClass));
        this.sgDm =
            (SourceGroupController) device.getModel(
                (SvcListTableGroup.sourceGroupControllerClass
                    == null
                    ? (SvcListTableGroup.sourceGroupControllerClass =
                        SvcListTableGroup.loadClass(
                            "com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.sourcegroups.SourceGroupController"))
                    : SvcListTableGroup.sourceGroupControllerClass));

        try {
             this.dm.waitForState(ModelState.CONSTRUCTED);
             this.sgDm.waitForState(ModelState.CONSTRUCTED);
        } catch (Exception e) {
           // Unable to load the model
        }
     
        try {
            this.dm.waitForState(ModelState.CONSTRUCTED);
        } catch (Exception e) {
           
        }
		// The svcName argument does not filter the rows; every service is listed.
		updateAllSvcsInTable();       
              
    }

	/**
	 * Constructor to create the table leaving out the services in svcList (all services if svcList is null)
	 * @param device
	 * @param svcList
	 */
	public SvcListTableGroup(Device device, String[] svcList) {
		this.device = device;
		construct();
		// Assigns the same MULTI_INTERVAL mode that construct has already set.
		this.serviceTbl._selectionMode = SelectionMode.MULTI_INTERVAL;
		this.dm = (ServiceController) device.getModel(
														(SvcListTableGroup.serviceControllerClass == null
														? (SvcListTableGroup.serviceControllerClass =
															SvcListTableGroup.loadClass(
																"com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service.ServiceController"
															))
														: SvcListTableGroup.serviceControllerClass
														)
														);

		this.sgDm =
			(SourceGroupController) device.getModel(
				(SvcListTableGroup.sourceGroupControllerClass
					== null
					? (SvcListTableGroup.sourceGroupControllerClass =
						SvcListTableGroup.loadClass(
							"com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.sourcegroups.SourceGroupController"))
					: SvcListTableGroup.sourceGroupControllerClass));

		try {
			this.dm.waitForState(ModelState.CONSTRUCTED);
			this.sgDm.waitForState(ModelState.CONSTRUCTED);
		} catch (Exception e) {
		// Unable to load the model
		}

		try {
			this.dm.waitForState(ModelState.CONSTRUCTED);
			} 
		catch (Exception e) {
		}

		// A null svcList lists every service from getAllServiceNames; otherwise updateSvcTable
		// lists the services from getServiceForRules minus the names in svcList.
		if(svcList == null){
			updateAllSvcsInTable();
			
		}
		else{
			updateSvcTable(svcList);
		}
	}

/**
 * Constructor to create an empty table; the rows are filled in later
 * @param device
 * @param svcList
 * @param multipleSelection
 */
	public SvcListTableGroup(Device device, String[] svcList, boolean multipleSelection) {
			this.device = device;
			construct();
			// construct has already set MULTI_INTERVAL, so a false flag still leaves multi-row
			// selection in place.
			if(multipleSelection){
				this.serviceTbl._selectionMode = SelectionMode.MULTI_INTERVAL;
			}
			this.dm = (ServiceController) device.getModel(
															(SvcListTableGroup.serviceControllerClass == null
															? (SvcListTableGroup.serviceControllerClass =
																SvcListTableGroup.loadClass(
																	"com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service.ServiceController"
					
																))
															: SvcListTableGroup.serviceControllerClass
			
															)
															);
			this.sgDm =
				(SourceGroupController) device.getModel(
					(SvcListTableGroup.sourceGroupControllerClass
						== null
						? (SvcListTableGroup.sourceGroupControllerClass =
							SvcListTableGroup.loadClass(
								"com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.sourcegroups.SourceGroupController"))
						: SvcListTableGroup.sourceGroupControllerClass));
	
			// No update method runs in this constructor; the table stays empty until a caller
			// invokes one, and svcList is not read here.
			try {
				this.dm.waitForState(ModelState.CONSTRUCTED);
				this.sgDm.waitForState(ModelState.CONSTRUCTED);
			} catch (Exception e) {
			}
	
			try {
				this.dm.waitForState(ModelState.CONSTRUCTED);
				} 
			catch (Exception e) {
			   
			}
		}

	
	/**
	 * Constructor that shows the services not used in source groups, or all services
	 * @param device
	 * @param forGroups
	 */
	public SvcListTableGroup(Device device, boolean forGroups) {
		this.device = device;
		construct();
		this.dm = (ServiceController) device.getModel(
														(SvcListTableGroup.serviceControllerClass == null
														? (SvcListTableGroup.serviceControllerClass =
															SvcListTableGroup.loadClass(
																"com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service.ServiceController"
				
															))
														: SvcListTableGroup.serviceControllerClass
		
														)
														);
		this.sgDm =
			(SourceGroupController) device.getModel(
				(SvcListTableGroup.sourceGroupControllerClass
					== null
					? (SvcListTableGroup.sourceGroupControllerClass =
						SvcListTableGroup.loadClass(
							"com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.sourcegroups.SourceGroupController"))
					: SvcListTableGroup.sourceGroupControllerClass));

		try {
			this.dm.waitForState(ModelState.CONSTRUCTED);
			this.sgDm.waitForState(ModelState.CONSTRUCTED);
		} catch (Exception e) {
			//Unable to load the model
		}

		// true lists the services from getServiceForRules for which sgDm.isServiceUsed returns
		// false; false lists every service.
		if(forGroups == true){
			updateSvcTableForSourceGroup();
		}else{
			updateAllSvcsInTable();                      
		}
		}

		
		public SvcListTableGroup(Device device, boolean forGroups, String[] svcList) {
			this.device = device;
			construct();
			this.dm = (ServiceController) device.getModel(
															(SvcListTableGroup.serviceControllerClass == null
															? (SvcListTableGroup.serviceControllerClass =
																SvcListTableGroup.loadClass(
																	"com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service.ServiceController"
					
																))
															: SvcListTableGroup.serviceControllerClass
			
															)
															);
			this.sgDm =
				(SourceGroupController) device.getModel(
					(SvcListTableGroup.sourceGroupControllerClass
						== null
						? (SvcListTableGroup.sourceGroupControllerClass =
							SvcListTableGroup.loadClass(
								"com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.sourcegroups.SourceGroupController"))
						: SvcListTableGroup.sourceGroupControllerClass));
	
			try {
				this.dm.waitForState(ModelState.CONSTRUCTED);
				this.sgDm.waitForState(ModelState.CONSTRUCTED);
			} catch (Exception e) {
			//Unable to load the model
			}	
		
			// svcList only affects the source-group branch, where its names are excluded on top of
			// the used services; the other branch ignores it.
			if(forGroups == true){
				updateSvcTableForSourceGroup(svcList);
			}else{
				updateAllSvcsInTable();                      
			}
		}

	
	/**
	 * Initialize the columns and the selection mode of the table
	 */
    void construct() {
        // Each call creates new table and column objects, and the update methods append only to
        // the ones created here.
        this.serviceTbl = new com.cisco.nm.uid.base.TableBD();
        // Default selection mode; constructors that need another mode assign it after construct
        // returns.
        this.serviceTbl._selectionMode = SelectionMode.MULTI_INTERVAL;
        
        this.name = new StringColumnBD();
        this.name._options.incl(ColumnOption.SORTABLE);
        // Requests a sort on the name column of serviceTbl; only the name, type and status columns
        // are marked SORTABLE.
        this.name.sort(this.serviceTbl, true);
        this.name.setAlias("Name");
        this.name.setLabel("Name");
        
        this.svcIpAddress = new StringColumnBD();
        this.svcIpAddress.setAlias("IP Address");
        this.svcIpAddress.setLabel("IP Address");
        
        this.svcPort = new StringColumnBD();
        this.svcPort.setAlias("Port");
        this.svcPort.setLabel("Port");
        svcPort.setWidth("XXXXX");
        
        this.type = new StringColumnBD();
        this.type._options.incl(ColumnOption.SORTABLE);
        this.type.setAlias("Type");
        this.type.setLabel("Type");
        this.type.setWidth("XXXXXXXXXXXXXX10");
    
        // Status uses an image-text column, with IMAGE_LEADING placing the icon before the text.
        this.status = new ImgTxtColumnBD();
        this.status._options.incl(ColumnOption.IMAGE_LEADING);
        this.status._options.incl(ColumnOption.SORTABLE);
        this.status.setAlias("Status");
        this.status.setLabel("Status");
        this.status.setWidth("SuspendedXXX");
            
        
        // Columns are added in this order, so name is column 0, the column getSelectedServices and
        // getSelectedService read back.
        this.serviceTbl.add(this.name);
        this.serviceTbl.add(this.svcIpAddress);
        this.serviceTbl.add(this.svcPort);
        this.serviceTbl.add(this.type);
        this.serviceTbl.add(this.status);

        // Places the table at grid cell 0,0 with weights 1.0 and fill BOTH inside this group.
        add(this.serviceTbl, GBCHelper.getGBC(0,0, 1.0,1.0, FillType.BOTH));
        
    }

    /**
     * Removes all the rows
     */
    public void clearSvcTable() {
        // Rows are removed by clearing each column's values; all five are cleared together so that
        // the columns stay aligned.
        this.name.clear();
        this.svcIpAddress.clear();
        this.svcPort.clear();
        this.type.clear();
        this.status.clear();
    }

    /**
     * Shows the services that are not active and are not redundant services.
     */
    public void updateSvcTableForASR() {
        clearSvcTable();
        Service svc=null;
        
        // Walks the controller's iterator of Service objects instead of looking services up by
        // name.
        ServicesValuesIterator serviceIterator = dm.getServiceIterator();
        while(serviceIterator.hasNext()) {
            svc = serviceIterator.next();
            // Keeps a service only when its state text differs from the description of
            // SvcState.active and isRedundantIndexSet is false; an active service, or one with a
            // redundant index set, is skipped.
            if(!svc.getSvcState().equals(SvcState.active.getDescr()) && !svc.isRedundantIndexSet()){
                name.appVal(svc.getSvcName());
                type.appVal(svc.getSvcType().getDescr());
                this.svcPort.appVal(svc.getSvcPort()+"");
                this.svcIpAddress.appVal(svc.getSvcIp().toString());

                // Here only suspended and susp/init get an icon, both shown as Suspended with
                // imageNames[3]; any other status, such as down, gets empty text and no image.
                if (svc.getSvcStatus().equalsIgnoreCase("suspended")) {
                    status.appVal(Util.getImageTxt("Suspended", imageNames[3]));

                } else if (
                    svc.getSvcStatus().equalsIgnoreCase("susp/init")) {
                    status.appVal(Util.getImageTxt("Suspended", imageNames[3]));

                } else {
                    status.appVal(Util.getImageTxt("", null));
                }
            }
        }
        // refresh runs once, after every row has been appended.
        refresh();
    }


    /**
     * Gets the curernt services on the CSS 
     * and add it to the table
     */
    public void updateAllSvcsInTable() {
        clearSvcTable();        
        // When the name array is null, the method returns with the table already cleared and
        // without calling refresh.
        String[] services = this.dm.getAllServiceNames();
        if (services == null) {
            return;
        }
        for (int i = 0; i < services.length; i++) {
            // Each name is turned into its Service through getService before its fields are read.
            Service svc = this.dm.getService(services[i]);
            name.appVal(svc.getSvcName());
            type.appVal(svc.getSvcType().getDescr());
            this.svcPort.appVal(svc.getSvcPort()+"");
            this.svcIpAddress.appVal(svc.getSvcIp().toString());
            
            // Status text is matched case-insensitively: "ACTIVE" and "alive" both show Alive with
            // imageNames[0], "susp/init" shows Suspended with imageNames[3], and an unmatched
            // status shows empty text with a null image.
            if (svc.getSvcStatus().equalsIgnoreCase("suspended")) {
                status.appVal(Util.getImageTxt("Suspended", imageNames[3]));

            } else if (
				svc.getSvcStatus().equalsIgnoreCase("alive")
                    || svc.getSvcStatus().equalsIgnoreCase("active")) {
                status.appVal(Util.getImageTxt("Alive", imageNames[0]));

            } else if (svc.getSvcStatus().equalsIgnoreCase("down")) {
                    status.appVal(Util.getImageTxt("Down", imageNames[1]));

            } else if (svc.getSvcStatus().equalsIgnoreCase("dying")) {
                status.appVal(Util.getImageTxt("Dying", imageNames[2]));

            } else if (svc.getSvcStatus().equalsIgnoreCase("susp/init")) {
                status.appVal(Util.getImageTxt("Suspended", imageNames[3]));

            } else {
                status.appVal(Util.getImageTxt("", null));
            }
        }
        refresh();
    }

    /**
     * Shows the services in the table that have not been used yet in source groups
     * and add it to the table
     */
    
    public void updateSvcTableForSourceGroup() {
        clearSvcTable();
        // Candidates come from getServiceForRules, whereas the overload taking svcList starts from
        // getAllServiceNames.
        String[] services = this.dm.getServiceForRules();
        if (services == null) {
            return;
        }
        for (int i = 0; i < services.length; i++) {
            // Services for which sgDm.isServiceUsed returns true are skipped before getService is
            // called for them.
            if(this.sgDm.isServiceUsed(services[i])== false){

                Service svc = this.dm.getService(services[i]);
                name.appVal(svc.getSvcName());
                type.appVal(svc.getSvcType().getDescr());   
                this.svcPort.appVal(svc.getSvcPort()+"");
                this.svcIpAddress.appVal(svc.getSvcIp().toString());
                
                if (svc.getSvcStatus().equalsIgnoreCase("suspended")) {
                    status.appVal(Util.getImageTxt("Suspended", imageNames[3]));
    
                } else if (
                    svc.getSvcStatus().equalsIgnoreCase("alive")
                        || svc.getSvcStatus().equalsIgnoreCase("active")) {
                    status.appVal(Util.getImageTxt("Alive", imageNames[0]));
    
                } else if (svc.getSvcStatus().equalsIgnoreCase("down")) {
                    status.appVal(Util.getImageTxt("Down", imageNames[1]));
    
                } else if (svc.getSvcStatus().equalsIgnoreCase("dying")) {
                    status.appVal(Util.getImageTxt("Dying", imageNames[2]));
    
                } else if (svc.getSvcStatus().equalsIgnoreCase("susp/init")) {
                    status.appVal(Util.getImageTxt("Suspended", imageNames[3]));
    
                } else {
                    status.appVal(Util.getImageTxt("", null));
                }
            }
        }
        refresh();
    }


    /**
     * Shows the services in the table that have not been used yet in source groups
     * and removes the serviceS that have been alreay used befoe
     */
	public void updateSvcTableForSourceGroup(String[] svcList) {
		clearSvcTable();
		// A null name array leaves the table cleared and skips refresh.
		String[] services = this.dm.getAllServiceNames();
		if (services == null) {
			return;
		}
		for (int i = 0; i < services.length; i++) {
			if(this.sgDm.isServiceUsed(services[i])== false){
                Service svc = this.dm.getService(services[i]);
				// addService starts true and turns false when the service's name equals any entry
				// of svcList; a null svcList skips that check, so only the isServiceUsed filter
				// applies. For example, with services a, b and c, b used and svcList {c}, only a
				// is shown.
				boolean addService = true;
				if(svcList != null){
					for(int n = 0; n < svcList.length; n++){
						if(svc.getSvcName().equals(svcList[n])){
							addService = false;
							break;
						}
					}
				}
				if(addService){
					name.appVal(svc.getSvcName());
					type.appVal(svc.getSvcType().getDescr());   
					svcPort.appVal(svc.getSvcPort()+"");
					svcIpAddress.appVal(svc.getSvcIp().toString());
                
					if (svc.getSvcStatus().equalsIgnoreCase("suspended")) {
						status.appVal(Util.getImageTxt("Suspended", imageNames[3]));
					} else if (
							svc.getSvcStatus().equalsIgnoreCase("alive")
									|| svc.getSvcStatus().equalsIgnoreCase("active")) {
						status.appVal(Util.getImageTxt("Alive", imageNames[0]));
					} else if (svc.getSvcStatus().equalsIgnoreCase("down")) {
						status.appVal(Util.getImageTxt("Down", imageNames[1]));
					} else if (svc.getSvcStatus().equalsIgnoreCase("dying")) {
						status.appVal(Util.getImageTxt("Dying", imageNames[2]));
					} else if (svc.getSvcStatus().equalsIgnoreCase("susp/init")) {
						status.appVal(Util.getImageTxt("Suspended", imageNames[3]));
					} else {
						status.appVal(Util.getImageTxt("", null));
					}
				}
			}
		}
		refresh();
	}
/**
 * Shows the sevices that have nt been associated with the content rule
 * and removes the serviceS that have been alreay used befoe
 * @param svcList
 */
    public void updateSvcTable(String[] svcList) {
        clearSvcTable();        
        String[] services = this.dm.getServiceForRules();
        // The exclusion count is taken before the null check on services, so a null svcList gives
        // zero passes of the inner loop and every service is kept.
        int svcRemovableSize = 0;
        if(svcList != null){
            svcRemovableSize = svcList.length;
        }
        if (services == null) {
            return;
        }
   
        for (int i = 0; i < services.length; i++) {
         
            Service svc = this.dm.getService(services[i]);
            
            boolean addService = true;
            // Matching uses String.equals on getSvcName, so it is case-sensitive; with services a,
            // b and c and svcList {b}, the rows are a and c.
            for(int n = 0; n < svcRemovableSize; n++){
                if(svc.getSvcName().equals(svcList[n])){
                    addService = false;
                    break;
                }
            }
            if(addService){
               
               // addRow appends one value to each of the five columns, using the same status
               // mapping as the other update methods.
               addRow(svc);
            }
        }
        refresh();
    
    }
    
    /**
     * Shows the sevices that have not been associated with the content rule / Content rule groups
     * and removes the serviceS that have been already used before
     * @param svcList
     */
    public void updateSvcTableForRules(String[] svcList) {
        clearSvcTable();
        // Filters the same way as updateSvcTable, but appends the row inline instead of through
        // addRow.
        String[] services = this.dm.getServiceForRules();
        int svcRemovableSize = 0;
        if(svcList != null){
            svcRemovableSize = svcList.length;
        }
        if (services == null) {
            return;
        }
        for (int i = 0; i < services.length; i++) {
            Service svc = this.dm.getService(services[i]);
            
            boolean addService = true;
            for(int n = 0; n < svcRemovableSize; n++){
                if(svc.getSvcName().equals(svcList[n])){
                    addService = false;
                    break;
                }
            }
            if(addService){
            name.appVal(svc.getSvcName());
            type.appVal(svc.getSvcType().getDescr());
            svcPort.appVal(svc.getSvcPort()+"");
            svcIpAddress.appVal(svc.getSvcIp().toString());
            
            if (svc.getSvcStatus().equalsIgnoreCase("suspended")) {
                status.appVal(Util.getImageTxt("Suspended", imageNames[3]));

            } else if (
				svc.getSvcStatus().equalsIgnoreCase("alive")
                    || svc.getSvcStatus().equalsIgnoreCase("active")) {
                status.appVal(Util.getImageTxt("Alive", imageNames[0]));

            } else if (svc.getSvcStatus().equalsIgnoreCase("down")) {
                status.appVal(Util.getImageTxt("Down", imageNames[1]));

            } else if (svc.getSvcStatus().equalsIgnoreCase("dying")) {
                status.appVal(Util.getImageTxt("Dying", imageNames[2]));

            } else if (svc.getSvcStatus().equalsIgnoreCase("susp/init")) {
                status.appVal(Util.getImageTxt("Suspended", imageNames[3]));

            } else {
                status.appVal(Util.getImageTxt("", null));
            }
            }
        }
        refresh();
    }
    
    /**
     * shows the sorry services when they dont exist in the sorry context of contetn rule group.
     */
    public void updateSvcTableForSorryServices(String[] svcList) { 
        clearSvcTable();        
        // The candidate list comes from getAllServiceNames rather than getServiceForRules; the
        // exclusion by svcList works as in updateSvcTable.
        String[] services = this.dm.getAllServiceNames();
        int svcRemovableSize = 0;
        if(svcList != null){
            svcRemovableSize = svcList.length;
        }
        if (services == null) {
            return;
        }
   
        for (int i = 0; i < services.length; i++) {
         
            Service svc = this.dm.getService(services[i]);
            
            boolean addService = true;
            for(int n = 0; n < svcRemovableSize; n++){
                if(svc.getSvcName().equals(svcList[n])){
                    addService = false;
                    break;
                }
            }
            if(addService){
               
               addRow(svc);
            } 
        }
        refresh();
    
    }
    
    

    /**
     * Adds a row for the passed in SVC service
     * @param svc
     */
    void addRow(Service svc){
        // Appends exactly one value to every column so the parallel columns form one row; refresh
        // is left to the calling update method, which runs it after its loop.
        name.appVal(svc.getSvcName());
        type.appVal(svc.getSvcType().getDescr());
        this.svcPort.appVal(svc.getSvcPort()+"");
        this.svcIpAddress.appVal(svc.getSvcIp().toString());
        
        if (svc.getSvcStatus().equalsIgnoreCase("suspended")) {
            status.appVal(Util.getImageTxt("Suspended", imageNames[3]));

        } else if (
            svc.getSvcStatus().equalsIgnoreCase("alive")
                || svc.getSvcStatus().equalsIgnoreCase("active")) {
            status.appVal(Util.getImageTxt("Alive", imageNames[0]));

        } else if (svc.getSvcStatus().equalsIgnoreCase("down")) {
            status.appVal(Util.getImageTxt("Down", imageNames[1]));

        } else if (svc.getSvcStatus().equalsIgnoreCase("dying")) {
            status.appVal(Util.getImageTxt("Dying", imageNames[2]));

        } else if (svc.getSvcStatus().equalsIgnoreCase("susp/init")) {
            status.appVal(Util.getImageTxt("Suspended", imageNames[3]));

        } else {
            status.appVal(Util.getImageTxt("", null));
        }
    
    }

    public String[] getSelectedServices() throws UIDException {
        // When no rows are selected, throws UIDException with SERVICE_SELECTION_ERROR, wrapping a
        // DiceException that carries NO_CONTENT_SERVICE_SELECTED.
        int[] rows = this.serviceTbl.getSelectedRows();
        if (rows == null || rows.length == 0) {
            throw new UIDException(SERVICE_SELECTION_ERROR, new DiceException(NO_CONTENT_SERVICE_SELECTED));
        }
        int rowCount = rows.length;
        if (rowCount <= 0) {
            return null;
        }
        // Holds one name per selected row, read from column 0 of getSelectedRowValues; two
        // selected rows give a two-element array of their names.
        String[] svcs = new String[rowCount];
        for (int i = 0; i < rowCount; i++) {
            svcs[i] = this.serviceTbl.getSelectedRowValues()[i][0].toString();

        }
        return svcs;

    }

    public String getSelectedService() throws UIDException {
        // Reads the first cell, the name column, of the selected row and turns it into a String.
        String svc = this.serviceTbl.getSelectedRowValue()[0].toString();
        if (svc == null) {
            throw new UIDException(SERVICE_SELECTION_ERROR, new DiceException(NO_CONTENT_SERVICE_SELECTED));
        }
        return svc;
    }

    // Loads the named class; a missing class is rethrown as NoClassDefFoundError
    static Class loadClass(String className) {

        try {
            try {
                // The one-argument Class.forName loads and initializes the class with this class's
                // loader.
                return Class.forName(className);
            } catch (ClassNotFoundException cnfe) {
                // A ClassNotFoundException becomes an unchecked NoClassDefFoundError with the
                // original as its cause, so callers need no checked handling.
                throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(cnfe);
            }

        } catch (Throwable t) {
            // Any Throwable, including the error built above, is rethrown unchanged through
            // rethrow.
            throw SvcListTableGroup.rethrow(t);
        }
    }

    // Throws the given throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // The unchecked cast to T lets a checked throwable escape without a throws clause; the
        // method never returns normally, and its RuntimeException return type lets callers write
        // throw rethrow(t) so the compiler sees the path end.
        throw (T) t;
    }




	/**
	 * Static cache of the loaded service controller class, shared by all instances; it stays null
	 * until the first constructor loads it.
	 */
	static Class serviceControllerClass;
	/**
	 * Static cache of the loaded source-group controller class, filled on first use in the same
	 * way.
	 */
	static Class sourceGroupControllerClass;
}
