package com.cisco.nfc.collector;

import com.cisco.nfc.collector.aggbuf.MacAddressField;
import com.cisco.nfc.collector.config.Configuration;
import com.cisco.nfc.collector.config.ConfigurationException;
import com.cisco.nfc.collector.logging.NFCLogger;
import com.cisco.nfc.collector.util.HexString;
import com.cisco.nfc.collector.util.Utils;
import com.cisco.nfc.collector.writer.DefaultWriterBase;
import com.cisco.nfc.util.XMLUtil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Default implementation of options data handler.
 * This class implements the OptionDataListener (i.e. callback) interface
 * to get called when there is option data, and writes out files containing
 * the option data periodically.
 * It has a private inner class object OutputProcessor which is a thread which
 * wakes up periodically and writes the files.
 * The thread wakes up based on the configured period. It writes out
 * raw information almost as is in the option data records with few if any
 * transformations.<br>
 * The collected data is kept in the following nested maps:
 * <ul>
 * <li>Level 1: map keyed by source address (e.g. device). The map value is a level 2
 * map</li>
 * <li>Level 2: map keyed by scope type
 * (represented by the ScopeTypeKey class which is a duo consisting of field id and
 * enterprise number). The map value is a level 3 map</li>
 * <li>Level 3: map keyed by scope value (an object). The map value is a list
 * of option data rows</li>
 * <li>Each option data row is a list of OptionDataRecord objects, one for
 * each option value of an option data flow.</li>
 * </ul>
 * <br>
 * When the thread wakes up, it calls the flush method to take the collected map
 * and replace it with a new empty map, so new data can be collected while the
 * flushed map is written out.
 * <br>
 * Each scope type and scope value gets its own file, starting with a header line
 * (SOURCE, SCOPE_TYPE, SCOPE_VALUE, TIME and PERIOD) followed by one line per
 * option data row.
 */
