/*
 * Declares a public class with no fields and no methods.
 */
package com.obmerio.simulatorspinner.object;

public class Color100 {
}
