/*
 * Manages Virts on one remote server: it deploys or updates local mock services and starts, stops,
 * downloads and deletes deployments, all through one server proxy built from the server URL.
 * Deployment lists go through a one-entry cache that expires three seconds after loading, so calls
 * made close together share one server request. Before deploying, the cached list is searched for
 * the same Virt ID. If that Virt is already deployed, a Swing dialog asks whether to overwrite it
 * and, when the ports differ, whether to keep the server's port.
 */
package com.welvitro.servicev.controller.virt

import com.eviware.soapui.impl.support.AbstractMockService
import com.eviware.soapui.impl.wsdl.WsdlProjectPro
import com.eviware.soapui.model.support.ModelSupport
import com.google.common.cache.CacheBuilder
import com.google.common.cache.CacheLoader
import com.google.common.cache.LoadingCache
import com.welvitro.servicev.core.model.DeploymentSummary
import com.welvitro.servicev.model.virt.VirtServerItem
import com.welvitro.servicev.server.proxy.SvpServerProxy
import com.welvitro.servicev.server.proxy.response.DeploymentListResponse
import com.welvitro.servicev.server.proxy.response.DownloadedVirtResponse
import com.welvitro.servicev.server.proxy.response.StartVirtResponse
import com.welvitro.servicev.server.proxy.response.StopVirtResponse

import java.awt.GridLayout
import java.util.concurrent.TimeUnit

import javax.swing.ButtonGroup
import javax.swing.JLabel
import javax.swing.JOptionPane
import javax.swing.JPanel
import javax.swing.JRadioButton

import groovy.util.logging.Slf4j

@Slf4j
public class RemoteServerController {
    private final WsdlProjectPro project
    final VirtServerItem server
    private final SvpServerProxy serverProxy
    // Short-lived cache so repeated lookups don't hit the server each time
    private final LoadingCache<String, DeploymentListResponse> deploymentsCache = CacheBuilder.newBuilder()
            .expireAfterWrite(3, TimeUnit.SECONDS)
            .maximumSize(1)
            .build(new CacheLoader<String, DeploymentListResponse>(){

        @Override
        DeploymentListResponse load(String key) throws Exception {
            // The key is ignored; getDeployments always passes the server URL, so the single slot
            // holds that server's list.
            return serverProxy.getDeployments()
        }
    })

    public RemoteServerController(WsdlProjectPro project, VirtServerItem server) {
        this.project = project
        this.server = server
        // The proxy is bound to the URL once, here; every remote call below goes through it.
        serverProxy = new SvpServerProxy(this.server.url)
    }

    /**
     * Returns a two-element list of proxy response and existing summary: [deploy response, null]
     * for a new Virt, [update response, summary] for a confirmed update, [null, null] when the
     * user cancels.
     */
    public deployOrUpdate(String virtID) {
        DeploymentSummary deploymentSummary = deployments.getDeploymentSummaryList().find{
            it.getVirtItem().getVirtID() == virtID
            }
        log.debug("${deploymentSummary ? 'Updat' : 'Deploy' }ing Virt with ID $virtID")
        // The Virt ID must be a UUID string, or UUID.fromString throws before any remote call.
        AbstractMockService mockService = ModelSupport.findModelItemById(project.getAllMockServices().values().asList(), UUID.fromString(virtID))
        int port = mockService.getPort()
        if(deploymentSummary){
            int deployedPort = deploymentSummary.getVirtItem().getPort()
            // Port radio buttons appear only when the ports differ, e.g. local 8080 against
            // deployed 8081; with equal ports the dialog only asks to overwrite.
            def usersChoice = showUpdateDialog(port != deployedPort)
            boolean isConfirmed = usersChoice[0]
            boolean isKeepExistingPort = usersChoice[1]
            // Keeping the port needs the radio buttons shown and "Keep existing port" still
            // selected; any other confirmation takes the next branch and passes true instead of
            // false.
            if(isConfirmed && isKeepExistingPort){
                return [serverProxy.updateVirt(mockService, deploymentSummary.deploymentID, false), deploymentSummary]
            }else if(isConfirmed){
                return [serverProxy.updateVirt(mockService, deploymentSummary.deploymentID, true), deploymentSummary]
            }else{
                return [null, null]
            }

        }
        return [serverProxy.deployVirt(mockService, virtID), null]
    }

    public StartVirtResponse start(String deploymentID){
        return serverProxy.startVirt(deploymentID)
    }

    public StopVirtResponse stop(String deploymentID){
        return serverProxy.stopVirt(deploymentID)
    }

    public DownloadedVirtResponse downloadVirt(String deploymentID) {
        return serverProxy.downloadVirt(deploymentID)
    }

    /**
     * Within three seconds of a load the same response is returned without contacting the server.
     */
    public DeploymentListResponse getDeployments() {
        deploymentsCache.get(server.url)
    }

    public deleteVirt(String deploymentID) {
        return serverProxy.deleteVirt(deploymentID)
    }

    /**
     * Returns [confirmed, keepExistingPort]; the second value is null when confirmed without port
     * buttons.
     */
    private showUpdateDialog(boolean isShowPortChoice) {
        JPanel panel = new JPanel(new GridLayout(3, 0) )

        JRadioButton keepServerPortButton = null
        ButtonGroup group = new ButtonGroup()

        if(isShowPortChoice){

            JLabel questionLabel = new JLabel("Would you like to update the port settings on remote virt?")
            panel.add(questionLabel)


            keepServerPortButton = new JRadioButton("Keep existing port on server")
            // Preselected, so accepting the defaults keeps the server's port.
            keepServerPortButton.setSelected(true)
            group.add(keepServerPortButton)
            panel.add(keepServerPortButton)

            JRadioButton overrideWithLocalPortButton = new JRadioButton("Override with the local port")
            group.add(overrideWithLocalPortButton)
            panel.add(overrideWithLocalPortButton)
        } else {
            JLabel questionLabel = new JLabel("This Virt already exists. Do you want to overwrite the existing Virt?")
            panel.add(questionLabel)
        }

        // Cancel sits at index 0 and Yes at index 1, which the index check below relies on; Yes is
        // the default button.
        String[] buttons = ['Cancel', 'Yes']
        def choice = JOptionPane.showOptionDialog(null, panel, "Updating Virt on Remote Server",
                JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null,
                buttons, buttons[1])

        // Only the "Yes" button (index 1) confirms; closing the dialog does not
        return choice == 1 ? [true, keepServerPortButton?.isSelected()]  : [false, false]
    }
}
