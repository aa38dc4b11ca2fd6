/*
 * Keeps a table of virtual server records for one module slot and keeps it in step with the
 * device. init waits for the Containment model, reads the running configuration through accept and
 * parse, then refreshes operational status before marking the model constructed. Callers edit the
 * table, and generateDelivery diffs it against the _backup copy to emit remove, create and modify
 * commands into a caller-owned ConfigValues. deliverAdminStatus sends inservice changes straight
 * to the device and then aligns both copies. Methods that read _backup need it set first, and
 * every lookup keys _vServers by vserver name.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.features.vservers;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.csmmgr.Descr;
import com.cisco.nm.dice.pkgs.csmmgr.dm.containment.Containment;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.policy.PolicyModel;
import com.cisco.nm.dice.transport.CliRequest;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.Request;
import com.cisco.nm.dice.transport.RequestPriority;
import com.cisco.nm.dice.transport.ShowRunRequest;
import com.cisco.nm.dice.transport.ShowRunResponseHandlerIf;
import com.cisco.nm.lib.cmdsvc.CliCmd;
import com.cisco.nm.lib.cmdsvc.CmdSvc;
import com.cisco.nm.lib.cmdsvc.DeliverProgressIf;
import com.cisco.nm.lib.cmdsvc.Response;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.IntSet;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.Netmask;
import com.cisco.nm.xms.cliparser.CliBuilder;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

/**
 * Serializable, but _backup, _cli and _policyModel are transient, so only the vserver table and
 * its count survive serialization. The policy model is looked up again on each use. _backup,
 * however, is not restored by anything in this class and must be set again before any diff runs.
 */
public class VserverModel extends ModelController implements ShowRunResponseHandlerIf, Serializable {
     /**
      * Holds the old state for every diff in this class: generateDelivery, isNewVserver,
      * isVipModified and generateModifiedVserverCmds treat _backup's table as before and this
      * object's table as after. Nothing in this class assigns it, so it has to be set before those
      * methods or updateBackupCopy are called.
      */
     public transient VserverModel _backup;
     private transient ConfigValues _cli;
     private int _numofVservers;
    /**
     * Raw Hashtable from vserver name to VServer; every reader casts values back to VServer, so
     * only VServer objects may be stored. Hashtable rejects null keys and values, so a lookup or
     * put with a null name throws NullPointerException.
     */
    Hashtable _vServers ;
    /**
     * Assigned by lookup at the start of removeAssociationofDeletedPolicies and
     * getUnassociatedPolicies, so a stale or missing value from deserialization is never read.
     */
    transient PolicyModel _policyModel;
    
    /**
     * Starts with an empty table and a count of zero; nothing is read from the device until init
     * runs.
     */
    public VserverModel(){
        super(); 
        _numofVservers = 0;
        _vServers = new Hashtable();
    }
    /**
     *  Constructor of Virtual Server Model Object.
     *  The slot numbers are only logged.

     *  @param slotNos - Set of slot numbers of csm cards 
     */
    public VserverModel(IntSet slotNos ) {
        super(); 
        Log.println("slotNos = "+ slotNos);
        _numofVservers = 0;
        _vServers = new Hashtable();
    }
    
    /**
     *  This method is called by DiCE while created the Model Controller. 
     *  @return numbers of initial request waited for completion.
     */
    protected int nofInitialRequests() {
        return 1;
    }


    /**
     *  Initializes the model in  construction state
     *  Construction of the vservers is dependent on containment 
     *  controller containing csm cards as subcomponents.
     *  This method waits for the completion of the containment controller
     *  model and then creates the vservers model controller.
     */
    public void init() throws Exception {
       // Must come first: both requests below depend on the module being present, so init blocks
       // until the Containment model reports CONSTRUCTED before touching the device.
       _device.lookupModel(Containment.class).waitForState(ModelState.CONSTRUCTED);

       // show running-config
        Request rr = _device._dc.enqRequest(
                new ShowRunRequest(this, 300, this));
       // The ShowRunRequest is given this object both as owner and as the
       // ShowRunResponseHandlerIf, so the parsed configuration comes back through accept; waiting
       // here means parse has filled _vServers before the status refresh below runs.
       rr.waitForCompletion();
       
       // Operational status is queried only after the configuration pass, so the refresh runs
       // against a table that already holds every configured vserver.
       updateVSOperStatus();
                
        // Reached only when the wait, the parse and the status refresh all return normally; an
        // exception from any of them propagates out of init and the state is not changed.
        changeState(ModelState.CONSTRUCTED);
    }


