/*
 * An empty class with no members and no behaviour.
 */
package com.quasanex.app.huov8.provider;

public class NewGameBookViewProvider {
}
