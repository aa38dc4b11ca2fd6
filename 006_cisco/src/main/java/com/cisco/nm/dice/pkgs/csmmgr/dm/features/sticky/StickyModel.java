/*
 * Keeps an in-memory table of sticky groups for the content switching module in slot Descr.slotNo,
 * and turns edits to that table into device configuration commands. init waits for the containment
 * model, then queues a running-config request. The response arrives in accept, which parses the
 * sticky commands inside the matching module block into StickyData entries and marks the model
 * CONSTRUCTED. Callers then change the table through addStickyGroup, editStickyGroup and
 * deleteStickyGroup. generateDelivery compares the table with the _backup snapshot and appends
 * delete, create and modify sticky commands to a ConfigValues that the caller supplies, so _backup
 * must be set before it runs.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.features.sticky;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.csmmgr.Descr;
import com.cisco.nm.dice.pkgs.csmmgr.dm.containment.Containment;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.ShowRunRequest;
import com.cisco.nm.dice.transport.ShowRunResponseHandlerIf;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Netmask;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

/**
 * Of the fields declared here, only allStickyGroups is serialized, because _backup and
 * _containmentModel are transient.
 */
public class StickyModel extends ModelController
    implements ShowRunResponseHandlerIf, Serializable {


    /**
     * Reports one initial request, matching the single ShowRunRequest that init enqueues.
     */
    protected int nofInitialRequests() {
        return 1;
    }
    
    /**
     * Snapshot of the table as last delivered. getDeletedSG, getNewSG and generateDelivery read it
     * as the existing state and need it to be non-null.
     */
    public transient StickyModel _backup;
    /**
     * Maps an Integer sticky ID to its StickyData. The Hashtable is raw, so every reader casts the
     * values to StickyData.
     */
    public Hashtable allStickyGroups = new Hashtable();
    private transient Containment _containmentModel;

    
    /**
     * Blocks until the containment model reaches CONSTRUCTED, so the sticky parse always runs
     * after it. It then queues a show-running request whose response handler is this model, so the
     * parsed output comes back through accept.
     */
    public void init() throws Exception {
        _containmentModel.waitForState(ModelState.CONSTRUCTED);
        _device._dc.enqRequest(new ShowRunRequest(this, 300, this));
    }

    
    /**
     * Reads the running-config stream until read returns null. Only module commands that carry
     * both ContentSwitchingModule and MODULE-NUMBER, with a number equal to Descr.slotNo, are
     * parsed; every other top-level command is skipped.
     */
    public void accept(CmdValuesStream cvs) throws Exception {
        while (true) {
            CmdValues cv = cvs.read();
            if (cv == null) {
                break;
            }
            // The containsKey checks run first, so parseInt only sees a value that is present. A
            // non-numeric module number throws NumberFormatException out of accept, and the state
            // change below is then never reached.
            if (cv.getCmdName().equals("module")
                    && cv.containsKey("ContentSwitchingModule")
                    && cv.containsKey("MODULE-NUMBER")
                    && (Integer.parseInt(cv.getValue("MODULE-NUMBER")) == Descr.slotNo)) {
                parseSticky(cv);
            }
        }
        
        // Reached only after the whole stream is read without an exception, so anything waiting on
        // CONSTRUCTED sees a fully parsed table.
        changeState(ModelState.CONSTRUCTED);
        
    }
    

    /**
     * Reads each sticky sub-command that has a SID from the module's mode block, and fills the
     * StickyData for that ID according to its type keyword: netmask, cookie, header or ssl. A
     * module block with no mode commands returns early and leaves the table unchanged.
     */
    void parseSticky(CmdValues cv) throws Exception {
        
        Hashtable data = new Hashtable();
        StickyData sData = new StickyData();
        ConfigValues cfgVals = cv.getModeCmdsValues();
        if (cfgVals == null) {
            return;
        }
        CmdValues subcv = null;
        int i = 0 ;
        
        for (i = 0 ; i< cfgVals.numCmds(); i++) {
            subcv = cfgVals.getCmdValues(i);
            if (subcv.getCmdName().equals("sticky") && subcv.containsKey("SID")) {
                // Get the sticky ID
                int sid = Integer.parseInt(subcv.getValue("SID"));

                // getStickyObject returns the stored object or inserts a new one. A SID that
                // appears twice therefore updates the same StickyData and appends to its static
                // list instead of replacing it.
                sData = (StickyData)getStickyObject(sid);
                // The type keywords are tested in this order. A sticky line with none of them
                // keeps whatever type the StickyData already had, and is still stored below.
                if (subcv.containsKey("netmask") ) {
                    
                    sData._type = SGType.netmask;
                    sData._mask = new Netmask(subcv.getValue("NM"));

                    // SGTV is read in both branches, so the timeout is captured whether or not a
                    // BASE address is given.
                    if (subcv.containsKey("BASE")) {
                        
                        sData._baseAddress = BAddress.lookupEnum(subcv.getValue("BASE"));                        
                        if (subcv.containsKey("SGTV")) {
                            
                            sData._timeout = Integer.parseInt(subcv.getValue("SGTV"));
                        }
                    }
                    else
                        if (subcv.containsKey("SGTV")) {

                            sData._timeout = Integer.parseInt(subcv.getValue("SGTV"));


                        }

                    

                    // Static entries live in the group's own sub-mode. Netmask groups have no
                    // offset or secondary settings to read, so only the static helper runs for
                    // them.
                    if (subcv.getModeCmdsValues() != null) {
                        populatestaticsticky(subcv,sData);

                    }
             
                }
                else if (subcv.containsKey("cookie") ) {
                    
                    sData._type = SGType.cookie;

                    sData._name = subcv.getValue("SGN");

                    // insert is a presence flag: the keyword sets it to true, and its absence
                    // resets it to false on every parse of this line.
                    sData._insert = subcv.containsKey("insert");


                    if (subcv.containsKey("SGTV")) {
                        
                        sData._timeout = Integer.parseInt(subcv.getValue("SGTV"));
                    }

                    if (subcv.getModeCmdsValues() != null) {
                        // Offset/length and the secondary name are read before the static entries.
                        // Each helper scans the same sub-mode on its own and picks out different
                        // command names.
                        populateoffsetlength(subcv,sData);
                        populatestaticsticky(subcv,sData);
                    }
                }
                else if (subcv.containsKey("header") ) {
                    
                    sData._type = SGType.header;
                    sData._name = subcv.getValue("SGN");

                    if (subcv.containsKey("SGTV")) {
                        
                        sData._timeout = Integer.parseInt(subcv.getValue("SGTV"));
                    }
                    if (subcv.getModeCmdsValues() != null) {
                        populateoffsetlength(subcv,sData);
                        populatestaticsticky(subcv,sData);
                    }
                }
                else if (subcv.containsKey("ssl")) {
                    
                    sData._type = SGType.ssl;
                    if (subcv.containsKey("SGTV")) {
                        
                        sData._timeout = Integer.parseInt(subcv.getValue("SGTV"));
                    }
                    if (subcv.getModeCmdsValues() != null) {
                        populatestaticsticky(subcv,sData);

                    }
                    
                }
                // Stores the same object again under its SID; getStickyObject had already inserted
                // it.
                allStickyGroups.put(new Integer(sid), sData);
                                    
            }
        }
        
        
      
    }
    /**
     * Scans a group's sub-mode for cookie or header lines and copies their offset, length and
     * secondary name into sData. Length is read only together with offset, so a line that has
     * length but no offset changes neither value. _offsetFlag records that an offset was
     * configured, and getOffsetDelta compares it later.
     */
    void populateoffsetlength(CmdValues subcv,StickyData sData)
        {
            ConfigValues cfgsubVals = subcv.getModeCmdsValues();
            CmdValues subcv1 = null;
            int k=0;
            for (int j = cfgsubVals.numCmds(); k < j ; k++) {
                subcv1 = cfgsubVals.getCmdValues(k);
                if (subcv1!= null && (subcv1.getCmdName().equals("cookie") || subcv1.getCmdName().equals("header"))) {
                    
                    if (subcv1.containsKey("offset")) {
                        sData._offset = Integer.parseInt(subcv1.getValue("OFFSET"));
                        sData._offsetFlag = true;
                        if (subcv1.containsKey("length")) {
                            sData._length = Integer.parseInt(subcv1.getValue("LENGTH"));
                        }
                        
                    }
                    if (subcv1.containsKey("secondary")) {
                        // The check is on the command name only, so a header line carrying the
                        // secondary keyword also sets _secCookieName.
                        sData._secCookieName = subcv1.getValue("NAME");
                    }
                }
            }
        }
    
    /**
     * Appends one StaticSticky to sData._staticVec for each static sub-command. An entry is
     * value-based when VS is present and address-based when SIA is present. A line with both keys
     * adds two entries. Nothing is removed first, so a second call on the same sub-mode appends
     * duplicates.
     */
    void populatestaticsticky(CmdValues subcv,StickyData sData)
        {
            ConfigValues cfgsubVals = subcv.getModeCmdsValues();
            CmdValues subcv1 = null;
            int k=0;
            for (int j = cfgsubVals.numCmds(); k < j ; k++) {
                subcv1 = cfgsubVals.getCmdValues(k);
                if (subcv1!= null && (subcv1.getCmdName().equals("static"))) {
                    
                    if (subcv1.containsKey("VS")) {
                        String vs = subcv1.getValue("VS");
                        IPAddress rsi = new IPAddress(subcv1.getValue("RSI"));
                        sData._staticVec.add(new StaticSticky(vs, rsi));
                        
                    }
                    if (subcv1.containsKey("SIA")) {
                        IPAddress srcip = new IPAddress(subcv1.getValue("SIA"));
                        IPAddress dstip = null;
                        // Without DIA the destination stays null, which the netmask delta and
                        // create code treat as having no destination part.
                        if (subcv1.containsKey("DIA"))
                            dstip = new IPAddress(subcv1.getValue("DIA"));
                        
                        IPAddress rsi = new IPAddress(subcv1.getValue("RSI"));
                        sData._staticVec.add(new StaticSticky(srcip, dstip, rsi));
                    }                    
                }
            }
        }

    /**
     * A lookup that also creates. A missing ID gets a new StickyData(sid) stored in the table, so
     * after this call isStickyExist is true for that ID.
     */
    public Object getStickyObject(int sid)
        {
            Object o = allStickyGroups.get(new Integer(sid));
            if ( o != null )
                {
                    return o ;
                }
                
            StickyData sData = new StickyData(sid);
            allStickyGroups.put(new Integer(sid), sData);
            return sData;
        }
        

    /**
     * Throws DiceException when the ID is unknown and leaves the table unchanged.
     */
    public void deleteStickyGroup(int id) throws DiceException
        {
            if (isStickyExist( id) == false) 
                {   
                    throw new DiceException("A sticky group does not exist.");
                }   
            
            allStickyGroups.remove(new Integer(id));
        }
    
    /**
     * Rejects a duplicate ID with DiceException. Otherwise it stores the std reference itself, so
     * later changes to that object show up in the table and in the next delivery.
     */
    public void addStickyGroup(StickyData std) throws DiceException
        {
            if (isStickyExist(std.getID()) == true) 
                {throw new DiceException("A sticky group already exists.");}
            allStickyGroups.put(new Integer(std.getID()), std);
        }

    /**
     * Replaces the whole StickyData for an existing ID. Unknown IDs raise DiceException instead of
     * being added, which keeps add and edit distinct.
     */
    public void editStickyGroup(StickyData std) throws DiceException
        {
            if (isStickyExist(std.getID()) == false) 
                {   throw new DiceException("A sticky group does not exist.");
                }   
            allStickyGroups.put(new Integer(std.getID()), std);
        }
        
    /**
     * Returns the IDs of the groups whose type equals st, or of every group for SGType.all, sorted
     * in ascending order.
     */
    public int[] getKeySet(SGType st) {
        Set c = allStickyGroups.keySet();
        Iterator ite = c.iterator();
        // The array is sized for every group, and slots that a type filter leaves unfilled stay 0;
        // the loops below drop the zeros. Example: groups 3, 7 and 9, with only 7 a cookie group,
        // give keys [7,0,0] for SGType.cookie, then nz 1 and the result [7].
        int[] keys = new int[c.size()];
        int i = 0;
        while (ite.hasNext()) 
            {
                StickyData sD = (StickyData)allStickyGroups.get((Integer)ite.next());
                
                if (st != SGType.all) 
                    {
                        if (st ==  sD.getType()) 
                            {
                                keys[i] = sD.getID();
                                i++;
                            }
                    }
                else 
                    {
                        keys[i] = sD.getID();
                        i++;
                    }
            }
        
        int nz = 0;
        for (int r=0; r < keys.length ; r++) 
            {
                if (keys[r] != 0) 
                    {
                        nz++;
                    }
            }
        int[] k = new int[nz];
        // Copies with the same index r. This relies on i having filled keys from index 0 without
        // gaps, and on no group having ID 0, so that every nonzero entry sits at an index below
        // nz.
        for (int r=0; r < keys.length ; r++) 
            {
                if (keys[r] != 0) 
                    {
                        k[r] = keys[r];
                    }
            }
        Arrays.sort(k);
        return k;
    }

    /**
     * Existence depends only on the key being present; the stored object is not inspected.
     */
    public boolean isStickyExist(int stickyId)
        {
            Object o = allStickyGroups.get(new Integer(stickyId));
            if ( o == null )
                {
                    return false;
                }
            else
                {
                    return true;
                }
        }
        

    /**
     * Returns, as decimal strings, the IDs present in _backup but no longer in the current table.
     * generateDelivery turns each one into a sticky delete.
     */
    private Vector getDeletedSG()
        {
            
            int[] old = _backup.getKeySet(SGType.all);
            Vector delSG = new Vector();
            
            for (int i = 0; i < old.length; i++) 
                {
                    if (isStickyExist(old[i]) != true) 
                        {
                            
                            delSG.add(""+old[i]);
                        }
                }
            return delSG;
        }
    
    /**
     * Mirror of getDeletedSG: returns, as strings, the IDs in the current table that have no entry
     * in the backup Hashtable.
     */
    private Vector getNewSG()
        {
            
            int[] newSG = getKeySet(SGType.all);
            Vector retSG = new Vector();

            for (int i = 0; i < newSG.length; i++) 
                {
                    Object obj = _backup.allStickyGroups.get(new Integer(newSG[i]));
                    if (obj == null) {
                        retSG.add(""+newSG[i]);
                    }
                    
                }
            return retSG;
        }
    


    /**
     * Builds one full sticky command carrying crStg's current settings when any compared field
     * differs from exStg, and returns null when nothing changed. Both groups must have the same
     * type; generateDelivery checks this before calling. Sub-mode deltas for offset, secondary and
     * statics are attached as the command's mode block only when they are non-empty.
     */
    private CmdValues generateModifiedStickyCmds(StickyData exStg,StickyData crStg)
        {
            boolean ischange = false;
            ConfigValues cfgCmdVal = new ConfigValues();
            // Cookie groups compare the name, timeout, offset/length, secondary name and statics;
            // the insert flag is checked separately in the final condition.
            if (crStg._type == SGType.cookie) {
                if (exStg._name.equals(crStg._name) != true)
                    ischange = true;

                if (exStg._timeout != crStg._timeout)
                    ischange = true;
                ConfigValues subcmdCfg = new ConfigValues();
                CmdValues offcmd = getOffsetDelta(exStg,crStg);
                if(offcmd != null)
                    {
                        subcmdCfg.addCmdValues(offcmd);
                        ischange = true;
                    }
                CmdValues seccmd = getSecondaryDelta(exStg,crStg);
                if(seccmd != null)
                    {
                        subcmdCfg.addCmdValues(seccmd);
                        ischange = true;
                    }

                ConfigValues subStaticCfg = new ConfigValues();
                subStaticCfg = getStaticDelta(exStg,crStg);
                if (subStaticCfg.isEmpty() == false) {
                    int count = subStaticCfg.numCmds();
                    for (int i=0; i < count; i++) {
                        subcmdCfg.addCmdValues(subStaticCfg.getCmdValues(i));
                    }
                    ischange = true;
                }
                
                // A change to the insert flag alone still emits the command. The line always
                // repeats the name and timeout, and insert is written only when the current flag
                // is set.
                if (ischange || (exStg._insert != crStg._insert)) {
                    
                    CmdValues stcmd  = new CmdValues("sticky");
                    stcmd.addValue("SID", ""+crStg._id);
                    stcmd.addValue("cookie", "cookie");
                    stcmd.addValue("SGN", crStg._name);


                    if (crStg._insert)
                        stcmd.addValue("insert", "insert");


                    stcmd.addValue("timeout", "timeout");
                    stcmd.addValue("SGTV", ""+crStg._timeout);
                    if (subcmdCfg.isEmpty() == false) {
                        stcmd.setModeCmdsValues(subcmdCfg);
                    }
                    return stcmd;
                }
            }   
            else if (crStg._type == SGType.netmask) {
                // Netmask groups compare the base address, mask, timeout and statics; offset and
                // secondary do not apply to them.
                if (exStg._baseAddress.equals(crStg._baseAddress) != true)
                    ischange = true;
                if (exStg._mask.equals(crStg._mask) != true)
                    ischange = true;
                if (exStg._timeout != crStg._timeout)
                    ischange = true;
                ConfigValues subStaticCfg = new ConfigValues();
                subStaticCfg = getStaticDelta(exStg,crStg);
                // For netmask and ssl the static delta itself becomes the mode block, because
                // these types have no other sub-commands.
                if (subStaticCfg.isEmpty() == false) {
                    
                    ischange = true;
                }
                if (ischange) {
                    CmdValues stcmd  = new CmdValues("sticky");
                    stcmd.addValue("SID", ""+crStg._id);
                    stcmd.addValue("netmask", "netmask");
                    stcmd.addValue("NM", crStg._mask.toString());
                    
                    stcmd.addValue("address", "address");
                    stcmd.addValue("BASE", crStg._baseAddress.getLabel());
                    
                    stcmd.addValue("timeout", "timeout");
                    stcmd.addValue("SGTV", ""+crStg._timeout);
                    if (subStaticCfg.isEmpty() == false) {
                        stcmd.setModeCmdsValues(subStaticCfg);
                    }
                    return stcmd;
                }
            }
            else if (crStg._type == SGType.header) {
                
                // Header groups follow the cookie logic without the secondary name and insert
                // flag.
                if (exStg._name.equals(crStg._name) != true)
                    ischange = true;
                
                if (exStg._timeout != crStg._timeout)
                    ischange = true;
              
                ConfigValues subcmdCfg = new ConfigValues();
                CmdValues offcmd = getOffsetDelta(exStg,crStg);
                if(offcmd != null)
                    {
                        subcmdCfg.addCmdValues(offcmd);
                        ischange = true;
                    }
                ConfigValues subStaticCfg = new ConfigValues();
                subStaticCfg = getStaticDelta(exStg,crStg);
                if (subStaticCfg.isEmpty() == false) {
                    int count = subStaticCfg.numCmds();
                    for (int i=0; i < count; i++) {
                        subcmdCfg.addCmdValues(subStaticCfg.getCmdValues(i));
                    }
                    ischange = true;
                }
                if (ischange) {
                    CmdValues stcmd  = new CmdValues("sticky");
                    stcmd.addValue("SID", ""+crStg._id);
                    stcmd.addValue("header", "header");
                    stcmd.addValue("SGN", crStg._name);
                    
                    stcmd.addValue("timeout", "timeout");
                    stcmd.addValue("SGTV", ""+crStg._timeout);
                    if (subcmdCfg.isEmpty() == false) {
                        stcmd.setModeCmdsValues(subcmdCfg);
                    }
                    return stcmd;
                }
            }
            else if (crStg._type == SGType.ssl) {
                   
                // SSL groups compare only the timeout and the statics.
                if (exStg._timeout != crStg._timeout)
                    ischange = true;
                ConfigValues subStaticCfg = new ConfigValues();
                subStaticCfg = getStaticDelta(exStg,crStg);
                if (subStaticCfg.isEmpty() == false) {
                    
                    ischange = true;
                }
                if (ischange) {
                    CmdValues stcmd  = new CmdValues("sticky");
                    stcmd.addValue("SID", ""+crStg._id);
                    stcmd.addValue("ssl", "ssl");
                    
                    stcmd.addValue("timeout", "timeout");
                    stcmd.addValue("SGTV", ""+crStg._timeout);
                    if (subStaticCfg.isEmpty() == false) {
                        stcmd.setModeCmdsValues(subStaticCfg);
                    }
                    return stcmd;
                }

            }
            // Reached when nothing differed, or when the type is none of the four handled above.
            return null;
        }
    

    /**
     * Returns one cookie or header sub-command describing how offset/length changed, or null when
     * no update is needed. Example: both groups flagged, with the existing offset 0/length 4000
     * and the current offset 10/length 4000, gives a set command with OFFSET 10 and LENGTH 4000.
     */
    private CmdValues getOffsetDelta(StickyData exStg, StickyData crStg) {
        if (exStg._offsetFlag != crStg._offsetFlag) 
            {
                if (crStg._offsetFlag) {
                    CmdValues offcmd = null;
                    // Only cookie and header groups reach this method, since
                    // generateModifiedStickyCmds calls it for those two types alone; for any other
                    // type offcmd would stay null.
                    if (crStg._type == SGType.cookie)
                        offcmd = new CmdValues("cookie");
                    else if (crStg._type == SGType.header)
                        offcmd = new CmdValues("header");
                    
                    offcmd.addValue("offset", "offset");
                    offcmd.addValue("OFFSET", ""+crStg._offset);
                    offcmd.addValue("length", "length");
                    offcmd.addValue("LENGTH", ""+crStg._length);
                    // Throughout this class, action 1 goes with commands that set or create an
                    // entry, and action 2 with commands that remove one.
                    offcmd.setAction(1);
                    return offcmd;

                }
                else {
                    // When the flag turned off, only the offset keyword is sent, with action 2; no
                    // values are needed to remove it.
                    CmdValues offcmd = null;
                    if (crStg._type == SGType.cookie)
                        offcmd  = new CmdValues("cookie");
                    else if (crStg._type == SGType.header)
                        offcmd  = new CmdValues("header");
                    
                    offcmd.addValue("offset", "offset");
                    offcmd.setAction(2);
                    return offcmd;
                    
                }
            }
        else {
            // With the flag unchanged, a value difference matters only while the flag is on. Two
            // groups that both lack an offset give null even if their stored numbers differ.
            if ((crStg._offsetFlag) && ((exStg._offset != crStg._offset) || (exStg._length != crStg._length))) {
                CmdValues offcmd = null;
                if (crStg._type == SGType.cookie)
                    offcmd  = new CmdValues("cookie");
                else if (crStg._type == SGType.header)
                    offcmd  = new CmdValues("header");
                
                offcmd.addValue("offset", "offset");
                offcmd.addValue("OFFSET", ""+crStg._offset);
                offcmd.addValue("length", "length");
                offcmd.addValue("LENGTH", ""+crStg._length);
                offcmd.setAction(1);
                return offcmd;
            }
        }
        return null;
    }

    /**
     * Compares the secondary cookie names. A removed name gives a secondary removal with action 2.
     * An added or changed name gives a secondary line with the new NAME and action 1. Equal names,
     * or both null, give null.
     */
    private CmdValues getSecondaryDelta(StickyData exStg, StickyData crStg) {
        if (exStg._secCookieName != null) {
            if (crStg._secCookieName == null) {
                CmdValues seccmd = new CmdValues("cookie");
                seccmd.addValue("secondary", "secondary");
                seccmd.setAction(2);
                return seccmd;
            }
            if(exStg._secCookieName.equals( crStg._secCookieName) != true) {
                CmdValues seccmd = new CmdValues("cookie");
                seccmd.addValue("secondary", "secondary");
                seccmd.addValue("NAME", crStg._secCookieName);
                
                seccmd.setAction(1);
                return seccmd;
            }
        }
        else {
            if (crStg._secCookieName != null) {
                CmdValues seccmd = new CmdValues("cookie");
                seccmd.addValue("secondary", "secondary");
                seccmd.addValue("NAME", crStg._secCookieName);
                
                seccmd.setAction(1);
                return seccmd;
            }
        }
        return null;
        
    }

    
    /**
     * Builds the static-entry sub-commands that turn exStg's static list into crStg's. The first
     * pass walks the existing entries: entries still matched in crStg are re-emitted from the
     * current entry when their mapping differs, and entries with no match are removed with action
     * 2. The second pass adds, with action 1, the current entries that have no match in exStg.
     */
    private ConfigValues getStaticDelta(StickyData exStg, StickyData crStg) {
        ConfigValues subStickyCfg = new ConfigValues();
        if ((exStg._staticVec) != null) {
            int count = exStg._staticVec.size();
            for (int i = 0; i < count; i++) {
                StaticSticky sty = (StaticSticky)exStg._staticVec.elementAt(i);
                // isStaticStickyExist returns crStg's matching entry, or null when there is none.
                StaticSticky nsty = crStg.isStaticStickyExist(sty);
                //check if old static is present in crStg
                if ((crStg._staticVec != null) && (nsty != null)) {
                    
                    // just check if the real ip is same
                    if (crStg._type != SGType.netmask) {
                        // For value-based types only the real server is compared; if it differs,
                        // the entry is re-emitted as a set command built from the current data.
                        if (sty._realIp.equals(nsty._realIp) != true) {
                            subStickyCfg.addCmdValues(getStaticStickyCreateCmds(nsty, crStg._type));
                        }
                    }
                    else if (crStg._type == SGType.netmask) {
                        
                                                            
                        // For netmask, the entry is re-emitted when one side has a destination and
                        // the other does not, or when both have one and either the destination or
                        // the real server differs.
                        if (sty._dstIp != null) {
                            if (nsty._dstIp != null) {
                                if ((sty._dstIp.equals(nsty._dstIp) != true) || (sty._realIp.equals(nsty._realIp) != true)) {
                                    subStickyCfg.addCmdValues(getStaticStickyCreateCmds(nsty, SGType.netmask));
                                }                            
                            }
                            else {
                                subStickyCfg.addCmdValues(getStaticStickyCreateCmds(nsty, SGType.netmask));
                                                                                                                         }
                        }
                        else {
                            if (nsty._dstIp != null) {
                                subStickyCfg.addCmdValues(getStaticStickyCreateCmds(nsty, SGType.netmask));
                            }                            
                        }
                        
                    }
                }
                else {
                    // With no match in crStg, a removal is built from the old entry's values in
                    // the format of crStg's type, which equals exStg's type here.
                    if (crStg._type == SGType.cookie) {
                        CmdValues statcmd = new CmdValues("static");
                        statcmd.addValue("cookie", "cookie");
                        statcmd.addValue("VS", sty._value);
                        statcmd.addValue("real", "real");
                        statcmd.addValue("RSI", sty._realIp.toString());
                        statcmd.setAction(2);
                        subStickyCfg.addCmdValues(statcmd);
                    }
                    else if (crStg._type == SGType.netmask) {
                        CmdValues statcmd = new CmdValues("static");
                        statcmd.addValue("client", "client");
                        statcmd.addValue("source", "source");
                        statcmd.addValue("SIA", sty._srcIp.toString());
                        if (sty._dstIp != null) {
                            statcmd.addValue("destination", "destination");
                            statcmd.addValue("DIA", sty._dstIp.toString());
                        }
                        statcmd.addValue("real", "real");
                        statcmd.addValue("RSI", sty._realIp.toString());
                        statcmd.setAction(2);
                        subStickyCfg.addCmdValues(statcmd);
                    }
                    else if (crStg._type == SGType.header) {
                        CmdValues statcmd = new CmdValues("static");
                        statcmd.addValue("header", "header");
                        statcmd.addValue("VS", sty._value);
                        statcmd.addValue("real", "real");
                        statcmd.addValue("RSI", sty._realIp.toString());
                        statcmd.setAction(2);
                        subStickyCfg.addCmdValues(statcmd);
                    }
                    else if (crStg._type == SGType.ssl) {
                        //ssl
                        CmdValues statcmd = new CmdValues("static");
                        statcmd.addValue("ssl", "ssl");
                        statcmd.addValue("VS", sty._value);
                        statcmd.addValue("real", "real");
                        statcmd.addValue("RSI", sty._realIp.toString());
                        statcmd.setAction(2);
                        subStickyCfg.addCmdValues(statcmd);
                    }
                }
            }
        }
        
        // Second pass over the current entries. Entries found in exStg were already compared in
        // the first pass, so only unmatched ones produce output.
        if ((crStg._staticVec) != null) {
            int count = crStg._staticVec.size();
            for (int i = 0; i < count; i++) {
                StaticSticky nsty = (StaticSticky)crStg._staticVec.elementAt(i);
                StaticSticky sty = exStg.isStaticStickyExist(nsty);
                //check if new static is present in exStg
                // An entry present in both groups was already compared and written in the first pass.
                if ((exStg._staticVec != null) && (sty != null)) {
                    continue;
                }
                if ((exStg._staticVec != null) && (sty != null)) {

                    if (crStg._type != SGType.netmask) {
                        if (sty._realIp.equals(nsty._realIp) != true) {
                            subStickyCfg.addCmdValues(getStaticStickyCreateCmds(nsty, crStg._type));
                        }
                    }
                    else if (crStg._type == SGType.netmask) {
                        
                        if (sty._dstIp != null) {
                            if (nsty._dstIp != null) {
                                if ((sty._dstIp.equals(nsty._dstIp) != true) || (sty._realIp.equals(nsty._realIp) != true)) {
                                    subStickyCfg.addCmdValues(getStaticStickyCreateCmds(nsty, SGType.netmask));
                                }                            
                            }
                            else {
                                subStickyCfg.addCmdValues(getStaticStickyCreateCmds(nsty, SGType.netmask));
                            }
                        }
                        else {
                            if (nsty._dstIp != null) {
                                subStickyCfg.addCmdValues(getStaticStickyCreateCmds(nsty, SGType.netmask));
                            }                            
                        }
                    }
                }
                else {   //new staticip
                    // Entries of crStg with no counterpart in exStg are added as create commands.
                    subStickyCfg.addCmdValues(getStaticStickyCreateCmds(nsty, crStg._type));
                }
            }
        }

        return subStickyCfg;
    }




    /**
     * Builds the complete sticky command for a group from its current StickyData, including every
     * sub-mode line. It is used for new groups and for groups whose type changed. The ID arrives
     * as a decimal string. Because getStickyObject creates on a miss, an unknown ID would also add
     * an entry to the table.
     */
    private CmdValues getStickyCreateCmds(String stickyId) {
        StickyData crStg = (StickyData)getStickyObject(Integer.parseInt(stickyId));
        if (crStg._type == SGType.cookie) {
            CmdValues stcmd  = new CmdValues("sticky");
            stcmd.addValue("SID", ""+crStg._id);
            stcmd.addValue("cookie", "cookie");
            stcmd.addValue("SGN", crStg._name);
            
            if (crStg._insert)
                stcmd.addValue("insert", "insert");
            
            stcmd.addValue("timeout", "timeout");
            stcmd.addValue("SGTV", ""+crStg._timeout);
            ConfigValues subcmdcfg = new ConfigValues();
            // The offset line is written only when the pair differs from offset 0 and length 4000;
            // _offsetFlag is not consulted. Example: offset 0/length 4000 adds nothing, while
            // offset 0/length 2000 adds a line carrying both values.
            if ((crStg._offset != 0) || (crStg._length !=4000)) {
                
                CmdValues offcmd = new CmdValues("cookie");
                offcmd.addValue("offset", "offset");
                offcmd.addValue("OFFSET", ""+crStg._offset);
                offcmd.addValue("length", "length");
                offcmd.addValue("LENGTH", ""+crStg._length);
                offcmd.setAction(1);
                subcmdcfg.addCmdValues(offcmd);
            }
            // A secondary name, when set, is written with action 1 alongside the offset line in
            // the same mode block.
            if (crStg._secCookieName != null) {
                CmdValues seccmd = new CmdValues("cookie");
                seccmd.addValue("secondary", "secondary");
                seccmd.addValue("NAME", crStg._secCookieName);
                
                seccmd.setAction(1);
                subcmdcfg.addCmdValues(seccmd);
            }
            Vector stat = new Vector();
            stat = crStg._staticVec;
            if ((stat) != null) {
                int count = stat.size();
                for (int i = 0; i < count; i++) {                  
                    StaticSticky sty = (StaticSticky)stat.elementAt(i);
                    subcmdcfg.addCmdValues(getStaticStickyCreateCmds(sty, SGType.cookie));
                }
            }
            if (subcmdcfg.isEmpty() == false) {
                stcmd.setModeCmdsValues(subcmdcfg);
            }
            return stcmd;
        }
        else if (crStg._type == SGType.netmask) {

            CmdValues stcmd  = new CmdValues("sticky");
            stcmd.addValue("SID", ""+crStg._id);
            stcmd.addValue("netmask", "netmask");
            stcmd.addValue("NM", crStg._mask.toString());
            
            // Netmask groups always carry the base address label, and the mask is written through
            // Netmask.toString.
            stcmd.addValue("address", "address");
            stcmd.addValue("BASE", crStg._baseAddress.getLabel());
            
            stcmd.addValue("timeout", "timeout");
            stcmd.addValue("SGTV", ""+crStg._timeout);

            Vector stat = new Vector();
            stat = crStg._staticVec;
            ConfigValues subStickyCfg = new ConfigValues();
            
            if ((stat) != null) {
                
                int count = stat.size();
                for (int i = 0; i < count; i++) {
                    StaticSticky sty = (StaticSticky)stat.elementAt(i);
                    subStickyCfg.addCmdValues(getStaticStickyCreateCmds(sty, SGType.netmask));
                }
                if (subStickyCfg.isEmpty() == false) {
                    stcmd.setModeCmdsValues(subStickyCfg);
                }
            }
            return stcmd;
            
        }
        else if (crStg._type == SGType.header) {
            CmdValues stcmd  = new CmdValues("sticky");
            stcmd.addValue("SID", ""+crStg._id);
            stcmd.addValue("header", "header");
            stcmd.addValue("SGN", crStg._name);
            
            stcmd.addValue("timeout", "timeout");
            stcmd.addValue("SGTV", ""+crStg._timeout);
            
            ConfigValues subcmdcfg = new ConfigValues();
            // Header groups use the same 0/4000 rule for their offset line as cookie groups.
            if ((crStg._offset != 0) || (crStg._length !=4000)) {
                
                CmdValues offcmd = new CmdValues("header");
                offcmd.addValue("offset", "offset");
                offcmd.addValue("OFFSET", ""+crStg._offset);
                offcmd.addValue("length", "length");
                offcmd.addValue("LENGTH", ""+crStg._length);
                offcmd.setAction(1);
                subcmdcfg.addCmdValues(offcmd);
            }
            
            
            Vector stat = new Vector();
            stat = crStg._staticVec;
            if ((stat) != null) {
                int count = stat.size();
                for (int i = 0; i < count; i++) {                  
                    StaticSticky sty = (StaticSticky)stat.elementAt(i);
                    subcmdcfg.addCmdValues(getStaticStickyCreateCmds(sty, SGType.header));
                }
            }
            
            if (subcmdcfg.isEmpty() == false) {
                stcmd.setModeCmdsValues(subcmdcfg);
            }
            return stcmd;
        }
        else  { //ssl
            
            // Any type other than cookie, netmask or header, not only ssl, takes this branch and
            // is written as an ssl group.
            CmdValues stcmd  = new CmdValues("sticky");
            stcmd.addValue("SID", ""+crStg._id);
            stcmd.addValue("ssl", "ssl");
            
            stcmd.addValue("timeout", "timeout");
            stcmd.addValue("SGTV", ""+crStg._timeout);
            
            Vector stat = new Vector();
            stat = crStg._staticVec;
            ConfigValues subStickyCfg = new ConfigValues();
            
            if ((stat) != null) {
                
                int count = stat.size();
                for (int i = 0; i < count; i++) {
                    StaticSticky sty = (StaticSticky)stat.elementAt(i);
                    subStickyCfg.addCmdValues(getStaticStickyCreateCmds(sty, SGType.ssl));
                }
                if (subStickyCfg.isEmpty() == false) {
                    stcmd.setModeCmdsValues(subStickyCfg);
                }
            }
            return stcmd;
        }
    }
    
    /**
     * Formats one static entry as a set command with action 1. Cookie, header and ssl entries get
     * the value and the real server. Netmask entries get the source, an optional destination and
     * the real server. Any other type returns a bare static command with no values and no action
     * set.
     */
    private CmdValues getStaticStickyCreateCmds(StaticSticky sty, SGType type) {
        CmdValues statcmd= new CmdValues("static");
        if (type == SGType.cookie) {
            
            statcmd.addValue("cookie", "cookie");
            statcmd.addValue("VS", sty._value);
            statcmd.addValue("real", "real");
            statcmd.addValue("RSI", sty._realIp.toString());
            statcmd.setAction(1);
        }
        else if (type == SGType.netmask) {
            statcmd.addValue("client", "client");
            statcmd.addValue("source", "source");
            statcmd.addValue("SIA", sty._srcIp.toString());
            if (sty._dstIp != null) {
                statcmd.addValue("destination", "destination");
                statcmd.addValue("DIA", sty._dstIp.toString());
            }
            statcmd.addValue("real", "real");
            statcmd.addValue("RSI", sty._realIp.toString());
            statcmd.setAction(1);
        }
        else if (type == SGType.header) {
            statcmd.addValue("header", "header");
            statcmd.addValue("VS", sty._value);
            statcmd.addValue("real", "real");
            statcmd.addValue("RSI", sty._realIp.toString());
            statcmd.setAction(1);
        }
        else if (type == SGType.ssl) {
            statcmd.addValue("ssl", "ssl");
            statcmd.addValue("VS", sty._value);
            statcmd.addValue("real", "real");
            statcmd.addValue("RSI", sty._realIp.toString());
            statcmd.setAction(1);
        }
        return statcmd;
    }



    /**
     * Appends to subCmdCfg, in this order: deletes for groups removed since _backup, full creates
     * for added groups, then, for groups present in both, either a delete followed by a full
     * create when the type changed or a single modify command when settings changed. _backup must
     * hold the earlier snapshot.
     */
    public void generateDelivery(ConfigValues subCmdCfg) 
        {
            Vector delSG = new Vector();
            delSG = getDeletedSG();
            int count = delSG.size();
            for (int i = 0; i < count; i++) {
                CmdValues subcmd  = new CmdValues("sticky");
                // Delete commands carry only the SID and action 2.
                subcmd.addValue("SID", delSG.elementAt(i).toString());
                subcmd.setAction(2);
                subCmdCfg.addCmdValues(subcmd);
            }
            Vector newSG = new Vector(10,5);
            newSG = getNewSG();
            int count1 = newSG.size();
            for (int i = 0; i < count1; i++) {
                subCmdCfg.addCmdValues(getStickyCreateCmds(newSG.elementAt(i).toString()));
            }
            
            
            // Walks the backup IDs again. Only IDs still present are compared, since the removed
            // ones were already turned into deletes above.
            int[] old = _backup.getKeySet(SGType.all);
            for (int i = 0; i < old.length; i++) {
                if (isStickyExist(old[i])) 
                    {
                        StickyData exStg = (StickyData)_backup.allStickyGroups.get(new Integer(old[i]));
                        StickyData crStg = (StickyData)allStickyGroups.get(new Integer(old[i]));
                        // A type change is not sent as a modify. The group is deleted and then
                        // recreated under the same SID, with the delete placed first in the list.
                        if (exStg._type != crStg._type) {
                                    
                            CmdValues subcmd  = new CmdValues("sticky");
                            subcmd.addValue("SID", ""+old[i]);
                            subcmd.setAction(2);
                            subCmdCfg.addCmdValues(subcmd);
                            subCmdCfg.addCmdValues(getStickyCreateCmds(""+old[i]));
                        }
                        else {
                            // generateModifiedStickyCmds returns null when nothing differs, so
                            // unchanged groups add nothing to the delivery.
                            CmdValues modCmdVal = generateModifiedStickyCmds(exStg,crStg);
                            if (modCmdVal != null) {
                                subCmdCfg.addCmdValues(modCmdVal);
                            }
                        }
                    }
            }
        
        }

}
