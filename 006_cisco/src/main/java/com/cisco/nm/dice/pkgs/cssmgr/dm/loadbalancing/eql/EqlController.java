/*
 * Loads EQL definitions from the device's running configuration into a name-keyed Eqls map, and
 * turns differences from a backup controller into delivery commands. init waits for the version
 * model, sends one ShowRunRequest with this object as its response handler, and blocks until that
 * request completes. accept parses each eql command and its sub-commands into Eql and Extension
 * objects. Later edits go through addEql, editEql and deleteEql, which change the map and then
 * notify listeners wrapped in serializable shims. generateDelivery needs _backup set to the
 * earlier state.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.eql;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.OwnerRulesController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.version.VersionController;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.Request;
import com.cisco.nm.dice.transport.ShowRunRequest;
import com.cisco.nm.dice.transport.ShowRunResponseHandlerIf;
import com.cisco.nm.util.collections.Checkpoint;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Vector;

public class EqlController extends ModelController
    implements ShowRunResponseHandlerIf, Serializable {

    Eqls eqls = new Eqls() ;
    /**
     * Earlier state that generateDelivery and the two diff helpers compare against; it must be set
     * before they run and is not serialized.
     */
    public transient EqlController _backup;

    private transient VersionController _version ;
    private transient OwnerRulesController _cntRulesModel ;
    /**
     * Scratch fields for the EQL and extension that accept is parsing; they are transient, so they
     * are not serialized.
     */
    private transient Eql _eql = null;
    private transient Extension _extn= null;

    protected int nofInitialRequests () { return 1; }

    public void init () throws Exception  {
        _version = (VersionController) _device.getModel(VersionController.class);
        // The show-run request below is sent only after the version model is constructed.
        _version.waitForState(ModelState.CONSTRUCTED) ;
        Request rq3 =
            _device._dc.enqRequest(new ShowRunRequest(this, 300, this)) ;
        // Blocking here keeps CONSTRUCTED from being set while the request is still outstanding.
        rq3.waitForCompletion() ;
        changeState(ModelState.CONSTRUCTED) ;
    }
    
    /**
     * Only top-level eql commands are kept, and no listeners are notified. Each one becomes a new
     * Eql stored under its name, replacing any earlier entry of that name. A DiceException from
     * Extension, such as for an eight-character name, ends the read and propagates.
     */
    public void accept(CmdValuesStream cvs) throws Exception  {
        CmdValues cv = null ;
        CmdValues cvSubCmd = null ;
        ConfigValues _configValues = null;
        String cmdName = null;
        while ((cv = cvs.read()) != null) {
            cmdName = cv.getCmdName() ;
            if (cmdName.equals("eql")) {
                _eql = new Eql(cv.getValue("eqlName"));
                _configValues = cv.getModeCmdsValues();
                int nofSubCmd = _configValues.numCmds();
                for (int i = 0; i < nofSubCmd; i++) {
                        cvSubCmd = _configValues.getCmdValues(i);

                        String subCmdName = cvSubCmd.getCmdName();
                        if(subCmdName.equals("description")) {
                            _eql.setEqlDescr(cvSubCmd.getValue("eqlDescr"));
                        }
                        if(subCmdName.equals("extension")) {
                            _extn = new Extension(cvSubCmd.getValue("eqlExtension"));
                            String descr = cvSubCmd.getValue("eqlExtensionDescr");
                            // Only a description containing a double quote is applied;
                            // setExtnDescr then throws if it is outside 1 to 64 characters.
                            if((null != descr) && (descr.indexOf("\"") != -1)) //not null and has " in it
                                 _extn.setExtnDescr(descr);
                            _eql.setExtension(_extn);
                        }
                }
                eqls.put(_eql.getEqlName(), _eql);
            }
        }
    }

    public Integer getUseCount(String eqlName)
    {
        return new Integer (_cntRulesModel.nofContentRulesUsingEql(eqlName));
    }
    
    /**
     * Returns the live map, so changes made through it skip the listener notifications of addEql,
     * editEql and deleteEql.
     */
    public Eqls getAllEqls()
    {
        return eqls;
    }
     
    // Returns a copy of the named Eql
    public Eql getEql(String name) throws DiceException {
        if (! isEqlExist(name)) {
            throw new DiceException("EQL does not exist.");
        }
        Eql eql = eqls.get(name);
        // A clone is returned, so edits to it reach the model only through editEql.
        return eql.cloneEql();
    }

    /**
     * Names come back sorted, so keys c, a, b give [a, b, c]. An empty map gives null rather than
     * an empty array, and callers test for that.
     */
    public String[] getAllEqlNames()
    {
        int i = 0;
        
            if (eqls.size() == 0)
            {
                return null;
            }

        String[] names = new String[eqls.size()];
        final EqlsKeysIterator iterator = eqls.keysIterator();
        while (iterator.hasNext()) {
            names[i++] = iterator.next();
        }
        Arrays.sort(names);
        return names;
    }

    /**
     * Backup names that are missing now: backup {a, b} with current {b, c} gives [a]. Returns null
     * when the backup is empty.
     */
    private Vector getDeletedEqls() {
        String[] oldNames = _backup.getAllEqlNames();
        if(oldNames == null) {
            return null;
        }
        Vector deletedEql = new Vector();
        for(int i = 0; i< oldNames.length; i++) {
            if(!eqls.containsKey(oldNames[i]))
                deletedEql.add(oldNames[i]);
        }
        return deletedEql;
    }

    /**
     * Current names that the backup lacks: the same example gives [c]. Returns null when the
     * current map is empty.
     */
    private Vector getNewEqls() {
        String[] names = getAllEqlNames();
        if(names == null) {
            return null;
        }
        Vector newEql = new Vector();
        for(int i = 0; i< names.length; i++) {
            if(!_backup.eqls.containsKey(names[i]))
                newEql.add(names[i]);
        }
        return newEql;
    }

    /**
     * Appends to the delivery configuration in three passes. First come deleted EQLs from the
     * backup, passing their name and null. Next come new EQLs, passing two nulls. Last, each EQL
     * in both maps calls the backup copy with the current one, and a null result is skipped. With
     * backup {a, b} and current {b, c}, a is deleted, c is added and b is compared.
     */
    protected void generateDelivery () {
        ConfigValues cfg = _device._dc.getConfTCliContext().getDelivery();
        int i;
        //find the deleted eqls
        Vector deletedEql = getDeletedEqls();
        if( deletedEql!= null) {
            for(i =0; i< deletedEql.size(); i++) {
                Eql e = _backup.eqls.get(deletedEql.elementAt(i).toString());
                cfg.addCmdValues(e.generateEqlCmds(deletedEql.elementAt(i).toString(), null));
             }
        }
        //find the new eqls
        Vector newEql = getNewEqls();
        if(newEql != null) {
            for(i =0; i< newEql.size(); i++) {
                Eql e  = eqls.get(newEql.elementAt(i).toString());
                cfg.addCmdValues(e.generateEqlCmds(null, null));
            }
        }

         //find the modified eqls
        String[] oldNames = _backup.getAllEqlNames();
        if(oldNames == null) return;
        for(i = 0; i< oldNames.length; i++) {
            if(eqls.containsKey(oldNames[i])){
                Eql backup = _backup.eqls.get(oldNames[i]);
                Eql current  = eqls.get(oldNames[i]);
                CmdValues modifyCmd= backup.generateEqlCmds(null, current);
                if(modifyCmd  != null)
                     cfg.addCmdValues(modifyCmd);
                }
        }
    }

    public boolean isEqlExist( String name)
    {
        return eqls.containsKey(name);
    }

    //Delete EQL
    public void deleteEql( String name) throws DiceException 
    {
        Eql temp=eqls.get(name);
        eqls.remove(name);
        eqls.elementRemoved(temp);
    }

    //Edit EQL
    public void editEql( Eql _eql) throws DiceException 
    {
        eqls.remove(_eql._eqlName);
        eqls.elementRemoved(_eql);
        eqls.put(_eql._eqlName, _eql);
        eqls.elementAdded(_eql);
    }

    //Add EQL
    public void addEql( Eql _eql) throws DiceException
    {
        if (isEqlExist(_eql.getEqlName()))
            throw new DiceException("Invalid EQL.\nAn EQL with the same name already exists. You must specify a unique name for an EQL.");
        eqls.put(_eql.getEqlName(), _eql );
        eqls.elementAdded(_eql);
    }

    public void addListener (EqlsListener listener) {
        EqlsTransientShim shimListener = this.new EqlsTransientShim(listener);
        eqls.addListener(shimListener);
    }

    public void removeListener (EqlsListener listener) {
        // A fresh shim still removes the registered one, because shim equality and hash code
        // follow the identity of the wrapped listener.
        eqls.removeListener(this.new EqlsTransientShim(listener));
    }

    /*
     * Holds the real listener in a transient field, so that the listener
     * is not serialized together with this controller.
     */
    class EqlsTransientShim implements Serializable, EqlsListener {

        transient EqlsListener _listener;

        EqlsTransientShim( EqlsListener listener) {
            _listener=listener;
        }

        /**
         * Two shims are equal only when both wrap the same listener object; a shim with a null
         * listener, as after deserialization, equals nothing.
         */
        public boolean equals(Object o) {
            return (o instanceof EqlsTransientShim) && _listener != null
                && _listener == ((EqlsTransientShim)o)._listener;
        }

        public int hashCode() {
            return (_listener == null) ? 0 : System.identityHashCode(_listener);
        }

        public void elementAdded (final Eql e) {
            if (_listener != null) {
                _listener.elementAdded(e);
            }
        }

        public void elementRemoved (final Eql e) {
            if (_listener != null) {
                _listener.elementRemoved(e);
            }
        }

        public Checkpoint checkAddElement(final Eql e) {
            // Without a listener this yields null rather than a Checkpoint.
            return (_listener == null)?null:_listener.checkAddElement(e);
        }

        public Checkpoint checkRemoveElement(final Eql e) {
            return (_listener == null)?null:_listener.checkRemoveElement(e);
        }
    }
}
