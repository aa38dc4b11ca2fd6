/*
 * Reads parameter-map configuration from a device's running config into ParameterMap objects, and
 * later turns edits to those objects back into CLI commands for delivery. init waits for the
 * version model, configures the CLI parser, queues a show-run request with this object as its
 * handler, blocks until the request completes, then marks both this model and _abmaps CONSTRUCTED.
 * accept passes each parsed command to parse, which sends each submode line to a per-type parse_
 * method and stores the finished map in _abmaps. generateDelivery compares _abmaps against
 * _abmaps._backup. It emits no-forms for deleted maps, full gen_cmd_ blocks for new maps and
 * mod_cmd_ difference blocks for modified maps.
 */
package com.cisco.nm.dice.pkgs.features.parametermaps.cli;

import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.base.dm.abstractversion.AbstractVersionModel;
import com.cisco.nm.dice.pkgs.features.parametermaps.dm.AbstractParameterMapModel;
import com.cisco.nm.dice.pkgs.features.parametermaps.dm.CipherSuite;
import com.cisco.nm.dice.pkgs.features.parametermaps.dm.CipherSuites;
import com.cisco.nm.dice.pkgs.features.parametermaps.dm.CipherSuitesValuesIterator;
import com.cisco.nm.dice.pkgs.features.parametermaps.dm.CloseProtocol;
import com.cisco.nm.dice.pkgs.features.parametermaps.dm.ParameterMap;
import com.cisco.nm.dice.pkgs.features.parametermaps.dm.ParameterMapType;
import com.cisco.nm.dice.pkgs.features.parametermaps.dm.ParameterMaps;
import com.cisco.nm.dice.pkgs.features.parametermaps.dm.ParameterMapsValuesIterator;
import com.cisco.nm.dice.pkgs.features.parametermaps.dm.SSLVersion;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.Request;
import com.cisco.nm.dice.transport.ShowRunHttpRequest;
import com.cisco.nm.dice.transport.ShowRunResponseHandlerIf;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

/**
 * The class is Serializable, but none of the instance fields it declares is serialized, since all
 * three model references are transient. The references must be wired up before init runs, because
 * init dereferences _abVesion, _device and _abmaps straight away.
 */
