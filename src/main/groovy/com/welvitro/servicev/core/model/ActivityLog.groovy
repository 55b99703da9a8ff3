/*
 * One entry of a virt server's activity log: what happened to which virt, of which kind, and when.
 */
package com.welvitro.servicev.core.model

class ActivityLog {
    String description
    Type type
    long timeInMillis

    static enum Type {
        DEPLOY, UNDEPLOY, START, STOP, UPDATE
    }
}
