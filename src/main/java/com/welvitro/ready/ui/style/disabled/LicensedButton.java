/*
 * Gates an action button on a licence: isEnabled and getToolTipText ask the validator on every
 * call, and a mouse listener runs the callback on clicks made while unlicensed.
 */
package com.welvitro.ready.ui.style.disabled;

import javax.swing.Action;
import javax.swing.JButton;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A button that stays disabled while its licence validator refuses; clicking it then runs the
 * tooltip callback, which offers a trial.
 */
public class LicensedButton extends JButton {
	private LicenseValidator licenseValidator;
	private Runnable tooltipCallbackAction;

	public LicensedButton( Action action ) {
		super( action );
		addMouseListener( new MouseAdapter() {
			@Override
			public void mouseClicked( MouseEvent e ) {
				if( !isLicensed() && tooltipCallbackAction != null ) {
					tooltipCallbackAction.run();
				}
			}
		} );
	}

	private boolean isLicensed() {
		// A missing validator counts as licensed, so the button then acts as a plain JButton.
		return licenseValidator == null || licenseValidator.isValid();
	}

	@Override
	public boolean isEnabled() {
		return super.isEnabled() && isLicensed();
	}

	@Override
	public String getToolTipText() {
		return isLicensed() ? super.getToolTipText() : "Needs a licence - click to start a trial";
	}

	/**
	 * Neither setter repaints, so the new state shows at the next isEnabled or tooltip query.
	 */
	public void setLicenseValidator( LicenseValidator licenseValidator ) {
		this.licenseValidator = licenseValidator;
	}

	public void setTooltipCallbackAction( Runnable tooltipCallbackAction ) {
		this.tooltipCallbackAction = tooltipCallbackAction;
	}
}
