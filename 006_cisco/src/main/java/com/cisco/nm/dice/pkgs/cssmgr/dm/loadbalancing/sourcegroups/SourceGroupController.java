/*
 * Keeps the device's source groups in a name-keyed map, fills that map from the running
 * configuration, and turns edits into configuration commands. init waits for two other models to
 * reach CONSTRUCTED, then queues a show-running request. The parsed result comes back through
 * accept, which stores each group and marks this model CONSTRUCTED. Edits go through add, replace
 * and remove; add and replace first check the group's VIP against service addresses, and all three
 * call notifyChange so listeners refresh. generateDelivery and several checks compare this set
 * with the _backup controller, so _backup must be set before they run.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.sourcegroups;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.ConfirmHandler;
import com.cisco.nm.dice.pkgs.cssmgr.dm.DeliveryProgress;
import com.cisco.nm.dice.pkgs.cssmgr.dm.Util;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.CircuitsController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.globalconfig.BootController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service.Service;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service.ServiceController;
import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.ExtendedCmdValues;
import com.cisco.nm.dice.transport.Request;
import com.cisco.nm.dice.transport.ShowRunRequest;
import com.cisco.nm.dice.transport.ShowRunResponseHandlerIf;
import com.cisco.nm.lib.cmdsvc.CliCmd;
import com.cisco.nm.lib.cmdsvc.CmdSvc;
import com.cisco.nm.lib.cmdsvc.DeliverProgressIf;
import com.cisco.nm.lib.cmdsvc.Response;
import com.cisco.nm.util.Cloner;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.ProgressIf;
import com.cisco.nm.xms.cliparser.CliBuilder;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.InputStream;
import java.io.Serializable;
import java.util.Vector;

public class SourceGroupController extends ModelController implements CliResponseHandlerIf,
                                                                    ShowRunResponseHandlerIf, Serializable {
	/**
	 * These links are transient, so they are not serialized with the groups. svcCtrl must be set
	 * before validateVIP runs. cktCtrl is passed to SourceGroup.setActive in changeStatus.
	 */
	transient CircuitsController cktCtrl;
	transient ServiceController svcCtrl;
	transient BootController bootCtrl;
  /**
   * Holds the comparison copy of the groups. generateDelivery, checkIfGroupModified,
   * isAnyGroupActive and isAnyActGroupOverlapsWithVIP read its _sourceGroups directly and assume
   * it is set.
   */
  public transient SourceGroupController _backup;
	/**
	 * Maps a group name to its SourceGroup; every query and edit in this class works on this one
	 * store.
	 */
	protected SourceGroups _sourceGroups = new SourceGroups();
	/**
	 * Transient, so the listeners are not serialized along with the groups.
	 */
	protected transient SourceGroupListeners _listeners = new SourceGroupListeners();

	public void init()
		throws Exception {
		// The class is loaded once through classForName and cached in a static field. The call
		// then blocks until the connection model has been constructed.
		_device.getModel(connectionModelClass == null ? (connectionModelClass = classForName("com.cisco.nm.dice.pkgs.base.dm.connect.ConnectionModel")) : connectionModelClass).waitForState(ModelState.CONSTRUCTED);
		_device.getModel(ownerRulesControllerClass == null ? (ownerRulesControllerClass = classForName("com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.OwnerRulesController")) : ownerRulesControllerClass).waitForState(ModelState.CONSTRUCTED);
		// The request names this controller as its response handler, so the parsed configuration
		// arrives in accept(CmdValuesStream). waitForCompletion blocks, so init returns only after
		// the request has finished.
		Request req = _device._dc.enqRequest(new ShowRunRequest(this, 300, this));
		req.waitForCompletion();
	}

	public void accept(CmdValuesStream cvs)
		throws Exception {
		CmdValues cmd = null;
		ConfigValues subCmds = null;

		// Reads until the stream returns null. Only top-level "group" commands are kept, and each
		// group's sub-mode commands become its settings.
		while ((cmd = cvs.read()) != null) {
			if(cmd.getCmdName().equals("group")) {
				subCmds = cmd.getModeCmdsValues();
				SourceGroup grp = new SourceGroup(cmd.getValue("groupName"), subCmds);
				_sourceGroups.put(cmd.getValue("groupName"), grp);
			}
		}
		// The model is marked constructed even when no groups were read, which releases anything
		// waiting on this state.
		changeState(ModelState.CONSTRUCTED);
	}

	public void accept(InputStream in) {
	}

	/**
	 * Linear scan that skips groups with no VIP. It returns the name of the first group whose VIP
	 * address equals vipAddress, or null when none match.
	 */
	public String getSourceGroupOfVIP(String vipAddress) {
		SourceGroup grp = null;

		SourceGroupsValuesIterator sgEnum = _sourceGroups.valuesIterator();
		while(sgEnum.hasNext()) {
			grp = sgEnum.next();
			IPAddress addr = grp.getVipAddress();
			if(addr != null) {
				if(grp.getVipAddress().equals(vipAddress)) {
					return grp.getName();
				}
			}
		}

		return null;
	}

	/**
	 * Same scan, but the group's VIP range must also equal range. checkIfGroupModified and
	 * isAnyGroupActive use it to find the group for an address and range pair.
	 */
	public String getSourceGroupOfVIP(String vipAddress, int range) {
		SourceGroup grp = null;

		SourceGroupsValuesIterator sgEnum = _sourceGroups.valuesIterator();
		while(sgEnum.hasNext()) {
			grp = sgEnum.next();
			IPAddress addr = grp.getVipAddress();
			if(addr != null) {
				if(grp.getVipAddress().equals(vipAddress) && (grp.getVIPRange() == range)) {
					return grp.getName();
				}
			}
		}

		return null;
	}

	public SourceGroup getSourceGroup(String grpName) {
		return _sourceGroups.get(grpName);
	}

	public SourceGroup[] getSourceGroups() {
		SourceGroup[] groups = _sourceGroups.toArray();
		return groups;
	}

	public SourceGroupsValuesIterator getSourceGroupValueIterator() {
		return _sourceGroups.valuesIterator();
	}

	/**
	 * validateVIP runs before the old entry is removed. If validation throws, the old group stays
	 * in the map.
	 */
	public void replaceSourceGroup(SourceGroup sg)
		throws DiceException {
		validateVIP(sg.getVipAddress(), sg.getVIPRange());
		// The group is removed and then put back, so afterwards the map holds sg under its name
		// whether or not a group of that name existed before.
		if( _sourceGroups.get(sg.getName())!= null) {
			_sourceGroups.remove(sg.getName());
		}
		_sourceGroups.put(sg.getName(), sg);
		// Listeners refresh only after the map already holds the new group.
		notifyChange();
	}

	public void addSourceGroup(SourceGroup sg)
		throws DiceException {
		// The name check comes first, so a duplicate name is rejected before any VIP validation
		// runs.
		if(isGroupExists(sg.getName())) {
			throw new DiceException("Invalid source group name.\nA source group with the same name already exists.");
		}
		validateVIP(sg.getVipAddress(), sg.getVIPRange());
		_sourceGroups.put(sg.getName(), sg);
		notifyChange();
	}

	/**
	 * A null name is ignored and no listener is told. A name that is not in the map still triggers
	 * notifyChange.
	 */
	public void removeSourceGroup(String sg) {
		if(sg != null) {
			_sourceGroups.remove(sg);
			notifyChange();
		}
	}

	/**
	 * Returns true as soon as any group reports that it uses the named service.
	 */
	public boolean isServiceUsed(String svcName) {
		SourceGroupsValuesIterator iterator = _sourceGroups.valuesIterator();
		while(iterator.hasNext()) {
      SourceGroup sg = iterator.next();
      if(sg.isServiceUsed(svcName)) {
        return true;
      }
		}

		return false;
	}

	public boolean isIPUsed(IPAddress ipAddr) {
		SourceGroupsValuesIterator iterator = _sourceGroups.valuesIterator();
		while(iterator.hasNext()) {
      SourceGroup sg = iterator.next();
      // Precondition: every stored group has a non-null VIP address, because equals is called on
      // it directly.
      if(sg.getVipAddress().equals(ipAddr)) {
        return true;
      }
		}

		return false;
	}

	/**
	 * A group must both match the address and be active; inactive groups on the same address do
	 * not count.
	 */
	public boolean isAnyGroupActiveForVIP(String ipAddr) {
		SourceGroupsValuesIterator iterator = _sourceGroups.valuesIterator();
		while(iterator.hasNext()) {
      SourceGroup sg = iterator.next();
      if(sg.getVipAddress().equals(ipAddr)) {
        if(sg.isActive()) {
					return true;
				}
      }
		}

   	return false;
	}
	
	/**
	 * Same check, but the group called name is skipped, so a group can be tested against the other
	 * groups that share its VIP.
	 */
	public boolean isAnyGroupActiveForVIP(String ipAddr,String name) {
		SourceGroupsValuesIterator iterator = _sourceGroups.valuesIterator();
		while(iterator.hasNext()) {
      SourceGroup sg = iterator.next();
      if(!sg.getName().equals(name)) {
	      if(sg.getVipAddress().equals(ipAddr)) {
	        if(sg.isActive()) {
						return true;
					}
	      }
			}
		}

   	return false;
	}

	public boolean isGroupExists(String name) {
		if(_sourceGroups.get(name) != null) {
				return true;
		}
		return false;
	}

	/**
	 * Works as a check: it throws when another group already holds index. Groups with a null or
	 * zero index are ignored, and grpName is skipped so that re-saving a group with its own index
	 * passes. For example, if group B holds 3, passing index 3 for group A throws, while passing 0
	 * never throws.
	 */
	public void isRedundantIndexUsed(int index, String grpName)
		throws DiceException {
		SourceGroupsValuesIterator iterator = _sourceGroups.valuesIterator();
		while(iterator.hasNext()) {
      SourceGroup sg = iterator.next();
	  	if(!sg.getName().equals(grpName)) {
        if((sg.getRedundantIndexIntVal() != null) && ((sg.getRedundantIndexIntVal()).intValue() != 0)) {
          if((sg.getRedundantIndexIntVal()).intValue() == index) {
						throw new DiceException("Invalid redundant index.\nThe redundant index value has been already assigned to a source group.\nYou must enter a unique redundant index.");
					}
				}
			}
		}
	}

	/**
	 * Returns without checking when there are no service names. Services whose range is 1 are
	 * skipped. A non-negative diff between the lower address's range and getRangeCount, or an exact
	 * address match, is reported as a conflict.
	 */
	public void validateVIP(IPAddress ip, int range)
		throws DiceException {
		String[] svcs = this.svcCtrl.getAllServiceNames();

		if (svcs == null) {
			return;
		}

		for (int i = 0; i < svcs.length; i++) {
				Service svc = this.svcCtrl.getService(svcs[i]);
				if(svc.getSvcIpRange() != 1) {
					IPAddress svcIP = svc.getSvcIp();
					int svcIPRange = svc.getSvcIpRange();
					// Worked case for a lower service address: a service range of 5 with
					// getRangeCount of 3 gives diff 2 and throws, while a count of 6 gives -1 and
					// passes. When the service address is higher, the new range is tested the same
					// way.
					if(svcIP.lessThan(ip)) {
						long diff = svcIPRange - svcIP.getRangeCount(ip);
						if(diff >=0) {
							throw new DiceException("Invalid VIP address.\nGlobal VIP address conflicts with local service ip address.");
						}
					} else if (svcIP.greaterThan(ip)) {
						long diff = range - ip.getRangeCount(svcIP);
						if(diff >=0) {
							throw new DiceException("Invalid VIP address.\nGlobal VIP address conflicts with local service ip address.");
						}
					} else if(svcIP.equals(ip)) {
						throw new DiceException("Invalid VIP address.\nGlobal VIP address conflicts with local service ip address.");
					}
				}
		}
	}

	/**
	 * Returns true when localIP collides with some group's VIP, so true signals a clash rather
	 * than a valid address. An empty map yields false. For example, a VIP below localIP with range
	 * 4 and a count of 2 gives diff 2 and returns true.
	 */
	public boolean validateLocalIP(IPAddress localIP, int localRange) {
		SourceGroup[] sgs = _sourceGroups.toArray();

		if(sgs == null) {
			return false;
		}

		for(int i = 0; i < sgs.length; i++) {
			SourceGroup sg = sgs[i];
			IPAddress ip = sg.getVipAddress();
			int range = sg.getVIPRange();
			if(sg.getVipAddress().equals(new IPAddress("0.0.0.0"))) {
				continue;
			}	

			if(ip.lessThan(localIP)) {
				long diff = range - ip.getRangeCount(localIP);
				if(diff >= 0) {
					return true;
				}
			} else if(ip.greaterThan(localIP)) {
				long diff = range + ip.getRangeCount(localIP);
				if(diff >= 0) {
					return true;
				}
			} else if(ip.equals(localIP)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Returns false when no current group has this exact address and range. Returns true when one
	 * does but _backup has no group on the same pair.
	 */
	public boolean checkIfGroupModified(IPAddress ipAddr, int range) {
		SourceGroup group = _sourceGroups.get(getSourceGroupOfVIP(ipAddr.toString(),range));
		if(group == null)
			return false;
		SourceGroup backupGroup = _backup._sourceGroups.get(_backup.getSourceGroupOfVIP(ipAddr.toString(),range));

		if((backupGroup != null) && ((!backupGroup.getVipAddress().equals(ipAddr) || (backupGroup.getVIPRange() != range)))) {
			return true;
		} else if ((group != null) && (backupGroup == null)) {
			return true;
		}

		return false;
	}

	/**
	 * A group counts as modified when generateSourceGroupCfg yields a command when diffed against
	 * the backup group of the same name. groupName must name a current group.
	 */
	public boolean checkIfGroupModified(String groupName) {
		SourceGroup group = _sourceGroups.get(groupName);
		CmdValues cmd = group.generateSourceGroupCfg(_backup._sourceGroups.get(groupName));
		if(cmd != null)
			return true;

		return false;
	}

	/**
	 * Looks in the current set first and then in _backup, so a group that is active in either copy
	 * counts.
	 */
	public boolean isAnyGroupActive(IPAddress ipAddr, int range) { 
		SourceGroup sg = _sourceGroups.get(getSourceGroupOfVIP(ipAddr.toString(), range));
	
		if(sg != null) {
			if(sg.isActive()) {
				return true;
			}
		}

		sg =_backup._sourceGroups.get(_backup.getSourceGroupOfVIP(ipAddr.toString(), range));

		if(sg != null) {
			if(sg.isActive()) {
				return true;
			}
		}

		return false;
	}

  /**
   * A group counts when verifyOverlapOfAddresses returns false for its VIP and range against vip
   * and range, and the group is active. The current groups are scanned first, then the _backup
   * groups.
   */
  public boolean isAnyActGroupOverlapsWithVIP(IPAddress vip, Integer range) {
		SourceGroup[] groups = _sourceGroups.toArray();
    for(int i=0; i<groups.length; i++) {
      SourceGroup group = groups[i];
      if(!Util.verifyOverlapOfAddresses(group.getVipAddress(), group.getVIPRange(), vip, range)) {
        if(group.isActive())
          return true;
      }
    }
		groups = _backup._sourceGroups.toArray();
    for(int i=0; i<groups.length; i++) {
      SourceGroup group = groups[i];
      if(!Util.verifyOverlapOfAddresses(group.getVipAddress(), group.getVIPRange(), vip, range)) {
        if(group.isActive())
          return true;
      }
    }
		return false;
	}

	/**
	 * Fills the shared configure-terminal delivery in two passes. First it adds a "no group"
	 * command for each name that exists only in _backup. Then, for each current group, it adds the
	 * diff against its backup entry whenever generateSourceGroupCfg returns a command. Removals
	 * are queued before additions and changes.
	 */
	protected void generateDelivery() {
		ConfigValues subCfg = _device._dc.getConfTCliContext().getDelivery();
		SourceGroupsKeysIterator bkpObjs = _backup._sourceGroups.keysIterator();
		while(bkpObjs.hasNext()) {
			String gName = bkpObjs.next();
			if(_sourceGroups.get(gName) == null) {
				ExtendedCmdValues cmd = null;
				cmd = new ExtendedCmdValues("group", new ConfirmHandler());
				cmd.addValue("groupName",gName);
				cmd.setNoCmd(true);
				subCfg.addCmdValues(cmd);
			}
		}
		SourceGroupsKeysIterator gObjs = _sourceGroups.keysIterator();
		while(gObjs.hasNext()) {
			CmdValues cmd = null;
			String gName = gObjs.next();
			SourceGroup sg = _sourceGroups.get(gName);
			// For a newly added group the backup entry is null, and it is passed to
			// generateSourceGroupCfg as is.
			cmd = sg.generateSourceGroupCfg(_backup._sourceGroups.get(gName));
			if(cmd != null) {
				subCfg.addCmdValues(cmd);
			}
		}
	}

  /**
   * Each group is deep-cloned, so setActive does not touch the stored instance. The clone replaces
   * the stored group only when toDeliver is false. A DiceException is rethrown with the group name
   * in front; any other exception is rethrown as a DiceException the same way.
   */
  public void changeStatus(Vector gname, boolean up, boolean toDeliver)
    throws DiceException {
    SourceGroup sg = null;

    if(gname == null)
      return;

    // The first failing group stops the loop, and the groups before it have already been
    // processed.
    for(int i=0; i<gname.size(); i++) {
      try {
        // Elements are looked up by toString, so gname may hold names of any type.
        sg = (SourceGroup)(Cloner.deepClone(getSourceGroup(gname.elementAt(i).toString())));
        sg.setActive(up, this, cktCtrl);
        // When toDeliver is true, only the clone changes and the map is untouched. When it is
        // false, the clone is stored through replaceSourceGroup, which validates its VIP and
        // notifies listeners.
        if(!toDeliver) {
          replaceSourceGroup(sg);
        }
			} catch(DiceException de) {
        throw new DiceException("Source Group: "+sg.getName()+"\n"+de.getMessage());
      } catch(Exception ex) {
        throw new DiceException("Source Group: "+gname.elementAt(i)+"\n"+ex.getMessage());
      }
    }

  }

	public void changeStatus(String[] groups, boolean up, ProgressIf progress) throws Exception {
		// Wraps the ProgressIf in DeliveryProgress so it fits the DeliverProgressIf parameter.
		deliverStatusChange(groups, up, new DeliveryProgress(progress));
	}

	/**
	 * Commands are sent inside "configure terminal" after enable. Every group is written back
	 * to the cache. An exception is passed to the caller, and the cache is then left as it was.
	 */
	public void deliverStatusChange(String[] groups, boolean up, DeliverProgressIf progress) throws Exception {
		Response[] resp = null;
		Vector cmds = generateStatusChangeCmds(groups, up);
		// A null list means no commands were built; in that case nothing is sent and the cache
		// stays unchanged.
		if(cmds != null) {
			CmdSvc cmdSvc= _device._dc.getCmdSvc();
			// Enable runs first. The configure-terminal submode is then entered with "exit" as its
			// leave command.
			cmdSvc.enable(_device._dc.getCliContext().getDeviceId().getDAAKey());
			cmdSvc.enterSubmode("configure terminal", "exit");
			try {
				resp = sendCommand(cmds, progress, cmdSvc);
			} finally {
				cmdSvc.exitSubmode();
			}

			for(int i = 0; i < groups.length; i++) {
				updateSGModel(groups[i], up); //Update cache
			}
		}
	}

	/**
	 * Builds one "group <name>" command per name, each with a single active or suspend
	 * sub-command. CliBuilder then turns the whole config into CLI lines from a grammar loaded
	 * from the classpath. Build errors are printed, and an empty result is returned as null.
	 */
	private Vector generateStatusChangeCmds(String[] groups, boolean up) { 
		Vector cmds = new Vector();
		ConfigValues cfg = new ConfigValues();
		try {
			CliBuilder cb = new CliBuilder("7.4(1)", null, "/com/cisco/nm/dice/pkgs/cssmgr/grammar/");
			for(int i=0; i< groups.length; i++) {
				CmdValues cmd = new CmdValues("group");
				cmd.addValue("groupName",groups[i]);
				ConfigValues subCfg = new ConfigValues();
				CmdValues subCmd = null;
				if(up)
					subCmd = new CmdValues("active");
				else
					subCmd = new CmdValues("suspend");
				subCfg.addCmdValues(subCmd);
				cmd.setModeCmdsValues(subCfg);
				cfg.addCmdValues(cmd);
			}
			cmds = cb.getClis(cfg);

		} catch(Exception ex) {
			ex.printStackTrace();
		}
		if(cmds.size() > 0)
			return cmds;

		return null;
	}
	
	/**
	 * Exceptions from building the commands or delivering them are passed to the caller.
	 */
	private Response[] sendCommand(Vector cmds, DeliverProgressIf progress, CmdSvc cms) 
		throws Exception {	
		Response[] resp = null; 
		CmdSvc cmdSvc = cms;
		try {  
			int size = cmds.size();
			CliCmd[] cliCmds = new CliCmd[size];
			for(int i=0; i< size; i++) {
				// Each CLI line becomes one CliCmd, kept in the same order as cmds.
				cliCmds[i] = new CliCmd(cmds.elementAt(i).toString());
			}

			resp = cmdSvc.deliver(cliCmds, progress);  
		} catch (Exception ex) { throw ex; }

		return resp;
	}


	/**
	 * The stored group is replaced by a clone with the new flag. The _backup copy, when present,
	 * gets the same flag, so the two sets agree on it.
	 */
	void updateSGModel(String sgName, boolean status) 
		throws Exception {
		SourceGroup clonedGroup=null;
		try { //Deep cloning and add 
			// Precondition: sgName must name a stored group.
			clonedGroup = (SourceGroup)(Cloner.deepClone(_sourceGroups.get(sgName)));
		}catch(Exception e){
		}
		clonedGroup.setActive(status);
		_sourceGroups.remove(clonedGroup.getName());
		_sourceGroups.put(clonedGroup.getName(), clonedGroup);
		// The backup group is changed in place, not cloned, so anything holding that instance sees
		// the new flag.
		SourceGroup backupGroup = _backup._sourceGroups.get(clonedGroup.getName());
		if(backupGroup != null) {
			backupGroup.setActive(status);
		}
	}

	public void addChangeListener(SourceGroupChangeListenerIf listener) {
		_listeners.add(listener);
	}

	/**
	 * Removes every registered listener.
	 */
	public void clearChangeListeners(SourceGroupChangeListenerIf listener) {
		_listeners.clear();
	}

	/**
	 * Iterates over an array copy of the listeners, so a listener that adds or removes listeners
	 * during refreshUI does not disturb the loop.
	 */
	public void notifyChange() {
		SourceGroupChangeListenerIf[] listeners = _listeners.toArray();

		if(listeners == null) {
			return;
		}

		int size = listeners.length;
	
		//ref ui update	
		for(int i = 0; i < size; i++) {
			listeners[i].refreshUI();
		}
	}

  //variables for used by classForName method
  private static Class connectionModelClass;
  /**
   * Filled lazily by init and shared by all instances.
   */
  private static Class ownerRulesControllerClass;

  //method classForName to handle undefined class exceptions
  static Class classForName(String className) {
    // A missing class is rethrown as NoClassDefFoundError with the original exception as its
    // cause, so callers need not handle a checked exception.
    try { return Class.forName(className); }
    catch (ClassNotFoundException cnfe) { throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(cnfe); }
  }
}
