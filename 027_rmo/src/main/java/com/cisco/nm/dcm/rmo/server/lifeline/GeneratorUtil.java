/*
 * Loads lifeline generator scripts from the configured script directory and turns each line into a
 * CMD, then runs commands against nodes and gathers diagnostic data into DataSets. getScriptCmds
 * reads a file line by line and hands each line to parseScriptCmdline, which fills in path,
 * install, diag-root, VC and database placeholders. extractArgs turns a "create lifeline" command
 * line into a table of named arguments. execRmoCmd sends a command either to the local RMOLifeline
 * or to a remote node as a management command. The remaining helpers enforce a byte budget and
 * report JVM, process, CPU and database data as DataSets.
 */
package com.cisco.nm.dcm.rmo.server.lifeline;

import com.cisco.nm.dcm.cs.ems.ese.db.EseDbUtil;
import com.cisco.nm.dcm.cs.framework.base.SecInfo;
import com.cisco.nm.dcm.cs.framework.db.DbUtil;
import com.cisco.nm.dcm.cs.framework.db.Janitor;
import com.cisco.nm.dcm.cs.framework.mgmtbase.events.MgmtCommandEvent;
import com.cisco.nm.dcm.cs.framework.sys.secmgr.SystemUser;
import com.cisco.nm.dcm.cs.platform.lifeline.InfFilter;
import com.cisco.nm.dcm.cs.platform.lifeline.InfReporter;
import com.cisco.nm.dcm.cs.platform.lifeline.LifelineUtil;
import com.cisco.nm.dcm.cs.platform.service.MBeanProxy;
import com.cisco.nm.dcm.cs.platform.sysinfo.SysInfo;
import com.cisco.nm.dcm.cs.platform.util.Converter;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DateUtil;
import com.cisco.nm.dcm.cs.platform.util.IStrTokenizer;
import com.cisco.nm.dcm.cs.platform.util.PropertyManager;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;
import com.cisco.nm.dcm.cs.platform.util.profiler.PerfProfiler;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.Serializable;
import java.sql.Connection;
import java.util.Date;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

public class GeneratorUtil {
	
	public static final String BYTES_USED = "theNumBytes";
	public static final String REPORT = "reporter";
	
	/**
	 * One parsed script line: cmdType holds the matched prefix constant, and the other fields are
	 * filled differently per type by parseScriptCmdline.
	 */
	public static class CMD {
		public static final String CMD_CLI = "CLI:";
		public static final String CMD_NEWFILE = "NEWFILE:";
		public static final String CMD_WAITFOR = "WAITFOR:";
		public static final String CMD_COMMENT = "COMMENT:";
		public static final String CMD_SHELL = "SHELL:";
		public static final String CMD_ACECMD = "ACE:";
		public static final String CMD_DAL = "DAL:";
		public static final String CMD_BLANK = "BLANKLINE:";
		
		public static final String ARG_SEP = "~";
		public static final String FIELD_SEP = ";";

		/**
		 * Placeholder tokens that parseScriptCmdline replaces inside nodeId or arg fields.
		 */
		static String NODE	= "$NODE$";
		static String SW 	= "$SW$";
		static String VC 	= "$VC$";
		static String LOAD 	= "$LOAD$";
		static String DBBIN = "$DBBIN$";
		static String DBUSER = "$DBUSER$";
		static String DBPWD = "$DBPWD$";
		static String DIAGROOT = "$DIAGROOT$";
		public static String ACE_ARG = "$ACE_ARG$";
		
		public String cmdType;
		public String nodeId = "";
		public String name = "";
		public String cmd = "";
		public String arg = "";
		/**
		 * Set only for WAITFOR lines; it holds the wait in milliseconds.
		 */
		public long msec = 0;
		
		public String toString() {
			return	  "cmdType=" + cmdType
					+ ", nodeId=" + nodeId
					+ ", name=" + name
					+ ", cmd=" + cmd
					+ ", arg=" + arg;
		}
	}

