/*
 * Builds the Certificate Trustpoints folder of a navigation tree from a trustpoint model and fills
 * it with trustpoint leaves, placed either directly under the folder or under group nodes. The
 * groups are chosen by CA, by expiry window or by enrollment status. Each constructor waits for
 * the model to reach CONSTRUCTED. Then one create method reads a vector from the model, sorts the
 * trustpoints into groups and hands each group to the node factories. Group nodes copy the shared
 * scratch fields filteredTrustpoints or caObject at creation, so those fields must be set just
 * before each factory call. Clicking a node asks the callback for a screen unless the one-shot
 * noRefreshTable flag is set, and records the node in the selection slot for the active grouping.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.trustpoint;

import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.CA;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.EnrollmentState;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.Trustpoint;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.TrustpointGrouping;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.TrustpointModel;
import com.cisco.nm.dice.pkgs.features.pki.env.Platform;
import com.cisco.nm.dice.pkgs.features.pki.ui.GUIHelper;
import com.cisco.nm.uid.base.TreeNodeBD;
import com.cisco.nm.util.Log;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

 /**
  * <code>TrustpointTreeNode</code> is a tree node that contains nodes for trustpoints.
  */
public class TrustpointTreeNode extends TrustpointNode
{
	/**
	 * Labels for expiry group nodes; LABEL_EXPIRING prefixes a month range, and LABEL_NO_CERT also
	 * names CA groups whose name is empty and the group of trustpoints without an expiry date.
	 */
	public static final String LABEL_EXPIRING = "Expiring in "; // nls-only
	public static final String LABEL_EXPIRED = "Expired"; // nls-only
	public static final String LABEL_NO_CERT = "No Certificate"; // nls-only

	/**
	 * Alias and label of this root folder node, set by both constructors.
	 */
	public static final String TRUSTPOINTS_NODE = "Certificate Trustpoints"; // nls-only
	/**
	 * Labels for the enrollment-status groups: OPT1 for enrolled, OPT2 for pending, OPT3 for
	 * authenticated but not pending, and OPT4 or OPT5 for unauthenticated, depending on whether
	 * the platform can generate a CSR without a CA.
	 */
	public static final String GROUP_BY_STAT_OPT1 = "SSL Certificates"; // nls-only
	public static final String GROUP_BY_STAT_OPT2 = "Enrollment Pending"; //nls
	public static final String GROUP_BY_STAT_OPT3 = "CA Certificates"; //nls
	public static final String GROUP_BY_STAT_OPT4 = "No Certificate"; //nls
	public static final String GROUP_BY_STAT_OPT5 = "No Enrollment Configuration";

    /**
     * Receives the screen requests from the nodes this class builds; set once in the constructors.
     */
    TreeNodeCallbackIf _callback;
    /**
     * One-shot suppressor: when true, the next action or refresh handler that checks it clears it
     * and returns without changing the screen.
     */
    public boolean noRefreshTable;
    Platform _pkiPlatform;
    /**
     * Platform capability cached at construction and passed to isEnrollReady by
     * isEnrollmentPending.
     */
    boolean _generateCSRWithoutCA;
    TrustpointModel _trustpointDM;

    /**
     * Constructor.
     *
     * @param callback   Callback object.
     * @param dm         trustpoint model
     */
    public TrustpointTreeNode(TreeNodeCallbackIf callback, TrustpointModel dm)
    {
        // Flat layout: _grouping keeps its field default NOGROUPING, so selections are recorded in
        // selectedTreeNodeFlate.
        setAlias(TRUSTPOINTS_NODE);
        setLabel(TRUSTPOINTS_NODE);
        setImage(GUIHelper.getImageURL("cert_trustpoint_folder.gif")); //NLS
        _callback = callback;
        _trustpointDM = dm;
        _pkiPlatform = dm.env.getPlatform();
        _generateCSRWithoutCA = _pkiPlatform.canGenerateCSRWithoutCA();

        // Wait until the model is in CONSTRUCTED state before the create methods read it; a
        // failure is only logged in verbose mode, and node building goes on regardless.
        try
        {
            if (_trustpointDM != null)
            {
                _trustpointDM.waitForState(ModelState.CONSTRUCTED);
            }
        }
        catch (Exception e)
        {
            if (Env.verbose)
            {
                Log.printStackTrace(e);
            }
        }

        createNodes();
    }


