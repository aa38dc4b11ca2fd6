package com.cisco.nfc.collector.config;

import java.util.EventObject;

import org.w3c.dom.Node;

/*
 * EventObject signifying that an object has been added, removed, updated,
 * started or stopped.
 */
public class ConfigurationEvent extends EventObject
{

/*
 * An action constant for an "add"...
 */
  public static final int ADD = 1;

/*
 * An action constant for a "remove"...
 */
  public static final int REMOVE = 2;

/*
 * An action constant for an "update"...
 */
  public static final int UPDATE = 3;

  /**
   * START and STOP have no separate comments but are valid actions alongside ADD, REMOVE and
   * UPDATE.
   */
  public static final int START = 4;

  public static final int STOP = 5;

  /**
   * Defaults are overwritten by the constructor, so every event carries the caller's action and
   * node.
   */
  int action = ADD;
  Node node = null;

/*
  Constructor
*/
  public ConfigurationEvent(Object configurableObject, int action, Node node)
  {
    super( configurableObject );

    this.action = action;
    this.node   = node;
  }

/*
 * Returns the action: ADD, REMOVE, UPDATE, START, STOP constant.
 */
  public int getAction()
  {
    return( action );
  }

  public Node getNode()
  {
    return( node );
  }
}
