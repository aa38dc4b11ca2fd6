/*
 * Read-only Map view of a DOM element's attributes, name to value, reading the live element on
 * each call. Lookups use no namespace; iteration walks the element's NamedNodeMap by index, and
 * keySet, values and containsValue come from AbstractMap built on that entry set.
 */
package com.cisco.nm.expression.function.system.velocity;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;

public class VelocityDomAttributeMap extends AbstractMap<String, String> {

    /**
     * Entry set backed by the element's current attributes; its size and iterator always re-read
     * them rather than holding a copy.
     */
    private class VelocityAttributeSet extends AbstractSet<Map.Entry<String, String>> {
        @Override
        public Iterator<Map.Entry<String, String>> iterator() {
            return new Iterator<Map.Entry<String, String>>() {
                NamedNodeMap nodeMap = element.getAttributes();
                // Index into the NamedNodeMap, taken when the iterator is created; each next
                // returns a new SimpleEntry of the attribute's name and value at that index.
                int current = 0;
                @Override
                public boolean hasNext() {
                    return current < nodeMap.getLength();
                }

                @Override
                public Map.Entry<String, String> next() {
                    Attr attr = (Attr) nodeMap.item(current);
                    current++;
                    return new AbstractMap.SimpleEntry<String, String>(attr.getNodeName(), attr.getNodeValue());
                }

                @Override
                public void remove() {
                    // Entries cannot be removed through the iterator, keeping the view read-only.
                    throw new UnsupportedOperationException();
                }

            };
        }

        @Override
        public int size() {
            return element.getAttributes().getLength();
        }
    };

    private Element element;
    private VelocityAttributeSet set;

    public VelocityDomAttributeMap(Element element) {
        this.element = element;
        this.set = new VelocityAttributeSet();
    }

    @Override
    public int size() {
        return element.getAttributes().getLength();
    }

    @Override
    public boolean isEmpty() {
        return !element.hasAttributes();
    }

    @Override
    public boolean containsKey(Object key) {
        // Uses the null namespace, so an attribute declared with a namespace URI may not be found
        // by its local name here; a null key throws NullPointerException from toString.
        return element.hasAttributeNS(null, key.toString());
    }

    @Override
    public boolean containsValue(Object value) {
        return super.containsValue(value);
    }

    @Override
    public String get(Object key) {
        // The presence check lets a missing attribute map to null, since getAttributeNS returns an
        // empty string for absent attributes.
        if (element.hasAttributeNS(null, key.toString())) {
            return element.getAttributeNS(null, key.toString());
        } else {
            return null;
        }
    }

    @Override
    public Set<String> keySet() {
        return super.keySet();
    }

    @Override
    public Collection<String> values() {
        return super.values();
    }

    @Override
    public Set<Entry<String, String>> entrySet() {
        // The constructor already creates the set; this check only covers a null field.
        if (set == null) {
            set = new VelocityAttributeSet();
        }
        return set;
    }
}
