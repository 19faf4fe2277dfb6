/*
 * Shows a developer info screen with two tappable images: one opens a website in a browser, the
 * other opens an SMS composer to a fixed number with a prefilled order message and reports the
 * outcome in a toast.
 */
package com.miravio.moulinex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.miravio.moulinex.controller.Validation;

public class Developer extends Activity {

    Context context;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_developer);
        // Kept as a field so the toasts inside the anonymous listener get the activity rather than
        // the listener.
        context = this;
        // The generic ids decide the roles: imageView6 is the website link and imageView5 the SMS
        // link.
        ImageView imgWebsite = (ImageView) findViewById(R.id.imageView6);
        imgWebsite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.developer.example"));
                startActivity(browserIntent);
            }
        });

        ImageView imgSms = (ImageView) findViewById(R.id.imageView5);
        imgSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                String phoneNo = "+15550100005";
                String message = "سفارش اپ";

                // The success toast runs only after startActivity returns; when no app handles the
                // sms: URI the thrown exception reaches the catch, which shows the failure toast
                // instead.
                try {
                    Intent smsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("sms:" + phoneNo));
                    smsIntent.putExtra("sms_body", message);
                    startActivity(smsIntent);
                    Validation.toast("درحال ارسال درخواست شما ", context);
                } catch (Exception ex) {
                    Validation.toast("جواب شما ارسال نشد! دوباره تلاش کنید", context);

                    ex.printStackTrace();

                }
            }
        });

    }
}
