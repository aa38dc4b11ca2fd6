/*
 * Loads the device's server farms from a parsed show-run and turns later edits into configuration
 * commands. The model keeps a current farm map in _sfAbstractModel and compares it against that
 * model's _backup snapshot. In init, the show-run request is given this model as its response
 * handler, and accept feeds each parsed command to parse. While the model is in use, callers add,
 * edit and delete farms in the current map. generateDelivery then appends commands to the device's
 * delivery ConfigValues in a fixed order: removed farms first, then created farms, then per-farm
 * modifications.
 */
package com.cisco.nm.dice.pkgs.features.serverfarm.cli;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.base.dm.abstractversion.AbstractVersionModel;
import com.cisco.nm.dice.pkgs.features.serverfarm.dm.FailActionType;
import com.cisco.nm.dice.pkgs.features.serverfarm.dm.MaskType;
import com.cisco.nm.dice.pkgs.features.serverfarm.dm.PredictorType;
import com.cisco.nm.dice.pkgs.features.serverfarm.dm.RealStatus;
import com.cisco.nm.dice.pkgs.features.serverfarm.dm.Reals;
import com.cisco.nm.dice.pkgs.features.serverfarm.dm.RetCodeMap;
import com.cisco.nm.dice.pkgs.features.serverfarm.dm.RetCodeType;
import com.cisco.nm.dice.pkgs.features.serverfarm.dm.SFAbstractModel;
import com.cisco.nm.dice.pkgs.features.serverfarm.dm.ServerFarm;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.Request;
import com.cisco.nm.dice.transport.ShowRunHttpRequest;
import com.cisco.nm.dice.transport.ShowRunResponseHandlerIf;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Acts both as the controller that owns the server-farm state and as the handler that receives
 * parsed show-run output.
 */
public class ServerFarmModel extends ModelController implements ShowRunResponseHandlerIf, Serializable
{
	public transient ServerFarmModel _backup;

    /**
     * One, matching the single show-run request that init enqueues.
     */
    @Override
	protected int nofInitialRequests() { return 1; }

    /**
     * init waits on this model's state before it sets up the CLI parser.
     */
    transient AbstractVersionModel _abstractVersionModel;
    /**
     * Holds the current farm map (_serverFarms, keyed by farm name) and a _backup snapshot that
     * the delivery diff compares against.
     */
    public transient SFAbstractModel _sfAbstractModel;

	/**
	 * Keeps each farm removed through deleteServerFarm, keyed by name, so generateDelivery can
	 * still read its type after it has left the current map.
	 */
	private Hashtable _hash = new Hashtable();

    @Override
	public void init() throws Exception
	{
        // The parser info below comes from the version model's getIosVersion, so that model must
        // reach CONSTRUCTED first.
        _abstractVersionModel.waitForState(ModelState.CONSTRUCTED);
        _device._dc.getCliContext().setCliParserInfo(_abstractVersionModel.getIosVersion());

		// Only the request handle is kept; the parsed commands arrive through accept because this
		// model is passed as the response handler.
		Request rr = _device._dc.enqRequest(new ShowRunHttpRequest(this, 300,this));	//send a "sh run"
		// Blocks until the show-run request completes, so the state changes below happen only
		// after the request has finished.
		rr.waitForCompletion();
        // The abstract farm model is marked constructed before this controller, so both report
        // CONSTRUCTED once the farms are loaded.
        this._sfAbstractModel.changeState(ModelState.CONSTRUCTED);
		this.changeState(ModelState.CONSTRUCTED);
	}

	/**
	 * Drains the stream until read returns null and routes each command through parse, so by the
	 * end every serverfarm block has been loaded into the current map.
	 */
	@Override
	public void accept(CmdValuesStream cvs) throws Exception
	{
		for(;;)
		{
			CmdValues cv = cvs.read();
			if(cv == null) break;
			parse(cv);
		}
        // Runs once, after the last command has been read.
        _sfAbstractModel.printServerFarms();

//At this point, all the serverfarms have been parsed.
	}

	/**
	 * Only top-level "serverfarm" commands that carry a SERVER-FARM value create a farm; any other
	 * command is ignored here.
	 */
	void parse(CmdValues cv) throws Exception
	{
		ServerFarm sf = null;
		// With sf still null, the block below is skipped for every other command name.
		if(cv.getCmdName().equals("serverfarm"))
		{
			if( cv.containsKey("SERVER-FARM"))
				sf = new ServerFarm(cv.getValue("SERVER-FARM"));
		}

		// ServerFarm.parse reads the rest of the block with the device context. The farm is then
		// stored under its own _sfName, so a later block with the same name replaces the earlier
		// one.
		if(sf!=null)
		{
			sf.parse(cv,_device);
			_sfAbstractModel._serverFarms.put(sf._sfName, sf);
		}
	}

    /*
        it will create a farm if you didn't find it.
         */
	public ServerFarm getServerFarm(String sfName)
	{
		SFAbstractModel curServerFarm = _sfAbstractModel;
		// A farm created here goes into the current map under its _sfName. If the backup snapshot
		// lacks that name, generateDelivery will emit create commands for it.
		if(sfName == null)
			return null;
		Object o = curServerFarm._serverFarms.get(sfName);
		if(o != null) return (ServerFarm)o;
		ServerFarm sf = new ServerFarm(sfName);
		curServerFarm._serverFarms.put(sf._sfName, sf);
		return sf;
	}

    /**
     * Does nothing when the name is null, when the model is null, or when no farm has that name.
     */
    public void deleteServerFarm(String sfName)  throws DiceException
    {
        SFAbstractModel curServerFarm = _sfAbstractModel;
		if( sfName == null || curServerFarm == null)
			return;

	    // The farm is saved into _hash before it is removed, because generateDelivery later needs
	    // its type to build the removal command.
	    if(curServerFarm._serverFarms.containsKey(sfName) )
	    {
	    	_hash.put(sfName,_sfAbstractModel.getServerFarm(sfName));
	    	curServerFarm._serverFarms.remove(sfName);
	    }

 	}

   /**
    * Rejects a null farm, and rejects any name already in the current map, with a DiceException;
    * otherwise it inserts the farm as is.
    */
   public void addServerFarm(ServerFarm sfarm) throws DiceException
	{
		if( sfarm == null)
			throw new DiceException("You have specified an invalid server farm.");
		if( _sfAbstractModel._serverFarms.get(sfarm._sfName) != null)
			throw new DiceException("A server farm already exists.", sfarm._sfName);
		_sfAbstractModel._serverFarms.put(sfarm._sfName, sfarm);
	}

	/**
	 * Returns the names as SFAbstractModel.getServerFarmNames reports them.
	 */
	public String[] getFarmNames( )
    {
    	String[] names = _sfAbstractModel.getServerFarmNames();
    	return names;
    }

	/**
	 * Set difference of farm names: those in the backup snapshot but not in the current map. For
	 * example, backup {A, B} with current {B, C} yields [A].
	 */
	private Vector getDeletedSfarms()
	{
		SFAbstractModel curServerFarm = _sfAbstractModel;
		SFAbstractModel backupServerFarm = curServerFarm._backup;
		String[] oldSfarms = backupServerFarm.getServerFarmNames();
		Vector delSfarms = new Vector(10,5);

		// The "" + concatenation stores each name as a String, and the result keeps the backup's
		// name order.
		for(int i = 0 ; i < oldSfarms.length; ++i)
		{
			if(!curServerFarm._serverFarms.containsKey(oldSfarms[i]) )
			    delSfarms.add("" + oldSfarms[i]);
		}

		return delSfarms;

	}


	/**
	 * Throws when the farm is null or when no farm with its name is in the current map, so this
	 * path can only change an existing farm.
	 */
	public void editServerFarm(ServerFarm sfarm) throws DiceException
	{
		if(sfarm == null)
			throw new DiceException("You have specified an invalid server farm.");

		if(_sfAbstractModel._serverFarms.get(sfarm._sfName) == null)
			throw new DiceException("A server farm does not exist.", sfarm._sfName);

		ServerFarm exFarm = _sfAbstractModel.getServerFarm(sfarm._sfName);
		exFarm.getRealsName();

        // Hands the edited farm to the abstract model's addServerFarm under the same name; the
        // diff in generateDelivery later compares it with the backup copy.
        _sfAbstractModel.addServerFarm(sfarm);

        ServerFarm crFarm = _sfAbstractModel.getServerFarm(sfarm._sfName);
        crFarm.getRealsName();

	}

