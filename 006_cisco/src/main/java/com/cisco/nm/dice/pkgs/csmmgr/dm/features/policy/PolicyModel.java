/*
 * Keeps the content-switching policies of one module as a table of PolicyData keyed by policy
 * name. The table is filled from a show-run request and changed through add, edit, set and clear
 * calls. init waits for the containment model, then enqueues the request. accept reads the
 * returned command stream, passes only module blocks for the configured slot to parsePolicy, and
 * then marks the model constructed. generateDelivery compares the table with the copy in _backup
 * and appends delete, create and edit commands to a caller's config. The server farm, map, sticky
 * and vserver models are looked up through the device so that policies stay consistent when items
 * they refer to are removed.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.features.policy;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.csmmgr.Descr;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.map.MapModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm.ServerFarmModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.sticky.StickyModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.vservers.VserverModel;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.ShowRunRequest;
import com.cisco.nm.dice.transport.ShowRunResponseHandlerIf;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

/**
 * Serves as both the model controller and the handler for the show-run response that it requests
 * about itself. Only allPolicies and the parse scratch fields are serialized, because the backup
 * and the peer model references are transient.
 */
public class PolicyModel extends ModelController 
            implements ShowRunResponseHandlerIf, Serializable
{
    /**
     * Snapshot of the policy table taken before edits; generateDelivery and the two diff helpers
     * read it and fail if it was never set.
     */
    public transient PolicyModel _backup;
    
    /**
     * Maps a policy name to its PolicyData. Parsed names are stored as read, while addPolicy,
     * editPolicy and deletePolicy upper-case the key, so lookups elsewhere must use the same case.
     */
    public Hashtable allPolicies = new Hashtable();
    private transient ConfigValues _cli;
    /**
     * The scratch fields from here to umName hold the values parsed so far for the current policy.
     * parsePolicy feeds them to PolicyData.populate, and clearValues resets them between policy
     * commands.
     */
    String pName = "";
    int accListNo = 0;
    String accListName = "";
    String cmName = "";
    String hName = "";
    int rSid = 0;
    String sFarm = "";
    String bsFarm = "";
    boolean isSticky;
    int sGid = 0;
    String umName = "";
    
    /**
     * Peer models are fetched from the device when needed and cached here; they are transient, so
     * they are not serialized.
     */
    transient ServerFarmModel   _sfModel;
    transient VserverModel _vsModel;
    transient MapModel _mm;
    transient StickyModel _sm;
    
    
    /**
     * Returns 1, which matches the single ShowRunRequest that init enqueues.
     */
    protected int nofInitialRequests()
    { 
        return 1; 
    }
    
    /**
     * Blocks until the containment model reaches CONSTRUCTED, so that the show-run request is sent
     * only after that model exists. The Class object is resolved once and cached in
     * containmentClass.
     */
    public void init() throws Exception {
	_device.lookupModel(containmentClass==null?containmentClass=classForName("com.cisco.nm.dice.pkgs.csmmgr.dm.containment.Containment"):containmentClass).waitForState(ModelState.CONSTRUCTED); 
        // initialize SHOW RUN    
        _device._dc.enqRequest(new ShowRunRequest(this, 
                                   300,
                                   this));
    }
    
    /**
     * Reads the show-run stream until read returns null. Only a "module" command that names
     * ContentSwitchingModule and a MODULE-NUMBER equal to Descr.slotNo is parsed, so policies from
     * other slots never reach the table.
     */
    public void accept(CmdValuesStream cvs) throws Exception {
        // parse Policies
            while(true) {
                CmdValues cv = cvs.read();
                if (cv == null) 
                    break;
                
                if(cv.getCmdName().equals("module")&&cv.containsKey("ContentSwitchingModule") && cv.containsKey("MODULE-NUMBER")) {
                    // parseInt throws on a non-numeric module number, and the exception leaves
                    // accept, so changeState below is not reached.
                    int mNo = Integer.parseInt(cv.getValue("MODULE-NUMBER"));
                    if(mNo==Descr.slotNo)
                        parsePolicy(cv);
                }
            }
                
            // Runs after the whole stream is consumed, so waiters on CONSTRUCTED see a fully
            // populated table.
            changeState(ModelState.CONSTRUCTED);
    }
    
/**
 * Method to parse and populate Policies
 *
 * @param cv CmdValues
 */
    void parsePolicy(CmdValues cv) throws Exception
    {
        // Goes through each mode command of one module block. For every "policy" command it
        // gathers the sub-commands into the scratch fields and stores the resulting PolicyData
        // under the parsed name. A module with no mode commands adds nothing.
        PolicyData pData = new PolicyData();
	ConfigValues cfgVals = cv.getModeCmdsValues();
	if(cfgVals==null) return;
    
	for (int i = 0; i < cfgVals.numCmds(); i++){
	    CmdValues subcv = cfgVals.getCmdValues(i);
        if((subcv.getCmdName()).equals("policy")&& subcv.containsKey("POLICYNAME")) {
            pName =  subcv.getValue("POLICYNAME");
            // getPolicyObject reuses an entry that already has this name, or creates and inserts a
            // new one, so a repeated policy command updates the same object.
            pData = (PolicyData)getPolicyObject(pName);
            ConfigValues cfgsubVals = subcv.getModeCmdsValues();
            for (int j = 0; cfgsubVals != null && j < cfgsubVals.numCmds(); j++){
            CmdValues subcv1 = cfgsubVals.getCmdValues(j);
	    
		if(subcv1!=null) {
                    // Parse client-group
                    if((subcv1.getCmdName().equals("client-group"))) {
                        // A client-group line carries either a numeric list (ACCLIST) or a name
                        // (ACCNAME). Only the key that is present is read; the other field keeps
                        // its current value.
                        if(subcv1.containsKey("ACCLIST")) {
                            try {
				// A non-numeric ACCLIST is ignored, and accListNo keeps its previous value. That
				// value is 0 unless an earlier client-group line in the same policy set it.
				accListNo = (new Integer(subcv1.getValue("ACCLIST"))).intValue();
                            } catch (Exception ex) {}; 
			} else if(subcv1.containsKey("ACCNAME")) {
                            accListName = subcv1.getValue("ACCNAME");
                        }
                    }
                    // Parse cookie-map
                    else if((subcv1.getCmdName().equals("cookie-map"))) {
                        cmName = subcv1.getValue("COOKIEMAPNAME");                        
                    }
                    // Parse header-map
                    else if((subcv1.getCmdName().equals("header-map"))) {
                        hName = subcv1.getValue("HEADERMAPNAME");
                    } 
                    // Parse URL-map
                    else if((subcv1.getCmdName().equals("url-map"))) {
                        umName = subcv1.getValue("URLMAPNAME");
                    } 
                    // Parse reverse-sticky
                    else if((subcv1.getCmdName().equals("reverse-sticky"))) {
                        try {
                            // As with ACCLIST, an unparseable RSTICKYID leaves rSid unchanged
                            // instead of aborting the parse.
                            rSid = (new Integer(subcv1.getValue("RSTICKYID"))).intValue();
                        } catch (Exception ex) {};
                    } 
                    // Parse serverfarm
                    else if((subcv1.getCmdName().equals("serverfarm"))) {
                        sFarm = subcv1.getValue("SERVERFARM");
                        // The backup farm is read only when the "backup" keyword is present.
                        // Otherwise it is reset to "", so a serverfarm line without backup clears
                        // any earlier value in this policy.
                        if(subcv1.containsKey("backup")) { 
                            bsFarm = subcv1.getValue("BSERVERFARM");
                        } else {
                            bsFarm = "";
                        }
                        // Parse Sticky Bound
                        if(subcv1.containsKey("sticky")) { 
                            isSticky = true;
                        } else {
                            isSticky = false;
                        }
                    }
                    // Parse Sticky Group
                    else if((subcv1.getCmdName().equals("sticky-group"))) {
                        try {
                            sGid = (new Integer(subcv1.getValue("STICKYID"))).intValue();
                        } catch (Exception ex) {};
                    } 
                    // Runs after every sub-command with all fields gathered so far, so the last
                    // call leaves the PolicyData holding the policy's complete parsed state.
                    pData.populate(sFarm,bsFarm,isSticky,umName,hName,cmName,sGid,rSid,accListNo,accListName);
                }
            }
            // Stores the entry again under the parsed name; getPolicyObject has already inserted
            // it, so this only confirms the mapping.
            allPolicies.put(pName,pData);
        }            
	    // Runs after each top-level mode command, so values from one policy cannot carry over into
	    // the next.
	    clearValues();
	}
    }
    
    /**
     * Restores the scratch fields to their empty values: "" for names, 0 for numeric ids and false
     * for sticky. The create and edit code treats these values as "not configured".
     */
    void clearValues() {
        pName = "";
        accListNo = 0;
        accListName = "";
        cmName = "";
        hName = "";
        rSid = 0;
        sFarm = "";
        bsFarm = "";
        isSticky = false;
        sGid = 0;
        umName = "";
    }

    
    /**
     * Writes every stored policy's fields to the log, one block per entry, in Hashtable
     * enumeration order.
     */
    private void print (Hashtable h) {
        String pN = "";
        Enumeration names = h.keys();
        PolicyData pD = new PolicyData();
        while(names.hasMoreElements()) {
            pN = (String) names.nextElement();
            pD = (PolicyData) h.get(pN);
            Log.println("Printing Policy Configurations for Policy "+pD.getpolicyName());
            Log.println("=================================================================");
            Log.println("serverFarm     = "+pD.getserverFarm());
            Log.println("bserverFarm    = "+pD.getbserverFarm());
            Log.println("isSticky       = "+pD.getisSticky());
            Log.println("urlMap         = "+pD.geturlMap());
            Log.println("headerMap      = "+pD.getheaderMap());
            Log.println("cookieMap      = "+pD.getcookieMap());
            Log.println("stickyGroup    = "+pD.getstickyGroup());
            Log.println("reverseSticky  = "+pD.getreverseSticky());
            Log.println("clientGroupSAL = "+pD.getclientGroupSAL());
            Log.println("clientGroupSAN = "+pD.getclientGroupSAN());
        }
    }
    
    /**
     * Gets policy object with the given name.  Creates new PolicyData if
     * one does not exist.
     * @param pName Policy Name
     * @return corresponding PolicyData object
     */
    public Object getPolicyObject(String pName) {
        // A lookup miss has a side effect: a new empty PolicyData under this exact name is added
        // to the table. Callers that only want to test for a name should use isPolicyExist.
        Object o = allPolicies.get(pName);
        if(o!=null) {
            return o;
        } else {
            PolicyData pData = new PolicyData(pName);
            allPolicies.put(pName,pData);
            return pData;
        }    
    }
    
    /**
     * Returns all policy names as a sorted array.
     * @return String object containing policies sorted in ascending order.
     */
    public String[] getPolicyNames(){
    	// Copies the keys into an array sized to the table and sorts them in natural String order,
    	// which is case-sensitive; for example "B" sorts before "a".
    	String pNames[] = new String[allPolicies.size()];
        Set keys = allPolicies.keySet(); 
        Iterator ite = keys.iterator();
        int i = 0;
        while(ite.hasNext()) {
            pNames[i] = (String) ite.next();
            i++;
        }
        Arrays.sort(pNames);
        return pNames;
    }
    
    public Hashtable getallPolicies(){
        return allPolicies;
    }

    /**
     * Compares the Policy configurations with the backup and delivers changes.
     * @param subCmdCfg ConfigValues object
     */
    
    public void generateDelivery(ConfigValues subCmdCfg) {
        // Builds commands in a fixed order: deletions for names that are only in the backup, then
        // full creations for names that are only current, then edits for names in both.
        Vector delPolicies = new Vector();
        delPolicies = getDeletedPolicies();
        int s = delPolicies.size();
        for(int i=0; i<s; i++) {
            // A bare policy command with only the name, given action code 2; the same code marks
            // removed fields in getEditPolicyCommands.
            CmdValues subcmd = new CmdValues("policy");
            subcmd.addValue("POLICYNAME", delPolicies.elementAt(i).toString());
            subcmd.setAction(2);
            subCmdCfg.addCmdValues(subcmd);
        }
        Vector newPolicies = new Vector();
        newPolicies = getNewPolicies();
        int ns = newPolicies.size();
        for(int j=0; j<ns; j++) {
            subCmdCfg.addCmdValues(getPolicyCreateCmds(newPolicies.elementAt(j).toString()));
        }
        // Compare all remaining policies and add their config changes.
        String poly[]= _backup.getPolicyNames();
        for(int i=0; i<poly.length; i++) {
            if(!(delPolicies.contains(poly[i]))) {
                // Both lookups use names known to exist in their tables, so getPolicyObject here
                // only reads and does not create.
                PolicyData old = (PolicyData)_backup.getPolicyObject(poly[i]);
                PolicyData newp = (PolicyData)getPolicyObject(poly[i]);
                if(allPolicies.containsKey(poly[i])) {
                    CmdValues modCmdVal = getEditPolicyCommands(old,newp);
                    if(modCmdVal!=null) subCmdCfg.addCmdValues(modCmdVal);
                }
            }
        }
    }   
    
    /**
     * Returns the names of backup policies that no longer exist.
     * @return delPolicies containing the deleted policy names
     */
    private Vector getDeletedPolicies() {
        // Names present in the backup but missing from the current table, in the sorted order of
        // getPolicyNames.
        String old[] = _backup.getPolicyNames();
        Vector delPolicies =  new Vector();
        for(int i=0; i<old.length; i++ ){
            if(!(allPolicies.containsKey(old[i]))){
                delPolicies.add(old[i]);
            }
        }
        return delPolicies;
    }
    
    /**
     * Returns the names of policies that are not in the backup.
     * @return newPolicies containing the new policy names
     */
    private Vector getNewPolicies() {
        // Names present in the current table but missing from the backup, sorted the same way.
        String newPol[] = getPolicyNames();
    	Vector newPolicies = new Vector();
        for(int i=0; i<newPol.length; i++ ){
            if(!(_backup.allPolicies.containsKey(newPol[i]))){
                newPolicies.add(newPol[i]);
            }
        }
        return newPolicies;
    }
    
    /**
     * returns config mode commands for Policy creation
     * @param policyName
     * @return CmdValues object
     */
    private CmdValues getPolicyCreateCmds(String policyName) {
	// Produces one "policy" command with action 1, whose mode commands hold a sub-command for each
	// configured field. Empty strings and zero ids count as unset and are left out.
	PolicyData pD = (PolicyData)allPolicies.get(policyName);
        
    	String um = pD.geturlMap();
    	String hm = pD.getheaderMap();
    	String cm = pD.getcookieMap();
    	int cg = pD.getclientGroupSAL();
    	String cgn = pD.getclientGroupSAN();
    	int sg = pD.getstickyGroup();
    	int rsg = pD.getreverseSticky();
    	String sf = pD.getserverFarm();
    	String bsf = pD.getbserverFarm();
    	boolean st = pD.getisSticky();
    	
        // Add PolicyConfig Mode CmdVals
        ConfigValues subPolicyCfg = new ConfigValues();
        CmdValues policycmd = new CmdValues("policy");
        policycmd.addValue("POLICYNAME", policyName);
        policycmd.setAction(1);
        policycmd.setModeCmdsValues(subPolicyCfg);
        // Add url-map
        if(!um.equals("")) {
            CmdValues urlmapcmd = new CmdValues("url-map");
            urlmapcmd.addValue("URLMAPNAME",um);
            urlmapcmd.setAction(1);
            subPolicyCfg.addCmdValues(urlmapcmd);
        }
        // Add header-map
        if(!hm.equals("")) {
            CmdValues headermapcmd = new CmdValues("header-map");
            headermapcmd.addValue("HEADERMAPNAME",hm);
            headermapcmd.setAction(1);
            subPolicyCfg.addCmdValues(headermapcmd);
        }
        // Add cookie-map
        if(!cm.equals("")) {
            CmdValues cookiemapcmd = new CmdValues("cookie-map");
            cookiemapcmd.addValue("COOKIEMAPNAME",cm);
            cookiemapcmd.setAction(1);
            subPolicyCfg.addCmdValues(cookiemapcmd);
        }
        // Add client-group
        if(cg!=0) {
            CmdValues clientgroupcmd = new CmdValues("client-group");
            clientgroupcmd.addValue("ACCLIST",(new Integer(cg)).toString());
            clientgroupcmd.setAction(1);
            subPolicyCfg.addCmdValues(clientgroupcmd);
        }
        if(!cgn.equals("")) {
            CmdValues clientgroupcmd = new CmdValues("client-group");
            clientgroupcmd.addValue("ACCNAME",cgn);
            clientgroupcmd.setAction(1);
            subPolicyCfg.addCmdValues(clientgroupcmd);
        }

        // Add sticky-group & reverse-sticky
        if(sg!=0) {
            CmdValues stickygroupcmd = new CmdValues("sticky-group");
            stickygroupcmd.addValue("STICKYID",(new Integer(sg)).toString());
            stickygroupcmd.setAction(1);
            subPolicyCfg.addCmdValues(stickygroupcmd);
        }
        if(rsg!=0) {
            CmdValues stickygroupcmd = new CmdValues("reverse-sticky");
            stickygroupcmd.addValue("RSTICKYID",(new Integer(rsg)).toString());
            stickygroupcmd.setAction(1);
            subPolicyCfg.addCmdValues(stickygroupcmd);
        }
        // Add serverfarm
        if(!sf.equals("")) {
            CmdValues serverfarmcmd = new CmdValues("serverfarm");
            serverfarmcmd.addValue("SERVERFARM", sf);
            if(!bsf.equals("")) {
                 serverfarmcmd.addValue("backup","backup");
                 serverfarmcmd.addValue("BSERVERFARM", bsf);
                 if(st)
                    serverfarmcmd.addValue("sticky","sticky");
            }
        serverfarmcmd.setAction(1);
            subPolicyCfg.addCmdValues(serverfarmcmd);
        }
       	return policycmd;
    }
    
    /**
     * returns differential config mode commands for Policy edition
     * @param oldPolicy backup policy configuration
     * @param newPolicy current policy configuration
     * @return CmdValues object, or null if nothing changed
     */
    private CmdValues getEditPolicyCommands(PolicyData oldPolicy, PolicyData newPolicy)
    {
        // Set as soon as any field produces a sub-command. The policy command is built only when
        // this is true, so unchanged policies return null.
        boolean ischange = false;
        ConfigValues subPolicyCfg = new ConfigValues();
        
        // Compare Configurations and update Policy Configurations
        String oc ="";
        // Each string field is diffed in the same way: old set and new differs gives action 3 with
        // the new value; old set and new empty gives action 2 with no value; old empty and new set
        // gives action 1 with the value. Equal values emit nothing.
        String nc ="";
        oc = oldPolicy.getcookieMap();
        nc = newPolicy.getcookieMap();
        if(!(oc.equals(""))) {
            if(!(nc.equals(""))) {
                if(!(oc.equals(nc))) {
                    ischange = true;
                    CmdValues cookiemapcmd = new CmdValues("cookie-map");
                    cookiemapcmd.addValue("COOKIEMAPNAME",nc);
                    cookiemapcmd.setAction(3);
                    subPolicyCfg.addCmdValues(cookiemapcmd);
                }
            } else {
                ischange = true;
                CmdValues cookiemapcmd = new CmdValues("cookie-map");
                cookiemapcmd.setAction(2);
                subPolicyCfg.addCmdValues(cookiemapcmd);
            }
        } else {
            if(!(nc.equals(""))) {
                ischange = true;
                CmdValues cookiemapcmd = new CmdValues("cookie-map");
                cookiemapcmd.addValue("COOKIEMAPNAME",nc);
                cookiemapcmd.setAction(1);
                subPolicyCfg.addCmdValues(cookiemapcmd);
            }
        }
        String ou ="";
        String nu ="";
        ou = oldPolicy.geturlMap();
        nu = newPolicy.geturlMap();
        if(!(ou.equals(""))) {
            if(!(nu.equals(""))) {
                if(!(ou.equals(nu))) {
                    ischange = true;
                    CmdValues urlmapcmd = new CmdValues("url-map");
                    urlmapcmd.addValue("URLMAPNAME",nu);
                    urlmapcmd.setAction(3);
                    subPolicyCfg.addCmdValues(urlmapcmd);
                }
            } else {
                ischange = true;
                CmdValues urlmapcmd = new CmdValues("url-map");
                urlmapcmd.setAction(2);
                subPolicyCfg.addCmdValues(urlmapcmd);
            }
        } else {
            if(!(nu.equals(""))) {
                ischange = true;
                CmdValues urlmapcmd = new CmdValues("url-map");
                urlmapcmd.addValue("URLMAPNAME",nu);
                urlmapcmd.setAction(1);
                subPolicyCfg.addCmdValues(urlmapcmd);
            }
        }
        String oh ="";
        String nh ="";
        oh = oldPolicy.getheaderMap();
        nh = newPolicy.getheaderMap();
        if(!(oh.equals(""))) {
            if(!(nh.equals(""))) {
                if(!(oh.equals(nh))) {
                    ischange = true;
                    CmdValues headermapcmd = new CmdValues("header-map");
                    headermapcmd.addValue("HEADERMAPNAME",nh);
                    headermapcmd.setAction(3);
                    subPolicyCfg.addCmdValues(headermapcmd);
                }
            } else {
                ischange = true;
                CmdValues headermapcmd = new CmdValues("header-map");
                headermapcmd.setAction(2);
                subPolicyCfg.addCmdValues(headermapcmd);
            }
        } else {
            if(!(nh.equals(""))) {
                ischange = true;
                CmdValues headermapcmd = new CmdValues("header-map");
                headermapcmd.addValue("HEADERMAPNAME",nh);
                headermapcmd.setAction(1);
                subPolicyCfg.addCmdValues(headermapcmd);
            }
        }
                
        // A numeric client group is turned into its decimal string and a name is used as is, so
        // both are compared as one string. For example old 10 and new "ACL_A" compare "10" with
        // "ACL_A" and give action 3.
        int ocg = 0;
        int ncg = 0;
        ocg = oldPolicy.getclientGroupSAL();
        ncg = newPolicy.getclientGroupSAL();
            
        String ocn = "";
        String ncn = "";
        if (ocg == 0)
            ocn = oldPolicy.getclientGroupSAN(); 
        else    
            ocn = (new Integer(oldPolicy.getclientGroupSAL())).toString();
            
        if (ncg == 0)
            ncn = newPolicy.getclientGroupSAN(); 
        else
            ncn = (new Integer(newPolicy.getclientGroupSAL())).toString();
        
        if(!(ocn.equals(""))) {
            if(!(ncn.equals(""))) {
                if(!(ocn.equals(ncn))) {
                    ischange = true;
                    CmdValues clientgroupcmd = new CmdValues("client-group");
                    // The new value is sent under ACCNAME whether it came from a number or a name.
                    clientgroupcmd.addValue("ACCNAME",ncn);
                    clientgroupcmd.setAction(3);
                    subPolicyCfg.addCmdValues(clientgroupcmd);
                }
            } else {
                ischange = true;
                CmdValues clientgroupcmd = new CmdValues("client-group");
                clientgroupcmd.setAction(2);
                subPolicyCfg.addCmdValues(clientgroupcmd);
            }
        } else {
            if(!(ncn.equals(""))) {
                ischange = true;
                CmdValues clientgroupcmd = new CmdValues("client-group");
                clientgroupcmd.addValue("ACCNAME",ncn);
                clientgroupcmd.setAction(1);
                subPolicyCfg.addCmdValues(clientgroupcmd);
            }
        }
        int osg = 0;
        int nsg = 0;
        osg = oldPolicy.getstickyGroup();
        nsg = newPolicy.getstickyGroup();
        // Sticky group ids follow the same three-way rule as the strings, with 0 meaning unset.
        if(!(osg==0)) {
            if(!(nsg==0)) {
                if(!(osg==nsg)) {
                    ischange = true;
                    CmdValues stickygroupcmd = new CmdValues("sticky-group");
                    stickygroupcmd.addValue("STICKYID",(new Integer(nsg)).toString());
                    stickygroupcmd.setAction(3);
                    subPolicyCfg.addCmdValues(stickygroupcmd);
                }
            } else {
                ischange = true;
                CmdValues stickygroupcmd = new CmdValues("sticky-group");
                stickygroupcmd.setAction(2);
                subPolicyCfg.addCmdValues(stickygroupcmd);
            }
        } else {
            if(!(nsg==0)) {
                ischange = true;
                CmdValues stickygroupcmd = new CmdValues("sticky-group");
                stickygroupcmd.addValue("STICKYID",(new Integer(nsg)).toString());
                stickygroupcmd.setAction(1);
                subPolicyCfg.addCmdValues(stickygroupcmd);
            }
        }
        int orsg = 0;
        int nrsg = 0;
        orsg = oldPolicy.getreverseSticky();
        nrsg = newPolicy.getreverseSticky();
        // Reverse-sticky ids use the same rule, with 0 as unset.
        if(!(orsg==0)) {
            if(!(nrsg==0)) {
                if(!(orsg==nrsg)) {
                    ischange = true;
                    CmdValues stickygroupcmd = new CmdValues("reverse-sticky");
                    stickygroupcmd.addValue("RSTICKYID",(new Integer(nrsg)).toString());
                    stickygroupcmd.setAction(3);
                    subPolicyCfg.addCmdValues(stickygroupcmd);
                }
            } else {
                ischange = true;
                CmdValues stickygroupcmd = new CmdValues("reverse-sticky");
                stickygroupcmd.setAction(2);
                subPolicyCfg.addCmdValues(stickygroupcmd);
            }
        } else {
            if(!(nrsg==0)) {
                ischange = true;
                CmdValues stickygroupcmd = new CmdValues("reverse-sticky");
                stickygroupcmd.addValue("RSTICKYID",(new Integer(nrsg)).toString());
                stickygroupcmd.setAction(1);
                subPolicyCfg.addCmdValues(stickygroupcmd);
            }
        }
        String osf = "";
        String nsf = "";
        String osbf = "";
        String nsbf = "";
        boolean osy = false;
        boolean nsy = false;
        osf = oldPolicy.getserverFarm();
        nsf = newPolicy.getserverFarm();
        osbf = oldPolicy.getbserverFarm();
        nsbf = newPolicy.getbserverFarm();
        osy = oldPolicy.getisSticky();
        nsy = newPolicy.getisSticky();
        // The server farm line carries the farm, the backup and the sticky flag together. Any
        // change to one of them resends the whole line with action 3, built from the new values.
        if(!(osf.equals(""))) {
            if(!(nsf.equals(""))) {
                if(!(osf.equals(nsf))) {
                    ischange = true;
                    CmdValues serverfarmcmd = new CmdValues("serverfarm");
                    serverfarmcmd.addValue("SERVERFARM", nsf);
                    if(!nsbf.equals("")) {
                        serverfarmcmd.addValue("backup","backup");
                        serverfarmcmd.addValue("BSERVERFARM", nsbf);
                        if(nsy)
                           serverfarmcmd.addValue("sticky","sticky");
                    }
                    serverfarmcmd.setAction(3);
                    subPolicyCfg.addCmdValues(serverfarmcmd);
                } else {
                    // Same primary farm but a different backup, including a backup that was added
                    // or removed, also resends the line.
                    if(!(osbf.equals(nsbf))) {
                        ischange = true;
                        CmdValues serverfarmcmd = new CmdValues("serverfarm");
                        serverfarmcmd.addValue("SERVERFARM", nsf);
                        if(!nsbf.equals("")) {
                            serverfarmcmd.addValue("backup","backup");
                            serverfarmcmd.addValue("BSERVERFARM", nsbf);
                            if(nsy)
                               serverfarmcmd.addValue("sticky","sticky");
                        }
                        serverfarmcmd.setAction(3);
                        subPolicyCfg.addCmdValues(serverfarmcmd);
                    } else {
                        // Reached only when farm and backup both match; a sticky-flag toggle alone
                        // still needs the line resent.
                        if(osf.equals(nsf) && osbf.equals(nsbf) && !(osy==nsy)) {
                            ischange = true;
                            CmdValues serverfarmcmd = new CmdValues("serverfarm");
                            serverfarmcmd.addValue("SERVERFARM", nsf);
                            serverfarmcmd.addValue("backup","backup");
                            serverfarmcmd.addValue("BSERVERFARM", nsbf);
                            if(nsy)
                               serverfarmcmd.addValue("sticky","sticky");
                        
                            serverfarmcmd.setAction(3);
                            subPolicyCfg.addCmdValues(serverfarmcmd);
                        }
                    }
                }
            } else {
                // Old farm set and new empty: one removal command with no farm value.
                ischange = true;
                CmdValues serverfarmcmd = new CmdValues("serverfarm");
                serverfarmcmd.setAction(2);
                subPolicyCfg.addCmdValues(serverfarmcmd);
            }
        } else {
            if(!(nsf.equals(""))) {
                ischange = true;
                CmdValues serverfarmcmd = new CmdValues("serverfarm");
                serverfarmcmd.addValue("SERVERFARM", nsf);
                if(!nsbf.equals("")) {
                    serverfarmcmd.addValue("backup","backup");
                    serverfarmcmd.addValue("BSERVERFARM", nsbf);
                    if(nsy)
                       serverfarmcmd.addValue("sticky","sticky");
                }
                serverfarmcmd.setAction(1);
                subPolicyCfg.addCmdValues(serverfarmcmd);
            }
        }
        // Wraps the collected sub-commands in a policy command with action 1 under the new
        // policy's name.
        if(ischange) {
            // Add policy Cmd Values
            CmdValues policycmd = new CmdValues("policy");
            policycmd.addValue("POLICYNAME", newPolicy.getpolicyName());
            policycmd.setAction(1);
            policycmd.setModeCmdsValues(subPolicyCfg);
            return policycmd;
        } else {
            return null;
        }
    }
    
    /**
     * Stores the given data under the upper-cased name without any validation and replaces any
     * existing entry.
     */
    public void addPolicy(String _dPolName, PolicyData pd)
    {
        allPolicies.put(_dPolName.toUpperCase(),pd);
    }
     
    /**
     * Checks that the policy parameters are valid before creating or editing a policy.
     * @param _dPolName Policy Name
     * @param umap URL Map name
     * @param hmap Header Map name
     * @param cmap Cookie Map name       
     * @param clientgroup client group name or id
     * @param serverfarm ServerFarm Name
     * @param bserverfarm Backup ServerFarm name
     * @param sticky Boolean value
     * @param stickygroup Sticky Group Name    
     * @param rstickygroup Reverse Sticky Group Name     
     * @param isEdit
     */
    public void checkPolicyParameters(String _dPolName, String umap, 
                    String hmap, String cmap, String clientgroup,
                    String serverfarm, String bserverfarm, 
                    boolean sticky, String stickygroup, String rstickygroup, boolean isEdit)
           throws DiceException
    {
        // Null farms become "" first, so the equals and indexOf checks below cannot meet a null
        // farm.
        if(serverfarm==null)
	  serverfarm="";
    	
    	if(bserverfarm==null)
	  bserverfarm="";

		 
        // A null or empty policy name goes straight to the final else and is rejected.
        if((_dPolName!=null)&&!(_dPolName.equals("")))
        {
        	// Names made only of spaces, quotes or backticks are rejected before the length check.
        	if(isOnlySpace(_dPolName))
        	{
        		throw new DiceException("Invalid Policy Name");
        	}
        
        	// Limit of 15 characters: a 15-character name passes and a 16-character name is
        	// rejected.
        	if(_dPolName.length()>15)
      		{
            	throw new DiceException("Policy name too long ; Policy name is limited to 15 Characters");
           	}
        
        
                // Check for Invalid Policy Name
                if(_dPolName.indexOf(' ')!=-1)
                    throw new DiceException("Policy name cannot contain Empty spaces");

                if(_dPolName.indexOf('?')!=-1)
                    throw new DiceException("Policy name cannot contain '?'");

                // Duplicate names are found through the upper-cased key, so "web" clashes with
                // "WEB". Editing skips this check because the name is meant to exist already.
                if(allPolicies.containsKey(_dPolName.toUpperCase())&& !isEdit)
                    throw new DiceException("Please choose a different Policy name; " + _dPolName +  " already exisits.");
             
		// A client group that is not empty must have no '?', no spaces, not be made only of quote
		// or space characters, and be at most 64 characters long. Numeric range is not checked
		// here.
		if(!clientgroup.equals(""))
                {
                    boolean isNumber  = true;
                    int cgi = 0;
                    if(clientgroup.indexOf('?')!=-1)
                       throw new DiceException("Client Group can either be a number between 1 and 99 or a Name.Client Group cannot contain ?. ");

		    if(isOnlySpace(clientgroup))
			throw new DiceException("Invalid Client Group.");
                    if(clientgroup.indexOf(' ')!=-1)
                         throw new DiceException("Client Group name cannot contain Empty spaces");
		    
                   if(clientgroup.length()>64)
                       throw new DiceException("Client Group name is limited to 64 characters.");
                    
		}
                // Server farm and backup server farm must differ
                if(!(serverfarm == null ||bserverfarm == null)) 
                {
                	// Farm equality is tested only when both names are non-empty; if either is
                	// empty, this branch does nothing.
                	if(serverfarm.equals("")||bserverfarm.equals("")) 
                	{
                		
                	}
			else if(serverfarm.equals(bserverfarm)) 
                  	{
                       	  throw new DiceException("Server Farm and Backup Server Farm cannot be Same. Please select or create a different Server Farm");
                 	} 
		}
		
                // A backup farm needs a primary farm, and sticky needs a backup farm. For example
                // serverfarm "" with bserverfarm "B" is rejected.
                if(serverfarm.equals("")) 
                	if(!(bserverfarm.equals("")))
                       	  throw new DiceException("Cannot configure Backup server farm without a server farm");
                if(bserverfarm.equals(""))
          		if(sticky)  
          	  		throw new DiceException("Backup server farm not configured ; Cannot check sticky check box"); 
                if(serverfarm.indexOf(' ')!=-1)
                	throw new DiceException("Server farm name cannot contain Empty spaces");
                if(bserverfarm.indexOf(' ')!=-1)
                	throw new DiceException("Backup Server farm name cannot contain Empty spaces");
        }
        else
            throw new DiceException("Pleaser enter a Policy Name");
    
    }               

    /**
     * Validates first and upper-cases the name. populate is then called twice, once for the map
     * and client fields and once for the farm and sticky fields, and the entry is stored under the
     * upper-cased key.
     */
    public void addPolicy(String _dPolName, String umap, String hmap,String cmap, String clientgroup, String serverfarm, String bserverfarm, boolean sticky, String stickygroup, String rstickygroup,boolean isEdit)
            throws DiceException
    {
	checkPolicyParameters(_dPolName,umap,hmap,cmap,clientgroup,serverfarm,bserverfarm,sticky,stickygroup,rstickygroup,isEdit);
        PolicyData pd = (PolicyData)getPolicyObject(_dPolName.toUpperCase());
        pd.populate(umap,hmap,cmap,clientgroup);
        pd.populate(serverfarm,bserverfarm,sticky,stickygroup,rstickygroup);
        allPolicies.put(_dPolName.toUpperCase(),pd);
    }
    
    public void deletePolicy(String _dPolName)
            throws Exception
    {
    	
        // The lookup creates an entry if none exists, and the remove on the next line takes it out
        // again. The vserver model is then told to drop links to policies that no longer exist.
        PolicyData pd = (PolicyData)getPolicyObject(_dPolName.toUpperCase());
        allPolicies.remove(_dPolName.toUpperCase());
        _vsModel = (VserverModel) _device.lookupModel(vserverModelClass==null?vserverModelClass=classForName("com.cisco.nm.dice.pkgs.csmmgr.dm.features.vservers.VserverModel"):vserverModelClass);
        _vsModel.removeAssociationofDeletedPolicies();
    }
    
    
    /**
     * Update all fields of Policy PolicyName in the class.
     * editPolicy method sets all variable.
     * 
     * @param _dPolName Policy Name
     * @param umap URL MAP name
     * @param hmap Header Map name
     * @param cmap Cookie Map name     
     * @param clientgroup client group id of name     
     * @param serverfarm server farm name  
     * @param bserverfarm back up server farm name      
     * @param sticky sticky boolean value
     * @param stickygroup sticky group id or name 
     * @param rstickygroup reverse sticky group id or name   
     */
    public void editPolicy(String _dPolName, String umap,String hmap,String cmap, String clientgroup, String serverfarm, String bserverfarm, boolean sticky, String stickygroup, String rstickygroup)
            throws DiceException
    {
    	// Check for valid client group
    	if(!(clientgroup.equals("")))
        {
    	    // A numeric client group must be an integer from 1 to 99. A non-numeric string is
    	    // taken as an access list name, as addPolicy accepts.
    	    int cgi  = 1;
    	    // A non-numeric client group throws NumberFormatException and leaves cgi at 1, so
    	    // names pass. Numbers must be in 1..99: "25" passes, while "0" and "150" are rejected.
    	    try {
    	        cgi = (new Integer(clientgroup)).intValue();
    	    } catch (NumberFormatException ex) {}
            if(cgi < 1 || cgi > 99)
                throw new DiceException("Please enter an integer value between 1 and 99 for Client group");
        }
        
        // Server farm and backup server farm must differ
    	if((!(serverfarm ==null ||bserverfarm ==null))&&(!(serverfarm.equals(""))&&(!(bserverfarm.equals(""))))) {
            if(serverfarm.equals(bserverfarm)) 
            	{
            		throw new DiceException("Server Farm and Backup Server Farm cannot be Same. Please select or create a different Server Farm");
            	} 
		} 
        
        // Uses the upper-cased name. If the name is not present, a new entry is created, so
        // editing an unknown name adds it.
        PolicyData pd = (PolicyData)getPolicyObject(_dPolName.toUpperCase());
        
	pd.populate(umap,hmap,cmap,clientgroup);
        pd.populate(serverfarm,bserverfarm,sticky,stickygroup,rstickygroup);
        allPolicies.put(_dPolName.toUpperCase(),pd);
        
    }
    
    /**
     * Returns one field of the named policy as a string. Numeric ids are shown in decimal and an
     * unset id shows as "0"; an unknown info key gives "". The lookup creates the policy if the
     * name is not present.
     */
    public String getConfValue(String polName, String info) {
        PolicyData pD = (PolicyData)getPolicyObject(polName);
        if(info.equals("serverfarm"))
            return pD.getserverFarm();
        
        if(info.equals("bserverfarm"))
            return pD.getbserverFarm();
        
        if(info.equals("url"))
            return pD.geturlMap();
        
        if(info.equals("header"))
            return pD.getheaderMap();
        
        if(info.equals("cookie"))
            return pD.getcookieMap();
        
        if(info.equals("sticky"))
            return (new Integer(pD.getstickyGroup())).toString();
        
        if(info.equals("client")) {
		// A positive numeric client group is returned before the name form, so a policy holding
		// both reports the number.
		if(pD.getclientGroupSAL() > 0)
        		return (new Integer(pD.getclientGroupSAL())).toString();
            	else 
			return pD.getclientGroupSAN();
	}
        
        if(info.equals("reverse"))
            return (new Integer(pD.getreverseSticky())).toString();

        if(info.equals("issticky"))
            return (new Boolean(pD.getisSticky())).toString();
        
        return "";
    }
    
    /**
     * When the server farm model says farm sn no longer exists, that name is cleared from the
     * primary and backup slots of every policy. Any exception during lookup or clearing is
     * swallowed, and the caller is not told.
     */
    public void removeIfDeleted(String sn) throws DiceException
    {
    	try
    	{
	    	_sfModel =  (ServerFarmModel) _device.lookupModel(serverFarmModelClass==null?serverFarmModelClass=classForName("com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm.ServerFarmModel"):serverFarmModelClass);
        	
	        if(!_sfModel.isFarmExist(sn))
	        {
	        	String[] pNames = getPolicyNames();
         		for(int i=0;i<pNames.length;i++)
        		{
        			if(getConfValue(pNames[i],"serverfarm").equals(sn))
        			{	
        				clearConfValue(pNames[i],"serverfarm");
        			}
        			if(getConfValue(pNames[i],"bserverfarm").equals(sn))
        			{	
        				clearConfValue(pNames[i],"bserverfarm");
        			}
        		}
        		
	        	
	        }
    	}
    	catch(Exception ex)
    	{
    	}
    		
        }
        
        /**
         * When the map model says mapName no longer exists for mapType, any cookie, header or URL
         * map field equal to that name is cleared. The fields are matched by name only, so a
         * policy whose header map has the same name as a deleted URL map is cleared too.
         */
        public void removeMapIfDeleted(String mapName, String mapType)
        {
    	try
    	{
	    	_mm =  (MapModel) _device.lookupModel(mapModelClass==null?mapModelClass=classForName("com.cisco.nm.dice.pkgs.csmmgr.dm.features.map.MapModel"):mapModelClass);
        	
	        if(!_mm.isMapExist(mapName,mapType))
	        {	
	        	String[] pNames = getPolicyNames();
         		for(int i=0;i<pNames.length;i++)
        		{
        			if(getConfValue(pNames[i],"cookie").equals(mapName))
        			{	
        				clearConfValue(pNames[i],"cookie");
        			}
        			if(getConfValue(pNames[i],"header").equals(mapName))
        			{	
        				clearConfValue(pNames[i],"header");
        			}
        			if(getConfValue(pNames[i],"url").equals(mapName))
        			{	
        				clearConfValue(pNames[i],"url");
        			}
        		}
        		
	        	
	        }
    	}
    	catch(Exception ex)
    	{
    	}
    		
        }

	/**
	 * An id of 0 returns at once, because 0 is the value stored for "no sticky group" and would
	 * otherwise match every unset policy.
	 */
	public void removeStickyIfDeleted(int id)
        {
	    if(id == 0) 
                    return;
    	    try
    	    {
	        _sm =  (StickyModel) _device.lookupModel(stickyModelClass==null?stickyModelClass=classForName("com.cisco.nm.dice.pkgs.csmmgr.dm.features.sticky.StickyModel"):stickyModelClass);
	    	if(!_sm.isStickyExist(id))
	        {	
	            String[] pNames = getPolicyNames();
		    for(int i=0;i<pNames.length;i++)
	    	    {
	    		// The id is compared as a string, because getConfValue formats the sticky group
	    		// with Integer.toString.
	    		if(getConfValue(pNames[i],"sticky").equals((new Integer(id)).toString()))
	    		{	
	    		    clearConfValue(pNames[i],"sticky");
	    		}
		    }
    	
	        }
    	    }
    	    catch(Exception ex)
    	    {
    	    }
        }

        
        /**
         * Exact-key test with no case folding; unlike getPolicyObject, it never adds an entry.
         */
        public boolean isPolicyExist(String polName)
        {
    	
        	if(allPolicies.containsKey(polName))
				return true;
			else
				return false;
        }
        
    /**
     * Clears one field directly on the given PolicyData without checking that it belongs to the
     * table. An unknown info key changes nothing.
     */
    public void clearConfValue(PolicyData pD, String info) throws DiceException {
	
        if(info.equals("serverfarm"))
            pD.clearserverFarm();
        
        else if(info.equals("bserverfarm"))
            pD.clearbserverFarm();
        
        else if(info.equals("url"))
            pD.clearurlMap();
        
        else if(info.equals("header"))
            pD.clearheaderMap();
        
        else if(info.equals("cookie"))
            pD.clearcookieMap();
        
        else if(info.equals("sticky"))
            pD.clearstickyGroup();
        
        else if(info.equals("client")) {
            // Clearing the client group resets both the numeric and the named form.
            pD.clearclientGroupSAL();
            pD.clearclientGroupSAN();
	}
        
        else if(info.equals("reverse"))
            pD.clearreverseSticky();
        
        else if(info.equals("issticky"))
            pD.clearisSticky();
        
        }
        
        /** 
         * To clear a specific policy configuration option(field).  The options of info are 
         * "serverfarm","bserverfarm","url","header","cookie","sticky","reverse","client","issticky".
         * 
         * @param polName Policy Name
         * @param info Info String
         */
    public void clearConfValue(String polName, String info) throws DiceException {	
		// A missing name is an error, but an unknown name returns quietly. The existence check
		// comes before getPolicyObject, so no empty entry is created.
		if(polName==null||polName.equals(""))
	    	throw new DiceException("Please enter a Policy Name");
					
		if(!isPolicyExist(polName))
				return;
        PolicyData pD = (PolicyData)getPolicyObject(polName);
        
        if(info.equals("serverfarm"))
            pD.clearserverFarm();
        
        else if(info.equals("bserverfarm"))
            pD.clearbserverFarm();
        
        else if(info.equals("url"))
            pD.clearurlMap();
        
        else if(info.equals("header"))
            pD.clearheaderMap();
        
        else if(info.equals("cookie"))
            pD.clearcookieMap();
        
        else if(info.equals("sticky"))
            pD.clearstickyGroup();
        
        else if(info.equals("client")) {
            pD.clearclientGroupSAL();
            pD.clearclientGroupSAN();
	}
        
        else if(info.equals("reverse"))
            pD.clearreverseSticky();
        
        else if(info.equals("issticky"))
            pD.clearisSticky();
        
    }
      
    /**
     * Collects the names of policies that use mapName in the field chosen by mapType ("url",
     * "header" or "cookie"). Other types match nothing. The names are joined with ", " in
     * Hashtable enumeration order, and the result is "" when none match.
     */
    public String getAssocPolicies(String mapName, String mapType)
    {
        Vector ap = new Vector();
        String sap = "";
        Enumeration names = allPolicies.keys();
        while(names.hasMoreElements())
        {
            PolicyData pD = (PolicyData) allPolicies.get((String) names.nextElement());
            if(mapType.equals("url"))
            {
                if(pD.geturlMap().equals(mapName))
                    ap.add(pD.getpolicyName());
            }
            else if(mapType.equals("header"))
            {
                if(pD.getheaderMap().equals(mapName))
                    ap.add(pD.getpolicyName());
            }
            else if(mapType.equals("cookie"))
            {
                if(pD.getcookieMap().equals(mapName))
                    ap.add(pD.getpolicyName());
            }
        }
        Object[] o = ap.toArray();
        for(int i=0;i<o.length;i++)
        {
            // The first name starts the string and each later one is added after a separator. For
            // example A and B give "A, B" or "B, A" depending on enumeration order.
            if (i==0)
                   sap = (String) o[i];
            else if (i < o.length) 
                   sap = sap + ", " + (String) o[i];
        }
        
        return sap;
    }
    
    /**
     * Same as the map version but matches on sticky group id, and joins with "," with no space.
     */
    public String getAssocPolicies(int id)
    {
        Vector ap = new Vector();
        String sap = "";
        Enumeration names = allPolicies.keys();
        while(names.hasMoreElements())
        {
            PolicyData pD = (PolicyData) allPolicies.get((String) names.nextElement());
            if(pD.getstickyGroup()==id)
            {
                ap.add(pD.getpolicyName());
            }
        }
        
        Object[] o = ap.toArray();
        for(int i=0;i<o.length;i++)
        {
            if (i==0)
                   sap = (String) o[i];
            else if (i < o.length) 
                   sap = sap + "," + (String) o[i];
        }
        
        return sap;
    }
    
    /**
     * Given the policy Name and id for sticky Group, this method associate them.
     * 
     * @param polName policy name
     * @param id id
     */
    public void setSticky(String polName, int id) {
        // The policy must already exist under exactly this name; there is no create or case
        // folding here.
        PolicyData pD = (PolicyData) allPolicies.get(polName);
        pD.populate(id);
    }
    
   
    /**
     * Rejects null, empty, blank, '?'-containing, space-containing or longer-than-64 client
     * groups, and returns the input unchanged. Whether the value is numeric is not checked, so
     * "abc" and "42" both pass.
     */
    public String isValidClientGrp(String cid) throws DiceException 
    {
	boolean isNumber  = true;
        Integer cgi = 0;

	if(cid==null)
	   cid="";

	if(cid.equals(""))
	   throw new DiceException("Client Group can be either Standard Access List Name or ID (1-99).");

	 if(cid.trim().length() == 0)
           throw new DiceException("Client Group can be either Standard Access List Name or ID (1-99).");


	if(cid.indexOf('?')!=-1)
            throw new DiceException("Client Group can be either Standard Access List Name or ID (1-99).Name cannot contain Question Mark.");

	if(isOnlySpace(cid))
           throw new DiceException("Invalid Client Group Name.");

	if(cid.indexOf(' ')!=-1)
           throw new DiceException("Client Group can be either Standard Access List Name or ID (1-99).Name cannot contain Empty spaces.");
	if(cid.length()>64)
            throw new DiceException("Client Group name is limited to 64 characters.");

        return cid;
    
    }


        public void setConfValue(String polName, String info, String parameter) throws DiceException {
		
    	// The lookup creates the policy if it is missing. Farm values are then checked against the
    	// policy's other farm before they are stored.
    	PolicyData pD = (PolicyData)getPolicyObject(polName);

    	if(info.equals("serverfarm"))
    	{
    		// The new primary farm must differ from the current backup. The comparison is exact,
    		// so an empty new value equal to an empty backup is also rejected.
    		if(getConfValue(polName,"bserverfarm").equals(parameter))
    		{
    			throw new DiceException("Server Farm and Backup Server Farm cannot be Same. Please select or create a different Server Farm");
    		}
    		else 
    		{
    			pD.setConf("serverfarm", parameter);
    		}
	}
    
    	else if(info.equals("bserverfarm"))
    	{
	 	// A backup can only be set once a primary farm exists, and it must differ from that
	 	// primary.
	 	if(getConfValue(polName,"serverfarm").equals(""))
        	throw new DiceException("Cannot configure Backup server farm without a server farm");
	    else if(getConfValue(polName,"serverfarm").equals(parameter))
	        throw new DiceException("Server Farm and Backup Server Farm cannot be Same. Please select or create a different Server Farm");
		else 
		{
	
	 		pD.setConf("bserverfarm", parameter);
        }
	}    
	    
    	else if(info.equals("url"))
	        pD.setConf("url", parameter);
    
    else if(info.equals("header"))
        pD.setConf("header", parameter);
    
    else if(info.equals("cookie"))
        pD.setConf("cookie", parameter);
    
    else if(info.equals("sticky"))
        pD.setConf("sticky", parameter);
    
    else if(info.equals("client"))	{
        
	// check for valid client group name
        if(parameter.indexOf('?')!=-1)
            throw new DiceException("Client Group can either be a number between 1 and 99 or a Name.Client Group cannot contain ?. ");

	// Client group values follow the same rules as in checkPolicyParameters: no '?', not only
	// quote or space characters, no spaces, and at most 64 characters.
	if(isOnlySpace(parameter))
		throw new DiceException("Invalid Client Group.");
                if(parameter.indexOf(' ')!=-1)
                    throw new DiceException("Client Group name cannot contain Empty spaces");

               if(parameter.length()>64)
                   throw new DiceException("Client Group name is limited to 64 characters.");
        pD.setConf("client", parameter);
	}
    
    else if(info.equals("reverse"))
        pD.setConf("reverse", parameter);
    
    else if(info.equals("issticky"))
        pD.setConf("issticky", parameter);
    
    }
    
    /**
     * Counts policies that have no cookie, header or URL map and no client group, all read as ""
     * from getConfValue.
     */
    public int policiesWithoutConditions()
    {
         String[] pNames = getPolicyNames();
         int ret = 0;
         for(int i=0;i<pNames.length;i++)
         {
               String tc = getConfValue(pNames[i],"cookie");
               String th = getConfValue(pNames[i],"header");
               String tu = getConfValue(pNames[i],"url");
               String cg = getConfValue(pNames[i],"client");
               if((tc.equals("")) && (th.equals("")) && (tu.equals("")) && (cg.equals("")) )
                         ret++;
         }
         return ret;
    }
         
    /**
     * Counts policies that have no farm and no sticky or reverse-sticky group. Unset ids compare
     * as "0" because getConfValue formats ints with Integer.toString.
     */
    public int policiesWithoutActions()
    {
         String[] pNames = getPolicyNames();
         int ret = 0;
         for(int i=0;i<pNames.length;i++)
         {
              String sf =  getConfValue(pNames[i],"serverfarm");
              String st =  getConfValue(pNames[i],"sticky");
              String rev =  getConfValue(pNames[i],"reverse");
              if((sf.equals("")) && (st.equals("0")) && (rev.equals("0")) )
              	  ret++;
         }
         return ret;
    }
         
    /**
     * Same as the table size, reached through the key array.
     */
    public int countPolicies()
    {
         String[] pNames = getPolicyNames();
          return pNames.length;		
    }

    /**
     * Returns true if the text consists only of quotes, spaces and backticks.
     */
    public boolean isOnlySpace(String text)
    {
	// Starts true and stops at the first other character. An empty string therefore returns true,
	// "\" '" returns true, and "a " returns false.
	boolean allChars = true;
	char[] chars = text.toCharArray();
	for(int i=0;(i<chars.length);i++)	{
		if((chars[i]=='"')||(chars[i]==' ')||(chars[i]=='\'')||(chars[i]=='`'))	{
		} else {
			allChars = false;
			break;
		}
	}
	
	return allChars;
    }
	
    /**
     * Class objects for the peer models, resolved by classForName on first use and reused
     * afterwards.
     */
    static Class containmentClass;
    static Class vserverModelClass;
    static Class serverFarmModelClass;
    static Class mapModelClass;
    static Class stickyModelClass;

    /**
     * Wraps a ClassNotFoundException in a NoClassDefFoundError with the original as its cause, so
     * callers do not need to handle a checked exception.
     */
    static Class classForName(String className) {
	try
	{
	    return Class.forName(className);
	}
	catch (ClassNotFoundException e)
	{
	    throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
	}
    }

}
