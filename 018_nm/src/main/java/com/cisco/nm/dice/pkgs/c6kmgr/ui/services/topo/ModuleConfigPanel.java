/*
 * Base panel for configuring one blade module within a topology link. Subclasses must supply the
 * blade and slot number; every other hook defaults to a no-op or returns null or false, except
 * `hasIPConfig`, which returns true. `_action` holds one of `ADD`, `EDIT` or `DELETE`, and
 * `_arrangement` one of `VERTICAL` or `HORIZONTAL`, with `VERTICAL` as the default.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo;

import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Blade;
import com.cisco.nm.uid.base.GroupBD;

/**
 * Abstract configuration panel of blade module in the context of topology links
 */
public abstract class ModuleConfigPanel extends GroupBD {
    /**
     * Action codes stored in `_action` through `setAction`.
     */
    public static final int ADD = 1;
    public static final int EDIT = 2;
    public static final int DELETE = 3;

    /**
     * Layout codes stored in `_arrangement`; panels start as `VERTICAL`.
     */
    public static final int VERTICAL = 1;
    public static final int HORIZONTAL = 2;

    protected int _action;
    protected int _arrangement = VERTICAL;
    public String _label = "Config Panel";
    protected int _vlan;

    public boolean hasIPConfig(){
	return true;
    }

    public void setOtherModuleInLink(Blade otherModule){
    }

    public String getIPAddress(){
	return null;
    }

    public String getMask(){
	return null;
    }

    public void setVlan(int vlan){
	
    }
    public void setAction(int action){
	_action = action;
    }

    public int getAction(){
	return _action;
    }

    public void setArrangement(int arrangement){
	_arrangement = arrangement;
    }

    public abstract void setBlade(Blade blade);

    public abstract Blade getBlade();

    public boolean isConfigured(int vlan){
	return false;
    }

    public abstract int getSlotNumber();

    public void constructUI(){	
    }

    public void populateUI(int vlan){
    }

    public String[] getSummary(){
	return null;
    }

    public void clean(){
    }

    /**
     * The save, validate, delete and unvalidated-save hooks take the VLAN being configured and do
     * nothing here; subclasses report failure by throwing.
     */
    public void save(int vlan) throws Exception{
    }

    public void validateConfig(int vlan) throws Exception{
    }

    public void delete(int vlan) throws Exception{
    }

    public void saveWithoutEditValidation(int vlan) throws Exception{
    }
}
