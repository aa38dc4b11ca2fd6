/*
 * Stand-in for the JLoox graph library (commercial, not served): a plain version of the members
 * that the UID topology engine calls, enough to build, lay out and paint a graph of nodes and links.
 */
package com.loox.jloox.layout;

import com.loox.jloox.LxComponent;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A force layout: linked nodes pull to their edge length, all nodes push apart, inside the box. */
public class LxSpringLayout extends LxAbstractLayout {
    private final Map constraints = new HashMap();

    public void setNodeConstraints(LxComponent c, LxSpringNodeConstraints k) { constraints.put(c, k); }
    public void setHorizontalAlignment(int a) { }
    public void setVerticalAlignment(int a) { }
    public void setUseObjectsSizes(boolean b) { }
    public void setAutoEdgeLength(boolean b) { }

    void place(List nodes) {
        int n = nodes.size();
        if (n == 0) return;
        double[] px = new double[n], py = new double[n];
        for (int i = 0; i < n; i++) {
            LxComponent c = (LxComponent) nodes.get(i);
            px[i] = c.getCenterX();
            py[i] = c.getCenterY();
        }
        List edges = edges(nodes);
        for (int iter = 0; iter < 200; iter++) {
            double[] fx = new double[n], fy = new double[n];
            for (int i = 0; i < n; i++) {
                for (int j = i + 1; j < n; j++) {
                    double dx = px[i] - px[j], dy = py[i] - py[j], d2 = Math.max(dx * dx + dy * dy, 1);
                    double f = 10000 / d2;
                    fx[i] += f * dx / Math.sqrt(d2); fy[i] += f * dy / Math.sqrt(d2);
                    fx[j] -= f * dx / Math.sqrt(d2); fy[j] -= f * dy / Math.sqrt(d2);
                }
            }
            for (Object o : edges) {
                int[] e = (int[]) o;
                double len = length((LxComponent) nodes.get(e[0]));
                double dx = px[e[1]] - px[e[0]], dy = py[e[1]] - py[e[0]], d = Math.max(Math.sqrt(dx * dx + dy * dy), 1);
                double f = (d - len) * 0.1;
                fx[e[0]] += f * dx / d; fy[e[0]] += f * dy / d;
                fx[e[1]] -= f * dx / d; fy[e[1]] -= f * dy / d;
            }
            for (int i = 0; i < n; i++) {
                LxSpringNodeConstraints k = (LxSpringNodeConstraints) constraints.get(nodes.get(i));
                if (k != null && k.fixed) continue;
                px[i] = Math.max(getX(), Math.min(getX() + getWidth(), px[i] + Math.max(-10, Math.min(10, fx[i]))));
                py[i] = Math.max(getY(), Math.min(getY() + getHeight(), py[i] + Math.max(-10, Math.min(10, fy[i]))));
            }
        }
        for (int i = 0; i < n; i++) ((LxComponent) nodes.get(i)).setCenter(px[i], py[i]);
    }

    private double length(LxComponent c) {
        LxSpringNodeConstraints k = (LxSpringNodeConstraints) constraints.get(c);
        return k == null ? 100 : k.edgeLength;
    }
}
