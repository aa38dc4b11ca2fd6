/*
 * Holds a device's fault-tolerance ("ft") configuration in memory and turns changes to it into CLI
 * commands. init waits for the version model and sets the CLI parser to the device's IOS version.
 * It then queues a show-run request with this object as the response handler, and accept reads the
 * returned command stream into vlan, peer, group and tracking objects held in collections on the
 * shared AbstractHighAvailabilityModel. generateDelivery later compares those collections with
 * that model's backup and writes delete, add and modify commands into the delivery config, then
 * auto-sync commands found by comparing this object's flags with its own _backup. The
 * is/add/edit/delete methods read and change the same collections by key.
 */
package com.cisco.nm.dice.pkgs.features.ha.cli;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.base.dm.abstractversion.AbstractVersionModel;
import com.cisco.nm.dice.pkgs.features.ha.dm.AbstractHighAvailabilityModel;
import com.cisco.nm.dice.pkgs.features.ha.dm.FTGroup;
import com.cisco.nm.dice.pkgs.features.ha.dm.FTGroupCollectionKeysIterator;
import com.cisco.nm.dice.pkgs.features.ha.dm.FTPeer;
import com.cisco.nm.dice.pkgs.features.ha.dm.FTPeerCollectionKeysIterator;
import com.cisco.nm.dice.pkgs.features.ha.dm.FTTrackHSRP;
import com.cisco.nm.dice.pkgs.features.ha.dm.FTTrackHSRPCollectionKeysIterator;
import com.cisco.nm.dice.pkgs.features.ha.dm.FTTrackHost;
import com.cisco.nm.dice.pkgs.features.ha.dm.FTTrackHostCollectionKeysIterator;
import com.cisco.nm.dice.pkgs.features.ha.dm.FTTrackInterface;
import com.cisco.nm.dice.pkgs.features.ha.dm.FTTrackInterfaceCollectionKeysIterator;
import com.cisco.nm.dice.pkgs.features.ha.dm.FTVlan;
import com.cisco.nm.dice.pkgs.features.ha.dm.FTVlanInterfaceCollection;
import com.cisco.nm.dice.pkgs.features.ha.dm.FTVlanInterfaceCollectionKeysIterator;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.Request;
import com.cisco.nm.dice.transport.ShowRunHttpRequest;
import com.cisco.nm.dice.transport.ShowRunResponseHandlerIf;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Vector;

public class HighAvailabilityModel extends ModelController implements ShowRunResponseHandlerIf, Serializable
{
    /**
     * Earlier copy of this controller, used only by generateSyncCmds to decide which auto-sync
     * commands changed; when null, only disabled flags produce commands. Being transient, it is
     * not serialized.
     */
    public transient HighAvailabilityModel _backup;
    /**
     * Must reach CONSTRUCTED before init reads the IOS version from it.
     */
    transient AbstractVersionModel _abstractVersionModel;
    /**
     * Owns every ft collection read and written here; its own _backup field is the old state that
     * the generate methods compare against.
     */
    public transient AbstractHighAvailabilityModel  _absModel;
    /**
     * Both flags start true and accept only ever sets them false, on a negated auto-sync command,
     * so a show-run with no auto-sync lines leaves both enabled.
     */
    private boolean sync_running_config = true, sync_startup_config = true;



    /**
     * The order matters. The parser version is set before the show-run is requested so the
     * response is parsed for that version. waitForCompletion blocks until the request finishes, so
     * the collections are filled before the abstract model, and then this model, move to
     * CONSTRUCTED.
     */
    public void init() throws Exception
    {
        _abstractVersionModel.waitForState(ModelState.CONSTRUCTED);
        _device._dc.getCliContext().setCliParserInfo(_abstractVersionModel.getIosVersion());
        Request rr = _device._dc.enqRequest(new ShowRunHttpRequest(this, 300,
                this));
        rr.waitForCompletion();
        _absModel.changeState(ModelState.CONSTRUCTED);
        changeState(ModelState.CONSTRUCTED);
        Log.println( "HA and Abstract HA models constructed ");
        Log.println( "HA moving to constructed state.");
    }


