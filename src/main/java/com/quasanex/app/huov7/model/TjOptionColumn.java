package com.quasanex.app.huov7.model;

/**
 * Home list row with the shop and sign-in entries; carries no data.
 */
public class TjOptionColumn {
}
