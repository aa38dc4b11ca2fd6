/*
 * Lists every URQL known to the controller as a row of name, description, domain, use count and an
 * oper status shown as icon plus label. populateUrqlTable rebuilds the whole table: it clears the
 * rows, fetches all names from the controller, looks each URQL up and appends it with addRow, then
 * refreshes. addRow maps the status string to a label and an image from imageNames, and asks the
 * controller for the use count by name. Only the name and status columns are sortable.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentqualifiers.urqls;

import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.urql.Urql;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.urql.UrqlController;
import com.cisco.nm.dice.pkgs.cssmgr.ui.Util;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.ImgTxtColumnBD;
import com.cisco.nm.uid.base.IntegerColumnBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

/*
 *
 * This is the TableBD which stores data about all urqls. It is displayed on the top
 * half of UrqlTableGrp GroupBD.
 */
public class UrqlTable extends TableBD
{
    StringColumnBD _name;
    StringColumnBD _descrp;
    StringColumnBD _domain;
    IntegerColumnBD _nofUrl;
    IntegerColumnBD _useCount;
    ImgTxtColumnBD _status;

    /**
     * Single source for the URQL names, the URQL objects and their use counts.
     */
    UrqlController _urqlCtrl;
    Urql _urql;

	public UrqlTable(UrqlController urqlCtrl)
	{
        _urqlCtrl = urqlCtrl;
		constructTable();
	}

	private void constructTable()
	{
		_name = new StringColumnBD();
		_name.setLabel("Name");
		_name.setWidth("XXXXXXXXXXXXXXXXXXX");
		_name._options.incl(ColumnOption.SORTABLE);

		_descrp = new StringColumnBD();
		_descrp.setLabel("Description");

		_domain = new StringColumnBD();
		_domain.setLabel("Domain");
		_domain.setWidth("XXXXXXXXXXXXXXX");

        _status = new ImgTxtColumnBD();
		_status.setLabel("Oper Status");
		_status.setWidth("SuspendedXXX");
		_status._options.incl(ColumnOption.IMAGE_LEADING);
		_status._options.incl(ColumnOption.SORTABLE);

		_useCount = new IntegerColumnBD();
		_useCount.setLabel("Use Count");
		_useCount.setWidth("XXXXXXXXXX");
		
        add(_name);
		add(_descrp);
		add(_domain);
        add(_useCount);
        add(_status);
    }

	public void populateUrqlTable()
	{
        clearRows();
		String[] names = _urqlCtrl.getAllUrqlNames();
		// Return if there are no URQLs configured

        if (names == null)
        {
            // Refreshed before returning so the cleared table is redrawn empty rather than showing
            // stale rows.
            refresh();
        	return;
		}

        for (int i=0; i<names.length; i++)
        {
            _urql = _urqlCtrl.getUrql(names[i]);
            addRow(_urql);
        }
        refresh();
	}

	/**
	 * Each column gets one value per call. Status is appended before use count although the
	 * columns were added the other way round; this works because each column object takes its own
	 * appVal.
	 */
	private void addRow(Urql _urql)
	{
		_name.appVal(_urql.getUrqlName());
		_descrp.appVal(_urql.getUrqlDescr());
		_domain.appVal(_urql.getUrqlDomain());

        // Matching ignores case, so "ALIVE" and "active" both show Active with imageNames[0].
        // Suspended uses imageNames[3], down 1, dying 2 and unused 4. Any other text gives a blank
        // label with no image, so the status column still gets a value. The status string must not
        // be null.
        if (_urql.getUrqlStatus().equalsIgnoreCase("active") ||
		    _urql.getUrqlStatus().equalsIgnoreCase("alive"))
        {
		    _status.appVal(Util.getImageTxt("Active", imageNames[0]));
		}
		else if (_urql.getUrqlStatus().equalsIgnoreCase("Suspended"))
		{
			_status.appVal(Util.getImageTxt("Suspended", imageNames[3]));
		}
		else if (_urql.getUrqlStatus().equalsIgnoreCase("down"))
        {
            _status.appVal(Util.getImageTxt("Down", imageNames[1]));
		}
		else if (_urql.getUrqlStatus().equalsIgnoreCase("dying"))
        {
            _status.appVal(Util.getImageTxt("Dying", imageNames[2]));
		}
		else if (_urql.getUrqlStatus().equalsIgnoreCase("unused"))
		{
			_status.appVal(Util.getImageTxt("Unused", imageNames[4]));
		}
        else
        {
            _status.appVal(Util.getImageTxt(" ", null));
        }
		_useCount.appVal(_urqlCtrl.getUseCount(_urql.getUrqlName()));
	}

	/**
	 * addRow picks these paths by index, so the order active, down, dying, suspend, unused must
	 * stay as it is. As an instance field initializer, this runs before the constructor body, so
	 * the array exists before any row is added.
	 */
	private final String[] imageNames = new String[]
	{
		"images/status/active16.gif",
		"images/status/down16.gif",
		"images/status/dying16b.gif",
		"images/status/suspend16.gif",
		"images/status/unused16.gif"
	};

}