	/**
	 * Returns null when the name is null or blank, when no line yields a command, or when the file
	 * cannot be opened or read. Lines whose parse throws a RuntimeException are logged and
	 * skipped. Lines that parse to null, such as unknown prefixes, are silently dropped.
	 */
	public static CMD [] getScriptCmds(String scriptFile, String vcName) {
		BufferedReader br = null;
		
		try {
			if (scriptFile == null || scriptFile.trim().length() < 1)
				return null;
			
			// The script name is resolved against the script path from the lifeline attributes.
			String fname = LlUtil.getAttr().getScriptPath() + File.separator + scriptFile;
			br = new BufferedReader(new FileReader(fname));
			String cmdline;
			Vector <CMD>vecCmd = new Vector <CMD> ();
			
			while ((cmdline=br.readLine()) != null) {
				CMD cmd = null;
				try {
					cmd = parseScriptCmdline(cmdline, vcName);
				} catch (RuntimeException ex) {
					LlUtil.warning("GeneratorUtil.getScriptCmds() - skip line in " + scriptFile
							+ " - ex: " + ex.getMessage());
				}
				if (cmd != null)
					vecCmd.add(cmd);
			}
			br.close();
			if (vecCmd.size() <= 0)
				return null;
			
			CMD [] cmds = new CMD [vecCmd.size()];
			for (int v = 0; v < cmds.length; v++)
				cmds[v] = vecCmd.get(v);
			return cmds;
		} catch (Throwable ex) {
			LlUtil.warning("GeneratorUtil.getScriptCmds() - ex: " + ex.getMessage());
			if (br != null) {
				try { br.close(); } catch (Throwable th) {}
			}
		}
		return null;
	}

	/**
	 * Serializable id/name/version holder; the fixed serialVersionUID keeps the serialized form
	 * stable across builds.
	 */
	public static class VSS_INFO implements Serializable {
		static final long serialVersionUID = 20051130123451L;
		public String id;
		public String name;
		public String version;
		public VSS_INFO() {
		}
		public String toString() {
			return "id=" + id
					+ ", name=" + name
					+ ", version=" + version
					;
		}
	}
	
