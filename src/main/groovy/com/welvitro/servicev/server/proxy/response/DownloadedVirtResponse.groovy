/*
 * A virt as downloaded from a virt server: its ID and settings as deployed there.
 */
package com.welvitro.servicev.server.proxy.response

class DownloadedVirtResponse {
    String virtID
    String title
    int port
    String path
    boolean httpSecure
}