    /**
     * Reads commands until the stream returns null and ignores any command not named "ft". Within
     * an "ft" command the first matching branch wins. For example, a command holding both
     * "interface" and "vlan" keys is taken as a vlan, even if it also holds "track". Each object
     * parses the mode sub-commands nested under its line.
     */
    public void accept(CmdValuesStream cvs) throws Exception
    {
        try
        {
	    	CmdValues cv=null;
			while ((cv = cvs.read()) != null)
			{
	    		String cmd = cv.getCmdName();
                
	    		if(cmd.equals("ft"))
				{
                    Log.println("ft cmd  is " + cv);
					if (cv.containsKey("interface")&&cv.containsKey("vlan"))
                    {
                        // The vlan id comes from the "vlanid" value. A non-numeric value makes
                        // parseInt throw, which the catch below turns into a DiceException.
                        FTVlan vlan =new FTVlan(Integer.parseInt(cv.getValue("vlanid")));
                        ConfigValues subCfv = cv.getModeCmdsValues();
                        vlan.parse(subCfv);
                        _absModel._vlanCollection.put(new Integer(vlan.getFTVlanId()),vlan);
                        
                    }
                    else if (cv.containsKey("peer"))
                    {
                        FTPeer peer =new FTPeer(Integer.parseInt(cv.getValue("peerid")));
                        ConfigValues subCfv = cv.getModeCmdsValues();
                        // Peers are parsed against the vlan collection as it stands at this point,
                        // so only vlans read earlier in the stream are visible to them. The third
                        // argument is always null here.
                        peer.parse(subCfv, _absModel._vlanCollection, null);
                        _absModel._peerCollection.put(new Integer(peer.getPeerId()),peer);
                    }
		    else if (cv.containsKey("group"))
			{
			    Log.println("accept ftgroup");
                        FTGroup group =new FTGroup(Integer.parseInt(cv.getValue("groupid")));
                        ConfigValues subCfv = cv.getModeCmdsValues();
			// Groups are parsed against the peers read so far, just as peers are against vlans.
			group.parse(subCfv,_absModel._peerCollection);
			_absModel._groupCollection.put(new Integer(group.getGroupId()),group);

		    } else if (cv.containsKey("auto-sync") && cv.isNoCmd() ){
                        if (cv.containsKey("running-config"))
                            sync_running_config = false;

                        if (cv.containsKey("startup-config"))
                            sync_startup_config = false;

                    }
		    else if(cv.containsKey("track") && cv.containsKey("interface"))
			{
			    FTTrackInterface intf = new FTTrackInterface(cv.getValue("interfacename"));
			    ConfigValues subCfv = cv.getModeCmdsValues();
			    // Tracked interfaces are keyed by interface name and parsed with the vlan
			    // collection read so far.
			    intf.parse(subCfv, _absModel._vlanCollection);
			    _absModel._trackInterfaceCollection.put(intf.getIntfName(), intf);

			} else if(cv.containsKey("track") && cv.containsKey("host"))
			{
			    FTTrackHost host = new FTTrackHost(cv.getValue("hostname"));
			    ConfigValues subCfv = cv.getModeCmdsValues();
			    host.parse(subCfv);
			    _absModel._trackHostCollection.put(host.getHostName(), host);
			} else if(cv.containsKey("track") && cv.containsKey("hsrp"))
			{
			    FTTrackHSRP hsrp = new FTTrackHSRP(cv.getValue("processname"));
			    ConfigValues subCfv = cv.getModeCmdsValues();
			    hsrp.parse(subCfv);
			    // Stored under getGroupIdentifier, although the object is built from the
			    // "processname" value.
			    _absModel._trackHSRPCollection.put(hsrp.getGroupIdentifier(), hsrp);

			}
				}
			}
            Log.println( "done with HA accept "+_absModel._vlanCollection);
            _absModel.printFTVlans();
            _absModel.printFTPeers();
            _absModel.printFTGroups();
        }
        catch(Exception e)
        {
            Log.println("exception in ha accept " + e);
            throw new DiceException("exception in HA accept " + e);
        }
    }
    /**
     * Does nothing when the confT context has no delivery. Otherwise each generator appends to the
     * same ConfigValues in a fixed order: vlans, peers, groups, tracked interfaces, hosts, HSRP,
     * then auto-sync. An exception from any of them is logged and swallowed here, so the
     * generators after it are skipped and the caller is not told.
     */
    protected void generateDelivery() {

	try{
        Log.println("generateDelivery for HA");
        if(_device._dc.getConfTCliContext().getDelivery() != null)
        {
            ConfigValues cfv=_device._dc.getConfTCliContext().getDelivery();
            generateInterfaceCmds(cfv);
            generatePeerCmds(cfv);
            generateGroupCmds(cfv);
            generateTrackInterfaceCmds(cfv);
            generateTrackHostCmds(cfv);
            generateTrackHSRPCmds(cfv);
            generateSyncCmds(cfv);
            if(Env.verbose )
            Log.println("ft generated cli " + cfv);
        }
	}catch(Exception e){
        Log.println("exception in generatedelivery of ft " + (e.getCause() != null ? e.getCause() : e));
        Log.println("no generated cli ");

	}


    }



