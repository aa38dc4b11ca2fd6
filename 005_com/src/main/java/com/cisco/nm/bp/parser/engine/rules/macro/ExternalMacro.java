/*
 * Holds a macro whose rules are read from a class-loader resource named by the macro's name, into
 * a Rules object supplied at construction. load() needs the macro to belong to an ExternalMacroSet
 * first, because it takes the class loader from that set's main rules. It records any failure in
 * loadException rather than throwing. A static counter shared by all instances limits nested
 * loads, and a reference count tracks how many include rules use the macro.
 */
package com.cisco.nm.bp.parser.engine.rules.macro;

import com.cisco.nm.bp.parser.engine.rule.SectionRule;
import com.cisco.nm.bp.parser.engine.rules.Rules;

import java.io.InputStream;

public class ExternalMacro extends Macro
{
    private Rules rules;
    private ExternalMacroSet parentSet;
    /**
     * Counts load() calls currently in progress across all instances and threads; it is guarded by
     * the class lock, not the instance lock.
     */
    private static int entryCount = 0;
    private Exception loadException = null;
    private int includeRuleReferences = 0;
    
    /**
     * @return the parentSet
     */
    public ExternalMacroSet getParentSet()
    {
        return parentSet;
    }

    public ExternalMacro(Rules rules, String name)
    {
        super(name);
        this.rules = rules;
        rules.setExternalMacroSet(parentSet);
    }

    /**
     * Clears the rules before reading, so after a failed load the macro has no rules. A missing
     * resource, a read error or a close error is left in getLoadException().
     */
    public synchronized void load()
    {
        loadException = null;
        rules.clear();
        ClassLoader classLoader = getParentSet().getMainRules().getClassLoader();
        if (classLoader == null) {
            loadException = new Exception("No classloader.");
            return;
        }
        
        try {
            // -- Detect infinite recursion
            int depth;
            synchronized (ExternalMacro.class) {
                depth = ++entryCount;
            }
            // A 21st nested entry returns without reading, and the finally block still decrements
            // the counter.
            if (depth > 20) {
                return;
            }
            InputStream is = classLoader.getResourceAsStream(getName());
            if (is != null) {
                try {
                    rules.load(is, false);
                } finally {
                    try {
                        is.close();
                    } catch (Exception e) {
                        loadException = e;
                    }
                }
            }
            else {
                loadException = new Exception("Rules resource \"" + getName() + "\" not found.");
            }

        }
        catch (Exception e) {
            loadException = e;
        }
        finally {
            synchronized (ExternalMacro.class) {
                entryCount--;
            }
        }
    }
    
    @Override
    public synchronized SectionRule getRootRule()
    {
        return rules.getGlobalSection();
    }
    
    public synchronized Rules getMainRules()
    {
        return rules;
    }

    public synchronized Exception getLoadException()
    {
        return loadException;
    }
    
    public void addIncludeRuleReference()
    {
        includeRuleReferences++;
    }

    public void removeIncludeRuleReference()
    {
        includeRuleReferences--;
    }
    
    public boolean hasReferences()
    {
        return includeRuleReferences > 0;
    }
    
    public void setParentSet(ExternalMacroSet parentSet)
    {
        this.parentSet = parentSet;
    }

}