   /**
    * Constructor.
    *
    * @param callback   Callback object.
    * @param groupBy    How trustpoints should be grouped.
    *                   (CA, NOGROUPING,EXPIRY,ENROLLMENT)
    * @param dm         trustpoint model
    */
   public TrustpointTreeNode(TreeNodeCallbackIf callback, TrustpointGrouping groupBy, TrustpointModel dm)
   {
       setAlias(TRUSTPOINTS_NODE);
       setLabel(TRUSTPOINTS_NODE);
       setImage(GUIHelper.getImageURL("cert_trustpoint_folder.gif")); //NLS
       _callback = callback;
       _trustpointDM = dm;
       _pkiPlatform = dm.env.getPlatform();
       _generateCSRWithoutCA = _pkiPlatform.canGenerateCSRWithoutCA();
       // Field initializers have already set _grouping to NOGROUPING; this overrides it before any
       // node is built, since setlastSelectedTreeNode later reads it.
       _grouping = groupBy;

       try
       {
           if (null != _trustpointDM)
           {
               _trustpointDM.waitForState(ModelState.CONSTRUCTED);
           }
       }
       catch (Exception e)
       {
           if (Env.verbose)
           {
             Log.printStackTrace(e);
           }
        }

        // A grouping value outside the four handled here leaves the folder without children.
        if (groupBy == TrustpointGrouping.NOGROUPING)
        {
            createNodes();
        }
        else if (groupBy == TrustpointGrouping.CA)
        {
            createNodesGroupedByCA();
        }
        else if (groupBy == TrustpointGrouping.EXPIRY)
        {
            createNodesGroupedByExpiry();
        }
        else if (groupBy == TrustpointGrouping.ENROLLMENT)
        {
            createNodesGroupedByStatus();
        }
   }

   /**
    * Shows the trustpoint table and records this node as the last
    * selected one.
    */
    public void m$action()
    {
	// The flag suppresses just one action; clearing it lets the next click behave normally.
	if (noRefreshTable)
	{
	    noRefreshTable = false;
            return;
        }
        setHelpTag("trstpts_details"); //NLS
        // The root asks for the main screen without a list, while group nodes pass their own
        // subset of trustpoints.
        _callback.setMainScreen();
        setlastSelectedTreeNode(this);
    }

    /**
     * Stores the node in the one selection field that matches _grouping, so each layout remembers
     * its own last selection; the getSelectedTreeNode accessors below read these fields back.
     */
    public void setlastSelectedTreeNode(TreeNodeBD node)
    {
       if (_grouping == TrustpointGrouping.NOGROUPING)
       {
          selectedTreeNodeFlate = node;
       }
       else if (_grouping == TrustpointGrouping.CA)
       {
          selectedTreeNodeCA = node;
       }
       else if (_grouping == TrustpointGrouping.EXPIRY)
       {
          selectedTreeNodeExpiry = node;
       }
       else if (_grouping == TrustpointGrouping.ENROLLMENT)
       {
          selectedTreeNodeStatus = node;
       }
    }
    /**
     * Refresh trustpoint table
     */
    public void refreshTrustpointTbl()
    {
        // Same one-shot suppression as m$action, but a refresh neither sets the help tag nor
        // changes the recorded selection.
        if (noRefreshTable)
        {
            noRefreshTable = false;
            return;
        }

        _callback.setMainScreen();
    }

