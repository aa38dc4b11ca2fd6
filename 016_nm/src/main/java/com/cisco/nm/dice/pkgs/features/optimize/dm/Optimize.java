/*
 * Holds the settings of one optimize configuration mode and converts them to CLI commands. parse
 * fills the fields from the mode's sub-commands, and generateDelivery compares them with an
 * earlier instance to emit only the changed sub-commands inside a single optimize command. A
 * freshly built instance doubles as the default settings: cache size zero, debug level -1, null
 * strings and false flags. parse never reads keepalive, timeout or the two statlog addresses; they
 * change through their setters.
 */
package com.cisco.nm.dice.pkgs.features.optimize.dm;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;

public class Optimize implements Serializable {

	int cachesize = 0;

	String cookiename = null;

	String sessioncookiename = null;

	int keepalive = 0;

	int timeout = 0;

	String statlogtcpip = null;

	String statlogudpip = null;
	
	boolean usedefaultconfig = false;
	
	private String prefixflash;

	private boolean isStatlog = false;

	private boolean appscopelog = false;
	
	/**
	 * -1 marks an unset level; generateDelivery treats any negative value as a request to remove
	 * the configured level.
	 */
	int debuglevel=-1;

	public Optimize() {

	}

	public void parse(ConfigValues subCfv) {
		if (subCfv == null)
			return;
		Log.println("in Optimize parse "+subCfv);
		int numCmds = subCfv.numCmds();

		// Each sub-command takes only the first matching branch, so a client-id carrying both
		// cookie values sets cookiename and leaves sessioncookiename untouched.
		for (int i = 0; i < numCmds; i++) {

			CmdValues subCmd = subCfv.getCmdValues(i);

			if (subCmd.getCmdName().equals("cache-size") && 
				(subCmd.getValue("cache") != null && subCmd.getValue("cache").length() > 0)) {
				// Integer.parseInt throws NumberFormatException on non-numeric text, which leaves
				// this method and ends the loop early.
				cachesize = Integer.parseInt(subCmd.getValue("cache"));
			}

			else if (subCmd.getCmdName().equals("client-id") && 
					(subCmd.getValue("cookiename") != null && subCmd.getValue("cookiename").length() > 0)) {
				cookiename = subCmd.getValue("cookiename");
			}

			else if (subCmd.getCmdName().equals("client-id") && 
					(subCmd.getValue("sessioncookiename") != null && subCmd.getValue("sessioncookiename").length() > 0)) {
				sessioncookiename = subCmd.getValue("sessioncookiename");
			}

			else if (subCmd.getCmdName().equals("prefix") && 
					(subCmd.getValue("prefixflash") != null && subCmd.getValue("prefixflash").length() > 0)) {
				prefixflash = subCmd.getValue("prefixflash");
			} 
			else if (subCmd.getCmdName().equals("statlog")) {
				// A plain statlog sub-command turns the flag on and its "no" form turns it off;
				// appscope-log below follows the same rule.
				if(subCmd.isNoCmd())
					isStatlog=false;
				else
					isStatlog=true;
			}
			else if (subCmd.getCmdName().equals("appscope-log")) {
				if(subCmd.isNoCmd())
					appscopelog=false;
				else
					appscopelog=true;
			}
			else if (subCmd.getCmdName().equals("debug-level") && 
					(subCmd.getValue("debug") != null && subCmd.getValue("debug").length() > 0)) {
				debuglevel = Integer.parseInt(subCmd.getValue("debug"));
			}
		}
	}

	public String toString() {
		StringBuffer buf = new StringBuffer();
		// Reports only the statlog flag and the prefix, not the full state.
		buf.append("\tisstatlog " + isStatlog);
		buf.append(" \tprefixflash " + prefixflash);
		return buf.toString();

	}

	public void generateDeleteOptimizeCmd(ConfigValues values)
			throws DiceException {

		CmdValues cmd = null;
		cmd = new CmdValues("optimize");
		// Action 2 is the same marker that generateDelivery sets on sub-commands it derives from
		// the backup's values.
		cmd.setAction(2);
		values.addCmdValues(cmd);
	}

