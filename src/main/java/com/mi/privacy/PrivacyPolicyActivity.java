/*
 * Shows the privacy policy from a bundled HTML asset in a WebView that is built in code and
 * inserted into a container from the layout. initView creates the WebView, picks the asset by the
 * language ActivityUtil reports, and wires the close button. The close handler and onDestroy both
 * detach and destroy that same WebView.
 */
package com.mi.privacy;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.game.main.R;
import com.mi.utils.ActivityUtil;

public class PrivacyPolicyActivity extends Activity {

    private static final String TAG = PrivacyPolicyActivity.class.getSimpleName();

    private WebView web_view;
    /**
     * Typed as WebView but used only as a parent, through addView and removeAllViews.
     */
    private WebView web_view_container;

    // 关闭按钮
    private ImageView btn_close;
    // 中文对应的值
    private final String LANGUAGE_CN = "zh-CN";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 添加布局
        setContentView(R.layout.jx_privacy_policy);
        // 初始化控件
        initView();

    }


    private void initView() {
        // 关闭按钮
        btn_close = findViewById(R.id.iv_close);
        // 用于动态追加webview
        web_view_container = findViewById(R.id.web_view_container);
        // 加载 WebView
        web_view = new WebView(getApplicationContext());
        // The WebView just above is built on the application context rather than this activity, so
        // it holds no reference to this screen.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        web_view.setLayoutParams(params);
        // 设置 WebViewClient 防止点击新生成的网页默认调用浏览器的事件
        web_view.setWebViewClient(new WebViewClient());
        // 添加webview
        web_view_container.addView(web_view);

        // 获取当前语言
        String language = ActivityUtil.getLanguage(PrivacyPolicyActivity.this);
        Log.i(TAG, "\u5f53\u524d\u8bed\u8a00\uff1a" + language);

        // 判断当前语言是中文还是其他语言
        if (LANGUAGE_CN.equals(language)) {
            web_view.loadUrl("file:///android_asset/yszc.html");
        } else {
            web_view.loadUrl("file:///android_asset/yszc.html");
        }

        // 销毁当前页面
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Detaches before destroying, the same order onDestroy uses. finish then leads to
                // onDestroy, which repeats the removal and destroy on the same objects.
                web_view_container.removeAllViews();
                web_view.destroy();
                finish();
            }
        });
    }


    @Override
    protected void onDestroy() {
        //关闭Activity时，销毁Activity中的WebView
        super.onDestroy();
        web_view_container.removeAllViews();
        web_view.destroy();
    }


}