	/**
	 * The reverse of getDeletedSfarms: names in the current map that the backup lacks. With backup
	 * {A, B} and current {B, C} it yields [C].
	 */
	private Vector getNewSfarms()
	{
		SFAbstractModel curServerFarm = _sfAbstractModel;
		SFAbstractModel backupServerFarm = curServerFarm._backup;
		String[] newSfarms = _sfAbstractModel.getServerFarmNames();
		Vector retSfarms = new Vector(10,5);

		for(int i = 0 ; i < newSfarms.length; ++i)
		{
			if(!backupServerFarm._serverFarms.containsKey(newSfarms[i]) )
			    retSfarms.add("" + newSfarms[i]);
		}

		return retSfarms;

	}

	/**
	 * Order-preserving difference of real-server names: the entries of newrs that are absent from
	 * oldrs. Old [r1, r2] and new [r2, r3] give [r3]; a duplicate in newrs stays a duplicate in
	 * the result.
	 */
	private Vector getNewReals(String[] oldrs,String[] newrs)
	{
		Vector deltars = new Vector();
		Vector oldr = new Vector();
		Vector newr = new Vector();

		oldr.addAll(Arrays.asList(oldrs));
		newr.addAll(Arrays.asList(newrs));
		int count = newr.size();
		for(int i = 0 ; i < count;++i)
		{
			if(!oldr.contains(newr.elementAt(i)))
			{
			    deltars.add(newr.elementAt(i));
			}
		}
		return deltars;
	}


    /**
     * The mirror of getNewReals: the entries of oldrs that are absent from newrs. Old [r1, r2] and
     * new [r2, r3] give [r1].
     */
    private Vector getDeletedReals(String[] oldrs,String[] newrs)
	{
		Vector deltars = new Vector();
		Vector oldr = new Vector();
		Vector newr = new Vector();
		oldr.addAll(Arrays.asList(oldrs));
		newr.addAll(Arrays.asList(newrs));

		int count = oldr.size();
		for(int i = 0 ; i < count;++i)
		{
			if(!newr.contains(oldr.elementAt(i)))
			{
				deltars.add(oldr.elementAt(i));
			}
		}
		return deltars;


	}

	/**
	 * Probes are compared with Vector.contains, which uses equals. Old [p1] and new [p1, p2] give
	 * [p2].
	 */
	private Vector getNewProbes(Vector oldpbs,Vector newpbs)
	{
        Vector pbs = new Vector(10, 5);
        int count =  newpbs.size();
	    for(int i = 0 ; i < count;++i)
	    {
		    if(!oldpbs.contains(newpbs.elementAt(i)))
			      pbs.add(newpbs.elementAt(i));
	    }
	    return pbs;


	}

	/**
	 * Returns the old probes that are missing from the new list. Old [p1, p2] and new [p2] give
	 * [p1].
	 */
	private Vector getDeletedProbes(Vector oldpbs,Vector newpbs)
   	{
		Vector pbs = new Vector();
		int count =  oldpbs.size();
		for(int i = 0 ; i < count;++i)
	   	   {
				if(newpbs.contains(oldpbs.elementAt(i)))
				{
					continue;
				}
				else
				    pbs.add(oldpbs.elementAt(i));
		   }
		return pbs;


   }

   /**
    * Retcode-map ids present in newrets but not in oldrets, in newrets order. Old ["1"] and new
    * ["1", "2"] give ["2"].
    */
   private Vector getNewRetcodeMaps(String[] oldrets,String[] newrets)
   {
		Vector newret = new Vector();
		Vector oldr = new Vector();
		Vector newr = new Vector();
		oldr.addAll(Arrays.asList(oldrets));
		newr.addAll(Arrays.asList(newrets));

		int count = newr.size();
		for(int i = 0 ; i < count;++i)
		{
			if(oldr.contains(newr.elementAt(i)))
		  	{
				continue;
		  	}
			else
			  newret.add(newr.elementAt(i));
		}

		return newret;

    }

    /**
     * Ids present in oldrets but not in newrets. The modification pass uses this list to skip
     * removed maps when it compares the kept ones.
     */
    private Vector getDeletedRetcodeMaps(String[] oldrets,String[] newrets)
	{
	    Vector deltars = new Vector();
	    Vector oldr = new Vector();
	    Vector newr = new Vector();
		oldr.addAll(Arrays.asList(oldrets));
		newr.addAll(Arrays.asList(newrets));

		int count =  oldr.size();
		for(int i = 0 ; i < count;++i)
		{

			if(newr.contains(oldr.elementAt(i)))
		  	{
				continue;
		  	}
			else

			deltars.add(oldr.elementAt(i));

		}
		return deltars;


	}



	/**
	 * Appends to the device's delivery in three passes: removals for farms gone from the current
	 * map, full creation blocks for new farms, then a diff block for each farm present in both the
	 * backup and the current map.
	 */
	public void generateDelivery()
	{
		// All commands built below are added to this one delivery object, in the order they are
		// generated.
		ConfigValues  cvs = _device._dc.getConfTCliContext().getDelivery();
		//first : construct cmdValues for action
		Vector deletedSfarms = new Vector(10,5);
		// Removed farms are handled first, before any create or modify command is added.
		deletedSfarms = this.getDeletedSfarms();

		SFAbstractModel farmModule =  _sfAbstractModel;

		int delSize = deletedSfarms.size();
		for(int i = 0 ; i < delSize ;++i)
		{
			CmdValues subcmd = new CmdValues("serverfarm");
			String delName = deletedSfarms.elementAt(i).toString();

            //Use the type of the removed serverfarm, kept when it was deleted.
            ServerFarm sf = (ServerFarm)_hash.get(deletedSfarms.elementAt(i));
            // Assumes the removed farm was stored in _hash by deleteServerFarm, since its type
            // comes from that saved copy.
            String type = sf.getType().toString();
            subcmd.addValue("TYPE", type);
            subcmd.addValue("SERVER-FARM", delName);
			// Removals use action 2, the same action this class uses below for deleted probes,
			// reals and retcode maps.
			subcmd.setAction(2);

			cvs.addCmdValues(subcmd);
		}

		// New farms come only after every removal, so a farm's removal is queued ahead of any
		// creation.
		Vector newSfarms = new Vector();
		newSfarms = this.getNewSfarms();
		int count = newSfarms.size() ;

        for(int i = 0 ; i < count ;++i)
        {
        	//first : deal with addition
	        CmdValues subcmd;
	        subcmd = this.getSfarmCreateCmds(newSfarms.elementAt(i).toString());
	        cvs.addCmdValues(subcmd);
        }

        /*
        then deal with modification
        */
		SFAbstractModel curServerFarm = _sfAbstractModel;
		// Farms that exist in both the snapshot and the current map are compared setting by
		// setting. Farms that exist in only one of them were already covered above.
		SFAbstractModel backupServerFarm = curServerFarm._backup;
		String[] oldSfarms = backupServerFarm.getServerFarmNames();

		for(int i=0;i<oldSfarms.length;++i)
		{
	      if(curServerFarm._serverFarms.containsKey(oldSfarms[i]))
	      {
				// The backup copy is the old state and the current copy is the new state passed to
				// the diff.
				ServerFarm exFarm = backupServerFarm.getServerFarm(oldSfarms[i]);
				ServerFarm crFarm = curServerFarm.getServerFarm(oldSfarms[i]);
				CmdValues modCmds = this.generateModifiedSfarmCmds(exFarm,crFarm);
				// A null result means nothing differed, so no serverfarm block is added for that
				// farm.
				if(modCmds != null)  cvs.addCmdValues(modCmds);
	      }


		}

	}


