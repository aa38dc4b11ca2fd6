package com.cisco.nm.dice.pkgs.itascamgr.dm;

import com.cisco.nm.dice.util.SimpleXmlStreamFilter;
import com.cisco.nm.lib.httpsvc.HttpMethod;
import com.cisco.nm.lib.httpsvc.HttpPersonality;
import com.cisco.nm.lib.httpsvc.StreamFilter;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.Str;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;

public class ItascaHttpPersonality implements HttpPersonality
{
	public boolean newVersion = false;
	public static final String PAT_CONFIG_T = "conf";
	public static final String PAT_EXIT = "exit";
	public static final String PAT_END = "end";
	public static String[] nonConfigPats = { "crypto delete key",
			"crypto delete certificate" };

	/*
	 * Below are the patterns which indicate the need to trigger the deletion
	 * reorder algorithm
	 */
	public static String[] triggerPats = { "service-policy", "policy-map",
			"class-map", "ssl-proxy", "crypto chaingroup", "crypto csr-params",
			"parameter-map", "sticky", "serverfarm", "rserver", "probe" };

	/*
	 * Below are the patterns which need their reordering for config mode
	 */
	public static String[] noCmdsPats = { "  no probe", "  no rserver",
			"  no serverfarm", "  no sticky", "  no parameter-map",
			"  no ssl-proxy", "  no class-map", "  no policy-map",
			"  no service-policy" };

	/**
	 * A null argument keeps the current table. These tables are static, so a change affects every
	 * instance.
	 */
	public static void setupMatchPattern(String[] avails, String[] nonconfigs)
	{
		if (avails != null)
			triggerPats = avails;
		if (nonconfigs != null)
			nonConfigPats = nonconfigs;
	}

	public UserAccount _userAccount;

	public String getURLBaseDir()
	{
		return "/bin/xml_agent";
	}

	public HttpMethod getSendMethod()
	{
		return HttpMethod.POST;
	}

	private String currentContext()
	{
		if (_userAccount == null)
		{
			return null;
		}
		// This throws a NullPointerException if _currentContext is null. A null return means the
		// request is sent without a context-name attribute.
		if (_userAccount._currentContext.equals(
				_userAccount._launchedContext))
		{
			return null;
		}
		return _userAccount._currentContext;
	}

	public static String removeNoInspectThenInspectStmt(String cmd)
	{
		if (!matchChangeInspectStmt(cmd))
			return cmd;

		String[] cmds = cmd.split("\\n");
		int noInspectIdx = findIndex(cmds, "no inspect");
		// The search runs backward from the line just before "no inspect", so inspectIdx can only
		// be a line above it.
		int inspectIdx = findIndexStartsWith(cmds, "inspect", noInspectIdx);
		// Both indexes must differ by one. If no "inspect" line is found above the "no inspect"
		// line, inspectIdx is -1, which only equals noInspectIdx + 1 when noInspectIdx is -2, so
		// the command is returned unchanged.
		if (noInspectIdx + 1 != inspectIdx)
			return cmd; // Not directly next to each other
		if (!cmds[noInspectIdx].equals("no " + cmds[inspectIdx]))
			return cmd;

		// Delete two statements: "no inspect" after "inspect" statement
		cmds[noInspectIdx] = null;
		cmds[inspectIdx] = null;
		// Exactly two lines were nulled above, so the result holds cmds.length - 2 lines. Each
		// line gets its trailing newline back; for example, 6 input lines give 4 output lines.
		String[] morphs = new String[cmds.length - 2];
		for (int i = 0, pos = 0; i < cmds.length; i++)
		{
			if (cmds[i] != null)
			{
				morphs[pos++] = cmds[i] + "\n";
			}
		}
		StringBuffer res = new StringBuffer();
		for (int i = 0; i < morphs.length; i++)
		{
			res.append(morphs[i]);
		}
		return res.toString();
	}

