/*
 * Holds the settings of one redirect virtual server: its name, SSL port, backup and relocation
 * strings with their redirect codes, and an in-service status. Both constructors start from port
 * 443, codes 302 and OOS. The setters check user input before storing it, while parse overwrites
 * fields straight from parsed CLI command values without those checks. setName also asks the
 * device's VserverModel, reached through Descr, whether the name already belongs to a virtual
 * server. The Port and RedirectStatus helpers turn enumeration descriptions into UI choices and
 * map a chosen description back to a value.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm;

import com.cisco.nm.dice.pkgs.csmmgr.Descr;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.vservers.VserverModel;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Represents a redirect virtual server.
 *
 */

public class RedVserver implements Serializable {

    /**
     * _name is kept trimmed and upper-cased. _backup and _reloc stay null until they are set or
     * parsed. _sslport is only range-checked when it goes through setPort.
     */
    String		 _name;
    int			 _sslport;
    String		 _backup;
    int			 _backupCode;
    String		 _reloc;
    int			 _relocCode;
    RedirectStatus	 _inService;


    /**
     * Creates a redirect virtual server.
     */
    public RedVserver() {
        _sslport = 443;
        _backupCode = 302;
        _relocCode = 302;
        _inService  = RedirectStatus.OOS;
    }


    /**
     * Trims and upper-cases the name but skips the setName checks. A null name throws
     * NullPointerException.
     */
    public RedVserver(String name) {
        _sslport = 443;
        _backupCode = 302;
        _relocCode = 302;
        _name = name.trim().toUpperCase();
        _inService  = RedirectStatus.OOS;
    }


    public String getName() {
        return _name;
    }

    public int getPort() {
        return _sslport;
    }

    /**
     * Returns every Port description in Port.getAll() order. These are the strings getPortNo
     * recognises by name.
     */
    public String[]getPortAsStr() {
        Port[] protocol = Port.getAll();
        String[] descrs = new String[protocol.length];
        for (int i = 0; i < descrs.length; i++) {
            descrs[i] = protocol[i].getDescr();
        }
        return descrs;
    }

    /**
     * A description whose Port label is ftp, https or www maps to 21, 443 or 80. Any other text is
     * parsed as a number and must be in 1 to 65535. For example, "8443" gives 8443, while "0" or
     * "abc" throws DiceException. A matching description with some other label leaves portNo at 0,
     * so it falls through to number parsing.
     */
    public int getPortNo(String port)
        throws com.cisco.nm.dice.DiceException {

        Port[] protocol = Port.getAll();
        int portNo = 0;
        for (int i = 0; i < protocol.length; i++) {
            if (port.equals(protocol[i].getDescr())) {
                if (protocol[i].getLabel().equals("ftp")) {
                    portNo = 21; 
                }
                if (protocol[i].getLabel().equals("https")) {
                    portNo = 443; 
                }
                if (protocol[i].getLabel().equals("www")) {
                    portNo = 80; 
                }
            }
        }
        if (portNo == 0) {
            try {
                portNo = Integer.parseInt(port);
                // The range exception thrown here is caught by the catch below and replaced with
                // an identical DiceException.
                if (portNo < 1 || portNo > 65535) {
                     throw new
                     com.cisco.nm.dice.DiceException("Invalid SSL port number.", port);
                }
            } catch (Exception ex) {
                     throw new
                     com.cisco.nm.dice.DiceException("Invalid SSL port number.", port);
            }
       }
       return portNo;
    }

    public String getBackupStr() {
        return _backup;
    }

    public int getBackupCode() {
        return _backupCode;
    }

    public String getRelocStr() {
        return _reloc;
    }

    public int getRelocCode() {
        return _relocCode;
    }

    public RedirectStatus getStatus() {
        return _inService;
    }

    public String[] getRedirectStatusAsStr() {
        RedirectStatus[] rd = RedirectStatus.getAll();
        String[] rdstr = new String[rd.length];
        for (int i = 0; i < rd.length; i++) {
            rdstr[i] = rd[i].getDescr();
        }
        return rdstr;
    }