public class DefaultOptionDataHandler implements OptionDataListener
{
  public DefaultOptionDataHandler(Node optionDataHandlerNode,
                                  Configuration configuration)
    throws ConfigurationException
  {
    _logger = (NFCLogger)NFCLogger.getLogger(this.getClass());
    _isDebugEnabled = _logger.isDebugEnabled();

    // Initialize attributes in optionDataHandlerNode

    // output-period-minutes
    String str = XMLUtil.getChildText(optionDataHandlerNode, OUTPUT_PERIOD_MINUTES_ELEMENT_NAME_);
    if (str == null)
      throw new ConfigurationException("not found: " + OUTPUT_PERIOD_MINUTES_ELEMENT_NAME_);
    try
    {
      _outputPeriodInMinutes = Integer.parseInt(str);
    }
    catch (NumberFormatException e)
    {
      throw new ConfigurationException("unrecognized value for " + OUTPUT_PERIOD_MINUTES_ELEMENT_NAME_ + " (" + str + "): " + e.toString());
    }

    // The keep-latest-entries-only option is deprecated; every entry is always written

    // keep-latest-entries-only
    str = XMLUtil.getChildText(optionDataHandlerNode, KEEP_LATEST_ENTRIES_ONLY_ELEMENT_NAME_);
    if (str != null)
      _logger.info("noprop", KEEP_LATEST_ENTRIES_ONLY_ELEMENT_NAME_ + " is deprecated in this release and can be removed from configuration; all entries are written");

    // output-base-dir
    str = XMLUtil.getAttributeText(optionDataHandlerNode, BASE_OUTPUT_DIR_ATTRIBUTE_NAME_);
    // The output always goes to the OptionsData subdirectory of the configured base directory.
    _optionDataOutputDir = new File(str, OPTIONDATA_OUTPUT_SUBDIR_NAME_).getAbsolutePath();
    _filesReadyFileDir = configuration.getGlobalConfig().filesReadyFileDir();

    // ipaddress-output-format
    NamedNodeMap nnm = optionDataHandlerNode.getAttributes();
    Node n = nnm.getNamedItem(IPADDRESS_OUTPUT_FORMAT_ATTRIBUTE_NAME_);
    // The ipaddress-output-format attribute must be present, else getNamedItem returns null and
    // this throws. Only "hostname" selects host names; "integer" and any other value give standard
    // notation.
    str = n.getNodeValue();
    if (str.equals(IPADDRESS_INTEGER_))
    {
      _isIPaddressOutputAsAddress = true;
      _logger.info("noprop", "integer ipaddress-output-format is deprecated in this release; standard-notation is used by default");
    }
    else if (str.equals(IPADDRESS_HOSTNAME_))
      _isIPaddressOutputAsAddress = false;
    else
      _isIPaddressOutputAsAddress = true;

    // Initialize global configuration items

    // output-field-delimiter
    _delimiter = configuration.getGlobalConfig().outputFieldDelimiter();

    // output-started-at-top-of-the-hour
    _outputStartsAtTopOfTheHour = configuration.getGlobalConfig().isOutputStartedAtTopOfTheHour();

    // filename-includes-date: set by the handler attribute or the global default
    _isDateInOutputFileName = (((Element)optionDataHandlerNode).getAttribute("filename-includes-date").equals("true")
            || configuration.getGlobalConfig().filenameIncludesDate());

    // filename-includes-tz-offset-from-gmt
    _isGMTOffsetInOutputFileName = configuration.getGlobalConfig().filenameIncludesGMTOffset();

    // empty-scope-value-string
    str = ((Element)optionDataHandlerNode).getAttribute("empty-scope-value-string").trim();
    // An attribute that is missing or only whitespace falls back to "NIL".
    if (str.length() == 0)
    {
      str = "NIL";
      _logger.info("noprop", "no value for empty-scope-value-string, using " + str);
    }
    _emptyScopeValueString = str;

    // empty-scope-type-string
    str = ((Element)optionDataHandlerNode).getAttribute("empty-scope-type-string").trim();
    if (str.length() == 0)
    {
      str = "NIL";
      _logger.info("noprop", "no value for empty-scope-type-string, using " + str);
    }
    _emptyScopeTypeString = str;

    // Register this object with the Option Data Listeners list
    OptionDataListeners.instance().add(this);

    // Start and return immediately: OutputProcessor is a thread that will call the output method for each period
    new OutputProcessor().start();
  }

  /**
   * Called by the parser which has just parsed an option data flow set for iterator.
   * The option data is added to the map of the sending device.
   */
  public synchronized void onOptionData(Packet packet, Interpreter.OptionDataFlowIterator iterator)
          throws Interpreter.NDEFormatException
  {
    InetAddress address = iterator.flowSet().getDeviceAddress();
    Map scopeTypeMap = (Map) _hostMap.get(address);
    if (scopeTypeMap == null)
    {
      scopeTypeMap = new TreeMap();
      _hostMap.put(address, scopeTypeMap);
    }

    while (iterator.hasNext())
    {
      Interpreter.OptionDataFlow optionDataFlow = iterator.next();
      // One row is built per flow and the same list is shared by every scope field of that flow,
      // so a flow with several scope fields appears once under each scope value.
      List optionDataForTimestamp = new ArrayList();
      Interpreter.FieldIterator dataIterator = optionDataFlow.dataIterator();
      while (dataIterator.hasNext())
      {
        Interpreter.Field field = dataIterator.next();
        OptionDataRecord odr = new OptionDataRecord(field);
        optionDataForTimestamp.add(odr);
      }

      // A flow without scope fields is filed under an unset record, which maps to the empty scope
      // type and the empty scope value string.
      if (!optionDataFlow.scopeIterator().hasNext())
      {
        OptionDataRecord nullScopeKey = new OptionDataRecord();
        addOptionDataToScopeTypeMap(optionDataForTimestamp, nullScopeKey, scopeTypeMap);
      }
      else
      {
        Interpreter.FieldIterator si = optionDataFlow.scopeIterator();
        while (si.hasNext())
        {
          Interpreter.Field field = si.next();
          OptionDataRecord scopeKey = new OptionDataRecord(field);
          addOptionDataToScopeTypeMap(optionDataForTimestamp, scopeKey, scopeTypeMap);
        }
      }
    }
  }