    /**
     * Sends a show command for the vservers of slot Descr.slotNo at discovery priority and blocks
     * until it completes; the reply goes to a handler built with this model. Called once from init
     * and again from deliverAdminStatus after every delivery.
     */
    public void updateVSOperStatus() throws Exception {
       Request rq1 = _device._dc.enqRequest(
                    new CliRequest(this, 
                        "show module ContentSwitchingModule "+Descr.slotNo+" vservers",
                        RequestPriority.DISCOVERY).setHandler(
                            new ShModCSMVserverHandler(this)));
            rq1.waitForCompletion();
    }
    
    
/**
     *  Method inherited from ShowRunResponseHandlerIf.
     *  @param cvs Instance of CmdValuesStream of ConfigValues object.
     */  
    public void accept(CmdValuesStream cvs) throws Exception {
        // Reads until the stream returns null, so the whole stream is drained even after the
        // matching module block has been parsed.
        while(true){
            CmdValues cv = cvs.read();
            if ( cv == null )
                break;
            // Only a module command carrying the ContentSwitchingModule key and a MODULE-NUMBER
            // whose text equals Descr.slotNo is parsed. The slot is turned into a string for an
            // exact comparison, so for slot 5 the value must be exactly "5"; other slots' modules
            // and all other top-level commands are skipped.
            if(cv.getCmdName().equals("module") && cv.containsKey("ContentSwitchingModule")
            && cv.containsKey("MODULE-NUMBER") && cv.getValue("MODULE-NUMBER").equals( "" +Descr.slotNo)){
                parse(cv);
            }
        }    
    }
    
/**
     * Method for parsing the vservers module  from CmdValues object
     * @param cv instance of CmdValues
     */
    void parse(CmdValues cv) throws Exception {
        // Sub-commands under the module; a module block with none leaves the table unchanged.
        ConfigValues cfgVals = cv.getModeCmdsValues();
        VServer vserver = null;
        if ( cfgVals == null ) {
            return;
        }
        // Each vserver line is looked up with getVserver, which creates and stores a record for an
        // unknown name. Parsing the same configuration again therefore updates existing records
        // rather than duplicating them, and fields absent from the new text keep their earlier
        // values, because nothing in parse resets a field.
        for(int i=0; i < cfgVals.numCmds(); i++ ) {
            CmdValues subcv = cfgVals.getCmdValues(i);
            
            if(subcv.getCmdName().equals("vserver") && subcv.containsKey("VSNAME")){
                vserver = getVserver(subcv.getValue("VSNAME"));
                // Sets the record's name from the same VSNAME value used as its table key, so the
                // key and _name agree for records created during parsing.
                vserver._name = subcv.getValue("VSNAME");
                if(vserver != null){
                    ConfigValues cfgsubVals = subcv.getModeCmdsValues();
                     // A vserver with no sub-commands is skipped, and vservers listed after it in
                     // the same module are still read.
                     if ( cfgsubVals == null ) {
                        continue;
                     }
                    //parsing the configuration under vservers
                    for(int j=0;j < cfgsubVals.numCmds();j++){
                        CmdValues subcv1 = cfgsubVals.getCmdValues(j);
                        // The VIP branch runs for a virtual command that has an address, and also
                        // for any sub-command carrying IPMASK whatever its name, because the
                        // parentheses group only the name and address test.
                        if((subcv1.getCmdName().equals("virtual") && subcv1.containsKey("IPADDR")) || subcv1.containsKey("IPMASK")){
                            // Address and mask are each optional; one missing from the line keeps
                            // its previous value on the record.
                            if(subcv1.getValue("IPADDR") != null){
                                vserver._vIPAddress = new IPAddress(subcv1.getValue("IPADDR"));
                            }
                            if(subcv1.getValue("IPMASK") != null) {
                                vserver._vIPMask = new Netmask(subcv1.getValue("IPMASK"));
                            }
                            // Protocol text becomes a number: tcp becomes 6 and udp 17, each with
                            // its own named-port table, and any other text is parsed as a protocol
                            // number. A line without PROTO leaves both protocol and port untouched
                            // here.
                            if(subcv1.containsKey("PROTO")) {
                                if(subcv1.getValue("PROTO").equals("tcp")){
                                    vserver._l4Protocol = 6;
                                    if(subcv1.getValue("PORT") != null) {
                                        String tmp = subcv1.getValue("PORT");
                                        // Port keywords for tcp: any becomes -2 and each named
                                        // service maps to its port through this chain, e.g. "www"
                                        // gives 80 and "smtp" 25. Anything else falls through to
                                        // Integer.parseInt.
                                        if(tmp.trim().equals("any")){
                                            vserver._port = -2;
                                        }else if(tmp.trim().equals("ftp")){
                                            vserver._port = 21;
                                        }else if(tmp.trim().equals("https")){
                                            vserver._port = 443;
                                        }else if(tmp.trim().equals("matip-a")){
                                            vserver._port = 350;
                                        }else if(tmp.trim().equals("nntp")){
                                            vserver._port = 119;
                                        }else if(tmp.trim().equals("pop2")){
                                            vserver._port = 109;
                                        }else if(tmp.trim().equals("pop3")){
                                            vserver._port = 110;
                                        }else if(tmp.trim().equals("rtsp")){
                                            vserver._port = 554;
                                        }else if(tmp.trim().equals("smtp")){
                                            vserver._port = 25;
                                        }else if(tmp.trim().equals("telnet")){
                                            vserver._port = 23;
                                        }else if(tmp.trim().equals("www")){
                                            vserver._port = 80;
                                        }else if(tmp.trim().equals("xot")){
                                            vserver._port = 1998;
                                        }else {
                                            try {
                                                // A port that is neither a known name nor an
                                                // integer, e.g. "abc", throws NumberFormatException,
                                                // which is swallowed, so _port keeps its previous
                                                // value.
                                                vserver._port = Integer.parseInt(subcv1.getValue("PORT"));
                                            }catch(Exception ex){
                                                //ignore
                                            }
                                        }
                                    }
                                } else if(subcv1.getValue("PROTO").equals("udp")) {
                                    // The udp table is separate from the tcp one: dns and the wsp
                                    // names are known only here, so "dns" under tcp reaches
                                    // Integer.parseInt, fails, and leaves the port unchanged.
                                    vserver._l4Protocol = 17;
                                    if(subcv1.getValue("PORT") != null){
                                        String tmp = subcv1.getValue("PORT");
                                        if(tmp.trim().equals("any")){
                                            vserver._port = -2;
                                        }else if(tmp.trim().equals("dns")){
                                            vserver._port = 53;
                                        }else if(tmp.trim().equals("wsp")){
                                            vserver._port = 9200;
                                        }else if(tmp.trim().equals("wsp-wtp")){
                                            vserver._port = 9201;
                                        }else if(tmp.trim().equals("wsp-wtls")){
                                            vserver._port = 9202;
                                        }else if(tmp.trim().equals("wsp-wtp-wtls")){
                                            vserver._port = 9203;
                                        }else {
                                            try {
                                                vserver._port = Integer.parseInt(subcv1.getValue("PORT"));
                                            }catch(Exception ex){
                                                //ignore
                                            }
                                        }
                                    }
                                }else{
                                    try {
                                        // Any protocol other than tcp or udp must be numeric, e.g.
                                        // "50" gives 50; non-numeric text leaves _l4Protocol as it
                                        // was, and no port is read for such a protocol.
                                        vserver._l4Protocol = Integer.parseInt(subcv1.getValue("PROTO"));
                                    }catch(Exception ex){
                                        //ignore
                                    }
                                }
                            }
                            // The "any" keyword sets the protocol to -2 only when no PROTO is
                            // given; with PROTO it stands for the port and keeps the protocol.
                            if(subcv1.containsKey("any") && !subcv1.containsKey("PROTO")) {
                                vserver._l4Protocol = -2;
                            }
                            // The service keyword decides whether a service type is taken; the
                            // stored value is whatever SERVICE-TYPE holds on the same line.
                            if(subcv1.containsKey("service")) {
                                vserver._serviceType = subcv1.getValue("SERVICE-TYPE");
                            }
                        }
                        // vlan comes in two forms, a numeric VLAN id or the local keyword; the
                        // local form is handled by a separate check further down, so one vlan line
                        // can reach both places.
                        if(subcv1.getCmdName().equals("vlan") && subcv1.containsKey("VLAN")){
                            try {
                                vserver._vlanId = Integer.parseInt(subcv1.getValue("VLAN"));
                            }catch(Exception ex){
                                //ignore
                            }
                        }else if(subcv1.getCmdName().equals("serverfarm") && subcv1.containsKey("SFNAME")) {
                            // A serverfarm line sets the primary farm; backup farm, sticky flag
                            // and in/out thresholds are read only from this same line. A later
                            // line that omits the backup farm does not clear one stored earlier.
                            vserver._serverFarm = subcv1.getValue("SFNAME");
                            if(subcv1.containsKey("BCKUP-SFNAME") ) {
                                vserver._backupServerFarm = subcv1.getValue("BCKUP-SFNAME");
                            }
                            // This sticky key belongs to the serverfarm line, so it marks the
                            // backup farm sticky and is separate from the sticky command parsed
                            // further down.
                            if(subcv1.containsKey("sticky")) {
                               vserver._isBackupSfSticky = true;
                            }
                            if(subcv1.containsKey("INREALS")){
                                try {
                                    vserver._realsInservice = Integer.parseInt(subcv1.getValue("INREALS"));
                                }catch(Exception ex){
                                    //ignore
                                }
                            }
                            if(subcv1.containsKey("OUTREALS")){
                                try {
                                    vserver._realsOutservice= Integer.parseInt(subcv1.getValue("OUTREALS"));
                                }catch(Exception ex){
                                    //ignore
                                }
                            }
                        }else if(subcv1.getCmdName().equals("inservice")) {
                            // A negated inservice line clears the flag and any other form sets it,
                            // so when a block holds several inservice lines the last one decides.
                            if (subcv1.isNoCmd() )  {
                                    vserver._inService = false;
                            }else{
                                    vserver._inService = true;
                            }
                        }
                        
                       // Only sets _local; an id-based vlan line on its own never clears a local
                       // flag stored earlier.
                       if(subcv1.getCmdName().equals("vlan") && subcv1.containsKey("local")){
                           vserver._local = true;
                       }
                       
                       // advertise sets the flag and the active keyword adds the active variant;
                       // like the other flags in parse, neither is cleared here.
                       if(subcv1.getCmdName().equals("advertise")) {
                           vserver._advertise = true;
                           if(subcv1.containsKey("active")){
                               vserver._advertiseActive = true;
                           }
                       }
                      // One try covers every numeric command below it. A bad value stops the rest
                      // of this block for the current line only, and the next sub-command is read
                      // normally. Since a line has one command name, little is lost, except
                      // partial updates: ssl-sticky with a good OFFSET and bad LENGTH keeps the
                      // new offset with the old length, and sticky with a bad group ID keeps the
                      // new timer but skips the netmask.
                      try {            
                       if(subcv1.getCmdName().equals("idle")) {
                           vserver._idleTimer=Integer.parseInt(subcv1.getValue("IDLE-TIMER"));
                       }
                       
                       if(subcv1.getCmdName().equals("maxconns")) {
                           vserver._maxConns=Long.parseLong(subcv1.getValue("MAX-CONNS"));
                       }
                       
                       if(subcv1.getCmdName().equals("parse-length")) {
                           vserver._parseLength=Integer.parseInt(subcv1.getValue("PARSE-LENGTH"));
                       }
                       
                       if(subcv1.getCmdName().equals("pending")) {
                           vserver._pendingTime=Integer.parseInt(subcv1.getValue("PENDING-TIME"));
                       }
                       
                       // persistent counts unless its action is 2, the value this class passes to
                       // setAction for removal commands.
                       if(subcv1.getCmdName().equals("persistent") && subcv1.getAction() != 2 ) {
                           vserver._persistent = true;
                       }
                       if(subcv1.getCmdName().equals("reverse-sticky")) {
                           vserver._revStickyID=Integer.parseInt(subcv1.getValue("REV-STICKY-ID"));
                       }
                       if(subcv1.getCmdName().equals("slb-policy")){
                           // Policies are appended in configuration order, and order matters
                           // later: isPolicyOrderChanged compares the old and new lists position
                           // by position.
                           vserver._policy.add(subcv1.getValue("SLB-POLICY"));
                       }
                       if(subcv1.getCmdName().equals("ssl-sticky")) {
                           vserver._offset =Integer.parseInt(subcv1.getValue("OFFSET"));
                           vserver._length=Integer.parseInt(subcv1.getValue("LENGTH"));
                       }
                       // STICKY-TIMER is required for this line: Integer.parseInt throws on a
                       // missing or non-numeric value, so the whole sticky line is then ignored,
                       // group and netmask included.
                       if(subcv1.getCmdName().equals("sticky")) {
                           vserver._stickyTimer = Integer.parseInt(subcv1.getValue("STICKY-TIMER"));
                           if (subcv1.getValue("STICKY-GROUP-ID") != null) {
                                vserver._stickyGroupID = Integer.parseInt(subcv1.getValue("STICKY-GROUP-ID"));
                           }
                           if (subcv1.getValue("NETMASK") != null) {
                                vserver._stickyNetMask = new Netmask(subcv1.getValue("NETMASK"));
                           }
                       }
                       }catch(Exception ex) {
                           //ignore;
                       }
                       
                       // Same action-2 rule as persistent.
                       if(subcv1.getCmdName().equals("unidirectional") && subcv1.getAction() != 2){
                           vserver._uniDir =true;
                       }
                       
                      // Either pattern alone turns url-hash on; the values are read from the same
                      // keys getVserverCreateCmds writes, so a parsed record round-trips into an
                      // identical url-hash line.
                      if (subcv1.getCmdName().equals("url-hash") ) {
                           if(subcv1.containsKey("begin-pattern")) {
                               vserver._beginPattern= subcv1.getValue("BIGIN-PATTERN");
                               vserver._isUrlHash =true;
                           }
                           if(subcv1.containsKey("end-pattern")) {
                               vserver._endPattern=subcv1.getValue("END-PATTERN");
                               vserver._isUrlHash=true;
                           }
                      }
                      
                      // A client record is looked up by address through getRestrictedClients and
                      // updated only when that returns non-null; two lines for one address update
                      // the same record, and exclude is only ever set here, never cleared.
                      if(subcv1.getCmdName().equals("client") && subcv1.containsKey("CLIENT-IPADDR") || subcv1.containsKey("CLIENT-IPMASK")){
                          RestrictedClients rc = vserver.getRestrictedClients(new IPAddress(subcv1.getValue("CLIENT-IPADDR")));
                          if(rc != null) {
                              rc._clientIPAddress = new IPAddress(subcv1.getValue("CLIENT-IPADDR"));
                              if(subcv1.getValue("CLIENT-IPMASK") != null) {
                                  rc._clientIPMask = new Netmask(subcv1.getValue("CLIENT-IPMASK"));
                              }
                              if(subcv1.containsKey("exclude")) {
                                  rc._clientExclude = true;
                              }
                          }
                      }
                    }
                }
            }
       }
    }
    
    
    /**
     * Method to retrieve the specified vserver.If the specified vserver
     * is not existing then it adds to the vservers list and again retrieves
     * it.
     * @param vserv name of the specified vserver 
     * @return Instance of VServer
     */
    public VServer getVserver(String vserv ) {
        VServer c;
        // Never returns null: an unknown name gets a new VServer stored under that name. Callers
        // such as parse, generateCfg and updateBackupCopy therefore add records as a side effect
        // when given names not yet in the table.
        Object o = _vServers.get(vserv);
        if(o != null){
            c = (VServer) o;
            return c;
        }else {
            c = new VServer(vserv);
            _vServers.put(vserv,c);
            return c;
        }
    }
    
    
    
