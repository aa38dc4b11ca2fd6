/*
 * Stand-in for the JLoox graph library (commercial, not served): a plain version of the members
 * that the UID topology engine calls, enough to build, lay out and paint a graph of nodes and links.
 */
package com.loox.jloox.layout;

import com.loox.jloox.LxAbstractLink;
import java.util.List;

/** Routes each link added to it straight from the centre of one end to the other; nodes stay. */
public class LxRoutingLayout extends LxAbstractLayout {
    public void setIgnoreOrthogonalLinkHit(boolean b) { }
    public void setLinkSpacing(double s) { }
    public void setDistanceToNode(double d) { }
    public void setSimplified(boolean b) { }

    void place(List nodes) {
        for (com.loox.jloox.LxComponent c : getComponents()) {
            if (!(c instanceof LxAbstractLink)) continue;
            LxAbstractLink l = (LxAbstractLink) c;
            l.setPath(new double[] { l.getHandle1().getX(), l.getHandle1().getY(), l.getHandle2().getX(), l.getHandle2().getY() });
        }
    }
}
