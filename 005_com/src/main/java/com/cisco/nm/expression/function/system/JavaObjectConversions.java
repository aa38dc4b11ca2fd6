/*
 * Exposes methods of a Java class as expression functions through reflection. createFunctions
 * scans the class's declared methods and keeps those whose parameter and return types are in the
 * supported sets and whose Method.toString text is on the allow list. It registers a
 * JavaConversionFunction for each name and arity not already present. At call time that function
 * turns its first Value into the target object through a JavaConversionFunctionObject, converts
 * the remaining Values by the method's declared parameter types, invokes the method and maps the
 * result back into a Value.
 */
package com.cisco.nm.expression.function.system;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.expression.function.FunctionRegistrySet;
import com.cisco.nm.expression.function.FunctionSignature;
import com.cisco.nm.util.types.TypeException;
import com.cisco.nm.util.types.Value;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.CDATASection;
import org.w3c.dom.Comment;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

public class JavaObjectConversions {

    /**
     * Matching is exact against Method.toString, so an entry must carry the full modifiers, return
     * type, declaring class and parameter list; an empty allow list allows nothing.
     */
    public static boolean methodAllowed(Method method, String[] allowedMethods)
    {
        for (String allowedMethod: allowedMethods) {
            if (method.toString().equals(allowedMethod))
                return true;
        }
        return false;
    }

    static class JavaConversionFunction extends Function
    {
        private JavaConversionFunctionObject conversionObject;
		private Class<?> [] parameterTypes;
		private Method method;

        public JavaConversionFunction(String functionName, String functionDoc, String[] functionParams, 
                    Method method, JavaConversionFunctionObject conversionObject)
        {
            super(functionName, functionDoc, functionParams);
            this.method = method;
            this.conversionObject = conversionObject;
			// The parameter types are cached once, so every call checks arity and converts
			// arguments against the same declared types.
			parameterTypes = method.getParameterTypes();
        }
		
        public Value call(FunctionContext context, List<Value> parameters) throws FunctionException
        {
			// The extra slot holds the target object, so a method with one parameter needs two
			// Values.
			if (parameters.size() != parameterTypes.length+1) {
            	throw new FunctionException("xde.builtin.WrongNumberOfParameters", "Incorrect parameter size");
			}
			// Value 0 is not converted by type; the conversion object alone decides which instance
			// receives the call.
			Object actualObject = conversionObject.getObject(parameters.get(0));
			Object [] args = new Object[parameterTypes.length]; 
			// Only the types accepted by callClassAvailableInXDE are converted here, and
			// createFunctions registers no method with any other parameter type.
			for (int i = 0 ; i < parameterTypes.length ; i++) {
			   Class<?> parameterType = parameterTypes[i];
			   Value parameter = parameters.get(i+1);
			   if (parameterType.equals(String.class)) {
			      args[i] = parameter.asString();
			   }
			   else if (parameterType.equals(int.class)) {
			      args[i] = parameter.asInteger();
			   }
			   else if (parameterType.equals(short.class)) {
			      // short is read through asInteger and narrowed, so the method receives a Short
			      // value when it is invoked.
			      args[i] = (short) (int) parameter.asInteger();
			   }
			   else if (parameterType.equals(boolean.class)) {
                  args[i] = parameter.asBoolean();
               }
			   else if (parameterType.equals(CharSequence.class)) {
			      args[i] = parameter.asString();
			   }
			   else if (parameterType.equals(Node.class) || parameterType.equals(Document.class) || parameterType.equals(Element.class)) {
			      args[i] = parameter.asInternalXml();
			   }
			}
			Object result;
			try {
			     // Any failure, including an exception thrown inside the method itself, is
			     // rethrown as a FunctionException keyed by the exception's class name.
			     result = method.invoke(actualObject, args);
			}
			catch (Exception e) {
				throw new FunctionException(e.getClass().getName(), "Failed to invoke java class method :"+ method.toString(), e);
			}
			// Reflection returns null for void methods as well as for a null return value, so both
			// produce an empty Value.
			if (result == null) {
				return new Value();
			}
			// Primitive results arrive boxed, so a method returning int is matched here as
			// Integer.
			Class<?> resultType = result.getClass();
			if (resultType.equals(Integer.class)) {
			   return new Value((Integer) result);
			}
			else if (resultType.equals(Short.class)) {
			   return new Value(Integer.valueOf(((Short) result).shortValue()));
			}
			else if (resultType.equals(Boolean.class)) {
               return new Value((Boolean) result);
            }
			
			else if (result instanceof Node) {
			    return new Value((Node)result, false);
			}
            else if (result instanceof NamedNodeMap) {
                // Attributes become a name-to-value map; if a name repeats, the later value
                // replaces the earlier one.
                Map<String, Value> resultMap = new HashMap<String, Value>();
                NamedNodeMap map = (NamedNodeMap)result;
                for (int i = 0 ; i < map.getLength() ; i++) {
                    Node node = map.item(i);
                    resultMap.put(node.getNodeName(), new Value(node.getNodeValue()));
                }
                return new Value(resultMap, false);
            }
			else if (result instanceof NodeList) {
                List<Value> resultList = new ArrayList<Value>();
                NodeList list = (NodeList)result;
                for (int i = 0 ; i < list.getLength() ; i++) {
                    resultList.add(new Value(list.item(i), false)); 
                }
                return new Value(resultList, false);
            }
            // Strings, and any other result type, fall back to toString.
            return new Value(result.toString());
        }
    }
    public interface JavaConversionFunctionObject {
        // if Object Conversions cannot be used, then some helper function to return an object instance
        public Object getObject(Value value) throws TypeException;
    }
	
