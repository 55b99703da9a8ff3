/*
 * Shows a summary dialog for a finished security test, with its content panel built from that test
 * and its buttons relabelled "View Full Report" and "Close". Pressing the OK button first asks the
 * license service whether a license is valid. If not, it opens a modal prompt whose panel-styled
 * button requests a license, and handleOk returns false. If it is valid, the test's HTML report is
 * rendered to a PDF file in the user's home directory and that path is opened.
 */
package com.welvitro.ready.security.view.wizard

import com.eviware.soapui.analytics.Analytics
import com.eviware.soapui.analytics.ReadyApiActions
import com.eviware.soapui.impl.wsdl.actions.project.SimpleDialog
import com.eviware.soapui.security.HtmlReportBuilder
import com.eviware.soapui.security.ProSecurityTest
import com.eviware.soapui.support.DateUtil
import com.eviware.soapui.support.UISupport
import com.eviware.soapui.ui.readydialog.support.ReadyApiStyles
import com.lowagie.text.DocumentException
import com.welvitro.ready.license.api.LicenseManagerService
import com.welvitro.ready.license.protection.LicensedModule
import com.welvitro.ready.license.util.LicenseUtil
import com.welvitro.ready.util.ReadyTools
import com.welvitro.ready.util.ScreenHelper
import java.awt.BorderLayout
import java.awt.Color
import java.awt.Component
import java.awt.event.MouseAdapter
import java.awt.event.MouseEvent
import javax.swing.JDialog
import javax.swing.JLabel
import javax.swing.JPanel
import javax.swing.border.CompoundBorder
import javax.swing.border.EmptyBorder
import javax.swing.border.MatteBorder
import net.miginfocom.swing.MigLayout
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import org.xhtmlrenderer.pdf.ITextRenderer

class ScanSummaryDialog extends SimpleDialog {
    private ProSecurityTest proSecurityTest
    private Logger logger
    private LicenseManagerService secureLicenseManagerService

    ScanSummaryDialog(ProSecurityTest proSecurityTest, LicenseManagerService secureLicenseManagerService) {
        super("Security Test Summary Report", null, null, true)
        this.logger = LoggerFactory.getLogger(ScanSummaryDialog.class)
        this.secureLicenseManagerService = secureLicenseManagerService
        this.proSecurityTest = proSecurityTest
        setOkButtonLabel("View Full Report")
        setCancelButtonLabel("Close")
        // When the test has any security issues the dialog gets a taller scaled size, 600 by 600
        // instead of 600 by 400, to make room for them.
        if (proSecurityTest.securityIssues.size() > 0) {
            this.setPreferredSize(ScreenHelper.getScaledDimension(600, 600))
        } else {
            this.setPreferredSize(ScreenHelper.getScaledDimension(600, 400))
        }
        this.setResizable(false)
    }
    protected Component buildContent() { return new ScanSummaryPanel(proSecurityTest) }
    /**
     * Returns false when no valid license is found, after the prompt closes, and true once
     * showReport has run.
     */
    protected boolean handleOk() {
        if (!secureLicenseManagerService.isLicenseValid()) {
            showLicenseWarnDialog()
            return false
        }
        showReport()
        return true
    }

