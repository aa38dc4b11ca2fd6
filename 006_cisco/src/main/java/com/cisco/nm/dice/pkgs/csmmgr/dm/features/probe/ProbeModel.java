/*
 * Keeps the probe definitions of one module slot in a table keyed by name, fills that table from
 * the device's running configuration, and turns the differences between this state and a backup
 * copy into configuration commands. init waits for the containment model and queues a show-run
 * request with this object as its handler. accept and parse then build a Probe for each probe
 * sub-command of the matching module and mark the model constructed. generateDelivery compares the
 * table with _backup and appends removals, creations (getProbeCreateCmds) and per-probe edits
 * (getProbeEditCmds) to a caller-supplied ConfigValues, tagging each command with an action code
 * through setAction. The public check methods validate user input and report any problem by
 * throwing DiceException with a message.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.features.probe;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.csmmgr.Descr;
import com.cisco.nm.dice.pkgs.csmmgr.dm.containment.Containment;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm.ServerFarmModel;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.ShowRunRequest;
import com.cisco.nm.dice.transport.ShowRunResponseHandlerIf;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Declared Serializable, but the server-farm reference and the backup copy are transient, so only
 * the probe table is written when an instance is serialized.
 */
public class ProbeModel extends ModelController implements ShowRunResponseHandlerIf,Serializable {
	/**
	 * Maps each probe name (String) to its Probe; lookups, creation and deletion all go through
	 * this table, and generateDelivery treats its key set as the desired state.
	 */
	Hashtable _probeTab; 
	/**
	 * Filled lazily by deleteProbe from the device; because it is transient it starts out null
	 * again after deserialization until deleteProbe runs.
	 */
	transient ServerFarmModel _sfModel;

	/**
	 * Earlier copy of this model that serves as the "old" side of every diff; generateDelivery,
	 * getNewProbes and getDeletedProbes read it directly, so it must be set before any of them is
	 * called.
	 */
	public transient ProbeModel _backup;
	
	/**
	 * Starts with an empty table; entries arrive later through parse, getProbe or addProbe.
	 */
	public ProbeModel () {
		_probeTab = new Hashtable ();
	}
		
	/**
	 * Blocks until the containment model reaches CONSTRUCTED and only then queues the
	 * configuration read, so the request is never issued before that model is ready.
	 */
	public void init() throws Exception {
		_device.lookupModel(Containment.class).
									waitForState(ModelState.CONSTRUCTED);
		// Passes this model both as owner and as the response handler, whose accept method
		// consumes the returned command stream; the numeric argument is passed through as given.
		_device._dc.enqRequest(new ShowRunRequest(this, 300, this));
	}
		
	/**
	 * Reads command entries until the stream returns null and parses only the module entry whose
	 * number equals Descr.slotNo; every other entry is skipped.
	 */
	public void accept(CmdValuesStream cvs) throws Exception {
		CmdValues cv;
		while ((cv = cvs.read()) != null) {
			// The && chain short-circuits, so Integer.parseInt runs only when MODULE-NUMBER is
			// present; a non-numeric value still throws NumberFormatException, which leaves accept
			// before the state change.
			if (cv.getCmdName().equals("module") && 
				cv.containsKey("ContentSwitchingModule") &&
				cv.containsKey("MODULE-NUMBER") &&
				Integer.parseInt(cv.getValue("MODULE-NUMBER")) == Descr.slotNo) {
				parse(cv);
			}
		}
		// The state changes only after the whole stream is consumed, and also when no module
		// matched, so anything waiting on CONSTRUCTED is released with an empty table in that
		// case.
		changeState (ModelState.CONSTRUCTED);
	}
		
	/**
	 * Walks the sub-commands of one module entry in order, and each probe command with a NAME is
	 * loaded into the table.
	 */
	void parse (CmdValues cv) throws Exception {
		CmdValues subcv;
		Probe pb;
		int s;
		ConfigValues cfgVals = cv.getModeCmdsValues();
		// A module entry with no sub-mode commands adds nothing to the table.
		if (cfgVals == null) {
			return;
		}
		s = cfgVals.numCmds();
		for (int i=0; i<s; i++) {
			subcv = cfgVals.getCmdValues(i);
			// Probe lines without a NAME value are ignored.
			if (subcv.getCmdName().equals("probe") &&
				subcv.containsKey("NAME")) {
				// getProbe creates the entry on first sight. A name that appears twice updates the
				// same Probe object, so the protocol from the later line replaces the earlier one.
				pb = getProbe(subcv.getValue("NAME"));
				pb._protocol = Protocol.lookupEnum
									(subcv.getValue("PROTOCOL"));
				pb.parse (subcv, _device);
			}
		}
	}
	
	/**
	 * Returns, in sorted order, the names of probes whose protocol's toString equals type exactly.
	 * Unknown types yield an empty array.
	 */
	public String[] getProbeNames(String type) {
		String prNames[] = getProbeNames();
		Probe p;
		ArrayList ret = new ArrayList(prNames.length);
		String names[];
		for (int i = 0; i<prNames.length; i++) {
			// Names come from the table itself, so this getProbe call only finds existing entries
			// and never adds one.
			p = getProbe(prNames[i]);
			if ((p.getProtocol().toString()).equals(type)) ret.add(prNames[i]);
		}
		// Copies the ArrayList into a String[] one element at a time, because toArray() without an
		// argument returns Object[].
		Object r[] = ret.toArray();
		names = new String[r.length];
		for (int i=0; i<r.length; i++) {
			names[i] = (String)r[i];
		}
		Arrays.sort(names);
		return (names);
	}
	
	/**
	 * Snapshot of all table keys, sorted in natural String order so callers get a stable order
	 * despite Hashtable's unordered iteration.
	 */
	public String[] getProbeNames() {
		Set c = _probeTab.keySet();
		Iterator ite = c.iterator();
		String rc[] = new String[c.size()];
		int i = 0;
		while (ite.hasNext())  {
			rc[i++] = (String)ite.next();
		}
		Arrays.sort(rc);
		return rc;
	}
	
	/**
	 * Returns the probe stored under name. On a miss with a non-empty name it creates, stores and
	 * returns a new Probe, so plain lookups can grow the table; isProbeExist tests membership
	 * without that side effect.
	 */
	public Probe getProbe(String name) {
		Object o = _probeTab.get(name);
		if (o != null) {
			return (Probe)o;
		} else {
			// The empty name is never stored and yields null, so callers passing user input must
			// handle a null result.
			if (!(name.equals(""))) {
				Probe c = new Probe(name);
				_probeTab.put(name, c);
				return c;
			}
			else
			return null;
		}
	}
	
	
	/**
	 * Appends commands to subCmdCfg in three groups: a bare probe command for each name present
	 * only in _backup, a full creation block for each name present only in this model, then
	 * protocol changes or edits for each name present in both. _backup must be non-null, and each
	 * shared probe needs a non-null protocol in both copies.
	 */
	public void generateDelivery(ConfigValues subCmdCfg) {
		int s;
		String pn;
		String pt;
		Vector delProbes=new Vector(); 
		// The Vector built on the line above is replaced at once by the computed list of removed
		// names.
		delProbes = getDeletedProbes();
		s = delProbes.size();
		for (int i=0; i<s; i++) {
			CmdValues subcmd = new CmdValues("probe");
			subcmd.addValue("NAME",((delProbes.elementAt(i)).toString()));
			// Removal entries carry only NAME, with action 2, which is also what the
			// protocol-change path below uses.
			subcmd.setAction(2);
			subCmdCfg.addCmdValues(subcmd);
		}
		Vector newProbes = new Vector ();
		newProbes = getNewProbes();
		s = newProbes.size();
		for (int j=0; j<s; j++) {
			pn = ((newProbes.elementAt(j)).toString());
			// The new probe's protocol string selects the branch in getProbeCreateCmds; a protocol
			// string that matches none of its branches yields a probe command with only NAME.
			pt = getProbe(pn).getProtocol().toString();
			subCmdCfg.addCmdValues(getProbeCreateCmds(pn,pt));
		}

		String allProbes[] = getProbeNames();
		for (int i=0; i<allProbes.length; i++) {
			// Only probes present in both copies reach here. Their protocols are compared by
			// getDescr, whereas getProbeEditCmds dispatches on toString.
			if (!delProbes.contains(allProbes[i]) && !newProbes.contains(allProbes[i]) ) {
				Probe pbOld1=_backup.getProbe(allProbes[i]);
				Probe pbNew1=this.getProbe(allProbes[i]);
				String p1 = pbOld1.getProtocol().getDescr();
				String p2 = pbNew1.getProtocol().getDescr();
                // A protocol change cannot be expressed as an edit, so the old probe is removed
                // and then re-created under the same name. The lowercased description is passed as
                // the type that getProbeCreateCmds matches against its branch names.
                if (!p1.equals(p2)) {
                   CmdValues subcmd = new CmdValues("probe");
				   subcmd.addValue("NAME",pbOld1.getName());
				   subcmd.setAction(2);
				   subCmdCfg.addCmdValues(subcmd);
				   pn = pbNew1.getName();
	               pt = p2.toLowerCase();
				   subCmdCfg.addCmdValues(getProbeCreateCmds(pn,pt));
			    }
			    else {
				   // null means the edit comparison found nothing to send, so nothing is appended
				   // for this probe.
				   CmdValues modCmdVal = getProbeEditCmds(pbOld1,pbNew1);
				   if (modCmdVal != null) {
					   subCmdCfg.addCmdValues(modCmdVal);
				   }
			    }
			}
		}
	}
								
