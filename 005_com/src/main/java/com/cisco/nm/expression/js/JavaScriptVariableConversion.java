package com.cisco.nm.expression.js;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.types.Type;
import com.cisco.nm.util.types.TypeException;
import com.cisco.nm.util.types.Value;
import com.cisco.nm.util.types.ValueListType;
import com.cisco.nm.util.types.ValueMapType;

import java.util.ArrayList;
import java.util.List;

import org.mozilla.javascript.ConsString;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeArray;
import org.mozilla.javascript.NativeCall;
import org.mozilla.javascript.NativeJavaObject;
import org.mozilla.javascript.NativeObject;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.Undefined;
import org.mozilla.javascript.xml.XMLObject;
import org.mozilla.javascript.xmlimpl.XMLLibImpl;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Converts JavaScript variables to XDE variables.
 * 
 * 
 */
public class JavaScriptVariableConversion
{

    /**
     * Converts a JavaScript object to an XDE value. The {@code obj} may be a scripting object.
     * <ul>
     * <li><b>XML</b>;
     * <li><b>XMLList</b>;
     * <li><b>Number</b>;
     * <li><b>Boolean</b>;
     * <li><b>Format</b>;
     * <li><b>Map (Object)</b>;
     * <li><b>List (Array)</b>;
     * <li><b>String</b>. Strings equal to true or false (ignoring case) become booleans.
     * </ul>
     * 
     * @param object
     *          The object to convert.
     * @return The {@link Value} - the equivalent XDE structure of the object.
     */
    public static Value asValue(Object object)
    {
        // Wrapped Java objects are unwrapped first so the type checks below see the underlying
        // Java value, including a wrapped null.
        if(object instanceof NativeJavaObject)
        {
            NativeJavaObject nativeObject = (NativeJavaObject)object;
            object = nativeObject.unwrap();
        }

        // Null and undefined become the marker strings "null" and "__undefined__", not empty
        // values.
        if(object == null)
        {
            return new Value("null");
        }
        else if(object == Undefined.instance)
        {
            return new Value("__undefined__");
        }
        else if(object instanceof NativeCall)
        {
            return new Value("[object Call]");
        }
        else if(object instanceof Node)
        {
            return new Value((Node)object, false);
        }
        else if(object instanceof ConsString)
        {
            // ConsString is Rhino's lazily concatenated string; toString flattens it to a plain
            // String.
            return new Value(((ConsString)object).toString());
        }
        else if(object instanceof XMLObject)
        {
            XMLObject xml = (XMLObject)object;

            if(xml.getClassName().equals("XML"))
            {
                Node node = XMLLibImpl.toDomNode(xml);

                // A text or CDATA XML value becomes its string content rather than a DOM node.
                if((node.getNodeType() == Node.TEXT_NODE) || (node.getNodeType() == Node.CDATA_SECTION_NODE))
                {
                    return new Value(XmlUtilities.getTextContent(node));
                }
                else if(node.getNodeType() == Node.DOCUMENT_NODE)
                {
                    return new Value(node, false);
                }
                else
                {
                    // the node can't be reused in multiple structures so have to create a new document and import it
                    Document document = XmlUtilities.createDocument();
                    document.appendChild(document.importNode(node, true));
                    return new Value(document, false);
                }
            }
            else if(xml.getClassName().equals("XMLList"))
            {
                // The list length comes back from Rhino as an Integer; each item is converted
                // recursively, so nested XML lists become nested value lists.
                Object length = XMLObject.callMethod(null, xml, "length", new String[0]);
                List<Value> result = new ArrayList<Value>();
                for(int i = 0;i < ((Integer)length).intValue();i++)
                {
                    Object item = getObjectPropertyImpl(xml, i);
                    Value value = asValue(item);
                    result.add(value);
                }
                return new Value(result, false);
            }
            else
            {
                // other XML objects are serialized and parsed back into a document
                Object newResult = XMLObject.callMethod(null, xml, "toXMLString", new String[0]);
                return new Value(XmlUtilities.stringToDocument(newResult.toString()), false);
            }
        }

        else if((object instanceof Long) || (object instanceof Integer) || (object instanceof Byte))
        {
            return new Value(Long.valueOf(((Number)object).longValue()));
        }
        else if(object instanceof Number)
        {
            return new Value(Double.valueOf(((Number)object).doubleValue()));
        }
        else if(object instanceof Boolean)
        {
            return new Value((Boolean)object);
        }
        else if(object instanceof Type)
        {
            return new Value((Type)object);
        }
        else if(object instanceof NativeObject)
        {
            return new Value(object, ValueMapType.instance);
        }
        else if(object instanceof NativeArray)
        {
            return new Value(object, ValueListType.instance);
        }
        else if(object instanceof Scriptable)
        {
            String stringResult;

            Context.enter();
            try
            {
                stringResult = Context.toString(object);
            }
            finally
            {
                Context.exit();
            }

            return new Value(stringResult);
        }
        else if(object instanceof String)
        {
            String stringResult = object.toString();

            // For example "TRUE" or "False" become booleans, so a JS string with that text never
            // reaches XDE as a string.
            if(stringResult.equalsIgnoreCase(Function.TRUE))
            {
                return new Value(Boolean.valueOf(true));
            }
            else if(stringResult.equalsIgnoreCase(Function.FALSE))
            {
                return new Value(Boolean.valueOf(false));
            }
            else
            {
                return new Value(stringResult);
            }
        }
        else
        {
            return new Value(object);
        }
    }