	/**
	 * This set must stay in step with the argument conversions in call, since a type accepted here
	 * but not converted there would be passed to the method as null.
	 */
	static boolean callClassAvailableInXDE(Class<?> clas) {
		return clas.equals(String.class) || clas.equals(int.class) || clas.equals(boolean.class) || clas.equals(short.class) 
		  || clas.equals(Document.class) || clas.equals(Element.class) || clas.equals(CharSequence.class) || clas.equals(Node.class);
	}
	/**
	 * The result set is wider than the argument set because results are converted by their runtime
	 * class; void is allowed because invoke then yields null.
	 */
	static boolean resultClassAvailableInXDE(Class<?> clas) {
		return clas.equals(String.class) || clas.equals(int.class) || clas.equals(boolean.class) || clas.equals(short.class) || clas.equals(CharSequence.class) 
		  || clas.equals(NodeList.class) || clas.equals(Node.class) || clas.equals(Document.class) || clas.equals(Element.class)
		   || clas.equals(Comment.class) || clas.equals(Text.class) || clas.equals(void.class) 
		   || clas.equals(CDATASection.class) || clas.equals(NamedNodeMap.class);
	}
	
	/**
	 * An empty array, as for a method with no parameters, passes.
	 */
	static boolean callClassesAvailableInXDE(Class<?>[] classes) {
		for (Class<?> clas : classes) {
			if (!callClassAvailableInXDE(clas)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Only the first method to claim a given name and arity is registered. Later overloads with
	 * the same parameter count are skipped, as is any name the registry already holds.
	 * getDeclaredMethods returns methods in no particular order, so which overload wins is not
	 * fixed.
	 */
	public static void createFunctions(Class<?> javaClass, JavaConversionFunctionObject conversionObject,
						FunctionRegistrySet registrySet, String functionPrefix, String[] allowedMethods){
		for (Method method:javaClass.getDeclaredMethods()) {
			Class<?>[] paramTypes = method.getParameterTypes();
			Class<?> returnType = method.getReturnType();
			if (callClassesAvailableInXDE(paramTypes) && resultClassAvailableInXDE(returnType) && 
						methodAllowed(method, allowedMethods)) {
				String name = functionPrefix +method.getName();
				FunctionSignature sig = new FunctionSignature(name, paramTypes.length+1);
				if (registrySet.getMatchingFunction(sig) == null) {
					String[] paramNames = new String[paramTypes.length+1];
					// The first parameter name is the class name, which marks the slot that holds
					// the target object.
					paramNames[0] = javaClass.getName();
					for (int i = 0 ; i < paramTypes.length ; i++) {
						paramNames[i+1] = paramTypes[i].getSimpleName();
					}
					Function function = new JavaConversionFunction(name, "The method " + 
							    method.getName() + " taken from the java class " +
								javaClass.getName(), paramNames, method, conversionObject); 
					registrySet.addFunction(function);
				}
			}
		}
	}
	
	/**
	 * Prints each declared method of Element, followed by yes or no for whether its parameter and
	 * return types qualify; the allow list is not checked.
	 */
	public static void main(String args[]) {
		Class<?> javaClass = Element.class;
		for (Method method:javaClass.getDeclaredMethods()) {
			Class<?>[] paramTypes = method.getParameterTypes();
			Class<?> returnType = method.getReturnType();
		    System.out.print(method.toString());
			if (callClassesAvailableInXDE(paramTypes) && resultClassAvailableInXDE(returnType)) {
				    System.out.println("..yes");
			}
			else {
	               System.out.println("..no");
			}
		}		
	}

}
