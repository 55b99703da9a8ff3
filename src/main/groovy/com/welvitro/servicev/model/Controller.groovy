/*
 * Starts and stops the virt a view shows.
 */
package com.welvitro.servicev.model

interface Controller {
    void start()

    void stop()
}
