/*
 * Builds a wizard step that shows the workspace's open projects that have APIs, and their APIs, as
 * a tree, and lets the user pick one API. The selection listener enables proceeding only while an
 * Interface node is selected. On proceed, the selected node's model item is written into the
 * shared wizard context for later steps, and an analytics event is tracked.
 */
package com.welvitro.ready.security.view.wizard

import com.eviware.soapui.impl.support.AbstractInterface
import com.eviware.soapui.model.ModelItem
import com.eviware.soapui.model.iface.Interface
import com.eviware.soapui.model.project.Project
import com.eviware.soapui.model.tree.SoapUITreeNode
import com.eviware.soapui.ui.NavigatorModelItemFilter
import com.eviware.soapui.ui.NavigatorTree
import com.welvitro.analytics.Analytics
import com.welvitro.analytics.impl.events.wowwizard.security.ChooseExistingServiceInNewSecurityTestWizardEvent
import com.welvitro.ready.core.ApplicationEnvironment
import com.welvitro.ready.ui.WizardDialog
import com.welvitro.ready.ui.style.GlobalStyles
import net.miginfocom.swing.MigLayout
import java.awt.Color
import java.awt.Component
import javax.swing.BorderFactory
import javax.swing.event.TreeSelectionEvent
import javax.swing.tree.TreeSelectionModel

class SelectApiPanel extends SecureWizardStepPanel
{
    // Created in build(), which also wires its listener; proceed() then reads its current
    // selection.
    private NavigatorTree navigatorTree

    SelectApiPanel() {
        layout = GlobalStyles.growFillLayout()
        doBuild()
        // The step starts blocked and is unblocked only by the tree's selection listener.
        readyToProceed = false
    }

    @Override
    String getStepName()
    {
        return "Select API"
    }

    @Override
    boolean proceed()
    {
        // With single-selection mode, the last selected path component is the one chosen node.
        def node = navigatorTree.lastSelectedPathComponent as SoapUITreeNode
        final Object selectedApi = node?.modelItem
        // Later steps read the chosen API from the context under this key; the safe navigation
        // stores null if no node is selected.
        context[WizardDialog.SELECTED_API_KEY] = selectedApi
        Analytics.getAnalyticsManager().trackEvent( new ChooseExistingServiceInNewSecurityTestWizardEvent() )
        return true
    }

    @Override
    protected Component build()
    {
        // Only open projects that contain APIs, and the APIs themselves, are shown
        navigatorTree = new NavigatorTree( ApplicationEnvironment.workspace, "APIs", new NavigatorModelItemFilter()
        {
            @Override
            boolean canExclude( Class<? extends ModelItem> aClass )
            {
                // Every model item class other than Interface may be excluded by the filter.
                return ! aClass.equals( Interface )
            }

            @Override
            boolean accepts( ModelItem modelItem )
            {
                if( modelItem instanceof AbstractInterface )
                {
                    return true
                }
                else if( modelItem instanceof Project )
                {
                    Project project = (Project) modelItem
                    // A closed project, or an open one with an empty interface list, is hidden.
                    return project.open && !project.interfaceList.empty
                }
                return false
            }
        } )

        navigatorTree.rootVisible = false
        navigatorTree.showsRootHandles = true
        navigatorTree.selectionModel.selectionMode = TreeSelectionModel.SINGLE_TREE_SELECTION
        navigatorTree.expandCurrentlyVisibleNodes()
        navigatorTree.addTreeSelectionListener { TreeSelectionEvent event ->
            def node = event.newLeadSelectionPath?.lastPathComponent as SoapUITreeNode
            // Project nodes stay selectable but leave readyToProceed false, so only an API node
            // allows moving on.
            readyToProceed = node?.modelItem instanceof Interface
        }

        return builder.panel(
                layout: new MigLayout( 'wrap', '16[grow, fill]16', '8[]16[grow,fill]8' ),
                background: Color.WHITE )
                {
                    label( makeHeaderStyle( "Select API" ) )
                    scrollPane(GlobalStyles.scrollBarStyle()) {
                        widget( border: BorderFactory.createLineBorder( GlobalStyles.getDefaultBorderColor() ), navigatorTree )
                    }
                }
    }
}
