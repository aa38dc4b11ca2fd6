/*
 * Holds global RADIUS settings (shared key, its encryption type, timeout, a default source
 * interface and a per-VRF source interface map), fills them from parsed CLI command values and
 * turns them back into commands. processCmdValues reads "radius-server" and "ip radius
 * source-interface" commands into the fields. generateDelivery compares this object with a backup
 * copy and appends to a ConfigValues only the commands that move the backup's state to this one:
 * action 2 where this object has dropped a value the backup had, action 1 otherwise. The static
 * validate methods check user input and report failures as a DiceException carrying a message.
 */
package com.cisco.nm.dice.pkgs.features.aaa.dm.aaadm;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.aaa.dm.AAAModel;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;

public class GlobalSettings implements Serializable
{  

    public transient GlobalSettings _backup;
    /**
     * Transient, so it is not serialized; setModel and reinitializeTransients both set it.
     */
    transient AAAModel _model;

    String _key;
    String _srcInterface;
    /**
     * Starts as CLEAR_PASSWORD (0); processCmdValues and generateDelivery carry it alongside _key.
     */
    int _encryptionType = CLEAR_PASSWORD;
    int _timeout = DEFAULT_TIMEOUT;    // default timeout value
    public static final int ENCRYPT_PASSWORD = 7;
    public static final int CLEAR_PASSWORD = 0;
    public static final int DEFAULT_TIMEOUT = 5;

    /**
     * Inclusive bounds checked by validateTimeout, so 1 and 1000 pass while 0 and 1001 fail.
     */
    private static final int MIN_TO_VAL = 1;
    private static final int MAX_TO_VAL = 1000;

    /**
     * Stays null until the first addSrcIntfMap call. A null map and an empty map count as
     * different in equals.
     */
    SrcIntfMap _srcIntfMap = null;

    public String getKey()
    {
        return _key;
    }

    public String getSrcInterface()
    {
        return _srcInterface;
    }

    public int getEncryptionType()
    {
        return _encryptionType;
    }

    public int getTimeout()
    {
        return _timeout;
    }

    public void setKey(String val)
    {
        // A blank or whitespace-only key is stored as null, so equals and generateDelivery treat
        // it as having no key, and generateDelivery then emits a removal.
        if ((val != null) && (val.trim().length() == 0))
           _key = null;
        else
           _key = val; 
    }

    public void addSrcIntfMap(String vrfName, String srcIntf)
    {
        // A null VRF or interface is ignored without error. Putting an existing VRF replaces its
        // earlier interface.
        if ((vrfName == null) || (srcIntf == null)) 
            return;

        if (_srcIntfMap == null)
            _srcIntfMap = new SrcIntfMap();

        _srcIntfMap.put(vrfName, srcIntf); 
    }

    public void removeSrcIntfMap(String vrfName)
    {
        if ((vrfName == null) || (_srcIntfMap == null)) 
            return;

        _srcIntfMap.remove(vrfName);
    }

    public SrcIntfMap getSrcIntfMaps()
    {
        return _srcIntfMap;
    }

    public void setSrcInterface(String val)
    {
        _srcInterface = val;
    }

    public void setEncryptionType(int val)
    {
        _encryptionType = val;
    }

    public void setTimeout(int val) throws com.cisco.nm.dice.DiceException
    {
        // Validates through the string form, so a value outside 1..1000 throws DiceException and
        // _timeout keeps its old value.
        validateTimeout(new Integer(val).toString());
        _timeout = val;
    }

    public void printGlobalSettings()
    {
        Log.println("*********************************");
        Log.println("Key: " + _key);
        Log.println("SrcInterface: " + _srcInterface);
        Log.println("Encryption: " + _encryptionType);
        Log.println("Timeout: " + _timeout);
        Log.println("*********************************");
    }

    private boolean isKeyEqual(String bkey)
    {
        // Null-safe match: returns true when both keys are null or both are equal, and false
        // otherwise.
        if (((_key == null) && (bkey != null)) ||
               ((_key != null) && (!_key.equals(bkey)))) {
                return false;
        } else {
            return true;
        }
    }

