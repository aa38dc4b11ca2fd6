/*
 * Stand-in for the JLoox graph library (commercial, not served): a plain version of the members
 * that the UID topology engine calls, enough to build, lay out and paint a graph of nodes and links.
 */
package com.loox.jloox.layout;

import com.loox.jloox.LxAbstractGraph;
import com.loox.jloox.LxAbstractLink;
import com.loox.jloox.LxComponent;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/** A layout places the components added to it inside its own box when it runs. */
public abstract class LxAbstractLayout extends LxComponent {
    private final Vector components = new Vector();

    public void add(LxComponent c) { components.add(c); }
    public void removeAll() { components.clear(); }
    public int getComponentCount() { return components.size(); }
    public LxComponent[] getComponents() { return (LxComponent[]) components.toArray(new LxComponent[0]); }

    /** Places the components; 0 when done. */
    public int run() {
        place(nodes());
        postLayoutProcess();
        return 0;
    }

    abstract void place(List nodes);

    /** Called at the end of run. */
    public void postLayoutProcess() { }

    /** The components that are not links. */
    List nodes() {
        List l = new ArrayList();
        for (Object o : components) if (!(o instanceof LxAbstractLink)) l.add(o);
        return l;
    }

    /** The pairs of indexes into nodes that a link of their graph joins. */
    static List edges(List nodes) {
        List pairs = new ArrayList();
        if (nodes.isEmpty()) return pairs;
        LxAbstractGraph g = ((LxComponent) nodes.get(0)).getGraph();
        if (g == null) return pairs;
        for (LxComponent c : g.getComponents()) {
            if (!(c instanceof LxAbstractLink)) continue;
            LxAbstractLink link = (LxAbstractLink) c;
            int a = nodes.indexOf(link.getHandle1().getComponent()), b = nodes.indexOf(link.getHandle2().getComponent());
            if (a >= 0 && b >= 0 && a != b) pairs.add(new int[] { a, b });
        }
        return pairs;
    }
}
