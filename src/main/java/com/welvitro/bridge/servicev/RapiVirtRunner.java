/*
 * Starts and stops a named virtual service of the held project by posting VirtControlMessage
 * events on the core event bus. Each request first passes the license check and throws before
 * posting if it fails.
 */
package com.welvitro.bridge.servicev;

import com.welvitro.bridge.ready.BaseManager;
import com.welvitro.ready.core.ReadyApiCoreModule;

public class RapiVirtRunner {
    private Object project;

    public RapiVirtRunner(Object project) {
        this.project = project;
    }

    public void run(String virtual) throws Exception {
        // Delegates with an empty port string.
        run(virtual, "");
    }

    public void run(String virtual, String port) throws Exception {
        checkLicense();
        // true marks a start request, and the port string becomes the message's url.
        ReadyApiCoreModule.getEventBus().post(new VirtControlMessage(project, true, virtual, port));

    }

    public void stop(String virtual) throws Exception {
        stop(virtual, "");
    }

    public void stop(String virtual, String port) throws Exception {
        checkLicense();
        ReadyApiCoreModule.getEventBus().post(new VirtControlMessage(project, false, virtual, port));
    }

    private void checkLicense() throws Exception {
        if (!BaseManager.isValidSoapUIProLicense()) {
            // The message is a plain checked Exception, so callers cannot tell it apart by type.
            throw new Exception("RapiVirtRunner is a Pro feature!");
        }
    }
}
