/*
 * Keeps the SNMP settings of one device model and turns changes to them into configuration
 * commands. init waits for the version model to be constructed, issues one show-run request with
 * this object as its handler, and marks the model constructed once that request completes. accept
 * rebuilds the Snmp and enterprise trap state from the returned "snmp" commands. getSnmp and
 * setSnmp pass clones only, and generateDelivery compares the backed-up state with the current one
 * and queues the difference.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.globalconfig;

import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.version.VersionController;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.Request;
import com.cisco.nm.dice.transport.ShowRunRequest;
import com.cisco.nm.dice.transport.ShowRunResponseHandlerIf;
import com.cisco.nm.util.Helper;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Vector;

/**
 * This controller performs the get and set operations for Snmp.
 */
public  class SnmpController extends ModelController
    implements ShowRunResponseHandlerIf, Serializable  {

    /**
     * state backup
     */
    public transient SnmpController _backup;

    /**
     * Used in init to wait until the version model is constructed; transient, so it is not
     * serialized with the controller.
     */
    private transient VersionController _version;

    /**
     * Current SNMP state, replaced by a new object on each accept call and by a clone on each
     * setSnmp call, so no outside reference shares it.
     */
    private Snmp _snmp;

    /**
     * Enterprise trap flags and thresholds collected during accept; attached to _snmp only when an
     * enterprise trap type line was seen.
     */
    private SnmpTrapTypeEnterprise _snmpEnterpriseTrap;


    /**
     * Return the number of initial commands to be issued.
     *
     */
    protected int nofInitialRequests() {
	// Matches the single ShowRunRequest that init enqueues.
	return 1;
    }

    public void init() throws Exception {

      
	// Get the VersionController and wait until it is constructed.
	_version = (VersionController)_device.getModel(VersionController.class);
	// The running configuration is requested only after the version model reaches CONSTRUCTED.
	_version.waitForState(ModelState.CONSTRUCTED);
	// Get the model CmdValues
	Request rq1 = _device._dc.enqRequest(new ShowRunRequest(this,300,this));
	// Blocks until the request is done, so the model is marked CONSTRUCTED only afterwards.
	rq1.waitForCompletion();

       
       // Changing state to CONSTRUCTED after params populated
       changeState(ModelState.CONSTRUCTED);
	
    }

     /**
      * Each call starts from new Snmp and trap objects, so a setting absent from the stream keeps
      * its default rather than an earlier value. Only commands named "snmp" are used, and in each
      * one the first matching key in the chain below decides which single setting it fills.
      */
     public void accept(CmdValuesStream cvs) throws Exception {
	CmdValues cv = null; 
        _snmp = new Snmp ();
        _snmpEnterpriseTrap = new SnmpTrapTypeEnterprise();
	while ((cv = cvs.read()) != null) {      
          if (cv.getCmdName().equals("snmp")) {
             if (cv.containsKey("name")) 
               _snmp._snmpName = (cv.getValue("snmpName")).trim();

              else if (cv.containsKey("contact")) 
               _snmp._snmpContact = (cv.getValue("snmpContact")).trim();
              
              else if (cv.containsKey("location")) 
               _snmp._snmpLocation = (cv.getValue("snmpLocation")).trim();
              
              else if (cv.containsKey("auth-traps")) 
               _snmp._snmpAuthTrap = true;
              

              else if (cv.containsKey("community")) {
               // The community text is stored together with the privilege looked up from its name.
               _snmp.setSnmpCommunity((cv.getValue("snmpCommunity")),Snmp.lookupPrivilege(cv.getValue("snmpCommunityPrivilage")));
              
              }
               
              else  if (cv.containsKey("reload-enable")) 
                  _snmp._snmpReloadValue = Helper.intValue(cv.getValue("snmpReloadValue"));
              

              else  if (cv.containsKey("trap-host")){ 
                 // The trap host name is trimmed; the community passed with it is not.
                 _snmp.setSnmpTrapHost((cv.getValue("snmpTrapHost")).trim(),cv.getValue("snmpCommunity"));
              }

              else  if (cv.containsKey("trap-source")) {
                  // The agent address is optional and is parsed into an IPAddress only when
                  // present.
                  _snmp._snmpTrapSource = Snmp.lookupTrapSource(cv.getValue("snmpTrapSource"));
                  if (cv.getValue("snmpAgentAddress") != null ) {
                    _snmp._snmpAgentAddress  = new IPAddress(cv.getValue("snmpAgentAddress"));
                 }
              }

              else if (cv.containsKey("trap-type") && (cv.containsKey("generic")))
                 _snmp._snmpGenericTrap = true;
              

              else if (cv.containsKey("trap-type") && (cv.containsKey("enterprise"))) {
                 // A "trap-type" line that also holds "generic" is taken by the branch above and
                 // never reaches this one.
                 _snmp._snmpEnterpriseTrapType = true;
                 String type = cv.getValue("snmpEnterpriseTrapType");
                 // A line without a type name only sets the enterprise flag above.
                 if (type != null) {
                    if (type.equals ( "dos-illegal-attack")) {
                        _snmpEnterpriseTrap.dos_illegal_attack = true;
                        // Without a threshold the constructor default stays: 1 for the illegal,
                        // land and smurf attacks and 10 for the syn attack. Example:
                        // "dos-land-attack" with threshold "5" sets the land flag and stores 5.
                        if (cv.getValue("snmpTrapThreshold") != null)
                         _snmpEnterpriseTrap.dos_illegal_attack_threshold = Helper.intValue(cv.getValue("snmpTrapThreshold"));
                       }

                      else  if (type.equals("dos-land-attack")) {
                         _snmpEnterpriseTrap.dos_land_attack = true;
                        if (cv.getValue("snmpTrapThreshold") != null)
                          _snmpEnterpriseTrap.dos_land_attack_threshold = Helper.intValue(cv.getValue("snmpTrapThreshold"));
                      }
                       else if (type.equals("dos-smurf-attack")) {
                          _snmpEnterpriseTrap.dos_smurf_attack = true;
                         if (cv.getValue("snmpTrapThreshold") != null)
                          _snmpEnterpriseTrap.dos_smurf_attack_threshold = Helper.intValue(cv.getValue("snmpTrapThreshold"));
                      }


                      else  if (type.equals("dos-syn-attack")) 
                       {_snmpEnterpriseTrap.dos_syn_attack = true;
                         if (cv.getValue("snmpTrapThreshold") != null)
                          _snmpEnterpriseTrap.dos_syn_attack_threshold = Helper.intValue(cv.getValue("snmpTrapThreshold"));
                       }

                      else  if (type.equals("chmgr-module-transition")) 
                       _snmpEnterpriseTrap.chmgr_module_transition = true;

                      else  if (type.equals("chmgr-ps-transition")) 
                       _snmpEnterpriseTrap.chmgr_ps_transition = true;
                      
                      else  if (type.equals("isc-lifetick-failure")) 
                       _snmpEnterpriseTrap.isc_lifetick_failure = true;
                      
                      else  if (type.equals("login-failure")) 
                       _snmpEnterpriseTrap.login_failure = true;
                      
                      else  if (type.equals("reload")) 
                       _snmpEnterpriseTrap.reload = true;   
                      
                      else   if (type.equals("redundancy-transition")) 
                       _snmpEnterpriseTrap.redundancy_transition = true;
                      
                      else  if (type.equals("reporter-transition")) 
                       _snmpEnterpriseTrap.reporter_transition = true;
                      
                       else if (type.equals("service-transition")) 
                       _snmpEnterpriseTrap.service_transition = true;
                       
                 }
             }
          
         }
        }   
         // Update the snmpEnterpriseTrapType
         if (_snmp.isSnmpEnterpriseTrapType()) 
          _snmp.setSnmpEnterpriseTrap( _snmpEnterpriseTrap);
     }


   
    /**
     * Returns a clone, so callers cannot change the controller's state through the result.
     */
    public Snmp getSnmp() {
        // Guarantee that we don't transmit a reference
        // to our own private data attribute _snmp.
        return _snmp.cloneSnmp();
    }

    /**
     * Stores a clone, so later changes to the caller's object do not reach the controller.
     */
    public void setSnmp(Snmp snmp) {
        // Change our private data attribute _snmp
        _snmp = snmp.cloneSnmp();
    }


   /**
	 * Create and enqueue the configuration commands. The last backed up state
	 * is compared with the current state (transaction state) and all required
	 * modifications are enqueued.
	 */
	protected void generateDelivery () {
	 	ConfigValues cfg = _device._dc.getConfTCliContext().getDelivery();

        // Get the backed up "old" state object for Snmp
        Snmp oldSnmp = _backup.getSnmp();
        // _backup must be set before this runs; the vector holds the commands that turn the
        // backed-up state into the current one, and an empty vector adds nothing.
        Vector modifyCmd = oldSnmp.generateModifyCmds(_snmp);
      
        
       // Commands are appended to the delivery in the order generateModifyCmds returned them.
       for (int i = 0; i < modifyCmd.size(); i++) {
                CmdValues cmd = (CmdValues) modifyCmd.get(i);
                cfg.addCmdValues(cmd);
               	
       }
    }
    
    
}