    /**
     * Converts an XDE value to a JavaScript object..
     * 
     * @param cx
     *          The matching context to use for obtaining the scripting variable value.
     * @param scope
     *          The matching scope to use for obtaining the scripting variable value.
     * @param value
     *          The {@link Value} to convert to a scripting object.
     * @return The scripting object for the converted {@link Value}.
     */
    public static Object asObject(Context cx, Scriptable scope, Value value)
    {
        // BOOLEAN, FLOAT, MAP, INTEGER and LIST values return the object held inside the Value,
        // not a copy.
        switch(value.getValueType())
        {
            case BOOLEAN:
            case FLOAT:
            case MAP:
            case INTEGER:
            case LIST:
                // the one case that returns internals directly
                return value.asObject();
            case XML:
            case OBJECT:
                // wrapped as a Rhino object rather than returned directly
                return Context.toObject(value.asObject(), scope);

            // Every other type is turned into a string, again with true/false text mapped to
            // booleans.
            default:
                String stringResult = value.asString();

                if(stringResult.equalsIgnoreCase(Function.TRUE))
                {
                    return new Boolean(true);
                }
                else if(stringResult.equalsIgnoreCase(Function.FALSE))
                {
                    return new Boolean(false);
                }
                else
                {
                    return stringResult;
                }
        }
    }

    /**
     * Converts an XDE value to a JavaScript XML object..
     * 
     * @param cx
     *          The matching context to use for obtaining the scripting variable value.
     * @param scope
     *          The matching scope to use for obtaining the scripting variable value.
     * @param value
     *          The {@link Value} to convert to a scripting object.
     * @return The scripting object for the converted {@link Value}.
     * @throws TypeException
     */
    public static Object asXmlObject(Context cx, Scriptable scope, Value value) throws TypeException
    {
        // Only an XML value holding a DOM Node becomes an E4X XML object; anything else uses the
        // general conversion.
        if((value.getValueType() == Value.ValueType.XML) && (value.asObject() instanceof Node))
        {
            return cx.newObject(scope, "XML", new Node[] { (Node)value.asObject() });
        }
        else
        {
            return asObject(cx, scope, value);
        }
    }

    /**
     * Gets a Scriptable object's property. The results will be scriptable.
     * 
     * @param scriptable
     *          The scriptable object to query.
     * @param id
     *          The id of the property, either a String or an Integer.
     * @return The property value, or the JavaScript "undefined" object if the property was not found.
     */
    public static Object getObjectPropertyImpl(Scriptable scriptable, Object id)
    {
        Object result;
        // Ids must be String or Integer; any other type throws ClassCastException at the cast
        // below.
        if(id instanceof String)
        {
            String name = (String)id;
            result = ScriptableObject.getProperty(scriptable, name);
            if(result == ScriptableObject.NOT_FOUND)
            {
                result = Undefined.instance;
            }
        }
        else
        {
            int index = ((Integer)id).intValue();
            result = ScriptableObject.getProperty(scriptable, index);
            if(result == ScriptableObject.NOT_FOUND)
            {
                result = Undefined.instance;
            }
        }

        return result;
    }

    /**
     * Gets a Scriptable object's property by walking up the scope stack until an object is found.
     * 
     * @param topScope
     *          The scriptable object to query.
     * @param id
     *          The id of the property, either a String or an Integer.
     * @return The property value, or the JavaScript "undefined" object if the property was not found.
     */
    public static Object getObjectPropertyImplFromStack(Scriptable topScope, Object id)
    {
        // Returns the first value that is not undefined, walking outward through parent scopes; a
        // variable explicitly holding undefined is passed over.
        for(Scriptable currentScope = topScope;currentScope != null;currentScope = currentScope.getParentScope())
        {
            Object result = getObjectPropertyImpl(currentScope, id);
            if(result != Undefined.instance)
            {
                return result;
            }
        }

        return Undefined.instance;
    }

    /**
     * Sets a Scriptable object's property.
     * 
     * @param object
     *          The scriptable object to update.
     * @param id
     *          The id of the property, either a String or an Integer.
     * @param value
     *          The script value to set the property value to.
     */
    public static void putObjectPropertyImpl(Object object, Object id, Object value)
    {
        Scriptable scriptable = (Scriptable)object;

        // Ids must be String or Integer, as for getObjectPropertyImpl.
        if(id instanceof String)
        {
            String name = (String)id;
            ScriptableObject.putProperty(scriptable, name, value);
        }
        else
        {
            int index = ((Integer)id).intValue();
            ScriptableObject.putProperty(scriptable, index, value);
        }
    }

}