	/**
	 * Dispatches on the new probe's protocol toString. Each branch returns null when equalTo
	 * reports the probes equal, and otherwise returns a probe command with action 3 holding a
	 * nested list of changes. For most scalar settings, a change to the value the create path
	 * omits becomes a bare command with action 2, any other change becomes a timeConfigCmds entry
	 * with action 1, and an unchanged value emits nothing. A protocol not listed returns null.
	 */
	public CmdValues getProbeEditCmds(Probe pbOld, Probe pbNew) {
		String temp = "";
		String ptype = pbNew.getProtocol().toString();
		if(ptype.equals("http")) {
			if(pbOld.equalTo(pbNew) ) {
				return null;
			}
			CmdValues probecmd = new CmdValues("probe");
			ConfigValues subProbeCfg = new ConfigValues();
			probecmd.addValue("NAME",pbNew.getName());
			probecmd.addValue("PROTOCOL","http");
			probecmd.setAction(3);
			probecmd.setModeCmdsValues(subProbeCfg);			
					
			// Example: old interval 60, new 120 gives a bare "interval" command with action 2; old
			// 60, new 90 gives "interval" with SECONDS "90" and action 1; 60 to 60 adds nothing.
			if(pbOld.getProbeInterval() != pbNew.getProbeInterval()
					&& pbNew.getProbeInterval() == 120) {	
				CmdValues delInt = new CmdValues("interval");
				delInt.setAction(2);
				subProbeCfg.addCmdValues(delInt);
			} else if(pbNew.getProbeInterval() != pbOld.getProbeInterval()) {
				subProbeCfg.addCmdValues(timeConfigCmds("interval",pbNew.getProbeInterval()));
			}
			if(pbOld.getFailedInterval() != pbNew.getFailedInterval() 
				&& pbNew.getFailedInterval() == 300 ) {
				CmdValues delInt = new CmdValues("failed");
				delInt.setAction(2);
				subProbeCfg.addCmdValues(delInt);
			} else if(pbNew.getFailedInterval() != pbOld.getFailedInterval()) {
				subProbeCfg.addCmdValues(timeConfigCmds("failed",pbNew.getFailedInterval()));
			}
			if(pbOld.getOpenTimeout() != pbNew.getOpenTimeout() 
				&& pbNew.getOpenTimeout() == 10) {
				CmdValues delInt = new CmdValues("open");
				delInt.setAction(2);
				subProbeCfg.addCmdValues(delInt);
			} else if(pbNew.getOpenTimeout() != pbOld.getOpenTimeout()) {
				subProbeCfg.addCmdValues(timeConfigCmds("open",pbNew.getOpenTimeout()));
			}
			if(pbOld.getReceiveTimeout() != pbNew.getReceiveTimeout()
				&& pbNew.getReceiveTimeout() == 10) {
				CmdValues delInt = new CmdValues("receive");
				delInt.setAction(2);
				subProbeCfg.addCmdValues(delInt);
			} else if(pbNew.getReceiveTimeout() != pbOld.getReceiveTimeout()) {
				subProbeCfg.addCmdValues(timeConfigCmds("receive",pbNew.getReceiveTimeout()));
			}
			// Port 0 plays the omitted-value role here, so clearing a port to 0 produces a bare
			// "port" command rather than a PORT value of 0.
			if(pbOld.getPort() != pbNew.getPort() 
				&& pbNew.getPort() == 0) {
				CmdValues delInt = new CmdValues("port");
				delInt.setAction(2);
				subProbeCfg.addCmdValues(delInt);
			} else if(pbNew.getPort() != pbOld.getPort()) {
				subProbeCfg.addCmdValues(timeConfigCmds("port",pbNew.getPort()));
			}
			if(pbOld.getRetryCount() != pbNew.getRetryCount()
				&& pbNew.getRetryCount() == 3) {
				CmdValues delInt = new CmdValues("retries");
				delInt.setAction(2);
				subProbeCfg.addCmdValues(delInt);
			} else if(pbNew.getRetryCount() != pbOld.getRetryCount()) {
				subProbeCfg.addCmdValues(timeConfigCmds("retries",pbNew.getRetryCount()));
			}
			String oadd = pbOld.getAddress().toString();
			String nadd = pbNew.getAddress().toString();
				if(!oadd.equals("0.0.0.0") && nadd.equals("0.0.0.0")) {
					CmdValues delInt = new CmdValues("address");
					delInt.setAction(2);
					subProbeCfg.addCmdValues(delInt);
				} else if(!oadd.equals(nadd)) {
					String addValue = pbNew.getAddress().toString();
					CmdValues ac = new CmdValues("address");
					ac.addValue("IPADDR",addValue); 
					ac.addValue("routed","routed");
					ac.setAction(1);
					subProbeCfg.addCmdValues(ac);
				}			
			// Uses equals on the old user name and old password, so both are expected to be
			// non-null here.
			String oun = pbOld.getUserName();
			String opw = pbOld.getPasswd();
			String nun = pbNew.getUserName();
			String npw = pbNew.getPasswd();
			if(!oun.equals(nun)) {
				// Clearing a previously set user name sends a bare "credentials" command with
				// action 2. Any other user-name change sends USERNAME, plus PASSWD only when the
				// new password is non-empty.
				if(!oun.equals("") && nun.equals("")) {
					CmdValues delInt = new CmdValues("credentials");
					delInt.setAction(2);
					subProbeCfg.addCmdValues(delInt);
				} else if(!nun.equals(oun)) {
					CmdValues crc = new CmdValues ("credentials");
					String un = pbNew.getUserName();
					crc.addValue("USERNAME",un);
					if(!(pbNew.getPasswd() == null || pbNew.getPasswd().equals("") )) {
						String pw = pbNew.getPasswd();
						crc.addValue("PASSWD",pw);
					}
					crc.setAction(1);
					subProbeCfg.addCmdValues(crc);
				}
			} else if (nun.equals(oun)) {
				if(!opw.equals(npw)) {
					CmdValues crc = new CmdValues ("credentials");
					String un = pbNew.getUserName();
					crc.addValue("USERNAME",un);
					if(!(pbNew.getPasswd() == null || pbNew.getPasswd().equals("") )) {
						String pw = pbNew.getPasswd();
						crc.addValue("PASSWD",pw);
					}
					crc.setAction(1);
					subProbeCfg.addCmdValues(crc);
				}
			}
			// Expect tables are keyed by "min?max" strings. Only the keys are used here, and the
			// values are never read.
			Hashtable expOld = pbOld.getexpect();
			Hashtable expNew = pbNew.getexpect();
			Enumeration oe = expOld.keys();
			Enumeration ne = expNew.keys();
			String temp1 = "";
		    CmdValues esc;
		    // Only ranges present in the new table and missing from the old one are emitted here.
		    // Ranges missing from the new table are not diffed; removals come from the separate
		    // delStatus table below.
		    if(!expOld.equals(expNew)) {
		    	while(ne.hasMoreElements()) {
		    		temp1 = (String)ne.nextElement();
		    		if(!(expOld.containsKey(temp1)) 
								&& !(expOld.containsKey(temp1)) 
								&& expNew.containsKey(temp1)) {
						esc = new CmdValues("expect");
			    		esc.addValue("status","status");
	    				// Example: key "200?299" becomes MIN "200" and MAX "299", while "200?-1"
	    				// becomes MIN "200" with no MAX because of the >= 0 test. A key without
	    				// '?' makes indexOf return -1, and substring then throws.
	    				esc.addValue("MIN",""+(new Integer(temp1.substring(0,temp1.indexOf("?")))).intValue());
	    				int maxSt = (new Integer(temp1.substring(1+temp1.indexOf("?"),temp1.length()))).intValue();
	    				if(maxSt >= 0)
	    					esc.addValue("MAX",""+maxSt);
	     				esc.setAction(1);
	     				subProbeCfg.addCmdValues(esc);
	    					       
		    		}
		    	}
		     }
		     // Removed ranges are read from the new probe's own delStatus table. Each one is sent
		     // with action 2 and always carries both MIN and MAX, even a negative MAX.
		     Hashtable delSt = pbNew.getdelStatus();  
		     if (delSt.size() > 0) {
		     	Enumeration delKey = delSt.keys();
		     	while(delKey.hasMoreElements()) {
		     		temp1 = (String)delKey.nextElement();
		     		esc = new CmdValues("expect");
		     		esc.addValue("status","status");
	    				esc.addValue("MIN",""+(new Integer(temp1.substring(0,temp1.indexOf("?")))).intValue());
	    				esc.addValue("MAX",""+(new Integer(temp1.substring(1+temp1.indexOf("?"),temp1.length()))).intValue());
	     				esc.setAction(2);
	     				subProbeCfg.addCmdValues(esc);
		     	}
		    }
			 // Headers are diffed by name only. A name present in both tables with a different
			 // value produces no command in this pass.
			 Hashtable hOld = pbOld.getheader();
			Hashtable hNew = pbNew.getheader();
			oe = hOld.keys();
			ne = hNew.keys();
			if(! hOld.equals(hNew)) {
				// Names that exist only in the old table produce a removal command with FIELD-NAME
				// and action 2.
				while(oe.hasMoreElements()) {
					String okey = (String)oe.nextElement();
					if(hNew.containsKey(okey)) {
					} else {
						CmdValues hsc = new CmdValues("header");
						hsc.addValue("FIELD-NAME",okey);
						hsc.setAction(2);
						subProbeCfg.addCmdValues(hsc);
					}
				}
				// Names that exist only in the new table are sent through getHeaderCmds, which
				// adds FIELD-VALUE when the value is non-empty.
				while(ne.hasMoreElements()) {
					String nkey = (String)ne.nextElement();
					if(hOld.containsKey(nkey)) {
					} else {
						String value = (String)hNew.get(nkey);
						subProbeCfg.addCmdValues(getHeaderCmds(nkey,value));
					}
				}
			}
			// The method is compared by reference against the Method constants, and the URL path
			// with equals, so a null path on the old probe would throw here.
			if(pbOld.getMethod() != pbNew.getMethod() 
				|| !(pbOld.getURLPath()).equals(pbNew.getURLPath())) {
				// GET with path "/" is handled by removing the request command entirely, which
				// mirrors getProbeCreateCmds, where that pair sends no request command at all.
				if(pbNew.getMethod()==Method.get && (pbNew.getURLPath()).equals("/") )  {
					CmdValues delInt = new CmdValues("request");
					delInt.setAction(2);
					subProbeCfg.addCmdValues(delInt);
				} else if(pbNew.getMethod()==Method.head && (pbNew.getURLPath()).equals("/") ) {
					CmdValues delInt = new CmdValues("request");
					delInt.setAction(2);
					subProbeCfg.addCmdValues(delInt);
					CmdValues rrc = new CmdValues("request");
					rrc.addValue("method","method");
					rrc.addValue("MET","head");
					subProbeCfg.addCmdValues(rrc);				
				} else {
					// GET with any other path sends the method together with url and PATH. The
					// inner "/" test cannot fail here, because this branch already excludes "/".
					if(pbNew.getMethod().toString().equals("get") &&
							!pbNew.getURLPath().equals("/") ) {
						CmdValues rrc = new CmdValues("request");
						rrc.addValue("method","method");
						rrc.addValue("MET","get");
						if(!(pbNew.getURLPath() == null || pbNew.getURLPath().equals("/") )) {
							rrc.addValue("url","url");
							rrc.addValue("PATH",pbNew.getURLPath());
						}
						subProbeCfg.addCmdValues(rrc);
					}
					// HEAD reaching this else-branch always has a non-"/" path, so url and PATH
					// are always added.
					if(pbNew.getMethod().toString().equals("head") ) {
						CmdValues rrc = new CmdValues("request");
						rrc.addValue("method","method");
						rrc.addValue("MET","head");
						if(!(pbNew.getURLPath() == null || pbNew.getURLPath().equals("/") )) {
							rrc.addValue("url","url");
							rrc.addValue("PATH",pbNew.getURLPath());
						}
						subProbeCfg.addCmdValues(rrc);
					}
				}
			}
			return probecmd;
		} else if(ptype.equals("ftp")) {
			if(pbOld.equalTo(pbNew) ) {
				return null;
			}
			CmdValues probecmd = new CmdValues("probe");
			ConfigValues subProbeCfg = new ConfigValues();
			probecmd.addValue("NAME",pbNew.getName());
			probecmd.addValue("PROTOCOL","ftp");
			probecmd.setAction(3);
			probecmd.setModeCmdsValues(subProbeCfg);		
			if(pbOld.getProbeInterval() != pbNew.getProbeInterval() &&
					pbNew.getProbeInterval() == 120) {	
				CmdValues delInt = new CmdValues("interval");
				delInt.setAction(2);
				subProbeCfg.addCmdValues(delInt);
			} else if(pbNew.getProbeInterval() != pbOld.getProbeInterval()) {
				subProbeCfg.addCmdValues(timeConfigCmds("interval",pbNew.getProbeInterval()));
			}
			if(pbOld.getFailedInterval() != pbNew.getFailedInterval() &&
					pbNew.getFailedInterval() == 300) {	
				CmdValues delInt = new CmdValues("failed");
				delInt.setAction(2);
				subProbeCfg.addCmdValues(delInt);
			} else if(pbNew.getFailedInterval() != pbOld.getFailedInterval()) {
				subProbeCfg.addCmdValues(timeConfigCmds("failed",pbNew.getFailedInterval()));
			}
			if(pbOld.getOpenTimeout() != pbNew.getOpenTimeout() &&
					pbNew.getOpenTimeout() == 10) {
				CmdValues delInt = new CmdValues("open");
				delInt.setAction(2);
				subProbeCfg.addCmdValues(delInt);
			} else if(pbNew.getOpenTimeout() != pbOld.getOpenTimeout()) {
				subProbeCfg.addCmdValues(timeConfigCmds("open",pbNew.getOpenTimeout()));
			}
			if(pbOld.getReceiveTimeout() != pbNew.getReceiveTimeout() &&
								pbNew.getReceiveTimeout() == 10) {	
				CmdValues delInt = new CmdValues("receive");
				delInt.setAction(2);
				subProbeCfg.addCmdValues(delInt);
			} else if(pbNew.getReceiveTimeout() != pbOld.getReceiveTimeout()) {
				subProbeCfg.addCmdValues(timeConfigCmds("receive",pbNew.getReceiveTimeout()));
			}
			if(pbOld.getPort() != pbNew.getPort() &&
					pbNew.getPort() == 0) {
				CmdValues delInt = new CmdValues("port");
				delInt.setAction(2);
				subProbeCfg.addCmdValues(delInt);
			} else if(pbNew.getPort() != pbOld.getPort()) {
				subProbeCfg.addCmdValues(timeConfigCmds("port",pbNew.getPort()));
			}
			if(pbOld.getRetryCount() != pbNew.getRetryCount()
					&& pbNew.getRetryCount() == 3) {
				CmdValues delInt = new CmdValues("retries");
				delInt.setAction(2);
				subProbeCfg.addCmdValues(delInt);
			} else if(pbNew.getRetryCount() != pbOld.getRetryCount()) {
				subProbeCfg.addCmdValues(timeConfigCmds("retries",pbNew.getRetryCount()));
			}
			Hashtable expOld = pbOld.getexpect();
			Hashtable expNew = pbNew.getexpect();
			Enumeration oe = expOld.keys();
			Enumeration ne = expNew.keys();
			String temp1 = "";
			CmdValues esc;
		     if(!expOld.equals(expNew)) {
		    	while(ne.hasMoreElements()) {
		    		temp1 = (String)ne.nextElement();
		    		if(!(expOld.containsKey(temp1)) && !(expOld.containsKey(temp1)) &&
		    										            expNew.containsKey(temp1) ) {
						esc = new CmdValues("expect");
			    		esc.addValue("status","status");
	    				esc.addValue("MIN",""+(new Integer(temp1.substring(0,temp1.indexOf("?")))).intValue());
	    				int maxSt = (new Integer(temp1.substring(1+temp1.indexOf("?"),temp1.length()))).intValue();
	    				if(maxSt >= 0)
	    					esc.addValue("MAX",""+maxSt);
	     				esc.setAction(1);
	     				subProbeCfg.addCmdValues(esc);					       
		    		}
		    	}
		     }
		     Hashtable delSt = pbNew.getdelStatus();  
		     if (delSt.size() > 0) {
		     	Enumeration delKey = delSt.keys();
		     	while(delKey.hasMoreElements()) {
		     		temp1 = (String)delKey.nextElement();
		     		esc = new CmdValues("expect");
		     		esc.addValue("status","status");
	    				esc.addValue("MIN",""+(new Integer(temp1.substring(0,temp1.indexOf("?")))).intValue());
	    				esc.addValue("MAX",""+(new Integer(temp1.substring(1+temp1.indexOf("?"),temp1.length()))).intValue());
	     				esc.setAction(2);
	     				subProbeCfg.addCmdValues(esc);
		     	}
		    }
			return probecmd;
		 } else if(ptype.equals("smtp")) {
			if(pbOld.equalTo(pbNew) ) {
				return null;
			}
			CmdValues probecmd = new CmdValues("probe");
			ConfigValues subProbeCfg = new ConfigValues();
			probecmd.addValue("NAME",pbNew.getName());
			probecmd.addValue("PROTOCOL","smtp");
			probecmd.setAction(3);
			probecmd.setModeCmdsValues(subProbeCfg);		
			if(pbOld.getProbeInterval() != pbNew.getProbeInterval() &&
					pbNew.getProbeInterval() == 120) {	
				CmdValues delInt = new CmdValues("interval");
				delInt.setAction(2);
				subProbeCfg.addCmdValues(delInt);
			} else if(pbNew.getProbeInterval() != pbOld.getProbeInterval()) {
				subProbeCfg.addCmdValues(timeConfigCmds("interval",pbNew.getProbeInterval()));
			}
			if(pbOld.getFailedInterval() != pbNew.getFailedInterval() &&
					pbNew.getFailedInterval() == 300) {	
				CmdValues delInt = new CmdValues("failed");
				delInt.setAction(2);
				subProbeCfg.addCmdValues(delInt);
			} else if(pbNew.getFailedInterval() != pbOld.getFailedInterval()) {
				subProbeCfg.addCmdValues(timeConfigCmds("failed",pbNew.getFailedInterval()));
			}
			if(pbOld.getOpenTimeout() != pbNew.getOpenTimeout() &&
					pbNew.getOpenTimeout() == 10) {
				CmdValues delInt = new CmdValues("open");
				delInt.setAction(2);
				subProbeCfg.addCmdValues(delInt);
			} else if(pbNew.getOpenTimeout() != pbOld.getOpenTimeout()) {
				subProbeCfg.addCmdValues(timeConfigCmds("open",pbNew.getOpenTimeout()));
			}
			if(pbOld.getReceiveTimeout() != pbNew.getReceiveTimeout() &&
								pbNew.getReceiveTimeout() == 10) {	
				CmdValues delInt = new CmdValues("receive");
				delInt.setAction(2);
				subProbeCfg.addCmdValues(delInt);
			} else if(pbNew.getReceiveTimeout() != pbOld.getReceiveTimeout()) {
				subProbeCfg.addCmdValues(timeConfigCmds("receive",pbNew.getReceiveTimeout()));
			}
			if(pbOld.getPort() != pbNew.getPort() &&
					pbNew.getPort() == 0) {
				CmdValues delInt = new CmdValues("port");
				delInt.setAction(2);
				subProbeCfg.addCmdValues(delInt);
			} else if(pbNew.getPort() != pbOld.getPort()) {
				subProbeCfg.addCmdValues(timeConfigCmds("port",pbNew.getPort()));
			}
			if(pbOld.getRetryCount() != pbNew.getRetryCount()
					&& pbNew.getRetryCount() == 3) {
				CmdValues delInt = new CmdValues("retries");
				delInt.setAction(2);
				subProbeCfg.addCmdValues(delInt);
			} else if(pbNew.getRetryCount() != pbOld.getRetryCount()) {
				subProbeCfg.addCmdValues(timeConfigCmds("retries",pbNew.getRetryCount()));
			}
			Hashtable expOld = pbOld.getexpect();
			Hashtable expNew = pbNew.getexpect();
			Enumeration oe = expOld.keys();
			Enumeration ne = expNew.keys();
			String temp1 = "";
			CmdValues esc;
			if(!expOld.equals(expNew)) {
		    	while(ne.hasMoreElements()) {
		    		temp1 = (String)ne.nextElement();
		    		if(!(expOld.containsKey(temp1)) && !(expOld.containsKey(temp1)) &&
		    										            expNew.containsKey(temp1) ) {
						esc = new CmdValues("expect");
			    		esc.addValue("status","status");
	    				esc.addValue("MIN",""+(new Integer(temp1.substring(0,temp1.indexOf("?")))).intValue());
	    				int maxSt = (new Integer(temp1.substring(1+temp1.indexOf("?"),temp1.length()))).intValue();
	    				if(maxSt >= 0)
	    					esc.addValue("MAX",""+maxSt);
	     				esc.setAction(1);
	     				subProbeCfg.addCmdValues(esc);					       
		    		}
		    	}
		     }
		     Hashtable delSt = pbNew.getdelStatus();  
		     if (delSt.size() > 0) {
		     	Enumeration delKey = delSt.keys();
		     	while(delKey.hasMoreElements()) {
		     		temp1 = (String)delKey.nextElement();
		     		esc = new CmdValues("expect");
		     		esc.addValue("status","status");
	    				esc.addValue("MIN",""+(new Integer(temp1.substring(0,temp1.indexOf("?")))).intValue());
	    				esc.addValue("MAX",""+(new Integer(temp1.substring(1+temp1.indexOf("?"),temp1.length()))).intValue());
	     				esc.setAction(2);
	     				subProbeCfg.addCmdValues(esc);
		     	}
		    }
			return probecmd;
		} else if(ptype.equals("telnet")) {
			if(pbOld.equalTo(pbNew) ) {
				return null;
			}
			CmdValues probecmd = new CmdValues("probe");
			ConfigValues subProbeCfg = new ConfigValues();
			probecmd.addValue("NAME",pbNew.getName());
			probecmd.addValue("PROTOCOL","telnet");
			probecmd.setAction(3);
			probecmd.setModeCmdsValues(subProbeCfg);		
			if(pbOld.getProbeInterval() != pbNew.getProbeInterval() &&
					pbNew.getProbeInterval() == 120) {	
				CmdValues delInt = new CmdValues("interval");
				delInt.setAction(2);
				subProbeCfg.addCmdValues(delInt);
			} else if(pbNew.getProbeInterval() != pbOld.getProbeInterval()) {
				subProbeCfg.addCmdValues(timeConfigCmds("interval",pbNew.getProbeInterval()));
			}
			if(pbOld.getFailedInterval() != pbNew.getFailedInterval() &&
					pbNew.getFailedInterval() == 300) {	
				CmdValues delInt = new CmdValues("failed");
				delInt.setAction(2);
				subProbeCfg.addCmdValues(delInt);
			} else if(pbNew.getFailedInterval() != pbOld.getFailedInterval()) {
				subProbeCfg.addCmdValues(timeConfigCmds("failed",pbNew.getFailedInterval()));
			}
			if(pbOld.getOpenTimeout() != pbNew.getOpenTimeout() &&
					pbNew.getOpenTimeout() == 10) {
				CmdValues delInt = new CmdValues("open");
				delInt.setAction(2);
				subProbeCfg.addCmdValues(delInt);
			} else if(pbNew.getOpenTimeout() != pbOld.getOpenTimeout()) {
				subProbeCfg.addCmdValues(timeConfigCmds("open",pbNew.getOpenTimeout()));
			}
			if(pbOld.getReceiveTimeout() != pbNew.getReceiveTimeout() &&
								pbNew.getReceiveTimeout() == 10) {	
				CmdValues delInt = new CmdValues("receive");
				delInt.setAction(2);
				subProbeCfg.addCmdValues(delInt);
			} else if(pbNew.getReceiveTimeout() != pbOld.getReceiveTimeout()) {
				subProbeCfg.addCmdValues(timeConfigCmds("receive",pbNew.getReceiveTimeout()));
			}
			if(pbOld.getPort() != pbNew.getPort() &&
					pbNew.getPort() == 0) {
				CmdValues delInt = new CmdValues("port");
				delInt.setAction(2);
				subProbeCfg.addCmdValues(delInt);
			} else if(pbNew.getPort() != pbOld.getPort()) {
				subProbeCfg.addCmdValues(timeConfigCmds("port",pbNew.getPort()));
			}
			if(pbOld.getRetryCount() != pbNew.getRetryCount()
					&& pbNew.getRetryCount() == 3) {
				CmdValues delInt = new CmdValues("retries");
				delInt.setAction(2);
				subProbeCfg.addCmdValues(delInt);
			} else if(pbNew.getRetryCount() != pbOld.getRetryCount()) {
				subProbeCfg.addCmdValues(timeConfigCmds("retries",pbNew.getRetryCount()));
			}
			Hashtable expOld = pbOld.getexpect();
			Hashtable expNew = pbNew.getexpect();
			Enumeration oe = expOld.keys();
			Enumeration ne = expNew.keys();
			String temp1 = "";
			CmdValues esc;
			if(!expOld.equals(expNew)) {
		    	while(ne.hasMoreElements()) {
		    		temp1 = (String)ne.nextElement();
		    		if(!(expOld.containsKey(temp1)) && !(expOld.containsKey(temp1)) &&
		    										            expNew.containsKey(temp1) ) {
						esc = new CmdValues("expect");
			    		esc.addValue("status","status");
	    				esc.addValue("MIN",""+(new Integer(temp1.substring(0,temp1.indexOf("?")))).intValue());
	    				int maxSt = (new Integer(temp1.substring(1+temp1.indexOf("?"),temp1.length()))).intValue();
	    				if(maxSt >= 0)
	    					esc.addValue("MAX",""+maxSt);
	     				esc.setAction(1);
	     				subProbeCfg.addCmdValues(esc);					       
		    		}
		    	}
		     }
		     Hashtable delSt = pbNew.getdelStatus();  
		     if (delSt.size() > 0) {
		     	Enumeration delKey = delSt.keys();
		     	while(delKey.hasMoreElements()) {
		     		temp1 = (String)delKey.nextElement();
		     		esc = new CmdValues("expect");
		     		esc.addValue("status","status");
	    				esc.addValue("MIN",""+(new Integer(temp1.substring(0,temp1.indexOf("?")))).intValue());
	    				esc.addValue("MAX",""+(new Integer(temp1.substring(1+temp1.indexOf("?"),temp1.length()))).intValue());
	     				esc.setAction(2);
	     				subProbeCfg.addCmdValues(esc);
		     	}
		    }
			return probecmd;
		} else if(ptype.equals("tcp")) {
			if(pbOld.equalTo(pbNew) ) {
				return null;
			}
			CmdValues probecmd = new CmdValues("probe");
			ConfigValues subProbeCfg = new ConfigValues();
			probecmd.addValue("NAME",pbNew.getName());
			probecmd.addValue("PROTOCOL","tcp");
			probecmd.setAction(3);
			probecmd.setModeCmdsValues(subProbeCfg);		
			if(pbOld.getProbeInterval() != pbNew.getProbeInterval() &&
					pbNew.getProbeInterval() == 120) {	
				CmdValues delInt = new CmdValues("interval");
				delInt.setAction(2);
				subProbeCfg.addCmdValues(delInt);
			} else if(pbNew.getProbeInterval() != pbOld.getProbeInterval()) {
				subProbeCfg.addCmdValues(timeConfigCmds("interval",pbNew.getProbeInterval()));
			}
			if(pbOld.getFailedInterval() != pbNew.getFailedInterval() &&
					pbNew.getFailedInterval() == 300) {	
				CmdValues delInt = new CmdValues("failed");
				delInt.setAction(2);
				subProbeCfg.addCmdValues(delInt);
			} else if(pbNew.getFailedInterval() != pbOld.getFailedInterval()) {
				subProbeCfg.addCmdValues(timeConfigCmds("failed",pbNew.getFailedInterval()));
			}
			if(pbOld.getOpenTimeout() != pbNew.getOpenTimeout() &&
					pbNew.getOpenTimeout() == 10) {
				CmdValues delInt = new CmdValues("open");
				delInt.setAction(2);
				subProbeCfg.addCmdValues(delInt);
			} else if(pbNew.getOpenTimeout() != pbOld.getOpenTimeout()) {
				subProbeCfg.addCmdValues(timeConfigCmds("open",pbNew.getOpenTimeout()));
			}
			if(pbOld.getPort() != pbNew.getPort() &&
					pbNew.getPort() == 0) {
				CmdValues delInt = new CmdValues("port");
				delInt.setAction(2);
				subProbeCfg.addCmdValues(delInt);
			} else if(pbNew.getPort() != pbOld.getPort()) {
				subProbeCfg.addCmdValues(timeConfigCmds("port",pbNew.getPort()));
			}
			if(pbOld.getRetryCount() != pbNew.getRetryCount()
					&& pbNew.getRetryCount() == 3) {
				CmdValues delInt = new CmdValues("retries");
				delInt.setAction(2);
				subProbeCfg.addCmdValues(delInt);
			} else if(pbNew.getRetryCount() != pbOld.getRetryCount()) {
				subProbeCfg.addCmdValues(timeConfigCmds("retries",pbNew.getRetryCount()));
			}
			return probecmd;
		} else if(ptype.equals("udp")) {
			if(pbOld.equalTo(pbNew) ) {
				return null;
			}
			CmdValues probecmd = new CmdValues("probe");
			ConfigValues subProbeCfg = new ConfigValues();
			probecmd.addValue("NAME",pbNew.getName());
			probecmd.addValue("PROTOCOL","udp");
			probecmd.setAction(3);
			probecmd.setModeCmdsValues(subProbeCfg);		
			if(pbOld.getProbeInterval() != pbNew.getProbeInterval() &&
					pbNew.getProbeInterval() == 120) {	
				CmdValues delInt = new CmdValues("interval");
				delInt.setAction(2);
				subProbeCfg.addCmdValues(delInt);
			} else if(pbNew.getProbeInterval() != pbOld.getProbeInterval()) {
				subProbeCfg.addCmdValues(timeConfigCmds("interval",pbNew.getProbeInterval()));
			}
			if(pbOld.getFailedInterval() != pbNew.getFailedInterval() &&
					pbNew.getFailedInterval() == 300) {	
				CmdValues delInt = new CmdValues("failed");
				delInt.setAction(2);
				subProbeCfg.addCmdValues(delInt);
			} else if(pbNew.getFailedInterval() != pbOld.getFailedInterval()) {
				subProbeCfg.addCmdValues(timeConfigCmds("failed",pbNew.getFailedInterval()));
			}
			if(pbOld.getPort() != pbNew.getPort() &&
					pbNew.getPort() == 0) {
				CmdValues delInt = new CmdValues("port");
				delInt.setAction(2);
				subProbeCfg.addCmdValues(delInt);
			} else if(pbNew.getPort() != pbOld.getPort()) {
				subProbeCfg.addCmdValues(timeConfigCmds("port",pbNew.getPort()));
			}
			if(pbOld.getRetryCount() != pbNew.getRetryCount()
					&& pbNew.getRetryCount() == 3) {
				CmdValues delInt = new CmdValues("retries");
				delInt.setAction(2);
				subProbeCfg.addCmdValues(delInt);
			} else if(pbNew.getRetryCount() != pbOld.getRetryCount()) {
				subProbeCfg.addCmdValues(timeConfigCmds("retries",pbNew.getRetryCount()));
			}
			if(pbOld.getReceiveTimeout() != pbNew.getReceiveTimeout() &&
								pbNew.getReceiveTimeout() == 10) {	
				CmdValues delInt = new CmdValues("receive");
				delInt.setAction(2);
				subProbeCfg.addCmdValues(delInt);
			} else if(pbNew.getReceiveTimeout() != pbOld.getReceiveTimeout()) {
				subProbeCfg.addCmdValues(timeConfigCmds("receive",pbNew.getReceiveTimeout()));
			}
			return probecmd;
		} else if(ptype.equals("icmp")) {
			if(pbOld.equalTo(pbNew) ) {
				return null;
			}
			CmdValues probecmd = new CmdValues("probe");
			ConfigValues subProbeCfg = new ConfigValues();
			probecmd.addValue("NAME",pbNew.getName());
			probecmd.addValue("PROTOCOL","icmp");
			probecmd.setAction(3);
			probecmd.setModeCmdsValues(subProbeCfg);		
			String oadd = pbOld.getAddress().toString();
			String nadd = pbNew.getAddress().toString();
			// Unlike HTTP, the routed keyword is sent only when the new probe reports isRouted.
			if(!oadd.equals("0.0.0.0") && nadd.equals("0.0.0.0")) {
				CmdValues delInt = new CmdValues("address");
				delInt.setAction(2);
				subProbeCfg.addCmdValues(delInt);
			} else {
				if(!oadd.equals(nadd)) {
					String addValue = pbNew.getAddress().toString();
					CmdValues ac = new CmdValues("address");
					ac.addValue("IPADDR",addValue); 
					if(pbNew.isRouted()) 
						ac.addValue("routed","routed"); 
					ac.setAction(1);
					subProbeCfg.addCmdValues(ac);
				}	
				// With the address text unchanged, toggling only the routed flag still re-sends
				// the address, with routed present or absent to match the new flag.
				if(oadd.equals(nadd)) {
					if(pbNew.isRouted() != pbOld.isRouted()) {
						String addValue = pbNew.getAddress().toString();
						CmdValues ac = new CmdValues("address");
						ac.addValue("IPADDR",addValue); 
						if(pbNew.isRouted()) 
							ac.addValue("routed","routed"); 
						ac.setAction(1);
						subProbeCfg.addCmdValues(ac);
					}
				}		
			}		
			if(pbOld.getProbeInterval() != pbNew.getProbeInterval() &&
					pbNew.getProbeInterval() == 120) {	
				CmdValues delInt = new CmdValues("interval");
				delInt.setAction(2);
				subProbeCfg.addCmdValues(delInt);
			} else if(pbNew.getProbeInterval() != pbOld.getProbeInterval()) {
				subProbeCfg.addCmdValues(timeConfigCmds("interval",pbNew.getProbeInterval()));
			}
			if(pbOld.getFailedInterval() != pbNew.getFailedInterval() &&
					pbNew.getFailedInterval() == 300) {	
				CmdValues delInt = new CmdValues("failed");
				delInt.setAction(2);
				subProbeCfg.addCmdValues(delInt);
			} else if(pbNew.getFailedInterval() != pbOld.getFailedInterval()) {
				subProbeCfg.addCmdValues(timeConfigCmds("failed",pbNew.getFailedInterval()));
			}
			if(pbOld.getRetryCount() != pbNew.getRetryCount()
					&& pbNew.getRetryCount() == 3) {
				CmdValues delInt = new CmdValues("retries");
				delInt.setAction(2);
				subProbeCfg.addCmdValues(delInt);
			} else if(pbNew.getRetryCount() != pbOld.getRetryCount()) {
				subProbeCfg.addCmdValues(timeConfigCmds("retries",pbNew.getRetryCount()));
			}
			if(pbOld.getReceiveTimeout() != pbNew.getReceiveTimeout() &&
								pbNew.getReceiveTimeout() == 10) {	
				CmdValues delInt = new CmdValues("receive");
				delInt.setAction(2);
				subProbeCfg.addCmdValues(delInt);
			} else if(pbNew.getReceiveTimeout() != pbOld.getReceiveTimeout()) {
				subProbeCfg.addCmdValues(timeConfigCmds("receive",pbNew.getReceiveTimeout()));
			}
			return probecmd;
		} else if(ptype.equals("script")) {
			if(pbOld.equalTo(pbNew) ) {
				return null;
			}
			CmdValues probecmd = new CmdValues("probe");
			ConfigValues subProbeCfg = new ConfigValues();
			probecmd.addValue("NAME",pbNew.getName());
			probecmd.addValue("PROTOCOL","script");
			probecmd.setAction(3);
			probecmd.setModeCmdsValues(subProbeCfg);		
			if(pbOld.getProbeInterval() != pbNew.getProbeInterval() &&
					pbNew.getProbeInterval() == 120) {	
				CmdValues delInt = new CmdValues("interval");
				delInt.setAction(2);
				subProbeCfg.addCmdValues(delInt);
			} else if(pbNew.getProbeInterval() != pbOld.getProbeInterval()) {
				subProbeCfg.addCmdValues(timeConfigCmds("interval",pbNew.getProbeInterval()));
			}
			if(pbOld.getFailedInterval() != pbNew.getFailedInterval() &&
					pbNew.getFailedInterval() == 300) {	
				CmdValues delInt = new CmdValues("failed");
				delInt.setAction(2);
				subProbeCfg.addCmdValues(delInt);
			} else if(pbNew.getFailedInterval() != pbOld.getFailedInterval()) {
				subProbeCfg.addCmdValues(timeConfigCmds("failed",pbNew.getFailedInterval()));
			}
			if(pbOld.getOpenTimeout() != pbNew.getOpenTimeout() &&
					pbNew.getOpenTimeout() == 10) {
				CmdValues delInt = new CmdValues("open");
				delInt.setAction(2);
				subProbeCfg.addCmdValues(delInt);
			} else if(pbNew.getOpenTimeout() != pbOld.getOpenTimeout()) {
				subProbeCfg.addCmdValues(timeConfigCmds("open",pbNew.getOpenTimeout()));
			}
			if(pbOld.getPort() != pbNew.getPort() &&
					pbNew.getPort() == 0) {
				CmdValues delInt = new CmdValues("port");
				delInt.setAction(2);
				subProbeCfg.addCmdValues(delInt);
			} else if(pbNew.getPort() != pbOld.getPort()) {
				subProbeCfg.addCmdValues(timeConfigCmds("port",pbNew.getPort()));
			}
			if(pbOld.getRetryCount() != pbNew.getRetryCount()
					&& pbNew.getRetryCount() == 3) {
				CmdValues delInt = new CmdValues("retries");
				delInt.setAction(2);
				subProbeCfg.addCmdValues(delInt);
			} else if(pbNew.getRetryCount() != pbOld.getRetryCount()) {
				subProbeCfg.addCmdValues(timeConfigCmds("retries",pbNew.getRetryCount()));
			}
			if(pbOld.getReceiveTimeout() != pbNew.getReceiveTimeout() &&
								pbNew.getReceiveTimeout() == 10) {	
				CmdValues delInt = new CmdValues("receive");
				delInt.setAction(2);
				subProbeCfg.addCmdValues(delInt);
			} else if(pbNew.getReceiveTimeout() != pbOld.getReceiveTimeout()) {
				subProbeCfg.addCmdValues(timeConfigCmds("receive",pbNew.getReceiveTimeout()));
			}
			// Checked in this order: name cleared sends a bare "script" removal; name changed
			// sends the new name with its arguments; name unchanged but arguments changed re-sends
			// both. LINECmd must be non-null for the comparison and for scriptCmds.
			if(!pbOld.getScriptName().equals(pbNew.getScriptName()) && pbNew.getScriptName().equals("")) {
				CmdValues delInt = new CmdValues("script");
				delInt.setAction(2);
				subProbeCfg.addCmdValues(delInt);
			} else if(!pbNew.getScriptName().equals(pbOld.getScriptName()) ) {
				subProbeCfg.addCmdValues(scriptCmds(pbNew.getScriptName(),(pbNew.LINECmd())));
			} else if(!pbNew.LINECmd().equals(pbOld.LINECmd())) {
				subProbeCfg.addCmdValues(scriptCmds(pbNew.getScriptName(),(pbNew.LINECmd())));
			}
			return probecmd;
		}
		// Reached only for a protocol string none of the branches matched; generateDelivery treats
		// this null like "no change".
		return null;
	}
								

