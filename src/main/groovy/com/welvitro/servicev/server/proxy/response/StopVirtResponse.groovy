/*
 * The virt server's answer to a Stop call.
 */
package com.welvitro.servicev.server.proxy.response

class StopVirtResponse {
    String message
}
