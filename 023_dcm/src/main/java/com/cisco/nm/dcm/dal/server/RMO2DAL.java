/*
 * Turns RMO configuration rows into ConfigCmd objects and builds sample rows in the same layout. A
 * ConfigTableEntry is read as name/value pairs from its row index and then its columns. extract
 * collects the values whose names match a pattern, ignoring case, and the create and update
 * helpers pass those values to ConfigCmdFactory. getCommands is the entry point: each
 * virtual-context row becomes its own command, while all resource-class rows of one group become a
 * single command whose first row must carry the class name.
 */
package com.cisco.nm.dcm.dal.server;

import com.cisco.nm.dcm.cs.platform.config.ConfigEntries;
import com.cisco.nm.dcm.cs.platform.config.ConfigNameValue;
import com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry;
import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.dal.common.ConfigCmd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/*
 * Analysis the ConfigEntries from RMO and construct ConfigCmd for DAL to send to device.
 * The generic data from ConfigEntries is translated to the data format in ConfigCmd,
 * covering virtual context creation/update and resource class creation/update.
 */
public class RMO2DAL {
    static Logger logger = Logger.getLogger(RMO2DAL.class);
    /**
     * Builds one created row with row index vc-list=vcName and columns vc-name,
     * resource-class-name and vlan-id-list, which are the keys createVC reads. A null argument
     * still gets a pair, and extractArray skips that pair because its value is null.
     */
    public static ConfigEntries genCreateVCSample(String vcName, 
    		                                       String vlanIds, 
    		                                       String resourceClassName){
	    ConfigTableEntry[] creations = new ConfigTableEntry[1];
        ConfigEntries config = new ConfigEntries("noObjectId");
        config.setCreatedEntries(creations);
        
        ConfigNameValue[] vcObjectFullName = new ConfigNameValue[1];
        vcObjectFullName[0] = new ConfigNameValue(ModelConstants.VC_TABLE, vcName);
       
        ConfigNameValue[] attrs = new ConfigNameValue[3];
        int idx = 0;
        attrs[idx++] = new ConfigNameValue(ModelConstants.VC_NAME, vcName);
        attrs[idx++] = new ConfigNameValue(ModelConstants.VC_RC_NAME, resourceClassName);
        attrs[idx++] = new ConfigNameValue(ModelConstants.VC_VLAN_LIST, vlanIds);

        ConfigTableEntry entry = new ConfigTableEntry(vcObjectFullName);
        entry.setColumns(attrs);
        creations[0] = entry;
        logger.debug("generate sample create VC:" + config);
    	return config;
    }
    
    /**
     * The VC name goes only into the row index, not into a column, so updateVC gets the name from
     * its vc-list fallback.
     */
    public static ConfigEntries genUpdateVCSample(String vcName, 
                                                  String vlanIds, 
                                                  String resourceClassName){
	    ConfigTableEntry[] updates = new ConfigTableEntry[1];
        ConfigEntries config = new ConfigEntries("noObjectId");
        config.setUpdatedEntries(updates);
        
        ConfigNameValue[] vcObjectFullName = new ConfigNameValue[1];
        vcObjectFullName[0] = new ConfigNameValue(ModelConstants.VC_TABLE, vcName);
       
        // Only the non-null fields go into the update. The array is cut to the fields given, so no
        // empty slot is passed on.
        ConfigNameValue[] attrs = new ConfigNameValue[2];
        int idx = 0;        
        if (resourceClassName != null) {
            attrs[idx++] = new ConfigNameValue(ModelConstants.VC_RC_NAME, resourceClassName);        	
        }
        if (vlanIds != null) {
            attrs[idx++] = new ConfigNameValue(ModelConstants.VC_VLAN_LIST, vlanIds);        	
        }
        // If only vlanIds is given, it sits in attrs[0] with idx 1 and survives the cut to one
        // slot. If both are null, idx is 0 and the column array is empty. If both are given, the
        // full array is kept.
        if (idx < 2) {
        	ConfigNameValue tmp = attrs[0];
        	attrs = new ConfigNameValue[idx];
        	if (idx > 0) attrs[0] = tmp;
        }
        ConfigTableEntry entry = new ConfigTableEntry(vcObjectFullName);
        entry.setColumns(attrs);
        updates[0] = entry;
        logger.debug("generate sample update VC:" + config);
    	return config;
    }

    
    /**
     * The row index resource-class-list=rcname puts this row in the RC group in getCommands. The
     * resource-class-name column is what getResourceClassName reads when this is the group's first
     * row.
     */
    public static ConfigTableEntry genRCName(String rcname){
        ConfigNameValue[] vcObjectFullName = new ConfigNameValue[1];
        vcObjectFullName[0] = new ConfigNameValue(ModelConstants.RC_TABLE, rcname);
       
        ConfigNameValue[] attrs = new ConfigNameValue[1];             
        attrs[0] = new ConfigNameValue(ModelConstants.RC_NAME, rcname);
        ConfigTableEntry entry = new ConfigTableEntry(vcObjectFullName);
        entry.setColumns(attrs);
        return entry;
    }
    

