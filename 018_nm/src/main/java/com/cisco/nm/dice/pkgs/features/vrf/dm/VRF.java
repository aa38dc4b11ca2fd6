/*
 * Models one VRF on a device: its name, route designator, description, import and export route
 * targets, and the interfaces assigned to it. Values come in from parsed CLI through populate and
 * populateIntf, or from edits through the set, add and remove methods, each of which validates
 * before storing. generateNewVRF and generateEditVRF turn the state back into CLI command values;
 * the edit form diffs against the same-named VRF held by the model's backup copy. Interface
 * membership is kept as VRFInterface entries with a presence flag, and each entry is also
 * registered with its Interface as assocee and as deletion, port-mode and IP-validation listener,
 * so the add, remove and postLoad paths must keep that registration in step with the entry list.
 */
package com.cisco.nm.dice.pkgs.features.vrf.dm;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.base.dm.abstractversion.AbstractVersionModel;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Blade;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.BladeState;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ServiceType;
import com.cisco.nm.dice.pkgs.features.Descr;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.Interface;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.L3Interface;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.SVI;
import com.cisco.nm.util.AddressMask;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.IntSet;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.Netmask;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;
import com.cisco.nm.xms.cliparser.IosVersion;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * A Blade with service type VRF that reports itself fully populated from construction and always
 * up; interface changes go through the owning VrfModel so it can be told via notifyChange.
 */
public class VRF extends Blade implements Serializable {
    /**
     * Owning model, reached for the current interface model, the backup models, the device and the
     * list of sibling VRFs; it must be non-null before any validation, generation or interface
     * method runs.
     */
    VrfModel _vrfModel;
    private String _name;
    private String _rd;
    private String _descr;
    /**
     * Route-target strings in insertion order; the validate methods drop duplicates, but populate
     * appends without checking.
     */
    private Vector _rtExp;
    private Vector _rtImp;
    /**
     * VRFInterface entries; an entry whose _present flag is false is an interface removed during
     * this edit that still belongs to the backup VRF, kept so the diff against the backup still
     * sees it.
     */
    private Vector _interfaces;
    
    /**
     * Each check runs on the trimmed name, so surrounding blanks are allowed and dropped: " blue "
     * is stored as "blue", while "bl ue", "a/b" or a 33-character name throws DiceException and no
     * object is built.
     */
    public VRF(String name, VrfModel vrfModel) throws DiceException {
        
        if (Descr.traceVRFDM) {
            Log.println("Instantiation new VRF with the name " + name);
        }
        if (name == null || name.trim().length() == 0) {
            throw new DiceException("Please specify a VRF name");
        }
        if (name.trim().length() > 32) {
            throw new DiceException("VRF name cannot be more than 32 characters. " + 
                "Specify a valid VRF name.");
        }
        if (name.trim().indexOf("?") > -1) {
            throw new DiceException("VRF name cannot have a \"?\" in it. " +
                "Please specify some other name.");
        }
        if (name.trim().indexOf(" ") > -1) {
            throw new DiceException("VRF name cannot have a space in it. " +
                "Please specify some other name.");
        }
        
        if (name.trim().indexOf(",") > -1) {
            throw new DiceException("VRF name cannot have a \",\" in it. " +
                "Please specify some other name.");
        }
        
        if (name.trim().indexOf("\"") > -1) {
            throw new DiceException("VRF name cannot have a \"\"\" in it. " +
                "Please specify some other name.");
        }     
        
        if (name.trim().indexOf("\\") > -1) {
            throw new DiceException("VRF name cannot have a \"\\\" in it. " +
                "Please specify some other name.");
        }
        
        if (name.trim().indexOf("/") > -1) {
            throw new DiceException("VRF name cannot have a \"/\" in it. " +
                "Please specify some other name.");
        }
        _name = name.trim();
        // Fields start as empty strings and empty vectors rather than null, so the equals and
        // length calls in the generate methods, getters and toString never meet null.
        _rd = new String();
        _descr = new String();
        _rtExp = new Vector();
        _rtImp = new Vector();
        _interfaces = new Vector();
        _vrfModel = vrfModel;
        setSvcType(ServiceType.VRF);
        setState(BladeState.FULLYPOPULATED);

    }
    
    /**
     * Calls super.postLoad() first, then registers every interface entry with its Interface again,
     * the same four registrations populateIntf makes.
     */
    protected void postLoad() throws Exception {
        
        if (Descr.traceVRFDM) {
            Log.println("Doing postLoad for " + " VRF " + _name);
        }
        super.postLoad();
        
        // Entries with _present false are registered here as well, since the loop does not check
        // the flag.
        for (int i = 0; i < _interfaces.size(); i++) {
            VRFInterface vrfInt = (VRFInterface) _interfaces.elementAt(i);
            Interface inf = vrfInt.getInterface();
            inf.addAssocee(vrfInt);
            inf.addInterfaceDeletedIf(vrfInt);
            inf.addPortModeChangedIf(vrfInt);
            inf.addInterfaceIPAddressValidateIf(vrfInt);
        }
        
    }
    
