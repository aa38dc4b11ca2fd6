/*
 * Holds the configuration of one sticky group: flags, limits, server farm names and a table of
 * static entries, filled either by setters or by parse from CLI command values. The id string
 * carries the group name after its last ":" and, for ip_netmask groups, an address type suffix
 * after a "$"; getName, getGroupName, getAddresType and getMask each extract their part from it.
 * parse relies on _type and _stickyId being set first, because static client entries read the
 * address type from the id. Static entries live in _statics, keyed by their sequence number as a
 * string.
 */
package com.cisco.nm.dice.pkgs.features.sticky_gr.dm;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.Netmask;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;

public class Sticky implements Serializable
{

	String _stickyId = "";
	String _name = "";
	SGType _type = null;
	String _sfName = "";
	String _backupSfName = "";
	boolean _aggregatestate = false;
	boolean _sticky = false;
	boolean _browserexpire = false;
	/**
	 * The default is 1440. setTimeout accepts 0 to 65535, but parse assigns the parsed number
	 * directly.
	 */
	int _timeout = 1440;
	boolean _activeconns = false;
	Netmask _mask = null;
	boolean _insert = false;
	boolean _replicate = false;
	int _offset = 0;
	int _length = -1;
	String _secName = "";
	AddType _addressType = null;
	boolean _content = false;
	boolean _layer4payload = false;
	String _beginpattern = "";
	String _endpattern = "";
	String _radiusattr = "";
	boolean _isradiususername = false;
	boolean _isradiuscallingstationid = false;
	boolean _response = false;
	/**
	 * Maps a sequence number string to its StaticSticky. The table is public, so entries put into
	 * it directly bypass the duplicate check in addStaticSticky.
	 */
	public Hashtable _statics = new Hashtable();

	public Sticky(String sID)
	{
		_stickyId = sID;

	}

	public Sticky()
	{

	}

	public String get_stickyId()
	{
		return _stickyId;
	}

	public boolean isInsert()
	{
		return _insert;
	}

	public boolean isAggregatestate()
	{
		return _aggregatestate;
	}

	public boolean isBrowserexpire()
	{
		return _browserexpire;
	}

	public boolean isSticky()
	{
		return _sticky;
	}

	public boolean isActiveConns()
	{
		return _activeconns;
	}

	public boolean isReplicate()
	{
		return _replicate;
	}

	public boolean isContent()
	{
		return _content;
	}

	public boolean isLayer4payload()
	{
		return _layer4payload;
	}

	public int getOffset()
	{
		return _offset;
	}

	public int getLength()
	{
		return _length;
	}

	public boolean isResponse()
	{
		return _response;
	}

	public String getSecName()
	{
		return _secName;
	}

	public void setSecName(String secName)
	{
		_secName = secName;
	}

	public String getSFName()
	{
		return _sfName;
	}

	public void setSFName(String sfName)
	{
		_sfName = sfName;
	}

	public String getbackupSFName()
	{
		return _backupSfName;
	}

	public void setbackupSFName(String backupSfName)
	{
		_backupSfName = backupSfName;
	}

	public void setType(SGType type)
	{
		_type = type;
	}

	public void setAggregatestate(boolean aggregatestate)
	{
		_aggregatestate = aggregatestate;
	}

	public void setBrowserexpire(boolean browserexpire)
	{
		_browserexpire = browserexpire;
	}

	public void setSticky(boolean sticky)
	{
		_sticky = sticky;
	}

	public void setStickyId(String id)
	{
		_stickyId = id;
	}

	public void setInsert(boolean insert)
	{
		_insert = insert;
	}

	public void setActiveConns(boolean activeconns)
	{
		_activeconns = activeconns;
	}

	public void setReplicate(boolean replicate)
	{
		_replicate = replicate;
	}

	public void setContent(boolean content)
	{
		_content = content;
	}

	public void setLayer4payload(boolean layer4payload)
	{
		_layer4payload = layer4payload;
	}

	public void setOffset(int offset) throws DiceException
	{
		// Accepts -1 through 3999 inclusive; parse sets _offset without this check.
		if ((offset < -1) || (offset > 3999)) 
		{
			throw new DiceException("YOU_HAVE_NOT_ENTERED_A_VALID_OFFSET");
		}
		
		_offset = offset;
	}

