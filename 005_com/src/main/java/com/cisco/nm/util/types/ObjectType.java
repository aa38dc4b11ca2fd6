/*
 * Adapts arbitrary Java objects to the value types. Scalars come from parsing object.toString()
 * with the boolean, integer and double parsers, and lists and maps from parsing that same text.
 * XML comes from a bean-to-XML transform. toString renders a Throwable as an XML report, returns a
 * String unchanged, and otherwise tries the XML transform before falling back to the object's own
 * toString.
 */
package com.cisco.nm.util.types;

import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.BeanToXML;
import com.cisco.nm.util.XmlUtilities;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class ObjectType extends Type {

	public static final ObjectType instance = new ObjectType();

	public ObjectType() {
	}

	@Override
	public Boolean toBoolean(Object object) throws TypeException {
		// Every scalar conversion parses object.toString(), so a Boolean object gives "true",
		// which BooleanType accepts.
		return BooleanType.fromString(object.toString());
	}

	@Override
	public Integer toInteger(Object object) throws TypeException {
		return IntegerType.fromString(object.toString());
	}

	@Override
	public Long toLong(Object object) throws TypeException {
		return IntegerType.fromStringLong(object.toString());
	}

	@Override
	public Float toFloat(Object object) throws TypeException {
		return DoubleType.fromStringFloat(object.toString());
	}

	@Override
	public Double toDouble(Object object) throws TypeException {
		return DoubleType.fromString(object.toString());
	}

	@Override
	public String toString(Object object) {
		// Report children are appended in a fixed order: exceptionStack and exceptionName for a
		// FunctionException, then exceptionMessage, javaClass and the printed stack trace.
		if (object instanceof Throwable) {
			Throwable th = (Throwable) object;

			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			// printStackTrace writes into the StringWriter, so sw holds the whole trace text,
			// causes included, for the javaExceptionStack element.
			th.printStackTrace(pw);

			Document document = XmlUtilities.createDocument();
			document.appendChild(document.createElement("exception"));

			if (th instanceof FunctionException) {
				FunctionException fe = (FunctionException) th;
				XmlUtilities.appendTextElement(document,
						document.getDocumentElement(), "exceptionStack", fe
								.getCustomExceptionStack());
				XmlUtilities.appendTextElement(document,
						document.getDocumentElement(), "exceptionName", fe
								.getName());
			}

			XmlUtilities.appendTextElement(document,
					document.getDocumentElement(), "exceptionMessage", th
							.getMessage() == null ? "" : th.getMessage());
			XmlUtilities.appendTextElement(document, document
					.getDocumentElement(), "javaClass", th.getClass()
					.getCanonicalName());
			XmlUtilities.appendTextElement(document, document
					.getDocumentElement(), "javaExceptionStack", sw.toString());

			return XmlUtilities.prettyPrint(document);

		}
		if (object instanceof String) {
			return (String) object;
		}
		// A failed transform arrives here as a TypeException, because toXmlCopy wraps every
		// Exception from BeanToXML. The catch below therefore lets any object still yield text.
		try {
			Node doc = this.toXmlRead(object);
			return XmlUtilities.prettyPrint(doc);
		} catch (TypeException e) {
			return object.toString();
		}
	}

	@Override
	public List<Value> toListCopy(Object object) throws TypeException {
		return this.toListRead(object);
	}

	@Override
	public List<Value> toListRead(Object object) throws TypeException {
		return ValueListType.fromString(object.toString());
	}

	@Override
	public Map<String, Value> toMapCopy(Object object) throws TypeException {
		return toMapRead(object);
	}

	@Override
	public Map<String, Value> toMapRead(Object object) throws TypeException {
		String s = object.toString(); // if object is a map or other
										// complex object, dump it to string
										// format
		return ValueMapType.fromString(s);
	}

	@Override
	public Document toXmlCopy(Object object) throws TypeException {
		try {
			return BeanToXML.transform(object);
		} catch (Exception ex) {
			throw new TypeException("xde.types.InvalidObject", ex
					.getLocalizedMessage(), ex);
		}
	}

	@Override
	public Node toXmlRead(Object object) throws TypeException {
		return toXmlCopy(object);
	}

	@Override
	public Value.ValueType getValueType() {
		return Value.ValueType.OBJECT;
	}
}