	/**
	 * Builds a complete serverfarm block with action 1. Its sub-mode holds probes, failaction,
	 * bindid, description, transparent, health, predictor, partial-threshold and one rserver block
	 * per real. Each setting is included only when it is set.
	 */
	private CmdValues getSfarmCreateCmds(String name)
	{
		ServerFarm sf = _sfAbstractModel.getServerFarm(name);
		ConfigValues subSfarmCfg = new ConfigValues();
		// The sub-mode ConfigValues is attached to this command right away, and the child commands
		// are added to it afterwards.
		CmdValues farmcmd = new CmdValues("serverfarm");

		farmcmd.addValue("TYPE", sf._sfType.toString());
		farmcmd.addValue("SERVER-FARM",name);

		farmcmd.setAction(1);
		farmcmd.setModeCmdsValues(subSfarmCfg);

		// One probe command with action 1 is added for each probe name on the farm, in the order
		// getProbes returns them.
		Vector newPbs = new Vector();
	    newPbs.addAll(Arrays.asList(sf.getProbes()));

	    int count = newPbs.size();
	    for(int i = 0 ; i < count;++i)
	    {
		    CmdValues pbcmd = new CmdValues("probe");
		    pbcmd.addValue("PROBE-NAME",newPbs.elementAt(i).toString());

		    pbcmd.setAction(1);
		    subSfarmCfg.addCmdValues(pbcmd);
	    }


		// A null failaction and the none value both mean no failaction command.
		if(sf._faction!=null && sf._faction!=FailActionType.none)
		{
			CmdValues facmd = new CmdValues("failaction");
			facmd.addValue("MODE",sf._faction.getLabel());

			facmd.setAction(1);
			subSfarmCfg.addCmdValues(facmd);
		}

		// A bindid of zero or below is treated as unset and is left out.
		if(sf._bindId > 0)
		{
			CmdValues bindidcmd = new CmdValues("bindid");
			bindidcmd.addValue("ID-VALUE",""+sf._bindId);

			bindidcmd.setAction(1);
			subSfarmCfg.addCmdValues(bindidcmd);
		}
		if(sf._description != "")
		{
			CmdValues descrcmd = new CmdValues("description");
			descrcmd.addValue("DESCRIPTION",sf._description);

			descrcmd.setAction(1);
			subSfarmCfg.addCmdValues(descrcmd);
		}

		// The transparent command carries no value; the action alone is enough.
		if(sf._isTransparent == true)
		{
			CmdValues transpcmd = new CmdValues("transparent");
			transpcmd.setAction(1);
			subSfarmCfg.addCmdValues(transpcmd);
		}

		// Health is sent as one command that carries both the retry count and the failed interval.
		if(sf._healthFlag == true)
		{
			CmdValues healthcmd = new CmdValues("health");
			healthcmd.addValue("retries","retries");
			healthcmd.addValue("COUNT", ""+sf._hretries);
			healthcmd.addValue("failed","failed");
			healthcmd.addValue("SECONDS", ""+sf._finterval);

			healthcmd.setAction(1);
			subSfarmCfg.addCmdValues(healthcmd);
		}

			// Only the predictor types listed below set isPredictor. With any other type, such as
			// PredictorType.none, no predictor command is added.
			PredictorType pred = sf._predictor;
			CmdValues predcmd = new CmdValues("predictor");
			boolean isPredictor = false;

			// Each hash-style predictor adds "hash" plus its subtype keyword, then its optional
			// parameters. The keywords are stored as both key and value so the command line
			// repeats the literal word.
			if(pred == PredictorType.hash_url)
			{
				predcmd.addValue("hash","hash");
				predcmd.addValue("url","url");
				if(sf._urlPrefix != "")
				{
					predcmd.addValue("begin-pattern","begin-pattern");
					predcmd.addValue("URL-PREFIX", sf._urlPrefix);
				}
				if(sf._urlSuffix != "")
				{
					predcmd.addValue("end-pattern","end-pattern");
					predcmd.addValue("URL-SUFFIX", sf._urlSuffix);
				}
				isPredictor = true;
			}
			else if(pred == PredictorType.hash_address)
			{
				predcmd.addValue("hash","hash");
				predcmd.addValue("address","address");
				MaskType addrtype = sf._maskType;
				// A mask type other than source or destination adds no MASK-TYPE value.
				if(addrtype == MaskType.source)
				   predcmd.addValue("MASK-TYPE", "source");
				if(addrtype == MaskType.destination)
				   predcmd.addValue("MASK-TYPE", "destination");

				if(sf._ipMask != null)
					predcmd.addValue("IP-MASK",sf._ipMask.toString());

				isPredictor = true;
			}
			else if(pred == PredictorType.hash_cookie)
			{
				predcmd.addValue("hash","hash");
				predcmd.addValue("cookie","cookie");
				if(sf._cookie != "")
				{
					predcmd.addValue("COOKIE-NAME", sf._cookie);
				}
				isPredictor = true;
			}
			else if(pred == PredictorType.hash_header)
			{
				predcmd.addValue("hash","hash");
				predcmd.addValue("header","header");
				if(sf._header != "")
				{
					predcmd.addValue("HEADER-NAME",sf._header);
				}
				isPredictor = true;
			}
			else if(pred == PredictorType.hash_content || pred == PredictorType.hash_layer4)
			{
				// Content and layer4 payload hashing share the offset, length and pattern options;
				// only the subtype keyword differs between them.
				predcmd.addValue("hash","hash");
				if(pred == PredictorType.hash_content)
					predcmd.addValue("content","content");
				else predcmd.addValue("layer4-payload","layer4-payload");
				// A value of -1 for offset or length means unset, so that option is left out.
				if(sf._offset != -1)
				{
					predcmd.addValue("offset","offset");
					predcmd.addValue("OFFSET",""+sf._offset);
				}
				if(sf._length != -1)
				{
					predcmd.addValue("length","length");
					predcmd.addValue("LENGTH","" +sf._length);
				}
				if(sf._beginPattern != "")
				{
					predcmd.addValue("begin-pattern","begin-pattern");
					predcmd.addValue("BEGIN-PATTERN",sf._beginPattern);
				}
				if(sf._endPattern!= "")
				{
					predcmd.addValue("end-pattern","end-pattern");
					predcmd.addValue("END-PATTERN",sf._endPattern);
				}
				isPredictor = true;
			}
			else if(pred == PredictorType.leastbandwidth)
			{
				// Samples and assess-time are optional, and each is skipped when it holds -1.
				predcmd.addValue("least-bandwidth","least-bandwidth");
				if(sf._leastBandwidthSamples != -1)
				{
					predcmd.addValue("samples","samples");
					predcmd.addValue("SAMPLES","" + sf._leastBandwidthSamples);
				}
				if(sf._assessTime != -1)
				{
					predcmd.addValue("assess-time","assess-time");
					predcmd.addValue("ASSESS-TIME","" + sf._assessTime);
				}
				isPredictor = true;
			}
			else if(pred == PredictorType.leastloaded)
			{
				predcmd.addValue("least-loaded","least-loaded");
				predcmd.addValue("probe","probe");
				if(sf._prSnmpName != "")
				{
					predcmd.addValue("PR-SNMP",sf._prSnmpName);
				}
				isPredictor = true;
			}
			else if(pred == PredictorType.response)
			{
				// The response subtype string is used as both key and value, so whatever is stored
				// in _responseType appears verbatim in the command.
				predcmd.addValue("response","response");

				predcmd.addValue(sf._responseType,sf._responseType);
				if(sf._responseSamples != -1)
				{
					predcmd.addValue("samples","samples");
					predcmd.addValue("SAMPLES","" + sf._responseSamples);
				}
				if(sf._thresholdTime != -1)
				{
					predcmd.addValue("threshold","threshold");
					predcmd.addValue("THRESHOLD-TIME","" + sf._thresholdTime);
				}
				isPredictor = true;
			}
			else if(pred== PredictorType.roundrobin || pred== PredictorType.leastconns)
			{
				// Round robin and least connections are sent as a bare type label.
				predcmd.addValue("PREDICTOR-TYPE",pred.getLabel());
				// Slowstart is added only for least connections with a positive duration; for
				// example, a duration of 30 adds "slowstart" and DURATION=30.
				if(pred== PredictorType.leastconns && sf._slowStartDuration > 0)
				{
					predcmd.addValue("slowstart","slowstart");
					predcmd.addValue("DURATION","" + sf._slowStartDuration);
				}
				isPredictor = true;
			}
			// The predictor command is attached only when one of the branches above filled it in.
			if(isPredictor)
			{
				predcmd.setAction(1);
				subSfarmCfg.addCmdValues(predcmd);
			}

		// Partial-threshold is sent only when the threshold is above zero, and it always carries
		// back-inservice with it.
		if(sf._partialThreshold > 0 )
		{
			CmdValues partrcmd = new CmdValues("partial-threshold");
			partrcmd.addValue("PAR-TH","" +sf._partialThreshold);
			partrcmd.addValue("back-inservice","back-inservice");
			partrcmd.addValue("BACK-INSER",""+sf._backInservice);

			partrcmd.setAction(1);
			subSfarmCfg.addCmdValues(partrcmd);
		}
		// Each real server becomes a nested rserver block inside the farm's sub-mode.
		String[] rs = sf.getRealsName();
		for(int i =0 ;i < rs.length; ++i)
		{
			subSfarmCfg.addCmdValues(this.getRealsCreateCmds(sf,rs[i]));
		}

		return farmcmd;


	}





