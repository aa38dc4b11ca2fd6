/*
 * Holds one icmp entry of an object group: a type plus an optional code condition. The condition
 * is either one operator with a single code or a range of two codes. parse builds the entry from
 * parsed command values, generateCLI renders it back, and getKey folds the same fields into the
 * map key.
 */
package com.cisco.nm.dice.pkgs.features.objectgroup.dm;

import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;

/**
 *
 * <p>This Class is used for the object-group module datamodel
 *
 */
public class Objectgroupicmp extends DMBase implements Serializable{
	private static final long serialVersionUID = 2007020000l;

	public String icmptype = "";
	public String operator = null;
	/**
	 * -1 marks a code as unset, and generateCLI refuses a range whose bounds are still -1.
	 */
	public int messagecode = -1;
	public int messagecode1 = -1;
	public int messagecode2 = -1;

    public boolean isDifferent(DMBase obj) {
		if (obj == null) return true;
		Objectgroupicmp old = (Objectgroupicmp)obj;
		return (isDifferent(icmptype,old.icmptype) ||
		    isDifferent(operator, old.operator) ||
			messagecode != old.messagecode  ||
				messagecode1 != old.messagecode1 ||
				messagecode2 != old.messagecode2 
		    );
	}


	public Objectgroupicmp() {
	}

	/**
	 * A range with either bound unset returns null and adds nothing to cfv. A null or empty
	 * operator yields just the type, with no code part.
	 */
	public CmdValues generateCLI(ConfigValues cfv, int action) {
		CmdValues cv = null;

		cv = new CmdValues("icmp");

		if (operator != null && operator.length() > 0) {
			cv.addValue("code", "code");
			if ("range".compareTo(operator) ==0) {
				if (messagecode1 == -1 || messagecode2 == -1) return null;
				cv.addValue("range", "range");
					cv.addValue("messagecode1", Integer.toString(messagecode1));						cv.addValue("messagecode2",Integer.toString( messagecode2));
			} else {
				cv.addValue("operator", operator);
				cv.addValue("messagecode", Integer.toString(messagecode));	
			}
		}
		cv.addValue("icmptype", icmptype);
		cv.setAction(action);
		cfv.addCmdValues(cv);

		return cv;
    }

    public static Objectgroupicmp parse(CmdValues cv) {
		Objectgroupicmp obj  = null;
		String type = cv.getValue("icmptype");
		if (type == null) return null;

		obj = new Objectgroupicmp();
		obj.operator = cv.getValue("operator");
		obj.icmptype = cv.getValue("icmptype");
		// An operator listed in __operators keeps one code. Otherwise a "range" value switches the
		// entry to range form. If neither holds, all codes stay at -1.
		if (__operators.containsKey(obj.operator)) {
			obj.messagecode = getint(cv.getValue("messagecode"));	
		}
		else if (cv.containsKey("range")) {
			obj.operator = "range";
			obj.messagecode1 =  getint(cv.getValue("messagecode1"));
			obj.messagecode2 =  getint(cv.getValue("messagecode2"));
		}

		return obj;
    }


	/**
	 * For example, type "echo" with a range from 0 to 5 gives "icmp", "echo", "range", "0" and "5"
	 * joined by KEYSEPERATOR. An empty type leaves just "icmp" plus any operator part.
	 */
	public String getKey() {
		String k = "icmp";
		if (icmptype != null && icmptype.length() > 0) {
			k += KEYSEPERATOR;
			k += icmptype;
		}
		if (operator != null && operator.length() > 0) {
			k += KEYSEPERATOR;
			k += operator;
			if ("range".compareTo(operator) ==0) {
				k += KEYSEPERATOR;
				k += messagecode1;
				k += KEYSEPERATOR;
				k += messagecode2;
			} else {
				k += KEYSEPERATOR;
				k += messagecode;
			}
		}
		return k;
	}


	public String toString() {
		String s = "\n\ticmptype is:" + icmptype;
		s += "\n\toperator is:" + operator;
		s += "\n\tmessagecode is:" + messagecode;
		s += "\n\tmessagecode1 is:" + messagecode1;
		s += "\n\tmessagecode2 is:" + messagecode2;
		return s;
    }

}
