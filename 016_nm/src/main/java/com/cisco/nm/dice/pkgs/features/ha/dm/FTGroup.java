/*
 * Models one group's settings (peer, own and peer priority, inservice and preempt flags,
 * associated context name) and converts them to and from CLI parser structures. parse fills the
 * fields from the sub-commands of a group's mode block, resolving the peer through a peer
 * collection. generateAddCmds, generateDeleteCmds and generateModifyCmds each build an 'ft group
 * <id>' CmdValues, with nested mode commands where needed, and append it to the caller's
 * ConfigValues. The modify variant diffs against a backup copy so that only changed settings are
 * sent. equals compares peers by peerId and ignores groupId.
 */
package com.cisco.nm.dice.pkgs.features.ha.dm;

import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;

/**
 * 
 * The FTGroup class contains the variables peer, priority, peer priority, inservice, preempt and an associated context.
 * These variables will be unique for different individual groups.
 * 
 * 
 */
public class FTGroup implements Serializable{
    
    //The default priority value is 100
    public static final int DEFAULT_PRIORITY=100;
    
    
    //The groupid matches with a key value of the group collection.
    int groupId;

    /**
     * Taken from a peer collection or set by setPeer; equals and generateModifyCmds compare it
     * only by peerId, and null means no peer.
     */
    FTPeer peer;
    
    //The priority member variable
    int priority;
    
    //The peer priority member variable
    int peerPriority;
    
    //The inservice member variable
    boolean inService = false;
    
    //The preempt member variable
    boolean preempt = true;
    
    //The associatedcontextname member variable
    String associatedContextName;
   
    //Constructor to instantiate groupid
    public FTGroup(int id){
        // Priorities start at DEFAULT_PRIORITY, which generateAddCmds leaves out, so a new group
        // emits no priority commands until one is changed.
        groupId = id;
        priority=DEFAULT_PRIORITY;
        peerPriority=DEFAULT_PRIORITY;
    }
    
     //Retuns the value of groupid
    public int getGroupId(){
        return groupId;
    }
    
    //Assigns value to groupid
    public void setGroupId(int groupId){
        this.groupId = groupId;
    }
    
    //Returns the status of inservice variable
    public boolean isInService() {
        return inService;
    }
  
    //Sets the inservice method
    public void setInService(boolean inService) {
        this.inService = inService;
    }
    
    //Returns the peer variable
    public FTPeer getPeer(){
        return peer;
    }
    
    // Instantiates the peer variable
    public void setPeer(FTPeer peer){
        this.peer=peer;
    }
    
    //Returns the value of priority variable
    public int getPriority(){
        return priority;
    }
    
   //sets the value of priority variable
    public void setPriority(int priority){
        this.priority=priority;
    
    }
    
    //Returns the value of peerpriority variable
    public int getPeerPriority(){
        return peerPriority;
    }
    
   //sets the value of peerpriority variable
    public void setPeerPriority(int peerPriority){
        this.peerPriority=peerPriority;
    
    }
    
    //Returns the status of preemt member variable
    public boolean isPreempt() {
        return preempt;
    }
  
    //Instantiates the preempt member variable
    public void setPreempt(boolean preempt) {
        this.preempt = preempt;
    }
    
    //Returns the value of associatedcontextname variable
    public String getAssociatedContext(){
        return associatedContextName;
    }
    
    //Sets the associatedcontextname member variable if the given name is not empty
    public void setAssociatedContext(String associatedContext) {
         // The argument must be non-null because length() is called on it; an empty string leaves
         // the stored name unchanged, so this setter cannot clear the context.
         if(associatedContext.length()>0)
        this.associatedContextName = associatedContext;
    }
    