	/**
	 * Builds a full rserver block with action 1 for one real of a farm. Optional settings are
	 * included only when they differ from their unset or default values.
	 */
	private CmdValues getRealsCreateCmds(ServerFarm sf,String rsname)
	{
		// rsname must be a real of sf, because rs is used below without a null check.
		Reals rs = sf.getReal(rsname);
		ConfigValues subRealsCfg = new ConfigValues();

		//cmd rserver
		CmdValues rscmd = new CmdValues("rserver");


		    String name = rs.getName();
		    rscmd.addValue("REAL-NAME",name);
		    // A port of 0 means no port, so the PORT value is left off.
		    if(rs.getPort() != 0)
		    {
			    rscmd.addValue("PORT",""+rs.getPort());
		    }

			// The real's sub-mode ConfigValues is attached here, and the commands below are added
			// into it.
			rscmd.setAction(1);
			rscmd.setModeCmdsValues(subRealsCfg);

			//setmode cmd conn-limit
			if(rs.getMaxConns() != -1)
			{
				// Connection limits are sent only when max is set (not -1), and min is added only
				// when it is non-zero. For example, max 100 and min 0 produce "max 100" alone.
				CmdValues concmd = new CmdValues("conn-limit");
				concmd.addValue("max","max");
				concmd.addValue("MAX-CONN","" + rs.getMaxConns());
				if(rs.getMinConns() != 0)
				{
				  concmd.addValue("min","min");
				  concmd.addValue("MIN-CONN","" + rs.getMinConns());
				}
				concmd.setAction(1);
				subRealsCfg.addCmdValues(concmd);
			}

			//setmode cmd weight -here weight is default==8,not deal with
			if(rs.getWeight() !=8)
			{
				CmdValues wgtcmd = new CmdValues("weight");
				wgtcmd.addValue("WEIGHT","" + rs.getWeight());

				wgtcmd.setAction(1);
				subRealsCfg.addCmdValues(wgtcmd);
			}
			//setmode cmd backup-rserver
			if(rs.getBackupName()!=null && rs.getBackupName()!= "")
			{
				// A backup rserver is included only when its name is present, with its port added
				// when the port is non-zero.
				CmdValues bkcmd = new CmdValues("backup-rserver");
				bkcmd.addValue("REAL-NAME",rs.getBackupName());
				if(rs.getBackupPort() != 0)
				{
					bkcmd.addValue("PORT","" +rs.getBackupPort());
				}
				bkcmd.setAction(1);
				subRealsCfg.addCmdValues(bkcmd);
			}

			//set rate-limits
			if(rs.get_ratelimitBandwidth()!=-1)
			{
				// Bandwidth and connection rate limits are separate rate-limit commands, and each
				// is skipped when its value is -1.
				CmdValues cmdband = new CmdValues("rate-limit");
				cmdband.addValue("bandwidth","bandwidth");
				cmdband.addValue("RATE-BANDWIDTH",""+rs.get_ratelimitBandwidth());
				cmdband.setAction(1);
				subRealsCfg.addCmdValues(cmdband);
			}
			if(rs.get_ratelimitConnection()!=-1)
			{
				CmdValues cmdconn = new CmdValues("rate-limit");
				cmdconn.addValue("connection","connection");
				cmdconn.addValue("RATE-CONNECTION", ""+rs.get_ratelimitConnection());
				cmdconn.setAction(1);
				subRealsCfg.addCmdValues(cmdconn);
			}



			//probe for real
			Vector currentProbes = new Vector();
			// Every probe on the real is added with action 1.
			currentProbes.addAll(Arrays.asList(rs.getProbes()));
			int count = currentProbes.size();
			for(int i = 0 ; i < count ;++i)
			{
				CmdValues pbcmd = new CmdValues("probe");
				pbcmd.addValue("PROBE-NAME",currentProbes.elementAt(i).toString());

				pbcmd.setAction(1);
				subRealsCfg.addCmdValues(pbcmd);
			}
		//the inservice status of the real
			CmdValues stcmd = new CmdValues("inservice");
			// The inservice command is always added. An OOS status sends it with action 2; an ISS
			// status adds "standby"; any other status sends plain inservice with action 1.
			if(rs.getStatus()==RealStatus.OOS)
			{
				stcmd.setAction(2);
			}
			else
			{
				if(rs.getStatus() == RealStatus.ISS)
				{
				   stcmd.addValue("standby","standby");
				}
				stcmd.setAction(1);
			}

			subRealsCfg.addCmdValues(stcmd);

        // Returns the rserver command with its sub-mode already filled in.
        return rscmd;
	}



