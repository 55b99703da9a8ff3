package com.welvitro.ready.ui.actions.file

import com.eviware.soapui.SoapUI
import com.eviware.soapui.model.workspace.Workspace
import com.welvitro.ready.ui.QuickStartDialog
import com.welvitro.ready.ui.WizardCompleteDialog
import com.welvitro.ready.ui.WizardDialog
import org.junit.Before
import org.junit.Test

import javax.swing.AbstractButton
import javax.swing.JTextField
import javax.swing.SwingUtilities
import javax.swing.Timer
import java.awt.Container
import java.awt.Window

class QuickCreateTestActionsTest {
    Workspace workspace = new Workspace('ws')

    @Before
    void setUp() { SoapUI.workspace = workspace }

    static List all(Container c) { c.components.collectMany { [it] + (it instanceof Container ? all(it) : []) } }

    static void press(Window w, String text) {
        all(w).find { it instanceof AbstractButton && it.text == text && it.showing && it.enabled }.doClick()
    }

    /** Each step acts once on a showing window of the given class, a tick after the previous step. */
    static void drive(List steps) {
        def queue = new LinkedList(steps)
        def timer = new Timer(100, null)
        timer.addActionListener {
            def (type, act) = queue.peek()
            def w = Window.windows.find { it.showing && type.isInstance(it) }
            if (w) {
                queue.poll()
                // Run later, so ticks go on while a click holds a nested modal dialog open.
                SwingUtilities.invokeLater { act(w) }
            }
            if (queue.empty) timer.stop()
        }
        timer.start()
    }

    static Closure type(String text) {
        { Window w -> all(w).find { it instanceof JTextField && it.showing }.text = text; true }
    }

    def getTestCaseNames() { workspace.projectList*.testSuiteList.flatten()*.testCaseList.flatten()*.name }

    @Test(timeout = 30000L)
    void functionalTestFromUrlIsCreatedInANewProject() {
        drive([[QuickStartDialog, { press(it, 'Endpoint') }],
               [WizardDialog, type('example.com/pets')],
               [WizardDialog, { press(it, 'Next') }],
               [WizardDialog, { press(it, 'Finish') }],
               [WizardCompleteDialog, { press(it, 'Close') }]])
        new QuickCreateFunctionalTestAction('New Functional Test').actionPerformed(null)
        assert workspace.projectList.size() == 1
        assert testCaseNames == ['http://example.com TestCase']
    }

    @Test(timeout = 30000L)
    void loadTestFromDefinitionGoesToTheChosenProjectAfterGoingBackToTheQuestion() {
        def chosen = workspace.createProject('Chosen')
        drive([[QuickStartDialog, { press(it, 'Endpoint') }],
               [WizardDialog, { press(it, 'Back') }],
               [QuickStartDialog, { press(it, 'API Definition') }],
               [WizardDialog, type('/defs/petstore.wsdl')],
               [WizardDialog, { press(it, 'Next') }],
               [WizardDialog, { w -> all(w).find { it instanceof javax.swing.JComboBox && it.showing }?.with { selectedItem = chosen; true } }],
               [WizardDialog, { press(it, 'Create Load Test') }],
               [WizardCompleteDialog, { press(it, 'Close') }]])
        new QuickCreateLoadTestAction('New Load Test').actionPerformed(null)
        assert workspace.projectList == [chosen]
        assert chosen.interfaceList*.name == ['petstore']
        assert testCaseNames == ['petstore TestCase', 'petstore TestCase Load Test']
    }

    @Test(timeout = 30000L)
    void cancellingTheQuestionCreatesNothing() {
        drive([[QuickStartDialog, { press(it, 'Cancel') }]])
        new QuickCreateFunctionalTestAction('New Functional Test').actionPerformed(null)
        assert workspace.projectList.empty
    }
}
