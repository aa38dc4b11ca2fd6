/*
 * Definition element that holds nested command definitions in _cmdList and names the data model
 * class it maps to. CommandDefinitionFile records that class name against the command name, then
 * walks the contained elements to build their implementations.
 */
package com.cisco.nm.dice.pkgs.features.model;

import com.cisco.nm.util.Log;
import com.cisco.nm.util.UtilEnv;

import java.util.Vector;

abstract public class ContainerCmdDE extends CommandDefinitionElement {
    // ??? is ClassQualifedPath needed, or just the base class name ??? 
    public String _dataModelClassName = null;
    /**
     Store all sub commands included in this command, each element item has an
     CommandDefinitionElement instance.
    */
    public Vector _cmdList = new Vector();

    /**
     * Only minor elements are accepted here; the overloads in MajorCmdDE and SubMajorCmdDE add
     * sub-major ones, so the list mixes both kinds.
     */
    public void addCmd(MinorCmdDE de) {
        _cmdList.add(de);
    }
    public ContainerCmdDE() {
    }
    
    public ContainerCmdDE(String name, String javaImpl) {
        super(name, javaImpl);
    }

    public String getDataModelClassName() {
	return _dataModelClassName;
    }

    public void setDataModelClassName(String className) {
	_dataModelClassName = className;
    }
    
    /**
     * Returns a snapshot array in insertion order, and callers tell the element kinds apart with
     * instanceof.
     */
    CommandDefinitionElement[] getContainedCmdDEs() {
        return (CommandDefinitionElement[])_cmdList.toArray(new CommandDefinitionElement[0]);
    }
    
    public void print() {
        if (UtilEnv.debug) {
        super.print();

	CommandDefinitionElement[] es = getContainedCmdDEs();
	Log.println("..... Data Model Class Name:" + _dataModelClassName);
	Log.println( "..... Contains minor or sub-major commands");        
        // Null entries are skipped rather than printed.
        for (int i=0; i<es.length; i++) {
            if (es[i] != null) es[i].print();
        }
        }
    }
}