    /**
     * This method is to check whether the specified vserver is in existing or not
     * @param vserv name of the specified vserver
     * @return true if the vserver exists
     *         false if this is a new vserver
     */
    public boolean isExistingVserver(String vserv) {
        // Pure lookup; unlike getVserver it never adds a record.
        Object o = _vServers.get(vserv);
        if(o != null){
            return true;
        }else{
            return false;
        }
    }
    
    
    /**
     * This method is to add a vserver to the vservers list
     * @param vs instance of VServer
     * @throws DiceException if vs is null or if the vserver already exist
     */
    public void addVserver(VServer vs) throws DiceException {
       if(vs == null){
           throw new DiceException("Vserver is NULL");
       }
       // The record is keyed by vs._name, so the name has to be set before adding; renaming vs
       // afterwards would leave it stored under the old key.
       if(_vServers.get(vs._name) != null){
           throw new DiceException("Vserver already exist",vs._name);
       }
       _vServers.put(vs._name,vs);
    }
    
    
    /**
     * Method to edit an existing vserver
     * @param vs instance of VServer to be edited
     * @throws DiceException if vs is null or if the vserver does not exist
     */
    public void editVserver(VServer vs) throws DiceException {
       if(vs == null){
           throw new DiceException("Vserver is NULL");
       }
       if(_vServers.get(vs._name) == null){
           throw new DiceException("Vserver does not exist",vs._name);
       }
       // Replaces the stored record with the given object rather than copying fields into the
       // existing one, so the caller's object becomes the live record and later changes to it
       // change the table.
       _vServers.put(vs._name,vs);
    }
    
    
    /**
     * Method to delete the specified vserver
     * @param vserv name of the vserver to be deleted
     * @throws DiceException if the specified vserver doesnot exist
     */
    public void deleteVserver(String vserv) throws DiceException {
       if(_vServers.get(vserv) == null){
           throw new DiceException("Virtual Server does not exist", vserv);
       }
       // Only the table changes here; a removal command is produced later when generateDelivery
       // finds the name in _backup but not in this table.
       _vServers.remove(vserv);
    }
    
    
    /**
     * Method to retrieve all the vserver names
     * @return String array of vserver names
     */
    public String[] getKeySet() {
        // Builds the array from each record's _name and sorts it, so for keys "b" and "a" the
        // result is ["a", "b"] and commands derived from it come out in name order.
        Set s = _vServers.keySet();
        String[] rs = new String[s.size()];
        Iterator ite = s.iterator();
        int i=0;
        while (ite.hasNext() ) {
            VServer cc = (VServer) _vServers.get(ite.next());
            rs[i++] = cc._name;
        }
        Arrays.sort(rs);
        return rs;
    }
    
    
    /**
     * This method compares the backcopy and current copy of vserver 
     * and return the status of the vserver
     * @param vs name of the vserver 
     * @return true if the vserver is not in the backcopy
     */
    public boolean isNewVserver(String vs){
        _backup.getKeySet();
        boolean isNew = false;
        // A name absent from _backup counts as new whether or not it is in the current table, so a
        // name in neither copy is also reported as new.
        if(!(_backup._vServers.containsKey(vs))){
          isNew=true;
        }else{
          isNew=false;
        }   
        return isNew;
    }
    
   // To get deleted vservers from the old copy
   private Vector getDeletedVservers(){
       // The backcopy is the old configuration
       String[] oldVservers = _backup.getKeySet();
       // The capacity of 10 growing by 5 is only a sizing hint. A deleted name is one in _backup
       // but missing here; with old {a, b} and current {b, c} the result is [a], in sorted order.
       Vector delVservers = new Vector(10,5);
       for(int i=0;i < oldVservers.length;i++) {
         // checks the old copy with current copy ,whether it exists in the current copy or not
         if(!_vServers.containsKey(oldVservers[i])){
           delVservers.add(""+oldVservers[i]);
         }
       }
       return delVservers;
   }
   // To get new Vservers from currentcopy 
   private Vector getNewVservers() {
      // current copy
      String[] newVservers = getKeySet();
      // Mirror of getDeletedVservers: with old {a, b} and current {b, c} this returns [c], in
      // sorted order.
      Vector retVservers = new Vector(10,5);
      for(int i=0;i<newVservers.length;i++){
          // checks the current copy with backcopy, whther it is there or not
          if(!_backup._vServers.containsKey(newVservers[i])){
              retVservers.add(""+newVservers[i]);
          }
      }
      return retVservers;
   }
   
   /**
    * Names in the new list that the old one lacks, in new-list order; old [p1, p2] and new [p1,
    * p2, p3] gives [p3]. Vector.contains compares with equals, and a name repeated in the new list
    * is reported once per occurrence.
    */
   private Vector getNewPolicies(Vector oldpolicies, Vector newpolicies) {
      Vector policies = new Vector(10,5);
      for(int i=0;i<newpolicies.size();i++){
          if(!oldpolicies.contains(newpolicies.elementAt(i))){
               policies.add(newpolicies.elementAt(i));
          }
      }
      return policies;
   }
   /**
    * Compares position by position for the length of the new list and returns true at the first
    * differing name. Old [p1, p2] and new [p2, p1] gives true; old [p1, p2] and new [p1] gives
    * false. When the old list is shorter, elementAt past its end throws, the exception is
    * swallowed and the result is false, so old [p1] and new [p1, p2] also gives false.
    */
   private boolean isPolicyOrderChanged(Vector oldpolicies, Vector newpolicies) {
       try {
           for(int i=0;i<newpolicies.size();i++){
               String tmpold=(String)oldpolicies.elementAt(i);
               String tmpnew=(String)newpolicies.elementAt(i);
               if(!tmpold.equals(tmpnew)){
                   return true;
               }
               
           }
       }catch(Exception ex){
           //ignore
       }
       return false;
   }
            
   /**
    * Names in the old list that the new one lacks, in old-list order; old [p1, p2] and new [p1]
    * gives [p2].
    */
   private Vector getDeletedpolicies(Vector oldpolicies, Vector newpolicies){
      Vector policies = new Vector(10,5);
      for(int i=0;i < oldpolicies.size();i++){
          if(!newpolicies.contains(oldpolicies.elementAt(i))){
               policies.add(oldpolicies.elementAt(i));
          }
      }
      return policies;
   }
   
   /**
    * A null array counts as empty, so a null old array makes every new address new and a null new
    * array gives an empty result. Membership goes through Vector.contains, which uses
    * IPAddress.equals.
    */
   private Vector getNewClients(IPAddress[] oldrs, IPAddress[] newrs){
      Vector deltavs = new Vector();
      Vector oldr = new Vector();
      Vector newr = new Vector();
      if (oldrs != null)
          oldr.addAll(Arrays.asList(oldrs));
          
      if(newrs != null)
          newr.addAll(Arrays.asList(newrs));
      
      for(int i=0;i<newr.size();i++){
          if(!oldr.contains(newr.elementAt(i))){
               deltavs.add(newr.elementAt(i));
          }
      }
      return deltavs;            
   }
   
    /**
     * Same null handling as getNewClients, reversed: addresses in the old array but not in the new
     * one, in old order.
     */
    private Vector getDeletedClients(IPAddress[] oldrs,IPAddress[] newrs) {
        Vector deltavs = new Vector();
        Vector oldr = new Vector();
        Vector newr = new Vector();
        if(oldrs != null)
          oldr.addAll(Arrays.asList(oldrs));
        if (newrs != null)    
          newr.addAll(Arrays.asList(newrs));
        
        for(int i=0;i < oldr.size();i++){
          if(!newr.contains(oldr.elementAt(i))){
               deltavs.add(oldr.elementAt(i));
          }
        }
      return deltavs;                            
   }
    