  private void addOptionDataToScopeTypeMap(List optionDataRow, OptionDataRecord scopeKey, Map scopeTypeMap)
  {
    // The shared _scopeTypeKey avoids allocating a key per lookup; it is only used under the
    // onOptionData lock, and a copy is stored when a new entry is added because the shared one is
    // rewritten on the next call.
    if (scopeKey.isSet)
      _scopeTypeKey.initialize(scopeKey.fieldId, scopeKey.enterpriseNum);
    else
      _scopeTypeKey.clear();

    // We either find the scope type in the map (already), or we add it now
    Map scopeValueMap = (Map)scopeTypeMap.get(_scopeTypeKey);
    if (scopeValueMap == null)
    {
      scopeValueMap = new TreeMap(SCOPE_VALUE_COMPARATOR_);
      scopeTypeMap.put(new ScopeTypeKey(_scopeTypeKey), scopeValueMap);
    }

    // We either find the scope value in the scope type map (already), or we add it now
    List optionDataRows = (ArrayList)scopeValueMap.get(scopeKey.value);
    if (optionDataRows == null)
    {
      optionDataRows = new ArrayList();
      scopeValueMap.put(scopeKey.value, optionDataRows);
    }
    optionDataRows.add(optionDataRow);
  }

  //
  // Private methods
  //

  /**
   * Flush just exchanges the map and returns the old map.<br>
   * It is synchronized against onOptionData, which adds to the map.
   */
  private synchronized Map flush()
  {
    Map saveMap = _hostMap;
    _hostMap = new HashMap();
    return saveMap;
  }

  private String source(InetAddress address)
  {
    String source;
    if (_isIPaddressOutputAsAddress)
      source = address.getHostAddress();
    else
      source = address.getHostName();
    return source;
  }

  private String fieldName(OptionDataRecord d)
  {
    String name;
    // Unknown fields are printed as "enterprise:fieldId" when an enterprise number is present,
    // e.g. "9:42", otherwise just the field id.
    FieldInfo fieldInfo = FieldInfoMap.instance().get(d.fieldId, d.enterpriseNum);
    if (fieldInfo != null)
      name = fieldInfo.getName();
    else
    {
      StringBuffer temp = new StringBuffer();
      if (d.hasEnterpriseNum)
      {
        temp.append(d.enterpriseNum);
        temp.append(":");
      }
      temp.append(d.fieldId);
      name = temp.toString();
    }
    return name;
  }

  private boolean isInsideOutputDir(File file) throws IOException
  {
    String base = new File(_optionDataOutputDir).getCanonicalPath();
    String path = file.getCanonicalPath();
    // The separator is appended so a sibling directory whose name merely starts with the base path
    // is not accepted; the base directory itself is also rejected, since a file must sit below it.
    return path.startsWith(base + File.separator);
  }

