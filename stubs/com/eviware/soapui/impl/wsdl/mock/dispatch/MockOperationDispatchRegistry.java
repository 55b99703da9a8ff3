/* Stand-in for the host platform's registry of dispatch styles. SEQUENCE, RANDOM and SCRIPT suit
 * any mock operation, XPATH and QUERY_MATCH only SOAP ones. The editors are plain: a note for
 * SEQUENCE and RANDOM, a text area editing the operation's dispatch path (script, XPath or query)
 * for the others; the stand-in runs none of them. */
package com.eviware.soapui.impl.wsdl.mock.dispatch;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import com.eviware.soapui.config.MockOperationDispatchStyleConfig;
import com.eviware.soapui.impl.support.AbstractMockOperation;
import com.eviware.soapui.impl.wsdl.mock.WsdlMockOperation;

import java.awt.BorderLayout;

public class MockOperationDispatchRegistry {
	public static List<String> getDispatchTypes() {
		List<String> types = new ArrayList<>();
		for( MockOperationDispatchStyleConfig style : MockOperationDispatchStyleConfig.values() )
			types.add( style.toString() );
		return types;
	}

	/** Throws ClassCastException when the style does not suit the operation. */
	public static MockOperationDispatcher buildDispatcher( String type, AbstractMockOperation operation ) {
		MockOperationDispatchStyleConfig style = MockOperationDispatchStyleConfig.valueOf( type );
		switch( style ) {
		case SEQUENCE:
			return new Dispatcher( MockOperationDispatcher.DispatcherType.ANY, note( "Responses are returned in sequence" ) );
		case RANDOM:
			return new Dispatcher( MockOperationDispatcher.DispatcherType.ANY, note( "Responses are returned at random" ) );
		case SCRIPT:
			return new Dispatcher( MockOperationDispatcher.DispatcherType.ANY, pathEditor( "Script", operation ) );
		default:
			WsdlMockOperation wsdlOperation = (WsdlMockOperation)operation;
			return new Dispatcher( MockOperationDispatcher.DispatcherType.WSDL, pathEditor( type, wsdlOperation ) );
		}
	}

	private static JComponent note( String text ) {
		JPanel panel = new JPanel( new BorderLayout() );
		panel.add( new JLabel( text ), BorderLayout.NORTH );
		return panel;
	}

	private static JComponent pathEditor( String title, AbstractMockOperation operation ) {
		JTextArea area = new JTextArea( operation.getDispatchPath(), 8, 40 );
		area.getDocument().addDocumentListener( new DocumentListener() {
			public void insertUpdate( DocumentEvent e ) {
				operation.setDispatchPath( area.getText() );
			}

			public void removeUpdate( DocumentEvent e ) {
				operation.setDispatchPath( area.getText() );
			}

			public void changedUpdate( DocumentEvent e ) {
				operation.setDispatchPath( area.getText() );
			}
		} );
		JPanel panel = new JPanel( new BorderLayout() );
		panel.add( new JLabel( title ), BorderLayout.NORTH );
		panel.add( new JScrollPane( area ), BorderLayout.CENTER );
		return panel;
	}

	private static class Dispatcher implements MockOperationDispatcher {
		private final DispatcherType type;
		private final JComponent editor;

		Dispatcher( DispatcherType type, JComponent editor ) {
			this.type = type;
			this.editor = editor;
		}

		public DispatcherType getType() {
			return type;
		}

		public JComponent getEditorComponent() {
			return editor;
		}
	}
}
