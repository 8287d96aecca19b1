/*
 * Runs one of two actions on an AdHolder's loaded ad, chosen by kind. Kind 0 reads a response
 * string from the ad and prints which network served the interstitial. It also prints the class
 * and package names of the app's activity and of the foreground activity. When the foreground
 * activity lies outside the app's package, it puts a small button on it whose clicks go to
 * CloseAdClickListener. Any other kind passes the owner's activity to b on the ad.
 */
package app.meltania.tts

import ads.AdHolder
import android.app.Activity
import android.os.RemoteException
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import com.google.android.gms.internal.ads.da
import com.alvemex.androidapp.naroutts.MyApplication
import com.alvemex.androidapp.naroutts.R
import d1.n_2
import j1.q0_2
import n1.h_2
import o1.a_2

/**
 * 広告の提供元と前面の Activity を確認し、広告を表示する Runnable
 */
class AdDebugRunnable(val owner: AdHolder, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // 広告の提供元とアクティビティの情報を出力する
            0 -> {
                // A null adLoader skips all of kind 0, and a non-null one that is not a da makes
                // the cast below throw ClassCastException.
                val ad = owner.adLoader as a_2?
                if (ad != null) {
                    // 広告のレスポンス情報を取得
                    val adImpl = ad as da
                    // response stays null when c is null or the remote call throws, and if a()
                    // then yields null, no provider line is printed.
                    var response: q0_2? = null
                    try {
                        val client = adImpl.c
                        if (client != null) {
                            response = client.I1()
                        }
                    } catch (e: RemoteException) {
                        h_2.k("#007 Could not call remote method.", e)
                    }
                    val info = n_2(response).a()
                    // The match ignores case, and any other non-null string is reported as the
                    // AdMob network.
                    info?.let { s ->
                        if (s.contains("applovin", true)) {
                            println(String.format("#### インタースティシャル広告はAppLovinから提供されています (%s)", s))
                        } else {
                            println(String.format("#### インタースティシャル広告はAdMobネットワークから提供されています (%s)", s))
                        }
                    }

                    // current is the activity that MyApplication holds as current and may belong
                    // to another package; when it is null, nothing more is printed or added.
                    val activity = owner.activity as Activity
                    val app = activity.applicationContext as MyApplication
                    val current = app.currentActivity
                    if (current != null) {
                        // アプリのActivityのクラス名
                        println(
                            String.format(
                                "#### アプリのActivityのクラス名: %s", activity.javaClass.name
                            )
                        )
                        // アプリのActivityのパッケージ名
                        println(
                            String.format(
                                "#### アプリのActivityのパッケージ名: %s", activity.packageName
                            )
                        )
                        // 現在のActivityのクラス名
                        println(
                            String.format(
                                "#### 現在のActivityのクラス名　: %s", current.javaClass.name
                            )
                        )
                        // 現在のActivityのパッケージ名
                        println(
                            String.format(
                                "#### 現在のActivityのパッケージ名　: %s", current.packageName
                            )
                        )

                        // アプリ外の Activity が前面にある場合はボタンを重ねる
                        if (!current.javaClass.name.startsWith(activity.packageName)) {
                            // 現在のアクティビティ全体を取得
                            val window = current.window
                            // タイトルバーやステータスバーを除外した部分を取得
                            val rootView = window.decorView.findViewById<ViewGroup>(android.R.id.content)
                            // The gravity and margins below are FrameLayout params, so other root
                            // types get no button, and each run that reaches here adds one more
                            // button.
                            if (rootView is FrameLayout) {
                                val btnDebug = Button(current)
                                btnDebug.setBackgroundResource(R.drawable.red_button)
                                btnDebug.setOnClickListener(CloseAdClickListener(current))

                                // 10 dp in pixels: at density 2.0 it is 20 px, making an 80 by 80
                                // px button placed 200 px below the top at the end edge.
                                val btnSize = TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP,
                                    10.0f,
                                    activity.resources.displayMetrics
                                ).toInt()

                                val params = FrameLayout.LayoutParams(btnSize * 4, btnSize * 4)
                                params.gravity = Gravity.END or Gravity.TOP
                                params.topMargin = btnSize * 10
                                rootView.addView(btnDebug, params)
                            }
                        }
                    }
                }
            }
            else -> {
                val ad = owner.adLoader as a_2?
                ad?.b(owner.activity as Activity)
            }
        }
    }
}