   /*
    * Create child nodes in the tree grouped by
    * {@link com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.CA CA}.
    */
   private void createNodesGroupedByCA()
   {
      Vector trustpointsByCA = _trustpointDM.getTrustpointsByCA();
      CA ca = null;
      int vectorSize = trustpointsByCA.size();
      Trustpoint tp = null;

      // One child per CA in the order the model returns them; each CA node gets its own trustpoint
      // leaves.
      for(int j = 0;j<vectorSize; j++)
      {
        ca = (CA)trustpointsByCA.elementAt(j);
	// caObject must be set before newTrustpointNode(ca), whose inner node initializes its
	// trustpoint list from caObject rather than from the parameter.
	caObject = ca;
        addChild(newTrustpointNode(ca));
      }
   }

   /**
    * Create child nodes of the Trustpoints tree that are grouped
    * by the expiry date of trustpoints.
    */
   private void createNodesGroupedByExpiry()
   {
    try
       {
        // Today is rebuilt from calendar fields through the pattern, so it drops its seconds and
        // milliseconds and is precise to the minute.
        Calendar cal = Calendar.getInstance();
        Date today = new Date(System.currentTimeMillis());
        int year=0;

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm"); //NLS

        int month = (cal.get(Calendar.MONTH)) + 1;
        year = cal.get(Calendar.YEAR);
        today = sdf.parse(""+year+"."+month+"."+cal.get(Calendar.DAY_OF_MONTH)+" "+
		     cal.get(Calendar.HOUR_OF_DAY)+":"+cal.get(Calendar.MINUTE));  //NLS

        // Each of the three steps below moves to the first of the following month, wrapping
        // December into January of the next year; in November of year Y the boundaries become
        // Y.12.01, Y+1.1.01 and Y+1.2.01.
        if(month == 12)
        {
          month = 1;
		      year++;
        }
        else
        {
				   month++;
        }
        // Despite its name, thisMonth is the first instant of next month, which ends the
        // current-month window.
        String thisMonth= ""+year+"."+month+"."+"01 00:00";    //NLS
        if(month == 12)
        {
          month = 1;
		      year++;
        }
        else
        {
				   month++;
        }
        String secondMonth =""+year+"."+month+"."+"01 00:00"; //NLS
        if(month == 12)
        {
          month = 1;
		      year++;
        }
        else
        {
				   month++;
        }
        String thirdMonth = ""+year+"."+month+"."+"01 00:00"; //NLS
        // date4 is January 1 of the year after the third boundary's year: Y+2 in the November
        // example, Y+1 when today is in March.
        year++;
        String thisYear =""+year+".01.01 00:00"; //NLS
        Date date2,date3,date4,date5, date1;
        date5 = null;
        date1 = sdf.parse(thisMonth);
        date2 = sdf.parse(secondMonth);
        date3 = sdf.parse(thirdMonth);
        date4 = sdf.parse(thisYear);

      // The order of this vector decides which trustpoint's date supplies the year in the year and
      // later group labels below.
      Vector trustpointsByExpiry = _trustpointDM.getTrustpointsSortedByExpiry();

        //Create nodes for all the months and years of expiry as needed by
        //filtering out trustpoints that fall in that category
        TreeNodeBD firstMonthNode,secondMonthNode, thirdMonthNode,
             thisYearNode, othersNode, expiredNode, noCertNode;
        firstMonthNode = secondMonthNode = thirdMonthNode =
             thisYearNode = othersNode = expiredNode = noCertNode = null;

        // Each vector stays null until its first trustpoint arrives, and a null vector means that
        // group node is not added.
        Vector firstMonthNodeTrustpoints = null;
        Vector secondMonthNodeTrustpoints = null;
        Vector thirdMonthNodeTrustpoints = null;
        Vector thisYearNodeTrustpoints = null;
        Vector othersNodeTrustpoints = null;
        Vector expiredNodeTrustpoints = null;
        Vector noCertNodeTrustpoints = null;
        int vectorSize = trustpointsByExpiry.size();
        Trustpoint tp = null;
        Date expiryDate= null;

        // Ranges: expired is before today, the first group is after today but before date1, the
        // next three are [date1,date2), [date2,date3) and [date3,date4), and the last is date4 or
        // later; an expiry exactly equal to the truncated today matches no range and gets no leaf.
        for(int j = 0;j<vectorSize; j++)
        {
             tp = (Trustpoint)trustpointsByExpiry.elementAt(j);
             expiryDate = tp.getCertExpiryDate();
             if (expiryDate != null)
             {
                try
                {
                   if(expiryDate.getTime() < today.getTime())
                   {
                     if(expiredNodeTrustpoints == null)
                          expiredNodeTrustpoints = new Vector();
                     expiredNodeTrustpoints.addElement(tp);
                   }
                   if(expiryDate.getTime() < date1.getTime() && expiryDate.getTime() > today.getTime())
                   {
                      if(firstMonthNodeTrustpoints == null)
                          firstMonthNodeTrustpoints = new Vector();
                      firstMonthNodeTrustpoints.addElement(tp);
                   }
                   if(expiryDate.getTime() < date2.getTime() && expiryDate.getTime() >= date1.getTime())
                   {
                     if(secondMonthNodeTrustpoints == null)
                         secondMonthNodeTrustpoints = new Vector();
                     secondMonthNodeTrustpoints.addElement(tp);
                   }
                   if(expiryDate.getTime() < date3.getTime() && expiryDate.getTime() >= date2.getTime())
                   {
                     if(thirdMonthNodeTrustpoints == null)
                          thirdMonthNodeTrustpoints = new Vector();
                     thirdMonthNodeTrustpoints.addElement(tp);
                   }
                   if(expiryDate.getTime() < date4.getTime() && expiryDate.getTime() >= date3.getTime())
                   {
                     if(thisYearNodeTrustpoints == null)
                          thisYearNodeTrustpoints = new Vector();
                     thisYearNodeTrustpoints.addElement(tp);
                   }
                   if(expiryDate.getTime() >= date4.getTime())
                   {
                     if(othersNodeTrustpoints == null)
                          othersNodeTrustpoints = new Vector();
                     othersNodeTrustpoints.addElement(tp);
                   }
                }
                catch(Exception ex)
                {
                   if(Env.verbose)
                   {
                      Log.printStackTrace(ex);
                   }
                }
             }
             else
             {
                // Trustpoints with no expiry date are collected for the No Certificate group.
                if(noCertNodeTrustpoints == null)
                      noCertNodeTrustpoints = new Vector();
                noCertNodeTrustpoints.addElement(tp);
             }
        }

			  //Add a node for each group of trustpoints, using the
			  //vectors collected above.
        if(expiredNodeTrustpoints != null)
        {
		      // filteredTrustpoints must be set before getNodeWithFilteredTrustpoints, whose node
		      // copies it into its own _trustpoints at creation; groups are added in the order
		      // expired, current month, next two months, rest of that span, later years, no
		      // certificate.
		      filteredTrustpoints = expiredNodeTrustpoints;
          expiredNode = getNodeWithFilteredTrustpoints(LABEL_EXPIRED);
          createNodes(expiredNode, expiredNodeTrustpoints);
          addChild(expiredNode);
        }
        if(firstMonthNodeTrustpoints != null)
        {
		      filteredTrustpoints = firstMonthNodeTrustpoints;
          // Labelled by today's month, for example Expiring in Nov Y.
          firstMonthNode = getNodeWithFilteredTrustpoints (LABEL_EXPIRING+getMonth(today)+" "+getYear(today));
          createNodes(firstMonthNode, firstMonthNodeTrustpoints);
          addChild(firstMonthNode);
        }
        if(secondMonthNodeTrustpoints != null)
        {
		      filteredTrustpoints = secondMonthNodeTrustpoints;
          expiryDate = ((Trustpoint)secondMonthNodeTrustpoints.elementAt(0)).getCertExpiryDate();
          // date1 is the first of next month, so in the November example this reads Expiring in
          // Dec Y; the third group uses date2 and reads Jan Y+1.
          secondMonthNode = getNodeWithFilteredTrustpoints (LABEL_EXPIRING+getMonthAndYear(date1));
          createNodes(secondMonthNode, secondMonthNodeTrustpoints);
          addChild(secondMonthNode);
        }
        if(thirdMonthNodeTrustpoints != null)
        {
		      filteredTrustpoints = thirdMonthNodeTrustpoints;
           expiryDate = ((Trustpoint)thirdMonthNodeTrustpoints.elementAt(0)).getCertExpiryDate();
          thirdMonthNode = getNodeWithFilteredTrustpoints(LABEL_EXPIRING+getMonthAndYear(date2));
          createNodes(thirdMonthNode, thirdMonthNodeTrustpoints);
          addChild(thirdMonthNode);
        }
        if(thisYearNodeTrustpoints != null)
        {
	       filteredTrustpoints = thisYearNodeTrustpoints;
           expiryDate = ((Trustpoint)thisYearNodeTrustpoints.elementAt(0)).getCertExpiryDate();
          // The range starts at date3's month, but the year comes from the first trustpoint in the
          // group; in the November example this reads Expiring in Feb to Dec Y+1.
          thisYearNode = getNodeWithFilteredTrustpoints(LABEL_EXPIRING+getMonth(date3)+" to Dec "+getYear(expiryDate));
          createNodes(thisYearNode, thisYearNodeTrustpoints);
          addChild(thisYearNode);
        }
        if(othersNodeTrustpoints != null)
        {
	    filteredTrustpoints = othersNodeTrustpoints;
            expiryDate = ((Trustpoint)othersNodeTrustpoints.elementAt(0)).getCertExpiryDate();
            // The year shown is that of the first trustpoint in this group's vector.
            othersNode = getNodeWithFilteredTrustpoints (LABEL_EXPIRING+getYear(expiryDate)+" or later"); //NLS
            createNodes(othersNode, othersNodeTrustpoints);
            addChild(othersNode);
        }
        if(noCertNodeTrustpoints != null)
        {
              filteredTrustpoints = noCertNodeTrustpoints;
              noCertNode = getNodeWithFilteredTrustpoints(LABEL_NO_CERT);
              createNodes(noCertNode, noCertNodeTrustpoints);
              addChild(noCertNode);
        }
  }
  catch(Exception exc)
  {
         // Any exception, such as a parse failure, stops the grouping; children already added
         // stay, and the trace is printed only in verbose mode.
         if(Env.verbose)
         {
              Log.printStackTrace(exc);
  		}
  }

   }

