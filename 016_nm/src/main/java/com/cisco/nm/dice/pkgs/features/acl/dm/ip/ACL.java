/*
 * Models an IP access list as an ordered vector of entries (_aces, inherited) and builds, edits,
 * checks and serialises it. The constructor reads router command values. Numbered "access-list"
 * commands go to populate, and named "ip" commands go to populateNamedACL, which sends each mode
 * sub-command through populate. A remark line is held in _tempACERemark until the next entry
 * arrives and is attached to it. Mutators first check for duplicate entries and remarks, then
 * check that the entry type matches the list type, then call setModified. generateDelivery
 * compares the list with a backup copy and writes either the appended entries or
 * delete-and-rebuild commands into a ConfigValues.
 */
package com.cisco.nm.dice.pkgs.features.acl.dm.ip;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Objects;
import java.util.Vector;

/**
 * IP access list, standard or extended, numbered or named. This class
 * defines the interface for manipulating the entries of an ACL.
 */
public class ACL extends ACLBase implements Cloneable, Serializable {

   /**
    * ACl error code for a successful operation.
    */

    public static final int ACL_NO_ERROR = 0;

   /**
    *  ACL error code for the illegal source address of any.
    */
    public static final int ACL_ANY_ERROR = 1;

   /**
    * ACL error code for non-permit in ACL.
    *
    */

    public static final int ACL_NO_PERMIT_ERROR = 2;

    /**
     * Creates an empty numbered list. Type 0 is standard and type 1 is extended, as stringType
     * reports.
     */
    public ACL(int aclType) {
        super(aclType ,
             false /* Initial ACL is numbered */ );
    }

    public ACL(CmdValues cmd) {
        // parseRemark may later assign _categories directly from a tagged category remark read
        // during parsing.
        addToCategory(5);

        // Numbered form. Integer.parseInt throws NumberFormatException out of the constructor if
        // ACLNumber is not numeric.
        if (cmd.getCmdName().equals("access-list")) {
            String aclNumber = cmd.getValue("ACLNumber");
            int number = Integer.parseInt(aclNumber);
            // The number's range decides the type. A number in neither range leaves type and name
            // unset by this branch.
            if (ACLBase.isStandardNumber(number)) {
                _iACLType = 0;
                _strNameOrNumber = aclNumber;
                _bNameOrNumber = false;
            }
            else if (ACLBase.isExtendedNumber(number)) {
                _iACLType = 1;
                _strNameOrNumber = aclNumber;
                _bNameOrNumber = false;
            }
            // Index 0 lets an untagged remark on this first command become the list remark in
            // parseRemark.
            populate(cmd,0);
        }

        // Named form. The type comes from which keyword value is present, and the entries come
        // from the command's mode block.
        if (cmd.getCmdName().equals("ip")) {
            String aclType = cmd.getValue("standard");
            String aclName = cmd.getValue("ACLName");
            if ((aclType != null) && aclType.equals("standard")) {
                _iACLType = 0;
                _strNameOrNumber = aclName;
                _bNameOrNumber = true;
            }

            // This is checked after "standard", so if both keywords are present the list ends up
            // extended.
            aclType = cmd.getValue("extended");
            if ((aclType != null) && aclType.equals("extended")) {
                _iACLType = 1;
                _strNameOrNumber = aclName;
                _bNameOrNumber = true;
            }
            populateNamedACL(cmd);
        }
    }

    public Object clone() {
        // How deep the copy goes depends on ACLBase.clone. getMirrorACL relies on this result.
        ACL newObj = (ACL) super.clone();
        return newObj;
    }

    /**
     * Returns 1 on success and marks the list as named. An invalid name throws and leaves the old
     * name in place.
     */
    protected int setName(String name) throws DiceException {
        if (isValidName(name)) {
            _strNameOrNumber = name;
            _bNameOrNumber = true;
            setModified();
            return 1;
        }
        throw new DiceException("Invalid ACL name {0}.", name);
    }

    public void setACLType(int aclType) throws DiceException {
        // The type can only change while the list is empty, because addACE and setACEAt reject
        // entries whose type does not match the list type.
        if (getNumberofACEs() != 0) {
            Log.println("Cannot set ACL Type ACL not Empty.");
            throw new DiceException("Cannot change ACL type since ACL is not empty.");
        }
        // Any value up to 1 is accepted. Larger values throw.
        if (aclType <= 1) {
            _iACLType = aclType;
            setModified();
            return;
        }
        throw new DiceException("ACL type {0} is not supported.", String.valueOf(aclType));
    }

