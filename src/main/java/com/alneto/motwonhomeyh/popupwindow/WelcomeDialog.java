/*
 * Shows a consent dialog whose body text holds two tappable links, each opening
 * ServiceAgreementActivity with a title and a UrlAddress value. initDialog runs from the
 * constructor: it inflates the layout, builds the spanned text and wires both buttons. The agree
 * button calls the OnClick listener and then dismisses. The cancel button dismisses and then calls
 * BaseApplication.removeActivity().
 */
package com.alneto.motwonhomeyh.popupwindow;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.base.BaseApplication;
import com.alneto.motwonhomeyh.businessmodel.mine.ServiceAgreementActivity;
import com.alneto.motwonhomeyh.net.UrlAddress;

/**
 * <p>Use : 初始欢迎界面
 */

public class WelcomeDialog  extends Dialog{
    private Context context;
    private TextView cancelTv;
    private TextView sureTv;
    private TextView contentTv;
    /**
     * Set through setOnClick; it must be set before the user can tap agree, because the agree
     * handler calls it without a null check.
     */
    private OnClick onClick;
    public WelcomeDialog(final Context context) {
        super(context, R.style.TransparentDialog);
        this.context=context;
        initDialog();
    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    protected void initDialog(){
        setContentView(R.layout.welcome_popup_dialog);
        cancelTv = (TextView) findViewById(R.id.cancel_tv);
        sureTv = (TextView) findViewById(R.id.sure_tv);
        contentTv = (TextView) findViewById(R.id.content_tv);

        // The clickable span covers the whole link text, and SPAN_EXCLUSIVE_EXCLUSIVE keeps text
        // appended right after it out of the link.
        SpannableStringBuilder style = new SpannableStringBuilder("《服务协议》");
        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(context, ServiceAgreementActivity.class);
                intent.putExtra("title", "服务协议");
                intent.putExtra("url", UrlAddress.FUWUXIEYI);
                context.startActivity(intent);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 0, style.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(0xff1888fb), 0, style.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Built the same way as the first link, with the other title and UrlAddress value; a
        // SpannableString is enough since nothing is appended to it.
        SpannableString style1=new SpannableString("《隐私政策》");
        style1.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(context, ServiceAgreementActivity.class);
                intent.putExtra("title", "隐私政策");
                intent.putExtra("url", UrlAddress.YINSIZHENGCE);
                context.startActivity(intent);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 0, style1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        style1.setSpan(new ForegroundColorSpan(0xff1888fb), 0, style1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        contentTv.setText("请你务必审慎阅读、充分理解“服务协议”和“隐私政策”各条款，包括但不限于：为了向你提供即时通讯、内容分享等服务 ，" +
                "我们需要收集你的设备信息、操作日志等个人信息。你可以在“设置”中查看、变更、删除个人信息并管理你的授权。" +
                "\n你可阅读");
        // append keeps each piece's spans, so the final text holds both links between the plain
        // sentences.
        contentTv.append(style);
        contentTv.append("和");
        contentTv.append(style1);
        contentTv.append("了解详细信息。如你同意，请点击“同意”开始接受我们的服务。");
        // A transparent highlight hides the background that would otherwise flash over a link
        // while it is pressed.
        contentTv.setHighlightColor(context.getResources().getColor(android.R.color.transparent));
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan objects,
        // so neither link would open.
        contentTv.setMovementMethod(LinkMovementMethod.getInstance());

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                BaseApplication.removeActivity();
            }
        });

        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick.onClickListener();
                dismiss();
            }
        });
    }

    public void onStartDiglog() {
        show();
    }

    public void onCloseDiglog() {
        dismiss();
    }

    public interface OnClick {
        void onClickListener();
    }
}