    /**
     * Reads the sub-mode commands of a parsed "ip vrf" block; rd and description replace the
     * current value, each route-target import or export line appends one target, and any other
     * command or a line missing its key is ignored.
     */
    public void populate(CmdValues cv) {
        if (Descr.traceVRFDM) {
            Log.println("Populating VRF " + _name);
        }
        ConfigValues cfgVals = cv.getModeCmdsValues();
        
        // A block with no sub-mode commands leaves every field at its current value.
        if (cfgVals != null) {
            
            for (int c = 0; c < cfgVals.numCmds(); c++) {
                
                CmdValues cmdval = cfgVals.getCmdValues(c);
                
                // The import and export branches both match "route-target", so the presence of the
                // "import" or "export" key is what decides which vector receives the value.
                if (cmdval.getCmdName().equals("rd") &&
                        cmdval.containsKey("RD")) {
                    
                    if (Descr.traceVRFDM) {
                        Log.println("rd " + cmdval.getValue("RD"));
                    }
                    _rd = cmdval.getValue("RD");
                    
                } else if (cmdval.getCmdName().equals("route-target") &&
                        cmdval.containsKey("import") &&
                        cmdval.containsKey("RTIMPORT")) {
                    
                    if (Descr.traceVRFDM) {
                        Log.println("RTIMP " + cmdval.getValue("RTIMPORT"));
                    }
                    // Appending means calling populate twice on the same object lists each target
                    // twice; a fresh VRF starts empty, so one call gives one copy.
                    _rtImp.add(cmdval.getValue("RTIMPORT"));
                    
                } else if (cmdval.getCmdName().equals("route-target") &&
                        cmdval.containsKey("export") &&
                        cmdval.containsKey("RTEXPORT")) {
                    
                    if (Descr.traceVRFDM) {
                        Log.println("RTEXP " + cmdval.getValue("RTEXPORT"));
                    }
                    _rtExp.add(cmdval.getValue("RTEXPORT"));
                    
                } else if (cmdval.getCmdName().equals("description") &&
                        cmdval.containsKey("DESCR")) {
                    
                    if (Descr.traceVRFDM) {
                        Log.println("DESCR " + cmdval.getValue("DESCR"));
                    }
                    _descr = cmdval.getValue("DESCR");
                }
                
            }
        }
        
        
    }
    
    /**
     * Builds an "ip vrf NAME" command whose sub-commands carry only what differs from bkVRF, the
     * same-named VRF from the backup, and appends it to msfcValues only when there is at least one
     * difference; bkVRF, its RD and its description must be non-null.
     */
    protected void generateEditVRF(ConfigValues msfcValues, VRF bkVRF) {
        
        CmdValues cmd = new CmdValues("ip");
        cmd.addValue("vrf", "vrf");
        cmd.addValue("VRFNAME", _name);
        
        ConfigValues subValues = new ConfigValues();
        cmd.setModeCmdsValues(subValues);
        // The RD is sent whenever the strings differ, with the current value as text, so an RD
        // changed from "1:1" to "1:2" yields one "rd 1:2" sub-command.
        if (!_rd.equals(bkVRF.getRD())) {
            
            CmdValues subCmd = new CmdValues("rd");
            subCmd.addValue("RD", _rd);
            subValues.addCmdValues(subCmd);
        }
        
        if (!_descr.equals(bkVRF.getDescr())) {
            
            CmdValues subCmd = new CmdValues("description");
            subCmd.addValue("DESCR", _descr);
            // Going from a non-empty description to an empty one marks the sub-command with action
            // 2, the same marking used below for route targets that disappeared; any other change
            // carries the new text with the default action.
            if (bkVRF.getDescr().length() > 0 && _descr.length() == 0) {
                subCmd.setAction(2);
            }
            subValues.addCmdValues(subCmd);
        }
        
        // Targets in the backup but not in the current lists are emitted first, with action 2;
        // targets only in the current lists follow with the default action. Example: backup
        // exports [1:1, 2:2], current [2:2, 3:3] gives 1:1 with action 2, then 3:3.
        for (int i = 0; i < bkVRF._rtExp.size(); i++) {
            
            String target = bkVRF._rtExp.elementAt(i).toString();
            
            if (!_rtExp.contains(target)) {
                
                CmdValues subCmd = new CmdValues("route-target");
                subCmd.addValue("export", "export");
                subCmd.addValue("RTEXPORT", target);
                subCmd.setAction(2);
                subValues.addCmdValues(subCmd);
            }
        }
        for (int i = 0; i < bkVRF._rtImp.size(); i++) {
            
            String target = bkVRF._rtImp.elementAt(i).toString();
            
            if (!_rtImp.contains(target)) {
                
                CmdValues subCmd = new CmdValues("route-target");
                subCmd.addValue("import", "import");
                subCmd.addValue("RTIMPORT", target);
                subCmd.setAction(2);
                subValues.addCmdValues(subCmd);
            }
        }
        
        for (int i = 0; i < _rtExp.size(); i++) {
            
            String target = _rtExp.elementAt(i).toString();
            if (!bkVRF._rtExp.contains(target)) {
                
                CmdValues subCmd = new CmdValues("route-target");
                subCmd.addValue("export", "export");
                subCmd.addValue("RTEXPORT", target);
                subValues.addCmdValues(subCmd);
            }
        }
        for (int i = 0; i < _rtImp.size(); i++) {
            
            String target = _rtImp.elementAt(i).toString();
            if (!bkVRF._rtImp.contains(target)) {
                
                CmdValues subCmd = new CmdValues("route-target");
                subCmd.addValue("import", "import");
                subCmd.addValue("RTIMPORT", target);
                subValues.addCmdValues(subCmd);
            }
        }
        // With no differences the parent command is dropped, so an unchanged VRF adds nothing to
        // msfcValues.
        if (subValues.numCmds() > 0) {
            msfcValues.addCmdValues(cmd);
        }
    }
    
