// Stand-in for com.game.sdk.domain.BaseRequestBean (game SDK, not served): base of the request beans that HttpParamsBuild sends.
package com.game.sdk.domain;

public class BaseRequestBean {
}
