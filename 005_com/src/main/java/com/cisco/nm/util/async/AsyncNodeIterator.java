package com.cisco.nm.util.async;

import java.util.Iterator;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * An AsyncIterator wrapper for iterating over child nodes the PURE way.
 * A user of this class should extend this and implement the
 * "finished" methods, then to iterate over child nodes,
 * they would:
 *
 * <code>
 * AsyncNodeIterator&lt;Throwable&gt; iterator = new MyClassExtendingMyClass();
 * iterator.initializeNodeIterator(node, "port");
 * <br>
 * iterator.startIteration();
 * <br>
 * // At this point, if all iteration items processed synchronously, the
 * // iteration will be finished, and the functions finishedXXX called
 * </code>
 */
public abstract class AsyncNodeIterator<E> extends
        AsyncIterator<Element,E> implements Iterator<Element> {

    private Node currentNode;
    private String childName;

    protected AsyncNodeIterator(
            Class<? extends Throwable> throwableClass) {
        super(throwableClass);
    }

    public void initializeNodeIterator(Node parentNode,
            String childName) {
        // Only direct children of the parent are visited, starting at its first child.
        this.currentNode = parentNode.getFirstChild();
        this.childName = childName;

        // This object serves as its own iterator
        initializeIterator(this);
    }

    @Override
    public boolean hasNext() {
        if (currentNode == null) {
            return false;
        }

        // Non-element nodes and elements whose name differs are skipped, leaving currentNode on
        // the next match so next can return it. A null childName matches every element.
        while (currentNode != null) {
            if (currentNode.getNodeType() == Node.ELEMENT_NODE) {
                if (childName == null) {
                    return true;
                }

                // The local name is null for nodes built without namespace support, so the plain
                // node name is used then.
                String nodeName = currentNode.getLocalName();
                if (nodeName == null) {
                    nodeName = currentNode.getNodeName();
                }
                if (nodeName.equals(childName)) {
                    return true;
                }
            }

            currentNode = currentNode.getNextSibling();
        }
        return false;
    }

    @Override
    public Element next() {
        // Relies on hasNext having been called first to position currentNode on a matching
        // element.
        Element result = (Element)currentNode;
        currentNode = currentNode.getNextSibling();
        return result;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
