/*
 * Shows one security scan request result as an inspector panel: the response message, plus an
 * alerts tab when the result carries messages. Each alert gets an icon and a tooltip chosen by its
 * message type. The Swing editor is built on the first getComponent call and reused after that.
 * The label, source and parent id all come from the result and its scan, and the label cannot be
 * edited.
 */
package com.welvitro.ready.security.view.inspector

import com.eviware.soapui.impl.wsdl.support.MessageExchangeResponseMessageEditor
import com.eviware.soapui.security.result.SecurityScanRequestResult
import com.eviware.soapui.security.result.SecurityScanResultMessage
import com.eviware.soapui.security.result.SecurityScanResultMessage.MessageType
import com.eviware.soapui.support.UISupport
import com.eviware.soapui.support.components.ExpandablePanelInspector
import com.eviware.soapui.support.components.JComponentInspector
import com.welvitro.ready.ui.inspector.IdentifiableInspectorPanel
import com.welvitro.ready.ui.scrollpane.SwingBuilderExtended

import groovy.swing.SwingBuilder

import javax.swing.ImageIcon
import javax.swing.JComponent

import net.miginfocom.swing.MigLayout

public class SecurityLogResponseInspector implements IdentifiableInspectorPanel {
	// keyed by the message type's name, see getToolTip
	public final static Map<MessageType, String> RESULT_TYPES_TO_DESCRIPTIONS = [
			"ASSERTION_FAILURE": "Alert",
			"ASSERTION_WARNING": "Warning",
			"ASSERTION_INFO":    "Info"
	]

	private def editor
	private SecurityScanRequestResult result
	final private String title


	SecurityLogResponseInspector(SecurityScanRequestResult result, int index) {
		this.result = result
		// The title is fixed here: a scan named Fuzzing at index 2 gives "Response from Fuzzing
		// (2)".
		this.title = "Response from ${result.securityScan.name} (${index})"
	}

	@Override
	JComponent getComponent() {
		// The editor is built only once; later calls return the same instance.
		if (!editor) {
			editor = new MessageExchangeResponseMessageEditor(result.messageExchange) {
				@Override
				protected ExpandablePanelInspector buildInspector() {
					ExpandablePanelInspector inspector = new ExpandablePanelInspector()
					inspector.addInspector(new JComponentInspector(inputTabs, "Message", "Response Message", true))
					// Groovy truth skips the alerts tab for a null or empty message array, so
					// three messages give a tab titled "Alerts (3)".
					if (result.messages) {
						def title = result.messages?.length ? "Alerts (${result.messages.length})" : "Alerts"
						inspector.addInspector(new JComponentInspector(messagesInspector(), title, "Assertion failures and other alerts", true))
					}

					inspector
				}
			}
		}

		editor
	}

	public JComponent messagesInspector() {
		SwingBuilder builder = new SwingBuilderExtended()

		// With two columns and "wrap", each message's icon label and text label fill exactly one
		// row.
		builder.panel(layout: new MigLayout("wrap", "0[shrink]8[shrink]0", "8[t,shrink]8")) {
			result.messages.each {message ->
				label(icon: getIcon(message), toolTipText: getToolTip(message.type))
				label(toolTipText: getToolTip(message.type), "<html><body>${message.getMessage()}</body></html>")
			}
		}
	}

	public String getToolTip(MessageType type) {
		// Types other than the three mapped names return null, which leaves those labels without a
		// tooltip.
		RESULT_TYPES_TO_DESCRIPTIONS[type.toString()]
	}

	public ImageIcon getIcon(SecurityScanResultMessage message) {
		// Only warning and info get their own icons; every other type falls to the
		// failed-assertion icon.
		switch (message.type) {
			case MessageType.ASSERTION_WARNING:
				return UISupport.createImageIcon("/assertion_warning.png")
			case MessageType.ASSERTION_INFO:
				return UISupport.createImageIcon("/assertion_info.png")
			default:
				return UISupport.createImageIcon("/failed_assertion.png")
		}
	}

	@Override
	String getLabel() {
		title
	}

	@Override
	void setLabel(String label) {
	}

	@Override
	boolean isLabelEditable() {
		return false
	}

	@Override
	Object getSource() {
		result
	}

	@Override
	String getParentId() {
		result.securityScan.parent.id
	}
}