public class ParameterMapModel extends ModelController
                               implements ShowRunResponseHandlerIf, Serializable {

  public transient ParameterMapModel _backup;
  /**
   * Supplies the IOS version that init hands to the CLI parser; init blocks on this model reaching
   * CONSTRUCTED before reading it.
   */
  public transient AbstractVersionModel _abVesion;
  /**
   * Holds the parsed maps, the new, modified and deleted sets, the removed ciphers and the _backup
   * snapshot that generateDelivery diffs against. It is transient, so a deserialized instance has
   * it null until it is assigned again.
   */
  public transient AbstractParameterMapModel _abmaps;

  public static final String NONE      = "none";
  public static final String NA        = "na";

  /**
   * Builds the model in a fixed order: wait for the version model, configure the parser from it,
   * run the show-run request whose output reaches accept, then announce CONSTRUCTED on this model
   * and on _abmaps. An exception from the wait or the request propagates before either changeState
   * call, so neither state changes.
   */
  public void init()
    throws Exception {
    // Blocks until the version model is CONSTRUCTED, because its IOS version is read on the next
    // line. Calling init while _abVesion is null fails here with a NullPointerException.
    _abVesion.waitForState(ModelState.CONSTRUCTED);
    // The parser context gets the device's IOS version before the request is queued, so the parser
    // is configured before any output from the request is handled.
    _device._dc.getCliContext().setCliParserInfo(_abVesion.getIosVersion());

    // The same object is passed as the first and third arguments; as the ShowRunResponseHandlerIf,
    // it receives the parsed show-run commands through accept.
    Request req = _device._dc.enqRequest(
                  new ShowRunHttpRequest( this, 300, this));
    // Waiting for completion means the state changes below happen only after the request has
    // finished. Other models that wait for CONSTRUCTED, as init itself does with _abVesion, are
    // therefore released only after the show-run pass.
    req.waitForCompletion();

    changeState(ModelState.CONSTRUCTED);
    // _abmaps is advanced as well, because this model is what fills it; its state change comes
    // after this model's own.
    _abmaps.changeState(ModelState.CONSTRUCTED);
  }

  /**
   * Handler callback for the show-run output. It reads commands one at a time until read returns
   * null, the end-of-stream signal, and passes each to parse in arrival order. An exception from
   * read or from parse, such as a NumberFormatException raised by intval, ends the loop and
   * propagates.
   */
  public void accept(CmdValuesStream cvs)
    throws Exception {
    for (;;) {
      CmdValues cv = cvs.read();
      if (null == cv) {
        break;
      }
      parse(cv);
    }
  }

  /**
   * Turns one top-level show-run command into a ParameterMap and adds it to _abmaps. The map is
   * created from mapname and from the type looked up via mapType. Every submode command is then
   * routed to the parse_ method for that type, and each of those methods sets fields on the same
   * map object.
   */
  void parse(CmdValues cv) {
    String cmdname = cv.getCmdName();
    // Anything other than a parameter-map command is ignored, since the stream carries the
    // device's whole configuration.
    if (!cmdname.equals("parameter-map"))return;
    // A parameter-map command without the type keyword is skipped as well, so no map is created
    // for it.
    if (!cv.containsKey("type"))return;

    // mapType selects which per-type parser handles the submode lines below. The map keeps this
    // type, and generateDelivery branches on it again later.
    ParameterMapType mtype = ParameterMapType.lookupEnum(cv.getValue("mapType"));
    ParameterMap pm = new ParameterMap(cv.getValue("mapname"), mtype);
    Log.println("PM - parse() mapname: "+cv.getValue("mapname"));
    // Submode commands nested under the map header, accessed by index through numCmds and
    // getCmdValues. An empty block yields a map with only a name and a type.
    ConfigValues subCfg = cv.getModeCmdsValues();
    // Carries the slowstart state across submode lines, because parse_connection receives it and
    // returns it by value. It starts false, so a map without a slowstart line ends up with
    // slowstart false.
    boolean slowstartFlag = false;
    int size = subCfg.numCmds();
    for (int i=0; i<size; i++) {
      CmdValues cmd = subCfg.getCmdValues(i);
      // The type test is repeated for each submode command, and at most one parse_ method handles
      // a given map. A type that matches no branch leaves the submode lines unread.
      if (mtype.equals(ParameterMapType.ssl))parse_ssl(cmd, pm);
      else if (mtype.equals(ParameterMapType.http))parse_http(cmd, pm);
      else if (mtype.equals(ParameterMapType.connection))slowstartFlag = parse_connection(cmd, pm, slowstartFlag);
      else if (mtype.equals(ParameterMapType.optimization))parse_optimize(cmd, pm);
      else if (mtype.equals(ParameterMapType.generic))parse_generic(cmd, pm);
      else if (mtype.equals(ParameterMapType.h323))parse_h323(cmd, pm);
      else if (mtype.equals(ParameterMapType.rtsp))parse_rtsp(cmd, pm);
      else if (mtype.equals(ParameterMapType.sip))parse_sip(cmd, pm);
      else if (mtype.equals(ParameterMapType.skinny))parse_skinny(cmd, pm);
    }
    // Runs after the loop for every map type, so the stored slowstart is the accumulated flag. It
    // is true only when a connection map had a slowstart line, and false in every other case.
    pm.setSlowstart(slowstartFlag);
    // The finished map is handed to _abmaps; what happens with a duplicate map name is decided by
    // addParameterMap, not here.
    _abmaps.addParameterMap(pm);
  }

  /**
   * Appends the commands that turn the device configuration into the edited one, in three passes
   * over _abmaps: deleted maps, then new maps, then modified maps. Each map becomes one
   * parameter-map header. Its submode block comes from a gen_cmd_ method, which writes the full
   * content, or a mod_cmd_ method, which writes the difference against _abmaps._backup. All
   * commands go into the shared delivery ConfigValues in that order.
   */
  public void generateDelivery() {
    Log.println("PM - generateDelivery()");
    // Every command built below is added to this delivery container, taken from the
    // config-terminal CLI context. This method only builds the commands; it does not send them.
    ConfigValues cfg = _device._dc.getConfTCliContext().getDelivery();

    // Deletions come first, so a removed map's no-form precedes any new or modified map. Each
    // deleted map gets only a header, with no submode block.
    ParameterMaps deletedParameterMaps = _abmaps.getDeletedParameterMaps();
    ParameterMapsValuesIterator it = deletedParameterMaps.valuesIterator();
    while (it.hasNext()) {
      ParameterMap map = it.next();
      Log.println("PM - delete parametermaps map:"+map.getName());
      CmdValues cmd = new CmdValues("parameter-map");
      // Keyword tokens are stored with their own text as the value, the same way throughout the
      // class; the parse side only tests containsKey for type.
      cmd.setValue("type","type");
      String mtype = map.getType().toString();
      // Optimization maps carry an extra http token in the header. All three passes add it the
      // same way, so the header for a deleted optimization map matches the one for a new or a
      // modified one.
      if (mtype.equals("optimization"))cmd.setValue("http","http");
      cmd.setValue("mapType",mtype);
      cmd.setValue("mapname",map.getName());
      // The header is marked as a no-form, which removes the whole map, so its submode settings
      // need no separate commands.
      cmd.setNoCmd(true);
      cfg.addCmdValues(cmd);
    }
    // New maps are written in full by the gen_cmd_ methods. The only comparison made is for the
    // list-valued fields in http and optimization maps.
    ParameterMaps newParameterMaps = _abmaps.getNewParameterMaps();
    ParameterMapsValuesIterator it1 = newParameterMaps.valuesIterator();
    while (it1.hasNext()) {
      ParameterMap map = it1.next();
      // Looked up by name in the backup snapshot. Only gen_cmd_http and gen_cmd_optimize receive
      // it, and they use it to choose which compress and delta-exclude list entries to emit.
      ParameterMap bkpmap = _abmaps._backup.getParameterMap(map.getName());
      Log.println("PM - new parametermaps map:"+map.getName());
      CmdValues cmd = new CmdValues("parameter-map");
      cmd.setValue("type","type");
      String mtype = map.getType().toString();
      if (mtype.equals("optimization"))cmd.setValue("http","http");
      cmd.setValue("mapType",mtype);
      cmd.setValue("mapname",map.getName());

      // A fresh submode container for each map, filled by the gen_cmd_ method chosen from the map
      // type.
      ConfigValues subCfg = new ConfigValues();
      if (map.getType().equals(ParameterMapType.ssl))gen_cmd_ssl(map, subCfg);
      else if (map.getType().equals(ParameterMapType.http))gen_cmd_http(map, subCfg, bkpmap);
      else if (map.getType().equals(ParameterMapType.connection))gen_cmd_connection(map, subCfg);
      else if (map.getType().equals(ParameterMapType.optimization))gen_cmd_optimize(map, subCfg, bkpmap);
      else if (map.getType().equals(ParameterMapType.generic))gen_cmd_generic(map, subCfg);
      else if (map.getType().equals(ParameterMapType.h323))gen_cmd_h323(map, subCfg);
      else if (map.getType().equals(ParameterMapType.rtsp))gen_cmd_rtsp(map, subCfg);
      else if (map.getType().equals(ParameterMapType.sip))gen_cmd_sip(map, subCfg);
      else if (map.getType().equals(ParameterMapType.skinny))gen_cmd_skinny(map, subCfg);

      // A new map is always appended, even when its submode block is empty, so the header alone
      // creates the map.
      cmd.setModeCmdsValues(subCfg);
      cfg.addCmdValues(cmd);
    }
    // Modified maps are diffed field by field against the backup map of the same name. Each one is
    // expected to have a backup entry, since the mod_cmd_ methods call getters on bkpmap directly.
    ParameterMaps modifiedMaps = _abmaps.getModifiedParameterMaps();
    ParameterMapsValuesIterator it2 = modifiedMaps.valuesIterator();
    while (it2.hasNext()) {
      ParameterMap map = it2.next();
      Log.println("PM - modified parametermaps map: "+map.getName());
      ParameterMap bkpmap = _abmaps._backup.getParameterMap(map.getName());
      CmdValues cmd = new CmdValues("parameter-map");
      cmd.setValue("type","type");
      String mtype = map.getType().toString();
      if (mtype.equals("optimization"))cmd.setValue("http","http");
      cmd.setValue("mapType",mtype);
      cmd.setValue("mapname",map.getName());

      ConfigValues subCfg = new ConfigValues();
      // Each mod_cmd_ method adds only the subcommands whose value differs from the backup, using
      // no-forms where a value was removed.
      if (map.getType().equals(ParameterMapType.ssl))mod_cmd_ssl(map, subCfg, bkpmap);
      else if (map.getType().equals(ParameterMapType.http))mod_cmd_http(map, subCfg, bkpmap);
      else if (map.getType().equals(ParameterMapType.connection))mod_cmd_connection(map, subCfg, bkpmap);
      else if (map.getType().equals(ParameterMapType.optimization))mod_cmd_optimize(map, subCfg, bkpmap);
      else if (map.getType().equals(ParameterMapType.generic))mod_cmd_generic(map, subCfg, bkpmap);
      else if (map.getType().equals(ParameterMapType.h323))mod_cmd_h323(map, subCfg, bkpmap);
      else if (map.getType().equals(ParameterMapType.rtsp))mod_cmd_rtsp(map, subCfg, bkpmap);
      else if (map.getType().equals(ParameterMapType.sip))mod_cmd_sip(map, subCfg, bkpmap);
      else if (map.getType().equals(ParameterMapType.skinny))mod_cmd_skinny(map, subCfg, bkpmap);
      // A modified map whose diff produced no subcommands is dropped, so no empty parameter-map
      // header is delivered for it.
      if (subCfg.numCmds()>0) {
        cmd.setModeCmdsValues(subCfg);
        cfg.addCmdValues(cmd);
      }
    }
  }

  /**
   * Fills the SSL fields of the map from one submode command; unknown command names are ignored.
   * Numbers go through intval, so a missing or non-numeric value aborts the whole parse with a
   * NumberFormatException.
   */
  private void parse_ssl(CmdValues cmd, ParameterMap pm) {
    String cmdname = cmd.getCmdName();

    if (cmdname.equals("cipher")) {
      Log.println("PM - algorithm: "+cmd.getValue("algorithm"));
      // With the priority keyword, the cipher is stored with its priority number; without it, the
      // one-argument setter is used. gen_cmd_ssl later leaves out the priority for any suite whose
      // priority is not above 0.
      if (cmd.containsKey("priority")) {
        pm.setCipherSuite(cmd.getValue("algorithm"), intval(cmd,"priorityVal"));
      }
      else {
        pm.setCipherSuite(cmd.getValue("algorithm"));
      }
    }
    else if (cmdname.equals("queue-delay")) {
      // The value key is the name the CLI parser gives this token. gen_cmd_ssl and mod_cmd_ssl
      // write the same key back, so renaming it has to happen in all three places.
      pm.setQueueDelayTimeout(intval(cmd,"qdt_0_10000"));
    }
    else if (cmdname.equals("session-cache")) {
      pm.setSessionCacheTimeout(intval(cmd,"sct_0_72000"));
    }
    else if (cmdname.equals("expired-crl")) {
      // The presence of an expired-crl line is enough to set the flag; gen_cmd_ssl writes it back
      // with the reject keyword.
      pm.setExpiredCrlReject(true);
    }
    else if (cmdname.equals("close-protocol")) {
      Log.println("PM - protocol: "+cmd.getValue("protocol"));
      Log.println("PM - closeprotocol: "+CloseProtocol.lookupEnum(cmd.getValue("protocol")).getDescr());
      // The protocol text is converted to a CloseProtocol constant. gen_cmd_ssl and mod_cmd_ssl
      // write it back through toString.
      pm.setCloseProtocol(CloseProtocol.lookupEnum(cmd.getValue("protocol")));
    }
    else if (cmdname.equals("version")) {
      Log.println("PM - sslVersion: "+cmd.getValue("sslVersion"));
      Log.println("PM - enum: "+SSLVersion.lookupEnum(cmd.getValue("sslVersion")).getDescr());
      // The SSL version is stored as an SSLVersion constant and written back through toString.
      pm.setVersion(SSLVersion.lookupEnum(cmd.getValue("sslVersion")));
    }
  }

  /**
   * Fills the HTTP fields from one submode command. Most commands set a single field. Compress
   * lines instead check each option independently and add to list fields, so several compress
   * lines accumulate.
   */
  private void parse_http(CmdValues cmd, ParameterMap pm) {
    if (cmd.getCmdName().equals("case-insensitive")) {
      pm.setCaseInsensitive(true);
    }
    else if (cmd.getCmdName().equals("header") && cmd.containsKey("modify") && cmd.containsKey("per-request")) {
      pm.setHeaderModifyPerRequest(true);
    }
    else if (cmd.getCmdName().equals("length-exceed")) {
      // Stored as the raw leType string; gen_cmd_http and mod_cmd_http write the same string back.
      pm.setLengthExceed(cmd.getValue("leType"));
    }
    else if (cmd.getCmdName().equals("persistence-rebalance")) {
      pm.setPersistenceRebalance(true);
    }
    else if (cmd.getCmdName().equals("server-conn")) {
      pm.setServerConn(true);
    }
    else if (cmd.getCmdName().equals("compress")) {
      // Each compress option is tested on its own rather than in an else chain, so one line
      // carrying several options sets all of them.
      if (cmd.containsKey("mimetype")) {
        // The presence test uses the lowercase mimetype key, while the value is read from the
        // uppercase MIMETYPE key. trim_quotes removes one enclosing pair of double quotes, so
        // "text/html" becomes text/html.
        String val = trim_quotes(cmd.getValue("MIMETYPE"));
        pm.addCompressMimeType(val);
      }
      if (cmd.containsKey("minimum-size")) {
        // Parsed with Integer.parseInt directly, so a missing or non-numeric MINSIZE throws
        // NumberFormatException, just as intval would.
        pm.setCompressMinimumSize(Integer.parseInt(cmd.getValue("MINSIZE")));
      }
      if (cmd.containsKey("user-agent")) {
        String val = trim_quotes(cmd.getValue("USERAGENT"));
        pm.addCompressUserAgent(val);
      }
    }
    else if (cmd.getCmdName().equals("set")) {
      // cmType chooses between the two maxparse lengths, and both are read from CML. Any cmType
      // value other than content-maxparse-length is stored as the header length.
      if (cmd.containsKey("cmType")) {
        if (cmd.getValue("cmType").equals("content-maxparse-length")) {
        pm.setContentMaxparseLength(intval(cmd, "CML"));
        }
        else {
          pm.setHeaderMaxparseLength(intval(cmd, "CML"));
        }
      }
      else if (cmd.containsKey("secondary-cookie-delimiters")) {
        // Delimiters are stored exactly as read. gen_cmd_http skips writing them back when they
        // equal /&#+, ignoring case.
        pm.setSecondaryCookieDelimiters(cmd.getValue("delimiters"));
      }
    }
  }

  /**
   * Fills the connection fields from one submode command and returns the slowstart flag, which
   * parse threads through every call for the map. The flag comes back unchanged unless this line
   * is slowstart.
   */
  private boolean parse_connection(CmdValues cmd, ParameterMap pm,
                              boolean slowstartFlag) {
    String cmdname = cmd.getCmdName();

    if (cmdname.equals("exceed-mss")) {
      pm.setExceedMss(cmd.getValue("emType"));
    }
    else if (cmdname.equals("max-conn-limit")) {
      pm.setMaxConnLimit(intval(cmd,"max_0_4000000"));
    }
    else if (cmdname.equals("nagle")) {
      pm.setNagle(true);
    }
    else if (cmdname.equals("random-sequence-number") && cmd.isNoCmd()) {
      pm.setRandomSequenceNumber(false);
    }
    else if (cmdname.equals("rate-limit")) {
      // Bandwidth and connection rates are tested independently, so a single rate-limit line may
      // set both.
      if (cmd.containsKey("bandwidth")) {
      pm.setRateLimitBandwidth(intval(cmd,"bps_0_300000000"));
      }
      if (cmd.containsKey("connection")) {
      pm.setRateLimitConnection(intval(cmd,"crate_0_350000"));
      }
    }
    else if (cmdname.equals("reserved-bits")) {
      pm.setReservedBits(cmd.getValue("rbType"));
    }
    else if (cmdname.equals("ip") && cmd.containsKey("tos")) {
      pm.setIpTos(intval(cmd,"TOS"));
    }
    else if (cmdname.equals("set")) {
      if (cmd.containsKey("ip")) {
        pm.setIpTos(intval(cmd,"TOS"));
      }
      else if (cmd.containsKey("tcp")) {
        // Each set tcp line sets one TCP option, because the else-if chain stops at the first
        // matching keyword. The mss branch is the exception that fills two fields, min and max.
        if (cmd.containsKey("ack-delay")) {
          pm.setTcpAckDelay(intval(cmd,"AD"));
        }
        else if (cmd.containsKey("buffer-share")) {
          pm.setTcpBufferShare(intval(cmd,"bs_8192_262143_32768"));
        }
        else if (cmd.containsKey("buffer")) {
          // bsType rx selects the receive size; any other bsType value is stored as the transmit
          // size.
          if (cmd.getValue("bsType").equals("rx")) {
            pm.setTcpBufferShareRx(intval(cmd,"BS"));
          }
          else {
            pm.setTcpBufferShareTx(intval(cmd,"BS"));
          }
        }
        else if (cmd.containsKey("mss")) {
          // Both limits come from the same line, so MINMSS and MAXMSS must both be present or
          // intval throws.
          pm.setTcpMssMin(intval(cmd,"MINMSS"));
          pm.setTcpMssMax(intval(cmd,"MAXMSS"));
        }
        else if (cmd.containsKey("queue-limit")) {
          pm.setTcpQueueLimit(intval(cmd,"QLIMIT"));
        }
        else if (cmd.containsKey("syn-retry")) {
          pm.setTcpSynRetry(intval(cmd,"SRETRY"));
        }
        else if (cmd.containsKey("timeout")) {
          // toType embryonic selects the embryonic timeout; any other toType value is stored as
          // the half-closed timeout.
          if (cmd.getValue("toType").equals("embryonic")) {
            pm.setTcpTimeoutEmbryonic(intval(cmd,"TCPTIMEOUT"));
          }
          else {
            pm.setTcpTimeoutHalfclosed(intval(cmd,"TCPTIMEOUT"));
          }
        }
        else if (cmd.containsKey("wan-optimization")) {
          pm.setTcpWanOptimizationRtt(intval(cmd,"rtt_0_65535"));
        }
        else if (cmd.containsKey("window-scale")) {
          pm.setTcpWindowScale(intval(cmd,"WS"));
        }
      }
      else if (cmd.containsKey("timeout") && cmd.containsKey("inactivity")) {
        pm.setTimeoutInactivity(intval(cmd,"TIMEOUTIN"));
      }
    }
    else if (cmdname.equals("slowstart")) {
      // The flag is both stored on the map and returned, because parse overwrites slowstart with
      // the returned flag after the last submode line.
      pm.setSlowstart(true);
      slowstartFlag = true;
    }
    else if (cmdname.equals("syn-data")) {
      pm.setSynData(cmd.getValue("sdType"));
    }
    else if (cmdname.equals("tcp-options")) {
      // A range line sets the lower bound, the upper bound and the action together.
      // mod_cmd_connection uses a non-null action as its sign that a range is configured.
      if (cmd.containsKey("range")) {
        pm.setTcpOptionsLowerRange(intval(cmd, "LOWER"));
        pm.setTcpOptionsUpperRange(intval(cmd, "UPPER"));
        pm.setTcpOptionsRangeAction(cmd.getValue("rangeType"));
      }
      else if (cmd.containsKey("selective-ack")) {
        pm.setTcpOptionsSelectiveAck(cmd.getValue("saType"));
      }
      else if (cmd.containsKey("timestamp")) {
        pm.setTcpOptionsTimestamp(cmd.getValue("tsType"));
      }
      else if (cmd.containsKey("window-scale")) {
        pm.setTcpOptionsWindowScale(cmd.getValue("wsType"));
      }
    }
    else if (cmdname.equals("urgent-flag")) {
      pm.setUrgentFlag(cmd.getValue("ufType"));
    }
    return slowstartFlag;
  }

  /**
   * Fills the optimization fields from one submode command. The chain checks command names in
   * order, and delta appears twice: the first delta branch takes lines without deType, and a later
   * one takes lines with it.
   */
  private void parse_optimize(CmdValues cmd, ParameterMap pm) {
    String cmdname = cmd.getCmdName();

    if (cmdname.equals("ignore-server-content")) {
      // Stored as a raw string; gen_cmd_optimize writes it back only when non-empty.
      pm.setIgnoreServerContent(cmd.getValue("code_1_64"));
    }
    else if (cmdname.equals("urlmap")) {
      pm.setUrlmap(true);
    }
    else if (cmdname.equals("appscope")) {
      // Optimize and passthru percentages are read independently, yet gen_cmd_optimize writes
      // appscope only when both are set.
      if (cmd.containsKey("optimize-rate-percent")) {
        pm.setAsOptimizeRatePercent(intval(cmd,"opt_rate_value"));
      }
      if (cmd.containsKey("passthru-rate-percent")) {
        pm.setAsPassthruRatePercent(intval(cmd,"pas_rate_value"));
      }
    }
    else if (cmdname.equals("parameter-summary")) {
      pm.setSummaryValue(intval(cmd,"value_0_10000"));
    }
    else if (cmdname.equals("post-content-buffer-limit")) {
      pm.setPostContentBufferLimit(intval(cmd,"value_0_1000"));
    }
    else if (cmdname.equals("request-grouping-string")) {
      pm.setRequestGroupingString(cmd.getValue("value"));
    }
    else if (cmdname.equals("basefile")) {
      // Only anonymous-level is read from basefile lines; other basefile options are ignored.
      if (cmd.containsKey("anonymous-level")) {
        pm.setBfAnonymousLevel(intval(cmd,"range_0_50"));
      }
    }
    else if (cmdname.equals("cache")) {
      // Each cache line sets one option, tested in the order key-modifier, then ttl, then
      // parameter. A ttl line whose cType is not max, min or percent sets nothing.
      if (cmd.containsKey("key-modifier")) {
        pm.setCacheKeyModifier(cmd.getValue("regex_parameter_exp_func"));
      }
      else if (cmd.containsKey("ttl")) {
        if (cmd.getValue("cType").equals("max")) {
          pm.setCacheTtlMax(intval(cmd,"value"));
        }
        else if (cmd.getValue("cType").equals("min")) {
          pm.setCacheTtlMin(intval(cmd,"value"));
        }
        else if (cmd.getValue("cType").equals("percent")) {
          pm.setCacheTtlPercent(intval(cmd,"value"));
        }
      }
      else if (cmd.containsKey("parameter")) {
        pm.setCacheParameter(cmd.getValue("list_of_param_exp_func"));
      }
    }
    else if (cmdname.equals("canonical-url")) {
      pm.setCanonicalUrl(cmd.getValue("param_expander_func_list"));
    }
    else if (cmdname.equals("delta") && !cmd.containsKey("deType")) {
      // Each exclude line sets one item. Mime-type entries are appended to a list, so several
      // exclude mime-type lines accumulate, while iframes, non-ascii and scripts are flags.
      if (cmd.containsKey("exclude")) {
        if (cmd.containsKey("mime-type")) {
          pm.addCondenseExMimeType(cmd.getValue("type_1_64"));
        }
        else if (cmd.containsKey("iframes")) {
          pm.setCondenseExIframe(true);
        }
        else if (cmd.containsKey("non-ascii")) {
          pm.setCondenseExNonAscii(true);
        }
        else if (cmd.containsKey("scripts")) {
          pm.setCondenseExScript(true);
        }
      }
      else {
        if (cmd.containsKey("cacheable-content")) {
          pm.setCondenseCacheableContent(true);
        }
        if (cmd.containsKey("first-visit")) {
          pm.setCondenseFirstVisit(true);
        }
        if (cmd.containsKey("page-size")) {
          if (cmd.getValue("cPsize").equals("min")) {
            pm.setCondensePagesizeMin(intval(cmd,"page_min_max"));
          }
          else if (cmd.getValue("cPsize").equals("max")) {
            pm.setCondensePagesizeMax(intval(cmd,"page_min_max"));
          }
        }
      }
    }
    else if (cmdname.equals("clientscript-default")) {
      pm.setClientscriptDefault(cmd.getValue("scriptType"));
    }
    else if (cmdname.equals("expires-setting")) {
      // expires-setting has two shapes: a keyword form stored as a string through exType, or a
      // time value stored as an integer. gen_cmd_optimize writes back each one that is set.
      if (cmd.containsKey("exType")) {
        pm.setExpiresSetting(cmd.getValue("exType"));
      }
      else {
        pm.setExpiresSettingSec(intval(cmd,"sec_0_2147483647"));
      }
    }
    else if (cmdname.equals("extract")) {
      pm.setExtractMeta(true);
    }
    else if (cmdname.equals("flashforward")) {
      pm.setFfRefreshPolicy(cmd.getValue("refreshType"));
    }
    else if (cmdname.equals("rebase")) {
      // Each rebase option is tested independently, so one line may set several of the five
      // values.
      if (cmd.containsKey("delta-percent")) {
        pm.setRbDeltaPercent(intval(cmd,"dp_value"));
      }
      if (cmd.containsKey("flashforward-percent")) {
        pm.setRbFlashforwardPercent(intval(cmd,"ffp_value"));
      }
      if (cmd.containsKey("history-size")) {
        pm.setRbHistorySize(intval(cmd,"hs_value"));
      }
      if (cmd.containsKey("modification-cooloff-period")) {
        pm.setRbModCooloffPeriod(intval(cmd,"mcp_value"));
      }
      if (cmd.containsKey("reset-period")) {
        pm.setRbResetPeriod(intval(cmd,"rp_value"));
      }
    }
    else if (cmdname.equals("cache-policy")) {
      // request is tested before response, so a line carrying both keywords sets only the request
      // policy.
      if (cmd.containsKey("request")) {
        pm.setCachePolicyRequest(cmd.getValue("reqType"));
      }
      else if (cmd.containsKey("response")) {
        pm.setCachePolicyResponse(cmd.getValue("respType"));
      }
    }
    else if (cmdname.equals("utf8")) {
      if (cmd.containsKey("threshold")) {
        pm.setUtf8Threshold(intval(cmd,"value_1_1000000"));
      }
    }
    else if (cmdname.equals("flashconnect")) {
      if (cmd.containsKey("limit")) {
        pm.setFlashconnectLimit(intval(cmd,"value_0_99"));
      }
    }
    else if (cmdname.equals("server-load")) {
      if (cmd.containsKey("trigger-percent")) {
        pm.setSlTriggerPercent(intval(cmd,"trig_value_0_100"));
      }
      if (cmd.containsKey("ttl-change-percent")) {
        pm.setSlTtlChangePercent(intval(cmd,"ttl_value_0_100"));
      }
    }
    else if (cmdname.equals("xslt")) {
      // xslt options are exclusive: merge-debug, then pretransformer, then stylesheet, and the
      // first match wins.
      if (cmd.containsKey("merge-debug")) {
        pm.setXsltMergeDebug(true);
      }
      else if (cmd.containsKey("pretransformer")) {
        pm.setXsltPretransformer(cmd.getValue("pt_pathname"));
      }
      else if (cmd.containsKey("stylesheet")) {
        pm.setXsltStylesheet(cmd.getValue("sh_pathname"));
      }
    }
    else if (cmdname.equals("delta")) {
      if (cmd.containsKey("deType")) {
        pm.setDeltaType(cmd.getValue("deType"));
      }
    }
    else if (cmdname.equals("image")) {
      // All five image flags are tested independently; gen_cmd_optimize writes them back as five
      // separate image lines.
      if (cmd.containsKey("smooth")) {
        pm.setImageSmooth(true);
      }
      if (cmd.containsKey("ignore-thumbnails")) {
        pm.setImageIgnoreThumbnails(true);
      }
      if (cmd.containsKey("grayscale")) {
        pm.setImageGrayscale(true);
      }
      if (cmd.containsKey("progressive")) {
        pm.setImageProgressive(true);
      }
      if (cmd.containsKey("high")) {
        pm.setImageHigh(true);
      }
    }
    else if (cmdname.equals("server-header")) {
      // Stored raw from sheader_64 and written back under the same key.
      pm.setServerHeader(cmd.getValue("sheader_64"));
    }
  }

  /**
   * Handles the two settings of a generic map: the case-insensitive flag, and set
   * max-parse-length. Other set lines are ignored.
   */
  private void parse_generic(CmdValues cmd, ParameterMap pm) {
    String cmdname = cmd.getCmdName();

    if (cmdname.equals("case-insensitive")) {
      pm.setGenericCaseInsensitive(true);
    }
    else if (cmdname.equals("set") && cmd.containsKey("max-parse-length")) {
      pm.setMaxParseLength(intval(cmd,"max_1_65535"));
    }
  }

  /**
   * Fills the H.323 fields. The action and state-checking values are kept as the raw aType and
   * scType strings and written back unchanged.
   */
  private void parse_h323(CmdValues cmd, ParameterMap pm) {
    String cmdname = cmd.getCmdName();

    if (cmdname.equals("call-duration-limit")) {
      pm.setCallDurationLimit(intval(cmd,"max_dur_1_2147483647"));
    }
    else if (cmdname.equals("call-party-number")) {
      pm.setCallPartyNumber(true);
    }
    else if (cmdname.equals("h245-tunnel-block")) {
      pm.setH245TunnelBlockAction(cmd.getValue("aType"));
    }
    else if (cmdname.equals("state-checking")) {
      pm.setStateChecking(cmd.getValue("scType"));
    }
  }

  private void parse_rtsp(CmdValues cmd, ParameterMap pm) {
    String cmdname = cmd.getCmdName();

    if (cmdname.equals("case-insensitive")) {
      pm.setRtspCaseInsensitive(true);
    }
    else if (cmdname.equals("set")) {
      // Only the header-maxparse-length form of set is read for RTSP; a set line with any other
      // cmType, or with none, is ignored.
      if (cmd.containsKey("cmType") && cmd.getValue("cmType").equals("header-maxparse-length")) {
        pm.setRtspHeaderMaxparseLength(intval(cmd,"CML"));
      }
    }
  }

  /**
   * Each SIP command pairs a value or a mask with an optional log keyword. Each part is stored in
   * its own field, so mod_cmd_sip can rebuild the whole line when either part changes.
   */
  private void parse_sip(CmdValues cmd, ParameterMap pm) {
    String cmdname = cmd.getCmdName();

    if (cmdname.equals("im")) {
      pm.setIm(true);
    }
    else if (cmdname.equals("max-forward-validation")) {
      // mfType is stored before the log check. The log flag is set only when the keyword is
      // present and is never cleared here.
      pm.setMaxForwardValidation(cmd.getValue("mfType"));
      if (cmd.containsKey("log")) {
        pm.setMaxForwardValidationLog(true);
      }
    }
    else if (cmdname.equals("software-version")) {
      if (cmd.containsKey("mask")) {
        pm.setSoftwareVersionMask(true);
      }
      if (cmd.containsKey("log")) {
        pm.setSoftwareVersionLog(true);
      }
    }
    else if (cmdname.equals("strict-header-validation")) {
      pm.setStrictHeaderValidation(cmd.getValue("shType"));
      if (cmd.containsKey("log")) {
        pm.setStrictHeaderValidationLog(true);
      }
    }
    else if (cmdname.equals("uri-non-sip")) {
      if (cmd.containsKey("mask")) {
        pm.setUriNonSipMask(true);
      }
      if (cmd.containsKey("log")) {
        pm.setUriNonSipLog(true);
      }
    }
    else if (cmdname.equals("timeout")) {
      // Only the sip-media timeout is read from timeout lines.
      if (cmd.containsKey("sip-media")) {
        pm.setTimeoutSipMedia(intval(cmd,"tsm_1_65535"));
      }
    }
  }

  /**
   * Fills the skinny fields: a registration flag plus message-id and prefix-length limits.
   */
  private void parse_skinny(CmdValues cmd, ParameterMap pm) {
    String cmdname = cmd.getCmdName();

    if (cmdname.equals("enforce-registration")) {
      pm.setEnforceRegistration(true);
    }
    else if (cmdname.equals("message-id")) {
      if (cmd.containsKey("max")) {
        pm.setMessageIdMax(intval(cmd,"sccp_max"));
      }
    }
    else if (cmdname.equals("sccp-prefix-len")) {
      // max and min are tested independently; gen_cmd_skinny writes them back as two separate
      // lines.
      if (cmd.containsKey("max")) {
        pm.setSccpPrefixLenMax(intval(cmd,"splmax_4_4000"));
      }
      if (cmd.containsKey("min")) {
        pm.setSccpPrefixLenMin(intval(cmd,"splmin_4_4000"));
      }
    }
  }

  /**
   * Writes the complete SSL submode block for a new map: one cipher line per suite, then each
   * scalar that differs from its unset marker. The markers are -1 for numbers, CloseProtocol.na
   * for the close protocol, null for the version and false for expired-crl.
   */
  private void gen_cmd_ssl(ParameterMap map, ConfigValues subCfg) {
    CipherSuites suites = map.getCipherSuites();
    Log.println("PM - gen_cmd_ssl()");

    CmdValues subcmd = null;
    CipherSuitesValuesIterator itr = suites.valuesIterator();
    while (itr.hasNext()) {
      CipherSuite cs = itr.next();
      subcmd = new CmdValues("cipher");
      subcmd.setValue("algorithm", cs.getCipherLabel());
      Log.println("PM - cphersuite.getlab is:"+cs.getCipherLabel()+" priority is:"+cs.getPriority());
      // The priority tokens are added only for a priority above 0. A suite with priority 2 gives
      // cipher followed by its label and priority 2, while one with priority 0 gives just cipher
      // and the label.
      if (cs.getPriority()>0) {
        subcmd.setValue("priority","priority");
        subcmd.setValue("priorityVal",cs.getPriority()+"");
      }
      subCfg.addCmdValues(subcmd);
    }

    // -1 marks an unset number throughout this class, so only values that were set are written.
    if (map.getQueueDelayTimeout()!=-1) {
      subcmd = new CmdValues("queue-delay");
      subcmd.setValue("timeout","timeout");
      subcmd.setValue("qdt_0_10000",""+map.getQueueDelayTimeout());
      subCfg.addCmdValues(subcmd);
    }
    if (map.getSessionCacheTimeout()!=-1) {
      subcmd = new CmdValues("session-cache");
      subcmd.setValue("timeout","timeout");
      subcmd.setValue("sct_0_72000",""+map.getSessionCacheTimeout());
      subCfg.addCmdValues(subcmd);
    }
    if (map.getExpiredCrlReject()) {
      subcmd = new CmdValues("expired-crl");
      subcmd.setValue("reject","reject");
      subCfg.addCmdValues(subcmd);
    }
    if (map.getCloseProtocol()!=CloseProtocol.na) {
      subcmd = new CmdValues("close-protocol");
      subcmd.setValue("protocol",map.getCloseProtocol().toString());
      subCfg.addCmdValues(subcmd);
    }
    if (map.getVersion()!=null) {
      subcmd = new CmdValues("version");
      subcmd.setValue("sslVersion",map.getVersion().toString());
      subCfg.addCmdValues(subcmd);
    }
  }

  /**
   * Writes the HTTP submode block for a new map. Scalars are written when set. The compress
   * mime-type and user-agent lists are written from what getNewCompressMimeType and
   * getNewCompressUserAgent return for bkmap, rather than from the full lists.
   */
  private void gen_cmd_http(ParameterMap map, ConfigValues subCfg,
                            ParameterMap bkmap) {
    Log.println("PM - gen_cmd_http()");
    CmdValues subcmd = null;

    if (map.getCaseInsensitive()) {
      subcmd = new CmdValues("case-insensitive");
      subCfg.addCmdValues(subcmd);
    }
    if (map.getHeaderModifyPerRequest()) {
      subcmd = new CmdValues("header");
      subcmd.addValue("modify","modify");
      subcmd.addValue("per-request","per-request");
      subCfg.addCmdValues(subcmd);
    }
    if (map.getLengthExceed()!=null) {
      subcmd = new CmdValues("length-exceed");
      subcmd.setValue("leType",map.getLengthExceed());
      subCfg.addCmdValues(subcmd);
    }
    if (map.getPersistenceRebalance()) {
      subcmd = new CmdValues("persistence-rebalance");
      subCfg.addCmdValues(subcmd);
    }
    if (map.getServerConn()) {
      subcmd = new CmdValues("server-conn");
      subcmd.setValue("reuse","reuse");
      subCfg.addCmdValues(subcmd);
    }
    // Both maxparse lengths use the same set command, with cmType naming which one, mirroring how
    // parse_http tells them apart.
    if (map.getContentMaxparseLength()!=-1) {
      subcmd = new CmdValues("set");
      subcmd.addValue("cmType", "content-maxparse-length");
      subcmd.addValue("CML", ""+map.getContentMaxparseLength());
      subCfg.addCmdValues(subcmd);
    }
    if (map.getHeaderMaxparseLength()!=-1) {
      subcmd = new CmdValues("set");
      subcmd.addValue("cmType", "header-maxparse-length");
      subcmd.addValue("CML", ""+map.getHeaderMaxparseLength());
      subCfg.addCmdValues(subcmd);
    }
    // A null value, or one equal to /&#+ compared ignoring case, is not written.
    if (map.getSecondaryCookieDelimiters()!=null &&
        !map.getSecondaryCookieDelimiters().equalsIgnoreCase("/&#+")) {
      subcmd = new CmdValues("set");
      subcmd.setValue("secondary-cookie-delimiters", "secondary-cookie-delimiters");
      subcmd.setValue("delimiters", map.getSecondaryCookieDelimiters());
      subCfg.addCmdValues(subcmd);
    }

    // One compress mimetype line per returned element; a null Vector writes nothing.
    Vector vec = map.getNewCompressMimeType(bkmap);
    if (vec != null) {
      for (Enumeration e=vec.elements();e!=null && e.hasMoreElements();) {
        String val = (String)e.nextElement();
        subcmd = new CmdValues("compress");
        subcmd.addValue("mimetype","mimetype");
        subcmd.addValue("MIMETYPE",val);
        subCfg.addCmdValues(subcmd);
      }
    }
    vec = map.getNewCompressUserAgent(bkmap);
    if (vec != null) {
      for (Enumeration e=vec.elements();e!=null && e.hasMoreElements();) {
        String val = (String)e.nextElement();
        subcmd = new CmdValues("compress");
        subcmd.addValue("user-agent","user-agent");
        subcmd.addValue("USERAGENT",val);
        subCfg.addCmdValues(subcmd);
      }
    }
    // The minimum size is written after the list entries, as its own compress line.
    if (map.getCompressMinimumSize() != -1) {
      subcmd = new CmdValues("compress");
      subcmd.addValue("minimum-size", "minimum-size");
      subcmd.addValue("MINSIZE", ""+map.getCompressMinimumSize());
      subCfg.addCmdValues(subcmd);
    }

  }

  /**
   * Writes the connection submode block for a new map in a fixed order, one line per set value.
   * Each TCP option that is set becomes its own set tcp line.
   */
  private void gen_cmd_connection(ParameterMap map, ConfigValues subCfg) {
    Log.println("PM - gen_cmd_connection()");
    CmdValues subcmd = null;

    if (map.getExceedMss()!=null) {
      subcmd = new CmdValues("exceed-mss");
      subcmd.setValue("emType",map.getExceedMss());
      subCfg.addCmdValues(subcmd);
    }

    if (map.getMaxConnLimit()!=-1) {
      subcmd = new CmdValues("max-conn-limit");
      subcmd.addValue("max_0_4000000",""+map.getMaxConnLimit());
      subCfg.addCmdValues(subcmd);
    }
    if (map.getNagle()) {
      subcmd = new CmdValues("nagle");
      subCfg.addCmdValues(subcmd);
    }
    // Written only when the flag is true, as a bare random-sequence-number line with no value.
    if (map.getRandomSequenceNumber()) {
      subcmd = new CmdValues("random-sequence-number");
      subCfg.addCmdValues(subcmd);
    }
    if (map.getRateLimitBandwidth()!=-1) {
      subcmd = new CmdValues("rate-limit");
      subcmd.setValue("bandwidth","bandwidth");
      subcmd.setValue("bps_0_300000000",""+map.getRateLimitBandwidth());
      subCfg.addCmdValues(subcmd);
    }
    if (map.getRateLimitConnection()!=-1) {
      subcmd = new CmdValues("rate-limit");
      subcmd.setValue("connection","connection");
      subcmd.setValue("crate_0_350000",""+map.getRateLimitConnection());
      subCfg.addCmdValues(subcmd);
    }
    if (map.getReservedBits()!=null) {
      subcmd = new CmdValues("reserved-bits");
      subcmd.setValue("rbType",map.getReservedBits());
      subCfg.addCmdValues(subcmd);
    }
    if (map.getIpTos()!=-1) {
      subcmd = new CmdValues("set");
      subcmd.addValue("ip","ip");
      subcmd.addValue("tos","tos");
      subcmd.addValue("TOS",""+map.getIpTos());
      subCfg.addCmdValues(subcmd);
    }
    if (map.getTcpAckDelay()!=-1) {
      subcmd = new CmdValues("set");
      subcmd.addValue("tcp","tcp");
      subcmd.addValue("ack-delay","ack-delay");
      subcmd.addValue("AD",""+map.getTcpAckDelay());
      subCfg.addCmdValues(subcmd);
    }
    // Skipped both when unset (-1) and when equal to 32768, so a buffer-share of exactly 32768
    // produces no line.
    if (map.getTcpBufferShare()!=-1 && map.getTcpBufferShare()!=32768) {
      subcmd = new CmdValues("set");
      subcmd.addValue("tcp","tcp");
      subcmd.addValue("buffer-share","buffer-share");
      subcmd.addValue("bs_8192_262143_32768",""+map.getTcpBufferShare());
      subCfg.addCmdValues(subcmd);
    }
    if (map.getTcpBufferShareRx()!=-1) {
      subcmd = new CmdValues("set");
      subcmd.addValue("tcp","tcp");
      subcmd.addValue("buffer","buffer");
      subcmd.addValue("bsType","rx");
      subcmd.addValue("BS",""+map.getTcpBufferShareRx());
      subCfg.addCmdValues(subcmd);
    }
    if (map.getTcpBufferShareTx()!=-1) {
      subcmd = new CmdValues("set");
      subcmd.addValue("tcp","tcp");
      subcmd.addValue("buffer","buffer");
      subcmd.addValue("bsType","tx");
      subcmd.addValue("BS",""+map.getTcpBufferShareTx());
      subCfg.addCmdValues(subcmd);
    }
    // The mss line is written when the minimum is set, and it always carries the maximum too,
    // whatever its value. parse_connection sets both from one line, so the two are normally set
    // together.
    if (map.getTcpMssMin()!=-1) {
      subcmd = new CmdValues("set");
      subcmd.addValue("tcp", "tcp");
      subcmd.addValue("mss", "mss");
      subcmd.addValue("min", "min");
      subcmd.addValue("MINMSS", ""+map.getTcpMssMin());
      subcmd.addValue("max", "max");
      subcmd.addValue("MAXMSS", ""+map.getTcpMssMax());
      subCfg.addCmdValues(subcmd);
    }
    if (map.getTcpQueueLimit()!=-1) {
      subcmd = new CmdValues("set");
      subcmd.addValue("tcp","tcp");
      subcmd.addValue("queue-limit","queue-limit");
      subcmd.addValue("QLIMIT",""+map.getTcpQueueLimit());
      subCfg.addCmdValues(subcmd);
    }
    if (map.getTcpSynRetry()!=-1) {
      subcmd = new CmdValues("set");
      subcmd.addValue("tcp","tcp");
      subcmd.addValue("syn-retry","syn-retry");
      subcmd.addValue("SRETRY",""+map.getTcpSynRetry());
      subCfg.addCmdValues(subcmd);
    }
    if (map.getTcpTimeoutEmbryonic()!=-1) {
      subcmd = new CmdValues("set");
      subcmd.addValue("tcp","tcp");
      subcmd.addValue("timeout","timeout");
      subcmd.addValue("toType","embryonic");
      subcmd.addValue("TCPTIMEOUT",""+map.getTcpTimeoutEmbryonic());
      subCfg.addCmdValues(subcmd);
    }
    if (map.getTcpTimeoutHalfclosed()!=-1) {
      subcmd = new CmdValues("set");
      subcmd.addValue("tcp","tcp");
      subcmd.addValue("timeout","timeout");
      subcmd.addValue("toType","half-closed");
      subcmd.addValue("TCPTIMEOUT",""+map.getTcpTimeoutHalfclosed());
      subCfg.addCmdValues(subcmd);
    }
    if (map.getTcpWanOptimizationRtt()!=-1) {
      subcmd = new CmdValues("set");
      subcmd.addValue("tcp","tcp");
      subcmd.addValue("wan-optimization","wan-optimization");
      subcmd.addValue("rtt","rtt");
      subcmd.addValue("rtt_0_65535",""+map.getTcpWanOptimizationRtt());
      subCfg.addCmdValues(subcmd);
    }
    if (map.getTcpWindowScale()!=-1) {
      subcmd = new CmdValues("set");
      subcmd.addValue("tcp","tcp");
      subcmd.addValue("window-scale","window-scale");
      subcmd.addValue("WS",""+map.getTcpWindowScale());
      subCfg.addCmdValues(subcmd);
    }
    if (map.getTimeoutInactivity()!=-1) {
      subcmd = new CmdValues("set");
      subcmd.addValue("timeout","timeout");
      subcmd.addValue("inactivity","inactivity");
      subcmd.addValue("TIMEOUTIN",""+map.getTimeoutInactivity());
      subCfg.addCmdValues(subcmd);
    }
    if (map.getSlowstart()) {
      subcmd = new CmdValues("slowstart");
      subCfg.addCmdValues(subcmd);
    }
    if (map.getSynData()!=null) {
      subcmd = new CmdValues("syn-data");
      subcmd.setValue("sdType",map.getSynData());
      subCfg.addCmdValues(subcmd);
    }
    // The range line is keyed on the lower bound alone, and it also writes the upper bound and the
    // rangeType action.
    if (map.getTcpOptionsLowerRange()!=-1) {
      subcmd = new CmdValues("tcp-options");
      subcmd.addValue("range", "range");
      subcmd.addValue("LOWER", ""+map.getTcpOptionsLowerRange());
      subcmd.addValue("UPPER", ""+map.getTcpOptionsUpperRange());
      subcmd.addValue("rangeType", map.getTcpOptionsRangeAction());
      subCfg.addCmdValues(subcmd);
    }
    if (map.getTcpOptionsSelectiveAck()!=null) {
      subcmd = new CmdValues("tcp-options");
      subcmd.addValue("selective-ack", "selective-ack");
      subcmd.setValue("saType", map.getTcpOptionsSelectiveAck());
      subCfg.addCmdValues(subcmd);
    }
    if (map.getTcpOptionsTimestamp()!=null) {
      subcmd = new CmdValues("tcp-options");
      subcmd.addValue("timestamp", "timestamp");
      subcmd.setValue("tsType", map.getTcpOptionsTimestamp());
      subCfg.addCmdValues(subcmd);
    }
    if (map.getTcpOptionsWindowScale()!=null) {
      subcmd = new CmdValues("tcp-options");
      subcmd.addValue("window-scale", "window-scale");
      subcmd.setValue("wsType", map.getTcpOptionsWindowScale());
      subCfg.addCmdValues(subcmd);
    }
    if (map.getUrgentFlag()!=null) {
      subcmd = new CmdValues("urgent-flag");
      subcmd.setValue("ufType",map.getUrgentFlag());
      subCfg.addCmdValues(subcmd);
    }
  }

  /**
   * Writes the optimization submode block for a new map. Strings are written only when non-null
   * and non-empty, numbers when not -1 and flags when true. The delta exclude mime-type list uses
   * getNewCondenseExMimeType with bkmap, like the compress lists in gen_cmd_http.
   */
  private void gen_cmd_optimize(ParameterMap map, ConfigValues subCfg,
                                ParameterMap bkmap) {
    Log.println("PM - gen_cmd_optimize()");
    CmdValues subcmd = null;
    String val = null;

    val = map.getIgnoreServerContent();
    if (val != null && val.length()>0) {
      subcmd = new CmdValues("ignore-server-content");
      subcmd.setValue("code_1_64",val);
      subCfg.addCmdValues(subcmd);
    }
    if (map.getUrlmap()) {
      subcmd = new CmdValues("urlmap");
      subcmd.setValue("non-html", "non-html");
      subCfg.addCmdValues(subcmd);
    }
    // appscope is one line carrying both percentages, so it appears only when both are set; with
    // only one of them set, nothing is written for appscope.
    if(map.getAsOptimizeRatePercent()!=-1 && map.getAsPassthruRatePercent()!=-1) {
      subcmd = new CmdValues("appscope");
      subcmd.setValue("optimize-rate-percent", "optimize-rate-percent");
      subcmd.setValue("opt_rate_value", ""+map.getAsOptimizeRatePercent());
      subcmd.setValue("passthru-rate-percent", "passthru-rate-percent");
      subcmd.setValue("pas_rate_value", ""+map.getAsPassthruRatePercent());
      subCfg.addCmdValues(subcmd);
    }
    if (map.getSummaryValue()!=-1) {
      subcmd = new CmdValues("parameter-summary");
      subcmd.setValue("parameter-value-limit","parameter-value-limit");
      subcmd.setValue("value_0_10000",""+map.getSummaryValue());
      subCfg.addCmdValues(subcmd);
    }
    if (map.getPostContentBufferLimit()!=-1) {
      subcmd = new CmdValues("post-content-buffer-limit");
      subcmd.setValue("value_0_1000",""+map.getPostContentBufferLimit());
      subCfg.addCmdValues(subcmd);
    }
    val = map.getRequestGroupingString();
    if (val != null && val.length()>0) {
      subcmd = new CmdValues("request-grouping-string");
      subcmd.setValue("value",val);
      subCfg.addCmdValues(subcmd);
    }
    if (map.getBfAnonymousLevel()!=-1) {
      subcmd = new CmdValues("basefile");
      subcmd.addValue("anonymous-level", "anonymous-level");
      subcmd.setValue("range_0_50", ""+map.getBfAnonymousLevel());
      subCfg.addCmdValues(subcmd);
    }
    val = map.getCacheKeyModifier();
    if (val != null && val.length()>0) {
      subcmd = new CmdValues("cache");
      subcmd.addValue("key-modifier", "key-modifier");
      subcmd.addValue("regex_parameter_exp_func", val);
      subCfg.addCmdValues(subcmd);
    }
    if (map.getCacheTtlMax()!=-1) {
      subcmd = new CmdValues("cache");
      subcmd.addValue("ttl", "ttl");
      subcmd.addValue("cType", "max");
      subcmd.addValue("value", ""+map.getCacheTtlMax());
      subCfg.addCmdValues(subcmd);
    }
    if (map.getCacheTtlMin()!=-1) {
      subcmd = new CmdValues("cache");
      subcmd.addValue("ttl", "ttl");
      subcmd.addValue("cType", "min");
      subcmd.addValue("value", ""+map.getCacheTtlMin());
      subCfg.addCmdValues(subcmd);
    }
    if (map.getCacheTtlPercent()!=-1) {
      subcmd = new CmdValues("cache");
      subcmd.addValue("ttl", "ttl");
      subcmd.addValue("cType", "percent");
      subcmd.addValue("value", ""+map.getCacheTtlPercent());
      subCfg.addCmdValues(subcmd);
    }
    val = map.getCacheParameter();
    if (val != null && val.length()>0) {
      subcmd = new CmdValues("cache");
      subcmd.addValue("parameter", "parameter");
      subcmd.addValue("list_of_param_exp_func", val);
      subCfg.addCmdValues(subcmd);
    }
    val = map.getCanonicalUrl();
    if (val != null && val.length()>0) {
      subcmd = new CmdValues("canonical-url");
      subcmd.addValue("param_expander_func_list", val);
      subCfg.addCmdValues(subcmd);
    }
    // Each delta option becomes its own delta line, even though parse_optimize accepts several
    // options on one line.
    if (map.getCondenseCacheableContent()) {
      subcmd = new CmdValues("delta");
      subcmd.addValue("cacheable-content","cacheable-content");
      subCfg.addCmdValues(subcmd);
    }
    if (map.getCondenseFirstVisit()) {
      subcmd = new CmdValues("delta");
      subcmd.addValue("first-visit","first-visit");
      subCfg.addCmdValues(subcmd);
    }
    if (map.getCondensePagesizeMin()!= -1) {
      subcmd = new CmdValues("delta");
      subcmd.addValue("page-size", "page-size");
      subcmd.addValue("cPsize", "min");
      subcmd.addValue("page_min_max", ""+map.getCondensePagesizeMin());
      subCfg.addCmdValues(subcmd);
    }
    if (map.getCondensePagesizeMax()!= -1) {
      subcmd = new CmdValues("delta");
      subcmd.addValue("page-size", "page-size");
      subcmd.addValue("cPsize", "max");
      subcmd.addValue("page_min_max", ""+map.getCondensePagesizeMax());
      subCfg.addCmdValues(subcmd);
    }
    val = map.getClientscriptDefault();
    if (val != null && val.length()>0) {
      subcmd = new CmdValues("clientscript-default");
      subcmd.addValue("scriptType", val);
      subCfg.addCmdValues(subcmd);
    }
    if (map.getCondenseExIframe()) {
      subcmd = new CmdValues("delta");
      subcmd.addValue("exclude","exclude");
      subcmd.addValue("iframes","iframes");
      subCfg.addCmdValues(subcmd);
    }
    if (map.getCondenseExNonAscii()) {
      subcmd = new CmdValues("delta");
      subcmd.addValue("exclude","exclude");
      subcmd.addValue("non-ascii","non-ascii");
      subCfg.addCmdValues(subcmd);
    }
    if (map.getCondenseExScript()) {
      subcmd = new CmdValues("delta");
      subcmd.addValue("exclude","exclude");
      subcmd.addValue("scripts","scripts");
      subCfg.addCmdValues(subcmd);
    }
    Vector vec = map.getNewCondenseExMimeType(bkmap);
    if (vec != null) {
      for (Enumeration e=vec.elements();e!=null && e.hasMoreElements();) {
        val = (String)e.nextElement();
        subcmd = new CmdValues("delta");
        subcmd.addValue("exclude","exclude");
        subcmd.addValue("mime-type","mime-type");
        subcmd.addValue("type_1_64",val);
        subCfg.addCmdValues(subcmd);
      }
    }
    // The two expires-setting forms are checked separately, so a map holding both a keyword and a
    // seconds value gets two lines.
    val = map.getExpiresSetting();
    if (val != null && val.length()>0) {
      subcmd = new CmdValues("expires-setting");
      subcmd.addValue("exType", val);
      subCfg.addCmdValues(subcmd);
    }
    if (map.getExpiresSettingSec()!=-1) {
      subcmd = new CmdValues("expires-setting");
      subcmd.addValue("time-to-live", "time-to-live");
      subcmd.addValue("sec_0_2147483647", ""+map.getExpiresSettingSec());
      subCfg.addCmdValues(subcmd);
    }
    if (map.getExtractMeta()) {
      subcmd = new CmdValues("extract");
      subcmd.addValue("meta", "meta");
      subCfg.addCmdValues(subcmd);
    }
    val = map.getFfRefreshPolicy();
    if (val != null && val.length()>0) {
      subcmd = new CmdValues("flashforward");
      subcmd.addValue("refresh-policy", "refresh-policy");
      subcmd.addValue("refreshType", val);
      subCfg.addCmdValues(subcmd);
    }
    // Each rebase value set becomes a separate rebase line, although parse_optimize can read all
    // five from one line.
    if (map.getRbDeltaPercent()!=-1) {
      subcmd = new CmdValues("rebase");
      subcmd.addValue("delta-percent", "delta-percent");
      subcmd.addValue("dp_value", ""+map.getRbDeltaPercent());
      subCfg.addCmdValues(subcmd);
    }
    if (map.getRbFlashforwardPercent()!=-1) {
      subcmd = new CmdValues("rebase");
      subcmd.addValue("flashforward-percent", "flashforward-percent");
      subcmd.addValue("ffp_value", ""+map.getRbFlashforwardPercent());
      subCfg.addCmdValues(subcmd);
    }
    if (map.getRbHistorySize()!=-1) {
      subcmd = new CmdValues("rebase");
      subcmd.addValue("history-size", "history-size");
      subcmd.addValue("hs_value", ""+map.getRbHistorySize());
      subCfg.addCmdValues(subcmd);
    }
    if (map.getRbModCooloffPeriod()!=-1) {
      subcmd = new CmdValues("rebase");
      subcmd.addValue("modification-cooloff-period", "modification-cooloff-period");
      subcmd.addValue("mcp_value", ""+map.getRbModCooloffPeriod());
      subCfg.addCmdValues(subcmd);
    }
    if (map.getRbResetPeriod()!=-1) {
      subcmd = new CmdValues("rebase");
      subcmd.addValue("reset-period", "reset-period");
      subcmd.addValue("rp_value", ""+map.getRbResetPeriod());
      subCfg.addCmdValues(subcmd);
    }
    val = map.getCachePolicyRequest();
    if (val != null && val.length()>0) {
      subcmd = new CmdValues("cache-policy");
      subcmd.addValue("request", "request");
      subcmd.addValue("reqType", val);
      subCfg.addCmdValues(subcmd);
    }
    val = map.getCachePolicyResponse();
    if (val != null && val.length()>0) {
      subcmd = new CmdValues("cache-policy");
      subcmd.addValue("response", "response");
      subcmd.addValue("respType", val);
      subCfg.addCmdValues(subcmd);
    }
    if (map.getUtf8Threshold()!=-1) {
      subcmd = new CmdValues("utf8");
      subcmd.addValue("threshold", "threshold");
      subcmd.addValue("value_1_1000000", ""+map.getUtf8Threshold());
      subCfg.addCmdValues(subcmd);
    }
    if (map.getFlashconnectLimit()!=-1) {
      subcmd = new CmdValues("flashconnect");
      subcmd.addValue("limit", "limit");
      subcmd.addValue("value_0_99", ""+map.getFlashconnectLimit());
      subCfg.addCmdValues(subcmd);
    }
    if (map.getSlTriggerPercent()!=-1) {
      subcmd = new CmdValues("server-load");
      subcmd.addValue("trigger-percent", "trigger-percent");
      subcmd.addValue("trig_value_0_100", ""+map.getSlTriggerPercent());
      subCfg.addCmdValues(subcmd);
    }
    if (map.getSlTtlChangePercent()!=-1) {
      subcmd = new CmdValues("server-load");
      subcmd.addValue("ttl-change-percent", "ttl-change-percent");
      subcmd.addValue("ttl_value_0_100", ""+map.getSlTtlChangePercent());
      subCfg.addCmdValues(subcmd);
    }
    if (map.getXsltMergeDebug()) {
      subcmd = new CmdValues("xslt");
      subcmd.addValue("merge-debug", "merge-debug");
      subCfg.addCmdValues(subcmd);
    }
    val = map.getXsltPretransformer();
    if (val != null && val.length()>0) {
      subcmd = new CmdValues("xslt");
      subcmd.addValue("pretransformer", "pretransformer");
      subcmd.addValue("pt_pathname", val);
      subCfg.addCmdValues(subcmd);
    }
    val = map.getXsltStylesheet();
    if (val != null && val.length()>0) {
      subcmd = new CmdValues("xslt");
      subcmd.addValue("stylesheet", "stylesheet");
      subcmd.addValue("sh_pathname", val);
      subCfg.addCmdValues(subcmd);
    }
    val = map.getDeltaType();
    if (val != null && val.length()>0) {
      subcmd = new CmdValues("delta");
      subcmd.addValue("deType", val);
      subCfg.addCmdValues(subcmd);
    }
    if (map.getImageSmooth()) {
      subcmd = new CmdValues("image");
      subcmd.addValue("smooth", "smooth");
      subCfg.addCmdValues(subcmd);
    }
    if (map.getImageIgnoreThumbnails()) {
      subcmd = new CmdValues("image");
      subcmd.addValue("ignore-thumbnails", "ignore-thumbnails");
      subCfg.addCmdValues(subcmd);
    }
    if (map.getImageProgressive()) {
      subcmd = new CmdValues("image");
      subcmd.addValue("progressive", "progressive");
      subCfg.addCmdValues(subcmd);
    }
    if (map.getImageHigh()) {
      subcmd = new CmdValues("image");
      subcmd.addValue("high", "high");
      subCfg.addCmdValues(subcmd);
    }
    if (map.getImageGrayscale()) {
      subcmd = new CmdValues("image");
      subcmd.addValue("grayscale", "grayscale");
      subCfg.addCmdValues(subcmd);
    }
    val = map.getServerHeader();
    if (val != null && val.length()>0) {
      subcmd = new CmdValues("server-header");
      subcmd.addValue("sheader_64", val);
      subCfg.addCmdValues(subcmd);
    }
  }

  /**
   * Writes case-insensitive when its flag is set, and set max-parse-length when the length is not
   * -1.
   */
  private void gen_cmd_generic(ParameterMap map, ConfigValues subCfg) {
    Log.println("PM gen_cmd_generic()");
    CmdValues subcmd = null;

    if (map.getGenericCaseInsensitive()) {
      subcmd = new CmdValues("case-insensitive");
      subCfg.addCmdValues(subcmd);
    }
    if (map.getMaxParseLength()!=-1) {
      subcmd = new CmdValues("set");
      subcmd.addValue("max-parse-length", "max-parse-length");
      subcmd.addValue("max_1_65535", ""+map.getMaxParseLength());
      subCfg.addCmdValues(subcmd);
    }
  }

  /**
   * Writes each H.323 setting that is present; the action and state-checking strings must be
   * non-empty to be written.
   */
  private void gen_cmd_h323(ParameterMap map, ConfigValues subCfg) {
    Log.println("PM gen_cmd_h323()");
    CmdValues subcmd = null;

    if (map.getCallDurationLimit()!= -1) {
      subcmd = new CmdValues("call-duration-limit");
      subcmd.addValue("max_dur_1_2147483647", ""+map.getCallDurationLimit());
      subCfg.addCmdValues(subcmd);
    }
    if (map.getCallPartyNumber()) {
      subcmd = new CmdValues("call-party-number");
      subCfg.addCmdValues(subcmd);
    }
    String tba = null;
    tba = map.getH245TunnelBlockAction();
    if (tba != null && tba.length()>0) {
      subcmd = new CmdValues("h245-tunnel-block");
      subcmd.addValue("action", "action");
      subcmd.addValue("aType", tba);
      subCfg.addCmdValues(subcmd);
    }
    String sc = null;
    sc = map.getStateChecking();
    if (sc != null && sc.length()>0) {
      subcmd = new CmdValues("state-checking");
      subcmd.addValue("scType", sc);
      subCfg.addCmdValues(subcmd);
    }
  }

  /**
   * Writes the RTSP block using the same set cmType header-maxparse-length shape that parse_rtsp
   * reads.
   */
  private void gen_cmd_rtsp(ParameterMap map, ConfigValues subCfg) {
    Log.println("PM gen_cmd_rtsp()");
    CmdValues subcmd = null;

    if (map.getRtspCaseInsensitive()) {
      subcmd = new CmdValues("case-insensitive");
      subCfg.addCmdValues(subcmd);
    }
     if (map.getRtspHeaderMaxparseLength()!=-1) {
       subcmd = new CmdValues("set");
       subcmd.addValue("cmType", "header-maxparse-length");
       subcmd.addValue("CML", ""+map.getRtspHeaderMaxparseLength());
       subCfg.addCmdValues(subcmd);
     }
  }

  /**
   * Writes each SIP line with its optional log keyword folded in. A line is written when either
   * its value part or its log flag is set.
   */
  private void gen_cmd_sip(ParameterMap map, ConfigValues subCfg) {
    Log.println("PM gen_cmd_sip()");
    CmdValues subcmd = null;

    if (map.getIm()) {
      subcmd = new CmdValues("im");
      subCfg.addCmdValues(subcmd);
    }
    String mfv = null;
    mfv = map.getMaxForwardValidation();
    // Written when there is a non-empty mfType or the log flag is on. mfType is added whenever it
    // is non-null, so an empty string with log on still adds an empty mfType token.
    if ((mfv != null && mfv.length()>0) ||
        (map.getMaxForwardValidationLog())) {
      subcmd = new CmdValues("max-forward-validation");
      if (mfv != null) {
        subcmd.addValue("mfType", mfv);
      }
      if (map.getMaxForwardValidationLog()) {
        subcmd.addValue("log", "log");
      }
      subCfg.addCmdValues(subcmd);
    }
    // software-version is written when mask, log or both are set, carrying just the keywords that
    // apply.
    if (map.getSoftwareVersionMask() || map.getSoftwareVersionLog()) {
      subcmd = new CmdValues("software-version");
      if (map.getSoftwareVersionMask()) {
        subcmd.addValue("mask", "mask");
      }
      if (map.getSoftwareVersionLog()) {
        subcmd.addValue("log", "log");
      }
      subCfg.addCmdValues(subcmd);
    }
    String shv = null;
    shv = map.getStrictHeaderValidation();
    if ((shv != null && shv.length()>0) ||
        (map.getStrictHeaderValidationLog())) {
      subcmd = new CmdValues("strict-header-validation");
      if (shv != null) {
        subcmd.addValue("shType", shv);
      }
      if (map.getStrictHeaderValidationLog()) {
        subcmd.addValue("log", "log");
      }
      subCfg.addCmdValues(subcmd);
    }
    if (map.getUriNonSipMask() || map.getUriNonSipLog()) {
      subcmd = new CmdValues("uri-non-sip");
      if (map.getUriNonSipMask()) {
        subcmd.addValue("mask", "mask");
      }
      if (map.getUriNonSipLog()) {
        subcmd.addValue("log", "log");
      }
      subCfg.addCmdValues(subcmd);
    }
    if (map.getTimeoutSipMedia()!=-1) {
      subcmd = new CmdValues("timeout");
      subcmd.addValue("sip-media", "sip-media");
      subcmd.addValue("tsm_1_65535", ""+map.getTimeoutSipMedia());
      subCfg.addCmdValues(subcmd);
    }
  }

  /**
   * Writes the skinny block, with the maximum and minimum prefix lengths on separate
   * sccp-prefix-len lines.
   */
  private void gen_cmd_skinny(ParameterMap map, ConfigValues subCfg) {
    Log.println("PM gen_cmd_skinny()");
    CmdValues subcmd = null;

    if (map.getEnforceRegistration()) {
      subcmd = new CmdValues("enforce-registration");
      subCfg.addCmdValues(subcmd);
    }
    if (map.getMessageIdMax()!=-1) {
      subcmd = new CmdValues("message-id");
      subcmd.addValue("max", "max");
      subcmd.addValue("sccp_max", ""+map.getMessageIdMax());
      subCfg.addCmdValues(subcmd);
    }
    if (map.getSccpPrefixLenMax()!=-1) {
      subcmd = new CmdValues("sccp-prefix-len");
      subcmd.addValue("max", "max");
      subcmd.addValue("splmax_4_4000", ""+map.getSccpPrefixLenMax());
      subCfg.addCmdValues(subcmd);
    }
    if (map.getSccpPrefixLenMin()!=-1) {
      subcmd = new CmdValues("sccp-prefix-len");
      subcmd.addValue("min", "min");
      subcmd.addValue("splmin_4_4000", ""+map.getSccpPrefixLenMin());
      subCfg.addCmdValues(subcmd);
    }
  }

  /**
   * Builds the SSL difference block for a modified map. It emits no-forms for ciphers that _abmaps
   * recorded as removed, then lines for ciphers that are new or have a changed priority, then each
   * scalar compared against bkmap.
   */
  private void mod_cmd_ssl(ParameterMap map, ConfigValues subCfg,
                           ParameterMap bkmap) {
    CmdValues subcmd = null;

    // Removed ciphers are kept by _abmaps under the map name rather than on the map itself; each
    // one becomes a no cipher line.
    if (map.getIsDelCipher()) {
      CipherSuites delcts = _abmaps.getDeletedParameterMapCiphers(map.getName());
      CipherSuitesValuesIterator itr = delcts.valuesIterator();
      while (itr.hasNext()) {
        CipherSuite cs = itr.next();
        subcmd = new CmdValues("cipher");
        subcmd.setValue("algorithm", cs.getCipherLabel());
        subcmd.setNoCmd(true);
        subCfg.addCmdValues(subcmd);
      }
      // The flag is cleared once the removals are emitted, so a later generateDelivery for the
      // same map does not repeat them.
      map.setIsDelCipher(false);
    }
    CipherSuites suites = map.getCipherSuites();
    CipherSuitesValuesIterator itr = suites.valuesIterator();
    while (itr.hasNext()) {
      CipherSuite cs = itr.next();
      subcmd = new CmdValues("cipher");
      subcmd.setValue("algorithm", cs.getCipherLabel());
      if (cs.getPriority()>0) {
        subcmd.setValue("priority","priority");
        subcmd.setValue("priorityVal",cs.getPriority()+"");
      }
      // A cipher is emitted only when bkmap has no suite with that label or the priorities differ.
      // For example, backup priority 1 and current priority 3 emit the cipher with priority 3,
      // while equal priorities emit nothing.
      CipherSuite bkpcs = bkmap.getCipherSuites().get(cs.getCipherLabel());
      if (bkpcs == null) {
        subCfg.addCmdValues(subcmd);
      }
      else if (bkpcs.getPriority() != cs.getPriority()) {
        subCfg.addCmdValues(subcmd);
      }
    }

    // This is the numeric pattern shared by the mod_cmd_ methods. On a difference, -1 in the
    // current map means the setting was removed, so the no-form is built with the backup value;
    // otherwise the new value is written. Backup 500 and current -1 give no queue-delay timeout
    // 500, and backup -1 and current 200 give queue-delay timeout 200.
    if (map.getQueueDelayTimeout()!= bkmap.getQueueDelayTimeout()) {
      subcmd = new CmdValues("queue-delay");
      subcmd.setValue("timeout","timeout");
      if (map.getQueueDelayTimeout() == -1) {
        subcmd.setValue("qdt_0_10000",""+bkmap.getQueueDelayTimeout());
        subcmd.setNoCmd(true);
      }
      else {
        subcmd.setValue("qdt_0_10000",""+map.getQueueDelayTimeout());
      }
      subCfg.addCmdValues(subcmd);
    }
    if (map.getSessionCacheTimeout()!= bkmap.getSessionCacheTimeout()) {
      subcmd = new CmdValues("session-cache");
      subcmd.setValue("timeout","timeout");
      if (map.getSessionCacheTimeout() == -1) {
        subcmd.setValue("sct_0_72000",""+bkmap.getSessionCacheTimeout());
        subcmd.setNoCmd(true);
      }
      else {
        subcmd.setValue("sct_0_72000",""+map.getSessionCacheTimeout());
      }
      subCfg.addCmdValues(subcmd);
    }
    // This is the boolean pattern: on a difference the line is emitted, as a no-form when the new
    // value is false.
    if (map.getExpiredCrlReject()!= bkmap.getExpiredCrlReject()) {
      subcmd = new CmdValues("expired-crl");
      subcmd.setValue("reject","reject");
      if (!map.getExpiredCrlReject()) {
        subcmd.setNoCmd(true);
      }
      subCfg.addCmdValues(subcmd);
    }
    CloseProtocol cp = map.getCloseProtocol();
    // The close protocol is written only when it is set to something other than na and differs
    // from the backup. A change back to na or to null produces no line.
    if (cp != null && cp != CloseProtocol.na &&
        cp.equals(bkmap.getCloseProtocol()) == false) {
      subcmd = new CmdValues("close-protocol");
      subcmd.setValue("protocol",cp.toString());
      subCfg.addCmdValues(subcmd);
    }
    // As with the close protocol, only a non-null version that differs is written; no no-form is
    // built for the version.
    if (map.getVersion()!=null &&
        map.getVersion().equals(bkmap.getVersion()) == false) {
      subcmd = new CmdValues("version");
      subcmd.setValue("sslVersion",map.getVersion().toString());
      subCfg.addCmdValues(subcmd);
    }
  }

  /**
   * Builds the HTTP difference block for a modified map by comparing each field with bkmap. It
   * uses the boolean, numeric and string patterns shared by the mod_cmd_ methods and replaces the
   * compress lists entry by entry.
   */
  private void mod_cmd_http(ParameterMap map, ConfigValues subCfg,
                            ParameterMap bkmap) {
    Log.println("PM mod_cmd_http()");
    CmdValues subcmd = null;

    if (map.getCaseInsensitive() != bkmap.getCaseInsensitive()) {
      subcmd = new CmdValues("case-insensitive");
      if (!map.getCaseInsensitive()) {
        subcmd.setNoCmd(true);
      }
      subCfg.addCmdValues(subcmd);
    }
    if (map.getHeaderModifyPerRequest() != bkmap.getHeaderModifyPerRequest()) {
      subcmd = new CmdValues("header");
      subcmd.setValue("modify","modify");
      subcmd.setValue("per-request","per-request");
      if (!map.getHeaderModifyPerRequest()) {
        subcmd.setNoCmd(true);
      }
      subCfg.addCmdValues(subcmd);
    }
    // This string is written only when the new value is non-null and differs from the backup; a
    // null new value yields no line.
    if (map.getLengthExceed() != null &&
        map.getLengthExceed().equals(bkmap.getLengthExceed()) == false) {
      subcmd = new CmdValues("length-exceed");
      subcmd.setValue("leType", map.getLengthExceed());
      subCfg.addCmdValues(subcmd);
    }
    if (map.getPersistenceRebalance() != bkmap.getPersistenceRebalance()) {
      subcmd = new CmdValues("persistence-rebalance");
      if (!map.getPersistenceRebalance()) {
        subcmd.setNoCmd(true);
      }
      subCfg.addCmdValues(subcmd);
    }
    if (map.getServerConn() != bkmap.getServerConn()) {
      subcmd = new CmdValues("server-conn");
      subcmd.setValue("reuse", "reuse");
      if (!map.getServerConn()) {
        subcmd.setNoCmd(true);
      }
      subCfg.addCmdValues(subcmd);
    }
    if (map.getContentMaxparseLength()!=bkmap.getContentMaxparseLength()) {
      subcmd = new CmdValues("set");
      subcmd.setValue("cmType", "content-maxparse-length");
      if (map.getContentMaxparseLength() == -1) {
        subcmd.setValue("CML", ""+bkmap.getContentMaxparseLength());
        subcmd.setNoCmd(true);
      }
      else {
        subcmd.setValue("CML", ""+map.getContentMaxparseLength());
      }
      subCfg.addCmdValues(subcmd);
    }
    if (map.getHeaderMaxparseLength() != bkmap.getHeaderMaxparseLength()) {
      subcmd = new CmdValues("set");
      subcmd.setValue("cmType", "header-maxparse-length");
      if (map.getHeaderMaxparseLength() == -1) {
        subcmd.setValue("CML", ""+bkmap.getHeaderMaxparseLength());
        subcmd.setNoCmd(true);
      }
      else {
        subcmd.setValue("CML", ""+map.getHeaderMaxparseLength());
      }
      subCfg.addCmdValues(subcmd);
    }
    if (map.getSecondaryCookieDelimiters() != null &&
        map.getSecondaryCookieDelimiters().equals(
          bkmap.getSecondaryCookieDelimiters()) == false) {
      subcmd = new CmdValues("set");
      subcmd.setValue("secondary-cookie-delimiters", "secondary-cookie-delimiters");
      // An empty string marks removal, so the no-form is built with the backup delimiters. Any
      // other differing value is written as the new setting.
      if (map.getSecondaryCookieDelimiters().equals("")) {
        subcmd.setValue("delimiters", bkmap.getSecondaryCookieDelimiters());
        subcmd.setNoCmd(true);
      }
      else {
        subcmd.setValue("delimiters", map.getSecondaryCookieDelimiters());
      }
      subCfg.addCmdValues(subcmd);
    }

    // Lists are compared through Vector.toString, so the same entries in a different order count
    // as a change; [a, b] and [b, a] differ. On a change, entries from getOldCompressMimeType are
    // removed first, then entries from getNewCompressMimeType are added.
    Vector vec = map.getCompressMimeType();
    if (vec != null) {
      Vector bkvec = bkmap.getCompressMimeType();
      // bkvec is dereferenced directly, so whenever the current map returns a Vector, the backup
      // map has to return one too.
      if (vec.toString().equals(bkvec.toString()) == false) {
        Vector ovec = map.getOldCompressMimeType(bkmap);
        if (ovec != null) {
          for (Enumeration e=ovec.elements();e!=null && e.hasMoreElements();) {
            String val = (String)e.nextElement();
            subcmd = new CmdValues("compress");
            subcmd.setValue("mimetype","mimetype");
            subcmd.setValue("MIMETYPE", val);
            subcmd.setNoCmd(true);
            subCfg.addCmdValues(subcmd);
          }
        }
        Vector nvec = map.getNewCompressMimeType(bkmap);
        if (nvec != null) {
          for (Enumeration e=nvec.elements();e!=null && e.hasMoreElements();) {
            String val = (String)e.nextElement();
            subcmd = new CmdValues("compress");
            subcmd.setValue("mimetype","mimetype");
            subcmd.setValue("MIMETYPE", val);
            subCfg.addCmdValues(subcmd);
          }
        }
      }
    }

    // The user-agent list follows the same order-sensitive comparison and remove-then-add sequence
    // as the mime types.
    vec = map.getCompressUserAgent();
    if (vec != null) {
      Vector bkvec = bkmap.getCompressUserAgent();
      if (vec.toString().equals(bkvec.toString()) == false) {
        Vector ovec = map.getOldCompressUserAgent(bkmap);
        if (ovec != null) {
          for (Enumeration e=ovec.elements();e!=null && e.hasMoreElements();) {
            String val = (String)e.nextElement();
            subcmd = new CmdValues("compress");
            subcmd.setValue("user-agent","user-agent");
            subcmd.setValue("USERAGENT", val);
            subcmd.setNoCmd(true);
            subCfg.addCmdValues(subcmd);
          }
        }
        Vector nvec = map.getNewCompressUserAgent(bkmap);
        if (nvec != null) {
          for (Enumeration e=nvec.elements();e!=null && e.hasMoreElements();) {
            String val = (String)e.nextElement();
            subcmd = new CmdValues("compress");
            subcmd.setValue("user-agent","user-agent");
            subcmd.setValue("USERAGENT", val);
            subCfg.addCmdValues(subcmd);
          }
        }
      }
    }

    // Same numeric pattern: a minimum size reset to -1 gives a no-form carrying the backup size.
    if (map.getCompressMinimumSize() != bkmap.getCompressMinimumSize()) {
      subcmd = new CmdValues("compress");
      subcmd.setValue("minimum-size", "minimum-size");
      if (map.getCompressMinimumSize() == -1) {
        subcmd.setValue("MINSIZE", ""+bkmap.getCompressMinimumSize());
        subcmd.setNoCmd(true);
      }
      else {
        subcmd.setValue("MINSIZE", ""+map.getCompressMinimumSize());
      }
      subCfg.addCmdValues(subcmd);
    }
  }

  /**
   * Builds the connection difference block for a modified map. Numbers and flags follow the shared
   * patterns, and strings are written only when non-null and changed. The mss pair and the
   * tcp-options range need combined handling, because one line carries several values.
   */
  private void mod_cmd_connection(ParameterMap map, ConfigValues subCfg,
                                  ParameterMap bkmap) {
    Log.println("PM - mod_cmd_connection()");
    CmdValues subcmd = null;

    if (map.getExceedMss() != null &&
        map.getExceedMss().equals(bkmap.getExceedMss()) == false) {
      subcmd = new CmdValues("exceed-mss");
      subcmd.setValue("emType", map.getExceedMss());
      subCfg.addCmdValues(subcmd);
    }

    // Numeric pattern again: backup 1000 and current -1 give a no max-conn-limit line carrying
    // 1000.
    if (map.getMaxConnLimit() != bkmap.getMaxConnLimit()) {
      subcmd = new CmdValues("max-conn-limit");
      if (map.getMaxConnLimit() == -1) {
        subcmd.setValue("max_0_4000000", ""+bkmap.getMaxConnLimit());
        subcmd.setNoCmd(true);
      }
      else {
        subcmd.setValue("max_0_4000000", ""+map.getMaxConnLimit());
      }
      subCfg.addCmdValues(subcmd);
    }
    if (map.getNagle() != bkmap.getNagle()) {
      subcmd = new CmdValues("nagle");
      if (!map.getNagle()) {
        subcmd.setNoCmd(true);
      }
      subCfg.addCmdValues(subcmd);
    }
    if (map.getRandomSequenceNumber() != bkmap.getRandomSequenceNumber()) {
      subcmd = new CmdValues("random-sequence-number");
      if (!map.getRandomSequenceNumber()) {
        subcmd.setNoCmd(true);
      }
      subCfg.addCmdValues(subcmd);
    }
    // The bandwidth and connection rates are diffed as separate rate-limit lines, even though
    // parse_connection can read both from one line.
    if (map.getRateLimitBandwidth()!= bkmap.getRateLimitBandwidth()) {
      subcmd = new CmdValues("rate-limit");
      subcmd.setValue("bandwidth","bandwidth");
      if (map.getRateLimitBandwidth() == -1) {
        subcmd.setValue("bps_0_300000000",""+bkmap.getRateLimitBandwidth());
        subcmd.setNoCmd(true);
      }
      else {
        subcmd.setValue("bps_0_300000000",""+map.getRateLimitBandwidth());
      }
      subCfg.addCmdValues(subcmd);
    }
    if (map.getRateLimitConnection()!= bkmap.getRateLimitConnection()) {
      subcmd = new CmdValues("rate-limit");
      subcmd.setValue("connection","connection");
      if (map.getRateLimitConnection() == -1) {
        subcmd.setValue("crate_0_350000",""+bkmap.getRateLimitConnection());
        subcmd.setNoCmd(true);
      }
      else {
        subcmd.setValue("crate_0_350000",""+map.getRateLimitConnection());
      }
      subCfg.addCmdValues(subcmd);
    }
    if (map.getReservedBits() != null &&
        map.getReservedBits().equals(bkmap.getReservedBits()) == false) {
      subcmd = new CmdValues("reserved-bits");
      subcmd.setValue("rbType", map.getReservedBits());
      subCfg.addCmdValues(subcmd);
    }
    if (map.getIpTos() != bkmap.getIpTos()) {
      subcmd = new CmdValues("set");
      subcmd.setValue("ip", "ip");
      subcmd.setValue("tos", "tos");
      if (map.getIpTos() == -1) {
        subcmd.setValue("TOS", ""+bkmap.getIpTos());
        subcmd.setNoCmd(true);
      }
      else {
        subcmd.setValue("TOS", ""+map.getIpTos());
      }
      subCfg.addCmdValues(subcmd);
    }
    if (map.getTcpAckDelay() != bkmap.getTcpAckDelay()) {
      subcmd = new CmdValues("set");
      subcmd.setValue("tcp","tcp");
      subcmd.setValue("ack-delay","ack-delay");
      if (map.getTcpAckDelay() == -1) {
        subcmd.setValue("AD", ""+bkmap.getTcpAckDelay());
        subcmd.setNoCmd(true);
      }
      else {
        subcmd.setValue("AD", ""+map.getTcpAckDelay());
      }
      subCfg.addCmdValues(subcmd);
    }
    if (map.getTcpBufferShare() != bkmap.getTcpBufferShare()) {
      subcmd = new CmdValues("set");
      subcmd.setValue("tcp","tcp");
      subcmd.setValue("buffer-share","buffer-share");
      if (map.getTcpBufferShare() == -1) {
        subcmd.setValue("bs_8192_262143_32768", ""+bkmap.getTcpBufferShare());
        subcmd.setNoCmd(true);
      }
      else {
        subcmd.setValue("bs_8192_262143_32768", ""+map.getTcpBufferShare());
      }
      subCfg.addCmdValues(subcmd);
    }
    if (map.getTcpBufferShareRx() != bkmap.getTcpBufferShareRx()) {
      subcmd = new CmdValues("set");
      subcmd.setValue("tcp","tcp");
      subcmd.setValue("buffer","buffer");
      subcmd.setValue("bsType","rx");
      if (map.getTcpBufferShareRx() == -1) {
        subcmd.setValue("BS", ""+bkmap.getTcpBufferShareRx());
        subcmd.setNoCmd(true);
      }
      else {
        subcmd.setValue("BS", ""+map.getTcpBufferShareRx());
      }
      subCfg.addCmdValues(subcmd);
    }
    if (map.getTcpBufferShareTx() != bkmap.getTcpBufferShareTx()) {
      subcmd = new CmdValues("set");
      subcmd.setValue("tcp","tcp");
      subcmd.setValue("buffer","buffer");
      subcmd.setValue("bsType","tx");
      if (map.getTcpBufferShareTx() == -1) {
        subcmd.setValue("BS", ""+bkmap.getTcpBufferShareTx());
        subcmd.setNoCmd(true);
      }
      else {
        subcmd.setValue("BS", ""+map.getTcpBufferShareTx());
      }
      subCfg.addCmdValues(subcmd);
    }
    // min and max share one line, so a change to either rebuilds the whole line. A -1 on either
    // side makes the entire line a no-form, with that side's value taken from the backup. Backup
    // 500/1400 and current 500/-1 give no set tcp mss min 500 max 1400.
    if (map.getTcpMssMin() != bkmap.getTcpMssMin() ||
        map.getTcpMssMax() != bkmap.getTcpMssMax()) {
      subcmd = new CmdValues("set");
      subcmd.setValue("tcp","tcp");
      subcmd.setValue("mss", "mss");
      subcmd.setValue("min", "min");
      if (map.getTcpMssMin() == -1) {
        subcmd.setValue("MINMSS", ""+bkmap.getTcpMssMin());
        subcmd.setNoCmd(true);
      }
      else {
        subcmd.setValue("MINMSS", ""+map.getTcpMssMin());
      }
      subcmd.setValue("max", "max");
      if (map.getTcpMssMax() == -1) {
        subcmd.setValue("MAXMSS", ""+bkmap.getTcpMssMax());
        subcmd.setNoCmd(true);
      }
      else {
        subcmd.setValue("MAXMSS", ""+map.getTcpMssMax());
      }
      subCfg.addCmdValues(subcmd);
    }
    if (map.getTcpQueueLimit() != bkmap.getTcpQueueLimit()) {
      subcmd = new CmdValues("set");
      subcmd.setValue("tcp","tcp");
      subcmd.setValue("queue-limit","queue-limit");
      if (map.getTcpQueueLimit() == -1) {
        subcmd.setValue("QLIMIT", ""+bkmap.getTcpQueueLimit());
        subcmd.setNoCmd(true);
      }
      else {
        subcmd.setValue("QLIMIT", ""+map.getTcpQueueLimit());
      }
      subCfg.addCmdValues(subcmd);
    }
    if (map.getTcpSynRetry() != bkmap.getTcpSynRetry()) {
      subcmd = new CmdValues("set");
      subcmd.setValue("tcp","tcp");
      subcmd.setValue("syn-retry","syn-retry");
      if (map.getTcpSynRetry() == -1) {
        subcmd.setValue("SRETRY", ""+bkmap.getTcpSynRetry());
        subcmd.setNoCmd(true);
      }
      else {
        subcmd.setValue("SRETRY", ""+map.getTcpSynRetry());
      }
      subCfg.addCmdValues(subcmd);
    }
    if (map.getTcpTimeoutEmbryonic() != bkmap.getTcpTimeoutEmbryonic()) {
      subcmd = new CmdValues("set");
      subcmd.setValue("tcp","tcp");
      subcmd.setValue("timeout","timeout");
      subcmd.setValue("toType","embryonic");
      if (map.getTcpTimeoutEmbryonic() == -1) {
        subcmd.setValue("TCPTIMEOUT",""+bkmap.getTcpTimeoutEmbryonic());
        subcmd.setNoCmd(true);
      }
      else {
        subcmd.setValue("TCPTIMEOUT",""+map.getTcpTimeoutEmbryonic());
      }
      subCfg.addCmdValues(subcmd);
    }
    if (map.getTcpTimeoutHalfclosed() != bkmap.getTcpTimeoutHalfclosed()) {
      subcmd = new CmdValues("set");
      subcmd.setValue("tcp","tcp");
      subcmd.setValue("timeout","timeout");
      subcmd.setValue("toType","half-closed");
      if (map.getTcpTimeoutHalfclosed() == -1) {
        subcmd.setValue("TCPTIMEOUT",""+bkmap.getTcpTimeoutHalfclosed());
        subcmd.setNoCmd(true);
      }
      else {
        subcmd.setValue("TCPTIMEOUT",""+map.getTcpTimeoutHalfclosed());
      }
      subCfg.addCmdValues(subcmd);
    }
    if (map.getTcpWanOptimizationRtt() != bkmap.getTcpWanOptimizationRtt()) {
      subcmd = new CmdValues("set");
      subcmd.setValue("tcp","tcp");
      subcmd.setValue("wan-optimization","wan-optimization");
      subcmd.setValue("rtt","rtt");
      if (map.getTcpWanOptimizationRtt() == -1) {
        subcmd.setValue("rtt_0_65535",""+bkmap.getTcpWanOptimizationRtt());
        subcmd.setNoCmd(true);
      }
      else {
        subcmd.setValue("rtt_0_65535",""+map.getTcpWanOptimizationRtt());
      }
      subCfg.addCmdValues(subcmd);
    }
    if (map.getTcpWindowScale() != bkmap.getTcpWindowScale()) {
      subcmd = new CmdValues("set");
      subcmd.setValue("tcp","tcp");
      subcmd.setValue("window-scale","window-scale");
      if (map.getTcpWindowScale() == -1) {
        subcmd.setValue("WS", ""+bkmap.getTcpWindowScale());
        subcmd.setNoCmd(true);
      }
      else {
        subcmd.setValue("WS", ""+map.getTcpWindowScale());
      }
      subCfg.addCmdValues(subcmd);
    }
    if (map.getTimeoutInactivity() != bkmap.getTimeoutInactivity()) {
      subcmd = new CmdValues("set");
      subcmd.setValue("timeout","timeout");
      subcmd.setValue("inactivity","inactivity");
      if (map.getTimeoutInactivity() == -1) {
        subcmd.setValue("TIMEOUTIN",""+bkmap.getTimeoutInactivity());
        subcmd.setNoCmd(true);
      }
      else {
        subcmd.setValue("TIMEOUTIN",""+map.getTimeoutInactivity());
      }
      subCfg.addCmdValues(subcmd);
    }
    if (map.getSlowstart() != bkmap.getSlowstart()) {
      subcmd = new CmdValues("slowstart");
      if (!map.getSlowstart()) {
        subcmd.setNoCmd(true);
      }
      subCfg.addCmdValues(subcmd);
    }
    if (map.getSynData() != null &&
	map.getSynData().equals(bkmap.getSynData()) == false) {
      subcmd = new CmdValues("syn-data");
      subcmd.setValue("sdType",map.getSynData());
      subCfg.addCmdValues(subcmd);
    }
    // A non-null range action means a range is configured now. The line is rebuilt when the lower
    // bound, the upper bound or the action differs from the backup.
    if (map.getTcpOptionsRangeAction()!=null) {
      if (map.getTcpOptionsLowerRange()!=bkmap.getTcpOptionsLowerRange() ||
	  map.getTcpOptionsUpperRange()!=bkmap.getTcpOptionsUpperRange() ||
	  map.getTcpOptionsRangeAction().equals(bkmap.getTcpOptionsRangeAction()) == false) {
        subcmd = new CmdValues("tcp-options");
        subcmd.setValue("range", "range");
        // As with mss, a -1 on either bound turns the rebuilt range line into a no-form using the
        // backup's bound.
        if (map.getTcpOptionsLowerRange() == -1) {
          subcmd.setValue("LOWER", ""+bkmap.getTcpOptionsLowerRange());
          subcmd.setNoCmd(true);
        }
        else {
          subcmd.setValue("LOWER", ""+map.getTcpOptionsLowerRange());
        }
	if (map.getTcpOptionsUpperRange() == -1) {
          subcmd.setValue("UPPER", ""+bkmap.getTcpOptionsUpperRange());
          subcmd.setNoCmd(true);
        }
        else {
          subcmd.setValue("UPPER", ""+map.getTcpOptionsUpperRange());
        }
	// When the action changed and the backup had one, the line built above is abandoned. The old
	// range is removed with its full backup values and the new range is added with its full
	// current values, as two lines.
	if (!map.getTcpOptionsRangeAction().equals(bkmap.getTcpOptionsRangeAction()) && bkmap.getTcpOptionsRangeAction() != null) {
          subcmd = new CmdValues("tcp-options");
          subcmd.setValue("range", "range");
          subcmd.setValue("LOWER", ""+bkmap.getTcpOptionsLowerRange());
	  subcmd.setValue("UPPER", ""+bkmap.getTcpOptionsUpperRange());
	  subcmd.setValue("rangeType", bkmap.getTcpOptionsRangeAction());
          subcmd.setNoCmd(true);
	  subCfg.addCmdValues(subcmd);
	  
	  subcmd = new CmdValues("tcp-options");
          subcmd.setValue("range", "range");
          subcmd.setValue("LOWER", ""+map.getTcpOptionsLowerRange());
	  subcmd.setValue("UPPER", ""+map.getTcpOptionsUpperRange());
	  subcmd.setValue("rangeType", map.getTcpOptionsRangeAction());
          subCfg.addCmdValues(subcmd);
        }
	else {
	  subcmd.setValue("rangeType", map.getTcpOptionsRangeAction());	
          subCfg.addCmdValues(subcmd);
        }
      }
    }
    else {
      // No current action alongside a backup action means the range was removed, so the backup
      // range is negated with all its values.
      if (map.getTcpOptionsRangeAction()==null && bkmap.getTcpOptionsRangeAction()!=null) {
        subcmd = new CmdValues("tcp-options");
        subcmd.setValue("range", "range");
        subcmd.setValue("LOWER", ""+bkmap.getTcpOptionsLowerRange());
        subcmd.setValue("UPPER", ""+bkmap.getTcpOptionsUpperRange());
        subcmd.setValue("rangeType", bkmap.getTcpOptionsRangeAction());
        subcmd.setNoCmd(true);
        subCfg.addCmdValues(subcmd);
      }
    }
    if (map.getTcpOptionsSelectiveAck() != null &&
	map.getTcpOptionsSelectiveAck().equals(bkmap.getTcpOptionsSelectiveAck()) == false) {
      subcmd = new CmdValues("tcp-options");
      subcmd.setValue("selective-ack", "selective-ack");
      subcmd.setValue("saType", map.getTcpOptionsSelectiveAck());
      subCfg.addCmdValues(subcmd);
    }
    if (map.getTcpOptionsTimestamp() != null &&
	map.getTcpOptionsTimestamp().equals(bkmap.getTcpOptionsTimestamp()) == false) {
      subcmd = new CmdValues("tcp-options");
      subcmd.setValue("timestamp", "timestamp");
      subcmd.setValue("tsType", map.getTcpOptionsTimestamp());
      subCfg.addCmdValues(subcmd);
    }
    if (map.getTcpOptionsWindowScale() != null &&
	map.getTcpOptionsWindowScale().equals(bkmap.getTcpOptionsWindowScale()) == false) {
      subcmd = new CmdValues("tcp-options");
      subcmd.setValue("window-scale", "window-scale");
      subcmd.setValue("wsType", map.getTcpOptionsWindowScale());
      subCfg.addCmdValues(subcmd);
    }
    if (map.getUrgentFlag() != null &&
	map.getUrgentFlag().equals(bkmap.getUrgentFlag()) == false) {
      subcmd = new CmdValues("urgent-flag");
      subcmd.setValue("ufType",map.getUrgentFlag());
      subCfg.addCmdValues(subcmd);
    }
  }

  /**
   * Builds the optimization difference block for a modified map. Besides the shared numeric and
   * boolean patterns, strings follow their own rule: null means untouched, an empty string means
   * removed, and any other differing value is written.
   */
  private void mod_cmd_optimize(ParameterMap map, ConfigValues subCfg,
                                ParameterMap bkmap) {
    Log.println("PM - mod_cmd_optimize()");
    CmdValues subcmd = null;
    String val = null;
    String bkal = null;

    val = map.getIgnoreServerContent();
    bkal = bkmap.getIgnoreServerContent();
    // The empty string is the removal marker here: the no-form carries the backup value, and if
    // the backup value is null, nothing is added. A backup value v and a current empty string give
    // no ignore-server-content v.
    if (val != null && !val.equals(bkal)) {
      subcmd = new CmdValues("ignore-server-content");
      if (val.length() == 0) {
        if (bkal != null) {
          subcmd.setValue("code_1_64",bkal);
          subcmd.setNoCmd(true);
          subCfg.addCmdValues(subcmd);
        }
      }
      else {
        subcmd.setValue("code_1_64",val);
        subCfg.addCmdValues(subcmd);
      }
    }

    if (map.getUrlmap() != bkmap.getUrlmap()) {
      subcmd = new CmdValues("urlmap");
      subcmd.setValue("non-html", "non-html");
      if (!map.getUrlmap()) {
        subcmd.setNoCmd(true);
      }
      subCfg.addCmdValues(subcmd);
    }
    // appscope holds both percentages on one line, so a change to either one rewrites the line
    // with both values, taking the backup value for a side that is -1. The no-form is used only
    // when both sides are -1. Backup 30/70 and current -1/80 give appscope with 30 and 80, not a
    // no-form.
    if (map.getAsOptimizeRatePercent() != bkmap.getAsOptimizeRatePercent() ||
	map.getAsPassthruRatePercent() != bkmap.getAsPassthruRatePercent()) {
      boolean nocmd = false;
      subcmd = new CmdValues("appscope");
      subcmd.setValue("optimize-rate-percent", "optimize-rate-percent");
      if (map.getAsOptimizeRatePercent() == -1) {
        subcmd.setValue("opt_rate_value", ""+bkmap.getAsOptimizeRatePercent());
	nocmd = true;
      }
      else {
        subcmd.setValue("opt_rate_value", ""+map.getAsOptimizeRatePercent());
      }
      subcmd.setValue("passthru-rate-percent", "passthru-rate-percent");
      if (map.getAsPassthruRatePercent() == -1) {
        subcmd.setValue("pas_rate_value", ""+bkmap.getAsPassthruRatePercent());
	if (nocmd) {
          subcmd.setNoCmd(true);
	}
      }
      else {
        subcmd.setValue("pas_rate_value", ""+map.getAsPassthruRatePercent());
      }
      subCfg.addCmdValues(subcmd);
    }
    if (map.getSummaryValue()!=bkmap.getSummaryValue()) {
      subcmd = new CmdValues("parameter-summary");
      subcmd.setValue("parameter-value-limit","parameter-value-limit");
      // The same numeric pattern written with a conditional expression: -1 selects the backup
      // value and a no-form.
      subcmd.setValue("value_0_10000",""+ ((map.getSummaryValue()==-1)? bkmap.getSummaryValue():map.getSummaryValue()));
      if (map.getSummaryValue() == -1) {
        subcmd.setNoCmd(true);
      }
      subCfg.addCmdValues(subcmd);
    }
    if (map.getPostContentBufferLimit()!=bkmap.getPostContentBufferLimit()) {
      subcmd = new CmdValues("post-content-buffer-limit");
      subcmd.setValue("value_0_1000",""+ ((map.getPostContentBufferLimit()==-1)? bkmap.getPostContentBufferLimit():map.getPostContentBufferLimit()));
      if (map.getPostContentBufferLimit() == -1) {
        subcmd.setNoCmd(true);
      }
      subCfg.addCmdValues(subcmd);
    }
    val = map.getRequestGroupingString();
    bkal = bkmap.getRequestGroupingString();
    if (val != null && !val.equals(bkal)) {
      subcmd = new CmdValues("request-grouping-string");
      if (val.length() == 0) {
        if (bkal != null) {
          subcmd.setValue("value",bkal);
          subcmd.setNoCmd(true);
          subCfg.addCmdValues(subcmd);
        }
      }
      else {
        subcmd.setValue("value",val);
        subCfg.addCmdValues(subcmd);
      }
    }
    if (map.getBfAnonymousLevel()!=bkmap.getBfAnonymousLevel()) {
      subcmd = new CmdValues("basefile");
      subcmd.setValue("anonymous-level", "anonymous-level");
      if (map.getBfAnonymousLevel() == -1) {
        subcmd.setValue("range_0_50", ""+bkmap.getBfAnonymousLevel());
        subcmd.setNoCmd(true);
      }
      else {
        subcmd.setValue("range_0_50", ""+map.getBfAnonymousLevel());
      }
      subCfg.addCmdValues(subcmd);
    }
    val = map.getCacheKeyModifier();
    bkal = bkmap.getCacheKeyModifier();
    if (val != null && !val.equals(bkal)) {
      subcmd = new CmdValues("cache");
      subcmd.setValue("key-modifier", "key-modifier");
      if (val.length() == 0) {
        if (bkal != null) {
          subcmd.setValue("regex_parameter_exp_func",bkal);
          subcmd.setNoCmd(true);
          subCfg.addCmdValues(subcmd);
        }
      }
      else {
        subcmd.setValue("regex_parameter_exp_func",val);
        subCfg.addCmdValues(subcmd);
      }
    }
    // When both cache TTL bounds change, the order of the two lines follows the direction of the
    // minimum: if it decreases, min is sent first, otherwise max first. Backup 10/20 changed to
    // 5/8 sends min 5 then max 8. Backup 10/20 changed to 30/40 sends max 40 then min 30. In both
    // examples, min never exceeds max between the two lines.
    boolean max_changed = false;
    boolean min_changed = false;
    if (map.getCacheTtlMax()!=bkmap.getCacheTtlMax()) {
      max_changed = true;
    }
    if (map.getCacheTtlMin()!=bkmap.getCacheTtlMin()) {
      min_changed = true;
    }
    if (max_changed && min_changed) {
      if (bkmap.getCacheTtlMin()>map.getCacheTtlMin()) {
        gen_cache_ttl_min(subCfg, map, bkmap);
        gen_cache_ttl_max(subCfg, map, bkmap);
      }
      else {
        gen_cache_ttl_max(subCfg, map, bkmap);
        gen_cache_ttl_min(subCfg, map, bkmap);
      }
    }
    else {
      if (max_changed) {
        gen_cache_ttl_max(subCfg, map, bkmap);
      }
      if (min_changed) {
        gen_cache_ttl_min(subCfg, map, bkmap);
      }
    }
    if (map.getCacheTtlPercent()!=bkmap.getCacheTtlPercent()) {
      subcmd = new CmdValues("cache");
      subcmd.setValue("ttl", "ttl");
      subcmd.setValue("cType", "percent");
      if (map.getCacheTtlPercent() == -1) {
        subcmd.setValue("value", ""+bkmap.getCacheTtlPercent());
        subcmd.setNoCmd(true);
      }
      else {
        subcmd.setValue("value", map.getCacheTtlPercent()+"");
      }
      subCfg.addCmdValues(subcmd);
    }
    val = map.getCacheParameter();
    bkal = bkmap.getCacheParameter();
    if (val != null && !val.equals(bkal)) {
      subcmd = new CmdValues("cache");
      subcmd.setValue("parameter", "parameter");
      if (val.length() == 0) {
        if (bkal != null) {
          subcmd.setValue("list_of_param_exp_func",bkal);
          subcmd.setNoCmd(true);
          subCfg.addCmdValues(subcmd);
        }
      }
      else {
        subcmd.setValue("list_of_param_exp_func",val);
        subCfg.addCmdValues(subcmd);
      }
    }
    val = map.getCanonicalUrl();
    bkal = bkmap.getCanonicalUrl();
    if (val != null && !val.equals(bkal)) {
      subcmd = new CmdValues("canonical-url");
      if (val.length() == 0) {
        if (bkal != null) {
          subcmd.setValue("param_expander_func_list",bkal);
          subcmd.setNoCmd(true);
          subCfg.addCmdValues(subcmd);
        }
      }
      else {
        subcmd.setValue("param_expander_func_list",val);
        subCfg.addCmdValues(subcmd);
      }
    }
    // Each delta flag forms its own delta line, negated when the flag was turned off.
    if (map.getCondenseCacheableContent() != bkmap.getCondenseCacheableContent()) {
      subcmd = new CmdValues("delta");
      subcmd.setValue("cacheable-content", "cacheable-content");
      if (!map.getCondenseCacheableContent()) {
        subcmd.setNoCmd(true);
      }
      subCfg.addCmdValues(subcmd);
    }
    if (map.getCondenseFirstVisit() != bkmap.getCondenseFirstVisit()) {
      subcmd = new CmdValues("delta");
      subcmd.setValue("first-visit", "first-visit");
      if (!map.getCondenseFirstVisit()) {
        subcmd.setNoCmd(true);
      }
      subCfg.addCmdValues(subcmd);
    }
    if (map.getCondensePagesizeMin()!=bkmap.getCondensePagesizeMin()) {
      subcmd = new CmdValues("delta");
      subcmd.setValue("page-size", "page-size");
      subcmd.setValue("cPsize", "min");
      if (map.getCondensePagesizeMin() == -1) {
        subcmd.setValue("page_min_max", ""+bkmap.getCondensePagesizeMin());
        subcmd.setNoCmd(true);
      }
      else {
        subcmd.setValue("page_min_max", ""+map.getCondensePagesizeMin());
      }
      subCfg.addCmdValues(subcmd);
    }
    if (map.getCondensePagesizeMax()!=bkmap.getCondensePagesizeMax()) {
      subcmd = new CmdValues("delta");
      subcmd.setValue("page-size", "page-size");
      subcmd.setValue("cPsize", "max");
      if (map.getCondensePagesizeMax() == -1) {
        subcmd.setValue("page_min_max", ""+bkmap.getCondensePagesizeMax());
        subcmd.setNoCmd(true);
      }
      else {
        subcmd.setValue("page_min_max", ""+map.getCondensePagesizeMax());
      }
      subCfg.addCmdValues(subcmd);
    }
    val = map.getClientscriptDefault();
    bkal = bkmap.getClientscriptDefault();
    if (val != null && !val.equals(bkal)) {
      subcmd = new CmdValues("clientscript-default");
      if (val.length() == 0) {
        if (bkal != null) {
          subcmd.setValue("scriptType", bkal);
          subcmd.setNoCmd(true);
          subCfg.addCmdValues(subcmd);
        }
      }
      else {
        subcmd.setValue("scriptType", val);
        subCfg.addCmdValues(subcmd);
      }
    }
    if (map.getCondenseExIframe() != bkmap.getCondenseExIframe()) {
      subcmd = new CmdValues("delta");
      subcmd.setValue("exclude","exclude");
      subcmd.setValue("iframes","iframes");
      if (!map.getCondenseExIframe()) {
        subcmd.setNoCmd(true);
      }
      subCfg.addCmdValues(subcmd);
    }
    if (map.getCondenseExNonAscii() != bkmap.getCondenseExNonAscii()) {
      subcmd = new CmdValues("delta");
      subcmd.setValue("exclude","exclude");
      subcmd.setValue("non-ascii","non-ascii");
      if (!map.getCondenseExNonAscii()) {
        subcmd.setNoCmd(true);
      }
      subCfg.addCmdValues(subcmd);
    }
    if (map.getCondenseExScript() != bkmap.getCondenseExScript()) {
      subcmd = new CmdValues("delta");
      subcmd.setValue("exclude","exclude");
      subcmd.setValue("scripts","scripts");
      if (!map.getCondenseExScript()) {
        subcmd.setNoCmd(true);
      }
      subCfg.addCmdValues(subcmd);
    }
    // Same order-sensitive toString comparison and remove-then-add sequence as the compress lists
    // in mod_cmd_http.
    Vector vec = map.getCondenseExMimeType();
    if (vec != null) {
      Vector bkvec = bkmap.getCondenseExMimeType();
      if (vec.toString().equals(bkvec.toString()) == false) {
        Vector ovec = map.getOldCondenseExMimeType(bkmap);
        if (ovec != null) {
          for (Enumeration e=ovec.elements();e!=null && e.hasMoreElements();) {
            val = (String)e.nextElement();
            subcmd = new CmdValues("delta");
            subcmd.setValue("exclude","exclude");
            subcmd.setValue("mime-type","mime-type");
            subcmd.setValue("type_1_64",val);
            subcmd.setNoCmd(true);
            subCfg.addCmdValues(subcmd);
          }
        }
        Vector nvec = map.getNewCondenseExMimeType(bkmap);
        if (nvec != null) {
          for (Enumeration e=nvec.elements();e!=null && e.hasMoreElements();) {
            val = (String)e.nextElement();
            subcmd = new CmdValues("delta");
            subcmd.setValue("exclude","exclude");
            subcmd.setValue("mime-type","mime-type");
            subcmd.setValue("type_1_64",val);
            subCfg.addCmdValues(subcmd);
          }
        }
      }
    }
    val = map.getExpiresSetting();
    bkal = bkmap.getExpiresSetting();
    if (val != null && !val.equals(bkal)) {
      subcmd = new CmdValues("expires-setting");
      if (val.length() == 0) {
        if (bkal != null) {
          subcmd.setValue("exType", bkal);
          subcmd.setNoCmd(true);
          subCfg.addCmdValues(subcmd);
        }
      }
      else {
        subcmd.setValue("exType", val);
        subCfg.addCmdValues(subcmd);
      }
    }
    // The seconds form of expires-setting is diffed separately from the keyword form above, so
    // both can appear in one block.
    if (map.getExpiresSettingSec() != bkmap.getExpiresSettingSec()) {
      subcmd = new CmdValues("expires-setting");
      subcmd.setValue("time-to-live", "time-to-live");
      if (map.getExpiresSettingSec() == -1) {
        subcmd.setValue("sec_0_2147483647", ""+bkmap.getExpiresSettingSec());
        subcmd.setNoCmd(true);
      }
      else {
        subcmd.setValue("sec_0_2147483647", ""+map.getExpiresSettingSec());
      }
      subCfg.addCmdValues(subcmd);
    }
    if (map.getExtractMeta() != bkmap.getExtractMeta()) {
      subcmd = new CmdValues("extract");
      subcmd.setValue("meta", "meta");
      if (!map.getExtractMeta()) {
        subcmd.setNoCmd(true);
      }
      subCfg.addCmdValues(subcmd);
    }
    val = map.getFfRefreshPolicy();
    bkal = bkmap.getFfRefreshPolicy();
    if (val != null && !val.equals(bkal)) {
      subcmd = new CmdValues("flashforward");
      subcmd.setValue("refresh-policy", "refresh-policy");
      if (val.length() == 0) {
        if (bkal != null) {
          subcmd.setValue("refreshType", bkal);
          subcmd.setNoCmd(true);
          subCfg.addCmdValues(subcmd);
        }
      }
      else {
        subcmd.setValue("refreshType", val);
        subCfg.addCmdValues(subcmd);
      }
    }
    if (map.getRbDeltaPercent()!=bkmap.getRbDeltaPercent()) {
      subcmd = new CmdValues("rebase");
      subcmd.setValue("delta-percent", "delta-percent");
      if (map.getRbDeltaPercent() == -1) {
        subcmd.setValue("dp_value", ""+bkmap.getRbDeltaPercent());
        subcmd.setNoCmd(true);
      }
      else {
        subcmd.setValue("dp_value", ""+map.getRbDeltaPercent());
      }
      subCfg.addCmdValues(subcmd);
    }
    if (map.getRbFlashforwardPercent()!=bkmap.getRbFlashforwardPercent()) {
      subcmd = new CmdValues("rebase");
      subcmd.setValue("flashforward-percent", "flashforward-percent");
      if (map.getRbFlashforwardPercent() == -1) {
        subcmd.setValue("ffp_value", ""+bkmap.getRbFlashforwardPercent());
        subcmd.setNoCmd(true);
      }
      else {
        subcmd.setValue("ffp_value", ""+map.getRbFlashforwardPercent());
      }
      subCfg.addCmdValues(subcmd);
    }
    if (map.getRbHistorySize()!=bkmap.getRbHistorySize()) {
      subcmd = new CmdValues("rebase");
      subcmd.setValue("history-size", "history-size");
      if (map.getRbHistorySize() == -1) {
        subcmd.setValue("hs_value", ""+bkmap.getRbHistorySize());
        subcmd.setNoCmd(true);
      }
      else {
        subcmd.setValue("hs_value", ""+map.getRbHistorySize());
      }
      subCfg.addCmdValues(subcmd);
    }
    if (map.getRbModCooloffPeriod()!=bkmap.getRbModCooloffPeriod()) {
      subcmd = new CmdValues("rebase");
      subcmd.setValue("modification-cooloff-period", "modification-cooloff-period");
      if (map.getRbModCooloffPeriod() == -1) {
        subcmd.setValue("mcp_value", ""+bkmap.getRbModCooloffPeriod());
        subcmd.setNoCmd(true);
      }
      else {
        subcmd.setValue("mcp_value", ""+map.getRbModCooloffPeriod());
      }
      subCfg.addCmdValues(subcmd);
    }
    if (map.getRbResetPeriod()!=bkmap.getRbResetPeriod()) {
      subcmd = new CmdValues("rebase");
      subcmd.setValue("reset-period", "reset-period");
      if (map.getRbResetPeriod() == -1) {
        subcmd.setValue("rp_value", ""+bkmap.getRbResetPeriod());
        subcmd.setNoCmd(true);
      }
      else {
        subcmd.setValue("rp_value", ""+map.getRbResetPeriod());
      }
      subCfg.addCmdValues(subcmd);
    }
    val = map.getCachePolicyRequest();
    bkal = bkmap.getCachePolicyRequest();
    if (val != null && !val.equals(bkal)) {
      subcmd = new CmdValues("cache-policy");
      subcmd.setValue("request", "request");
      if (val.length() == 0) {
        if (bkal != null) {
          subcmd.setValue("reqType", bkal);
          subcmd.setNoCmd(true);
          subCfg.addCmdValues(subcmd);
        }
      }
      else {
        subcmd.setValue("reqType", val);
        subCfg.addCmdValues(subcmd);
      }
    }
    val = map.getCachePolicyResponse();
    bkal = bkmap.getCachePolicyResponse();
    if (val != null && !val.equals(bkal)) {
      subcmd = new CmdValues("cache-policy");
      subcmd.setValue("response", "response");
      if (val.length() == 0) {
        if (bkal != null) {
          subcmd.setValue("respType", bkal);
          subcmd.setNoCmd(true);
          subCfg.addCmdValues(subcmd);
        }
      }
      else {
        subcmd.setValue("respType", val);
        subCfg.addCmdValues(subcmd);
      }
    }
    if (map.getUtf8Threshold()!= bkmap.getUtf8Threshold()) {
      subcmd = new CmdValues("utf8");
      subcmd.setValue("threshold", "threshold");
      if (map.getUtf8Threshold() == -1) {
        subcmd.setValue("value_1_1000000", ""+bkmap.getUtf8Threshold());
        subcmd.setNoCmd(true);
      }
      else {
        subcmd.setValue("value_1_1000000", ""+map.getUtf8Threshold());
      }
      subCfg.addCmdValues(subcmd);
    }
    if (map.getFlashconnectLimit() != bkmap.getFlashconnectLimit()) {
      subcmd = new CmdValues("flashconnect");
      subcmd.setValue("limit", "limit");
      if (map.getFlashconnectLimit() == -1) {
        subcmd.setValue("value_0_99", ""+bkmap.getFlashconnectLimit());
        subcmd.setNoCmd(true);
      }
      else {
        subcmd.setValue("value_0_99", ""+map.getFlashconnectLimit());
      }
      subCfg.addCmdValues(subcmd);
    }
    if (map.getSlTriggerPercent() != bkmap.getSlTriggerPercent()) {
      subcmd = new CmdValues("server-load");
      subcmd.setValue("trigger-percent", "trigger-percent");
      if (map.getSlTriggerPercent() == -1) {
        subcmd.setValue("trig_value_0_100", ""+bkmap.getSlTriggerPercent());
        subcmd.setNoCmd(true);
      }
      else {
        subcmd.setValue("trig_value_0_100", ""+map.getSlTriggerPercent());
      }
      subCfg.addCmdValues(subcmd);
    }
    if (map.getSlTtlChangePercent() != bkmap.getSlTtlChangePercent()) {
      subcmd = new CmdValues("server-load");
      subcmd.setValue("ttl-change-percent", "ttl-change-percent");
      if (map.getSlTtlChangePercent() == -1) {
        subcmd.setValue("ttl_value_0_100", ""+bkmap.getSlTtlChangePercent());
        subcmd.setNoCmd(true);
      }
      else {
        subcmd.setValue("ttl_value_0_100", ""+map.getSlTtlChangePercent());
      }
      subCfg.addCmdValues(subcmd);
    }
    if (map.getXsltMergeDebug() != bkmap.getXsltMergeDebug()) {
      subcmd = new CmdValues("xslt");
      subcmd.setValue("merge-debug", "merge-debug");
      if (!map.getXsltMergeDebug()) {
        subcmd.setNoCmd(true);
      }
      subCfg.addCmdValues(subcmd);
    }
    val = map.getXsltPretransformer();
    bkal = bkmap.getXsltPretransformer();
    if (val != null && !val.equals(bkal)) {
      subcmd = new CmdValues("xslt");
      subcmd.setValue("pretransformer", "pretransformer");
      if (val.length() == 0) {
        if (bkal != null) {
          subcmd.setValue("pt_pathname", bkal);
          subcmd.setNoCmd(true);
          subCfg.addCmdValues(subcmd);
        }
      }
      else {
        subcmd.setValue("pt_pathname", val);
        subCfg.addCmdValues(subcmd);
      }
    }
    val = map.getXsltStylesheet();
    bkal = bkmap.getXsltStylesheet();
    if (val != null && !val.equals(bkal)) {
      subcmd = new CmdValues("xslt");
      subcmd.setValue("stylesheet", "stylesheet");
      if (val.length() == 0) {
        if (bkal != null) {
          subcmd.setValue("sh_pathname", bkal);
          subcmd.setNoCmd(true);
          subCfg.addCmdValues(subcmd);
        }
      }
      else {
        subcmd.setValue("sh_pathname", val);
        subCfg.addCmdValues(subcmd);
      }
    }
    // The delta type is replaced rather than edited. A non-empty old type is negated first, then a
    // non-empty new type is added, so an empty new value only removes the old one.
    val = map.getDeltaType();
    String old = bkmap.getDeltaType();
    if (val != null && !val.equals(old)) {
      if (old != null && old.length()>0) {
        subcmd = new CmdValues("delta");
        subcmd.setValue("deType", old);
        subcmd.setNoCmd(true);
        subCfg.addCmdValues(subcmd);
      }
      if (val.length()>0) {
        subcmd = new CmdValues("delta");
        subcmd.setValue("deType", val);
        subCfg.addCmdValues(subcmd);
      }
    }
    if (map.getImageSmooth() != bkmap.getImageSmooth()) {
      subcmd = new CmdValues("image");
      subcmd.setValue("smooth", "smooth");
      if (!map.getImageSmooth()) {
        subcmd.setNoCmd(true);
      }
      subCfg.addCmdValues(subcmd);
    }
    if (map.getImageIgnoreThumbnails() != bkmap.getImageIgnoreThumbnails()) {
      subcmd = new CmdValues("image");
      subcmd.setValue("ignore-thumbnails", "ignore-thumbnails");
      if (!map.getImageIgnoreThumbnails()) {
        subcmd.setNoCmd(true);
      }
      subCfg.addCmdValues(subcmd);
    }
    if (map.getImageProgressive() != bkmap.getImageProgressive()) {
      subcmd = new CmdValues("image");
      subcmd.setValue("progressive", "progressive");
      if (!map.getImageProgressive()) {
        subcmd.setNoCmd(true);
      }
      subCfg.addCmdValues(subcmd);
    }
    if (map.getImageHigh() != bkmap.getImageHigh()) {
      subcmd = new CmdValues("image");
      subcmd.setValue("high", "high");
      if (!map.getImageHigh()) {
        subcmd.setNoCmd(true);
      }
      subCfg.addCmdValues(subcmd);
    }
    if (map.getImageGrayscale() != bkmap.getImageGrayscale()) {
      subcmd = new CmdValues("image");
      subcmd.setValue("grayscale", "grayscale");
      if (!map.getImageGrayscale()) {
        subcmd.setNoCmd(true);
      }
      subCfg.addCmdValues(subcmd);
    }
    val = map.getServerHeader();
    bkal = bkmap.getServerHeader();
    if (val != null && !val.equals(bkal)) {
      subcmd = new CmdValues("server-header");
      if (val.length() == 0) {
        if (bkal != null) {
          subcmd.setValue("sheader_64", bkal);
          subcmd.setNoCmd(true);
          subCfg.addCmdValues(subcmd);
        }
      }
      else {
        subcmd.setValue("sheader_64", val);
        subCfg.addCmdValues(subcmd);
      }
    }
  }

  /**
   * Diffs the generic settings with the shared boolean and numeric patterns.
   */
  private void mod_cmd_generic(ParameterMap map, ConfigValues subCfg,
                               ParameterMap bkmap) {
    Log.println("PM mod_cmd_generic()");
    CmdValues subcmd = null;

    if (map.getGenericCaseInsensitive() != bkmap.getGenericCaseInsensitive()) {
      subcmd = new CmdValues("case-insensitive");
      if (!map.getGenericCaseInsensitive()) {
        subcmd.setNoCmd(true);
      }
      subCfg.addCmdValues(subcmd);
    }
    if (map.getMaxParseLength()!=bkmap.getMaxParseLength()) {
      subcmd = new CmdValues("set");
      subcmd.setValue("max-parse-length", "max-parse-length");
      if (map.getMaxParseLength() == -1) {
        subcmd.setValue("max_1_65535", ""+bkmap.getMaxParseLength());
        subcmd.setNoCmd(true);
      }
      else {
        subcmd.setValue("max_1_65535", ""+map.getMaxParseLength());
      }
      subCfg.addCmdValues(subcmd);
    }
  }

  /**
   * Diffs the H.323 settings. The action and state-checking strings use the empty-string removal
   * rule of mod_cmd_optimize.
   */
  private void mod_cmd_h323(ParameterMap map, ConfigValues subCfg,
                            ParameterMap bkmap) {
    Log.println("PM mod_cmd_h323()");
    CmdValues subcmd = null;

    if (map.getCallDurationLimit()!= bkmap.getCallDurationLimit()) {
      subcmd = new CmdValues("call-duration-limit");
      if (map.getCallDurationLimit() == -1) {
        subcmd.setValue("max_dur_1_2147483647", ""+bkmap.getCallDurationLimit());
        subcmd.setNoCmd(true);
      }
      else {
        subcmd.setValue("max_dur_1_2147483647", ""+map.getCallDurationLimit());
      }
      subCfg.addCmdValues(subcmd);
    }
    if (map.getCallPartyNumber() != bkmap.getCallPartyNumber()) {
      subcmd = new CmdValues("call-party-number");
      if (!map.getCallPartyNumber()) {
        subcmd.setNoCmd(true);
      }
      subCfg.addCmdValues(subcmd);
    }
    String val = null;
    String bkal = null;
    val = map.getH245TunnelBlockAction();
    bkal = bkmap.getH245TunnelBlockAction();
    if (val != null && !val.equals(bkal)) {
      subcmd = new CmdValues("h245-tunnel-block");
      subcmd.setValue("action", "action");
      if (val.length() == 0) {
        if (bkal != null) {
          subcmd.setValue("aType", bkal);
          subcmd.setNoCmd(true);
          subCfg.addCmdValues(subcmd);
        }
      }
      else {
        subcmd.setValue("aType", val);
        subCfg.addCmdValues(subcmd);
      }
    }
    val = map.getStateChecking();
    bkal = bkmap.getStateChecking();
    if (val != null && !val.equals(bkal)) {
      subcmd = new CmdValues("state-checking");
      if (val.length() == 0) {
        if (bkal != null) {
          subcmd.setValue("scType", bkal);
          subcmd.setNoCmd(true);
          subCfg.addCmdValues(subcmd);
        }
      }
      else {
        subcmd.setValue("scType", val);
        subCfg.addCmdValues(subcmd);
      }
    }
  }

  /**
   * Diffs the RTSP settings with the same shapes that gen_cmd_rtsp writes.
   */
  private void mod_cmd_rtsp(ParameterMap map, ConfigValues subCfg,
                            ParameterMap bkmap) {
    Log.println("PM mod_cmd_rtsp()");
    CmdValues subcmd = null;

    if (map.getRtspCaseInsensitive() != bkmap.getRtspCaseInsensitive()) {
      subcmd = new CmdValues("case-insensitive");
      if (!map.getRtspCaseInsensitive()) {
        subcmd.setNoCmd(true);
      }
      subCfg.addCmdValues(subcmd);
    }
    if (map.getRtspHeaderMaxparseLength()!=bkmap.getRtspHeaderMaxparseLength()) {
      subcmd = new CmdValues("set");
      subcmd.setValue("cmType", "header-maxparse-length");
      if (map.getRtspHeaderMaxparseLength() == -1) {
        subcmd.setValue("CML", ""+bkmap.getRtspHeaderMaxparseLength());
        subcmd.setNoCmd(true);
      }
      else {
        subcmd.setValue("CML", ""+map.getRtspHeaderMaxparseLength());
      }
      subCfg.addCmdValues(subcmd);
    }
  }

  /**
   * Diffs the SIP settings. Each of the four paired commands carries a value or a mask plus a log
   * keyword on one line. A change to either part resends the whole line, filling the unchanged
   * part from the backup. When both parts end up empty or false, a no-form with log is emitted.
   */
  private void mod_cmd_sip(ParameterMap map, ConfigValues subCfg,
                           ParameterMap bkmap) {
    Log.println("PM mod_cmd_sip()");
    CmdValues subcmd = null;

    if (map.getIm() != bkmap.getIm()) {
      subcmd = new CmdValues("im");
      if (!map.getIm()) {
        subcmd.setNoCmd(true);
      }
      subCfg.addCmdValues(subcmd);
    }
    String val1 = map.getMaxForwardValidation();
    String bkal1 = bkmap.getMaxForwardValidation();
    boolean b2 = map.getMaxForwardValidationLog();
    boolean bk2b = bkmap.getMaxForwardValidationLog();
    boolean cond1 = false;
    boolean cond2 = false;
    // cond1 means a non-null value that differs from the backup; cond2 means the log flag changed.
    if (val1 != null && !val1.equals(bkal1)) {
      cond1 = true;
    }
    if (b2 != bk2b) {
      cond2 = true;
    }
    if (cond1 || cond2) {
      boolean add = false;
      subcmd = new CmdValues("max-forward-validation");
      // With no value and log off, the whole command is removed by a no-form that carries just the
      // log keyword.
      if ((val1 == null || val1.length() == 0) && (b2 == false)) {
        subcmd.setValue("log", "log");
        subcmd.setNoCmd(true);
        add = true;
      }
      else {
        // A changed, non-empty value is written, and an unchanged one is copied from the backup so
        // the rebuilt line keeps it. With backup value v and log off, turning only log on makes
        // cond1 false and cond2 true, giving max-forward-validation v log.
        if (cond1 && val1.length()>0) {
	  subcmd.setValue("mfType", val1);
          add = true;
	}
        if (cond1 == false && bkal1 != null && bkal1.length()>0) {
	  subcmd.setValue("mfType", bkal1);
          add = true;
	}
        // log is included when it was turned on, or when it is unchanged and was already on in the
        // backup.
        if ((cond2 && b2) || (cond2 == false && bk2b)) {
          subcmd.setValue("log", "log");
          add = true;
        }
      }
      if (add) {
        subCfg.addCmdValues(subcmd);
      }
    }

    // software-version has the same shape with two flags, mask and log, in place of a value and a
    // flag.
    boolean b1 = map.getSoftwareVersionMask();
    boolean bk1b = bkmap.getSoftwareVersionMask();
    b2 = map.getSoftwareVersionLog();
    bk2b = bkmap.getSoftwareVersionLog();
    cond1 = false;
    cond2 = false;
    if (b1 != bk1b) {
      cond1 = true;
    }
    if (b2 != bk2b) {
      cond2 = true;
    }
    if (cond1 || cond2) {
      boolean add = false;
      subcmd = new CmdValues("software-version");
      // With both flags off, the command is removed by a no-form that carries log.
      if ((b1 == false) && (b2 == false)) {
        subcmd.setValue("log", "log");
        subcmd.setNoCmd(true);
        add = true;
      }
      else {
        // mask is written when it was turned on, or when it is unchanged and on in the backup; log
        // follows the same rule on the next test.
        if ((cond1 && b1) || (cond1 == false && bk1b)) {
          subcmd.setValue("mask", "mask");
          add = true;
        }
        if ((cond2 && b2) || (cond2 == false && bk2b)) {
          subcmd.setValue("log", "log");
          add = true;
        }
      }
      if (add) {
        subCfg.addCmdValues(subcmd);
      }
    }

    // strict-header-validation follows the max-forward-validation logic, with shType as the value.
    val1 = map.getStrictHeaderValidation();
    bkal1 = bkmap.getStrictHeaderValidation();
    b2 = map.getStrictHeaderValidationLog();
    bk2b = bkmap.getStrictHeaderValidationLog();
    cond1 = false;
    cond2 = false;
    if (val1 != null && !val1.equals(bkal1)) {
      cond1 = true;
    }
    if (b2 != bk2b) {
      cond2 = true;
    }
    if (cond1 || cond2) {
      boolean add = false;
      subcmd = new CmdValues("strict-header-validation");
      if ((val1 == null || val1.length() == 0) && (b2 == false)) {
        subcmd.setValue("log", "log");
        subcmd.setNoCmd(true);
        add = true;
      }
      else {
        if (cond1 && val1.length()>0) {
	  subcmd.setValue("shType", val1);
          add = true;
	}
        if (cond1 == false && bkal1 != null && bkal1.length()>0) {
	  subcmd.setValue("shType", bkal1);
          add = true;
	}
        if ((cond2 && b2) || (cond2 == false && bk2b)) {
          subcmd.setValue("log", "log");
          add = true;
        }
      }
      if (add) {
        subCfg.addCmdValues(subcmd);
      }
    }

    // uri-non-sip follows the software-version logic, with mask and log flags.
    b1 = map.getUriNonSipMask();
    bk1b = bkmap.getUriNonSipMask();
    b2 = map.getUriNonSipLog();
    bk2b = bkmap.getUriNonSipLog();
    cond1 = false;
    cond2 = false;
    if (b1 != bk1b) {
      cond1 = true;
    }
    if (b2 != bk2b) {
      cond2 = true;
    }
    if (cond1 || cond2) {
      boolean add = false;
      subcmd = new CmdValues("uri-non-sip");
      if ((b1 == false) && (b2 == false)) {
        subcmd.setValue("log", "log");
        subcmd.setNoCmd(true);
        add = true;
      }
      else {
        if ((cond1 && b1) || (cond1 == false && bk1b)) {
          subcmd.setValue("mask", "mask");
          add = true;
        }
        if ((cond2 && b2) || (cond2 == false && bk2b)) {
          subcmd.setValue("log", "log");
          add = true;
        }
      }
      if (add) {
        subCfg.addCmdValues(subcmd);
      }
    }

    if (map.getTimeoutSipMedia()!=bkmap.getTimeoutSipMedia()) {
      subcmd = new CmdValues("timeout");
      subcmd.setValue("sip-media", "sip-media");
      if (map.getTimeoutSipMedia() == -1) {
        subcmd.setValue("tsm_1_65535", ""+bkmap.getTimeoutSipMedia());
        subcmd.setNoCmd(true);
      }
      else {
        subcmd.setValue("tsm_1_65535", ""+map.getTimeoutSipMedia());
      }
      subCfg.addCmdValues(subcmd);
    }
  }

  /**
   * Diffs the skinny settings with the shared boolean and numeric patterns; the maximum and
   * minimum prefix lengths are separate lines.
   */
  private void mod_cmd_skinny(ParameterMap map, ConfigValues subCfg,
                              ParameterMap bkmap) {
    Log.println("PM mod_cmd_skinny()");
    CmdValues subcmd = null;

    if (map.getEnforceRegistration() != bkmap.getEnforceRegistration()) {
      subcmd = new CmdValues("enforce-registration");
      if (!map.getEnforceRegistration()) {
        subcmd.setNoCmd(true);
      }
      subCfg.addCmdValues(subcmd);
    }
    if (map.getMessageIdMax()!= bkmap.getMessageIdMax()) {
      subcmd = new CmdValues("message-id");
      subcmd.setValue("max", "max");
      if (map.getMessageIdMax() == -1) {
        subcmd.setValue("sccp_max", ""+bkmap.getMessageIdMax());
        subcmd.setNoCmd(true);
      }
      else {
        subcmd.setValue("sccp_max", ""+map.getMessageIdMax());
      }
      subCfg.addCmdValues(subcmd);
    }
    if (map.getSccpPrefixLenMax()!=bkmap.getSccpPrefixLenMax()) {
      subcmd = new CmdValues("sccp-prefix-len");
      subcmd.setValue("max", "max");
      if (map.getSccpPrefixLenMax() == -1) {
        subcmd.setValue("splmax_4_4000", ""+bkmap.getSccpPrefixLenMax());
        subcmd.setNoCmd(true);
      }
      else {
        subcmd.setValue("splmax_4_4000", ""+map.getSccpPrefixLenMax());
      }
      subCfg.addCmdValues(subcmd);
    }
    if (map.getSccpPrefixLenMin()!=bkmap.getSccpPrefixLenMin()) {
      subcmd = new CmdValues("sccp-prefix-len");
      subcmd.setValue("min", "min");
      if (map.getSccpPrefixLenMin() == -1) {
        subcmd.setValue("splmin_4_4000", ""+bkmap.getSccpPrefixLenMin());
        subcmd.setNoCmd(true);
      }
      else {
        subcmd.setValue("splmin_4_4000", ""+map.getSccpPrefixLenMin());
      }
      subCfg.addCmdValues(subcmd);
    }
  }

  /**
   * Emits one cache ttl max line for a changed maximum, as a no-form with the backup value when
   * the current maximum is -1. mod_cmd_optimize decides whether it runs before or after
   * gen_cache_ttl_min.
   */
  private void gen_cache_ttl_max(ConfigValues subCfg, ParameterMap map,
                                 ParameterMap bkmap) {
    CmdValues subcmd = new CmdValues("cache");
    subcmd.setValue("ttl", "ttl");
    subcmd.setValue("cType", "max");
    if (map.getCacheTtlMax() == -1) {
      subcmd.setValue("value", ""+bkmap.getCacheTtlMax());
      subcmd.setNoCmd(true);
    }
    else {
      subcmd.setValue("value", ""+map.getCacheTtlMax());
    }
    subCfg.addCmdValues(subcmd);
  }

  /**
   * Counterpart of gen_cache_ttl_max for the minimum, using the same -1 removal rule.
   */
  private void gen_cache_ttl_min(ConfigValues subCfg, ParameterMap map,
                                 ParameterMap bkmap) {
    CmdValues subcmd = new CmdValues("cache");
    subcmd.setValue("ttl", "ttl");
    subcmd.setValue("cType", "min");
    if (map.getCacheTtlMin() == -1) {
      subcmd.setValue("value", ""+bkmap.getCacheTtlMin());
      subcmd.setNoCmd(true);
    }
    else {
      subcmd.setValue("value", ""+map.getCacheTtlMin());
    }
    subCfg.addCmdValues(subcmd);
  }

  /**
   * Reads a parsed token as an int. Integer.parseInt throws NumberFormatException when the value
   * is null or not a decimal integer, and the parse_ methods and parse do not catch it.
   */
  private int intval(CmdValues cmd, String s) {
    return Integer.parseInt(cmd.getValue(s));
  }

  /**
   * Strips one matched pair of surrounding double quotes and leaves other strings unchanged: "abc"
   * becomes abc, abc stays abc, and a string with a quote at only one end keeps it.
   */
  private String trim_quotes(String s) {
    if (s.startsWith("\"") && s.endsWith("\"")) {
      s = s.substring(1, s.length()-1);
    }
    return s;
  }

}