    private void showReport() {
        Analytics.trackAction(ReadyApiActions.SHOW_REPORT_NEW_SECURE_TEST_WIZARD)
        // The path is the home directory, a separator, then "Security Report for " plus the test
        // name, a space, the formatted start time and ".pdf"; a test named "Login" gives a file
        // name like "Security Report for Login <time>.pdf".
        StringBuilder stringBuilder = new StringBuilder(System.getProperty("user.home"))
        stringBuilder.append(File.separator)
                .append("Security Report for ")
                .append(proSecurityTest.name)
                .append(" ")
                .append(getFormattedDate(proSecurityTest))
                .append(".pdf")
        String reportFileName = stringBuilder.toString()

        FileOutputStream fileOutputStream = null
        boolean created = false
        try {
            fileOutputStream = new FileOutputStream(reportFileName)
            // The HTML report is written into memory first, so the renderer can read it back as
            // one string.
            StringWriter writer = new StringWriter()
            HtmlReportBuilder htmlReportBuilder = new HtmlReportBuilder(proSecurityTest, proSecurityTest.getSecurityIssues(), writer)
            htmlReportBuilder.buildReport()

            ITextRenderer renderer = new ITextRenderer()
            renderer.setDocumentFromString(writer.toString())
            // Layout must be computed before createPDF writes the pages to the open file stream.
            renderer.layout()
            renderer.createPDF(fileOutputStream)
            fileOutputStream.close()
            created = true
        } catch (DocumentException e) {
            logger.error("Could not create pdf document for report", e)
        } catch (FileNotFoundException e) {
            logger.error("Could not find file for report", e)
        } catch (IOException e) {
            logger.error("Could not build report", e)
        } finally {
            fileOutputStream?.close()
        }
        // The report opens only when it was written; otherwise the user is told.
        if (created) {
            ReadyTools.openURL(reportFileName)
        } else {
            UISupport.showErrorMessage("Could not create the security report " + reportFileName)
        }
    }

    private void showLicenseWarnDialog() {
        JDialog dialog = new JDialog()
        dialog.setTitle("Activate Secure Pro")
        // The wrap constraint puts the message panel and the button on separate rows with 16-pixel
        // insets.
        MigLayout layout = new MigLayout("center, wrap", "16[grow, center]16", "16[grow, center]16")
        dialog.setLayout(layout)
        dialog.setModal(true)
        JPanel panel = new JPanel(new MigLayout("center, wrap", "0[center]0", "0[center]0"))
        panel.add(new JLabel("This feature requires Pro License"))
        panel.add(new JLabel("Click button to activate"))
        dialog.add(panel)
        // The button text depends on whether a trial can be activated for Secure.
        dialog.add(makeButton(LicenseUtil.isTrialActivationAvailable(LicensedModule.Secure) ?
                "Start Pro Trial" : "Acquire License", dialog))
        dialog.setSize(ScreenHelper.getScaledDimension(400, 200))
        Analytics.trackAction(ReadyApiActions.SHOW_LICENSE_WARNING_NEW_SECURE_TEST_WIZARD)
        UISupport.showDialog(dialog)
    }

    /**
     * Builds a bordered panel with a label that acts as a button: white background, coloured text
     * and a one-pixel border, with the colours swapped on hover. A click requests a SoapUIPro
     * license and disposes the given dialog.
     */
    public static Component makeButton(String text, JDialog dialog) {
        JPanel panel = new JPanel(new BorderLayout())
        Color backgroundColor = Color.WHITE
        Color enabledButtonColor = ReadyApiStyles.Colors.ENABLED_BUTTON
        EmptyBorder innerBorder = new EmptyBorder(32, 32,32, 32)
        JLabel label = new JLabel(text)

        panel.background = backgroundColor
        label.foreground = enabledButtonColor
        panel.border = new CompoundBorder(new MatteBorder(1, 1, 1, 1, enabledButtonColor), innerBorder)
        label.font = panel.font.deriveFont(14.0f)
        label.opaque = false
        panel.add(label)
        panel.addMouseListener(new MouseAdapter() {
            @Override
            void mouseEntered(MouseEvent e) {
                panel.background = enabledButtonColor
                label.foreground = backgroundColor
                // Repaints so the swapped colours show at once, without waiting for another paint.
                panel.repaint()
            }

            @Override
            void mouseExited(MouseEvent e) {
                panel.background = backgroundColor
                label.foreground = enabledButtonColor
                panel.repaint()
            }

            @Override
            void mouseClicked(MouseEvent e) {
                // The same license request runs whichever label text the button was given.
                LicenseUtil.tryToGetLicense(LicensedModule.SoapUIPro, ScanSummaryDialog.class.name)
                dialog.dispose()
            }
        })
        return panel
    }

    private static String getFormattedDate(ProSecurityTest proSecurityTest) {
        // Colons in the formatted start time are replaced by underscores, because a colon is not
        // allowed in Windows file names.
        return DateUtil.formatFull(new Date(proSecurityTest.getStartTime())).replaceAll(":", "_")
    }
}
