/*
 * Keeps a device's real server configuration in a shared model and turns edits to it into
 * configuration commands. init waits for the version model, sets the CLI parser to the device's
 * IOS version and requests the running configuration. Each "rserver" command in the response
 * becomes a RealServer in the shared abstract real server model, and both models are then marked
 * constructed. Callers add, edit and delete entries in that model's map; delete also records the
 * server type in a private table. generateDelivery then compares the current map with the model's
 * backup and appends delete, create and modify "rserver" commands to the device's delivery
 * configuration.
 */
package com.cisco.nm.dice.pkgs.features.rserver.cli;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.base.dm.abstractversion.AbstractVersionModel;
import com.cisco.nm.dice.pkgs.features.rserver.dm.AbstractRealServerModel;
import com.cisco.nm.dice.pkgs.features.rserver.dm.RealServer;
import com.cisco.nm.dice.pkgs.features.rserver.dm.Status;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.Request;
import com.cisco.nm.dice.transport.ShowRunHttpRequest;
import com.cisco.nm.dice.transport.ShowRunResponseHandlerIf;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The class is also its own show-run response handler: init passes itself to the request, so the
 * parsed command stream comes back through accept. The model references are transient, so Java
 * serialization leaves them out.
 */
public class RealServerModel extends ModelController implements ShowRunResponseHandlerIf, Serializable
{
	public transient RealServerModel _backup; 
   transient AbstractVersionModel _abstractVersionModel;
   /**
    * Holds the real server map (_realServers) and its _backup snapshot; parse fills the map, and
    * generateDelivery diffs the map against the snapshot.
    */
   public transient AbstractRealServerModel _abstractRServerModel;
   // server type of each deleted real server, keyed by name
   private Hashtable _hash = new Hashtable();

	/**
	 * init enqueues exactly one request, the show-run request.
	 */
	protected int nofInitialRequests() { return 1; }

	/**
	 * The order matters: parser info needs the IOS version, so the version model must be
	 * constructed first. Waiting for the request means the collection is fully parsed before
	 * either model is marked constructed.
	 */
	public void init() throws Exception
	{
		_abstractVersionModel.waitForState(ModelState.CONSTRUCTED);
		_device._dc.getCliContext().setCliParserInfo(_abstractVersionModel.getIosVersion());
		Request rr = _device._dc.enqRequest(new ShowRunHttpRequest(this, 300, this));
		rr.waitForCompletion();
      	_abstractRServerModel.changeState(ModelState.CONSTRUCTED);
		changeState(ModelState.CONSTRUCTED);
	}
	
	/**
	 * Reads commands until read returns null and passes each one to parse; an exception from parse
	 * stops the loop and propagates.
	 */
	public void accept(CmdValuesStream cvs) throws Exception
	{
		CmdValues cv;
		while ( (cv = cvs.read()) != null)
			parse(cv);
	}
	
	/**
	 * Only an "rserver" command that carries RS_NAME yields a RealServer; every other command is
	 * ignored. The RealServer reads its own values from the command and is stored under its own
	 * name.
	 */
	void parse(CmdValues cv) throws Exception
	{
		RealServer rs= null;
		if (cv.getCmdName().equals("rserver") && cv.containsKey("RS_NAME"))
		{
	        rs = new RealServer(cv.getValue("RS_NAME"));
		}
		if ( rs != null )
		{
			rs.parse(cv);
			_abstractRServerModel.getRealServerCollection().put(rs.get_rsname(), rs);
		}
	}
    /**
     * Returns whatever the shared model's lookup returns; isRealExist treats a null result as
     * absent.
     */
    public RealServer getRealServer(String rsname)
    {
		RealServer rs = new RealServer(rsname);
		rs = _abstractRServerModel.getRealServer(rsname);
        return rs;
    }
    /**
     * Sorts in natural String order, which is case-sensitive, only when there are two or more
     * names. For example, {"web2","web1"} becomes {"web1","web2"}.
     */
    public String[] getRealServerNames()
    {
		String[] names = _abstractRServerModel.getRealServerNames();
		if(names.length > 1)
			Arrays.sort(names);
		return (names);
	}

