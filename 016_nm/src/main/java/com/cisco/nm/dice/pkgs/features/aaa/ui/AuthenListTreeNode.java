/*
 * Tree node labeled "Authentication Lists" that shows one AuthenGrp panel for its device. The
 * panel is built once in the constructor, and each action on the node puts that same instance into
 * the right side of the shared split pane.
 */
package com.cisco.nm.dice.pkgs.features.aaa.ui;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.features.Descr;
import com.cisco.nm.uid.base.SplitPaneBD;
import com.cisco.nm.uid.base.TreeNodeBD;

public class AuthenListTreeNode extends TreeNodeBD
{
    public static final String AUTH_GRP_NODE_LABEL = "Authentication Lists";

    SplitPaneBD     _splitPane;
    AuthenGrp       _authGrp;


    public AuthenListTreeNode(Device device, SplitPaneBD splitPane)
    {
        super();

        _splitPane = splitPane;
        _authGrp = new AuthenGrp(device);

        setImage(Descr.getInstance().getResource("aaa/images/authentication16.gif"));
        _alias = AUTH_GRP_NODE_LABEL;
        _label = AUTH_GRP_NODE_LABEL;
    } // constructor()


    public void m$action()
    {
        _splitPane.setRight(_authGrp);
    } // m$action()

} // class AuthenListTreeNode

// EOF