        /**
         * Diffs vlans by id between _absModel and its _backup in three passes. Ids only in the
         * backup get delete commands first, ids only in the current model get add commands, and
         * ids in both get modify commands computed against the backup's vlan. For example, backup
         * {10,20} and current {20,30} give delete 10, add 30, then modify 20. With no backup,
         * every current vlan gets add commands.
         */
        private void generateInterfaceCmds(ConfigValues cfv) throws DiceException
        {
		try{

            Log.println( "generateInterfaceCmds ");
            AbstractHighAvailabilityModel current = _absModel;
            if( _absModel!=null && _absModel._backup != null)
            {
                Log.println( "generateInterfaceCmds _backup not null ");

                AbstractHighAvailabilityModel backup = _absModel._backup;
                Log.println("current model ");
                _absModel.printFTVlans();
                Log.println("backup model");
                backup.printFTVlans();

                Object o;
                Integer id;
                FTVlan vlan;
                Vector newFTInterface= new Vector();
                Vector deletedFTInterface= new Vector();



		if(backup != null)
		{

                    // First pass: walk the old ids and collect each vlan whose id no longer exists
                    // in the current model.
                    for (FTVlanInterfaceCollectionKeysIterator iterateFTInteraface = backup._vlanCollection.keysIterator();
                     iterateFTInteraface.hasNext();)
                    {
		        id = iterateFTInteraface.next();
		        o = current._vlanCollection.get(id);
		        if(o == null)
		        {
		            deletedFTInterface.addElement(backup._vlanCollection.get(id));
			}
		    }

                    // Delete commands for removed vlans are written before any add, so a removal
                    // precedes new configuration in the delivery.
                    for(int i=0;i<deletedFTInterface.size(); i++)
                    {
                    vlan = (FTVlan)deletedFTInterface.get(i);
                    vlan.generateDeleteCmds(cfv);

		    }
		    }  else{
		    Log.println("ftinterface - backup is null");
		    Log.println( "generateInterfaceCmds backup is null");
		}

                 FTVlanInterfaceCollectionKeysIterator iterateFTInteraface  ;
                for (iterateFTInteraface= current._vlanCollection.keysIterator();iterateFTInteraface.hasNext();)
                {

                     id = iterateFTInteraface.next();
                    o = null;
                    // A vlan counts as new when the backup has no entry for its id.
                    if(backup!=null)o=backup._vlanCollection.get(id);
                    if(o==null)
                    {

                        newFTInterface.addElement(current._vlanCollection.get(id));
                    }
                }
                if(newFTInterface.size()>0)
                {
                    Log.println("adding cmd");
                    for(int i=0;i<newFTInterface.size();i++)
                    {
                        vlan = (FTVlan)newFTInterface.get(i);

                        vlan.generateAddCmds(cfv);
                    }
                }
                 FTVlan currentVlan;
                 // Third pass reuses the iterator variable over the current ids. An id present on
                 // both sides has the old vlan passed in so generateModifyCmds can compare the
                 // two.
                 iterateFTInteraface = current._vlanCollection.keysIterator();
                while(iterateFTInteraface.hasNext())
                {
                    id = iterateFTInteraface.next();
                    o=null;
                    if(backup!=null)o=backup._vlanCollection.get(id);
                    if(o!=null)
                    {
                        currentVlan=current._vlanCollection.get(id);
                        currentVlan.generateModifyCmds(cfv,(FTVlan)o);
                    }
                }
            }
            else{//else for if backup!=null
                // No old state exists, so the whole current vlan set is emitted as additions.
                Log.println( "_backup model is null");
                if (current._vlanCollection != null ) {
                    FTVlanInterfaceCollectionKeysIterator iterateFTInteraface = current._vlanCollection.keysIterator();
                    while(iterateFTInteraface.hasNext()) {
                        Integer id = iterateFTInteraface.next();
                        FTVlan vlan = current._vlanCollection.get(id);
                        vlan.generateAddCmds(cfv);
                    }
                } else {
                    Log.println( "_backup is null, current.vlans are null");
                }
            }

	}//end of try
	catch(Exception e)
        {
            Log.println("exception in ha accept " + e);
            throw new DiceException("exception in HA accept " + e);
        }
        }

    /**
     * Uses the same three-pass diff as vlans (delete, add, modify), but over peers keyed by
     * integer peer id. Unlike generateInterfaceCmds, it logs and swallows its own exceptions, so a
     * peer failure still lets groups and tracking commands be generated.
     */
    private void generatePeerCmds(ConfigValues cfv) {


	try{
            Log.println( "generatePeerCmds");
            AbstractHighAvailabilityModel current = _absModel;
		if( _absModel != null && _absModel._backup != null) {
            AbstractHighAvailabilityModel backup = _absModel._backup;
            Object o;
            Integer id;
            FTPeer peer;
            Vector newFTPeer= new Vector();
            Vector deletedFTPeer= new Vector();

            if(backup != null)
            {
                Log.println( "backup is not null");
                FTPeerCollectionKeysIterator iterate  ;

                for (iterate= backup._peerCollection.keysIterator();iterate.hasNext();)
                {

                    id = iterate.next();
                    o=null;
                    // backup is already known non-null inside this block; the lookup checks
                    // whether the old peer id survives in the current model.
                    if(backup!=null)o=current._peerCollection.get(id);
                    if(o==null)
                    {
                        deletedFTPeer.addElement(backup._peerCollection.get(id));
                    }
                }
                for(int i=0;i<deletedFTPeer.size();i++)
                {
                    peer= (FTPeer)deletedFTPeer.get(i);
                    peer.generateDeleteCmds(cfv);
                }
            }else{Log.println( "backup is null");}//end if

            // Second pass: a peer id missing from the backup marks a newly added peer.
            for (FTPeerCollectionKeysIterator iterate= current._peerCollection.keysIterator();iterate.hasNext();)
                {

                    id = iterate.next();
                    Log.println( "ftpeer is "+id);
                    o=null;
                    if(backup!=null)o=backup._peerCollection.get(id);
                    if(o==null)
                    {
                        newFTPeer.addElement(current._peerCollection.get(id));
                    }
                }
                for(int i=0;i<newFTPeer.size();i++)
                    {
                        peer= (FTPeer)newFTPeer.get(i);
                        peer.generateAddCmds(cfv);
                    }

                     FTPeer currentPeer;
                     // Third pass: peers present in both models get modify commands against the
                     // old peer object.
                     for (FTPeerCollectionKeysIterator iterate= current._peerCollection.keysIterator();iterate.hasNext();)
                    {
                        id = iterate.next();
                        o=null;
                        if(backup!=null)o=backup._peerCollection.get(id);
                    if(o!=null)
                    {
                        currentPeer=current._peerCollection.get(id);

                        currentPeer.generateModifyCmds(cfv,(FTPeer)o);
                    }
                }


        }
        else{//else for if backup!=null
            Log.println( "_backup model is null");
            // No backup: every current peer is emitted as an add.
            if (current._peerCollection != null ) {
                for (FTPeerCollectionKeysIterator iterateFT= current._peerCollection.keysIterator();iterateFT.hasNext();) {
                    Integer id = iterateFT.next();
                    FTPeer p = current._peerCollection.get(id);
                    p.generateAddCmds(cfv);
                }
            } else {
                Log.println( "_backup  and current are null");
            }
        }




	}   catch(Exception e)
	{
            Log.println("exception in  generatePeerCmds " + e);
	}
    }