	public void generateDelivery(ConfigValues values, Optimize backup)
			throws DiceException {
		Log.println("generateDelivery in Optimize " + this.toString());
		// without a previous configuration, compare against the defaults
		if (backup == null) {
			// Comparing against a fresh instance means every non-default setting is emitted and no
			// removal is generated.
			backup = new Optimize();
		}
		try {

			CmdValues cmd = new CmdValues("optimize");
			ConfigValues subCfg = new ConfigValues();

			CmdValues subCmd = null;
			// Example: cachesize 0 with backup 64 gives cache-size 64 with action 2; cachesize 128
			// with backup 64 gives cache-size 128.
			if (cachesize != backup.cachesize) {
				subCmd = new CmdValues("cache-size");
				if (cachesize == 0) {
					subCmd.addValue("cache", String.valueOf(backup.cachesize));
					subCmd.setAction(2);
				} else {
					subCmd.addValue("cache", String.valueOf(cachesize));
				}
				subCfg.addCmdValues(subCmd);

			}
			
			// Example: debuglevel -1 with backup 3 gives debug-level 3 with action 2; debuglevel 5
			// with backup 3 gives debug-level 5.
			if (debuglevel != backup.debuglevel) {
				subCmd = new CmdValues("debug-level");
				if (debuglevel < 0) {
					subCmd.addValue("debug", String.valueOf(backup.debuglevel));
					subCmd.setAction(2);
				} else {
					subCmd.addValue("debug", String.valueOf(debuglevel));
				}
				subCfg.addCmdValues(subCmd);

			}

			// Four cases for the TCP address: both set and different emit the new address alone;
			// only the backup set emits its address with action 2; only the current one set adds
			// it; both null or equal emit nothing.
			if (statlogtcpip != null && backup.statlogtcpip != null
					&& !statlogtcpip.equals(backup.statlogtcpip)) {
				CmdValues statCmd = new CmdValues("statlog");
				statCmd.addValue("protocol", "tcp");
				statCmd.addValue("ip", this.statlogtcpip);
				subCfg.addCmdValues(statCmd);
			} else if (statlogtcpip == null || backup.statlogtcpip == null) {
				if (backup.statlogtcpip != null) {
					CmdValues statCmd = new CmdValues("statlog");
					statCmd.addValue("protocol", "tcp");
					statCmd.addValue("ip", backup.statlogtcpip);
					statCmd.setAction(2);
					subCfg.addCmdValues(statCmd);
				} else if (statlogtcpip != null) {
					CmdValues statCmd = new CmdValues("statlog");
					statCmd.addValue("protocol", "tcp");
					statCmd.addValue("ip", statlogtcpip);
					subCfg.addCmdValues(statCmd);
				}
			}

			// The UDP address follows the same four cases as the TCP address above.
			if (statlogudpip != null && backup.statlogudpip != null
					&& !statlogudpip.equals(backup.statlogudpip)) {
				CmdValues statCmd = new CmdValues("statlog");
				statCmd.addValue("protocol", "udp");
				statCmd.addValue("ip", this.statlogudpip);
				subCfg.addCmdValues(statCmd);
			} else if (statlogudpip == null || backup.statlogudpip == null) {
				if (backup.statlogudpip != null) {
					CmdValues statCmd = new CmdValues("statlog");
					statCmd.addValue("protocol", "udp");
					statCmd.addValue("ip", backup.statlogudpip);
					statCmd.setAction(2);
					subCfg.addCmdValues(statCmd);
				} else if (statlogudpip != null) {
					CmdValues statCmd = new CmdValues("statlog");
					statCmd.addValue("protocol", "udp");
					statCmd.addValue("ip", statlogudpip);
					subCfg.addCmdValues(statCmd);
				}
			}

			// The prefix follows the same four cases, always with the fixed flashconnect keyword
			// alongside the prefix value.
			if (prefixflash != null && backup.prefixflash != null
					&& !prefixflash.equals(backup.prefixflash)) {
				CmdValues preCmd = new CmdValues("prefix");
				preCmd.addValue("flashconnect", "flashconnect");
				preCmd.addValue("prefixflash", prefixflash);
				subCfg.addCmdValues(preCmd);

			} else if (prefixflash == null || backup.prefixflash == null) {
				if (backup.prefixflash != null) {
					CmdValues preCmd = new CmdValues("prefix");
					preCmd.addValue("flashconnect", "flashconnect");
					preCmd.addValue("prefixflash", backup.prefixflash);
					preCmd.setAction(2);
					subCfg.addCmdValues(preCmd);
				} else if (prefixflash != null) {
					CmdValues preCmd = new CmdValues("prefix");
					preCmd.addValue("flashconnect", "flashconnect");
					preCmd.addValue("prefixflash", prefixflash.toString());
					subCfg.addCmdValues(preCmd);
				}
			}

			// The flag commands carry no values; turning a flag off sends the bare command with
			// action 2.
			if (isStatlog != backup.isStatlog) {
				CmdValues svcCmd = new CmdValues("statlog");
				if (!isStatlog)
					svcCmd.setAction(2);
				subCfg.addCmdValues(svcCmd);
			}

			if (appscopelog != backup.appscopelog) {
				CmdValues svcCmd = new CmdValues("appscope-log");
				if (!appscopelog)
					svcCmd.setAction(2);
				subCfg.addCmdValues(svcCmd);
			}
			// When nothing differs, no optimize command is added at all, not even an empty one.
			if(subCfg.isEmpty()==false)
			{
				cmd.setModeCmdsValues(subCfg);
				values.addCmdValues(cmd);
			}
			Log.println("done with optimize cli generation "+cmd);

		} catch (Exception e) {
			Log.println("exception in generatedelivery of mpcace " + e);
			// Any failure while building commands is rethrown as DiceException carrying only the
			// message text of the original exception.
			throw new DiceException(
					"exception in generatedelivery of probes" + e);
		}
	}

