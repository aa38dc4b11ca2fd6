/*
 * Keeps the nested variable scopes of a workflow run as a linked chain of Scope objects over
 * JavaScript scope objects. The constructor builds a top-level scope from the workflow's import
 * cache. Each pushScope adds a child JavaScript scope whose parent is the current one, so names
 * resolve from the innermost level outward, and popScope steps back one level. Each JavaScript
 * operation here runs between enterCompileContext and leaveCompileContext, paired in finally
 * blocks.
 */
package com.cisco.nm.workflow.run;

import com.cisco.nm.expression.js.JavaScriptContextFactory;
import com.cisco.nm.expression.js.JavaScriptStackConversion;
import com.cisco.nm.expression.js.JavaScriptVariableConversion;
import com.cisco.nm.expression.js.packageimport.XdeImporterTopLevel;
import com.cisco.nm.location.ItemLocationStackVariable;
import com.cisco.nm.util.types.Value;
import com.cisco.nm.workflow.definition.Workflow;
import com.cisco.nm.workflow.steps.Step;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.ScriptableObject;

public class ScopeStack
{    
    /**
     * Root of the scope chain; it is not a Scope itself, so popScope never goes above it.
     */
    private ScriptableObject jsTopLevelScope;
    private Scope currentScope;
            
    public ScopeStack(Workflow workflow)
    {
        Context cx = JavaScriptContextFactory.enterCompileContext();
        
        try
        {
            jsTopLevelScope = new XdeImporterTopLevel(workflow.getImportCache().getLevel(), cx, false);
        }
        finally
        {
            JavaScriptContextFactory.leaveCompileContext();
        }
    }
    
    public void pushScope(final String name, Map<String, Value> variables)
    {
        // The first push hangs off the top-level scope, and later pushes nest under the current
        // scope.
        ScriptableObject parentScope = jsTopLevelScope;
        if ( currentScope != null )
        {
            parentScope = currentScope.getJsScope();
        }
        
        Context cx = JavaScriptContextFactory.enterCompileContext();
        try
        {
            // Anonymous subclass with no prototype whose class name embeds the scope name, e.g.
            // ScopeStack:main for a push named main.
            ScriptableObject scope = new ScriptableObject(parentScope, null)
            {
				private static final long serialVersionUID = 1L;

				public String getClassName()
                {
                    return "ScopeStack:" + name;
                }
                
                @Override
                public String toString()
                {
                    return getClassName();
                }
            };
            
            for (Map.Entry<String, Value> entry : variables.entrySet())
            {
                Object value = JavaScriptVariableConversion.asObject(cx, scope, entry.getValue());
                // Attributes 0 make each variable writable, enumerable and deletable in the new
                // scope.
                scope.defineProperty(entry.getKey(), value, 0);
            }
    
            // The new Scope links to the previous current one, which popScope restores.
            Scope newScope = new Scope(currentScope, scope, name);
            
            currentScope = newScope;
        }
        finally
        {
            JavaScriptContextFactory.leaveCompileContext();
        }
    }
    
    public void popScope()
    {
        // Popping with nothing pushed does nothing.
        if ( currentScope != null )
        {
            currentScope = currentScope.getParentScope();
        }
    }
      
    public Scope getCurrentScope()
    {
        return currentScope;
    }
    
    public void addStep(Step step)
    {
        // Needs a pushed scope, since the current scope is null before the first pushScope.
        getCurrentScope().addStep(step);
    }
    
    public Step getStep()
    {
        return getCurrentScope().getStep();
    }

 	public List<ItemLocationStackVariable> getVariableStackAsDebugScope() 
 	{
		// Variables are sorted case-insensitively, and names equal apart from case are kept once,
		// with the first added winning: a, B, A gives a and B.
		Set<ItemLocationStackVariable> variables = new TreeSet<ItemLocationStackVariable>(new Comparator<ItemLocationStackVariable>()
		{
			public int compare(ItemLocationStackVariable o1, ItemLocationStackVariable o2)
			{
				return o1.name.compareToIgnoreCase(o2.name);
			}
		});
		
        JavaScriptContextFactory.enterCompileContext();
		try
		{
			if ( currentScope != null )
			{
				// Only the current scope's JavaScript object is passed; how far up the chain the
				// conversion reads is left to JavaScriptStackConversion.
				variables.addAll(JavaScriptStackConversion.getDebugScope(currentScope.getJsScope()));
			}
		}
        finally
        {
            JavaScriptContextFactory.leaveCompileContext();
        }
		
		return new ArrayList<ItemLocationStackVariable>(variables);
	}

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        
        JavaScriptContextFactory.enterCompileContext();
        try
        { 
            if ( currentScope != null )
            {
                for (ItemLocationStackVariable variable : JavaScriptStackConversion.getDebugScope(currentScope.getJsScope()))
                {
                    // Each variable goes on its own line as two spaces, the name, an equals sign
                    // and the quoted string value.
                    builder.append("  " + variable.name + " = \"" + variable.value.asString() + "\"").append("\n");
                }
            }
        }
        finally
        {
            JavaScriptContextFactory.leaveCompileContext();
        }
        
        return builder.toString();
    }
}