	//generates all the setmode commands of a modified serverfarm for delivery
	private CmdValues  generateModifiedSfarmCmds(ServerFarm exFarm, ServerFarm crFarm)
	{
		// Collects only the settings that differ between the backup copy (exFarm) and the current
		// copy (crFarm). The serverfarm wrapper is built at the end only if something was
		// collected.
		ConfigValues subSfarmCfg = new ConfigValues();

		// Failaction values are compared by reference, so any change of value, including to or
		// from null, enters this block.
		if(exFarm._faction != crFarm._faction)
		{
			boolean b = true;
			CmdValues facmd = new CmdValues("failaction");
			// A non-none new value is re-sent with action 3. A change to none removes the old
			// setting with action 2, but only when the old value is not null; otherwise nothing is
			// sent.
			if(crFarm._faction != FailActionType.none)
			{
			  facmd.addValue("MODE", crFarm._faction.getLabel());
			  facmd.setAction(3);
			}
			else if(exFarm._faction!=null)
			{
				facmd.setAction(2);
			}
			else b= false;
			if(b)subSfarmCfg.addCmdValues(facmd);
		}

		// When both the partial threshold and back-inservice match, nothing is emitted; any
		// difference in either one goes to the else branch.
		if((exFarm._partialThreshold == crFarm._partialThreshold )&&(exFarm._backInservice == crFarm._backInservice ));
		else
		{
			boolean b = true;
			CmdValues partcmd = new CmdValues("partial-threshold");
			// A current threshold other than -1 is sent with action 1. A current -1 removes the
			// old threshold with action 2 using the old values, unless the old threshold was 0.
			if(crFarm._partialThreshold != -1)
			{
				partcmd.addValue("PAR-TH", ""+crFarm._partialThreshold);
				partcmd.addValue("back-inservice","back-inservice");
				partcmd.addValue("BACK-INSER","" + crFarm._backInservice);
				partcmd.setAction(1);
			}
			else if(exFarm._partialThreshold!=0)
			{
			   // The removal repeats the old threshold and back-inservice values rather than the
			   // current ones.
			   partcmd.addValue("PAR-TH", ""+exFarm._partialThreshold);
			   partcmd.addValue("back-inservice","back-inservice");
			   partcmd.addValue("BACK-INSER","" + exFarm._backInservice);
			   partcmd.setAction(2);
			}
			else b = false;
			if(b) subSfarmCfg.addCmdValues(partcmd);
		}

		// A changed bindid is re-sent with action 3, or removed with action 2 when the current
		// value is -1.
		if(exFarm._bindId != crFarm._bindId)
		{
			   CmdValues bindIdcmd = new CmdValues("bindid");
			   if(crFarm._bindId != -1)
			   {
				   bindIdcmd.addValue("ID-VALUE", ""+crFarm._bindId);
				   bindIdcmd.setAction(3);
			   }
			   else
			   {
				  bindIdcmd.setAction(2);
			   }
			   subSfarmCfg.addCmdValues(bindIdcmd);

		}

		// A description cleared to an empty string is removed with action 2; any other new text is
		// re-sent with action 3.
		if(!(exFarm._description.equals(crFarm._description)))
		{
			CmdValues descrcmd = new CmdValues("description");
			if(crFarm._description.equals("")||crFarm._description == null)
			{
				descrcmd.setAction(2);
			}
			else
			{
			  descrcmd.addValue("DESCRIPTION", crFarm._description);
			  descrcmd.setAction(3);
			}
			subSfarmCfg.addCmdValues(descrcmd);
		}

		// Turning transparent on sends action 3, and turning it off sends action 2.
		if(exFarm.isTransparent() != crFarm.isTransparent())
		{
			CmdValues transpcmd = new CmdValues("transparent");
			if(crFarm.isTransparent())transpcmd.setAction(3);
			else
			{
			   transpcmd.setAction(2);
			}
			subSfarmCfg.addCmdValues(transpcmd);
		}

		//retcode maps: added, deleted or changed

		Vector newst = this.getNewRetcodeMaps(exFarm.getRetCodeIds(),crFarm.getRetCodeIds());
		// Retcode maps whose ids are new to the farm are emitted first, using their current
		// definitions.
		int count = newst.size() ;
		for(int i =0 ; i < count ;++i)
		{
			this.doRetCodeMap(subSfarmCfg,crFarm.getRetCode(((String)newst.get(i))),false);
		}
		// Maps whose ids disappeared are built from the backup copy, so the removal names the old
		// ranges and settings.
		Vector del = this.getDeletedRetcodeMaps(exFarm.getRetCodeIds(),crFarm.getRetCodeIds());
		// Deleted retcode maps are removed first, and the kept maps are then compared below.
		if(del.size() >0)
		{
		  int count1 = del.size() ;
	     for(int i =0 ; i < count1 ;++i)
		  this.doRetCodeMap(subSfarmCfg,exFarm.getRetCode(((String)del.get(i))),true);
		}
		{
			// Deleted ids are skipped, so every id compared is also in the current farm. A kept map is re-sent
			// when its type, threshold, resume time or reset differ.
			String[] oldrc = exFarm.getRetCodeIds();
			// Walks the old ids so that only maps present in both copies are compared; the deleted
			// ones were handled above.
			for(int i =0 ;i < oldrc.length; ++i)
			{
				if(del.contains(oldrc[i]))
					continue;
				// When type, threshold, resume time and reset all match, nothing is sent.
				// Otherwise the current map is re-sent in full with action 1.
				if((exFarm.getRetCode(oldrc[i]).getRetCodeType() == crFarm.getRetCode(oldrc[i]).getRetCodeType())&& (exFarm.getRetCode(oldrc[i]).getThreshold() == crFarm.getRetCode(oldrc[i]).getThreshold()) && (exFarm.getRetCode(oldrc[i]).getresumeTime() == crFarm.getRetCode(oldrc[i]).getresumeTime())&&(exFarm.getRetCode(oldrc[i]).getReset() == crFarm.getRetCode(oldrc[i]).getReset()));
				else this.doRetCodeMap(subSfarmCfg,crFarm.getRetCode(oldrc[i]),false);
			}
		}
// health-check after retcode-map modification
		if((exFarm._healthFlag == false)&&(crFarm._healthFlag == true) )
		{
			// Health switched on: the full health command with the current retry count and failed
			// interval is added.
			CmdValues healthcmd = new CmdValues("health");
			healthcmd.addValue("retries","retries");
			healthcmd.addValue("COUNT", ""+crFarm._hretries);
			healthcmd.addValue("failed","failed");
			healthcmd.addValue("SECONDS", ""+crFarm._finterval);

			healthcmd.setAction(1);
			subSfarmCfg.addCmdValues(healthcmd);
		}
		else if( (exFarm._healthFlag == true)&&( crFarm._healthFlag == false))
		{
			// Health switched off: a bare health command with action 2 removes it.
			CmdValues healthcmd = new CmdValues("health");
			healthcmd.setAction(2);
			subSfarmCfg.addCmdValues(healthcmd);
		}
		else if( (exFarm._healthFlag == true)&&(crFarm._healthFlag == true))
		{
	         // Health stays on: the command is re-sent only when the retry count or the failed
	         // interval changed.
	         if(! ((exFarm._hretries == crFarm._hretries)&&(exFarm._finterval == crFarm._finterval)))
			 {
			   CmdValues healthcmd = new CmdValues("health");
			   healthcmd.addValue("retries","retries");
			   healthcmd.addValue("COUNT", ""+crFarm._hretries);
			   healthcmd.addValue("failed","failed");
			   healthcmd.addValue("SECONDS", ""+crFarm._finterval);

			   healthcmd.setAction(1);
			   subSfarmCfg.addCmdValues(healthcmd);
			 }
		 }


		// When the predictor type itself changed, the full command is rebuilt from the current
		// farm's settings. The else-if chain that follows handles a type that stayed the same but
		// had its parameters changed.
		if(!(exFarm._predictor.equals(crFarm._predictor)))
		{
			PredictorType pred = crFarm._predictor;

			// A change to none removes the predictor with action 2 (see the else branch); any
			// other new type is sent with action 1.
			if(pred != PredictorType.none)
			{
				CmdValues predcmd = new CmdValues("predictor");
				if(pred == PredictorType.hash_url)
				{
					predcmd.addValue("hash","hash");
					predcmd.addValue("url","url");
					if(!crFarm._urlPrefix.equals(""))
					{
						predcmd.addValue("begin-pattern","begin-pattern");
						predcmd.addValue("URL-PREFIX", crFarm._urlPrefix);
					}
					if(!crFarm._urlSuffix.equals(""))
					{
						predcmd.addValue("end-pattern","end-pattern");
						predcmd.addValue("URL-SUFFIX", crFarm._urlSuffix);
					}
				}
				else if(pred == PredictorType.leastconns)
				{
					predcmd.addValue("PREDICTOR-TYPE",pred.getLabel());
	                if(crFarm._slowStartDuration > 0)
					{
						predcmd.addValue("slowstart","slowstart");
						predcmd.addValue("DURATION","" + crFarm._slowStartDuration);
					}
				}
				else if(pred == PredictorType.hash_cookie)
				{
					predcmd.addValue("hash","hash");
					predcmd.addValue("cookie","cookie");
					if(crFarm._cookie != "")
							predcmd.addValue("COOKIE-NAME", crFarm._cookie);

				}
				else if(pred == PredictorType.hash_header)
				{
					predcmd.addValue("hash","hash");
					predcmd.addValue("header","header");
					if(crFarm._header != "")
						predcmd.addValue("HEADER-NAME", crFarm._header);
				}
				else if(pred == PredictorType.hash_address)
				{
					predcmd.addValue("hash","hash");
					predcmd.addValue("address","address");
					MaskType addrtype = crFarm._maskType;
					if(addrtype == MaskType.source)predcmd.addValue("MASK-TYPE", "source");
					if(addrtype == MaskType.destination)predcmd.addValue("MASK-TYPE", "destination");
					if(crFarm._ipMask != null)
						predcmd.addValue("IP-MASK",crFarm._ipMask.toString());
				}
				else if(pred == PredictorType.hash_content || pred == PredictorType.hash_layer4)
				{
					predcmd.addValue("hash","hash");
					if(pred == PredictorType.hash_content)
						predcmd.addValue("content","content");
					else predcmd.addValue("layer4-payload","layer4-payload");
		      if(crFarm._offset != -1)
					{
						predcmd.addValue("offset","offset");
						predcmd.addValue("OFFSET",""+crFarm._offset);
					}
					if(crFarm._length != -1)
					{
						predcmd.addValue("length","length");
						predcmd.addValue("LENGTH","" + crFarm._length);
					}
					if(crFarm._beginPattern != "")
					{
						predcmd.addValue("begin-pattern","begin-pattern");
						predcmd.addValue("BEGIN-PATTERN",crFarm._beginPattern);
					}
					if(crFarm._endPattern!= "")
					{
						predcmd.addValue("end-pattern","end-pattern");
						predcmd.addValue("END-PATTERN",crFarm._endPattern);
					}
				}
				else if(pred == PredictorType.leastbandwidth)
				{

					predcmd.addValue("least-bandwidth","least-bandwidth");
					if(crFarm._leastBandwidthSamples != -1)
					{
						predcmd.addValue("samples","samples");
						predcmd.addValue("SAMPLES",""+crFarm._leastBandwidthSamples);
					}
					if(crFarm._assessTime != -1)
					{
						predcmd.addValue("assess-time","assess-time");
						predcmd.addValue("ASSESS-TIME",""+crFarm._assessTime);
					}
				}
				else if(pred == PredictorType.leastloaded)
				{
					predcmd.addValue("least-loaded","least-loaded");
					predcmd.addValue("probe","probe");
	                if(crFarm._prSnmpName != "")
					{
						predcmd.addValue("PR-SNMP",crFarm._prSnmpName);
					}
				}
				else if(pred == PredictorType.response)
				{
					predcmd.addValue("response","response");
					predcmd.addValue(crFarm._responseType,crFarm._responseType);
					if(crFarm._responseSamples != -1)
					{
						predcmd.addValue("samples","samples");
						predcmd.addValue("SAMPLES",""+crFarm._responseSamples);
					}
					if(crFarm._thresholdTime != -1)
					{
						predcmd.addValue("threshold","threshold");
						predcmd.addValue("THRESHOLD-TIME",""+crFarm._thresholdTime);
					}
				}

			    // Every predictor type other than none ends here with action 1, including types
			    // that none of the branches above filled in.
			    predcmd.setAction(1);

				subSfarmCfg.addCmdValues(predcmd);
			}
			else
			{
				// A bare predictor command with action 2 removes the predictor.
				CmdValues predcmd = new CmdValues("predictor");
				predcmd.setAction(2);
				subSfarmCfg.addCmdValues(predcmd);
			}
		}
		else if(crFarm._predictor  == PredictorType.hash_address )
		{
			// For an unchanged address-hash predictor, a mask type change re-sends the whole
			// predictor. Otherwise the IP mask is compared through the null cases below.
			if(exFarm._maskType != crFarm._maskType)
			{
					CmdValues predcmd = new CmdValues("predictor");
					predcmd.addValue("hash","hash");
					predcmd.addValue("address","address");
					MaskType addrtype = crFarm._maskType;
					if(addrtype == MaskType.source)predcmd.addValue("MASK-TYPE", "source");
					if(addrtype == MaskType.destination)predcmd.addValue("MASK-TYPE", "destination");
					if(crFarm._ipMask != null)
						predcmd.addValue("IP-MASK",crFarm._ipMask.toString());
					predcmd.setAction(1);
					subSfarmCfg.addCmdValues(predcmd);


			}
			else if(exFarm._ipMask != null)
			{
				  // Old mask present: it is re-sent when the current mask differs, or without
				  // IP-MASK when the current mask is null.
				  if(crFarm._ipMask != null)
				  {
				     if(!(exFarm._ipMask.equals(crFarm._ipMask)))
				     {
					      CmdValues predcmd = new CmdValues("predictor");
						  predcmd.addValue("hash","hash");
						  predcmd.addValue("address","address");
						  MaskType addrtype = crFarm._maskType;
						  if(addrtype == MaskType.source)predcmd.addValue("MASK-TYPE", "source");
						  if(addrtype == MaskType.destination)predcmd.addValue("MASK-TYPE", "destination");
						  if(crFarm._ipMask != null)
							predcmd.addValue("IP-MASK",crFarm._ipMask.toString());
					    predcmd.setAction(1);
     					subSfarmCfg.addCmdValues(predcmd);

					 }
				  }
				  else
				  {
					      // The current mask is null, so the command is rebuilt with no IP-MASK
					      // value.
					      CmdValues predcmd = new CmdValues("predictor");
						  predcmd.addValue("hash","hash");
						  predcmd.addValue("address","address");
						  MaskType addrtype = crFarm._maskType;
						  if(addrtype == MaskType.source)predcmd.addValue("MASK-TYPE", "source");
						  if(addrtype == MaskType.destination)predcmd.addValue("MASK-TYPE", "destination");
						  predcmd.setAction(1);
						subSfarmCfg.addCmdValues(predcmd);

				  }
			}
			else if(crFarm._ipMask!=null)
			{
					  // Old mask null and current mask set: the predictor is re-sent so the new
					  // mask is applied.
					  CmdValues predcmd = new CmdValues("predictor");
					  predcmd.addValue("hash","hash");
					  predcmd.addValue("address","address");
					  MaskType addrtype = crFarm._maskType;
					  if(addrtype == MaskType.source)predcmd.addValue("MASK-TYPE", "source");
					  if(addrtype == MaskType.destination)predcmd.addValue("MASK-TYPE", "destination");
					  if(crFarm._ipMask != null)
						predcmd.addValue("IP-MASK",crFarm._ipMask.toString());
					  predcmd.setAction(1);
					subSfarmCfg.addCmdValues(predcmd);

			}
		}
	    else if(crFarm._predictor  == PredictorType.hash_cookie )
		{
			// The cookie predictor is re-sent only when the cookie name changed.
			CmdValues predcmd = new CmdValues("predictor");
			if(!(exFarm._cookie.equals(crFarm._cookie)))
			{
				predcmd.addValue("hash","hash");
				predcmd.addValue("cookie","cookie");
				if(crFarm._cookie != "")
					    predcmd.addValue("COOKIE-NAME", crFarm._cookie);
				predcmd.setAction(1);
				subSfarmCfg.addCmdValues(predcmd);

			}
		}
	    else if(crFarm._predictor  == PredictorType.leastconns )
		{
        CmdValues predcmd = new CmdValues("predictor");
			// Least connections is re-sent only when the slowstart duration changed, and slowstart
			// is included only for a positive duration.
			if(exFarm._slowStartDuration!=crFarm._slowStartDuration)
			{
				predcmd.addValue("PREDICTOR-TYPE","leastconns");
                if(crFarm._slowStartDuration > 0)
				{
					predcmd.addValue("slowstart","slowstart");
					predcmd.addValue("DURATION","" + crFarm._slowStartDuration);
				}
				predcmd.setAction(1);
				subSfarmCfg.addCmdValues(predcmd);
			}
	    }
	    else if(crFarm._predictor  == PredictorType.hash_header )
		{
			// The header predictor is re-sent only when the header name changed.
			if(!(exFarm._header.equals(crFarm._header)))
			{
				CmdValues predcmd = new CmdValues("predictor");
				predcmd.addValue("hash","hash");
				predcmd.addValue("header","header");
				if(crFarm._header != "")
					predcmd.addValue("HEADER-NAME", crFarm._header);

				predcmd.setAction(1);
				subSfarmCfg.addCmdValues(predcmd);
			}
	    }
	    else if(crFarm._predictor  == PredictorType.hash_url )
		{
	        CmdValues predcmd = new CmdValues("predictor");
			// A change in either the URL prefix or the URL suffix re-sends both patterns from the
			// current farm, skipping any that are empty.
			if((!(exFarm._urlPrefix.equals(crFarm._urlPrefix))) || (!(exFarm._urlSuffix.equals(crFarm._urlSuffix))))
			{
		         predcmd.addValue("hash","hash");
			     predcmd.addValue("url","url");
			    if(!crFarm._urlPrefix.equals(""))
			    {
					predcmd.addValue("begin-pattern","begin-pattern");
				    predcmd.addValue("URL-PREFIX", crFarm._urlPrefix);
			    }
			    if(!crFarm._urlSuffix.equals(""))
			    {
				    predcmd.addValue("end-pattern","end-pattern");
				    predcmd.addValue("URL-SUFFIX", crFarm._urlSuffix);
			    }

				predcmd.setAction(1);
				subSfarmCfg.addCmdValues(predcmd);
			}
         }
	    else if(crFarm._predictor  == PredictorType.hash_content || crFarm._predictor  == PredictorType.hash_layer4)
		{
			// A change in any of the begin pattern, end pattern, length or offset re-sends the
			// whole content or layer4 predictor.
			if(!(exFarm._beginPattern.equals(crFarm._beginPattern)) || !(exFarm._endPattern.equals(crFarm._endPattern)) ||(exFarm._length != crFarm._length) || (exFarm._offset != crFarm._offset))
			{
				CmdValues predcmd = new CmdValues("predictor");
				predcmd.addValue("hash","hash");
				if(crFarm._predictor  == PredictorType.hash_content)
				    predcmd.addValue("content","content");
				else predcmd.addValue("layer4-payload","layer4-payload");
		        if(crFarm._offset != -1)
				{
					predcmd.addValue("offset","offset");
					predcmd.addValue("OFFSET",""+crFarm._offset);
				}
				if(crFarm._length != -1)
				{
					predcmd.addValue("length","length");
					predcmd.addValue("LENGTH","" + crFarm._length);
				}
				if(crFarm._beginPattern != "")
				{
					predcmd.addValue("begin-pattern","begin-pattern");
					predcmd.addValue("BEGIN-PATTERN",crFarm._beginPattern);
				}
				if(crFarm._endPattern!= "")
				{
					predcmd.addValue("end-pattern","end-pattern");
					predcmd.addValue("END-PATTERN",crFarm._endPattern);
				}

				predcmd.setAction(1);
				subSfarmCfg.addCmdValues(predcmd);
			}
	    }
	    else if(crFarm._predictor  == PredictorType.leastbandwidth )
		{
			// Least bandwidth is re-sent when samples or assess-time changed.
			if((!(exFarm._leastBandwidthSamples == crFarm._leastBandwidthSamples)) || (!(exFarm._assessTime == crFarm._assessTime)))
			{
				CmdValues predcmd = new CmdValues("predictor");
				predcmd.addValue("least-bandwidth","least-bandwidth");
				if(crFarm._leastBandwidthSamples != -1)
				{
					predcmd.addValue("samples","samples");
					predcmd.addValue("SAMPLES",""+crFarm._leastBandwidthSamples);
				}
				if(crFarm._assessTime != -1)
				{
					predcmd.addValue("assess-time","assess-time");
					predcmd.addValue("ASSESS-TIME",""+crFarm._assessTime);
				}
				predcmd.setAction(1);
				subSfarmCfg.addCmdValues(predcmd);
			}
	    }
	    else if(crFarm._predictor  == PredictorType.leastloaded )
		{
			// Least loaded is re-sent when the probe name changed.
			if(!(exFarm._prSnmpName.equals(crFarm._prSnmpName)))
			{
				CmdValues predcmd = new CmdValues("predictor");
				predcmd.addValue("least-loaded","least-loaded");
				predcmd.addValue("probe","probe");
				if(crFarm._prSnmpName != "")
				{
					predcmd.addValue("PR-SNMP",crFarm._prSnmpName);
				}
			    predcmd.setAction(1);
				subSfarmCfg.addCmdValues(predcmd);
			}
	    }
	    else if(crFarm._predictor  == PredictorType.response )
		{
			// Response is re-sent when the samples, threshold time or response subtype changed.
			if((!(exFarm._responseSamples == crFarm._responseSamples ))|| (!(exFarm._thresholdTime == crFarm._thresholdTime)) || (!(exFarm._responseType.equals(crFarm._responseType))))
			{
				CmdValues predcmd = new CmdValues("predictor");
				predcmd.addValue("response","response");
				predcmd.addValue(crFarm._responseType,crFarm._responseType);
				if(crFarm._responseSamples != -1)
				{
					predcmd.addValue("samples","samples");
					predcmd.addValue("SAMPLES",""+crFarm._responseSamples);
				}
				if(crFarm._thresholdTime != -1)
				{
					predcmd.addValue("threshold","threshold");
					predcmd.addValue("THRESHOLD-TIME",""+crFarm._thresholdTime);
				}
				predcmd.setAction(1);
				subSfarmCfg.addCmdValues(predcmd);
			}
	    }
	    else if(crFarm._predictor  == PredictorType.none )
		{
			// Only reached when the predictor is none in both copies, since a change of type was
			// handled above. A removal with action 2 is still added.
			CmdValues predcmd = new CmdValues("predictor");
			predcmd.setAction(2);
			subSfarmCfg.addCmdValues(predcmd);
	    }




//-------------------for  probe--------------------------

		Vector currentProbes = new Vector();

		// The current probes come from getProbes as an array, while the old ones are read from the
		// _probes Vector directly.
		currentProbes.addAll(Arrays.asList(crFarm.getProbes()));
		// New farm-level probes are added with action 1 before the removed ones are deleted with
		// action 2.
		Vector newPbs =this.getNewProbes(exFarm._probes,currentProbes);
		int count1 = newPbs.size() ;
		for(int i =0 ; i < count1 ;++i)
		{
			CmdValues pbcmd = new CmdValues("probe");
			pbcmd.addValue("PROBE-NAME",newPbs.elementAt(i).toString());

			pbcmd.setAction(1);
			subSfarmCfg.addCmdValues(pbcmd);
		}

      //the probe delete case
		Vector deletedPbs = this.getDeletedProbes(exFarm._probes,currentProbes);
		// Each probe that is only in the backup copy is removed by name.
		int count2 = deletedPbs.size() ;
	  for(int i =0 ; i < count2 ;++i)
		{
			CmdValues pbcmd = new CmdValues("probe");
			pbcmd.addValue("PROBE-NAME",deletedPbs.elementAt(i).toString());

			pbcmd.setAction(2);
			subSfarmCfg.addCmdValues(pbcmd);
		}



		//first for the real delete case
		Vector deletedReals = this.getDeletedReals(exFarm.getRealsName(),crFarm.getRealsName());
		// Reals dropped from the farm are removed first, with action 2, carrying their old name
		// and any non-zero port.
		int count3 = deletedReals.size();
		for(int i =0 ; i < count3 ;++i)
		{
			// The removed real is looked up in the backup farm, since it no longer exists in the
			// current one.
			Reals rs = exFarm.getReal(deletedReals.elementAt(i).toString());
	//cmd rserver
			CmdValues rscmd = new CmdValues("rserver");

		    String rname = rs.getName();
		    rscmd.addValue("REAL-NAME",rname);

		    if(rs.getPort() != 0)
		    {
			     rscmd.addValue("PORT",""+rs.getPort());
		    }

			rscmd.setAction(2);
			subSfarmCfg.addCmdValues(rscmd);
		}
///reals whose name was removed are handled first, the other kept reals afterwards
        String[] rls = exFarm.getRealsName();
    	// Names of reals already handled in the first pass, which the second pass skips.
    	Vector exRl = new Vector();
		for(int i=0;i<rls.length;++i)
		{
	    	// Only reals present in both copies are compared here; removed and new reals have
	    	// their own passes.
	    	if(crFarm._realServers.containsKey(rls[i]))
			{
				Reals exReal = exFarm.getReal(rls[i]);
				Reals crReal = crFarm.getReal(rls[i]);
				// First pass: a kept real whose current copy has a null name while its old copy
				// has a name is diffed ahead of the others, and its name is recorded in exRl.
				if(exReal.getName()!=null&&crReal.getName() == null)
				{
					subSfarmCfg.addCmdValues(this.generateModifiedRealCmds(exReal,crReal,crFarm));
					exRl.add(rls[i]);
				}
			}
		}
///real
		for(int i=0;i<rls.length;++i)
		{
	    	// Second pass: the remaining kept reals are diffed, and a null result (no change) adds
	    	// nothing.
	    	if(crFarm._realServers.containsKey(rls[i]))
			{
				if(exRl.contains(rls[i]))
					continue;
				Reals exReal = exFarm.getReal(rls[i]);
				Reals crReal = crFarm.getReal(rls[i]);

				CmdValues modCmdVal = this.generateModifiedRealCmds(exReal,crReal,crFarm);
				if(modCmdVal!=null)
					subSfarmCfg.addCmdValues(modCmdVal);
			}
		}


	    // New reals are created last, after removals and modifications, using the current farm's
	    // definitions.
	    Vector newReals = this.getNewReals(exFarm.getRealsName(),crFarm.getRealsName());
	    int count4 = newReals.size()  ;
	    for(int i =0 ; i < count4 ;++i)
	    {
		    subSfarmCfg.addCmdValues(this.getRealsCreateCmds(crFarm,newReals.elementAt(i).toString()));
	    }
        // A serverfarm wrapper with action 1 is returned only when at least one change was
        // collected; it carries the current farm's type and name.
        if (! subSfarmCfg.isEmpty())
		{

           CmdValues farmcmd = new CmdValues("serverfarm");

		   farmcmd.addValue("TYPE", crFarm._sfType.toString());
		   farmcmd.addValue("SERVER-FARM",crFarm._sfName);
		   farmcmd.setAction(1);
		   farmcmd.setModeCmdsValues(subSfarmCfg);
		   return farmcmd;
	    }
		// Null tells generateDelivery that this farm needs no commands.
		return null;

	}
//all the different attributes of real server
	CmdValues generateModifiedRealCmds(Reals exReal,Reals crReal,ServerFarm crFarm)
	{

		// Diffs one real between its backup and current copies. Changes are collected into an
		// rserver sub-mode, and null is returned when nothing differs.
		ConfigValues subRealsCfg = new ConfigValues();


		// There are three backup-rserver cases: an old backup that now differs, an old backup that
		// was removed, and a backup that is new on this real.
		if(exReal.getBackupName() != null)
		{

			// Current backup present: it is re-sent with action 3, but only when its name or port
			// differs from the old one.
			if(crReal.getBackupName() != null && crReal.getBackupName()!= "")
		    {
			   if( !(exReal.getBackupName().equals(crReal.getBackupName())) || exReal.getBackupPort() != crReal.getBackupPort())
				{
					CmdValues bkcmd = new CmdValues("backup-rserver");
				    bkcmd.addValue("REAL-NAME",crReal.getBackupName());
				    if(crReal.getBackupPort() != 0)
				    {
					   bkcmd.addValue("PORT","" +crReal.getBackupPort());
				    }
				    bkcmd.setAction(3);
				    subRealsCfg.addCmdValues(bkcmd);
				}
			}
			else
			{// delete the backup-server cmd attribute
				// The current backup is missing or empty, so the old backup is removed with action
				// 2 using its old name and port.
				CmdValues bkcmd = new CmdValues("backup-rserver");
				bkcmd.addValue("REAL-NAME",exReal.getBackupName());
				if(exReal.getBackupPort() != 0)
				{
				  bkcmd.addValue("PORT","" +exReal.getBackupPort());
				}
				bkcmd.setAction(2);
				subRealsCfg.addCmdValues(bkcmd);
			}
		}
		else if(crReal.getBackupName() != null && crReal.getBackupName()!= "")
		{

		   // No old backup and a current one present, so it is added with action 1.
		   CmdValues bkcmd = new CmdValues("backup-rserver");
		   bkcmd.addValue("REAL-NAME",crReal.getBackupName());
		   if(crReal.getBackupPort() != 0)
		   {
		     bkcmd.addValue("PORT","" +crReal.getBackupPort());
		   }
		   bkcmd.setAction(1);
		   subRealsCfg.addCmdValues(bkcmd);

		}


		// Any change in min or max connections triggers a conn-limit command.
		if(exReal.getMinConns() != crReal.getMinConns() || exReal.getMaxConns() != crReal.getMaxConns())
		{
			//add a cmd conn-limit
				CmdValues concmd = new CmdValues("conn-limit");
				concmd.addValue("max","max");
				// A current max other than -1 sends the new limits with action 1. A max of -1
				// removes the old limits with action 2, using the old max and min.
				if(crReal.getMaxConns() != -1)
				{
					concmd.addValue("MAX-CONN", ""+crReal.getMaxConns() );
					if(crReal.getMinConns() != 0)
					{
						concmd.addValue("min","min");
						concmd.addValue("MIN-CONN", ""+crReal.getMinConns());
					}
                    concmd.setAction(1);
					subRealsCfg.addCmdValues(concmd);
				}
				else
				{
					// The removal repeats the old limits rather than the unset current ones.
					concmd.addValue("MAX-CONN",""+exReal.getMaxConns());
					if(exReal.getMinConns() != 0)
					{
						concmd.addValue("min","min");
						concmd.addValue("MIN-CONN", ""+exReal.getMinConns());
					}
					 concmd.setAction(2);
					subRealsCfg.addCmdValues(concmd);
				}
		}

		// A changed weight is always sent as the current value with action 1.
		if(exReal.getWeight() != crReal.getWeight())
		{
		   CmdValues wgtcmd = new CmdValues("weight");
		   wgtcmd.addValue("WEIGHT",""+crReal.getWeight());
		   wgtcmd.setAction(1);
		   subRealsCfg.addCmdValues(wgtcmd);
		}

		// change the cmd inservice
		if(exReal.getStatus()!=crReal.getStatus())
		{
			// Status changes follow the same mapping as creation: OOS gives action 2, ISS adds
			// standby, and any other status gives action 1.
			CmdValues stcmd = new CmdValues("inservice");
			if(crReal.getStatus()==RealStatus.OOS)
			{
				stcmd.setAction(2);
			}
			else
			{
				if(crReal.getStatus() == RealStatus.ISS)
				{
				  stcmd.addValue("standby","standby");
				}
				stcmd.setAction(1);
			}

			subRealsCfg.addCmdValues(stcmd);
		}

		// set rate-limits
		if(exReal.get_ratelimitBandwidth()!=crReal.get_ratelimitBandwidth())
		{
			// A changed bandwidth limit is set to the current value with action 1. When the
			// current value is -1, the old value is removed with action 2.
			CmdValues cmdband = new CmdValues("rate-limit");
			cmdband.addValue("bandwidth","bandwidth");
			if(crReal.get_ratelimitBandwidth() != -1)
			{
				cmdband.addValue("RATE-BANDWIDTH",""+crReal.get_ratelimitBandwidth());
				cmdband.setAction(1);
			}
			else
			{
			  cmdband.addValue("RATE-BANDWIDTH",""+exReal.get_ratelimitBandwidth());
			  cmdband.setAction(2);
			}
			subRealsCfg.addCmdValues(cmdband);
		}
		if(exReal.get_ratelimitConnection()!=crReal.get_ratelimitConnection())
		{
			// A changed connection limit follows the same set-or-remove rule as the bandwidth
			// limit above.
			CmdValues cmdband = new CmdValues("rate-limit");
			cmdband.addValue("connection","connection");
			if(crReal.get_ratelimitConnection() != -1)
			{
				cmdband.addValue("RATE-CONNECTION",""+crReal.get_ratelimitConnection());
				cmdband.setAction(1);
			}
			else
			{
			  cmdband.addValue("RATE-CONNECTION",""+exReal.get_ratelimitConnection());
			  cmdband.setAction(2);
			}
			subRealsCfg.addCmdValues(cmdband);
		}




		//for the real probe case add
		Vector currentProbes = new Vector();
				// Real-level probes are diffed against the _probes Vector of the backup real.
				currentProbes.addAll(Arrays.asList(crReal.getProbes()));

		// Added probes go in with action 1, and removed probes follow with action 2.
		Vector newPbs = this.getNewProbes(exReal._probes,currentProbes);
		int count = newPbs.size() ;
		for(int i =0 ; i < count ;++i)
		{
			CmdValues pbcmd = new CmdValues("probe");
			pbcmd.addValue("PROBE-NAME",newPbs.elementAt(i).toString());

			pbcmd.setAction(1);
			subRealsCfg.addCmdValues(pbcmd);
		}

		//delete the probe case
		Vector deletedPbs = this.getDeletedProbes(exReal._probes,currentProbes);
		int count1 = deletedPbs.size() ;
	  for(int i =0 ; i < count1 ;++i)
		{
			CmdValues pbcmd = new CmdValues("probe");
			pbcmd.addValue("PROBE-NAME",deletedPbs.elementAt(i).toString());

			pbcmd.setAction(2);
			subRealsCfg.addCmdValues(pbcmd);
		}
		// The rserver wrapper uses the current real's name and port, with the port left out when
		// it is 0.
		if(!subRealsCfg.isEmpty())
		{
			CmdValues rscmd = new CmdValues("rserver");

		   String rname = crReal.getName();
		   rscmd.addValue("REAL-NAME",rname);

		   if(crReal.getPort() != 0)
		   {
			   rscmd.addValue("PORT",""+crReal.getPort());
		   }

		   rscmd.setAction(1);
		   rscmd.setModeCmdsValues(subRealsCfg);

	       return rscmd;
		}

        // Null lets the caller skip reals that have no differences.
        return null;
	}

