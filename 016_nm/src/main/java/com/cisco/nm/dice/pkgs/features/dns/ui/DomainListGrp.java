/*
 * Edits a list of domain names through a text field, an Add button, a one-column table and a
 * Remove button. Add validates the typed text, appends the trimmed value to the column and selects
 * the new last row. Remove deletes every selected row and then reselects a nearby row. updateTable
 * reloads the column from a DNS entry. The table's select and display hooks keep Remove enabled
 * only while some row is selected.
 */
package com.cisco.nm.dice.pkgs.features.dns.ui;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.dns.dm.DNS;
import com.cisco.nm.dice.pkgs.features.dns.dm.DNSModel;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.SelectionMode;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;

class DomainListGrp extends GroupBD
{
    /**
     * Holds the list entries; its length is the row count that Add and Remove use to choose which
     * row to select.
     */
    StringColumnBD domainListEntry;
    StringFieldBD dl;
    ButtonBD addBtn, deleteBtn;
    TableBD listTable;
    DNSModel dnsDM;
    /**
     * Constructor.
     *
     */
    public DomainListGrp(DNSModel dm)
    {
        dnsDM = dm;
        constructUI();
        setLabel("Domain List");
    }

    /**
     * This method will construct the UI for
     * the domain list group.
     */
    public void constructUI()
    {
        listTable = new TableBD()
        {
            public void g$onSelect()
            {
                // Remove is enabled only while at least one row is selected.
                if(listTable.getSelectedRowCount() <= 0)
                    deleteBtn.setEnabled(false);
                else
                    deleteBtn.setEnabled(true);
            }

            public void g$onDisplay()
            {
                // When shown with rows but no selection, row 0 is selected so Remove starts
                // enabled.
                if(listTable.getRowCount() > 0)
                {
                    // if no row is selected then select the first row
                    if(listTable.getSelectedRowCount() <= 0) listTable.setSelectedRow(0);
                }
                if(listTable.getSelectedRowCount() >= 1)
                    deleteBtn.setEnabled(true);
                else
                    deleteBtn.setEnabled(false);
            }

        };
        domainListEntry = Util.createStringColumn("Domain List");
        dl = Util.createStringField("Domain List Entry", "DomainListEntryDomain", false);
        listTable.add(domainListEntry);
        // Lets the user select several separate ranges, which Remove deletes in one pass.
        listTable._selectionMode = SelectionMode.MULTI_INTERVAL;
        addBtn = new ButtonBD()
        {
            public void m$action()
            {
                validateAdd();
                // This also runs when validation failed, so the existing last row is selected in
                // that case.
                if(domainListEntry.length() > 0)
                    listTable.setSelectedRow(domainListEntry.length() - 1);
            }
        };
        addBtn.setLabel("Add");
        addBtn.setImage(Util.getImageURL("arrow_down.gif"));
        deleteBtn = new ButtonBD()
        {
            public void m$action()
            {
                if(listTable.getSelectedRow() == -1) return;
                int[] rows = listTable.getSelectedRows();
                // maxRow is the last index left after the deletion; for example, 5 rows with 2
                // selected gives 5 - 2 - 1 = 2.
                int selectedRow = listTable.getSelectedRow(), maxRow = (listTable.getRowCount() - rows.length - 1);
                
                // Each removal shifts later rows up by one, so the i-th index is reduced by i; for
                // example, with {1,3} selected, row 1 goes first and old row 3 is then at 2.
                for(int i=0; i<rows.length; i++)
                    listTable.removeRow(rows[i] - i);
                
                listTable.refresh();
                deleteBtn.setEnabled(false);
                if(domainListEntry.length() > 0)
                {
                    deleteBtn.setEnabled(true);
                    // Reselects the first selected position, clamped to the new last row; for
                    // example, selectedRow 4 with maxRow 2 selects row 2.
                    listTable.setSelectedRow((maxRow < selectedRow)?maxRow:selectedRow);
                }
            }
        };
        deleteBtn.setLabel("Remove");

        add(dl, GBCHelper.getGBC(0, 0));
        add(addBtn, GBCHelper.getGBC(1, 1, AnchorType.EAST));
        add(listTable, GBCHelper.getGBC(0, 2, 2, 1, 1.0, 1.0, FillType.BOTH));
        add(deleteBtn, GBCHelper.getGBC(1, 3, AnchorType.EAST));
    }
    /**
     * Rejects blank or duplicate text by throwing DiceException, which is shown in an error
     * dialog; the field is cleared on both success and failure.
     */
    void validateAdd()
    {
        try
        {
            if(!Validator.validateString(dl.getVal()))
                throw new DiceException("Please specify a Domain Name and then press Add");
            
            // Checks for duplicates against the values already in the column; the message quotes
            // the trimmed text.
            if(Validator.isEntryPresent(dl.getVal(), domainListEntry))
                throw new DiceException("Domain Name {0} already exists in the Domain List. Please Enter a different name", dl.getVal().trim());
            
            domainListEntry.appVal(dl.getVal().trim());
            dl.setVal("");  // clear the text box
            listTable.refresh();
        }catch(DiceException de)
        {
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _engine.getMainFrame(),"Domain List Error", de.getMessage());
            dl.setVal("");  // clear the text box
        }
    }
    void updateTable(DNS dnsEntry)
    {
        // Rows are cleared first so a reload replaces the list instead of appending to it.
        listTable.clearRows();
        // add the Domain Lists
        String listArr[] = dnsEntry._domainLists.toArray();
        for(int i=0; i<listArr.length; i++)
        {
            domainListEntry.appVal(listArr[i]);
        }
        listTable.refresh();
    }

}
