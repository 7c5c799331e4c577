package com.torravio.util;

import android.annotation.SuppressLint;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.security.SecureRandom;

/**
 * Settings and page frames for the mail web views.
 * <p>
 * Read-only mail (detail): getWebViewStartString() + the caller's viewport tag + getWebViewStart()
 * + normalViewBodyString() + body + getWebViewEndString().
 * <p>
 * Editable mail (reply, forward, draft): getTransWVStartString() + body + getTransWVEndString().
 * Its page keeps the body in an editable block and answers queryWriteData() and queryBackData()
 * through the "latte" bridge with a JSON {command: "write" | "back", msg: body html, isEmpty}.
 */
public class WebviewHelper {

    private WebviewHelper() {
    }

    @SuppressLint("SetJavaScriptEnabled")
    public static void initWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }

    /**
     * Opens the page and its head; the viewport tag follows.
     */
    public static String getWebViewStartString() {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"/>";
    }

    /**
     * Closes the head.
     */
    public static String getWebViewStart() {
        return "<style>body{margin:8px;color:#333333;font-size:15px;word-wrap:break-word;}"
                + "img{max-width:100%;height:auto;}</style></head>";
    }

    /**
     * Opens the body of a read-only mail.
     */
    public static String normalViewBodyString() {
        return "<body>";
    }

    public static String getWebViewEndString() {
        return "</body></html>";
    }

    /**
     * Opens an editable page, up to the start of the editable block. The body placed there is a mail
     * from outside, so the page's policy lets only its own script run, by a nonce new for each page
     * ('unsafe-inline' counts only in web views that know no nonces).
     */
    public static String getTransWVStartString() {
        String nonce = Long.toHexString(new SecureRandom().nextLong());
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"/>"
                + "<meta http-equiv=\"Content-Security-Policy\" content=\"script-src 'nonce-" + nonce
                + "' 'unsafe-inline'; object-src 'none'\"/>"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0\"/>"
                + "<style>body{margin:0;color:#333333;font-size:15px;}"
                + "#editor{min-height:200px;padding:8px;outline:none;word-wrap:break-word;}"
                + "img{max-width:100%;height:auto;}</style>"
                + "<script type=\"text/javascript\" nonce=\"" + nonce + "\">"
                + "function editorContent(){return document.getElementById('editor').innerHTML;}"
                + "function editorIsEmpty(){var e=document.getElementById('editor');"
                + "return e.innerText.replace(/\\s/g,'').length==0&&e.getElementsByTagName('img').length==0;}"
                + "function notifyApp(command){window.latte.event(JSON.stringify("
                + "{command:command,msg:editorContent(),isEmpty:editorIsEmpty()}));}"
                + "function queryWriteData(){notifyApp('write');}"
                + "function queryBackData(){notifyApp('back');}"
                + "</script></head><body><div id=\"editor\" contenteditable=\"true\">";
    }

    /**
     * Closes the editable block and the page.
     */
    public static String getTransWVEndString() {
        return "</div></body></html>";
    }
}
