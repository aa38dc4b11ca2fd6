/*
 * Holds one SNMP result mapping configuration: entity discriminators keyed by their discriminator
 * OID, a global rule set, an output schema name, an exception-OID flag and a source-file list with
 * the most recent file first. load reads all of this from an XML document, and save writes it back
 * in the same element layout with a format version. load rejects a format newer than
 * FORMAT_VERSION. getOrderedRules picks the first rule set of a discriminator whose mapsFor
 * accepts a column value. Validation problems are kept both in one flat list and grouped by the
 * rule set they belong to.
 */
package com.cisco.nm.pal.snmp.rules;

import com.cisco.nm.pal.config.PALVersion;
import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.XmlVersioningRuntimeException;
import com.cisco.nm.util.XmlVersioningUtils;
import com.cisco.nm.util.properties.ObjectProperties;
import com.cisco.nm.util.properties.PropertyProvider;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SNMPResultMappingRules extends PropertyProvider
{
  public static final String     MAP_TO_SCHEMA     = "MAP_TO_SCHEMA";
  public static final String     SOURCE_FILES      = "SOURCE_FILES";
  public static final String     MAP_EXCEPTION_OIDS = "MAP_EXCEPTION_OIDS";
  
  private static final String    RULES_TAG      = "mibTableParseRules";
  private static final String	 GLOBAL_MAP_TAG	= "globalMappings";

  private static final String	 GLOBAL_LOC_TAG = "globalMapLoc";

  private static final String	 FILES_TAG		= "files";
  private static final String	 FILE_TAG		= "file";
  
  private static final String	 MAP_EXCEPTION_OIDS_TAG	= "mapExOids";
  
  public static final Logger 	logger 			= Logger.getLogger("XDE.snmp");
  public static final int        FORMAT_VERSION = 1;
  
  /**
   * rules and descrs are kept in step by addEntityDescriminator and removeEntityDescriminator.
   * rules is keyed by discriminator OID, so adding a second discriminator with the same OID
   * replaces the map entry while descrs may still hold the earlier one.
   */
  private Map<String, EntityDescriminator>  rules;
  private Set<EntityDescriminator>          descrs;
  private SNMPResultMappingRuleSet          globalRules;
  private String                            schemaName;
  private boolean                           mapExOids = false;
  /**
   * Cached backslash-separated location string. It is set by the most recently added
   * discriminator, or on load by the global location when no discriminator set it.
   */
  private String                            topLevelElements;
  /**
   * Stays false until the first load runs to its end. It decides whether init clears state and
   * whether load notifies listeners.
   */
  private boolean                        	loaded = false;
  private List<String>                      oidList;
  private List<String>	                    files;
  
  private List<SNMPRuleProblem>             problems = new ArrayList<SNMPRuleProblem>(10);
  /**
   * The same problems as in the flat list, grouped by the rule set each one reports.
   */
  private Map<SNMPResultMappingRuleSet, List<SNMPRuleProblem>> problemsBySet =
        new HashMap<SNMPResultMappingRuleSet, List<SNMPRuleProblem>>();

  
  public SNMPResultMappingRules()
  {
	rules = new HashMap<String, EntityDescriminator>();
	descrs = new HashSet<EntityDescriminator>();
	globalRules = new SNMPResultMappingRuleSet();
	oidList = new ArrayList<String>();
    files = new ArrayList<String>(5);
  }

  /**
   * Clears state only on a reload, so anything added before the first load is kept. schemaName and
   * mapExOids are not reset here, but load overwrites both once the document parses.
   */
  private void init()
  {
    if (loaded) {
      rules.clear();
      descrs.clear();
      globalRules = new SNMPResultMappingRuleSet();
      oidList.clear();
      files.clear();
      topLevelElements = null;
    }
  }
  
  public List<SNMPResultMappingRule> getGlobalRules()
  {
	  return globalRules.getRules();
  }

  public SNMPResultMappingRuleSet getGlobalRuleSet()
  {
	  return globalRules; 
  }
  
  public void addGlobalRule(SNMPResultMappingRule newGlobal)
  {
	globalRules.addRule(newGlobal);
  }

  public String getSchemaName()
  {
	  return schemaName;
  }
  
  public void setSchemaName(String name)
  {
	  schemaName = name;
  }

  public String getTopLevelElementString()
  {
	  return getTopLevelElementString(false);
  }
  
  /**
   * With rebuild, the cache is recomputed from descrs. descrs is a HashSet, so "last" means last
   * in its unspecified iteration order. If no discriminator has a location, the global location is
   * used. The result is the first path segment, or "" for a null or empty string.
   */
  public String getTopLevelElementString(boolean rebuild)
  {
	  if (rebuild)
	  {
		  topLevelElements = null;

		  // the last discriminator's location wins
		  for (EntityDescriminator entDesc : descrs)
		  {
			  topLevelElements = entDesc.getLocation();
		  }

		  if (topLevelElements == null)
		  {
			  topLevelElements = globalRules.getGlobalLocation();
		  }
	  }
	  
	  if ( topLevelElements != null && !topLevelElements.isEmpty() )
	  {
		  // pick out the first element from the string
		  // remember strings start with a \
		  int sepPos = topLevelElements.indexOf('\\');
		  // Example: "\ifTable\ifEntry" gives sepPos 0, startTagPos 1 and nextSepPos 8, and
		  // returns "ifTable". A string with no backslash, such as "ifTable", gives startTagPos 7
		  // and substring(7,7), which returns "".
		  int startTagPos = sepPos != -1 ? sepPos+1 : topLevelElements.length();
		  int nextSepPos = topLevelElements.indexOf('\\', startTagPos);
		  int endTagPos = nextSepPos != -1 ? nextSepPos : topLevelElements.length();
		  String topLevelElement = topLevelElements.substring(startTagPos, endTagPos);
		  return topLevelElement;
	  }
	  
	  return "";
  }
  
  /**
   * Returns the map's live key view, so removing a key through it also removes that discriminator
   * from rules, but not from descrs.
   */
  public Set<String> getEntitySplitCols()
  {
	  return rules.keySet();
  }
  
  public List<EntityDescriminator> getEntityDescriminators()
  {
	// A copy, so callers cannot change descrs through it. Its order is unspecified.
	return new ArrayList<EntityDescriminator>(descrs);
  }
  
  public EntityDescriminator getEntityDescriminator(String oid)
  {
	return rules.get(oid);
  }
  
  public void addEntityDescriminator(EntityDescriminator entDesc)
  {
  	rules.put(entDesc.getDescriminatorOID(), entDesc);
	descrs.add(entDesc);
	// The newest discriminator's location becomes the top-level location string.
	topLevelElements = entDesc.getLocation();
  }
  
  public EntityDescriminator removeEntityDescriminator(EntityDescriminator ed)
  {
	descrs.remove(ed);
	// Returns whatever was mapped under that OID, which can be null or a different discriminator
	// with the same OID.
	EntityDescriminator ruleSetList = rules.remove(ed.getDescriminatorOID());
	
	return ruleSetList;
  }
  
  public void addMappingRuleSet(SNMPResultMappingRuleSet ruleSet){
    
    // Rule sets are owned by their discriminator, so adding and removing go through the set's own
    // getRulesDescriminator.
    ruleSet.getRulesDescriminator().addRuleSet(ruleSet);
  }
  
  public void removeMappingRuleSet(SNMPResultMappingRuleSet ruleSet){
    
    ruleSet.getRulesDescriminator().removeRuleSet(ruleSet);
  }
  
  public List<SNMPResultMappingRule>  getOrderedRules(String matchColValue, String matchColId)
  {
	// Throws NullPointerException when no discriminator is registered for matchColId. Otherwise it
	// returns the rules of the first rule set, in getRuleSets order, whose mapsFor accepts
	// matchColValue, or null if none does.
	EntityDescriminator entDescr = rules.get(matchColId);
	
	List<SNMPResultMappingRuleSet> ruleSetList = entDescr.getRuleSets();
	
    if (ruleSetList != null) {
      for (SNMPResultMappingRuleSet ruleSet : ruleSetList) {
        if (ruleSet.mapsFor(matchColValue)) {
          return ruleSet.getRules();
        }
      }
    }
	
    return null;
  }
  
  public List<SNMPResultMappingRuleSet> getMappingRuleSets(EntityDescriminator entDesc)
  {
	return entDesc.getRuleSets();
  }
  
  public ObjectProperties getProperties()
  {
    ObjectProperties properties = new ObjectProperties();
    properties.setProperty(MAP_TO_SCHEMA, schemaName);
    properties.setProperty(MAP_EXCEPTION_OIDS, mapExOids);
    // Only the first file, which is the most recent one, is exposed as a property.
    properties.setProperty(SOURCE_FILES, getFirstFile());
    
    return properties;
  }
  
  /**
   * A non-empty source file read from the properties goes to the front of the file list. A missing
   * MAP_TO_SCHEMA with a null schema name throws NullPointerException on toString.
   */
  public void setProperties(ObjectProperties properties)
  {
    schemaName = properties.getProperty(MAP_TO_SCHEMA, schemaName).toString();
    // Boolean.valueOf yields true only for "true" in any case; any other text becomes false.
    mapExOids = Boolean.valueOf(properties.getProperty(MAP_EXCEPTION_OIDS, mapExOids).toString()); 
    String sourceFile = properties.getProperty(SOURCE_FILES, getFirstFile()).toString();
    if (!sourceFile.isEmpty()) {
      addFile(sourceFile);
    }
    notifyListeners();
  }
  
  
  /**
   * An unreadable stream is logged and returns; a null document or a missing root element returns quietly, leaving the
   * state cleared by init on a reload. A newer format version throws instead.
   */
  public void load(InputStream is)
  {
    // Must run before parsing so that a reload does not merge old discriminators, files and global
    // rules with the new ones.
    init();
    
    Document doc = null;
    try
    {
	  doc = XmlUtilities.inputStreamToDocument(is);
    }
    catch (Exception ex)
    {
	  logger.error("Failed to load Mapping Rules File", ex);
	  return;
	}
	
	if (doc == null) {
	  return;
	}
	
    Element parseRules = doc.getDocumentElement();
	if (parseRules == null)
	{
      return;
    }
    
    // The version is checked only after a root element exists. A newer format throws
    // XmlVersioningRuntimeException and leaves loaded unchanged.
    int fileFormatVersion = XmlVersioningUtils.getFormatVersion(doc);
    if (fileFormatVersion > FORMAT_VERSION)
    {
      throw new XmlVersioningRuntimeException("SNMP Mapping Rules File",
         FORMAT_VERSION, fileFormatVersion, PALVersion.getInstance().getIntegrationVersion(),
         XmlVersioningUtils.getSdkVersion(doc));
    }

	// read in file
	// get schema name
    schemaName = XmlUtilities.getNodeContentsByName(parseRules, "outputXSD", "");
    // An absent mapExOids element reads as "false". This matches save, which writes the element
    // only when the flag is true.
    String mapExs = XmlUtilities.getNodeContentsByName(parseRules, MAP_EXCEPTION_OIDS_TAG, "false");
    mapExOids = Boolean.valueOf(mapExs);
    
    List<Element> descElements = XmlUtilities.findNodesByName(parseRules, "entityDiscriminator");
	for (Element descElement : descElements)
	{
      EntityDescriminator entDesc = new EntityDescriminator();
      entDesc.load(descElement);
      // Discriminators are added in document order, and each overwrites topLevelElements, so the
      // last one in the document sets it.
      addEntityDescriminator(entDesc);
	}

	Element globalElement = XmlUtilities.findNodeByName(parseRules, GLOBAL_MAP_TAG);
	if (globalElement != null)
	{
	  String globalLoc = globalElement.getAttribute(GLOBAL_LOC_TAG);
	  // The global rule set is replaced outright, using the globalMapLoc attribute as its
	  // location.
	  globalRules = new SNMPResultMappingRuleSet(globalLoc != null ? globalLoc : "");
	  globalRules.load(globalElement);
	  // The global location is used only when no discriminator supplied one.
	  if (topLevelElements == null)
	  {
	    topLevelElements = globalLoc;
	  }
	}
	
	// read in files list
    Element filesElement = XmlUtilities.findNodeByName(parseRules, FILES_TAG);
    if ( filesElement != null )
    {
      NodeList filesNodeList = filesElement.getChildNodes();
      // Only direct element children named file are read. Because addFile inserts at the front,
      // entries a, b in the document end up as [b, a] in the list.
      for ( int i=0; i<filesNodeList.getLength(); ++i )
      {
        // get file
        org.w3c.dom.Node node = filesNodeList.item(i);
        if ( node.getNodeType() == Node.ELEMENT_NODE )
        {
          Element element = (Element)node;
          if (element.getNodeName().equals(FILE_TAG))
          {
            String file = XmlUtilities.getTextNodes(element);
            addFile(file);
          }
        }
      }
    }
    
    // only notify PropertyChangeListeners after project initially loaded
    if (loaded) {
      // Listeners are told only on a reload, not on the first load.
      notifyListeners();
    }
  
    // This is reached only when the document parsed and passed the version check. Every early
    // return leaves the flag as it was.
    loaded = true;
  }
  
  /**
   * Writes the root element with version data, then outputXSD when the schema name is non-null.
   * mapExOids is written only when true. Then come each discriminator, the global mappings (always
   * written) and the file list when it is not empty.
   */
  public void save(OutputStream os)
  {
	Document doc = XmlUtilities.createDocument(false);
	Element rootElement = doc.createElementNS( null, RULES_TAG );
	doc.appendChild(rootElement);
	
	// save the SDK that created this file, and file format version
	XmlVersioningUtils.setSdkVersion(doc, PALVersion.getInstance().getIntegrationVersion());
	XmlVersioningUtils.setFormatVersion(doc, FORMAT_VERSION);
	
	if (schemaName != null)
	{
	  XmlUtilities.appendTextElement(doc, rootElement, "outputXSD", schemaName);
    }
	
	if (mapExOids) {
	  XmlUtilities.appendTextElement(doc, rootElement, MAP_EXCEPTION_OIDS_TAG, Boolean.toString(mapExOids));
	}
	
	for (EntityDescriminator entDesc : descrs)
	{
	  Element descElement = (Element)rootElement.appendChild(doc.createElementNS( null, "entityDiscriminator" ) );
	  entDesc.save(doc, descElement);
	}
	
	Element globalRuleSetElement = (Element)rootElement.appendChild(doc.createElementNS( null, GLOBAL_MAP_TAG ) );
	// The global location is written as an attribute so that load can rebuild the global rule set
	// with it.
	globalRuleSetElement.setAttributeNS( null, GLOBAL_LOC_TAG, globalRules.getGlobalLocation() );
	globalRules.save(doc, globalRuleSetElement);
	
	// data file
	if ( files.size() != 0 )
	{
	  Element filesElement = doc.createElementNS( null, FILES_TAG );
      rootElement.appendChild( filesElement );
      for ( String file : files )
      {
        Element fileElement = doc.createElementNS( null, FILE_TAG );
        filesElement.appendChild( fileElement );
        fileElement.appendChild( doc.createTextNode(file) );
      }
	}
	
	try 
	{
      // Encodes as UTF-8. A write failure is logged and not thrown.
      os.write(XmlUtilities.prettyPrint(doc).getBytes("UTF-8"));
	} 
	catch (IOException ex)
	{
      logger.error("Failed to save Mapping Rules File", ex);
	}
  }

  public List<String> getFiles()
  {
	  // Returns the live list, so changes made by callers bypass the move-to-front rule in
	  // addFile.
	  return files;
  }
  
  public String getFirstFile()
  {
    // First file in list should be the last one added
    return files.size() > 0 ? files.get(0) : "";
  }
  
  /**
   * Keeps entries unique and moves the given file to the front. Example: [a, b] with addFile(b)
   * gives [b, a].
   */
  public void addFile(String file)
  {
    files.remove(file);
    
    files.add(0, file);
  }
  
  public boolean shouldMapExOids()
  {
    return mapExOids;
  }
  
  public void setMapExOids(boolean shouldMapExOids)
  {
    mapExOids = shouldMapExOids;
  }
  
  public List<SNMPRuleProblem> getAllProblems()
  {
    return problems;
  }
  
  public List<SNMPRuleProblem> getProblemsBySet(SNMPResultMappingRuleSet set)
  {
    // Returns null for a set that has no recorded problems.
    return problemsBySet.get(set);
  }
  
  public void clearProblems()
  {
    problems.clear();
    problemsBySet.clear();
  }
  
  public void addProblem(SNMPRuleProblem validationProblem)
  {
    problems.add(validationProblem);
    // Problems are grouped by getProblemSet(). A null set is allowed as a HashMap key, so such
    // problems share one group.
    List<SNMPRuleProblem> setProbs = problemsBySet.get(validationProblem.getProblemSet());
    if (setProbs == null)
    {
      setProbs = new ArrayList<SNMPRuleProblem>(5);
      problemsBySet.put(validationProblem.getProblemSet(), setProbs);
    }
    
    setProbs.add(validationProblem);
  }
}