     //It parses the peerId , peerpriority , priority, associated context, inservice and preempt values.
    // Gets the value of those parameters from the sub ConfigValues.
    public void parse(ConfigValues subCfv, FTPeerCollection peerCollection) {
        int i;

        // A null block returns before any logging and leaves every field as it was.
        if(subCfv == null) return;

        Log.println("in FTGroup " + subCfv);
        int numCmds = subCfv.numCmds();
        // Sub-commands are applied in order, so a later command for the same setting overwrites an
        // earlier one, and names not matched below are ignored.
        for (i = 0; i < numCmds; i += 1) {
            CmdValues subCmd = subCfv.getCmdValues(i);

            // A peer command with a priority key carries the peer priority, as generateAddCmds
            // writes it; this test must precede the plain peer branch, which would otherwise read
            // it as a peer id.
            if (subCmd.getCmdName().equals("peer") &&
                 subCmd.containsKey("priority")) {
                // Integer.parseInt throws NumberFormatException for a missing or non-numeric
                // value, and parse does not catch it.
                peerPriority=
                        Integer.parseInt(subCmd.getValue("peerpriority"));
                        
            } else if(subCmd.getCmdName().equals("peer")){
                // The id is boxed to an Integer key; an id absent from peerCollection sets peer to
                // null, and a non-numeric id throws NumberFormatException.
                peer=peerCollection.get(new Integer(subCmd.getValue("peerid")));
            } else if(subCmd.getCmdName().equals("associate-context")){
                // Assigned directly, unlike setAssociatedContext, so whatever getValue returns,
                // including an empty or null name, is stored.
                associatedContextName=subCmd.getValue("contextname");
            } else if(subCmd.getCmdName().equals("priority") &&
                            (subCmd.getValue("gpriority")!=null)){
                // Reached only when gpriority is present; a priority command without it leaves
                // priority unchanged.
                priority=new Integer(subCmd.getValue("gpriority")).intValue();
            }
            else if(subCmd.getCmdName().equals("inservice")){
                // The negated form clears the flag and the plain form sets it; preempt below
                // follows the same rule.
                if (subCmd.isNoCmd()) {
                    inService=false;
                }
                else {
                    inService=true;
                }
            }
            else if(subCmd.getCmdName().equals("preempt")){
                if (subCmd.isNoCmd()) {
                    preempt=false;
                }
                else {
                    preempt=true;
                }
            }
        }
        Log.println("ftgroup details " + this.toString());
    }
    
                
    
 /* The removal of a group is a delete action on the "ft group <groupid>" command.
  */
    
    public void generateDeleteCmds(ConfigValues cfv) {
        Log.println("ftgroup - generateDeleteCmds");
        // Only the id is sent: 'ft group <id>' with action 2 and no mode block, so no peer or
        // other setting is listed.
        CmdValues cmd = new CmdValues("ft");
        cmd.addValue("group","group");
        cmd.addValue("groupid",""+groupId);
        cmd.setAction(2);
        cfv.addCmdValues(cmd);
    }
    
    /**
     * Describes the whole group as a new 'ft group <id>' command. Priorities equal to
     * DEFAULT_PRIORITY or 0 and a null or empty context are left out, and inservice is added only
     * when true. Preempt is always added, plainly when true or with action 2 when false. Example:
     * peer 3, priority 150, peer priority 100, preempt true and inService false give the mode
     * commands 'peer peerid 3', 'priority gpriority 150' and 'preempt'.
     */
    public void generateAddCmds(ConfigValues cfv) {
        Log.println("generateaddcmds in ftgroup " + toString());
        CmdValues cmd = new CmdValues("ft");
        cmd.addValue("group","group");
        cmd.addValue("groupid",""+groupId);
        ConfigValues subCfv=new ConfigValues();
        if(peer!=null) {
            CmdValues peerCmd =
                    new CmdValues("peer");
            peerCmd.addValue("peerid", ""+peer.peerId);
            subCfv.addCmdValues(peerCmd);
        }
       
        if((priority!=DEFAULT_PRIORITY) && (priority!=0)) {
            
            CmdValues priorityCmd =
                    new CmdValues("priority");
            priorityCmd.addValue("gpriority",  ""+priority);
            subCfv.addCmdValues(priorityCmd);
        }
        
        // Peer priority is written as a second 'peer' command carrying a 'priority' key, the shape
        // parse checks for before treating a peer command as a peer id.
        if((peerPriority!=DEFAULT_PRIORITY) && (peerPriority!=0)) {
            
            CmdValues peerPriorityCmd = new CmdValues("peer");
            peerPriorityCmd.addValue("priority","priority");
            peerPriorityCmd.addValue("peerpriority",  ""+peerPriority);
            subCfv.addCmdValues(peerPriorityCmd);
        }
        if (preempt) {
            CmdValues prmCmd = new CmdValues("preempt");
            subCfv.addCmdValues(prmCmd);
        }
        else {
            CmdValues prmCmd = new CmdValues("preempt");
            prmCmd.setAction(2);
            subCfv.addCmdValues(prmCmd);
        }
        
        if((associatedContextName!=null) && (associatedContextName.length()>0)) {
            CmdValues ctxCmd =
                    new CmdValues("associate-context");
            ctxCmd.addValue("contextname", associatedContextName );
            subCfv.addCmdValues(ctxCmd);
        }
        // The inservice command is only generated when the group is in service.
        if (inService) { 
            CmdValues serviceCmd = new CmdValues("inservice");    
            subCfv.addCmdValues(serviceCmd);
        }
        
        // Because the preempt branch above always adds a command, the block is never empty here
        // and is always attached.
        if(subCfv.numCmds()>0)
            cmd.setModeCmdsValues(subCfv);
        cfv.addCmdValues(cmd);
        
        
    }
    