	/**
	 * The prefix decides the shape. NEWFILE, WAITFOR, COMMENT, SHELL and BLANKLINE return early
	 * with type-specific fields. CLI, ACE and DAL lines go through the field split below, and any
	 * other line yields null. Example: "CLI:show;$NODE$1;status;$VC$" gives name "show", nodeId
	 * "/device/1", cmd "status" and arg "\"vcName\"".
	 */
	public static CMD parseScriptCmdline(String cmdline, String vcName) {
		String nodePath = "/device/";
		String swPath = "/dcm/sw";
		
		if (cmdline == null)
			return null;
		
		CMD cmd = new CMD();
		
		if (cmdline.startsWith(CMD.CMD_NEWFILE)) {
			cmd.cmdType = CMD.CMD_NEWFILE;
			cmd.cmd = "group to file:";
			cmd.arg = cmdline.substring(CMD.CMD_NEWFILE.length()).trim();
			return cmd;
		} else if (cmdline.startsWith(CMD.CMD_WAITFOR)) {
			cmd.cmdType = CMD.CMD_WAITFOR;
			cmd.cmd = "wait for";
			cmd.msec = Converter.stringToLong(
					cmdline.substring(CMD.CMD_WAITFOR.length()).trim(), 0L);
			// Renders the wait in seconds with three decimals: 2500 ms becomes "2" + "." + "500" +
			// " seconds".
			cmd.arg = "" + (cmd.msec / 1000) + "." +
					StringUtil.padString(
							"" + (cmd.msec - (cmd.msec / 1000) * 1000), '0', 3) +
							" seconds";
			return cmd;
		} else if (cmdline.startsWith(CMD.CMD_COMMENT)) {
			// Yields "COMMENT:", and the rest of the line is kept untrimmed as arg.
			cmd.cmdType = StringUtil.getFirstStrPart(cmdline, ":") + ":";
			cmd.arg = cmdline.substring(cmd.cmdType.length());
			return cmd;
		} else if (cmdline.startsWith(CMD.CMD_SHELL)) {
			cmd.cmdType = StringUtil.getFirstStrPart(cmdline, ":") + ":";
			String shellcmd = cmdline.substring(cmd.cmdType.length());
			
			// For SHELL lines the first field is the name, and nodeId and cmd both hold the type
			// string "SHELL:". The remainder after the first ";" is the shell text.
			cmd.name = StringUtil.getFirstStrPart(shellcmd, CMD.FIELD_SEP);
			cmd.nodeId = cmd.cmd = cmd.cmdType;
			
			cmd.arg = shellcmd.substring(cmd.name.length() + CMD.FIELD_SEP.length()).trim();
			try {
				// A failure while looking up the database binary directory is only logged, so the
				// $DBBIN$ token stays in place. The user and password substitutions still run.
				cmd.arg = StringUtil.replaceString(cmd.arg, CMD.DBBIN, EseDbUtil.getDbEngineBinDir());
			} catch (Throwable th) {
				LlUtil.warning("GeneratorUtil.parseScriptCmdline()"
						+ " - ex: " + th.getMessage());
			}
			cmd.arg = StringUtil.replaceString(cmd.arg, CMD.DBUSER, Janitor.getInstance().getRhUser());
			cmd.arg = StringUtil.replaceString(cmd.arg, CMD.DBPWD, Janitor.getInstance().getRhPwd());
			return cmd;
		} else if (cmdline.startsWith(CMD.CMD_BLANK)) {
			cmd.cmdType = CMD.CMD_BLANK;
			cmd.cmd = "add blank lines";
			
			// Every ";" is stripped from the text after the prefix to form arg.
			cmd.arg = StringUtil.removeSubstring(cmdline.substring(cmd.cmdType.length()), CMD.FIELD_SEP);
			return cmd;
		} else if (cmdline.startsWith(CMD.CMD_ACECMD))
			cmd.cmdType = CMD.CMD_ACECMD;
		else if (cmdline.startsWith(CMD.CMD_CLI))
			cmd.cmdType = CMD.CMD_CLI;
		else if (cmdline.startsWith(CMD.CMD_DAL))
			cmd.cmdType = CMD.CMD_DAL;
		else
			return null;
			
		//CMDTYPE;Name;nodeId;cmd[;arg]
		cmdline = cmdline.trim();
		// A single trailing separator is dropped so that "a;b;c;" splits like "a;b;c".
		if (cmdline.endsWith(CMD.FIELD_SEP))
			cmdline = cmdline.substring(0, cmdline.length() - CMD.FIELD_SEP.length());
		int pos = cmdline.indexOf(CMD.FIELD_SEP);
		if (pos > 0) {
			cmd.name = cmdline.substring(cmd.cmdType.length(), pos).trim();
			cmdline = cmdline.substring(pos+1).trim();
		}
		// At least three fields (type+name, nodeId, cmd) are needed. A line with fewer separators
		// returns null.
		if ((pos=cmdline.indexOf(CMD.FIELD_SEP)) < 0)
		 	return null;
		cmd.nodeId = cmdline.substring(0, pos).trim();
		cmd.nodeId = StringUtil.replaceString(cmd.nodeId, CMD.NODE, nodePath);
		cmd.nodeId = StringUtil.replaceString(cmd.nodeId, CMD.SW, swPath);
		cmdline = cmdline.substring(pos+1);
		// With no fourth field, arg stays empty and no placeholder substitution runs.
		if ((pos=cmdline.indexOf(CMD.FIELD_SEP)) < 0)
			cmd.cmd = cmdline.trim();
		else {
		 	cmd.cmd = cmdline.substring(0, pos).trim();
		 	cmd.arg = cmdline.substring(pos+1).trim();
		 	cmd.arg = StringUtil.replaceString(cmd.arg, CMD.NODE, nodePath);
		 	cmd.arg = StringUtil.replaceString(cmd.arg, CMD.SW, swPath);
		 	cmd.arg = StringUtil.replaceString(cmd.arg, CMD.LOAD,  LlUtil.getInstallDir());
		 	cmd.arg = StringUtil.replaceString(cmd.arg, CMD.DIAGROOT,  LifelineUtil.getDiagRootDir());
		 	// The VC name is substituted wrapped in double quotes.
		 	if (vcName != null)
		 		cmd.arg = StringUtil.replaceString(cmd.arg, CMD.VC, "\"" + vcName + "\"");
		}
		return cmd;
	}
	