    /**
     * A missing class or property name prints to standard output, not the logger, and returns
     * null; the sample builders add that null to their row list unchanged.
     */
    public static ConfigTableEntry genRCProperty(String rcname, String propertyName, String definedMin, String definedMax){
    	if (rcname == null || propertyName == null){
    		System.out.println("missing rcnamd or propertyName in genRCProperty");
    		return null;
    	}
        // The row index carries the class, so property rows also match resource-class-list in
        // getCommands and join the same RC group as the class-name row.
        ConfigNameValue[] vcObjectFullName = new ConfigNameValue[2];
        vcObjectFullName[0] = new ConfigNameValue(ModelConstants.RC_TABLE, rcname);
        vcObjectFullName[1] = new ConfigNameValue(ModelConstants.RC_PROPERTY_NAME, propertyName);
       
        // The column count is one plus one for each bound given; for example, definedMin "2" with
        // no max gives two columns, name and minimum-defined.
        int numOfArg = 1;
        if (definedMin != null) numOfArg++;
        if (definedMax != null) numOfArg++;
        
        ConfigNameValue[] attrs = new ConfigNameValue[numOfArg];     
        int idx = 0;
        attrs[idx++] = new ConfigNameValue(ModelConstants.RC_PROPERTY_NAME, propertyName);
        if (definedMin != null)
            attrs[idx++] = new ConfigNameValue(ModelConstants.RC_PROPERTY_MIN_DEFINED, definedMin);
        if (definedMax != null) 
            attrs[idx++] = new ConfigNameValue(ModelConstants.RC_PROPERTY_MAX_DEFINED, definedMax);
        ConfigTableEntry entry = new ConfigTableEntry(vcObjectFullName);
        entry.setColumns(attrs);
        return entry;
    }
    