    /**
     * Appends an 'ft group <id>' command holding only what differs from backup, and appends
     * nothing when all compared settings match. backup must be non-null, since its toString is
     * logged first. Changed settings are emitted in a fixed order: peer, context, inservice,
     * preempt, priority, peer priority.
     */
    public void generateModifyCmds(ConfigValues cfv, FTGroup backup) {
        
        Log.println("in generateModifyCmds ftgroup " + this.toString());
        Log.println("backup is " + backup.toString());

        CmdValues cmd = new CmdValues("ft");
        cmd.addValue("group","group");
        cmd.addValue("groupid",""+groupId);
        ConfigValues subCfv=new ConfigValues();

        
        if(peer!=null) {
            Log.println("setting peer");
            CmdValues peerCmd = new CmdValues("peer");
            // Example: backup peer 1 and current peer 2 send 'peer peerid 2'; equal ids send
            // nothing, and a missing backup peer sends the current id.
            if (backup.peer!=null &&
                  (peer.peerId !=  backup.peer.peerId)) {
                peerCmd.addValue("peerid",""+peer.peerId);
                subCfv.addCmdValues(peerCmd);
            }
            else if (backup.peer==null) {
                peerCmd.addValue("peerid",""+peer.peerId);
                subCfv.addCmdValues(peerCmd);
            }
        } else if(backup.peer!=null) {
            CmdValues peerCmd =
                    new CmdValues("peer");
            peerCmd.addValue("peerid", ""+backup.peer.peerId);
            peerCmd.setAction(2);
            subCfv.addCmdValues(peerCmd);
        }
    
        // Set when the context-change branch has already handled inservice, so the general
        // inservice diff below does not send it again.
        boolean serviceSent = false;
        if((associatedContextName!=null)
                    && (backup.associatedContextName!=null)
                    && !associatedContextName.equals(backup.associatedContextName)) {
            
            // When both names exist and differ, the sequence is: inservice with action 2 if backup
            // was in service, removal of the old context, addition of the new one, then inservice
            // again if the group is in service now. Example: both in service, context A to B,
            // gives four commands in that order.
            Log.println("associatedContextName ");
            serviceSent = true;
            if (backup.isInService()) {
                CmdValues ctxCmd2 = 
                        new CmdValues("inservice");
                ctxCmd2.setAction(2);
                subCfv.addCmdValues(ctxCmd2);
            }
            CmdValues ctxCmd1 =
                         new CmdValues("associate-context");
            ctxCmd1.setAction(2);
            subCfv.addCmdValues(ctxCmd1);
            CmdValues ctxCmd =
                         new CmdValues("associate-context");
            ctxCmd.addValue("contextname", associatedContextName );
            subCfv.addCmdValues(ctxCmd);
            if (isInService()) {
                CmdValues ctxCmd4 = new CmdValues("inservice");
                subCfv.addCmdValues(ctxCmd4);
            }
            
        } else if((backup.associatedContextName!=null)
                        && (associatedContextName==null)) {
            // A cleared context is removed by naming the backup's context with action 2.
            CmdValues ctxCmd =
                    new CmdValues("associate-context");
            ctxCmd.addValue("contextname", backup.associatedContextName );
            ctxCmd.setAction(2);
            subCfv.addCmdValues(ctxCmd);
            
        } 
        else if((associatedContextName!=null)
                        && (backup.associatedContextName==null)) {
            CmdValues ctxCmd =
                    new CmdValues("associate-context");
            ctxCmd.addValue("contextname", associatedContextName );
            subCfv.addCmdValues(ctxCmd);
        }
        // Example: backup in service, current not, context unchanged: sends inservice with action
        // 2.
        if (inService != backup.inService && !serviceSent) {
        	CmdValues svcCmd=new CmdValues("inservice");
        	if (inService==false) {
        		svcCmd.setAction(2);
        	}
        	subCfv.addCmdValues(svcCmd);
        }
        
        if (preempt != backup.preempt) {
            CmdValues pmtCmd=new CmdValues("preempt");
            if (preempt==false) {
                pmtCmd.setAction(2);
            }
            subCfv.addCmdValues(pmtCmd);
        }
        // Unlike generateAddCmds, any change is sent, including one back to DEFAULT_PRIORITY or to
        // 0.
        if (priority != backup.priority) {
            CmdValues priorityCmd =
                    new CmdValues("priority");
            priorityCmd.addValue("gpriority",  ""+priority);
            subCfv.addCmdValues(priorityCmd);
        }

        if (peerPriority != backup.peerPriority) {
            CmdValues peerPriorityCmd=new CmdValues("peer");
            peerPriorityCmd.addValue("priority","priority");
            peerPriorityCmd.addValue("peerpriority",  ""+peerPriority);
            subCfv.addCmdValues(peerPriorityCmd);
        }

        if(subCfv.numCmds()>0) {
            cmd.setModeCmdsValues(subCfv);
            cfv.addCmdValues(cmd);
        }
    }
    
