/*
 * Models the OSPF configuration of one device. init queues a show-running request and the show ip
 * ospf and show ip ospf interface CLI requests, waits for all three, then marks the model
 * constructed. The model passes itself as the show-running handler, and accept rebuilds the
 * process table from each router ospf block, keyed by the process id as a string. generateDelivery
 * compares that table with the _backup model and writes delete, modify and new commands into the
 * delivery CLI context.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.dm.ospf;

import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.base.dm.abstractversion.AbstractVersionModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.routemap.dm.RouteMapModel;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp.BGPModel;
import com.cisco.nm.dice.transport.CliRequest;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.Request;
import com.cisco.nm.dice.transport.ShowRunRequest;
import com.cisco.nm.dice.transport.ShowRunResponseHandlerIf;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

public class OSPFModel extends ModelController implements ShowRunResponseHandlerIf, Serializable {

	/**
	 * Model that generateDelivery compares against; it must be set before that call.
	 */
	public transient OSPFModel _backup;
	
	transient AbstractVersionModel _versionModel;
	
	public transient BGPModel _bgpModel;
	
	public transient RouteMapModel _routeMapModel;
	
	public transient InterfaceModel _ifModel;
	
	private transient ConfigValues _cli;
	
	/**
	 * Process id string to Process, e.g. process 10 is stored under "10"; it stays null until
	 * accept runs.
	 */
	Hashtable _processTbl;
	
	int _noOfProcess;
	
	/**
	 * Interface name to OSPFIf, also recreated empty by accept.
	 */
	Hashtable _ifTbl;
	
		
	
	/**
	 * Returns 3, the number of requests init enqueues.
	 */
	protected int nofInitialRequests() {
		return 3;
	}

	public void init() throws Exception {
		Request showRunReq = null;
		Request ospfStatusReq = null;
		Request ospfIfReq = null;
		Request ospfNeighborReq = null;
		Request abrRouterReq = null;
		
		// Set before any request is queued, so _versionModel must already be assigned.
		_device._dc.getCliContext().setCliParserInfo(_versionModel.getIosVersion());
		
		
		
		showRunReq = _device._dc.enqRequest(new ShowRunRequest(this,
                                                 		300,
                                                 		this));
		
		// Each CLI handler receives showRunReq along with the model.
		ospfStatusReq = _device._dc.enqRequest(new CliRequest(this, "show ip ospf", 300)
    			.setHandler(new ShowIPOSPF(this, showRunReq)));
			   		
		ospfIfReq = _device._dc.enqRequest(new CliRequest(this, "show ip ospf interface", 300)
				.setHandler(new ShowIPOSPFIf(this, showRunReq)));
		
		// Blocks until all three requests complete; only then does the state become CONSTRUCTED.
		showRunReq.waitForCompletion();
		ospfStatusReq.waitForCompletion();
		ospfIfReq.waitForCompletion();
		
		changeState(ModelState.CONSTRUCTED);
	}

	public void accept(final CmdValuesStream cvs) throws Exception {
		
		try {
			CmdValues cmd = null;
			String cmdName = null;
			Process ospf = null;
			ConfigValues cfgs = null;
			String processid = null;
			
			// Fresh tables on every call, so a re-read replaces earlier processes rather than
			// merging with them.
			_processTbl = new Hashtable();
			_ifTbl = new Hashtable();
			
			while ((cmd = cvs.read()) != null) {
				// Only commands carrying both an ospf and a processid key become processes; for
				// processid "10" a Process(10) is stored under "10".
				if (cmd.getCmdName().equals("router") && 
						cmd.containsKey("ospf") &&
						cmd.containsKey("processid")) {
					processid = cmd.getValue("processid");
					// A non-numeric id throws NumberFormatException, which stops the loop;
					// processes added before it remain.
					ospf = new Process(Integer.parseInt(processid));
					cfgs = cmd.getModeCmdsValues();
					ospf.populate(cfgs);
					_processTbl.put(processid ,ospf);
				} 
			}
		}catch (Exception ex){
			ex.printStackTrace();
		}
	}
	
	public void generateDelivery(){
		
		_cli = _device._dc.getConfTCliContext().getDelivery();

		//Process new and deleted elements:
		Process process = null;
		// First pass: a backup process missing from the current table gets delete commands, and
		// one still present gets modify commands against its backup copy.
		Process[] bkpProcessTbl = _backup.getProcesses();
		
		for (int i=0; i<bkpProcessTbl.length; i++){
			process = getProcess(""+bkpProcessTbl[i]._processid);
			if (process == null){
				bkpProcessTbl[i].generateDeleteCmd(_cli);
			}else{
				process.generateModifyCmd(_cli, bkpProcessTbl[i]);
			}
		}
		
		// Second pass: processes absent from the backup get creation commands, since those in both
		// were handled above.
		Process[] processTbl = getProcesses();
		for (int i=0; i<processTbl.length; i++){
			process = _backup.getProcess(""+processTbl[i]._processid);
			if (process == null){
				processTbl[i].generateNewCmd(_cli);
			}
		}
		
	
	}
	
	//if adminstatus == unknown, then update it with disabled
	public void updateProcessAdminStatus(){
		Process[] processes = getProcesses();
		for (int i=0; i<processes.length; i++){
			// Compares the values returned by getValue(), not the object references.
			if (processes[i]._adminStatus.getValue() == AdminStatus.unknown.getValue())
				processes[i]._adminStatus = AdminStatus.disabled;
		}
	}
		
	public void addIf(OSPFIf ospfif){
		_ifTbl.put(ospfif.getIfName(), ospfif);
	}
	
	public OSPFIf getIf(String ifName){
		return (OSPFIf)_ifTbl.get(ifName);
	}
	
	
	
	
	/**
	 * Requires the table created by accept; the array follows Hashtable enumeration order, which
	 * is unspecified.
	 */
	public Process[] getProcesses(){
		Enumeration enumeration = _processTbl.keys();
		Object enumObj = null;
		String processid = null;
		Process procObj = null;
		Process[] processArr = new Process[_processTbl.size()];
		int idx = 0;
		
		while (enumeration.hasMoreElements()){
			enumObj = enumeration.nextElement();
			processid = enumObj.toString();
			procObj = getProcess(processid);
			processArr[idx++] = procObj;
		}
		
		return processArr;
	}

	public Process getProcess(String processid){
		return (Process)_processTbl.get(processid);
	}
	
	public Process getProcess(int processid){
		return getProcess(""+processid);
	}
	
	public int getProcessTblSize(){
		if (_processTbl == null){
			return 0;
		}
		return _processTbl.size();
	}
	
	/**
	 * Recomputes the count from the table each time, so a value set by setNoOfProcess is
	 * overwritten on the next call.
	 */
	public int getNoOfProcess() {
		if (_processTbl == null)
			_noOfProcess = 0;
		else
			_noOfProcess = _processTbl.size();
		
		return _noOfProcess;
	}

	public void setNoOfProcess(int i) {
		_noOfProcess = i;
	}


	public void addProcess(Process process) {
		// A process whose id is already present replaces the stored one.
		_processTbl.put(""+process.getProcessid(), process);
	}
	
	public void deleteProcess(int processid){
		_processTbl.remove(""+processid);
	}

	public boolean isProcessAlreadyRunning(int processid) {
		return _processTbl.containsKey(""+processid);
	}


	public RouteMapModel getRouteMapModel() {
		return _routeMapModel;
	}
	
	public InterfaceModel getIfModel() {
		return _ifModel;
	}
	
	public BGPModel getBGPModel(){
		return _bgpModel;
	}
}
