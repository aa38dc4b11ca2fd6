/*
 * Holds one named access list as an ordered Vector of MpcACE entries and turns it into access-list
 * CmdValues added to a ConfigValues delivery. Each command carries the list's name under ACLName,
 * and delete commands are marked with action code 2. A list can be delivered by adding every
 * entry, deleting every entry, deleting the whole list by name, or diffing against a backup copy.
 * The diff in generateModifyDelivery first emits deletes for backup entries missing here, then
 * deletes for numbered lines whose content changed, then adds for entries missing from the backup.
 */
package com.cisco.nm.dice.pkgs.features.mpcacl.dm;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

/**
 * MpcACL - 
 * access-list
*/

public class MpcACL implements Serializable {

    String _name = "";
    /**
     * Holds MpcACE objects in entry order; duplicates can occur because addACE does not check for
     * them.
     */
    Vector _aces = new Vector();
    /**
     * Command name and key used for access-list commands.
     */
    
    public static final String KEY_ACL = "access-list";
    public static final String KEY_NAME_VALUE = "ACLName";
    
     
    public MpcACL() {
        
    }

    public MpcACL(String name) {
	_name = name;
    }

    public String getName() {
	return _name;
    }

    public void setName(String name) throws DiceException {
        if(isValidName(name)) {
            _name = name;
        } else {
            throw new DiceException("Invalid name");
        }
    }
    /**
     * Requires a first character that can start a Java identifier other than $ or _, rejects the
     * names in and out, and rejects any space, question mark or tab. For example, "outside"
     * passes, while "out", "1acl" and "my acl" fail. An empty string throws
     * StringIndexOutOfBoundsException at charAt(0).
     */
    public static boolean isValidName(String name) {
        if (Character.isJavaIdentifierStart(name.charAt(0)) && name.charAt(0) != '$' && name.charAt(0) != '_' && !name.equals("in")&&!name.equals("out")) {
            if(name.indexOf(' ') == -1 && name.indexOf('?') == -1 && name.indexOf('\t') == -1)
                return true;
            else
                return false;
        } else {
            return false;
        }
    }
    /**
     * method to get a list of ACEs in the ACL object
     *
     * @return  Enumeration of ACEs
     *
     */
    public Enumeration getACEs() {
	return _aces.elements();
    }

    /**
     * Returns the internal Vector itself, so changes made through it change this list.
     */
    public Vector getACEsVector() {
	return _aces;
    }

   
    public MpcACE getACE(int index) throws ArrayIndexOutOfBoundsException {
        return (MpcACE)_aces.elementAt(index);
    }
        
    public int getNumberofACEs() {
	 return _aces.size();
    }
    
    /**
     * Appends without looking for an equal entry and always returns true.
     */
    public boolean addACE(MpcACE ace) throws DiceException {

        _aces.addElement(ace);
        return true;
    }
    
    /**
     * An out-of-range index is logged and not thrown, and a null element at the index is left in
     * place.
     */
    public void removeACE(int index) throws DiceException {
    try {
         if (getACE(index)!= null)
            _aces.removeElementAt(index);
    } catch (Exception e) {
        Log.println("Array Index out of bound exception : " + e.getMessage());
       }
    }
    
    /**
     * An out-of-range index is only logged, and the list is left unchanged.
     */
    public void setACEAt(MpcACE newAce , int index) throws DiceException {
    try {
         _aces.setElementAt(newAce,index);
    } catch (Exception e) {
        Log.println("Array Index out of bound exception : " + e.getMessage());
       }
    }
    
    /**
     * Linear scan using MpcACE.equals, so entries match by content and not by identity.
     */
    private boolean doesAceExist(MpcACE ace) {
        if (_aces == null || _aces.size() <= 0)
                    return false;
        Enumeration e = _aces.elements();
        while (e != null && e.hasMoreElements()) {
        MpcACE curAce = (MpcACE)e.nextElement();
        if (curAce.equals(ace)) 
            return true;
        }
        return false;
    }

    /**
     * Returns the first entry with that line number, or null when none matches or the list is
     * empty.
     */
    public MpcACE getACELine(int linenumber) { 
        if (_aces == null || _aces.size() <= 0)
                    return null;
        Enumeration e = _aces.elements();
        while (e != null && e.hasMoreElements()) {
        MpcACE curAce = (MpcACE)e.nextElement();
        if (curAce.getLineNumber()==linenumber) 
            return curAce;
        }
        return null;
    }
    
    /**
     * Each backup entry with no equal entry here gets a delete command under this list's name.
     */
    private void generateCmdForDeletedAces(MpcACL backup, ConfigValues values) throws DiceException {
        Enumeration enmback = backup.getACEs();
        MpcACE ace;
        Vector delv = new Vector();
        
        // find ACEs in the backup that are not in the current ACL
        while(enmback.hasMoreElements()) {
            ace = (MpcACE) enmback.nextElement();
            if(_aces == null || !(doesAceExist(ace))) {
               delv.add(ace);
               deleteCmd(ace, values);
            }
        }
    }

    /**
     * Each entry here with no equal entry in the backup gets an add command, so an entry that only
     * changed position yields no command.
     */
    void generateCmdForNewAces(MpcACL backup, ConfigValues values) throws DiceException  {
        Enumeration cur = getACEs();
        MpcACE ace;
        Vector newv = new Vector();
                
        while(cur.hasMoreElements()) {
            ace = (MpcACE)cur.nextElement();
            if (backup.getACEsVector() != null && (backup.doesAceExist(ace)))
                continue;
            newv.add(ace);
            addCmd(ace, values);
        }
    }
    
