package com.cisco.nm.workflow.steps;

import com.cisco.nm.expression.ExpressionParserException;
import com.cisco.nm.expression.ast.AstInformationNodeVariableDeclaration;
import com.cisco.nm.expression.variable.VariableDeclaration;
import com.cisco.nm.expression.variable.VariableParser;
import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.workflow.definition.BuildException;

import org.w3c.dom.Element;

/** Represents a variable declaration (like in a "for" step) */
public abstract class VariableDeclareStepAttribute extends StepAttribute {

	/**
	 * Create a VariableDeclareStepAttribute
	 * @param parent	the containing step
	 * @param name		the name of this attribute
	 */
	public VariableDeclareStepAttribute(Step parent, String name) throws BuildException {
		super(parent, name);
	}
	
	/**
	 * Very similar to {@link #getVariableName} but returns the actual {@link VariableDeclaration}
	 * instead of the variable's name.
	 */
	public abstract VariableDeclaration getVariableDeclaration();
	
	/** @see Step#getAstNode */
	public AstInformationNodeVariableDeclaration getAstNode()
	{
		// The position is the first occurrence of the parsed name in the raw value string, so it
		// is 0 when parsing failed and the name is empty; leading text
		// before the name shifts it.
		AstInformationNodeVariableDeclaration varDeclaration = new AstInformationNodeVariableDeclaration(getValueString().indexOf(getVariableName()), getVariableName());
		varDeclaration.declaration = getVariableDeclaration();
		
		return varDeclaration;
	}
	
	/** Overridden to reset the state of the object */
	public void setValueString(String valueString)
	{
		super.setValueString(valueString);
		// Clears the cached parse so the next getVariableName re-parses the new value instead of
		// returning the name of the old one.
		triedParsing = false;
	}
		
	/** Returns the variable name, or an empty string if none exists */
	public String getVariableName()
	{
		// The parse runs at most once per value; a parse failure is cached too, so a bad value
		// returns "".
		if (!triedParsing) {
			try {
				variableName = VariableParser.parse(getValueString());
			} catch (ExpressionParserException e) {
				variableName = "";
			}
			triedParsing = true;
		}
		return variableName;
	}
	
	/** Overridden to force the variable string to be a legal variable */
	public void fromXml(Element memberElement) throws BuildException
	{
		String valueString = XmlUtilities.getTextNodes(memberElement);		
		// Hyphens become underscores before the value is stored, so "my-var" in the XML is parsed
		// as "my_var".
		setValueString(valueString.replace('-', '_'));
	}	
	
	private String variableName = "";
	private boolean triedParsing = false;
}