	/*
	 * In the case of changing the 'virtual-address' (VIP) in the call map under
	 * same class map and same policy map But only when 'inspect' is involved
	 */
	public static String insertDetachAttachInspectStmt(String cmd)
	{
		if (!matchChangeVirtualAddressStmt(cmd)) // VIP in same namespace
		// were involved
		{
			return cmd;
		}
		if (!matchChangeInspectStmt(cmd)) // 'no inspect' preceding 'inspect'
		// is involved
		{
			return cmd;
		}

		String[] cmds = cmd.split("\\n");
		int virtAddrIdx = findIndex(cmds, "virtual-address");
		String cmname = getLastTokenStartsWith(cmds, "class-map", virtAddrIdx);
		int cmIdx = findIndexStartsWith(cmds, "class-map", virtAddrIdx);
		if (cmname == null || cmIdx == -1)
			return cmd; // Safe Measure

		int noInspectIdx = findIndex(cmds, "no inspect");
		String pmname = getLastTokenStartsWith(cmds, "policy-map", noInspectIdx);
		int pmIdx = findIndexStartsWith(cmds, "policy-map", noInspectIdx);
		if (pmname == null || pmIdx == -1)
			return cmd; // Safe Measure

		System.out
				.println("Special Inspect attach/detach processing is involved");

		/*
		 * Insert certain statements before the "class-map" for above changing
		 * VIP.
		 */
		String[] newCmds = new String[5];
		newCmds[0] = "  policy-map multi-match " + pmname;
		newCmds[1] = "    class " + cmname;
		newCmds[2] = cmds[noInspectIdx];
		newCmds[3] = "    exit";
		newCmds[4] = "  exit";
		// One line ("no inspect") is removed and five are added, so the total is cmds.length + 4.
		// For example, 20 lines become 24.
		int totalNumOfCmds = (cmds.length - 1) + newCmds.length;
		String[] morphs = new String[totalNumOfCmds];
		cmds[noInspectIdx] = null;
		// Delete The statement: "no inspect", and insert 5 above
		// statements before the 'class-map' statement is printed
		for (int j = 0, pos = 0; j < cmds.length; j++)
		{
			if (j != cmIdx && cmds[j] != null)
			{
				morphs[pos++] = cmds[j] + "\n";
			}
			else if (j == cmIdx)
			{
				// Insert before it.
				for (int i = 0; i < newCmds.length; i++)
				{
					morphs[pos++] = newCmds[i] + "\n";
				}
				morphs[pos++] = cmds[j] + "\n";
			}
		}
		StringBuffer res = new StringBuffer();
		for (int i = 0; i < morphs.length; i++)
		{
			res.append(morphs[i]);
		}
		return res.toString();
	}

	private static String getLastTokenStartsWith(String[] cmds, String begToken,
			int starting)
	{
		if (starting == -1)
			return null;
		// The search scans backward from the line before starting, so it returns the nearest
		// enclosing header above that line. The last space-separated token is taken as the map
		// name.
		for (int i = starting - 1; i > -1; i--)
		{
			if (cmds[i].indexOf(begToken) != -1)
			{
				String[] tok = cmds[i].split(" ");
				return tok[tok.length - 1];
			}
		}
		return null;
	}

	private static int findIndexStartsWith(String[] cmds, String begToken,
			int starting)
	{
		if (starting == -1)
			return -1;
		for (int i = starting - 1; i > -1; i--)
		{
			if (cmds[i].indexOf(begToken) != -1)
			{
				return (i);
			}
		}
		return -1;
	}

	private static int findIndex(String[] cmds, String token)
	{
		int idx = -1;
		for (int i = 0; i < cmds.length; i++)
		{
			idx = cmds[i].indexOf(token);
			if (idx != -1)
				return (i);
		}
		return -1;
	}

	private static boolean matchChangeVirtualAddressStmt(String cmd)
	{
		if (cmd == null)
			return false;

		int pos1 = cmd.indexOf("virtual-address");
		if (pos1 == -1)
			return false; // not found

		// The second search starts at pos1 itself, so it always finds the first hit again. Any
		// single "virtual-address" therefore counts as a match.
		int pos2 = cmd.indexOf("virtual-address", pos1);
		if (pos2 != -1)
			return true; // found
		else
			return false;
	}

	private static boolean matchChangeInspectStmt(String cmd)
	{
		if (cmd == null)
			return false;

		int pos1 = cmd.indexOf("no inspect");
		if (pos1 == -1)
			return false; // not found

		// The search starts at pos1, where "no inspect" itself contains "inspect", so this is true
		// whenever "no inspect" is present.
		int pos2 = cmd.indexOf("inspect", pos1);
		if (pos2 != -1)
			return true; // found
		else
			return false;
	}

