package com.cisco.nm.dice.pkgs.features.model;

import com.cisco.nm.util.Log;
import com.cisco.nm.util.UtilEnv;

import java.lang.reflect.Constructor;
import java.util.Hashtable;
import java.util.Vector;

/**
 *  The CommandDefinitionFile class to manage all commands from one
 * Command Definition File.
 */ 
public class CommandDefinitionFile {
    // the config command definition file name, (with path info.)   
    public String _name = null;

    /**
     * Plain holder with getter and setter.
     */
    public String _modelControllerName = null;
    // store all major commands, each entry is a MajorCmdDE object
    public Vector _majorCmdList = new Vector();
    // Key --> command name, value --> command java implementation object.
    public Hashtable _javaImplTable = new Hashtable();

    // key --> major command name, value --> java implementions object
    public Hashtable _majorCmdImplTable = new Hashtable();
    /**
     * Key is a data model class name, value is the major command name. It stays empty until
     * createCLIJavaImpl runs.
     */
    public Hashtable _dataModelCmdTable = new Hashtable();

    public String getModelControllerName() {
	return _modelControllerName;
    }

    public void setModelControllerName(String s) {
	_modelControllerName = s;
    }

    /**
     * Returns null for a null name, an unknown class, or before createCLIJavaImpl has filled the
     * table.
     */
    public String getMajorSubmajorCmdNameForClass(String className) {
	if (className == null) {
	    return null;
	}

	Object tmp = _dataModelCmdTable.get(className);
	if (tmp instanceof String) {
	    return (String)tmp;
	}
	return null;
    }


    /**
     * Linear scan in insertion order, so with duplicate names the first added entry wins.
     */
    public MajorCmdDE getMajorCmdDEByCmdName(String cmdName) {
	if (cmdName == null) {
	    return null;
	}
	MajorCmdDE[] ms = this.getMajorCmds();
	if (ms == null) {
	    return null;
	}
	for (int i=0; i<ms.length; i++) {
	    if (ms[i] != null && cmdName.equals(ms[i]._cmdName)) {
		return ms[i];
	    }
	}
	return null;
    }

    public CommandDefinitionFile(String fileName) {
        _name = fileName;
    }
    
    /**
     * Returns major and minor implementations alike, since both go into _javaImplTable.
     */
    public Command getCommand(String name) {
	if (name == null) {
	    return null;
	}
	Object tmp = _javaImplTable.get(name);
	if (tmp == null) {
	    return null;
	}
	return (Command)tmp;
    }

    public CommandDefinitionFile() {
    }

    // To Be implemented
    private Object createSubMajorCmdDEJavaImplInstance(SubMajorCmdDE sub,
                                                        Hashtable javaImplTable) {
        return null;
    }

    // try to create the implementation classes from the _cmdJavaImpl
    // construct a list of hashtable....
    private Object createCmdJavaImplInstance(String className) {
        // Returns a new instance of className through its public no-argument constructor. Returns
        // null when the object is not a Command or when creation throws, since any Throwable is
        // printed and swallowed.
        final String method = "CommandDefinitionFile::createCmdJavaImplInstance()";
        Object retObj = null;
        
        
        try {
            Class cls = Class.forName(className);
            // to instantiate the class via reflection API
            // since the constructor is dynamically defined, 
            // so we need to reflect the constructor.

            Class[] partypes = new Class[0];
            // get the constructor that takes the argument of partypes[]
            Constructor ct = cls.getConstructor(partypes);
            // create new instance of java class.
            Object[] arglist = new Object[0];
            retObj = ct.newInstance(arglist);
            
            // check if the class is implemented the com.cisco.nm.dice.pkgs.features.model.Command
            if (!(retObj instanceof com.cisco.nm.dice.pkgs.features.model.Command) ) {
                if (UtilEnv.debug) {
                Log.println( "   **** Error: new created object is not type of:com.cisco.nm.dice.pkgs.features.model.Command. " + className + ", should implement " +
                                   "com.cisco.nm.dice.pkgs.features.model.Command");
                }
                
                // Rejects objects that are not a Command, so getCommand's cast cannot fail on
                // them.
                return null;
            }
            
        }
        catch (Throwable e) {
            System.err.println(e);
        }
        
        return retObj;
    }
    