    /**
     * Same delete-then-add-then-modify diff, over groups keyed by integer group id. It has no try
     * block, so an exception propagates to generateDelivery, skipping the tracking and auto-sync
     * commands.
     */
    private void generateGroupCmds(ConfigValues cfv) {

	AbstractHighAvailabilityModel current = _absModel;
	if(_absModel!=null && _absModel._backup != null)
	{
            AbstractHighAvailabilityModel backup = _absModel._backup;

            Object o;
            Integer id;
            FTGroup group;
            Vector newFT= new Vector();
            Vector deletedFT= new Vector();

            Log.println("current groups are ");
            current.printFTGroups();

            Log.println("backup groups are  ");

            backup.printFTGroups();




            if(backup != null)
            {
                FTGroupCollectionKeysIterator iterate  ;

                for (iterate= backup._groupCollection.keysIterator();iterate.hasNext();)
                {

                    id = iterate.next();
                    o=null;
                    // A group id present only in the backup produces delete commands.
                    o=current._groupCollection.get(id);
                    if(o==null)
                    {
                        deletedFT.addElement(backup._groupCollection.get(id));
                    }
                }
                for(int i=0;i<deletedFT.size();i++)
                {
                    group= (FTGroup)deletedFT.get(i);
                    group.generateDeleteCmds(cfv);
                }
            }else{ Log.println("backup is null");}//end if

            FTGroupCollectionKeysIterator iterate  ;
            for (iterate= current._groupCollection.keysIterator();iterate.hasNext();)
                {

                    id = iterate.next();
                    o=null;
                    if(backup!=null)o=backup._groupCollection.get(id);
                    if(o==null)
                    {
                        newFT.addElement(current._groupCollection.get(id));
                    }
                }
                for(int i=0;i<newFT.size();i++)
                    {
                        group= (FTGroup)newFT.get(i);
                        group.generateAddCmds(cfv);
                    }

                     FTGroup currentGroup;
                     // Groups present in both models are compared field by field inside
                     // generateModifyCmds, using the old group as the reference.
                     for (iterate= current._groupCollection.keysIterator();iterate.hasNext();)
                    {
                        id = iterate.next();
                        o=null;
                        if(backup!=null)o=backup._groupCollection.get(id);
                    if(o!=null)
                    {
                        currentGroup=current._groupCollection.get(id);

                        currentGroup.generateModifyCmds(cfv,(FTGroup)o);
                    }
                }



	}//end if backup!=null

        else{//else for if backup!=null
            Log.println( "_backup model is null");
            // Without a backup, all current groups are written as additions.
            if(current._groupCollection != null)
            {
                for (FTGroupCollectionKeysIterator iterateFT= current._groupCollection.keysIterator();iterateFT.hasNext();)
                {
                    Integer id = iterateFT.next();
                    FTGroup group = current._groupCollection.get(id);
                    group.generateAddCmds(cfv);
                }
            }
            else{Log.println( "_backup is null, current.groups are null");}
        }
	Log.println( "FTGroup generatedelivery ");

    }

    /**
     * Same three-pass diff, for tracked interfaces keyed by interface-name strings. Keys are
     * compared by string lookup, so a change in how a name is written makes it look like one
     * deletion plus one addition.
     */
    private void generateTrackInterfaceCmds(ConfigValues cfv) {
	AbstractHighAvailabilityModel current = _absModel;
	if(_absModel!=null && _absModel._backup != null)
	{
            AbstractHighAvailabilityModel backup = _absModel._backup;

            Object o;
            String id;
            FTTrackInterface group;
            Vector newFT= new Vector();
            Vector deletedFT= new Vector();



            if(backup != null)
            {
                FTTrackInterfaceCollectionKeysIterator iterate  ;

                for (iterate= backup._trackInterfaceCollection.keysIterator();iterate.hasNext();)
                {

                    id = iterate.next();
                    o=null;
                    o=current._trackInterfaceCollection.get(id);
                    if(o==null)
                    {
                        deletedFT.addElement(backup._trackInterfaceCollection.get(id));
                    }
                }
                for(int i=0;i<deletedFT.size();i++)
                {
                    group= (FTTrackInterface)deletedFT.get(i);
                    group.generateDeleteCmds(cfv);
                }
            }else{ Log.println("backup is null");}//end if

            FTTrackInterfaceCollectionKeysIterator iterate  ;
            // Interfaces whose name is absent from the backup get add commands.
            for (iterate= current._trackInterfaceCollection.keysIterator();iterate.hasNext();)
                {

                    id = iterate.next();
                    o=null;
                    if(backup!=null)o=backup._trackInterfaceCollection.get(id);
                    if(o==null)
                    {
                        newFT.addElement(current._trackInterfaceCollection.get(id));
                    }
                }
                for(int i=0;i<newFT.size();i++)
                    {
                        group= (FTTrackInterface)newFT.get(i);
                        group.generateAddCmds(cfv);
                    }

                     FTTrackInterface currentGroup;
                     for (iterate= current._trackInterfaceCollection.keysIterator();iterate.hasNext();)
                    {
                        id = iterate.next();
                        o=null;
                        if(backup!=null)o=backup._trackInterfaceCollection.get(id);
                    if(o!=null)
                    {
                        currentGroup=current._trackInterfaceCollection.get(id);

                        currentGroup.generateModifyCmds(cfv,(FTTrackInterface)o);
                    }
                }



	}//end if backup!=null

        else{//else for if backup!=null
            Log.println( "_backup model is null");
            // No backup: every tracked interface currently held is added.
            if(current._trackInterfaceCollection != null)
            {
                for (FTTrackInterfaceCollectionKeysIterator iterateFT= current._trackInterfaceCollection.keysIterator();iterateFT.hasNext();)
                {
                    String  id = iterateFT.next();
                    FTTrackInterface group = current._trackInterfaceCollection.get(id);
                    group.generateAddCmds(cfv);
                }
            }
            else{Log.println( "_backup is null, current.tints are null");}
        }
	Log.println( "FTTrackInterface generatedelivery ");

    }