   /**
    * Appends to the caller's subCmdCfg in three passes: removals of vservers only in _backup, full
    * create blocks for vservers only in the current table, then modification blocks for names in
    * both. Nothing is sent here; the caller delivers subCmdCfg. _backup must be set before the
    * call.
    */
   public void generateDelivery(ConfigValues subCmdCfg){
       boolean isModified = false;
       CmdValues subcmd;
       // to get the deleted vservers from the old copy
       Vector deletedVservers = new Vector(10,5);
       deletedVservers = getDeletedVservers();
       for(int i=0;i < deletedVservers.size() ;i++) { 
        // A removal needs only the name with action 2; no sub-commands are attached, so everything
        // under that vserver goes with it.
        subcmd = new CmdValues("vserver");
        subcmd.addValue("VSNAME",deletedVservers.elementAt(i).toString());
        subcmd.setAction(2);
        subCmdCfg.addCmdValues(subcmd); 
       }
       
       Vector newVservers = new Vector(10,5);
       // to get a list of vservers that are in the current copy but not in the 
       // old copy
       newVservers = getNewVservers();
       for(int i=0;i < newVservers.size() ;i++) { 
           //to construct the delivery for the new Vservers
           subCmdCfg.addCmdValues(getVserverCreateCmds(newVservers.elementAt(i).toString()));
       }
       
       // This should get only the modified Vservers, those that exist in both the
       // old and the new copies
       String[] oldVservers = _backup.getKeySet();
       // Keeps the old names still present in the current table; generateModifiedVserverCmds
       // returns null when nothing differs, so unchanged vservers add no block at all.
       for(int i=0;(i < oldVservers.length);i++){
           // creates a list of those that exists in the new copy and the old copy too
           if(_vServers.containsKey(oldVservers[i])) {
                CmdValues modCmdVal =  generateModifiedVserverCmds((VServer)_backup._vServers.get(oldVservers[i]), 
                        (VServer)_vServers.get(oldVservers[i]));
                if(modCmdVal!=null){
                    subCmdCfg.addCmdValues(modCmdVal);
                }
            }
       }
       
   }
   /**
    * @param name - name of the vserver
    * @return the vserver information in ConfigValues object
    */
   private CmdValues getVserverCreateCmds(String name) {
       // Builds the whole vserver block from the current record with action 1, emitting
       // sub-commands in a fixed order: virtual, vlan, inservice, serverfarm, advertise, clients,
       // policies, then the optional timers and flags. The name must be in _vServers;
       // generateDelivery passes only names from getNewVservers.
       VServer vs = (VServer)_vServers.get(name);
       ConfigValues subVsCfg = new ConfigValues();
       CmdValues vscmd = new CmdValues("vserver");
       vscmd.addValue("VSNAME", name);
       vscmd.setAction(1);
       vscmd.setModeCmdsValues(subVsCfg);
       
       CmdValues vipcmd = new CmdValues("virtual");
       // The virtual line, and with it protocol, port and service, is written only when an address
       // is set; a record without an address gets no virtual line.
       if(vs.getIPAddress() != null ){
           vipcmd.addValue("IPADDR",vs.getIPAddress().toString());
           if(vs.getIPMask() != null ){
               vipcmd.addValue("IPMASK",vs.getIPMask().toString());
           }
           // Protocol encoding mirrors parse: 6 becomes tcp, 17 udp, both -2 and -1 the any
           // keyword, and other values their number, e.g. protocol 50 gives PROTO "50".
           if(vs.getProtocol() != -1){
               if(vs.getProtocol() == -2)
                   vipcmd.addValue("any","any");
               else if(vs.getProtocol() == 6)
                   vipcmd.addValue("PROTO","tcp");
               else if(vs.getProtocol() == 17)
                   vipcmd.addValue("PROTO","udp");
               else 
                   vipcmd.addValue("PROTO",""+vs.getProtocol());
           }else{
               vipcmd.addValue("any","any");
           }
           
               // Port -2 is written as any, and port -1 is written as any only for tcp or udp;
               // port -1 with any other protocol adds nothing. Example: tcp with port -1 gives
               // PROTO tcp plus any.
               if(vs.getPort() != -1 ){
                   if(vs.getPort() == -2)
                       vipcmd.addValue("any","any");
                   else
                       vipcmd.addValue("PORT",""+vs.getPort());
               
                   
               }else if(vs.getProtocol() == 6 || vs.getProtocol() == 17){
                   vipcmd.addValue("any","any");
               }
               
               // Service goes out as the service keyword plus SERVICE-TYPE, the pair parse reads
               // back; a null or empty type writes neither.
               if(vs.getVipServiceType() != null && vs.getVipServiceType().length() >0){
                   vipcmd.addValue("service","service");
                   vipcmd.addValue("SERVICE-TYPE",vs.getVipServiceType());
               } 
          vipcmd.setAction(1);
          subVsCfg.addCmdValues(vipcmd);
       }
       // A VLAN id above 1 wins over the local flag, and local is written only when no such id is
       // set. E.g. id 10 with local true gives only vlan 10; id 0 with local true gives vlan
       // local.
       if(vs.getVlanID() > 1){
           CmdValues vlancmd = new CmdValues("vlan");
           vlancmd.addValue("VLAN",""+vs.getVlanID());
           vlancmd.setAction(1);
           subVsCfg.addCmdValues(vlancmd);
       }else if( vs.isLocal() && vs.getVlanID() <= 1) {
            CmdValues vlancmd = new CmdValues("vlan");
            vlancmd.addValue("local","local");
            vlancmd.setAction(1);
            subVsCfg.addCmdValues(vlancmd);
       }
       
       // The inservice line is always written: action 1 when in service, action 2 otherwise, so a
       // new vserver is set explicitly to one state.
       if(vs.isInService()){
          CmdValues servCmd = new CmdValues("inservice");
          servCmd.setAction(1);
          subVsCfg.addCmdValues(servCmd);    
        }else{
            CmdValues servCmd = new CmdValues("inservice");
            servCmd.setAction(2);
            subVsCfg.addCmdValues(servCmd);    
        }
       
       // Backup details nest inside the farm: thresholds go out only with a non-empty backup farm,
       // and OUTREALS only when INREALS is positive. E.g. inservice 2 and outservice 0 gives only
       // the INREALS part; inservice 0 and outservice 3 gives neither.
       if(vs.getServerFarm() != null && vs.getServerFarm().length() > 0){
           CmdValues sfcmd = new CmdValues("serverfarm");
           sfcmd.addValue("SFNAME",vs.getServerFarm());
           if(vs.getBackupServerFarm() != null && vs.getBackupServerFarm().length() >0) {
                sfcmd.addValue("backup","backup");
                sfcmd.addValue("BCKUP-SFNAME",vs.getBackupServerFarm());
                if(vs.getRealsInservice() > 0){
                    sfcmd.addValue("threshold","threshold");
                    sfcmd.addValue("inservice","inservice");
                    sfcmd.addValue("INREALS",""+vs.getRealsInservice());
                    if(vs.getRealsOutservice() > 0){
                        sfcmd.addValue("outservice","outservice");
                        sfcmd.addValue("OUTREALS",""+vs.getRealsOutservice());
                    }
                }
                if(vs.isBackupServerFarmSticky()){
                    sfcmd.addValue("sticky","sticky");
                }
            }
            sfcmd.setAction(1);
            subVsCfg.addCmdValues(sfcmd);
       }
       
       if(vs.isAdvertise()){
           CmdValues advcmd = new CmdValues("advertise");
           if(vs.isAdvertiseActive()){
               advcmd.addValue("active","active");
           }
            advcmd.setAction(1);
            subVsCfg.addCmdValues(advcmd);
       }
       
        //To restrict clients from accessing this vserver
        IPAddress[] cr = vs.getClientIPs();
        // One client line per address from getClientIPs; the array is read without a null check
        // here, so it must not be null for a vserver being created.
        for(int i=0;i < cr.length; i++){
            subVsCfg.addCmdValues(getClientRestrictionCmds(vs, cr[i]));
        }
        // Policies go out in stored order, the same order isPolicyOrderChanged later compares
        // against.
        Vector policies = vs.getPolicyNames();
        for(int i=0;i < policies.size();i++){
            CmdValues polcmd = new CmdValues("slb-policy");
            polcmd.addValue("SLB-POLICY",policies.elementAt(i).toString());
            polcmd.setAction(1);
            subVsCfg.addCmdValues(polcmd);
        }
        // sticky is written only for a positive timer; the group ID is added when 0 or more, so a
        // negative group ID means none, and the netmask is optional.
        if(vs.getStickyTimer() > 0){
            CmdValues scmd = new CmdValues("sticky");
            scmd.addValue("STICKY-TIMER",""+vs.getStickyTimer());
            if(vs.getStickyGrpID()>=0){
                scmd.addValue("group","group");
                scmd.addValue("STICKY-GROUP-ID",""+vs.getStickyGrpID());
            }
            if(vs.getStickyNetMask() != null) {
                scmd.addValue("netmask","netmask");
                scmd.addValue("NETMASK",""+vs.getStickyNetMask());
            }
            scmd.setAction(1);
            subVsCfg.addCmdValues(scmd);
        }
        // Idle, maxconns, parse-length and pending are each written only when positive, so 0 or a
        // negative value means the setting is left out.
        if(vs.getIdleTimer() >0){
            CmdValues scmd = new CmdValues("idle");
            scmd.addValue("IDLE-TIMER",""+vs.getIdleTimer());
            scmd.setAction(1);
            subVsCfg.addCmdValues(scmd);
        }
        if(vs.getMaxConns() > 0 ){
            CmdValues scmd = new CmdValues("maxconns");
            scmd.addValue("MAX-CONNS",""+vs.getMaxConns());
            scmd.setAction(1);
            subVsCfg.addCmdValues(scmd);
        }
        if(vs.getParseLength() > 0){
            CmdValues scmd = new CmdValues("parse-length");
            scmd.addValue("PARSE-LENGTH",""+vs.getParseLength());
            scmd.setAction(1);
            subVsCfg.addCmdValues(scmd);
        }
        if(vs.getPendingTime() > 0){
            CmdValues scmd = new CmdValues("pending");
            scmd.addValue("PENDING-TIME",""+vs.getPendingTime());
            scmd.setAction(1);
            subVsCfg.addCmdValues(scmd);
       }
       // ssl-sticky needs an offset of 0 or more and a length of at least 1; offset 0 with length
       // 0 writes nothing.
       if(vs.getOffset() >=0 && vs.getLength() >0){
           CmdValues scmd = new CmdValues("ssl-sticky");
           scmd.addValue("offset","offset");
           scmd.addValue("OFFSET",""+vs.getOffset());
           scmd.addValue("length","length");
           scmd.addValue("LENGTH",""+vs.getLength());
           scmd.setAction(1);
           subVsCfg.addCmdValues(scmd);
        }
       // persistent is always written with the rebalance keyword, the same form the diff below
       // adds and removes.
       if(vs.isPersistent()){
           CmdValues scmd = new CmdValues("persistent");
           scmd.addValue("rebalance","rebalance");
           scmd.setAction(1);
           subVsCfg.addCmdValues(scmd);
       }
       // url-hash goes out only when at least one pattern is non-blank after trim; isUrlHash true
       // with two blank patterns adds nothing.
       if(vs.isUrlHash()){
           CmdValues scmd = new CmdValues("url-hash");
           if(vs.getUrlBigPattern() != null && vs.getUrlBigPattern().trim().length()>0){
               scmd.addValue("begin-pattern","begin-pattern");
               scmd.addValue("BIGIN-PATTERN",vs.getUrlBigPattern());
           }
           if(vs.getUrlEndPattern() != null && vs.getUrlEndPattern().trim().length()>0){
               scmd.addValue("end-pattern","end-pattern");
               scmd.addValue("END-PATTERN",vs.getUrlEndPattern());
           }
           if((vs.getUrlBigPattern() != null && vs.getUrlBigPattern().trim().length() > 0) ||
                (vs.getUrlEndPattern() != null && vs.getUrlEndPattern().trim().length() > 0)){
                scmd.setAction(1);
                subVsCfg.addCmdValues(scmd);
           }
        }
        if(vs.isUnidirectional()){
            CmdValues scmd = new CmdValues("unidirectional");
            scmd.setAction(1);
            subVsCfg.addCmdValues(scmd);
        }
        // reverse-sticky is written only for a positive ID, like the numeric settings above.
        if(vs.getRevStickyID() > 0 ){
            CmdValues scmd = new CmdValues("reverse-sticky");
            scmd.addValue("REV-STICKY-ID",""+vs.getRevStickyID());
            scmd.setAction(1);
            subVsCfg.addCmdValues(scmd);
        }    
       
       // The returned block carries action 1 and all sub-commands; generateDelivery adds it under
       // the module.
       return vscmd;
   }
    
