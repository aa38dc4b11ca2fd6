/*
 * Writes the aggregation records that cross each configured threshold into one file per device and
 * threshold, then logs and sends an event for each crossed threshold. write(job, clear) walks
 * every device buffer of the job's aggregator, tests each record against each threshold through
 * one reused AggBufferEntry, and passes the matches, sorted by key, to the file-writing overload.
 * That overload picks the path through outputFileFor, writes pure XML or an XML header plus CSV
 * rows, and registers the file with ThresholdFilesReadyFile.
 */
package com.cisco.nfc.collector.threshold;

import com.cisco.nfc.collector.Aggregator;
import com.cisco.nfc.collector.OutputProcessor;
import com.cisco.nfc.collector.aggbuf.AggBuffer;
import com.cisco.nfc.collector.aggbuf.AggBufferEntry;
import com.cisco.nfc.collector.aggbuf.AggFieldType;
import com.cisco.nfc.collector.aggbuf.KeyList;
import com.cisco.nfc.collector.aggbuf.ValueList;
import com.cisco.nfc.collector.config.Configuration;
import com.cisco.nfc.collector.config.ConfigurationException;
import com.cisco.nfc.collector.event.EventService;
import com.cisco.nfc.collector.event.NFCEvent;
import com.cisco.nfc.collector.logging.NFCLogger;
import com.cisco.nfc.collector.writer.AsciiWriter;
import com.cisco.nfc.collector.writer.DefaultWriterBase;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import org.apache.log4j.Level;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ThresholdWriter extends AsciiWriter implements OutputProcessor.Writer {

    private final NFCLogger logger_ = (NFCLogger)NFCLogger.getLogger(this.getClass());
    private final boolean   isDebugEnabled_ = logger_.isDebugEnabled();

    /**
     * Any value other than exactly "xml-only" selects mixed output: an XML header followed by CSV
     * rows.
     */
    private final String       outputFormat_;
    /**
     * One Threshold per threshold element under the writer's element, in document order;
     * getElementsByTagName also matches nested descendants.
     */
    private final Threshold[]  thresholds_;

    public static final String XML_OUTPUT_FORMAT   = "xml-only";

    public ThresholdWriter(final Node           node,
                           final Configuration  cfg)
        throws ConfigurationException
   {
        super(node, cfg);

        outputFormat_  = ((Element)node).getAttribute("output-format");

        NodeList nl   = ((Element)node).getElementsByTagName("threshold");
        thresholds_   = new Threshold[nl.getLength()];
        for (int i=0; i<thresholds_.length; i++)
            thresholds_[i] = new Threshold(nl.item(i), cfg);
    }

    public void write(OutputProcessor.OutputJob job, boolean clear) {

        Aggregator aggregator = job.aggregator;

        if (isDebugEnabled_)
            logger_.debug("write called, aggregator=" + aggregator.getName());

        // Both arrays are indexed like thresholds_: the flag records whether any device had a
        // crossing record, and the name holds the file last returned for that threshold.
        boolean[]       thresholdCrossed = new  boolean[thresholds_.length];
        String[]          thresholdFiles = new  String[thresholds_.length];
        // A single mutable entry is reused for every device and record, so each isCrossed call
        // sees only the current key and value lists.
        AggBufferEntry      testAggBufEnt = new AggBufferEntry(aggregator.getKeyBuilders(),
                                                               aggregator.getValueBuilders());

        for (int i=0; i<thresholdCrossed.length; i++)
            thresholdCrossed[i] = false;

        // Iterating the key set explicitly lets the clear branch drop the current device through
        // it1.remove without breaking the loop.
        for (Iterator it1 = aggregator.getDeviceToAggBufMap().keySet().iterator(); it1.hasNext();) {

            String device = (String)it1.next();

            AggBuffer aggBuf = (AggBuffer)aggregator.getDeviceToAggBufMap().get(device);

            // Empty buffers produce no file, and with clear set they also stay in the map, because
            // continue skips the removal below.
            if (aggBuf.size() == 0) // nothing interesting
                continue;

            testAggBufEnt.setDevice(device);

            for (int i=0; i<thresholds_.length; i++) {

                // Created only on the first match, so a threshold with no crossing records for
                // this device writes nothing.
                SortedMap sm = null;

                for (Iterator it2 = aggBuf.entrySet().iterator(); it2.hasNext();) {

                    Map.Entry  me = (Map.Entry)it2.next();
                    KeyList    kl = (KeyList)   me.getKey();
                    ValueList  vl = (ValueList)me.getValue();
                    testAggBufEnt.setKeysAndValues(kl, vl);

                    if (thresholds_[i].isCrossed(testAggBufEnt)) {
                        // A TreeMap without a comparator orders the matched records by the natural
                        // ordering of KeyList, so file rows come out sorted by key.
                        if (sm == null)
                            sm = new TreeMap();
                        sm.put(kl, vl);
                        thresholdCrossed[i] = true; // for trap processing
                    }
                }
                if (sm != null && sm.size() > 0) {
                    // Overwritten per device, so the event below names the last device's file for
                    // this threshold; a failed write stores null here.
                    thresholdFiles[i] = write(aggregator, device, thresholds_[i], sm.entrySet());
                }
            }

            // Runs only after every threshold has scanned this buffer, since clearing earlier
            // would hide the records from later thresholds.
            if (clear) {
                aggBuf.clear();
                it1.remove();
            }
        }

        for (int i=0; i<thresholdCrossed.length; i++) {
            // An event needs both a crossing and a file name, so a threshold whose last write
            // failed raises nothing even if earlier devices were written.
            if (thresholdCrossed[i] && thresholdFiles[i] != null) {
                String tSeverity = thresholds_[i].getSeverity();
                String info      = "Threshold " + thresholds_[i].getId() +
                    " for aggregator " + aggregator.getName() +
                    " has been crossed, file=" + thresholdFiles[i];
                // Example: severity "info" logs at INFO and sends NFCEvent.INFO; "warn" or any
                // other text logs at WARN and sends NFCEvent.ERROR.
                logger_.log(tSeverity.equals(Threshold.INFO_SEVERITY) ? Level.INFO : Level.WARN, info);
                EventService.getInstance().sendEvent(
                         new ThresholdEvent(tSeverity.equals(Threshold.INFO_SEVERITY) ?
                                            NFCEvent.INFO : NFCEvent.ERROR, info));
            }
        }

    }
    /**
     * Returns the canonical path of the written file, or null when anything fails; every Throwable
     * is logged instead of thrown, so one bad file doesn't stop the remaining thresholds and
     * devices.
     */
    protected String write(Aggregator aggregator, String device, Threshold threshold, Set records) {

        String         filename = null;
        BufferedWriter writer   = null;
        File           file     = null;
        try {
            file = outputFileFor(aggregator, device, threshold);
            File dir = file.getParentFile();
            // mkdirs returns false when the directory already exists, so success is judged by
            // isDirectory afterwards.
            dir.mkdirs();
            if (!dir.isDirectory())
                throw new IOException("can't create parent directory: " + dir);
            if (isDebugEnabled_)
                logger_.debug("debug", "writing file: " + file);
            writer = new BufferedWriter(new FileWriter(file));
            if (outputFormat_.equals(XML_OUTPUT_FORMAT)) {
                writeXML(writer, aggregator, device, threshold, records);
            }
            else {
                writeMixed(writer, aggregator, device, threshold, records); // compromise mode: xml header, csv records.
            }
            writer.flush();
            // Reached only when writing and flushing succeeded, so a failure part-way never
            // registers a partial file.
            ThresholdFilesReadyFile.instance().append(file);
            filename = file.getCanonicalPath();
        }
        catch (Throwable e) {
            logger_.error("debug", "error writing threshold information, " +
                          "threshold=" + threshold.getId() +
                          ", aggregator=" + aggregator.getName() +
                          ", file=" + file +
                          "error: " + e);
        }
        finally {
            if (writer != null)
                try { writer.close(); }
                catch (IOException ign) { }
        }
        return filename;
    }

    /**
     * Mixed layout: the header closes the root element itself and names the delimiter, then the
     * inherited CSV writer appends the rows after it.
     */
    protected void writeMixed(BufferedWriter writer,
                              Aggregator     aggregator,
                              String         device,
                              Threshold      threshold,
                              Set            records)
        throws IOException
    {
        writer.write(xmlHeader(aggregator, device, threshold, records.size()));
        super.writeCSVRecords(writer, records);
    }

    /**
     * Pure XML layout: the header leaves nfc-threshold-info open, the inherited writer emits the
     * records as XML using the aggregator's field definitions, and the root is closed here.
     */
    protected void writeXML(BufferedWriter writer,
                            Aggregator     aggregator,
                            String         device,
                            Threshold      threshold,
                            Set            records)
        throws IOException
    {
        writer.write(xmlHeader(aggregator, device, threshold, records.size()));
        super.writeXMLRecords(writer, records, aggregator);
        writer.write("</nfc-threshold-info>");
        writer.newLine();
    }

    /**
     * Builds the XML prolog and header block giving the source device, aggregator, threshold with
     * its severity, each key and value field with its type, period, time range and record count.
     */
    protected String xmlHeader(Aggregator aggregator, String device, Threshold threshold, int records) {

        StringBuffer    buf = new StringBuffer();
        String       indent = "    ";

        buf.append("<?xml version=\"1.0\"?>").append(lineSeparator_);
        buf.append("<nfc-threshold-info xmlns=\"http://www.cisco.com/nfc/output\" version=\"1.0\">").append(lineSeparator_);
        buf.append(indent).append("<header>").append(lineSeparator_);

        buf.append(indent).append(indent).append("<source>").append(device).append("</source>").append(lineSeparator_);
        buf.append(indent).append(indent).append("<aggregator>").append(aggregator.getName()).append("</aggregator>").append(lineSeparator_);

        buf.append(indent).append(indent)
           .append("<threshold severity=\"").append(threshold.getSeverity()).append("\">")
           .append(threshold.getId())
           .append("</threshold>")
           .append(lineSeparator_);

        buf.append(indent).append(indent)
           .append("<aggregation-scheme name=\"")
           .append(aggregator.getAggregationScheme().getId()).append("\">").append(lineSeparator_);
        for (int i=0; i<aggregator.getKeyBuilders().length; i++)
            buf.append(indent).append(indent).append(indent)
                .append("<key name=\"")
                .append(aggregator.getKeyBuilders()[i].getName())
                .append("\" type=\"")
                .append(AggFieldType.toString(aggregator.getKeyBuilders()[i].getType()))
                .append("\"/>")
                .append(lineSeparator_);
        for (int i=0; i<aggregator.getValueBuilders().length; i++) {
            buf.append(indent).append(indent).append(indent)
               .append("<value name=\"")
               .append(aggregator.getValueBuilders()[i].getName()).append("\" type=\"")
               .append(AggFieldType.toString(aggregator.getValueBuilders()[i].getType()));
            String usage = aggregator.getValueBuilders()[i].getUsage();
            if (usage != null)
                buf.append("\" usage=\"")
                   .append(usage);
            buf.append("\"/>").append(lineSeparator_);
        }
        buf.append(indent).append(indent).append("</aggregation-scheme>").append(lineSeparator_);

        // The delimiter element appears only in mixed output, where it tells how the following CSV
        // rows are split.
        if (!outputFormat_.equals(XML_OUTPUT_FORMAT))
            buf.append(indent).append(indent).append("<delimiter>").append(fieldSeparator_).append("</delimiter>").append(lineSeparator_);
        buf.append(indent).append(indent).append("<period-minutes>").append(aggregator.getPeriodInMinutes()).append("</period-minutes>")
            .append(lineSeparator_);
        // Start and end times are written divided by 1000 with integer truncation, so 90500
        // becomes 90.
        buf.append(indent).append(indent).append("<starttime>").append(aggregator.getStartTime()/1000L).append("</starttime>").append(lineSeparator_);
        buf.append(indent).append(indent).append("<endtime>").append(aggregator.getEndTime()/1000L).append("</endtime>").append(lineSeparator_);
        buf.append(indent).append(indent).append("<records>").append(records).append("</records>").append(lineSeparator_);
        buf.append(indent).append("</header>").append(lineSeparator_);

        // In mixed output the root is closed right after the header, so the XML part is complete
        // before the CSV rows start.
        if (!outputFormat_.equals(XML_OUTPUT_FORMAT)) // xml in support of csv
            buf.append("</nfc-threshold-info>").append(lineSeparator_);

        return buf.toString();
    }

    protected File outputFileFor(Aggregator aggregator, String device, Threshold threshold) {

        DefaultWriterBase.FilenameDateAndTime fdt =
             new DefaultWriterBase.FilenameDateAndTime(aggregator.getEndTime());
        StringBuffer buf = new StringBuffer(outputDirBase_).append("/")
                                                           .append(aggregator.getName())
                                                           .append("/")
                                                           .append(DefaultWriterBase.dateSubdirName(fdt))
                                                           .append("/")
                                                           .append(device)
                                                           .append("/")
                                                           .append(threshold.getId())
                                                           .append("/")
                                                           .append(device);
        // The two flags choose among four inherited suffix builders: date and time or time only,
        // each with or without the GMT offset.
        if (isDateInOutputFileName_)
            buf.append(isGMTOffsetInOutputFileName_ ? dateTimeGMTOffsetFileSuffix(fdt)
                                                    : dateTimeFileSuffix(fdt));
        else
            buf.append(isGMTOffsetInOutputFileName_ ? timeGMTOffsetOnlyFileSuffix(fdt)
                                                    : timeOnlyFileSuffix(fdt));

        return new File(buf.toString());
    }
}
