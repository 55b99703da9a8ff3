package com.welvitro.ready.ui.swing;

import com.eviware.soapui.model.workspace.Workspace;
import com.eviware.soapui.support.MessageSupport;
import com.eviware.soapui.support.UISupport;
import com.welvitro.ready.core.ReadyApiCoreModule;
import com.welvitro.ready.core.module.ModuleGui;
import com.welvitro.ready.core.module.ReadyApiDisplayDispatcher;
import com.welvitro.ready.core.module.ReadyApiModule;
import com.welvitro.ready.ui.ModuleLicenseMapper;
import com.welvitro.ready.ui.actions.help.ShowStarterPageAction;
import com.welvitro.ready.ui.toolbar.ReadyApiToolbarBuilder;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;

/**
 * Builds the main window: the File and Help menus, a top bar with one button per module and the
 * tool buttons, and the active module's toolbar over its panel. Subclasses choose the quick-create
 * items, when module buttons show their labels, and the tool buttons.
 */
public abstract class CommonUiBuilder {
	/**
	 * Every module toolbar shows the global toolbar group, right-aligned as the last group.
	 */
	static final String GLOBAL_TOOLBAR_GROUP_ID = "ReadyApiGlobalToolBarActionGroup";

	protected static final MessageSupport messages = MessageSupport.getMessages( CommonUiBuilder.class );

	protected final List<ReadyApiModule> modules;
	protected final ReadyApiDisplayDispatcher displayDispatcher;
	protected final Workspace workspace;
	protected final ReadyApiToolbarBuilder toolbarBuilder;
	protected final ModuleLicenseMapper moduleLicenseMapper;
	protected ReadyApiModule activeModule;

	private final Map<ReadyApiModule, JToggleButton> moduleButtons = new LinkedHashMap<>();
	private final JPanel modulePanel = new JPanel( new BorderLayout() );

	protected CommonUiBuilder( List<ReadyApiModule> modules, ReadyApiDisplayDispatcher displayDispatcher,
			Workspace workspace, ReadyApiToolbarBuilder toolbarBuilder, ModuleLicenseMapper moduleLicenseMapper ) {
		this.modules = modules;
		this.displayDispatcher = displayDispatcher;
		this.workspace = workspace;
		this.toolbarBuilder = toolbarBuilder;
		this.moduleLicenseMapper = moduleLicenseMapper;
		// Subclasses handle bus messages, such as the end of onboarding.
		ReadyApiCoreModule.getEventBus().register( this );
		displayDispatcher.addModuleListener( this::activateModule );
	}

	/**
	 * Adds the modules' quick-create items at the top of the File menu and returns how many it
	 * added.
	 */
	protected abstract int addModulesQuickCreateActions( JMenu fileMenu );

	protected abstract boolean shouldShowLabelsForModule();

	protected abstract List<JButton> getTopBarToolButtons();

	/**
	 * Builds the main window, makes it the main frame of dialogs and shows the starter page in it.
	 */
	public JFrame buildMainFrame() {
		JFrame frame = new JFrame( messages.get( "CommonUiBuilder.Title" ) );
		UISupport.setMainFrame( frame );
		frame.setJMenuBar( buildMenuBar( frame ) );
		frame.getContentPane().add( buildTopBar(), BorderLayout.NORTH );
		frame.getContentPane().add( modulePanel, BorderLayout.CENTER );
		frame.setSize( 1200, 800 );
		displayDispatcher.display( workspace );
		return frame;
	}

	private JMenuBar buildMenuBar( JFrame frame ) {
		JMenu fileMenu = new JMenu( messages.get( "CommonUiBuilder.File" ) );
		int index = addModulesQuickCreateActions( fileMenu );
		fileMenu.insertSeparator( index );
		fileMenu.add( new AbstractAction( messages.get( "CommonUiBuilder.Exit" ) ) {
			@Override
			public void actionPerformed( ActionEvent e ) {
				frame.dispatchEvent( new WindowEvent( frame, WindowEvent.WINDOW_CLOSING ) );
			}
		} );

		JMenu helpMenu = new JMenu( messages.get( "CommonUiBuilder.Help" ) );
		ShowStarterPageAction showStarterPageAction = new ShowStarterPageAction( displayDispatcher );
		Action starterPageItem = new AbstractAction( showStarterPageAction.getName() ) {
			@Override
			public void actionPerformed( ActionEvent e ) {
				showStarterPageAction.perform( workspace, null );
			}
		};
		starterPageItem.putValue( Action.SHORT_DESCRIPTION, showStarterPageAction.getDescription() );
		helpMenu.add( new JMenuItem( starterPageItem ) );

		JMenuBar menuBar = new JMenuBar();
		menuBar.add( fileMenu );
		menuBar.add( helpMenu );
		return menuBar;
	}

	private JComponent buildTopBar() {
		JToolBar topBar = new JToolBar();
		topBar.setFloatable( false );
		ButtonGroup group = new ButtonGroup();
		for( ReadyApiModule module : modules ) {
			JToggleButton button = new JToggleButton( UISupport.createImageIcon( "/" + module.getId() + ".png" ) );
			button.setToolTipText( module.getName() );
			button.addActionListener( e -> displayDispatcher.activate( module ) );
			group.add( button );
			moduleButtons.put( module, button );
			topBar.add( button );
		}
		topBar.add( Box.createHorizontalGlue() );
		for( JButton button : getTopBarToolButtons() ) {
			topBar.add( button );
		}
		return topBar;
	}

	/**
	 * Shows the module's toolbar and panel. The toolbar is built anew each time, because the
	 * toolbar groups' components can sit in one toolbar at a time.
	 */
	private void activateModule( ReadyApiModule module ) {
		activeModule = module;
		modulePanel.removeAll();
		modulePanel.add( toolbarBuilder.buildToolBar( module, GLOBAL_TOOLBAR_GROUP_ID ), BorderLayout.NORTH );
		if( module instanceof ModuleGui ) {
			modulePanel.add( ( (ModuleGui)module ).getComponent(), BorderLayout.CENTER );
		}
		modulePanel.revalidate();
		modulePanel.repaint();

		boolean showLabels = shouldShowLabelsForModule();
		for( Map.Entry<ReadyApiModule, JToggleButton> entry : moduleButtons.entrySet() ) {
			entry.getValue().setText( showLabels ? entry.getKey().getName() : null );
			entry.getValue().setSelected( entry.getKey() == module );
		}
	}
}
