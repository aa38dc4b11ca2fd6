/*
 * Renders one captured export packet as readable text on a print stream: a metadata line about
 * where and when it arrived, an optional hex dump, a header line, then one block per flow set.
 * Template and option template sets are passed to the shared TemplateManager singleton instead of
 * being printed. A data or option data set can therefore be decoded only after its template has
 * been seen, whether earlier in the same packet or in an earlier packet; until then a "no
 * template" marker is printed. Field names and value types come from the FieldInfoMap singleton.
 * appendValueAsString formats option record values, and qualifiedFieldId labels fields that have
 * no configured info. Errors end the current packet's output and are reported on the same stream
 * instead of being thrown.
 */
package com.cisco.nfc.collector.tools;

import com.cisco.nfc.collector.FieldInfo;
import com.cisco.nfc.collector.FieldInfoMap;
import com.cisco.nfc.collector.Interpreter;
import com.cisco.nfc.collector.Packet;
import com.cisco.nfc.collector.Template;
import com.cisco.nfc.collector.TemplateManager;
import com.cisco.nfc.collector.aggbuf.MacAddressField;
import com.cisco.nfc.collector.util.HexString;
import com.cisco.nfc.collector.util.Utils;

import java.io.PrintStream;
import java.util.Date;

/**
 * A facility for decoding NDE packets to a PrintStream
 */
public class PacketDecoder {