    /**
     * Builds the lookup tables from the major commands added so far, so call it after all addCmd
     * calls. Entries with a null name are skipped entirely.
     */
    public void createCLIJavaImpl() {
        
        if (UtilEnv.debug) {
        Log.println("entering ");
        }
        
        MajorCmdDE[] des = getMajorCmds();
        if (UtilEnv.debug) {
        Log.println("num of Major Commands:" + des.length);
        }
        
        for (int i=0; i<des.length; i++) {
            if (des[i] == null ) continue;
            
            des[i].print();
            // check if the _cmdName is null
            if (des[i]._cmdName == null) continue;

	    // Recorded before the implementation check, so a major command without an implementation
	    // class still maps its data model class.
	    String dataModelClassName = des[i].getDataModelClassName();
	    if (dataModelClassName != null) {
		_dataModelCmdTable.put(dataModelClassName, des[i]._cmdName);
	    }   

            // check if the implmentation class name is null
            if (des[i]._cmdJavaImpl == null) continue;
            
            // Hashtable rejects null values, so a failed instantiation throws at the put below.
            // The catch then skips this command's contained commands and moves on to the next
            // major command.
            try {
                
                if (UtilEnv.debug) {
                Log.println( "------ Command Name:" + des[i]._cmdName);
                }
                if (UtilEnv.debug) {
                Log.println( "       Java Impl class name:" + des[i]._cmdJavaImpl);
                }
                // create the implementation instance,  and add it to the hashtable
                Object retObj = createCmdJavaImplInstance(des[i]._cmdJavaImpl);
                
                if (UtilEnv.debug) {
                Log.println( "       Java impl object created successfully");
                }
                // A major implementation goes into both tables; minor ones go only into
                // _javaImplTable.
                _javaImplTable.put(des[i]._cmdName, retObj);
                
		_majorCmdImplTable.put(des[i]._cmdName, retObj);
                // to fetch the minor command implementation class
                if (UtilEnv.debug) {
                Log.println("----- Populate the Minor command or SubMajor commands" );
                }
                CommandDefinitionElement[] cmdArray = des[i].getContainedCmdDEs();
                if (cmdArray == null) {
                    continue;
                }
                // fetch minor and sub major...
                for (int m=0; m<cmdArray.length; m++) {
                    CommandDefinitionElement current = cmdArray[m];
                    if (current == null) {
                        continue;
                    }
                    
                    if (current instanceof MinorCmdDE) {
                        if (UtilEnv.debug) {
                        Log.println( "------ Minor Command Name:" + current._cmdName);
                        }
                        // Minor names share one table with major names, so a repeated name
                        // overwrites the earlier implementation.
                        retObj =  createCmdJavaImplInstance(current._cmdJavaImpl);
                        
                        if (retObj != null) {
                            _javaImplTable.put(current._cmdName, retObj);
                        }
                    }
                    else if (current instanceof SubMajorCmdDE) {
                        // The result is not stored in any table.
                        retObj = createSubMajorCmdDEJavaImplInstance((SubMajorCmdDE)current,
                                                                     _javaImplTable);
                    }
                }
                
            }
            catch (Throwable e) {
                System.err.println(e);
            }
    }
    }
    
    public void addCmd(MajorCmdDE de) {
        _majorCmdList.add(de);
    }
    
    /**
     * Returns a snapshot array; changing it does not change the list.
     */
    public MajorCmdDE[] getMajorCmds() {
        return (MajorCmdDE[])_majorCmdList.toArray(new MajorCmdDE[0]);
    }
    
    public void print() {
        if (UtilEnv.debug) {
        String s = "--------------------------------------------------";
        Log.println(s);
        Log.println("...... Command Defintion File Name:" + _name);
        Log.println( "...... List of Major Command:");
        MajorCmdDE[] des = getMajorCmds();
        Log.println("after call getMajorCmds()");
        
        for (int i=0; i<des.length; i++) {
            if (des[i] != null) {
                Log.println( "...... des[" + i +"] is not null,before call print");
                des[i].print();
                Log.println("...... des[" + i +"] is not null,after call print");
            }
        }
        Log.println( "..... Java Impl Table size (# of Java Command Implmenetation instances):" +
                           _javaImplTable.size());
    
    // for debug purpose
	Log.println(".....Number of Major Command Java Impl instances:" + 
			   _majorCmdImplTable.size());

        }

    }
}
