/*
 * Builds white, non-floating toolbars for a module from the registered toolbar component groups,
 * and keeps their action buttons enabled or disabled as the selection and license state change.
 * The builder registers on the core event bus when it is constructed and unregisters in release.
 * Each handler runs the same enable and disable pass over the action delegates collected while
 * building. The last selected model item is cached so that a newly built toolbar can be refreshed
 * by posting that selection again. Disabled icons are brightened once per group id.
 */
package com.welvitro.ready.ui.toolbar;

import com.eviware.soapui.SoapUI;
import com.eviware.soapui.model.ModelItem;
import com.eviware.soapui.support.StringUtils;
import com.eviware.soapui.support.UISupport;
import com.eviware.soapui.support.action.support.AbstractSoapUIAction;
import com.eviware.soapui.support.action.swing.SwingToolbarActionDelegate;
import com.eviware.soapui.support.components.JXToolBar;
import com.google.inject.Inject;
import com.jgoodies.looks.HeaderStyle;
import com.welvitro.ready.core.ReadyApiCoreModule;
import com.welvitro.ready.core.event.ModelItemSelectionMessage;
import com.welvitro.ready.core.module.ReadyApiModule;
import com.welvitro.ready.license.BasicModuleLicenseInfo;
import com.welvitro.ready.license.LicenseManagerServiceFactory;
import com.welvitro.ready.license.action.StartTrialAction;
import com.welvitro.ready.license.events.LicenseLostMessage;
import com.welvitro.ready.license.events.LicenseUpdatedMessage;
import com.welvitro.ready.license.events.ReserveLicenseInstalledMessage;
import com.welvitro.ready.ui.ModuleLicenseMapper;
import com.welvitro.ready.ui.ModuleLicenseState;
import com.welvitro.ready.ui.style.GlobalStyles;
import com.welvitro.ready.ui.style.disabled.LicenseValidator;
import com.welvitro.ready.ui.style.disabled.LicensedButton;
import com.welvitro.ready.ui.style.links.ActivateTrialLink;
import com.welvitro.ready.ui.swinginvoke.SwingInvoke;
import com.welvitro.servicev.event.VirtItemsSelectedMessage;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;

import javax.annotation.PreDestroy;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JToolBar;
import javax.swing.border.MatteBorder;

import net.engio.mbassy.listener.Handler;

public class ReadyApiToolbarBuilder {
	@Inject
	private ReadyApiToolbarComponentRegistry readyApiToolbarComponentRegistry;

	/**
	 * The item from the last selection message, or null until a selection message arrives.
	 */
	private ModelItem currentModelItemSelected;
	/**
	 * Delegates collected from every toolbar built. Because this is a set, an equal delegate added
	 * by a later build is kept once.
	 */
	private Set<SwingToolbarActionDelegate> actions = new HashSet<>();
	/**
	 * Ids of groups whose disabled icons have already been brightened.
	 */
	private Set<String> toolbarGroupsWithModifiedIcons = new HashSet<>();


	@Inject
	private StartTrialAction startTrialAction;
	@Inject
	private LicenseManagerServiceFactory licenseManagerServiceFactory;
	@Inject
	private ModuleLicenseMapper moduleLicenseMapper;


	public ReadyApiToolbarBuilder() {
		ReadyApiCoreModule.getEventBus().register( this );
	}

	@PreDestroy
	public void release() {
		actions.clear();
		ReadyApiCoreModule.getEventBus().unregister( this );
	}

	@Handler(priority = 90 )
	@SwingInvoke
	public void handleModelItemSelectionMessage(ModelItemSelectionMessage message) {
		// The selection is stored before the actions are updated so that buildToolBar can post it
		// again later.
		currentModelItemSelected = message.getItemSelected();
		enableDisableActions();
	}


	@Handler
	@SwingInvoke
	public void handleMiniVirtSelection( VirtItemsSelectedMessage message ) {
		enableDisableActions();
	}


