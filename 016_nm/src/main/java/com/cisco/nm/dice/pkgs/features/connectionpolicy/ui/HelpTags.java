package com.cisco.nm.dice.pkgs.features.connectionpolicy.ui;

/** shared help tags for main window and the editor dialog
 */
public class HelpTags {

  /**
   * Help tag for the policy details panel, shared by the main window and the editor dialog.
   */
  public static final String POLICY_DETAILS  = "policy_details";


  /** help tag for tcp policies list panel
   */
  public static final String TCP_POLICY_MAIN = "view_tcp_plcy";

  /** help tag for tcp policy adding panel
   */
  public static final String TCP_POLICY_ADD  = "add_tcp_plcy";

  /** help tag for tcp policy editing panel
   */
  public static final String TCP_POLICY_EDIT = "edit_tcp_plcy";

  /** help tag for ssl policies list panel
   */
  public static final String SSL_POLICY_MAIN = "view_ssl_plcy";

  /** help tag for ssl policy adding panel
   */
  public static final String SSL_POLICY_ADD  = "add_ssl_plcy";

  /** help tag for ssl policy editing panel
   */
  public static final String SSL_POLICY_EDIT = "edit_ssl_plcy";

}
