package com.cisco.nm.dice.pkgs.features.pki.ui;

import com.cisco.nm.dice.pkgs.features.pki.ui.utils.GBCHelper;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ColumnGroupBD;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.ImgTxt;
import com.cisco.nm.uid.base.ImgTxtColumnBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.base.TableEvent;
import com.cisco.nm.uid.base.TextAreaFieldBD;
import com.cisco.nm.uid.dapi.ProgressBar;
import com.cisco.nm.util.Log;

import java.net.URL;

/**
 * Shows the delivery status of bulk tasks run against a set of instances.
 */
public class BulkTaskDeliveryStatusDlg
        extends DialogBD
        implements BulkTaskProgressIf {

    /**
     * Extra internal height in pixels given to the table row in layoutComponents.
     */
    private static final int TABLE_HEIGHT = 130;

    public static final boolean DEBUG = false;

    // Image names and labels
    protected static final String IMG_JOB_FAILED = "job_failed16.gif";
    protected static final String IMG_JOB_COMPLETED = "job_completed.gif";
    protected static final String IMG_BUSY = "job_busy.gif";
    protected static final String LABEL_SKIPPED = " --";
    protected static final String LABEL_IN_PROGRESS = "...";

    protected String _entityName;     // Typically "Interface"
    protected String[] _entityIDs;
    protected String[] _entityDescrs;
    protected String[] _tasks;
    /**
     * Each row is either one label, giving a plain column, or a group label followed by its column
     * labels. The total number of columns must equal _tasks.length.
     */
    protected String[][] _columnLabels;
    /**
     * Indexed by task status column; the entity column is not included.
     */
    protected String[] _columnWidths;

    // Table
    protected TableBD _statusTab;

    // Entity name
    protected StringColumnBD _entityIDCol;

    // Task status
    protected ImgTxtColumnBD[] _taskStatusCol;

    // Progress bar
    protected GroupBD _progressGrp;
    protected ProgressBar _progress;
    protected LabelBD _progressImg;

    // Status icons
    protected URL _activeStatusImg = GUIHelper.getImageURL("images/job_inprogress16.gif");
    protected URL _successStatusImg = GUIHelper.getImageURL("images/done.gif");
    protected URL _failedStatusImg = GUIHelper.getImageURL("images/error.gif");

    // Status message area
    protected TextAreaFieldBD _statusText;
    protected StringBuffer _statusTextBuff = new StringBuffer();

    // For updateProgress()
    protected int _lastInst = -1;
    protected int _lastTask = -1;

    //***************************************************************************
    protected BulkTaskDeliveryStatusDlg(
            String title,
            String entityName) {
        // This constructor does not build the UI, so a subclass must call setTasks, setEntities,
        // optionally setColumnLabels and setColumnWidths, and then constructUI.
        _title = title;
        _entityName = entityName;
    }

    //***************************************************************************

    /**
     * Creates the status dialog with a table of entities and tasks and an
     * HTML formatted status text area.
     *
     * @param title    title of dialog box
     * @param entityName  tabular data will have names (represented by entityIDs)
     *          for each entity (ex. interface name)
     * @param tasks    task names, one status column each
     */
    public BulkTaskDeliveryStatusDlg(
            String title,
            String entityName,
            String[] tasks) {
        this(title, entityName, tasks, new String[0]);
    }

    //***************************************************************************
    public BulkTaskDeliveryStatusDlg(
            String title,
            String entityName,
            String[] tasks,
            String[] entityIDs) {
        _title = title;
        _entityName = entityName;
        _entityIDs = entityIDs;
        // Must come before constructUI, which sizes the status columns from _tasks and
        // _columnLabels.
        setTasks(tasks);

        constructUI();
    }

    //***************************************************************************

    /** 
     * Sets the status cell for a row-column to in progress (by default,
     * just an hourglass).
     *
     * @param row    entity/instance (i.e. client, interface, etc.)
     * @param col    task
     */
    public void setActive(
            int row,
            int col) {
        setStatus(row, col, _activeStatusImg, LABEL_IN_PROGRESS);
    }

    //*************************************************************************
    /**
     * Convenience method that appends the task performed to the buffer
     * along with '<font color=red>Failed</font>' or 'Success'
     * depending on the value of the status boolean.
     *
     * @param row    entity/instance (i.e. client, interface, etc.)
     * @param col    task
     * @param status  success or fail
     */
    public void setStatus(
            int row,
            int col,
            boolean status) {
        setStatus(row, col, status, null);
    }

    //*************************************************************************

    /**
     * Like overloaded setStatus method, but sets the tooltip message of
     * the table cell based on the message passed in. This is a convenience
     * method.
     *
     * @param row    entity/instance (i.e. client, interface, etc.)
     * @param col    task
     * @param status  success or fail
     * @param statusMsg  the tooltip message for the table cell
     */
    public void setStatus(
            int row,
            int col,
            boolean status,
            String statusMsg) {
        // construct message
        ImgTxtColumnBD column = _taskStatusCol[col];
        // For grouped columns this is the sub-column label, not the group label.
        String taskName = column._label;

        if (status) {
            setStatus(row, col, _successStatusImg, "Success");
            appendText("<b>" + taskName + " Status: </b>"
                    + "Success" + "<br><br>");
        } else {
            setStatus(row, col, _failedStatusImg, "Failed");
            appendText("<b>" + taskName + " Status: </b>"
                    + "<font color=\"#FF0000\">Failed</font>"
                    + "<br><br>");
        }

        if (statusMsg != null) {
            // Without a message, any earlier tooltip on the cell is left as it is.
            column.setToolTip(row, statusMsg);
        }
    }

    //*************************************************************************
    /**
     * Sets the status cell for a row-column to the image/label specified
     * by the image/label passed in.
     *
     * @param row    entity/instance (i.e. client, interface, etc.)
     * @param col    task
     * @param img     the image to be displayed along with optional text
     * @param txt     additional (optional text) to be displayed with the job status
     */
    public void setStatus(
            int row,
            int col,
            URL img,
            String txt) {
        ImgTxtColumnBD column = _taskStatusCol[col];
        ImgTxt val = new ImgTxt(img, txt);
        // Replaces an existing cell, so the row must already exist from the fill loop in
        // constructUI.
        column.setVal(row, val);
        refreshTab(row);
        // Selecting the row keeps the most recently updated entity highlighted.
        _statusTab.setSelectedRow(row);
    }

    //*************************************************************************

    /**
     * Refreshes the table UI.
     *
     * @param row    entity/instance (i.e. client, interface, etc.)
     */
    private void refreshTab(
            int row) {
        TableEvent event = new TableEvent(_statusTab, 100);
        event.addedRow(row, row);
        notifyChange(event);
    }

    //*************************************************************************
    /**
     * Sets the message text area to the string passed in.
     *
     * @param text    the status message
     */
    public void setText(
            String text) {
        // Replaces only the display; _statusTextBuff is left unchanged.
        _statusText.setVal("<html>" + text + "</html>");
    }

    //*************************************************************************
    /**
     * Appends the string to the current message in the message text area.
     * Also tracks the buffer to support possible reset.
     *
     * @param text    the status message to append to the buffer
     */
    public void appendText(
            String text) {
        // The buffer keeps the text as given, and only the displayed copy loses the break. For
        // example, "a<br>" is shown as "a" but buffered as "a<br>". Only the exact spellings
        // "<br>" and "<BR>" are stripped, 4 characters each.
        _statusTextBuff.append(text);

        // Strip a trailing line break since it messes up the alignment in the HTML text areas
        if (text.endsWith("<BR>")
                || text.endsWith("<br>")) {
            _statusText.appendVal(text.substring(0, text.length() - 4));
        } else {
            _statusText.appendVal(text);
        }
    }

    //*************************************************************************
    /**
     * Sets the active status image to the filename provided in the param.
     *
     * @param img  the filename of the image to be used for tasks in progress.
     */
    public void setActiveStatusImg(
            String img) {
        _activeStatusImg = GUIHelper.getImageURL(img);
    }

    //*************************************************************************
    /**
     * Sets the success status image to the filename provided in the param.
     *
     * @param img  the filename of the image to be used for tasks that finished
     *    successfully.
     */
    public void setSuccessStatusImg(
            String img) {
        _successStatusImg = GUIHelper.getImageURL(img);
    }

    //*************************************************************************
    /**
     * Sets the failed status image to the filename provided in the param.
     *
     * @param img  the filename of the image to be used for task that could
     *    not be completed successfully.
     */
    public void setFailedStatusImg(
            String img) {
        _failedStatusImg = GUIHelper.getImageURL(img);
    }

    //*************************************************************************

    /**
     * Runs the tasks on a background thread while the dialog is displayed.
     */
    public void start() {
        // Runs off the caller's thread so the dialog can display while tasks run. An Exception
        // from execute is caught, so postExecution still re-enables the button; an Error skips it.
        Thread thrd = new Thread() {

            public void run() {
                preExecution();
                try {
                    execute();
                } catch (Exception e) {
                    Log.printStackTrace(e);
                }
                postExecution();
            }
        };

        thrd.start();

    }  // end of start

    //*************************************************************************
    public void preExecution() {
        // _buttons[0] is the OK button created in constructUI.
        _buttons[0].setEnabled(false);  // disable OK/close
    }

    //*************************************************************************

    /**
     * The stub method for running something that broadcast several tasks to
     * several different instances. The specific code is to be overriden by
     * derivative classes (i.e. that have a dialog box with a set of tasks that
     * run across each interace for example).
     *
     * @exception Exception      generic exception to account for any type of error
     */
    public void execute()
            throws Exception {
        // stub for method
        for (int idx = 0; idx < _entityIDs.length; idx++) {
            for (int idx2 = 0; idx2 < _tasks.length; idx2++) {
                setActive(idx, idx2);   // hour glass
                appendText(_entityIDs[idx] + ": " + _tasks[idx2] + "<br>");
                // Demo only: each cell takes 3 seconds, and even task indexes succeed while odd
                // ones fail.
                java.lang.Thread.sleep(3000);
                setStatus(idx, idx2, (idx2 % 2 == 0)); // demo success/failure
            }
        }
    }

    //*************************************************************************
    public void postExecution() {
        _buttons[0].setEnabled(true);  // enable OK/close
    }

    //*************************************************************************
    /** Overriden to start the tasks when the dialog is displayed.
     *
     * @throws Exception     passed up to the Engine.
     */
    public void g$onDisplay()
            throws Exception {
        super.g$onDisplay();
        // Started after the superclass display so the dialog is visible before tasks begin.
        start();
    }

    //*************************************************************************
    /**
     * Constructs the UI with the entity column, the task status columns and
     * one row per entity.
     */
    protected void constructUI() {
        setResizable(true);

        // Table
        _statusTab = new TableBD();

        // Create columns
        _entityIDCol = GUIHelper.createStringColumn(_entityName, false);   // false == non-scrolling
        _statusTab.add(_entityIDCol);

        // If _columnLabels yields more columns than tasks, the array index overflows. If it yields
        // fewer, null slots make the fill loop below fail.
        _taskStatusCol = new ImgTxtColumnBD[_tasks.length];
        ColumnGroupBD columnGrp = null;
        int col = 0;

        for (int idx = 0; idx < _columnLabels.length; idx++) {
            // For example, {"Crypto", "Enroll", "Auth"} gives a group header "Crypto" over two
            // columns, "Enroll" and "Auth".
            if (_columnLabels[idx].length == 1) {
                // No column grouping needed, just use label as is
                _taskStatusCol[col] = createStatusCol(_columnLabels[idx][0]);
                _statusTab.add(_taskStatusCol[col++]);
            } else {
                // Create new column group 
                columnGrp = new ColumnGroupBD();
                columnGrp.setLabel(_columnLabels[idx][0]);
                columnGrp.setAlias(_columnLabels[idx][0]);

                // Create related columns
                for (int idx2 = 1; idx2 < _columnLabels[idx].length; idx2++) {
                    _taskStatusCol[col] = createStatusCol(_columnLabels[idx][idx2]);
                    columnGrp.add(_taskStatusCol[col++]);
                }

                // Add column group to table
                _statusTab.add(columnGrp);
            }
        }

        if (_columnWidths != null) {
            for (int idx = 0; idx < _columnWidths.length; idx++) {
                // Widths apply to task status columns in order, so the array may not be longer
                // than _tasks.
                _taskStatusCol[idx].setWidth(_columnWidths[idx]);
            }
        }

        // Fill the table with empty status cells
        for (int idx = 0; idx < _entityIDs.length; idx++) {
            _entityIDCol.appVal(_entityIDs[idx]);   // entity/instance (i.e.client, interface, etc.)

            if (_entityDescrs != null) {
                // _entityDescrs must be at least as long as _entityIDs.
                _entityIDCol.setToolTip(idx, _entityDescrs[idx]);
            }

            for (int idx2 = 0; idx2 < _taskStatusCol.length; idx2++) {
                // An empty placeholder for each cell, so that setStatus can replace it by row.
                _taskStatusCol[idx2].appVal(new ImgTxt(""));
            }
        }

        // Message area
        _statusText = new TextAreaFieldBD();
        _statusText._options.incl(FieldOption.UNEDITABLE);
        _statusText._options.incl(FieldOption.HTML);
        _statusText.setScrollOn(true);
        _statusText.setVal("<html><body></body></html>");

        // Progress bar
        _progress = new ProgressBar();
        _progress.setUnits("%");

        // Progress image
        _progressImg = GUIHelper.createLabel("", "job_busy.gif");

        // Buttons
        _buttons = new ButtonBD[]{
            new StdButtonBD(ButtonType.OK),
            new StdButtonBD(ButtonType.HELP)
        };

        // Layout
        layoutComponents();

        setSize(460, 480);
    }

    //*************************************************************************
    protected void setTasks(String[] tasks) {
        _tasks = tasks;

        // By default each task gets its own ungrouped column. setColumnLabels can replace this
        // before constructUI.
        _columnLabels = new String[tasks.length][];

        for (int idx = 0; idx < tasks.length; idx++) {
            _columnLabels[idx] = new String[]{tasks[idx]};
        }
    }

    //*************************************************************************
    protected void setColumnLabels(String[][] columnLabels) {
        // No check is made that the column count still matches _tasks.length.
        _columnLabels = columnLabels;
    }

    //*************************************************************************
    protected void setColumnWidths(String[] columnWidths) {
        _columnWidths = columnWidths;
    }

    //*************************************************************************
    protected void setEntities(String[] entityIDs) {
        setEntities(entityIDs, null);
    }

    //*************************************************************************
    protected void setEntities(String[] entityIDs, String[] entityDescrs) {
        _entityIDs = entityIDs;
        _entityDescrs = entityDescrs;
    }

    //*************************************************************************

    /**
     * Lays out the table, the progress bar and the status text area.
     */
    protected void layoutComponents() {
        LayoutConstraints gbc = null;
        GroupBD statusTextGrp = new GroupBD();
        GroupBD tableGrp = new GroupBD();

        int x = 0;
        int y = 0;

        // 1. Table pane
        tableGrp.add(_statusTab, GBCHelper.getGBC(0, 0, 1.0, 1.0, FillType.BOTH));

        // 2. Message text area (used HTML)
        statusTextGrp.add(_statusText, GBCHelper.getGBC(0, 0, 1.0, 1.0, FillType.BOTH));

        // 3. Add the table group
        gbc = GBCHelper.getGBC(x, y++, 1.0, 0.0, FillType.BOTH);
        // The table row has weighty 0, so its height comes from this padding, and extra vertical
        // space goes to the message area.
        gbc.setIpady(TABLE_HEIGHT);
        add(tableGrp, gbc);

        setLabel("");

        // 4. Progress bar (don't want to set static label, since use it for progress %
        _progressGrp = new GroupBD();   // used so will refresh the progress image when changing it
        gbc = GBCHelper.getGBC(0, 0, 1.0, 0.0, FillType.HORIZONTAL);
        _progressGrp.add(_progress, gbc);
        // gridx 2 places the busy image to the right of the bar.
        gbc = GBCHelper.getGBC(2, 0, 0.0, 0.0, FillType.HORIZONTAL);
        _progressGrp.add(_progressImg, gbc);

        gbc = GBCHelper.getGBC(x, y++, 1.0, 0.0, FillType.HORIZONTAL);
        gbc.setInsets(0, 10, 0, 10);
        add(_progressGrp, gbc);

        // 5. Lastly, add the message group area to display the task being performed.
        gbc = GBCHelper.getGBC(x, y++, 1.0, 1.0, FillType.BOTH);
        add(statusTextGrp, gbc);
    }

    //*************************************************************************

    protected void updateProgress(
            int inst,
            int taskNo) {
        // For example, 3 entities × 2 tasks gives max 6, and inst 1, task 0 gives curr 3, which is
        // 50%. The int cast truncates, so 1 of 3 gives 33.
        int max = _entityIDs.length * _tasks.length;
        int curr = ((inst * _tasks.length) + (taskNo + 1));
        int progress = (int) (((float) curr / (float) max) * 100);

        // A repeated end for the same or an earlier cell does not advance the bar. A new instance
        // advances it even when the task index drops back.
        if ((inst > _lastInst) || (taskNo > _lastTask)) {
            // If this is the last task, we don't want there to be a gap of no activity
            // at the end.
            if ((max - curr) == 1) {
                int step = (100 - progress) / 3;

                if (step > 0) {
                    int newStepCount = 100 / step;
                    _progress.init(newStepCount);
                    _progress.next(newStepCount - 2);
                }
            } else {
                _progress.next();
            }
            _lastInst = inst;
            _lastTask = taskNo;
        }

        // Reached only when curr equals max, the last task of the last entity.
        if (progress == 100) {
            _progress.exit();   // clean up

            // Just in case the math isn't perfect (odd number of entities), just 
            // set to 100% at the end.
            _progress.setValue(progress);

            setProgressImg(IMG_JOB_COMPLETED);
        }
    }  // end of updateProgress

    //*************************************************************************

    protected void setProgressImg(
            String img) {
        _progressImg._image = GUIHelper.getImageURL(img);
        _progressGrp.refresh();
    }

    //*************************************************************************
    private ImgTxtColumnBD createStatusCol(
            String label) {
        ImgTxtColumnBD col = GUIHelper.createImgTxtColumn(label);
        col._options.incl(ColumnOption.IMAGE_LEADING);
        return col;
    }

    //*****************************************************************
    // BulkTaskProgressIf implementation
    //*****************************************************************
    public void start(
            int inst,
            int taskNo) {
        if (DEBUG) {
            System.out.println("start: inst=" + inst + ", task=" + taskNo);
        }

        // The bar is initialised only when cell (0,0) starts, so callers must begin there.
        if ((inst == 0) && (taskNo == 0)) {
            _progress.init(_entityIDs.length * _tasks.length);
            _progress.start();
        }

        setActive(inst, taskNo);
    }

    //*****************************************************************
    public void msg(
            int inst,
            int taskNo,
            String msg) {
        // inst and taskNo are ignored; only the text is appended.
        appendText(msg);
    }

    //*****************************************************************
    public void end(
            int inst,
            int taskNo,
            Object status) {
        if (status == null) {
            // A null status marks the cell skipped, with no image. A status that is neither null
            // nor Boolean leaves the cell as it was, but progress still advances.
            setStatus(inst, taskNo, null, LABEL_SKIPPED);
        } else if (status instanceof Boolean) {
            setStatus(inst, taskNo, ((Boolean) status).booleanValue());
        }

        updateProgress(inst, taskNo);
    }

}