	/**
	 * Builds one probe command with NAME and action 1 holding a complete description of the named
	 * probe for protocol string pt. Settings equal to their omitted values (failed 300, interval
	 * 120, open 10, port 0, receive 10, retries 3) are left out. pn should already be in the
	 * table, since getProbe would otherwise create it.
	 */
	public CmdValues getProbeCreateCmds(String pn, String pt) {
		String temp = "";
		CmdValues probecmd = new CmdValues("probe");
		ConfigValues subProbeCfg = new ConfigValues();
		probecmd.addValue("NAME",pn);
		probecmd.setAction(1);
		probecmd.setModeCmdsValues(subProbeCfg);
		
		if(pt.equals("http")) {
			probecmd.addValue("PROTOCOL","http");
			Probe pb = getProbe(pn);
			if(!(pb.getAddress() == null || (pb.getAddress()).toString().equals("0.0.0.0") )) {
				String addValue = pb.getAddress().toString();
				CmdValues ac = new CmdValues("address");
				ac.addValue("IPADDR",addValue); 
				ac.addValue("routed","routed");
				ac.setAction(1);
				subProbeCfg.addCmdValues(ac);
			}
			// Credentials are sent only with a non-empty user name, and the password is added only
			// when it is non-empty too.
			if(!(pb.getUserName() == null || pb.getUserName().equals("") )) {
	   			CmdValues crc = new CmdValues ("credentials");
	   			String un = pb.getUserName();
	   			crc.addValue("USERNAME",un);
	   			if(!(pb.getPasswd() == null || pb.getPasswd().equals("") )) {
	   				String pw = pb.getPasswd();
	   				crc.addValue("PASSWD",pw);
	   			}
	   			crc.setAction(1);
	   			subProbeCfg.addCmdValues(crc);
			}
    		// Each "min?max" key becomes its own expect command; the key must contain '?', or
    		// substring throws.
    		Hashtable status = pb.getexpect();
    		Enumeration names = status.keys();
    		while(names.hasMoreElements()) {
    			temp = (String) names.nextElement();
	    		Integer minKey = new Integer(temp.substring(0,temp.indexOf("?")));
	    		Integer maxKey = new Integer(temp.substring(1+temp.indexOf("?"),temp.length()));
	    		subProbeCfg.addCmdValues(getExpectStatusCmds(minKey ,maxKey ));
    		}
    		Hashtable head = pb.getheader();
    		names = head.keys();
    		while(names.hasMoreElements()) {
    			String name = (String) names.nextElement();
    			String value = (String)head.get(name);
	    		subProbeCfg.addCmdValues(getHeaderCmds(name ,value ));
    		}
			int fa = pb.getFailedInterval();
    		int in = pb.getProbeInterval();
    		int op = pb.getOpenTimeout();
    		int po = pb.getPort();
    		int rec = pb.getReceiveTimeout();
    		int re = pb.getRetryCount();
    		// Example: an HTTP probe with interval 60 and every other value at its omitted level
    		// adds exactly one "interval" command, with SECONDS "60".
    		if(fa != 300) subProbeCfg.addCmdValues(timeConfigCmds("failed",fa));
    		if(in != 120) subProbeCfg.addCmdValues(timeConfigCmds("interval",in));
    		if(op != 10) subProbeCfg.addCmdValues(timeConfigCmds("open",op));
    		if(po != 0) subProbeCfg.addCmdValues(timeConfigCmds("port",po));
    		if(rec != 10) subProbeCfg.addCmdValues(timeConfigCmds("receive",rec));
    		if(re != 3) subProbeCfg.addCmdValues(timeConfigCmds("retries",re));
    		// The request command is skipped only for GET with path "/"; every other method and
    		// path pair adds one.
    		if(!(pb.getMethod()==Method.get && (pb.getURLPath()).equals("/"))) {
    				CmdValues rrc = new CmdValues("request");
	    				if((pb.getMethod()).toString().equals("get")) {
	    					rrc.addValue("method","method");
	    					rrc.addValue("MET","get");
	    					if(!(pb.getURLPath() == null || pb.getURLPath().equals("/") )) {
	    						rrc.addValue("url","url");
	    						rrc.addValue("PATH",pb.getURLPath());
	    					}
	    				}
	    				// HEAD with path "/" sends only the method, because the inner path test
	    				// leaves out url and PATH.
	    				if((pb.getMethod()).toString().equals("head")) {
	    					rrc.addValue("method","method");
	    					rrc.addValue("MET","head");
	    					if(!(pb.getURLPath() == null || pb.getURLPath().equals("/") )) {
	    						rrc.addValue("url","url");
	    						rrc.addValue("PATH",pb.getURLPath());
	    					}
	    				}
    				subProbeCfg.addCmdValues(rrc);
    		}
		} else if(pt.equals("ftp")) {
			    // Here the PROTOCOL value is pt as passed in, while the HTTP branch writes the
			    // literal.
			    probecmd.addValue("PROTOCOL",pt);
			    Probe pb = getProbe(pn);
    			Hashtable status = pb.getexpect();
    			Enumeration names = status.keys();
    			while(names.hasMoreElements()) {
    				temp = (String) names.nextElement();
	    			Integer minKey = new Integer(temp.substring(0,temp.indexOf("?")));
	    			Integer maxKey = new Integer(temp.substring(1+temp.indexOf("?"),temp.length()));
	    			subProbeCfg.addCmdValues(getExpectStatusCmds(minKey ,maxKey ));
    			}
    			int fa = pb.getFailedInterval();
	    		int in = pb.getProbeInterval();
	    		int op = pb.getOpenTimeout();
	    		int po = pb.getPort();
	    		int rec = pb.getReceiveTimeout();
	    		int re = pb.getRetryCount();
	    		if(fa != 300) subProbeCfg.addCmdValues(timeConfigCmds("failed",fa));
    			if(in != 120) subProbeCfg.addCmdValues(timeConfigCmds("interval",in));
	    		if(op != 10) subProbeCfg.addCmdValues(timeConfigCmds("open",op));
    			if(po != 0) subProbeCfg.addCmdValues(timeConfigCmds("port",po));
	    		if(rec != 10) subProbeCfg.addCmdValues(timeConfigCmds("receive",rec));
    			if(re != 3) subProbeCfg.addCmdValues(timeConfigCmds("retries",re));
		} else if(pt.equals("smtp")) {
			    probecmd.addValue("PROTOCOL",pt);
			    Probe pb = getProbe(pn);
    			Hashtable status = pb.getexpect();
    			Enumeration names = status.keys();
    			while(names.hasMoreElements()) {
    				temp = (String) names.nextElement();
	    			Integer minKey = new Integer(temp.substring(0,temp.indexOf("?")));
	    			Integer maxKey = new Integer(temp.substring(1+temp.indexOf("?"),temp.length()));
	    			subProbeCfg.addCmdValues(getExpectStatusCmds(minKey ,maxKey ));
    			}
    			int fa = pb.getFailedInterval();
	    		int in = pb.getProbeInterval();
	    		int op = pb.getOpenTimeout();
	    		int po = pb.getPort();
	    		int rec = pb.getReceiveTimeout();
	    		int re = pb.getRetryCount();
	    		if(fa != 300) subProbeCfg.addCmdValues(timeConfigCmds("failed",fa));
    			if(in != 120) subProbeCfg.addCmdValues(timeConfigCmds("interval",in));
	    		if(op != 10) subProbeCfg.addCmdValues(timeConfigCmds("open",op));
    			if(po != 0) subProbeCfg.addCmdValues(timeConfigCmds("port",po));
	    		if(rec != 10) subProbeCfg.addCmdValues(timeConfigCmds("receive",rec));
    			if(re != 3) subProbeCfg.addCmdValues(timeConfigCmds("retries",re));
		} else if(pt.equals("telnet")) {
			    probecmd.addValue("PROTOCOL",pt);
			    Probe pb = getProbe(pn);
    			Hashtable status = pb.getexpect();
    			Enumeration names = status.keys();
    			while(names.hasMoreElements()) {
    				temp = (String) names.nextElement();
	    			Integer minKey = new Integer(temp.substring(0,temp.indexOf("?")));
	    			Integer maxKey = new Integer(temp.substring(1+temp.indexOf("?"),temp.length()));
	    			subProbeCfg.addCmdValues(getExpectStatusCmds(minKey ,maxKey ));
    			}
    			int fa = pb.getFailedInterval();
	    		int in = pb.getProbeInterval();
	    		int op = pb.getOpenTimeout();
	    		int po = pb.getPort();
	    		int rec = pb.getReceiveTimeout();
	    		int re = pb.getRetryCount();
	    		if(fa != 300) subProbeCfg.addCmdValues(timeConfigCmds("failed",fa));
    			if(in != 120) subProbeCfg.addCmdValues(timeConfigCmds("interval",in));
	    		if(op != 10) subProbeCfg.addCmdValues(timeConfigCmds("open",op));
    			if(po != 0) subProbeCfg.addCmdValues(timeConfigCmds("port",po));
	    		if(rec != 10) subProbeCfg.addCmdValues(timeConfigCmds("receive",rec));
    			if(re != 3) subProbeCfg.addCmdValues(timeConfigCmds("retries",re));
		}
		else if(pt.equals("icmp")) {
				// For ICMP, the routed keyword depends on isRouted, and only failed, interval,
				// receive and retries are considered.
				probecmd.addValue("PROTOCOL","icmp");
				Probe pb = getProbe(pn);
				if(!(pb.getAddress() == null || (pb.getAddress()).toString().equals("0.0.0.0") )) {
					String addValue = pb.getAddress().toString();
					CmdValues ac = new CmdValues("address");
					ac.addValue("IPADDR",addValue); 
					if(pb.isRouted())
						ac.addValue("routed","routed");
					ac.setAction(1);
					subProbeCfg.addCmdValues(ac);
				}
				int fa = pb.getFailedInterval();
				int in = pb.getProbeInterval();
				int rec = pb.getReceiveTimeout();
	    		int re = pb.getRetryCount();
	    		if(fa != 300) subProbeCfg.addCmdValues(timeConfigCmds("failed",fa));
    			if(in != 120) subProbeCfg.addCmdValues(timeConfigCmds("interval",in));
	    		if(rec != 10) subProbeCfg.addCmdValues(timeConfigCmds("receive",rec));
    			if(re != 3) subProbeCfg.addCmdValues(timeConfigCmds("retries",re));
		}
		else if(pt.equals("tcp")) {
				// The TCP creation block has no receive timeout and no expect ranges.
				probecmd.addValue("PROTOCOL","tcp");
				Probe pb = getProbe(pn);
				int fa = pb.getFailedInterval();
				int in = pb.getProbeInterval();
				int op = pb.getOpenTimeout();
				int po = pb.getPort();
	    		int re = pb.getRetryCount();
	    		if(fa != 300) subProbeCfg.addCmdValues(timeConfigCmds("failed",fa));
    			if(in != 120) subProbeCfg.addCmdValues(timeConfigCmds("interval",in));
	    		if(op != 10) subProbeCfg.addCmdValues(timeConfigCmds("open",op));
    			if(po != 0) subProbeCfg.addCmdValues(timeConfigCmds("port",po));
    			if(re != 3) subProbeCfg.addCmdValues(timeConfigCmds("retries",re));
		} else if(pt.equals("udp")) {
			// The UDP creation block has no open timeout.
			probecmd.addValue("PROTOCOL",pt);
			Probe pb = getProbe(pn);
			int fa = pb.getFailedInterval();
			int in = pb.getProbeInterval();
			int po = pb.getPort();
    		int rec = pb.getReceiveTimeout();
    		int re = pb.getRetryCount();
    		if(fa != 300) subProbeCfg.addCmdValues(timeConfigCmds("failed",fa));
	   		if(in != 120) subProbeCfg.addCmdValues(timeConfigCmds("interval",in));
	   		if(po != 0) subProbeCfg.addCmdValues(timeConfigCmds("port",po));
	   		if(rec != 10) subProbeCfg.addCmdValues(timeConfigCmds("receive",rec));
	   		if(re != 3) subProbeCfg.addCmdValues(timeConfigCmds("retries",re));
	    } else if(pt.equals("script")) {
	    	// The script branch sends the script command only when the script name is non-empty;
	    	// lc must then be non-null because scriptCmds calls equals on it.
	    	probecmd.addValue("PROTOCOL","script");
	    	Probe pb = getProbe(pn);
	    	int fa = pb.getFailedInterval();
			int in = pb.getProbeInterval();
			int po = pb.getPort();
    		int rec = pb.getReceiveTimeout();
    		int re = pb.getRetryCount();
    		int op = pb.getOpenTimeout();
    		String sn = pb.getScriptName();
    		String lc = pb.LINECmd();
	    	if(fa != 300) subProbeCfg.addCmdValues(timeConfigCmds("failed",fa));
	   		if(in != 120) subProbeCfg.addCmdValues(timeConfigCmds("interval",in));
	   		if(op != 10) subProbeCfg.addCmdValues(timeConfigCmds("open",op));
	   		if(po != 0) subProbeCfg.addCmdValues(timeConfigCmds("port",po));
	   		if(rec != 10) subProbeCfg.addCmdValues(timeConfigCmds("receive",rec));
	   		if(re != 3) subProbeCfg.addCmdValues(timeConfigCmds("retries",re));
	   		if(sn != null && sn.length()>0)
	   			subProbeCfg.addCmdValues(scriptCmds(sn, lc));
	    }
		// For a pt that matches no branch, the result still carries NAME and action 1, but no
		// PROTOCOL and an empty sub-configuration.
		return probecmd;
	}
	
