/*
 * Builds a tree of CLI contexts under a device context, where each child stands for a mode reached
 * from its parent (enable level, submode or blade session) and holds the commands to be delivered
 * there. Children are kept as a singly linked sibling list in insertion order, and keyed children
 * are also indexed in _childTab, so asking twice for the same mode returns the existing node.
 * Lookups of title, parser info, device id and command service walk up the _parent chain until
 * some node supplies a value. Delivery walks the tree depth first: a node's pre commands, then
 * each child that has something to deliver, then its enabled delivery option commands. Each node
 * also keeps a small cache of CLI output keyed by command text.
 */
package com.cisco.nm.dice.transport;

import com.cisco.nm.dice.Env;
import com.cisco.nm.lib.cmdsvc.CliCmd;
import com.cisco.nm.lib.cmdsvc.CmdSvc;
import com.cisco.nm.lib.cmdsvc.Platform;
import com.cisco.nm.lib.cmdsvc.Response;
import com.cisco.nm.util.Helper;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.ProgressIf;
import com.cisco.nm.util.Str;
import com.cisco.nm.xms.cliparser.ClipArgs;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class CliContext
   implements Serializable
{
   /**
    * Counter shared by all instances; each new context takes the next value as its _id, which
    * toAscii prints so that opening and closing tags can be paired.
    */
   private static int _Id = 0;
   int                _id = _Id++;

   public transient DeviceContext _dc;

   /**
    * Maps a child's key (enter command text or enable level text) to that child, so the
    * createContext_ methods can return an existing child instead of adding a duplicate; children
    * added without a key are not indexed here.
    */
   Hashtable _childTab = new Hashtable();

   /**
    * Children form a singly linked list from _firstChild through _nextSibling, and _lastChild lets
    * addChild append without walking the list.
    */
   CliContext _parent;
   CliContext _nextSibling;
   CliContext _firstChild;
   CliContext _lastChild;

   String _showRunRawResponse;

   transient CmdValueQueue _showRunCache;

   /**
    * Built lazily by getCmdSvc and kept per node; being transient, it is null again after
    * deserialization.
    */
   private transient CmdSvc _cmdsvc;

   public String _deliveryTitle;
   public DevID  _deviceId;

   CliParserInfo _cliParserInfo;

   CliContext()
   {
   }

   CliContext( DeviceContext dc )
   {
      _dc = dc;
   }

   /**
    * Appends ctx as the last child, gives it this node's device context and makes this node its
    * parent. A null key leaves the child out of _childTab, so it cannot be found again by key.
    * Each caller in this class is synchronized.
    */
   private synchronized CliContext addChild( String key, CliContext ctx )
   {
      if ( key != null ) {
         _childTab.put( key, ctx );
      }
      ctx._dc     = _dc;
      ctx._parent = this;

      if ( _firstChild == null ) {
         _firstChild = ctx;
      } else {
         // _lastChild is non-null whenever _firstChild is, since the first append sets both.
         _lastChild._nextSibling = ctx;
      }
      _lastChild = ctx;

      return ctx;
   }

   public synchronized CliContext createContext_Child()
   {
      return addChild( null, new CliContext() );
   }

   public synchronized CliContext createContext_BladeSession(
      String enterCmd, DevID deviceId, Platform platform )
   {
      // A child found under this key but of another type is not reused; a new blade session
      // context then takes over the key in _childTab while the older node stays in the sibling
      // list.
      Object o = _childTab.get( enterCmd );
      if ( o instanceof BladeSessionContext ) {
         return (BladeSessionContext)o;
      }

      BladeSessionContext ctx = new BladeSessionContext();
      ctx._enterCmd = enterCmd;
      ctx._deviceId = deviceId;
      ctx._platform = platform;
      return addChild( enterCmd, ctx );
   }

   public synchronized CliContext createContext_Enabled( Integer level )
   {
      // The key is the level's decimal text, so level 15 gives "15"; a null level uses a fixed
      // marker string so that it still gets a single child of its own.
      String key = (level != null) ? level.toString() : "(EnableContext)null";

      Object o = _childTab.get( key );
      if ( o instanceof EnableContext ) {
         return (EnableContext)o;
      }

      EnableContext ctx = new EnableContext();
      ctx._level = level;
      return addChild( key, ctx );
   }

   public CliContext createContext_Submode( CliCmd enterCmd, CliCmd exitCmd )
   {
      return createContext_Submode( enterCmd, exitCmd, false );
   }

   public synchronized CliContext createContext_Submode(
      CliCmd                 enterCmd,
      CliCmd                 exitCmd,
      boolean                showEnterExitCmdInPreview )
   {
      // The enter command's text is the key, so a later call with the same enter text returns the
      // first child even if exitCmd or the preview flag differ; those later arguments are then
      // ignored.
      Object o = _childTab.get( enterCmd._cmd );
      if ( o instanceof SubmodeContext ) {
         return (SubmodeContext)o;
      }

      SubmodeContext ctx       = new SubmodeContext();
      ctx._enterCmd            = enterCmd;
      ctx._exitCmd             = exitCmd;
      ctx._showEnterExitCmdInPreview = showEnterExitCmdInPreview;

      return addChild( enterCmd._cmd, ctx );
   }

   public synchronized CliContext createContext_ReplacingSubmode(
      CliCmd enterCmd, CliCmd exitCmd )
   {
      // Shares the key space with createContext_Submode: if a non-replacing submode with this
      // enter text already exists, it is returned unchanged, without _isReplacing being set.
      Object o = _childTab.get( enterCmd._cmd );
      if ( o instanceof SubmodeContext ) {
         return (SubmodeContext)o;
      }

      SubmodeContext ctx = new SubmodeContext();
      ctx._isReplacing   = true;
      ctx._enterCmd      = enterCmd;
      ctx._exitCmd       = exitCmd;

      return addChild( enterCmd._cmd, ctx );
   }

   public CliContext createContext_Submode(
      String enterCmd, String exitCmd )
   {
      return createContext_Submode( new CliCmd( enterCmd ),
                                    new CliCmd( exitCmd ) );
   }

   public CliContext createContext_ReplacingSubmode(
      String enterCmd, String exitCmd )
   {
      return createContext_ReplacingSubmode( new CliCmd( enterCmd ),
                                             new CliCmd( exitCmd ) );
   }

   public CliContext createContext_Submode( String enterCmd )
   {
      // Uses "exit" as the exit command.
      return createContext_Submode( enterCmd, "exit" );
   }

   /**
    * Pre-order traversal: visits this node, then each child subtree in sibling order. An exception
    * from the visitor stops the walk and propagates to the caller.
    */
   public void visitAll( CliContextVisitorIf visitor )
      throws Exception
   {
      visitor.visit( this );
      for ( CliContext child = _firstChild; child != null; ) {
         child.visitAll( visitor );
         child = child._nextSibling;
      }
   }

   public CliContext getFirstChild()
   {
      return _firstChild;
   }

   public CliContext getNextSibling()
   {
      return _nextSibling;
   }

   /**
    * Hook that getCmdSvc calls once on this node's newly replicated command service; the base
    * implementation does nothing.
    */
   protected void advanceCmdSvc( CmdSvc cs ) throws Exception
   {
   }

   /**
    * Builds the service once per node: the root replicates the device context's service and each
    * child replicates its parent's, after which advanceCmdSvc runs on the replica. A child's
    * service therefore starts from the state its parent's service reached.
    */
   public CmdSvc getCmdSvc()
      throws Exception
   {
      if ( _cmdsvc == null ) {
         if ( _parent == null ) {
            _cmdsvc = _dc.getCmdSvc();
         } else {
            _cmdsvc = _parent.getCmdSvc();
         }
         // The replica, not the parent's object, is what advanceCmdSvc acts on and what this node
         // caches.
         _cmdsvc = _cmdsvc.replicate( true );
         advanceCmdSvc( _cmdsvc );
      }

      return _cmdsvc;
   }

   /**
    * Returns the nearest _deliveryTitle on the path to the root, or else the root's device context
    * text; CliRequest uses it in progress messages.
    */
   String getVisibleDeviceId()
   {
      if ( _deliveryTitle != null ) {
         return _deliveryTitle;
      }

      if ( _parent != null ) {
         return _parent.getVisibleDeviceId();
      }

      return _dc.toString();
   }

   /**
    * Every node prints as its root does: a slash followed by the device context.
    */
   public String toString()
   {
      if ( _parent == null ) {
         return "/" + _dc;
      }

      return _parent.toString();
   }

   /**
    * Writes an XML-like dump of this subtree: an opening tag with id and any title, device id and
    * parser info; this node's pre commands; each child, indented with "   " if it has anything to
    * deliver and with ";  " otherwise; this node's delivery options, disabled ones prefixed with
    * "; "; then the closing tag.
    */
   protected void toAscii( StringBuffer sb, String ind )
   {
      sb.append( ind );
      sb.append( "<ctx #" );
      sb.append( _id );
      if ( _deliveryTitle != null ) {
         sb.append( " title="+Str.quoted( _deliveryTitle ) );
      }
      if ( _deviceId != null ) {
         sb.append( " deviceId="+Str.quoted( _deviceId.toString() ) );
      }
      if ( _cliParserInfo != null ) {
         sb.append( " ios="+Str.quoted( _cliParserInfo._iosVersion ) );
         sb.append( " grammar="+Str.quoted( _cliParserInfo._grammarDir ) );
      }
      sb.append( ">\n" );

      DeliveryCmd[] dcmds = getPreCmds( false );
      if ( dcmds != null ) {
         for ( int i = 0; i < dcmds.length; i++ ) {
            sb.append( ind );
            sb.append( dcmds[i] );
            sb.append( "\n" );
         }
      }

      String nind = ind + "   ";
      String cind = ind + ";  ";
      for ( CliContext child = _firstChild; child != null; ) {
         child.toAscii( sb, child.hasSomethingToDeliver() ? nind: cind );
         child = child._nextSibling;
      }

      // Options are listed only when this node has local content, the same test deliverIt uses
      // before sending its post commands.
      if ( hasSomethingToDeliverLocally() && _deliveryOptions != null ) {
         for ( int i = 0; i < _deliveryOptions.length; i++ ) {
            DeliveryOption delop = _deliveryOptions[i];

            String opind = ind + (delop._enabled ? "" : "; ");
            sb.append( opind );

            sb.append( delop._dcmd );
            sb.append( "; (if "+Str.quoted( delop._title )+")" );

            sb.append( "\n" );
         }
      }

      sb.append( ind );
      sb.append( "</ctx #" );
      sb.append( _id );
      sb.append( ">\n" );
   }

   public String toAscii()
   {
      StringBuffer sb = new StringBuffer();
      toAscii( sb, hasSomethingToDeliver() ? "   " : ";  " );
      return sb.toString();
   }

   /**
    * Gives the same answer as getVisibleDeviceId, found by a loop, except that the fallback text
    * comes from this node's own _dc.
    */
   public String getTitle()
   {
      for ( CliContext ctx = this; ctx != null; ctx = ctx._parent ) {
         if ( ctx._deliveryTitle != null ) {
            return ctx._deliveryTitle;
         }
      }

      return _dc.toString();
   }

   /**
    * Each context starts with its own ClipArgs, with encryption, no-commands-first and CLI sorting
    * turned off.
    */
   public ClipArgs _clipArgs = getInitClipArgs();
   
   private static ClipArgs getInitClipArgs()
   {
      ClipArgs ca    = new ClipArgs();
      ca.encryptData = false;
      ca.noCmdsFirst = false;
      ca.sortClis    = false;

      return ca;
   }

   transient ConfigValues _cli;

   transient DeliveryCmds _staticCmds;

   transient DeliveryCmds _rawCmds;

   Long _deliverTimeout;

   transient Response[] _allRsps;
   transient int         _idxOfLastSucceededCmd;

   /////////////////////////////////////////////////////////////////////////
   //
   //    C L I   P A R S E R
   //
   /////////////////////////////////////////////////////////////////////////

   public synchronized void setCliParserInfo( String iosVersion )
   {
      setCliParserInfo( iosVersion, _dc._dev.getDefaultGrammarDir() );
   }

   /**
    * Parser info may be set once per node. Setting it again with equal version and grammar
    * directory is accepted; different values throw a RuntimeException that names both.
    */
   public synchronized void setCliParserInfo(
      String iosVersion,
      String grammarDir )
   {
      CliParserInfo cpi = new CliParserInfo( iosVersion, grammarDir );
      if ( _cliParserInfo != null && !cpi.isEqualTo( _cliParserInfo ) ) {
         throw new RuntimeException(
            "inconsistent redefinition of CliParserInfo (" +
            _cliParserInfo + "-->" + cpi + ")" ); 
      }
      _cliParserInfo = cpi;
   }

   /**
    * Returns the nearest parser info on the path to the root, or null if no node on that path has
    * one set.
    */
   public CliParserInfo getCliParserInfo()
   {
      for ( CliContext ctx = this; ctx != null; ctx = ctx._parent ) {
         if ( ctx._cliParserInfo != null ) {
            return ctx._cliParserInfo;
         }
      }

      return null;
   }

   /**
    * Returns the nearest explicit device id up the tree; failing that, a DevID built from this
    * node's device context host name.
    */
   public DevID getDeviceId()
   {
      for ( CliContext ctx = this; ctx != null; ctx = ctx._parent ) {
         if ( ctx._deviceId != null ) {
            return ctx._deviceId;
         }
      }

      if ( _dc != null ) {
         return new DevID( _dc._hostname );
      }

      if ( _parent != null ) {
         return _parent.getDeviceId();
      }

      return null;
   }

   /////////////////////////////////////////////////////////////////////////
   //
   //    C L I   R E S P O N S E   H A N D L I N G
   //
   /////////////////////////////////////////////////////////////////////////

   public String getShowRunRawResponse()
   {
      return _showRunRawResponse;
   }

   /**
    * Sets the CLI commands that are sent as they are.
    * They are sent after the static commands and before any commands
    * from sub-contexts.
    */
   public void setRawCmds( String[] rawCmds )
   {
      // A null array clears the raw commands.
      _rawCmds = rawCmds == null ? null : new DeliveryCmds( rawCmds );
   }

   /////////////////////////////////////////////////////////////////////////
   // Timeouts
   /////////////////////////////////////////////////////////////////////////

   public void setDeliverTimeout( long msecs )
   {
      _deliverTimeout = new Long( msecs );
   }

   /////////////////////////////////////////////////////////////////////////
   // CLI stuff
   /////////////////////////////////////////////////////////////////////////

   public ConfigValues getDelivery()
   {
      // Created on first use and kept; being transient, it is not serialized with the context.
      if ( _cli == null ) {
         _cli = new ConfigValues();
      }

      return _cli;
   }

   /**
    * True if this node has pre commands or some descendant that is not a blade session has them;
    * whole blade session subtrees are skipped, unlike in hasSomethingToDeliver. This decides
    * whether this node's delivery options are shown and sent.
    */
   public boolean hasSomethingToDeliverLocally()
   {
      if ( !DeliveryCmds.isEmpty( getPreCmds( false ) ) ) {
         return true;
      }

      for ( CliContext child = _firstChild; child != null; ) {
         if ( !(child instanceof BladeSessionContext) &&
              child.hasSomethingToDeliverLocally() ) {
            return true;
         }
         child = child._nextSibling;
      }

      return false;
   }

   /**
    * True if this node or any descendant, blade sessions included, has pre commands; delivery
    * options alone do not count.
    */
   public boolean hasSomethingToDeliver()
   {
      if ( !DeliveryCmds.isEmpty( getPreCmds( false ) ) ) {
         return true;
      }

      for ( CliContext child = _firstChild; child != null; ) {
         if ( child.hasSomethingToDeliver() ) {
            return true;
         }
         child = child._nextSibling;
      }

      return false;
   }

   transient DeliveryOption[] _deliveryOptions;

   /**
    * Appends by copying into an array one slot longer, so options keep the order in which they
    * were added.
    */
   public void addDeliveryOption( DeliveryOption delop )
   {
      if ( Env.traceDelivery ) {
         Log.println( "addDeliveryOption "+delop );
      }

      if ( _deliveryOptions == null ) {
         _deliveryOptions = new DeliveryOption[] { delop };
      } else {
         DeliveryOption[] ndeliveryOptions =
            new DeliveryOption[ _deliveryOptions.length + 1 ];
         System.arraycopy(
            _deliveryOptions, 0,
            ndeliveryOptions, 0, _deliveryOptions.length );
         ndeliveryOptions[_deliveryOptions.length] = delop;
         _deliveryOptions = ndeliveryOptions;
      }

      if ( Env.traceDelivery ) {
         Log.println( "--> \n"+toAscii() );
      }
   }
   
   /**
    * Appends each non-null command in order and sets its indent, which changes the command object
    * itself.
    */
   private static void addDeliveryCmds(
      List dcmdList, DeliveryCmds dcmds, String indent )
   {
      if ( dcmds == null ) {
         return;
      }

      int n = dcmds.length();
      for ( int i = 0; i < n; i++ ) {
         DeliveryCmd dcmd = dcmds._deliveryCmds[i];
         if ( dcmd != null ) {
            dcmd._indent = indent;
            dcmdList.add( dcmd );
         }
      }
   }

   /**
    * Pre commands are the static commands followed by the raw commands; the base version ignores
    * isForPreview, and subclasses can override it to change the list.
    */
   protected void addPreCmds(
      List dcmdList, boolean isForPreview, String indent )
   {
      addDeliveryCmds( dcmdList, _staticCmds, indent );
      addDeliveryCmds( dcmdList, _rawCmds, indent );
   }

   /**
    * Returns an array in every case, empty when there are no commands, so callers can take its
    * length directly.
    */
   public DeliveryCmd[] getPreCmds( boolean isForPreview )
   {
      List dcmdList = new LinkedList();
      addPreCmds( dcmdList, isForPreview, null );
      return
         (DeliveryCmd[])dcmdList.toArray( new DeliveryCmd[ dcmdList.size() ] );
   }

   /**
    * Only enabled options that carry a command are included, in the order they were added.
    */
   public DeliveryCmd[] getPostCmds()
   {
      List dcmdList = new LinkedList();
      if ( _deliveryOptions != null ) {
         for ( int i = 0; i < _deliveryOptions.length; i++ ) {
            DeliveryOption delop = _deliveryOptions[i];
            if ( delop._enabled && delop._dcmd != null ) {
               dcmdList.add( delop._dcmd );
            }
         }
      }

      return
         (DeliveryCmd[])dcmdList.toArray( new DeliveryCmd[ dcmdList.size() ] );
   }

   /**
    * Counts the commands a delivery would send: this node's pre commands, the counts of children
    * that have something to deliver, and the post commands if there is local content. For example,
    * 2 pre commands, one child with 3 and 1 enabled option give 6.
    */
   int lengthOfDelivery() throws Exception
   {
      int len = getPreCmds( false ).length;

      for ( CliContext child = _firstChild; child != null; ) {
         if ( child.hasSomethingToDeliver() ) {
            len += child.lengthOfDelivery();
         }
         child = child._nextSibling;
      }

      if ( hasSomethingToDeliverLocally() ) {
         len += getPostCmds().length;
      }

      return len;
   }

   /**
    * Output that is only whitespace, such as "  \n", becomes an empty string; the response object
    * is changed in place.
    */
   private static Response filterOutWhitespace( Response rsp )
   {
      if ( rsp != null && rsp.data != null &&
           Helper.isEmpty( rsp.data.trim() ) ) {
         rsp.data = "";
      }
      return rsp;
   }

   /**
    * Sends the whole batch in one quickSend call and adds each response in order; an empty batch
    * sends nothing.
    */
   private void deliverQuick(
      CmdSvc           cs,
      CliCmds          cliCmds,
      DeliveryProgress dprogress,
      Responses        rsps )
      throws Exception
   {
      if ( cliCmds.isEmpty() ) {
         return;
      }
      if ( Env.traceDelivery ) {
         Log.println( "quickSend" );
         for ( CliCmdsIterator it = cliCmds.iterator();
               it.hasNext(); ) {
            System.out.println( "   "+it.next() );
         }
      }
      Response[] rs = cs.quickSend( cliCmds.toArray(), dprogress );
      for ( int i = 0; i < rs.length; i++ ) {
         rsps.add( filterOutWhitespace( rs[i] ) );
      }
   }

   /**
    * Sends the commands in order, batching consecutive quick-send commands and flushing the batch
    * before each command that needs its own deliver call, so responses stay in command order. For
    * quick A, quick B, single C and quick D: A and B go in one batch, then C alone, then D in a
    * final batch. When this node has its own timeout, it is set on the service for the whole run
    * and the earlier value is put back afterwards.
    */
   private void deliverThem(
      CmdSvc           cs,
      DeliveryProgress dprogress,
      DeliveryCmd[]    dcmds,
      Responses        rsps )
      throws Exception
   {
      if ( DeliveryCmds.isEmpty( dcmds ) ) {
         return;
      }
      long orgTimeout = 0;
      if ( _deliverTimeout != null ) {
         orgTimeout = cs.getDeliverTimeout();
         if ( Env.traceDelivery ) {
            Log.println( "setting deliver timeout from "+orgTimeout +
                         " to "+_deliverTimeout );
         }
         cs.setDeliverTimeout( _deliverTimeout );
      }
      CliCmds quickCmds = new CliCmds();
      for ( int i = 0; i < dcmds.length; i++ ) {
         CliCmd cliCmd = dcmds[i].toCliCmd();
         if ( cliCmd.isQuickSendOk() ) {
            quickCmds.add( cliCmd );
         } else {
            deliverQuick( cs, quickCmds, dprogress, rsps );
            // Cleared after each flush so the same commands are not sent again with the next
            // batch.
            quickCmds.clear();
            if ( Env.traceDelivery ) {
               Log.println( "singleSend:\n   "+cliCmd );
            }
            Response rsp = cs.deliver( cliCmd );
            rsps.add( filterOutWhitespace( rsp ) );
         }
      }
      deliverQuick( cs, quickCmds, dprogress, rsps );
      if ( Env.traceDelivery ) {
         Log.println( "sent." );
      }
      if ( _deliverTimeout != null ) {
         if ( Env.traceDelivery ) {
            Log.println( "restoring deliver timeout to "+orgTimeout );
         }
         cs.setDeliverTimeout( orgTimeout );
      }
   }

   /**
    * Sends this node's pre commands, then recurses into each child with something to deliver, then
    * this node's post commands if it has local content. Each child keeps its own responses, so
    * _allRsps here holds only this node's pre and post responses.
    */
   protected void deliverIt(
      CmdSvc           cs,
      DeliveryProgress dprogress )
      throws Exception
   {
      if ( Env.showCliContext ) {
         Log.println( "\n"+toAscii() );
      }

      Responses rsps = new Responses();

      // send commands for this context
      deliverThem( cs, dprogress, getPreCmds( false ), rsps );

      // send commands for descendants
      for ( CliContext child = _firstChild; child != null; ) {
         if ( child.hasSomethingToDeliver() ) {
            child.deliverIt( cs, dprogress );
         }
         child = child._nextSibling;
      }

      if ( hasSomethingToDeliverLocally() ) {
         deliverThem( cs, dprogress, getPostCmds(), rsps );
      }

      if ( Env.traceDelivery ) {
         Log.println( "sent all." );
         for ( ResponsesIterator it = rsps.iterator();
               it.hasNext(); ) {
            System.out.println( "   "+it.next() );
         }
      }
      _allRsps = rsps.toArray();
   }

   /**
    * Returns at once when the subtree has nothing to send; otherwise delivery runs on
    * replicate(true) of this node's command service rather than on the cached service object.
    */
   void deliver(
      ProgressIf progress )
      throws Exception
   {
      if ( !hasSomethingToDeliver() ) {
         return;
      }

      deliverIt( getCmdSvc().replicate( true ),
                 new DeliveryProgress( this, progress ) );
   }

   // contexts also act as CLI cache

   transient Map _cliCache;

   /**
    * Returns the entry cached for this exact command text, or null if there is none; checking its
    * age is left to the caller.
    */
   public synchronized CliCacheElem getCachedCli( String cmd )
   {
      return _cliCache == null ? null : (CliCacheElem)_cliCache.get( cmd );
   }

   /**
    * Any earlier entry for the same command is replaced by a new one.
    */
   synchronized void cacheCli( String cmd, String data )
   {
      if ( _cliCache == null ) {
         _cliCache = new HashMap();
      }

      if ( Env.traceCliCache ) {
         Log.println( "caching '"+cmd+"'" );
      }

      _cliCache.put( cmd, new CliCacheElem( data ) );
   }

   /**
    * Does nothing when nothing has been cached yet.
    */
   public synchronized void invalidateCachedCli( String cmd )
   {
      if ( _cliCache != null ) {
         if ( Env.traceCliCache ) {
            Log.println( "invalidating cached '"+cmd+"'" );
         }
         _cliCache.remove( cmd );
      }
   }
}
