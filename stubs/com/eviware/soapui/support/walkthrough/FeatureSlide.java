/* Stand-in for the host platform's hint balloon over a component: the stand-in sets the hint as the component's tooltip. */
package com.eviware.soapui.support.walkthrough;

import javax.swing.JComponent;

public class FeatureSlide {
	public static void showFeatureForComponent( WalkthroughFeature feature, JComponent component ) {
		component.setToolTipText( feature.name() );
	}
}
