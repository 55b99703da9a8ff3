/*
 * A virt server's activity log, oldest entry first.
 */
package com.welvitro.servicev.server.proxy.response

import com.welvitro.servicev.core.model.ActivityLog

class ActivityLogListResponse {
    List<ActivityLog> activityLogs = []
}
