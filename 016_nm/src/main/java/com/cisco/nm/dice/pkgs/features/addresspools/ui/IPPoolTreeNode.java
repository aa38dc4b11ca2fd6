package com.cisco.nm.dice.pkgs.features.addresspools.ui;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.features.Descr;
import com.cisco.nm.uid.base.SplitPaneBD;
import com.cisco.nm.uid.base.TreeNodeBD;

/**
 *
 * The IPPoolTreeNode contains the methods to define the
 * behavior of the IPPoolTreeNode,
 * like startup properties and action performed when it is clicked.
 */

public class IPPoolTreeNode extends TreeNodeBD
{
    static public final String IPPOOL_GLOBAL_NODE_LABEL = "Address Pools";
    SplitPaneBD _splitPane;
    IPPoolGrp _ipPoolGrp;

    public IPPoolTreeNode(Device device, SplitPaneBD splitPane)
    {
        super();
        _splitPane = splitPane;
        // Built once and reused on every click.
        _ipPoolGrp = createPoolGrp(device);
        this.setImage(Descr.getInstance().getResource("addresspools/images/ip_pool16.gif"));
        this._alias = IPPOOL_GLOBAL_NODE_LABEL;
        this._label = IPPOOL_GLOBAL_NODE_LABEL;
    }

    /**
     * Clicking the node shows the pool panel in the right side of the split pane.
     */
    public void m$action() {
        _splitPane.setRight(_ipPoolGrp);
    }

    /**
     * Subclasses can override this to supply a different panel.
     */
    public IPPoolGrp createPoolGrp(Device device) {
        return new IPPoolGrp(device);
    }
}