	public boolean isRealExist(String name)
	{ 
		Object o=_abstractRServerModel.getRealServer(name);
		if(o==null)
			return false;
		return true;
	}
	/**
	 * Writes straight into the current map and leaves the backup alone, so generateDelivery
	 * reports this name as a new real server. An existing name raises DiceException carrying that
	 * name.
	 */
	public void addRealServer(RealServer real) throws DiceException 
    {
   		String rsName = real.get_rsname();
   		if(isRealExist(rsName)) {
			throw new DiceException("A real server already exists.", rsName);
	}
		_abstractRServerModel._realServers.put(rsName, real);
    }
	/**
	 * Replaces an existing entry only; generateDelivery later diffs the new object against the
	 * backup copy of the same name.
	 */
	public void editRealServer(RealServer real) throws DiceException
    {
		String rsName = real.get_rsname();
		if(!isRealExist(rsName))
			throw new DiceException("A real server does not exist.", rsName);
		_abstractRServerModel._realServers.put(rsName, real);
    }
    /**
     * Records the server type before removal because generateDelivery needs TYPE for the delete
     * command after the entry has left the map. A later deletion of the same name overwrites the
     * recorded type.
     */
    public void deleteRealServer(String name) throws DiceException
    {
		if(!isRealExist(name))
			throw new DiceException("A real server does not exist.", name);
		_hash.put(name,_abstractRServerModel.getRealServer(name).get_serverType());
		_abstractRServerModel._realServers.remove(name);
    }
	 /**
	  * Takes backup names that are missing from the current keys, in the backup's order. Example:
	  * backup {a,b} and current {b,c} give [a].
	  */
	 private Vector getDeletedReals()
    {
    	AbstractRealServerModel curServer=_abstractRServerModel;
		AbstractRealServerModel backupServer=curServer._backup;
		String old[]=backupServer.getRealServerNames();
		// names in the backup that are gone from the current server
		Vector delReals= new Vector(10,5);
		for(int i=0;i<old.length;i++)
		{
			if(!(curServer._realServers.containsKey(old[i])))
				delReals.add(""+old[i]);
		}
		return delReals;
	}
	/**
	 * Takes current names, sorted by getRealServerNames, that are absent from the backup. With the
	 * example above this gives [c].
	 */
	private Vector getNewReals()
	{
		AbstractRealServerModel curServer=_abstractRServerModel;
		AbstractRealServerModel backupServer=curServer._backup;
		String newReals[]=getRealServerNames();
		// names in the current server that are not in the backup
		Vector retReals= new Vector(10,5);
		for(int i=0;i<newReals.length;i++)
		{
			if(!(backupServer._realServers.containsKey(newReals[i])))
				retReals.add(newReals[i]);
		}
		return retReals;
	}
	/**
	 * Uses equals-based contains. Example: old [p1,p2] and new [p2,p3] give [p3].
	 */
	private Vector getNewProbes(Vector oldpbs,Vector newpbs)
	{
		Vector pbs = new Vector(10,5);
		int count= newpbs.size();
		for(int i=0;i<count;i++)
		{	
			if(!oldpbs.contains(newpbs.elementAt(i)))
				pbs.add(newpbs.elementAt(i));
		}
		return pbs;
	}
	/**
	 * Mirror of getNewProbes: the same old [p1,p2] and new [p2,p3] give [p1].
	 */
	private Vector getDeletedProbes(Vector oldpbs,Vector newpbs)
	{
		Vector pbs = new Vector();
		int count= oldpbs.size();
		for(int i=0;i<count;i++)
		{
			if(!newpbs.contains(oldpbs.elementAt(i)))
				pbs.add(oldpbs.elementAt(i));
		}
		return pbs;
	}
	/**
	 * Commands are appended in a fixed order: deletions, then creations, then modifications of
	 * servers that are in both the backup and the current map. The shared model's _backup must be
	 * set before this runs.
	 */
	public void generateDelivery()
	{
		
		ConfigValues cvs=_device._dc.getConfTCliContext().getDelivery();
		
		// Get the deleted real servers 
		Vector deletedReals= new Vector(10,5);
		deletedReals=getDeletedReals();
		int count=deletedReals.size();
		for(int i=0;i<count;i++)
		{
			CmdValues subcmd = new CmdValues("rserver");
			String delName= deletedReals.elementAt(i).toString();
			// The type comes from the table filled by deleteRealServer, so only names deleted
			// through that method have an entry here.
			String type=_hash.get(delName).toString();
			subcmd.addValue("TYPE",type);
			subcmd.addValue("RS_NAME",delName);
			// Deleted real servers use action 2; created ones use action 1.
			subcmd.setAction(2);
			cvs.addCmdValues(subcmd);
		}
		
		Vector newReals= new Vector(10,5);
		newReals=getNewReals();
		int count1=newReals.size();
		for(int i=0;i<count1;i++)
		{	
			// Each new real server gets a full create command with its mode configuration.
			cvs.addCmdValues(getRealCreateCmds(newReals.elementAt(i).toString()));
		}
		
		/*
		*	If there are any modifications apart from
		*	addition or deletion of Real Servers
		*/ 
		
    	AbstractRealServerModel curServer=_abstractRServerModel;
		AbstractRealServerModel backupServer=curServer._backup;
		String old[]=backupServer.getRealServerNames();
	
		// generateModifiedRealCmds returns null when nothing differs, so unchanged servers add
		// nothing.
		for(int i=0;i<old.length;i++)
		{
			if(curServer._realServers.containsKey(old[i]))
			{
				RealServer exReal=backupServer.getRealServer(old[i]);
				RealServer crReal=curServer.getRealServer(old[i]);
				CmdValues modCmdVal=generateModifiedRealCmds(exReal,crReal); // changes of a real server kept from the backup
				if(modCmdVal !=null)
					cvs.addCmdValues(modCmdVal);
			}
		}
	}
	/**
	 * The sub-configuration is attached before it is filled and is then added to in place. Its
	 * fixed order is: ip, conn-limit, weight, description, webhost-redirection, rate-limit
	 * bandwidth, rate-limit connection, inservice, probes.
	 */
	private CmdValues getRealCreateCmds(String name)
	{	
		RealServer rs= _abstractRServerModel.getRealServer(name);
		ConfigValues subRealCfg = new ConfigValues();
		CmdValues realcmd = new CmdValues("rserver");
		realcmd.addValue("TYPE",rs.get_serverType().toString());
		realcmd.addValue("RS_NAME",name);
		realcmd.setAction(1);
		realcmd.setModeCmdsValues(subRealCfg);
 		
		/*
		* The ip command is placed first in the mode configuration
		*/
		if(rs.get_ipaddr()!=null)
		{	
			CmdValues ipcmd = new CmdValues("ip");
			ipcmd.addValue("address","address");
			ipcmd.addValue("IPADDR",rs.get_ipaddr().toString());
			ipcmd.setAction(1);
			subRealCfg.addCmdValues(ipcmd);
		}
		
		// conn-limit is written only when max is not -1, and min is added when it is not 0. Example:
		// max 100, min 5 gives max 100 and min 5; max 100, min 0 writes max 100 only.
		if (rs.get_maxConns() != -1L)
		{
			CmdValues concmd = new CmdValues("conn-limit");
			concmd.addValue("max","max");
			concmd.addValue("MAX_CONNS",""+rs.get_maxConns());
			if ( rs.get_minConns() != 0L) 
			{
				concmd.addValue("min","min");
				concmd.addValue("MIN_CONNS",""+rs.get_minConns());
			}
			concmd.setAction(1);
			subRealCfg.addCmdValues(concmd);
				
		}
		// A weight of 8 emits nothing; a weight of 10 emits "weight" with WEIGHT 10.
		if (rs.get_weight() != 8)
		{ 
			CmdValues wgtcmd = new CmdValues("weight");
			wgtcmd.addValue("WEIGHT",""+rs.get_weight());
			wgtcmd.setAction(1);
			subRealCfg.addCmdValues(wgtcmd);
		}

		// Null and empty descriptions are both skipped.
		if((rs.get_description()!=null) && !rs.get_description().equals("")) 
		{
	
			CmdValues desccmd = new CmdValues("description");
			desccmd.addValue("DESCR",rs.get_description());
			desccmd.setAction(1);
			subRealCfg.addCmdValues(desccmd);
		}
		// CODE and the port are each added only when greater than 0. Example: a string with code 0
		// and port 8080 writes RELOC_STR plus redirect-port 8080 only.
		if((rs.get_relocStr()!=null) && !rs.get_relocStr().equals(""))
		{	
			CmdValues redcmd = new CmdValues("webhost-redirection");
			redcmd.addValue("RELOC_STR",rs.get_relocStr());
			if(rs.get_errorCode()>0)
				redcmd.addValue("CODE",""+rs.get_errorCode());
			if(rs.get_redirectPortNo()>0)
			{
				redcmd.addValue("redirect-port","redirect-port");
				redcmd.addValue("PORT_NO",""+rs.get_redirectPortNo());
			}
			redcmd.setAction(1);
			subRealCfg.addCmdValues(redcmd);
		}
		// Bandwidth and connection limits are separate "rate-limit" commands, each written only
		// when its value is not -1.
		if(rs.get_ratelimitBandwidth() !=-1)
		{
			CmdValues cmdband = new CmdValues("rate-limit");
			cmdband.addValue("bandwidth","bandwidth");
			cmdband.addValue("RATE-BANDWIDTH",""+rs.get_ratelimitBandwidth());
			cmdband.setAction(1);
			subRealCfg.addCmdValues(cmdband);
		}
		if(rs.get_ratelimitConnection() !=-1)
		{
			CmdValues cmdconn = new CmdValues("rate-limit");
			cmdconn.addValue("connection","connection");
			cmdconn.addValue("RATE-CONNECTION",""+rs.get_ratelimitConnection());
			cmdconn.setAction(1);
			subRealCfg.addCmdValues(cmdconn);
		}

		// inservice is always written: action 1 when the status is IS, otherwise action 2.
		CmdValues stcmd = new CmdValues("inservice");
		if (rs.get_status() == Status.IS)
		{
			
			stcmd.setAction(1);
		}
		else {
			stcmd.setAction(2);
		}
		subRealCfg.addCmdValues(stcmd);

		// The probe array is copied to a Vector, and each probe gets an action 1 "probe" command
		// in array order.
		Vector newPbs = new Vector();
		newPbs.addAll(Arrays.asList(rs.get_associatedProbes()));

		int count = newPbs.size();
	
		for (int i=0; i< count; i++)
		{
		
			CmdValues pbcmd = new CmdValues("probe");
			pbcmd.addValue("PB_NAME",newPbs.elementAt(i).toString());
			pbcmd.setAction(1);
			subRealCfg.addCmdValues(pbcmd);
		
		}
	return realcmd;
	}

	
	/**
	 * Compares the backup copy (exReal) with the current one (crReal) field by field and collects
	 * sub-commands. ischange records whether any was added. The result is an action 1 "rserver"
	 * wrapper around them, or null when nothing changed.
	 */
	private CmdValues generateModifiedRealCmds(RealServer exReal,RealServer crReal)
	{
		boolean ischange=false;
		ConfigValues subRealCfg=new ConfigValues();
		IPAddress exReal_ip=exReal.get_ipaddr();
		IPAddress crReal_ip=crReal.get_ipaddr();
		// A new or changed address gives action 3 with the current address; a removed address
		// gives action 2 with no IPADDR.
		if(exReal_ip!=null)
		{
			if(crReal_ip!=null)
			{	
				if(!exReal_ip.equals(crReal_ip))
				{
					ischange=true;
					CmdValues ipcmd = new CmdValues("ip");
					ipcmd.addValue("address","address");
					ipcmd.addValue("IPADDR",crReal_ip.toString());
					ipcmd.setAction(3);
					subRealCfg.addCmdValues(ipcmd);
				}	
			}
			else
			{
				ischange=true;
				CmdValues ipcmd = new CmdValues("ip");
				ipcmd.addValue("address","address");
				ipcmd.setAction(2);
				subRealCfg.addCmdValues(ipcmd);
			}
		}
		else
		{
			if(crReal_ip!=null)
			{	
				ischange=true;
				CmdValues ipcmd = new CmdValues("ip");
				ipcmd.addValue("address","address");
				ipcmd.addValue("IPADDR",crReal_ip.toString());
				ipcmd.setAction(3);
				subRealCfg.addCmdValues(ipcmd);
			}
		}

		String exReal_descr=exReal.get_description();
		String crReal_descr=crReal.get_description();
		// Follows the same pattern as the address. Strings are compared with equals, so going from
		// "" to "x" counts as a change and going from "x" to null counts as a removal.
		if(exReal_descr!=null)
		{
			if(crReal_descr!=null)
			{
				if(!exReal_descr.equals(crReal_descr))
				{
					ischange=true;
					CmdValues loccmd=new CmdValues("description");
					loccmd.addValue("DESCR",crReal_descr);
					loccmd.setAction(3);
					subRealCfg.addCmdValues(loccmd);
				}	
			}
			else
			{
				ischange=true;
				CmdValues loccmd = new CmdValues("description");
				loccmd.setAction(2);
				subRealCfg.addCmdValues(loccmd);
			}
		}
		else
		{
			if(crReal_descr!=null)
			{
				ischange=true;
				CmdValues loccmd= new CmdValues("description");
				loccmd.addValue("DESCR",""+crReal_descr);
				loccmd.setAction(3); 
				subRealCfg.addCmdValues(loccmd);
			}
		}
		// Triggered when either min or max differs. If the current max is not -1, the current
		// values are written with action 1. Otherwise the backup's values are written with action
		// 2: for example, backup max 100 and min 5 with current max -1 give max 100, min 5, action
		// 2.
		if((exReal.get_minConns() != crReal.get_minConns()) || (exReal.get_maxConns() != crReal.get_maxConns()))
		{
			if (crReal.get_maxConns() != -1L)
			{
				ischange=true;
				CmdValues concmd = new CmdValues("conn-limit");
				concmd.addValue("max","max");
				concmd.addValue("MAX_CONNS",""+crReal.get_maxConns());
				if ( crReal.get_minConns() != 0L) 
				{
					concmd.addValue("min","min");
					concmd.addValue("MIN_CONNS",""+crReal.get_minConns());
				}
				concmd.setAction(1); 
				subRealCfg.addCmdValues(concmd);
			}
			else
			{
				ischange=true;
				CmdValues concmd = new CmdValues("conn-limit");
				concmd.addValue("max","max");
				concmd.addValue("MAX_CONNS",""+exReal.get_maxConns());
				if ( exReal.get_minConns() != 0L) 
				{
					concmd.addValue("min","min");
					concmd.addValue("MIN_CONNS",""+exReal.get_minConns());
				}
				concmd.setAction(2); 
				subRealCfg.addCmdValues(concmd);
			}	
		}
		// Any difference writes the current weight with action 1, including a change back to 8,
		// which a create command would omit.
		if (exReal.get_weight() != crReal.get_weight())
		{ 
			ischange=true;

			CmdValues wgtcmd = new CmdValues("weight");
			wgtcmd.addValue("WEIGHT",""+crReal.get_weight());
			wgtcmd.setAction(1);
			subRealCfg.addCmdValues(wgtcmd);
		}

		// The current value is written with action 1, or the backup value with action 2 when the
		// current one is -1. Example: old 500 and new -1 give RATE-BANDWIDTH 500 with action 2.
		if(exReal.get_ratelimitBandwidth() != crReal.get_ratelimitBandwidth())
		{
			ischange=true;

			CmdValues cmdband = new CmdValues("rate-limit");
			cmdband.addValue("bandwidth","bandwidth");
			if(crReal.get_ratelimitBandwidth()!=-1)
			{
				cmdband.addValue("RATE-BANDWIDTH",""+crReal.get_ratelimitBandwidth());
				cmdband.setAction(1);
			}
			else
			{
				cmdband.addValue("RATE-BANDWIDTH",""+exReal.get_ratelimitBandwidth());
				cmdband.setAction(2);
			}
			subRealCfg.addCmdValues(cmdband);
		}
		// Same rule as bandwidth, applied to the connection limit.
		if(exReal.get_ratelimitConnection() != crReal.get_ratelimitConnection())
		{
			ischange=true;

			CmdValues cmdband = new CmdValues("rate-limit");
			cmdband.addValue("connection","connection");
			if(crReal.get_ratelimitConnection()!=-1)
			{
				cmdband.addValue("RATE-CONNECTION",""+crReal.get_ratelimitConnection());
				cmdband.setAction(1);
			}
			else
			{
				cmdband.addValue("RATE-CONNECTION",""+exReal.get_ratelimitConnection());
				cmdband.setAction(2);
			}
			subRealCfg.addCmdValues(cmdband);
		}
		// Only the redirection string is compared. CODE and PORT_NO come from the current server
		// and are included, each when greater than 0, whenever the string is new or different.
		String exReal_reloc=exReal.get_relocStr();
		String crReal_reloc=crReal.get_relocStr();
		int crReal_code= crReal.get_errorCode();
		int crReal_relport=crReal.get_redirectPortNo();
			
		if(exReal_reloc!=null)
		{
			if(crReal_reloc!=null)
			{
				if(!exReal_reloc.equals(crReal_reloc))
				{
					ischange=true;
					CmdValues loccmd = new CmdValues("webhost-redirection");
					loccmd.addValue("RELOC_STR",crReal_reloc);
					if(crReal_code>0 )
						loccmd.addValue("CODE",""+crReal_code);
					if(crReal_relport>0)
					{
						loccmd.addValue("redirect-port","redirect-port");
						loccmd.addValue("PORT_NO",""+crReal_relport);
					}
					loccmd.setAction(3);
					subRealCfg.addCmdValues(loccmd);
				}	
			}
			else
			{
				ischange=true;
				CmdValues loccmd = new CmdValues("webhost-redirection");
				loccmd.setAction(2);
				subRealCfg.addCmdValues(loccmd);
			}
		}
		else if(crReal_reloc!=null)
		{
				
				ischange=true;
				CmdValues loccmd = new CmdValues("webhost-redirection");
				loccmd.addValue("RELOC_STR",crReal_reloc);
				if(crReal_code>0 )
					loccmd.addValue("CODE",""+crReal_code);
				if(crReal_relport>0)
				{
					loccmd.addValue("redirect-port","redirect-port");
					loccmd.addValue("PORT_NO",""+crReal_relport);
				}
				loccmd.setAction(3);
				subRealCfg.addCmdValues(loccmd);
		}
		// inservice is written only when the status differs: action 1 for IS, otherwise action 2.
		if(exReal.get_status() != crReal.get_status())
		{
			ischange = true;
			CmdValues stcmd = new CmdValues("inservice");
			if (crReal.get_status() == Status.IS)
			{
				
					stcmd.setAction(1);
			}
			else
			{
					stcmd.setAction(2);
			}
			subRealCfg.addCmdValues(stcmd);
		}
		// The backup's probe list (_probeName) is compared with the current probe array. Additions
		// are written first with action 1, then removals with action 2.
		Vector currentProbes = new Vector();
		currentProbes.addAll(Arrays.asList(crReal.get_associatedProbes()));
		Vector newPbs=getNewProbes(exReal._probeName,currentProbes);
		int count = newPbs.size();
			
		for (int i=0; i< count; i++)
		{
				ischange = true;
				CmdValues pbcmd = new CmdValues("probe");
				pbcmd.addValue("PB_NAME",newPbs.elementAt(i).toString());
				pbcmd.setAction(1);
				subRealCfg.addCmdValues(pbcmd);
		}
		Vector deletedPbs = getDeletedProbes(exReal._probeName,currentProbes);
		int count1 = deletedPbs.size();
		for(int i=0; i<count1; i++)
		{
			ischange = true;
			CmdValues pbcmd = new CmdValues("probe");
			pbcmd.addValue("PB_NAME",deletedPbs.elementAt(i).toString());
			pbcmd.setAction(2);
			subRealCfg.addCmdValues(pbcmd);
		}
		// The wrapper uses the current server's type and name.
		if(ischange)
		{
			CmdValues realcmd=new CmdValues("rserver");
			realcmd.addValue("TYPE",crReal.get_serverType().toString());
			realcmd.addValue("RS_NAME",crReal.get_rsname());
			realcmd.setAction(1);
			realcmd.setModeCmdsValues(subRealCfg);
			
			return realcmd;
		}
		return null;	
	}
}
