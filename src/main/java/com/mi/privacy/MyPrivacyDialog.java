/*
 * Shows a privacy consent dialog with refuse and agree buttons, and a body text in which one
 * marker phrase becomes a link to PrivacyPolicyActivity. The caller builds the dialog, registers
 * an OnPrivacyDialogClickListener through setCallback and then shows it. onCreate wires the views,
 * and the shared onClick routes both button taps to that listener. mContext supplies the style,
 * strings and colours, while mActivity is used only to launch the policy page.
 */
package com.mi.privacy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.game.main.R;
import com.mi.utils.MyLog;

public class MyPrivacyDialog extends Dialog implements View.OnClickListener {

    public static final String TAG = "---\u5f39\u7a97";
    private Context mContext;
    private Activity mActivity;
    private Button buttonNo;
    private Button buttonYes;

    /**
     * Receives the user's choice. Only onAgreeClick is followed by dismissing the dialog, so after
     * a refuse the caller decides whether the dialog stays open.
     */
    public interface OnPrivacyDialogClickListener {
        void onAgreeClick();
        void onRefuseClick();
    }
    OnPrivacyDialogClickListener onPrivacyDialogClickListener;
    TextView privacyText;
    String privacyContent;

    /**
     * The context goes to Dialog together with the dialog style and is kept for resource lookups.
     * The activity is kept separately so the policy screen can be started from it.
     */
    public MyPrivacyDialog(Context context, Activity activity) {
        super(context, R.style.dialog);
        this.mContext = context;
        this.mActivity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 去掉标题栏
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // The requestFeature call just above must come before setContentView, since a window
        // rejects feature requests once its content is set.
        setContentView(R.layout.activity_privacy_my_view);
        buttonNo = findViewById(R.id.base_cancelBtn);
        buttonYes = findViewById(R.id.base_okBtn);
        buttonNo.setOnClickListener(this);
        buttonYes.setOnClickListener(this);

        privacyText = findViewById(R.id.privacy_text);
        privacyContent = mContext.getString(R.string.privacy_content_text);
        SpannableString spanString = new SpannableString(privacyContent);
        /**
         * 设置文字的单击事件
         */
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                MyLog.LogE(TAG, "\u8df3\u8f6c\u94fe\u63a5");
                // Starting from mActivity needs no new-task flag, which a non-activity context
                // would require.
                Intent intent = new Intent(mActivity, PrivacyPolicyActivity.class);
                mActivity.startActivity(intent);
            }
        };
        // 获取《隐私政策》在文本中的位置
        int index = privacyContent.indexOf("\u300a\u9690\u79c1\u653f\u7b56\u300b");
        // The span covers exactly the marker phrase. For example, a phrase of length n found at
        // index 10 gets the range 10 to 10+n. EXCLUSIVE_EXCLUSIVE keeps text inserted at either
        // edge out of the link.
        spanString.setSpan(clickableSpan, index, index + ("\u300a\u9690\u79c1\u653f\u7b56\u300b").length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacyText.setText(spanString);
        /**
         * 设置文字的可点击
         */
        privacyText.setClickable(true);
        // Without LinkMovementMethod the ClickableSpan is still drawn, but taps never reach its
        // onClick.
        privacyText.setMovementMethod(LinkMovementMethod.getInstance());
        /**
         * 设置文字颜色
         */
        privacyText.setLinkTextColor(ContextCompat.getColor(mContext, R.color.hwid_auth_button_color_blue));
        /**
         * 取消背景色
         */
        privacyText.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * 设置按钮监听
     *
     * @param onPrivacyDialogClickListener
     */
    public void setCallback(OnPrivacyDialogClickListener onPrivacyDialogClickListener) {
        // With no listener set, both buttons only log and disable themselves, and the dialog is
        // not dismissed.
        this.onPrivacyDialogClickListener = onPrivacyDialogClickListener;
    }

    @Override
    public void onClick(final View view) {
        //点击之后设置无法被点击 防止抖动，实际上依然会执行内部回调，只是把这个按钮变为不可点击了
        view.setEnabled(false);
        switch (view.getId()) {
            case R.id.base_cancelBtn:
                MyLog.LogE(TAG, "\u62d2\u7edd\u6309\u94ae");
                if (onPrivacyDialogClickListener != null) {
                    onPrivacyDialogClickListener.onRefuseClick();
                }
                break;
            case R.id.base_okBtn:
                MyLog.LogE(TAG, "\u540c\u610f\u6309\u94ae");
                if (onPrivacyDialogClickListener != null) {
                    onPrivacyDialogClickListener.onAgreeClick();
                    //点击确定按钮之后让dialog消失
                    dismiss();
                }

                break;
            default:
                break;
        }
        // Re-enables the tapped button after 3000 ms, so further taps inside that window are
        // ignored.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setEnabled(true);
            }
        }, 3000);
    }
}