   /**
    * Returns The month and the year when trustpoint expiry date of trustpoints are grouped
    */
   public String getMonthAndYear(Date dt)
   {
     // Joins getMonth and getYear with a space, for example Dec Y.
     return getMonth(dt) + " " + getYear(dt);
   }

  /**
    *  Returns the String representation of the month
    */
   public String getMonth(Date dt)
   {
     // Uses a default-zone calendar; Calendar.MONTH is zero-based, so index 10 maps to Nov in
     // MONTHS.
     Calendar cal = Calendar.getInstance();
     cal.setTime(dt);
     return ""+MONTHS[cal.get(Calendar.MONTH)]+""; //NLS
   }

   /**
     *  Returns the String representation of the year
     */
   public String getYear(Date dt)
   {
     Calendar cal = Calendar.getInstance();
     cal.setTime(dt);
     return ""+cal.get(Calendar.YEAR )+""; //NLS
   }

   /**
     *  Returns the nodes for the filtered trustpoints
     */
   private TreeNodeBD getNodeWithFilteredTrustpoints(String alias)
   {
      // Anonymous group node: _trustpoints is fixed from the current filteredTrustpoints when the
      // node is created, so later changes to that field don't affect nodes already built.
      TreeNodeBD node = new TrustpointNode() {
      	Vector _trustpoints = filteredTrustpoints;
        public void m$action()
        {
         if(noRefreshTable)
         {
      	   noRefreshTable = false;
            return;
         }

         setHelpTag("trstpts_details"); //NLS
         // Shows only this group's trustpoints rather than the whole table.
         _callback.setMainScreenContent(_trustpoints);
         setlastSelectedTreeNode(this);
        }

        /**
         * Refresh trustpoint table
         */
        public void refreshTrustpointTbl()
        {
            if (noRefreshTable)
            {
                noRefreshTable = false;
                return;
            }

            _callback.setMainScreenContent(_trustpoints);
        }
    };
    // Alias and label are the same text, as for every group node built here.
    node.setAlias(alias);
    node.setLabel(alias);
    node.setVisible(true);
    return node;

   }


