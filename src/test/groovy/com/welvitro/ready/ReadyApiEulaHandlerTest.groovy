package com.welvitro.ready

import com.welvitro.ready.core.Install4JPreferences
import org.junit.Test

import java.util.prefs.Preferences

class ReadyApiEulaHandlerTest {
    static final String CLICKER = '''
        import javax.swing.*
        import java.awt.*
        def find
        find = { Container c, String text -> c.components.findResult { it instanceof AbstractButton && it.text == text ? it : it instanceof Container ? find(it, text) : null } }
        def done = [] as Set
        def timer = new Timer(200, {
            Window.windows.findAll { it.visible && it instanceof JDialog && done.add(it) }.each { dialog ->
                def button = find(dialog, CHOICE)
                if (dialog.contentPane.components.any { it instanceof JOptionPane }) dialog.dispose()
                else if (CHOICE == 'Close') SwingUtilities.invokeLater { dialog.dispatchEvent(new java.awt.event.WindowEvent(dialog, java.awt.event.WindowEvent.WINDOW_CLOSING)) }
                else if (button) SwingUtilities.invokeLater { button.doClick(); def ok = find(dialog, 'OK'); if (ok?.enabled) ok.doClick() }
            }
        })
        timer.start()
        timer
    '''

    private static void runWithClicks(String choice, Closure body) {
        def timer = new GroovyShell(new Binding(CHOICE: choice)).evaluate(CLICKER)
        body()
        timer.stop()
    }

    @Test
    void acceptingStoresAcceptance() {
        Preferences.userNodeForPackage(Install4JPreferences).remove('eulaAccepted')
        runWithClicks('I accept the agreement') { ReadyApiEulaHandler.promptForEula() }
        assert Install4JPreferences.eulaAccepted
    }

    @Test
    void cancelOrClosingExitsWithNine() {
        ['Cancel', 'Close'].each { choice ->
            def script = "${CLICKER.replace('CHOICE', "'$choice'")}\ncom.welvitro.ready.ReadyApiEulaHandler.promptForEula()"
            def process = new ProcessBuilder(System.getProperty('java.home') + '/bin/java', '-cp',
                    System.getProperty('java.class.path'), 'groovy.ui.GroovyMain', '-e', script).redirectErrorStream(true).start()
            process.inputStream.text
            assert process.waitFor() == 9
        }
    }
}
