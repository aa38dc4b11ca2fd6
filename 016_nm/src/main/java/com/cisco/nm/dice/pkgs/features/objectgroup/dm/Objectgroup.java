/*
 * Models one object group as a group id, a type, a description and five keyed maps of child
 * entries, and turns it into object-group CLI commands. Children are added through the addChild
 * overloads, one per child type, and each overload stores into its own map under a key the caller
 * chooses. The three-argument generateCLI compares this object with an older copy. It emits only
 * the description change and, for action 3, the child entries present on one side only. The
 * two-argument form emits the whole group header with its description. Both produce nothing unless
 * groupid is set and grouptype is "network" or "service".
 */
package com.cisco.nm.dice.pkgs.features.objectgroup.dm;

import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;

/**
 *
 * <p>This Class is used for the object-group module datamodel
 *
 */
public class Objectgroup extends DMBase implements Serializable{
	private static final long serialVersionUID = 2007020000l;
    /**
     * The two arrays line up index by index, and only the ipinip entry differs between the
     * attribute name and the CLI token.
     */
    private static String[] singleSubCmd =
	{"ah", "eigrp", "esp", "gre", "igmp","ip","ipinip","ospf","pim"  };
    private static String[] singleSubCmdToken =
	{"ah", "eigrp", "esp", "gre", "igmp","ip","ip-in-ip","ospf","pim"  };

	// pairs of attribute name and CLI token
	private static String[] attrandtoken = {"ipinip","ip-in-ip" };

	private static HashMap _mapattr2token = new HashMap();
	private static HashMap _maptoken2attr = new HashMap();
	static {
	    // attrandtoken is read as flattened pairs, so i steps by two, and an odd-length array
	    // would throw ArrayIndexOutOfBoundsException here. Each pair fills both lookup maps, so
	    // "ipinip" maps to "ip-in-ip" and back.
	    for (int i=0; i < attrandtoken.length; i= i+2){
		_mapattr2token.put(attrandtoken[i],attrandtoken[i+1]);
		_maptoken2attr.put(attrandtoken[i+1],attrandtoken[i]);
	    }
	}
	/**
	 * Each child map is keyed by whatever key the caller passes to addChild and holds objects of a
	 * single child type. generateCLI matches old and new entries by that key alone.
	 */
	public HashMap icmp = new HashMap();
	public HashMap protocol = new HashMap();
	public HashMap network = new HashMap();
	public HashMap host = new HashMap();
	public HashMap protocolnumber = new HashMap();
	public String groupid = null;  //id for the object group
	public String grouptype = null;  // group type for the object group
	public String descrstring = null; // description string

	public String protocolnum = null; // protocol number

	public byte ah = 0;
	public byte eigrp = 0;
	public byte esp = 0;
	public byte gre = 0;
	public byte igmp = 0;
	public byte ip = 0;
	public byte ipinip = 0;
	public byte ospf = 0;
	public byte pim = 0;

	/**
	 * A null child is dropped silently, and a repeated key replaces the earlier child, so the key
	 * decides which entries count as the same. The same rule holds for every overload below.
	 */
	public void addChild(String key, Objectgroupnetwork obj){
	    if (obj != null)
		{
		    network.put(key,obj);
		}
	}
	public void addChild(String key, Objectgrouphost obj){
	    if (obj != null)
		{
		    host.put(key,obj);
		}
	}
	public void addChild(String key, Objectgroupprotonumber obj){
	    if (obj != null)
		{
		    protocolnumber.put(key,obj);
		}
	}
	public void addChild(String key, Objectgroupprotocol obj){
		if (obj != null)
			{
				protocol.put(key,obj);
			}
	}
	public void addChild(String key, Objectgroupicmp obj){
	    if (obj != null)
		{
		    icmp.put(key,obj);
		}
	}

	/**
	 * Names missing from the table pass through unchanged, so "ospf" stays "ospf" while "ipinip"
	 * becomes "ip-in-ip". token2attr is the inverse lookup.
	 */
	public  String attr2token(String attr){
	    String s = (String)_mapattr2token.get(attr);
	    return (s != null) ? s : attr;
	}

	public  String  token2attr(String token){
	    String s = (String)_maptoken2attr.get(token);
	    return (s != null) ? s : token;
	}

	public Objectgroup() {
	}
	public Objectgroup(String id) {  // A new object group
		this();
		groupid = id;
	}