	/**
	 * Returns null for a null filter. Only the first item of type "CMDLINE" is used. If there is
	 * none, the empty string is parsed and an empty table comes back.
	 */
	public static Hashtable extractArgs(InfFilter filter) throws Exception {
		if (filter == null)
			return null;
		String cmdline = "";
		Vector items = filter.getItems();
		for (int v = 0; items != null && v < items.size(); v++) {
			InfFilter.Item item = (InfFilter.Item)items.get(v);
			if ("CMDLINE".equals(item.getType())) {
				cmdline = item.getValue();
				break;
			}
		}
		return extractArgs(cmdline);
	}
	
	/**
	 * A small state machine. A keyword token sets the state, and the next token is stored under
	 * that keyword's name. "description" takes all remaining tokens, joined by spaces. "from gen1
	 * chassis 3 description a b" gives generator=gen1, chassis=3 and description="a b". A value
	 * position holding "description" throws. Null or empty input gives an empty table.
	 */
	public static Hashtable<String, Object> extractArgs(String cmdline) throws Exception {
		//create lifeline
		//from <generator>
		//chassis <chassis>
		//vc <vc>
		//module <module>
		//description <desc>
		final int STATE_NORMAL = 0;
		final int STATE_FROM = 1;
		final int STATE_CHASSIS = 2;
		final int STATE_MODULE = 3;
		final int STATE_VC = 4;
		final int STATE_DESC = 5;
		
		if (cmdline == null)
			return new Hashtable<String, Object>();
		if (cmdline.startsWith("create lifeline"))
			cmdline = StringUtil.getLastStrPart(cmdline, "create lifeline").trim();
		if (cmdline.trim().length() < 1) //nothing but the command itself
			return new Hashtable<String, Object>();
		IStrTokenizer tok = new IStrTokenizer(cmdline);
		Hashtable<String, Object> listArgs = new Hashtable<String, Object>();
		
		int currentState = STATE_NORMAL; //initial state
		while (tok.hasMoreTokens()) {
			String aToken = tok.nextToken().trim();
			
			switch(currentState)
			{
			case STATE_NORMAL:
				break;
			// The generator token is stored and then falls through to the keyword checks. In "from
			// chassis 3", generator becomes "chassis" and the state also moves to STATE_CHASSIS.
			case STATE_FROM:
				//the generator token is also checked against the keywords below
				listArgs.put("generator", aToken);
				break;
			case STATE_CHASSIS:
				if (aToken.equals("description")) //chassis <id> description ...
					throw new Exception("Generator not specified");
				listArgs.put("chassis", aToken);
				currentState = STATE_NORMAL;
				// continue skips the keyword checks, so a value such as "vc" after "chassis" is
				// stored rather than treated as a keyword.
				continue;
			case STATE_MODULE:
				if (aToken.equals("description")) //module <id> description ...
					throw new Exception("Generator not specified");
				listArgs.put("module", aToken);
				currentState = STATE_NORMAL;
				continue;
			case STATE_VC:
				if (aToken.equals("description")) //vc <id> description ...
					throw new Exception("Generator not specified");
				listArgs.put("vc", aToken);
				currentState = STATE_NORMAL;
				continue;
			case STATE_DESC:
				String desc = aToken;
				while (tok.hasMoreTokens())
					desc += " " + tok.nextToken();
				listArgs.put("description", desc);
				currentState = STATE_NORMAL;	//should be the last
				continue;
			default:
				continue;
			}
			
			if (aToken.equals("chassis"))
				currentState = STATE_CHASSIS;
			else if (aToken.equals("module"))
				currentState = STATE_MODULE;
			else if (aToken.equals("vc"))
				currentState = STATE_VC;
			else if (aToken.equals("from"))
				currentState = STATE_FROM;
			else if (aToken.equals("description")) {
				if (currentState == STATE_FROM) //description appears when "from" is expected
					throw new Exception("Generator not specified");
				currentState = STATE_DESC;
			}
			else //unknown argument
				currentState = STATE_NORMAL;
		}
		return listArgs;
	}
	
	static String getTimestamp() {
		return DateUtil.DATETIMEFORMATTER_C.format(new Date());
	}
	