    protected boolean isNumberInRange(int number) {
        // The valid number range depends on the current type. Any other type has no valid numbers,
        // so setNumber throws.
        if (_iACLType == 0) {
            return isStandardNumber(number);
        }
        else if (_iACLType == 1) {
            return isExtendedNumber(number);
        }
        return false;
    }

    protected int setNumber(int number) throws DiceException {
        // On success the number is stored as its decimal string and the list becomes numbered.
        // Returns 1.
        if (isNumberInRange(number)) {
            _strNameOrNumber = String.valueOf(number);
            _bNameOrNumber = false;
            setModified();
            return 1;
        }
        throw new DiceException("Invalid ACL number {0}.", String.valueOf(number));
    }

    public void setRemark(String remark) throws DiceException {
        // Validation runs before assignment, so a rejected remark leaves the previous one in
        // place.
        validateSetRemark(remark);
        _strRemark = remark;
        setModified();
    }

    public void validateSetRemark(String remark) throws DiceException {
        // Null passes and clears the remark. More than 80 characters throws: 80 passes, 81 fails.
        if (remark == null) {
            return;
        }

        if (remark.length() > 80) {
            throw new DiceException("Invalid access list remark {0}.", remark);
        }

        if (isDuplicateRemark(remark)) {
            throw new DiceException("Remark is a duplicate of one of the remarks configured on access list.");
        }
    }

    public boolean isDuplicateRemark(String remark) {
        return isDuplicateRemark(remark, -1);
    }

