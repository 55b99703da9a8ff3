/*
 * Adapts a ReadyApiTool to a main-window module. Its id is the tool's id and its name is the
 * tool's toString. Its panel is a white area with that name centred in it.
 */
package com.welvitro.ready.ui.swing;

import com.welvitro.ready.core.module.ModuleGui;
import com.welvitro.ready.core.module.ReadyApiModule;
import com.welvitro.ready.ui.performance.ReadyApiTool;

import java.awt.Color;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

/**
 * A module of the main window named by a {@link ReadyApiTool}; its panel shows the module's name.
 */
class ReadyApiToolModule implements ReadyApiModule, ModuleGui {
	private final ReadyApiTool tool;
	private JPanel component;

	ReadyApiToolModule( ReadyApiTool tool ) {
		this.tool = tool;
	}

	@Override
	public String getId() {
		return tool.getId();
	}

	@Override
	public String getName() {
		return tool.toString();
	}

	@Override
	public JComponent getComponent() {
		// The panel is built on the first request and then reused, so every activation shows the
		// same instance.
		if( component == null ) {
			component = new JPanel( new MigLayout( "", "push[]push", "push[]push" ) );
			component.setBackground( Color.WHITE );
			component.add( new JLabel( tool.toString() ) );
		}
		return component;
	}
}
