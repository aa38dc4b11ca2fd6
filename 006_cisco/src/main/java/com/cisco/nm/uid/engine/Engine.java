/*
 * Builds Swing windows and widgets from ComponentBD descriptions and then dispatches later
 * operations on them. Creation methods pick a builder by the description's runtime type, keep it
 * in _builders and the built Swing component in _jComponents. Calls such as notifyChange, refresh,
 * setEnabled and the table queries look that builder up and forward to it, doing nothing when none
 * is registered. Engines live per key in the static _InstanceMap, normally one per frame. A frame
 * refresh hands builders, persistent dialogs and recorded selections from the old engine to the
 * new one, then wakes the waiting setActive to replay them. Swing work runs on the event thread
 * through Runnables.
 */
package com.cisco.nm.uid.engine;

import com.cisco.nm.uid.Env;
import com.cisco.nm.uid.base.ActionMenuItemBD;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ClientType;
import com.cisco.nm.uid.base.ColorChooserBD;
import com.cisco.nm.uid.base.ColumnBD;
import com.cisco.nm.uid.base.ComboFieldBD;
import com.cisco.nm.uid.base.ComponentBD;
import com.cisco.nm.uid.base.ConfiguratorRegistry;
import com.cisco.nm.uid.base.ContentGroupBD;
import com.cisco.nm.uid.base.CustomComponentBD;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.EngineIf;
import com.cisco.nm.uid.base.EnumFieldBD;
import com.cisco.nm.uid.base.FrameBD;
import com.cisco.nm.uid.base.FrameSet;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.ImgTxtFieldBD;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.ListBD;
import com.cisco.nm.uid.base.LongFieldBD;
import com.cisco.nm.uid.base.MenuBD;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.MenuItemBD;
import com.cisco.nm.uid.base.PasswordFieldBD;
import com.cisco.nm.uid.base.ProgressBarBD;
import com.cisco.nm.uid.base.SelectorFieldBD;
import com.cisco.nm.uid.base.SplitPaneBD;
import com.cisco.nm.uid.base.StatusBarBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.SubmenuItemBD;
import com.cisco.nm.uid.base.SynchronizedComponentBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.base.TextAreaFieldBD;
import com.cisco.nm.uid.base.TopoGraphBD;
import com.cisco.nm.uid.base.TreeBD;
import com.cisco.nm.uid.base.TreeNodeBD;
import com.cisco.nm.uid.base.UIDConfigurator;
import com.cisco.nm.uid.base.UIDEvent;
import com.cisco.nm.uid.base.UIDFrameConfigurator;
import com.cisco.nm.uid.base.VariantBD;
import com.cisco.nm.uid.base.WizardBD;
import com.cisco.nm.uid.base.WizardPageBD;
import com.cisco.nm.uid.dapi.NetmaskComboField;
import com.cisco.nm.uid.dapi.NullException;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.dapi.UIDNotification;
import com.cisco.nm.uid.dapi.UIDProgressPanel;
import com.cisco.nm.uid.engine.components.BooleanFieldBuilder;
import com.cisco.nm.uid.engine.components.ButtonBuilder;
import com.cisco.nm.uid.engine.components.ColorChooserBuilder;
import com.cisco.nm.uid.engine.components.ComboFieldBuilder;
import com.cisco.nm.uid.engine.components.ComponentBuilder;
import com.cisco.nm.uid.engine.components.ContentGroupBuilder;
import com.cisco.nm.uid.engine.components.CustomComponentBuilder;
import com.cisco.nm.uid.engine.components.DialogBuilder;
import com.cisco.nm.uid.engine.components.EnumFieldBuilder;
import com.cisco.nm.uid.engine.components.FrameBuilder;
import com.cisco.nm.uid.engine.components.GroupBuilder;
import com.cisco.nm.uid.engine.components.IPAddressFieldBuilder;
import com.cisco.nm.uid.engine.components.ImgTxtFieldBuilder;
import com.cisco.nm.uid.engine.components.IntegerFieldBuilder;
import com.cisco.nm.uid.engine.components.LabelBuilder;
import com.cisco.nm.uid.engine.components.ListBuilder;
import com.cisco.nm.uid.engine.components.LongFieldBuilder;
import com.cisco.nm.uid.engine.components.MenuBuilder;
import com.cisco.nm.uid.engine.components.MenuButtonBuilder;
import com.cisco.nm.uid.engine.components.NotificationPanel;
import com.cisco.nm.uid.engine.components.OutLookBarBuilder;
import com.cisco.nm.uid.engine.components.PasswordFieldBuilder;
import com.cisco.nm.uid.engine.components.ProgressBarBuilder;
import com.cisco.nm.uid.engine.components.SelectorFieldBuilder;
import com.cisco.nm.uid.engine.components.SplitPaneBuilder;
import com.cisco.nm.uid.engine.components.StatusBarBuilder;
import com.cisco.nm.uid.engine.components.StdButtonBuilder;
import com.cisco.nm.uid.engine.components.StringFieldBuilder;
import com.cisco.nm.uid.engine.components.SynchronizedComponentBuilder;
import com.cisco.nm.uid.engine.components.TableBuilder;
import com.cisco.nm.uid.engine.components.TextAreaFieldBuilder;
import com.cisco.nm.uid.engine.components.ToolBarBuilder;
import com.cisco.nm.uid.engine.components.TopoGraphBuilder;
import com.cisco.nm.uid.engine.components.TreeBuilder;
import com.cisco.nm.uid.engine.components.VariantBuilder;
import com.cisco.nm.uid.engine.components.WizardBuilder;
import com.cisco.nm.uid.engine.util.CommonUtil;
import com.cisco.nm.util.ImageLoader;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.ParameterizedException;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.WindowEvent;
import java.lang.reflect.Constructor;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.WeakHashMap;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSplitPane;
import javax.swing.JToolBar;
import javax.swing.LookAndFeel;
import javax.swing.RepaintManager;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * Most public methods here take a description, fetch its builder from _builders and forward the
 * call. A description that was never built, or whose builder was removed, makes the call a silent
 * no-op, or makes a query return its default such as null, false or -1.
 */
public class Engine implements EngineIf {
    // RepaintManager saved while repaints are turned off

    RepaintManager _rm = null;
    /**
     * Used only when the frame branch of getInstance(Object) is not taken. The first key seen then
     * creates this engine, and every later key, frame or not, gets the same instance back.
     */
    public static Engine _atranEngine = null;
    /**
     * In the same mode this holds the first DialogBD passed to getInstance. openDialog(DialogBD)
     * places later dialogs relative to its window, and close() clears the field when that dialog
     * is closed, so the next DialogBD seen takes its place.
     */
    public static DialogBD _DialogBD = null;
    /**
     * invokeEvents sets this before replaying startup events, and waitForOutLookCompletion sets it
     * once its wait ends. playBackEvents resets it to false when it finishes.
     * waitForRefreshCompletion blocks on this engine's monitor only while it is false.
     */
    private boolean _isOutLookActionComplete;
    // Set by threadSafeRefresh under the frame's monitor when it notifies a waiting setActive.
    private boolean _refreshNotified = false;

    // constants for the default Frame minimum size
    public static final int FRAME_MINIMUM_WIDTH = 900;
    /**
     * showFrame passes both constants to setSize, so each frame it shows opens at 900 by 670
     * pixels whatever its content would prefer.
     */
    public static final int FRAME_MINIMUM_HEIGHT = 670;

    /**
     * Holds the thread started by the last setStatus call. Each new call joins it before starting
     * another, so status texts are applied one after another in call order.
     */
    Thread statThread = null;

    /**
     * Non-null while a notification is on screen. showNotification(ComponentBD,int) throws while
     * it is set, and hideNotification clears it again.
     */
    NotificationPanel _notificationPanel = null;

    private static boolean _IsSubsequent;

    // get ConfiguratorRegisty
    public ConfiguratorRegistry _configuratorRegistry =
            new ConfiguratorRegistry();

    /**
     * Static, so one flag covers every engine. preRefresh sets it and postRefresh clears it. While
     * it is set, setActive(FrameBD) parks on the frame's monitor, and getInstance leaves the
     * progress panel alone so threadSafeRefresh can move it by hand.
     */
    public static boolean _isRefreshing = false;
    /**
     * Static, so the JFrame most recently built or reused by layoutFrame or threadSafeSetActive
     * wins for all engines. getMainFrame, toFront, setTitle and the error dialogs of doOK and
     * doApply all use it.
     */
    public static JFrame _appFrame = null;
    /**
     * Handed to FrameBuilder.createComponent when a frame is first built.
     * setActive(FrameBD,JFrame) stores it just before laying the frame out.
     */
    public JFrame _preferredFrame = null;

    /**
     * The FrameBD most recently passed to getInstance in frame mode. Later ComponentBD and
     * StatusBarBD keys are resolved to this frame's engine, so components built after a frame is
     * made active share its maps.
     */
    public static FrameBD _frame = null;
    /**
     * threadSafeSetActive sets this first, and layoutFrame sets it on its first build. Once it is
     * set, setActive(FrameBD) returns early on this engine, so the same frame is never laid out
     * twice. The status bar, toolbar and outlook lookups all go through its _statusBar and
     * _toolbar.
     */
    private FrameBD _currentFrameBD = null;
    /**
     * The panel made by createOutLookBar. addContentPanel puts it at WEST when asked to, and
     * setAllContentPanel(Component) removes it to give the content the full width.
     */
    private JPanel _outLookBar = null;
    private JToolBar _toolBar = null;
    private JMenuBar _menuBar = null;
    /**
     * The CENTER panel. It is made anew on each layout, and addContentPanel empties and refills it
     * on each content change.
     */
    private JPanel _contentPanel = null;
    private JPanel _outLookBarPanel = null;

    /**
     * The component whose help tag is current. It is chosen from the last group shown by
     * setAllContentPanel or from the right side of a built or updated split pane, and setContent
     * clears it.
     */
    private ComponentBD _helpComp = null;
    /**
     * The description last placed as content. Its g$onHide runs before the next content replaces
     * it in setAllContentPanel, setContent and the split-pane right-side setters.
     */
    private ComponentBD _currentGroupBD = null;

    /**
     * The last content group built. A frame refresh copies it into the new engine's event queue,
     * and playBackEvents then looks up the new variants by label in this field.
     */
    public ContentGroupBD _currentContentGroupBD = null;
    /**
     * The group last passed to setAllContentPanel(GroupBD) or setContent, if it was a
     * ContentGroupBD. launchContentHelp searches it for help tags.
     */
    public ContentGroupBD _helpContentGroupBD = null;

    /**
     * The first tree found on the left side of the last split pane built or updated. Replaying a
     * refresh selects the old selected node in this tree by label.
     */
    public TreeBD _currentTreeBD = null;
    public boolean _deepLaunch = false;
    /**
     * The key createInstance uses when it is given null, and the key getInstance() uses when no
     * frame has been set.
     */
    private static final Object _SingletonObject = new Object();
    /**
     * Maps each description to its builder. Keys are weak, so an entry goes away once nothing else
     * holds the description. The synchronized wrapper covers single calls only; postRefresh
     * therefore copies the key set with toArray before walking it.
     */
    private Map _builders = Collections.synchronizedMap(new WeakHashMap(20));
    /**
     * Maps each toolbar MenuBD to its OutLookBarBuilder. It is kept apart from _builders because
     * the same MenuBD is also the key of its ToolBarBuilder there.
     */
    private WeakHashMap _outLookBarbuilders = new WeakHashMap(6);
    /**
     * A static weak map from key to Engine, where a key is a FrameBD, the singleton object or
     * another object passed to createInstance. postRefresh removes a frame's engine from it
     * explicitly, so the next lookup for that frame makes a fresh engine.
     */
    private static WeakHashMap _InstanceMap = new WeakHashMap(5);
    /**
     * Filled by populateEventQueue during a frame refresh with a toolbar item, a content group and
     * a tree. setActive(FrameBD) replays the entries in that order and then clears the list.
     */
    private ArrayList _eventQueue = new ArrayList();
    /**
     * Maps each open dialog or wizard description to its JDialog. isWindowOpened tests its size,
     * closeAllDialogs empties it apart from persistent dialogs, and a refresh copies persistent
     * entries to the new engine.
     */
    private Hashtable _windowList = new Hashtable();

    /**
     * Maps each StatusBarBD to its StatusBarBuilder. Status text, progress and the status icons
     * are all routed through this map.
     */
    private WeakHashMap _statusBarBuilder = new WeakHashMap();
    /**
     * Maps each description to the Swing component built for it. Builders are held in _builders,
     * while this map answers getBDPanel.
     */
    private WeakHashMap _jComponents = new WeakHashMap();

    /**
     * The grey, 204/204/204, that setDefaultBackground applies unless Env.isCustomLookAndFeel is
     * set.
     */
    public static final Color Background = new Color(204, 204, 204);
    public static final Color whiteBG = Color.white;

    public static final Color PROGRESS_FG_COLOR = new Color(8, 36, 107);

    /**
     * The progress panel bound to this engine's frame. getInstance creates it for a FrameBD key,
     * and threadSafeRefresh moves the old engine's panel to the new engine.
     */
    UIDProgressPanel _progress = null;
    public static Object lockObject = new Object();

    /**
     * True when the file separator is "/"; getClientType then reports SOL for any such system.
     */
    public static boolean isUnix = System.getProperty("file.separator").
                                   equals("/");

    /**
     * Each new engine reapplies the look and feel chosen in Env, so UIManager defaults are set
     * again each time an engine is made.
     */
    public Engine() {
      setLookAndFeel();
    }

    /**
     * Runs the static refresh on the Swing thread and blocks until every frame pair has been
     * moved. The waiting setActive calls on the new frames are released from inside that run.
     */
    public static void refresh(final FrameSet oldFrames,
                               final FrameSet newFrames) {
      Runnable aRunnable = new Runnable() {
        public void run() {
          threadSafeRefresh(oldFrames, newFrames);
        }
      };
      CommonUtil.launchAndWaitSwingSafeAction(aRunnable);
    }

    /**
     * Frames are paired by index: oldFrames' entry i is moved onto newFrames' entry i, so the new
     * set needs at least as many entries. Null old entries are skipped.
     */
    private static void threadSafeRefresh(FrameSet oldFrames,
        FrameSet newFrames) {
      FrameBD[] oldFrame = oldFrames.getAll();
      FrameBD[] newFrame = newFrames.getAll();
      for (int i = 0; i < oldFrame.length; i++) {
        if (oldFrame[i] != null) {
          // In frame mode each getInstance call with a FrameBD rebinds the static _frame. Looking
          // up the new frame second leaves _frame on it, so later non-frame lookups resolve to the
          // new engine.
          Engine _oldEngine = Engine.getInstance(oldFrame[i]);

          // get a new frame
          Engine _newEngine = null;
          _newEngine = Engine.getInstance(newFrame[i]);

          // Remove all configurators from the old frame
          oldFrame[i]._configuratorList.clear();

          // get frameBuilder for this frame
          FrameBuilder frameBuilder = (FrameBuilder) _oldEngine._builders.get(
              oldFrame[i]);

          // set the new framebd
          frameBuilder.setFrameBD(newFrame[i]);

          // get statusBarBuilder for this frame
          StatusBarBuilder statusBarBuilder = (StatusBarBuilder) _oldEngine.
              _statusBarBuilder.get(oldFrame[i]._statusBar);
          // The same builder objects are rebound to the new descriptions, so the existing JFrame
          // and status bar stay on screen; only the descriptions behind them change.
          statusBarBuilder.setStatusBar(newFrame[i]._statusBar);

          // now set builders for a new frame
          _newEngine._builders.clear();
          // The new engine's maps are emptied and then seeded with just these two builders. This
          // lets layoutFrame, called next, find the frame builder and take its reuse branch, which
          // empties the existing JFrame instead of making a new one.
          _newEngine._statusBarBuilder.clear();
          _newEngine._builders.put(newFrame[i], frameBuilder);
          _newEngine._statusBarBuilder.put(newFrame[i]._statusBar,
                                           statusBarBuilder);
          _newEngine.repaintAfterRefresh(newFrame[i]);

          // This must run while the old engine still holds _currentFrameBD and
          // _currentContentGroupBD, because populateEventQueue reads both and the lines below null
          // them.
          _newEngine.populateEventQueue(newFrame[i], _oldEngine);
          _newEngine.populatePersistentDialogs(_oldEngine.getPersistentDialogs(),
              _oldEngine);

          // The progress panel is exited here and then rebound to the new frame below, because
          // getInstance skips progress setup while _isRefreshing is set.
          _oldEngine.getProgressIf().exit();
          
          _oldEngine._currentContentGroupBD = null;
          _oldEngine._helpContentGroupBD = null;
          _newEngine._currentContentGroupBD = null;
          _newEngine._helpContentGroupBD = null;

          _oldEngine._currentFrameBD._listeners = null;

          _oldEngine._currentFrameBD = null;
          _oldEngine._configuratorRegistry = null;

          _newEngine._progress = _oldEngine.getProgressIf();
          _newEngine._progress.setFrame(newFrame[i]);
          
          // notify() needs the frame's monitor, or it throws IllegalMonitorStateException. It
          // wakes one thread blocked in setActive(FrameBD) on this same frame. The flag set with it
          // lets a thread that reaches wait() later proceed at once.
          synchronized (newFrame[i]) {
              _newEngine._refreshNotified = true;
              newFrame[i].notify();
               _oldEngine = null;
          }
        }
      }
    }

    /**
     * Returns null when no window is open. Otherwise the array is as long as the window list, with
     * persistent DialogBDs packed from index 0 and the remaining slots null; for example, three
     * open windows with one persistent dialog give [d, null, null].
     */
    private DialogBD[] getPersistentDialogs() {
      if (!isWindowOpened()) {
        return null;
      }
      DialogBD[] dialogs = new DialogBD[_windowList.size()];
      int i = 0;
      Enumeration e = _windowList.keys();
      while (e.hasMoreElements()) {
        ComponentBD compBD = (ComponentBD) e.nextElement();
        if (compBD instanceof DialogBD && compBD._isPersistent) {
           dialogs[i++] = (DialogBD) compBD;
        }
      }
      return dialogs;
    }

    /**
     * For each persistent dialog this copies its builder, Swing dialog, window entry, nested group
     * components and buttons into this engine, and points their _engine at it. The old engine's
     * entries are left in place.
     */
    private void populatePersistentDialogs(DialogBD[] persistentDialogs,
        Engine oldEngine) {

        if (persistentDialogs == null)
          return;

        // Persist the dialogs onto new engine
        for (int i = 0; i < persistentDialogs.length; i++) {

          DialogBuilder dialogBuilder = (DialogBuilder) oldEngine._builders.get(
              persistentDialogs[i]);

          // Populate the persistent dialogs to new engine
          persistentDialogs[i]._engine = this;
          if (dialogBuilder != null) {
            _builders.put(persistentDialogs[i], dialogBuilder);
          }

          // The same JDialog object is registered here, so the dialog stays open across the
          // refresh instead of being rebuilt.
          JDialog dialog = (JDialog) oldEngine.getBDPanel(persistentDialogs[i]);
          setBDPanels(persistentDialogs[i], dialog);

          // Populate the window list
          _windowList.put(persistentDialogs[i], dialog);

          // Process the dialog groups
          populatePersistentGroup(persistentDialogs[i], oldEngine);

          // populate buttons
          for (int j = 0; j < persistentDialogs[i]._buttons.length; j++) {
            // Button builders are copied when they exist, and each button is marked persistent so
            // that postRefresh does not destruct it.
            ComponentBuilder compBuilder = (ComponentBuilder) oldEngine.
                _builders.get(persistentDialogs[i]._buttons[j]);
            if (compBuilder != null) {
              _builders.put(persistentDialogs[i]._buttons[j], compBuilder);
            }

            persistentDialogs[i]._buttons[j]._engine = this;
            persistentDialogs[i]._buttons[j]._isPersistent = true;
          }
        }
    }