  private void output(Map hostMap, long periodStartTime)
  {
    Map.Entry hostEntry, typeEntry, valueEntry;
    Iterator he = hostMap.entrySet().iterator();
    while (he.hasNext())
    {
      hostEntry = (Map.Entry)he.next();
      InetAddress address = (InetAddress)hostEntry.getKey();
      Map scopeTypeMap = (Map)hostEntry.getValue();
      Iterator te = scopeTypeMap.entrySet().iterator();
      while (te.hasNext())
      {
        typeEntry = (Map.Entry)te.next();
        ScopeTypeKey scopeTypeKey = (ScopeTypeKey)typeEntry.getKey();
        Map scopeValueMap = (Map)typeEntry.getValue();
        Iterator ve = scopeValueMap.entrySet().iterator();
        while (ve.hasNext())
        {
          valueEntry = (Map.Entry)ve.next();
          Object scopeValue = valueEntry.getKey();
          Collection optionDataRows = (Collection)valueEntry.getValue();

          DefaultWriterBase.FilenameDateAndTime fdt = new DefaultWriterBase.FilenameDateAndTime(periodStartTime);
          StringBuffer fileDirStr = new StringBuffer();
          fileDirStr.append(_optionDataOutputDir);
          fileDirStr.append("/");
          // The date subdirectory comes from the period start time, so every file of one flush
          // lands under the same date directory.
          fileDirStr.append(DefaultWriterBase.dateSubdirName(fdt));
          fileDirStr.append("/");
          fileDirStr.append(source(address));
          fileDirStr.append("/");
          fileDirStr.append(scopeTypeKey.toString());
          fileDirStr.append("/");
          // The scope value's toString becomes a path segment, so values such as addresses or hex
          // dumps turn directly into directory names; isInsideOutputDir below is what keeps them
          // under the output root.
          fileDirStr.append(scopeValue);

          // Output and maintain filesreadyfile while writing
          BufferedWriter out = null;
          File file = null;
          try
          {
            File fileDir = new File(fileDirStr.toString());
            StringBuffer fileNameStr = new StringBuffer();
            fileNameStr.append(source(address));
            if (_isDateInOutputFileName)
              fileNameStr.append(_isGMTOffsetInOutputFileName ? DefaultWriterBase.dateTimeGMTOffsetFileSuffix(fdt)
                      : DefaultWriterBase.dateTimeFileSuffix(fdt));
            else
              fileNameStr.append(_isGMTOffsetInOutputFileName ? DefaultWriterBase.timeGMTOffsetOnlyFileSuffix(fdt)
                      : DefaultWriterBase.timeOnlyFileSuffix(fdt));
            file = new File(fileDir, fileNameStr.toString());

            if (_isDebugEnabled)
              _logger.debug("defaultoptiondatahandler.file", file);

            // Checked on canonical paths before any directory is created, so a scope value
            // containing ".." or separators cannot place files outside the output directory.
            if (!isInsideOutputDir(file))
              throw new IOException("File is outside " + _optionDataOutputDir + ": " + file);

            if (!fileDir.isDirectory())
            {
              if (!fileDir.mkdirs())
                throw new IOException("Can't create directory: " + fileDir);
            }

            // Opens without append, so a second write for the same path within a period replaces
            // the earlier file.
            out = new BufferedWriter(new FileWriter(file));

            // Write out the header line of the file:
            // SOURCE, SCOPE_TYPE, SCOPE_VALUE, TIME and PERIOD
            out.write("SOURCE ");
            out.write(source(address));
            out.write(_delimiter);
            out.write("SCOPE_TYPE ");
            out.write(scopeTypeKey.toString());
            out.write(_delimiter);
            out.write("SCOPE_VALUE ");
            out.write(scopeValue.toString());
            out.write(_delimiter);
            out.write("TIME ");
            // The leading character of the suffix is a separator for file names; substring(1)
            // drops it for the header TIME value.
            out.write(_isGMTOffsetInOutputFileName ? DefaultWriterBase.dateTimeGMTOffsetFileSuffix(fdt).substring(1)
                    : DefaultWriterBase.dateTimeFileSuffix(fdt).substring(1));
            out.write(_delimiter);
            out.write("PERIOD ");
            out.write(String.valueOf(_outputPeriodInMinutes));
            out.newLine();

            // Output the actual lines, each of which represents an option data object with the same scope
            Iterator df = optionDataRows.iterator();
            while (df.hasNext())
            {
              ArrayList record = (ArrayList)df.next();
              for (int i = 0; i < record.size(); i++)
              {
                OptionDataRecord d = (OptionDataRecord)record.get(i);
                if (i > 0)
                {
                  out.write(_delimiter);
                }
                out.write(fieldName(d));
                out.write(" ");
                out.write(d.value.toString());
              }
              out.newLine();
            }

            out.flush();

            // A file is listed as ready only after all of its rows were written and flushed; a
            // file that failed with an IOException is not listed.
            _filesReadyFile.add(file);

          }
          catch (IOException e)
          {
            _logger.error("defaultoptiondatahandler.file.error", e.toString(), e);
          }
          finally
          {
            if (out != null)
              try
              {
                out.close();
              }
              catch (IOException ee)
              {
              }
          }
        }
      }
    }

    // Runs even when some files failed, so the successfully written ones are still announced.
    _filesReadyFile.flush(periodStartTime);
  }

