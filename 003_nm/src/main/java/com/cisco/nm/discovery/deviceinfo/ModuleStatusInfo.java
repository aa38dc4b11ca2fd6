package com.cisco.nm.discovery.deviceinfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/** 
 * The ModuleStatusInfo helps to record the completion status of various 
 * discovery modules and provides APIs to get/set the status for 
 * modules. This class is mainly intended be used by the caller of the discovery 
 * process to keep track of the progress of the discovery.
 */
public class ModuleStatusInfo {
    private static Log _log = LogFactory.getLog(ModuleStatusInfo.class.getName());
    /**
     * The module list is static and shared by every instance. Each instance copies it into its own
     * status map only when init runs, so a later initialize call does not change maps that already
     * exist.
     */
    private static String[] _moduleList;
    private Map _ModuleStatus;

    /**
     * If initialize has not been called yet, the map stays null. isInitialized retries init on
     * first use, so an instance built early still picks up a list set later.
     */
    public ModuleStatusInfo(){
        if(null != _moduleList) {
            init();
        } else {
            _log.trace("ModuleStatusInfo is not initialized");
        }
    }

    /**
     * Sets the list of modules whose completion status is tracked.
     * @param modules array of module names
     */
    public static void initialize(String[] modules) {
        if (modules != null ) {
            _log.trace("ModuleStatusInfo initialized");
        } else {
            _log.warn("Initializing ModuleStatusInfo with null");
        }
        _moduleList = modules;
    }

    /**
     * Builds a fresh map in which every listed module starts as not completed. Duplicate names in
     * the list collapse to a single entry. Calling this again discards all recorded progress.
     */
    public void init() {
        if (null != _moduleList) {
            try {
                 _ModuleStatus = Collections.synchronizedMap(new HashMap());
                 for(int i = 0; i < _moduleList.length; i++) {
                    _ModuleStatus.put(_moduleList[i], Boolean.FALSE);                         
                 }
            } catch (Throwable e) {
                _log.fatal("Failed to initialize ModuleStatusInfo", e);
            }
        } else{
            _log.fatal("Cannot initialize ModuleStatusInfo with null Module List");
        }
    }

    /** 
     * @return true if the ModuleStatusInfo object is properly initialized
     */
    private boolean isInitialized(){
        if (_ModuleStatus != null) {
            return true;
        } else if (null != _moduleList) {
            init();
            return _ModuleStatus != null;
        }
        return false;
    }

    /** 
     * @return true if all modules are completed
     */
    public boolean isCompleted() {
        // With no module list at all, nothing is tracked and every module reports as completed.
        if (! isInitialized() ) {
            return true;
        }
        synchronized (_ModuleStatus) {
            for( Iterator iter = _ModuleStatus.keySet().iterator(); iter.hasNext(); ) {
                String module = (String ) iter.next();
                if (! isCompleted(module)) {
                    return false;
                }
            }
        }
        return true;
    }

    /** 
     * @param module name of the module which we are interested in with respect to the completion 
     * @return true if the specified Module is completed
     */
    public boolean isCompleted(String module) {
        if (! isInitialized() ) {
            return true;
        }
        Boolean b = (Boolean) _ModuleStatus.get(module);
        // A module that is not in the map counts as not completed.
        if (null == b) {
            return false;
        }
        if (b.equals(Boolean.TRUE)) {
            return true;
        }
        return false;
    }

    /** 
     * @param module name of the module which we are interested in with respect to the completion
     * @param completed indicating whether the module is completed
     */
    public void updateStatus(String module, boolean completed) {
        // If no list was ever set, the static list is replaced with a one-module list holding just
        // this module. Every instance built afterwards tracks only that module.
        if (! isInitialized() ) {
            String[] modules = new String[1];
            modules[0] = module;
            initialize(modules);
            init();
        }
        // The map can still be null here, because init logs and swallows any failure instead of
        // throwing.
        if (_ModuleStatus != null){
            try {
                _ModuleStatus.put((Object) module, new Boolean(completed));
            } catch (Exception e) {
                _log.fatal(new StringBuffer().append("Failed to update Status of Module \"").append(module).append("\"").toString(), e);
            }
        } else {
            _log.fatal(new StringBuffer().append("Not initialized properly. Failed to update Status of Module \"").append(module).append("\"").toString());
        }
        return;
    }
    
    /** 
     * The method is to find out the list of modules 
     * complete in all the Discovery process
     * @return array of modules that completed
     */
    public String[] getCompletedModules(){

        String [] completedModules = null;
        // Returns null rather than an empty array when nothing is initialized, unlike isCompleted,
        // which returns true in that case.
        if (! isInitialized() ) {
            _log.fatal("ModuleStatusInfo not initialized");
            return completedModules;
        }
        
        ArrayList ModulesArrayList = new ArrayList();
        for( Iterator iter = _ModuleStatus.keySet().iterator(); iter.hasNext(); ) {
            String module = (String ) iter.next();
            if(isCompleted(module)){
                ModulesArrayList.add(module);
             }
        }        
        return getStringArray(ModulesArrayList);
    }

    /** 
     * The method is to find out the list of modules incomplete 
     * in the current Discovery process 
     * @return array of modules that incompleted
     */
    public String[] getInCompleteModules(){

        String [] inCompleteModules = null;
        if (! isInitialized() ) {
            _log.fatal("ModuleStatusInfo not initialized");
            return inCompleteModules;
        }

        ArrayList ModulesArrayList = new ArrayList();
        for( Iterator iter = _ModuleStatus.keySet().iterator(); iter.hasNext(); ) {
            String module = (String ) iter.next();
            if(!isCompleted(module)){
                ModulesArrayList.add(module);
            }
        }
        return getStringArray(ModulesArrayList);
    }

    /**
     * Copies the list into a String array. An empty list gives a zero-length array, not null.
     */
    private String [] getStringArray(ArrayList sls){            
        Object [] sos = sls.toArray();
        String [] ss = null;
        
        if (sos == null) {
            return ss;
        }
        ss = new String[sos.length];
        for(int i = 0; i < sos.length; i++) {
            ss[i] = (String) sos[i];
        }                    
        return ss; 
    }

    /**
     * Clears only the shared list. Existing instances keep their maps, and new instances stay
     * uninitialized until initialize is called again.
     */
    public static void cleanup() {
        _moduleList = null;
    }

}
