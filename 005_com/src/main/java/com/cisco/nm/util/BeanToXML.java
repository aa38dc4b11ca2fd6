/*
 * Serializes an object graph into a DOM document by walking each object's JavaBean read properties
 * reflectively. Every readable property becomes a child element named after it. String, Number and
 * Boolean values become text, other non-null values recurse, and null values leave an empty
 * element. A shared Data instance gives each object an id attribute on its first visit and a ref
 * attribute on later visits, so cycles terminate.
 */
package com.cisco.nm.util;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Converts any bean to XML format.
 *
 */
public class BeanToXML {
    private static class Data {
         public Map<Object, Integer> visited = new HashMap<Object, Integer>();
         public int nextId = 1;
    }

    public static Document transform(Object o) throws Exception {
        Document doc = XmlUtilities.createDocument();
        String name = o.getClass().getSimpleName();
        // getSimpleName returns an empty string for anonymous classes, which falls back to the
        // element name "object".
        Element e = doc.createElementNS(null, (name == null || name.isEmpty())? "object" : name);
        doc.appendChild(e);
        transform(doc, e, o, new Data());
        return doc;
    }

    private static void transform(Document doc, Element parent, Object o, Data data) throws Exception {
        // visited is a HashMap, so objects are matched by equals and hashCode. Two distinct but
        // equal objects therefore share one id, and the second is written as a ref.
        Integer i = data.visited.get(o);
        if (i != null) {
            parent.setAttributeNS(null, "ref", i.toString());
        }
        else {
            i = new Integer(data.nextId++);
            data.visited.put(o, i);
            parent.setAttributeNS(null, "id", i.toString());
            // Using Object as the stop class leaves out getClass, which would otherwise appear as
            // a "class" property.
            BeanInfo info = Introspector.getBeanInfo(o.getClass(), Object.class);
            for (PropertyDescriptor descr : info.getPropertyDescriptors()) {
                String name = descr.getName();
                Method m = descr.getReadMethod();
                if (m != null) {
                    // A null argument array means the getter is called with no arguments; any
                    // exception it throws propagates out of transform.
                    Object resultObject = m.invoke(o, (Object [])null);
                    Element attrElement = doc.createElementNS(null, name);
                    parent.appendChild(attrElement);
                    if (resultObject != null) {
                        if (resultObject instanceof String || resultObject instanceof Number ||
                            resultObject instanceof Boolean) {
                            Node text = doc.createTextNode(resultObject.toString());
                            attrElement.appendChild(text);
                        }
                        else {
                            transform(doc, attrElement, resultObject, data);
                        }
                    }
                }
            }
        }
    }
}