	/**
	 * Compares this new state with oldobj, which must be non-null, and appends at most one
	 * object-group command, with action 1, to cfv. The description and child commands are nested
	 * under it as mode commands. grouptype must be non-null once groupid is set, because it is
	 * dereferenced before any check. Child maps are compared only when action is 3; for any other
	 * action only the type and the description are checked.
	 */
	public boolean generateCLI(Objectgroup oldobj, ConfigValues cfv, int action) {
		boolean changed = false;
		CmdValues cmd;

		if (groupid == null) {
			return changed;
		}
		if (!grouptype.equals("network") && !grouptype.equals("service") ) return changed;
		cmd = new CmdValues("object-group");
		cmd.addValue("groupid", groupid);
		cmd.addValue("grouptype", grouptype);
		cmd.setAction(1);

		// A type change alone marks the group changed, so the header is re-sent even with no
		// nested commands.
		if (isDifferent(grouptype,oldobj.grouptype)) {
			changed = true;
		}

		ConfigValues subcfv = new ConfigValues();

		// A non-blank new description is re-sent. A blank new one, with a non-blank old one,
		// becomes a "no description" carrying the old text. Blank means missing or whitespace only.
		if( isDifferent(descrstring,oldobj.descrstring)) {
				if( descrstring != null && descrstring.trim().length() > 0 ) {
					CmdValues cv = new CmdValues("description");
					cv.addValue("descrstring", descrstring);
					cv.setAction(1);
					subcfv.addCmdValues(cv);
					changed = true;
					} else if( (descrstring == null || descrstring.trim().length() == 0) && oldobj.descrstring != null && oldobj.descrstring.trim().length() > 0 ) {
							CmdValues cv = new CmdValues("description");
					cv.addValue("descrstring", oldobj.descrstring);
					changed = true;
					cv.setNoCmd(true);
					subcfv.addCmdValues(cv);
							}
		}
	// Each map is diffed by key only. A key only in the new map is emitted with action 1, and a
	// key only in the old map is emitted from the old object with action 2. A key present in both
	// is left alone even if its value differs.
	if (action == 3){
            HashMap newhost = host;
            HashMap oldhost = oldobj.host;
			Iterator itr = newhost.keySet().iterator();
			String key;
			while(itr.hasNext()){
				key = (String)itr.next();
			}
			itr = oldhost.keySet().iterator();
			while(itr.hasNext()){
				key = (String)itr.next();
			}

            // The key-by-key pass runs only when HashMap.equals reports the maps unequal; equal
            // maps produce nothing.
            if (newhost != null && oldhost != null) {
                boolean same = newhost.equals(oldhost);
				if (!same) {
					Objectgrouphost objhost;
					itr = newhost.keySet().iterator();
					while(itr.hasNext()) {
	                        key = (String)itr.next();
							objhost = (Objectgrouphost)newhost.get(key);
							if (!oldhost.containsKey(key))
							{
								changed = true;
								objhost.generateCLI(subcfv, 1);
							}
					}
					itr = oldhost.keySet().iterator();
					while(itr.hasNext()) {
						key = (String)itr.next();
						objhost = (Objectgrouphost)oldhost.get(key);
						if (!newhost.containsKey(key)) {
								changed = true;
								objhost.generateCLI(subcfv, 2);
							}
					}
				}
			}

            HashMap newnetwork = network;
            HashMap oldnetwork = oldobj.network;
			itr = newnetwork.keySet().iterator();
			while(itr.hasNext()){
				key = (String)itr.next();
			}
			itr = oldnetwork.keySet().iterator();
			while(itr.hasNext()){
				key = (String)itr.next();
			}

			if (newnetwork != null && oldnetwork != null) {
                boolean same = newnetwork.equals(oldnetwork);
				if (!same) {
					Objectgroupnetwork objnw;
					itr = newnetwork.keySet().iterator();
					while(itr.hasNext()) {
	                        key = (String)itr.next();
							objnw = (Objectgroupnetwork)newnetwork.get(key);
							if (!oldnetwork.containsKey(key))
							{
								changed = true;
								objnw.generateCLI(subcfv, 1);
							}
					}
					itr = oldnetwork.keySet().iterator();
					while(itr.hasNext()) {
						key = (String)itr.next();
						objnw = (Objectgroupnetwork)oldnetwork.get(key);
						if (!newnetwork.containsKey(key)) {
								changed = true;
								objnw.generateCLI(subcfv, 2);
							}
					}
				}
			}
            HashMap newprotnum = protocolnumber;
            HashMap oldprotnum = oldobj.protocolnumber;

            if (newprotnum != null && oldprotnum != null) {
                boolean same = newprotnum.equals(oldprotnum);
				if (!same) {
					Objectgroupprotonumber objpn;
					itr = newprotnum.keySet().iterator();
					while(itr.hasNext()) {
	                        key = (String)itr.next();
							objpn = (Objectgroupprotonumber)newprotnum.get(key);
							if (!oldprotnum.containsKey(key))
							{
								changed = true;
								objpn.generateCLI(subcfv, 1);
							}
					}
					itr = oldprotnum.keySet().iterator();
					while(itr.hasNext()) {
						key = (String)itr.next();
						objpn = (Objectgroupprotonumber)oldprotnum.get(key);
						if (!newprotnum.containsKey(key)) {
								changed = true;
								objpn.generateCLI(subcfv, 2);
							}
					}
				}
			}
            HashMap newprot= protocol;
            HashMap oldprot= oldobj.protocol;

            if (newprot != null && oldprot != null) {
                boolean same = newprot.equals(oldprot);
				if (!same) {
					Objectgroupprotocol objp;
					// Protocol and icmp entries emit removals before additions and do not set
					// changed themselves. The subcfv check after this block still marks the group
					// changed whenever any of them emitted a command.
					itr = oldprot.keySet().iterator();
					while(itr.hasNext()) {
						key = (String)itr.next();
						if (!newprot.containsKey(key)) {
							objp = (Objectgroupprotocol)oldprot.get(key);
							objp.generateCLI(subcfv, 2);
						}
					}
					itr = newprot.keySet().iterator();
					while(itr.hasNext()) {
	                        key = (String)itr.next();
							if (!oldprot.containsKey(key))
							{
								objp = (Objectgroupprotocol)newprot.get(key);
								objp.generateCLI(subcfv, 1);
							}
					}
				}
			}
            HashMap newicmp = icmp;
            HashMap oldicmp = oldobj.icmp;

            if (newicmp != null && oldicmp != null) {
                boolean same = newicmp.equals(oldicmp);
				if (!same) {
					Objectgroupicmp objp;
					itr = oldicmp.keySet().iterator();
					while(itr.hasNext()) {
						key = (String)itr.next();
						if (!newicmp.containsKey(key)) {
							objp = (Objectgroupicmp)oldicmp.get(key);
							objp.generateCLI(subcfv, 2);
						}
					}
					itr = newicmp.keySet().iterator();
					while(itr.hasNext()) {
	                        key = (String)itr.next();
							if (!oldicmp.containsKey(key))
							{
								objp = (Objectgroupicmp)newicmp.get(key);
								objp.generateCLI(subcfv, 1);
							}
					}
				}

			}
	}

		// Any nested command, from the description or from a child, forces changed so that the
		// header carrying it is emitted.
		if (subcfv.numCmds() > 0) {
			cmd.setModeCmdsValues(subcfv);
			changed = true;
		}

		// An unchanged group adds nothing to cfv, so the return value tells callers whether any
		// output was produced.
		if (changed)
			cfv.addCmdValues(cmd);

		return changed;
	}

