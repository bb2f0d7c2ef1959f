/*
 * Declares a member-less interface that PermissionHelper implements as its type.
 */
package com.lanbefen.permission;

public interface PermissionContract {
}