   /**
    * Builds a client line from the stored record for clientip; if the lookup returns null the line
    * has only its name and no values.
    */
   private  CmdValues getClientRestrictionCmds(VServer vs , IPAddress clientip){
       RestrictedClients rc = vs.getRestrictedClients(clientip); 
       CmdValues rccmd = new CmdValues("client");
       if(rc != null ){
        if(rc.getClientIPAddress() != null) {
             rccmd.addValue("CLIENT-IPADDR",rc.getClientIPAddress().toString());
        }
           if(rc.getClientIPMask() != null) {
                rccmd.addValue("CLIENT-IPMASK",rc.getClientIPMask().toString());
           }
           if(rc.isClientExclude()) {
                rccmd.addValue("exclude","exclude");
            } 
       }
       return rccmd;
   }
   /**
    * obj1 is the _backup record and obj2 the current one. Only differences become sub-commands,
    * wrapped in a vserver line with action 1, or null when nothing differs. VIP, VLAN and local
    * changes are bracketed by inservice off and on when obj1 was in service, and _isVipChanged
    * records that so the plain in-service diff below does not repeat them.
    */
   private CmdValues  generateModifiedVserverCmds(VServer obj1,VServer obj2){
        ConfigValues subVsCfg = new ConfigValues();
        CmdValues vipcmd;
        boolean _isVipChanged = false;
        
        // Runs when obj2 has an address not marked deleted, and the address is newly set,
        // different, or the same with a different protocol, port or service type. E.g. the same
        // address with port 80 changed to 443 counts as changed, and the full virtual line is
        // re-sent.
        if ((obj2.getIPAddress() != null) && !obj2.getVipDeletedFlag()){
            // VIP address changed, newly set, or same address with changed protocol, port or service
            if(obj1.getIPAddress() != null && !obj1.getIPAddress().equals(obj2.getIPAddress()) || 
                               obj1.getIPAddress() == null
                               || (obj1.getIPAddress().equals(obj2.getIPAddress()) && (obj1.getProtocol() != obj2.getProtocol() || obj1.getPort() != obj2.getPort() || !obj1.getVipServiceType().equals(obj2.getVipServiceType())))){
                 _isVipChanged = true;
                 // The vserver is taken out of service before the new virtual line and put back
                 // after it, and only when obj1 was in service.
                 if(obj1.isInService()) {
                        CmdValues servCmd = new CmdValues("inservice");
                        servCmd.setAction(2);
                        subVsCfg.addCmdValues(servCmd);
                }
                 // The virtual line is rebuilt entirely from obj2 with the same encoding as
                 // getVserverCreateCmds, so protocol and port keywords match what a create would
                 // send.
                 vipcmd = new CmdValues("virtual");
                    vipcmd.addValue("IPADDR",obj2.getIPAddress().toString());
                    if(obj2.getIPMask() != null ){
                        vipcmd.addValue("IPMASK",obj2.getIPMask().toString());
                    }
                    if(obj2.getProtocol() != -1){
                        if(obj2.getProtocol() == -2){
                            vipcmd.addValue("any","any");
                        } else if(obj2.getProtocol() == 6){
                            vipcmd.addValue("PROTO","tcp");
                        } else if(obj2.getProtocol() == 17){
                            vipcmd.addValue("PROTO","udp");
                        } else {
                            vipcmd.addValue("PROTO",""+obj2.getProtocol());
                        }
                    }else {
                        vipcmd.addValue("any","any");
                    }
                
                if(obj2.getPort() != -1 ){
                        if(obj2.getPort() == -2)
                            vipcmd.addValue("any","any");
                        else
                            vipcmd.addValue("PORT",""+obj2.getPort());
                    }else if(obj2.getProtocol() == 6 || obj2.getProtocol() == 17) {
                        vipcmd.addValue("any","any");
                    }
                    if(obj2.getVipServiceType() != null && obj2.getVipServiceType().length() >0){
                        vipcmd.addValue("service","service");
                        vipcmd.addValue("SERVICE-TYPE",obj2.getVipServiceType());
                    } 
                    vipcmd.setAction(1);
                    subVsCfg.addCmdValues(vipcmd);
                    
                if(obj1.isInService()) {
                    CmdValues servCmd = new CmdValues("inservice");
                    servCmd.setAction(1);
                    subVsCfg.addCmdValues(servCmd);
                }
            } 
        }
        
        // With the deleted flag set and the same address in both copies, a removal of obj1's
        // virtual line is sent, bracketed by inservice when obj1 was in service. A deleted flag
        // with a changed address sends nothing from this block.
        if((obj1.getIPAddress() != null ) && (obj2.getIPAddress() != null)) {         
            if( obj2.getVipDeletedFlag() && obj1.getIPAddress().equals(obj2.getIPAddress())){
                _isVipChanged = true;
                if(obj1.isInService()) {
                    CmdValues servCmd = new CmdValues("inservice");
                    servCmd.setAction(2);
                    subVsCfg.addCmdValues(servCmd);
                }
                vipcmd = new CmdValues("virtual");
                vipcmd.addValue("IPADDR",obj1.getIPAddress().toString());
                vipcmd.setAction(2);
                subVsCfg.addCmdValues(vipcmd);
                
                if(obj1.isInService()) {
                    CmdValues servCmd = new CmdValues("inservice");
                    servCmd.setAction(1);
                    subVsCfg.addCmdValues(servCmd);
                 }
             }  
         } 

        // Turning local on sends vlan local, bracketed like the VIP change; turning it off is
        // handled by the bare vlan removal block further down.
        if((!obj1.isLocal()) && obj2.isLocal()){
            _isVipChanged = true;
            if(obj1.isInService()) {
                CmdValues servCmd = new CmdValues("inservice");
                servCmd.setAction(2);
                subVsCfg.addCmdValues(servCmd);
            }
            CmdValues vlancmd = new CmdValues("vlan");
            vlancmd.addValue("local","local");
            vlancmd.setAction(1);
            subVsCfg.addCmdValues(vlancmd);
            
            if(obj1.isInService()) {
                CmdValues servCmd = new CmdValues("inservice");
                servCmd.setAction(1);
                subVsCfg.addCmdValues(servCmd);
            } 
        }
        
        // A VLAN id changed to a value above 1 sends the new id unless obj2 is local; e.g. 10 to
        // 20 sends vlan 20.
        if(obj1.getVlanID() != obj2.getVlanID()  && obj2.getVlanID() > 1 && !obj2.isLocal()){
            _isVipChanged = true;
            if(obj1.isInService()) {
                CmdValues servCmd = new CmdValues("inservice");
                servCmd.setAction(2);
                subVsCfg.addCmdValues(servCmd);
            }
            CmdValues vlancmd = new CmdValues("vlan");
            vlancmd.addValue("VLAN",""+obj2.getVlanID());
            vlancmd.setAction(1);
            subVsCfg.addCmdValues(vlancmd);
            
            if(obj1.isInService()) {
                CmdValues servCmd = new CmdValues("inservice");
                servCmd.setAction(1);
                subVsCfg.addCmdValues(servCmd);
            } 
        }
        
        // Sends a bare vlan removal when the VLAN is cleared: an old id above 1 with a new id
        // below 1 and no local, or local turned off with a new id below 1. E.g. 20 to 0 without
        // local sends it, while a new id of exactly 1 sends nothing.
        if((obj1.getVlanID() != obj2.getVlanID() || obj1.isLocal() != obj2.isLocal()) && ((obj1.getVlanID() > 1 && obj2.getVlanID()<1 && !obj2.isLocal()) || (obj1.isLocal()&& !obj2.isLocal()&& obj2.getVlanID()<1))){
            _isVipChanged = true;
            if(obj1.isInService()){
                CmdValues servCmd = new CmdValues("inservice");
                servCmd.setAction(2);
                subVsCfg.addCmdValues(servCmd);
            } 
            CmdValues vlancmd = new CmdValues("vlan");
            vlancmd.setAction(2);
            subVsCfg.addCmdValues(vlancmd);
            if(obj1.isInService()) {
                CmdValues servCmd = new CmdValues("inservice");
                servCmd.setAction(1);
                subVsCfg.addCmdValues(servCmd);
            } 
        }     
        
        // When any wrapped block above ran, the in-service state ends up as it was in obj1, so a
        // change of obj2's in-service flag is sent after it as the plain in-service difference.
        if( !_isVipChanged || obj1.isInService() != obj2.isInService() ){
           // Outside the wrapped case only a real difference sends a line: true to false sends
           // action 2, false to true sends action 1, and equal flags send nothing.
           if(obj1.isInService() && !(obj2.isInService())){
                CmdValues servCmd = new CmdValues("inservice");
                servCmd.setAction(2);
                subVsCfg.addCmdValues(servCmd);
            }
           if(!(obj1.isInService()) && obj2.isInService()){
               CmdValues servCmd = new CmdValues("inservice");
               servCmd.setAction(1);
               subVsCfg.addCmdValues(servCmd);
           }
        }
       
       // The farm line is re-sent from obj2 when both farm names are non-null and the new name is
       // non-blank and differs or was blank, or when the backup farm, its sticky flag, or a
       // positive threshold differs. Backup farm names are compared with equals, so
       // getBackupServerFarm must not return null for obj1 when this is evaluated.
       if(obj1.getServerFarm() != null && obj2.getServerFarm() != null && 
            ((obj1.getServerFarm().trim().length() > 0 && obj2.getServerFarm().trim().length() > 0
                && !obj1.getBackupServerFarm().equals(obj2.getBackupServerFarm()))
               || (obj1.getServerFarm().trim().length() == 0 && obj2.getServerFarm().trim().length() > 0)
               || (!obj1.getServerFarm().equals(obj2.getServerFarm()) && obj2.getServerFarm().trim().length() > 0)
               || (!obj1.getBackupServerFarm().equals(obj2.getBackupServerFarm())  && obj2.getServerFarm().trim().length() > 0)
               || (obj1.isBackupServerFarmSticky() && !obj2.isBackupServerFarmSticky())
               || (!obj1.isBackupServerFarmSticky() && obj2.isBackupServerFarmSticky())
               || ( (obj2.getRealsInservice() > 0) && (obj1.getRealsInservice() != obj2.getRealsInservice()))
               || ( (obj2.getRealsOutservice() > 0) && (obj1.getRealsOutservice() != obj2.getRealsOutservice()))
               )
            ){
            CmdValues sfcmd = new CmdValues("serverfarm");
            sfcmd.addValue("SFNAME",obj2.getServerFarm());
            if(obj2.getBackupServerFarm() != null && obj2.getBackupServerFarm().length() >0) {
                sfcmd.addValue("backup","backup");
                sfcmd.addValue("BCKUP-SFNAME",obj2.getBackupServerFarm());
                if(obj2.getRealsInservice() > 0){
                    sfcmd.addValue("threshold","threshold");
                    sfcmd.addValue("inservice","inservice");
                    sfcmd.addValue("INREALS",""+obj2.getRealsInservice());
                    if(obj2.getRealsOutservice() > 0){
                        sfcmd.addValue("outservice","outservice");
                        sfcmd.addValue("OUTREALS",""+obj2.getRealsOutservice());
                    }
                }
                if(obj2.isBackupServerFarmSticky()){
                    sfcmd.addValue("sticky","sticky");
                }
            }
            sfcmd.setAction(1);
            subVsCfg.addCmdValues(sfcmd);
        }
       // the server farm was cleared in the new copy
       if(obj1.getServerFarm() != null && obj2.getServerFarm() != null &&  obj1.getServerFarm().trim().length() > 0 && obj2.getServerFarm().trim().length() == 0){
           // The removal names obj1's farm because obj2's is blank.
           CmdValues sfcmd = new CmdValues("serverfarm");
           sfcmd.addValue("SFNAME",obj1.getServerFarm());
           sfcmd.setAction(2);
           subVsCfg.addCmdValues(sfcmd);
       }
       
       // advertise is removed when turned off, sent with active when turned on or when active is
       // newly set, and re-sent without active when only active is turned off.
       if(obj1.isAdvertise() && !obj2.isAdvertise()){
           CmdValues advcmd = new CmdValues("advertise");
           advcmd.setAction(2);
           subVsCfg.addCmdValues(advcmd);
       }
       if(!obj1.isAdvertise() && obj2.isAdvertise() || (!obj1.isAdvertiseActive() && obj2.isAdvertiseActive())){
           CmdValues advcmd = new CmdValues("advertise");
           if(obj2.isAdvertiseActive()){
               advcmd.addValue("active","active");
           }
           advcmd.setAction(1);
           subVsCfg.addCmdValues(advcmd);
       }
       if(obj1.isAdvertise() && obj2.isAdvertise() &&  obj1.isAdvertiseActive() && !obj2.isAdvertiseActive()){
           CmdValues advcmd = new CmdValues("advertise");
           advcmd.setAction(1);
           subVsCfg.addCmdValues(advcmd);
       }
       // Clients are diffed in three passes, each only when both address arrays are non-null:
       // removals of addresses only in obj1, additions of addresses only in obj2, then re-sends
       // for shared addresses whose exclude flag changed.
       if ((obj1.getClientIPs() != null) && (obj2.getClientIPs() != null)) {
            Vector deletedClients = getDeletedClients( obj1.getClientIPs(), obj2.getClientIPs());
            for(int i=0;i < deletedClients.size(); i++){
                // A removal carries obj1's address and mask but not the exclude keyword.
                if(obj1.isClientRestExist((IPAddress)deletedClients.elementAt(i))){
                    RestrictedClients rc = obj1.getRestrictedClients((IPAddress) deletedClients.elementAt(i)); 
                    CmdValues rccmd = new CmdValues("client");
                    if(rc != null ){      
                        if(rc.getClientIPAddress() != null) {  
                             rccmd.addValue("CLIENT-IPADDR",rc.getClientIPAddress().toString());
                        }
                        if(rc.getClientIPMask() != null) {
                            rccmd.addValue("CLIENT-IPMASK",rc.getClientIPMask().toString());
                        }
                        rccmd.setAction(2);
                        subVsCfg.addCmdValues(rccmd);
                    }
                }
            }
       }
       if ((obj1.getClientIPs() != null) && (obj2.getClientIPs() != null)) {
           Vector newClients =  getNewClients( obj1.getClientIPs(), obj2.getClientIPs());
          
           for(int i=0;i < newClients.size();i++){
                RestrictedClients rc = obj2.getRestrictedClients((IPAddress) newClients.elementAt(i)); 
                CmdValues rccmd = new CmdValues("client");
                if(rc != null ){   
                   if(rc.getClientIPAddress() != null) {             
                        rccmd.addValue("CLIENT-IPADDR",rc.getClientIPAddress().toString());
                   }
                   if(rc.getClientIPMask() != null) {
                        rccmd.addValue("CLIENT-IPMASK",rc.getClientIPMask().toString());
                   }
                   if(rc.isClientExclude()) {
                       rccmd.addValue("exclude","exclude");
                   }
                }
                rccmd.setAction(1);
                subVsCfg.addCmdValues(rccmd);
            }
        }
       
        // For shared addresses both lookups must return records, since isClientExclude is called
        // on each without a null check. E.g. exclude false in obj1 and true in obj2 re-sends the
        // line with exclude.
        if ((obj1.getClientIPs() != null)&& (obj2.getClientIPs() != null)) {
           Vector newCs = getNewClients(obj1.getClientIPs(), obj2.getClientIPs());
           IPAddress[] newClients = obj2.getClientIPs();
        
           for(int i=0;i< newClients.length;i++){
                if(!newCs.contains(newClients[i])){
                    RestrictedClients rc = obj2.getRestrictedClients(newClients[i]);
                    RestrictedClients rcold = obj1.getRestrictedClients(newClients[i]);
                    if(rc.isClientExclude() != rcold.isClientExclude() ){
                        CmdValues rccmd = new CmdValues("client");
                        if(rc.getClientIPAddress() != null) {             
                            rccmd.addValue("CLIENT-IPADDR",rc.getClientIPAddress().toString());
                        }
                        if(rc.getClientIPMask() != null) {
                            rccmd.addValue("CLIENT-IPMASK",rc.getClientIPMask().toString());
                        }
                        if(rc.isClientExclude()) {
                            rccmd.addValue("exclude","exclude");
                        }
                        rccmd.setAction(1);
                        subVsCfg.addCmdValues(rccmd); 
                    }
                }
            }
        }

       // Any positional difference counts as reordering, so old [p1, p2] and new [p2, p1] gives
       // remove p1, remove p2, add p2, add p1; a replacement in place, old [p1, p2] and new [p1,
       // p3], takes this path too and re-sends the whole list.
       if(isPolicyOrderChanged(obj1.getPolicyNames(),obj2.getPolicyNames())){
           Vector origPol = obj1.getPolicyNames();
           CmdValues polcmd;
           CmdValues dpolcmd;
           for(int i=0;i < origPol.size(); i++){ 
               dpolcmd = new CmdValues("slb-policy");
               dpolcmd.addValue("SLB-POLICY",origPol.elementAt(i).toString());
               dpolcmd.setAction(2);
               subVsCfg.addCmdValues(dpolcmd);
           } 
           Vector newpol = obj2.getPolicyNames();
           for(int i=0;i < newpol.size(); i++){
               polcmd = new CmdValues("slb-policy");
               polcmd.addValue("SLB-POLICY",newpol.elementAt(i).toString());
               polcmd.setAction(1);
               subVsCfg.addCmdValues(polcmd);
           }
       }
 
       // This path covers only a new list that is the old one with names appended or trailing
       // names dropped: old [p1] and new [p1, p2] adds p2, old [p1, p2] and new [p1] removes p2.
       if(!isPolicyOrderChanged(obj1.getPolicyNames(),obj2.getPolicyNames())){ 
           Vector newPols = getNewPolicies(obj1.getPolicyNames(), obj2.getPolicyNames());
           for(int i=0;i < newPols.size();i++){
                CmdValues polcmd = new CmdValues("slb-policy");
                polcmd.addValue("SLB-POLICY",newPols.elementAt(i).toString());
                polcmd.setAction(1);
                subVsCfg.addCmdValues(polcmd);
           }
        } 
        if(!isPolicyOrderChanged(obj1.getPolicyNames(),obj2.getPolicyNames())){    
            Vector delPols = getDeletedpolicies(obj1.getPolicyNames(), obj2.getPolicyNames());
            for(int i=0;i < delPols.size();i++){
                CmdValues polcmd = new CmdValues("slb-policy");
                polcmd.addValue("SLB-POLICY",delPols.elementAt(i).toString());
                polcmd.setAction(2);
                subVsCfg.addCmdValues(polcmd);
            }          
       }
        // Sticky is re-sent when the new timer is positive and the timer, group ID or netmask
        // differs, including a netmask that was added or removed.
        if(obj2.getStickyTimer() > 0 &&  (obj1.getStickyTimer() != obj2.getStickyTimer()
                || obj1.getStickyGrpID() != obj2.getStickyGrpID()
                || (obj1.getStickyNetMask() == null && obj2.getStickyNetMask() != null)
                || (obj1.getStickyNetMask() != null && obj2.getStickyNetMask() == null)
                || (obj1.getStickyNetMask() != null && obj2.getStickyNetMask() != null && !obj1.getStickyNetMask().equals(obj2.getStickyNetMask()))
               )){
            CmdValues scmd = new CmdValues("sticky");
            scmd.addValue("STICKY-TIMER",""+obj2.getStickyTimer());
            if(obj2.getStickyGrpID()>=0){
                scmd.addValue("group","group");
                scmd.addValue("STICKY-GROUP-ID",""+obj2.getStickyGrpID());
            }
            if(obj2.getStickyNetMask() != null) {
                scmd.addValue("netmask","netmask");
                scmd.addValue("NETMASK",""+obj2.getStickyNetMask());
            }
            scmd.setAction(1);
            subVsCfg.addCmdValues(scmd);
        }
        // A timer going to 0 or below drops sticky with a bare removal line, whatever group or
        // netmask was set.
        if(obj1.getStickyTimer() > 0 && obj2.getStickyTimer() <= 0){
            CmdValues scmd = new CmdValues("sticky");
            scmd.setAction(2);
            subVsCfg.addCmdValues(scmd);
        }
       // Idle, maxconns, parse-length and pending share one rule: a changed positive value is
       // re-sent, and a positive old value with a non-positive new one is removed. E.g. idle 30 to
       // 0 sends only the removal; 30 to 60 sends idle 60.
       if(obj1.getIdleTimer() != obj2.getIdleTimer() && obj2.getIdleTimer() > 0){
            CmdValues scmd = new CmdValues("idle");
            scmd.addValue("IDLE-TIMER",""+obj2.getIdleTimer());
            scmd.setAction(1);
            subVsCfg.addCmdValues(scmd);
        }
        if(obj1.getIdleTimer() > 0 && obj2.getIdleTimer() <= 0){
            CmdValues scmd = new CmdValues("idle");
            scmd.setAction(2);
            subVsCfg.addCmdValues(scmd);
        }  
        if(obj1.getMaxConns() != obj2.getMaxConns() && obj2.getMaxConns() > 0 ){
            CmdValues scmd = new CmdValues("maxconns");
            scmd.addValue("MAX-CONNS",""+obj2.getMaxConns());
            scmd.setAction(1);
            subVsCfg.addCmdValues(scmd);
        }
        if(obj1.getMaxConns() > 0 && obj2.getMaxConns() <= 0){
            CmdValues scmd = new CmdValues("maxconns");
            scmd.setAction(2);
            subVsCfg.addCmdValues(scmd);
        }
        if(obj1.getParseLength() != obj2.getParseLength() && obj2.getParseLength() > 0){
            CmdValues scmd = new CmdValues("parse-length");
            scmd.addValue("PARSE-LENGTH",""+obj2.getParseLength());
            scmd.setAction(1);
            subVsCfg.addCmdValues(scmd);
        }
        if(obj1.getParseLength() > 0 && obj2.getParseLength() <= 0){
            CmdValues scmd = new CmdValues("parse-length");
            scmd.setAction(2);
            subVsCfg.addCmdValues(scmd);
        }       
        if(obj1.getPendingTime() != obj2.getPendingTime() && obj2.getPendingTime() > 0){
            CmdValues scmd = new CmdValues("pending");
            scmd.addValue("PENDING-TIME",""+obj2.getPendingTime());
            scmd.setAction(1);
            subVsCfg.addCmdValues(scmd);
        }
        if(obj1.getPendingTime() > 0 && obj2.getPendingTime() <= 0){
            CmdValues scmd = new CmdValues("pending");
            scmd.setAction(2);
            subVsCfg.addCmdValues(scmd);
        }
        // An offset or length difference triggers re-sending ssl-sticky. The new offset must be at
        // least 0 and the length at least 1.
        if((obj1.getOffset() != obj2.getOffset() || obj1.getLength() != obj2.getLength()) && obj2.getOffset() >= 0 && obj2.getLength() > 0){
           CmdValues scmd = new CmdValues("ssl-sticky");
           scmd.addValue("offset","offset");
           scmd.addValue("OFFSET",""+obj2.getOffset());
           scmd.addValue("length","length");
           scmd.addValue("LENGTH",""+obj2.getLength());
           scmd.setAction(1);
           subVsCfg.addCmdValues(scmd);
        }
        // A removal is sent when the old offset was 0 or more and the new setting fails the
        // re-send test; e.g. offset 4 length 8 to offset 4 length 0 sends only the removal.
        if(obj1.getOffset() >= 0 && (obj2.getOffset() < 0 || obj2.getLength() < 1)){
           CmdValues scmd = new CmdValues("ssl-sticky");
           scmd.setAction(2);
           subVsCfg.addCmdValues(scmd);
       }          
        // Both directions use the rebalance form, matching the line getVserverCreateCmds writes.
        if(!obj1.isPersistent() && obj2.isPersistent()){
           CmdValues scmd = new CmdValues("persistent");
           scmd.addValue("rebalance","rebalance");
           scmd.setAction(1);
           subVsCfg.addCmdValues(scmd);
       }
        if(obj1.isPersistent() && !obj2.isPersistent()){
           CmdValues scmd = new CmdValues("persistent");
           scmd.addValue("rebalance","rebalance");
           scmd.setAction(2);
           subVsCfg.addCmdValues(scmd);
        }

       
       // url-hash is re-sent when either pattern appears, changes, or becomes blank; the
       // begin-pattern change case alone also requires obj2's url-hash flag. The line is added
       // only if obj2 still has a non-blank pattern, so clearing both patterns adds nothing here
       // and depends on the isUrlHash check below.
       if ((obj2.isUrlHash() && obj1.getUrlBigPattern() != null && obj2.getUrlBigPattern() != null && !obj1.getUrlBigPattern().equals(obj2.getUrlBigPattern()))
             || (obj1.getUrlBigPattern() == null && obj2.getUrlBigPattern() != null)
             || (obj1.getUrlBigPattern() != null && obj1.getUrlBigPattern().trim().length() > 0 && (obj2.getUrlBigPattern() == null || ( obj2.getUrlBigPattern() != null && obj2.getUrlBigPattern().trim().length() == 0)))
             || (obj1.getUrlEndPattern() != null && obj2.getUrlEndPattern() != null && !obj1.getUrlEndPattern().equals(obj2.getUrlEndPattern()))
             || (obj1.getUrlEndPattern() == null && obj2.getUrlEndPattern() != null)
             || (obj1.getUrlEndPattern() != null && obj1.getUrlEndPattern().trim().length() > 0 && (obj2.getUrlEndPattern() == null ||( obj2.getUrlEndPattern() != null && obj2.getUrlEndPattern().trim().length() == 0)))
          ) {
            CmdValues scmd = new CmdValues("url-hash");
            if(obj2.getUrlBigPattern() != null && obj2.getUrlBigPattern().trim().length() > 0){
                scmd.addValue("begin-pattern","begin-pattern");
                scmd.addValue("BIGIN-PATTERN",obj2.getUrlBigPattern());
            }
            if(obj2.getUrlEndPattern() != null && obj2.getUrlEndPattern().trim().length() > 0){
                scmd.addValue("end-pattern","end-pattern");
                scmd.addValue("END-PATTERN",obj2.getUrlEndPattern());
            }
            if((obj2.getUrlBigPattern() != null && obj2.getUrlBigPattern().trim().length() > 0) ||
                (obj2.getUrlEndPattern() != null && obj2.getUrlEndPattern().trim().length() > 0)){                
                scmd.setAction(1);
                subVsCfg.addCmdValues(scmd);
            }
        }
        // Turning url-hash off sends a bare removal regardless of the patterns.
        if(obj1.isUrlHash() && !obj2.isUrlHash()){
            CmdValues scmd = new CmdValues("url-hash");
            scmd.setAction(2);
            subVsCfg.addCmdValues(scmd);
        }
        if(!obj1.isUnidirectional() && obj2.isUnidirectional()){
           CmdValues scmd = new CmdValues("unidirectional");
           scmd.setAction(1);
           subVsCfg.addCmdValues(scmd);
        }
        if(obj1.isUnidirectional() && !obj2.isUnidirectional()){
            CmdValues scmd = new CmdValues("unidirectional");
            scmd.setAction(2);
            subVsCfg.addCmdValues(scmd);
        }
       
        // reverse-sticky follows the numeric rule: a changed positive ID is re-sent, a positive
        // old ID with a non-positive new one is removed.
        if(obj1.getRevStickyID() != obj2.getRevStickyID() && obj2.getRevStickyID() > 0){
           CmdValues scmd = new CmdValues("reverse-sticky");
           scmd.addValue("REV-STICKY-ID",""+obj2.getRevStickyID());
           scmd.setAction(1);
           subVsCfg.addCmdValues(scmd);
        }
        if(obj1.getRevStickyID() > 0 && obj2.getRevStickyID() <= 0){
            CmdValues scmd = new CmdValues("reverse-sticky");
            scmd.setAction(2);
            subVsCfg.addCmdValues(scmd);
        }  
        
        // Only a non-empty diff becomes a vserver block, named from obj2; generateDelivery skips
        // the null.
        if(!subVsCfg.isEmpty()) {
            CmdValues Vscmd = new CmdValues("vserver") ;
            Vscmd.addValue("VSNAME",obj2.getName());
            Vscmd.setAction(1);
            Vscmd.setModeCmdsValues(subVsCfg);
            return Vscmd;
        }
        return null;
    } 
  
