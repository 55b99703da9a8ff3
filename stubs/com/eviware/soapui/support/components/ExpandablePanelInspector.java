/* Stand-in for the host platform's ExpandablePanelInspector: a panel that stacks the components of the inspectors added to it, each under its title. */
package com.eviware.soapui.support.components;

import java.util.ArrayList;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class ExpandablePanelInspector {
	private final List<JComponentInspector<?>> inspectors = new ArrayList<>();
	private final JPanel panel = new JPanel();

	public ExpandablePanelInspector() {
		panel.setLayout( new BoxLayout( panel, BoxLayout.Y_AXIS ) );
	}

	public void addInspector( JComponentInspector<?> inspector ) {
		inspectors.add( inspector );
		panel.add( new JLabel( inspector.getTitle() ) );
		panel.add( inspector.getComponent() );
	}

	public List<JComponentInspector<?>> getInspectors() {
		return inspectors;
	}

	public JComponent getComponent() {
		return panel;
	}
}