	/**
	 * The return type varies: a String for text output, "null", or a standalone message; the
	 * single value of a one-entry DataSet; or the DataSet itself. In standalone mode a foreign
	 * nodeId is served locally only for the two dump commands. Otherwise the command goes to the
	 * local onCommand or is sent as a management command under the system user.
	 */
	public static Object execRmoCmd(String nodeId, String cmd, String arg, boolean textReturn)
	throws Exception {
		DataSet ds;
		if ("Standalone Lifeline".equals(RMOLifeline.getRmoLifeline().getLifelineType())) {
			if (!RMOLifeline.getRmoLifeline().getId().equals(nodeId)) {
				if ("dump cisco-properties".equals(cmd + " " + arg))
					return Converter.hashtableToString(PropertyManager.getInstance().getProperties());
				if ("dump system-properties".equals(cmd + " " + arg))
					return Converter.mapToDataSet(System.getProperties());
				return new StringBuilder()
						.append(nodeId)
						.append(":")
						.append(cmd).append(" ").append(arg)
						.append(" is not available for ")
						.append("Standalone Lifeline")
						.toString();
			}
			ds = RMOLifeline.getRmoLifeline().onCommand(cmd, arg, null);
		} else {
			MgmtCommandEvent.Response resp = RMOLifeline.getRmoLifeline().sendMgmtCommand(
					nodeId,
					cmd,
					arg,
					null,
					new SecInfo(SystemUser.getName()));
			ds = resp.getAttrSet();
		}
		
		if (ds == null)
			return "null";
		if (textReturn)
			return Converter.dataSetToString(ds);
		//if context command, should return a dataset containing only one single element
		if (ds.size() == 1 && cmd.equals(ds.getFirstKey()))
			return ds.get(ds.getFirstKey());
		return ds;
	}
	
	/**
	 * True once the used bytes reach the grant. For example Grant=100 and Used=120 prints and logs
	 * "Max granted size reached! Grant=100, Used=120. Skip ...". The Used part is left out when
	 * the count is zero or negative.
	 */
	static boolean maxSizeReached(InfReporter reporter, int maxSize, int theNumBytes) {
		if (theNumBytes >= maxSize) {
			String msg = "Max granted size reached! Grant=" + maxSize +
							(theNumBytes > 0 ? ", Used=" + theNumBytes : "") + ". Skip ...\n";
			reporter.print("   " + msg);
			reporter.logln("   " + msg);
			LlUtil.warning("GeneratorUtil.maxSizeReached() - theNumBytes=" + theNumBytes);
			return true;
		}
		return false;
	}
	
	static DataSet top(String arg)
	throws Exception {
		// Calls the JVM MBean's "top" operation with one String argument. The result becomes the
		// single entry of the DataSet, paired with an empty string.
		MBeanProxy mbean = new MBeanProxy("JVM");
		if (!mbean.isRegistered())
			throw new Exception("JVM MBean is not registered");
		Object [] args = new Object[1];
		args[0] = arg;
		String [] signature = new String[1];
		signature[0] =  String.class.getName();
		DataSet ds = new DataSet();
		ds.put(mbean.invoke("top", args, signature), "");
		return ds;
	}
	
	static DataSet processInfo(String arg)
	throws Exception {
		SysInfo si = new SysInfo();
		Map mapSi = si.getProcessInfo();
		DataSet ds = new DataSet();
		// The process info map is stored in its toString form as one entry.
		ds.put(mapSi.toString(), "");
		return ds;
	}
	
	static DataSet cpu(String arg)
	throws Exception {
		String content = "N/A";
		// Only "summary" produces profiler output; any other argument yields "N/A".
		if ("summary".equals(arg)) {
			PerfProfiler perf = PerfProfiler.getPerfProfiler();
			content = perf.summary();
		}
		DataSet ds = new DataSet();
		ds.put(content, "");
		return ds;
	}
	
	static DataSet dbUsage(String dbName)
	throws Exception {
		// Connects with the Janitor database user. The connection is closed in the finally block
		// whatever the outcome, and close errors are ignored.
		Connection conn = DbUtil.connectMysqlDB(null, dbName,
				Janitor.getInstance().getRhUser(),
				Janitor.getInstance().getRhPwd());
		if (conn == null)
			throw new Exception("database: " + dbName + " does not exist!");
		try {
			return EseDbUtil.getAllTables(conn);
		} finally {
			try { conn.close(); } catch (Throwable th) {}
		}
	}
	
}
