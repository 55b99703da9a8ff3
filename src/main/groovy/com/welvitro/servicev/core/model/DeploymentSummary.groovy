/*
 * A virt deployed on a virt server: the server's deployment ID and the virt's state.
 */
package com.welvitro.servicev.core.model

class DeploymentSummary {
    String deploymentID
    MutableVirtItem virtItem
}