    /**
     * Each list element is text such as "propertyName=cpu;definedMin=1;definedMax=8". The
     * class-name row goes first because createRC reads index 0 as the name. A null class name or
     * list returns null.
     */
    public static ConfigEntries genCreateRCSample(String rcname, List propertyStr){
		if ((propertyStr == null) || (rcname == null)) return null;
		ConfigEntries config = new ConfigEntries("noObjectId");
		
        List tableEntries = new ArrayList();
        ConfigTableEntry rcName = genRCName(rcname);
        tableEntries.add(rcName);
        
        for (Iterator itor = propertyStr.iterator(); itor.hasNext();){
        	String propertyName = null; String definedMin = null; String definedMax = null;
        	String resourceStr  = (String) itor.next();
        	logger.debug("resouceStr:" + resourceStr);
        	// A pair with no "=" or nothing after it splits into fewer than two parts and is
        	// skipped. Text after a second "=" is dropped, since only nv[1] is read. Keys match
        	// ignoring case, and unknown keys are ignored.
        	String [] nvPairs = resourceStr.split(";");
        	for (int i=0; i<nvPairs.length;i++){
        	   String [] nv = nvPairs[i].split("=");
        	   if (nv.length<2) continue;
        	   String name = nv[0]; String value = nv[1];
        	   if (name == null || value == null)
        		   continue;
                   if (name.equalsIgnoreCase("propertyName")) 
            		  propertyName = value;
        	   else if (name.equalsIgnoreCase("definedMin"))
        		  definedMin = value;
        	   else if (name.equalsIgnoreCase("definedMax"))
        		  definedMax = value;
        	}
        	 // If no propertyName key was found, this adds a null row. getCommands later drops it,
        	 // because extract returns an empty map for a null entry.
        	 ConfigTableEntry property = genRCProperty(rcname, propertyName, definedMin, definedMax);
        	 tableEntries.add(property);
        }
		logger.debug("generate sample create RC:" + config);
        if (tableEntries.size() > 0){
        	ConfigTableEntry [] ctes = new ConfigTableEntry[tableEntries.size()];
        	ConfigTableEntry [] creates = (ConfigTableEntry[]) tableEntries.toArray(ctes);
        	config.setCreatedEntries(creates);
        }
        return config;
    }  
    
    
    /**
     * Parses and lays out rows exactly as genCreateRCSample does, but stores them as updated
     * entries, so getCommands sends them to updateRC.
     */
    public static ConfigEntries genUpdateRCSample(String rcname, List propertyStr) {
		if ((propertyStr == null) || (rcname == null)) return null;
		ConfigEntries config = new ConfigEntries("noObjectId");
		
        List tableEntries = new ArrayList();
        ConfigTableEntry rcName = genRCName(rcname);
        tableEntries.add(rcName);
          
        for (Iterator itor = propertyStr.iterator(); itor.hasNext();){
        	String propertyName = null; String definedMin = null; String definedMax = null;
        	List properties = new ArrayList();
        	String resourceStr  = (String) itor.next();
        	String [] nvPairs = resourceStr.split(";");
        
        	for (int i=0; i<nvPairs.length;i++){
        	   String [] nv = nvPairs[i].split("=");
        	   if (nv.length<2) continue;
        	   String name = nv[0]; String value = nv[1];
        	   if (name == null || value == null){
        		   continue;
        	   }
        	   if (name.equalsIgnoreCase("propertyName")) 
             		propertyName = value;
        		else if (name.equalsIgnoreCase("definedMin"))
        		    definedMin = value;
        		else if (name.equalsIgnoreCase("definedMax"))
        		    definedMax = value;
        	}
        	ConfigTableEntry property = genRCProperty(rcname, propertyName, definedMin, definedMax);
        	tableEntries.add(property);
        }
        logger.debug("generate sample update RC:" + config);
        if (tableEntries.size() > 0){
         	ConfigTableEntry [] ctes = new ConfigTableEntry[tableEntries.size()];
        	ConfigTableEntry [] modifies = (ConfigTableEntry[]) tableEntries.toArray(ctes);
        	config.setUpdatedEntries(modifies);
        }
        return config;
    }
     
    
	public void analysisConfigEntries(ConfigEntries configEntries){
		ConfigTableEntry[] creates = configEntries.getCreatedEntries();
		ConfigTableEntry[] modifies = configEntries.getUpdatedEntries();
		for (int i =0; i<creates.length; i++){
		   ConfigTableEntry create = creates[i];
			ConfigNameValue[] rowId = create.getTableRowIndex();
			ConfigNameValue[] columns = create.getColumns();
		}
		for (int j =0; j<modifies.length; j++){
		}
	}
	
	
	/*
	 * Analysis the ConfigEntries from RMO and construct ConfigCmds for DAL to do the actual job.
	 */
	public static List getCommands(ConfigEntries configEntries){
		// Either array may be null and is then skipped. A row that matches neither table key is
		// dropped without a command.
		ConfigTableEntry[] creates = configEntries.getCreatedEntries();
		ConfigTableEntry[] modifies = configEntries.getUpdatedEntries();
		
		// The output order is fixed: VC creates in array order, then at most one RC create, then
		// VC updates, then at most one RC update.
		List cmds = new ArrayList();
		// A row is classified by whether vc-list or resource-class-list appears as a name in its
		// row index or columns. vc-list is tested first, so a row carrying both becomes a VC
		// command.
		String [] tablePattern={ModelConstants.VC_TABLE, ModelConstants.RC_TABLE};
		ConfigCmd cmd = null; 
		List rcCreates = new ArrayList();
		List rcUpdates = new ArrayList();
		if (creates != null){

			for (int i =0; i<creates.length; i++){
			    ConfigTableEntry create = creates[i];
		      	Map match  = extract(create, tablePattern);
			    if (match.get(ModelConstants.VC_TABLE) != null) {
			           cmd = createVC(create);
			           if (cmd != null) cmds.add(cmd);
			    }
			    else if (match.get(ModelConstants.RC_TABLE) != null) {
			    	   rcCreates.add(create);
			    }
			}
		}
		if (!rcCreates.isEmpty()) {
			// Only the resource-class rows of the created array are passed on, and createRC takes
			// their first element as the class-name row.
			cmd = createRC((ConfigTableEntry[]) rcCreates.toArray(new ConfigTableEntry[rcCreates.size()]));
			if (cmd != null) cmds.add(cmd);
		}
		
		if (modifies != null){
			for (int j =0; j<modifies.length; j++){
			    ConfigTableEntry modify = modifies[j];
		      	Map match  = extract(modify, tablePattern);
			    if (match.get(ModelConstants.VC_TABLE) != null) {
			           cmd = updateVC(modify);
			           if (cmd != null) cmds.add(cmd);
			    }
			    else if (match.get(ModelConstants.RC_TABLE) != null) {
			    	   rcUpdates.add(modify);
			    }
			}
		}
		// All updated RC rows go into one updateRC call, under the same rule that the first row
		// names the class.
		if (!rcUpdates.isEmpty()) {
			cmd = updateRC((ConfigTableEntry[]) rcUpdates.toArray(new ConfigTableEntry[rcUpdates.size()]));
			if (cmd != null) cmds.add(cmd);
		}
		
		return cmds;
	}
	
	
	/**
	 * Fills match in place and returns it, unchanged for a null or empty array. For each pair
	 * whose name and value are non-null, a name-match ignoring case stores the value under the
	 * pattern's own spelling, and a later pair overwrites an earlier one. Values are cast to
	 * String, so a non-String value throws ClassCastException.
	 */
	public static Map extractArray(ConfigNameValue[] nvArray, String[] pattern, Map match){
		if (nvArray == null || nvArray.length <=0){
		    return match;
		}
		for (int j =0; j<nvArray.length; j++){
		    String name = nvArray[j].getName();
		    String value = (String)nvArray[j].getValue();
		    if (name == null || value == null) continue;
		    for (int idx=0; idx < pattern.length; idx++){
		      if (name.equalsIgnoreCase(pattern[idx])){          //TODO:use 'equals' for all cli commands
		    	  match.put(pattern[idx], value);
		      }
		    }
		}
		return match;
	}

