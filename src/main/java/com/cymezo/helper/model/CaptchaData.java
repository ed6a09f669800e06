/*
 * Holds a captcha's content along with the cookie for that captcha.
 */
package com.cymezo.helper.model;

/**
 * 验证码信息
 *
 */

public class CaptchaData {
    private String content;
    private String cookie;//存储本次验证码的cookie
}
