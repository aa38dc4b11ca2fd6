package com.cisco.nm.bp.parser.engine.rules.schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * A named, typed attribute used in schema generation; rationalizeAttributes folds duplicates into
 * one entry per name.
 */
public class SchemaAttribute extends SchemaLayer
{
    private String type;
    
    public SchemaAttribute(String name, String type)
    {
        super(name);
        this.type = type;
    }
    
    public String getType()
    {
        return type;
    }
    
    @Override
    public String toString()
    {
        return getName()+"("+type+")";
    }
    
    /**
     * Keeps the first attribute per name and changes it in place. A later attribute of a different
     * type widens its type to xs:string and adds its rule locations, while a same-typed one is
     * dropped. Example: a(xs:int), b(xs:int), a(xs:date) gives a(xs:string) holding both a
     * locations, then b(xs:int), sorted by name.
     */
    public static List<SchemaAttribute> rationalizeAttributes(List<SchemaAttribute> attributes)
    {
        Map<String,SchemaAttribute> nameToAttribute = new TreeMap<String,SchemaAttribute>();
        
        for (SchemaAttribute inputAttribute: attributes) {
            SchemaAttribute outputAttribute = nameToAttribute.get(inputAttribute.getName());
            if (outputAttribute == null) {
                nameToAttribute.put(inputAttribute.getName(),inputAttribute);
            } else {
                if (!outputAttribute.getType().equals(inputAttribute.getType())) {
                    outputAttribute.type="xs:string";
                    outputAttribute.getRuleLocations().addAll(inputAttribute.getRuleLocations());
                }
            }
        }
        
        return new ArrayList<SchemaAttribute>(nameToAttribute.values());
    }
}