    /**
     * Walks the group depth first. Every nested component gets this engine and is marked
     * persistent, and any builder the old engine holds for it is copied here.
     */
    private void populatePersistentGroup(GroupBD group, Engine oldEngine) {

        for (int i = 0; i < group._components.length; i++) {
          ComponentBuilder compBuilder = (ComponentBuilder) oldEngine._builders.
              get(group._components[i]);
          if (compBuilder != null) {
            _builders.put(group._components[i], compBuilder);
          }
          group._components[i]._engine = this;
          group._components[i]._isPersistent = true;

          if (group._components[i] instanceof GroupBD) {
            populatePersistentGroup( (GroupBD) group._components[i], oldEngine);
          }
        }
    }

    /**
     * Populate the action items for toolbar,submenuitem,content panel,
     * tree selections
     * @param newFrame
     */
    private void populateEventQueue(FrameBD newFrame, Engine oldEngine) {
      // Adding all previous selections to the eventQueue.
      OutLookBarBuilder outlookBuilder = (OutLookBarBuilder) oldEngine.
          _outLookBarbuilders.get(oldEngine._currentFrameBD._toolbar);
      // The toolbar and outlook builders of the old frame are both keyed by its toolbar MenuBD,
      // but they live in different maps.
      ToolBarBuilder toolbarBuilder = (ToolBarBuilder) oldEngine._builders.get(
          oldEngine._currentFrameBD._toolbar);

      // Gets currently selected Toolbar Item
      MenuItemBD toolBarItem = toolbarBuilder.getSelectedItem();
      // With no toolbar selection nothing at all is recorded; the return also skips the content
      // group and tree entries below.
      if (toolBarItem == null) {
        return;
      }
      // gets original toolbar bd
      MenuItemBD selToolBarItem = newFrame._toolbar.getItem(toolBarItem._label);
      // The new frame's toolbar item is found by the old item's label, since the descriptions are
      // new objects and the label is the only shared key.
      if (selToolBarItem != null) {
        _eventQueue.add(selToolBarItem);
      }

      // Gets the currently selected OutLook Item
      MenuItemBD outLookBarItem = outlookBuilder.getSelectedItem(
          toolBarItem._label);
      // getOutlookItem is called even when the new toolbar item is not an ActionMenuItemBD,
      // because it also moves the submenu's _currentItem to the matching new item.
      if (outLookBarItem != null) {

        // gets the original bd of the outlook item
        MenuItemBD selOutLookItem = getOutlookItem(selToolBarItem,
            outLookBarItem._label);

        // Only an ActionMenuItemBD gets the default label. The label comes from the new outlook
        // item when one was found and otherwise from the old one; since the match is by equal
        // labels, both give the same string.
        if (selToolBarItem != null &&
            selToolBarItem instanceof ActionMenuItemBD) {
          ActionMenuItemBD defMenu = (ActionMenuItemBD) selToolBarItem;

          if (selOutLookItem != null) {
            defMenu._defaultLabel = selOutLookItem._label;
          } else {
            defMenu._defaultLabel = outLookBarItem._label;
          }

          if (Env.verbose) {
            Log.println("Default Label=====" + defMenu._defaultLabel);
          }
        }
      }

      // Now adding the currently selected ContentGroup Panel
      if (oldEngine._currentContentGroupBD != null) {
        _eventQueue.add(oldEngine._currentContentGroupBD);
      }

      // Add the Tree Selections
      if (oldEngine._currentTreeBD != null) {
        _eventQueue.add(oldEngine._currentTreeBD);
      }
    }

    /**
     * Searches the submenu's items in order for the first label equal to the given one, and also
     * stores the result as the submenu's _currentItem. For items labelled "A" and "B", the label
     * "B" returns B and makes B current, while "C" returns null and clears _currentItem. A
     * non-submenu item returns null.
     */
    private MenuItemBD getOutlookItem(MenuItemBD toolBarItem, String label) {
      MenuItemBD retMenuItem = null;
      if (toolBarItem == null)
        return retMenuItem;

      if (toolBarItem instanceof SubmenuItemBD) {
        SubmenuItemBD submenu = (SubmenuItemBD) toolBarItem;
        for (int i = 0; i < submenu._menu._items.length; i++) {
          MenuItemBD item = submenu._menu._items[i];
          if (item._label.equals(label)) {
            retMenuItem = item;
            break;
          }
        }

        // Also update the Previous Selected Item to original bd
        submenu._menu._currentItem = retMenuItem;
      } else if (Env.verbose) {
        Log.println("ActionMenuItem Cannot get the Assiciated OutLook Item");
      }
      return retMenuItem;
    }

    /**
     * Saves the current RepaintManager in _rm first, so that playBackEvents can restore it after
     * replaying with repaints switched off, then relays the frame.
     */
    private void repaintAfterRefresh(FrameBD frameBD) {

      // remember the current RepaintManager
      _rm = RepaintManager.currentManager(_appFrame);

      // relayout the frame with all components layed out
      layoutFrame(frameBD);
    }

    /**
     * Sets the static refresh flag and closes the non-persistent dialogs of the engine registered
     * for this frame. The lock is this engine's monitor, which does not cover the static flag for
     * other engines.
     */
    public synchronized void preRefresh(FrameBD frame) {
      _isRefreshing = true;
      Engine engine = (Engine) _InstanceMap.get(frame);
      if (engine != null) {
        engine.closeAllDialogs();
      }
    }

    /**
     * The frame must have a registered engine; remove returns null otherwise, and reading its
     * builders then throws NullPointerException. Removing it means the next getInstance for this
     * frame makes a new engine.
     */
    public synchronized void postRefresh(FrameBD frame) {
      _isRefreshing = false;
      Engine oldEngine = (Engine) _InstanceMap.remove(frame);
      // The keys are copied to an array first, so destruct calls that change the maps cannot
      // disturb the walk.
      Object keys[] = oldEngine._builders.keySet().toArray();
      for (int i = 0; i < keys.length; i++) {
        ComponentBD compBD = (ComponentBD) keys[i];
        if(Env.verbose){
            Log.println("comp[" + i + "] =" + compBD);
        }

        ComponentBuilder compBuilder = (ComponentBuilder) _builders.get(compBD);
        // Persistent components keep their builders; everything else found is destructed.
        if (!compBD._isPersistent && compBuilder != null) {
          compBuilder.destruct();
        }
      }
      oldEngine._builders.clear();

      Iterator itr = oldEngine._jComponents.keySet().iterator();
      while (itr.hasNext()) {
        ComponentBD compBD = (ComponentBD) itr.next();
        if (compBD == null) {
          continue;
        }
        Component comp = (Component) _jComponents.get(compBD);

        if (comp != null && !compBD._isPersistent) {
          comp = null;
        }
      }
      oldEngine._jComponents.clear();

      // Outlook builders are destructed whether or not their toolbar is persistent, and the old
      // maps are then cleared.
      Iterator itr1 = oldEngine._outLookBarbuilders.keySet().iterator();
      while (itr1.hasNext()) {
        ComponentBD compBD = (ComponentBD) itr1.next();
        ComponentBuilder compBuilder = (ComponentBuilder)
                                       _outLookBarbuilders.get(compBD);
        if (compBuilder != null) {
          compBuilder.destruct();
        }
      }
      oldEngine._outLookBarbuilders.clear();
      oldEngine._toolBar = null;
      oldEngine = null;
    }

    /**
     * Removes and destructs the description's builder and drops its Swing mapping. The description
     * itself and any window-list entry are left untouched; close() closes the dialog first for
     * that reason.
     */
    public void clearInstance(ComponentBD compBD) {
      if (Env.verbose) {
        Log.println("clearInstance compBD =" + compBD);
      }

      ComponentBuilder compBuilder = (ComponentBuilder) _builders.remove(
          compBD);
      if (compBuilder != null) {
        compBuilder.destruct();
        compBuilder = null;
      }

      removeBDPanel(compBD);
    }

    // detach the component from the engine and its frame
    public void destruct(ComponentBD compBD) {
      // Only the description's links are cut, so the engine and frame no longer reach it; its
      // builder stays in _builders.
      ComponentBuilder compBuilder = (ComponentBuilder) _builders.get(compBD);
      compBD._engine = null;
      compBD._frame = null;
      compBuilder = null;
    }

    /**
     * The static _frame picks the key: with no frame the singleton engine is returned, otherwise
     * the engine of the most recent frame.
     */
    public static Engine getInstance() {
      if (_frame == null) {
        return Engine.createInstance(_SingletonObject);
      } else {
        return Engine.createInstance(_frame);
      }
    }

    /**
     * Creates an engine lazily the first time a key is seen and returns the same instance
     * afterwards. Keys are compared with equals, as in any WeakHashMap, and a null key maps to the
     * singleton object.
     */
    public static Engine createInstance(Object o) {
      Object obj = (o != null) ? o : _SingletonObject;
      Engine instance = (Engine) _InstanceMap.get(obj);
      if (instance == null) {
        instance = new Engine();
        _InstanceMap.put(obj, instance);
      }
      return instance;
    }

    /**
     * In frame mode a FrameBD becomes the current frame and gets its own engine. A ComponentBD or
     * StatusBarBD, once a frame is known, shares that frame's engine, and any other key gets an
     * engine of its own. In the other mode one shared engine is returned for every key.
     */
    public static Engine getInstance(Object o) {
      if (! (Env.isAdtran) && (Env.isFrameExist)) {
        if (o instanceof FrameBD) {
          if (_frame != null) {
            // The previous frame loses its _initialAction, so setActive will no longer run a
            // startup action for it.
            _frame._initialAction = null;
            _frame = null;
          }
          _frame = (FrameBD) o;
        } else if (_frame != null) {
          if (o instanceof ComponentBD) {
            ((ComponentBD) o)._frame = _frame;
            return createInstance(_frame);
          }
          if (o instanceof StatusBarBD) {
            return createInstance(_frame);
          }
        }
        // With no current frame, a ComponentBD reaches this line and gets an engine keyed by
        // itself.
        Engine engine = createInstance(o);
        if (o instanceof FrameBD) {
          FrameBD frame = (FrameBD) o;

          // create or rebind the progress panel unless a refresh is running
          if (!Engine._isRefreshing) {
            if (engine._progress == null) {
              engine._progress = new UIDProgressPanel(frame);
            } else {
              engine._progress.setFrame(frame);
            }
          }
        }
        return engine;
      } else {
        // The first key seen in this mode decides which key the shared engine is stored under.
        if (_atranEngine == null) {
          _atranEngine = createInstance(o);
        }
        if (_DialogBD == null) {
          // Only the first DialogBD seen is kept, until close() clears the field.
          if (o instanceof DialogBD) {
          _DialogBD = (DialogBD) o;
          }
        }
        return _atranEngine;
      }
    }

    /**
     * On the first call this builds the JFrame with the menu bar, the toolbar plus logo at NORTH,
     * an empty content panel at CENTER and the status bar at SOUTH. When the frame already has a
     * builder, as after a refresh, it just empties the menu bar and content pane and returns the
     * frame for threadSafeSetActive to refill.
     */
    private JFrame layoutFrame(FrameBD frame) {
      FrameBuilder frameBuilder = (FrameBuilder) _builders.get(frame);
      if (frameBuilder == null) {
        frameBuilder = new FrameBuilder();
        _builders.put(frame, frameBuilder);
        // _currentFrameBD is set only on this first build; the reuse branch leaves it as it is.
        _currentFrameBD = frame;
        _appFrame = (JFrame) frameBuilder.createComponent(frame,
            _preferredFrame);
        setDefaultBackground(_appFrame);

        if (frame._menu != null) {
          MenuBuilder menuBuilder = (MenuBuilder) _builders.get(frame._menu);
          if (menuBuilder == null) {
            menuBuilder = new MenuBuilder();
            _builders.put(frame._menu, menuBuilder);
          }
          _menuBar = (JMenuBar) menuBuilder.createComponent(frame._menu);
          setBDPanels(frame._menu, _menuBar);
          setDefaultBackground(_menuBar);
        }
        // BorderLayout lets the toolbar, status bar, content and later the outlook bar each take
        // their own region.
        _appFrame.getContentPane().setLayout(new BorderLayout());

        _contentPanel = new JPanel();
        setDefaultBackground(_contentPanel);
        _appFrame.getContentPane().add(_contentPanel, BorderLayout.CENTER);
        if (_menuBar != null) {
          _appFrame.setJMenuBar(_menuBar);
        }

        if (frame._toolbar != null) {
          _toolBar = createToolBar(frame._toolbar);
          setDefaultBackground(_toolBar);

          setBDPanels(frame._toolbar, _toolBar);
        }

        // The logo is read through the class loader, so it must be on the class path next to these
        // classes.
        if (_toolBar != null) {
          // load the image through the class loader
          URL ciscoLogo = getClass().getResource(
              "/com/cisco/nm/uid/engine/images/cisco.gif");
          Image ciscoImage = ImageLoader.loadImage(ciscoLogo);
          JLabel ciscoLogoLbl = new JLabel(new ImageIcon(ciscoImage));
          setDefaultBackground(ciscoLogoLbl);

          JPanel toolBarPanel = new JPanel(new BorderLayout());
          toolBarPanel.setOpaque(false);
          toolBarPanel.add(_toolBar, BorderLayout.CENTER);
          toolBarPanel.add(ciscoLogoLbl, BorderLayout.EAST);
          setDefaultBackground(toolBarPanel);

          _appFrame.getContentPane().add(toolBarPanel, BorderLayout.NORTH);
        }

        if (frame._toolbar != null) {
          // The outlook bar is created here but not placed; addContentPanel adds it at WEST when
          // content is shown with it.
          _outLookBar = createOutLookBar(frame._toolbar);
          setBDPanels(frame._toolbar, _toolBar);
        }

        // One StatusBarBuilder is kept per StatusBarBD and reused by threadSafeSetActive.
        StatusBarBuilder statusBar = (StatusBarBuilder) _statusBarBuilder.get(
            frame._statusBar);
        if (statusBar == null) {
          statusBar = new StatusBarBuilder(frame._statusBar);
          _statusBarBuilder.put(frame._statusBar, statusBar);
        }
        Component status = statusBar.createComponent();
        _appFrame.getContentPane().add(status, BorderLayout.SOUTH);
      } else {
        _appFrame = ((JFrame) frameBuilder.getComponent());
        _appFrame.setJMenuBar(null);
        _appFrame.getContentPane().removeAll();
      }
      return _appFrame;
    }

    /**
     * Does nothing until a main frame exists.
     */
    public void setTitle(final FrameBD frame) {
      if(getMainFrame() != null){
        getMainFrame().setTitle(frame._title);
      }
    }

    /**
     * Frame configurators run in list order before any component is built, so they can still
     * change the frame description. Null entries are skipped, and every entry must be a
     * UIDFrameConfigurator or the cast fails.
     */
    public void setActive(FrameBD frame, JFrame preferredFrame) {
      _preferredFrame = preferredFrame;

      // Configurator for frame (Not for all children of frame) event
      // execute before all the components are created.

      if (!frame._configuratorList.isEmpty()) {
        for (int i = 0; i < frame._configuratorList.size(); i++) {
          UIDFrameConfigurator uidConfig = (UIDFrameConfigurator) frame.
              _configuratorList.get(i);
          if (uidConfig != null) {
            uidConfig.config(frame);
          }
        }
      }
      setActive(frame);
    }

    /**
     * This method should be called from a Non-Swing Thread
     */
    public void setActive(final FrameBD frame) {
      // First wait for a pending refresh: if a refresh is in progress,
      // wait on the frame until the refresh notifies it.
      final boolean showFrame;
      // While a refresh is running, this thread parks on the frame's monitor until
      // threadSafeRefresh notifies it. A notify that arrives first is kept in _refreshNotified.
      // showFrame is false afterwards because the refreshed JFrame is already on screen.
      if (Engine._isRefreshing) {
        synchronized (frame) {
          try {
            if(Env.verbose){
                Log.println("Waiting on Refresh");
            }
            while (!_refreshNotified) {
              frame.wait();
            }
            _refreshNotified = false;
            if(Env.verbose){
                Log.println("Coming out of Refresh");
            }
          }
          catch (Exception ex) {
            ex.printStackTrace();
          }
          showFrame = false;
        }
      } else {
        showFrame = true;
      }

      // Check to ensure that the same frame is not
      // launched twice. the execution stops executing further
      if (_currentFrameBD != null)
        return;

      // Reaching this point means this engine has no current frame yet. The frame is built on the
      // Swing thread, and this thread blocks until it is done.
      Runnable aRunnable = new Runnable() {
        public void run() {
          threadSafeSetActive(frame, showFrame);
        }
      };
      if (SwingUtilities.isEventDispatchThread()) {
        aRunnable.run();
      } else {
        try {
          SwingUtilities.invokeAndWait(aRunnable);
        }
        catch (Exception ex) {
          ex.printStackTrace();
        }
      }

      try {
        // If we are not waiting, a new frame is being
        // launched, so now we need to execute startup actions
        if (showFrame) {
          // Recorded startup events take priority: invokeEvents returns false only when the list
          // is empty, and only then does the initial action run. With no events and an initial
          // action X, X is activated; with two events, both replay and X is skipped.
          if (frame._initialAction != null && !invokeEvents(frame)) {
            setActive(frame._initialAction);
          }
        }
        else {
          // wait for the outlook completion on a separate thread
          Runnable r = new Runnable() {
            public void run() {
              waitForOutLookCompletion();
            }
          };
          new Thread(r).start();
          // replay the events saved before the refresh
          playBackEvents(_eventQueue);
          // The queue is emptied so that a later refresh starts from fresh selections.
          _eventQueue.clear();
        }
      }
      catch (Exception ex) {
        ex.printStackTrace();
      }
    }

    /**
     * This method *MUST* be called on a Non-Swing Thread
     */
    public boolean invokeEvents(FrameBD frame) {
      // Returns false without doing anything when there are no startup events.
      if (frame._startupEvents.size() == 0)
        return false;

      // remember the current RepaintManager so it can be restored after playback
      _rm = RepaintManager.currentManager(getMainFrame());
      // Setting this before playback means waitForRefreshCompletion never waits on the monitor
      // during the startup replay; it only joins the toolbar's running thread.
      _isOutLookActionComplete = true;
      playBackEvents(frame._startupEvents);
      return true;
    }

    /**
     * Play the previously saved events in a list of Actionevents
     */

    private void playBackEvents(List list) {
      ListIterator li = list.listIterator();
      while (li.hasNext()) {
        Object obj = li.next();

        if (obj instanceof MenuItemBD) {
          MenuItemBD item = (MenuItemBD) obj;
          if(Env.verbose){
              Log.println("While refreshing item = " + item._label);
          }
          if (item != null) {
            setActive(item);
          }
          // Blocks until the toolbar action started by the activation has finished, so the next
          // entry sees the content it built.
          waitForRefreshCompletion(item._parent);
        } else if (obj instanceof TreeBD) {
          // Turn off jtree repaints
          RepaintManager.setCurrentManager(new NullRepaintManager());

          // If there exists a tree in the Toolbar
          // selection, resetting it back here
          TreeBD tree = (TreeBD) obj;
          // Both the current tree and the old selected node must have a label; the node is then
          // found in the new tree's root by that label.
          if (_currentTreeBD != null && tree._currentNode != null &&
              ( tree._currentNode)._label != null) {
            TreeNodeBD selNode = _currentTreeBD._root.getNode( ( tree.
                _currentNode)._label);
            if (selNode != null) {
              _currentTreeBD.setSelectedNode(selNode);
            }
          }
        } else if (obj instanceof ContentGroupBD) {
          // Turn off repaints while restoring the variant selections
          RepaintManager.setCurrentManager(new NullRepaintManager());
          ComponentBD [] varArr = null;
          ContentGroupBD contentGroup = (ContentGroupBD) obj;

          // getComponent(VariantBD.class) returns an array whose entries are checked again with
          // instanceof before the cast.
          varArr = contentGroup.getComponent(VariantBD.class);
          if (varArr != null) {
            for (int i = 0; i < varArr.length; i++) {
              if (varArr[i] != null && varArr[i]._label != null &&
                  varArr[i] instanceof VariantBD) {
                VariantBD var = (VariantBD) varArr[i];

                // Select the same index
                int currIndex = var.i$getCurrIdx();
                VariantBD newVar = (VariantBD) _currentContentGroupBD.
                    getComponent(var._label);
                if (newVar != null) {
                 newVar.showIndex(currIndex);
               }
              }
            }
          }
        }
      }

      // restore the RepaintManager
      if (_rm != null) {
        // The saved manager is restored and the outlook flag reset, so the next playback starts in
        // a clean state.
        RepaintManager.setCurrentManager(_rm);
      }
      _rm = null;
      _isOutLookActionComplete = false;
    }

