/*
 * Panel that lists every entry of every route map in one table, one row per entry, with Add, Edit
 * and Delete buttons. Add and Edit open RouteMapEntryAddEditDlg; after close status 0, or after a
 * confirmed delete, the table is cleared and rebuilt from the model by populate(), and Edit and
 * Delete are disabled because the selection is gone. Selecting a row enables them, and g$onDisplay
 * disables them whenever the group is shown. Edit and Delete find the entry through the selected
 * row's first two cells, route map name and sequence number, so the column order set in
 * construct() matters.
 */
package com.cisco.nm.dice.pkgs.features.routemap.ui;

import com.cisco.nm.dice.pkgs.features.routemap.dm.RouteMap;
import com.cisco.nm.dice.pkgs.features.routemap.dm.RouteMapCollection;
import com.cisco.nm.dice.pkgs.features.routemap.dm.RouteMapEntry;
import com.cisco.nm.dice.pkgs.features.routemap.dm.RouteMapModel;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IntegerColumnBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;

public class RouteMapGrp extends GroupBD {

    RouteMapModel routeMapDM;
    RouteMapCollection routeMapCollection;
    RouteMapNode routeMapNode;

    TableBD routeMapTbl;
    StringColumnBD routeMapNameCol;
    IntegerColumnBD seqNoCol;
    StringColumnBD matchCondCol;
    StringColumnBD actionCol;

    ButtonBD add;
    ButtonBD edit;
    ButtonBD delete;

    public RouteMapGrp(RouteMapNode routeMapNode) {
        this._label = "Route Maps";

        this.routeMapNode = routeMapNode;
        this.routeMapDM = routeMapNode.routeMapDM;
        // construct() must run first, because populate() appends values to the columns it creates.
        construct();
        populate();
    }

    public void construct() {
        routeMapTbl = new TableBD() {
            // Edit and Delete act on the selected row, so they are enabled only once a row is
            // selected.
            public void g$onSelect() {
                edit.setEnabled(true);
                delete.setEnabled(true);
            }
        };

        routeMapNameCol = new StringColumnBD();
        routeMapNameCol.setLabel("Route Map");

        seqNoCol = new IntegerColumnBD();
        seqNoCol.setLabel("Sequence Number");
        seqNoCol.setWidth("65535");

        matchCondCol = new StringColumnBD();
        matchCondCol.setLabel("Match IP Address");

        actionCol = new StringColumnBD();
        actionCol.setLabel("Action");
        actionCol.setWidth("Permit");

        // Edit and Delete read cell 0 as the route map name and cell 1 as the sequence number, so
        // these two columns must stay first and in this order.
        routeMapTbl.add(routeMapNameCol);
        routeMapTbl.add(seqNoCol);
        routeMapTbl.add(matchCondCol);
        routeMapTbl.add(actionCol);

        this.add(routeMapTbl);
        this.add(constructButtons());
    }

    ButtonGroupBD constructButtons() {
        add = new ButtonBD() {
            public void m$action() throws Exception {
                // A null entry opens the dialog in add mode.
                RouteMapEntryAddEditDlg addDlg = new RouteMapEntryAddEditDlg(routeMapDM, null);
                addDlg.open();

                int closestatus = addDlg.getAction();
                if (closestatus == 0) {

                    // Repopulate Table
                    routeMapTbl.clearRows();
                    RouteMapGrp.this.populate();

                    // Disable All Buttons
                    edit.setEnabled(false);
                    delete.setEnabled(false);

                    RouteMapGrp.this.refresh();
                }
            }
        };

        add.setLabel("Add...");

        edit = new ButtonBD() {
            public void m$action() throws Exception {

                Object[] rowValue =
                         routeMapTbl.getSelectedRowValue();

                RouteMap routeMap = routeMapDM.getRouteMapCollection().
                getRouteMap(rowValue[0].toString());

                // The sequence cell comes back as an object and is parsed to an int, for example
                // "20" to 20, to look up the entry within its map.
                int seqNumber = Integer.parseInt(rowValue[1].toString());

                RouteMapEntry entry = routeMap.getEntry(seqNumber);

                RouteMapEntryAddEditDlg editDlg = new RouteMapEntryAddEditDlg(routeMapDM,
                        entry);
                editDlg.open();

                int closestatus = editDlg.getAction();
                if (closestatus == 0) {

                    routeMapTbl.clearRows();
                    RouteMapGrp.this.populate();

                    // Disable All Buttons
                    edit.setEnabled(false);
                    delete.setEnabled(false);

                    RouteMapGrp.this.refresh();
                }
            }
        };

        edit.setLabel("Edit...");

        delete = new ButtonBD() {
            public void m$action() throws Exception {

                Object[] rowValue =
                         routeMapTbl.getSelectedRowValue();

                RouteMap routeMap = routeMapDM.getRouteMapCollection().
                getRouteMap(rowValue[0].toString());

                int seqNumber = Integer.parseInt(rowValue[1].toString());

                routeMap.getEntry(seqNumber);

                // The confirmation returns which button was clicked; NO_CLICKED leaves the model
                // unchanged.
                int action = UIDMessageDialog.showErrorDialog(
                        UIDMessageDialog.QUESTION,
                        this.getEngineIf().getMainFrame(),
                        "Delete Selected Route Map Entry?",
                        "Delete Route Map Entry");

                if (action == UIDMessageDialog.NO_CLICKED) {
                    return;
                }

                routeMap.deleteEntry(seqNumber);
                // A route map whose last entry was deleted is removed from the collection as well;
                // for example, a map holding only sequence 10 disappears once that entry is
                // deleted.
                if (routeMap.noOfEntries() == 0) {
                    routeMapDM.getRouteMapCollection().
                    deleteRouteMap(routeMap);
                }

                routeMapTbl.clearRows();
                RouteMapGrp.this.populate();

                // Disable All Buttons
                edit.setEnabled(false);
                delete.setEnabled(false);

                RouteMapGrp.this.refresh();

            }
        };

        delete.setLabel("Delete");
        // Delete starts disabled because no row is selected yet.
        delete.setEnabled(false);

        ButtonGroupBD buttons = new ButtonGroupBD(Orientation.HORIZONTAL);
        buttons.add(new ButtonBD[] { add, edit, delete });
        return buttons;
    }

    public void g$onDisplay() {
        edit.setEnabled(false);
        delete.setEnabled(false);
    }

    public void populate() {

        RouteMapCollection routeMapCollection = routeMapDM.getRouteMapCollection();

        RouteMap[] routeMaps = routeMapCollection.getRouteMaps();

        RouteMap routeMap = null;
        String name = null;

        // Rows are built map by map and entry by entry, so a map with no entries produces no row.
        for (int i = 0; i < routeMaps.length; i++) {
            routeMap = routeMaps[i];
            name = routeMap.getName();

            RouteMapEntry[] entries = routeMap.getEntries();

            for (int j = 0; j < entries.length; j++) {
                routeMapNameCol.appVal(name);
                // Each entry appends one value to each of the four columns, which keeps the
                // columns aligned as rows.
                seqNoCol.appVal(new Integer(entries[j].getSeqNo()));
                matchCondCol.appVal(entries[j].getMatchPolicyTbl().getMatchPolicyStr());
                actionCol.appVal(entries[j].getAction().getDescr());
            }
        }
    }
}