	/**
	 * The row index is read before the columns, so a column value replaces a row-index value with
	 * the same name. A null entry gives an empty map, never null.
	 */
	public static Map extract(ConfigTableEntry entry, String[] pattern){
		Map match = new HashMap();
		if (entry  == null) return match;
		ConfigNameValue[] rowIds = entry.getTableRowIndex();
		match = extractArray(rowIds, pattern, match);
		ConfigNameValue[] columns = entry.getColumns();
		match = extractArray(columns, pattern, match);
    	return match;
    }
	
	/**
	 * Works like extract but reads only the row index, ignoring the columns.
	 */
	public static Map extractRowIndex(ConfigTableEntry entry, String[] pattern){
		Map match = new HashMap();
		if (entry  == null) return match;
		ConfigNameValue[] rowIds = entry.getTableRowIndex();
		match = extractArray(rowIds, pattern, match);
		
    	return match;
    }
	
	
	
	/*
	 * Create Resource class from RMO to DAL. Analysis the ConfigEntries from RMO and construct ConfigCmd for DAL to send to device.
	 * The command has the following format:
	 * {resourceClassName, {pair1Prop=value1;pair2Prop=value2; ... pairNProp=valueN}}
	 */
	public static ConfigCmd createRC(ConfigTableEntry[] entries){
		String resourceClassName = null;
		List listOfProperties = new ArrayList();
	    // A null array is refused here. An empty array passes this check but leaves the class name
	    // null, so it is refused below.
	    if (entries == null){
	    	logger.error("createRC with empty configTableEntry");
	    	return null;
	    }
	    for (int i =0; i<entries.length; i++){
	    	// Index 0 is read only for the class name and never as a property. Later rows become
	    	// property strings, and rows with no property name, where rcPropertyToStr returns
	    	// null, are left out.
	    	if (i==0){
	    		resourceClassName = getResourceClassName(entries[i]);
	    		continue;
	    	}
	    	String propertyStr = rcPropertyToStr(entries[i]);
	    	if (propertyStr != null)
	    	    listOfProperties.add(propertyStr);
	    }
	    // If the first row has no resource-class-name pair, the whole group yields no command and
	    // getCommands adds nothing for it.
	    if (resourceClassName == null){
	    	logger.error("Missing resource class name for ResourceClass creation");
	    	return null;
	    }
	    ConfigCmd cmd = ConfigCmdFactory.createResource(resourceClassName, listOfProperties);
	    logger.debug("createRC rmo to dal cmd is:" + cmd);
	    return cmd;
	}
	