  /**
   * Comparable key for a scope type (field id and enterprise number),
   * or for the empty scope type when not set.
   */
  private class ScopeTypeKey implements Comparable
  {
    public ScopeTypeKey()
    {
      _flkey = new FieldInfo.LookupKey();
      _isSet = false;
    }

    public ScopeTypeKey(ScopeTypeKey that)
    {
      this();
      _isSet = that._isSet;
      if (that._isSet)
        _flkey.initialize(that._flkey.getFieldId(), that._flkey.getEnterpriseNum());
    }

    public void initialize(int fieldId, int enterpriseNum)
    {
      _isSet = true;
      _flkey.initialize(fieldId, enterpriseNum);
    }

    public void clear()
    {
      _isSet = false;
    }

    public boolean equals(Object object)
    {
      return compareTo(object) == 0;
    }

    public int compareTo(Object object)
    {
      ScopeTypeKey that = (ScopeTypeKey)object;
      int retval;
      if (_isSet)
      {
        if (that._isSet)
          retval = _flkey.compareTo(that._flkey);
        else
          retval = 1;
      }
      else if (that._isSet)
        retval = -1;
      else
        retval = 0;
      return retval;
    }

    public int hashCode()
    {
      // Matches equals: all unset keys hash to 0 and compare equal, regardless of any stale lookup
      // key contents.
      return _isSet ? _flkey

              .hashCode() : 0;
    }

    public String toString()
    {
      String s;
      if (_isSet)
      {
        FieldInfo fieldInfo = FieldInfoMap.instance().get(_flkey);
        if (fieldInfo != null)
          s = fieldInfo.getName();
        else if (_flkey.getEnterpriseNum() == 0)
          s = String.valueOf(_flkey.getFieldId());
        else
          s = new String(_flkey
                  .getEnterpriseNum() + ":" + _flkey.getFieldId());
      }
      else
        s = _emptyScopeTypeString;
      return s;
    }

    private FieldInfo.LookupKey _flkey;
    private boolean _isSet;
  }

  /**
   * Holds information that defines either a scope key element or an option value:
   * - whether it is set (an unset record stands for an empty scope)
   * - the field id and enterprise number, which determine the type of the
   * value (e.g. string or long int) through the configured FieldInfo
   */
  private class OptionDataRecord implements Comparable
  {
    public OptionDataRecord()
    {
      isSet = false;
      fieldId = 0;
      hasEnterpriseNum = false;
      enterpriseNum = 0;
      value = _emptyScopeValueString;
    }