    /**
     * Same three-pass diff, for tracked hosts keyed by host-name strings. Exceptions propagate to
     * generateDelivery.
     */
    private void generateTrackHostCmds(ConfigValues cfv) {
	AbstractHighAvailabilityModel current = _absModel;
	if(_absModel!=null && _absModel._backup != null)
	{
            AbstractHighAvailabilityModel backup = _absModel._backup;

            Object o;
            String id;
            FTTrackHost group;
            Vector newFT= new Vector();
            Vector deletedFT= new Vector();



            if(backup != null)
            {
                FTTrackHostCollectionKeysIterator iterate  ;

                for (iterate= backup._trackHostCollection.keysIterator();iterate.hasNext();)
                {

                    id = iterate.next();
                    o=null;
                    // A host name missing from the current model means the host was removed.
                    o=current._trackHostCollection.get(id);
                    if(o==null)
                    {
                        deletedFT.addElement(backup._trackHostCollection.get(id));
                    }
                }
                for(int i=0;i<deletedFT.size();i++)
                {
                    group= (FTTrackHost)deletedFT.get(i);
                    group.generateDeleteCmds(cfv);
                }
            }else{ Log.println("backup is null");}//end if

            FTTrackHostCollectionKeysIterator iterate  ;
            for (iterate= current._trackHostCollection.keysIterator();iterate.hasNext();)
                {

                    id = iterate.next();
                    o=null;
                    if(backup!=null)o=backup._trackHostCollection.get(id);
                    if(o==null)
                    {
                        newFT.addElement(current._trackHostCollection.get(id));
                    }
                }
                for(int i=0;i<newFT.size();i++)
                    {
                        group= (FTTrackHost)newFT.get(i);
                        group.generateAddCmds(cfv);
                    }

                     FTTrackHost currentGroup;
                     // Hosts present under the same name in both models get modify commands.
                     for (iterate= current._trackHostCollection.keysIterator();iterate.hasNext();)
                    {
                        id = iterate.next();
                        o=null;
                        if(backup!=null)o=backup._trackHostCollection.get(id);
                    if(o!=null)
                    {
                        currentGroup=current._trackHostCollection.get(id);

                        currentGroup.generateModifyCmds(cfv,(FTTrackHost)o);
                    }
                }



	}//end if backup!=null

        else{//else for if backup!=null
            Log.println( "_backup model is null");
            if(current._trackHostCollection != null)
            {
                for (FTTrackHostCollectionKeysIterator iterateFT= current._trackHostCollection.keysIterator();iterateFT.hasNext();)
                {
                    String id = iterateFT.next();
                    FTTrackHost group = current._trackHostCollection.get(id);
                    group.generateAddCmds(cfv);
                }
            }
            else{Log.println( "_backup is null, current.groups are null");}
        }
	Log.println( "FTTrackHost generatedelivery ");

    }

