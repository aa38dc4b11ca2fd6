/*
 * Keeps a table of access lists keyed by name, fills it from parsed access-list commands, and
 * turns the difference between this table and an earlier copy into configuration commands.
 * populate is called once per parsed command: it reads the ACL name, builds one entry with
 * populateACE and adds it to a new or existing MpcACL. generateDelivery then walks the current
 * table to add new lists or write changes to existing ones, and walks the earlier copy to delete
 * lists that are gone. Lookups, adds, removals and delivery all work on the single _acls table.
 */
package com.cisco.nm.dice.pkgs.features.mpcacl.dm;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

public class MpcACLCollection implements Serializable {

    /**
     * Maps each ACL name to its MpcACL; the same name key is used by lookups, populate and both
     * passes of generateDelivery.
     */
    private Hashtable _acls = null;

    /**
     * Command name that populate accepts; any other parsed command leaves the table unchanged.
     */
    public static final String KEY_ACL = "access-list";
    /**
     * Key under which the parsed command carries the ACL name.
     */
    public static final String KEY_NAME_VALUE = "ACLName";

    public MpcACLCollection() {
        _acls = new Hashtable();
    }

    /**
     * Uses the given table itself rather than a copy, so later changes through either reference
     * show in both.
     */
    public MpcACLCollection(Hashtable mpcAcls) {
        _acls = mpcAcls;
    }

    public java.util.Hashtable getMpcACLs() {
        return _acls;
    }

    public void setMpcACLs(Hashtable acls) {
        _acls = acls;
    }

    /**
     * Returns null when no ACL has this name.
     */
    public MpcACL getACL(String name) {
        return (MpcACL) (_acls.get(name));
    }

    public boolean isACLInCollection(String name) {
        return (_acls.containsKey(name));
    }

    /**
     * Keyed by the ACL's own name, so an ACL with the same name is replaced rather than kept
     * alongside; as a Hashtable, a null name throws NullPointerException.
     */
    public void addACL(MpcACL acl) throws DiceException {
        _acls.put(acl.getName(), acl);
    }

    public void removeACL(String name) {
        _acls.remove(name);
    }

    public void printACLs() {
        Log.println("acls defined are \n" + _acls.toString());
    }

    /**
     * Populate the acllist from parsed cmd values
     *
     */
    public void populate(CmdValues cmd) {

        MpcACE ace;
        try {
            // Only commands named access-list are used; a null command or command name leaves the
            // table unchanged. Any exception below, including the DiceException from populateACE,
            // is caught and logged, so a bad command never reaches the caller, and a newly created
            // ACL whose first entry fails is not stored.
            if ((cmd != null) && (cmd.getCmdName() != null)
                    && (cmd.getCmdName().equals(KEY_ACL)) ) {

                Enumeration keys = cmd.keys();
                while(keys != null && keys.hasMoreElements()) {
                    String k = (String) keys.nextElement();
                }
                // A null name leaves the table unchanged, since both branches below need it.
                String name = cmd.getValue(KEY_NAME_VALUE);
                // First entry for a name: a fresh MpcACL is created and stored, so later commands
                // with the same name take the second branch and add to it. For example, two
                // commands for name X give one ACL X holding both entries.
                if((_acls != null) && (name != null)
                             && (!(_acls.containsKey(name)))) {
                    MpcACL acl = new MpcACL(name);
                    ace = populateACE(cmd);
                    acl.addACE(ace);
                    _acls.put(name, acl);

                } else if((_acls != null) &&
                          (name != null) &&
                          (_acls.containsKey(name)))  {
                    // Existing ACL: the entry is added to it, and the put stores the same object
                    // again under the same key.
                    MpcACL acl = (MpcACL) _acls.get(name);
                    ace = populateACE(cmd);
                    acl.addACE(ace);
                    _acls.put(name, acl);
                }
            }
        } catch (Exception e) {
            Log.println("Exception while populating " + e);

        }

    }

