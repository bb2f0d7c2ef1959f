/*
 * Declares an empty interface, the type of ApiConnectionHandler's last constructor argument.
 */
package com.lanbefen.connection;

public interface ConnectionTarget {

}
