/*
 * Writes one text datafile per device that has records, each time write() is called with a job's
 * aggregator. The constructor settles the output format and the header line separator once.
 * write() then, for each non-empty device buffer, opens the file (gzip-wrapped or plain), writes a
 * header from xmlHeaderFor or asciiHeaderFor, and passes the entry set to writeCSVRecords or
 * writeXMLRecords. Both record writers send every field through writeField, which reuses one char
 * buffer per field type across all files this writer produces.
 */
package com.cisco.nfc.collector.writer;

import com.cisco.nfc.collector.Aggregator;
import com.cisco.nfc.collector.OutputProcessor;
import com.cisco.nfc.collector.SequenceInfo;
import com.cisco.nfc.collector.aggbuf.AggBuffer;
import com.cisco.nfc.collector.aggbuf.AggField;
import com.cisco.nfc.collector.aggbuf.AggFieldType;
import com.cisco.nfc.collector.aggbuf.KeyList;
import com.cisco.nfc.collector.aggbuf.ValueList;
import com.cisco.nfc.collector.builder.KeyBuilder;
import com.cisco.nfc.collector.builder.ValueBuilder;
import com.cisco.nfc.collector.config.Configuration;
import com.cisco.nfc.collector.config.ConfigurationException;
import com.cisco.nfc.collector.event.DatafileNotWrittenEvent;
import com.cisco.nfc.collector.event.EventService;
import com.cisco.nfc.collector.logging.NFCLogger;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.zip.GZIPOutputStream;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** Writes the aggregated records of each device to a text datafile,
 *  optionally gzip-compressed.
 *
 *  <P>Depending on the output format, the file holds an XML header followed
 *  by CSV records ("mixed"), an ASCII header followed by CSV records
 *  ("csv-only"), or a complete XML document with header and records
 *  ("xml-only").
 *
 *  <P>If the aggregator requests sorted output and its buffer is not already
 *  sorted, the records are sorted through a {@link java.util.TreeMap} before
 *  being written.
 */