	/**
	 * Stores any value, including negatives, with no range check.
	 */
	public void setLength(int length) throws DiceException
	{
		_length = length;
	}

	public void setResponse(boolean response)
	{
		_response = response;
	}

	/**
	 * Returns false when name contains any of the 17 listed separator characters; an empty name
	 * returns true.
	 */
	boolean isValidHTTPToken(String name)
	{
		char[] tspecials = {'(', ')', '<', '>', '@', ',', ';', ':', '\\', '"', '/', '['
				, ']', '?', '=', '{', '}'};

		for (int i = 0; i < tspecials.length; i++)
		{
			if (name.indexOf(tspecials[i]) != -1)
			{
				return false;
			}
		}

		return true;
	}

	public void setTimeout(int t) throws DiceException
	{
		if (t < 0 || t > 65535)
			throw new DiceException("PLEASE_ENTER_VALID_STICKY_TIMEOUT");
		_timeout = t;
	}

	public void setAddressType(AddType type)
	{
		_addressType = type;
	}

	public void setMask(String mask) throws DiceException
	{
		if (mask == null)
		{
			throw new DiceException("PLEASE_ENTER_VALID_SUBNET_MASK");
		}
		else if (!Netmask.isLegalNetmask(mask) && !mask.equals("0.0.0.0"))
		{
			throw new DiceException("PLEASE_ENTER_VALID_SUBNET_MASK");
		}

		_mask = new Netmask(mask);
	}

	public SGType getType()
	{
		return _type;
	}

	public String getBeginpattern()
	{
		return _beginpattern;
	}

	public void setBeginpattern(String beginpattern)
	{
		_beginpattern = beginpattern;
	}

	public String getEndpattern()
	{
		return _endpattern;
	}

	public void setEndpattern(String endpattern)
	{
		_endpattern = endpattern;
	}

	public String getRadiusattr()
	{
		return _radiusattr;
	}

	public void setRadiusattr(String radiusattr)
	{
		_radiusattr = radiusattr;
	}

	/**
	 * Takes the text before the last ":", and for ip_netmask groups also drops everything from the
	 * last "$". For example, "web$source:g1" gives "web". With no ":" the result is "".
	 */
	public String getName()
	{
		String name = "";
		int separatorIdx = _stickyId.lastIndexOf(":");

		if (separatorIdx != -1)
		{
			name = _stickyId.substring(0, separatorIdx);
			if (_type == SGType.ip_netmask)
			{
				separatorIdx = name.lastIndexOf("$");

				name = name.substring(0, separatorIdx);
			}

		}

		return name;
	}

	public String getGroupName()
	{
		String groupName = "";
		int separatorIdx = _stickyId.lastIndexOf(":");

		if (separatorIdx != -1)
		{
			groupName = _stickyId.substring(separatorIdx + 1);

		}

		return groupName;
	}

	/**
	 * Recomputes _addressType on every call, so getbaseAddress returns whatever this method or
	 * setAddressType set last. For non-ip_netmask groups it clears the type and returns "".
	 */
	public String getAddresType()
	{
		_addressType = null;
		String ret = "";
		String name = "";
		String strAddType = "";

		if (_type == SGType.ip_netmask)
		{
			int separatorIdx = _stickyId.lastIndexOf(":");

			if (separatorIdx != -1)
			{
				name = _stickyId.substring(0, separatorIdx);

			}
			strAddType = "";
			separatorIdx = name.lastIndexOf("$");

			if (separatorIdx != -1)
			{
				strAddType = name.substring(separatorIdx + 1);
			}

			// Matching is by suffix, tried for both, then destination, then source. With no "$"
			// the suffix is "", and every string ends with "", so both is chosen.
			if (AddType.both.toString().endsWith(strAddType))
			{
				_addressType = AddType.both;
			}
			else if (AddType.destination.toString().endsWith(strAddType))
			{
				_addressType = AddType.destination;
			}
			else if (AddType.source.toString().endsWith(strAddType))
			{
				_addressType = AddType.source;
			}

			ret = _addressType.toString();

		}

		return ret;
	}