    /**
     * Picks the entry kind by which marker key is present, checked in the order remark,
     * resequence, ethertype, extended, so a command carrying several markers is built by the first
     * match. Each kind passes its own leading code to MpcACE. If no marker is present, or the
     * extended branch hits any exception, the method ends by throwing DiceException.
     */
    public MpcACE populateACE(CmdValues cmd) throws DiceException {
        MpcACE ace = null;
        if(cmd.getValue("remark") != null) {
            String rem = cmd.getValue("RemarkString");
            ace = new MpcACE(1, rem);
            return ace;
        } else if(cmd.getValue("resequence") != null) {
            try {
                // Both values go through Integer parsing; a missing or non-numeric value throws,
                // is logged, and null is returned instead of an entry. For StartSeq 10 and
                // StepSize 5 the entry is built with 10 and 5.
                String start = cmd.getValue("StartSeq");
                String step = cmd.getValue("StepSize");
                ace = new MpcACE(2,
                                 (new Integer(start)).intValue(),
                                 (new Integer(step)).intValue());
                return ace;

            } catch (Exception e) {
                Log.println("wrong resquence " + e);
                return null;
            }

        } else if(cmd.getValue("ethertype") != null) {
            String action = cmd.getValue("ACLAction");
            String protocol = cmd.getValue("ACLProtocol");
            // Only action and protocol are given; the number is passed as 0 and every other field
            // as null.
            ace = new MpcACE(3,
                                    0, action, protocol,
                                    null, null, null, null,
                                    null, null, null,
                                    null, null, null);
            return ace;
        } else if(cmd.getValue("extended") != null) {
            try {
                String action = cmd.getValue("ACLAction");
                String protocol = cmd.getValue("ACLProtocol");
                // A line number that fails to parse is logged and left at 0 rather than failing
                // the entry, so "abc" gives 0.
                String line =  cmd.getValue("lineNum");
                int l = 0;
                if (line != null) {
                    try {
                        l = (new Integer(line)).intValue();
                    } catch (NumberFormatException e) {
                        Log.println("number exception is " + e);
                    }
                }


                // Source comes from the first form present: address with wildcard, then any, then
                // host; with none, ad stays null and no source is set.
                ACEIPAddress ad = null;
                if (cmd.getValue("SOURCE-ADDRESS") != null) {
                    String srcAdd = cmd.getValue("SOURCE-ADDRESS");
                    String srcMask = cmd.getValue("SOURCE-WILDCARD");
                    ad = new ACEIPAddress(srcAdd, srcMask);
                } else if(cmd.getValue("SOURCE-ANY") != null) {
                    ad = new ACEIPAddress();
                } else if (cmd.getValue("SOURCE-HOST") != null) {
                    String host = cmd.getValue("SOURCE-HOST-ADD");
                    ad = new ACEIPAddress(host);
                }

                // Same order of forms as the source side, read from the DEST keys.
                ACEIPAddress dest = null;
                if (cmd.getValue("DEST-ADDRESS") != null) {
                    String srcAdd = cmd.getValue("DEST-ADDRESS");
                    String srcMask = cmd.getValue("DEST-WILDCARD");
                    dest = new ACEIPAddress(srcAdd, srcMask);
                } else if(cmd.getValue("DEST-ANY") != null) {
                    dest = new ACEIPAddress();
                } else if (cmd.getValue("DEST-HOST") != null) {
                    String host = cmd.getValue("DEST-HOST-ADD");
                    dest = new ACEIPAddress(host);
                }


                String srcport = null;
                String portOp = null;
                String min = null, max = null;
                boolean b = false;
                // A single source port wins over a range; b records whether the range form was
                // used and is stored with setIsRange at the end.
                if (cmd.getValue("SOURCE-PORT") != null) {
                    srcport = cmd.getValue("SOURCE-PORT");
                    portOp = cmd.getValue("portOp");
                } else if (cmd.getValue("range") != null) {
                    b = true;
                    min = cmd.getValue("minPort");
                    max = cmd.getValue("maxPort");
                }

                String dport = null;
                String dportOp = null;
                String dmin = null, dmax = null;
                boolean db = false;
                // Same choice for the destination port, recorded in db.
                if (cmd.getValue("DEST-PORT") != null) {
                    dport = cmd.getValue("DEST-PORT");
                    dportOp = cmd.getValue("destportOp");
                } else if (cmd.getValue("destrange") != null) {
                    db = true;
                    dmin = cmd.getValue("destminPort");
                    dmax = cmd.getValue("destmaxPort");
                }

                String svcobjgrpname = null;
                String srcnwobjgrpname = null;
                String destnwobjgrpname = null;
                // Each group name is read only when its marker key is present, and from a
                // different key than the marker.
                if (cmd.getValue("SVCOBJGROUP") != null) {
                    svcobjgrpname = cmd.getValue("svcobjgrpname");
                }
                if (cmd.getValue("SRCNWOBJGroup") != null) {
                    srcnwobjgrpname = cmd.getValue("srcnwobjgrpname");
                }

                if (cmd.getValue("DESTNWOBJGROUP") != null) {
                    destnwobjgrpname = cmd.getValue("destnwobjgrpname");
                }

                // A null action throws NullPointerException here, which the catch below turns into
                // the DiceException at the end. Only "permit", in any case, gives true; any other
                // action, such as "deny", gives false.
                boolean actionvalue = false;
                if(action.equalsIgnoreCase("permit")) {
                    actionvalue = true;
                }
                // The entry is built first and the optional fields are set afterwards, each only
                // when its value was found.
                ace = new MpcACE(0,
                                 l,actionvalue);

                if (protocol != null) {
                    ace.setProtocolExtended(protocol);
                }

                if (ad != null) {
                    ace.setSource(ad);
                }

                if (dest != null) {
                    ace.setDestination(dest);
                }

                if (srcport != null) {
                    ace.setSourcePort(srcport);
                }

                if (portOp != null) {
                    ace.setPortOperator(portOp);
                }
                // Empty strings are skipped; a non-numeric value throws NumberFormatException and
                // ends the branch through the catch below.
                if (min != null && min.length() > 0) {
                    ace.setMinPortRange(new Integer(min));
                }
                if (max != null && max.length() > 0) {
                    ace.setMaxPortRange(new Integer(max));
                }

                if (dport != null) {
                    ace.setDestPort(dport);
                }

                if (dportOp != null) {
                    ace.setDestPortOperator(dportOp);
                }
                if (dmin != null && dmin.length() > 0) {
                    ace.setDestMinPortRange(new Integer(dmin));
                }
                if (dmax != null && dmax.length() > 0) {
                    ace.setDestMaxPortRange(new Integer(dmax));
                }

                if (svcobjgrpname != null) {
                    ace.setSvcObjectGroupName(svcobjgrpname);
                }

                if (srcnwobjgrpname != null) {
                    ace.setSrcNwObjectGroupName(srcnwobjgrpname);
                }

                if (destnwobjgrpname != null) {
                    ace.setDestNwObjectGroupName(destnwobjgrpname);
                }


                // ICMP fields are read only when the protocol is icmp in any case; for other
                // protocols these keys are ignored.
                if (protocol != null && protocol.equalsIgnoreCase("icmp")) {
                    if (cmd.getValue("icmptype") != null) {
                        ace.setIcmpType(cmd.getValue("icmptype"));
                    }
                    if (cmd.getValue("ICMPCODE") != null)  {
                        if (cmd.getValue("icmpmsgcodeOp") != null) {
                            ace.setMsgCodeOperator(cmd.getValue("icmpmsgcodeOp"));
                        }
                        if (cmd.getValue("icmpmsgcode") != null) {
                            ace.setMsgCode(cmd.getValue("icmpmsgcode"));
                        }

                        // The message code range bounds follow the same empty-string rule as the
                        // port ranges.
                        if(cmd.getValue("icmprange") != null) {
                            String codemin = cmd.getValue("icmpminmsgcode");
                            String codemax = cmd.getValue("icmpmaxmsgcode");
                            if (codemin != null && codemin.length() > 0) {
                                ace.setMinMsgCode(new Integer(codemin));
                            }
                            if (codemax != null && codemax.length() > 0) {
                                ace.setMaxMsgCode(new Integer(codemax));
                            }
                        }
                    }
                }

                ace.setIsRange(b);

                ace.setIsDestRange(db);

                return ace;
            }catch (Exception e) {
                // The exception is logged and control falls through to the throw below, so the
                // caller sees a DiceException rather than a partial entry.
                Log.println("Exception in extended " + e);
            }
        }
        throw new DiceException("accesslist argument is not remark, " +
                                "ethertype, extended or resequence");
    }