    /**
     * Same three-pass diff, for tracked HSRP entries keyed by their string identifier.
     */
    private void generateTrackHSRPCmds(ConfigValues cfv) {
	AbstractHighAvailabilityModel current = _absModel;
	if(_absModel != null && _absModel._backup != null)
	{
            AbstractHighAvailabilityModel backup = _absModel._backup;

            Object o;
            String id;
            FTTrackHSRP group;
            Vector newFT= new Vector();
            Vector deletedFT= new Vector();



            if(backup != null)
            {
                FTTrackHSRPCollectionKeysIterator iterate  ;

                for (iterate= backup._trackHSRPCollection.keysIterator();iterate.hasNext();)
                {
                    id = iterate.next();
                    o=null;
                    // Identifiers found only in the backup produce delete commands.
                    o=current._trackHSRPCollection.get(id);
                    if(o==null)
                    {
                        deletedFT.addElement(backup._trackHSRPCollection.get(id));
                    }
                }
                for(int i=0;i<deletedFT.size();i++)
                {
                    group= (FTTrackHSRP)deletedFT.get(i);
                    group.generateDeleteCmds(cfv);
                }
            }else{ Log.println("backup is null");}//end if

            FTTrackHSRPCollectionKeysIterator iterate  ;
            for (iterate= current._trackHSRPCollection.keysIterator();iterate.hasNext();)
                {

                    id = iterate.next();
                    o=null;
                    if(backup!=null)o=backup._trackHSRPCollection.get(id);
                    if(o==null)
                    {
                        newFT.addElement(current._trackHSRPCollection.get(id));
                    }
                }
                for(int i=0;i<newFT.size();i++)
                    {
                        group= (FTTrackHSRP)newFT.get(i);
                        group.generateAddCmds(cfv);
                    }

                     FTTrackHSRP currentGroup;
                     // Entries present under the same identifier on both sides get modify commands
                     // against the old entry.
                     for (iterate= current._trackHSRPCollection.keysIterator();iterate.hasNext();)
                    {
                        id = iterate.next();
                        o=null;
                        if(backup!=null)o=backup._trackHSRPCollection.get(id);
                    if(o!=null)
                    {
                        currentGroup=current._trackHSRPCollection.get(id);

                        currentGroup.generateModifyCmds(cfv,(FTTrackHSRP)o);
                    }
                }



	}//end if backup!=null

        else{//else for if backup!=null
            Log.println( "_backup model is null");
            if(current._trackHSRPCollection != null)
            {
                for (FTTrackHSRPCollectionKeysIterator iterateFT= current._trackHSRPCollection.keysIterator();iterateFT.hasNext();)
                {
                    String id = iterateFT.next();
                    FTTrackHSRP group = current._trackHSRPCollection.get(id);
                    group.generateAddCmds(cfv);
                }
            }
            else{Log.println( "_backup is null, current.groups are null");}
        }
	Log.println( "FTTrackHSRP generatedelivery ");

    }


    /**
     * Compares this controller's flags with its own _backup, not the abstract model's backup. For
     * example, backup running true and current false gives action 2, negating the running-config
     * sync. With no backup, the enabled default is assumed, so only a disabled flag emits a
     * negation and an enabled flag emits nothing.
     */
    private void generateSyncCmds(ConfigValues cfv) {

        // action 1 adds the auto-sync command, action 2 negates it
        if ( _backup != null ){

            // Re-enable only when the flag was off in the backup, so an unchanged flag produces no
            // command.
            if ( isRunningConfigOnSync() && !_backup.isRunningConfigOnSync() )
                generateRunningConfigCmd( cfv, 1 );
            if ( isStartupConfigOnSync() && !_backup.isStartupConfigOnSync() )
                generateStartupConfigCmd( cfv, 1 );
            if ( !isRunningConfigOnSync() && _backup.isRunningConfigOnSync() )
                generateRunningConfigCmd( cfv, 2 );
            if ( !isStartupConfigOnSync() && _backup.isStartupConfigOnSync() )
                generateStartupConfigCmd( cfv, 2 );

        } else if ( _backup == null ) {

            if ( !isRunningConfigOnSync() )
                generateRunningConfigCmd( cfv, 2 );
            if ( !isStartupConfigOnSync() )
                generateStartupConfigCmd( cfv, 2 );
        }
    }

    public boolean isRunningConfigOnSync() {
        return( sync_running_config );
    }

    public boolean isStartupConfigOnSync() {
        return( sync_startup_config );
    }

    public void setRunningConfigOnSync( boolean b ){
        sync_running_config = b;
    }

    public void setStartupConfigOnSync( boolean b ){
        sync_startup_config = b;
    }

    /**
     * Builds one "ft" command carrying the auto-sync and running-config keys and appends it to
     * configMode. The action decides add versus negate as described in generateSyncCmds. The
     * current flag value is only logged and does not affect the command.
     */
    public void generateRunningConfigCmd(ConfigValues configMode, int action) {
        Log.println("in generateRunningConfigCmd " + sync_running_config + " " + action);

        CmdValues cmd = null;
	cmd = new CmdValues("ft");
        cmd.addValue("auto-sync", "auto-sync");
        cmd.addValue("running-config", "running-config");
	cmd.setAction(action);
        Log.println("new cmd is " + cmd);
        configMode.addCmdValues(cmd);
    }

    /**
     * The startup-config counterpart of generateRunningConfigCmd, differing only in the second
     * key.
     */
    public void generateStartupConfigCmd(ConfigValues configMode, int action) {
        Log.println("in generateStartupConfigCmd " + sync_startup_config + action);

        CmdValues cmd = null;
        cmd = new CmdValues("ft");
        cmd.addValue("auto-sync", "auto-sync");
        cmd.addValue("startup-config", "startup-config");
        cmd.setAction(action);
        Log.println("new cmd is " + cmd);
        configMode.addCmdValues(cmd);
    }




    /**
     * Returns the collection object held by _absModel itself, so changes made through it change
     * the model.
     */
    public FTVlanInterfaceCollection getFTVlanInterfaceCollection()
    {
	return _absModel._vlanCollection;
    }

    public FTVlan getFTVlan(int id)
    {
	// The int id is boxed to match the Integer keys used by accept and addFTVlan.
	return _absModel._vlanCollection.get(new Integer(id));
    }

    public void print() {
        _absModel.printFTVlans();
    }

    /**
     * True exactly when the lookup returns a non-null entry; the edit and delete methods use it as
     * their precondition.
     */
    public boolean isFTVlanExist(Integer id)
    {
	Object o = _absModel._vlanCollection.get(id);
	if(o==null)
	    return false;
	return true;
    }

