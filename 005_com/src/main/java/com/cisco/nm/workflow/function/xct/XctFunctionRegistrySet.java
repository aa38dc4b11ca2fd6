/*
 * Loads a constants file through XctFile and exposes it as expression functions: one Constant per
 * entry under a qualified name, plus asMap and getValue helpers that read a shared name-to-value
 * map built in create. Load failures are kept as problems rather than thrown, and validate reports
 * them or, after a good load, flags invalid and duplicate constant names.
 */
package com.cisco.nm.workflow.function.xct;

import com.cisco.nm.expression.function.Constant;
import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.expression.function.FunctionRegistrySet;
import com.cisco.nm.expression.function.FunctionRegistrySetException;
import com.cisco.nm.packages.PackageValidationContext;
import com.cisco.nm.resource.FileResource;
import com.cisco.nm.resource.Resource;
import com.cisco.nm.resource.ValidateProblem;
import com.cisco.nm.util.types.Value;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class XctFunctionRegistrySet extends FunctionRegistrySet {
	
	/**
	 * Filled only by a failed load in create; when non-empty, validate reports these and skips the
	 * name checks.
	 */
	private List<ValidateProblem> functionProblems = new ArrayList<ValidateProblem>();
	/**
	 * Keyed by the unqualified constant name; a repeated name keeps the last value while both
	 * Constant functions are still registered.
	 */
	private Map<String, Value> nameToConstantValue = new LinkedHashMap<String, Value>();
	private String description = "";

	public XctFunctionRegistrySet(com.cisco.nm.packages.Package pack, Resource packageEntryResource) {
		super(pack, packageEntryResource);
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
	
	@Override
	public void create(ClassLoader parentClassLoader) throws FunctionRegistrySetException {
		// Cleared so a repeated create starts from an empty state.
		functionProblems.clear();
		nameToConstantValue.clear();
		
		// Unlike a load failure, a directory resource is thrown, not recorded.
		if (!(getResource() instanceof FileResource)) {
			throw new FunctionRegistrySetException("Got directory, expecting a file");
		}
		
		FileResource fileResource = (FileResource)getResource();
		XctFile xctFile = null;
		InputStream contents = null;
		try {
			contents = fileResource.getContents();
			xctFile = new XctFile();
			xctFile.load(contents);
		} catch (XctException ex) {
			// The problem carries the loader's message when there is one, otherwise a generic
			// text; either way no functions are added.
			String message = ex.getMessage();
			if (message != null) {
				functionProblems.add(new ValidateProblem(this, message));
				return;
			}
			functionProblems.add(new ValidateProblem(this, "Failed to load XCT function set."));
			return;
		} finally {
			try { contents.close(); } catch (Exception ex) { }
		}
		
		setDescription( xctFile.getDescription() );
		
		for (XctFile.XctConstant fileConstant : xctFile.getConstants()) {
			String name = fileConstant.getName();
			Value value = new Value(fileConstant.getValue());
			// The Constant is registered under the qualified name while the map keeps the plain
			// name, which getValue looks up.
			addFunction(new Constant(basicToFullyQualifiedCName(name), value, fileConstant.getDescription()));
			nameToConstantValue.put(name, value);
		}
		
		addFunction(new AsMapFunction());
		addFunction(new GetValueFunction());
	}
	
	@Override
	public void validate(PackageValidationContext validationContext) {
		super.validate(validationContext);
		
		if (!functionProblems.isEmpty()) {
			validationContext.getProblems().addAll(functionProblems);
			return;
		}
		
		// Groups Constant functions by full name so a name seen more than once ends up with a list
		// of more than one.
		HashMap<String, List<Constant>> nameToConstants = new HashMap<String, List<Constant>>();
		for (Function function : getAllFunctions()) {
			if (function instanceof Constant) {
				Constant constant = (Constant)function;
				List<Constant> constantsWithName = nameToConstants.remove(constant.getName());
				if (constantsWithName == null) {
					constantsWithName = new ArrayList<Constant>();
				}
				constantsWithName.add(constant);
				nameToConstants.put(constant.getName(), constantsWithName);
			}
		}
		
		for (Map.Entry<String, List<Constant>> entry : nameToConstants.entrySet()) {
			String name = entry.getKey();
			
			// An invalid name is reported once and not also checked for duplicates.
			if (!Function.validFunctionName(name)) {
				validationContext.getProblems().add(new ValidateProblem(this, "Constant name \"" + name + "\" is not a valid identifier."));
				continue;
			}
			
			if (entry.getValue().size() > 1) {
				validationContext.getProblems().add(new ValidateProblem(this, "Multiple constants defined with the same name \"" + name + "\"."));
			}
		}
	}
	
	/**
	 * Removes every occurrence of "xct" from the set's name and appends the constant name: a set
	 * named "Tools.xct" and constant "max" give "Tools.max".
	 */
	public String basicToFullyQualifiedCName(String basicCName) {
		return getName().replace("xct", "") + basicCName;
	}
	
	public class GetValueFunction extends Function {
		public GetValueFunction() {
			super(XctFunctionRegistrySet.this.basicToFullyQualifiedCName("getValue"),
					"Return the value of a specific named constant from the constants set " + XctFunctionRegistrySet.this.getName() + " or the empty string if no such constant exists.",
					new String[] {"constantName"});
		}

		@Override
		public Value call(FunctionContext context, List<Value> parameters) throws FunctionException {
			if (parameters.size() != 1) {
				throw new FunctionException("xde.builtin.WrongNumberOfParameters", "Incorrect number of parameters");
			}
			
			// Lookup uses the plain constant name, as stored in create; an unknown name returns an
			// empty string instead of failing.
			String constantName = parameters.get(0).asString();
			Value constantValue = nameToConstantValue.get(constantName);
			if (constantValue != null) {
				return new Value(constantValue);
			}
			return new Value("");
		}
	}
	
	public class AsMapFunction extends Function {
		public AsMapFunction() {
			super(XctFunctionRegistrySet.this.basicToFullyQualifiedCName("asMap"),
					"Return the constants set " + XctFunctionRegistrySet.this.getName() + " as a new map from name to value.",
					new String[] {});
		}

		@Override
		public Value call(FunctionContext context, List<Value> parameters) throws FunctionException {
			if (parameters.size() != 0) {
				throw new FunctionException("xde.builtin.WrongNumberOfParameters", "Incorrect number of parameters");
			}

			// The Value is built from the set's shared name-to-value map, whose entries keep file
			// order.
			return new Value(nameToConstantValue);
		}
	}
}
