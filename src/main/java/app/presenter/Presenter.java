/*
 * Extends Injectable and adds no members of its own.
 */
package app.presenter;

import app.base.Injectable;

public interface Presenter extends Injectable {
}
