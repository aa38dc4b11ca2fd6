/*
 * Management object that starts the event service engine and serves its commands, including the
 * "sim" commands that drive EventSim. The constructor stores the instance in the static field me,
 * which EventSim uses for logging and status messages. init and reload both call startEse, which
 * creates the engine once by reflection, starts it, installs the RbacFilter callback and pushes
 * the current configuration. EseCmdHandler sends configuration changes to the engine and splits
 * custom commands: those starting with "sim" are parsed and passed to EventSim, and the rest go to
 * the engine's execute. auditLog writes its own audit records for alarm ack, unack and delete
 * commands.
 */
package com.cisco.nm.dcm.rmo.server.ems.ese;

import com.cisco.nm.dcm.cs.ems.ese.CommandHandler;
import com.cisco.nm.dcm.cs.ems.ese.EseUtil;
import com.cisco.nm.dcm.cs.ems.ese.inf.EseConstants;
import com.cisco.nm.dcm.cs.ems.ese.inf.InfEseCmd;
import com.cisco.nm.dcm.cs.framework.base.ModelException;
import com.cisco.nm.dcm.cs.framework.base.SecInfo;
import com.cisco.nm.dcm.cs.framework.mgmtbase.GenericRMOCmdHandler;
import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtCmdHandler;
import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtException;
import com.cisco.nm.dcm.cs.framework.mgmtbase.RMOBase;
import com.cisco.nm.dcm.cs.framework.mgmtbase.events.MgmtCommandEvent;
import com.cisco.nm.dcm.cs.framework.sys.secmgr.SystemUser;
import com.cisco.nm.dcm.cs.platform.config.ConfigEntries;
import com.cisco.nm.dcm.cs.platform.util.Converter;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.sysapi.ems.AlarmMsg;
import com.cisco.nm.dcm.cs.sysapi.ems.AuditMsg;
import com.cisco.nm.dcm.cs.sysapi.ems.InfEventMsg;

import java.lang.reflect.Constructor;

public class RMOEse extends RMOBase implements EseConstants 
{
	private static final String 	myId = "RMOEse";
	
    /**
     * Full command strings, compared with the normalized command that EseUtil.normalizeCmdArg
     * returns in simulateEvents.
     */
    private static final String SIM_DISPATCH_START		= "sim start-injecting";
    private static final String SIM_DISPATCH_STOP		= "sim stop-injecting";
    private static final String SIM_GENERATE_LOG   		= "sim generate-log";
    private static final String SIM_GENERATE_ALARM		= "sim generate-alarm";
    private static final String SIM_GENERATE_STATS 		= "sim generate-stats";
	
	// An instance of event manager
    protected static InfEseCmd ese = null;
    /**
     * Set by the constructor; getRmoEse returns the most recently constructed instance, or null
     * before any exists.
     */
    protected static RMOEse me = null;
    
    /**
     * An inner class, so it reads the enclosing object's management data and user info;
     * getClassCmdHandler creates a new one on each call.
     */
    public class EseCmdHandler extends GenericRMOCmdHandler
    {
    	EventSim eventSim = null;
		public EseCmdHandler(RMOBase rmo)
		{
			super(rmo);
		}
		
		/**
		 * The cc-mode flag comes from the current data, and the changed keys come from the new
		 * data. The new values go to the engine first, and then alarm-lifetime and log-lifetime
		 * are copied into the X_ALARMHIST and X_LOG threshold rows. Any failure is wrapped in
		 * CmdExecException.
		 */
		public void execConfig(ConfigEntries changedConfig) throws MgmtException 
		{
			if (getEmsInstance()== null)
				throw new MgmtException.CmdExecException("ESE not started!");
			// It contains only the modified ones.
			DataSet newDs = RMOEse.this.getMgmtData().getNewDataSet();
			DataSet ds = (DataSet)RMOEse.this.getMgmtData().getCurrentDataSet().clone();
			boolean ccMode = Converter.objectToBoolean(ds.get("cc-mode"), false);
			// It is only an error, if "max-days(files)" is changed in CC mode.
			if(ccMode && (newDs.get("max-days") != null || newDs.get("max-files") != null))
			{
				throw new MgmtException.CmdExecException("That does not make sense in cc-mode");
			}
			try
			{
				RMOEse.getEmsInstance().setConfiguration(newDs);
	            setLifeTime(newDs, "X_ALARMHIST",newDs.get("alarm-lifetime"));
	            setLifeTime(newDs, "X_LOG",      newDs.get("log-lifetime"));
			} 
			catch (Exception ex) 
			{
				throw new MgmtException.CmdExecException(ex.getMessage(), ex);
			}
			
		}
		
