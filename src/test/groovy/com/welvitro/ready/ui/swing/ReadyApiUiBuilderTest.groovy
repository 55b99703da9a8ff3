package com.welvitro.ready.ui.swing

import com.eviware.soapui.support.UISupport
import com.google.inject.Guice
import com.welvitro.ready.starterpage.StarterPageModule
import org.junit.Test

import javax.swing.JDialog
import javax.swing.JEditorPane
import javax.swing.JFrame
import javax.swing.SwingUtilities
import java.awt.Container
import java.awt.Window

class ReadyApiUiBuilderTest {

    private static <T> List<T> find(Container root, Class<T> type) {
        root.components.collectMany { (type.isInstance(it) ? [it] : []) + (it instanceof Container ? find(it, type) : []) }
    }

    @Test
    void mainWindowHasMenusEndpointExplorerAndStarterPageFromHelp() {
        SwingUtilities.invokeAndWait {
            def builder = Guice.createInjector(new ReadyApiUiModule()).getInstance(ReadyApiUiBuilder)
            JFrame frame = builder.buildMainFrame()
            def file = frame.JMenuBar.getMenu(0)
            assert (0..3).collect { file.getItem(it).text } ==
                    ['New Functional Test', 'New Security Test', 'New Load Test', 'New Virtual API']
            def explorer = builder.topBarToolButtons[0]
            assert explorer.text == 'Endpoint Explorer'

            builder.displayDispatcher.activate(builder.modules[1])
            assert !(builder.activeModule instanceof StarterPageModule)
            frame.JMenuBar.getMenu(1).getItem(0).doClick()
            assert builder.activeModule instanceof StarterPageModule

            explorer.doClick()
            JDialog dialog = Window.windows.find { it instanceof JDialog && it.visible && it.title == 'Endpoint Explorer' }
            assert dialog.owner == UISupport.mainFrame
            assert find(dialog.contentPane, JEditorPane)[0].page.toString().endsWith('/endpoint-explorer/html/endpoint-explorer.html')
            dialog.dispose()
            frame.dispose()
        }
    }
}