  /*
    * Create child nodes of the Trustpoints tree that are grouped by the
    * enrollment status of {@link com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.Trustpoint
    * trustpoints}.
    */
   private void createNodesGroupedByStatus()
   {
   	  TreeNodeBD
   	      enrolledNode = null,         // "SSL Certificates"
   	      pendingNode = null,          // "Enrollment Pending"
   	      authenticatedNode = null,    // "CA Certificates"
   	      unAuthenticatedNode = null;  // "No Certificate" or "No Enrollment Configuration"

     Vector
     	  enrolledNodeTPs = null,
     	  pendingNodeTPs = null,
     	  authenticatedNodeTPs = null,
     	  unAuthenticatedNodeTPs = null;

      Vector trustpoints = _trustpointDM.getTrustpointsSortedByName();
      int vectorSize = trustpoints.size();

      Trustpoint tp = null;
      // Queried again from the platform rather than taken from the cached field; it decides both
      // the unauthenticated split and the OPT4 or OPT5 label.
      boolean generateCSRWithoutCA = _pkiPlatform.canGenerateCSRWithoutCA();

      for(int j = 0;j<vectorSize; j++)
      {
        tp = (Trustpoint)trustpoints.elementAt(j);

        // States other than the four listed get no leaf in any group.
        switch (tp.getEnrollState().getValue())
        {
           case EnrollmentState.UNAUTHENTICATED_Val:
              // When the platform can generate a CSR without a CA, an unauthenticated trustpoint
              // with an enrollment type counts as pending; only ENROLL_NONE ones, or every
              // unauthenticated one on other platforms, go to the unauthenticated group.
              if (generateCSRWithoutCA && tp.getEnrollType() != Trustpoint.ENROLL_NONE)
              {
                 if(pendingNodeTPs == null)
                    pendingNodeTPs = new Vector();
                 pendingNodeTPs.addElement(tp);
              } else
              {
                 if(unAuthenticatedNodeTPs == null)
                    unAuthenticatedNodeTPs = new Vector();
                 unAuthenticatedNodeTPs.addElement(tp);
              }
              break;
           case EnrollmentState.AUTHENTICATED_Val:
           case EnrollmentState.ENROLLMENT_PENDING_Val:
              // Authenticated and pending-state trustpoints go to the pending group if
              // isEnrollmentPending says so, otherwise under CA Certificates.
              if (isEnrollmentPending(tp))
              {
                 if(pendingNodeTPs == null)
                    pendingNodeTPs = new Vector();
                 pendingNodeTPs.addElement(tp);
              } else
              {
                 if(authenticatedNodeTPs == null)
                    authenticatedNodeTPs = new Vector();
                 authenticatedNodeTPs.addElement(tp);
              }
              break;
           case EnrollmentState.ENROLLED_Val:
              if(enrolledNodeTPs == null)
                 enrolledNodeTPs = new Vector();
              enrolledNodeTPs.addElement(tp);
              break;
           default:
              break;
        }
      }

      // Group nodes are added in the order enrolled, pending, authenticated, unauthenticated, and
      // only when non-empty; filteredTrustpoints is set just before each node is created.
      if (enrolledNodeTPs != null)
      {
         filteredTrustpoints = enrolledNodeTPs;
         enrolledNode = getNodeWithFilteredTrustpoints(GROUP_BY_STAT_OPT1);
         createNodes(enrolledNode, enrolledNodeTPs);
         addChild(enrolledNode);
      }

      if (pendingNodeTPs != null)
      {
        filteredTrustpoints = pendingNodeTPs;
        pendingNode = getNodeWithFilteredTrustpoints(GROUP_BY_STAT_OPT2);
        createNodes(pendingNode, pendingNodeTPs);
        addChild(pendingNode);
      }

      if (authenticatedNodeTPs != null)
      {
        filteredTrustpoints = authenticatedNodeTPs;
        authenticatedNode = getNodeWithFilteredTrustpoints(GROUP_BY_STAT_OPT3);
        createNodes(authenticatedNode, authenticatedNodeTPs);
        addChild(authenticatedNode);
      }

      if (unAuthenticatedNodeTPs != null)
      {
        filteredTrustpoints = unAuthenticatedNodeTPs;
        // With CSR-without-CA support this group holds only ENROLL_NONE trustpoints, hence No
        // Enrollment Configuration; otherwise it is labelled No Certificate.
        unAuthenticatedNode = getNodeWithFilteredTrustpoints(
            generateCSRWithoutCA ? GROUP_BY_STAT_OPT5 : GROUP_BY_STAT_OPT4);
        createNodes(unAuthenticatedNode, unAuthenticatedNodeTPs);
        addChild(unAuthenticatedNode);
      }
   }