		/**
		 * In config mode the call returns without touching the response. Otherwise errors are set
		 * on the response rather than thrown.
		 */
		public void processCustomMgmtCmd(MgmtCommandEvent.Request req, MgmtCommandEvent.Response resp) throws MgmtException 
		{
        	// Don't accept commands while the model is in config mode.
            if(RMOEse.this.getMgmtData().inConfigMode())
            {
    			return;
            }
            
			try 
			{
				if (getEmsInstance()== null)
				{
					resp.setException(new MgmtException.CmdExecException("The ESE is not started!!"));
				}
				else
				{
					// sim commands put no attribute set on the response, so only a failure is
					// visible to the caller.
					if (req.getCommand().startsWith("sim"))
					{
						simulateEvents(RMOEse.this.getUserSecInfo(), req.getCommand(),req.getArg());
					}
					else
					{
						resp.setAttrSet(getEmsInstance().execute(RMOEse.this.getUserSecInfo(), RMOEse.this, req, resp));
					}
				}
			} 
			catch (Exception ex) 
			{
				resp.setException(ex);
			}
		}
		
		void simulateEvents(SecInfo _secInfo, String reqCmd, String reqArg) throws Exception
		{
			String[] cmds = EseUtil.normalizeCmdArg(reqCmd, reqArg);
			String cmd = cmds[0];
			String arg = cmds[1];
			
			if(SIM_DISPATCH_START.equals(cmd))
			{
				EventSim.startInjecting(_secInfo, arg);
			}
			else if(SIM_DISPATCH_STOP.equals(cmd))
			{
				EventSim.stopInjecting(_secInfo);
			}
            else if(SIM_GENERATE_LOG.equals(cmd))
            {
            	// The argument is "<level> <detail>", split at the first space: "ERROR disk full"
            	// gives level "ERROR" and detail "disk full". With no space, or a space at
            	// position 0, detail stays null and the command is rejected.
            	int pos = arg.indexOf(" ");
            	String level = null;
            	String detail = null;
            	if(pos > 0 && arg.length() > pos)
            	{
            		level = arg.substring(0, pos);
            		detail = arg.substring(pos+1);
            	}

            	if(detail == null)
            	{
            		throw new Exception("wrong argument list");
            	}
            	InfEventMsg.Severity sev = InfEventMsg.Severity.getSeverity(level);
            	EventSim.generateLog(sev, detail);
            }
            else if(SIM_GENERATE_ALARM.equals(cmd))
            {
            	// Eight space-separated fields are needed, and tokens from the ninth on are joined
            	// back onto the detail. Example: "A1 5 SET grp name id up text more" gives detail
            	// "text more". 9999 is passed as the fallback for the alarm number.
            	String[] args = Converter.stringToStringArray(arg, " ");
            	if(args == null || args.length < 8)
            	{
            		throw new Exception("wrong argument list");
            	}
            	
            	String alarmId = args[0];
            	int alarmNum = Converter.stringToInt(args[1], 9999);
            	String state = args[2];
            	String compGrp = args[3];
            	String compName = args[4];
            	String compId = args[5];
            	String compState = args[6];
            	String detail = args[7];
            	for(int v = 8; v < args.length; v++)
            	{
            		detail += (" "+args[v]);
            	}
            	
            	AlarmMsg.AlarmState alarmState = AlarmMsg.AlarmState.getAlarmState(state);
            	EventSim.generateAlarm(alarmId, alarmNum, alarmState, 
            			compGrp, compName, compId, compState, detail);
            }
            else if(SIM_GENERATE_STATS.equals(cmd))
            {
            	EventSim.generateStats(arg);
            }
            else
            {
            	throw new Exception("Unknown sim command: "+cmd);
            }
		}
    };
    
	public boolean isSticky()
	{
		return true;
	}
	
	public MgmtCmdHandler getClassCmdHandler()
	{
		return new EseCmdHandler(this);
	}

	/**
	 * The engine is started after the base init, so startEse reads the management data that init
	 * has just loaded; reload does the same.
	 */
	public void init(Long parentKey, SecInfo secInfo) throws ModelException
	{
		info("RMOEse -  init() ........");
		super.init(parentKey, secInfo);
		startEse();
	}
	
	public void reload(Long primaryKey) throws ModelException
	{
		info("RMOEse -  reload() ........");
		super.reload(primaryKey);
		startEse();
	}
	
	public static InfEseCmd getEmsInstance()
	{
		return ese;
	}
	
