package com.quasanex.app.huov8.model;

/**
 * Has no fields; marks the user header row of the trading list.
 */
public class DealTop {
}