    /**
     * Inverse of getRedirectStatusAsStr. A description that matches no status falls back to OOS.
     */
    public RedirectStatus getRedirectStatusType(String descr) {
        RedirectStatus[] rds = RedirectStatus.getAll();
        for (int i = 0; i < rds.length; i++) {
            if (descr.equals(rds[i].getDescr())) {
                return rds[i];
            }
        }
        return RedirectStatus.OOS;
    }

     
    /**
     * After trimming and upper-casing, the name must be non-empty, contain no whitespace or '?',
     * and have at most 15 characters. For example, "  web1 " is stored as "WEB1".
     */
    public void setName(String name) throws com.cisco.nm.dice.DiceException {
        if (name == null || name.trim().length() == 0)
            throw new
                com.cisco.nm.dice.DiceException("You have not entered a valid redirect virtual server name.");
        name = name.trim().toUpperCase();
        int count = name.length();
        for (int i = 0; i < count; i++) {
            if (Character.isWhitespace(name.charAt(i)))
            throw new
                com.cisco.nm.dice.DiceException("A redirect virtual server name cannot contain spaces.");
            if (name.charAt(i) == '?')
                throw new
                com.cisco.nm.dice.DiceException("A redirect virtual server name cannot contain a question mark (?).");
        }
        if (name.length() > 15)
            throw new
                com.cisco.nm.dice.DiceException("A redirect virtual server name cannot exceed 15 characters.");

        // The VserverModel Class object is resolved once and cached in vserverModelClass for later
        // calls.
        VserverModel vsModel  =
            (VserverModel)(Descr.getInstance()._device).
                lookupModel(vserverModelClass ==  null ?
                    (vserverModelClass = classForName("com.cisco.nm.dice.pkgs.csmmgr.dm.features.vservers.VserverModel")) :
                     vserverModelClass);
        // The keys are compared with the upper-cased name, so a name already used by a virtual
        // server is rejected. A null or empty key set skips the check.
        String vs[] = vsModel.getKeySet();
        if (vs != null) {
            if (vs.length != 0) {
                java.util.Vector vsv =  new java.util.Vector();
                vsv.addAll(Arrays.asList(vs));

                if (vsv.contains(name)) {
                    throw new
                        com.cisco.nm.dice.DiceException("Virtual server {0} is not a redirect virtual server.", name);
                }
            }
        }

        // Assigned only after every check passes, so a rejected name leaves the previous value in
        // place.
        _name = name;
    }

    public void setPort(int sslport) throws com.cisco.nm.dice.DiceException {
        if ((sslport < 1) || (sslport > 65535))
            throw new
                com.cisco.nm.dice.DiceException("Invalid SSL port number.", new Integer(sslport));
        _sslport = sslport;
    }



    /**
     * Null or blank input returns without touching _backup, so an earlier value is kept. Otherwise
     * the trimmed string must have no whitespace or '?' and at most 127 characters.
     */
    public void setBackupStr(String backup) 
        throws com.cisco.nm.dice.DiceException  {
        if (backup == null || backup.trim().length() == 0) {
            return;
        }
        backup = backup.trim();
        int count = backup.length();
        for (int i = 0; i < count; i++) {
            if (Character.isWhitespace(backup.charAt(i)))
            throw new
                com.cisco.nm.dice.DiceException("A backup string cannot contain spaces.");
            if (backup.charAt(i) == '?')
                throw new
                com.cisco.nm.dice.DiceException("A backup string cannot contain a question mark (?).");
        }
        if (backup.length() > 127)
            throw new
                com.cisco.nm.dice.DiceException("Backup string length cannot exceed 127 characters.");
        _backup = backup;

    }

    /**
     * No range check is done on the code, unlike setPort.
     */
    public void setBackupCode(int code) {
        _backupCode =  code;
    }