    /**
     * Compares every setting except groupId, so groups with different ids but equal settings are
     * equal. Peers match when both are null or their peerIds are equal; context names match when
     * both are null or equal as strings.
     */
    public boolean equals(Object obj) {
        if(obj==null)
            return false;

        if(!(obj instanceof FTGroup))
            return false;
          
        FTGroup group=(FTGroup) obj;
       
        if(peer!=null && group.peer!=null) {
            if(peer.peerId != group.peer.peerId)
                return false;
        } else if(peer!=group.peer) {
            return false;
        }
        if(peerPriority !=group.peerPriority)
            return false;
        if(priority != group.priority)
            return false;
        if(inService != group.inService)
            return false;
        if(preempt != group.preempt)
            return false;
        if(associatedContextName!=null && group.associatedContextName!=null) {
            if(!associatedContextName.equals(group.associatedContextName))
                return false;
        } else if((associatedContextName==null && group.associatedContextName!=null)
                        || (associatedContextName!=null && group.associatedContextName==null)) {
            return false;
        }
                
        return true;
    }
    
    /**
     * Values are concatenated without labels in the order id, peer priority, priority, inService,
     * preempt, then the peer on a new line and the context name, with a fixed text for each that
     * is null.
     */
    public String toString() {
      String ret=" FTGroup Details ";
      ret+=" "+groupId+" ";
      ret+=" "+peerPriority+" ";
      ret+=" "+priority+" ";
      ret+=" "+inService+" ";
      ret+=" "+preempt+" ";

      if (peer!=null)
            ret+="\n "+peer.toString()+" ";
      else ret+=" peer is null";
      if(associatedContextName!=null)
            ret+=" "+associatedContextName+" ";
      else ret+=" context is null ";

      return ret;

    }
 }