    /**
     * Called by createNodesGroupedByStatus for authenticated and pending-state trustpoints; the
     * readiness check uses the model's _device and the _generateCSRWithoutCA value cached at
     * construction.
     */
    public boolean isEnrollmentPending(Trustpoint tp)
    {
        // pending if the state says so, or if the trustpoint is ready
        // to enroll but has no proxy certificate yet

        if (tp.getEnrollState() == EnrollmentState.ENROLLMENT_PENDING)
        {
           return true;
        } else
        {
           // _generateCSRWithoutCA is set from the platform by both constructors.
           return tp.isEnrollReady(_trustpointDM._device, _generateCSRWithoutCA) &&
                  (tp.getProxyCertificate() == null);
        }
    }

    /**
     * Create child nodes in the tree
     */
    private void createNodes()
    {
        // Flat layout: leaves in name order directly under this folder.
        Vector trustpoints = _trustpointDM.getTrustpointsSortedByName();
        createNodes(this, trustpoints);
    }


   /**
    * Create child nodes under the specified node.
    */
   private void createNodes(TreeNodeBD node, Vector trustpoints)
   {
      Trustpoint tp = null;
      int vectorSize = trustpoints.size();
      // Adds leaves in the vector's order; an empty vector adds nothing.
      for (int j=0; j<vectorSize; j++)
      {
         tp = (Trustpoint)trustpoints.elementAt(j);
         node.addChild(newTrustpointNode(tp));
      }
   }