	/**
	 * Mirrors createRC but ends in ConfigCmdFactory.updateResource, with the same index-0 rule and
	 * the same null returns.
	 */
	public static ConfigCmd updateRC(ConfigTableEntry[] entries){
		String resourceClassName = null;
		List listOfProperties = new ArrayList();
	    if (entries == null){
	    	logger.error("updateRC with empty configTableEntry");
	    	return null;
	    }
	    for (int i =0; i<entries.length; i++){
	    	if (i==0){
	    		resourceClassName = getResourceClassName(entries[i]);
	    		continue;
	    	}
	    	String propertyStr = rcPropertyToStr(entries[i]);
	    	if (propertyStr != null)
	    	    listOfProperties.add(propertyStr);
	    }
	    if (resourceClassName == null){
	    	logger.error("Missing resource class name for ResourceClass creation");
	    	return null;
	    }
	    ConfigCmd cmd = ConfigCmdFactory.updateResource(resourceClassName, listOfProperties);
	    logger.debug("updateRC rmo to dal cmd is:" + cmd);
	    return cmd;
	}
	
	/*
	 * Create Virtual Context from RMO to DAL. Analysis the ConfigEntries from RMO and construct ConfigCmd for DAL to send to device.
	 */
	public static ConfigCmd createVC(ConfigTableEntry entry){
		String vcName = null;
		String resourceClassName = null;
		String vlanList = null;		
		String [] pattern={ModelConstants.VC_TABLE, ModelConstants.VC_NAME, ModelConstants.VC_RC_NAME,
				               ModelConstants.VC_VLAN_LIST};
    	// vc-list is in the pattern but never read here, so a row without a vc-name pair passes a
    	// null name, with no fallback as in updateVC. Other missing fields also go to the factory
    	// as null.
    	Map match = extract(entry, pattern);
		if (match.get(ModelConstants.VC_NAME) != null)
		    vcName = (String) match.get(ModelConstants.VC_NAME);
		if (match.get(ModelConstants.VC_RC_NAME) != null)
		    resourceClassName = (String) match.get(ModelConstants.VC_RC_NAME);		
		if (match.get(ModelConstants.VC_VLAN_LIST) != null)
		    vlanList = (String) match.get(ModelConstants.VC_VLAN_LIST);
		 
	    ConfigCmd cmd = ConfigCmdFactory.createVirtualContext(vcName, vlanList, resourceClassName);
	    logger.debug("createVC rmo to dal cmd is:" + cmd);
        
	    return cmd;
	}
	
	
	public static ConfigCmd updateVC(ConfigTableEntry entry){
		String vcName = null;
		String resourceClassName = null;
		String vlanList = null;		
		String [] pattern={ModelConstants.VC_TABLE, ModelConstants.VC_NAME, ModelConstants.VC_RC_NAME,
				               ModelConstants.VC_VLAN_LIST};
    	Map match = extract(entry, pattern);
		if (match.get(ModelConstants.VC_NAME) != null)
		    vcName = (String) match.get(ModelConstants.VC_NAME);
		// For example, genUpdateVCSample("vc1", "10,20", null) gives row index vc-list=vc1 and one
		// column vlan-id-list=10,20. The name therefore falls back to vc1, vlanList is 10,20, and
		// the class name is null.
		if (vcName == null)
		    vcName = (String) match.get(ModelConstants.VC_TABLE);
		if (match.get(ModelConstants.VC_RC_NAME) != null)
		    resourceClassName = (String) match.get(ModelConstants.VC_RC_NAME);		
		if (match.get(ModelConstants.VC_VLAN_LIST) != null)
		    vlanList = (String) match.get(ModelConstants.VC_VLAN_LIST);
		
	    ConfigCmd cmd = ConfigCmdFactory.updateVirtualContext(vcName, vlanList, resourceClassName);
	    logger.debug("updateVC rmo to dal cmd is:" + cmd);
	    return cmd;
	}
	
