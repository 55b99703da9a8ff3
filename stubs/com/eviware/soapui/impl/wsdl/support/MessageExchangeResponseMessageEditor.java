/* Stand-in for the host platform's read-only editor of the response of a message exchange: the response
 * text in a scroll pane (inputTabs), laid out through the inspector that buildInspector returns. The
 * inspector is built once, when the editor is first made displayable. */
package com.eviware.soapui.impl.wsdl.support;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import com.eviware.soapui.model.iface.MessageExchange;
import com.eviware.soapui.support.components.ExpandablePanelInspector;
import com.eviware.soapui.support.components.JComponentInspector;

public class MessageExchangeResponseMessageEditor extends JPanel {
	private final JComponent inputTabs;
	private boolean built;

	public MessageExchangeResponseMessageEditor( MessageExchange messageExchange ) {
		super( new BorderLayout() );
		JTextArea text = new JTextArea( messageExchange.getResponseContent() );
		text.setEditable( false );
		inputTabs = new JScrollPane( text );
	}

	public JComponent getInputTabs() {
		return inputTabs;
	}

	protected ExpandablePanelInspector buildInspector() {
		ExpandablePanelInspector inspector = new ExpandablePanelInspector();
		inspector.addInspector( new JComponentInspector<>( inputTabs, "Message", "Response Message", true ) );
		return inspector;
	}

	@Override
	public void addNotify() {
		if( !built ) {
			built = true;
			add( buildInspector().getComponent(), BorderLayout.CENTER );
		}
		super.addNotify();
	}
}