    /** Decode a packet to a PrintStream.
     */
    public static void decode(Packet p, PrintStream out, boolean printHex) {
        // All decoding sits inside one try block, so a malformed or unexpected packet ends only
        // this packet's output. The catch clauses at the end print the error and return normally,
        // which lets callers that loop over many packets carry on with the next one.
        try { // catch-all exception handler for easier diagnosis

        // Each output line is built in a fresh buffer and printed with one println, so every
        // bracketed tag starts its own line.
        StringBuffer buf = new StringBuffer();

        // packet metadata
        buf.append("[packet] device=");
        buf.append(p.getDeviceAddress().getHostAddress());
        buf.append(" on ");
        buf.append(p.getLocalPort());
        buf.append("/");
        buf.append(p.getProtocolName());

        // The stream ID is printed only when the transport name is SCTP, matched without regard to
        // case.
        if ("sctp".equalsIgnoreCase(p.getProtocolName())) {
            buf.append(" stream=");
            buf.append(String.valueOf(p.getStreamId()));
        }

        buf.append(" at ");
        // The timestamp is printed twice, once as a local Date string and once as raw epoch
        // milliseconds. For example, 1000 gives a date one second after the epoch, followed by
        // "(1000)".
        buf.append(new Date(p.getTimestamp()));
        buf.append(" (");
        buf.append(p.getTimestamp());
        buf.append(")");

        buf.append(", size=");
        // The size is the buffer's limit, which is the received byte count when the buffer was
        // flipped after receiving, as ndeget does before calling decode.
        buf.append(p.getBuffer().limit());

        out.println(buf.toString());

        // The hex dump comes before any interpretation, so the raw bytes are still shown when
        // header parsing throws below.
        if (printHex)
            Utils.printHex(out, p.getBuffer());



        // header information
        Interpreter iter = Interpreter.getInterpreter(p);
        // The interpreter is chosen from the packet itself. Router aggregation type, residual
        // nanoseconds, sequence and source ID are appended only when the interpreter or its header
        // reports having them, so the line's shape depends on the header format.
        buf = new StringBuffer();
        buf.append("[header] nde-version=");
        buf.append(iter.getNDEVersion());
        if (iter.hasRouterAggType()) {
            buf.append(", router-agg=");
            buf.append(iter.getRouterAggType());
        }
        buf.append(", count=");
        buf.append(iter.packetHeader().count());
        buf.append(", sys-uptime-millis=");
        buf.append(iter.packetHeader().sysUptimeMillis());
        buf.append(", timestamp-utc-secs=");
        buf.append(iter.packetHeader().timestampUTCSecs());
        if (iter.packetHeader().hasResidualTimestampNanos()) {
            buf.append(", residual-nanos=");
            buf.append(iter.packetHeader().residualTimestampNanos());
        }
        if (iter.packetHeader().hasSequence()) {
            buf.append(", sequence=");
            buf.append(iter.packetHeader().sequence());
        }
        if (iter.packetHeader().hasSourceInfo()) {
            buf.append(", source-id=0x");
            // The source ID is printed in hex without padding; for example, 10 prints as "0xa".
            buf.append(Integer.toHexString(iter.packetHeader().sourceInfo()));
        }
        out.println(buf.toString());
        out.println();


        // process each flow set
        Interpreter.FlowSetIterator fsIter = iter.flowSetIterator();
        // Flow sets are handled in packet order. A template set that comes before a data set in
        // the same packet is stored first and is then available to that data set.
        while (fsIter.hasNext()) {
            Interpreter.FlowSet fs = fsIter.next();

            switch (fs.type()) {
                // Only the set ID is printed here. The templates themselves go to TemplateManager,
                // where later data sets look them up.
                case Interpreter.TEMPLATE_FLOWSET_TYPE: // template flowset
                    {
                        out.println("[template set,id=" + fs.id() + "]");

                        // update the templates from this flowset
                        TemplateManager.instance().updateDataTemplates(
                                fs.templateFlowIterator());
                    }
                    break;


                case Interpreter.OPTION_TEMPLATE_FLOWSET_TYPE: // option template flowset
                    // Option templates are handled like data templates but are kept through a
                    // separate update call.
                    out.println("[option template set,id=" + fs.id() + "]");
                    TemplateManager.instance()
                            .updateOptionTemplates(
                                    fs.optionTemplateFlowIterator());
                    break;


                case Interpreter.OPTION_DATA_FLOWSET_TYPE: // option data flowset
                    {
                        out.print("[option data set,id=" + fs.id() + "] ");

                        Interpreter.OptionDataFlowIterator odfIter =
                                fs.optionDataFlowIterator();

                        // A null option template means none is known yet for this set. Its records
                        // cannot be split into fields without one, so they are not printed.
                        if (odfIter.getOptionTemplate() == null) {
                            out.println("(no template for this flowset yet)");
                        } else {

                            // meta-template
                            buf = new StringBuffer();
                            buf.append("scopes: ");

                            // The scope and data fields of the option template are listed in order
                            // to form a one-line field-name heading for the records that follow.
                            Template.Field[] scopeFields =
                                    odfIter.getOptionTemplate().scopeTemplate()
                                            .getFields();

                            // Field info is looked up once per template field by ID and enterprise
                            // number. The array is then indexed by position for every record
                            // below, and a null entry means the field has no configured info.
                            FieldInfo[] scopeFieldInfo =
                                    new FieldInfo[scopeFields.length];

                            for (int i = 0; i < scopeFields.length; i++) {
                                scopeFieldInfo[i] =
                                        FieldInfoMap.instance().get(
                                                scopeFields[i].id,
                                                scopeFields[i].enterpriseNum);
                            }

                            for (int i = 0; i < scopeFields.length; i++) {
                                if (i > 0) {
                                    buf.append("|");
                                }
                                if (scopeFieldInfo[i] != null) {
                                    buf.append(scopeFieldInfo[i].getName());
                                } else {
                                    // Fields without info are shown by qualified ID: enterprise 9,
                                    // field 12 gives "unconfigured(9:12)", and field 12 without an
                                    // enterprise number gives "unconfigured(12)".
                                    buf.append("unconfigured("
                                            + qualifiedFieldId(scopeFields[i])
                                            + ")");
                                }
                            }

                            buf.append(" data: ");

                            Template.Field[] dataFields =
                                    odfIter.getOptionTemplate().dataTemplate()
                                            .getFields();

                            FieldInfo[] dataFieldInfo =
                                    new FieldInfo[dataFields.length];

                            for (int i = 0; i < dataFields.length; i++) {
                                dataFieldInfo[i] =
                                        FieldInfoMap.instance().get(
                                                dataFields[i].id,
                                                dataFields[i].enterpriseNum);
                            }

                            for (int i = 0; i < dataFields.length; i++) {
                                if (i > 0) {
                                    buf.append("|");
                                }
                                if (dataFieldInfo[i] != null) {
                                    buf.append(dataFieldInfo[i].getName());
                                } else {
                                    buf.append("unconfigured("
                                            + qualifiedFieldId(dataFields[i])
                                            + ")");
                                }
                            }

                            out.println(buf.toString());

                            // option data
                            while (odfIter.hasNext()) {
                                Interpreter.OptionDataFlow odf = odfIter.next();
                                // Each option record gives one "[option data]" line: the scope
                                // values, then two spaces, then the data values, with values in
                                // each group separated by "|".
                                buf = new StringBuffer("[option data] ");

                                Interpreter.FieldIterator fIter =
                                        odf.scopeIterator();

                                // i counts positions in the scope iterator so it indexes
                                // scopeFieldInfo in step with the template's scope fields.
                                int i = 0;
                                while (fIter.hasNext()) {
                                    if (i > 0) {
                                        buf.append("|");
                                    }
                                    Interpreter.Field field = fIter
                                            .next();

                                    // A scope field without a value prints "nil" instead of being
                                    // formatted.
                                    if (field.hasValue()) {
                                        appendValueAsString(scopeFieldInfo[i],
                                                            field, buf);
                                    } else {
                                        buf.append("nil");
                                    }

                                    i++;
                                }

                                buf.append("  ");

                                i = 0;
                                // The index restarts at zero for the data fields, which are
                                // matched to dataFieldInfo by position in the same way.
                                fIter = odf.dataIterator();

                                while (fIter.hasNext()) {
                                    if (i > 0) {
                                        buf.append("|");
                                    }
                                    Interpreter.Field field = fIter
                                            .next();

                                    appendValueAsString(dataFieldInfo[i],
                                                        field, buf);

                                    i++;
                                }

                                out.println(buf.toString());
                            }
                        }
                    }
                    break;

                case Interpreter.DATA_FLOWSET_TYPE: // data flowset
                    {
                        buf = new StringBuffer();
                        buf.append("[data set");

                        // The set ID is added to the tag only when it is zero or greater.
                        if (fs.id() >= 0) {
                            buf.append(",id=" + fs.id());
                        }

                        buf.append("] ");

                        Interpreter.DataFlowIterator dfIter =
                                fs.dataFlowIterator();

                        // Data records also need their template. Without one, only the set tag and
                        // a marker are printed, and the records are not printed.
                        if (dfIter.getTemplate() == null) {
                            buf.append("(no template for this flowset yet)");
                            out.println(buf);
                        } else {
                            // meta-template
                            Template.Field[] fields =
                                    dfIter.getTemplate().getFields();

                            // As for option data, field info is resolved once per template field
                            // and reused for every record of this set.
                            FieldInfo[] fieldInfo = new FieldInfo[fields.length];

                            for (int i = 0; i < fields.length; i++) {
                                fieldInfo[i] =
                                        FieldInfoMap.instance().get(
                                                fields[i].id,
                                                fields[i].enterpriseNum);
                            }

                            for (int i = 0; i < fields.length; i++) {
                                if (i > 0) {
                                    buf.append("|");
                                }
                                if (fieldInfo[i] != null) {
                                    buf.append(fieldInfo[i].getName());
                                } else {
                                    buf.append("unconfigured("
                                            + qualifiedFieldId(fields[i]) + ")");
                                }
                            }

                            out.println(buf);

                            // data
                            while (dfIter.hasNext()) {
                                Interpreter.DataFlow df =
                                        dfIter.next();

                                buf = new StringBuffer("[data] ");

                                // Unlike option records, data record values are fetched by each
                                // template field's ID and enterprise number rather than by walking
                                // a field iterator, so each value is a separate lookup.
                                for (int i = 0; i < fields.length; i++) {
                                    if (i > 0) {
                                        buf.append("|");
                                    }

                                    if (fieldInfo[i] != null) {
                                        // The configured type decides which getter reads the value
                                        // and how it is formatted. Type codes not handled here
                                        // fall back to a hex dump prefixed with
                                        // "unrecognized-data-type=".
                                        switch (fieldInfo[i].getType()) {
                                            case FieldInfo.INTEGER_TYPE:
                                                buf.append(df.getLongValue(
                                                        fields[i].id,
                                                        fields[i].enterpriseNum));
                                                break;

                                            case FieldInfo.UTF8_STRING_TYPE:
                                                buf.append(df
                                                        .getUTF8StringValue(
                                                                fields[i].id,
                                                                fields[i].enterpriseNum,
                                                                false,
                                                                false
                                                                ));
                                                break;

                                            // Byte arrays are printed as hex text through
                                            // HexString.
                                            case FieldInfo.BYTE_ARRAY_TYPE:
                                                buf.append(
                                                    new HexString(
                                                        df  .getByteArrayValue(
                                                                fields[i].id,
                                                                fields[i].enterpriseNum,
                                                                true))
                                                        .toString());
                                                break;

                                            // MAC address values are read as raw bytes and
                                            // formatted by MacAddressField.
                                            case FieldInfo.MACADDRESS_TYPE:
                                                buf.append(
                                                    MacAddressField.toString(
                                                        df.getByteArrayValue(
                                                                fields[i].id,
                                                                fields[i].enterpriseNum,
                                                                true))
                                                        .toString());
                                                break;

                                            case FieldInfo.IPADDRESS_TYPE:
                                                buf.append(df.getAddrValue(
                                                        fields[i].id,
                                                        fields[i].enterpriseNum)
                                                        .toString());
                                                break;

                                            case FieldInfo.FLOAT_TYPE:
                                                // A new ResultHolder is passed for each float field,
                                                // and only the returned value is printed.
                                                buf.append(df.getFloatValue(
                                                        fields[i].id,
                                                        fields[i].enterpriseNum,
                                                        true,
                                                        new Interpreter.ResultHolder()));
                                                break;

                                            default:
                                                buf.append("unrecognized-data-type="
                                                        + new HexString(df
                                                                .getByteArrayValue(
                                                                        fields[i].id,
                                                                        fields[i].enterpriseNum,
                                                                        true)
                                                        ).toString());
                                        }
                                    } else {
                                        // Fields with no configured info are still dumped as hex,
                                        // so every value in the record appears on the line.
                                        buf.append("unconfigured="
                                                + new HexString(df
                                                        .getByteArrayValue(
                                                                fields[i].id,
                                                                fields[i].enterpriseNum,
                                                                true)
                                                ).toString());
                                    }
                                }

                                out.println(buf.toString());
                            }
                        }
                    }
                    break;

                default :
                    // Unknown set types print only their ID, and their contents are not decoded.
                    out.println("[unrecognized set,id=" + fs.id() + "]");
                }

            // A blank line follows every flow set, so each set's output forms its own block.
            out.println();
        } // while fs

        } // catch-all exception handler
        catch (Interpreter.FieldNotFoundException e) {
            // A failed field lookup ends this packet's decoding. The message goes to the output
            // stream so it stays next to the packet it belongs to.
            out.println("FieldNotFoundException: " + e);
        }
        catch (Interpreter.NDEFormatException e) {
            // Format errors found while interpreting the packet are reported the same way and also
            // end this packet.
            out.println("NDEFormatException: " + e);
        }
        catch (Throwable t) {
            // Any other throwable, including Errors, is reported on the output stream, with a
            // stack trace on standard error and a trailing blank line.
            out.println("Unexpected error: " + t);
            t.printStackTrace();
            out.println();
        }

    } // decode