    /**
     * Compares only the entries' remarks, not the list's own remark. Skipping index keeps an entry
     * that is being replaced from matching itself. Passing -1 skips nothing. A null or blank
     * remark is never a duplicate.
     */
    public boolean isDuplicateRemark(String remark, int index) {
        if ((remark == null) || (remark.trim().length() == 0)) {
            return false;
        }

        for (int i = 0; i < _aces.size(); i++) {
            if (i == index) {
                continue;
            }
            if (remark.equals(getACE(i).getRemark())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The order of checks is: duplicate entry, then an early return for a blank remark, then the
     * list remark, then the other entries' remarks. Any failure throws DiceException.
     */
    public void validateAddACE(ACEInterface ace) throws DiceException {
        if (isDuplicateACE(ace)) {
            throw new DiceException("Access entry is a duplicate of one of entries configured on access list.");
        }

        if ((ace.getRemark() == null) || (ace.getRemark().trim().length() == 0)) {
            return;
        }

        Log.println("ACE Remark: " + ace.getRemark() + " ACL Remark: " + _strRemark);
        if (ace.getRemark().equals(_strRemark)) {
            throw new DiceException("Remark is a duplicate of one of the " + "remarks configured on access list.");
        }

        if (isDuplicateRemark(ace.getRemark())) {
            throw new DiceException("Remark is a duplicate of one of the " + "remarks configured on access list.");
        }
    }

    /**
     * Same checks as validateAddACE, but the entry at index is excluded so an entry can be
     * replaced by an equal or similarly remarked one.
     */
    public void validateSetACE(ACEInterface ace, int index) throws DiceException {
        if (isDuplicateACE(ace, index)) {
            throw new DiceException("Access entry is a duplicate of one of entries configured on access list.");
        }

        if ((ace.getRemark() == null) || (ace.getRemark().trim().length() == 0)) {
            return;
        }

        if (ace.getRemark().equals(_strRemark)) {
            throw new DiceException("Remark is a duplicate of one of the " + "remarks configured on access list.");
        }

        if (isDuplicateRemark(ace.getRemark(), index)) {
            throw new DiceException("Remark is a duplicate of one of the " + "remarks configured on access list.");
        }
    }

    public boolean addACE(ACEInterface ace, int index) throws DiceException {
        // Validation runs before the type check, so an entry of the wrong type can still throw for
        // a duplicate.
        validateAddACE(ace);
        // A standard list accepts only entries of type 0. An extended list accepts any type except
        // 0. A mismatch returns false and leaves the list unchanged.
        if (((getACLType() == 0) && (ace.getACEType() != 0))
                || (getACLType() == 1 && ace.getACEType() == 0)) {
            return false;
        }
        // Vector.insertElementAt accepts 0 to size. Any other index throws
        // ArrayIndexOutOfBoundsException to the caller.
        _aces.insertElementAt(ace, index);
        // The entry gets a back-reference to its owning list only after it has been inserted.
        ace.setACL(this);
        setModified();
        return true;
    }

    public boolean addACE(ACEInterface ace) throws DiceException {
        validateAddACE(ace);
        if (((getACLType() == 0) && (ace.getACEType() != 0))
                || (getACLType() == 1 && ace.getACEType() == 0)) {
            return false;
        }
        _aces.addElement(ace);
        ace.setACL(this);
        setModified();
        return true;
    }

    /**
     * Returns false when the index is out of range. The removed entry keeps its back-reference to
     * this list.
     */
    public boolean removeACE(int index) {
        try {
            _aces.removeElementAt(index);
        }
        catch (Exception e) {
            return false;
        }
        setModified();
        return true;
    }

    public boolean setACEAt(ACEInterface newAce, int index) throws DiceException {
        // Validation runs before the index check, so a bad index can still throw DiceException for
        // a duplicate instead of returning false.
        validateSetACE(newAce, index);
        if (((getACLType() == 0) && (newAce.getACEType() != 0))
                || (getACLType() == 1 && newAce.getACEType() == 0)) {
            return false;
        }

        try {
            // An index at or beyond size makes setElementAt throw. That is caught and reported as
            // false, with no change to the list.
            _aces.setElementAt(newAce, index);
        }
        catch (Exception e) {
            return false;
        }
        newAce.setACL(this);

        setModified();
        return true;
    }

    /**
    * Checks to see if a ACE can be inserted at a given index.
    * @param ace The ACEInterface to be checked for insertion.
    * @param loc Index at which the ACE would be inserted.
    * @return True if no existing ACE conflicts with the ACE at that index.
    */

    public boolean canInsertAt(ACEInterface ace, int loc) {
        // An entry can go in at loc only when getConflictingACEs finds nothing.
        Enumeration conflictingACEs = getConflictingACEs(ace, loc);
        return (!conflictingACEs.hasMoreElements());
    }

    /**
    * Retrieves the list of ACEs that will conflict with the passed ACE.
    *
    * @param ace The ACE to be tested for conflict.
    * @param loc The intended index for the ACE.
    * @return Enumeration List of ACEs that conflict with the passed ace.
    */
    public Enumeration getConflictingACEs(ACEInterface ace, int loc) {
        // Entries above loc call compare with the new entry as argument. Entries from loc down
        // receive compare from the new entry. This keeps the earlier entry as the receiver in both
        // cases. A result of 0 or 1 counts as a conflict. The entry currently at loc is treated as
        // following the new one, since insertion shifts it down.
        Vector conflictingACEs = new Vector();
        int compResult;

        for (int i = 0; i < loc; i++) {
            compResult = ((ACEInterface) _aces.elementAt(i)).compare(ace);
            if ((compResult == 0) || (compResult == 1)) {
                conflictingACEs.addElement(_aces.elementAt(i));
            }
        }
        for (int i = loc; i < getNumberofACEs(); i++) {
            compResult = ace.compare((ACEInterface) _aces.elementAt(i));
            if ((compResult == 0) || (compResult == 1)) {
                conflictingACEs.addElement(_aces.elementAt(i));
            }
        }
        return conflictingACEs.elements();
    }

    /**
     * Moves the ACE at the current location to the new location.
     * @param currentLoc the current index of the ACE
     * @param newLoc the new loc at which the ACE should be moved
     * @return the new index, or -1 if the move failed
     */
    public int moveACE(int currentLoc, int newLoc) {
        // newLoc is an index in the list after removal. For example, moving 0 to 2 in [A,B,C]
        // removes A to give [B,C], then inserts at 2 to give [B,C,A].
        Object tempACE = null;
        try {
            tempACE = _aces.elementAt(currentLoc);
            _aces.removeElementAt(currentLoc);
            _aces.insertElementAt(tempACE, newLoc);
        }
        catch (ArrayIndexOutOfBoundsException e) {
            // If elementAt failed, tempACE is still null and nothing changed. If removal succeeded
            // but insertion failed, the entry goes back at currentLoc so the list is restored.
            if ((tempACE != null) && (_aces.indexOf(tempACE) == -1)) {
                _aces.insertElementAt(tempACE, currentLoc);
            }
            return -1;
        }
        setModified();
        return newLoc;
    }

    public int moveACEUp(int index) {
        // Index 0 cannot move up. Out-of-range indexes return -1 without calling moveACE.
        if ((index > 0) && (index < _aces.size())) {
            return moveACE(index, index - 1);
        }
        return -1;
    }

    public int moveACEDown(int index) {
        // The last entry cannot move down. Out-of-range indexes return -1.
        if ((index >= 0) && (index < _aces.size() - 1)) {
            return moveACE(index, index + 1);
        }
        return -1;
    }

    /**
    * compares two ACLs
    */
    public boolean compare(ACLBase oACL) {
        // Each entry of oACL must find, scanning this list from the top, an entry comparing 0
        // before any entry comparing 1 or 6. Otherwise the result is false. Only this direction is
        // checked, so this list may hold extra entries. An empty oACL of the same type gives true.
        int compResults;
        boolean foundEquivelent = false;
        boolean foundTop = false;

        if (_iACLType != oACL._iACLType) {
            return false;
        }
        Enumeration comparedACEs = oACL.getACEs();

        while (comparedACEs.hasMoreElements()) {
            ACEInterface comparedACE = (ACEInterface) comparedACEs.nextElement();
            Enumeration aces = _aces.elements();
            foundEquivelent = false;
            while (aces.hasMoreElements()) {
                // This list's entry is the receiver and the other list's entry is the argument,
                // the same order getConflictingACEs uses for earlier entries.
                compResults = ((ACEInterface) aces.nextElement()).compare(comparedACE);
                if (compResults == 0) {
                    foundEquivelent = true;
                    break;
                }
                else if ((compResults == 1) || (compResults == 6)) {
                    foundTop = true;
                    break;
                }
            }
            if (foundTop) {
                return false;
            }
            if (!foundEquivelent) {
                return false;
            }
        }
        return true;
    }

    public boolean isDuplicateACE(ACEInterface ace) {
        return isDuplicateACE(ace, -1);
    }

    public boolean isDuplicateACE(ACEInterface ace, int index) {
        // Each entry decides for itself, through its isDuplicateACE, whether the candidate
        // duplicates it. Passing -1 as index compares against all entries.
        for (int i = 0; i < _aces.size(); i++) {
            if (i == index) {
                continue;
            }
            if (ace.isDuplicateACE(getACE(i))) {
                return true;
            }
        }
        return false;
    }

    /**
    * Parses through an ACL and ensures that all ACEs are correctly ordered
    * and that at least one entry permits traffic.
    */
    public int basicVerify() throws DiceException {
        // Every entry is cast to StandardACE. Any entry that is not one throws ClassCastException
        // out of this method.
        boolean permit = false;
        StandardACE ace;

        // The last entry is left out of the loop because a catch-all entry is allowed there. Any
        // earlier entry with an any source throws in a standard list. In an extended list it
        // throws only when the destination is also any and the protocol is "ip".
        for (int i = 0; i < _aces.size() - 1; i++) {
            ace = (StandardACE) _aces.elementAt(i);
            if (ace.isSourceAny()) {
                if (_iACLType != 1) {
                    throw new DiceException("ACE that permit/deny all traffic " + "from any source to any "
                            + "destination must be the last entry in the list.");
                }
                if (((ExtendedACE) ace).isDestAny() && (((ExtendedACE) ace).getProtocol().equals("ip"))) {
                    throw new DiceException("ACE that permit/deny all traffic " + "from any source to any "
                            + "destination must be the last entry in the list.");
                }
            }
            if (((StandardACE) _aces.elementAt(i)).getGrant()) {
                permit = true;
            }
        }
        // The last entry is checked separately for a permit. An empty list skips this and so fails
        // the permit check below.
        if (_aces.size() > 0 && ((StandardACE) _aces.elementAt(_aces.size() - 1)).getGrant()) {
            permit = true;
        }
        if (!permit) {
            throw new DiceException("Access list does not contain an entry " + "to allow traffic.");
        }
        // Returns ACL_NO_ERROR on success. Failures are reported only by DiceException.
        return ACL_NO_ERROR;
    }

    /**
    * Parses through an ACL checking for possible conflicts.
    */
    public Enumeration verify() {
        int compResult;
        Vector conflictingACEs = new Vector();

        // Every pair i<j is compared as earlier.compare(later). A result of 0 or 1 adds the
        // earlier entry. For example, if entry 0 conflicts with both 2 and 3, it is reported once.
        for (int j = 0; j < _aces.size(); j++) {
            for (int i = 0; i < j; i++) {
                compResult = ((ACEInterface) _aces.elementAt(i)).compare((ACEInterface) _aces.elementAt(j));

                Log.println("In Verify Comp Results of i:" + String.valueOf(i) + " j:" + String.valueOf(j)
                        + " Results: " + String.valueOf(compResult));

                if ((compResult == 0) || (compResult == 1)) {

                    // indexOf uses equals, so an entry is not added twice to the result.
                    if (conflictingACEs.indexOf(_aces.elementAt(i)) == -1) {
                        conflictingACEs.addElement(_aces.elementAt(i));
                    }
                }
            }
        }
        return conflictingACEs.elements();
    }

    public int setNameOrNumber(String name) throws DiceException {
        try {
            // A numeric string such as "101" goes to setNumber, and anything else such as "web"
            // goes to setName. A number outside the type's range throws and never falls back to
            // being a name.
            int number = Integer.parseInt(name);
            return setNumber(number);
        }
        catch (NumberFormatException e) {
            return setName(name);
        }
    }

    protected ACEInterface buildACE(CmdValues cmd) {

        // A standard list always builds a StandardACE, whatever the command says.
        if (_iACLType == 0) {
            return new StandardACE();
        }

        // The order of checks matters: the evaluate command, then the dynamic command or keyword,
        // then the protocol. A dynamic entry wins even if a protocol is present.
        if (cmd.getCmdName().equals("evaluate")) {
            return new EvaluateACE();
        }

        if (cmd.getCmdName().equals("dynamic")) {
            return new DynamicACE();
        }

        if (cmd.getValue("dynamic") != null) {
            return new DynamicACE();
        }

        String protocol = cmd.getValue("ACLProtocol");
        // A numeric protocol with no name gives a plain ExtendedACE. A command with neither yields
        // null, and populate then ignores that command.
        if (protocol == null) {
            protocol = cmd.getValue("ACLProtocolNum");
            if (protocol == null) {
                return null;
            }
            else {
                return new ExtendedACE();
            }
        }

        // A protocol name recognised by ACEProtocols.isIpProtocolName is handled before the udp,
        // tcp, icmp and igmp checks.
        if (ACEProtocols.isIpProtocolName(protocol)) {
            return new ExtendedACE();
        }

        if (protocol.equals("udp")) {
            return new ExtUdpACE();
        }

        if (protocol.equals("tcp")) {
            return new ExtTcpACE();
        }

        if (protocol.equals("icmp")) {
            return new ExtIcmpACE();
        }

        if (protocol.equals("igmp")) {
            return new ExtIgmpACE();
        }
        return null;
    }

    public void populate(CmdValues cmd) {
        // Index 1 keeps an untagged remark from becoming the list remark. It is held for the next
        // entry instead.
        populate(cmd, 1);
    }

    /**
     * This value is here in case we have decoded an extended
     * access list remark but we have not yet decoded the following ACE.
     */

    String _tempACERemark = "";

    /**
     * Populates an ACL from a CmdValues.
     *
     * @param cmd A parsed router command.
     */

    public void populate(CmdValues cmd, int index) {
        StandardACE tempACE;
        // A command with a "Remark" value is a remark line. Anything else is treated as a possible
        // entry.
        String tempRemark1 = cmd.getValue("Remark");
        try {
            if (tempRemark1 == null) {
                // Every type buildACE returns is cast to StandardACE.
                tempACE = (StandardACE) buildACE(cmd);
                if (tempACE == null) {
                    return;
                }
                tempACE.setACL(this);
                tempACE.populate(cmd);
                // The pending remark is attached even when it is the empty string, before addACE
                // checks remarks, and blank remarks pass those checks.
                tempACE.setRemark(_tempACERemark);
                // The boolean result is not checked. An entry of the wrong type is dropped
                // silently, and the pending remark is still cleared.
                addACE(tempACE);
                _tempACERemark = "";
            }
            else {
                if (parseRemark(tempRemark1, index) == false) {
                    // A second untagged remark before any entry replaces the first pending one.
                    _tempACERemark = tempRemark1;
                }
            }
        }
        catch (Exception e) {
            // A failure in building, populating or adding an entry, including a DiceException from
            // addACE validation, discards the pending remark and only logs the stack trace.
            _tempACERemark = "";
            Log.printStackTrace(e);
        }
    }

     /**
     * Populates a named ACL from a CmdValues.
     *
     * @param cmdVal A parsed record of the command.
     */

    public void populateNamedACL(CmdValues cmdVal) {
        CmdValues cmd;
        // The mode block holds the sub-commands nested under the named list.
        ConfigValues config = cmdVal.getModeCmdsValues();

        for (int i = 0; i < config.numCmds(); i++) {
            cmd = config.getCmdValues(i);
            // The position in the block is passed as the index, so only a remark on the first
            // sub-command can become the list remark.
            populate(cmd, i);
        }
    }

   /**
    * Sets the access list from certain remarks that have specific formatting.
    *
    * @param remark The remark which may contain the category or the
    *         actual remark by itself.  A plain remark at position 0 becomes
    *         the access list remark.
    *
    * @return True if the remark was consumed by the access list and false
    *         if it is a user text remark for the following entry.
    */

    private boolean parseRemark(String remark, int remarkNumber) {
        // Returns true when the remark belongs to the list itself and false when it should attach
        // to the next entry.
        int number;
        String temp;

        // A null remark counts as consumed.
        if (remark == null) {
            return true;
        }

        // Tagged remarks are the form generateAddNumACL and generateAddNameACL write. For
        // "CVDM_ACL Category=3", the text 9 characters past "Category" is "3", so _categories
        // becomes 3.
        if (remark.startsWith("CVDM_ACL") || remark.startsWith("SDM_ACL")) {
            if (remark.indexOf("Category") != -1) {
                temp = remark.substring(remark.indexOf("Category") + 9);
                try {
                    // The whole rest of the string must parse. A non-numeric tail is logged and
                    // the old category is kept.
                    number = Integer.parseInt(temp);
                    _categories = number;
                }
                catch (NumberFormatException e) {
                    Log.println(e.getMessage());
                }
            }

            // The text starting 7 characters past the word "Remark" becomes the list remark.
            if (remark.indexOf("Remark") != -1) {
                _strRemark = remark.substring(remark.indexOf("Remark") + 7);
            }
            return true;
        }
        else if (remarkNumber == 0) {
            _strRemark = remark;
            return true;
        }
        return false;
    }

    CmdValues getNewCmd() {
        // A base "access-list" command exists only for numbered lists. Named lists get null.
        if (isNamedACL()) {
            Log.println("Error named ACL");
            return null;
        }
        CmdValues newCMD = new CmdValues("access-list");
        newCMD.addValue("ACLNumber", getNameOrNumber());
        return newCMD;
    }

    /**
     * Generates the commands needed to turn the backup access list
     * into this access list.
     *
     * @param backup The previous state of the access list, or null.
     * @param values The Config Values that will be updated with
     *         the delta between the two access lists.
     */

    public void generateDelivery(ACLBase backup, ConfigValues values) {
        // A backup that is not an ACL produces no commands. A null backup passes through, and the
        // delta methods treat it as a full add.
        if ((backup != null) && ((backup instanceof ACL)== false)) {
            return;
        }
        if (!_bNameOrNumber) {
            generateDeltaforNumberedACL((ACL) backup, values);
        }
        else {
            generateDeltaforNamedACL((ACL) backup, values);
        }
    }

    public void generateDelete(ConfigValues values) {
        // A numbered list is deleted with an "access-list" command carrying action 2. A named list
        // uses an "ip" command with its name, type keyword and "access-list".
        if (!_bNameOrNumber) {
            CmdValues deleteCMD = new CmdValues("access-list");
            deleteCMD.addValue("ACLNumber", getNameOrNumber());
            deleteCMD.setAction(2);
            values.addCmdValues(deleteCMD);
        }
        else {
            CmdValues deleteCmd = new CmdValues("ip");
            deleteCmd.addValue("ACLName", getNameOrNumber());
            if (_iACLType == 0) {
                deleteCmd.addValue("standard", "standard");
            }
            else {
                deleteCmd.addValue("extended", "extended");
            }
            deleteCmd.addValue("access-list", "access-list");
            deleteCmd.setAction(2);
            values.addCmdValues(deleteCmd);
        }
    }

    protected void generateDeltaforNumberedACL(ACL backup, ConfigValues values) {
        // With no backup the whole list is emitted as new.
        if (backup == null) {
            generateAddNumACL(values);
            return;
        }

        boolean bChanged = false;
        ACL backupACL = backup;

        // A changed remark or category, or fewer entries than the backup, forces a full rebuild.
        // Otherwise the shared leading entries are compared in order. For example, backup [A,B]
        // and current [A,B,C] emits only C. Current [A,C] deletes and rebuilds. Identical lists
        // emit nothing.
        if (!Objects.equals(_strRemark, backupACL._strRemark)) {
            bChanged = true;
        }
        else if (_categories != backupACL._categories) {
            bChanged = true;
        }
        else {
            if (getNumberofACEs() < backupACL.getNumberofACEs()) {
                bChanged = true;
            }
            else {
                Enumeration aces = getACEs();
                Enumeration backupAces = backupACL.getACEs();
                while (backupAces.hasMoreElements()) {
                    // The count check above guarantees that aces has at least as many elements as
                    // backupAces, so nextElement cannot run out here.
                    if (!(aces.nextElement()).equals(backupAces.nextElement())) {
                        bChanged = true;
                        break;
                    }
                }
                // Only the entries past the backup's length are emitted, appended at the top level
                // next to the list's other commands.
                if (!bChanged && aces.hasMoreElements()) {
                    while (aces.hasMoreElements()) {
                        ((StandardACE) aces.nextElement()).generateDelta(values);
                    }
                }
                else {
                    if (!bChanged) {
                        return;
                    }
                }
           }
        }

        if (bChanged) {
            // The delete goes into values before the re-add so the rebuilt list starts from
            // nothing.
            CmdValues deleteCMD = new CmdValues("access-list");
            deleteCMD.addValue("ACLNumber", getNameOrNumber());
            deleteCMD.setAction(2);
            values.addCmdValues(deleteCMD);
            generateAddNumACL(values);
        }
    }

    protected void generateDeltaforNamedACL(ACL backup, ConfigValues values) {
        if (null == backup) {
            generateAddNameACL(values);
            return;
        }

        boolean bChanged = false;
        ACL backupACL = backup;

        // Uses the same change detection as generateDeltaforNumberedACL.
        if (!Objects.equals(_strRemark, backupACL._strRemark)) {
            bChanged = true;
        }
        else if (_categories != backupACL._categories) {
            bChanged = true;
        }
        else {
            if (getNumberofACEs() < backupACL.getNumberofACEs()) {
                bChanged = true;
            }
            else {
                Enumeration aces = getACEs();
                Enumeration backupAces = backupACL.getACEs();

                while (backupAces.hasMoreElements()) {
                    if (!(aces.nextElement()).equals(backupAces.nextElement())) {
                        bChanged = true;
                        break;
                    }
                }

                if (!bChanged && aces.hasMoreElements()) {
                    // Appended entries for a named list go inside a fresh "ip access-list"
                    // command's mode block, not at the top level.
                    CmdValues acl = new CmdValues("ip");
                    acl.addValue("ACLName", getNameOrNumber());
                    acl.addValue("access-list", "access-list");
                    if (_iACLType == 0) {
                        acl.addValue("standard", "standard");
                    }
                    else {
                        acl.addValue("extended", "extended");
                    }

                    ConfigValues subValues = new ConfigValues();
                    acl.setModeCmdsValues(subValues);
                    int aceCount = 0;

                    while (aces.hasMoreElements()) {
                        ((StandardACE) aces.nextElement()).generateDelta(subValues);
                    }
                    values.addCmdValues(acl);
                }
                else {
                    if (!bChanged) {
                        return;
                    }
                }
            }
        }

        if (bChanged) {
            // The delete uses the same keywords as generateDelete for named lists, and the full
            // re-add follows it.
            CmdValues deleteCmd = new CmdValues("ip");
            deleteCmd.addValue("ACLName", getNameOrNumber());
            if (_iACLType == 0) {
                deleteCmd.addValue("standard", "standard");
            }
            else {
                deleteCmd.addValue("extended", "extended");
            }
            deleteCmd.addValue("access-list", "access-list");
            deleteCmd.setAction(2);
            values.addCmdValues(deleteCmd);
            generateAddNameACL(values);
        }
    }

    protected void generateAddNumACL(ConfigValues values) {

        // Output order is: the optional user remark, then the tagged category remark, which is
        // always written, then each entry's own commands. parseRemark reads the tagged form back
        // into _categories.
        if ((_strRemark != null) && (_strRemark.length() != 0)) {
            CmdValues remark = new CmdValues("access-list");
            remark.addValue("ACLNumber", getNameOrNumber());
            remark.addValue("remark", "remark");
            remark.addValue("Remark", _strRemark);
            values.addCmdValues(remark);
        }

        CmdValues remark = new CmdValues("access-list");
        remark.addValue("ACLNumber", getNameOrNumber());
        remark.addValue("remark", "remark");
        remark.addValue("Remark", "CVDM_ACL Category=" + String.valueOf(_categories));
        values.addCmdValues(remark);

        Enumeration aces = getACEs();

        while (aces.hasMoreElements()) {
            ((StandardACE) aces.nextElement()).generateDelta(values);
        }
    }

    public ACL getMirrorACL() {
        // A standard list has no destinations, so there is no mirror and the result is null.
        if (getACLType() == 0) {
             return null;
        }

        // The mirroring runs on the clone's entries. Every entry is cast to ExtendedACE, and
        // mirrorACE is called on each one.
        ACL mirrorACL = (ACL) clone();

        ExtendedACE ace;
        for (Enumeration aces = mirrorACL.getACEs(); aces.hasMoreElements();) {
            ace = (ExtendedACE) aces.nextElement();
            ace.mirrorACE();
        }
        return mirrorACL;
    }

    protected void generateAddNameACL(ConfigValues values) {
        // A named list is emitted as one "ip" command. Its mode block holds the optional user
        // remark, the tagged category remark and the entries, in that order.
        CmdValues acl = new CmdValues("ip");
        acl.addValue("ACLName", getNameOrNumber());

        if (_iACLType == 0) {
            acl.addValue("standard", "standard");
        }
        else {
            acl.addValue("extended", "extended");
        }

        acl.addValue("access-list", "access-list");
        ConfigValues subValues = new ConfigValues();
        acl.setModeCmdsValues(subValues);

        if ((_strRemark != null) && (_strRemark.length() != 0)) {
            CmdValues remark = new CmdValues("remark");
            remark.addValue("Remark", _strRemark);
            subValues.addCmdValues(remark);
        }

        CmdValues remark = new CmdValues("remark");
        remark.addValue("Remark", "CVDM_ACL Category=" + String.valueOf(_categories));
        subValues.addCmdValues(remark);

        Enumeration aces = getACEs();
        int aceCount = 0;

        while (aces.hasMoreElements()) {
            ((StandardACE) aces.nextElement()).generateDelta(subValues);
        }
        values.addCmdValues(acl);
    }

    public String stringType() {
        // Maps type 0 and type 1 to labels. Any other value gives "Unknown ACL".
        if (_iACLType == 0) {
            return "Standard ACL";
        }
        else if (_iACLType == 1) {
            return "Extended ACL";
        }
        else {
            return "Unknown ACL";
        }

    }

    public void setSourceAddress(String sourceAddress, String wildCardMask) throws DiceException {
        // Applies one source to every entry. An exception partway leaves the earlier entries
        // already changed.
        for (Enumeration aces = _aces.elements(); aces.hasMoreElements();) {
            ((StandardACE) aces.nextElement()).setSource(sourceAddress, wildCardMask);
        }
    }

    public void setDestAddress(String destAddress, String wildCardMask) throws DiceException {
        // Standard lists have no destination, so the call is ignored. Each entry of an extended
        // list is cast to ExtendedACE.
        if (_iACLType == 0) {
            return;
        }
        for (Enumeration aces = _aces.elements(); aces.hasMoreElements();) {
            ((ExtendedACE) aces.nextElement()).setDestAddress(destAddress, wildCardMask);
        }
    }

    /**
     * Inserts copies of the entries of another ACL of the same type, either
     * at the top of this ACL or appended at the end, skipping duplicates.
     */
    public void insertAcl(ACLBase acl, boolean top) throws DiceException {

        // A type mismatch or an empty source returns silently without changing anything.
        if (_iACLType != acl._iACLType) {
            return;
        }
        if (acl.getNumberofACEs() == 0) {
            return;
        }

        if (top) {
            // The clones are inserted at positions 0, 1, 2 and so on, which keeps the source order
            // at the top. This path relies on addACE's validation, so a duplicate throws
            // DiceException partway through, leaving the earlier clones in place.
            for (int i = 0; i < acl._aces.size(); i++) {
                // Cloning keeps the source list's entries separate. The back-reference that addACE
                // sets lands only on the copy.
                ACEInterface ace = (ACEInterface) ((StandardACE) acl.getACE(i)).clone();
                addACE(ace, i);
            }
        }
        else {

            for (int i = 0; i < acl._aces.size(); i++) {
                ACEInterface aceInterface = (ACEInterface) ((StandardACE) acl.getACE(i)).clone();
                // Appending skips duplicates beforehand instead of letting addACE throw. A
                // clashing remark can still throw.
                if (isDuplicateACE(aceInterface) == false) {
                    addACE(aceInterface);
                }
            }

        }

    }
}
