/*
 * Shows a contact screen where six buttons each reveal one matching icon, and each icon starts the
 * actual contact action. onCreate sizes the header, center, buttons and icons from the display
 * metrics, plays an entry animation on the buttons, wires every click listener and finally hides
 * all icons. A button click goes through animationHandel, which animates the mouli image and the
 * icons and, when the mouli animation ends, leaves only the chosen icon visible. Icon clicks open
 * the address screen, dial a number, or hand off to sendSms or email, so an icon can only act
 * after its button has revealed it.
 */
package com.miravio.moulinex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.miravio.moulinex.controller.Validation;

public class Contact extends Activity {
    /**
     * Holds this activity so the anonymous listeners, sendSms and email can start intents and show
     * toasts without referring to the listener's own this.
     */
    Context context;

    ImageView imgHeader,imgMouliRing2,imgCenter;
    ImageView btnPhone,btnAddress,btnFax,btnEmail,btnSms,btnCustomer;
    ImageView imgMouli;
    /**
     * One icon per button; all start GONE and animationHandel keeps at most one of them visible.
     */
    ImageView imgAddress,imgFax,imgEmail,imgPhone,imgSms,imgCustomer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);


        context =Contact.this ;

        imgHeader = (ImageView) findViewById(R.id.main_image_header);
        imgMouliRing2 = (ImageView) findViewById(R.id.main_image_mouli_ring_2);
        imgCenter = (ImageView) findViewById(R.id.main_image_center);
        // Buttons are bound to ids named after other features, so the pairing written here, not
        // the id name, decides which contact action each button controls.
        btnFax = (ImageView) findViewById(R.id.main_imageView_newsletter);
        btnAddress = (ImageView) findViewById(R.id.main_imageView_news);
        btnPhone = (ImageView) findViewById(R.id.main_imageView_product_info);
        btnEmail = (ImageView) findViewById(R.id.main_imageView_product_new);
        btnSms = (ImageView) findViewById(R.id.main_imageView_recipe);
        btnCustomer = (ImageView) findViewById(R.id.main_imageView_nutritional_tips);
        imgMouli = (ImageView) findViewById(R.id.main_image_mouli);

        imgAddress =(ImageView)findViewById(R.id.contact_img_address);
        imgPhone=(ImageView)findViewById(R.id.imageView_contact_phone);
        imgFax = (ImageView)findViewById(R.id.imageView_contact_fax);
        imgCustomer = (ImageView)findViewById(R.id.imageView_contact_customer);
        imgSms = (ImageView)findViewById(R.id.imageView_contact_sms);
        imgEmail =(ImageView)findViewById(R.id.imageView_contact_email);

         // All sizes come from the full display in pixels, not from the parent view, so they
         // ignore status and navigation bars.
         DisplayMetrics displaymetrics = getResources().getDisplayMetrics();
         int mHeight = displaymetrics.heightPixels;
         int mWidth = displaymetrics.widthPixels;
        ViewGroup.LayoutParams lpHeader = imgHeader.getLayoutParams();
        ViewGroup.LayoutParams lpCenter = imgCenter.getLayoutParams();
        // Header and center each take half the height plus one pixel: a 1921 px screen gives
        // 1921/2 = 960, and two halves of 960 would leave one pixel uncovered, while 961 each
        // covers it.
        lpHeader.height=mHeight/2+1;
        lpCenter.height=mHeight/2+1;
        imgHeader.setLayoutParams(lpHeader);
        imgCenter.setLayoutParams(lpCenter);

        // One LayoutParams object from btnFax is sized to a third of the width by a quarter of it
        // (1080 px wide gives 360 by 270) and given to all six buttons, so they share one instance
        // and a later change to it affects every button.
        ViewGroup.LayoutParams lp = btnFax.getLayoutParams();
        lp.width  = mWidth/3;
        lp.height = mWidth/4;
        btnFax.setLayoutParams(lp);
        btnAddress.setLayoutParams(lp);
        btnPhone.setLayoutParams(lp);
        btnEmail.setLayoutParams(lp);
        btnSms.setLayoutParams(lp);
        btnCustomer.setLayoutParams(lp);
        ViewGroup.LayoutParams params = imgMouli.getLayoutParams();
        // Integer division runs before the multiply: 1920 px tall gives (960+1)/3 = 320, times 2 =
        // 640; width takes the same value, so the mouli image and icons are square.
        int icon_H =((mHeight/2)+1)/3 * 2;
        int icon_W = ((mHeight/2)+1)/3 * 2;
        params.height=icon_H;
        params.width=icon_W;
        imgMouli.setLayoutParams(params);

        // Unlike the buttons, params is re-fetched from each icon before resizing, so every icon
        // keeps its own LayoutParams instance.
        params = imgAddress.getLayoutParams();
        params.height=icon_H;
        params.width=icon_W;
        imgAddress.setLayoutParams(params);

        params = imgPhone.getLayoutParams();
        params.height=icon_H;
        params.width=icon_W;
        imgPhone.setLayoutParams(params);

        params = imgFax.getLayoutParams();
        params.height=icon_H;
        params.width=icon_W;
        imgFax.setLayoutParams(params);

        params = imgCustomer.getLayoutParams();
        params.height=icon_H;
        params.width=icon_W;
        imgCustomer.setLayoutParams(params);

        params = imgSms.getLayoutParams();
        params.height=icon_H;
        params.width=icon_W;
        imgSms.setLayoutParams(params);

        params = imgEmail.getLayoutParams();
        params.height=icon_H;
        params.width=icon_W;
        imgEmail.setLayoutParams(params);

        // A single Animation instance drives all six buttons, so they move in step.
        Animation animationout = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.animation_btn_home_start);

        btnPhone.startAnimation(animationout);
        btnAddress.startAnimation(animationout);
        btnFax.startAnimation(animationout);
        btnEmail.startAnimation(animationout);
        btnSms.startAnimation(animationout);
        btnCustomer.startAnimation(animationout);

        // Buttons never perform an action themselves; each only passes its icon to
        // animationHandel.
        btnAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                animationHandel(imgAddress);
            }
        });
        // Tapping the revealed address icon opens the ContactAddress screen.
        imgAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent in = new Intent(context,ContactAddress.class);
                startActivity(in);
            }
        });


        btnPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                animationHandel(imgPhone);
            }
        });
        imgPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // ACTION_VIEW with a tel: URI hands the number to whatever app handles phone
                // links; the customer and fax icons below use the same pattern.
                Intent callIntent = new Intent(Intent.ACTION_VIEW);
                callIntent.setData(Uri.parse("tel:+15550100001"));
                startActivity(callIntent);
            }
        });

        imgCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent callIntent = new Intent(Intent.ACTION_VIEW);
                callIntent.setData(Uri.parse("tel:+15550100002"));
                startActivity(callIntent);
            }
        });
        imgFax.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent callIntent = new Intent(Intent.ACTION_VIEW);
                callIntent.setData(Uri.parse("tel:+15550100003"));
                startActivity(callIntent);
            }
        });
        btnFax.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                animationHandel(imgFax);
            }
        });
        btnCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                animationHandel(imgCustomer);
            }
        });
        btnSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                animationHandel(imgSms);
            }
        });
        // The SMS icon delegates to sendSms, which adds the message body and the toasts.
        imgSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendSms("+15550100004");
            }
        });
        btnEmail.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            animationHandel(imgEmail);
        }
    });
        imgEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                email("info@contact.example");
            }
        });


        // Hiding runs after the listeners are wired; GONE icons take no layout space and receive
        // no taps until animationHandel shows one.
        imgAddress.setVisibility(View.GONE);
        imgPhone.setVisibility(View.GONE);
        imgFax.setVisibility(View.GONE);
        imgCustomer.setVisibility(View.GONE);
        imgEmail.setVisibility(View.GONE);
        imgSms.setVisibility(View.GONE);

    }
    /**
     * Starts btn_home on the mouli image and a second instance on all six icons; only the mouli
     * animation has a listener, so visibility changes once, when it ends, and the icon passed in
     * is the only one left visible.
     */
    public void animationHandel(final ImageView img) {

        Animation animationMouli = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.btn_home);
        imgMouli.startAnimation(animationMouli);

        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.btn_home);
        imgAddress.startAnimation(animation);
        imgPhone.startAnimation(animation);
        imgFax.startAnimation(animation);
        imgCustomer.startAnimation(animation);
        imgEmail.startAnimation(animation);
        imgSms.startAnimation(animation);
         animationMouli.setAnimationListener(new Animation.AnimationListener() {
             @Override
             public void onAnimationStart(Animation animation) {

             }

             @Override
             public void onAnimationEnd(Animation animation) {
                 // Hide every contact icon, then show only the selected one
                 imgAddress.setVisibility(View.GONE);
                 imgPhone.setVisibility(View.GONE);
                 imgFax.setVisibility(View.GONE);
                 imgCustomer.setVisibility(View.GONE);
                 imgEmail.setVisibility(View.GONE);
                 imgSms.setVisibility(View.GONE);

                 // The selected icon is shown after all six are hidden, so exactly one stays
                 // visible even if it was already showing.
                 img.setVisibility(View.VISIBLE);
             }
             @Override
             public void onAnimationRepeat(Animation animation) {

             }
         });
    }


    /**
     * Opens an SMS composer for number with a prefilled body; the success toast follows
     * startActivity, so if no app handles the sms: URI the exception skips it and the catch shows
     * the retry toast and logs the trace.
     */
    public void sendSms(String number)
    {
        try {
            Intent smsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("sms:" + number));
            smsIntent.putExtra("sms_body", "اپلیکیشن مولینکس");
            startActivity(smsIntent);
            Validation.toast("در حال ارسال", context);
        }
        catch(Exception ex){
            Validation.toast(" ارسال نشد! دوباره تلاش کنید", context );
            ex.printStackTrace();
        }
    }



    /**
     * Builds a text/plain ACTION_SEND with one recipient, a subject and empty body, and always
     * shows the system chooser, because text/plain also matches apps other than mail clients.
     */
    public void email(String eadress){
        Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        emailIntent.setType("text/plain");
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{eadress});
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "ارسال پیام");
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "");
        context.startActivity(Intent.createChooser(emailIntent, "ارسال پیام..."));

    }
}