	/**
	 * Wraps one numeric setting in a command named after the setting, storing the value under that
	 * setting's key, with action 1. Example: ("port", 8080) gives a "port" command with PORT
	 * "8080". A type not listed gets a command with no value at all.
	 */
	private CmdValues timeConfigCmds(String type, int value) {
		CmdValues ic = new CmdValues(type);
		if(type.equals("failed")) {
			ic.addValue("FINT",""+value);
		} else if(type.equals("interval")) {	
			ic.addValue("SECONDS",""+value);
		} else if(type.equals("open")) {
			ic.addValue("OPEN-TIMEOUT",""+value);
		} else if(type.equals("port")) {
			ic.addValue("PORT",""+value);
		} else if(type.equals("receive")) {
			ic.addValue("RECEIVE-TIMEOUT",""+value);
		} else if(type.equals("retries")) {
			ic.addValue("RETRY-COUNT",""+value);
		}
		ic.setAction(1);
		return ic;
	}

	/**
	 * Builds a script command with SCRIPT-NAME and one LINE-NAME-i entry per space-separated
	 * argument, numbered from 1. Example: "a b  c" gives LINE-NAME-1 "a", LINE-NAME-2 "b",
	 * LINE-NAME-3 "c", because StringTokenizer skips empty tokens. No action is set here.
	 */
	private CmdValues scriptCmds(String name, String args) {
		CmdValues ic = new CmdValues("script");
		ic.addValue("SCRIPT-NAME", name);
		if(!args.equals("")) {
			StringTokenizer st = new StringTokenizer(args, " ");
			int ct = st.countTokens(); 
			for(int i=1; i<=ct; i++) {
				ic.addValue("LINE-NAME-"+i, st.nextToken());
			}
		}
		return ic;
	}

