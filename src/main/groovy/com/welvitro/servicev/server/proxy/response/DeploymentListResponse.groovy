/*
 * The deployments a virt server holds, one summary each.
 */
package com.welvitro.servicev.server.proxy.response

import com.welvitro.servicev.core.model.DeploymentSummary

class DeploymentListResponse {
    List<DeploymentSummary> deploymentSummaryList = []
}
