/*
 * Asks the CheckGauranty web method about a card before registration, on a background thread. The
 * constructor takes the register serial, product serial and model, and loads the stored
 * credentials from the package-named SharedPreferences, falling back to Validation defaults.
 * doInBackground posts all of these, plus Validation.CRTEXT, as a form body. It leaves the raw
 * reply, or "error" on any exception, in the static BarcodeRegisterStep2.serverResponse, and
 * returns null.
 */
package com.miravio.moulinex.server;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.miravio.moulinex.barcode.BarcodeRegisterStep2;
import com.miravio.moulinex.controller.Validation;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

public class WebClientWarrantyCheck extends AsyncTask<Object, Object, Object> {
    private String link = "http://api.example/WebService/WsMobileUser.asmx/CheckGauranty";
    private String model;
    private String productSerial;
    private String registerSerial;
    private Context context;
    SharedPreferences sp;
    private String codeMeli;
    private String password;


    /**
     * The argument order is registerSerial, productSerial, model; all three are Strings, so
     * swapped arguments compile and send the wrong values.
     */
    public WebClientWarrantyCheck(Context context, String registerSerial, String productSerial, String model) {
        this.context=context;
        this.registerSerial=registerSerial;
        this.productSerial=productSerial;
        this.model=model;
        String 	CODEMELI	=	"CODEMELI";
        String 	PASSWORD	=	"PASSWORD";
        String PACKAGE_NAME;
        PACKAGE_NAME = context.getPackageName();
        String 	MyPREFERENCES	=	PACKAGE_NAME;
        sp = context.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        // Same keys WebClientSingIn writes; read once here, so credentials are fixed when the task
        // is created.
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
            // Same mapping as WebClientWarranty: guarantyNo takes the product serial and goodCode
            // the model.
            data += "&" + URLEncoder.encode("guarantyNo", "UTF8") + "=" + URLEncoder.encode(String.valueOf(this.productSerial), "UTF8");
            data += "&" + URLEncoder.encode("goodCode", "UTF8") + "=" + URLEncoder.encode(String.valueOf(this.model), "UTF8");
            // Sent as given; unlike WebClientWarranty, a 9-character serial is not turned into the
            // "CS" form here.
            data += "&" + URLEncoder.encode("serialNo", "UTF8") + "=" + URLEncoder.encode(String.valueOf(this.registerSerial), "UTF8");
            data += "&" + URLEncoder.encode("crtext", "UTF8") + "=" + Validation.CRTEXT;
            URL mylink = new URL(link);
            URLConnection connect = mylink.openConnection();
            // Enables the request body; for an HTTP URL this makes the request a POST.
            connect.setDoOutput(true);
            OutputStreamWriter wr = new OutputStreamWriter(connect.getOutputStream());
            wr.write( data );
            wr.flush();
            // Opening the input sends the request; reply lines are concatenated without
            // separators.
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
            // Stored unparsed for BarcodeRegisterStep2 to read.
            BarcodeRegisterStep2.serverResponse=status;
        } catch (Exception e) {
            BarcodeRegisterStep2.serverResponse = "error";
        }
        return null;
    }


}
