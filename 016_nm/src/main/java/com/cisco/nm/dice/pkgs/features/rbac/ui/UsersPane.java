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

/**
 * UserPane is class responsible to do GUI work for the RBAC feature. This class
 * extends the ContentGroupBD class.
 *
 */
public class UsersPane extends ContentGroupBD
{

    /**
     * No listeners or refresh hooks are set up here, so the pane shows the state read during
     * construction.
     */
    private Device _device;
    private SplitPaneBD _mainSplitPane = new SplitPaneBD();
    private static final String USER_ROOT_LABEL = "Users";

    /** Tree related definitions. **/
    private TreeBD _usersTree;
    private TreeNodeBD _rootNode;
    private TreeNodeBD _usersNode;

    private UserGroup _userGroup;

    /**
     * Constructor for UsersPane taking a Device obj as the
     * arguemnt.
     * @param device - Device
     */
    public UsersPane(Device device)
    {
        _device = device;

        //Construct the GUI
        constructUI();
        // The title uses the same image resource as the Users tree node.
        setTitle(Descr.getInstance().getResource("images/user.gif"), "User");
    }

    /** Construct GUI for UsersPane 
    */
    private void constructUI()
    {
        // First define the GroupBD that will be
        // the left side of the split pane.
        GroupBD leftPane = new GroupBD();

        // createTree has to run first, since it assigns _usersTree, which the next line adds to
        // the left pane.
        createTree();

        // The tree fills the left pane in both directions, with no insets, and takes the remaining
        // rows of the grid.
        leftPane.add(_usersTree, new LayoutConstraints().setGridx(0).setGridy(0).setGridwidth(1).setGridheightRemainder().setWeightx(1.0).setWeighty(1.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH).setInsets(0, 0, 0, 0));
        //Refresh the tree once its nodes have been created
        _usersTree.refresh();

        //Add the left pane to the left side of the mainSplitPane
        _mainSplitPane._orientation = Orientation.VERTICAL;
        _mainSplitPane.setLeft(leftPane);

        // UserGroup waits on the device's model and reads all users in its constructor, so
        // building this pane blocks until that model is constructed.
        _userGroup = new UserGroup(_device);
        _mainSplitPane.setRight(_userGroup);
        //Add the mainSplitPane to this tab
        add(_mainSplitPane);
    }

    /**Create UsersTree within the UserNavigator GUI.**/
    private void createTree()
    {
        //Create the TreeBD object
        _usersTree = new TreeBD();

        //Create the root node for this tree
        _rootNode = new TreeNodeBD();
        // The root alias and the child's alias are both "Users", so an alias alone does not tell
        // the two nodes apart.
        _rootNode.setAlias(USER_ROOT_LABEL);
        //Set the root node
        _usersTree.setRoot(_rootNode);

        //Create the Users child node of the root
        _usersNode = new TreeNodeBD();
        _usersNode.setImage(Descr.getInstance().getResource("images/user.gif"));
        _usersNode._alias = "Users";
        _usersNode._label = "Users";

        _rootNode.addChild(_usersNode);
    }
}