    /**
     * Same names as getKeySet, returned as a Vector in sorted order.
     */
    public Vector getVserverNames() {
        Set c = _vServers.keySet();
        Iterator ite = c.iterator();
        Vector vs = new Vector();
        VServer temp;
        String[] vsnames = new String[c.size()];
        for(int i=0;i < vsnames.length; i++){
            temp = (VServer) _vServers.get(ite.next());
            vsnames[i] =  temp.getName();
        }
        Arrays.sort(vsnames);
        vs.addAll(Arrays.asList(vsnames));
        return vs;
    } 
    /**
     * Filters on the configured in-service flag; unlike the sorted name lists, these results
     * follow Hashtable iteration order, which is unspecified.
     */
    public Vector getVserversInService() {
        Set c = _vServers.keySet();
        Iterator ite = c.iterator();
        java.util.Vector vs = new java.util.Vector();
        while (ite.hasNext() ) {
           VServer temp = (VServer) _vServers.get(ite.next());
           if(temp.isInService())
            vs.add(temp.getName());
        }
        return vs;
    }
    public Vector getVserversNotInService() {
        Set c = _vServers.keySet();
        Iterator ite = c.iterator();
        java.util.Vector vs = new java.util.Vector();
        while (ite.hasNext() ) {
           VServer temp = (VServer) _vServers.get(ite.next());
           if(!temp.isInService())
            vs.add(temp.getName());
        }
        return vs;
    }    
    // get the operational status 
    public Vector getVserversOperInService() {
        // Operational status counts as up only when it equals "Operational" or "Inservice"
        // exactly; equals is called on the status, so it must not be null.
        Set c = _vServers.keySet();
        Iterator ite = c.iterator();
        java.util.Vector vs = new java.util.Vector();
        while (ite.hasNext() ) {
           VServer temp = (VServer) _vServers.get(ite.next());
           if(temp.getOperStatus().equals("Operational") || temp.getOperStatus().equals("Inservice"))
               vs.add(temp.getName());
        }
        return vs;
    }
    /**
     * Exact complement of getVserversOperInService, so each vserver appears in exactly one of the
     * two lists.
     */
    public Vector getVserversNotOperInService() {
        Set c = _vServers.keySet();
        Iterator ite = c.iterator();
        java.util.Vector vs = new java.util.Vector();
        while (ite.hasNext() ) {
           VServer temp = (VServer) _vServers.get(ite.next());
           if(!temp.getOperStatus().equals("Operational") &&  !temp.getOperStatus().equals("Inservice"))
           vs.add(temp.getName());
        }
        return vs;
    }      
    /**
     * proto is matched case-sensitively against OTHER, ANY, TCP and UDP; ANY covers protocols -1
     * and -2, OTHER everything outside 6, 17, -1 and -2. Any other word yields an empty Vector.
     */
    public Vector getVserversWithProtocol(String proto) {
        Set c = _vServers.keySet();
        Iterator ite = c.iterator();
        java.util.Vector vs = new java.util.Vector();
        VServer temp;
        int protoNo = 0;
        while (ite.hasNext() ) {
            temp = (VServer) _vServers.get(ite.next());
            protoNo = temp.getProtocol();
            if( proto.equals("OTHER") &&  protoNo != 6  && protoNo != 17 && protoNo != -2 && protoNo != -1 ) {
                vs.add(temp.getName());
            }
            if(proto.equals("ANY") && (protoNo == -2 || protoNo == -1) ) {
                vs.add(temp.getName());
            }
            if(proto.equals("TCP") && protoNo == 6) {
                vs.add(temp.getName());
            }
            if(proto.equals("UDP") && protoNo == 17) {
                vs.add(temp.getName());
            }
        }
        return vs;
    }
    //get vservers with neither policies nor a server farm
    public Vector getVserversWithNoPolicies() {
        Set c = _vServers.keySet();
        Iterator ite = c.iterator();
        java.util.Vector pol = new java.util.Vector();
        Vector vs = new Vector();
        VServer temp;
       
        while (ite.hasNext() ) {
            temp = (VServer) _vServers.get(ite.next());
            pol = temp.getPolicyNames();
            // if there are no policies then consider it as UNBOUND
            if(temp.getServerFarm() != null && (pol == null || pol.size() == 0) && temp.getServerFarm().trim().length() == 0){
                vs.add(temp.getName());
            }
        }
        return vs;
    }
    //get default policy applied vservers
    public Vector getVserversWithDefaultPolicy() {
        Set c = _vServers.keySet();
        Iterator ite = c.iterator();
        java.util.Vector pol = new java.util.Vector();
        Vector vs = new Vector();
        VServer temp;
       
        while (ite.hasNext() ) {
            temp = (VServer) _vServers.get(ite.next());
            // A non-blank farm with no policies counts as using the default policy; vservers with
            // policies land in getVserversWithOtherPolicies instead.
            if(temp.getServerFarm() != null && temp.getServerFarm().trim().length() > 0) {
                pol = temp.getPolicyNames();
                if(pol == null || pol.size() == 0 ){
                    vs.add(temp.getName());
                }
            }
        }
        return vs;
    }
    //get the other policies applied vservers
    public Vector getVserversWithOtherPolicies() {
        Set c = _vServers.keySet();
        Iterator ite = c.iterator();
        java.util.Vector pol = new java.util.Vector();
        Vector vs = new Vector();
        VServer temp;
        while (ite.hasNext() ) {
            temp = (VServer) _vServers.get(ite.next());
            pol = temp.getPolicyNames();
            // Any vserver with at least one policy qualifies, whatever its farm.
            if(pol != null && pol.size() > 0 ){
                vs.add(temp.getName());
            }
        }
        return vs;
    }
    //get the policies and vserver associations
    public Vector getPolicyAssociatedVservers(String pname){
        Set c = _vServers.keySet();
        Iterator ite = c.iterator();
        java.util.Vector pol = new java.util.Vector();
        Vector vs = new Vector();
        VServer temp;
        while (ite.hasNext() ) {
            temp = (VServer) _vServers.get(ite.next());
            pol = temp.getPolicyNames();
            // A vserver is added once per matching entry, so a policy listed twice on one vserver
            // yields that vserver's name twice.
            for(int i=0;i < pol.size(); i++){
                if(((String)pol.elementAt(i)).equals(pname)){
                   vs.add(temp.getName()); 
                }
            }
        }
        return vs;
    }
    /*
     * Scenario :- When user deletes an Existing policy
     * In this the policies which does not exists in the policy model
     * are deleted from the vservers vector containing the policy names.
     */
    public void removeAssociationofDeletedPolicies() throws Exception {
        // Blocks until the policy model is constructed, then asks it about every policy name bound
        // to every vserver and drops those it does not know.
        _policyModel = (PolicyModel) _device.lookupModel(PolicyModel.class);
        _policyModel.waitForState(ModelState.CONSTRUCTED);
        Set c = _vServers.keySet();
        Iterator ite = c.iterator();
        java.util.Vector pol = new java.util.Vector();
        VServer temp;
        while (ite.hasNext() ) {
            temp = (VServer) _vServers.get(ite.next());
            pol = temp.getPolicyNames();
            for(int i=0;i < pol.size(); i++){
                if(!_policyModel.isPolicyExist((String)pol.elementAt(i))){
                   temp.deletePolicy((String)pol.elementAt(i));
                }
            }
        }
    }
    
