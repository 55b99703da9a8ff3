/*
 * Shows one security scan request result as an inspector panel. The panel is a message editor
 * built the first time it is asked for; it always has a Message tab and adds a Properties tab only
 * when the exchange carries properties. The label is fixed at construction and cannot be changed.
 * The source is the result itself, and the parent id comes from the scan's parent.
 */
package com.welvitro.ready.security.view.inspector

import com.eviware.soapui.impl.wsdl.panels.request.StringToStringMapTableModel
import com.eviware.soapui.impl.wsdl.support.MessageExchangeRequestMessageEditor
import com.eviware.soapui.security.result.SecurityScanRequestResult
import com.eviware.soapui.support.CommonJScrollPane
import com.eviware.soapui.support.components.ExpandablePanelInspector
import com.eviware.soapui.support.components.JComponentInspector
import com.eviware.soapui.support.swing.JTableFactory
import com.eviware.soapui.support.types.StringToStringMap
import com.welvitro.ready.ui.inspector.IdentifiableInspectorPanel
import com.welvitro.ready.ui.style.ReadyApiUiConstants

import javax.swing.JComponent
import javax.swing.JScrollPane
import javax.swing.JTable

/**
 * Is displayed inside inspector area and is destined to show info from security result request message
 */
class SecurityLogRequestInspector implements IdentifiableInspectorPanel
{
	private final SecurityScanRequestResult result

	// Null until the first getComponent call, which creates the editor; later calls return that
	// same instance.
	private Object editor
	private final String title

	SecurityLogRequestInspector( SecurityScanRequestResult result, int index )
	{
		this.result = result
		// For example, a scan named "Fuzzing" with index 3 gives "Request from Fuzzing (3)".
		this.title = "Request from ${result.securityScan.name} ($index)"
	}

	@Override
	JComponent getComponent()
	{
		if( !editor )
		{
			// buildInspector is overridden so the editor shows the request message view plus the
			// optional properties table.
			editor = new MessageExchangeRequestMessageEditor( result.messageExchange ) {
					@Override protected ExpandablePanelInspector buildInspector()
					{
						final ExpandablePanelInspector inspector = new ExpandablePanelInspector()

						inspector.addInspector( new JComponentInspector( inputTabs, "Message", "Request Message", true ) )

						def propertiesView = buildPropertiesTab()
						if( propertiesView )
							inspector.addInspector( new JComponentInspector( propertiesView, "Properties", "Properties", true ) )

						return inspector
					}
				}
		}

		return (JComponent) editor
	}

	private JComponent buildPropertiesTab()
	{
		// A null or empty property map is false in Groovy, so no table is built and the caller
		// skips the tab.
		if( result?.messageExchange?.properties )
		{
			final StringToStringMap properties = new StringToStringMap()

			// Copied into a new map so the added Timestamp and Time Taken entries do not alter the
			// exchange; they replace any same-named keys.
			properties.putAll( result.messageExchange.properties )
			properties.put( "Timestamp", new Date( result.messageExchange.timestamp ).toString() )
			properties.put( "Time Taken", String.valueOf( result.messageExchange.timeTaken ) )

			final JTable propertiesTable = JTableFactory.getInstance().makeJTable( new StringToStringMapTableModel( properties, "Name", "Value", false ) )

			JScrollPane jScrollPane = new CommonJScrollPane( propertiesTable )
			jScrollPane.setPreferredSize( ReadyApiUiConstants.INSPECTOR_SECTION_PREFERRED_SIZE )

			return jScrollPane
		}

		return null
	}

	@Override
	String getLabel()
	{
		return title
	}

	// Left empty because isLabelEditable returns false.
	@Override
	void setLabel( String label )
	{
	}

	@Override
	boolean isLabelEditable()
	{
		return false
	}

	@Override
	Object getSource()
	{
		return result
	}

	@Override
	String getParentId()
	{
		return result.securityScan.parent.id
	}
}
