/*
 * Lets a parse rule supply a schema attribute for a schema context, plus the boolean from
 * getAttributeOrTag.
 */
package com.cisco.nm.bp.parser.engine.rule.impl;

import com.cisco.nm.bp.parser.engine.rules.schema.SchemaAttribute;
import com.cisco.nm.bp.parser.engine.rules.schema.SchemaContext;

public interface AttributeParseRule
{
    public boolean getAttributeOrTag();
    
    public SchemaAttribute getSchemaAttribute(SchemaContext schemaContext);
}
