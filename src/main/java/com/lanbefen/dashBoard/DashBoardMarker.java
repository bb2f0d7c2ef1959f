/*
 * Declares an empty marker interface with no methods.
 */
package com.lanbefen.dashBoard;

public interface DashBoardMarker {
}
