/*
 * Presents a DOM node to Velocity templates as a read-only map. get resolves reserved keys ending
 * in underscore (the node itself, its text, escaped text, name, value, attributes, child lists)
 * and otherwise looks up the first child element with that name. Each child is returned through
 * getWrapper, which caches one wrapper per DOM node in the node's user data, so repeated
 * navigation reuses the same objects. Every mutating method and keySet throw
 * UnsupportedOperationException.
 */
package com.cisco.nm.expression.function.system.velocity;

import com.cisco.nm.util.XmlUtilities;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringEscapeUtils;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class VelocityDomNodeMap implements Map<String, Object> {

    /**
     * Returned for ATTRIBUTES_ or ATTRS_ on non-element nodes, so templates always get a map.
     */
    private static Map<String, String> emptyMap = new HashMap<String, String>();

    /**
     * User-data key under which getWrapper stores the cached wrapper on each node.
     */
    private static final String VelocityDomNodeMapString = "VDNM";

    private Node node;
    private VelocityDomAttributeMap attributeMap;

    public VelocityDomNodeMap(Node node) {
        this.node = node;
    }

    public Node getNode() {
        return node;
    }

    @Override
    public int size() {
        // The count starts at 6, adds one per child element, then adds the number of distinct
        // child element names: children a, a, b give 6 + 3 + 2 = 11.
        int count = 6;
        HashSet<String> uniqueNames = new HashSet<String>();
        for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child.getNodeType() == Node.ELEMENT_NODE) {
                count++;
                uniqueNames.add(child.getNodeName());
            }
        }
        return count + uniqueNames.size();
    }

    @Override
    public Object get(Object key) {
        // Reserved keys are tested first, so a child element named, for example, NAME cannot be
        // reached as NAME_; a null key throws NullPointerException.
        if (key.equals("DOMNODE_")) {
            return node;
        }
        if (key.equals("TEXT_")) {
            return XmlUtilities.getTextNodes(node);
        }
        if (key.equals("XMLTEXT_")) {
            // The same text as TEXT_, escaped for XML. For example, a<b becomes a&lt;b.
            return StringEscapeUtils.escapeXml(XmlUtilities.getTextNodes(node));
        }
        if (key.equals("NAME_")) {
            return node.getNodeName();
        }
        if (key.equals("VALUE_")) {
            return node.getNodeValue();
        }
        if (key.equals("ATTRIBUTES_") || key.equals("ATTRS_")) {
            if (node.getNodeType() == Node.ELEMENT_NODE) {
                // The attribute map is created lazily and reused on later lookups of this wrapper.
                if (attributeMap == null) {
                    attributeMap = new VelocityDomAttributeMap((Element) node);
                }
                return attributeMap;
            } else {
                return emptyMap;
            }
        }
        if (key.equals("NODES_")) {
            List<Element> childElements = XmlUtilities.getChildElements(node);
            List<VelocityDomNodeMap> result = new ArrayList<VelocityDomNodeMap>(childElements.size());
            for (Element child: childElements) {
                result.add(getWrapper(child));
            }
            return result;
        }
        // Any other key ending in underscore lists child elements named by the key without its
        // last character: item_ yields wrappers for every item child, in an empty list when there
        // are none.
        if (key.toString().endsWith("_")) {
            List<Element> childElements = XmlUtilities.getChildElements(node, key.toString().substring(0, key.toString().length() - 1));
            List<VelocityDomNodeMap> result = new ArrayList<VelocityDomNodeMap>(childElements.size());
            for (Element child: childElements) {
                result.add(getWrapper(child));
            }
            return result;
        }

        // A plain name returns only the first matching child element, or null when none matches.
        for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child.getNodeType() == Node.ELEMENT_NODE && key.equals(child.getNodeName())) {
                return getWrapper(child);
            }
        }
        return null;
    }

    @Override
    public boolean containsKey(Object key) {
        // True for every reserved key whose value is non-null and for any name with a matching
        // child; a key ending in underscore always counts, since it yields a list even when empty.
        return get(key) != null;
    }

    @Override
    public boolean isEmpty() {
        // Always false, even for a node with no children, because the reserved keys are always
        // available.
        return false;
    }

    @Override
    public Set<String> keySet() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Collection<Object> values() {
        List<Element> childElements = XmlUtilities.getChildElements(node);
        List<Object> result = new ArrayList<Object>(childElements.size());
        for (Element child: childElements) {
            result.add(getWrapper(child));
        }
        return result;
    }

    /**
     * One entry per child element, in document order; children with the same name keep separate
     * entries because each has its own wrapper.
     */
    @Override
    public Set<Entry<String, Object>> entrySet() {
        List<Element> childElements = XmlUtilities.getChildElements(node);
        Set<Entry<String, Object>> result = new LinkedHashSet<Entry<String, Object>>(childElements.size());
        for (Element child: childElements) {
            result.add(new AbstractMap.SimpleEntry<String, Object>(child.getNodeName(), getWrapper(child)));
        }
        return result;
    }

    @Override
    public Object put(String key, Object value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object remove(Object key) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean containsValue(Object value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void putAll(Map<? extends String, ? extends Object> m) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public String toString() {
        // Printing a wrapper in a template gives the node's pretty-printed XML, trimmed.
        return XmlUtilities.prettyPrint(node).trim();
    }

    private static VelocityDomNodeMap getWrapper(Node node) {
        VelocityDomNodeMap result = null;
        // Locking the node makes the check-and-set atomic, so two threads cannot store different
        // wrappers for the same node.
        synchronized (node) {
            result = (VelocityDomNodeMap) node.getUserData(VelocityDomNodeMapString);
            if (result == null) {
                result = new VelocityDomNodeMap(node);
                node.setUserData(VelocityDomNodeMapString, result, null);
            }
        }
        return result;
    }

}
