/*
 * Holds the results of one parse: an ordered map of AST nodes, the root object, any problems
 * found, and the declared functions, variables and imports. Getters return the live collections
 * rather than copies, so parsers and later readers add to and read them in place.
 */
package com.cisco.nm.expression.ast;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionRegistrySet;
import com.cisco.nm.expression.variable.VariableDeclaration;
import com.cisco.nm.resource.ValidateProblem;

import java.util.LinkedList;
import java.util.List;
import java.util.TreeMap;

/**
 * Class available to other systems that need to access the AST. Function names being used in the script can be accessed via the ast nodes
 *
 */
public class AstInformation
{
    /**
     * Sorted by ascending integer key, so iterating visits nodes in key order; what the key means
     * is up to whoever fills the map.
     */
    private TreeMap<Integer, AstInformationNode> astInformationNodes = new TreeMap<Integer, AstInformationNode> ();
    private Object                               astRoot;
    private List<ValidateProblem>                validationProblems = new LinkedList<ValidateProblem>();
    private List<Function>                       declaredFunctions = new LinkedList<Function>();
    private List<VariableDeclaration>            declaredVariables = new LinkedList<VariableDeclaration>();
    /**
     * Stays null until createImports is called, so getImports returns null for any caller that
     * runs before that.
     */
    private List<FunctionRegistrySet>            imports;
    private boolean                              guiValidation;

    public AstInformation(boolean guiValidation)
    {
        this.guiValidation = guiValidation;
    }

    public TreeMap<Integer, AstInformationNode> getAstInformationNodes()
    {
        return this.astInformationNodes;
    }

    public void setAstRoot(Object astRoot)
    {
        this.astRoot = astRoot;
    }

    public Object getAstRoot()
    {
        return this.astRoot;
    }

    public List<ValidateProblem> getValidationProblems()
    {
        return this.validationProblems;
    }

    public List<VariableDeclaration> getDeclaredVariables()
    {
        return this.declaredVariables;
    }

    public List<FunctionRegistrySet> getImports()
    {
        return this.imports;
    }

    /**
     * Each call installs a new empty list, dropping any imports added earlier.
     */
    public void createImports()
    {
        this.imports = new LinkedList<FunctionRegistrySet>();
    }

    public List<Function> getDeclaredFunctions()
    {
        return this.declaredFunctions;
    }

    public boolean getGuiValidation()
    {
        return guiValidation;
    }

}