    /**
     * When a numbered line differs from the backup line with the same number, the backup ACE is
     * deleted under the backup's name, unless generateCmdForDeletedAces has deleted it already.
     * The new content is then added by generateCmdForNewAces
     * unless an equal ACE exists in the backup.
     */
    void generateCmdForModifiedAces(MpcACL backup, ConfigValues values) throws DiceException {
        Enumeration cur = getACEs();
        MpcACE ace;
        Vector newv = new Vector();
                
        while(cur.hasMoreElements()) {
            ace = (MpcACE)cur.nextElement(); 
            // Only positive line numbers are paired with backup lines; unnumbered entries are
            // handled only by the content comparisons in the other two passes.
            if (backup != null && ace.getLineNumber() > 0 && backup.getACELine(ace.getLineNumber())!=null) {
            MpcACE bace = backup.getACELine(ace.getLineNumber());
            if (!ace.equals(bace) && doesAceExist(bace))                  
                backup.deleteCmd(bace, values);              
            }
        }
    }
    
    /**
     * Only remark, resequence, ethertype and extended entries produce a delete; for any other
     * kind, the built command is dropped and nothing is added to values.
     */
    public void deleteCmd(MpcACE ace,ConfigValues values) throws DiceException {
    	CmdValues cmd = new CmdValues(KEY_ACL);
        cmd.addValue(KEY_NAME_VALUE, _name);
        if (ace.isRemark() || ace.isResequence()  
                || ace.isEthertype() || ace.isExtended()  
                ) {
        ace.generateDelivery(cmd);
        cmd.setAction(2); 
        values.addCmdValues(cmd);
        }
    }

    /**
     * Unlike deleteCmd, this emits every kind of entry and sets no action on the command.
     */
    public void addCmd(MpcACE ace,ConfigValues values) throws DiceException {
    	CmdValues cmd = new CmdValues(KEY_ACL);
        cmd.addValue(KEY_NAME_VALUE, _name);
        ace.generateDelivery(cmd);
        values.addCmdValues(cmd);
    }

    /**
     * The order of the passes puts every delete ahead of the adds in the delivery.
     */
    public void generateModifyDelivery(MpcACL backup, ConfigValues values) throws DiceException {
    generateCmdForDeletedAces(backup, values);
    generateCmdForModifiedAces(backup, values);
    generateCmdForNewAces(backup, values);
    }
        
    /**
     * Emits one delete per entry through deleteCmd, so entry kinds that deleteCmd skips produce
     * nothing; a DiceException is logged and rethrown.
     */
    public void generateDeleteCmds(ConfigValues values) throws DiceException {
        MpcACE ace;
        if (_aces != null)
        Log.println("ace size "+_aces.size());
        try {
            if (_aces != null) {
                Enumeration enm = _aces.elements();
    
                while(enm.hasMoreElements()) {
                    ace = (MpcACE) enm.nextElement();
                    this.deleteCmd(ace, values);
                }
            }
        } catch(DiceException e) {
            Log.println("exception in generatedelivery of mpcacl "+String.valueOf(e.getCause() != null ? e.getCause() : e));
            throw e;
        }
    } 
    /**
     * Emits an add for every entry, whatever the backup holds; an unnamed list emits nothing.
     */
    public void generateDelivery(MpcACL backup, ConfigValues values) throws DiceException {

        if(this._name.length() == 0) {
            return;
        }
        try {
            MpcACE ace;
            Enumeration enm = _aces.elements();
            while(enm.hasMoreElements()) {
                ace = (MpcACE) enm.nextElement();
                this.addCmd(ace, values);
            }
        } catch(DiceException e) {
                Log.println("exception in generatedelivery of mpcacl "+String.valueOf(e.getCause() != null ? e.getCause() : e));
                throw e;
        }
    }    

    /**
     * Emits a single delete command that carries only the name, and does so only when the list is
     * named and has at least one entry. Any failure is logged and rethrown as a DiceException
     * holding the cause's text.
     */
    public void generateDeleteACLDelivery( ConfigValues values) throws DiceException {
        
        if(this._name.length() == 0) {
            return;
        }
        try {
            if(_aces != null && _aces.size() > 0) {
                CmdValues cmd = null;   
                cmd = new CmdValues(KEY_ACL);
                cmd.addValue(KEY_NAME_VALUE, _name);
                cmd.setAction(2);
                values.addCmdValues(cmd);
        } 
        } catch(Exception e) {
            Log.println("exception in generatedelivery of mpcacl "+String.valueOf(e.getCause() != null ? e.getCause() : e));
            throw new DiceException("exception in generatedelivery of mpcacl "+String.valueOf(e.getCause() != null ? e.getCause() : e));
        
        } 
        
    }    

    /**
     * Concatenates a header line with the name, followed by each entry's own toString in order.
     */
    public String toString() {

	    String tempString = new String();
        tempString += "\n\nACL Name: " + _name;

	    Enumeration aces = _aces.elements();
	    while (aces.hasMoreElements()) {
		    MpcACE tempAce = (MpcACE)aces.nextElement();
		    tempString += tempAce.toString();
	    }
	    return tempString.toString();
    }

}