	public int getTimeout()
	{
		return _timeout;
	}

	public String getstickyId()
	{
		return _stickyId;
	}

	/**
	 * Derived from the id, not from _mask: it is the part before the last "$", so "web$source:g1"
	 * gives "web" and an id without "$" gives "".
	 */
	public String getMask()
	{
		String mask = "";
		int separatorIdx = _stickyId.lastIndexOf("$");

		if (separatorIdx != -1)
		{
			mask = _stickyId.substring(0, separatorIdx);
		}

		return mask;

	}

	public AddType getbaseAddress()
	{
		return _addressType;
	}

	/**
	 * Returns the entry for that sequence number, creating and storing an empty one when it is
	 * missing, so a lookup alone adds an entry.
	 */
	public StaticSticky getStaticSticky(String stSeqNum)
	{
		Object obj = _statics.get(stSeqNum);
		if (obj != null)
		{
			return (StaticSticky) obj;
		}
		StaticSticky st = new StaticSticky(stSeqNum);
		_statics.put(stSeqNum, st);
		return st;
	}

	public boolean isStaticStickyExist(String stSeqNum)
	{
		Object obj = _statics.get(stSeqNum);
		if (obj != null)
			return true;
		return false;
	}

	/**
	 * A second entry with the same sequence number is rejected. parse uses -1 when __SEQ is
	 * absent, so a second such static line throws here.
	 */
	public void addStaticSticky(StaticSticky st) throws DiceException
	{
		// The check uses the sequence number, the same key the entry is stored under.
		String seq = new Integer(st.getSeqnumber()).toString();
		if (isStaticStickyExist(seq))
			throw new DiceException("StaticSticky already exists", st.getStaticId());
		_statics.put(seq, st);

	}

	/**
	 * Keys sort as strings, so "10" comes before "2".
	 */
	public String[] getStaticStickyId()
	{
		Set c = _statics.keySet();
		Iterator ite = c.iterator();
		String[] rc = new String[c.size()];
		int i = 0;

		while (ite.hasNext())
		{
			rc[i++] = (String) ite.next();
		}
		// sort rc before returning
		Arrays.sort(rc);
		return rc;

	}

	public void deleteStaticSticky(String stSeqNum) throws DiceException
	{
		if (!isStaticStickyExist(stSeqNum))
			throw new DiceException("StaticSticky doesn't exist " + stSeqNum);
		_statics.remove(stSeqNum);
	}

