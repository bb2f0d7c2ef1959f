/*
 * Declares an empty interface with no methods, usable only as a common type.
 */
package com.lanbefen.api.contract;

public interface AppContract {
}