    /**
     * Creates an OptionDataRecord based on field values.
     * The value is returned as various possible objects: 	<br>
     * - String 	<br>
     * - Long 	<br>
     * - Float 	<br>
     * - InetAddress 	<br>
     * - MAC address string 	<br>
     * - Hex dump of bytes 	<br>
     */
    public OptionDataRecord(Interpreter.Field field)
    {
      isSet = true;

      fieldId = field.getType();
      hasEnterpriseNum = field.hasEnterpriseNum();
      enterpriseNum = field.getEnterpriseNum();
      Object fieldValue = null;

      if (field.hasValue())
      {
        FieldInfo fieldInfo = FieldInfoMap.instance().get(fieldId, enterpriseNum);;
        if (fieldInfo != null)
        {
          // Convert the value according to the configured field type
          switch (fieldInfo.getType())
          {
            case FieldInfo.INTEGER_TYPE:
              fieldValue = new Long(field.getLongValue());
              break;

            case FieldInfo.UTF8_STRING_TYPE:
              fieldValue = field.getUTF8StringValue();
              break;

            case FieldInfo.FLOAT_TYPE:
              fieldValue = new Float(field.getFloatValue());
              break;

            case FieldInfo.IPADDRESS_TYPE:
              fieldValue = field.getAddrValue();
              break;

            case FieldInfo.MACADDRESS_TYPE:
              fieldValue = MacAddressField.toString(field.getByteArrayValue());
              break;

          }
        }
        // Field types not handled above, or fields without configured info, fall back to a hex
        // dump of the raw bytes.
        if (fieldValue == null)
        {
          fieldValue = new HexString(field.getByteArrayValue());
        }
      }
      else
      {
        // A field with no value is shown with the empty scope value string.
        fieldValue = _emptyScopeValueString;
      }
      value = fieldValue;
    }

    public int compareTo(Object obj)
    {
      OptionDataRecord that = (OptionDataRecord)obj;
      int retval;
      if (isSet)
      {
        if (that.isSet)
        {
          // Plain int subtraction can overflow for values far apart in sign, which would invert
          // the ordering.
          retval = enterpriseNum - that.enterpriseNum;
          if (retval == 0)
          {
            retval = fieldId - that.fieldId;
          }
        }
        else
          retval = 1;
      }
      else if (that.isSet)
        retval = -1;
      else
        retval = 0;
      return retval;
    }

    public final boolean isSet;
    public final int fieldId;
    public final boolean hasEnterpriseNum;
    public final int enterpriseNum;
    public final Object value;

  }

  private class FilesReadyFile
  {
    public void add(File file)
    {
      _files.add(file);
    }

    private String filesReadyFileName(long periodStartTime)
    {
      StringBuffer fileNameStr = new StringBuffer();
      fileNameStr.append(_filesReadyFileDir);
      fileNameStr.append("/");
      fileNameStr.append("optionsdata-filesready");
      fileNameStr.append(".");
      fileNameStr.append((new DefaultWriterBase.FilenameDateAndTime(periodStartTime)).dateStr);
      return fileNameStr.toString();
    }

    public void flush(long periodStartTime)
    {
      if (_files.size() > 0)
      {
        // Append the written files to the files ready file
        BufferedWriter out = null;
        try
        {
          // Opened in append mode, so several flushes that share the same date string accumulate
          // in one file.
          out = new BufferedWriter(new FileWriter(filesReadyFileName(periodStartTime), true));
          Iterator fi = _files.iterator();
          while (fi.hasNext())
          {
            out.write(((File)fi.next()).getAbsolutePath());
            out.newLine();
            // Each entry is removed only after it was written; on an IOException the remaining
            // files stay queued and are retried on the next flush.
            fi.remove();
          }
        }
        catch (IOException e)
        {
          _logger.error("defaultoptiondatahandler.filesreadyfile.error", e.toString(), e);
        }
        finally
        {
          if (out != null)
            try
            {
              out.flush();
            }
            catch (IOException ee)
            {
            }
            finally
            {
              try
              {
                out.close();
              }
              catch (IOException eee)
              {
              }
            }
        }
      }
    }

    private List _files = new LinkedList();
  }

  /**
   * The output thread wakes up once per configured output period, takes the
   * collected data out of the handler and writes it to files.
   * <br>
   * Each instance of the class handles option data coming from all devices.
   */
  private class OutputProcessor extends Thread
  {
    public OutputProcessor()
    {
      // Daemon thread so it doesn't keep the JVM alive
      setDaemon(true);
    }

