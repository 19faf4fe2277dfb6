/*
 * Registers a warranty card on a background thread. The constructor loads the stored national id
 * and password from the package-named SharedPreferences, falling back to Validation.CODEMELI and
 * Validation.PASSWORD. doInBackground then posts them to the RegisterCard web method along with
 * the card fields from a WarrantyCart, reformatting a 9-character register serial. The raw reply,
 * or "error" on any exception, goes into the static
 * BarcodeSendToServer.serverResponseWebClientWarranty, and the task returns null.
 */
package com.miravio.moulinex.server;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.miravio.moulinex.barcode.BarcodeSendToServer;
import com.miravio.moulinex.controller.Validation;
import com.miravio.moulinex.model.WarrantyCart;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

public class WebClientWarranty extends AsyncTask<Object, Object, Object> {
    private String link = "http://api.example/WebService/WsMobileUser.asmx/RegisterCard";
    Context context;
    WarrantyCart wc;
    SharedPreferences sp;
    private String codeMeli;
    private String password;
    /**
     * Preferences are read here on the constructing thread, so the credentials are fixed when the
     * task is created; a later login that rewrites them does not affect this instance.
     */
    public WebClientWarranty(Context context,WarrantyCart wc) {
        this.context=context;
        this.wc=wc;
        String 	CODEMELI	=	"CODEMELI";
        String 	PASSWORD	=	"PASSWORD";
        String PACKAGE_NAME;
        PACKAGE_NAME = context.getPackageName();
        String 	MyPREFERENCES	=	PACKAGE_NAME;
        sp = context.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        // Same file and keys that WebClientSingIn writes after a successful login.
        this.codeMeli   =   sp.getString(CODEMELI, Validation.CODEMELI);
        this.password   =   sp.getString(PASSWORD, Validation.PASSWORD);
    }

    @Override
    protected Object doInBackground(Object... params) {
        String status;
        try {
            // Create data variable for sent values to server
            String data = "";
            data += "&" + URLEncoder.encode("nationalId", "UTF8") + "=" + URLEncoder.encode(String.valueOf(this.codeMeli), "UTF8");
            data += "&" + URLEncoder.encode("psw", "UTF8") + "=" + URLEncoder.encode(String.valueOf(this.password), "UTF8");
            // guarantyNo takes the product serial and goodCode takes the model, so the getter and
            // server names do not line up one to one.
            data += "&" + URLEncoder.encode("guarantyNo", "UTF8") + "=" + URLEncoder.encode(String.valueOf(wc.getProductSerial()), "UTF8");
            data += "&" + URLEncoder.encode("goodCode", "UTF8") + "=" + URLEncoder.encode(String.valueOf(wc.getModel()), "UTF8");
            // A null register serial makes length() throw, and the catch reports "error".
            String temp= wc.getRegisterSerial();
            // A 9-digit serial is sent in the "CSxxx,xxx,xxx.00" form
            if (temp.length()==9){
                // For example, "123456789" gives p1 "123", p2 "456" and p3 "789", so the value
                // sent is "CS123,456,789.00". Any other length is sent unchanged.
                String p1=temp.substring(0,3);
                String p2=temp.substring(3,6);
                String p3=temp.substring(6,9);
                temp="CS"+p1+","+p2+","+p3+".00";

            }
            data += "&" + URLEncoder.encode("serialNo", "UTF8") + "=" + URLEncoder.encode(String.valueOf(temp), "UTF8");
            data += "&" + URLEncoder.encode("storeName", "UTF8") + "=" + URLEncoder.encode(String.valueOf(wc.getShopName()), "UTF8");
            // provinceId and cityId take getState and getCity as they are.
            data += "&" + URLEncoder.encode("provinceId", "UTF8") + "=" + URLEncoder.encode(String.valueOf(wc.getState()), "UTF8");
            data += "&" + URLEncoder.encode("cityId", "UTF8") + "=" + URLEncoder.encode(String.valueOf(wc.getCity()), "UTF8");
            data += "&" + URLEncoder.encode("crtext", "UTF8") + "=" + Validation.CRTEXT;
            URL mylink = new URL(link);
            URLConnection connect = mylink.openConnection();
            // Enables the body; for an HTTP URL the request becomes a POST.
            connect.setDoOutput(true);
            OutputStreamWriter wr = new OutputStreamWriter(connect.getOutputStream());
            wr.write( data );
            wr.flush();
            // Reading the input sends the request; reply lines are joined with no separator.
            BufferedReader reader = new BufferedReader(new InputStreamReader(connect.getInputStream()));
            StringBuilder sb = new StringBuilder();
            String line = null;
            // Read Server Response
            while((line = reader.readLine()) != null)
            {
                // Append server response in string
                sb.append(line);
            }
            wr.close();
            reader.close();
            status = sb.toString();
            // Raw reply text, not parsed here.
            BarcodeSendToServer.serverResponseWebClientWarranty=status;
        } catch (Exception e) {
            BarcodeSendToServer.serverResponseWebClientWarranty="error";
        }
        return null;
    }

}
