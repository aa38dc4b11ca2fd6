/*
 * Serves as a Velocity context that exposes exactly five names: xml, list, system, inventory and
 * string. Each name resolves to a helper object whose methods pass template arguments to
 * runFunction together with a function from SystemFunctionRegistrySet.instance. The helpers are
 * non-static inner classes, so every call runs with this context's FunctionContext. Arguments
 * become Values through toValue, and results return through toObject. Helpers that run a function
 * only for its effect return "" so that the call renders as nothing in the template output.
 */
package com.cisco.nm.expression.function.system.velocity;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.expression.function.FunctionRunner;
import com.cisco.nm.expression.function.system.SystemFunctionRegistrySet;
import com.cisco.nm.util.types.Value;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.velocity.context.AbstractContext;

public class VelocityXDEFunctions extends AbstractContext {

	private XML xml;
	private LIST list;
	private SYSTEM system;
	private INVENTORY inventory;
	private STRING string;
	private FunctionContext functionContext;

	public VelocityXDEFunctions(FunctionContext functionContext) {
		this.functionContext = functionContext;
	}

	/**
	 * Must name the same five keys as internalGet and internalGetKeys. The match is exact and
	 * case-sensitive.
	 */
	public boolean internalContainsKey(Object key) {
		return key.equals("xml") ||
			key.equals("list") ||
			key.equals("system") ||
			key.equals("inventory") ||
			key.equals("string");
	}

	@Override
	public Object internalGet(String key) {
		if (key.equals("xml")) {
			return xml();
		} else if (key.equals("list")) {
			return list();
		} else if (key.equals("system")) {
			return system();
		} else if (key.equals("inventory")) {
			return inventory();
		} else if (key.equals("string")) {
			return string();
		} else {
			return null;
		}
	}

	@Override
	public Object[] internalGetKeys() {
		return new Object[] { "xml", "list", "system", "inventory", "string" };
	}

	/**
	 * Puts and removals are ignored and report no previous value, so the five names always resolve
	 * to the same helpers and no other keys can be stored.
	 */
	public Object internalPut(String key, Object value) {
		return null;
	}

	public Object internalRemove(Object key) {
		return null;
	}

    /**
     * Each helper is built on first request and reused afterwards. The null check is repeated
     * inside the lock on this context, so a caller that waited for the lock finds the instance
     * already made and does not create a second one.
     */
    public Object xml() {
        if (xml == null) {
            synchronized (this) {
                if (xml == null) {
                    xml = new XML();
                }
            }
        }
        return xml;
    }

    public Object list() {
        if (list == null) {
            synchronized (this) {
                if (list == null) {
                    list = new LIST();
                }
            }
        }
        return list;
    }

    public Object system() {
        if (system == null) {
            synchronized (this) {
                if (system == null) {
                    system = new SYSTEM();
                }
            }
        }
        return system;
    }

    public Object inventory() {
        if (inventory == null) {
            synchronized (this) {
                if (inventory == null) {
                    inventory = new INVENTORY();
                }
            }
        }
        return inventory;
    }

    public Object string() {
        if (string == null) {
            synchronized (this) {
                if (string == null) {
                    string = new STRING();
                }
            }
        }
        return string;
    }

    /**
     * Each argument goes through toValue, so it must be a String, Long, Double, Boolean, List, Map
     * or one of the Velocity wrappers. Anything else fails with NotImplemented before the function runs. The result is
     * converted back with toObject. A FunctionException is tagged with this context's stack and
     * rethrown.
     */
    public Object runFunction(Function function, Object... params) throws FunctionException {
		try {
			List<Value> parameters = new ArrayList<Value>();
			for (Object param : params) {
				Value value = VelocityValueConversion.toValue(param);
				parameters.add(value);
			}
			Value resultValue = FunctionRunner.runFunction(function, this.functionContext, parameters);
			Object result = VelocityValueConversion.toObject(resultValue);
			return result;
		} catch(FunctionException ex) {
			ex.setCustomExceptionStack(functionContext);
			throw ex;
		}
    }

    /**
     * Of these methods, only uniqueIndentifer returns the function's result. The others return "".
     */
    public class SYSTEM {

		public Object print(Object text) throws FunctionException {
			runFunction(SystemFunctionRegistrySet.instance.printFunction, text);
			return "";
		}

		public Object log(Object text) throws FunctionException {
			runFunction(SystemFunctionRegistrySet.instance.logFunction, text);
			return "";
		}

		/**
		 * The one-, two- and three-argument log overloads all run the same log function, passing
		 * as many parameters as they received.
		 */
		public Object log(Object text1, Object text2) throws FunctionException {
			runFunction(SystemFunctionRegistrySet.instance.logFunction, text1, text2);
			return "";
		}