    /**
     * No existence check, so adding a vlan with an id already present is a put under the same key.
     * Any exception is wrapped in a DiceException.
     */
    public void addFTVlan(FTVlan ftvlan) throws DiceException
    {
        try{
        int ft = ftvlan.getFTVlanId();
	_absModel._vlanCollection.put(new Integer(ft),ftvlan);
        Log.println("addftvlan ");
        return;
        }catch(Exception e)
        {
            Log.println("exception in ha addftvlan " + e);
            throw new DiceException(e);
        }
    }


    /**
     * Precondition: the id must already exist, otherwise it throws. The message has no separator,
     * so id 10 gives "FTVlan does not exist10".
     */
    public void editFTVlan(FTVlan ftvlan) throws DiceException
    {
    	int ft = ftvlan.getFTVlanId();
	if (!isFTVlanExist(new Integer(ft))) {
	    throw new DiceException("FTVlan does not exist"+ ft);
	}
	_absModel._vlanCollection.put(new Integer(ft),ftvlan);
    }

    /**
     * Only the id of the argument is used. The passed object need not be the stored instance;
     * whatever is stored under that id is removed.
     */
    public void deleteFTVlan(FTVlan ftvlan) throws DiceException
    {
	int ft = ftvlan.getFTVlanId();
        Log.println("deleting " + ft);
        if(!isFTVlanExist(new Integer(ft)))
	{
	    throw new DiceException("FTVlan does not exist"+ ft);
	}
        _absModel._vlanCollection.remove(new Integer(ft));
    }

    /**
     * Id-only form of the same check-then-remove.
     */
    public void deleteFTVlan(int ft) throws DiceException
    {

	if(!isFTVlanExist(new Integer(ft)))
	{
	    throw new DiceException("FTVlan does not exist"+ ft);
	}
	_absModel._vlanCollection.remove(new Integer(ft));
    }

    /**
     * Same non-null existence test, over groups by integer id.
     */
    public boolean isFTGroupExist(Integer id)
    {
	Object o = _absModel._groupCollection.get(id);
	if(o==null)
	    return false;
	return true;
    }

    /**
     * Puts without an existence check and then logs all groups.
     */
    public void addFTGroup(FTGroup ftgrp) throws DiceException
    {
	Log.println("adding group");
	int ft = ftgrp.getGroupId();
	_absModel._groupCollection.put(new Integer(ft),ftgrp);
	_absModel.printFTGroups();
    }

    /**
     * Replaces an existing group; throws if the id is absent.
     */
    public void editFTGroup(FTGroup ftgrp) throws DiceException
    {
	int ft = ftgrp.getGroupId();
	if (!isFTGroupExist(new Integer(ft))) {
	    throw new DiceException("FTGroup does not exist"+ ft);
	}
	_absModel._groupCollection.put(new Integer(ft),ftgrp);
    }

    /**
     * Removes whatever group is stored under the argument's id; throws if none.
     */
    public void deleteFTGroup(FTGroup ftgrp) throws DiceException
    {
	int ft = ftgrp.getGroupId();
        if(!isFTGroupExist(new Integer(ft)))
	{
	    throw new DiceException("FTGroup does not exist"+ ft);
	}
        _absModel._groupCollection.remove(new Integer(ft));
    }

    /**
     * Id-only removal, logged after success.
     */
    public void deleteFTGroup(int ft) throws DiceException
    {

        if(!isFTGroupExist(new Integer(ft)))
	{
	    throw new DiceException("FTGroup does not exist"+ ft);
	}
        _absModel._groupCollection.remove(new Integer(ft));
	Log.println("deleted ftgroup " + ft);
    }

    /**
     * Existence test over peers by integer peer id.
     */
    public boolean isFTPeerExist(Integer id)
    {
	Object o = _absModel._peerCollection.get(id);
	if(o==null)
	    return false;
	return true;
    }

    /**
     * Puts without an existence check.
     */
    public void addFTPeer(FTPeer ftgrp) throws DiceException
    {
	Log.println("adding peer");
	int ft = ftgrp.getPeerId();
	_absModel._peerCollection.put(new Integer(ft),ftgrp);
    }

    /**
     * Replaces an existing peer and throws when the id is unknown.
     */
    public void editFTPeer(FTPeer ftgrp) throws DiceException
    {
	int ft = ftgrp.getPeerId();
	if (!isFTPeerExist(new Integer(ft))) {
	    throw new DiceException("FTPeer does not exist"+ ft);
	}
	_absModel._peerCollection.put(new Integer(ft),ftgrp);
    }

    /**
     * Removes by the peer's id and throws when no entry exists.
     */
    public void deleteFTPeer(FTPeer ftgrp) throws DiceException
    {
	int ft = ftgrp.getPeerId();
	if (!isFTPeerExist(new Integer(ft))) {
	    throw new DiceException("FTPeer does not exist"+ ft);
	}
	_absModel._peerCollection.remove(new Integer(ft));
    }

    /**
     * Id-only removal with the same precondition.
     */
    public void deleteFTPeer(int ft) throws DiceException
    {
	if (!isFTPeerExist(new Integer(ft))) {
	    throw new DiceException("FTPeer does not exist"+ ft);
	}
	_absModel._peerCollection.remove(new Integer(ft));
    }

