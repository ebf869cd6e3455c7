// Stand-in for XXPermissions' OnPermissionCallback (com.hjq.permissions), not the real library.
package com.hjq.permissions;

import java.util.List;

/**
 * Receives the outcome of XXPermissions.request.
 */
public interface OnPermissionCallback {

    /**
     * all is true when every requested permission is granted.
     */
    void onGranted(List<String> permissions, boolean all);

    default void onDenied(List<String> permissions, boolean never) {
    }
}