	public int getCachesize() {
		return cachesize;
	}

	public void setCachesize(int cachesize) {
		this.cachesize = cachesize;
	}

	public String getCookiename() {
		return cookiename;
	}

	public void setCookiename(String cookiename) {
		this.cookiename = cookiename;
	}

	public int getKeepalive() {
		return keepalive;
	}

	public void setKeepalive(int keepalive) {
		this.keepalive = keepalive;
	}

	public String getSessioncookiename() {
		return sessioncookiename;
	}

	public void setSessioncookiename(String sessioncookiename) {
		this.sessioncookiename = sessioncookiename;
	}

	public String getStatlogtcpip() {
		return statlogtcpip;
	}

	public void setStatlogtcpip(String statlogtcpip) {
		this.statlogtcpip = statlogtcpip;
	}

	public String getStatlogudpip() {
		return statlogudpip;
	}

	public void setStatlogudpip(String statlogudpip) {
		this.statlogudpip = statlogudpip;
	}

	public int getTimeout() {
		return timeout;
	}

	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}

	public boolean isUsedefaultconfig() {
		return usedefaultconfig;
	}

	public void setUsedefaultconfig(boolean usedefaultconfig) {
		this.usedefaultconfig = usedefaultconfig;
	}

	public boolean isStatlog() {
		return isStatlog;
	}

	public void setStatlog(boolean isStatlog) {
		this.isStatlog = isStatlog;
	}

	public String getPrefixflash() {
		return prefixflash;
	}

	public void setPrefixflash(String prefixflash) {
		this.prefixflash = prefixflash;
	}

	public boolean isAppscopelog() {
		return appscopelog;
	}

	public void setAppscopelog(boolean appscopelog) {
		this.appscopelog = appscopelog;
	}

	public int getDebuglevel() {
		return debuglevel;
	}

	public void setDebuglevel(int debuglevel) {
		this.debuglevel = debuglevel;
	}
}