		public Object log(Object text1, Object text2, Object text3) throws FunctionException {
			runFunction(SystemFunctionRegistrySet.instance.logFunction, text1, text2, text3);
			return "";
		}

		public Object uniqueIndentifer() throws FunctionException {
			return runFunction(SystemFunctionRegistrySet.instance.uniqueIndentiferFunction);
		}

		public Object throwException(Object name, Object message) throws FunctionException {
			runFunction(SystemFunctionRegistrySet.instance.throwFunction, name, message);
			return "";
		}
	}

	public class STRING {

		public Object applyParseType(Object name, Object string) throws FunctionException {
			return runFunction(SystemFunctionRegistrySet.instance.applyParseTypeFunction, name, string);
		}

		public Object escapeXml(Object string) throws FunctionException {
			return runFunction(SystemFunctionRegistrySet.instance.escapeXmlFunction, string);
		}

		public Object escapeJavaScript(Object string) throws FunctionException {
			return runFunction(SystemFunctionRegistrySet.instance.escapeJavaScriptFunction, string);
		}

		public Object escapeSql(Object string) throws FunctionException {
			return runFunction(SystemFunctionRegistrySet.instance.escapeSqlFunction, string);
		}
	}

	public class XML {

		public Object xpath(Object xml, Object xpath) throws FunctionException {
			return runFunction(SystemFunctionRegistrySet.instance.xPathFunction, xml, xpath);
		}

		public Object xpathreference(Object xml, Object xpath) throws FunctionException {
			return runFunction(SystemFunctionRegistrySet.instance.xPathReferenceFunction, xml, xpath);
		}

		public Object xpathaddafter(Object xml, Object xpath, Object stuff) throws FunctionException {
			runFunction(SystemFunctionRegistrySet.instance.xPathAddAfterFunction, xml, xpath, stuff);
			return "";
		}

		/**
		 * The attribute is packed as a one-entry map from name to a string Value, so name "id"
		 * with value 7 gives {"id": "7"}. Because its first value is a Value, toValue hands the
		 * map to the Map constructor.
		 */
		public Object xpathaddattributes(Object xml, Object xpath, Object name, Object value) throws FunctionException {
			Map<String, Value> values = new HashMap<String, Value>();
			values.put(name.toString(), new Value(value.toString()));
			runFunction(SystemFunctionRegistrySet.instance.xPathAddAttributesFunction, xml, xpath, values);
			return "";
		}

		public Object xpathaddbefore(Object xml, Object xpath, Object stuff) throws FunctionException {
			runFunction(SystemFunctionRegistrySet.instance.xPathAddBeforeFunction, xml, xpath, stuff);
			return "";
		}

		public Object xpathaddcdata(Object xml, Object xpath, Object stuff) throws FunctionException {
			runFunction(SystemFunctionRegistrySet.instance.xPathAddCDATAFunction, xml, xpath, stuff);
			return "";
		}

		public Object xpathadd(Object xml, Object xpath, Object stuff) throws FunctionException {
			runFunction(SystemFunctionRegistrySet.instance.xPathAddFunction, xml, xpath, stuff);
			return "";
		}

		public Object xpathaddtext(Object xml, Object xpath, Object stuff) throws FunctionException {
			runFunction(SystemFunctionRegistrySet.instance.xPathAddTextFunction, xml, xpath, stuff);
			return "";
		}

		public Object xpathremove(Object xml, Object xpath) throws FunctionException {
			runFunction(SystemFunctionRegistrySet.instance.xPathRemoveFunction, xml, xpath);
			return "";
		}
	}

	/**
	 * These are the same xpath calls as in XML, but bound to the list variants of the registry
	 * functions.
	 */
	public class LIST {

		public Object xpath(Object xml, Object xpath) throws FunctionException {
			return runFunction(SystemFunctionRegistrySet.instance.listXPathFunction, xml, xpath);
		}

		public Object xpathreference(Object xml, Object xpath) throws FunctionException {
			return runFunction(SystemFunctionRegistrySet.instance.listXPathReferenceFunction, xml, xpath);
		}
	}

	public class INVENTORY {

		/**
		 * The two overloads run different registry functions: the three-argument form uses the one
		 * that also takes a default value.
		 */
		public Object get(String device, String name) throws FunctionException {
			return runFunction(SystemFunctionRegistrySet.instance.inventoryGetFunction, device, name);
		}

		public Object get(String device, String name, String defaultValue) throws FunctionException {
			return runFunction(SystemFunctionRegistrySet.instance.inventoryGetDefaultFunction, device, name, defaultValue);
		}
	}
}
