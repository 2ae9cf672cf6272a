/*
 * Declares an empty class with no fields or methods, usable only as a type.
 */
package com.quasanex.app.huov8.model;

public class DealSort {
}