    /**
     * Add a trustpoint node to the tree
     */
    public void addTrustpointNode(TreeNodeBD node, Trustpoint tp)
    {
        // Builds the same leaf as the create methods, so a trustpoint added later behaves like one
        // built at construction.
        node.addChild(newTrustpointNode(tp));
    }

    /**
     * Factory method for creating new trustpoint nodes
     */
    public TreeNodeBD newTrustpointNode(final Trustpoint tp)
    {
        // --------------------- Inner class -----------------------
	TreeNodeBD node = new TreeNodeBD()
	  {
            // A leaf click uses its own help tag, view_trstpt, and asks for one trustpoint's
            // content instead of a table.
            public void m$action()
            {
                if (noRefreshTable)
                {
                    noRefreshTable = false;
                    return;
                }

                setHelpTag("view_trstpt"); //NLS
                _callback.updateContentPane( _alias);
                setlastSelectedTreeNode(this);
            }
        };
        // ----------------------- End inner class ---------------------


        node.setAlias(tp.getName());
        node.setLabel(tp.getName());
        node.setVisible(true);
        // Leaves get a fixed trustpoint icon; the group and CA nodes built here set none.
        node._image = GUIHelper.getImageURL("trustpoint16.gif"); //NLS

        return node;
    }


    /**
     * Builds a CA group node with one leaf per trustpoint of the CA; the caller must first set
     * caObject to the same CA, since the click handler's list comes from caObject.
     */
    public TreeNodeBD newTrustpointNode(final CA ca)
    {
		    //============== Inner Class ==================
		    TreeNodeBD node = new TreeNodeBD()
	       {
	       	Vector _trustpoints = caObject.getTrustpoints();
      	  	public void m$action()
        	{
           	     if(noRefreshTable)
           	     {
      			   	   noRefreshTable = false;
           	       return;
            	  	  }

           	     setHelpTag("view_trstpt");  //NLS
           	     _callback.setMainScreenContent(_trustpoints);
           	      setlastSelectedTreeNode(this);
        		}
            };
            //============ End Inner Class ===============
       if(ca.getName().equals(""))
       {
         // A CA whose name is empty is labelled No Certificate.
         node.setAlias(LABEL_NO_CERT);
         node.setLabel(LABEL_NO_CERT);
       }
       else
       {
         node.setAlias(ca.getName());
         node.setLabel(ca.getName());
       }
        node.setVisible(true);
        createNodes(node, ca.getTrustpoints());

        return node;
    }


