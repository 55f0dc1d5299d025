// Stand-in for the Tingyun (NetworkBench) APM WebViewClient base class: a plain WebViewClient.
package com.networkbench.agent.impl.instrumentation;

import android.webkit.WebViewClient;

public class NBSWebViewClient extends WebViewClient {
}
