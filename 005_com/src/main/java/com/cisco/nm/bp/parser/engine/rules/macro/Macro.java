/*
 * Base for named macros, where the name is fixed at construction; subclasses supply the root
 * section rule, and schema specification is delegated to that root.
 */
package com.cisco.nm.bp.parser.engine.rules.macro;

import com.cisco.nm.bp.parser.engine.rule.SectionRule;
import com.cisco.nm.bp.parser.engine.rules.schema.SchemaContext;

public abstract class Macro
{
    private String name;

    public Macro(String name)
    {
        this.name = name;
    }

    public abstract SectionRule getRootRule();

    public String getName()
    {
        return name;
    }
    
    public void specifySchemaInternal(SchemaContext schemaContext)
    {   
        getRootRule().specifySchema(schemaContext);
    }

}
