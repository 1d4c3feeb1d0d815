/*
 * Declares an empty class with no fields or methods.
 */
package com.torvirel.vehicletracking;

public class page_adapter {
}