	/**
	 * Header command with FIELD-NAME, plus FIELD-VALUE only when the value is non-empty, and
	 * action 1. value must be non-null.
	 */
	private CmdValues getHeaderCmds(String name ,String value) {
		CmdValues hsc = new CmdValues("header");
	   	hsc.addValue("FIELD-NAME",name);
	   	if(!value.equals("")) {
	   		hsc.addValue("FIELD-VALUE",value);
	   	}
	   	hsc.setAction(1);
	   	return hsc;
	}
	
	/**
	 * Expect-status command with MIN always present and MAX only when maxKey >= 0, so a stored max
	 * of -1 sends a minimum only. Action 1.
	 */
	private CmdValues getExpectStatusCmds(Integer minKey ,Integer maxKey ) {
		CmdValues esc = new CmdValues("expect");
	    esc.addValue("status","status");
   		esc.addValue("MIN",""+minKey.intValue());
   		if(maxKey.intValue() >= 0) {
   			esc.addValue("MAX",""+maxKey.intValue());
   		}
   		esc.setAction(1);
	    return esc;
	}
	
	/**
	 * Names in this table that are absent from the backup table, kept in the sorted order that
	 * getProbeNames produces.
	 */
	private Vector getNewProbes() {
		String[] newProbe = this.getProbeNames();
		Vector newProbes=new Vector();
		for (int i=0 ; i<newProbe.length ; i++)  {
			if( !(_backup._probeTab.containsKey(newProbe[i])))
				newProbes.add(newProbe[i]);
		} 
		return newProbes;
	}
	