    public void run()
    {
      try
      {
        if (_isDebugEnabled)
          _logger.debug("defaultoptiondatahandler.outputprocessor.running");
        setName("DefaultOptionDataHandler.OutputProcessor");
    	setPriority(Thread.MAX_PRIORITY - 1);
        long nextTime = Utils.nextPeriodMillis(_outputPeriodInMinutes, _outputStartsAtTopOfTheHour);

        long delay;
        while (true)
        {
          try
          {
            delay = nextTime - System.currentTimeMillis();
            if (delay > 0)
              sleep(delay);
          }
          catch (InterruptedException e)
          {
          }
          // An interrupt can end the sleep early, so the period is only processed once the target
          // time has really been reached; otherwise the loop just sleeps again.
          if (System.currentTimeMillis() >= nextTime)
          {
            // Swapping the map under the handler lock keeps the lock short; onOptionData can keep
            // adding to the new map while this thread writes the old one without holding the lock.
            Map hostMap = flush();
            if (_isDebugEnabled)
              _logger.debug("defaultoptiondatahandler.outputprocessor.timer");
            if (hostMap.size() > 0)
              output(hostMap, nextTime);
            long now = System.currentTimeMillis();
            // Steps forward whole periods until past now, so after a long stall or clock jump
            // missed periods are skipped rather than flushed back to back. Example: a 5 minute
            // period adds 300000 ms per step.
            while (nextTime <= now)
              nextTime += _outputPeriodInMinutes * 60 * 1000;
          }
        }
      }
      catch (Throwable e)
      {
        _logger.error("defaultoptiondatahandler.outputprocessor.error", e.toString(), e);
      }
      finally
      {
        // Runs on any exit of the loop, including an unexpected Throwable, so the handler stops
        // receiving data that nobody would ever write out.
        OptionDataListeners.instance().remove(DefaultOptionDataHandler.this);
      }
    }
  }

  //
  // private instance data members
  //

  /**
   * Map from host addresses to sets of Scope type and value lists.
   * Grows as needed and is replaced with a new map whenever the timer
   * thread needs to output and empty it.
   */
  private Map _hostMap = new HashMap();

  /**
   * Facility-specific resource items
   */
  private final boolean _isIPaddressOutputAsAddress;
  private final int _outputPeriodInMinutes;
  private final String _optionDataOutputDir;
  private final String _delimiter;
  private final boolean _outputStartsAtTopOfTheHour;
  private final String _filesReadyFileDir;
  private final boolean _isDateInOutputFileName;
  private final boolean _isGMTOffsetInOutputFileName;
  private final String _emptyScopeValueString;
  private final String _emptyScopeTypeString;

  /**
   * Member objects instantiated only once; the scope type key is a reusable
   * lookup key, protected by the synchronization of onOptionData.
   */
  private final ScopeTypeKey _scopeTypeKey = new ScopeTypeKey();
  private final FilesReadyFile _filesReadyFile = new FilesReadyFile();

  private final NFCLogger _logger;

  private final boolean _isDebugEnabled;

  private static final String OUTPUT_PERIOD_MINUTES_ELEMENT_NAME_ = "output-period-minutes";

  private static final String KEEP_LATEST_ENTRIES_ONLY_ELEMENT_NAME_ = "keep-latest-entries-only";

  private static final String IPADDRESS_OUTPUT_FORMAT_ATTRIBUTE_NAME_ = "ipaddress-output-format";
  private static final String IPADDRESS_HOSTNAME_ = "hostname";
  private static final String IPADDRESS_INTEGER_ = "integer";

  private static final String BASE_OUTPUT_DIR_ATTRIBUTE_NAME_ = "output-base-dir";
  private static final String OPTIONDATA_OUTPUT_SUBDIR_NAME_ = "OptionsData";

  /**
   * Orders scope values; addresses are not Comparable, so they are ordered by their host address
   * text.
   */
  private static final Comparator SCOPE_VALUE_COMPARATOR_ = new Comparator()
  {
    public int compare(Object a, Object b)
    {
      if (a instanceof InetAddress && b instanceof InetAddress)
        return ((InetAddress)a).getHostAddress().compareTo(((InetAddress)b).getHostAddress());
      return ((Comparable)a).compareTo(b);
    }
  };

}