    /**
     * Emits the full definition with no comparison: the rd line always, even when _rd is empty,
     * the description only when non-empty, then every export target followed by every import
     * target.
     */
    public void generateNewVRF(ConfigValues msfcValues) {
        
        CmdValues cmd = new CmdValues("ip");
        cmd.addValue("vrf", "vrf");
        cmd.addValue("VRFNAME", _name);
        
        ConfigValues subValues = new ConfigValues();
        cmd.setModeCmdsValues(subValues);
                
        CmdValues subCmd = new CmdValues("rd");
        subCmd.addValue("RD", _rd);
        subValues.addCmdValues(subCmd);
        
        if (_descr != null && _descr.length() > 0) {
            
            subCmd = new CmdValues("description");
            subCmd.addValue("DESCR", _descr);
            subValues.addCmdValues(subCmd);
        }
        for (int i = 0; i < _rtExp.size(); i++) {
            
            subCmd = new CmdValues("route-target");
            subCmd.addValue("export", "export");
            subCmd.addValue("RTEXPORT", _rtExp.elementAt(i).toString());
            subValues.addCmdValues(subCmd);
        }
        for (int i = 0; i < _rtImp.size(); i++) {
            
            subCmd = new CmdValues("route-target");
            subCmd.addValue("import", "import");
            subCmd.addValue("RTIMPORT", _rtImp.elementAt(i).toString());
            subValues.addCmdValues(subCmd);
        }
        msfcValues.addCmdValues(cmd);
        
    }
    
    public String getName() {
        return _name;
    }
    
    public boolean isUp() {
        return true;
    }
    
    public String getBladeName() {
        return "VRF: " + _name;
    }
    
    public String getRD()  { 
        return _rd;
    }    
    
    public String getDescr() {
        return _descr;
    }
    
    /**
     * Returns a fresh array from the vector, so changing it does not alter the stored targets.
     */
    public String[] getRTImp() {
        return (String[]) _rtImp.toArray(new String[0]);
    }
    
    /**
     * Joins the targets with ", " and cuts the trailing separator: [1:1, 2:2] gives "1:1, 2:2",
     * and an empty list gives "" because the cut only runs when the string is longer than two
     * characters.
     */
    public String getRTImpAsStr() {
        
        String str = new String();
        for (int i = 0; i < _rtImp.size(); i++) {
            str = str + _rtImp.elementAt(i) + ", "; 
        }
        if (str.length() > 2) {
            str = str.substring(0, str.length()- 2);
        }
        
        return str;
    }
    
    public String[] getRTExp() {
        return (String[]) _rtExp.toArray(new String[0]);
    }
    
    /**
     * Same joining as getRTImpAsStr, applied to the export targets.
     */
    public String getRTExpAsStr() {
        
        String str = new String();
        for (int i = 0; i < _rtExp.size(); i++) {
            str = str + _rtExp.elementAt(i) + ", "; 
        }
        if (str.length() > 2) {
            str = str.substring(0, str.length()- 2);
        }
        return str;
    }
    
    
    /**
     * Lists, separated by ", ", the names of entries the model reports as having an IP address in
     * the current interface model; the loop does not consult the _present flag.
     */
    public String getIntsWithIPAsStr() {
        
        String retStr = "";
        for (int i = 0; i < _interfaces.size(); i++) {
            VRFInterface vrfInf = (VRFInterface) _interfaces.elementAt(i);
            if (_vrfModel.doesIntfHaveIPAddress(vrfInf.getInterfaceName(), _vrfModel._ifModel)) {
                if (retStr.length() == 0) {
                    retStr = vrfInf.getInterfaceName();
                } else {
                    retStr = retStr + ", " + vrfInf.getInterfaceName();
                }
            }
        }
        
        return retStr;
    }
    
    /**
     * Linear search by full interface name that returns the first match whatever its _present
     * flag, or null; callers use the flag to tell active entries from removed ones.
     */
    VRFInterface getVRFInterface(String intName) {
        
        for (int i = 0; i < _interfaces.size(); i++) {
            
            VRFInterface vrfInf = (VRFInterface) _interfaces.elementAt(i);            
            if (vrfInf.getInterfaceName().equals(intName)) {
                return vrfInf;
            }
        }
        return null;
    }
    
