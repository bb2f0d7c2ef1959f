/*
 * Declares a member-less interface that ProgressHelper implements as its type.
 */
package com.lanbefen.loading;

public interface LoaderContract {
}
