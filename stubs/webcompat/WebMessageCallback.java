package webcompat;

import androidx.webkit.WebViewCompat;

/** Stand-in for androidx.webkit's WebViewCompat.WebMessageListener under the name the code uses. */
public interface WebMessageCallback extends WebViewCompat.WebMessageListener {
}
