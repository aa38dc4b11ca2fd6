package com.cisco.nm.expression;

import com.cisco.nm.expression.variable.VariableParser;
import com.cisco.nm.location.ItemLocation;
import com.cisco.nm.resource.ValidateProblem;

import java.util.Collection;

/**
 * Base validator for variables and functions that can be declared in a context or type
 * Provided with the name and the syntax will be checked
 *
 */
public class IdentifierValidator
{
    private String valueString;
    private String variableLocation;
    private ItemLocation problemResourceElement;

    public IdentifierValidator(ItemLocation problemResourceElement, String location, String stringToValidate)
    {
        valueString = stringToValidate;
        variableLocation = location;
        this.problemResourceElement = problemResourceElement;
    }

    protected String getValueString()
    {
        return valueString;
    }

    /**
     * Only parse errors are caught; the problem text is prefixed with the location passed to the
     * constructor, and false means at least one problem was added.
     */
    public boolean validate(Collection<ValidateProblem> problems)
    {
        try
        {
            VariableParser.parse(getValueString());
        } catch (ExpressionParserException ex)
        {
            problems.add(new ValidateProblem(problemResourceElement, variableLocation + " : " + ex.getMessage()));
            return false;
        }
        return true;
    }
}