	/**
	 * Applies each sub-command of the mode to the fields. Flags are only ever set to true, never
	 * cleared, so parsing into an object that already holds values keeps its earlier flags. A
	 * non-numeric OFFSET, LENGTH, __SEQ, PORT or TIMEOUT makes Integer.parseInt throw out of
	 * parse.
	 */
	public void parse(CmdValues cv) throws Exception
	{
		int i = 0;
		ConfigValues cfgVals = cv.getModeCmdsValues();

		if (cfgVals == null)
		{
			return;
		}

		int numCmds = cfgVals.numCmds();

		for (i = 0; i < numCmds; i++)
		{
			CmdValues subcv = cfgVals.getCmdValues(i);

			if (subcv.containsKey("insert"))
			{
				_insert = true;
			}

			if (subcv.containsKey("browser-expire"))
			{
				_browserexpire = true;
			}

			if (subcv.containsKey("offset"))
			{
				_offset = Integer.parseInt(subcv.getValue("OFFSET"));
			}

			if (subcv.containsKey("length"))
			{
				_length = Integer.parseInt(subcv.getValue("LENGTH"));
			}

			if (subcv.containsKey("secondary"))
			{
				_secName = subcv.getValue("SNAME");
			}

			if (subcv.getCmdName().equals("replicate") && subcv.containsKey("sticky"))
			{
				_replicate = true;
			}

			if (subcv.getCmdName().equals("content"))
			{
				_content = true;
			}

			if (subcv.getCmdName().equals("layer4-paylo"))
			{
				_layer4payload = true;
			}

			if (subcv.containsKey("begin-pattern"))
			{
				_beginpattern = subcv.getValue("BEGIN-PATTERN");
			}

			if (subcv.containsKey("end-pattern"))
			{
				_endpattern = subcv.getValue("END-PATTERN");
			}

			if (subcv.containsKey("calling-station-id"))
			{
				_isradiuscallingstationid = true;
			}

			if (subcv.containsKey("username"))
			{
				_isradiususername = true;
			}

			if (subcv.getCmdName().equals("response"))
			{
				_response = true;
			}

			// Both the plain and the sticky form of serverfarm set aggregate-state when it is
			// present. The backup name is read only when the backup keyword appears.
			if (subcv.getCmdName().equals("serverfarm"))
			{
				_sfName = subcv.getValue("SF-NAME");

				if (subcv.containsKey("aggregate-state"))
					_aggregatestate = true;
				if (subcv.containsKey("sticky"))
				{
					_sticky = true;
					if (subcv.containsKey("aggregate-state"))
						_aggregatestate = true;
				}
				if (subcv.containsKey("backup"))
					_backupSfName = subcv.getValue("SFBACKUP-NAME");
			}

			// The static id comes from the first matching keyword, in the order below. Client
			// entries call getAddresType, so _type and _stickyId must be set before parse; for
			// both, the source and destination addresses are concatenated.
			if (subcv.getCmdName().equals("static"))
			{
				String value = "";
				IPAddress srcIp = null;
				IPAddress dstIp = null;
				String sessionId = "";
				String rsName = "";
				int port = -1;
				String stId = "";
				int seqnumber = -1;
				if (subcv.getValue("__SEQ") != null)
					seqnumber = Integer.parseInt(subcv.getValue("__SEQ"));

				if (subcv.containsKey("cookie-value"))
				{
					value = subcv.getValue("COOKIE-VALUE");
					stId = value;
				}
				else if (subcv.containsKey("client"))
				{
					if (getAddresType().equals("source") || getAddresType().equals("both"))
					{
						srcIp = new IPAddress(subcv.getValue("SIA"));
						stId = srcIp.toString();
					}
					if (getAddresType().equals("destination") || getAddresType().equals("both"))
					{
						dstIp = new IPAddress(subcv.getValue("DIA"));
						stId += dstIp.toString();
					}

				}
				else if (subcv.containsKey("session-id"))
				{
					sessionId = subcv.getValue("SID");
					stId = sessionId;
				}
				else if (subcv.containsKey("header-value") || subcv.containsKey("rtsp-header")
						|| subcv.containsKey("sip-header"))
				{
					value = subcv.getValue("HEADER-VALUE");
					stId = value;
				}
				else if (subcv.containsKey("content"))
				{
					value = subcv.getValue("CONTENT-VALUE");
					stId = value;
				}
				else if (subcv.containsKey("layer4-payload"))
				{
					value = subcv.getValue("LAYER4-VALUE");
					stId = value;
				}
				if (subcv.containsKey("rserver"))
				{
					rsName = subcv.getValue("RSNAME");
					if (subcv.getValue("PORT") != null)
						port = Integer.parseInt(subcv.getValue("PORT"));
				}

				StaticSticky ssg = new StaticSticky(value, srcIp, dstIp, sessionId,
						rsName, port, seqnumber);
				// Skipped when no branch assigned an id, so the entry is built but never stored.
				if (stId != "")
				{
					ssg.setStaticId(stId);

					addStaticSticky(ssg);
				}
			}

			// A missing TIMEOUT value, or the word activeconns in any letter case, sets the
			// activeconns flag instead of a number.
			if (subcv.getCmdName().equals("timeout"))
			{
				if ((subcv.getValue("TIMEOUT") != null)
						&& (!subcv.getValue("TIMEOUT").equalsIgnoreCase("activeconns")))
				{
					_timeout = Integer.parseInt(subcv.getValue("TIMEOUT"));
				}
				else
				{
					_activeconns = true;
				}

			}

		}

		Log.println("Parsing is done for Sticky module");
	}

	public void print()
	{
		Log.println("Sticky Data Model");
		Log.println("**=====================**");
		Log.println("Sticky Id             : " + _stickyId);
	}

}
