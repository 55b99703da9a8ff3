/*
 * The virt server's answer to a Start call.
 */
package com.welvitro.servicev.server.proxy.response

class StartVirtResponse {
    String message
}
