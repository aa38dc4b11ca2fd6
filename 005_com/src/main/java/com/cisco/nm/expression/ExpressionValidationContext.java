package com.cisco.nm.expression;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.variable.VariableDeclaration;
import com.cisco.nm.location.ItemLocation;

import java.util.List;
import java.util.Map;

/**
 * Defines the interface that must be implemented in order to perform validation.
 *
 */
public interface ExpressionValidationContext
{
    /**
     * Get the location of the item being validated
     *
     * @return location of problem
     */
    public ItemLocation getProblemResourceElement();

    /**
     * List the variables in scope
     *
     * @param variables output
     */
    public void variablesInScope(Map<String, VariableDeclaration> variables);

    /**
     * List the functions in scope
     * @param functions output
     */
    public void functionsInScope(List<Function> functions);

    /**
     * Get a function with a matching reference and arity
     *
     * @param functionReference name
     * @param arity number of parameters
     * @return function
     */
    public Function getMatchingFunction(String functionReference, int arity);

    /**
     * Get the expression parser
     * @return parser
     */
    public ExpressionParser getExpressionParser();
}
