/*
 * A Callable whose result type is fixed to Object.
 */
package com.selvania;

import java.util.concurrent.Callable;

public interface ResultCallable extends Callable<Object> {
}