    /**
     * Existence test over tracked interfaces by interface name.
     */
    public boolean isFTTrackInterfaceExist(String id)
    {
	Object o = _absModel._trackInterfaceCollection.get(id);
	if(o==null)
	    return false;
	return true;
    }

    /**
     * Keys the entry by getIntfName, the same key accept uses, without checking for an existing
     * entry.
     */
    public void addFTTrackInterface(FTTrackInterface ftgrp) throws DiceException
    {
	Log.println("adding group");
	String ft = ftgrp.getIntfName();
	_absModel._trackInterfaceCollection.put(ft,ftgrp);
    }

    /**
     * Replaces an existing tracked interface; throws when the name is absent.
     */
    public void editFTTrackInterface(FTTrackInterface ftgrp) throws DiceException
    {
	String ft = ftgrp.getIntfName();
	if (!isFTTrackInterfaceExist(ft)) {
	    throw new DiceException("FTTrackInterface does not exist"+ ft);
	}
	_absModel._trackInterfaceCollection.put(ft,ftgrp);
    }

    /**
     * Removes by the object's interface name after the existence check.
     */
    public void deleteFTTrackInterface(FTTrackInterface ftgrp) throws DiceException
    {
	String ft = ftgrp.getIntfName();
       if(!isFTTrackInterfaceExist(ft))
	{
	    throw new DiceException("FTTrackInterface does not exist"+ ft);
	}
        _absModel._trackInterfaceCollection.remove(ft);
    }

    /**
     * Name-only removal with the same precondition.
     */
    public void deleteFTTrackInterface(String ft) throws DiceException
    {

       if(!isFTTrackInterfaceExist(ft))
	{
	    throw new DiceException("FTTrackInterface does not exist"+ ft);
	}
        _absModel._trackInterfaceCollection.remove(ft);
    }

    /**
     * Also prints every tracked host on each call. Because the edit and delete methods call it,
     * each of them logs the full host list too.
     */
    public boolean isFTTrackHostExist(String id)
    {
	_absModel.printFTTrackHosts();
	Object o = _absModel._trackHostCollection.get(id);
	if(o==null)
	    return false;
	return true;
    }

    /**
     * Keys by getHostName, matching accept, with no existence check.
     */
    public void addFTTrackHost(FTTrackHost ftgrp) throws DiceException
    {
	Log.println("adding group");
	String ft = ftgrp.getHostName();
	_absModel._trackHostCollection.put(ft,ftgrp);
    }

    /**
     * Replaces an existing host; throws when the name is absent.
     */
    public void editFTTrackHost(FTTrackHost ftgrp) throws DiceException
    {
        String ft = ftgrp.getHostName();
	if (!isFTTrackHostExist(ft)) {
	    throw new DiceException("FTTrackHost does not exist"+ ft);
	}
	_absModel._trackHostCollection.put(ft,ftgrp);
    }

    /**
     * Removes by the host's name after the existence check.
     */
    public void deleteFTTrackHost(FTTrackHost ftgrp) throws DiceException
    {
	String ft = ftgrp.getHostName();
	if(!isFTTrackHostExist(ft))
	{
	    throw new DiceException("FTTrackHost1 does not exist"+ ft);
	}
        _absModel._trackHostCollection.remove(ft);
    }

    /**
     * Name-only removal with the same precondition.
     */
    public void deleteFTTrackHost(String ft) throws DiceException
    {

        	if(!isFTTrackHostExist(ft))
	{
	    throw new DiceException("FTTrackHost 2does not exist "+ ft);
	}
        _absModel._trackHostCollection.remove(ft);
    }



    /**
     * Existence test over HSRP entries by string key.
     */
    public boolean isFTTrackHSRPExist(String id)
    {
	Object o = _absModel._trackHSRPCollection.get(id);
	if(o==null)
	    return false;
	return true;
    }

    /**
     * Keys by getProcessName and puts without an existence check.
     */
    public void addFTTrackHSRP(FTTrackHSRP ftgrp) throws DiceException
    {
	Log.println("adding group");
	String ft = ftgrp.getProcessName();
	_absModel._trackHSRPCollection.put(ft,ftgrp);
    }

    /**
     * Replaces an existing HSRP entry, looked up by process name, and throws when it is missing.
     */
    public void editFTTrackHSRP(FTTrackHSRP ftgrp) throws DiceException
    {
	String ft = ftgrp.getProcessName();
	if (!isFTTrackHSRPExist(ft)) {
	    throw new DiceException("FTTrackHSRP does not exist"+ ft);
	}
	_absModel._trackHSRPCollection.put(ft,ftgrp);
    }

    /**
     * Removes the entry stored under the argument's process name after the existence check.
     */
    public void deleteFTTrackHSRP(FTTrackHSRP ftgrp) throws DiceException
    {
	String ft = ftgrp.getProcessName();
        if(!isFTTrackHSRPExist(ft))
	{
	    throw new DiceException("FTTrackHSRP does not exist"+ ft);
	}
        _absModel._trackHSRPCollection.remove(ft);
    }

    /**
     * Key-only removal with the same precondition.
     */
    public void deleteFTTrackHSRP(String ft) throws DiceException
    {

        if(!isFTTrackHSRPExist(ft))
	{
	    throw new DiceException("FTTrackHSRP does not exist"+ ft);
	}
        _absModel._trackHSRPCollection.remove(ft);
    }












}//end class HighAvalibilityModel