	/*
	 * In all the xml cmds, remove the spaces just before the last "end".
	 */
	public static String fixupEndStmt(String cmd)
	{
		if (cmd == null)
			return null;

		// lastIndexOf matches "end" anywhere, including inside words such as "append". Only the
		// spaces directly before the last such hit are removed.
		int pos = cmd.lastIndexOf(PAT_END);
		if (pos != -1)
		{
			int backwardCnt = 0;
			for (int i = pos - 1; i >= 0 && cmd.charAt(i) == ' '; i--)
			{
				backwardCnt++;
			}
			if (backwardCnt > 0)
			{
				return cmd.substring(0, pos - backwardCnt) + cmd.substring(pos);
			}
			else
				return cmd;
		}
		else
			return cmd;
	}

	/*
	 * Insert the statement: write mem, whenever 'conf t' is involved
	 */
	public static String addWriteMem(String cmd)
	{
		// An empty string is returned rather than null, so the caller can concatenate the result
		// without a check.
		if (cmd == null || cmd.indexOf("conf t") == -1)
			return "";
		else
			return "write mem" + "\n";
	}

	/*
	 * If multiple deletion statements are involved in a <request_raw>..</..> in
	 * config mode, then this procedure is called to reorder them so as to avoid
	 * errors caused by dependency among them.
	 * 
	 * For example, deleting a serverfarm while a rserver is still in there can
	 * cause an error. The recommended order for deletion should be first
	 * deleting the rserver, then the serverfarm.
	 */
	public static String postProcessing(String cmd)
	{
		if (cmd == null)
			return cmd;
		// Reordering runs only when at least two distinct "no <pattern>" kinds appear. Repeats of
		// the same kind count once.
		if (matchTriggeredPattern(cmd) < 2)
			return cmd;
		String[] cmds = cmd.split("\\n");
		// If any line contains a trigger word without its "no" form, the input is returned
		// unchanged. Mixed create and delete input keeps its original order.
		if (!allNoCmds(cmds))
			return cmd;

		Log.println("Deletion reorder Algorithm is triggered");

		ArrayList tgts = new ArrayList();
		boolean[] dones = new boolean[cmds.length];

		// Those must appear before every "no" statement
		copyover(cmds, tgts, dones, PAT_CONFIG_T);

		// Those "no" statements must appear in order
		for (int i = 0; i < triggerPats.length; i++)
		{
			// Lines are taken in the order of triggerPats. Because matching uses indexOf, a line
			// that contains several "no <pattern>" forms is placed with the first pattern that
			// matches it.
			copyover(cmds, tgts, dones, nopat(triggerPats[i]));
		}

		// Append those statements that do not need reordering
		copyoverNegPat(cmds, tgts, dones, nonConfigPats);

		for (int j = 0; j < nonConfigPats.length; j++)
		{
			copyover(cmds, tgts, dones, nonConfigPats[j]);
		}
		StringBuffer res = new StringBuffer();

		Iterator itor = tgts.iterator();
		while (itor.hasNext())
		{
			res.append((String) itor.next());
		}
		return res.toString();
	}

	private static boolean allNoCmds(String[] cmds)
	{
		for (int i = 0; i < cmds.length; i++)
		{
			if (matchPatWithoutNo(cmds[i]))
				return false;
		}
		return true;
	}

	private static void copyover(String[] srcs, ArrayList dsts, boolean[] dones,
			String pat)
	{
		for (int i = 0; i < srcs.length; i++)
		{
			if (!dones[i] && srcs[i] != null)
			{
				if (pat != null && srcs[i].indexOf(pat) == -1)
					continue;
				dsts.add(srcs[i] + "\n");
				dones[i] = true;
			}
		}
	}

	/*
	 * Copies over the remaining statements that match none of the negative
	 * patterns
	 */
	private static void copyoverNegPat(String[] srcs, ArrayList dsts,
			boolean[] dones, String[] negPats)
	{
		for (int i = 0; i < srcs.length; i++)
		{
			if (!dones[i] && srcs[i] != null)
			{
				boolean match = false;
				for (int j = 0; j < negPats.length; j++)
				{
					if (srcs[i].indexOf(negPats[j]) != -1)
					{
						match = true;
						break;
					}
				}
				if (!match)
				{
					dsts.add(srcs[i] + "\n");
					dones[i] = true;
				}
			}
		}
	}

