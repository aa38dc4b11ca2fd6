/*
 * Builds the details panel for one certificate map, with a general group in row 0, the entry tree
 * and criteria view in row 1, and a button anchored at the east of row 2. The constructor lays
 * these out and seeds the entry view with an empty-named map, so the view exists before any map is
 * chosen. update swaps in a map, sets the group title, enables or disables the button, rebuilds
 * the entry view and refreshes the panel. The button handler reads the _map that update stored,
 * and it opens an association dialog for it together with the device given to the constructor.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.certmap;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.pkgs.features.Descr;
import com.cisco.nm.dice.pkgs.features.pki.dm.certmap.CertificateMap;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.util.Log;

public class CertificateMapGrp extends GroupBD
{
    public static final String TRUSTPOINT_NAME_LABEL = "Trustpoint Name";
    public static final String GROUP_LABEL_PREFIX = "Certificate ACL Details: ";
    public static final String VIEW_BTN_LABEL = "View Associated Trustpoints";
    public static final String ACL_ENTRY_GROUP_LABEL = "Certificate ACL Entries and Criteria";
    public static final String NOTE_IMAGE = "images/informational16.gif";
    public static final String NOTE = "Select a Certificate ACL to view the details";
    public static final String GROUP_LABEL = "Certificate ACL Details";


    /**
     * Passed unchanged to the association dialog that the button opens.
     */
    Device _device;
    /**
     * Null only until the first update call; update(null) stores an empty-named map instead of
     * null.
     */
    CertificateMap _map;
    GroupBD generalGrp;
    GroupBD labelGrp;
    StringFieldBD name;
    LabelBD note;

    GroupBD mapEntryGrp;
    CertificateMapEntryGrp treeTab;
    GroupBD trustpointsGrp;
    TableBD trustpoints;
    StringColumnBD tpName;
    ButtonBD viewBtn;

    public CertificateMapGrp(Device device)
    {
        _device = device;
        LayoutConstraints lc = null;

        setLabel(GROUP_LABEL);
        setBorderDepressed(true);

        labelGrp = new GroupBD();
        generalGrp = new GroupBD();

        mapEntryGrp = new GroupBD();
        trustpointsGrp = new GroupBD();
        note = new LabelBD();
        note.setText(NOTE);
        note._image = Descr.getInstance().getResource(NOTE_IMAGE);

         //create a Table view
        treeTab = new CertificateMapEntryGrp();
        //put a Tree to left and details-table to the right
        lc = new LayoutConstraints();
        lc.setWeightx(1.0);
        lc.setWeighty(1.0);
        lc.setFill(FillType.BOTH);
        // Gives the entry view an initial build before any real map is chosen.
        CertificateMap map = new CertificateMap("");
        treeTab.update(map);
        mapEntryGrp.setLabel(ACL_ENTRY_GROUP_LABEL);
        mapEntryGrp.add(treeTab, lc);

        lc = new LayoutConstraints();
        lc.setGridx(0);
        lc.setGridy(0);
        lc.setInsets(0, 5, 5, 0);
        lc.setFill(FillType.BOTH);
        add(generalGrp, lc);

        // The entry group sits in row 1 with full weights, so it takes the remaining space.
        lc = new LayoutConstraints();
        lc.setGridx(0);
        lc.setGridy(1);
        lc.setFill(FillType.BOTH);
        lc.setWeightx(1.0);
        lc.setWeighty(1.0);
        add(mapEntryGrp, lc);

        lc = new LayoutConstraints();
        lc.setGridx(1);
        lc.setGridy(1);
        lc.setFill(FillType.BOTH);
        lc.setWeightx(0.2);
        lc.setWeighty(1.0);
        GroupBD btnGrp = new GroupBD();
        viewBtn = new ButtonBD()
        {
            // Does nothing when no map has been stored; otherwise it opens a dialog for the
            // current device and map.
            public void m$action()
            {

                if(_map == null)
                    return;
                CertificateMapAssociationDlg dlg =
                    new CertificateMapAssociationDlg(_device, _map);

                dlg.open();
            }
        };
        viewBtn.setLabel(VIEW_BTN_LABEL);
        // Stays disabled until update receives a non-null map.
        viewBtn.setEnabled(false);
        btnGrp.add(viewBtn);

        // The button group sits in row 2, anchored east with a 10-pixel right inset.
        lc = new LayoutConstraints();
        lc.setAnchor(AnchorType.EAST);
        lc.setGridx(0);
        lc.setGridy(2);
        lc.setInsets(0, 0, 0, 10);
        add(btnGrp, lc);
    }

    /**
     * When map is null, this stores a placeholder map, restores the plain title and disables the
     * button. Otherwise the title gets the map name, so a map named "acl1" gives "Certificate ACL
     * Details: acl1".
     */
    void update(CertificateMap map)
    {
        // The general group is emptied on every call, whatever the argument.
        generalGrp.clear();
        if(map == null)
        {
            _map = new CertificateMap("");
            setLabel(GROUP_LABEL);
            viewBtn.setEnabled(false);
        }
        else
        {
            _map = map;
            setLabel(GROUP_LABEL_PREFIX + map.getName());
            viewBtn.setEnabled(true);
        }


        // The argument itself is passed, so a null here reaches populate, which then shows the
        // placeholder table.
        treeTab.update(map);

        // A failed refresh is swallowed, and its stack trace is printed only in verbose mode.
        try {
            refresh(); //force entire screen regeneration.
        } catch(Exception e){
            if(Env.verbose) Log.printStackTrace(e);
        }
    }

    /**
     * Fills the trustpoints and tpName fields with a single unsortable column.
     */
    void createTrustpointsTable()
    {
        trustpoints = new TableBD();
        tpName = createStringColumn(TRUSTPOINT_NAME_LABEL, false);
        trustpoints.add(tpName);
    }

    //Helper to create a standard table-column of type "string"
    static StringColumnBD createStringColumn(String alias, boolean isSortable)
    {
        return createStringColumn(alias, null, isSortable);
    }

    //Helper to create a standard table-column of type "string"
    static StringColumnBD createStringColumn(String alias, String sampleStr,
                                             boolean isSortable)
    {
        StringColumnBD col = new StringColumnBD();
        col._label = alias;
        col._alias = alias;
        if(isSortable)
            col._options.incl(ColumnOption.SORTABLE);
        if(sampleStr != null)
            col._sampleString = sampleStr;
        return col;
    }
}