    /**
     * Fill the config values with necessary configlets
     *
     * @param backup the old ACLs before this transaction
     * note that this is the "old" object and should NOT be modified.
     * @param values ConfigValues that this method should add commands to
     * @return true if a config command was generated
     */
    public boolean generateDelivery(MpcACLCollection backup, ConfigValues values) throws DiceException {

        boolean cliGenerated = false;

        // For each acl
        Enumeration enm = _acls.elements();
        // First pass: each current ACL is either sent in full, when there is no earlier copy or it
        // lacks this name, or compared against the earlier ACL of the same name. Hashtable
        // enumeration has no fixed order, so commands for different ACLs may come out in any
        // order.
        while (enm.hasMoreElements()) {
            MpcACL acl = (MpcACL) enm.nextElement();
            // Check if ACL exists in backup

            if ((backup == null) || (!(backup._acls.containsKey(acl.getName())) )) {
                // Generate CLI to add the ACL

                acl.generateDelivery(null, values);
                // The add and delete paths set this flag, and the modify path when it writes a command.
                cliGenerated = true;

            } else {
                // add deltas to the existing acl
                if((backup != null) && (backup._acls.containsKey(acl.getName()))) {
                    // Counting commands before and after the call shows whether the comparison
                    // wrote anything; for example, 4 before and 6 after marks a change, while 4
                    // and 4 leaves the flag as it was.
                    int cmds = values.numCmds();
                    acl.generateModifyDelivery(backup.getACL(acl.getName()),values);
                    if (values.numCmds() > cmds)
                        cliGenerated = true;
                }
            }
        }

        // Second pass, after all adds and changes: each ACL in the earlier copy whose name is
        // missing now gets a delete command. With no earlier copy nothing is deleted.
        if (backup != null) {
            Enumeration enmback = backup.getMpcACLs().elements();
            while(enmback.hasMoreElements()) {
                MpcACL acl = (MpcACL) enmback.nextElement();

                if ((_acls != null) && (_acls.containsKey(acl.getName()))) {
                    continue;
                } else {

                    // generate command for deletion of acl that are populated
                   // in the backup and not in the new object
                    acl.generateDeleteACLDelivery(values);
                    cliGenerated = true;
                }

            }

        }

        // Return true if we actually generated some configlets.
        return cliGenerated;
    }


    /**
     * Appends ", " after every name, so A and B give "A, B, " and an empty table gives an empty
     * string; the order follows the table's enumeration.
     */
    public String printNames() {
    String tempString = new String();
    Enumeration acls = _acls.elements();
    while (acls.hasMoreElements()){
      MpcACL tempACL = (MpcACL)acls.nextElement();
      tempString = tempString + tempACL.getName() + ", ";
    }
    return tempString;
  }


    /**
     * Starts with the count of ACLs, then each ACL's own text on its own line.
     */
    public String toString(){
        String tempString = new String();
        tempString = tempString + "Number of ACLs in ACL Collection : " +
                     _acls.size() + " ";
        Enumeration acls = _acls.elements();
        while (acls.hasMoreElements()){
            MpcACL tempACL = (MpcACL)acls.nextElement();
            tempString = tempString + tempACL.toString() + "\n";
        }
        return tempString;
    }

}
