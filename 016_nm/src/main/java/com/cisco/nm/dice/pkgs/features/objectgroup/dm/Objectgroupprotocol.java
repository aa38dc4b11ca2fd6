package com.cisco.nm.dice.pkgs.features.objectgroup.dm;

import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;

/**
 * This class represent one non ICMP protocol; used in a protocol
 * object group; IOS command:
 * 	protocol-object protocol
 *
 * sample configuration CLI
 * object-group service protogroup1
 * description test group with both tcp and udp protocols
 * protocol-object tcp source gt 1000 destination Total_RApp_Port1_Int
 *
 */

public class Objectgroupprotocol extends DMBase implements Serializable
{
	private static final long serialVersionUID = 2007020000L;

	/**
	 * protocol (tcp, udp, ucs's)
	 */
	public String protocol = "";


	/**
	 * used for protocol with 1 port from source; operator like
	 * "lt","gt","equal".
	 * If source port is using range then it will be "range"
	 * if operator is "range", then followed by sourceport1 and sourceport2
	 */
	public String sourceportoperator = null;

	/**
	 * source port string; used when sourceportoperator is not "range"
	 */
	public String sourceportstr = null;

	/**
	 * used for protocol with 1 destination; operator like "lt","gt","equal"
	 */
	public String operator = "";

	/**
	 * port string
	 */
	public String portstr = null;


	/**
	 * -1 marks a port bound as unset; generateCLI refuses to emit a "range" whose bound is still
	 * -1.
	 */
	public int sourceport1 = -1;
	public int sourceport2 = -1;
	public int port1 = -1;
	public int port2 = -1;


	/**
	 * Compares every field, so a change in any operator, port string or bound counts as a
	 * difference; obj must be an Objectgroupprotocol or the cast throws.
	 */
	public boolean isDifferent(DMBase obj)
	{
		if(obj == null)
			return true;
		Objectgroupprotocol old = (Objectgroupprotocol)obj;

		return isDifferent(this.protocol, old.protocol) ||
			   isDifferent(this.sourceportoperator, old.sourceportoperator) ||
			   isDifferent(this.operator, old.operator) ||
			   isDifferent(this.sourceportstr, old.sourceportstr) ||
			   isDifferent(this.portstr, old.portstr) ||
			   this.port1 != old.port1 ||
			   this.port2 != old.port2 ||
			   this.sourceport1 != old.sourceport1 ||
			   this.sourceport2 != old.sourceport2;
	}



	/**
	 * Returns null and adds nothing to cfv when protocol is null or a "range" lacks a bound;
	 * otherwise the command is added to cfv and returned.
	 */
	public CmdValues generateCLI(ConfigValues cfv, int action)
	{

		if (protocol == null)
			return null;

		CmdValues cv = new CmdValues(protocol);

		//- check sourceportoperator
		if (sourceportoperator != null && sourceportoperator.length() > 0)
		{
			cv.addValue("source", "source");

			// Exact, case-sensitive match here, while getKey matches "range" ignoring case.
			if ("range".compareTo(sourceportoperator) == 0)
			{
				if (sourceport1 == -1 ||  sourceport2 == -1)
					return null;
				else
				{
					cv.addValue("range", "range");
					cv.addValue("srcport1", Integer.toString(sourceport1));
					cv.addValue("srcport2", Integer.toString(sourceport2));
				}

			}
			else
			{
				cv.addValue("srcoperator", sourceportoperator);
				cv.addValue("srcportstr", sourceportstr);

			}
		}

		if (operator != null && operator.length() > 0)
		{
			if ("range".compareTo(operator) == 0)
			{
				if (port1 == -1 || port2 == -1)
					return null;
				else
				{
					// Same "range" key as the source range above, so an entry with both ranges
					// adds it twice.
					cv.addValue("range", "range");
					cv.addValue("port1", Integer.toString(port1));
					cv.addValue("port2", Integer.toString(port2));
				}

			}
			else
			{
				cv.addValue("operator", operator);
				cv.addValue("portstr", portstr);
			}

		}

		Log.println("CV now is:" + cv);

		cv.setAction(action);

		cfv.addCmdValues(cv);

		return cv;
	}


	/**
	 * Built from the same fields isDifferent compares, e.g. tcp, source gt 1000 and no destination
	 * gives tcp, source, gt, 1000, then an empty operator, joined by KEYSEPERATOR.
	 */
	public String getKey()
	{
		String s = this.protocol;
		if (this.sourceportoperator != null && this.sourceportoperator.length() > 0)
		{
			s = s + DMBase.KEYSEPERATOR + "source" + DMBase.KEYSEPERATOR + this.sourceportoperator;
			if (this.sourceportoperator.equalsIgnoreCase("range"))
				s = s + DMBase.KEYSEPERATOR + this.sourceport1  + DMBase.KEYSEPERATOR + this.sourceport2;
			else
				s = s + DMBase.KEYSEPERATOR + this.sourceportstr;

		}

		// Appended even when empty, so every key ends with an operator part; a null operator
		// appears as "null".
		s = s + DMBase.KEYSEPERATOR + this.operator;

		if (this.operator != null && this.operator.length() > 0)
		{
			if (this.operator.equalsIgnoreCase("range"))
				s = s + DMBase.KEYSEPERATOR + this.port1  + DMBase.KEYSEPERATOR + this.port2;
			else
				s = s + DMBase.KEYSEPERATOR + this.portstr;
		}

		return s;
	}


	public String toString()
	{
		String s = "\n\tObjectgroupprotocol:";
		s += "\n\tprotocol:" + protocol;
		s += "\n\tsourceportoperator:" + sourceportoperator;
		s += "\n\tsourceportstr:" + sourceportstr;
		s += "\n\tsourceport1:" + sourceport1;
		s += "\n\tsourceport2:" + sourceport2;
		s += "\n\toperator:" + operator;
		s += "\n\tportstr:" + portstr;
		s += "\n\tport1:" + port1;
		s += "\n\tport2:" + port2;

		return s;
	}

}
