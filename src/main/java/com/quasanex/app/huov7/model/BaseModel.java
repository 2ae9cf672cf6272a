package com.quasanex.app.huov7.model;

/**
 * Common base of response beans. Callers read code/msg only through the HTTP callbacks, so it
 * holds no fields.
 */
public class BaseModel {
}
