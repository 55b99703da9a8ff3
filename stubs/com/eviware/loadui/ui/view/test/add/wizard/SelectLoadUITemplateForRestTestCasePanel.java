/* Stand-in for the host platform's load-test template step for a REST API made from a URL; it does
 * what the stand-in for imported definitions does. */
package com.eviware.loadui.ui.view.test.add.wizard;

public class SelectLoadUITemplateForRestTestCasePanel extends SelectLoadUITemplateForDefinitionsPanel {
}
