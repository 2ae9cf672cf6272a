package com.quasanex.app.huov8.event;

/**
 * Has no fields; asks the host screen to open the invite/share page.
 */
public class ShareEvent {
}
