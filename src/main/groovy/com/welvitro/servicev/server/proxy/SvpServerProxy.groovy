/*
 * Talks to one virt server over HTTP, with java.util.Properties texts as bodies (a list as "index.key" entries): lists, deploys, updates, starts, stops,
 * downloads and deletes deployments and reads the server's activity log. An answer with an error
 * status throws an IOException carrying the server's message.
 */
package com.welvitro.servicev.server.proxy

import com.eviware.soapui.impl.support.AbstractMockService
import com.welvitro.servicev.core.model.ActivityLog
import com.welvitro.servicev.core.model.DeploymentSummary
import com.welvitro.servicev.core.model.MutableVirtItem
import com.welvitro.servicev.server.proxy.response.ActivityLogListResponse
import com.welvitro.servicev.server.proxy.response.DeploymentListResponse
import com.welvitro.servicev.server.proxy.response.DownloadedVirtResponse
import com.welvitro.servicev.server.proxy.response.StartVirtResponse
import com.welvitro.servicev.server.proxy.response.StopVirtResponse

class SvpServerProxy {
    private final String url

    SvpServerProxy(String url) {
        this.url = url
    }

    DeploymentListResponse getDeployments() {
        new DeploymentListResponse(deploymentSummaryList: records(call('GET', '/deployments')).collect { deployment ->
            new DeploymentSummary(deploymentID: deployment.deploymentID, virtItem: new MutableVirtItem(
                    virtID: deployment.virtID, title: deployment.title, running: deployment.running.toBoolean(),
                    port: deployment.port as int, path: deployment.path, httpSecure: deployment.httpSecure.toBoolean(),
                    startTime: deployment.startTime as long))
        })
    }

    /** Returns the new deployment's ID. */
    String deployVirt(AbstractMockService mockService, String virtID) {
        call('POST', '/deployments', virtOf(mockService, virtID)).deploymentID
    }

    /** With overridePort false the server keeps the deployment's port. */
    String updateVirt(AbstractMockService mockService, String deploymentID, boolean overridePort) {
        call('PUT', "/deployments/$deploymentID?overridePort=$overridePort", virtOf(mockService, mockService.id)).deploymentID
    }

    StartVirtResponse startVirt(String deploymentID) {
        new StartVirtResponse(message: call('POST', "/deployments/$deploymentID/start").message)
    }

    StopVirtResponse stopVirt(String deploymentID) {
        new StopVirtResponse(message: call('POST', "/deployments/$deploymentID/stop").message)
    }

    DownloadedVirtResponse downloadVirt(String deploymentID) {
        def virt = call('GET', "/deployments/$deploymentID")
        new DownloadedVirtResponse(virtID: virt.virtID, title: virt.title, port: virt.port as int, path: virt.path,
                httpSecure: virt.httpSecure.toBoolean())
    }

    String deleteVirt(String deploymentID) {
        call('DELETE', "/deployments/$deploymentID").message
    }

    ActivityLogListResponse getActivityLogs() {
        new ActivityLogListResponse(activityLogs: records(call('GET', '/activity')).collect {
            new ActivityLog(description: it.description, type: it.type as ActivityLog.Type, timeInMillis: it.timeInMillis as long)
        })
    }

    private static Map virtOf(AbstractMockService mockService, String virtID) {
        [virtID: virtID, title: mockService.name, port: mockService.port as String, path: mockService.path,
         httpSecure: mockService.httpSecure as String]
    }

    /** The records of a list answer, in index order. */
    private static List<Map<String, String>> records(Map<String, String> answer) {
        answer.groupBy { it.key.substring(0, it.key.indexOf('.')) as int }.sort().values().collect { entries ->
            entries.collectEntries { [it.key.substring(it.key.indexOf('.') + 1), it.value] }
        }
    }

    private Map<String, String> call(String method, String path, Map<String, String> body = null) {
        HttpURLConnection connection = new URL(url + path).openConnection()
        connection.requestMethod = method
        if (body != null) {
            Properties request = new Properties()
            request.putAll(body)
            connection.doOutput = true
            connection.outputStream.withWriter('UTF-8') { request.store(it, null) }
        }
        int status = connection.responseCode
        Properties answer = new Properties()
        (status < 400 ? connection.inputStream : connection.errorStream).withReader('UTF-8') { answer.load(it) }
        if (status >= 400) {
            throw new IOException("Virt server at $url answered $status: ${answer.message}")
        }
        answer.stringPropertyNames().collectEntries { [it, answer.getProperty(it)] }
    }
}