    /**
     * Read-only counterpart of removeAssociationofDeletedPolicies: returns the names bound to
     * vserv that the policy model does not know, in bound order, without changing vserv.
     */
    public Vector getUnassociatedPolicies(VServer vserv) throws Exception {
        _policyModel = (PolicyModel) _device.lookupModel(PolicyModel.class);
        _policyModel.waitForState(ModelState.CONSTRUCTED);
        Vector pol = new Vector();
        Vector vs = new Vector();
      
        pol = vserv.getPolicyNames();
        for(int i=0;i < pol.size(); i++){
            if(!_policyModel.isPolicyExist((String)pol.elementAt(i))){
               vs.add((String)pol.elementAt(i)); 
            }
        }
      return vs;
    }
        
    
    /**
     * Logs each record in table order, then lets each VServer log its own remaining details
     * through toPrint.
     */
    public void print() {
        Set c = _vServers.keySet();
        Iterator ite = c.iterator();
        VServer temp;
        
        Log.println("Virtual Server Data Model");
        Log.println("=========================");
        while (ite.hasNext() ) {
            temp = (VServer) _vServers.get(ite.next());
            Log.println("VServer Name        : "+temp.getName());   
            Log.println("Vlan ID             : "+temp.getVlanID());
            Log.println("Protocol            : "+temp.getProtocol());
            Log.println("Port                : "+temp.getPort());
            Log.println("VIP Service Type    : "+temp.getVipServiceType());
            Log.println("Inservice           : "+temp.isInService());
            Log.println("Server Farm         : "+temp.getServerFarm());
            Log.println("Backup Server Farm  : "+temp.getBackupServerFarm());
            Log.println("Advertise           : "+temp.isAdvertise());
            Log.println("Advertise Active    : "+temp.isAdvertiseActive());
            Log.println("Idle Timer          : "+temp.getIdleTimer());
            Log.println("Max Conns           : "+temp.getMaxConns());
            Log.println("Parser Length       : "+temp.getParseLength());
            Log.println("Pending Time        : "+temp.getPendingTime());
            Log.println("Unidirectional      : "+temp.isUnidirectional());
            Log.println("Persistent          : "+temp.isPersistent());
            Log.println("Rev Sticky ID       : "+temp.getRevStickyID());
            Log.println("SSL Sticky Offset   : "+temp.getOffset());
            Log.println("SSL Sticky Length   : "+temp.getLength());
            Log.println("Sticky - Timer      : "+temp.getStickyTimer());
            Log.println("Sticky - Group ID   : "+temp.getStickyGrpID());
            Log.println("Sticky - NetMask    : "+temp.getStickyNetMask());
             Log.println("URL Hash - is URL Hash    : "+temp.isUrlHash());
            Log.println("URL Hash - begin Pattern  : "+temp.getUrlBigPattern());
            Log.println("URL Hash - end Pattern    : "+temp.getUrlEndPattern());
            temp.toPrint();
           
            Log.println("-------------------------------------------");
        }
    }
  /**
   * Order matters: send the inservice commands, refresh the operational status from the device,
   * then, if delivery returned responses, set both copies so the next diff sees no in-service
   * change. Exceptions are logged and not rethrown.
   */
  public void deliverAdminStatus(String[] names , boolean isUp, DeliverProgressIf progress) {
        Response[] resp = null;
        try {
            // generateCfg returns null for an empty name list or a CLI building failure;
            // sendCommand then fails inside its own try and returns null, so the backup update
            // below is skipped.
            String[] cmds = generateCfg(names, isUp);
            resp = sendCommand(cmds,progress); 
            updateVSOperStatus();
            // Status is refreshed whether or not delivery returned responses; only a non-null
            // response array lets both copies take the new in-service flag.
            if(resp != null) {
                updateBackupCopy(names, isUp);
            }
        }catch(Exception ex){
            Log.printStackTrace(ex);
        }
    }