    /**
     * Formats one option record value that the field iterator has already extracted, choosing the
     * representation from the field's configured type. When no field info exists, or the type code
     * is not handled, the raw bytes are printed in hex with a prefix that tells the two cases
     * apart.
     */
    private static void appendValueAsString(FieldInfo fieldInfo,
            Interpreter.Field field, StringBuffer buf) {
        if (fieldInfo != null) {
            switch (fieldInfo.getType()) {
                case FieldInfo.INTEGER_TYPE:
                    buf.append(field.getLongValue());
                    break;

                case FieldInfo.UTF8_STRING_TYPE:
                    buf.append(field.getUTF8StringValue());
                    break;

                case FieldInfo.BYTE_ARRAY_TYPE:
                    buf.append(new HexString(field.getByteArrayValue())
                            .toString());
                    break;

                case FieldInfo.MACADDRESS_TYPE:
                    buf.append(MacAddressField.toString(
                            field.getByteArrayValue()).toString());
                    break;

                case FieldInfo.IPADDRESS_TYPE:
                    buf.append(field.getAddrValue());
                    break;

                case FieldInfo.FLOAT_TYPE:
                    buf.append(field.getFloatValue());
                    break;

                default:
                    buf.append("unrecognized-data-type="
                            + new HexString(field.getByteArrayValue())
                                    .toString());
            }
        } else {
            buf.append("unconfigured="
                    + new HexString(field.getByteArrayValue()).toString());
        }
    }

    // builds a string representation of a field ID qualified with an enterprise number, if any
    private static String qualifiedFieldId(Template.Field f) {
        // The enterprise number is prefixed only when the field has one. For example, enterprise 9
        // and ID 12 give "9:12", and ID 12 alone gives "12".
        if (f.hasEnterpriseNum)
            return "" + f.enterpriseNum + ":" + f.id;
        else
            return "" + f.id;
    }

} // PacketDecoder