	/**
	 * Names in the backup table that are absent from this table, in sorted order. getProbeNames on
	 * the backup is called here without a null check, so _backup must be set.
	 */
	private Vector getDeletedProbes() {
		String[] old = _backup.getProbeNames();
		Vector delProbes = new Vector();
		for(int i=0; i<old.length; i++) 
			if( !(_probeTab.containsKey(old[i])) ) 
				delProbes.add(old[i]);
		return delProbes;
	}
	
	/**
	 * Reports whether any old "min?max" range fully covers the new one. Example: old "200?299" and
	 * new "250?260" gives true, because 200 <= 250 and 299 >= 260, while new "250?300" gives
	 * false. Every key must contain '?', or parsing throws.
	 */
	private boolean isPresentAlready(String temp1, Hashtable oldexpect) {
		boolean present = false;
		int newmin = (new Integer(temp1.substring(0,temp1.indexOf("?")))).intValue();
		int newmax = (new Integer(temp1.substring(1+temp1.indexOf("?"),temp1.length()))).intValue();
		Enumeration oldKey=oldexpect.keys();
		while(oldKey.hasMoreElements()) {
				String temp = (String) oldKey.nextElement();
				int premin = (new Integer(temp.substring(0,temp.indexOf("?")))).intValue();
				int premax = new Integer(temp.substring(1+temp.indexOf("?"),temp.length())).intValue();
				if(premin <= newmin && premax >= newmax) {
					present = true;
					break;
				}
			}
		return present;	
	}
	
