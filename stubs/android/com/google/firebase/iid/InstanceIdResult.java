// Stand-in for the device-token service's result.
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