	/**
	 * Matches resource-class-name in the row index or columns and returns null when it is absent.
	 * Since VC_RC_NAME has the same text, a VC row's class would also be returned.
	 */
	public static String getResourceClassName(ConfigTableEntry entry){
		String [] pattern={ModelConstants.RC_NAME};
    	Map match = extract(entry, pattern);
		if (match.get(ModelConstants.RC_NAME) != null)
			return (String) match.get(ModelConstants.RC_NAME);
		else
				return null;
		
	}
	

	/**
	 * Rebuilds the semicolon-separated text that the RC sample builders parse. Bounds are added
	 * only when present and only after a name, so name cpu with only a max of 8 gives
	 * "propertyName=cpu;definedMax=8".
	 */
	public static String rcPropertyToStr(ConfigTableEntry entry){
    	String resourcePropertyName = null;
    	String definedMin = null;
    	String definedMax = null;
    	String propertyStr = "";
    	boolean needSep = false;
    	String [] pattern = {ModelConstants.RC_PROPERTY_NAME,
    			             ModelConstants.RC_PROPERTY_MIN_DEFINED,
    			             ModelConstants.RC_PROPERTY_MAX_DEFINED};
		Map match = extract(entry, pattern);
		if (match.get(ModelConstants.RC_PROPERTY_NAME) != null){
			resourcePropertyName = (String)match.get(ModelConstants.RC_PROPERTY_NAME);
			propertyStr += "propertyName=" + resourcePropertyName;
			needSep = true;
						
			if (match.get(ModelConstants.RC_PROPERTY_MIN_DEFINED)!= null){
				   definedMin = (String)match.get(ModelConstants.RC_PROPERTY_MIN_DEFINED);
				   // needSep is already true whenever this branch runs, so a ';' always comes
				   // before each bound.
				   if (needSep) propertyStr += ";";
				   propertyStr += "definedMin=" +  definedMin;
			}
			if (match.get(ModelConstants.RC_PROPERTY_MAX_DEFINED) != null){
				    definedMax = (String)match.get(ModelConstants.RC_PROPERTY_MAX_DEFINED);
				    if (needSep) propertyStr += ";";
				    propertyStr += "definedMax=" +  definedMax;
			}
			
			return propertyStr;
		}
		else{
			// With no property name this returns null, and createRC and updateRC skip it.
			logger.error("missing property name");
			return null;
		}
    	
    }

}