    /**
     * These accessors return the last node recorded by setlastSelectedTreeNode for each grouping,
     * or null if nothing has been recorded in that layout.
     */
    public TreeNodeBD getSelectedTreeNodeFlat()
    {
       TreeNodeBD node = selectedTreeNodeFlate;
       return node;
    }

    public TreeNodeBD getSelectedTreeNodeCA()
    {
       TreeNodeBD node = selectedTreeNodeCA;
       return node;
    }

    public TreeNodeBD getSelectedTreeNodeExpiry()
    {
       TreeNodeBD node = selectedTreeNodeExpiry;
       return node;
    }

    public TreeNodeBD getSelectedTreeNodeStatus()
    {
       TreeNodeBD node = selectedTreeNodeStatus;
       return node;
    }

    /* Returns a Hashtable with all months in String , int format
     */
  Hashtable getAllMonthsInHashtable()
  {
    // Maps each abbreviation to its 1-based month number, so Jan maps to 1 and Dec to 12.
    Hashtable months = new Hashtable();
    for(int i=0;i<MONTHS.length;i++)
    {
       int intMonth = i+1;
       months.put(MONTHS[i], new Integer(intMonth));
    }
    return months;
  }


    /**
     * Field initializers run before either constructor body, so these start null and _grouping
     * starts as NOGROUPING.
     */
    TreeNodeBD selectedTreeNodeFlate = null;
    TreeNodeBD selectedTreeNodeCA = null;
    TreeNodeBD selectedTreeNodeExpiry = null;
    TreeNodeBD selectedTreeNodeStatus = null;
    TrustpointGrouping _grouping = TrustpointGrouping.NOGROUPING;
    /**
     * caObject and filteredTrustpoints are scratch slots that the node factories read at creation
     * time.
     */
    CA caObject ;
    Vector filteredTrustpoints;

  /**
   * Indexed by the zero-based Calendar.MONTH in getMonth.
   */
  static final String[] MONTHS =
        { "Jan", "Feb", "Mar", "Apr", "May", "Jun",
          "Jul", "Aug", "Sep", "Oct", "Nov", "Dec" }; // nls-only

  /**
   * Built during instance initialization; MONTHS is static, so it is filled by then.
   */
  Hashtable _months = getAllMonthsInHashtable();
}