    /**
     * Only menus built by a ToolBarBuilder are waited for. It first waits for the outlook action
     * unless that is already marked done, then joins the toolbar's running thread if one is alive
     * and resets it. A menu with a MenuBuilder returns at once.
     */
    private void waitForRefreshCompletion(MenuBD menu) {

      ComponentBuilder compBuilder = (ComponentBuilder) _builders.get(menu);
      if(Env.verbose){
          Log.println("compBuilder =" + compBuilder);
      }
      if (compBuilder instanceof ToolBarBuilder) {
        ToolBarBuilder toolBarBuilder = (ToolBarBuilder) compBuilder;

        // Wait for the current button action to be complete
        // and then wait for the toolbar refresh to be completed,
        if(!_isOutLookActionComplete){
        waitForOutLookCompletion();
        }

        if (toolBarBuilder.getRunningThread() != null) {
          try {
            if (toolBarBuilder.getRunningThread().isAlive()) {
              toolBarBuilder.getRunningThread().join();
            }
          }
          catch (Exception e) {
            e.printStackTrace();
          }
          toolBarBuilder.resetRunningThread();
        }
      }
    }

    /**
     * Blocks on this engine's monitor until a notifyAll arrives. Unlike the refresh handshake, no
     * flag is kept, so only a notifyAll issued after this thread is waiting releases it.
     */
    private void waitForOutLookCompletion() {

      try {
        synchronized (this) {
          wait();
        }
        _isOutLookActionComplete = true;
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }

    /**
     * Runs on the Swing thread. With Env._jinternalFrame set, the menu, content, toolbar and
     * status bar go into that internal frame and no FrameBuilder is used; otherwise they go into
     * _appFrame, which is built on first use. The frame is shown only when showFrame is true,
     * which is false after a refresh because the JFrame is already on screen.
     */
    private void threadSafeSetActive(FrameBD frame, boolean showFrame) {
      FrameBuilder frameBuilder = null;
      // This is set first so that the status and toolbar lookups made during layout already see
      // the frame.
      _currentFrameBD = frame;

      if(Env._jinternalFrame == null){
        frameBuilder = (FrameBuilder) _builders.get(frame);
        if (frameBuilder == null) {
          frameBuilder = new FrameBuilder();
          _builders.put(frame, frameBuilder);
          _appFrame = (JFrame) frameBuilder.createComponent(frame,
              _preferredFrame);
        }
        // _appFrame is static and may come from an earlier build, so its background is set again
        // even when the builder is reused.
        setDefaultBackground(_appFrame);
      }
      if (frame._menu != null) {
        MenuBuilder menuBuilder = (MenuBuilder) _builders.get(frame._menu);
        if (menuBuilder == null) {
          menuBuilder = new MenuBuilder();
          _builders.put(frame._menu, menuBuilder);
        }
        _menuBar = (JMenuBar) menuBuilder.createComponent(frame._menu);

        setBDPanels(frame._menu, _menuBar);

        setDefaultBackground(_menuBar);
      }

      _contentPanel = null;
      _contentPanel = new JPanel();
      setDefaultBackground(_contentPanel);

      if(Env._jinternalFrame != null){
        Env._jinternalFrame.getContentPane().setLayout(new BorderLayout());
        Env._jinternalFrame.getContentPane().add(_contentPanel, BorderLayout.CENTER);
        if (_menuBar != null) {
          Env._jinternalFrame.setJMenuBar(_menuBar);
        }
      }
      else{
        // The content pane is emptied before it is refilled, so calling this again does not stack
        // a second toolbar or status bar into it.
        _appFrame.getContentPane().removeAll();
        _appFrame.getContentPane().setLayout(new BorderLayout());
        _appFrame.getContentPane().add(_contentPanel, BorderLayout.CENTER);
        if (_menuBar != null) {
          _appFrame.setJMenuBar(_menuBar);
        }
      }

      if (frame._toolbar != null) {
        _toolBar = createToolBar(frame._toolbar);
        setDefaultBackground(_toolBar);

        setBDPanels(frame._toolbar, _toolBar);
      }

      // Unlike layoutFrame, the logo icon is made straight from the URL here, and the toolbar
      // panel gets an etched border.
      if (_toolBar != null) {
        URL ciscoLogo = getClass().getResource(
            "/com/cisco/nm/uid/engine/images/cisco.gif");

        JLabel ciscoLogoLbl = new JLabel();
        ciscoLogoLbl.setIcon(new ImageIcon(ciscoLogo));

        JPanel toolBarPanel = new JPanel(new BorderLayout());
        toolBarPanel.add(_toolBar, BorderLayout.CENTER);
        toolBarPanel.add(ciscoLogoLbl, BorderLayout.EAST);
        toolBarPanel.setBorder(BorderFactory.createEtchedBorder());
        setDefaultBackground(toolBarPanel);
        if(Env._jinternalFrame != null){
          Env._jinternalFrame.getContentPane().add(toolBarPanel, BorderLayout.NORTH);
        }
        else{
        _appFrame.getContentPane().add(toolBarPanel, BorderLayout.NORTH);
        }
      }

      if (frame._toolbar != null) {
        _outLookBar = createOutLookBar(frame._toolbar);

        setBDPanels(frame._toolbar, _toolBar);
      }
      // The internal frame is packed first; the 700 by 480 preferred size set afterwards affects
      // only later layouts, not this pack.
      if(Env._jinternalFrame != null){
        StatusBarBuilder statusBar = (StatusBarBuilder) _statusBarBuilder.get(
            frame._statusBar);
        if (statusBar == null) {
          statusBar = new StatusBarBuilder(frame._statusBar);
          _statusBarBuilder.put(frame._statusBar, statusBar);
        }
        Component status = statusBar.createComponent();
        if(status !=  null){
                Env._jinternalFrame.getContentPane().add(status, BorderLayout.SOUTH);
        }
        Env._jinternalFrame.pack();
        Env._jinternalFrame.setPreferredSize(new Dimension(700, 480));
      }
      else{
        StatusBarBuilder statusBar = (StatusBarBuilder) _statusBarBuilder.get(
            frame._statusBar);
        if (statusBar == null) {
          statusBar = new StatusBarBuilder(frame._statusBar);
          _statusBarBuilder.put(frame._statusBar, statusBar);
        }
        Component status = statusBar.createComponent();
        if(status !=  null){
                _appFrame.getContentPane().add(status, BorderLayout.SOUTH);
        }
        if (showFrame) {
          showFrame(_appFrame);
        }
      }
    }

    /**
     * This needs a current frame whose toolbar has a ToolBarBuilder; otherwise the lookup or the
     * call throws NullPointerException.
     */
    public void selectHome(ActionMenuItemBD defaultAction) {
      ToolBarBuilder toolbarBuilder = (ToolBarBuilder) _builders.get(_currentFrameBD._toolbar);
      toolbarBuilder.setActive(defaultAction, true);
    }

    /**
     * Shows the component full width by taking the outlook bar out of the content pane, and does
     * not add it back.
     */
    public void setAllContentPanel(Component comp) {

      if (_outLookBar != null) {
        if(Env._jinternalFrame != null){
          Env._jinternalFrame.getContentPane().remove(_outLookBar);
        }
        else{
          _appFrame.getContentPane().remove(_outLookBar);
        }
      }

      addContentPanel(comp, false);
    }

    /**
     * The new group is built and displayed before the previous one's g$onHide runs, the reverse of
     * the order in setContent. The toolbar button is marked by the menu item's label, and the
     * group becomes the help target when it has a help tag.
     */
    public void setAllContentPanel(GroupBD group, MenuItemBD menuItem) {

      setAllContentPanel(group);

      ToolBarBuilder toolbarBuilder = (ToolBarBuilder) _builders.get(
          _currentFrameBD._toolbar);
      if (toolbarBuilder != null) {
        toolbarBuilder.setSelectedButton(menuItem._label);
      }

      if (group != null && group._helpTag != null) {
        _helpComp = group;
      }

      if (_currentGroupBD != null) {
        try {
          _currentGroupBD.g$onHide();
        }
        catch (Exception e) {
          Log.printStackTrace(e);
        }
      }
      _currentGroupBD = group;
    }

    /**
     * Configurators run on the calling thread, the group is built and swapped in on the Swing
     * thread while this thread waits, and g$onDisplay runs back on the calling thread. A null
     * group shows an empty panel.
     */
    public void setAllContentPanel(final GroupBD group) {
      if (group != null) {
        if (group instanceof ContentGroupBD) {
          _helpContentGroupBD = (ContentGroupBD) group;
        }
        // Associate all configurators with components and call those configurators.
        _configuratorRegistry.associateConfigurators(group);
        group.callConfigurators();
      }
      Runnable aRunnable = new Runnable() {
        public void run() {
          // createComponent drops any earlier builder and Swing mapping for the group, so it is
          // rebuilt on each call.
          setAllContentPanel(Engine.this.createComponent(group));
        }
      };
      CommonUtil.launchAndWaitSwingSafeAction(aRunnable);
      executeOnDisplay(group);
      // notifyAll needs this engine's monitor. It releases the threads parked in
      // waitForOutLookCompletion by setActive after a refresh.
      synchronized(this){
       notifyAll();
      }
    }

    public void addContentPanel(Component comp) {
      addContentPanel(comp, true);
    }

    /**
     * BorderLayout keeps one component per region, so adding the outlook bar at WEST replaces
     * whatever was there. The content panel is emptied and given a single child, or an empty
     * JPanel when comp is null, and is then re-added at CENTER and validated.
     */
    public void addContentPanel(Component comp, boolean showOutLook) {

      if (showOutLook && _outLookBar != null) {
        if(Env._jinternalFrame != null){
          Env._jinternalFrame.getContentPane().add(_outLookBar, BorderLayout.WEST);
        }
        else{
          _appFrame.getContentPane().add(_outLookBar, BorderLayout.WEST);
        }
      }

      _contentPanel.removeAll();
      _contentPanel.setLayout(new GridBagLayout());
      if (comp != null) {
        _contentPanel.add(comp, new GBC("x=0,y=0,wx=1,wy=1,f=b"));
      } else {
        _contentPanel.add(new JPanel(), new GBC("x=0,y=0,wx=1,wy=1,f=b"));
      }
      if(Env._jinternalFrame != null){
        Env._jinternalFrame.getContentPane().add(_contentPanel, BorderLayout.CENTER);
      }
      else{
        _appFrame.getContentPane().add(_contentPanel, BorderLayout.CENTER);
      }
      _contentPanel.validate();
      if (comp != null) {
        comp.repaint();
      }
      if(Env._jinternalFrame != null){
        Env._jinternalFrame.validate();
      }
      else{
        _appFrame.validate();
      }
    }


    /**
     * Unlike setAllContentPanel(GroupBD), this hides the previous group before the swap, clears
     * _helpComp, keeps the outlook bar, and calls addContentPanel directly on the calling thread.
     * It uses createGroupComponent, which reuses a content group's existing panel.
     */
    public void setContent(GroupBD group) {
      if (group != null) {
        if (group instanceof ContentGroupBD) {
          _helpContentGroupBD = (ContentGroupBD) group;
        }
        // Associate all configurators with components and call those configurators.
        _configuratorRegistry.associateConfigurators(group);
        group.callConfigurators();
      }

      if (_currentGroupBD != null) {
        try {
          _currentGroupBD.g$onHide();
        }
        catch (Exception e) {
          Log.printStackTrace(e);
        }
      }
      _helpComp = null;
      _currentGroupBD = group;
      addContentPanel(createGroupComponent(group));
      executeOnDisplay(group);
    }

    /**
     * An exception from g$onDisplay is printed and not rethrown, so a failing display handler does
     * not stop the caller's sequence.
     */
    private void executeOnDisplay(ComponentBD comp) {
      if (comp == null) {
        return;
      }
      try {
        comp.g$onDisplay();
      }
      catch (Exception ex) {
        ex.printStackTrace();
      }
    }

    /**
     * For a frame already laid out, layoutFrame returns it emptied rather than built again.
     */
    public void show(FrameBD frame) {
      JFrame mainFrame = layoutFrame(frame);
      showFrame(mainFrame);
    }

    public void openDialog(final ComponentBD compBD) {
      Runnable aRunnable = new Runnable() {
        public void run() {
          openThreadSafeDialog(compBD);
        }
      };
      CommonUtil.launchAndWaitSwingSafeAction(aRunnable);
    }

    /**
     * Only DialogBD and WizardBD open anything; other descriptions are ignored.
     */
    public void openThreadSafeDialog(ComponentBD compBD) {
      if (compBD == null) {
        return;
      }

      if (compBD instanceof DialogBD) {
        DialogBD dialogBD = (DialogBD) compBD;
        openDialog(dialogBD);
      } else if (compBD instanceof WizardBD) {
        WizardBD wizardBD = (WizardBD) compBD;
        openDialog(wizardBD);
      }
    }

    /**
     * The builder is reused across calls, and the Swing dialog's presence in _jComponents decides
     * whether to build. A new dialog gets its configurators, is registered in the window list and
     * the panel map, runs postInit and g$onDisplay, is centred and shown modal. Because it is
     * modal, show() returns only after the dialog is hidden. An existing dialog reruns postInit
     * and g$onDisplay and is brought forward.
     */
    public void openDialog(WizardBD wizardBD) {
      WizardBuilder wizardBuilder = (WizardBuilder) _builders.get(wizardBD);
      if (wizardBuilder == null) {
        wizardBuilder = new WizardBuilder(wizardBD);
        _builders.put(wizardBD, wizardBuilder);
      }
      JDialog dialog = (JDialog) getBDPanel(wizardBD);
      if (dialog == null) {
        // Associate all configurators with components and call those configurators.
        _configuratorRegistry.associateConfigurators(wizardBD);
        wizardBD.callConfigurators();

        dialog = (JDialog) wizardBuilder.createComponent();
        // If the builder produces no dialog, the builder stays registered but nothing is added to
        // the window list.
        if (dialog == null) {
          return;
        }

        // Add the dialog to the list of open windows.
        // This is done to close all modal dialogs if the user switches to a new
        // frame
        _windowList.put(wizardBD, dialog);
        setBDPanels(wizardBD, dialog);
        wizardBuilder.postInit();
        executeOnDisplay(wizardBD);

        if (dialog != null) {
          CommonUtil.centerWindow(dialog);

          //To handle the other windows after the modal dialog
          dialog.setModal(true);
          dialog.requestFocus();
          dialog.show();
          dialog.toFront();
        }
      } else {
        wizardBuilder.postInit();
        executeOnDisplay(wizardBD);
        // the dialog is already shown, just bring it to front
        dialog.setModal(true);
        dialog.requestFocus();
        dialog.toFront();
      }
    }

    /**
     * Works like the wizard case, but postInit runs before the window is registered, and the code
     * sets no modality here. In the shared-engine mode a new dialog is placed relative to the
     * first DialogBD's window.
     */
    public void openDialog(DialogBD dialogBD) {
      DialogBuilder dbuilder = (DialogBuilder) _builders.get(dialogBD);
      if (dbuilder == null) {
        dbuilder = new DialogBuilder(dialogBD);
        _builders.put(dialogBD, dbuilder);
      }
      JDialog dialog = (JDialog) getBDPanel(dialogBD);
      if (dialog == null) {
        // Associate all configurators with components and call those configurators.
        _configuratorRegistry.associateConfigurators(dialogBD);
        dialogBD.callConfigurators();

        dialog = (JDialog) dbuilder.createComponent();
        if (dialog == null) {
          return;
        }
        dbuilder.postInit();

        // Add the dialog to the list of open windows.
        // This is done to close all modal dialogs if the user switches to a new
        // frame
        _windowList.put(dialogBD, dialog);
        setBDPanels(dialogBD, dialog);
        executeOnDisplay(dialogBD);

        CommonUtil.centerMe(dialog);

        if (Env.isAdtran || !Env.isFrameExist) {
         if (_DialogBD != null) {
          DialogBuilder parentBuilder = (DialogBuilder)_builders.get(_DialogBD);
            if (parentBuilder != null ) {
              // If that first dialog has no window entry, the lookup gives null and
              // setLocationRelativeTo(null) centres the dialog on the screen.
              JDialog dlg =(JDialog) _windowList.get(_DialogBD);
                      dialog.setLocationRelativeTo(dlg);
            }
          }
         }
        dialog.show();
        dialog.requestFocus();
        dialog.toFront(); // Bring to top of z-order
      } else {
        dbuilder.postInit();
        executeOnDisplay(dialogBD);
        // the dialog is already shown, just bring it to front
        dialog.requestFocus();
        dialog.toFront(); // Bring to top of z-order
      }
    }

    /**
     * Dialogs and wizards are disposed and then lose their builder and mapping through
     * clearInstance. Frames and groups only have their builder's close called and stay registered.
     */
    public void close(ComponentBD compBD) {

      if (compBD == null) {
        return;
      }

      if (compBD instanceof DialogBD) {
          DialogBD dialogBD = (DialogBD)compBD;
        closeDialog(dialogBD);
        clearInstance(compBD);
        if(_DialogBD == dialogBD){
           _DialogBD = null;
        }
      } else if (compBD instanceof WizardBD) {
        WizardBD wizardBD = (WizardBD) compBD;
        closeDialog(wizardBD);
        clearInstance(compBD);
      } else if (compBD instanceof FrameBD) {
        FrameBD frame = (FrameBD) compBD;
        FrameBuilder frameBuilder = (FrameBuilder) _builders.get(frame);
        if (frameBuilder != null) {
          frameBuilder.close();
        }
      } else if (compBD instanceof GroupBD) {
        GroupBD group = (GroupBD) compBD;
        GroupBuilder groupBuilder = (GroupBuilder) _builders.get(group);
        if(groupBuilder != null){
            groupBuilder.close();
        }
      }
    }

    /**
     * Acts only when a Swing dialog is registered for the wizard. It removes the window entry,
     * disposes the dialog and drops the mapping; the builder is left for close() to remove.
     */
    public void closeDialog(WizardBD wizardBD) {
      JDialog dialog = (JDialog) getBDPanel(wizardBD);
      if (dialog != null) {
        _windowList.remove(wizardBD);
        dialog.dispose();
        removeBDPanel(wizardBD);
      }
      wizardBD = null;
    }

    public void closeDialog(DialogBD dialogBD) {
      JDialog dialog = (JDialog) getBDPanel(dialogBD);
      if (dialog != null) {
        _windowList.remove(dialogBD);
        dialog.dispose();
        removeBDPanel(dialogBD);
      }
      dialogBD = null;
    }

    public boolean isWindowOpened() {
      if (_windowList.size() > 0) {
        return true;
      }
      return false;
    }

    /**
     * Hashtable's keys() enumeration is not fail-fast, so entries can be removed while it is
     * walked. Persistent DialogBDs are skipped, and wizards are always closed. A WINDOW_CLOSING
     * event is sent instead of calling dispose, so the dialog's own close handling runs.
     */
    public void closeAllDialogs() {
      // Close all dialogs that have been opened till now.
      // This is done as part of preRefresh
      Enumeration e = _windowList.keys();
      while (e.hasMoreElements()) {
        ComponentBD compBD = (ComponentBD) e.nextElement();

        // we should not close the persistent dialogs
        if (compBD instanceof DialogBD) {
          DialogBD dbd = (DialogBD) compBD;
          if (dbd._isPersistent) {
            continue;
          }
        }

        JDialog dialog = (JDialog) _windowList.remove(compBD);
        if (dialog != null) {
          dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING));
        }
        removeBDPanel(compBD);
      }
    }

    /**
     * Walks the children in order, and a later child's result replaces an earlier one. The group
     * itself is returned only when none of its children yields a tagged component. For a tagged
     * group with children [A tagged, C tagged] the result is C. Only groups, showing split panes
     * and variants are searched, so a tagged leaf child is never the result.
     */
    public ComponentBD getHelpTag(GroupBD group) {
      if (group == null || group._components == null) {
        return null;
      }

      ComponentBD comp = null;

      if (group._helpTag != null) {
        // set latest group component
        comp = group;
      }
      for (int i = 0; i < group._components.length; i++) {
        if (group._components[i] == null) {
          continue;
        }

        ComponentBD subComp = getHelpTag(group._components[i]);
        if (subComp != null && subComp._helpTag != null) {
          comp = subComp;
        }
      }

      return comp;
    }

    /**
     * A split pane counts only while its Swing component is showing; its right side is searched,
     * and the right side itself is used if it is tagged and nothing inside it is. A variant is
     * searched through its current group, and index -1 yields nothing.
     */
    public ComponentBD getHelpTag(ComponentBD comp) {
      ComponentBD helpComp = null;
      if (comp instanceof GroupBD) {
        GroupBD group = (GroupBD) comp;
        helpComp = getHelpTag(group);
      } else if (comp instanceof SplitPaneBD) {
        SplitPaneBD splitPane = (SplitPaneBD) comp;
        SplitPaneBuilder spaneBuilder = (SplitPaneBuilder)_builders.get(splitPane);
        if (spaneBuilder != null && spaneBuilder.getComponent() != null
            && spaneBuilder.getComponent().isShowing()) {
          helpComp = getHelpTag(splitPane._right);
          if (helpComp == null && splitPane._right != null && splitPane._right._helpTag != null) {
            helpComp = splitPane._right;
          }
        }
      } else if (comp instanceof VariantBD) {
        VariantBD var = (VariantBD) comp;
        if (var.i$getCurrIdx() >= 0) {
          GroupBD group = var._groups[var.i$getCurrIdx()];
          helpComp = getHelpTag(group);
        }
      }
      return helpComp;
    }

    /**
     * Walks the description tree only for its side effects on _helpComp and _currentTreeBD.
     */
    public void updateHelpComp(GroupBD group) {
      for (int i = 0; i < group._components.length; i++) {
        if (group._components[i] == null) {
          continue;
        }
        updateHelpComp(group._components[i]);
      }
    }

    public void updateHelpComp(ComponentBD comp) {
      if (comp instanceof GroupBD) {
        GroupBD group = (GroupBD) comp;
        updateHelpComp(group);
      } else if (comp instanceof SplitPaneBD) {
        SplitPaneBD splitPane = (SplitPaneBD) comp;
        SplitPaneBuilder spaneBuilder = (SplitPaneBuilder)_builders.get(splitPane);
        if (spaneBuilder != null && spaneBuilder.getComponent() != null
            && spaneBuilder.getComponent().isShowing()) {
          // Net effect: _helpComp becomes the split pane itself when the right side is non-null,
          // and null otherwise.
          _helpComp = splitPane._right;
          if (_helpComp != null) {
            _helpComp = splitPane;
          }
        }
        // The tree is taken from the left side whether or not the split pane is showing.
        TreeBD tree = getCurrentTree(splitPane._left);
        if (tree != null) {
          _currentTreeBD = tree;
        }
      } else if (comp instanceof VariantBD) {
        VariantBD var = (VariantBD) comp;
        if (var.i$getCurrIdx() >= 0) {
          GroupBD group = var._groups[var.i$getCurrIdx()];
          updateHelpComp(group);
        }
      }
    }
    /**
     * Only direct children are checked. The right side of the first split pane found becomes the
     * current group, and the field is unchanged when there is none.
     */
    private void updateCurrentGroup(GroupBD group) {
      for (int i = 0; i < group._components.length; i++) {
        if (group._components[i] == null) {
          continue;
        }
        // We search till we find the first component to be an instance of a SplitPane
        // We will pick up the current group from the right element of  that SplitPane
        if (group._components[i] instanceof SplitPaneBD) {
          SplitPaneBD splitPane = (SplitPaneBD)group._components[i];
          _currentGroupBD = splitPane._right;
          break;
        }
      }
    }
    /**
     * A content group's existing panel is reused when one is registered, and only its current
     * group is worked out again. Any other group gets a new panel with each non-null child it
     * could build. x and y advance together, only for children that were built: for children [A,
     * null, B], A gets "x=0,y=0" and B gets "x=1,y=1". The outer group itself gets no builder or
     * mapping.
     */
    public Component createGroupComponent(GroupBD group) {
      if (group == null || group._components == null) {
        return null;
      }

      if(group instanceof ContentGroupBD) {
        _currentContentGroupBD = (ContentGroupBD)group;
        Component panel = getBDPanel(group);
        if(panel == null){
         panel = createComponent(group);
        }
        else{
         updateCurrentGroup(_currentContentGroupBD);
        }
        return panel;
      }

      JPanel mainPanel = new JPanel(new GridBagLayout());

      int x = 0, y = 0;
      for (int i = 0; i < group._components.length; i++) {
        if (group._components[i] == null) {
          continue;
        }
        Component comp = createComponent(group._components[i]);
        if(comp != null){
        String gbc = "x=" + String.valueOf(x) + ",y=" +
                     String.valueOf(y);

        gbc = gbc + ",wx=1,wy=1,f=b,a=nw";

        mainPanel.add(comp, new GBC(gbc));
        x++;
        y++;
        }
      }

      return mainPanel;
    }

    /**
     * The builders here add their component into the given panel. The result is the builder's own
     * component when the branch uses one, and otherwise the panel passed in. Each branch replaces
     * any earlier builder for the element, except the topology graph, which reuses it. The
     * instanceof chain is first-match, so a ContentGroupBD never reaches the GroupBD branch.
     */
    public Component createSubComponent(JPanel panel, ComponentBD element) {
       Component mainPanel = panel;
      if (null == element)
        return null;

      // The old mapping is dropped first, so an element whose builder produces nothing ends with
      // no Swing mapping.
      removeBDPanel(element);

      if (element instanceof WizardBD) {
        // wizards are not created as sub components
      } else if (element instanceof VariantBD) {
        VariantBD variantBD = (VariantBD) element;

        VariantBuilder variantBuilder = (VariantBuilder) _builders.remove(
            variantBD);
        if (variantBuilder != null) {
          variantBuilder = null;
        }

        variantBuilder = new VariantBuilder(variantBD);
        // Only the variant, content-group, group, topology, chart and toolbar branches register a
        // Swing mapping; the field and table builders here add nothing to _jComponents.
        Component variant = variantBuilder.createComponent( panel);
        if(variant != null){
          setBDPanels(element, variant);
          // The builder's result is cast to JPanel, so a builder returning any other component
          // type throws ClassCastException.
          mainPanel = (JPanel)variant;
        }
        _builders.put(variantBD, variantBuilder);
      } else if (element instanceof ContentGroupBD) {
        ContentGroupBD groupBD = (ContentGroupBD) element;
        _currentContentGroupBD = groupBD;

        ContentGroupBuilder groupBuilder = (ContentGroupBuilder) _builders.
            remove(groupBD);
        if (groupBuilder != null) {
          groupBuilder = null;
        }

        groupBuilder = new ContentGroupBuilder(groupBD);
        Component group = groupBuilder.createComponent();
        if(group != null){
            setBDPanels(element, group);
            mainPanel = (JPanel)group;
        }
        _builders.put(groupBD, groupBuilder);
      } else if (element instanceof GroupBD) {
        GroupBD groupBD = (GroupBD) element;

        GroupBuilder groupBuilder = (GroupBuilder) _builders.remove(groupBD);
        if (groupBuilder != null) {
          groupBuilder = null;
        }

        groupBuilder = new GroupBuilder(groupBD);
        Component group = groupBuilder.createComponent();

        if(group != null) {
          setBDPanels(element, group);
          mainPanel = (JPanel)group;
        }

        _builders.put(groupBD, groupBuilder);
      } else if (element instanceof TreeBD) {
        TreeBD tree = (TreeBD) element;

        TreeBuilder treeBuilder = (TreeBuilder) _builders.remove(tree);
        if (treeBuilder != null) {
          treeBuilder = null;
        }

        treeBuilder = new TreeBuilder(tree);
        // The tree is added into the panel, and the method returns that panel unchanged.
        treeBuilder.createComponent(panel);

        _builders.put(tree, treeBuilder);
      }else if (element instanceof SynchronizedComponentBD) {
        SynchronizedComponentBD syncComp = (SynchronizedComponentBD) element;

        SynchronizedComponentBuilder synchcompBuilder = (SynchronizedComponentBuilder)_builders.remove(syncComp);

        if (synchcompBuilder != null) {
          synchcompBuilder = null;
        }

        synchcompBuilder = new SynchronizedComponentBuilder(syncComp);
        synchcompBuilder.createComponent(panel);

        _builders.put(syncComp, synchcompBuilder);
      } else if (element instanceof ListBD) {
        ListBD list = (ListBD) element;

        ListBuilder listBuilder = (ListBuilder) _builders.remove(list);

        if (listBuilder != null) {
          listBuilder = null;
        }

        listBuilder = new ListBuilder(list);
        listBuilder.createComponent(panel);

        _builders.put(list, listBuilder);
      } else if (element instanceof TextAreaFieldBD) {
        TextAreaFieldBD textArea = (TextAreaFieldBD) element;

        TextAreaFieldBuilder textAreaBuilder = (TextAreaFieldBuilder) _builders.
            remove(textArea);
        if (textAreaBuilder != null) {
          textAreaBuilder = null;
        }

        textAreaBuilder = new TextAreaFieldBuilder(textArea);
        textAreaBuilder.createComponent(panel);

        _builders.put(textArea, textAreaBuilder);
      } else if (element instanceof SplitPaneBD) {
        SplitPaneBD spaneBD = (SplitPaneBD) element;

        SplitPaneBuilder spaneBuilder = (SplitPaneBuilder) _builders.remove(
            spaneBD);

        if (spaneBuilder != null) {
          spaneBuilder = null;
        }

         spaneBuilder = new SplitPaneBuilder(spaneBD);
         mainPanel = (JPanel)spaneBuilder.createComponent(panel);

         TreeBD tree = getCurrentTree(spaneBD._left);
         if (tree != null) {
           _currentTreeBD = tree;
         }
         if (spaneBD._right != null && spaneBD._right._helpTag != null) {
           _helpComp = spaneBD._right;
         }
        _builders.put(spaneBD, spaneBuilder);
      } else if (element instanceof IPAddressFieldBD) {
        IPAddressFieldBD ipAddressBD = (IPAddressFieldBD) element;

        IPAddressFieldBuilder ipAddressBuilder = (IPAddressFieldBuilder)
            _builders.remove(ipAddressBD);

        if (ipAddressBuilder != null) {
          ipAddressBuilder = null;
        }

        ipAddressBuilder = new IPAddressFieldBuilder(ipAddressBD);
        mainPanel = (JPanel)ipAddressBuilder.createComponent(panel);

        _builders.put(ipAddressBD, ipAddressBuilder);
      } else if (element instanceof IntegerFieldBD) {
        IntegerFieldBD integerBD = (IntegerFieldBD) element;

        IntegerFieldBuilder integerBuilder = (IntegerFieldBuilder) _builders.
            remove(integerBD);

        if (integerBuilder != null) {
          integerBuilder = null;
        }

        integerBuilder = new IntegerFieldBuilder(integerBD);
        mainPanel = (JPanel)integerBuilder.createComponent(panel);

        _builders.put(integerBD, integerBuilder);
      } else if (element instanceof LongFieldBD) {
        LongFieldBD longBD = (LongFieldBD) element;

        LongFieldBuilder longBuilder = (LongFieldBuilder) _builders.remove(
            longBD);

        if (longBuilder != null) {
          longBuilder = null;
        }

        longBuilder = new LongFieldBuilder(longBD);
        mainPanel = (JPanel)longBuilder.createComponent(panel);

        _builders.put(longBD, longBuilder);
      } else if (element instanceof BooleanFieldBD) {
        BooleanFieldBD booleanBD = (BooleanFieldBD) element;

        BooleanFieldBuilder booleanBuilder = (BooleanFieldBuilder) _builders.
            remove(booleanBD);

        if (booleanBuilder != null) {
          booleanBuilder = null;
        }

        booleanBuilder = new BooleanFieldBuilder(booleanBD);
        mainPanel = (JPanel)booleanBuilder.createComponent(panel);

        _builders.put(booleanBD, booleanBuilder);
      } else if (element instanceof ComboFieldBD) {
        ComboFieldBD comboBD = (ComboFieldBD) element;

        ComboFieldBuilder comboBuilder = (ComboFieldBuilder)_builders.remove(comboBD);

        if (comboBuilder != null) {
          comboBuilder = null;
        }

        comboBuilder = new ComboFieldBuilder(comboBD);
        mainPanel = (JPanel)comboBuilder.createComponent(panel);
         // The digit document is set after the combo is built, so it acts on the new component.
         if (element instanceof NetmaskComboField) {
          // netmask combos use a digit document
          comboBuilder.setDigitDocument();
        }

        _builders.put(comboBD, comboBuilder);
      } else if (element instanceof EnumFieldBD) {
        EnumFieldBD enumBD = (EnumFieldBD) element;

        EnumFieldBuilder enumBuilder = (EnumFieldBuilder) _builders.remove(
            enumBD);

        if (enumBuilder != null) {
          enumBuilder = null;
        }

        enumBuilder = new EnumFieldBuilder(enumBD);
        mainPanel = (JPanel)enumBuilder.createComponent(panel);

        _builders.put(enumBD, enumBuilder);
      } else if (element instanceof SelectorFieldBD) {
        SelectorFieldBD selBD = (SelectorFieldBD) element;

        SelectorFieldBuilder selBuilder = (SelectorFieldBuilder)_builders.remove(selBD);

        if (selBuilder != null) {
          selBuilder = null;
        }

        selBuilder = new SelectorFieldBuilder(selBD);
        mainPanel = (JPanel)selBuilder.createComponent(panel);

        _builders.put(selBD, selBuilder);
      } else if (element instanceof StringFieldBD) {
        StringFieldBD stringBD = (StringFieldBD) element;

        StringFieldBuilder stringBuilder = (StringFieldBuilder)_builders.remove(stringBD);

        if (stringBuilder != null) {
          stringBuilder = null;
        }

        stringBuilder = new StringFieldBuilder(stringBD);
        mainPanel = (JPanel)stringBuilder.createComponent(panel);

        _builders.put(stringBD, stringBuilder);
      } else if (element instanceof ImgTxtFieldBD) {
        ImgTxtFieldBD imgTxtBD = (ImgTxtFieldBD) element;

        ImgTxtFieldBuilder imgTxtBuilder = (ImgTxtFieldBuilder) _builders.remove(
            imgTxtBD);

        if (imgTxtBuilder != null) {
          imgTxtBuilder = null;
        }

        imgTxtBuilder = new ImgTxtFieldBuilder(imgTxtBD);
        mainPanel = (JPanel)imgTxtBuilder.createComponent(panel);

        _builders.put(imgTxtBD, imgTxtBuilder);
      } else if (element instanceof PasswordFieldBD) {
        PasswordFieldBD passwdBD = (PasswordFieldBD) element;

        PasswordFieldBuilder passwdBuilder = (PasswordFieldBuilder)_builders.remove(passwdBD);

        if (passwdBuilder != null) {
          passwdBuilder = null;
        }

        passwdBuilder = new PasswordFieldBuilder(passwdBD);
        mainPanel = (JPanel)passwdBuilder.createComponent(panel);

        _builders.put(passwdBD, passwdBuilder);
      } else if (element instanceof MenuBD) {
        MenuBD toolBarBD = (MenuBD) element;

        // The toolbar is added straight into the given panel using the menu's own
        // _layoutConstraints, and the method returns that panel.
        Component toolBar = createToolBar(toolBarBD);
        if (toolBar != null) {
          setBDPanels(element, toolBar);
          JPanel toolBarPanel = new JPanel(new BorderLayout());
          toolBarPanel.setOpaque(false);
          toolBarPanel.add(toolBar, BorderLayout.EAST);
          setBackground(toolBarPanel, Background);
          panel.add(toolBar,  toolBarBD._layoutConstraints);
        }
      } else if (element instanceof LabelBD) {
        LabelBD labelBD = (LabelBD) element;

        LabelBuilder labelBuilder = (LabelBuilder) _builders.remove(labelBD);
        if (labelBuilder != null) {
          labelBuilder = null;
        }

        labelBuilder = new LabelBuilder(labelBD);
        mainPanel = (JPanel)labelBuilder.createComponent(panel);
        _builders.put(labelBD, labelBuilder);
      } else if (element instanceof TableBD) {
        TableBD tableBD = (TableBD) element;

        TableBuilder tableBuilder = (TableBuilder) _builders.remove(tableBD);
        if (tableBuilder != null) {
          tableBuilder = null;
        }

        tableBuilder = new TableBuilder(tableBD);
        mainPanel = (JPanel)tableBuilder.createComponent(panel);
        _builders.put(tableBD, tableBuilder);
      } else if (element instanceof MenuButtonBD) {
        MenuButtonBD menuButtonBD = (MenuButtonBD) element;

        MenuButtonBuilder menuButtonBuilder = (MenuButtonBuilder) _builders.
            remove(menuButtonBD);

        if (menuButtonBuilder != null) {
          menuButtonBuilder = null;
        }

        menuButtonBuilder = new MenuButtonBuilder(menuButtonBD);
        menuButtonBuilder.createComponent(panel);

        _builders.put(menuButtonBD, menuButtonBuilder);
      } else if (element instanceof StdButtonBD) {
        StdButtonBD buttonBD = (StdButtonBD) element;

        StdButtonBuilder buttonBuilder = (StdButtonBuilder) _builders.remove(
            buttonBD);

        if (buttonBuilder != null) {
          buttonBuilder = null;
        }

        buttonBuilder = new StdButtonBuilder(buttonBD);
        buttonBuilder.createComponent(panel);

        _builders.put(buttonBD, buttonBuilder);
      } else if (element instanceof ButtonBD) {
        ButtonBD buttonBD = (ButtonBD) element;

        ButtonBuilder buttonBuilder = (ButtonBuilder) _builders.remove(
            buttonBD);

        if (buttonBuilder != null) {
          buttonBuilder = null;
        }

        buttonBuilder = new ButtonBuilder(buttonBD);
        buttonBuilder.createComponent(panel);

        _builders.put(buttonBD, buttonBuilder);
      } else if (element instanceof ProgressBarBD) {
        ProgressBarBD progressBarBD = (ProgressBarBD) element;

        ProgressBarBuilder progressBarBuilder = (ProgressBarBuilder)
            _builders.remove(progressBarBD);
        if (progressBarBuilder != null) {
          progressBarBuilder = null;
        }

        progressBarBuilder = new ProgressBarBuilder(progressBarBD);
        mainPanel = (JPanel)progressBarBuilder.createComponent(panel);
        _builders.put(progressBarBD, progressBarBuilder);
      } else if (element instanceof TopoGraphBD) {
        TopoGraphBD topoBD = (TopoGraphBD) element;
        // This is the one branch that keeps an existing builder, so state held by the graph
        // builder survives a rebuild.
        TopoGraphBuilder topoBuilder = (TopoGraphBuilder)_builders.get(topoBD);
        if (topoBuilder != null) {
          mainPanel = (JPanel)topoBuilder.createComponent(panel, false);
        }
        else {
          topoBuilder = new TopoGraphBuilder(topoBD);
          mainPanel = (JPanel)topoBuilder.createComponent(panel);
          _builders.put(topoBD, topoBuilder);
        }
        setBDPanels(element, mainPanel);
      } else if (element instanceof ColorChooserBD) {
        ColorChooserBD colorChooser = (ColorChooserBD) element;
        ColorChooserBuilder colorChooserBuilder = (ColorChooserBuilder)
            _builders.remove(colorChooser);
        if (colorChooserBuilder != null) {
          colorChooserBuilder = null;
        }

        colorChooserBuilder = new ColorChooserBuilder(colorChooser);
        mainPanel = (JPanel)colorChooserBuilder.createComponent(panel);

        _builders.put(colorChooser, colorChooserBuilder);
      } else if(element instanceof MenuBD){
        MenuBD toolBarBD = (MenuBD) element;

        Component toolBar = createToolBar(toolBarBD);
        if(toolBar != null) {
          setBDPanels(element, toolBar);
          JPanel toolBarPanel = new JPanel(new BorderLayout());
          toolBarPanel.setOpaque(false);
          toolBarPanel.add(toolBar, BorderLayout.EAST);
          setBackground(toolBarPanel, Background);
          panel.add(toolBar,  toolBarBD._layoutConstraints);
        }
      }else if(element instanceof CustomComponentBD) {
        CustomComponentBD customBD = (CustomComponentBD) element;
        CustomComponentBuilder customCompBuilder =
                (CustomComponentBuilder)_builders.remove(customBD);
        if(customCompBuilder != null) {
            customCompBuilder = null;
        }
        customCompBuilder = new CustomComponentBuilder(customBD);
        mainPanel = (JPanel)customCompBuilder.createComponent(panel);
        _builders.put(customBD, customCompBuilder);
      } else {
        try {
             // The chart classes are found by name at run time. If they cannot be loaded, the
             // exception is logged, the element gets no builder and the panel is returned. A
             // builder removed from the map is reused instead of being made again.
             if (Class.forName("com.cisco.nm.uid.base.ChartBD").isAssignableFrom(element.getClass())) {
                ComponentBuilder chartBuilder = (ComponentBuilder)_builders.
                    remove(element);
                if (chartBuilder == null) {
                  Class chartBuilderClass = Class.forName(
                        "com.cisco.nm.uid.engine.components.ChartBuilder");
                  Class[] param = {ComponentBD.class};
                  Constructor chartBuilderConstructor = chartBuilderClass.getConstructor(
                        param);
                  Object[] initArgs = new Object[] {element};
                  chartBuilder = (ComponentBuilder) chartBuilderConstructor.
                        newInstance(initArgs);
                }

                Component chart = chartBuilder.createComponent(panel);
                if(chart != null){
                  setBDPanels(element, chart);
                  mainPanel = (JPanel)chart;
                }
                _builders.put(element, chartBuilder);
          } else{
              // This generic builder is not stored in _builders, so later calls on the element
              // find no builder.
              ComponentBuilder compBuilder = new ComponentBuilder(element);
              mainPanel = (JPanel)compBuilder.createComponent(panel);
          }
        } catch (Exception e) {
          Log.printStackTrace(e);
        }
      }
       return mainPanel;
    }

    /**
     * Creates the Swing component for the given element and registers
     * its builder.
     *
     * @param element
     */
    public Component createComponent(ComponentBD element) {
      Component mainPanel = null;
      if (null == element)
        return null;

      removeBDPanel(element);

      if (element instanceof WizardBD) {
        // openDialog(WizardBD) reuses the builder stored under the wizard, so building it here
        // replaces the one an open wizard dialog uses.
        WizardBD wizardBD = (WizardBD) element;

        WizardBuilder wizardBuilder = (WizardBuilder) _builders.remove(
            wizardBD);
        if (wizardBuilder != null) {
          wizardBuilder = null;
        }

        wizardBuilder = new WizardBuilder(wizardBD);
        Component wizardPanel = wizardBuilder.createComponent();
        if (wizardPanel != null) {
          setBDPanels(element, wizardPanel);
          if(null == mainPanel){
          mainPanel = wizardPanel;
          }
        }

        _builders.put(wizardBD, wizardBuilder);
      } else if (element instanceof TreeBD) {
        TreeBD tree = (TreeBD) element;

        TreeBuilder treeBuilder = (TreeBuilder) _builders.remove(tree);
        if (treeBuilder != null) {
          treeBuilder = null;
        }

        treeBuilder = new TreeBuilder(tree);
        Component treePanel = treeBuilder.createComponent();

        _builders.put(tree, treeBuilder);
        if(treePanel != null){
          setBDPanels(element, treePanel);
          if(null == mainPanel){
           mainPanel = treePanel;
          }
        }
      } else if (element instanceof SynchronizedComponentBD) {
        SynchronizedComponentBD syncComp = (SynchronizedComponentBD) element;

        SynchronizedComponentBuilder synchcompBuilder = (SynchronizedComponentBuilder)_builders.remove(syncComp);

        if (synchcompBuilder != null) {
          synchcompBuilder = null;
        }

        synchcompBuilder = new SynchronizedComponentBuilder(syncComp);
        Component syncPanel = synchcompBuilder.createComponent();

        _builders.put(syncComp, synchcompBuilder);
        if (syncPanel != null) {
          setBDPanels(element, syncPanel);
          if(null == mainPanel){
          mainPanel = syncPanel;
          }
        }
      }else if (element instanceof ListBD) {
        ListBD list = (ListBD) element;

        ListBuilder listBuilder = (ListBuilder) _builders.remove(list);
        if (listBuilder != null) {
          listBuilder = null;
        }

        listBuilder = new ListBuilder(list);
        Component listPanel = listBuilder.createComponent();

        _builders.put(list, listBuilder);
        if (listPanel != null) {
          setBDPanels(element, listPanel);
          if(null == mainPanel){
          mainPanel = listPanel;
          }
        }
      } else if (element instanceof TextAreaFieldBD) {
        TextAreaFieldBD textArea = (TextAreaFieldBD) element;

        TextAreaFieldBuilder textAreaBuilder = (TextAreaFieldBuilder) _builders.
            remove(textArea);
        if (textAreaBuilder != null) {
          textAreaBuilder = null;
        }

        textAreaBuilder = new TextAreaFieldBuilder(textArea);
        Component textAreaPanel = textAreaBuilder.createComponent();

        _builders.put(textArea, textAreaBuilder);
        if (textAreaPanel != null) {
          setBDPanels(element, textAreaPanel);
          if(null == mainPanel){
          mainPanel = textAreaPanel;
          }
        }
      } else if (element instanceof SplitPaneBD) {
        SplitPaneBD spaneBD = (SplitPaneBD) element;

        SplitPaneBuilder spaneBuilder = (SplitPaneBuilder) _builders.remove(
            spaneBD);
        if (spaneBuilder != null) {
          spaneBuilder = null;
        }

        spaneBuilder = new SplitPaneBuilder(spaneBD);
        Component sPane = spaneBuilder.createComponent();

        _builders.put(spaneBD, spaneBuilder);

        // The current tree and help target are updated only when the split pane was actually
        // built.
        if (sPane != null) {
          TreeBD tree = getCurrentTree(spaneBD._left);
          if (tree != null) {
            _currentTreeBD = tree;
          }

          if (spaneBD._right != null && spaneBD._right._helpTag != null) {
            _helpComp = spaneBD._right;
          }
          if(null == mainPanel){
           mainPanel = sPane;
          }
          setBDPanels(element, sPane);
        }
      } else if(element instanceof ContentGroupBD) {
        ContentGroupBD groupBD = (ContentGroupBD) element;
        // Recorded before building, so the content group's builder and later refresh recording see
        // it as current.
        _currentContentGroupBD = groupBD;

        ContentGroupBuilder groupBuilder = (ContentGroupBuilder) _builders.
            remove(groupBD);
        if (groupBuilder != null) {
          groupBuilder = null;
        }

        groupBuilder = new ContentGroupBuilder(groupBD);
        Component group = groupBuilder.createComponent();

        _builders.put(groupBD, groupBuilder);
        if (group != null) {
          if(null == mainPanel){
           mainPanel = group;
          }
          setBDPanels(element, group);
        }
      } else if (element instanceof GroupBD) {
        GroupBD groupBD = (GroupBD) element;

        GroupBuilder groupBuilder = (GroupBuilder) _builders.remove(groupBD);
        if (groupBuilder != null) {
          groupBuilder = null;
        }

        groupBuilder = new GroupBuilder(groupBD);
        Component group = groupBuilder.createComponent();

        _builders.put(groupBD, groupBuilder);
        if (group != null) {
          if(null == mainPanel){
           mainPanel = group;
          }
          setBDPanels(element, group);
        }
      } else if (element instanceof TableBD) {
        TableBD tableBD = (TableBD) element;

        TableBuilder tableBuilder = (TableBuilder) _builders.remove(tableBD);
        if (tableBuilder != null) {
          tableBuilder = null;
        }

        tableBuilder = new TableBuilder(tableBD);
        Component table = tableBuilder.createComponent();

        _builders.put(tableBD, tableBuilder);

        if (table != null) {
          if(null == mainPanel){
           mainPanel = table;
          }
          setBDPanels(element, table);
        }
      } else if (element instanceof IPAddressFieldBD) {
        IPAddressFieldBD ipAddressBD = (IPAddressFieldBD) element;

        IPAddressFieldBuilder ipAddressBuilder = (IPAddressFieldBuilder)
            _builders.remove(ipAddressBD);
        if (ipAddressBuilder != null) {
          ipAddressBuilder = null;
        }

        ipAddressBuilder = new IPAddressFieldBuilder(ipAddressBD);
        Component ipAddress = ipAddressBuilder.createComponent();

        _builders.put(ipAddressBD, ipAddressBuilder);

        if (ipAddress != null) {
          if(null == mainPanel){
           mainPanel = ipAddress;
          }
          setBDPanels(element, ipAddress);
        }
      } else if (element instanceof IntegerFieldBD) {
        IntegerFieldBD integerBD = (IntegerFieldBD) element;

        IntegerFieldBuilder integerBuilder = (IntegerFieldBuilder) _builders.
            remove(integerBD);
        if (integerBuilder != null) {
          integerBuilder = null;
        }

        integerBuilder = new IntegerFieldBuilder(integerBD);
        Component integer = integerBuilder.createComponent();

        _builders.put(integerBD, integerBuilder);
        if (integer != null) {
          if(null == mainPanel){
           mainPanel = integer;
          }
          setBDPanels(element, integer);
        }
      } else if (element instanceof LongFieldBD) {
        LongFieldBD longBD = (LongFieldBD) element;

        LongFieldBuilder longBuilder = (LongFieldBuilder) _builders.remove(
            longBD);
        if (longBuilder != null) {
          longBuilder = null;
        }

        longBuilder = new LongFieldBuilder(longBD);
        Component longComp = longBuilder.createComponent();

        _builders.put(longBD, longBuilder);
        if (longComp != null) {
          if(null == mainPanel){
           mainPanel = longComp;
          }
          setBDPanels(element, longComp);
        }
      } else if (element instanceof BooleanFieldBD) {
        BooleanFieldBD booleanBD = (BooleanFieldBD) element;
        BooleanFieldBuilder booleanBuilder = (BooleanFieldBuilder) _builders.
            remove(booleanBD);
        if (booleanBuilder != null) {
          booleanBuilder = null;
        }

        booleanBuilder = new BooleanFieldBuilder(booleanBD);
        Component bool = booleanBuilder.createComponent();

        _builders.put(booleanBD, booleanBuilder);
        if (bool != null) {
          if(null == mainPanel){
           mainPanel = bool;
          }
          setBDPanels(element, bool);
        }
      } else if (element instanceof ComboFieldBD) {
        ComboFieldBD comboBD = (ComboFieldBD) element;
        ComboFieldBuilder comboBuilder = (ComboFieldBuilder) _builders.
            remove(comboBD);
        if (comboBuilder != null) {
          comboBuilder = null;
        }

        comboBuilder = new ComboFieldBuilder(comboBD);
        Component combo = comboBuilder.createComponent();

        _builders.put(comboBD, comboBuilder);
        if (combo != null) {
          if(null == mainPanel){
           mainPanel = combo;
          }
          setBDPanels(element, combo);
        }
      } else if (element instanceof EnumFieldBD) {
        EnumFieldBD enumBD = (EnumFieldBD) element;

        EnumFieldBuilder enumBuilder = (EnumFieldBuilder) _builders.remove(
            enumBD);
        if (enumBuilder != null) {
          enumBuilder = null;
        }

        enumBuilder = new EnumFieldBuilder(enumBD);
        Component component = enumBuilder.createComponent();

        _builders.put(enumBD, enumBuilder);
        if (component != null) {
          if(null == mainPanel){
           mainPanel = component;
          }
          setBDPanels(element, component);
        }
      } else if (element instanceof SelectorFieldBD) {
        SelectorFieldBD selBD = (SelectorFieldBD) element;

        SelectorFieldBuilder selBuilder = (SelectorFieldBuilder)_builders.remove(selBD);

        if (selBuilder != null) {
          selBuilder = null;
        }

        selBuilder = new SelectorFieldBuilder(selBD);
        Component selPanel = selBuilder.createComponent();

        _builders.put(selBD, selBuilder);
        if (selPanel != null) {
          if(null == mainPanel){
           mainPanel = selPanel;
          }
          setBDPanels(element, selPanel);
        }
      } else if (element instanceof StringFieldBD) {
        StringFieldBD stringBD = (StringFieldBD) element;
        StringFieldBuilder stringBuilder = (StringFieldBuilder)_builders.remove(stringBD);
        if (stringBuilder != null) {
          stringBuilder = null;
        }

        stringBuilder = new StringFieldBuilder(stringBD);
        Component string = stringBuilder.createComponent();

        _builders.put(stringBD, stringBuilder);
        if (string != null) {
          if(null == mainPanel){
           mainPanel = string;
          }
          setBDPanels(element, string);
        }
      } else if (element instanceof ImgTxtFieldBD) {
        ImgTxtFieldBD imgTxtBD = (ImgTxtFieldBD) element;

        ImgTxtFieldBuilder imgTxtBuilder = (ImgTxtFieldBuilder) _builders.
            remove(imgTxtBD);
        if (imgTxtBuilder != null) {
          imgTxtBuilder = null;
        }

        imgTxtBuilder = new ImgTxtFieldBuilder(imgTxtBD);
        Component label = imgTxtBuilder.createComponent();

        _builders.put(imgTxtBD, imgTxtBuilder);
        if (label != null) {
          if(null == mainPanel){
           mainPanel = label;
          }
          setBDPanels(element, label);
        }
      } else if (element instanceof PasswordFieldBD) {
        PasswordFieldBD passwdBD = (PasswordFieldBD) element;
        PasswordFieldBuilder passwdBuilder = (PasswordFieldBuilder)_builders.remove(passwdBD);
        if (passwdBuilder != null) {
          passwdBuilder = null;
        }

        passwdBuilder = new PasswordFieldBuilder(passwdBD);
        Component passwd = passwdBuilder.createComponent();

        _builders.put(passwdBD, passwdBuilder);
        if (passwdBD != null) {
          if(null == mainPanel){
           mainPanel = passwd;
          }
          setBDPanels(element, passwd);
        }
      } else if (element instanceof LabelBD) {
        LabelBD labelBD = (LabelBD) element;

        LabelBuilder labelBuilder = (LabelBuilder) _builders.remove(labelBD);
        if (labelBuilder != null) {
          labelBuilder = null;
        }

        labelBuilder = new LabelBuilder(labelBD);
        Component label = labelBuilder.createComponent();
        _builders.put(labelBD, labelBuilder);
        if (label != null) {
          if(null == mainPanel){
           mainPanel = label;
          }
          setBDPanels(element, label);
        }
      } else if (element instanceof MenuButtonBD) {
        MenuButtonBD menuButtonBD = (MenuButtonBD) element;

        MenuButtonBuilder menuButtonBuilder = (MenuButtonBuilder) _builders.
            remove(menuButtonBD);
        if (menuButtonBuilder != null) {
          menuButtonBuilder = null;
        }

        menuButtonBuilder = new MenuButtonBuilder(menuButtonBD);
        Component menuButton = menuButtonBuilder.createComponent();

        _builders.put(menuButtonBD, menuButtonBuilder);
        if (menuButton != null) {
          if(null == mainPanel){
           mainPanel = menuButton;
          }
          setBDPanels(element, menuButton);
        }
      } else if (element instanceof StdButtonBD) {
        StdButtonBD buttonBD = (StdButtonBD) element;

        StdButtonBuilder buttonBuilder = (StdButtonBuilder) _builders.remove(
            buttonBD);
        if (buttonBuilder != null) {
          buttonBuilder = null;
        }

        buttonBuilder = new StdButtonBuilder(buttonBD);
        Component button = buttonBuilder.createComponent();

        _builders.put(buttonBD, buttonBuilder);
        if (button != null) {
          if(null == mainPanel){
           mainPanel = button;
          }
          setBDPanels(element, button);
        }
      } else if (element instanceof ButtonBD) {
        ButtonBD buttonBD = (ButtonBD) element;
        ButtonBuilder buttonBuilder = (ButtonBuilder) _builders.remove(
            buttonBD);
        if (buttonBuilder != null) {
          buttonBuilder = null;
        }
        buttonBuilder = new ButtonBuilder(buttonBD);
        Component button = buttonBuilder.createComponent();

        _builders.put(buttonBD, buttonBuilder);
        if (button != null) {
          if(null == mainPanel){
           mainPanel = button;
          }
          setBDPanels(element, button);
        }
      } else if (element instanceof ProgressBarBD) {
        ProgressBarBD progressBarBD = (ProgressBarBD) element;

        ProgressBarBuilder progressBarBuilder = (ProgressBarBuilder)
            _builders.remove(progressBarBD);
        if (progressBarBuilder != null) {
          progressBarBuilder = null;
        }

        progressBarBuilder = new ProgressBarBuilder(progressBarBD);
        Component progressBar = progressBarBuilder.createComponent();
        _builders.put(progressBarBD, progressBarBuilder);
        if (progressBar != null) {
          if(null == mainPanel){
           mainPanel = progressBar;
          }
          setBDPanels(element, progressBar);
        }
      } else if (element instanceof TopoGraphBD) {
        TopoGraphBD topoBD = (TopoGraphBD) element;
        Component graph = null;
        // As in createSubComponent, an existing graph builder is kept.
        TopoGraphBuilder topoBuilder = (TopoGraphBuilder)_builders.get(topoBD);
        if (topoBuilder != null) {
          graph = topoBuilder.createComponent(false);
        }
        else {
          topoBuilder = new TopoGraphBuilder(topoBD);
          graph = topoBuilder.createComponent();
          _builders.put(topoBD, topoBuilder);
        }
        if (graph != null) {
          if(null == mainPanel){
           mainPanel = graph;
          }
          setBDPanels(element, graph);
        }
      } else if (element instanceof ColorChooserBD) {
        ColorChooserBD colorChooser = (ColorChooserBD) element;
        ColorChooserBuilder colorChooserBuilder = (ColorChooserBuilder)
            _builders.remove(colorChooser);
        if (colorChooserBuilder != null) {
          colorChooserBuilder = null;
        }

        colorChooserBuilder = new ColorChooserBuilder(colorChooser);
        Component chooserPanel = colorChooserBuilder.createComponent();
        _builders.put(colorChooser, colorChooserBuilder);
        if (chooserPanel != null) {
          setBDPanels(element, chooserPanel);
          if(null == mainPanel){
           mainPanel = chooserPanel;
          }
        }
      } else if(element instanceof MenuBD){
        MenuBD toolBarBD = (MenuBD) element;

        Component toolBar = createToolBar(toolBarBD);
        if(toolBar != null) {
          // The element is first mapped to the JToolBar and then to the wrapping panel, so
          // getBDPanel returns the wrapper.
          setBDPanels(element, toolBar);
          JPanel toolBarPanel = new JPanel(new BorderLayout());
          toolBarPanel.setOpaque(false);
          toolBarPanel.add(toolBar, BorderLayout.CENTER);
          setDefaultBackground(toolBarPanel);
          setBDPanels(element, toolBarPanel);
          if(null == mainPanel){
           mainPanel = toolBarPanel;
          }
        }
      }else if(element instanceof CustomComponentBD) {
        CustomComponentBD customBD = (CustomComponentBD) element;
        CustomComponentBuilder customCompBuilder =
                (CustomComponentBuilder)_builders.remove(customBD);
        if(customCompBuilder != null) {
            customCompBuilder = null;
        }
        customCompBuilder = new CustomComponentBuilder(customBD);
        Component customComp = customCompBuilder.createComponent();

        _builders.put(customBD, customCompBuilder);
        if (customComp != null) {
          if(null == mainPanel){
           mainPanel = customComp;
          }
          setBDPanels(element, customComp);
        }
      } else {
            // The chart builder is made here with its public no-argument constructor, while
            // createSubComponent uses a one-argument ComponentBD constructor, so the chart builder
            // class needs both. Any failure to load it falls back to a plain ComponentBuilder.
            ComponentBD compBD = element;
            ComponentBuilder compBuilder = (ComponentBuilder)_builders.remove(compBD);
            if (compBuilder != null) {
              compBuilder = null;
            }
            try {
                if (Class.forName("com.cisco.nm.uid.base.ChartBD").isAssignableFrom(element.getClass())) {
                  Class chartBuilderClass = Class.forName(
                        "com.cisco.nm.uid.engine.components.ChartBuilder");
                  compBuilder = (ComponentBuilder)chartBuilderClass.newInstance();
                }
                else{
                  compBuilder = new ComponentBuilder(compBD);
                }
            } catch(Exception e) {
                Log.printStackTrace(e);
                compBuilder = new ComponentBuilder(compBD);
            }
            Component comp = compBuilder.createComponent();

            _builders.put(compBD, compBuilder);
            if (comp != null) {
              if(null == mainPanel){
               mainPanel = comp;
              }
              setBDPanels(element, comp);
            }
      }
      return mainPanel;
    }

    /**
     * Only wizards are handled: the Swing mapping is dropped when the wizard has a builder, and
     * the builder itself is kept.
     */
    public void deleteComponent(ComponentBD element) {
      if (element == null) {
        return;
      }

      if (element instanceof WizardBD) {
        WizardBD wizard = (WizardBD) element;

        WizardBuilder wizardBuilder = (WizardBuilder) _builders.get(wizard);
        if (wizardBuilder != null) {
          removeBDPanel(wizard);
        }
      }
    }

    /**
     * One ToolBarBuilder is kept per MenuBD and reused, and each call asks it for a component
     * again.
     */
    public JToolBar createToolBar(MenuBD toolBar) {
      if (toolBar == null) {
        return null;
      }

      ToolBarBuilder toolbarBuilder = (ToolBarBuilder) _builders.get(toolBar);
      if (toolbarBuilder == null) {
        toolbarBuilder = new ToolBarBuilder();
        _builders.put(toolBar, toolbarBuilder);
      }
      JToolBar myToolBar = (JToolBar) toolbarBuilder.createComponent(toolBar);
      return myToolBar;
    }

    public void addOutLookItems(MenuBD toolBar, SubmenuItemBD outLookMenu) {
      addOutLookItems(toolBar, outLookMenu, true);
    }

    /**
     * Configurators run on the calling thread and the items are added on the Swing thread. If the
     * toolbar was never laid out with an outlook bar, the Swing part returns without doing
     * anything.
     */
    public void addOutLookItems(final MenuBD toolBar,
                                final SubmenuItemBD outLookMenu, final boolean showMenu) {
      if (outLookMenu != null) {
        _configuratorRegistry.associateConfigurators(outLookMenu);
        outLookMenu.callConfigurators();

      }
      // Swing-safe: addOutLookItems is just an wrapper around
      // OutLookBarBuilder.addOutLookItems method
      final MenuBD finalToolBar = toolBar;
      final SubmenuItemBD finalOutLookMenu = outLookMenu;
      Runnable eventThread = new Runnable() {
        public void run() {
          OutLookBarBuilder outlookBuilder = (OutLookBarBuilder)_outLookBarbuilders.get(
              finalToolBar);
          if (outlookBuilder == null) {
            return;
          }
          outlookBuilder.addOutLookItems(finalOutLookMenu);

          if (showMenu) {
            switchToolBar(finalOutLookMenu);
          }
        }
      };
      CommonUtil.launchAndWaitSwingSafeAction(eventThread);
    }

    /**
     * Builds once per toolbar. A later call for an already built toolbar returns _outLookBarPanel,
     * which holds the panel from the most recent build of any toolbar.
     */
    private JPanel createOutLookBar(MenuBD toolBar) {
      if (toolBar == null) {
        return null;
      }

      OutLookBarBuilder outlookBuilder = (OutLookBarBuilder)_outLookBarbuilders.get(
          toolBar);
      if (outlookBuilder == null) {
        outlookBuilder = new OutLookBarBuilder();
        _outLookBarPanel = (JPanel)outlookBuilder.createComponent(toolBar);
        _outLookBarbuilders.put(toolBar, outlookBuilder);
      }
      return _outLookBarPanel;
    }

    public void setActive(final MenuItemBD menuItem) {
      Runnable aRunnable = new Runnable() {
        public void run() {
          threadSafeSetActive(menuItem);
        }
      };
      CommonUtil.launchAndWaitSwingSafeAction(aRunnable);
    }

    /**
     * The item becomes its parent's current item, and the parent's toolbar builder is asked to
     * activate it. An item without a parent reaches activateToolBar with null, which finds no
     * builder and returns.
     */
    private void threadSafeSetActive(MenuItemBD menuItem) {

      if (menuItem._parent != null) {
        menuItem._parent._currentItem = menuItem;
      }
      activateToolBar(menuItem._parent);

      if (menuItem instanceof SubmenuItemBD) {
      }
    }

    /**
     * Only a menu built as a toolbar is activated; a MenuBuilder menu is left alone.
     */
    private void activateToolBar(MenuBD menu) {
      ComponentBuilder compBuilder = (ComponentBuilder) _builders.get(menu);
      if(Env.verbose){
          Log.println("compBuilder =" + compBuilder);
      }
      if (compBuilder == null)
        return;

      if (compBuilder instanceof ToolBarBuilder) {
        ToolBarBuilder toolBarBuilder = (ToolBarBuilder) compBuilder;
        toolBarBuilder.setActive(menu._currentItem, true);
      }
    }

    /**
     * The class is loaded and instantiated by name; any failure is printed and the current look
     * and feel is kept.
     */
    public static void setLookAndFeel(String lnf) {
      try {
         UIManager.setLookAndFeel((LookAndFeel)Class.forName(lnf).newInstance());
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    public static void setLookAndFeel(LookAndFeel lnf) {
      try {
        UIManager.setLookAndFeel(lnf);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    /**
     * With nothing configured in Env, the system look and feel is used and trees get a white text
     * background and 18-pixel rows. A configured class name takes priority over a configured
     * instance.
     */
    public static void setLookAndFeel() {
      if(Env._LookAndFeel == null && Env._LookAndFeelClass == null){
        String laf = UIManager.getSystemLookAndFeelClassName();
        setLookAndFeel(laf);
        UIManager.put("Tree.textBackground", Color.white);
        UIManager.put("Tree.rowHeight", new Integer(18));
      }
      else if(Env._LookAndFeelClass != null ) {
        setLookAndFeel(Env._LookAndFeelClass);
      }
      else{
        setLookAndFeel(Env._LookAndFeel);
      }
    }

    /**
     * addNotify makes the frame displayable before it is sized, centred and shown.
     */
    public void showFrame(final JFrame frame) {
      if (frame == null) {
        return;
      }

      frame.addNotify();

      // Set the minimum size here, only here
      frame.setSize(FRAME_MINIMUM_WIDTH, FRAME_MINIMUM_HEIGHT);
      CommonUtil.centerMe(frame);
      frame.setVisible(true);
// make sure no other window is ontop of this
      CommonUtil.toFront(frame);
    }

    /**
     * The current tree is taken from the new left content on the calling thread, before the Swing
     * hop.
     */
    public void setSplitLeftContent(SplitPaneBD spaneBD, final ComponentBD comp) {

      TreeBD tree = getCurrentTree(comp);
      if (tree != null) {
        _currentTreeBD = tree;
      }

      Runnable aRunnable = new Runnable() {
        public void run() {
          threadSafesetSplitLeftContent(spaneBD, comp);
        }
      };
      CommonUtil.launchAndWaitSwingSafeAction(aRunnable);
    }

    /**
     * Configurators run even when the split pane has no builder, but the content is built and
     * g$onDisplay called only when it has one. The left side never changes _currentGroupBD.
     */
    private void threadSafesetSplitLeftContent(SplitPaneBD spaneBD,
        ComponentBD comp) {
      if (comp != null) {
        // Associate all configurators with components and call those configurators.
        _configuratorRegistry.associateConfigurators(comp);
        comp.callConfigurators();
      }

      SplitPaneBuilder spaneBuilder = (SplitPaneBuilder) _builders.get(spaneBD);
      if (spaneBuilder != null) {
        Component leftComp = createComponent(comp);
        if (leftComp != null) {
          spaneBuilder.setLeftComponent(leftComp);
        }
        executeOnDisplay(comp);
      }
    }

    public void setSplitRightContent(SplitPaneBD spaneBD,
                                     final ComponentBD comp) {
      Runnable aRunnable = new Runnable() {
        public void run() {
          threadSafesetSplitRightContent(spaneBD, comp);
        }
      };
      CommonUtil.launchAndWaitSwingSafeAction(aRunnable);
    }

    /**
     * The content is built even when the split pane has no builder. If the split pane has a
     * component that is not showing, the right side is just replaced. Otherwise the previous group
     * is hidden, the new one becomes current and g$onDisplay runs.
     */
    private void threadSafesetSplitRightContent(SplitPaneBD spaneBD,
        ComponentBD comp) {
      if (comp != null) {
        // Associate all configurators with components and call those configurators.
        _configuratorRegistry.associateConfigurators(comp);
        comp.callConfigurators();
      }

      SplitPaneBuilder spaneBuilder = (SplitPaneBuilder) _builders.get(spaneBD);
      Component rightComp = createComponent(comp);
      if (spaneBuilder != null && rightComp != null) {
        if (comp != null && comp._helpTag != null) {
          _helpComp = comp;
        }
        if (spaneBuilder.getComponent() != null
            && !spaneBuilder.getComponent().isShowing()) {
          spaneBuilder.setRightComponent(rightComp);
        } else {
          if (_currentGroupBD != null) {
            try {
              _currentGroupBD.g$onHide();
            } catch (Exception e) {
              Log.printStackTrace(e);
            }
          }

          spaneBuilder.setRightComponent(rightComp);

          _currentGroupBD = comp;
          executeOnDisplay(comp);
        }
      }
    }
    /**
     * Looks the split pane up by an Integer key and runs on the calling thread, unlike the
     * right-side form below.
     */
    public void setSplitLeftContent(final int compId, Component leftComp) {
      JSplitPane splitPane = (JSplitPane)getBDPanel(compId);
      if (splitPane != null && leftComp != null) {
        splitPane.setLeftComponent(leftComp);
      }
    }
    public void setSplitRightContent(final int compId, Component rightComp) {
      Runnable aRunnable = new Runnable() {
         public void run() {
           threadSafesetSplitRightContent(compId, rightComp);
         }
       };
       CommonUtil.launchAndWaitSwingSafeAction(aRunnable);
    }
    public void threadSafesetSplitRightContent(final int compId,
                                            final Component rightComp) {
      JSplitPane splitPane = (JSplitPane)getBDPanel(compId);
      if (splitPane != null && rightComp != null) {
        splitPane.setRightComponent(rightComp);
      }
    }

    public void setSplitDivider(SplitPaneBD spaneBD, final int position) {
      Runnable aRunnable = new Runnable() {
        public void run() {
          threadSafesetSplitDivider(spaneBD, position);
        }
      };
      CommonUtil.launchAndWaitSwingSafeAction(aRunnable);
    }

    private void threadSafesetSplitDivider(SplitPaneBD spaneBD,
        int position) {
      SplitPaneBuilder spaneBuilder = (SplitPaneBuilder) _builders.get(spaneBD);
      if (spaneBuilder != null) {
        spaneBuilder.setDividerLocation(position);
      }
    }

    /**
     * Returns -1 when no JSplitPane is mapped for the description; only createComponent's
     * split-pane branch records such a mapping.
     */
    public int getSplitDivider(SplitPaneBD spaneBD) {
      int location = -1;
      JSplitPane splitPane = (JSplitPane)getBDPanel(spaneBD);
      if (splitPane != null) {
        location = splitPane.getDividerLocation();
      }
      return location;
    }

    public void setSplitDivider(int compId, int position) {
      // empty implmentation
      // functionality provide in setSplitDivider(SplitPaneBD,int)
    }

    public void setSplitLeftContent(int spaneId, ComponentBD compBD) {
      // empty implmentation
      // functionality provide in setSplitLeftContent(SplitPaneBD,ComponentBD)
    }

    public void setSplitRightContent(int spaneId, ComponentBD compBD) {
      // empty implmentation
      // functionality provide in setSplitRightContent(SplitPaneBD,ComponentBD)
    }

    /**
     * Runs on the calling thread with no configurators and no g$onDisplay.
     */
    public void setSplitLeftContent(SplitPaneBD spaneBD, Component leftComp) {
      SplitPaneBuilder spaneBuilder = (SplitPaneBuilder) _builders.get(spaneBD);
      if (spaneBuilder != null && leftComp != null) {
        spaneBuilder.setLeftComponent(leftComp);
      }
    }

    /**
     * A raw Swing component has no description to track, so the previous group is hidden and
     * _currentGroupBD is cleared.
     */
    public void setSplitRightContent(SplitPaneBD spaneBD, Component rightComp) {

      SplitPaneBuilder spaneBuilder = (SplitPaneBuilder) _builders.get(spaneBD);
      if (spaneBuilder != null && rightComp != null) {
        if (_currentGroupBD != null) {
          try {
            _currentGroupBD.g$onHide();
          } catch (Exception e) {
            Log.printStackTrace(e);
          }
        }

        _currentGroupBD = null;
        spaneBuilder.setRightComponent(rightComp);
      }
    }

    /**
     * With an internal frame, the outlook bar is placed at WEST even when there is no current
     * frame. After that the current toolbar must have an outlook builder, or switchOutLook throws
     * NullPointerException; the submenu then becomes the toolbar's current item and its default
     * entry is activated.
     */
    public void switchToolBar(SubmenuItemBD submenu) {
      if(_outLookBar != null && Env._jinternalFrame!= null){
        Env._jinternalFrame.getContentPane().add(_outLookBar, BorderLayout.WEST);
        Env._jinternalFrame.validate();
      }
      if (_currentFrameBD == null) {
        return;
      }

      ToolBarBuilder toolbarBuilder = (ToolBarBuilder) _builders.get(
          _currentFrameBD._toolbar);
      if (toolbarBuilder != null) {
        _currentFrameBD._toolbar._currentItem = submenu;
        toolbarBuilder.setSelectedButton(submenu._label);
      }
      OutLookBarBuilder outlookBuilder = (OutLookBarBuilder) _outLookBarbuilders
          .get(_currentFrameBD._toolbar);
      outlookBuilder.switchOutLook(submenu._label);

      // select the default item of the submenu
      selectDefaultItem(submenu);
    }

    private void selectDefaultItem(SubmenuItemBD submenu) {
      OutLookBarBuilder outlookBuilder = (OutLookBarBuilder) _outLookBarbuilders
          .get(_currentFrameBD._toolbar);
      outlookBuilder.activateMenu(submenu);
    }

    /**
     * Null arguments and trees without a builder are ignored.
     */
    public void setSelectedTreeNode(TreeBD tree, TreeNodeBD node) {

      if (tree == null || node == null) {
        return;
      }

      TreeBuilder treeBuilder = (TreeBuilder) _builders.get(tree);
      if (treeBuilder != null) {
        treeBuilder.setSelectedNode(node);
      }
    }

    public void expandTree(TreeBD tree, TreeNodeBD node) {

      if (tree == null || node == null) {
        return;
      }

      TreeBuilder treeBuilder = (TreeBuilder) _builders.get(tree);
      if (treeBuilder != null) {
        treeBuilder.expandNode(node);
      } else if(Env.verbose){
        Log.println("TreeBuilder not found");
      }
    }

    // stores UID component and its appropriate JComponent in map
    public void setBDPanels(ComponentBD comp, Component panel) {
      _jComponents.put(comp, panel);
    }

    // retrieves JComponent from map on basis of UID component
    public Component getBDPanel(ComponentBD comp) {
      return (Component) _jComponents.get(comp);
    }

    public Component getBDPanel(int id) {
      return (Component) _jComponents.get(new Integer(id));
    }

    public Component removeBDPanel(ComponentBD comp) {
      return (Component) _jComponents.remove(comp);
    }

    public void openUrl(URL url) {
    }

    /**
     * Returns null when the wizard has no builder.
     */
    public WizardPageBD getCurrentWizardPage(WizardBD wizardBD) {
      WizardPageBD retPage = null;

      WizardBuilder wizardBuilder = (WizardBuilder) _builders.get(wizardBD);
      if (wizardBuilder != null) {
        retPage = wizardBuilder.getCurrentWizardPage();
      }

      return retPage;
    }

    public void doBack(WizardBD wizardBD) {
      WizardBuilder wizardBuilder = (WizardBuilder) _builders.get(wizardBD);
      if (wizardBuilder != null) {
        wizardBuilder.onBack();
      }

      return;
    }

    public void doNext(WizardBD wizardBD, boolean doValidate) {
      WizardBuilder wizardBuilder = (WizardBuilder) _builders.get(wizardBD);
      if (wizardBuilder != null) {
        wizardBuilder.onNext(doValidate);
      }

      return;
    }

    /**
     * Cancelling is handled exactly like close().
     */
    public void doCancel(ComponentBD component) {
      close(component);
    }

    public void doHelp(ComponentBD component) {
      if (component instanceof WizardBD) {
        WizardBD wizardBD = (WizardBD) component;
        WizardBuilder wizardBuilder = (WizardBuilder) _builders.get(wizardBD);
        if (wizardBuilder != null) {
          wizardBuilder.onHelp();
        }
      } else if (component instanceof DialogBD) {
        DialogBD dialogBD = (DialogBD) component;
        DialogBuilder dialogBuilder = (DialogBuilder) _builders.get(dialogBD);
        if (dialogBuilder != null) {
          dialogBuilder.onHelp();
        }
      }
    }

    public void doFinish(WizardBD wizardBD) {
      WizardBuilder wizardBuilder = (WizardBuilder) _builders.get(wizardBD);
      if (wizardBuilder != null) {
        wizardBuilder.onFinish();
      }

      return;
    }

    /**
     * A UIDException shows an error dialog with its title, using the nested
     * ParameterizedException's message when there is one. A plain ParameterizedException shows
     * under the fixed title "Dialog Error". A NullException is ignored silently, and anything else
     * is printed. Whether the dialog then closes is left to the builder.
     */
    public void doOK(DialogBD dialogBD) {
      DialogBuilder dialogBuilder = (DialogBuilder) _builders.get(dialogBD);
      if (dialogBuilder != null) {
        try {
          dialogBuilder.onOK();
        }
        catch (UIDException uidEx) {
          String message = null;
          if (uidEx._paramEx != null) {
            message = uidEx._paramEx.getMessage();
          } else {
            message = uidEx.getMessage();
          }
          UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
          getMainFrame(), uidEx._title,
                                           message);
        } catch (ParameterizedException paramEx) {
          UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
          getMainFrame(), "Dialog Error",
                                           paramEx.getMessage());
        } catch (NullException nullEx) {
        } catch (Exception ex) {
          ex.printStackTrace();
        }
      }
    }

    /**
     * Same error handling as doOK, except that there is no separate NullException branch.
     */
    public void doApply(DialogBD dialogBD) {
      DialogBuilder dialogBuilder = (DialogBuilder) _builders.get(dialogBD);
      if (dialogBuilder != null) {
        try {
          dialogBuilder.onApply();
        }
        catch (UIDException uidEx) {
          String message = null;
          if (uidEx._paramEx != null) {
            message = uidEx._paramEx.getMessage();
          } else {
            message = uidEx.getMessage();
          }

          UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
          getMainFrame(), uidEx._title,
                                           message);
        } catch (ParameterizedException paramEx) {
          UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
          getMainFrame(), "Dialog Error",
                                           paramEx.getMessage());
        } catch (Exception ex) {
          ex.printStackTrace();
        }
      }
    }

    /**
     * Configurators run for both descriptions, but only tables are swapped. The builder moves from
     * the old key to the new one; the old Swing mapping is dropped and none is recorded for the
     * new table.
     */
    public void replace(ComponentBD component, ComponentBD newComp) {

      // Associate all configurators with components and call those configurators.

      _configuratorRegistry.associateConfigurators(component);
      component.callConfigurators();

      // Update the newComp as well, otherwise the components inside the new
      // table will not be configured.

      _configuratorRegistry.associateConfigurators(newComp);
      newComp.callConfigurators();

      if (component instanceof TableBD) {
        TableBD tableBD = (TableBD) component;
        TableBuilder tableBuilder = (TableBuilder) _builders.get(tableBD);
        if (tableBuilder != null) {
          // call the table builder replace method to display the new table
          tableBuilder.replace((TableBD) newComp);

          // remove and this comp from builders & enter new comp.
          _builders.remove(tableBD);
          removeBDPanel(tableBD);
          _builders.put( (TableBD) newComp, tableBuilder);
        }
      }
    }

    /**
     * Runs inline when already on the Swing thread and otherwise waits for the Swing thread; an
     * exception from invokeAndWait is printed.
     */
    public void appendVal(final ComponentBD compBD, final String v) {

      Runnable aRunnable = new Runnable() {
        public void run() {
          threadSafeappendVal(compBD, v);
        }
      };
      if (SwingUtilities.isEventDispatchThread()) {
        aRunnable.run();
      } else {
        try {
          SwingUtilities.invokeAndWait(aRunnable);
        }
        catch (Exception ex) {
          ex.printStackTrace();
        }
      }
    }

    void threadSafeappendVal(ComponentBD compBD, String v) {
      if (compBD instanceof TextAreaFieldBD) {
        TextAreaFieldBD textAreaBD = (TextAreaFieldBD) compBD;

        TextAreaFieldBuilder textAreaBuilder = (TextAreaFieldBuilder)_builders.get(textAreaBD);
        if (textAreaBuilder != null) {
          textAreaBuilder.appendVal(v);
        }
      }
    }

    /**
     * Selects and shows the variant's current index in its builder.
     */
    public void showVariant(VariantBD variantBD) {
      VariantBuilder variantBuilder = (VariantBuilder) _builders.get(variantBD);
      if (variantBuilder != null) {
        variantBuilder.select(variantBD.i$getCurrIdx());
        variantBuilder.showPanel(variantBD.i$getCurrIdx());
      }
    }

    public void addGroup(VariantBD variantBD, GroupBD grp){
      VariantBuilder variantBuilder = (VariantBuilder)_builders.get(variantBD);
      if(variantBuilder != null){
        variantBuilder.addGroup(grp);
      }
    }

    public void removeGroup(VariantBD variantBD, GroupBD grp){
      VariantBuilder variantBuilder = (VariantBuilder)_builders.get(variantBD);
      if(variantBuilder != null){
        variantBuilder.removeGroup(grp);
      }
    }

    /**
     * Pushes the description's current value into its builder according to its type. Afterwards,
     * every registered builder also gets changeEvent, whatever the type.
     */
    public void notifyChange(UIDEvent evt) {
      ComponentBD component = (ComponentBD) evt.getSource();
      int evtId = evt.getID();
      if (component instanceof VariantBD) {
        VariantBD variantBD = (VariantBD) component;
        VariantBuilder variantBuilder = (VariantBuilder) _builders.get(
            variantBD);
        if (variantBuilder != null) {
          variantBuilder.setValue(variantBD._bValue);
        }
      } else if (component instanceof TableBD) {
        TableBD tableBD = (TableBD) component;

        TableBuilder tableBuilder = (TableBuilder) _builders.get(tableBD);
        if (tableBuilder != null) {
          tableBuilder.processEvent(evt);
        }
      } else if (component instanceof ListBD) {
        ListBD listBD = (ListBD) component;
        ListBuilder listBuilder = (ListBuilder) _builders.get(listBD);
        if (listBuilder != null) {
           listBuilder.processEvent(evt);
        }
      } else if (component instanceof BooleanFieldBD) {
        BooleanFieldBD booleanBD = (BooleanFieldBD) component;
        BooleanFieldBuilder booleanBuilder = (BooleanFieldBuilder)_builders.get(booleanBD);
        if (booleanBuilder != null) {
          booleanBuilder.setValue(new Boolean(booleanBD._value));
        }
      } else if (component instanceof ComboFieldBD) {
        ComboFieldBD comboBD = (ComboFieldBD) component;
        ComboFieldBuilder comboBuilder = (ComboFieldBuilder)_builders.get(comboBD);
        if (comboBuilder != null) {
         // For combos only these two event ids do type-specific work; other ids reach changeEvent
         // alone.
         if (evtId == UIDEvent.VALUE_CHANGE_EVENT) {
           comboBuilder.setValue(comboBD._value._adhocValue);
         } else if (evtId == UIDEvent.REPAINT_EVENT) {
           comboBuilder.repaint();
         }
        }
      } else if (component instanceof IntegerFieldBD) {
        IntegerFieldBD integerBD = (IntegerFieldBD) component;

        IntegerFieldBuilder integerBuilder = (IntegerFieldBuilder)_builders.get(integerBD);
        if (integerBuilder != null) {
          integerBuilder.setValue(integerBD._value);
        }
      } else if (component instanceof LongFieldBD) {
        LongFieldBD longBD = (LongFieldBD) component;

        LongFieldBuilder longBuilder = (LongFieldBuilder)_builders.get(longBD);
        if (longBuilder != null) {
          longBuilder.setValue(longBD._value);
        }
      } else if (component instanceof IPAddressFieldBD) {
        IPAddressFieldBD ipAddressBD = (IPAddressFieldBD) component;

        IPAddressFieldBuilder ipAddressBuilder = (IPAddressFieldBuilder)
            _builders.get(ipAddressBD);
        if (ipAddressBuilder != null) {
          ipAddressBuilder.setValue(ipAddressBD._value);
        }
      } else if (component instanceof PasswordFieldBD) {
        PasswordFieldBD passwordBD = (PasswordFieldBD) component;

        PasswordFieldBuilder passwordBuilder = (PasswordFieldBuilder)
            _builders.get(passwordBD);
        if (passwordBuilder != null) {
          passwordBuilder.setValue(passwordBD._value);
        }
      } else if (component instanceof StringFieldBD) {
        StringFieldBD stringBD = (StringFieldBD) component;
        StringFieldBuilder stringBuilder = (StringFieldBuilder)_builders.get(stringBD);
        if (stringBuilder != null) {
          stringBuilder.setValue(stringBD._value);
        }
      } else if (component instanceof EnumFieldBD) {
        EnumFieldBD enumBD = (EnumFieldBD) component;
        EnumFieldBuilder enumBuilder = (EnumFieldBuilder)_builders.get(enumBD);
        if (enumBuilder != null) {
          // A null enum index is passed as -1.
          if(enumBD.g$getIndex() == null){
            enumBuilder.setValue(-1);
          }
          else{
            enumBuilder.setValue(enumBD.g$getIndex());
          }
        }
      } else if (component instanceof TextAreaFieldBD) {
        TextAreaFieldBD textAreaBD = (TextAreaFieldBD) component;

        TextAreaFieldBuilder textAreaBuilder = (TextAreaFieldBuilder)_builders.get(textAreaBD);
        if (textAreaBuilder != null) {
          textAreaBuilder.setValue(textAreaBD._value);
        }
      } else if (component instanceof LabelBD) {
        LabelBD labelBD = (LabelBD) component;

        LabelBuilder labelBuilder = (LabelBuilder)_builders.get(labelBD);
        if (labelBuilder != null) {
          labelBuilder.setValue(labelBD._text);
        }
      }

      ComponentBuilder compBuilder = (ComponentBuilder) _builders.get(
          component);
      if (compBuilder != null) {
        compBuilder.changeEvent(evt);
      }
    }

    /**
     * Returns -1 when no table builder is registered, so "no table" differs from an empty table.
     */
    public int getRowCount(TableBD tableBD) {
      int rowCount = -1;
      TableBuilder table = (TableBuilder) _builders.get(tableBD);
      if (table != null) {
        rowCount = table.getRowCount();
      } else if(Env.verbose){
        Log.println("TableBuilder not found");
      }
      return rowCount;
    }

    public int getSelectedRowCount(TableBD tableBD) {
      int rowCount = -1;
      TableBuilder table = (TableBuilder) _builders.get(tableBD);
      if (table != null) {
        rowCount = table.getSelectedRowCount();
      } else if(Env.verbose){
        Log.println("TableBuilder not found");
      }
      return rowCount;
    }

    public int getSelectedRow(TableBD tableBD) {
      int selRow = -1;
      TableBuilder table = (TableBuilder) _builders.get(tableBD);
      if (table != null) {
        selRow = table.getSelectedRow();
      } else if(Env.verbose){
        Log.println("getSelectedRow : TableBuilder not found");
      }
      return selRow;
    }

    public int[] getSelectedRows(TableBD tableBD) {
      int[] selRow = null;
      TableBuilder table = (TableBuilder) _builders.get(tableBD);
      if (table != null) {
        selRow = table.getSelectedRows();
      } else if(Env.verbose){
        Log.println("getSelectedRows : TableBuilder not found");
      }
      return selRow;
    }

   /**
    * Runs on the calling thread, while setSelectedRow(ComponentBD,int) goes through
    * CommonUtil.launchSwingSafeAction, not the AndWait form used elsewhere.
    */
   public void setSelectedRows(ComponentBD compBD, int[] rows) {

      if (compBD instanceof TableBD)
      {
          TableBuilder table = (TableBuilder) _builders.get(compBD);
          if (table != null) {
              table.setSelectedRows(rows);
          }
      }
      else if (compBD instanceof ListBD)
      {
          ListBuilder list = (ListBuilder) _builders.get(compBD);
          if (list != null) {
              list.setSelectedRows(rows);
          }
      }
      else if(Env.verbose)
      {
          Log.println("setSelectedRows : Builder not found");
      }
    }

    public void setSelectedRow(ComponentBD compBD, final int row) {
      Runnable aRunnable = new Runnable() {
        public void run() {
          threadSafeSetSelectedRow(compBD, row);
        }
      };
      CommonUtil.launchSwingSafeAction(aRunnable);
    }


    public void threadSafeSetSelectedRow(ComponentBD compBD, int row) {

      if (compBD instanceof TableBD)
      {
          TableBuilder table = (TableBuilder) _builders.get(compBD);
          if (table != null) {
              table.setSelectedRow(row);
          }
      }
      else if (compBD instanceof ListBD)
      {
          ListBuilder list = (ListBuilder) _builders.get(compBD);
          if (list != null) {
              list.setSelectedRow(row);
          }
      }
      else if(Env.verbose)
      {
          Log.println("setSelectedRow : Builder not found");
      }
    }

    public void setSelectedRow(TableBD tableBD, ColumnBD colBD, Object value) {
      TableBuilder table = (TableBuilder) _builders.get(tableBD);
      if (table != null) {
        table.setSelectedRow(colBD, value);
      } else if(Env.verbose){
        Log.println("setSelectedRow : TableBuilder not found");
      }
    }

    public int getSelectedColumn(TableBD tableBD) {
      int selCol = -1;
      TableBuilder table = (TableBuilder) _builders.get(tableBD);
      if (table != null) {
        selCol = table.getSelectedColumn();
      } else if(Env.verbose){
        Log.println("getSelectedColumn : TableBuilder not found");
      }
      return selCol;
    }

    public Object getValueAt(TableBD tableBD, int row, int col) {

      Object value = null;
      TableBuilder table = (TableBuilder) _builders.get(tableBD);
      if (table != null) {
        value = table.getValueAt(row, col);
      } else if(Env.verbose){
        Log.println("getValueAt : TableBuilder not found");
      }
      return value;
    }

    public Object[] getSelectedRowValue(TableBD tableBD) {
      Object[] value = null;
      TableBuilder table = (TableBuilder) _builders.get(tableBD);
      if (table != null) {
        value = table.getSelectedRowValue();
      } else if(Env.verbose){
        Log.println("getSelectedRowValue : TableBuilder not found");
      }
      return value;
    }

    public Object[][] getSelectedRowValues(TableBD tableBD) {
      Object[][] value = (Object[][]) null;
      TableBuilder table = (TableBuilder) _builders.get(tableBD);
      if (table != null) {
        value = table.getSelectedRowValues();
      } else if(Env.verbose){
        Log.println("getSelectedRowValues : TableBuilder not found");
      }
      return value;
    }

    public void refreshTreeNode(TreeBD treeBD,
        TreeNodeBD treeNodeBD) {
      TreeBuilder tree = (TreeBuilder) _builders.get(treeBD);
      if (tree != null) {
        tree.refreshNode(treeNodeBD);
      }
    }

    /**
     * Exceptions inside the refresh are logged only when Env.verbose is set.
     */
    public void refresh(final ComponentBD compBD) {
      Runnable aRunnable = new Runnable() {
        public void run() {
          try {
            threadSafeRefresh(compBD);
          } catch (Exception ex) {
            if(Env.verbose){
                Log.printStackTrace(ex);
            }
          }
        }
      };
      CommonUtil.launchSwingSafeAction(aRunnable);
    }

    public void refresh(final ComponentBD compBD,
        final boolean waitTillRefresh) {
      // Refresh method can be called from non-swing thread as well as swing-thread
      // Refresh needs to be swing-safe.
      Runnable aRunnable = new Runnable() {
        public void run() {
          try {
            threadSafeRefresh(compBD);
          } catch (Exception ex) {
            if(Env.verbose){
                Log.printStackTrace(ex);
            }
          }
        }
      };
      if (waitTillRefresh) {
        CommonUtil.launchAndWaitSwingSafeAction(aRunnable);
      } else {
        CommonUtil.launchSwingSafeAction(aRunnable);
      }
    }

    /**
     * Refreshes the builder of the given component on the Swing thread.
     * @param compBD ComponentBD
     */
    private void threadSafeRefresh(ComponentBD compBD) {
      // Dispatches on type. A group reruns its configurators before its builder refreshes. A
      // submenu item is refreshed through its parent only when that parent has a MenuBuilder. A
      // plain menu is refreshed through whichever builder it has. Every other type goes to its
      // builder's generic refresh. SubmenuItemBD is tested before MenuBD.
      if (compBD instanceof DialogBD) {
        DialogBD dialogBD = (DialogBD) compBD;
        DialogBuilder dialog = (DialogBuilder) _builders.get(dialogBD);
        if (dialog != null) {
          dialog.refresh();
        }
      } else if (compBD instanceof TableBD) {
        TableBD tableBD = (TableBD) compBD;

        TableBuilder table = (TableBuilder) _builders.get(tableBD);
        if (table != null) {
          table.refresh();
        }
      } else if (compBD instanceof TreeBD) {
        TreeBD treeBD = (TreeBD) compBD;

        TreeBuilder tree = (TreeBuilder) _builders.get(treeBD);
        if (tree != null) {
          tree.refresh();
        }
      } else if (compBD instanceof GroupBD) {
        GroupBD groupBD = (GroupBD) compBD;
        GroupBuilder group = (GroupBuilder) _builders.get(groupBD);
        if (group != null) {
          // Associate all configurators with components and call those configurators.
          _configuratorRegistry.associateConfigurators(groupBD);
          groupBD.callConfigurators();

          group.refresh();
        } else if(Env.verbose){
          Log.println("GroupBuilder not found");
        }
      } else if (compBD instanceof SubmenuItemBD) {
        SubmenuItemBD menuItem = (SubmenuItemBD) compBD;

        if (menuItem._parent == null) {
          return;
        }

        ComponentBuilder compBuilder = (ComponentBuilder) _builders.get(
            menuItem._parent);
        if (compBuilder instanceof MenuBuilder) {
          MenuBuilder menuBuilder = (MenuBuilder) compBuilder;
          if (menuBuilder != null) {
            menuBuilder.refresh(menuItem);
          }
        }
      } else if (compBD instanceof MenuBD) {
        MenuBD menu = (MenuBD) compBD;

        ComponentBuilder compBuilder = (ComponentBuilder) _builders.get(menu);
        if (compBuilder instanceof MenuBuilder) {
          MenuBuilder menuBuilder = (MenuBuilder) compBuilder;
          if (menuBuilder != null) {
            menuBuilder.refresh();
          }
        } else if (compBuilder instanceof ToolBarBuilder) {
          ToolBarBuilder toolBarBuilder = (ToolBarBuilder) compBuilder;
          if (toolBarBuilder != null) {
            toolBarBuilder.refresh(menu);
          }
        }
      } else if(compBD instanceof SynchronizedComponentBD){
        SynchronizedComponentBD suncComp = (SynchronizedComponentBD) compBD;
        ComponentBuilder compBuilder = (ComponentBuilder) _builders.get(
            suncComp);
        if(compBuilder instanceof SynchronizedComponentBuilder){
          SynchronizedComponentBuilder syncBuilder = (SynchronizedComponentBuilder)compBuilder;
          if(syncBuilder != null){
            syncBuilder.refresh();
          }
        }
      } else if(compBD instanceof ListBD){
        ListBD list = (ListBD) compBD;
        ComponentBuilder compBuilder = (ComponentBuilder)_builders.get(list);
        if(compBuilder instanceof ListBuilder)
        {
            ListBuilder listBuilder = (ListBuilder)compBuilder;
            if(listBuilder != null)
            {
                listBuilder.refresh();
            }
        }
      }
      else {
        try {
             // The chart branch has the same effect as the generic one. If the chart class cannot
             // be loaded, the exception is logged and no refresh happens.
             if (Class.forName("com.cisco.nm.uid.base.ChartBD").isAssignableFrom(compBD.getClass())) {
                ComponentBuilder chartBuilder = (ComponentBuilder) _builders.get(compBD);
                if (chartBuilder != null) {
                  chartBuilder.refresh();
                }
              } else {
                ComponentBuilder compBuilder = (ComponentBuilder) _builders.get(compBD);
                if (compBuilder != null) {
                  compBuilder.refresh();
                }
              }
        } catch (Exception e) {
          Log.printStackTrace(e);
        }
      }
    }

    public void reload(ComponentBD compBD) {
      if (compBD instanceof TableBD) {
        TableBD tableBD = (TableBD) compBD;

        TableBuilder table = (TableBuilder) _builders.get(tableBD);
        if (table != null) {
          table.reload();
        }
      }
    }

    public void setSelectionEnabled(TableBD tableBD, boolean b) {
      TableBuilder table = (TableBuilder) _builders.get(tableBD);
      if (table != null) {
        table.setSelectionEnabled(b);
      }
    }

    public void setCellColor(TableBD tableBD, int row, int col, Color color) {
      TableBuilder table = (TableBuilder) _builders.get(tableBD);
      if (table != null) {
        table.setCellColor(row, col, color);
      }
    }

    public void setCellEnabled(TableBD tableBD, int row, int col, boolean b) {
      TableBuilder table = (TableBuilder) _builders.get(tableBD);
      if (table != null) {
        table.setCellEnabled(row, col, b);
      }
    }

    public JFrame getMainFrame() {
      return _appFrame;
    }

    public void setSelectable(TreeBD tree, TreeNodeBD treeNode, boolean b) {
      TreeBuilder treeBuilder = (TreeBuilder) _builders.get(tree);
      if (treeBuilder != null) {
        treeBuilder.setSelectable(treeNode, b);
      }
    }

    //Method to set the editablity
    public void setEditable(ComponentBD compBD, boolean b) {

      ComponentBuilder compBuilder = (ComponentBuilder) _builders.get(
          compBD);
      if (compBuilder != null) {
        compBuilder.setEditable(b);
      }
    }

    public void setMenuBtnVisible(SelectorFieldBD selectorBD, boolean b) {
      ComponentBuilder compBuilder = (ComponentBuilder) _builders.get(
              selectorBD);
      if(compBuilder instanceof SelectorFieldBuilder){
        SelectorFieldBuilder selectorBuilder = (SelectorFieldBuilder)compBuilder;
        selectorBuilder.setMenuBtnVisible(b);
      }
    }

    //Method to get the associated Component (not the builder)
    public Component getViewComponent(ComponentBD compBD) {
      Component retComp = null;
      ComponentBuilder compBuilder = (ComponentBuilder) _builders.get(
          compBD);
      if (compBuilder != null) {
        retComp = compBuilder.getComponent();
      }
      return retComp;
    }

    /**
     * Menu items are enabled through their parent's menu or toolbar builder, and an item with no
     * parent is ignored; other components go to their own builder.
     */
    public void setEnabled(ComponentBD compBD, boolean b) {
      if (compBD instanceof MenuItemBD) {
        MenuItemBD menuItem = (MenuItemBD) compBD;

        if (menuItem._parent == null) {
          return;
        }

        ComponentBuilder compBuilder = (ComponentBuilder) _builders.get(
            menuItem._parent);
        if (compBuilder instanceof MenuBuilder) {
          MenuBuilder menuBuilder = (MenuBuilder) compBuilder;
          if (menuBuilder != null) {
            menuBuilder.setEnabled(menuItem, b);
          }
        } else if (compBuilder instanceof ToolBarBuilder) {
          ToolBarBuilder toolBarBuilder = (ToolBarBuilder) compBuilder;
          if (toolBarBuilder != null) {
            toolBarBuilder.setEnabled(menuItem, b);
          }
        }
      } else {
        ComponentBuilder compBuilder = (ComponentBuilder) _builders.get(
            compBD);
        if (compBuilder != null) {
          compBuilder.setEnabled(b);
        }
      }
    }

    public void setVisible(ComponentBD compBD, boolean b) {
      ComponentBuilder compBuilder = (ComponentBuilder) _builders.get(
          compBD);
      if (compBuilder != null) {
        compBuilder.setVisible(b);
      }
    }

    public void setReadOnly(ComponentBD compBD, boolean b) {
      ComponentBuilder compBuilder = (ComponentBuilder) _builders.get(
          compBD);
      if (compBuilder != null) {
        compBuilder.setReadOnly(b);
      }
    }

    /**
     * Returns false when no builder is registered.
     */
    public boolean isVisible(ComponentBD compBD) {
      boolean retVal = false;
      ComponentBuilder compBuilder = (ComponentBuilder) _builders.get(
          compBD);
      if (compBuilder != null) {
        retVal = compBuilder.isVisible();
      }
      return retVal;
    }

    public boolean isShowing(ComponentBD compBD) {
      boolean retVal = false;
      ComponentBuilder compBuilder = (ComponentBuilder) _builders.get(
          compBD);
      if (compBuilder != null) {
        retVal = compBuilder.isShowing();
      }
      return retVal;
    }

    public Rectangle getCellBounds(ComponentBD compBD, int index) {
      Rectangle retVal = null;
      ComponentBuilder compBuilder = (ComponentBuilder) _builders.get(
          compBD);
      if (compBuilder != null) {
        retVal = compBuilder.getCellBounds(index);
      }
      return retVal;
    }

    public void scrollTo(ComponentBD compBD, int index) {
      Rectangle retVal = null;
      ComponentBuilder compBuilder = (ComponentBuilder) _builders.get(
          compBD);
      if (compBuilder != null) {
         compBuilder.scrollTo(index);
      }
    }
    public void scrollTo(SynchronizedComponentBD syncComp,ComponentBD compBD,
                         int index) {
      Rectangle retVal = null;
      SynchronizedComponentBuilder syncBuilder = (
          SynchronizedComponentBuilder) _builders.get(syncComp);
      if (syncBuilder != null) {
        syncBuilder.scrollTo(compBD, index);
      }
    }

    public TreeNodeBD getSelectedNode(TreeBD treeBD) {
      TreeNodeBD node = null;
      TreeBuilder tree = (TreeBuilder) _builders.get(treeBD);
      if (tree != null) {
        node = tree.getSelectedNode();
      }
      return node;
    }

    public TreeNodeBD getLastSelectedNode(TreeBD treeBD) {
      TreeNodeBD node = null;
      TreeBuilder tree = (TreeBuilder) _builders.get(treeBD);
      if (tree != null) {
        node = tree.getLastSelectedNode();
      }
      return node;
    }

    public int[] getSelectedIndices(ListBD listBD) {
      int[] retVal = null;
      ListBuilder list = (ListBuilder) _builders.get(listBD);
      if (list != null) {
        retVal = list.getSelectedIndices();
      }
      return retVal;
    }

    public void clearSelection(ListBD listBD) {
      int[] retVal = null;
      ListBuilder list = (ListBuilder) _builders.get(listBD);
      if (list != null) {
        list.clearSelection();
      }
    }

    /**
     * The update runs on a plain new thread, not the Swing thread. The caller first blocks until
     * the previous status thread has finished, and an interrupted join is ignored.
     */
    public void setStatus(final String text) {

      Runnable aRunnable = new Runnable() {
        public void run() {
          threadSafeSetStatus(text);
        }
      };

      if ((statThread != null) && (statThread.isAlive())) {
        try {
          statThread.join();
        }
        catch (Exception e) {
        }
      }

      statThread = new Thread(aRunnable);
      statThread.start();
    }

    /**
     * Needs a current frame; the status builder is found through that frame's StatusBarBD.
     */
    public void threadSafeSetStatus(String text) {

      if (_currentFrameBD == null) {
        return;
      }

      StatusBarBuilder statusBar = (StatusBarBuilder)_statusBarBuilder.get(_currentFrameBD._statusBar);
      if (statusBar != null) {
        statusBar.setStatus(text);
      }
    }

    /**
     * A FrameBD sets its status-bar progress, a ProgressBarBD sets its own builder, and other
     * types are ignored.
     */
    public void setProgressRange(ComponentBD comp, int min, int max) {
      if (comp == null) {
        return;
      }

      if (comp instanceof FrameBD) {
        FrameBD frameBD = (FrameBD) comp;
        StatusBarBuilder statusBar = (StatusBarBuilder) _statusBarBuilder.get(
            frameBD._statusBar);
        if (statusBar != null) {
          statusBar.setProgressRange(min, max);
        }
      } else if (comp instanceof ProgressBarBD) {
        ProgressBarBD progressBarBD = (ProgressBarBD) comp;
        ProgressBarBuilder progressBarBuilder = (ProgressBarBuilder) _builders.
            get(progressBarBD);
        if (progressBarBuilder != null) {
          progressBarBuilder.setProgressRange(min, max);
        }
      }
    }

    public void setProgressValue(ComponentBD comp, int value) {
      if (comp == null) {
        return;
      }

      if (comp instanceof FrameBD) {
        FrameBD frameBD = (FrameBD) comp;
        StatusBarBuilder statusBar = (StatusBarBuilder) _statusBarBuilder.get(
            frameBD._statusBar);
        if (statusBar != null) {
          statusBar.setProgressValue(value);
        }
      } else if (comp instanceof ProgressBarBD) {
        ProgressBarBD progressBarBD = (ProgressBarBD) comp;

        ProgressBarBuilder progressBarBuilder = (ProgressBarBuilder) _builders.
            get(progressBarBD);
        if (progressBarBuilder != null) {
          progressBarBuilder.setProgressValue(value);
        }
      }
    }

    public void setLoginUser(StatusBarBD statusBarBD) {

      StatusBarBuilder statusBar = (StatusBarBuilder) _statusBarBuilder.get(
          statusBarBD);
      if (statusBar != null) {
        statusBar.setLoginUser();
      }
    }

    public void setPrivelege(StatusBarBD statusBarBD) {

      StatusBarBuilder statusBar = (StatusBarBuilder) _statusBarBuilder.get(
          statusBarBD);
      if (statusBar != null) {
        statusBar.setPrivelege();
      }
    }

    public void setPendingCLIIcon(StatusBarBD statusBarBD){
      StatusBarBuilder statusBar = (StatusBarBuilder) _statusBarBuilder.get(statusBarBD);
      if(statusBar != null){
        statusBar.setPendingCLIIcon();
      }
    }

    public void setSecureIcon(StatusBarBD statusBarBD){
      StatusBarBuilder statusBar = (StatusBarBuilder) _statusBarBuilder.get(statusBarBD);
      if(statusBar != null){
        statusBar.setSecureIcon();
      }
    }

    public void setErrorIcons(StatusBarBD statusBarBD){
      StatusBarBuilder statusBar = (StatusBarBuilder) _statusBarBuilder.get(statusBarBD);
      if(statusBar != null){
        statusBar.setErrorIcons();
      }
    }

    /**
     * The MenuBuilder is made with the menu here and then reused, including one that layoutFrame
     * made with the no-argument constructor.
     */
    public JPopupMenu createPopupMenu(MenuBD menuBD) {
      JPopupMenu popupMenu = null;

      MenuBuilder menuBuilder = (MenuBuilder) _builders.get(menuBD);
      if (menuBuilder == null) {
        menuBuilder = new MenuBuilder(menuBD);
        _builders.put(menuBD, menuBuilder);
      }

      popupMenu = menuBuilder.createPopupMenu();
      return popupMenu;
    }

    public void hide(MenuBD menuBD) {
      MenuBuilder menuBuilder = (MenuBuilder) _builders.get(menuBD);
      if (menuBuilder != null) {
        menuBuilder.hide();
      }
    }

    public UIDProgressPanel getProgressIf() {
      return _progress;
    }

    /**
     * Descendant help tags are searched first; the content group itself is used only when nothing
     * inside it is tagged. Env.launchHelp may receive null.
     */
    public void launchContentHelp() {
      ComponentBD helpComp = null;
      helpComp = getHelpTag(_helpContentGroupBD);
      if (helpComp == null && _helpContentGroupBD != null &&
          _helpContentGroupBD._helpTag != null) {
        helpComp = _helpContentGroupBD;
      }
      Env.launchHelp(helpComp);
    }

    public URL getFrameIcon() {
      URL url = null;

      if (_currentFrameBD != null && _currentFrameBD._titleImage != null) {
        url = _currentFrameBD._titleImage;
      }

      return url;
    }

    /**
     * Uses the current frame's builder; with no current frame the lookup finds nothing and the
     * call does nothing.
     */
    public void setBusyCursor(boolean b) {
      FrameBuilder frameBuilder = (FrameBuilder) _builders.get(
          _currentFrameBD);
      if (frameBuilder != null) {
        frameBuilder.setBusyCursor(b);
      }
    }

    public void setBusyCursor(ComponentBD compBD, boolean b) {
      if (compBD instanceof FrameBD) {
        FrameBD frameBD = (FrameBD) compBD;
        FrameBuilder frameBuilder = (FrameBuilder) _builders.get(compBD);
        if (frameBuilder != null) {
          frameBuilder.setBusyCursor(b);
        }
      } else if (compBD instanceof DialogBD) {
        DialogBD dialogBD = (DialogBD) compBD;
        DialogBuilder dialogBuilder = (DialogBuilder) _builders.get(compBD);
        if (dialogBuilder != null) {
          dialogBuilder.setBusyCursor(b);
        }
      } else if (compBD instanceof WizardBD) {
        WizardBD wizardBD = (WizardBD) compBD;
        WizardBuilder wizardBuilder = (WizardBuilder) _builders.get(compBD);
        if (wizardBuilder != null) {
          wizardBuilder.setBusyCursor(b);
        }
      }
    }

    public boolean isRefreshing() {
      return _isRefreshing;
    }

    public ComponentBuilder getBuilder(ComponentBD compBD) {
      return (ComponentBuilder) _builders.get(compBD);
    }

    /**
     * Returns a TreeBD itself, or for a group the first entry that getComponent(TreeBD.class)
     * returns. An empty, non-null array from getComponent would throw
     * ArrayIndexOutOfBoundsException.
     */
    public TreeBD getCurrentTree(ComponentBD compBD) {
      TreeBD tree = null;
      if (compBD != null) {
        if (compBD instanceof TreeBD) {
          tree = (TreeBD) compBD;
        } else if (compBD instanceof GroupBD) {
          GroupBD grp = (GroupBD) compBD;
          ComponentBD[] compBDs = grp.getComponent(TreeBD.class);
          if (compBDs != null) {
            tree = (TreeBD) compBDs[0];
          }
        }
      }
      return tree;
    }

    /**
     * Both guards throw before the try, so their exceptions reach the caller. The panel is shown
     * on the Swing thread, the caller sleeps for the timeout in milliseconds, and the panel is
     * hidden on the Swing thread. With a timeout of 3000 the caller is blocked for about three
     * seconds. INFINITE_TIMEOUT returns at once and leaves the panel until hideNotification.
     */
    public void showNotification(final ComponentBD compBD, int timeout) throws
        Exception {
      if (_notificationPanel != null) {
        throw new IllegalStateException(
            "Cannot have multiple notification ");
      }
      if (SwingUtilities.isEventDispatchThread()) {
        throw new IllegalThreadStateException(
            "showNotification cannot be called from the dispatch thread");
      }

      try {
        // Have this inside the try catch block, so that a failure
        // just prints the exception on the console
        SwingUtilities.invokeAndWait(new Runnable() {
          public void run() {
            showNotification(compBD);
          }
        });
        if (timeout == UIDNotification.INFINITE_TIMEOUT) {
          return;
        }
        Thread.sleep(timeout);
        SwingUtilities.invokeAndWait(new Runnable() {
          public void run() {
            hideNotification(compBD);
          }
        });
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }

    /**
     * A GroupBD is built through createComponent, which registers the builder that
     * hideNotification later clears; any other description shows an empty panel. The anchor x is
     * the status panel's width, and the y is its origin converted into layered-pane coordinates.
     * With no status builder the point stays null. A current frame is required.
     */
    private void showNotification(ComponentBD compBD) {

      JFrame frame = getMainFrame();
      if (frame == null) {
        return;
      }

      JPanel panel = null;
      if (compBD instanceof GroupBD) {
        panel = (JPanel)createComponent(compBD);
      } else {
        panel = new JPanel();
      }
      StatusBarBuilder statusBar = (StatusBarBuilder)_statusBarBuilder.get(_currentFrameBD._statusBar);
      Point p = null;
      if (statusBar != null) {
          JPanel statusPanel = (JPanel) statusBar.getComponent();
          p = statusPanel.getLocation();
          Point statusLabelOrigin = SwingUtilities.convertPoint(statusPanel.getParent(),
                                                                p,
                                                                frame.
                                                                getRootPane().
                                                                getLayeredPane());
          p = new Point(statusPanel.getSize().width, statusLabelOrigin.y);
      }

      _notificationPanel =
          new NotificationPanel();
      _notificationPanel.initLayeredPane(frame, panel, p);
    }

    /**
     * A non-group notification is hidden without releasing anything. A GroupBD is hidden only while
     * it still has a builder, and its builder and panel are then released through clearInstance.
     */
    public void hideNotification(ComponentBD compBD) {

      if (! (compBD instanceof GroupBD)) {
        if (_notificationPanel != null) {
          _notificationPanel.hideNotification();
          _notificationPanel = null;
        }
        return;
      }
      GroupBD groupBD = (GroupBD) compBD;
      GroupBuilder groupBuilder = (GroupBuilder) _builders.get(groupBD);

      if (groupBuilder != null) {
        if (_notificationPanel != null) {
          _notificationPanel.hideNotification();
          _notificationPanel = null;
        }
        clearInstance(groupBD);
      }
    }

    // configurator registration.
    public void register(Class componentBDClass, UIDConfigurator cfgr) {
      _configuratorRegistry.register(componentBDClass, cfgr);
    }

    /**
     * register the configurator registry.
     * @param reg ConfiguratorRegistry
     */
    public void register(ConfiguratorRegistry reg) {
      _configuratorRegistry.register(reg);
    }

    /**
     * Width is the bold-font width of the upper-cased sample plus 7 pixels, or 100 for a null
     * sample, and the height stays the preferred height. A sample measuring 60 pixels gives 67.
     * The same size is set as both preferred and minimum.
     */
    public static void setFixedSize(JComponent comp, String sampleString) {

      Dimension size = comp.getPreferredSize();
      FontMetrics fontMetrics = comp.getFontMetrics(CommonUtil.getBoldFont());
      size.width = (sampleString == null) ? 100 :
          fontMetrics.stringWidth(sampleString.toUpperCase()) + 7;
      comp.setPreferredSize(size);
      comp.setMinimumSize(size);
    }

    public ClientType getClient() {
      return Engine.getClientType();
    }

    /**
     * Any system with "/" separators reports SOL. Otherwise os.name containing "XP" gives WIN_XP
     * and anything else WIN_2K, so "Windows 10" gives WIN_2K.
     */
    public static ClientType getClientType() {
      String osName = System.getProperty("os.name");
      ClientType client = null;
      if (Engine.isUnix) {
        client = ClientType.SOL;
      } else {
        if (osName.indexOf("XP") == -1) {
          client = ClientType.WIN_2K;
        } else {
          client = ClientType.WIN_XP;
        }
      }
      return client;
    }

    /**
     * Colours are applied only without a custom look and feel, so that a custom one keeps its own
     * colours.
     */
    public static void setBackground(final JComponent comp, final Color color) {
      if (!Env.isCustomLookAndFeel) {
        comp.setBackground(color);
      }
    }

    public static void setBackground(final Container comp, final Color color) {
      if (!Env.isCustomLookAndFeel) {
        comp.setBackground(color);
      }
    }

    public static void setDefaultBackground(final Container comp) {
      if (! Env.isCustomLookAndFeel) {
          comp.setBackground(Engine.Background);
      }
    }

    public static void setDefaultBackground(final JComponent comp) {
      if (! Env.isCustomLookAndFeel) {
          comp.setBackground(Engine.Background);
      }
    }

    /**
     * Brings the static main frame forward and reports whether one exists; CommonUtil.toFront is
     * called even when it is null.
     */
    public static boolean toFront() {
      _IsSubsequent = true;
      CommonUtil.toFront(_appFrame);
      return (_appFrame != null);
    }

    /**
     * Prints the current call stack to standard error. Dereferencing the null local throws a
     * NullPointerException, whose trace is printed, and nothing propagates.
     */
    public static void debug() {
      try {
         String test=null;
         System.err.println(test.toString());
        }
      catch (Exception ex) {
        ex.printStackTrace();
      }
    }

}