	/**
	 * Appends one retcode command for a map to the given sub-mode. It uses action 2 when isDelete
	 * is true and action 1 otherwise.
	 */
	private void doRetCodeMap( ConfigValues subSfarmCfg,RetCodeMap rt,boolean isDelete)
	{
        CmdValues retcmd;

		retcmd = new CmdValues("retcode");
		// Every retcode command carries the map's MIN and MAX range followed by the "check"
		// keyword.
		retcmd.addValue("MIN",""+rt.getMin());
		retcmd.addValue("MAX",""+rt.getMax());
		retcmd.addValue("check","check");
		// Log and remove maps carry their type, threshold and reset value. Any other type is sent
		// with the "count" keyword only.
		if(rt.getRetCodeType()==RetCodeType.log || rt.getRetCodeType()==RetCodeType.remove)
		{
			retcmd.addValue("RETTYPE",rt.getRetCodeType().toString());
			retcmd.addValue("THRESHOLD",""+rt.getThreshold());
			retcmd.addValue("reset","reset");
			retcmd.addValue("RESET",""+rt.getReset());
			// A negative resume time means no resume-service is given; 0 and above are sent, so a
			// resume time of 0 still appears.
			if(rt.getresumeTime()>=0)
			{
			  retcmd.addValue("resume-service","resume-service");
			  retcmd.addValue("RESUME-SERVICE",""+rt.getresumeTime());
			}
		}
		else
		{
		  retcmd.addValue("count","count");
		}
		// Deleted maps are passed from the backup copy, so the removal names the old range and
		// settings.
		if(isDelete)retcmd.setAction(2);
		else retcmd.setAction(1);

		subSfarmCfg.addCmdValues(retcmd);


	}



}