    /**
     * Builds one module block for slot Descr.slotNo holding, for each name, a vserver line whose
     * only sub-command is inservice, action 1 for up or 2 for down, then renders it to CLI strings
     * through CliBuilder and the grammar path. E.g. ["a"] with isUp true gives the module line,
     * vserver a, and inservice.
     */
    public String[] generateCfg(String[] vservs, boolean isUp) {
        String[] cmds = null;
        ConfigValues cli = new ConfigValues();
        CmdValues cmd = new CmdValues("module");
        cmd.addValue("ContentSwitchingModule","ContentSwitchingModule");
        cmd.addValue("MODULE-NUMBER",""+Descr.slotNo);
        cmd.setAction(1);      
        ConfigValues subCmdCfg = new ConfigValues();
        cmd.setModeCmdsValues(subCmdCfg);
        
        for(int i=0;i < vservs.length; i++){
            // Called for its side effect only: an unknown name is added to the table before its
            // command is built.
            getVserver(vservs[i]);
            ConfigValues subVsCfg = new ConfigValues();
            CmdValues realcmd = new CmdValues("vserver");
            realcmd.addValue("VSNAME",vservs[i]);
            realcmd.setAction(1);
            realcmd.setModeCmdsValues(subVsCfg);
            CmdValues stcmd = new CmdValues("inservice");
            if(isUp) 
                stcmd.setAction(1);
            else 
                stcmd.setAction(2);
            subVsCfg.addCmdValues(stcmd);
            subCmdCfg.addCmdValues(realcmd);
        }
        // An empty name list leaves subCmdCfg empty and returns null without invoking CliBuilder;
        // a CliBuilder failure is logged and also returns null.
        if(!subCmdCfg.isEmpty()) {
            cli.addCmdValues(cmd);
            // Get the commands as a string[]
            try {
                CliBuilder cb = new CliBuilder("12.1(13)E", null, "/com/cisco/nm/dice/pkgs/csmmgr/grammar/");
                Vector cmdVec = cb.getClis(cli);
                cmds = new String[cmdVec.size()];
                cmdVec.copyInto(cmds);
                return cmds;
            }catch (Exception ex) {
                Log.printStackTrace(ex);
                return null;
            }
        }
        return null;
    }
    Response[] sendCommand(String[] cmds, DeliverProgressIf progress)  throws Exception {
        Response[] resp = null;
        CmdSvc cmdSvc = _device._dc.getCmdSvc();
        // Enable and enterSubmode run outside the try, so their exceptions propagate to the
        // caller; only delivery errors are caught below.
        cmdSvc.enable(_device._dc.getCliContext().getDeviceId().getDAAKey());
        cmdSvc.enterSubmode("configure terminal", "end");
        try {
            int len = cmds.length;
            CliCmd[] cliCmds = new CliCmd[len];
            for(int i= 0;i<len;i++){
               cliCmds[i] = new CliCmd(cmds[i]);
            }
            resp = cmdSvc.deliver(cliCmds,progress);
        } catch(Exception ex) {
            Log.printStackTrace(ex);
        }
        // Runs after both normal delivery and a logged delivery error, so the configuration
        // submode is left in either case; the result is null when delivery threw.
        cmdSvc.exitSubmode();
        return resp;
    }
    /**
     * Sets the in-service flag on both copies and copies the freshly refreshed operational status
     * into _backup, so the next generateModifiedVserverCmds sees no in-service difference for
     * these names. getVserver adds any missing name to either table.
     */
    void updateBackupCopy(String[] vservs, boolean isUp) throws Exception {
        for(int i=0;i < vservs.length;i++){
            _backup.getVserver(vservs[i])._inService = isUp;
            getVserver(vservs[i])._inService = isUp;
            _backup.getVserver(vservs[i])._operStatus = getVserver(vservs[i])._operStatus;
        }
    }  
    /**
     * Applies the same VIP test as generateModifiedVserverCmds against the _backup record with the
     * same name, adds the deleted flag and VLAN changes, and ignores the local flag.
     */
    public boolean isVipModified(VServer newvs) {
        boolean _isVipChanged = false;
        try {
            VServer oldvs = (VServer)_backup._vServers.get(newvs.getName());
         if ((oldvs != null && newvs != null) && (newvs.getIPAddress() != null) && !newvs.getVipDeletedFlag()) { 
            // old copy should not be pointing to null and the new copy should not pointing to null
            if(oldvs.getIPAddress() != null && !oldvs.getIPAddress().equals(newvs.getIPAddress())
                || oldvs.getIPAddress() == null
                || (oldvs.getIPAddress().equals(newvs.getIPAddress()) && (oldvs.getProtocol() != newvs.getProtocol() || oldvs.getPort() != newvs.getPort() || !oldvs.getVipServiceType().equals(newvs.getVipServiceType())) )
                ){                
                _isVipChanged = true;
            }else{
                _isVipChanged =false;
            }
         }
         // A set deleted flag marks the VIP as changed even when the name is missing from _backup.
         // In that case the VLAN checks below throw, the exception is swallowed, and the result
         // stays as decided here: true with the flag set, otherwise false.
         if(newvs.getVipDeletedFlag()){
             _isVipChanged = true;
         }
         // VLAN 10 to 20 counts here and 10 to 0 counts through the next check, but 10 to 1 counts
         // in neither.
         if(oldvs.getVlanID() != newvs.getVlanID() && newvs.getVlanID() > 1){
             _isVipChanged = true;
         }
         if(oldvs.getVlanID() > 1 && newvs.getVlanID() < 1){
             _isVipChanged = true;
         }
        }catch(Exception ex){
            //ignore
        }   
        return _isVipChanged;
    }
}
