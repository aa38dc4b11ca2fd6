/*
 * Registry of flow-record field definitions, read from field elements under a fields element of
 * XML configuration. Three maps hold the state: names and aliases to FieldInfo, id/enterprise keys
 * to FieldInfo, and keys to alias lists. Adding, updating and removing a field keep all three maps
 * in step under the instance lock. Lookups go by name, by id and enterprise number, or by a
 * prebuilt key, and read the maps without locking. An update builds a new FieldInfo and points
 * every name and alias at it rather than editing the old object.
 */
package com.cisco.nfc.collector;

import com.cisco.nfc.collector.config.Configurable;
import com.cisco.nfc.collector.config.Configuration;
import com.cisco.nfc.collector.config.ConfigurationException;
import com.cisco.nfc.collector.logging.NFCLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class FieldInfoMap implements Configurable
{
	/**
	 * Get the single instance of this class
	 */
	public static FieldInfoMap instance()
	{
		// The null check is repeated under the class lock so that callers arriving together on
		// first use share one instance.
		if ( instance_ == null )
		{
			synchronized ( FieldInfoMap.class )
			{
				if ( instance_ == null )
				{
					instance_ = new FieldInfoMap();
				}
			}
		}
		return instance_;
	}
	
	// Implementation of Configurable
	
	/**
	 * Initialize this configuration, and create the name mappings for field names and aliases 
	 * @param config the configuration root node
	 */
	public void init( Node config, Configuration parentConfiguration ) throws ConfigurationException
	{
		Element root = (Element)config;
		// Only the first fields element is read. Each field element under it is added in document
		// order; a duplicate name, alias or key stops init with a ConfigurationException, and
		// fields added before the failure stay registered.
		Element fieldRoot = (Element)root.getElementsByTagName( "fields").item( 0);
		NodeList fields = fieldRoot.getElementsByTagName( "field");
		for ( int i = 0;  i < fields.getLength();  i++ )
		{
			addField( fields.item( i), parentConfiguration);
		}
	}
	
	public void addField( Node config, Configuration parentConfiguration ) throws ConfigurationException
	{
		addOrUpdateField( config, parentConfiguration, true );
	}
	
	public void updateField( Node config, Configuration parentConfiguration ) throws ConfigurationException
	{
		addOrUpdateField( config, parentConfiguration, false );
	}
	
	/**
	 * The default name and all alias entries are dropped from the name map.
	 */
	public synchronized void removeField( Node config, Configuration parentConfiguration ) throws ConfigurationException
	{
		NamedNodeMap attrs = config.getAttributes();
		// Only id and enterprise-num identify the field to remove; a non-numeric value throws
		// NumberFormatException.
		int id = Integer.parseInt( attrs.getNamedItem( "id").getNodeValue().trim() );
		int enterpriseNum = Integer.parseInt( attrs.getNamedItem( "enterprise-num").getNodeValue().trim() );
		FieldInfo.LookupKey key = new FieldInfo.LookupKey( id, enterpriseNum);
		FieldInfo fi = (FieldInfo)idToFieldMap_.get( key);
		if ( fi == null )
		{
			throw new ConfigurationException( "field not found: " + key);
		}

		logger_.debug( "debug", "removing field id=" + key);
		idToFieldMap_.remove( key);
		idToAliasesMap_.remove( key);
		
		// Uses the aliases stored on the FieldInfo to clear every name entry that pointed at this
		// field.
		nameToFieldMap_.remove( fi.getName() );
		Iterator aliasIt = fi.getAliases().iterator();
		while ( aliasIt.hasNext() )
		{
			nameToFieldMap_.remove( aliasIt.next() );
		}
	}

	/**
	 * Parses and validates everything before changing any map, so a rejected element leaves the
	 * registry unchanged. With isNew, the name, key and aliases must all be unused; otherwise the
	 * name and key must already refer to the same FieldInfo, so an update cannot rename a field or
	 * move it to another key.
	 */
	private synchronized void addOrUpdateField( Node config, Configuration parentConfiguration, boolean isNew ) throws ConfigurationException
	{
		// Get the field name, id, enterprise-num and type
		NamedNodeMap attrs = config.getAttributes();
		String name = attrs.getNamedItem( "name").getNodeValue().trim();
		int id = Integer.parseInt( attrs.getNamedItem( "id").getNodeValue().trim() );
		int enterpriseNum = Integer.parseInt( attrs.getNamedItem( "enterprise-num").getNodeValue().trim() );
		
		FieldInfo.LookupKey key = new FieldInfo.LookupKey( id, enterpriseNum);
		String typeStr = attrs.getNamedItem( "type").getNodeValue().trim();
		int type;
		// Maps the type attribute text to a FieldInfo type constant; unrecognized text is a
		// ConfigurationException.
		if ( typeStr.equals( "integer") )
		{
			type = FieldInfo.INTEGER_TYPE;
		}
		else if ( typeStr.equals( "ipaddress") )
		{
			type = FieldInfo.IPADDRESS_TYPE;
		}
		else if ( typeStr.equals( "utf8-string") )
		{
			type = FieldInfo.UTF8_STRING_TYPE;
		}
		else if ( typeStr.equals( "byte-array") )
		{
			type = FieldInfo.BYTE_ARRAY_TYPE;
		}
		else if ( typeStr.equals( "float") )
		{
			type = FieldInfo.FLOAT_TYPE;
		}
		else if ( typeStr.equals( "macaddress") )
		{
			type = FieldInfo.MACADDRESS_TYPE;
		}
		else
		{
			throw new ConfigurationException( "unrecognized field type: " + typeStr);
		}
		
		ArrayList newAliases;
		ArrayList aliasesToAdd = new ArrayList();
		ArrayList aliasesToRemove = new ArrayList();
		
		// Get the aliases
		newAliases = new ArrayList();
		NodeList aliases = ((Element)config).getElementsByTagName( "alias");
		for ( int i = 0;  i < aliases.getLength();  i++ )
		{
			Element aliasElement = (Element)aliases.item( i);
			// getAttribute yields an empty string when the name attribute is absent, so a missing
			// alias name is caught by the empty check below.
			String alias = aliasElement.getAttribute( "name" ).trim();
			if ( alias.length() == 0 )
			{
				throw new ConfigurationException( "empty alias for field " + name);
			}
			newAliases.add( alias);
		}
		
		if ( isNew )
		{
			if ( nameToFieldMap_.containsKey( name) )
			{
				throw new ConfigurationException( "field name or alias is already defined: " + name);
			}
			if ( idToFieldMap_.containsKey( key) )
			{
				throw new ConfigurationException( "field id already defined: " + key);
			}
			Iterator it = newAliases.iterator();
			while ( it.hasNext() )
			{
				String alias = (String)it.next();
				if ( nameToFieldMap_.get( alias) != null )
				{
					throw new ConfigurationException( "alias for field " + name + " isn't unique: " + alias);
				}
			}
			aliasesToAdd = newAliases;
		}
		else
		{
			FieldInfo existingInfo = (FieldInfo)nameToFieldMap_.get( name);
			if ( existingInfo == null )
			{
				throw new ConfigurationException( "field name not found: " + name);
			}
			FieldInfo fi = (FieldInfo)idToFieldMap_.get( key);
			if ( fi == null )
			{
				throw new ConfigurationException( "field id not found: " + key);
			}
			else if ( existingInfo != fi )
			{
				throw new ConfigurationException( "field name " + name + " and id " + key + " describe different fields");
			}

			// Example: old aliases {a, b} and new aliases {b, c}; b and c go to aliasesToAdd and a
			// goes to aliasesToRemove, while an alias that points at a different field is
			// rejected.
			HashSet oldAliases = new HashSet( existingInfo.getAliases() );
			HashSet aliases2 = new HashSet( newAliases);
			Iterator aliasIterator = aliases2.iterator();
			while ( aliasIterator.hasNext() )
			{
				String alias = (String)aliasIterator.next();
				FieldInfo aliasOwner = (FieldInfo)nameToFieldMap_.get( alias);
				if ( aliasOwner == null )
				{
					// This alias is new, so add it
					aliasesToAdd.add( alias);
				}
				else if ( oldAliases.contains( alias) )
				{
					// We're already using this alias, so point it at the updated field
					aliasesToAdd.add( alias);
				}
				else // The alias is currently assigned to a different field, so error out
				{
					throw new ConfigurationException( "alias " + alias + " for field " + name + " is already associated with another field");
				}
			}
			aliasIterator = oldAliases.iterator();
			while ( aliasIterator.hasNext() )
			{
				String alias = (String)aliasIterator.next();
				if ( ! aliases2.contains( alias) )
				{
					aliasesToRemove.add( alias);
				}
			}
		}
		
		// A new object is built even on update, so a changed type takes effect; the name, key and
		// kept aliases are all pointed at it below.
		FieldInfo fieldInfo = new FieldInfo( name, id, enterpriseNum, type);
		Iterator it = newAliases.iterator();
		while ( it.hasNext() )
		{
			String alias = (String)it.next();
			fieldInfo.addAlias( alias);
		}
		
		logger_.debug( "debug", "addOrUpdateField: name=" + name + ", id=" + key + ", isNew=" + isNew);
		nameToFieldMap_.put( name, fieldInfo);
		idToFieldMap_.put( key, fieldInfo);
		// Stores the parsed list itself, and fieldIdToAliases returns this same list.
		idToAliasesMap_.put( key, newAliases);
		
		it = aliasesToAdd.iterator();
		while ( it.hasNext() )
		{
			String alias = (String)it.next();
			logger_.debug( "debug", "addOrUpdateField: adding alias " + alias + " for " + name);
			nameToFieldMap_.put( alias, fieldInfo);
		}
		// The two alias lists never overlap, because removals are old aliases absent from the new
		// list, so the order of these loops does not change the result.
		it = aliasesToRemove.iterator();
		while ( it.hasNext() )
		{
			String alias = (String)it.next();
			logger_.debug( "debug", "addOrUpdateField: removing alias " + alias + " for " + name);
			nameToFieldMap_.remove( alias);
		}
	}

	/**
	 * Both are empty; changes come only through the add, update and remove calls.
	 */
	public void update( Node config ) {}
	
	public void destroy() {}

	// end Configurable implementation	
	
	/**
	 * Get the field info for the given field using the default field name or an alias
	 */
	public FieldInfo get( String name )
	{
		// Resolves either a default name or an alias, since both are keys of the same map; returns
		// null when unknown.
		return (FieldInfo)nameToFieldMap_.get( name);
	}
	
	/**
	 * Get the field info for the given field id and enterprise id 
	 */
	public FieldInfo get( int fieldId, int enterpriseNum )
	{
		// Each call builds its own key, so concurrent callers never share one.
		FieldInfo.LookupKey key = new FieldInfo.LookupKey( fieldId, enterpriseNum);
		return (FieldInfo)idToFieldMap_.get( key);
	}
	
	/**
	 * Get the field info for the given key
	 */
	public FieldInfo get( FieldInfo.LookupKey key )
	{
		// The key must match on both id and enterprise number, as LookupKey equality requires.
		return (FieldInfo)idToFieldMap_.get( key);
	}
	
	/**
	 * Get the default field name for the given field id
	 */
	public String fieldIdToString( int fieldId, int enterpriseNum )
	{
		// Stays null when no field has this id and enterprise number.
		String fieldName = null;
		FieldInfo fieldInfo = get( fieldId, enterpriseNum);
		if ( fieldInfo != null )
		{
			fieldName = fieldInfo.getName();
		}
		return fieldName;
	}
	
	/**
	 * Returns the List of aliases for this field id, or null if the field id is unknown
	 */
	public List fieldIdToAliases( int fieldId, int enterpriseNum )
	{
		// Probes with the single member key, reinitialized on each call; returns null for an
		// unknown key.
		lookupKey_.initialize( fieldId, enterpriseNum);
		return (List)idToAliasesMap_.get( lookupKey_);
	}
	
	private FieldInfoMap() {}
	
	/**
	 * Default names and aliases to FieldInfo; one FieldInfo appears under its name and under each
	 * of its aliases.
	 */
	private final Map nameToFieldMap_ = new HashMap();
	/**
	 * LookupKey to FieldInfo.
	 */
	private final Map idToFieldMap_ = new HashMap();
	/**
	 * LookupKey to the alias list from the field's latest definition.
	 */
	private final Map idToAliasesMap_ = new HashMap();
	private final FieldInfo.LookupKey lookupKey_ = new FieldInfo.LookupKey();
	
	private static FieldInfoMap instance_ = null;
	
	private final NFCLogger logger_ = (NFCLogger)NFCLogger.getLogger( getClass());
}