	/**
	 * Dumps every probe to the log in Hashtable iteration order, which is unspecified.
	 */
	private void print () {
		Set c = _probeTab.keySet();
		Iterator ite = c.iterator();
		String name;
		Probe temp;

		Log.println("Probe Model");
		Log.println("=============");
		while (ite.hasNext()) {
			name = (String)ite.next();
			temp = (Probe)_probeTab.get(name);
			Log.println("Name          : " + temp.getName());
			Log.println("Protocol      : " + temp.getProtocol());
			Log.println("Address       : " + temp.getAddress());
			Log.println("isRouted      : " + temp.isRouted());
			Log.println("User Name     : " + temp.getUserName());
			// The password is never written to the log; a fixed mask is printed instead.
			Log.println("Pass Word     : ********");
			Log.println("Min expStatus : " + temp.getMinStatusCode());
			Log.println("Max expStatus : " + temp.getMaxStatusCode());
			Log.println("Failed Interval : " + temp.getFailedInterval());
			Log.println("Field Name : " + temp.getFieldName());
			Log.println("Field Value : " + temp.getFieldValue());
			Log.println("Probe Interval : " + temp.getProbeInterval());
			Log.println("Open Timeout : " + temp.getOpenTimeout());
			Log.println("Port : " + temp.getPort());
			Log.println("Receive timeout : " + temp.getReceiveTimeout());
			Log.println("Method : " + temp.getMethod());
			Log.println("Retry count : " + temp.getRetryCount());
			Log.println("URL : " + temp.getURLPath());
			Log.println("-------------------------------------------");
		}
	}
	
	/**
	 * Checks run in a fixed order, and the first failure throws: empty, only quote or space
	 * characters, longer than 15, containing a space, containing '?', and finally already present
	 * in the table.
	 */
	public void checkName(String pn) throws DiceException
	{
		if(pn.equals(""))
			throw new DiceException("Please enter Probe Name ; Probe Name is limited to 15 characters.");
		if (isOnlySpace(pn))
			throw new DiceException("Invalid Probe Name.");
		if (pn.length() > 15)
			throw new DiceException("Probe Name too long ; Probe Name is limited to 15 characters.");
		if (pn.indexOf(' ')!=-1) 
			throw new DiceException ("Probe Name cannot contain Empty space characters.");
		if (pn.indexOf('?')!=-1) 
			throw new DiceException ("Probe Name cannot contain Question marks.");
		if (_probeTab.containsKey(pn))
			throw new DiceException("Please choose a different Probe Name; "+pn+" already exists.");
	}
	
	
	public void checkAddress(String ip) throws DiceException
	{
		boolean plsThrow = true;
		if (!ip.equals("0.0.0.0") && IPAddress.isLegalIPAddress(ip)) {
			IPAddress iad = new IPAddress(ip);
			if (iad.isValidHost())
				plsThrow = false;
			else
				plsThrow = true;
		}
		if (plsThrow)
			throw new DiceException("{0} is an Invalid IP Address.", ip);
	}
	
