package com.cisco.nm.workflow.steps;

import com.cisco.nm.expression.IdentifierValidator;
import com.cisco.nm.expression.variable.VariableDeclaration;
import com.cisco.nm.resource.ValidateProblem;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/** A convenience extension to IdentifierValidator for validating a step variable */
public class VariableValidator extends IdentifierValidator
{
	/**
	 * Creates a VariableValidator
	 * @param step			the step
	 * @param stepAttribute	the attribute within the step that is being validated
	 * @param valueString	the value string within the attribute that is being validated
	 */
	public VariableValidator(Step step, VariableDeclareStepAttribute stepAttribute, String valueString)
	{
		super(stepAttribute, "step variable", valueString);
		this.stepAttribute = stepAttribute;
		this.step = step;
	}
	
	/**
	 * Returns the step
	 */
	protected Step getStep()
	{
		return step;
	}
	
	/**
	 * Returns the variable declare step attribute
	 */
	protected VariableDeclareStepAttribute getStepAttribute()
	{
		return stepAttribute;
	}

	/** Validates a number of things */
	public boolean validate(Collection<ValidateProblem> problems)
	{
		String valueString = getValueString();
		// An empty value is accepted here without any problem being added, leaving the
		// missing-name case to other checks.
		if (valueString.length() == 0) {
			return true;
		}

		// check base class assumptions
		if (!super.validate(problems)) {
			return false;
		}

		// check whether another variable with this name already exists in scope
		return validateNewVariable(getStepAttribute(), problems, valueString);
	}
	
	/** 
	 * Validates a variable that is being declared. 
	 * @param stepAttribute	the step attribute where the variable is being declared
	 * @param problems		the validation problems list
	 * @param name			the name of the new variable (this param is so we can validate the name as the user
	 * 							types, while it's not officially part of the object yet)
	 * @return true if the variable can be declared
	 */
	public static boolean validateNewVariable(StepMember stepAttribute, Collection<ValidateProblem> problems,
			String name) 
	{
		// The map is filled fresh on each call from the parent step, so the result reflects scope
		// at validation time; any name already present blocks the declaration, and the problem
		// names where it was declared.
		Map<String, VariableDeclaration> variablesInScope = new HashMap<String, VariableDeclaration>();
		stepAttribute.getParent().variablesInScope(variablesInScope);
		
		VariableDeclaration variableInScope = variablesInScope.get(name);
		if (variableInScope != null) {
			problems.add(new ValidateProblem(stepAttribute, "Cannot declare new variable \"" + name + 
				"\" -- a variable with this name is in scope (" + variableInScope.getDescription() + ")"));
			return false;
		}

		return true;
	}
	
	private Step step;
	private VariableDeclareStepAttribute stepAttribute;
}