    /**
     * Compares the five persisted settings but not _backup or _model, so copies attached to
     * different models can still be equal.
     */
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;

        /* object can't be null and the class for the 2 object should be
           equal */
        if ((obj == null) || 
            (this.getClass() != obj.getClass()))
            return false;

        GlobalSettings gs = (GlobalSettings) obj;

        if (((_key == null) && (gs.getKey() != null)) ||
            ((_key != null) && (!_key.equals(gs.getKey())))) 
            return false;

        if (((_srcInterface == null) && (gs.getSrcInterface() != null)) ||
            ((_srcInterface != null) && (!_srcInterface.equals(gs.getSrcInterface()))))
            return false;

        // Because getSrcIntfMaps returns SrcIntfMap, this call picks
        // SrcIntfMap.equals(SrcIntfMap), which compares the underlying map contents.
        if (((_srcIntfMap == null) && (gs.getSrcIntfMaps() != null)) ||
            ((_srcIntfMap != null) && (!_srcIntfMap.equals(gs.getSrcIntfMaps()))))
            return false; 

        if (_timeout != gs.getTimeout())
            return false;      

        if (_encryptionType != gs.getEncryptionType())
            return false;

        return true;
    }

    /**
     * The first branch takes a global "radius-server" command, meaning one that has a key but no
     * host, or one that has a timeout. Fields change only when the command carries their values,
     * and parseInt throws NumberFormatException on non-numeric text. The VRF branch must be tested
     * before the plain source-interface branch, because a VRF command also contains "radius" and
     * "source-interface" and would otherwise overwrite _srcInterface.
     */
    public void processCmdValues(CmdValues cv) throws Exception
    {
	 // key is common to both global radius (radius-server key <password>) and aaa - (radius-server host <host> key <password>)
        if (cv.getCmdName().equals("radius-server") &&
           (((!cv.containsKey("host")) && (cv.containsKey("key"))) ||
             (cv.containsKey("timeout")))) {
            if (cv.getValue("encryptionType") != null) {
                 _encryptionType = Integer.parseInt(cv.getValue("encryptionType"));
            }

            if (cv.getValue("passwd") != null)
                 _key = cv.getValue("passwd");

            if (cv.getValue("timeout_val") != null) {
                _timeout = Integer.parseInt(cv.getValue("timeout_val"));
            }           
        } else if (cv.getCmdName().equals("ip") &&
                  (cv.containsKey("radius")) &&
                  (cv.containsKey("source-interface")) &&
                  (cv.containsKey("vrf"))) {
            addSrcIntfMap(cv.getValue("vrfName"), cv.getValue("src_if"));
        } else if (cv.getCmdName().equals("ip") &&
                  (cv.containsKey("radius")) &&
                  (cv.containsKey("source-interface")) &&
                  (cv.getValue("src_if") != null)) {
            _srcInterface = cv.getValue("src_if");
        } 
    }

    /**
     * A null backup is replaced by defaults, so every non-default setting is emitted as an add.
     */
    public void generateDelivery(GlobalSettings backup, ConfigValues cv)
    {
        if (backup == null)
            backup = new GlobalSettings();

        if (this.equals(backup)) {
            return;
	 }

        // A changed timeout is always emitted as a set (action 1), never as a removal.
        if (this._timeout != backup.getTimeout()) {
            CmdValues cmd = new CmdValues("radius-server");
            cmd.addValue("timeout", "timeout");
            cmd.addValue("timeout_val", new Integer(this._timeout).toString());
            cmd.setAction(1);
            cv.addCmdValues(cmd);
        }

        // When this key is null, the removal carries the backup's key and type. For example,
        // backup key "abc" with type 7 and no key here gives a radius-server key command with
        // passwd=abc, encryptionType=7 and action 2.
        if (!isKeyEqual(backup.getKey()) || 
             this._encryptionType != backup.getEncryptionType()) {
            CmdValues cmd = new CmdValues("radius-server");
            cmd.addValue("key", "key");
            if (this._key == null) {
                cmd.addValue("passwd", backup.getKey());
                cmd.addValue("encryptionType", new Integer(backup.getEncryptionType()).toString());
                cmd.setAction(2);
            } else {
                cmd.addValue("passwd", this._key);
                cmd.addValue("encryptionType", new Integer(this._encryptionType).toString());
                cmd.setAction(1);
            }
            cv.addCmdValues(cmd);
        }

        if ((this._srcInterface == null && backup.getSrcInterface() != null) ||
            (this._srcInterface != null && !this._srcInterface.equals(backup.getSrcInterface()))) {
            CmdValues cmd = new CmdValues("ip");
            cmd.addValue("radius", "radius");
            cmd.addValue("source-interface", "source-interface");
            if (this._srcInterface == null) {
                cmd.addValue("src_if", backup.getSrcInterface());
                cmd.setAction(2);
            } else {
                cmd.addValue("src_if", this._srcInterface);
                cmd.setAction(1);
            }
            cv.addCmdValues(cmd);
        }
    
        // Diffs the VRF maps. For example, backup {A:eth0, B:eth1} and this {A:eth2, C:eth3} put
        // A:eth0 and B:eth1 into deletedSrcIntf, and A:eth2 and C:eth3 into newSrcIntf.
        SrcIntfMap newSrcIntf = new SrcIntfMap();
        SrcIntfMap deletedSrcIntf = new SrcIntfMap();

        // backup is never null here because of the replacement at the top, so the else branch runs
        // only when the backup has no map.
        if ((backup != null) && (backup.getSrcIntfMaps() != null)) {
            /* _key = VRF name, _val = interface */
            if (this._srcIntfMap != null) {
                for (SrcIntfMapKeysIterator e=this._srcIntfMap.keysIterator(); e.hasNext();) {
                    String bVal = null;

                    String vrfName = e.next();
                    if ((bVal = backup.getSrcIntfMaps().get(vrfName)) == null) {
                        newSrcIntf.put(vrfName, this._srcIntfMap.get(vrfName));
                        continue;
                    }

                    if (!bVal.equals(this._srcIntfMap.get(vrfName))) {
                        deletedSrcIntf.put(vrfName, bVal);
                        newSrcIntf.put(vrfName, this._srcIntfMap.get(vrfName));
                    }
                }
            }

            /* check if anything is deleted from backup */
            for (SrcIntfMapKeysIterator e=backup.getSrcIntfMaps().keysIterator(); e.hasNext();) {
                String bvrfName = e.next();
                String val;

                if  ((this._srcIntfMap == null) || ((val = this._srcIntfMap.get(bvrfName)) == null)) {
                    deletedSrcIntf.put(bvrfName, backup.getSrcIntfMaps().get(bvrfName));
                    continue;
                }
            }
        } else if ((this._srcIntfMap != null) &&
                   (this._srcIntfMap.size() > 0)) {
            for (SrcIntfMapKeysIterator e=this._srcIntfMap.keysIterator(); e.hasNext();) {
                String vrfName = e.next(); 
                newSrcIntf.put(vrfName, this._srcIntfMap.get(vrfName));
            }
        }

        /* now generate the delivery agents */
        if (deletedSrcIntf.size() > 0) {
            // Deletions are emitted before additions, so a VRF whose interface changed has its old
            // binding removed before the new one is added.
            for (SrcIntfMapKeysIterator e=deletedSrcIntf.keysIterator(); e.hasNext();) {
                String vrfName = e.next();
                generateSrcIntfCmd(cv, vrfName, deletedSrcIntf.get(vrfName), 2);
            }
        }

        if (newSrcIntf.size() > 0) {
            for (SrcIntfMapKeysIterator e=newSrcIntf.keysIterator(); e.hasNext();) {
                String vrfName = e.next();
                generateSrcIntfCmd(cv, vrfName, newSrcIntf.get(vrfName), 1);
            }
        }


        newSrcIntf.clear();
        deletedSrcIntf.clear();
        newSrcIntf = null;
        deletedSrcIntf = null;
    }
    
    /**
     * Builds an "ip" command whose keys match those processCmdValues reads in its VRF branch, so
     * the output can be parsed back into the same map entry.
     */
    public void generateSrcIntfCmd(ConfigValues cv, String vrfName, String srcIntf, int action)
    {
        CmdValues cmd = new CmdValues("ip");
        cmd.addValue("radius", "radius");
        cmd.addValue("source-interface", "source-interface");
        cmd.addValue("src_if", srcIntf);
        cmd.addValue("vrf", "vrf");
        cmd.addValue("vrfName", vrfName);
            
        cmd.setAction(action);
        cv.addCmdValues(cmd); 
    }
        

    /**
     * Both values must be non-empty. When a VRF is given without an interface, a more specific
     * message is used: ("", "red") gets the first message and ("eth0", "") gets the second.
     */
    public static void validateSrcIntfSettings(String srcIntf, String vrfName) throws com.cisco.nm.dice.DiceException
    {
        if (((srcIntf == null) || (srcIntf.length() == 0)) &&
             (vrfName != null) && (vrfName.length() != 0))
            throw new com.cisco.nm.dice.DiceException("Source interface must be selected when VRF name is set.");
        else if ((srcIntf == null) || (srcIntf.length() == 0) ||
                  (vrfName == null) || (vrfName.length() == 0))
            throw new com.cisco.nm.dice.DiceException("Specify the source interface and the VRF name.");
    }

    /**
     * The timeout is checked before the key, so only the first failure is reported.
     */
    public static void validateRADIUSSettings(String timeout, String key, String ckey) throws com.cisco.nm.dice.DiceException
    {
        validateTimeout(timeout);
        validateKey(key, ckey);
    }

    public static void validateTimeout(String _timeout) throws com.cisco.nm.dice.DiceException
    {
        try {
            // A null or non-numeric string makes parseInt throw NumberFormatException, which is
            // reported with the same range message.
            int to = Integer.parseInt(_timeout);
            if (to < MIN_TO_VAL || to > MAX_TO_VAL)
                throw new com.cisco.nm.dice.DiceException("Invalid timeout value. Enter a timeout value from 1 to 1000 (seconds).");
        } catch (NumberFormatException nfe) {
            throw new com.cisco.nm.dice.DiceException("Invalid timeout value. Enter a timeout value from 1 to 1000 (seconds).");
        }
    }

    /**
     * Rejects keys longer than 233 characters or containing '?'. Keys mismatch only when one side
     * is non-blank and differs: "abc" against "abd" fails, while null against "  " passes.
     */
    public static void validateKey(String _key, String _confirm_key) throws DiceException
    {
        if ((_key != null) && (_key.length() > 233)) 
            throw new DiceException("Specify a key with fewer characters. The current key length exceeds the acceptable length of {0} characters.", "233");

        if (_key != null && _key.indexOf('?') != -1)
            throw new DiceException("Key cannot contain {0}. Enter the key again.", "?");

        if (((_key != null && _key.trim().length() > 0 && !_key.equals(_confirm_key)) ||
              (_confirm_key != null && _confirm_key.trim().length() > 0 && !_confirm_key.equals(_key)))) 
            throw new com.cisco.nm.dice.DiceException("Keys do not match. Enter the key again.");
    }

    public void setModel(AAAModel model)
    {
        this._model = model;
    } 

    public void reinitializeTransients(AAAModel model) {
        this._model = model;
    }

    /**
     * Linear scan of the map keys. Returns false for a null or empty name, or when no map exists.
     */
    public boolean isVRFInUse(String vrfName)
    {
        if ((_srcIntfMap == null) || (vrfName == null) ||
            (vrfName.length() == 0))
            return false;  

        /* key = VRF name, value = interface name */
        for (SrcIntfMapKeysIterator e=_srcIntfMap.keysIterator(); e.hasNext();) {
            String vName = e.next();
            if (vrfName.equals(vName))
                return true;
        }

        return false;
    }
}
