/*
 * A test item whose condition is a JavaScript expression, held in a JavaScriptCompiler, together
 * with a list of parameter names that doubles as its required inventory. load and save map
 * "parameter" and "expression" child elements to and from text, and validate compiles the
 * expression against RuleExpressionValidationContext, which puts the parameters, the parent test's
 * argument names and the system function registries in scope. matches builds a JavaScript
 * top-level scope from both credential sets, runs the expression, waits on a callback for its
 * outcome and reads the result as a boolean, so the scope must be built before execution starts.
 */
package com.cisco.nm.inventorytest;

import com.cisco.nm.credential.CredentialValues;
import com.cisco.nm.expression.ExpressionParser;
import com.cisco.nm.expression.ExpressionValidationContext;
import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.expression.function.FunctionSignature;
import com.cisco.nm.expression.function.system.SystemFunctionRegistrySet;
import com.cisco.nm.expression.function.system.SystemJSFunctionRegistrySet;
import com.cisco.nm.expression.js.JavaScriptCompiler;
import com.cisco.nm.expression.js.JavaScriptCompilerCallback;
import com.cisco.nm.expression.js.JavaScriptContextFactory;
import com.cisco.nm.expression.js.JavaScriptParser;
import com.cisco.nm.expression.js.JavaScriptVariableConversion;
import com.cisco.nm.expression.js.packageimport.XdeImporterTopLevel;
import com.cisco.nm.expression.variable.VariableDeclaration;
import com.cisco.nm.location.ItemLocation;
import com.cisco.nm.location.StaticItemLocation;
import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.properties.ObjectProperties;
import com.cisco.nm.util.types.Value;
import com.cisco.nm.workflow.definition.WorkflowValidationContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.mozilla.javascript.Context;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class InventoryTestItemExpressionMatch extends InventoryTestItem {

	/**
	 * The factory uses this value to choose this class.
	 */
	public static final String TYPE = "EXPRESSION_MATCH";
	public static final String PARAMETERS = "PARAMETERS";
	public static final String EXPRESSION = "EXPRESSION";

	private static class InventoryTestVariableDeclaration extends VariableDeclaration {
		private InventoryTestVariableDeclaration(String name, ItemLocation item) {
			super(name, item);
		}

		public String getDescription() {
			return "Inventory Property " + getName();
		}
	}
	
	private class RuleExpressionValidationContext implements ExpressionValidationContext {
		public void variablesInScope(Map<String, VariableDeclaration> input) {
			// Parameters are put first and arguments second, so an argument with the same name
			// replaces the parameter's entry in the map.
			for (String parameter : parameters) {
				input.put(parameter, new InventoryTestVariableDeclaration(parameter, InventoryTestItemExpressionMatch.this));
			}
			ArrayList<String> arguments = new ArrayList<String>();
			getAvailableArgumentNames(arguments);
			for (String argument : arguments) {
				// Argument declarations are tied to the parent test, and parameter declarations to
				// this item.
				input.put(argument, new ArgumentVariableDeclaration(argument, getParent()));
			}
		}
		public void functionsInScope(List<Function> functions) {
			// Either registry may be null, in which case it is skipped.
			if (SystemFunctionRegistrySet.instance != null) {
				functions.addAll(SystemFunctionRegistrySet.instance.getAllFunctions());
			}
			if (SystemJSFunctionRegistrySet.instance != null) {
				functions.addAll(SystemJSFunctionRegistrySet.instance.getAllFunctions());
			}
		}
		public ItemLocation getProblemResourceElement() {
			return InventoryTestItemExpressionMatch.this;
		}
		/**
		 * The system registry is searched before the JavaScript registry, so a function with the
		 * same name and arity found in both comes from the system one.
		 */
		public Function getMatchingFunction(String name, int arity) {
			if (SystemFunctionRegistrySet.instance != null) {
				Function function = SystemFunctionRegistrySet.instance.getMatchingFunction(new FunctionSignature(name, arity));
				if (function != null) {
					return function;
				}
			}
			if (SystemJSFunctionRegistrySet.instance != null) {
				Function function = SystemJSFunctionRegistrySet.instance.getMatchingFunction(new FunctionSignature(name, arity));
				if (function != null) {
					return function;
				}
			}
			return null;
		}
		public ExpressionParser getExpressionParser() {
			return new JavaScriptParser(this, null, false);
		}
	}
	
	private static class ArgumentVariableDeclaration extends VariableDeclaration {
		private ArgumentVariableDeclaration(String name, ItemLocation item) {
			super(name, item);
		}

		public String getDescription() {
			return "Argument " + getName();
		}
	}

	/**
	 * This list is returned directly by getParameters and getRequiredInventory, so changes made by
	 * callers alter this item.
	 */
	private List<String> parameters = new ArrayList<String>();
	private JavaScriptCompiler expression = new JavaScriptCompiler();

	@Override
	public String getType() {
		return TYPE;
	}

	public List<String> getParameters() {
		return parameters;
	}

	public String getExpression() {
		return expression.getValueString();
	}

	@Override
	public ItemLocation getItemByItemLocationPath(String path) {
		String thisPath = getItemLocationPath();
		
		if (path.equals(thisPath))
			return this;
		
		// Paths below this item joined by "." also resolve to it, so "P/TestSet0/Test1.x" returns
		// this item when its own path is "P/TestSet0/Test1".
		if (path.startsWith(thisPath + "."))
			return this;
		
		return null;
	}
	
	@Override
	public void load(com.cisco.nm.packages.Package pack, Element element) {
		List<Element> elements = XmlUtilities.getChildElements(element);

		for (Element newElement : elements) {
			if (newElement.getNodeName().equals("parameter")) {
				// Parameters are appended to the existing list, so loading into an item that
				// already has parameters adds to them.
				parameters.add(XmlUtilities.getTextContent(newElement));
			} else if (newElement.getNodeName().equals("expression")) {
				// If there are several expression elements, the last one wins.
				setExpression(XmlUtilities.getTextContent(newElement));
			}
		}
	}

	@Override
	public void save(Document document, Element element) {

		for (String parameter : parameters) {
			Element parameterElement = document.createElement("parameter");
			element.appendChild(parameterElement);
			// CDATA keeps the text verbatim, so characters such as '<' in names or expressions
			// need no escaping.
			parameterElement.appendChild(document.createCDATASection(parameter));
		}

		Element expressionElement = document.createElement("expression");
		element.appendChild(expressionElement);
		expressionElement.appendChild(document.createCDATASection(expression.getValueString()));
	}
	
    public void validate(WorkflowValidationContext validationContext) {
    	// Compilation uses this item's own validation context; the passed context only collects
    	// the problems.
    	expression.compileExpression(getValidationContext().getExpressionParser(), false);
    	validationContext.problems.addAll(expression.getValidateProblems());
    }
    
	@Override
	public List<String> getRequiredInventory() {
		return parameters;
	}

    /**
     * The parameter named parameters hides the field: in this method it means the credential
     * values, not the list of names.
     */
    public boolean matches(CredentialValues parameters, CredentialValues requiredRulesInventory, FunctionContext context) {
    	XdeImporterTopLevel jsTopLevelScope;
    	// Building the scope needs an entered context, and the finally block leaves it even if a
    	// conversion throws.
    	Context cx = JavaScriptContextFactory.enterCompileContext();
    	try {
    		jsTopLevelScope = new XdeImporterTopLevel(SystemFunctionRegistrySet.getSystemFunctionsTopLevel(), cx, false);
    		for (Map.Entry<String, Value> entry : parameters.getAllCredentialValuesAsValues().entrySet()) {
    			Object object = JavaScriptVariableConversion.asObject(cx, jsTopLevelScope, entry.getValue());
    			JavaScriptVariableConversion.putObjectPropertyImpl(jsTopLevelScope, entry.getKey(), object);
    		}
    		// Required inventory values are put after the argument values, into the same scope.
    		for (Map.Entry<String, Value> entry : requiredRulesInventory.getAllCredentialValuesAsValues().entrySet()) {
    			Object object = JavaScriptVariableConversion.asObject(cx, jsTopLevelScope, entry.getValue());
    			JavaScriptVariableConversion.putObjectPropertyImpl(jsTopLevelScope, entry.getKey(), object);
    		}
    	} finally {
    		JavaScriptContextFactory.leaveCompileContext();
    	}
       
        try {
        	// Records either a result or an exception and wakes the waiting caller.
        	class SimpleJavaScriptCompilerCallback implements JavaScriptCompilerCallback {
            	private boolean finished = false;
            	private Value result;
            	private FunctionException ex;
    			public void executeExpressionResult(Value result) {
    				synchronized (this) {
    					this.result = result;
    					finished = true;
    					notifyAll();
    				}
    			}

    			public void executeExpressionException(FunctionException ex) {
    				synchronized (this) {
    					this.ex = ex;
    					finished = true;
    					notifyAll();
    				}
    			}
            }
            
        	SimpleJavaScriptCompilerCallback callback = new SimpleJavaScriptCompilerCallback();
            
        	// Execution may finish on another thread; the callback sets finished under its own
        	// lock and wakes the waiting caller.
        	expression.executeExpression(callback, jsTopLevelScope, context, StaticItemLocation.EMPTY_LOCATION, ".");
            
            // finished is re-checked under the lock before each wait. Interrupts are swallowed and
            // waiting continues.
            while (!callback.finished) {
            	synchronized (callback) {
					try {
						if (!callback.finished)
							callback.wait();
					} catch (InterruptedException ex) {
					}
				}
            }
            
            // A FunctionException from the expression is rethrown so that the catch below turns it
            // into false.
            if (callback.ex != null) {
            	throw callback.ex;
            }
            
            Value value = callback.result;

            // A null result raises NullPointerException here, which is also caught and gives
            // false.
            return value.asBoolean();
        } catch (Exception e) {
            // Any failure to evaluate counts as a non-match instead of propagating.
            return false;
        }
    }

    public String toString() {
    	StringBuilder builder = new StringBuilder();
    	builder.append("(");
    	// Commas go only between names, so [a, b] prints as "(a,b)" and an empty list as "()".
    	int i = 0;
    	for (String parameter : parameters) {
    		builder.append(parameter);
    		i++;
    		if (i < parameters.size()) {
    			builder.append(",");
    		}
    	}
    	builder.append(")");
    	return builder.toString();
    }

	@Override
	public ObjectProperties getProperties() {
		ObjectProperties objectProperties = new ObjectProperties();
		// A copy is stored, so later edits to this item do not alter the snapshot.
		objectProperties.setProperty(PARAMETERS, new ArrayList<String>(parameters));
		objectProperties.setProperty(EXPRESSION, expression.getValueString());
		return objectProperties;
	}

    @SuppressWarnings("unchecked")
	@Override
    public void setProperties(ObjectProperties properties) {
    	// Unlike getProperties, the stored list is used directly rather than copied.
    	parameters = (List) properties.getProperty(PARAMETERS, parameters);
    	// The current expression is the default when the property is absent; toString is called on
    	// whatever value is stored.
    	setExpression(properties.getProperty(EXPRESSION, expression.getValueString()).toString());
		notifyListeners();
    }

	public void setExpression(String expression) {
		this.expression.setValueString(expression);
	}

	public ExpressionValidationContext getValidationContext() {
		// A new context is built on each call, so it reflects the parameters at that time.
		return new RuleExpressionValidationContext();
	}

	@Override
	public String getSchemaType() {
		return "ExpressionMatchTestItemType";
	}
}
