/*
 * Keeps a name-keyed registry of parse types in insertion order, seeded with the shared default
 * instances, and tells registered listeners of each addition and removal. Lookups, additions and
 * removals lock the map. Notifications are sent while that lock is held and also take the listener
 * lock, and wherever both locks are held, the map lock is taken first. Adding a type whose name
 * already exists replaces the old one and reports only an addition.
 */
package com.cisco.nm.util.parsetypes;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ParseTypeSet
{
    /**
     * LinkedHashMap keeps insertion order, so allTypes and getTypeNames list the defaults in
     * DEFAULT_PARSE_TYPES order, followed by later additions. A replaced name keeps its original
     * position.
     */
    private Map<String, ParseType> nameToType = new LinkedHashMap<String, ParseType>();

    /**
     * Field initializers run before the constructor body, so this list already exists when the
     * constructor's reset() sends notifications. It is still empty then, so no listener hears
     * about the defaults.
     */
    private List<ParseTypeSetListener> listeners =
            new ArrayList<ParseTypeSetListener>();

    public static final ParseType[] DEFAULT_PARSE_TYPES =
            new ParseType[] {ParseType.None,
                ParseType.Interface,
                ParseType.InterfaceCategory,
                ParseType.Integer,
                ParseType.Decimal,
                ParseType.Boolean,
                ParseType.IPAddress,
                ParseType.IPAddressMaskBits,
                ParseType.IPAddressMask,
                ParseType.IPAddressAndMask,
                ParseType.IPv4OrIPv6Address,

                ParseType.IPv6Address,
                ParseType.IPv6AddressMaskBits,
                ParseType.IPv6AddressMask,
                ParseType.IPv6AddressAndMaskBits,

                ParseType.MacAddress,
                ParseType.OSPFArea,
                ParseType.ToLower, ParseType.ToUpper,
                ParseType.GenericEnumType,
                ParseType.ShortStringType,
                ParseType.LongStringType,
                ParseType.ObjectIdentifierType,
                ParseType.Number32Type,
                ParseType.Number64Type,

                ParseType.FloatParseType,
                ParseType.LongParseType,
                ParseType.IntParseType,
                ParseType.ShortParseType,
                ParseType.ByteParseType,

                ParseType.NonNegativeIntegerParseType,
                ParseType.UnsignedLongParseType,
                ParseType.UnsignedIntParseType,
                ParseType.UnsignedShortParseType,
                ParseType.UnsignedByteParseType,
                ParseType.PositiveIntegerParseType
            };

    /**
     * Must be declared after DEFAULT_PARSE_TYPES, because static initializers run in source order
     * and that array's length is read here. The static block below fills it with each default's
     * name when the class loads.
     */
    public static String[] DEFAULT_PARSE_TYPE_NAMES =
            new String[DEFAULT_PARSE_TYPES.length];

    static
    {
        for (int i = 0; i < DEFAULT_PARSE_TYPES.length; i++)
        {
            DEFAULT_PARSE_TYPE_NAMES[i] = DEFAULT_PARSE_TYPES[i].getName();
        }
    }

    public ParseTypeSet()
    {
        reset();
    }

    /**
     * Clears the map without sending removal notices, then re-adds each default, which sends one
     * parseTypeAdded per default to the current listeners. Custom types added earlier are dropped.
     */
    public void reset()
    {
        synchronized (nameToType)
        {
            nameToType.clear();

            for (ParseType parseType : DEFAULT_PARSE_TYPES)
            {
                addType(parseType);
            }
        }
    }

    /**
     * Adds a new Type to the TypeSet, replacing any type with the same name.
     * @param parseType The new parseType to be added.
     */
    public void addType(ParseType parseType)
    {
        synchronized (nameToType)
        {
            // put replaces any entry with the same name. A null type fails here with a
            // NullPointerException from getName.
            nameToType.put(parseType.getName(), parseType);
            notifyTypeAdded(parseType);
        }
    }

    public void removeType(String typeName)
    {
        synchronized (nameToType)
        {
            // remove returns null for an unknown name, and that null is still passed on to
            // listeners.
            ParseType type = nameToType.remove(typeName);

            notifyTypeRemoved(type);
        }
    }

    public ParseType getType(String name)
    {
        synchronized (nameToType)
        {
            return nameToType.get(name);
        }
    }
    
    
    /**
     * Example: getType("Unknown", ParseType.None) returns None when no type has that name.
     */
    public ParseType getType(String typeName, ParseType defaultType)
    {
    	ParseType parseType = getType(typeName);
    	if (parseType == null)
    	{
    		parseType = defaultType;
    	}
    	return parseType;
    }

    public Collection<ParseType> allTypes()
    {
        synchronized (nameToType)
        {
            // Returns the map's live values view: later additions and removals show through it,
            // and iterating it happens outside this lock.
            return nameToType.values();
        }
    }

    public String[] getTypeNames()
    {
        synchronized (nameToType)
        {
            // Copies the keys into a new array in map order, so the caller gets a snapshot.
            return nameToType.keySet().toArray(new String[0]);
        }
    }

    public void addListener(ParseTypeSetListener listener)
    {
        synchronized (listeners)
        {
            listeners.add(listener);
        }
    }

    public void removeListener(ParseTypeSetListener listener)
    {
        synchronized (listeners)
        {
            listeners.remove(listener);
        }
    }

    private void notifyTypeAdded(ParseType parseType)
    {
        synchronized (listeners)
        {
            // Iterating over a copy lets a listener add or remove listeners from its callback on
            // this thread without a ConcurrentModificationException. Such changes take effect from
            // the next notification.
            List<ParseTypeSetListener> listenersCopy =
                    new ArrayList<ParseTypeSetListener>(listeners);

            for (ParseTypeSetListener listener : listenersCopy)
            {
                listener.parseTypeAdded(parseType);
            }
        }
    }

    private void notifyTypeRemoved(ParseType parseType)
    {
        synchronized (listeners)
        {
            List<ParseTypeSetListener> listenersCopy =
                    new ArrayList<ParseTypeSetListener>(listeners);

            for (ParseTypeSetListener listener : listenersCopy)
            {
                listener.parseTypeRemoved(parseType);
            }
        }
    }
}
