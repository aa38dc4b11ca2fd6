/*
 * Builds the top-level domain view: a split pane with a tree on one side, whose single child node
 * is labelled Domains, and a DomainGroup on the other side that lists the domains and their
 * details. Building it creates the DomainGroup, which reads the device's model at once, and then
 * sets the pane's title and icon.
 */
package com.cisco.nm.dice.pkgs.features.rbac.ui;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.itascamgr.Descr;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ContentGroupBD;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SplitPaneBD;
import com.cisco.nm.uid.base.TreeBD;
import com.cisco.nm.uid.base.TreeNodeBD;

public class DomainsPane extends ContentGroupBD {

    private Device _device;

    /**
     * The split pane is created along with the field, so it exists before constructUI sets its
     * orientation and both halves.
     */
    private SplitPaneBD _mainSplitPane = new SplitPaneBD();

    private static final String DOMAIN_ROOT_LABEL = "Domains";

    private TreeBD _domainsTree;

    private TreeNodeBD _rootNode;

    private TreeNodeBD _domainsNode;

    private DomainGroup _domainGroup;

    public DomainsPane(Device device) {
        _device = device;
        constructUI();
        setTitle(Descr.getInstance().getResource("images/domain.gif"),
                "Domain");
    }

    private void constructUI() {
        GroupBD leftPane = new GroupBD();
        createTree();
        leftPane.add(
                _domainsTree,
                new LayoutConstraints().setGridx(0).setGridy(0).setGridwidth(1)
                        .setGridheightRemainder().setWeightx(1).setWeighty(1)
                        .setAnchor(AnchorType.NORTHWEST).setFill(
                                FillType.BOTH).setInsets(0, 0, 0, 0));
        // The tree is refreshed after its nodes are attached in createTree, so the Domains branch
        // is shown.
        _domainsTree.refresh();
        _mainSplitPane._orientation = Orientation.VERTICAL;
        _mainSplitPane.setLeft(leftPane);
        // Constructing the group here fetches and reads the device's model, so building this pane
        // also waits on that model.
        _domainGroup = new DomainGroup(_device);
        _mainSplitPane.setRight(_domainGroup);
        this.add(_mainSplitPane);
    }

    private void createTree() {
        _domainsTree = new TreeBD();
        _rootNode = new TreeNodeBD();
        _rootNode.setAlias(DOMAIN_ROOT_LABEL);
        _domainsTree.setRoot(_rootNode);
        _domainsNode = new TreeNodeBD();
        _domainsNode.setImage(Descr.getInstance().getResource(
                "images/domain.gif"));
        // Unlike the root, which only gets an alias, this node gets both an alias and a label with
        // the same text, plus the domain image.
        _domainsNode._alias = DOMAIN_ROOT_LABEL;
        _domainsNode._label = DOMAIN_ROOT_LABEL;
        _rootNode.addChild(_domainsNode);
    }
}