	@Handler
	@SwingInvoke
	public void handleLicenseUpdated( LicenseUpdatedMessage message ) {
		enableDisableActions();
	}


	@Handler
	@SwingInvoke
	public void handleReserveLicenseInstalled( ReserveLicenseInstalledMessage message ) {
		enableDisableActions();
	}


	@Handler
	@SwingInvoke
	public void handleLicenseExpired( LicenseLostMessage message ) {
		enableDisableActions();
	}

	/**
	 * Actions that are not SoapUI actions are enabled only when they have a target. SoapUI actions
	 * also need a valid license, and an empty tooltip is first filled from the mapping's
	 * description. For example, a licensed action with a null target ends up disabled.
	 */
	private void enableDisableActions() {
		for( SwingToolbarActionDelegate delegate :  actions  ) {
			if( !(delegate.getAction() instanceof AbstractSoapUIAction ) ) {
				delegate.setEnabled( delegate.getTarget() != null );
			} else {
				if( StringUtils.isNullOrEmpty((String) delegate.getValue(Action.SHORT_DESCRIPTION)) ) {
					delegate.putValue(Action.SHORT_DESCRIPTION, delegate.getMapping().getDescription() );
				}
				if( ((AbstractSoapUIAction)delegate.getAction()).isLicenseValid() ) {
					delegate.setEnabled( delegate.getTarget() != null );
				} else {
					delegate.setEnabled( false );
				}
			}
		}
	}


	/**
	 * The glue goes in before the last group, which pushes that group to the far end. With
	 * {"a","b"}, a stays at the start and b comes after the glue. With a single id the glue comes
	 * first, and an empty array adds no groups.
	 */
	public JToolBar buildToolBar( final ReadyApiModule module, String... groupIds ) {

		JXToolBar bar = createJXToolbar();

		for( int i = 0; i < groupIds.length; ++i ) {
			if ( i == groupIds.length - 1 ) {
				bar.addGlue();
			}
			addToolbarComponentsForGroup( bar, groupIds[i], module );
		}

		// An unlicensed module gets a start-trial link after its groups.
		if( moduleLicenseMapper.getLicenseStateForModule(module.getId()) == ModuleLicenseState.NOT_LICENSED ) {
			addTrialLinkToToolbar( bar, module );
		}
		if( currentModelItemSelected != null ) {
			// This builder is registered on the bus, so posting the cached selection runs the
			// enable and disable pass again, now including the delegates just added.
			ReadyApiCoreModule.getEventBus().post( new ModelItemSelectionMessage( currentModelItemSelected, this ));
		}
		bar.setBorder( new MatteBorder(0, 0, 1, 0, GlobalStyles.defaultBorderColor() ) );
		return bar;
	}

	/**
	 * Pads the link by 15 pixels on each side. The trial targets the first licensed module that is
	 * mapped to this module.
	 */
	private void addTrialLinkToToolbar(JXToolBar bar, ReadyApiModule module) {
		bar.addSpace(15);

		List<BasicModuleLicenseInfo> list = new ArrayList<>();
		list.add(new BasicModuleLicenseInfo(moduleLicenseMapper.getFirstLicensedModuleForReadyApiModule(module.getId())));

		StartTrialAction.Parameters parameters = new StartTrialAction.Parameters(list);

		bar.add(new ActivateTrialLink((AbstractSoapUIAction)startTrialAction, SoapUI.getWorkspace(), parameters));
		bar.addSpace(15);
	}