    /**
     * Emits the whole group with the given action, without comparing it to an older copy and
     * without any child entries. Once the guards pass, the object-group command is always appended
     * to cfv. The result is true only when a description was nested, so a group with no
     * description returns false while still adding its header.
     */
    public boolean generateCLI(ConfigValues cfv, int action) {	
		boolean changed = false;

		if (groupid == null) {
			return changed;
		}
		if (!grouptype.equals("network") && !grouptype.equals("service") ) return changed;
		ConfigValues subcfv = new ConfigValues();
		CmdValues cv = new CmdValues("object-group");
		cv.addValue("groupid", groupid);
		cv.addValue("grouptype", grouptype);

		// With action 2 the description is left out, so only the bare header is sent with that
		// action.
		if (action != 2 ) {
			if( descrstring != null && descrstring.trim().length() > 0 ) {
				CmdValues subcv = new CmdValues("description");
				subcv.addValue("descrstring", descrstring);
				subcv.setAction(action);
				subcfv.addCmdValues(subcv);
			}
		}

		if (subcfv.numCmds() > 0) {
			cv.setModeCmdsValues(subcfv);
			changed = true;
		}

		cv.setAction(action);
		cfv.addCmdValues(cv);
		return changed;
    } 

	public String getKey() {
	    return groupid;
	}
	/**
	 * Children are printed map by map in the order icmp, protocol, network, host, protocolnumber,
	 * and null values are skipped. Within each map the order is HashMap iteration order, not
	 * insertion order.
	 */
	public String toString() {
		StringBuffer s = new StringBuffer();

		s.append("\n*********============********");
		s.append("\nObjectgroup name/type is:" + groupid + "/"+grouptype);
		s.append("\nDescription is:" + descrstring);
		s.append("\nProtocol Number is:" + protocolnum);
		Iterator it = icmp.keySet().iterator();
		while( it.hasNext()) {
		    String key = (String)it.next();
		    Objectgroupicmp obj = (Objectgroupicmp)icmp.get(key);
		    if( obj != null) {
				s.append(obj.toString());
		    }
		}
		it = protocol.keySet().iterator();
		while( it.hasNext()) {
		    String key = (String)it.next();
		    Objectgroupprotocol obj = (Objectgroupprotocol)protocol.get(key);
		    if( obj != null) {
				s.append(obj.toString());
		    }
		}
		it = network.keySet().iterator();
		while( it.hasNext()) {
		    String key = (String)it.next();
		    Objectgroupnetwork obj = (Objectgroupnetwork)network.get(key);
		    if( obj != null) {
				s.append(obj.toString());
		    }
		}
		it = host.keySet().iterator();
		while( it.hasNext()) {
		    String key = (String)it.next();
		    Objectgrouphost obj = (Objectgrouphost)host.get(key);
		    if( obj != null) {
				s.append(obj.toString());
			}
		}
		it = protocolnumber.keySet().iterator();
		while( it.hasNext()) {
		    String key = (String)it.next();
		    Objectgroupprotonumber obj = (Objectgroupprotonumber)protocolnumber.get(key);
		    if( obj != null) {
				s.append(obj.toString());
			}
		}

		s.append("\n*********============********");
		return s.toString();
	}

}
