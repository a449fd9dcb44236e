/*
 * A Consumer of Object; PostedTask hands its stored result to one.
 */
package com.selvania;

import java.util.function.Consumer;

public interface ResultCallback extends Consumer<Object> {
}