	private void addToolbarComponentsForGroup( JXToolBar bar, String groupId, final ReadyApiModule module ) {
		ToolbarComponentGroup toolbarComponentGroup = readyApiToolbarComponentRegistry.getToolbarComponentGroup( groupId );

		// A null id or an unknown group adds nothing, and no icons are changed.
		if( groupId == null || toolbarComponentGroup == null ) {
			return;
		}

		for( ToolbarItem item : toolbarComponentGroup.getToolbarItems() ) {
			bar.addRelatedGap();


			JComponent component = item.getComponent();

			// A licensed button gets a tooltip callback that starts a trial. Its validator reads
			// the module's license state each time it is asked, not just once when the toolbar is
			// built.
			if( component instanceof  LicensedButton )
			{
				LicensedButton button = (LicensedButton) component;
				List<BasicModuleLicenseInfo> list = new ArrayList<>();
				list.add(new BasicModuleLicenseInfo(moduleLicenseMapper.getFirstLicensedModuleForReadyApiModule( module.getId() )));

				final StartTrialAction.Parameters parameters = new StartTrialAction.Parameters(list);
				button.setTooltipCallbackAction( new Runnable() {
					@Override
					public void run() {
						startTrialAction.perform( null, parameters );
					}
				} );

				button.setLicenseValidator(new LicenseValidator() {
					@Override
					public boolean isValid() {
						if( moduleLicenseMapper.getLicenseStateForModule(module.getId()) != ModuleLicenseState.NOT_LICENSED ) {
							return true;
						} else {
							return false;
						}
					}
				} );
			}

			// stretch the component to the height of the toolbar
			setComponentSize( bar, component );

			bar.add( component );

			// Only action delegates are tracked for enabling; other components are left as they
			// are.
			if( item instanceof SwingToolbarActionDelegate ) {
				SwingToolbarActionDelegate delegate = (SwingToolbarActionDelegate) item;
				actions.add( delegate );
			}
		}

		modifyDisabledIcons(toolbarComponentGroup);
	}

	private void modifyDisabledIcons(ToolbarComponentGroup toolbarComponentGroup) {

		// The registry gives back the same group items on each build, so a second pass would
		// brighten an already brightened image again.
		if( toolbarGroupsWithModifiedIcons.contains( toolbarComponentGroup.getToolbarGroupId() ) ) { return; }

		for( ToolbarItem item : toolbarComponentGroup.getToolbarItems() ) {
			if( item.getComponent() instanceof JButton ) {
				JButton component = (JButton) item.getComponent();
				Icon disabledIcon = component.getDisabledIcon();
				// Only disabled icons that are ImageIcons are replaced, with their image
				// brightened by a factor of 1.3.
				if( disabledIcon != null && disabledIcon instanceof ImageIcon ) {
					Image image = ((ImageIcon)disabledIcon).getImage();
					component.setDisabledIcon( new ImageIcon( UISupport.modifyImageLuminosity(image, 1.3 ) ) );
				}
			}
		}

		toolbarGroupsWithModifiedIcons.add( toolbarComponentGroup.getToolbarGroupId() );
	}

	/**
	 * Sets the preferred, minimum and maximum sizes to one value, so the layout cannot resize the
	 * component. It keeps the preferred width and takes the toolbar's current height, which is 35
	 * from createJXToolbar when the bar has not yet been laid out.
	 */
	private void setComponentSize( JXToolBar bar, JComponent component ) {
		Dimension dimension = new Dimension( (int) component.getPreferredSize().getWidth(), bar.getHeight() );
		component.setPreferredSize( dimension );
		component.setMaximumSize( dimension );
		component.setMinimumSize( dimension);
	}

	private JXToolBar createJXToolbar() {
		JXToolBar bar = new JXToolBar() {
			@Override
			protected void paintComponent( Graphics graphics ) {
				graphics.setColor( Color.WHITE );
				graphics.fillRect( 0, 0, getWidth(), getHeight() );
			}
		};
		// This height is what setComponentSize reads as the bar height during building.
		bar.setSize( 500, 35 );
		bar.setFloatable( false );
		bar.setRollover( true );
		bar.putClientProperty( "jgoodies.headerStyle", HeaderStyle.BOTH );
		return bar;
	}
}