    /**
     * Follows the same rules as setBackupStr. Blank input keeps the old _reloc, and the trimmed
     * value is limited to 127 characters with no whitespace or '?'.
     */
    public void setRelocStr(String reloc) 
        throws com.cisco.nm.dice.DiceException  {
        if (reloc == null || reloc.trim().length() == 0) {
            return;
        }
        reloc = reloc.trim();
        int count = reloc.length();
        for (int i = 0; i < count; i++) {
            if (Character.isWhitespace(reloc.charAt(i)))
                throw new
                com.cisco.nm.dice.DiceException("A relocation string cannot contain spaces.");
            if (reloc.charAt(i) == '?')
                throw new
                com.cisco.nm.dice.DiceException("A relocation string cannot contain a question mark (?).");
        }
        if (reloc.length() > 127)
            throw new
                com.cisco.nm.dice.DiceException("Relocation string length cannot exceed 127 characters.");
        _reloc = reloc;

    }

    public void setRelocCode(int code) {
        _relocCode =  code;
    }

    public void setStatus(RedirectStatus inService) {
        _inService =  inService;
    }
    

    /**
     * Walks each sub-command of cv's mode in order, so a later command overwrites an earlier one.
     * A non-numeric PORT or CODE throws NumberFormatException out of this method. If the mode has
     * no values, every field is left as it was.
     */
    public void parse(CmdValues cv) {
        ConfigValues cfgVals = cv.getModeCmdsValues();
        if (cfgVals == null) {
            return;
        }

        int numCmds = cfgVals.numCmds();
        for (int i = 0; i < numCmds; ++i) {

            CmdValues subcv1 = cfgVals.getCmdValues(i);
            if (subcv1.getCmdName().equals("ssl") ) {
                _sslport = Integer.parseInt(subcv1.getValue("PORT"));
            }
            // A webhost command carrying backup sets the backup string. When CODE is missing, the
            // code reverts to 302 rather than keeping its old value.
            if (subcv1.getCmdName().equals("webhost") ) {
                if (subcv1.containsKey("backup")) {
                    _backup = subcv1.getValue("BACKUP-STR"); 
                    if (subcv1.containsKey("CODE"))
                        _backupCode  = Integer.parseInt(subcv1.getValue("CODE"));
                    else
                       _backupCode = 302;
                }
            }
            // This is checked on the same webhost command as the backup branch. A command holding
            // both keys sets both strings from the one CODE value.
            if (subcv1.getCmdName().equals("webhost") ) {
                if (subcv1.containsKey("relocation")) {
                    _reloc = subcv1.getValue("RELOC-STR"); 
                    if (subcv1.containsKey("CODE"))
                        _relocCode  = Integer.parseInt(subcv1.getValue("CODE"));
                    else
                       _relocCode = 302;
                }
            }
            // The "no" form of inservice means out of service, and any other form means in
            // service.
            if (subcv1.getCmdName().equals("inservice")) {
               if(subcv1.isNoCmd()) {
                _inService = RedirectStatus.OOS;
               } else {
                 _inService = RedirectStatus.IS;
               }
            }
        }
    }

    public void toPrint(){
        Log.println("Name            "+_name);
        Log.println("SSL port        "+_sslport);
        Log.println("Backup String   "+_backup);
        Log.println("Backup Code     "+_backupCode);
        Log.println("Relocation      "+_reloc);
        Log.println("Relocation Code "+_relocCode);
        Log.println("Status          "+_inService);

    }

    static Class vserverModelClass;
        /**
         * Converts ClassNotFoundException into a NoClassDefFoundError and passes every throwable
         * through rethrow, so callers see no checked exception.
         */
        static Class classForName(String className) { try {
            try {
                return Class.forName(className);
            } catch(ClassNotFoundException ex) {
                throw new NoClassDefFoundError().initCause(ex);
            }
        } catch (Throwable error) { throw rethrow(error); } }

         /**
          * The unchecked generic cast lets any Throwable, checked or not, be thrown without a
          * throws clause. The method never returns; its return type only allows the form "throw
          * rethrow(...)".
          */
         private static <T extends Throwable>RuntimeException rethrow(
             Throwable t) throws T {
        throw (T) t;
    }


}
