/* Stand-in for the host platform's list of actions of a menu. */
package com.eviware.soapui.support.action.swing;

import java.util.ArrayList;

import javax.swing.Action;

public class ActionList extends ArrayList<Action> {
}