	/**
	 * Rejects spaces and '?' for any method. Length limits apply only when method is exactly "GET"
	 * (228) or "HEAD" (226), so other spellings skip the length check.
	 */
	public void checkUrl(String un , String method) throws DiceException
	{
		if(un.indexOf(' ')!=-1) 
			throw new DiceException ("URL in Request Method cannot contain Empty space characters.");
		if (un.indexOf('?')!=-1)
			 throw new DiceException ("URL in Request Method cannot contain Question mark character.");
		if (method.equals("GET") && un.length() > 228)
			throw new DiceException ("Lengh of URL is limited to 228 characters.");
		if (method.equals("HEAD") && un.length() > 226)
			throw new DiceException ("Lengh of URL is limited to 226 characters.");
	}

	/**
	 * User name and password may each be up to 15 characters, and a password without a user name
	 * is rejected. Both arguments must be non-null.
	 */
	public void checkCredentials(String un ,String pwd) throws DiceException
	{
		if (un.length() > 15)
			throw new DiceException("HTTP Probe Username is limited to 15 characters.");
		if (pwd.length() > 15)
			throw new DiceException("HTTP Probe Password is limited to 15 characters.");
		if(pwd.length() > 0 && un.length() == 0)
			throw new DiceException("Please enter username.");
	}
	
	/**
	 * Rejects only port 0; other out-of-range values pass here and are left to checkPort.
	 */
	public void zeroPort(int port) throws DiceException 
	{
		if (port == 0)
			throw new DiceException("Please enter a value between 1 and 65535 (both inclusive) for Port.");
	}

	/**
	 * Returns true when the port lies outside 1 to 65535, so a true result signals an invalid
	 * port, for example 0 or 70000.
	 */
	public boolean checkPort(int port)
	{
		boolean expn = false;
		if(port < 1 || port > 65535) expn=true;
		return expn;
	}
	
	/**
	 * Any argument equal to -1 is skipped, so callers can validate just the fields they have.
	 * Bounds: interval and failed 2 to 65535, open and receive 1 to 65535, retries 0 to 65535. The
	 * first value out of range throws.
	 */
	public void checkValues (String type,int interval,int failed,int open,int receive,int port,int retries, boolean edit) throws DiceException
	{
		if(interval != -1) {
			if(interval < 2 || interval > 65535)
				throw new DiceException("Please enter a value between 2 and 65535 (both inclusive) for Probe Interval.");
		}
		if(failed != -1) {
			if(failed < 2 || failed > 65535) 
				throw new DiceException("Please enter a value between 2 and 65535 (both inclusive) for Failed Retry Interval.");
		}
		if(open != -1) {
			if(open < 1 || open > 65535) 
				throw new DiceException("Please enter a value between 1 and 65535 (both inclusive) for Open Time-Out.");
		}
		if(receive != -1) {
			if(receive < 1 || receive > 65535)
				throw new DiceException("Please enter a value between 1 and 65535 (both inclusive) for Receive Time-Out.");
		}
		if(retries != -1) {
			if(retries < 0 || retries > 65535) 
				throw new DiceException("Please enter a value between 0 and 65535 (both inclusive) for Retry Count.");
		}
		// The port is not checked for ICMP, and 0 is accepted for the other types, matching the
		// use of 0 as "no port" in the command builders.
		if(!type.equals("icmp") && port != 0) {
			if(checkPort(port))
				throw new DiceException("Please enter a value between 1 and 65535 (both inclusive) for Port.");
		}
	}
	
	/**
	 * -1 means "not entered". Example: min 200 with max -1 passes; min 200 with max 100 throws;
	 * min -1 with max 300 throws, because a maximum needs a minimum; both -1 throws.
	 */
	public void checkStatus(int minStatus ,int maxStatus) throws DiceException {
		if (minStatus == -1 && maxStatus == -1)
			throw new DiceException("Please enter a value between 0 and 999 (both inclusive) for both Minimum and Maximum Status parameters.");
		if(minStatus != -1) {
			if(minStatus < 0 || minStatus > 999 )
				throw new DiceException("Please enter a value between 0 and 999 (both inclusive) for Minimum Expected Status.");
		}
		if(maxStatus != -1) {
			if(maxStatus < 0 || maxStatus > 999 )
				throw new DiceException("Please enter a value between 0 and 999 (both inclusive) for Maximum Expected Status.");
		}
		if(maxStatus != -1 && minStatus != -1) {
			if(maxStatus < minStatus)
			throw new DiceException("Maximum Expected Status should be greater than or equal to Minimum Expected Status.");
		}
		if(minStatus == -1 && maxStatus >= 0)
				throw new DiceException("Before Entering Maximum Status, please enter Minimum Status.");
	}

	/**
	 * Name checks run in order: present, at most 15 characters, not only quote or space
	 * characters, no '?', no space, none of the listed separator characters. Value checks apply
	 * only when the value contains something other than those quote and space characters.
	 */
	public void checkHeader(String name,String value) throws DiceException {
		if(name == null || (name.equals(""))) {
			throw new DiceException("Please enter Header Name.");
		} else {
			if (name.length() > 15)
				throw new DiceException("HTTP Probe Header is limited to 15 characters.");
			if(isOnlySpace(name))
				throw new DiceException("Invalid Header Name.");
			if(name.indexOf('?') != -1)
				throw new DiceException("Invalid input '?' ; Match Condition name/value cannot containt '?'");
			if (name.indexOf(' ')!=-1)
				throw new DiceException("Header name cannot contain empty spaces");
			if (name.indexOf('@')!=-1 || name.indexOf('(')!=-1 || name.indexOf(')')!=-1 || name.indexOf('=')!=-1 || name.indexOf('{')!=-1 || name.indexOf('}')!=-1 || name.indexOf(':')!=-1 || name.indexOf('>')!=-1 || name.indexOf('<')!=-1 || name.indexOf(',')!=-1 || name.indexOf('/')!=-1)
				throw new DiceException ("Invalid Header Name.");
			// Only the local copy of value is blanked, so the caller's argument is unchanged and
			// the remaining value checks are skipped.
			if(isOnlySpace(value)) {
				value = "";
			} else {
				if (value.indexOf('?')!=-1)
					throw new DiceException("Invalid input '?' ; Match Condition name/value cannot containt '?'");
				if(value.indexOf(' ')!=-1) 
					throw new DiceException ("Header value cannot contain empty spaces");
				// Example: a name of 10 characters with a value of 233 gives 10 + 233 + 4 = 247
				// and passes, while a value of 234 gives 248 and throws.
				if(name.length()+value.length()+4 > 247)
					throw new DiceException (" Sum of Header Name length and Header Value length should be less than 244 characters.");
			}
		}
	}

	/**
	 * Returns true when every character is a double quote, space, backtick or single quote. A
	 * string with no characters also yields true, because the loop body never runs, and a null
	 * argument throws.
	 */
	boolean isOnlySpace(String text) {
		char chars[];
		boolean allChars = true;
		
		chars = text.toCharArray();
		for (int i=0; i<chars.length; i++) {
			if (!(chars[i] == '"' || chars[i] == ' ' || chars[i] == '`' || chars[i] == '\'')) {
				allChars = false;
				break;
			}
		}
		return ( allChars );
	}
	
	/**
	 * Stores pb under name and replaces any probe already stored there. The key need not match
	 * pb's own name.
	 */
	public void addProbe(String name ,Probe pb) {
		_probeTab.put(name ,pb);
	}
	
	/**
	 * Removes the probe from the table first and then asks the server-farm model to drop its
	 * associations with that name. Any exception from that step is swallowed, so the table removal
	 * stands even if the lookup or cleanup fails.
	 */
	public void deleteProbe(String name) {
		_probeTab.remove(name);
		try {
			_sfModel = (ServerFarmModel) _device.lookupModel(ServerFarmModel.class);
			_sfModel.removeAsstforProbe(name);
		} catch(Exception ex) {
		}
	}
	
	/**
	 * Pure membership test: unlike getProbe, it never adds an entry.
	 */
	public boolean isProbeExist(String probeName){
		if(_probeTab.containsKey(probeName)) return true;
		return false;
	}
	
	/**
	 * Returns false if name contains any character in tspecials, except that the exact string "/"
	 * is accepted even though '/' is in the list.
	 */
	boolean isValidHTTPToken(String name) {
		if (name.equals("/")) return true;
		char tspecials[] = {'(',')','<','>','@',',',';',':','\\','"','/','[',']','?','=','{','}' };
		for (int i=0; i<tspecials.length; i++)
			if (name.indexOf(tspecials[i])!=-1) return false;
		return true;
    }
    
    /**
     * Arguments without a script name are rejected, as are arguments containing '?'. The untrimmed
     * argument string may hold at most 199 characters, and after trimming it may split on spaces
     * into at most five tokens. Example: "a b c d e f" has six tokens and throws.
     */
    public void checkScript(String name, String args) throws DiceException {
    	if(name.equals("") && !args.equals("")) throw new DiceException("You must select a health script before specifying script arguments.");
		if(args.indexOf('?') !=-1) throw new DiceException("The question mark (?) is not allowed in script arguments.");
		if(args.length() > 199) throw new DiceException("The combined length of probe script arguments, including spaces between the arguments, must be less than or equal to 199 characters.");
		StringTokenizer st = new StringTokenizer(args.trim(), " ");
		if(st.countTokens() > 5) throw new DiceException("You may provide only five arguments for probe scripts.");  
    }
    
}