public class AsciiWriter
    extends DefaultWriterBase
    implements OutputProcessor.Writer
{
  /**
   * Accepted values of the global XML header format setting; only SINGLE_LINE is tested here, when
   * choosing the header line separator.
   */
  public static class XMLHeaderFormat
  {
    public static final String SINGLE_LINE = "single-line";
    public static final String MULTI_LINE = "multi-line";
  }

  /**
   * Accepted values of the output-format setting; format_ is compared against these with equals,
   * so any other string behaves like MIXED in write and xmlHeaderFor.
   */
  static public class OutputFormat
  {
    static final public String MIXED = "mixed";
    static public final String XML_ONLY = "xml-only";
    static public final String CSV_ONLY = "csv-only";
  }

  private final NFCLogger logger_ = (NFCLogger) NFCLogger.getLogger(this
      .getClass());

  /**
   * Read once when the writer is built, so a later change of the logger's level does not switch
   * the debug messages in write on or off.
   */
  private final boolean isDebugEnabled_ = logger_.isDebugEnabled();

  /**
   * The element's output-format attribute, or the global default when that attribute is absent or
   * empty.
   */
  private final String format_;

  // Empty when a single-line XML header is requested for mixed output.
  private final String xmlHeaderLineSeparator_;

  public AsciiWriter(Node config, Configuration coreConfig)
    throws ConfigurationException
  {
    super(config, coreConfig);
    String format = ((Element) config).getAttribute("output-format");
    if (format.length() == 0)
      format = coreConfig.getGlobalConfig().outputFormat();
    format_ = format;

    // Only the combination single-line header plus mixed output yields an empty separator, so that
    // whole XML header comes out on one line ahead of the CSV rows; xml-only output always gets
    // line breaks.
    xmlHeaderLineSeparator_ =
      XMLHeaderFormat.SINGLE_LINE.equals(coreConfig.getGlobalConfig()
          .xmlHeaderFormat())
          && OutputFormat.MIXED.equals(format_) ? ""
          : lineSeparator_;

  }

  public void write(OutputProcessor.OutputJob job, boolean clearAfterWrite)
  {
    Aggregator agg = job.aggregator;

    if (isDebugEnabled_)
      logger_.debug("asciiwriter.write.called", agg.getName());

    // Disk usage is enforced on this aggregator's subdirectory before any new file is written, and
    // only when a positive limit is configured.
    if (maxUsageInMegabytes_ > 0)
      MaxDiskUsage.enforceDiskUsage(new File(outputDirBase_, agg.getName()),
          maxUsageInMegabytes_);

    Iterator i = agg.getDeviceToAggBufMap().keySet().iterator();
    while (i.hasNext())
    {
      String deviceName = (String) i.next();
      AggBuffer aggBuffer = (AggBuffer) agg.getDeviceToAggBufMap().get(
          deviceName);
      // This skip sits before the try block, so the finally clause does not run and an empty
      // buffer stays in the map even when clearAfterWrite is true.
      if (aggBuffer.size() == 0)
        continue;
      File file = null;
      BufferedWriter out = null;
      try
      {
        file = outputFileFor(job, deviceName, false);
        File dir = file.getParentFile();
        // mkdirs returns false when the directory already exists, so success is judged by
        // isDirectory afterwards instead.
        dir.mkdirs();
        if (!dir.isDirectory())
          throw new IOException("Can't create directory: " + dir);

        if (isDebugEnabled_)
          logger_.debug("asciiwriter.write.file", file);

        if (isOutputCompressed_)
          out = new BufferedWriter(new OutputStreamWriter(new GZIPOutputStream(
              new FileOutputStream(file))));
        else
          out = new BufferedWriter(new FileWriter(file));

        String header;
        // Both mixed and xml-only output start with the XML header; only csv-only uses the plain
        // ASCII header.
        if (!format_.equals(OutputFormat.CSV_ONLY))
          header = xmlHeaderFor(job, deviceName, aggBuffer);
        else
          header = asciiHeaderFor(job, deviceName, aggBuffer);
        out.write(header);
        out.newLine();
        
        Set keys;        
        if (agg.isOutputSorted()) {
          // Copying into a TreeMap makes iteration follow key order; the copy is skipped when the
          // aggregator reports its buffer as already sorted.
          keys = agg.isAggBufferPreSorted() ? aggBuffer.entrySet()
              : new TreeMap(aggBuffer).entrySet();
        } else {
          keys = aggBuffer.entrySet();
        }

        if (format_.equals(OutputFormat.XML_ONLY))
        {
          writeXMLRecords(out, keys, job.aggregator);
          // Closes the nfc-output element that xmlHeaderFor opened for xml-only output; the header
          // itself ends after its header element.
          out.write("</nfc-output>");
          out.newLine();
        }
        else
          writeCSVRecords(out, keys);
        out.flush();
        out.close();
        // Cleared so the finally block does not close the stream a second time; a non-null value
        // there means an exception happened before this point.
        out = null;
        // The file is listed in the ready file only when post-processing reports success;
        // otherwise it is logged and left out.
        if (super.runPostProcessingIfConfigured(job, file))
          FilesReadyFile.instance().append(file);
        else
          logger_.info("asciiwriter.write.postprocessor.nooutputonerror", file);
      }
      catch (IOException e)
      {
        logger_.error("asciiwriter.write.ioexception", new Object[] {
            agg.getName(), e.toString() }, e);
        EventService.getInstance().sendEvent(
            new DatafileNotWrittenEvent(file.getPath(), e.toString()));
      }
      finally
      {
        // Runs on both success and failure, so with clearAfterWrite a device's records are dropped
        // even if its file could not be written. Removing through the iterator keeps the ongoing
        // keySet iteration valid.
        if (clearAfterWrite && i != null)
        {
          if (aggBuffer != null)
            aggBuffer.clear();
          i.remove();
        }
        // Close errors on this failure path are ignored because the original IOException has
        // already been logged and reported.
        if (out != null)
          try
          {
            out.close();
          }
          catch (IOException e)
          {
          }
      }
    }
    if (isDebugEnabled_)
      logger_.debug("asciiwriter.write.returning", agg.getName());
  }

  protected String xmlHeaderFor(OutputProcessor.OutputJob job,
      String deviceName, AggBuffer aggBuffer)
  {
    Aggregator agg = job.aggregator;
    // In xml-only mode every line is indented one extra tab, because the header element is nested
    // inside nfc-output.
    StringBuffer str = new StringBuffer();
    str.append("<?xml version=\"1.0\"?>");
    str.append(xmlHeaderLineSeparator_);
    String tab = "";
    if (format_.equals(OutputFormat.XML_ONLY))
    {
      tab = "    ";
      str.append("<nfc-output xmlns=\"http://www.cisco.com/nfc/output\" version=\"1.0\">");
      str.append(xmlHeaderLineSeparator_);
      str.append(tab);
      str.append("<header>");
      str.append(xmlHeaderLineSeparator_);
    }
    else
    {
      str
          .append("<nfc-output-header xmlns=\"http://www.cisco.com/nfc/output\" version=\"1.0\">");
      str.append(xmlHeaderLineSeparator_);
    }
    str.append(tab);
    str.append("    <source>");
    str.append(deviceName);
    str.append("</source>");
    str.append(xmlHeaderLineSeparator_);
    str.append(tab);
    str.append("    <aggregator>");
    str.append(agg.getName());
    str.append("</aggregator>");
    str.append(xmlHeaderLineSeparator_);
    str.append(tab);
    str.append("    <aggregation-scheme name=\"");
    str.append(agg.getAggregationScheme().getId());
    str.append("\">");
    str.append(xmlHeaderLineSeparator_);
    // One key element per key builder, then one value element per value builder, in builder order;
    // writeXMLRecords relies on the same positions when naming fields.
    for (int k = 0; k < agg.getKeyBuilders().length; k++)
    {
      str.append(tab);
      str.append("        <key name=\"");
      str.append(agg.getKeyBuilders()[k].getName());
      str.append("\" type=\"");
      str.append(AggFieldType.toString(agg.getKeyBuilders()[k].getType()));
      str.append("\"/>");
      str.append(xmlHeaderLineSeparator_);
    }
    for (int k = 0; k < agg.getValueBuilders().length; k++)
    {
      str.append(tab);
      str.append("        <value name=\"");
      str.append(agg.getValueBuilders()[k].getName());
      str.append("\" type=\"");
      str.append(AggFieldType.toString(agg.getValueBuilders()[k].getType()));
      String usage = agg.getValueBuilders()[k].getUsage();
      // The usage attribute is emitted only for value builders that report a non-null usage.
      if (usage != null)
      {
        str.append("\" usage=\"");
        str.append(usage);
      }
      str.append("\"/>");
      str.append(xmlHeaderLineSeparator_);
    }
    str.append(tab);
    str.append("    </aggregation-scheme>");
    str.append(xmlHeaderLineSeparator_);
    // The delimiter is only needed where records are CSV, so xml-only output omits it.
    if (!format_.equals(OutputFormat.XML_ONLY))
    {
      str.append(tab);
      str.append("    <delimiter>");
      str.append(fieldSeparator_);
      str.append("</delimiter>");
      str.append(xmlHeaderLineSeparator_);
    }
    str.append(tab);
    str.append("    <period-minutes>");
    // A partial job writes the word partial in place of the period length.
    if (job.isPartial)
      str.append("partial");
    else
      str.append(agg.getPeriodInMinutes());
    str.append("</period-minutes>");
    str.append(xmlHeaderLineSeparator_);
    str.append(tab);
    str.append("    <starttime>");
    // Start and end times are divided by 1000 with integer division, so for example a value of
    // 1699999 becomes 1699.
    str.append(agg.getStartTime() / 1000L);
    str.append("</starttime>");
    str.append(xmlHeaderLineSeparator_);
    str.append(tab);
    str.append("    <endtime>");
    str.append(agg.getEndTime() / 1000L);
    str.append("</endtime>");
    str.append(xmlHeaderLineSeparator_);
    str.append(tab);
    str.append("    <flows>");
    str.append(aggBuffer.getFlowCount());
    str.append("</flows>");
    str.append(xmlHeaderLineSeparator_);
    str.append(tab);
    str.append("    <missed>");
    str.append(SequenceInfo.getMissed(deviceName, agg
        .getStartingSequenceInfo(), agg.getEndingSequenceInfo()));
    str.append("</missed>");
    str.append(xmlHeaderLineSeparator_);
    str.append(tab);
    str.append("    <records>");
    // The record count is the number of distinct keys in the buffer, while flows above is the
    // buffer's own flow count.
    str.append(aggBuffer.size());
    str.append("</records>");
    str.append(xmlHeaderLineSeparator_);
    // Sampling elements appear only when the aggregator saves sampling info and holds an entry for
    // this device; otherwise both are omitted.
    if (agg.isSamplingInfoSaved())
    {
      Aggregator.SamplingInfo samplingInfo = agg.getSamplingInfo(deviceName);
      if (samplingInfo != null)
      {
        str.append(tab);
        str.append("    <sampling-mode>");
        str.append(samplingInfo.samplingMode);
        str.append("</sampling-mode>");
        str.append(xmlHeaderLineSeparator_);
        str.append(tab);
        str.append("    <sampling-interval>");
        str.append(samplingInfo.samplingInterval);
        str.append("</sampling-interval>");
        str.append(xmlHeaderLineSeparator_);
      }
    }
    // No trailing separator is appended after the closing tag, because write() ends the header
    // with newLine().
    if (format_.equals(OutputFormat.XML_ONLY))
    {
      str.append(tab);
      str.append("</header>");
    }
    else
      str.append("</nfc-output-header>");
    return str.toString();
  }

  //cache write buffers by field type and reuse them.
  private char[][] writeBufferForAggFieldType_ = new char[16][];
  
  /**
   * The first field of a given type supplies the buffer, and every later field of that type, in
   * any record or file, writes through that same array. The cache has 16 slots, so field.getType()
   * must lie between 0 and 15.
   */
  protected void writeField(BufferedWriter out, AggField field)
  throws IOException
  {
    char[] writeBuffer = writeBufferForAggFieldType_[field.getType()];
    if (writeBuffer == null) {
      writeBuffer = field.getWriteBuffer();
      writeBufferForAggFieldType_[field.getType()] = writeBuffer;
    }
    field.write(out, writeBuffer);
  }

  protected void writeCSVRecords(BufferedWriter out, Set keys)
  throws IOException
  {
    // Keys are joined by the separator, and each value is preceded by one, so two keys and one
    // value give k1,k2,v1 with no leading or trailing separator.
    for (Iterator k = keys.iterator(); k.hasNext();)
    {
      Map.Entry mapEntry = (Map.Entry) k.next();
      KeyList keyList = (KeyList) mapEntry.getKey();
      ValueList valList = (ValueList) mapEntry.getValue();
      for (int l = 0; l < keyList.size(); l++)
      {
        if (l > 0)
          out.write(fieldSeparator_);
        writeField(out, keyList.get(l));
      }
      for (int l = 0; l < valList.size(); l++)
      {
        out.write(fieldSeparator_);
        writeField(out, valList.get(l));
      }
      out.newLine();
    }
  }

  protected void writeXMLRecords(BufferedWriter out, Set keys, Aggregator agg)
  throws IOException
  {
    KeyBuilder[] kb = agg.getKeyBuilders();
    ValueBuilder[] vb = agg.getValueBuilders();
    String tab = "    ";
    out.write(tab);
    out.write("<records>");
    out.newLine();
    for (Iterator k = keys.iterator(); k.hasNext();)
    {
      Map.Entry mapEntry = (Map.Entry) k.next();
      KeyList keyList = (KeyList) mapEntry.getKey();
      ValueList valList = (ValueList) mapEntry.getValue();
      out.write(tab);
      out.write(tab);
      out.write("<record>");
      out.newLine();
      // Element names come from the builders by position, so a KeyList or ValueList longer than
      // the builder array would overrun kb or vb.
      for (int l = 0; l < keyList.size(); l++)
      {
        out.write(tab);
        out.write(tab);
        out.write(tab);
        out.write("<key name=\"");
        out.write(kb[l].getName());
        out.write("\">");
        writeField(out, keyList.get(l));
        out.write("</key>");
        out.newLine();
      }
      for (int l = 0; l < valList.size(); l++)
      {
        out.write(tab);
        out.write(tab);
        out.write(tab);
        out.write("<value name=\"");
        out.write(vb[l].getName());
        out.write("\">");
        writeField(out, valList.get(l));
        out.write("</value>");
        out.newLine();
      }
      out.write(tab);
      out.write(tab);
      out.write("</record>");
      out.newLine();
    }
    out.write(tab);
    out.write("</records>");
    out.newLine();
  }
}