	private static int matchTriggeredPattern(String cmd)
	{
		if (cmd == null)
			return 0;
		int numOfPattern = 0;
		for (int i = 0; i < triggerPats.length; i++)
		{
			if (cmd.indexOf(nopat(triggerPats[i])) != -1)
			{
				numOfPattern++;
			}
		}
		return numOfPattern;
	}

	private static String nopat(String pat)
	{
		return "no " + pat;
	}

	/*
	 * Whether the command contains the triggering pattern but is not "no"
	 * statement
	 */
	private static boolean matchPatWithoutNo(String cmd)
	{
		if (cmd == null)
			return false;

		for (int i = 0; i < triggerPats.length; i++)
		{
			// Only the first trigger word found in a line decides the result; later patterns are
			// not checked.
			if (cmd.indexOf(triggerPats[i]) != -1)
			{
				if (cmd.indexOf(nopat(triggerPats[i])) != -1)
					return false;
				return true;
			}
		}
		return false;
	}

	/*
	 * Moves each "no policy-map type inspect" statement whose map name is
	 * referenced by a later "no inspect" statement to just before the "end"
	 * statement.
	 */
	public static String postProcessingForInspect(String cmd)
	{
		cmd = postProcessing(cmd);
		if (cmd == null)
			return cmd;
		// Whether this pattern is matched
		if (!matchDelInspectPattern(cmd))
			return cmd;
		String[] cmds = cmd.split("\\n");
		Log.println("Inspect Deletion reorder Algorithm is triggered");

		ArrayList tgts = new ArrayList();
		boolean[] dones = new boolean[cmds.length];
		boolean[] matches = new boolean[cmds.length];

		for (int i = 0; i < cmds.length; i++)
		{
			// The second indexOf is always true once the first one matches.
			if (cmds[i].indexOf("no policy-map type inspect") != -1
					&& cmds[i].indexOf("inspect") != -1)
			{
				String[] toks = cmds[i].split(" ");
				// The map name is the last space-separated token of the line, and it is matched by
				// substring in later "no inspect" lines.
				String mapName = toks[toks.length - 1]; // Last token

				for (int j = i + 1; j < cmds.length; j++)
				{
					if (cmds[j].indexOf("no inspect") != -1
							&& cmds[j].indexOf(mapName) != -1)
					{
						matches[i] = true;
					}
				}
			}
		}
		// Find the position of the "end" statement
		// and insert the matched statements before it
		copyoverNotMatchedCmd(cmds, tgts, matches);
		// When no "end" line exists, endPos stays 0, so the moved lines are inserted at the front.
		int endPos = 0;
		int pos = 0;
		for (Iterator itor = tgts.iterator(); itor.hasNext();)
		{
			String str = (String) itor.next();
			if (str.indexOf(PAT_END) != -1)
			{
				endPos = pos;
				break;
			}
			pos++;
		}
		for (int i = 0; i < cmds.length; i++)
		{
			if (matches[i])
			{
				// Each add goes to the same endPos, so later matches land before earlier ones, and
				// the moved lines end up in reverse source order.
				tgts.add(endPos, cmds[i] + "\n");
			}
		}
		StringBuffer res = new StringBuffer();
		for (Iterator itor = tgts.iterator(); itor.hasNext();)
		{
			res.append((String) itor.next());
		}
		return res.toString();
	}

	/*
	 * Moves each "no policy-map type optimization" statement to just before
	 * the "end" statement.
	 */
	public static String postProcessingForOptimization(String cmd)
	{
		cmd = postProcessingForNoCmdReordering(cmd); // Until incl No command
		// reordering
		if (cmd == null)
			return cmd;
		// Whether this pattern is matched
		if (!matchDelOptimizationPattern(cmd))
			return cmd;
		String[] cmds = cmd.split("\\n");
		Log.println("Optimization Deletion reorder Algorithm is triggered");

		ArrayList tgts = new ArrayList();
		boolean[] dones = new boolean[cmds.length];
		boolean[] matches = new boolean[cmds.length];

		for (int i = 0; i < cmds.length; i++)
		{
			if (cmds[i].indexOf("no policy-map type optimization") != -1)
			{
				matches[i] = true;
			}
		}
		// Find the position of the "end" statement
		// and insert the matched statements before it
		copyoverNotMatchedCmd(cmds, tgts, matches);
		int endPos = 0;
		int pos = 0;
		for (Iterator itor = tgts.iterator(); itor.hasNext();)
		{
			String str = (String) itor.next();
			if (str.indexOf(PAT_END) != -1)
			{
				endPos = pos;
				break;
			}
			pos++;
		}
		for (int i = 0; i < cmds.length; i++)
		{
			if (matches[i])
			{
				tgts.add(endPos, cmds[i] + "\n");
			}
		}
		StringBuffer res = new StringBuffer();
		for (Iterator itor = tgts.iterator(); itor.hasNext();)
		{
			res.append((String) itor.next());
		}
		return res.toString();
	}