    /**
     * An entry kept only for the backup diff, with _present false, counts as not in the VRF.
     */
    public boolean isInterfaceInVRF(String intName) {
        VRFInterface vrfInf = getVRFInterface(intName);
        if (vrfInf == null)
            return false;
        else 
            return vrfInf._present;
    }
    /**
     * True when the backup model has a VRF of the same name holding an entry for intName,
     * regardless of that entry's own _present flag; false when no such backup VRF exists, as for a
     * VRF created in this edit.
     */
    private boolean isInterfaceInBkpVRF(String intName) {
        VRF bkVRF = _vrfModel._backup.getVRF(_name);
        if (bkVRF != null) {
            VRFInterface vrfInf = bkVRF.getVRFInterface(intName);
            if (vrfInf != null) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }
    /**
     * Collects the VLAN ids of active SVI members into an IntSet and returns null rather than an
     * empty array when there are none, so callers must check for null.
     */
    public int[] getAssignedVlans() {
        
        IntSet iSet = new IntSet();
        
        for (int i = 0; i < _interfaces.size(); i++) {
            
            VRFInterface vrfInf = (VRFInterface) _interfaces.elementAt(i);
            if (vrfInf._present) {
                Interface inf = vrfInf.getInterface();
                if (inf.isSVI()) {
                    iSet.add(((SVI) inf).getVlanId());
                }
            } 
        }
        if (iSet.size() == 0) {
            return null;
        }
        return iSet.toArray();
    }
     
    
    /**
     * Joins the short names of active members with ", ", trimming the trailing separator the same
     * way getRTImpAsStr does; no active members gives "".
     */
    public String getAssignedInterfacesAsStr() {
        String str = new String();
        
        for (int i = 0; i < _interfaces.size(); i++) {
            
            VRFInterface vrfInf = (VRFInterface) _interfaces.elementAt(i);
            if (vrfInf._present) {
                str = str + vrfInf.getInterfaceShortName() + ", ";
            }
        }
        
        if (str.length() > 2) 
            str = str.substring(0, str.length() -2);
            
        return str;
        
    }
    
    /**
     * Returns null only when the entry list is empty; when entries exist but none is active, the
     * result is a zero-length array. The first pass counts active entries to size the array, the
     * second fills it in list order.
     */
    public Interface[] getAssignedInterfaces() {
        if (_interfaces.size() == 0) {
            return null;
        }
        
        int size = 0;
        for (int i = 0; i < _interfaces.size(); i++) {
            
            VRFInterface vrfInf = (VRFInterface) _interfaces.elementAt(i);
            if (vrfInf._present) {
                size++;
            }
        }
        
        Interface[] intArr = new Interface[size];
        int j = 0;
        for (int i = 0; i < _interfaces.size(); i++) {
            
            VRFInterface vrfInf = (VRFInterface) _interfaces.elementAt(i);
            if (vrfInf._present) {
                intArr[j]= vrfInf.getInterface();
                j++;
            }
        }
        
        return intArr;
        
    }
    
    /**
     * Maximum description length for this device, derived from the version model's IOS version:
     * 244 for later releases, 80 otherwise or when the version is missing or fails to parse.
     */
    private int getDescrLen() {
        
        int ret = 80;
        AbstractVersionModel versionModel = (AbstractVersionModel)
            _vrfModel._device.lookupModel(AbstractVersionModel.class);
        
        if (versionModel != null) {
            
            String verStr = versionModel._iosVersion;
            try {
                IosVersion iosVer = new IosVersion(verStr);
                
                // Worked cases: major 15 gives 244; 12.3 gives 244; 12.2 with third number 33
                // gives 244; 12.2 with third number 18 gives 244 only when the suffix starts with
                // "SXE"; 12.2 with third number 17, or 12.1, gives 80.
                if (iosVer._major > 12) {
                    return 244;
                } else if (iosVer._major == 12 && iosVer._minor > 2) {
                    return 244;
                } else if (iosVer._major == 12 && iosVer._minor == 2 && iosVer._minor2 > 18) {
                    return 244;
                } else if (iosVer._major == 12 && iosVer._minor == 2 && iosVer._minor2 == 18 && iosVer._suffix.startsWith("SXE")) {
                    return 244;
                } else {
                    return ret;
                }
                
            } catch (Exception ex) {
               // Any exception while parsing or comparing, including a null suffix, falls back to
               // the 80-character limit.
               return ret;
            }
            
            
        } else {
            return ret;
        }
        
        
        
    }
    
    /**
     * A null or blank description is valid and returns "", which setDescr stores as the cleared
     * value; otherwise the trimmed text must not contain "?" and must fit the device limit, and
     * the trimmed text is returned.
     */
    public String validateDescr(String descr) throws DiceException {
        
        if (descr == null || descr.trim().length() == 0) {
            return "";
        }
        
        int descrLen = getDescrLen();
        
        if (descr.trim().indexOf("?") > -1) {
            throw new DiceException("VRF description cannot have a \"?\" in it.");
        }
        
        if (descr.trim().length() > descrLen) {
            throw new DiceException("VRF description cannot be more than " + descrLen  + 
                " characters. Specify a valid VRF description.");
        }
        descr = descr.trim();
        return descr;
    }
    
    public void setDescr(String descr) throws DiceException {
        
        _descr = validateDescr(descr);
    }
    
    /**
     * Accepts "<IP address>:<0-65535>" or "<0-65535>:<0-4294967295>" and returns the trimmed
     * value, throwing DiceException for blank input, bad syntax, out-of-range numbers or an RD
     * already used by another VRF of the model.
     */
    public String validateRD(String rd) throws DiceException {
        
        if (rd == null || rd.trim().length() == 0) {
            throw new DiceException("Please specify a route designator");
        }
        
        rd = rd.trim();
        StringTokenizer tok = new StringTokenizer(rd, ":");
        
        // Exactly two colon-separated tokens are needed, and a leading or trailing colon is
        // refused since the tokenizer would otherwise skip the empty part and still count two
        // tokens for ":1:2".
        if (tok.countTokens() == 2 && !rd.startsWith(":") && !rd.endsWith(":")) {
            
            String firstTok = tok.nextToken();
            String secondTok = tok.nextToken();
            
            // The first token decides the form: an address takes a 16-bit assigned number,
            // anything else must be a 16-bit number followed by a 32-bit one.
            if (IPAddress.isLegalIPAddress(firstTok)) {
                
                try {
                    int secondint = 0;
                    secondint = Integer.parseInt(secondTok);
                    
                    if ((secondint < 0) || (secondint > 65535)) {
                        // This throw sits inside the try, so the catch below replaces it with an
                        // identical message; range errors and parse errors therefore look the same
                        // to the caller.
                        throw new DiceException(rd + " is a invalid route designator. " +
                            "The correct syntax for route designator is " +
                            "<0-65535>:<0-4294967295> or <IP Address>:<0-65535>");
                    }
                    
                } catch (Exception ex) {
                    if (Descr.traceVRFDM) {
                        Log.println("Exception " + ex.getMessage ());
                    }
                    
                    throw new DiceException(rd + " is a invalid route designator. " +
                            "The correct syntax for route designator is " +
                            "<0-65535>:<0-4294967295> or <IP Address>:<0-65535>");
                    
                }
            }
            else {
                
                try {
                    
                    int firstint = 0;
                    
                    firstint = Integer.parseInt(firstTok);
                    
                    // The second number can reach 4294967295, beyond the int range, so it is
                    // parsed as a BigInteger; "65535:4294967295" passes while "65536:1" and
                    // "1:4294967296" fail.
                    BigInteger secondint = new BigInteger(secondTok);
                    
                    if ((firstint < 0) || (firstint > 65535) ||
                        (secondint.compareTo( new BigInteger("0")) < 0) ||
                        (secondint.compareTo( new BigInteger("4294967295")) > 0)) {
                        
                         throw new DiceException(rd + " is a invalid route designator. " +
                            "The correct syntax for route designator is " +
                            "<0-65535>:<0-4294967295> or <IP Address>:<0-65535>");
                        
                    }
                    
                } catch (Exception ex) {
                    if (Descr.traceVRFDM) {
                        Log.println("Exception " + ex.getMessage ());
                    }
                    throw new DiceException(rd + " is a invalid route designator. " +
                            "The correct syntax for route designator is " +
                            "<0-65535>:<0-4294967295> or <IP Address>:<0-65535>");
                }
                
            }
            
            // Checking If RD is used by some other VRF
            VRF[] vrfArr = _vrfModel.getVRFs();
            
            // The comparison uses the trimmed RD and skips this VRF by name, so re-setting a VRF's
            // own RD passes while reusing another VRF's RD is refused.
            if (vrfArr != null) {
                for (int i = 0; i < vrfArr.length; i++) {
                    if (vrfArr[i]._name.equals(_name) == false) {
                        if (vrfArr[i].getRD().equals(rd)) {
                            throw new DiceException("Route Designator " + rd +
                                    " is already used in VRF " + vrfArr [i].getName());
                        }
                    }
                }
            }
        } else {
            throw new DiceException("Please specify a valid route designator. " + 
                "The correct syntax for route designator is " +
                "<0-65535>:<0-4294967295> or <IP Address>:<0-65535>");
        }
        
        return rd;
    }
    
    /**
     * _rd changes only if validation succeeds; a rejected value leaves the previous RD in place.
     */
    public void setRD(String rd) throws DiceException {
        
        _rd = validateRD(rd);
    }
    /**
     * Debug text that leaves a trailing ", " after each list, unlike the AsStr getters.
     */
    public String toString() {
        
        String str = new String("\nVRF Name = " + _name);
        str += "\n\tRoute Designator RD = " + _rd;
        str += "\n\tDescription         = " + _descr;
        
        str += "\n\tRoute Target Import = ";
        
        for (int i = 0; i < _rtImp.size(); i++) {
            str += _rtImp.elementAt(i) + ", ";
        }
        
        str += "\n\tRoute Target Export = ";
        
        for (int i = 0; i < _rtExp.size(); i++) {
            str += _rtExp.elementAt(i) + ", ";
        }
        
        str += "\n\tInterfaces          = ";
        
        for (int i = 0; i < _interfaces.size(); i++) {
            str += ((VRFInterface) _interfaces.elementAt(i)).toString() + ", ";
        }
        
        return str;
    }
    
    public void toPrint() {
        Log.println(this.toString());
    }
    
    /**
     * Checks one import route target with the same two forms and ranges as validateRD but without
     * the colon-position test or any uniqueness check, and returns the string as given; the caller
     * trims it.
     */
    private String validateSingleRTImp(String rt) throws DiceException {
        
        StringTokenizer tok = new StringTokenizer(rt, ":");
        
        if (tok.countTokens() != 2) {
            throw new DiceException("Please specify a valid route-target to import " +
                "routes from.");
        }
        
        String firstTok = tok.nextToken();
        String secondTok = tok.nextToken();
        
        if (IPAddress.isLegalIPAddress(firstTok)) {
            
            try {
                int secondint = 0;
                secondint = Integer.parseInt(secondTok);
                
                if ((secondint < 0) || (secondint > 65535)) {
                    throw new DiceException("Please specify a valid route-target to import " +
                    "routes from.");
                }
                
            } catch (Exception ex) {
                if (Descr.traceVRFDM) {
                    Log.println("Exception " + ex.getMessage ());
                }
                throw new DiceException("Please specify a valid route-target to import " +
                    "routes from.");
            }
        } else {
            
            try {
                
                int firstint = 0;
                
                firstint = Integer.parseInt(firstTok);
                
                BigInteger secondint = new BigInteger(secondTok);
                
                if ((firstint < 0) || (firstint > 65535) ||
                    (secondint.compareTo( new BigInteger("0")) < 0) ||
                    (secondint.compareTo( new BigInteger("4294967295")) > 0)) {
                    
                     throw new DiceException("Please specify a valid route-target to import " +
                        "routes from.");
                    
                }
                
            } catch (Exception ex) {
                if (Descr.traceVRFDM) {
                    Log.println("Exception " + ex.getMessage ());
                }
                throw new DiceException("Please specify a valid route-target to import " +
                    "routes from.");
            }
        }
        
        return rt;
    }
    
    /**
     * Splits a comma-separated list into a vector of validated route targets, trimming each and
     * dropping repeats; null or blank input returns an empty vector, which setRTImp stores to
     * clear all import targets.
     */
    public Vector validateRTImp(String imp) throws DiceException {
        
        Vector vec = new Vector();
        
        if (imp == null || imp.trim().length() == 0) {
            return vec;
        }
        imp = imp.trim();
        
        // A leading or trailing comma is refused, while empty items between commas, as in
        // "1:1,,2:2", are skipped by the tokenizer.
        if (imp.startsWith(",") || imp.endsWith(",")) {
                throw new DiceException("Please specify a valid route-target to import " +
                    "from.");
        }
        
        StringTokenizer tok = new StringTokenizer(imp, ",");
        
        while (tok.hasMoreTokens()) {
            
            String str = tok.nextToken().trim();
            if (Descr.traceVRFDM) {
                Log.println("Import token " + str);
            }
            if (str != null && str.trim().length() != 0) {
                
                if (Descr.traceVRFDM) {
                    Log.println("Validating single import route-target " + str);
                }
                
                // One invalid item rejects the whole list, since the exception propagates before
                // anything is stored. Example: "1:1, 2:2,1:1" yields [1:1, 2:2] in input order.
                validateSingleRTImp(str);
                if (!vec.contains(str)) {
                    vec.add(str);
                }
                
            }
        }
        
        return vec;
        
    }
    
    /**
     * Replaces the whole import list with the newly built vector; on a validation error the old
     * list stays.
     */
    public  void setRTImp(String imp) throws DiceException {
        
        _rtImp = validateRTImp(imp);
    }
    
    /**
     * Export counterpart of validateSingleRTImp with the same forms and ranges, differing only in
     * its error message.
     */
    private String validateSingleRTExp(String rt) throws DiceException {
        
        StringTokenizer tok = new StringTokenizer(rt, ":");
        
        if (tok.countTokens() != 2) {
            throw new DiceException("Please specify a valid route-target to export " +
                "routes as.");
        }
        
        
        String firstTok = tok.nextToken();
        String secondTok = tok.nextToken();
        
        if (IPAddress.isLegalIPAddress(firstTok)) {
            
            try {
                int secondint = 0;
                secondint = Integer.parseInt(secondTok);
                
                if ((secondint < 0) || (secondint > 65535)) {
                    throw new DiceException("Please specify a valid route-target to export " +
                        "routes as.");
                }
                
            } catch (Exception ex) {
                if (Descr.traceVRFDM) {
                    Log.println("Exception " + ex.getMessage ());
                }
                throw new DiceException("Please specify a valid route-target to export " +
                    "routes as.");
                
            }
        } else {
            
            try {
                
                int firstint = 0;
                
                firstint = Integer.parseInt(firstTok);
                
                BigInteger secondint = new BigInteger(secondTok);
                
                if ((firstint < 0) || (firstint > 65535) ||
                    (secondint.compareTo( new BigInteger("0")) < 0) ||
                    (secondint.compareTo( new BigInteger("4294967295")) > 0)) {
                    
                     throw new DiceException("Please specify a valid route-target to export " +
                        "routes as.");
                    
                }
                
            } catch (Exception ex) {
                if (Descr.traceVRFDM) {
                    Log.println("Exception " + ex.getMessage ());
                }
                throw new DiceException("Please specify a valid route-target to export " +
                    "routes as.");
            }
        }
        return rt;
    }
    
    /**
     * Export counterpart of validateRTImp: the same splitting, trimming, duplicate dropping and
     * comma rules, with an empty vector for null or blank input.
     */
    public  Vector validateRTExp(String exp) throws DiceException {
        
        Vector vec = new Vector();
        if (exp == null || exp.trim().length() == 0) {
            return vec;
        }
        
        exp = exp.trim();
        
        if (exp.startsWith(",") || exp.endsWith(",")) {
            throw new DiceException("Please specify a valid route-target to export as.");
        }
        
        StringTokenizer tok = new StringTokenizer(exp, ",");
        
        while (tok.hasMoreTokens()) {
            String str = tok.nextToken().trim();
            if (Descr.traceVRFDM) {
                Log.println("Export token " + str);
            }
            
            if (str != null && str.trim().length() != 0) {
                
                if (Descr.traceVRFDM) {
                    Log.println("Validating single export route-target " + str);
                }
                
                validateSingleRTExp(str);
                if (!vec.contains(str)) 
                    vec.add(str);
            }
        }
        
        return vec;
    }
    
    /**
     * Replaces the whole export list only if every item validates.
     */
    public  void setRTExp(String exp) throws DiceException {
        
        _rtExp = validateRTExp(exp);
        
    }
    
    /**
     * The only SVI refused for deletion here is VLAN 1; any other VLAN id passes.
     */
    public void validateDeleteSVI(SVI svi) throws DiceException {
        
        if (svi.getVlanId() == 1) {
            throw new DiceException("Cannot delete default interface Vlan1.");
        }
    }
    
    
    /**
     * Only checks that no other VRF holds the interface; unlike validateAddInterface it does not
     * check that the interface exists or is Layer 3.
     */
    public void validateAddInterfaceNoExIntfChk(String intName) throws DiceException {
        
        String vName = _vrfModel.getVRFNameWithInterface(intName);
        
        if (vName != null && vName.trim().length() != 0 && !_name.equals(vName)) {
            throw new DiceException("Interface " + intName + " is in VRF " +
                    vName + ". A interface can only belong to one VRF.");
        }
        
    }
    
    /**
     * Requires the interface to exist in the current interface model and be Layer 3, and refuses
     * it when another VRF already holds it; membership of this same VRF passes, so re-adding is
     * allowed.
     */
    public void validateAddInterface(String intName) throws DiceException {
        
        Interface inf = _vrfModel._ifModel.getIntf(intName);
        
        if (inf == null) {
           throw new DiceException("Interface with the name " + intName + 
                " does not exist.");
        } else if (!(inf.isL3Interface())) {
            throw new DiceException(intName + " is not a Layer 3 Interface.");
            
        }
        String vName = _vrfModel.getVRFNameWithInterface(intName);
        
        if (vName != null && vName.trim().length() != 0 && !_name.equals(vName)) {
            throw new DiceException("Interface " + intName + " is in VRF " +
                    vName + ". A interface can only belong to one VRF.");
        }
    }
    
    /**
     * Returns without checking when the address, mask or interface name is missing; otherwise
     * checks the new subnet against this VRF's active member interfaces through
     * InterfaceModel.verifySubnetOverlap, which reports a clash by throwing.
     */
    public void validateIPAddress(String intName, IPAddress ip, String mask) throws DiceException {
        
        if (ip == null) {
            return;
        }
        if (mask == null || mask.trim().length() == 0) {
            return;
        }
        if (intName == null || intName.trim().length() == 0) {
            return;
        }
        AddressMask addrMask = new AddressMask(ip, new Netmask(mask));
        
        // Only members with _present true take part, and a VRF with no entries skips the check
        // entirely.
        Interface [] intArr = getAssignedInterfaces();
        
        if (intArr != null && intArr.length != 0) {
            InterfaceModel.verifySubnetOverlap(addrMask, intName, intArr); 
        }
    }
    
    /**
     * Appends the entry with no validation, listener registration or change notification.
     */
    void addVRFInterfaceOnly(VRFInterface vrf) {
        
        _interfaces.add(vrf);
    }
    
    /**
     * Load-time form of addInterface: validates the same way but leaves the interface's IP address
     * alone and does not call notifyChange.
     */
    void populateIntf(String intName) throws DiceException {
        
        validateAddInterface(intName);
        
        Interface inf = _vrfModel._ifModel.getIntf(intName);
        VRFInterface vrfInt = getVRFInterface(intName);
        
        // A new entry is both listed and registered as assocee; an existing entry is only
        // reactivated, keeping its earlier association.
        if (vrfInt == null) {
            vrfInt = new VRFInterface(this, intName);
            _interfaces.add(vrfInt);
            inf.addAssocee(vrfInt);
        } else {
            if (!vrfInt._present)
                vrfInt._present = true;
        }
        
        // Listener registration runs on both branches, so an entry already present is registered
        // again.
        inf.addInterfaceDeletedIf(vrfInt);
        inf.addPortModeChangedIf(vrfInt);
        inf.addInterfaceIPAddressValidateIf(vrfInt);
        
    }
    
    /**
     * Validates, clears the interface's primary IP address and mask, then adds or reactivates its
     * entry, registers the listeners and notifies the model; an entry that is already active
     * returns early with no registration or notification.
     */
    public void addInterface(String intName) throws DiceException {
        
        validateAddInterface(intName);
        
        Interface inf = _vrfModel._ifModel.getIntf(intName);
        VRFInterface vrfInt = getVRFInterface(intName);
        
        // Inside a VRF the interface starts with no primary address, so any address must be set
        // again afterwards and is then checked by validateIPAddress against the other members.
        if (inf != null && inf.isL3Interface()) {
                L3Interface l3If = (L3Interface) inf;
                l3If.setPrimIpAddrAndMask(null);
        }
        
        if (vrfInt == null) {
            vrfInt = new VRFInterface(this, intName);
            _interfaces.add(vrfInt);
            // validateAddInterface has already confirmed the interface exists, so inf is non-null
            // here.
            inf.addAssocee(vrfInt);
        } else {
            // A reactivated entry was kept because it is still in the backup VRF, and
            // removeInterface left its association in place, so only the listeners need
            // registering again.
            if (!vrfInt._present)
                vrfInt._present = true;
            else {
                return;
            }
        }
        
        inf.addInterfaceDeletedIf(vrfInt);
        inf.addPortModeChangedIf(vrfInt);
        inf.addInterfaceIPAddressValidateIf(vrfInt);
        _vrfModel.notifyChange();
        
    }
    
    /**
     * Clears the primary address of every Layer 3 interface that has an entry, whether or not the
     * entry is active; an empty list does nothing.
     */
    void removeIPAddrForAllInfInVRF() throws DiceException {
        
        if (_interfaces.size() == 0) {
            return;
        }
    
        for (int i =0; i < _interfaces.size(); i++) {
            
            VRFInterface vrfInt = (VRFInterface) _interfaces.elementAt(i);
            Interface inf = vrfInt.getInterface();
            
            if (inf != null && inf.isL3Interface()) {
                L3Interface l3If = (L3Interface) inf;
                l3If.setPrimIpAddrAndMask(null);
            }
        }
    }
    
    /**
     * Unregisters the three listeners from every entry's interface, and also drops the association
     * except where the existing rule keeps it.
     */
    void removeAssoceeForAllInterfaces() throws DiceException {
        if (_interfaces.size() == 0) {
            return;
        }
    
        for (int i =0; i < _interfaces.size(); i++) {
            
            VRFInterface vrfInt = (VRFInterface) _interfaces.elementAt(i);
            Interface inf = vrfInt.getInterface();
            
            // Keep the association only for interfaces that are in the backup VRF
            // and have an IP address in the backup interface configuration
            if (!isInterfaceInBkpVRF(vrfInt.getInterfaceName()) ||
                    !_vrfModel.doesIntfHaveIPAddress(vrfInt.getInterfaceName(), _vrfModel._ifModel._backup)) {
                inf.removeAssocee(vrfInt);
            }
            inf.removeInterfaceDeletedIf(vrfInt);
            inf.removePortModeChangedIf(vrfInt);
            inf.removeInterfaceIPAddressValidateIf(vrfInt);
        }
        
    }
    
    /**
     * Throws when the interface does not exist in the current interface model or has no active
     * entry in this VRF.
     */
    public void validateRemoveInterface(String intName) throws DiceException {
        
        Interface inf = _vrfModel._ifModel.getIntf(intName);
       
        if (inf == null) {
            throw new DiceException("Interface with the name " + intName + 
                " does not exist.");
        }
        VRFInterface vrfInt = getVRFInterface(intName);
        
        if (vrfInt == null || vrfInt._present == false) {
            throw new DiceException("Interface with the name " + intName + 
                " does not exist in this VRF.");
        }
    }
    
    /**
     * Clears the interface's primary address, marks its entry inactive and unregisters its
     * listeners; the entry is dropped from the list only when the backup VRF lacks it, otherwise
     * it stays as an inactive record for the backup diff. notifyChange runs at the end.
     */
    public void removeInterface(String intName) throws DiceException {
        
        validateRemoveInterface(intName);
        
        Vector removedIntfs = new Vector();
        
        for (int i = 0; i < _interfaces.size(); i++) {
            
            VRFInterface vrfInf = (VRFInterface) _interfaces.elementAt(i);
            Interface inf = vrfInf.getInterface();
            
            if (vrfInf.getInterfaceName().equals(intName)) {
                
                if (inf != null && inf.isL3Interface()) {
                    L3Interface l3If = (L3Interface) inf;
                    l3If.setPrimIpAddrAndMask(null);
                }
                
                if (vrfInf._present) {
                    if (Descr.traceVRFDM) {
                        Log.println("Marking Interface " + vrfInf.getInterfaceName() + " as removed");
                    }
                    
                    vrfInf._present = false;
                    
                    // Only drop the interface entirely if it is not in the backup VRF,
                    // i.e. it was newly added
                    if (!isInterfaceInBkpVRF(intName)) {
                        
                        if (Descr.traceVRFDM) {
                            Log.println("Removing Interface " + vrfInf.getInterfaceName());
                        }
                        
                        // Only a newly added entry loses its association; one still in the backup
                        // keeps it, which is why addInterface does not call addAssocee again when
                        // reactivating it.
                        inf.removeAssocee(vrfInf);
                        removedIntfs.add(vrfInf);
                    } 
                    
                    inf.removeInterfaceDeletedIf(vrfInf);
                    inf.removePortModeChangedIf(vrfInf);
                    inf.removeInterfaceIPAddressValidateIf(vrfInf);
                }
                
            }
            
            
        }
        
        // Entries are removed after the scan so the index loop above never runs over a vector that
        // shrinks under it.
        for (int i = 0; i < removedIntfs.size(); i++) {
            _interfaces.remove(removedIntfs.elementAt(i));
        }
        
        _vrfModel.notifyChange();
    }
    
    /**
     * Drops every entry with the given name without touching the interface's address, association
     * or listeners and without notifying the model; the counterpart of addVRFInterfaceOnly.
     */
    void removeInterfaceOnly(String intName) {
        
        for (int i = 0; i < _interfaces.size(); i++) {
            
            VRFInterface vrfInf = (VRFInterface) _interfaces.elementAt(i);
            
            if (vrfInf.getInterfaceName().equals(intName)) {
                _interfaces.remove(vrfInf);
                
            }
            
            
        }
    }
}