	/**
	 * The engine is created only when none exists, but start and setConfiguration run on every
	 * call. On a first run, first-time-up is set to false and getConfiguration fills emsProp
	 * before it is sent back. The JVM property cisco.ese.message.file.format overrides
	 * file-format. Errors are only logged, so init and reload still return normally.
	 */
	void startEse()
	{
		try
		{
			DataSet emsProp = getMgmtData().getCurrentDataSet();
			if(emsProp == null)
			{
				emsProp = new DataSet();
			}
			boolean isFirstRun = Converter.objectToBoolean(emsProp.get("first-time-up"), false);
			
			System.out.print((isFirstRun? "\n":"")+"Starting EMS Services ");
			info(myId+".startEse() - Starting EMS service...");
			if(getEmsInstance() == null)
			{
				// Loaded by name through its no-argument constructor; a missing class is reported
				// by the separate ClassNotFoundException branch.
				Class c = Class.forName(CommandHandler.class.getName());
				Constructor ctor = c.getConstructor();
				ese = (InfEseCmd)ctor.newInstance();	
				info(myId+".startEse() - loading InfEseCmd successful");
			}
			
			if (getEmsInstance()!= null)
			{
				getEmsInstance().start();
				getEmsInstance().getEseQuery().setRbacCallBack(RbacFilter.getRbacFilter());
				
				if (isFirstRun)
				{
					info(myId+".startEse() - first time start up.");
					emsProp.put("first-time-up", "false");
					getEmsInstance().getConfiguration(emsProp);
				}
				else
				{
					info(myId+".startEse() - restart up.");
				}
				// Read format from the JVM property
				String fileFormat = System.getProperty("cisco.ese.message.file.format");
				if (fileFormat != null)
				{
					emsProp.put("file-format", fileFormat);
				}
				getEmsInstance().setConfiguration(emsProp);
				System.out.println(" Done");
				info(myId+".startEse() - EMS has started.");
			}
			else
			{
				error(myId+".startEse() - cannot load event manager");
			}
		}
		catch(java.lang.ClassNotFoundException ex)
        {
        	error(myId+".startEse() - cannot find the class to start event manager");
        }
		catch(Exception ex)
		{
         	error(myId+".startEse()- ex: "+ex.getMessage());
		}
	}
	
	/**
	 * Any exception from stopping is logged through me, or dropped when me is null.
	 */
	public static void stopEse()
	{
		try
		{
			if(me != null)
			{
				me.info(myId+".stopEse() - Stopping event manager ... ");
			}
			getEmsInstance().stop();
		}
		catch(Exception ex)
		{
			if(me != null)
			{
				me.error(myId+".stopEse()- ex: "+ex.getMessage());
			}
		}
	}
	
	/**
	 * Audits alarm ack/unack/delete commands directly and disables the
	 * normal audit for them; other commands use the base audit.
	 * @param req Cmd request
	 * @param secInfo
	 * @param cmdMode
	 * @param status
	 */
	protected void auditLog(MgmtCommandEvent.Request req, SecInfo secInfo, int cmdMode, boolean status)
	{
		// Only the three alarm commands are audited here; any other command falls through to the
		// base audit.
		String cmd = req.getCommand();
		
		AuditMsg.Activity auditType = "ack alarm".equals(cmd) ? AuditMsg.Activity.ALARM_ACK :
			"unack alarm".equals(cmd) ? AuditMsg.Activity.ALARM_UNACK :
				"delete alarm".equals(cmd)? AuditMsg.Activity.ALARM_DELETE : AuditMsg.Activity.UNDEFINED;
				
		if(AuditMsg.Activity.UNDEFINED.equals(auditType))
		{
			super.auditLog(req, secInfo, cmdMode, status);
			return;
		}
		
		String login = secInfo.getLogin();
		
		// System logins are audited with an empty login name.
		if(SystemUser.isSystemLogin(login))
		{
			login = "";
		}
		
        getAuditor().audit(auditType, getTargetId(req), 
        		login, 
        		secInfo.getLoginSession(), 
        		secInfo.getLoginHost(), req.getArg(), status);
        
        //Disable normal audit
        req.setDoAudit(false);
	}
	
    /**
     * A null value leaves the table alone. If newDs has no table-threshold, an empty copy of the
     * current table's header is added, and the row is created when it is missing. The value is
     * written only when it differs from the stored lifetime, and exceptions are discarded.
     */
    void setLifeTime(DataSet newDs, String xtable, Object value)
    {
    	if(value == null)
    		return;
        try 
        {
            DataSet emsProp = getMgmtData().getCurrentDataSet();
        	DataTable dt = newDs.getTableObject("table-threshold");
            if(dt == null)
            {
                dt = emsProp.getTableObject("table-threshold").cloneTableHeader();
                newDs.put("table-threshold", dt);
            }
            if(dt.getRow(xtable) == null)
            {
            	dt.createRow(xtable);
            }
            String lifetime = (String)dt.getRowColumn(xtable, "lifetime");
            if(value.equals(lifetime))
            	return; 
            dt.setRowColumn(xtable, "lifetime", value);
        } catch(Exception ex) { }
    }
    
	public static RMOEse getRmoEse()
	{
		return me;
	}
	
    public RMOEse(String id, String type) throws Exception
    {
    	super(id, type);
    	me = this;
    }
}