	public static boolean[] matchNoCmdReorderPattern(String cmd)
	{
		if (cmd == null)
			return null;

		String[] cmds = cmd.split("\\n");
		boolean[] matches = new boolean[cmds.length];

		int confTPos = 0;
		for (int i = 0; i < cmds.length; i++)
		{
			if (cmds[i].indexOf("conf t") != -1)
			{
				confTPos = i;
			}
		}
		// Only lines after the last "conf t" are checked. With no "conf t" present, confTPos stays
		// 0, so line 0 is never checked.
		for (int j = confTPos + 1; j < cmds.length; j++)
		{
			for (int pat = 0; pat < noCmdsPats.length; pat++)
			{
				// These patterns begin with two spaces, so only lines indented exactly at
				// config-submode depth match.
				if (cmds[j].startsWith(noCmdsPats[pat]))
				{
					matches[j] = true;
				}
			}
		}
		return matches;
	}

	/*
	 * Moves the "no" statements for probe, rserver, serverfarm, sticky,
	 * parameter-map, ssl-proxy, class-map, policy-map and service-policy to
	 * just before the "end" statement, grouped by the order of noCmdsPats.
	 */
	public static String postProcessingForNoCmdReordering(String cmd)
	{

		cmd = postProcessingForInspect(cmd); // Until incl Inspect reordering
		if (cmd == null)
			return cmd;

		boolean[] matches = matchNoCmdReorderPattern(cmd);
		if (matches == null || matches.length == 0)
			return cmd;

		String[] cmds = cmd.split("\\n");
		ArrayList tgts = new ArrayList();
		boolean[] dones = new boolean[cmds.length];

		// Find the position of the "end" statement
		// and insert the matched statements before it
		copyoverNotMatchedCmd(cmds, tgts, matches);
		int endPos = 0;
		int pos = 0;
		for (Iterator itor = tgts.iterator(); itor.hasNext();)
		{
			String str = (String) itor.next();
			if (str.indexOf(PAT_END) != -1)
			{
				endPos = pos;
				break;
			}
			pos++;
		}
		// Within one pattern, inserting at the same endPos reverses the source order. Later
		// patterns are placed ahead of earlier ones, so the last entry of noCmdsPats ends up
		// first.
		for (int pat = 0; pat < noCmdsPats.length; pat++)
		{
			for (int i = 0; i < cmds.length; i++)
			{
				if (matches[i] && cmds[i].indexOf(noCmdsPats[pat]) != -1)
				{
					tgts.add(endPos, cmds[i] + "\n");
				}
			}
		}

		StringBuffer res = new StringBuffer();
		for (Iterator itor = tgts.iterator(); itor.hasNext();)
		{
			res.append((String) itor.next());
		}
		return res.toString();
	}

	private static void copyoverNotMatchedCmd(String[] srcs, ArrayList dsts,
			boolean[] matches)
	{
		for (int i = 0; i < srcs.length; i++)
		{
			if (!matches[i] && srcs[i] != null)
			{
				dsts.add(srcs[i] + "\n");
			}
		}
	}

	/*
	 * "no policy-map type inspect bluewall bluewall" followed by "no inspect
	 * http policy http-policy" in the command syntax
	 */
	private static boolean matchDelInspectPattern(String cmd)
	{
		if (cmd == null)
			return false;
		String[] cmds = cmd.split("\\n");
		String pmName = null;

		for (int i = 0; i < cmds.length; i++)
		{
			if (cmds[i].indexOf("no policy-map type inspect") != -1
					&& cmds[i].indexOf("inspect") != -1)
			{
				String[] toks = cmds[i].split(" ");
				pmName = toks[toks.length - 1]; // Last token

				for (int j = i + 1; j < cmds.length; j++)
				{
					if (cmds[j].indexOf("no inspect") != -1
							&& cmds[j].indexOf(pmName) != -1)
					{
						return true;
					}
				}
			}
		}
		return false;
	}

