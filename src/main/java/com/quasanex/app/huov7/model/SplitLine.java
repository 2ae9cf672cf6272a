package com.quasanex.app.huov7.model;

/**
 * Divider row in the home list; carries no data.
 */
public class SplitLine {
}
