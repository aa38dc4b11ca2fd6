/*
 * Builds a monitoring dialog for one interface channel, identified by an integer index and a
 * display string. m$construct first creates an immediate shadow object for the interface type at
 * that index and reads it through _$catch0, which yields -1 on any failure. It then declares two
 * category slots. The first is always present and holds ten traffic and error properties. The
 * second holds five error counters and is built only when the type read matches one of fourteen
 * listed values; otherwise that slot is null. The index is passed to every property, while the
 * channel string appears only in the title.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Dialog_dsx1channelmon extends DialogDD implements GeneratedIf {

    private static final boolean isADP = false;

  /**
   * Used both as the instance of the type lookup and as the sole argument to every property
   * element.
   */
  public int index;

  /**
   * Stays 0 from construction until m$construct overwrites it with the value read, or with -1 when
   * the read fails.
   */
  public int Iftype;

  /**
   * Used only to build the title.
   */
  public String channel;

  /**
   * Transient, so Java serialization skips it; it is null until m$construct creates it just before
   * _$catch0 reads it.
   */
  public transient ShadowObject $so0;

  public static DialogDD  create(DeviceContext dc, int index, String channel) throws Exception {
    return Device.getEffDialogDD(new Dialog_dsx1channelmon(dc, index, channel));
  }

  /**
   * Same as the other factory, but passes null in place of a device context.
   */
  public static DialogDD  create(int index, String channel) throws Exception {
    return Device.getEffDialogDD(new Dialog_dsx1channelmon(null, index, channel));
  }

  /**
   * Stores only the index and channel; the interface type is not read until m$construct.
   */
  public Dialog_dsx1channelmon(DeviceContext dc, int index, String channel) throws Exception {

    super(dc);

    this.index = index;

    this.channel = channel;

            // The monitor flag is set both here and again in m$construct.
            _isMonitor = true;

  }

  // Reads the interface type; -1 when it cannot be read.
  private int _$catch0() {
    // Any exception is caught, including a NullPointerException if this runs before $so0 is
    // assigned, and the error itself is discarded.
    try {
      return $so0.scalar().intVal();
    }
    catch (Exception e) {
    }
    // -1 matches none of the listed type values, so a failed read leaves the second category null.
    return -1;
  }

  protected DialogDD m$construct() throws Exception {

    _descriptor = Descriptor._Object;

    _dialog = this;

    _isMonitor = true;

    // ifType of the interface at this index
    $so0 = _dc.createImmediateSO(Dsg.get(".1.3.6.1.2.1.2.2.1.3").inst(index));

    // Must come after $so0 is created, because _$catch0 reads from it.
    Iftype = _$catch0();

    _title= new StringBuffer().append(dc().ipAddress()).append(":").append(channel).toString();

    // The array always has two slots; the second holds either a category or null, depending on
    // Iftype.
    h$setCategories(new CategoryDD[]{

      new CategoryDD(_dialog, "", "Interface", "monitor:Typical_Interface_Information") {

        protected void m$construct() throws Exception {

          h$setInlineGroup(new GroupDD(_category) {

            public Property_Utilizationprop Utilizationprop;

            public Property_InErrorprop InErrorprop;

            public Property_OutErrorprop OutErrorprop;

            public Property_locIfInBitsSecprop locIfInBitsSecprop;

            public Property_locIfOutBitsSecprop locIfOutBitsSecprop;

            public Property_locIfInputQueueDropsprop locIfInputQueueDropsprop;

            public Property_locIfOutputQueueDropsprop locIfOutputQueueDropsprop;

            public Property_locIfCollisionsprop locIfCollisionsprop;

            public Property_locIfInIgnoredprop locIfInIgnoredprop;

            public Property_locIfResetsprop locIfResetsprop;

            protected void m$construct() throws Exception {

              // Ten elements, each labelled with its field name, charted with chart(0), and given
              // only the index; the first three also carry a display alias.
              h$setElements(new ElementDD[]{

                Utilizationprop = new Property_Utilizationprop(_thisElement,
                    new ElmtConstrArg().label("Utilizationprop")

                      .alias("Utilization %")

                      .chart(0)

                    )._$acceptCArgs(index),

                InErrorprop = new Property_InErrorprop(_thisElement,
                    new ElmtConstrArg().label("InErrorprop")

                      .alias("In Error %")

                      .chart(0)

                    )._$acceptCArgs(index),

                OutErrorprop = new Property_OutErrorprop(_thisElement,
                    new ElmtConstrArg().label("OutErrorprop")

                      .alias("Out Error %")

                      .chart(0)

                    )._$acceptCArgs(index),

                locIfInBitsSecprop = new Property_locIfInBitsSecprop(_thisElement,
                    new ElmtConstrArg().label("locIfInBitsSecprop")

                      .chart(0)

                    )._$acceptCArgs(index),

                locIfOutBitsSecprop = new Property_locIfOutBitsSecprop(_thisElement,
                    new ElmtConstrArg().label("locIfOutBitsSecprop")

                      .chart(0)

                    )._$acceptCArgs(index),

                locIfInputQueueDropsprop = new Property_locIfInputQueueDropsprop(_thisElement,
                    new ElmtConstrArg().label("locIfInputQueueDropsprop")

                      .chart(0)

                    )._$acceptCArgs(index),

                locIfOutputQueueDropsprop = new Property_locIfOutputQueueDropsprop(_thisElement,
                    new ElmtConstrArg().label("locIfOutputQueueDropsprop")

                      .chart(0)

                    )._$acceptCArgs(index),

                locIfCollisionsprop = new Property_locIfCollisionsprop(_thisElement,
                    new ElmtConstrArg().label("locIfCollisionsprop")

                      .chart(0)

                    )._$acceptCArgs(index),

                locIfInIgnoredprop = new Property_locIfInIgnoredprop(_thisElement,
                    new ElmtConstrArg().label("locIfInIgnoredprop")

                      .chart(0)

                    )._$acceptCArgs(index),

                locIfResetsprop = new Property_locIfResetsprop(_thisElement,
                    new ElmtConstrArg().label("locIfResetsprop")

                      .chart(0)

                    )._$acceptCArgs(index),

              });

            }

          });

        }

      },

      // Serial statistics only for the listed serial-type interfaces
      (Iftype != 2)&&(Iftype != 3)&&(Iftype != 4)&&(Iftype != 5)&&(Iftype != 16)&&(Iftype != 17)&&(Iftype != 20)&&(Iftype != 21)&&(Iftype != 22)&&(Iftype != 23)&&(Iftype != 28)&&(Iftype != 29)&&(Iftype != 31)&&(Iftype != 32)?null:new CategoryDD(_dialog, "", " Serial Statistics", "monitor:Serial_Port_Statistics") {

        // Reached only when Iftype equals one of the listed values. For example, with 22 one
        // inequality fails, so the whole && chain is false and this category is built; with 6 or
        // -1 every inequality holds and the slot is null.
        protected void m$construct() throws Exception {

          h$setInlineGroup(new GroupDD(_category) {

            public Property_locIfInCRCprop locIfInCRCprop;

            public Property_locIfInAbortprop locIfInAbortprop;

            public Property_locIfInFrameprop locIfInFrameprop;

            public Property_locIfCarTransprop locIfCarTransprop;

            public Property_locIfInOverrunprop locIfInOverrunprop;

            protected void m$construct() throws Exception {

              // Unlike the first category, these five elements set no chart value, only a label
              // and the index.
              h$setElements(new ElementDD[]{

                locIfInCRCprop = new Property_locIfInCRCprop(_thisElement,
                    new ElmtConstrArg().label("locIfInCRCprop")

                    )._$acceptCArgs(index),

                locIfInAbortprop = new Property_locIfInAbortprop(_thisElement,
                    new ElmtConstrArg().label("locIfInAbortprop")

                    )._$acceptCArgs(index),

                locIfInFrameprop = new Property_locIfInFrameprop(_thisElement,
                    new ElmtConstrArg().label("locIfInFrameprop")

                    )._$acceptCArgs(index),

                locIfCarTransprop = new Property_locIfCarTransprop(_thisElement,
                    new ElmtConstrArg().label("locIfCarTransprop")

                    )._$acceptCArgs(index),

                locIfInOverrunprop = new Property_locIfInOverrunprop(_thisElement,
                    new ElmtConstrArg().label("locIfInOverrunprop")

                    )._$acceptCArgs(index),

              });

            }

          });

        }

      },

    });

    // Returns this dialog itself, with either one or two non-null categories attached.
    return this;

  }

}