	private static boolean matchDelOptimizationPattern(String cmd)
	{
		if (cmd == null)
			return false;
		String[] cmds = cmd.split("\\n");
		String pmName = null;

		for (int i = 0; i < cmds.length; i++)
		{
			if (cmds[i].indexOf("no policy-map type optimization") != -1)
			{
				return true;
			}
		}
		return false;
	}

	public static String xmlizeIt(String cmd)
	{
		// "show run" is sent unencoded and unwrapped unless it involves "object-group".
		if (cmd.indexOf("show run") != -1 && cmd.indexOf("object-group") == -1)
			return cmd;

		// These show commands are passed through unchanged
		if ((cmd.indexOf("show ft group detail") != -1)
				|| (cmd.indexOf("show ft group status") != -1))
		{
			Log.println("We do not want to xml'ise the "
					+ "sh ft group detail and sh ft group " + "status commands");
			return cmd;
		}

		// Pipeline order: no-command reordering (optimization, then no-command moves, then
		// inspect, then deletion reorder) runs first, then the last "end" is unindented, then the
		// detach/attach insert, then the adjacent "no inspect"/"inspect" pair is removed. "write
		// mem" is appended after all of these, so it follows "end" in the encoded body.
		return URLEncoder.encode("xml-show on\n"
				+ removeNoInspectThenInspectStmt(insertDetachAttachInspectStmt(
						fixupEndStmt(postProcessingForOptimization(cmd))))
				+ addWriteMem(cmd));
	}

	public String encapsulateRequest(String cmd)
	{
		String retStr = null;
		if (currentContext() != null)
		{
			retStr = "xml_cmd=<request_raw context-name="
					+ Str.quoted(currentContext()) + ">" + xmlizeIt(cmd)
					+ "</request_raw>";
		}
		else
		{
			retStr = "xml_cmd=<request_raw>" + xmlizeIt(cmd)
					+ "</request_raw>";
		}
		// This regex matches "fakecommand" followed by one or more "d" characters, so a bare
		// "fakecomman" is never removed. It runs over the whole wrapped request, so a context name
		// containing this text is also altered.
		String newstr = retStr.replaceAll("fakecommand+", "");
		if (newstr != null && newstr.indexOf("show probe") != -1)
		{
			String logIt = System
					.getProperty("log.show-probe-command");
			if (logIt != null && logIt.equalsIgnoreCase("true"))
				Log.println("Sending Command->" + newstr);
		}
		else
			Log.println("Sending Command->" + newstr);
		return newstr;
	}

	public StreamFilter getRawShowRunResponseFilter()
	{
		return new SimpleXmlStreamFilter("xml_show_result");
	}

	public static void main(String[] args)
	{
		String data = "conf t\n"
				+ "  no rserver host RedHad-14\n"
				+ "  no rserver host RedHad-15\n"
				+ "  rserver host Reflector-101\n"
				+ "    ip address 10.10.110.101\n"
				+ "    exit\n"
				+ "  rserver host Reflector-102\n"
				+ "    ip address 10.10.110.102\n"
				+ "    exit\n"
				+ "  no serverfarm host RedHat\n"
				+ "  serverfarm host reflector-C1\n"
				+ "    rserver Reflector-101\n"
				+ "    inservice\n"
				+ "    exit\n"
				+ "    rserver Reflector-102\n"
				+ "    inservice\n"
				+ "    exit\n"
				+ "  no policy-map type inspect http all-match bebe-http\n"
				+ "  class-map match-all sample-test-4\n"
				+ "    no 2 match virtual-address 203.0.113.6 tcp eq www\n"
				+ "    match virtual-address 203.0.113.6 tcp eq 8080\n"
				+ "    exit\n"
				+ "  policy-map multi-match global\n"
				+ "    class sample-test-4\n"
				+ "      no inspect http policy sample-test-4-http\n"
				+ "      inpsect http policy sample-test-4-http\n"
				+ "      exit\n" + "   exit\n" + "  exit\n" + "end\n";

		System.out.println("input:" + data);
		try
		{
			System.out.println("output:\n"
					+ URLDecoder.decode(ItascaHttpPersonality.xmlizeIt(data)));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
