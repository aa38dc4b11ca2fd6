/*
 * Keeps one process-wide registry of generators keyed by name, reached through a lazily created
 * singleton. Registration rejects null generators, null names and duplicate names, and logs its
 * start and completion to the Lifeline logger; deregistration ignores unknown names. Lookups read
 * the Hashtable without the class lock and rely on the Hashtable's own per-call synchronization.
 */
package com.cisco.nm.dcm.cs.platform.lifeline;

import com.cisco.nm.dcm.cs.platform.log.Level;
import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.cs.platform.util.Converter;

import java.util.Hashtable;
import java.util.Vector;

public class LifelineRegistrar  {

    private static LifelineRegistrar self = null;
    private static Logger logger = Logger.getLogger("Lifeline");

    protected static Logger getLogger(){
	return logger;
    }

    protected static void log(Level level, String msg){
        getLogger().log(level, msg);
    }
 
    /**
     * Lazy creation is synchronized, so two threads calling this first at the same time share
     * one instance.
     */
    public static synchronized LifelineRegistrar getInstance(){
	if (self == null){
	    self = new LifelineRegistrar();
	}
	return self;
    }

    /**
     * Keyed by the name getGeneratorName returned at registration; renaming a generator later does
     * not rekey its entry.
     */
    protected Hashtable<String, InfGenerator> listGenerators = new Hashtable<String, InfGenerator>();

    
    
    public int getGeneratorCount(){
	return listGenerators.size();
    }
    
    public boolean isRegistered(String generatorName){
        return listGenerators.containsKey(generatorName);
    }

    /**
     * Returns a new array of the names, so later registrations do not change it.
     */
    public String[] getGeneratorList(){
	return listGenerators.keySet().toArray(new String[0]);
    }

    public Vector getGenerators(){
	return Converter.objectArrayToVector(listGenerators.values().toArray());
    }

    /**
     * Returns null for an unknown name; a null name makes Hashtable.containsKey throw
     * NullPointerException.
     */
    public InfGenerator getGenerator(String name){
	if (!listGenerators.containsKey(name)){
	    return null;
	}
	return listGenerators.get(name);
    }

    /**
     * The duplicate check and the insert run under the same lock, so two threads cannot both
     * register one name.
     */
    public synchronized void registerGenerator(InfGenerator generator) throws DcmLifelineException {
	if (generator == null || generator.getGeneratorName() == null){
	    throw new DcmLifelineException("Generator=null");
	}
        if (listGenerators.containsKey(generator.getGeneratorName())){
	    throw new DcmLifelineException("already registered: "+generator.getGeneratorName());
	}
	// A failure while logging or inserting is logged at Error and rethrown as a
	// DcmLifelineException that names the generator.
	try {
	    log(Level.Info, "Register Lifeline Generator - name="+generator.getGeneratorName());

	    listGenerators.put(generator.getGeneratorName(), generator);

	    log(Level.Info, "Registering Lifeline Generator, "+generator.getGeneratorName()+", completed");

	} catch(Throwable th){
            log(Level.Error,"ex: "+th);
	    throw new DcmLifelineException("Registering generator, "+generator.getGeneratorName()+", failed", th);
	}
    }

    /**
     * Null or unknown names are ignored without error, so a second call for the same name does
     * nothing.
     */
    public synchronized void deregisterGenerator(String generatorName){
	if (generatorName != null && listGenerators.containsKey(generatorName)){
	    log(Level.Info, "Deregister generator, "+generatorName);
	    listGenerators.remove(generatorName);
	}
    }

}
