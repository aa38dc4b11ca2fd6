/*
 * Maps configuration type names to a handler class name and a transport name read from an XML
 * resource on the classpath, and invokes handlers by reflection. The lazily created singleton
 * loads the file once in its constructor and builds mapper, from type to a small map holding the
 * handler and transport under the keys [@handler] and [@transport]; the lookup methods read that
 * map. invokeHandler resolves a handler class by name, obtains its object from a public static
 * no-argument instance() method and forwards an apply or generateCLI call to it.
 */
package com.cisco.nm.dcm.dal.server;

import com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry;
import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.dal.common.ConfigErrorItem;
import com.cisco.nm.dcm.dal.common.ConfigOperation;
import com.cisco.nm.dcm.dal.common.DALException;
import com.cisco.nm.dcm.dal.handler.ConfigHandler;
import com.cisco.nm.dice.api.DiceContainer;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.configuration.Configuration;
import org.apache.commons.configuration.XMLConfiguration;

class ConfigCmdManager {
    private static ConfigCmdManager instance = null;
    private Configuration config; 
    private Map mapper = null;
    
    // Constant values
    private static final String MAP_FILE = "dal-server-handler-map.xml";
    private static final String COUNT= "maps.map[@type]";
    private static final String MAP_PREFIX= "maps.map";
    private static final String TYPE = "[@type]";
    private static final String TRANSPORT = "[@transport]";
    private static final String HANDLER = "[@handler]";
    
    static Logger logger = Logger.getLogger(ConfigCmdManager.class);
    
    /**
     * Synchronized so concurrent first calls create one manager and parse the file once.
     */
    public static synchronized ConfigCmdManager instance() {
        if (instance == null) {
            instance = new ConfigCmdManager();
        }
        return instance;
    }
    
    private ConfigCmdManager() {
        try {
        	URL url = getClass().getClassLoader().getResource(MAP_FILE);
        	config = (Configuration) new XMLConfiguration(url);
            buildMap();
        } catch (Exception ex) {
        	System.out.println("error:"+ex.getMessage());
        }
    }
    
    public String getConfigFile() {
        return MAP_FILE;
    }
    
    private String getTypeNameTag(int pos) {
        return (MAP_PREFIX+"("+String.valueOf(pos)+")"+TYPE);
    }
    private String getTransportNameTag(int pos) {
        return (MAP_PREFIX+"("+String.valueOf(pos)+")"+TRANSPORT);
    }
    private String getHandlerNameTag(int pos) {
        return (MAP_PREFIX+"("+String.valueOf(pos)+")"+HANDLER);
    }
    
    public Map getMapper() {
    	return mapper;
    }
    
    public void setMapper(Map map) {
    	mapper = map;
    }
    
    /**
     * Array order follows the HashMap key set and is therefore unspecified.
     */
    public String[] getKnownTypes() {
    	if(mapper == null) return new String[0];
    	String type;
        List list = new ArrayList();
    	Iterator itor = mapper.keySet().iterator();
    	while(itor.hasNext()) {
    		type = (String)itor.next();
    		list.add(type);
    	}
    	String[] types = new String[list.size()];
    	return (String[])list.toArray(types);
    }    
    
    private void buildMap() {
        if (config == null) {
        	return;
        }
        
        mapper = new HashMap();
        	
        logger.debug("build map for file:"+MAP_FILE);
            
        String name_tag;
        name_tag = COUNT;
        // The list of all type attribute values gives the number of entries to read by index; none
        // leaves mapper empty.
        Collection countColl = config.getList(name_tag);
        if (countColl == null || countColl.size() == 0) {
            logger.debug("missing definition for type");
        	return;
        }
        // map type string to a HashMap of Transport type and Handler name
        String type;
        String transport;
        String handler;
        Map prop;
        for (int i=0; i<countColl.size(); i++)
        {
            type = (String) config.getProperty(getTypeNameTag(i));
            transport = (String) config.getProperty(getTransportNameTag(i));
            handler = (String) config.getProperty(getHandlerNameTag(i));
            
            // A type listed twice shares one inner map, so the later entry's handler and transport
            // overwrite the earlier ones.
            prop = (Map)mapper.get(type);
            if(prop == null) {
            	prop = new HashMap();
            	mapper.put(type, prop);
            }
            prop.put(HANDLER, handler);
            prop.put(TRANSPORT, transport);
        }
    }

	public String getHandlerName(String type) {
		if(mapper == null) return null;
		Map prop = (Map)mapper.get(type);
		if(prop == null) return null;
		return (String)prop.get(HANDLER);
	}
	
	public String getTransportName(String type) {
		if(mapper == null) return null;
		Map prop = (Map)mapper.get(type);
		if(prop == null) return null;
		return (String)prop.get(TRANSPORT);
	}
	
	public ConfigErrorItem invokeHandler(String handlerName, DiceContainer dc, ConfigTableEntry cmd, ConfigOperation op, Map context) throws Exception {
		// Class.forName loads through this class's loader; the class and its handler object are
		// looked up afresh on every call, with nothing cached.
		Class handlerClass = this.getClass().forName(handlerName);
		// getMethod finds only public methods, inherited ones included, and throws
		// NoSuchMethodException itself when none matches.
		Method m = handlerClass.getMethod("instance");
		if(m==null) {
			throw new NoSuchMethodException("no intance() function defined for handler class:"+ handlerName);
		}
		int mo = m.getModifiers();
		if(!(Modifier.isPublic(mo) && Modifier.isStatic(mo))) { //not public static method
			throw new NoSuchMethodException("instance() of class:"+ handlerName + " is not public static");
		}
		logger.debug("find instance() function of handler name:"+handlerName);
		// A null target and argument array call the static no-argument method; a result that is
		// not a ConfigHandler fails the cast, and an exception inside instance() arrives wrapped
		// in InvocationTargetException.
		ConfigHandler handler = (ConfigHandler)m.invoke((Object)null,(Object[])null);
		if(handler == null) {
			logger.debug("Declaring class:"+m.getDeclaringClass().getName());
			throw new DALException("configHandler instantiation problem");
		}
		return handler.apply(dc, cmd, op, context);
	}
	
	/**
	 * Same lookup as the overload above, but asks the handler for CLI commands, passing
	 * cliCmdBlock through to generateCLI.
	 */
	public ConfigErrorItem invokeHandler(String handlerName, ConfigTableEntry cmd, ConfigOperation op, List cliCmdBlock) throws Exception {
		Class handlerClass = this.getClass().forName(handlerName);
		Method m = handlerClass.getMethod("instance");
		if(m==null) {
			throw new NoSuchMethodException("no intance() function defined for handler class:"+ handlerName);
		}
		int mo = m.getModifiers();
		if(!(Modifier.isPublic(mo) && Modifier.isStatic(mo))) { //not public static method
			throw new NoSuchMethodException("instance() of class:"+ handlerName + " is not public static");
		}
		logger.debug("find instance() function of handler name:"+handlerName);
		ConfigHandler handler = (ConfigHandler)m.invoke((Object)null,(Object[])null);
		if(handler == null) {
			logger.debug("Declaring class:"+m.getDeclaringClass().getName());
			throw new DALException("configHandler instantiation problem");
		}
		return handler.generateCLI(cmd, op, cliCmdBlock);
	}
	
}
