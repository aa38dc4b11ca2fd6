/*
 * Builds a monitoring dialog of DS1 interval statistics, keyed by two indices. The static create
 * methods construct an instance and hand it to Device.getEffDialogDD, and the constructor only
 * stores the indices. m$construct then sets the descriptor and title and declares a single
 * category whose inline group holds ten property elements. Each element receives both indices
 * through _$acceptCArgs, so the indices must already be stored when m$construct runs.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_dsx1Interval extends DialogDD implements GeneratedIf {

    private static final boolean isADP = false;

  /**
   * Passed unchanged as the first argument to every property element.
   */
  public int index1;

  /**
   * Passed as the second argument to every property element, and also the number shown in the
   * title.
   */
  public int index2;

  /**
   * Builds the dialog for a given device context and returns whatever Device.getEffDialogDD makes
   * of it, not necessarily this instance.
   */
  public static DialogDD  create(DeviceContext dc, int index1, int index2) throws Exception {
    return Device.getEffDialogDD(new Dialog_dsx1Interval(dc, index1, index2));
  }

  /**
   * Same as the other factory, but passes null in place of a device context.
   */
  public static DialogDD  create(int index1, int index2) throws Exception {
    return Device.getEffDialogDD(new Dialog_dsx1Interval(null, index1, index2));
  }

  /**
   * Only records the arguments; the categories and elements are declared later in m$construct,
   * which reads these fields.
   */
  public Dialog_dsx1Interval(DeviceContext dc, int index1, int index2) throws Exception {

    super(dc);

    this.index1 = index1;

    this.index2 = index2;

            // The monitor flag is set both here and again in m$construct, so it is true before and
            // after construction.
            _isMonitor = true;

  }

  protected DialogDD m$construct() throws Exception {

    _descriptor = Descriptor._Object;

    _dialog = this;

    _isMonitor = true;

    _title= new StringBuffer().append(dc().ipAddress()).append(":Interval ").append(index2).toString();

    // One category whose group is inline, so its ten statistics appear directly under "DS1
    // Interval Statistics" with the given help key.
    h$setCategories(new CategoryDD[]{

      new CategoryDD(_dialog, "", "DS1 Interval Statistics", "if:Monitoring_DS1_Interval_Statistics") {

        protected void m$construct() throws Exception {

          h$setInlineGroup(new GroupDD(_category) {

            public Property_dsx1IntervalESsprop dsx1IntervalESsprop;

            public Property_dsx1IntervalSESsprop dsx1IntervalSESsprop;

            public Property_dsx1IntervalUASsprop dsx1IntervalUASsprop;

            public Property_dsx1IntervalBESsprop dsx1IntervalBESsprop;

            public Property_dsx1IntervalSEFSsprop dsx1IntervalSEFSsprop;

            public Property_dsx1IntervalCSSsprop dsx1IntervalCSSsprop;

            public Property_dsx1IntervalLESsprop dsx1IntervalLESsprop;

            public Property_dsx1IntervalDMsprop dsx1IntervalDMsprop;

            public Property_dsx1IntervalLCVsprop dsx1IntervalLCVsprop;

            public Property_dsx1IntervalPCVsprop dsx1IntervalPCVsprop;

            protected void m$construct() throws Exception {

              // The array order is the element order; each element is labelled with its field
              // name, given chart(0), and the result of _$acceptCArgs is kept in the matching
              // group field as well as in the array.
              h$setElements(new ElementDD[]{

                dsx1IntervalESsprop = new Property_dsx1IntervalESsprop(_thisElement,
                    new ElmtConstrArg().label("dsx1IntervalESsprop")

                      .chart(0)

                    )._$acceptCArgs(index1, index2),

                dsx1IntervalSESsprop = new Property_dsx1IntervalSESsprop(_thisElement,
                    new ElmtConstrArg().label("dsx1IntervalSESsprop")

                      .chart(0)

                    )._$acceptCArgs(index1, index2),

                dsx1IntervalUASsprop = new Property_dsx1IntervalUASsprop(_thisElement,
                    new ElmtConstrArg().label("dsx1IntervalUASsprop")

                      .chart(0)

                    )._$acceptCArgs(index1, index2),

                dsx1IntervalBESsprop = new Property_dsx1IntervalBESsprop(_thisElement,
                    new ElmtConstrArg().label("dsx1IntervalBESsprop")

                      .chart(0)

                    )._$acceptCArgs(index1, index2),

                dsx1IntervalSEFSsprop = new Property_dsx1IntervalSEFSsprop(_thisElement,
                    new ElmtConstrArg().label("dsx1IntervalSEFSsprop")

                      .chart(0)

                    )._$acceptCArgs(index1, index2),

                dsx1IntervalCSSsprop = new Property_dsx1IntervalCSSsprop(_thisElement,
                    new ElmtConstrArg().label("dsx1IntervalCSSsprop")

                      .chart(0)

                    )._$acceptCArgs(index1, index2),

                dsx1IntervalLESsprop = new Property_dsx1IntervalLESsprop(_thisElement,
                    new ElmtConstrArg().label("dsx1IntervalLESsprop")

                      .chart(0)

                    )._$acceptCArgs(index1, index2),

                dsx1IntervalDMsprop = new Property_dsx1IntervalDMsprop(_thisElement,
                    new ElmtConstrArg().label("dsx1IntervalDMsprop")

                      .chart(0)

                    )._$acceptCArgs(index1, index2),

                dsx1IntervalLCVsprop = new Property_dsx1IntervalLCVsprop(_thisElement,
                    new ElmtConstrArg().label("dsx1IntervalLCVsprop")

                      .chart(0)

                    )._$acceptCArgs(index1, index2),

                dsx1IntervalPCVsprop = new Property_dsx1IntervalPCVsprop(_thisElement,
                    new ElmtConstrArg().label("dsx1IntervalPCVsprop")

                      .chart(0)

                    )._$acceptCArgs(index1, index2),

              });

            }

          });

        }

      }

    });

    // Returns this dialog itself after the category tree has been attached.
    return this;

  }

}
