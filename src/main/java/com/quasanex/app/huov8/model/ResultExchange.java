package com.quasanex.app.huov8.model;

/**
 * Has no fields; a non-null result means the exchange went through.
 */
public class ResultExchange {
}
